/*
 * Wraps the shared secret bytes that Keys uses as its HMAC key.
 */
package com.torrotix.air.securedata;

class SecretContainer {
    final byte[] secret;

    SecretContainer(byte[] secret) {
        this.secret = secret;
    }
}
