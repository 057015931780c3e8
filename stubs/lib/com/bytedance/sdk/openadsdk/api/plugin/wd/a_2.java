// Stand-in for the Pangle SDK helpers wd.java calls (not served here): only the members it calls.
package com.bytedance.sdk.openadsdk.api.plugin.wd;

public class a_2 {

    /** The bytes as lower-case hex, two characters each. */
    public static String lo(byte[] bytes) {
        char[] digits = "0123456789abcdef".toCharArray();
        char[] hex = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            hex[2 * i] = digits[(bytes[i] >> 4) & 0xf];
            hex[2 * i + 1] = digits[bytes[i] & 0xf];
        }
        return new String(hex);
    }
}
