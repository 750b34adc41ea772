/*
 * Validates mobile numbers as 11 digits starting with 1 and then 3, 4, 5 or 8. checkPhone shows a
 * toast prompt when the number is empty or invalid.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CheckUtils {
    public static boolean checkMobile(String phone) {
        // The ^ and $ anchors make find() match the whole string; "13812345678" passes, while
        // "12812345678" or a 12-digit string fails.
        Pattern pattern = Pattern.compile("^[1][3458][0-9]{9}$");//正则表达式
        Matcher matcher = pattern.matcher(phone);
        return matcher.find();

    }

    /**
     * Returns true only for a valid number; both failure branches show a toast and then return
     * false.
     */
    public static Boolean checkPhone(Context context, String phone) {
        if (TextUtils.isEmpty(phone)) {
            Toast.makeText(context, "请输入手机号码", Toast.LENGTH_SHORT).show();
        } else if (!checkMobile(phone)) {//确保手机号满足条件了
            Toast.makeText(context, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
        } else {
            return true;
        }
        return false;
    }
}
