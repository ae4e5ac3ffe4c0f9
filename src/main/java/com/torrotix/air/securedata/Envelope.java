/*
 * Holds one message as header, body and HMAC. Only the body can be replaced, so a decoder can swap
 * ciphertext for plaintext in place on the same object.
 */
package com.torrotix.air.securedata;

class Envelope {
    private final EnvelopeHeader header;
    private byte[] body;
    /**
     * Stored as given and never changed here; it is compared against a freshly computed tag.
     */
    private final byte[] hmac;

    Envelope(EnvelopeHeader header, byte[] body, byte[] hmac) {
        this.header = header;
        this.body = body;
        this.hmac = hmac;
    }

    EnvelopeHeader getHeader() {
        return this.header;
    }

    byte[] getBody() {
        return this.body;
    }

    void setBody(byte[] body) {
        this.body = body;
    }

    byte[] getHMAC() {
        return this.hmac;
    }
}
