/*
 * Builds an initialized AES/CBC/PKCS5Padding cipher. The one constant names the only
 * transformation.
 */
package com.torrotix.air.securedata.crypto;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;

public enum CipherAlgorithm {
    AES_128_CBC;

    public Cipher createCipher(SecretKey key, byte[] initializationVector, int mode)
    throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        // Mode is a Cipher mode constant such as ENCRYPT_MODE. AES needs a 16-byte IV, or init
        // throws.
        cipher.init(mode, key, new IvParameterSpec(initializationVector));
        return cipher;
    }
}
