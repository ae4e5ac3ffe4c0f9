/*
 * Derives per-envelope keys as the HMAC-SHA256 of the IV and timestamp under the shared secret.
 * The 32-byte output is split in half: the first 16 bytes are the AES key and the last 16 bytes
 * are the MAC key.
 */
package com.torrotix.air.securedata;

import com.torrotix.air.securedata.crypto.CryptoSuite;

import java.security.GeneralSecurityException;

import javax.crypto.Mac;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

class Keys {
    private final byte[] keys;

    Keys(SecretContainer secret, byte[] initializationVector, long timestamp, CryptoSuite suite)
    throws GeneralSecurityException {
        Mac mac = suite.getMACAlgorithm().createMac();
        // The key type is fixed to HmacSHA256 whatever the suite's MAC algorithm is.
        mac.init(new SecretKeySpec(secret.secret, "HmacSHA256"));
        this.keys = mac.doFinal(new EnvelopeHeader(initializationVector, timestamp).toBytesForMAC());
    }

    SecretKey getMACKey() {
        // Bytes 16 to 31. SecretKeySpec throws if the MAC output is shorter than 32 bytes.
        return new SecretKeySpec(this.keys, 16, 16, "HmacSHA256");
    }

    SecretKey getCipherKey() {
        return new SecretKeySpec(this.keys, 0, 16, "AES");
    }
}
