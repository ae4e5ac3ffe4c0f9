/*
 * Pairs the single cipher with the single MAC algorithm. Both getters return fixed values.
 */
package com.torrotix.air.securedata.crypto;

public enum CryptoSuite {
    AES_128_CBC_HMAC_SHA256;

    public CipherAlgorithm getCipherAlgorithm() {
        return CipherAlgorithm.AES_128_CBC;
    }

    public MACAlgorithm getMACAlgorithm() {
        return MACAlgorithm.HMAC_SHA256;
    }
}
