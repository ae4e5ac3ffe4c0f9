/*
 * Authenticates and decrypts an envelope's body in place. For each envelope it builds keys from
 * the held secret, the header's initialization vector and timestamp, and the suite. It then checks
 * an HMAC over the header's MAC bytes and the ciphertext, optionally checks the timestamp against
 * the local clock, and only then decrypts. A failed check throws before the body changes.
 */
package com.torrotix.air.securedata;

import com.torrotix.air.securedata.crypto.CipherAlgorithm;
import com.torrotix.air.securedata.crypto.CryptoSuite;
import com.torrotix.air.securedata.crypto.MACAlgorithm;
import com.torrotix.commons.util.crypto.SecureEquals;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.SecretKey;

class EnvelopeDecoder {
    private final SecretContainer secret;
    private final CryptoSuite suite;
    
    /**
     * Milliseconds either way from the local clock; zero or negative turns the timestamp check
     * off.
     */
    private final long maxTimestampSkew;
    
    
    EnvelopeDecoder(SecretContainer secret, CryptoSuite suite,
                    long maxTimestampSkew) {
        if (secret == null) {
            throw new NullPointerException();
        }
        
        if (suite == null) {
            throw new NullPointerException();
        }
        
        this.secret = secret;
        this.suite = suite;
        this.maxTimestampSkew = maxTimestampSkew;
    }
    
    void decodeBody(Envelope envelope)
    throws GeneralSecurityException {
        if (envelope == null) {
            throw new NullPointerException();
        }
        
        final CipherAlgorithm cipherAlgorithm = this.suite.getCipherAlgorithm();
        final MACAlgorithm macAlgorithm = this.suite.getMACAlgorithm();
        
        // Keys depend on this envelope's IV and timestamp, so they are built on every call.
        Keys keys = new Keys(
            this.secret,
            envelope.getHeader().getInitializationVector(),
            envelope.getHeader().getTimestamp(),
            this.suite);
        
        SecretKey hmacKey = keys.getMACKey();
        Mac mac = macAlgorithm.createMac();
        mac.init(hmacKey);
        
        // include the header in the MAC
        mac.update(envelope.getHeader().toBytesForMAC());
        
        // also include the cipher text in the MAC
        byte[] computeHmac = mac.doFinal(envelope.getBody());
        // A mismatch rejects the envelope before its timestamp is checked or its ciphertext
        // decrypted.
        if (!SecureEquals.secureEquals(computeHmac, envelope.getHMAC())) {
            throw new BadEnvelopeException("bad HMAC");
        }
        
        // check for clock skew
        if (this.maxTimestampSkew > 0L) {
            long timestamp = envelope.getHeader().getTimestamp();
            
            long timestampNow = System.currentTimeMillis();
            long skewHigh = timestampNow + maxTimestampSkew;
            long skewLow = timestampNow - maxTimestampSkew;
            
            // Bounds are inclusive: with a skew of 5000 and a clock of 100000, timestamps 95000
            // through 105000 pass.
            if (timestamp < skewLow || timestamp > skewHigh) {
                throw new BadEnvelopeException("clock skew");
            }
        }
        
        SecretKey encryptKey = keys.getCipherKey();
        Cipher cipher = cipherAlgorithm.createCipher(encryptKey,
            envelope.getHeader().getInitializationVector(), Cipher.DECRYPT_MODE);
        byte[] decryptedBody = cipher.doFinal(envelope.getBody());
        
        // Reached only after every check and the decryption succeed; the body then holds plaintext
        // instead of ciphertext.
        envelope.setBody(decryptedBody);
    }
}
