/*
 * Lazily created singleton that sends a value to the notify client and reports the outcome as a
 * Completable.
 */
package com.belrebex.qoffice.biz.contacts.cache;

import com.belrebex.base.core.exception.AceException;
import com.belrebex.base.core.NetworkChecker;
import com.belrebex.protocol.cornet.CornetNotifyInterfaceClient;

import io.reactivex.Completable;

public class RemindDetailView extends NetworkChecker {

    private static RemindDetailView instance;
    private RemindDetailView() {
        // Do nothing.
    }

    /**
     * Double-checked locking so concurrent first callers create only one instance.
     */
    public static RemindDetailView getInstance() {
        if (instance == null) {
            synchronized (RemindDetailView.class) {
                if (instance == null) {
                    instance = new RemindDetailView();
                }
            }
        }
        return instance;
    }

    /**
     * Work starts on subscribe. A result code of 0 completes; any other code becomes an
     * AceException carrying it. When the connection check fails, this method emits nothing itself.
     */
    public Completable notifyCornet(final String value) {
        return Completable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                int result = CornetNotifyInterfaceClient.get().notify(value);
                if (result == 0) {
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(result));
                }
            }
        });
    }
}
