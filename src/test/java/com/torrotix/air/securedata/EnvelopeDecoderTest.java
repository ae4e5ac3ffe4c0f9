/*
 * Seals a one-byte message and checks how EnvelopeDecoder.decodeBody handles it. On success the
 * body is replaced by the plaintext. On failure it throws BadEnvelopeException with a reason and
 * leaves the body array untouched. The age and skew arguments test the timestamp window.
 */
package com.torrotix.air.securedata;

import static org.junit.Assert.*;

import com.torrotix.air.securedata.crypto.CryptoSuite;

import javax.crypto.Cipher;
import javax.crypto.Mac;

import org.junit.Test;

public class EnvelopeDecoderTest {
    private String sealAndDecode(long age, long skew, byte[] hmac)
    throws Exception {
        SecretContainer secret = new SecretContainer(new byte[32]);
        CryptoSuite suite = CryptoSuite.AES_128_CBC_HMAC_SHA256;
        byte[] iv = new byte[16];
        // Backdates the envelope by age milliseconds.
        long timestamp = System.currentTimeMillis() - age;
        Keys keys = new Keys(secret, iv, timestamp, suite);
        byte[] body = suite.getCipherAlgorithm()
            .createCipher(keys.getCipherKey(), iv, Cipher.ENCRYPT_MODE).doFinal(new byte[] {7});
        Mac mac = suite.getMACAlgorithm().createMac();
        mac.init(keys.getMACKey());
        EnvelopeHeader header = new EnvelopeHeader(iv, timestamp);
        mac.update(header.toBytesForMAC());
        // A null hmac gives the correct tag, computed over the header bytes and then the body. Any
        // other value is used as given, forcing a mismatch.
        Envelope envelope = new Envelope(header, body, hmac == null ? mac.doFinal(body) : hmac);
        try {
            new EnvelopeDecoder(secret, suite, skew).decodeBody(envelope);
            // The decoded plaintext is the single byte 7, so success returns "7".
            return "" + envelope.getBody()[0];
        } catch (BadEnvelopeException e) {
            assertSame(body, envelope.getBody());
            return e.getMessage();
        }
    }

    @Test
    public void decodesSealedEnvelopesOnly()
    throws Exception {
        assertEquals("7", sealAndDecode(0L, 60000L, null));
        assertEquals("bad HMAC", sealAndDecode(0L, 60000L, new byte[32]));
        assertEquals("clock skew", sealAndDecode(61000L, 60000L, null));
        // The same 61 s age passes with skew 0, so zero disables the time check here.
        assertEquals("7", sealAndDecode(61000L, 0L, null));
    }
}
