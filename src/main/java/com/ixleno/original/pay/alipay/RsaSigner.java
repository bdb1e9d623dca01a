/*
 * Signs text with an RSA private key supplied as Base64-encoded PKCS#8 bytes, using SHA-1 with RSA
 * over the text's UTF-8 bytes. The signature is returned as Base64 from Base64Codec, and any
 * exception is printed and turned into a null result.
 */
package com.ixleno.original.pay.alipay;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;

public class RsaSigner {
    private static final String CHARSET = "UTF-8";
    private static final String KEY_ALGORITHM = "RSA";
    private static final String SIGNATURE_ALGORITHM = "SHA1WithRSA";

    public static String sign(String plainText, String privateKey) {
        try {
            PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(Base64Codec.decode(privateKey));
            KeyFactory keyFactory = KeyFactory.getInstance(KEY_ALGORITHM);
            PrivateKey privateKeySample = keyFactory.generatePrivate(keySpec);
            Signature signature = Signature.getInstance(SIGNATURE_ALGORITHM);
            signature.initSign(privateKeySample);
            signature.update(plainText.getBytes(CHARSET));
            // The signature bytes come back as one Base64 line with no breaks.
            return Base64Codec.encode(signature.sign());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

}
