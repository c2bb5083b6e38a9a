package unnamed;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Decrypts the question text the server sends: Base64 of AES/CBC/PKCS5Padding with the key and
 * IV the caller passes (16 characters each; a shorter key is padded with zero bytes to 16).
 */
public class ContentCipher {

    private static final ContentCipher INSTANCE = new ContentCipher();

    public static ContentCipher getInstance() {
        return INSTANCE;
    }

    public String decrypt(String data, String key, String iv) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        byte[] keyBytes = key.getBytes(StandardCharsets.UTF_8);
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(keyBytes.length < 16 ? Arrays.copyOf(keyBytes, 16) : keyBytes, "AES"),
                new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8)));
        return new String(cipher.doFinal(Base64.decode(data, Base64.DEFAULT)), StandardCharsets.UTF_8);
    }
}
