// Stand-in for the Pangle SDK helpers wd.java calls (not served here): only the members it calls.
package com.bytedance.sdk.openadsdk.api.plugin.wd;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class lo {

    /**
     * AES/CBC/PKCS5Padding encryption of message (UTF-8) with key (32 chars: AES-256) and iv
     * (16 chars), as Base64 without line breaks; null when it fails.
     */
    public static String lo(String message, String iv, String key) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE,
                    new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"),
                    new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8)));
            return Base64.encodeToString(cipher.doFinal(message.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (Exception e) {
            return null;
        }
    }
}
