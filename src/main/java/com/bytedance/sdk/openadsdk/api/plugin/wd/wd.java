/*
 * Builds an encrypted envelope for a string or JSON object. It draws random bytes from
 * SecureRandom and turns them into fixed-length strings through a_2.lo. A second key comes from
 * swapping the halves of the 32-character token, and lo.lo gets the message and both keys. The
 * string form is "3" followed by the token, the 16-character key and the lo.lo result. The JSON
 * form wraps that with a cypher flag, and falls back to the plain JSON text with flag 0.
 */
package com.bytedance.sdk.openadsdk.api.plugin.wd;

import android.os.Build;
import android.text.TextUtils;

import com.bytedance.JProtect;

import java.security.SecureRandom;

import org.json.JSONObject;

/**
 * 加密结果格式："3" + 32位随机串 + 16位随机串 + 密文
 */
public class wd {

    private static final String PREFIX_CYPHER = "3";

    /**
     * On API 26 and above it asks for the platform's strong instance and falls back to a default
     * SecureRandom when that throws; older releases get the default directly.
     */
    public static SecureRandom a() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                return SecureRandom.getInstanceStrong();
            } catch (Throwable ignore) {
                return new SecureRandom();
            }
        } else {
            return new SecureRandom();
        }
    }

    public static String lo() {
        String token_key = lo(16);
        // Sixteen random bytes are accepted only when a_2.lo renders them as exactly 32
        // characters; any other length, or a failed draw, gives null.
        if (token_key == null || token_key.length() != 32) {
            return null;
        }
        return token_key;
    }

    public static String lo(final int len) {
        SecureRandom random = a();
        try {
            final byte[] buff = new byte[len];
            random.nextBytes(buff);
            return a_2.lo(buff);
        } catch (Exception e) {
            return null;
        }
    }

    @JProtect
    public static String lo(String message) {
        if (TextUtils.isEmpty(message)) {
            return message;
        }
        String token = lo();
        String _key = lo(token, 32);
        String key = wd();
        String encrypt = _key == null || key == null ? null : lo.lo(message, key, _key);
        return PREFIX_CYPHER + token + key + encrypt;
    }

    // 交换字符串的前后两半
    public static String lo(String token, int size) {
        // Example: token "abcd" with size 4 gives sep 2 and returns "cdab"; a null token or one
        // whose length differs from size returns null.
        if (token == null || token.length() != size) {
            return null;
        }
        int sep = size / 2;
        return (token.substring(sep, size) + token.substring(0, sep));
    }

    @JProtect
    public static JSONObject lo(JSONObject jsonObject) {
        JSONObject res = new JSONObject();
        if (jsonObject == null) {
            return res;
        }
        try {
            String message = jsonObject.toString();
            String encrypt = lo(message);
            if (!TextUtils.isEmpty(encrypt)) {
                res.put("message", encrypt);
                res.put("cypher", 3);
            } else {
                res.put("message", jsonObject.toString());
                res.put("cypher", 0);
            }
        } catch (Throwable e) {
            try {
                res.put("message", jsonObject.toString());
                res.put("cypher", 0);
            } catch (Throwable ignore) {}
        }
        return res;
    }

    public static String wd() {
        String s = lo(8);
        if (s == null || s.length() != 16) {
            return null;
        }
        return s;
    }
}
