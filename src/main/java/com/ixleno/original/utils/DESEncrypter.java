/*
 * Encrypts and decrypts byte arrays with single DES in ECB mode with padding, building a new
 * Cipher on each call from the raw key bytes. Both methods print any exception and return null
 * instead of throwing, so callers must check the result for null.
 */
package com.ixleno.original.utils;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

public class DESEncrypter {
    // PKCS5 is PKCS7 for DES's 8-byte blocks, and the name every provider knows.
    static final String Algorithm = "DES/ECB/PKCS5Padding";
    static Cipher cipher;

    // Key material placeholder
    private static byte[][] Des3KEY = new byte[10][24];

    public static byte[] desDecrypt(byte[] encryptedData, byte[] key) {
        try {
            // A key shorter than 8 bytes is rejected at init, which the outer catch turns into
            // null.
            SecretKeySpec signingKey = new SecretKeySpec(key, "DES");
            Cipher cipher = null;
            try {
                cipher = Cipher.getInstance(Algorithm);
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            } catch (NoSuchPaddingException e) {
                e.printStackTrace();
            }

            // 解密
            cipher.init(Cipher.DECRYPT_MODE, signingKey);
            // Padding is removed, so the output is shorter than the input; a wrong key or
            // corrupted data usually fails the padding check and returns null.
            return cipher.doFinal(encryptedData);
        } catch (Exception e2) {
            e2.printStackTrace();
            return null;
        }
    }

    public static byte[] desEncrypt(byte[] plainData, byte[] key) {
        SecretKeySpec signingKey = new SecretKeySpec(key, "DES");
        Cipher cipher = null;
        try {
            cipher = Cipher.getInstance(Algorithm);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        }
        try {
            cipher.init(Cipher.ENCRYPT_MODE, signingKey);
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        }
        // If init failed, doFinal throws IllegalStateException, and the last catch handles it.
        try {
            // The output length is the input rounded up to the next multiple of 8, plus a whole
            // extra block when the input is already aligned; 16 bytes in gives 24 bytes out.
            return cipher.doFinal(plainData);
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
        } catch (BadPaddingException e) {
            e.printStackTrace();
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        return null;
    }

}
