// Stand-in for the maker's unpublished commons library.
package com.torrotix.commons.util.crypto;

import java.security.MessageDigest;

public class SecureEquals {
    public static boolean secureEquals(byte[] a, byte[] b) {
        return MessageDigest.isEqual(a, b);
    }
}
