/*
 * Returns a new HMAC-SHA256 Mac. It has no key, so callers must call init before use.
 */
package com.torrotix.air.securedata.crypto;

import java.security.GeneralSecurityException;

import javax.crypto.Mac;

public enum MACAlgorithm {
    HMAC_SHA256;

    public Mac createMac()
    throws GeneralSecurityException {
        return Mac.getInstance("HmacSHA256");
    }
}
