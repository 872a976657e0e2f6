/*
 * Passes objects through an Intent or Bundle by reference. putExtra keeps the object in a
 * singleton in-memory SparseArray and writes only an int id; getExtra reads the id back and
 * removes the entry. Each value can be fetched once, and only in the process that stored it.
 */
package com.belrebex.qoffice;

import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;

import java.util.concurrent.atomic.AtomicInteger;

public class IntentWrapper extends AtomicInteger {

    private IntentWrapper() {
        super();
    }

    private static class InstanceHolder {
        private final static IntentWrapper INSTANCE = new IntentWrapper();
    }


    private static IntentWrapper getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private SparseArray<Object> array = new SparseArray<>();

    /**
     * Ids come from the inherited counter and start at 1, so -1 can serve as the "absent" default
     * in getExtra.
     */
    private int pack(Object object) {
        int id = incrementAndGet();
        array.put(id, object);
        return id;
    }

    /**
     * Deletes the entry on read, so a second getExtra for the same id returns null. The cast is
     * unchecked.
     */
    private <T> T unpack(int id) {
        Object object = array.get(id);
        if (object != null) {
            array.delete(id);
        }
        return (T) object;
    }

    /**
     * 对象保存在内存中,Intent只存储int编号
     */
    public static void putExtra(Intent intent, String name, Object object) {
        if (intent != null) {
            intent.putExtra(name, getInstance().pack(object));
        }
    }

    public static <T> T getExtra(Intent intent, String name) {
        if (intent == null) {
            return null;
        }
        // A missing extra yields the -1 default, so null is returned.
        int id = intent.getIntExtra(name, -1);
        if (id == -1) {
            return null;
        }
        return getInstance().unpack(id);
    }

    /**
     * 对象保存在内存中,Bundle只存储int编号
     */
    public static void putExtra(Bundle bundle, String name, Object object) {
        if (bundle != null) {
            bundle.putInt(name, getInstance().pack(object));
        }
    }

    public static <T> T getExtra(Bundle bundle, String name) {
        if (bundle == null) {
            return null;
        }
        int id = bundle.getInt(name, -1);
        if (id == -1) {
            return null;
        }
        return getInstance().unpack(id);
    }


}
