/*
 * Keeps the single settings store and gives every reader and writer the same SharedPreferences
 * object, so a value written through any alias is read back by all the others. getInstance opens
 * the file lazily through the application context under double-checked locking. Each put or remove
 * builds its own editor and saves at once with apply, while edit and getEditor hand out an editor
 * that the caller must apply or commit itself.
 */
package com.belrebex.component.util.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.belrebex.component.AppContext;

import java.util.Map;

/**
 * App-wide key-value settings in one SharedPreferences file, kept apart from the per-user files.
 * Opened on first use, so AppContext must hold the application by then. Missing keys read as "",
 * 0 or the given default. Writes are applied asynchronously.
 */
public class KeyValueStore {

    private static final String FILE_NAME = "key_value_store";
    /**
     * Volatile so that the double-checked locking in getInstance hands other threads a fully built
     * store, not a half-constructed one.
     */
    private static volatile KeyValueStore instance;

    private final SharedPreferences prefs;

    private KeyValueStore(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public static KeyValueStore getInstance() {
        // The outer check skips the lock once the store exists; the inner check, under the lock,
        // stops two threads that both saw null from opening it twice.
        if (instance == null) {
            synchronized (KeyValueStore.class) {
                if (instance == null) {
                    instance = new KeyValueStore(AppContext.getApplication()
                            .getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE));
                }
            }
        }
        return instance;
    }

    /**
     * Each call returns a fresh editor; none of its changes are saved until the caller applies or
     * commits it.
     */
    public SharedPreferences.Editor edit() {
        return prefs.edit();
    }

    public SharedPreferences.Editor getEditor() {
        return prefs.edit();
    }

    /**
     * Every entry of the file; the caller names the value type it stored.
     */
    @SuppressWarnings("unchecked")
    public <V> Map<String, V> getAll() {
        // The cast is unchecked: a file holding different types under different keys only fails
        // with ClassCastException when the caller reads a value as the wrong type.
        return (Map<String, V>) prefs.getAll();
    }

    public void remove(String key) {
        prefs.edit().remove(key).apply();
    }

    public String getString(String key) {
        return prefs.getString(key, "");
    }

    public String getStringValue(String key) {
        return getString(key);
    }

    public String readString(String key) {
        return getString(key);
    }

    public String getStringWithDefault(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    public String getStringOrDefault(String key, String defValue) {
        return getStringWithDefault(key, defValue);
    }

    public void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public void writeString(String key, String value) {
        putString(key, value);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    /**
     * A missing key and a stored 0 both read as 0; use getIntWithDefault with a value that is
     * never stored to tell them apart.
     */
    public int getInt(String key) {
        return prefs.getInt(key, 0);
    }

    public int getIntWithDefault(String key, int defValue) {
        return prefs.getInt(key, defValue);
    }

    public int readInt(String key, int defValue) {
        return getIntWithDefault(key, defValue);
    }

    public void putInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    public void saveInt(String key, int value) {
        putInt(key, value);
    }

    /**
     * As with getInt, a missing key and a stored 0L look the same here.
     */
    public long getLong(String key) {
        return prefs.getLong(key, 0L);
    }

    public void putLong(String key, long value) {
        prefs.edit().putLong(key, value).apply();
    }
}
