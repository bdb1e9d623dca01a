/*
 * Produces a Base64 RSA signature for a text. The key string is Base64-decoded into PKCS#8 bytes
 * and turned into a private key. That key then signs the UTF-8 bytes of the content with
 * SHA1WithRSA.
 */
package com.ixleno.original.manager.pay;

import com.ixleno.original.pay.alipay.Base64Codec;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;

public class RsaSigner {

    //签名算法
    private static final String SIGN_ALGORITHM = "SHA1WithRSA";
    //utf-8字符编码 
    private static final String CHARSET = "UTF-8";
    //RSA加密算法，密钥算法名称
    private static final String KEY_ALGORITHM = "RSA";

    /**
     *  使用 RSA 私钥对数据签名
     *  
     *  @param content 待签名的数据 
     *  @param privateKeyStr 私钥 
     *  @return 编码后的签名，失败时为 null
     */
    public static String sign(String content, String privateKeyStr) {
        try {
            // The key string must be a Base64 PKCS#8 private key; a key in another format or
            // malformed bytes makes generatePrivate throw, which falls to the catch below.
            PKCS8EncodedKeySpec pkcs8EncodedKeySpec = new PKCS8EncodedKeySpec(
                    Base64Codec.decode(privateKeyStr));

            KeyFactory keyf = KeyFactory.getInstance(KEY_ALGORITHM);
            PrivateKey priKey = keyf.generatePrivate(pkcs8EncodedKeySpec);

            java.security.Signature signature = java.security.Signature
                    .getInstance(SIGN_ALGORITHM);

            signature.initSign(priKey);
            signature.update(content.getBytes(CHARSET));

            byte[] signed = signature.sign();

            return Base64Codec.encode(signed);
        } catch (Exception e) {
            // Any failure is only printed, including a null content failing at getBytes.
            e.printStackTrace();
        }
        // Reached only after an exception, so callers must test the result for null.
        return null;
    }

}
