package com.belrebex.qoffice.biz.signature;

import android.content.Context;

import cn.com.brivotia.mobile.android.IMSSdk;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Single instance helper for InfosecSdk to avoid multiple initializations
 */
public class InfosecSdkHelper {
    /**
     * volatile so a thread reading outside the lock sees a fully built instance.
     */
    private static volatile InfosecSdkHelper instance;
    private static AtomicBoolean initialized = new AtomicBoolean(false);
    
    private InfosecSdkHelper() {
        // Private constructor for Singleton
    }
    
    /**
     * Get the singleton instance of InfosecSdkHelper
     * @param context context used to initialize IMSSdk
     * @return InfosecSdkHelper instance
     */
    public static InfosecSdkHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (InfosecSdkHelper.class) {
                if (instance == null) {
                    instance = new InfosecSdkHelper();
                    // Initialize IMSSdk only once
                    // The CA server's host:port comes from the setting ims.ca.host (README)
                    IMSSdk.initialization(context, System.getProperty("ims.ca.host", "localhost:12443"), "attestationplatform_new", null);
                    // Set only after initialization returns. If that throws, instance is already
                    // assigned, so later calls return it without retrying and this flag stays
                    // false.
                    initialized.set(true);
                }
            }
        }
        return instance;
    }
    
    /**
     * Check if IMSSdk is initialized
     * @return true if initialized, false otherwise
     */
    public boolean isInitialized() {
        return initialized.get();
    }
}
