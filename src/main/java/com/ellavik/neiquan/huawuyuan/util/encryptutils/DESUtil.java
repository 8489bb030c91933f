package com.ellavik.neiquan.huawuyuan.util.encryptutils;

import java.io.IOException;
import java.nio.charset.Charset;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * DES (ECB, PKCS5 padding) of the order data, keyed by the first 8 bytes of a text key.
 */
public class DESUtil {
    private static final String TRANSFORMATION = "DES/ECB/PKCS5Padding";

    public static byte[] encrypt(byte[] data, String key) {
        try {
            return cipher(Cipher.ENCRYPT_MODE, key).doFinal(data);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("DES encryption failed: " + e.getMessage(), e);
        }
    }

    /** Fails with an IOException when the data was not encrypted with this key. */
    public static byte[] decrypt(byte[] data, String key) throws IOException {
        try {
            return cipher(Cipher.DECRYPT_MODE, key).doFinal(data);
        } catch (GeneralSecurityException e) {
            throw new IOException("DES decryption failed: " + e.getMessage(), e);
        }
    }

    private static Cipher cipher(int mode, String key) throws GeneralSecurityException {
        DESKeySpec spec = new DESKeySpec(key.getBytes(Charset.forName("UTF-8")));
        SecretKey secretKey = SecretKeyFactory.getInstance("DES").generateSecret(spec);
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(mode, secretKey);
        return cipher;
    }
}
