/*
 * Checks the message returned by wd.lo by decrypting it by hand. The message is a leading 3, a
 * 32-character token, a 16-character key, then Base64 cipher text.
 */
package com.bytedance.sdk.openadsdk.api.plugin.wd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class wdTest {

    @Test
    public void payloadDecryptsBackWithTheSwappedTokenAndTheKey() throws Exception {
        JSONObject payload = new JSONObject().put("uid", 7).put("name", "tito");

        JSONObject res = wd.lo(payload);

        assertEquals(3, res.getInt("cypher"));
        String message = res.getString("message");
        // Characters 1 to 32 are the token and 33 to 48 the key, so the cipher text starts at
        // index 49.
        String token = message.substring(1, 33);
        String key = message.substring(33, 49);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        // The AES key is the token with its halves swapped, 32 bytes in all, and the key string
        // serves as the IV. For a token p+q made of two 16-character halves, the AES key is q+p.
        cipher.init(Cipher.DECRYPT_MODE,
                new SecretKeySpec((token.substring(16) + token.substring(0, 16)).getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(key.getBytes(StandardCharsets.UTF_8)));
        String plain = new String(cipher.doFinal(Base64.getDecoder().decode(message.substring(49))), StandardCharsets.UTF_8);
        assertEquals(payload.toString(), plain);
    }

    @Test
    public void messageIs3ThenA32AndA16CharHexPartThenTheCipherText() throws Exception {
        String message = wd.lo(new JSONObject().put("a", 1)).getString("message");

        assertTrue(message, message.matches("3[0-9a-f]{32}[0-9a-f]{16}[A-Za-z0-9+/]+=*"));
        // Padded Base64 always has a length divisible by 4.
        assertEquals(0, (message.length() - 49) % 4);
        // A null payload gives an empty object.
        assertEquals(0, wd.lo((JSONObject) null).length());
    }
}
