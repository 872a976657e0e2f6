package com.belrebex.mail.extract;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The recipient addresses that the outgoing server refused on the last sends. A refused address
 * stays marked until a later send gets it through.
 */
public class MailAddresses {
    private static final Set<String> refused = new HashSet<>();

    private static String key(String address) {
        return address == null ? "" : address.trim().toLowerCase();
    }

    public static synchronized void setErrorAddresses(List<String> addresses) {
        if (addresses != null) {
            for (String address : addresses) {
                refused.add(key(address));
            }
        }
    }

    public static synchronized void setNormalAddresses(List<String> addresses) {
        if (addresses != null) {
            for (String address : addresses) {
                refused.remove(key(address));
            }
        }
    }

    /** True when the server refused the address. */
    public static synchronized boolean isExtracted(String address) {
        return refused.contains(key(address));
    }

    public static synchronized boolean isValidAddress(String address) {
        return !refused.contains(key(address));
    }
}
