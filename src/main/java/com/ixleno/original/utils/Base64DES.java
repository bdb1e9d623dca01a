/*
 * Each public encrypt or decrypt method picks a Base64 encoder or decoder and passes it to one
 * private pair, which calls des with the cipher mode. Failures are caught inside, printed and
 * turned into "", so a caller gets that value instead of an exception. The GoodMixed pair only
 * forwards to the standard-alphabet pair.
 */
package com.ixleno.original.utils;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * DES (ECB, PKCS5) with the key text's first 8 bytes, carried as Base64 text. The app's request
 * bodies and local caches use it; "2" is the URL-safe form some commands send.
 */
public class Base64DES {

    private static byte[] des(int mode, byte[] data, String key) throws Exception {
        Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
        // Arrays.copyOf cuts a longer key to 8 bytes and pads a shorter one. For example,
        // "abcdefghij" uses only "abcdefgh", so two keys that share their first 8 UTF-8 bytes
        // encrypt alike. A null key throws, and the callers catch it.
        cipher.init(mode, new SecretKeySpec(Arrays.copyOf(key.getBytes(StandardCharsets.UTF_8), 8), "DES"));
        return cipher.doFinal(data);
    }

    private static String encrypt(String data, String key, Base64.Encoder encoder) {
        try {
            return encoder.encodeToString(des(Cipher.ENCRYPT_MODE, data.getBytes(StandardCharsets.UTF_8), key));
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    private static String decrypt(String data, String key, Base64.Decoder decoder) {
        try {
            // trim drops whitespace around the text, such as a trailing newline, before decoding.
            // Base64 with line breaks inside is still rejected by the decoder and yields "".
            return new String(des(Cipher.DECRYPT_MODE, decoder.decode(data.trim()), key), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String encrypt(String data, String key) {
        return encrypt(data, key, Base64.getEncoder());
    }

    public static String decrypt(String data, String key) {
        return decrypt(data, key, Base64.getDecoder());
    }

    /**
     * The URL-safe alphabet uses - and _ in place of + and /, and = padding is still written. When
     * the output holds those characters only decrypt2 can read it, not decrypt.
     */
    public static String encrypt2(String data, String key) {
        return encrypt(data, key, Base64.getUrlEncoder());
    }

    public static String decrypt2(String data, String key) {
        return decrypt(data, key, Base64.getUrlDecoder());
    }

    public static String encryptPYForGoodMixed(String data, String key) {
        return encrypt(data, key);
    }

    public static String decryptPYForGoodMixed(String data, String key) {
        return decrypt(data, key);
    }
}
