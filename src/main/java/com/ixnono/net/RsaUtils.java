/*
 * Encrypts text, such as the login password, with a built-in RSA public key and returns the result
 * as Base64. A random 32-character prefix is added before encryption, so equal inputs give
 * different outputs.
 */
package com.ixnono.net;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.X509EncodedKeySpec;
import java.util.Random;

import javax.crypto.Cipher;

public abstract class RsaUtils {

    /**
     * Base64 text of an X.509-encoded RSA public key, decoded in encrypt. It is public and not
     * final, so it can be replaced at runtime.
     */
    public static String PUBLIC_KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDjLtFmzdPgeESzA5qK3BCD5GnPWyECa0myJKL28GjHtw0BM1xz9Qj/Qd4TWxx02liVl11sHdcGtXhBTYT2G5pasl6iWoekzWT2gxVx93Qj7vJafLxvkLFcHSXpArGwWGKqD5z7Em6KX2J8Qdy9tDP9WUTbIF3z7nnFlqRkYCWWPwIDAQAB";

    /**
     * 生成随机串
     */
    public static String randomString(int length) {
        // The alphabet has 36 characters. A length of zero or less yields an empty string.
        String ran = "abcdefghijklmnopqrstuvwxyz0123456789";
        Random rd = new SecureRandom();
        StringBuffer sb = new StringBuffer();
        for(int i=0; i<length; i++) {
            sb.append(ran.charAt(rd.nextInt(ran.length())));
        }
        return sb.toString();
    }

    public static String encrypt(String content){
        try {
            byte[] publicKeyByte = Base64.decode(PUBLIC_KEY, Base64.DEFAULT);
            X509EncodedKeySpec x509EncodedKeySpec = new X509EncodedKeySpec(publicKeyByte);
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            PublicKey publicKey = keyFactory.generatePublic(x509EncodedKeySpec);
            // PKCS#1 padding limits the plaintext to the key size in bytes minus 11. The
            // 32-character prefix plus the content must fit within that limit, or doFinal fails.
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);

            content = randomString(32) + content;

            // getBytes uses the platform default charset.
            byte[] encrypted = cipher.doFinal(content.getBytes());
            // Base64.DEFAULT inserts line breaks into long output.
            return Base64.encodeToString(encrypted, Base64.DEFAULT);
        } catch (Exception e) {
            // sneakyThrow always throws, so the null below is never returned; any failure reaches
            // the caller as the original exception.
            sneakyThrow(e);
        }
        return null;
    }

    // 不声明受检异常，原样抛出
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
