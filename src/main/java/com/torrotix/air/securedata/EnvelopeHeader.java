/*
 * Carries an envelope's IV and timestamp, and turns them into the bytes that both key derivation
 * and the MAC cover.
 */
package com.torrotix.air.securedata;

import java.nio.ByteBuffer;

class EnvelopeHeader {
    private final byte[] initializationVector;
    private final long timestamp;

    EnvelopeHeader(byte[] initializationVector, long timestamp) {
        this.initializationVector = initializationVector;
        this.timestamp = timestamp;
    }

    byte[] getInitializationVector() {
        return this.initializationVector;
    }

    long getTimestamp() {
        return this.timestamp;
    }

    /**
     * The IV is followed by the timestamp as 8 big-endian bytes, ByteBuffer's default order, so a
     * 16-byte IV gives 24 bytes.
     */
    byte[] toBytesForMAC() {
        return ByteBuffer.allocate(this.initializationVector.length + 8)
            .put(this.initializationVector).putLong(this.timestamp).array();
    }
}
