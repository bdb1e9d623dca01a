/*
 * Encrypts and decrypts strings with AES in CBC mode with PKCS5 padding, deriving both the key and
 * the IV from the same three input strings. buildKey joins c, a and t and pads or trims the result
 * to 32 characters, whose UTF-8 bytes become the key. generateIv hashes t, c and a, in that order,
 * with SHA-256 and keeps 16 hex characters. encrypt and decrypt run both derivations, so a round
 * trip needs the same three strings on each side. Ciphertext travels as Base64 without line
 * breaks, and any failure is logged and rethrown unchecked.
 */
package com.ixleno.original.network.rxhttp;

import android.util.Base64;
import android.util.Log;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Holds no state, and each call builds its own Cipher and MessageDigest, so calls share nothing
 * mutable; a null argument simply contributes the text "null" to the key and IV inputs.
 */
public class AesEncryptionUtil {
    private static final String LOG_TAG = "CatEncryptionUtil"; // 定义日志标签
    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding"; // 定义AES加密模式及填充方式
    private static final String ALGORITHM = "AES"; // 定义加密算法

    /**
     * 构建32字节的密钥。
     * @param c 原始输入内容。
     * @param a 原始输入内容。
     * @param t 原始输入内容。
     * @return 如果输入内容长度不足32字节，将自动填充字符'0'；如果长度超过32字节，将被截取。
     */
    public static String buildKey(String c, String a, String t) {
        // 连接输入的三个字符串
        String inputContent = c + a + t;
        // 如果长度超过32字节，截取前32字节
        if (inputContent.length() >= 32) {
            // Joined text of 32 or more characters is cut here, so parts of 3, 23 and 10
            // characters (36 in all) lose the last 4 characters of t. Shorter text is right-padded
            // with '0'. The replace runs on the whole padded string, so spaces inside the inputs
            // also become '0': "a b" with two empty strings gives "a0b" followed by 29 zeros.
            return inputContent.substring(0, 32);
        }
        // 使用 %-32s 格式化字符串，这将在右侧填充空格
        String formattedString = String.format("%-32s", inputContent);
        // 将空格替换为 '0'
        return formattedString.replace(' ', '0');
    }

    /**
     * 使用AES加密数据。
     * @param data 要加密的数据。
     * @return Base64编码的加密数据。
     * @param c 原始输入内容。
     * @param a 原始输入内容。
     * @param t 原始输入内容。
     */
    // 加密方法
    public static String encrypt(String data,String c, String a, String t) {
        // Checked crypto exceptions and runtime errors, such as a null data argument, are all
        // caught below.
        try {
            // 构建加密密钥
            String key = buildKey(c, a, t);
            // 生成初始向量
            String iv = generateIv(c,a,t);

            // The key is the UTF-8 bytes of the 32-character string, which is AES-256 only when
            // every character is ASCII; a non-ASCII character makes it longer than 32 bytes, so
            // init throws and ends in the wrapped exception below.
            Cipher cipher = Cipher.getInstance(TRANSFORMATION); // 创建Cipher实例
            // 创建密钥及初始化向量规范
            SecretKeySpec keySpec = new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), ALGORITHM);
            // Sixteen hex characters are ASCII, so the IV is exactly 16 bytes, the AES block size
            // that CBC requires.
            IvParameterSpec ivSpec = new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8));
            // 初始化加密模式
            cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivSpec);
            // 加密数据
            byte[] cipherBytes = cipher.doFinal(data.getBytes(StandardCharsets.UTF_8));
            // 返回Base64编码的加密数据
            return Base64.encodeToString(cipherBytes, Base64.NO_WRAP);
        } catch (Exception e) {
            Log.e(LOG_TAG, "Encryption failed", e); // 记录加密错误日志
            // Callers get an unchecked exception carrying the original cause, never a null result.
            throw new RuntimeException("Encryption failed", e); // 抛出运行时异常
        }
    }

    /**
     * 使用AES解密数据。
     * @param encryptedData Base64编码的加密数据。
     * @return 解密后的明文数据。
     * @param c 原始输入内容。
     * @param a 原始输入内容。
     * @param t 原始输入内容。
     */
    // 解密方法
    public static String decrypt(String encryptedData,String c, String a, String t) {
        // Key and IV are rebuilt from c, a and t, so inputs that differ from those used in encrypt
        // can make doFinal throw or return garbled text.
        try {
            // 构建加密密钥
            String key = buildKey(c, a, t);
            // 生成初始向量
            String iv = generateIv(c, a, t);
            Cipher cipher = Cipher.getInstance(TRANSFORMATION); // 创建Cipher实例
            // 创建密钥及初始化向量规范
            SecretKeySpec keySpec = new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), ALGORITHM);
            IvParameterSpec ivSpec = new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8));
            // 初始化解密模式
            cipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec);
            // Base64解码并解密数据
            byte[] decryptedBytes = cipher.doFinal(Base64.decode(encryptedData, Base64.NO_WRAP));
            // 返回解密后的明文数据
            return new String(decryptedBytes, StandardCharsets.UTF_8);
        } catch (Exception e) {
            // Malformed Base64, a wrong key or bad padding all end here.
            Log.e(LOG_TAG, "Decryption failed", e); // 记录解密错误日志
            throw new RuntimeException("Decryption failed", e); // 抛出运行时异常
        }
    }

    // 生成初始向量（IV）的方法
    public static String generateIv(String c, String a, String t) {
        // Example: c="x", a="y", t="z" hashes the text "zxy".
        try {
            // 按 t、c、a 的顺序连接输入内容
            String reversedString = t + c + a;

            // 使用SHA-256对连接后的内容进行哈希
            MessageDigest sha256 = MessageDigest.getInstance("SHA-256");
            // SHA-256 yields 32 bytes, or 64 hex characters; only the first 16 characters,
            // covering 8 hash bytes, are kept.
            byte[] hash = sha256.digest(reversedString.getBytes(StandardCharsets.UTF_8));

            // 将哈希结果转换为十六进制字符串
            String hexIv = bytesToHex(hash);

            // 取十六进制字符串的前16个字符作为IV
            return hexIv.substring(0, 16);
        } catch (Exception e) {
            Log.e(LOG_TAG, "Failed to generate IV", e); // 记录生成IV错误日志
            throw new RuntimeException("Failed to generate IV", e); // 抛出运行时异常
        }
    }

    // 将字节数组转换为十六进制字符串的方法
    private static String bytesToHex(byte[] bytes) {
        StringBuilder hexString = new StringBuilder();
        for (byte b : bytes) {
            // %02x turns each signed byte into two lowercase digits as an unsigned value, so -1
            // becomes "ff" and 10 becomes "0a".
            hexString.append(String.format("%02x", b));
        }
        return hexString.toString();
    }
}
