package com.belrebex.base.core.utils;

import com.belrebex.component.util.storage.KeyValueStore;

import java.security.SecureRandom;

/**
 * The AES key of values this app encrypts for its own storage (CommonUtils.encryptString): 16
 * hex characters, drawn at random on first use and kept in KeyValueStore, so it stays the same on
 * this install.
 */
public class SecretKeyProvider {

    private static final String KEY_NAME = "local_secret_key";

    public static synchronized String getKey() {
        KeyValueStore store = KeyValueStore.getInstance();
        String key = store.getString(KEY_NAME);
        if (key.length() != 16) {
            byte[] bytes = new byte[8];
            new SecureRandom().nextBytes(bytes);
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                sb.append(String.format("%02x", b));
            }
            key = sb.toString();
            store.putString(KEY_NAME, key);
        }
        return key;
    }
}
