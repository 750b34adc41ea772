// Stand-in for the Sangfor SSL VPN SDK's logger (not rebuilt): nothing is logged.
package com.sangfor.ssl.service.utils.logger;

import android.content.Context;

public class Log {
    public static int LEVEL;

    public static void init(Context context) {
    }
}
