// Stand-in for the Sangfor SSL VPN SDK (not rebuilt): dotted IPv4 text to a number, 0 if it is not one.
package com.sangfor.ssl.common;

public class VpnCommon {

    public static long ipToLong(String ip) {
        String[] parts = ip.trim().split("\\.");
        if (parts.length != 4) {
            return 0;
        }
        long value = 0;
        try {
            for (String part : parts) {
                value = (value << 8) | (Integer.parseInt(part) & 0xff);
            }
        } catch (NumberFormatException e) {
            return 0;
        }
        return value;
    }
}
