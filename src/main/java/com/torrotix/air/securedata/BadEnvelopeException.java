/*
 * Checked security exception whose message says why an envelope was rejected.
 */
package com.torrotix.air.securedata;

import java.security.GeneralSecurityException;

class BadEnvelopeException extends GeneralSecurityException {
    BadEnvelopeException(String message) {
        super(message);
    }
}
