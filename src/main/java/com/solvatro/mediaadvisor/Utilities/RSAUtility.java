/*
 * Encrypts a UTF-8 string with an RSA public key given as Base64 X.509 text, using PKCS#1 v1.5
 * padding, and returns Base64 ciphertext.
 */
package com.solvatro.mediaadvisor.Utilities;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public class RSAUtility
{


    public static String encrypt(String data, String publicKey)
    {
        try
        {
            PublicKey publicKey1 = KeyFactory.getInstance("RSA").
                    generatePublic(new X509EncodedKeySpec
                            (Base64.decode(publicKey,Base64.DEFAULT)));
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE,publicKey1);
            return Base64.encodeToString(cipher.doFinal(data.getBytes("UTF-8")),Base64.DEFAULT);
        } catch (Exception e)
        {
            e.printStackTrace();
        }
        // Reached only when decoding, key parsing or encryption throws.
        return  null;
    }


}
