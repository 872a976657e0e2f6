/*
 * Null-tolerant RxJava helpers that dispose only live disposables and replace a missing or
 * disposed composite.
 */
package com.belrebex.component.util;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class RxUtils {

    /**
     * A disposed composite disposes anything added to it, so keep the returned instance.
     */
    public static CompositeDisposable ensureComposite(CompositeDisposable compositeDisposable) {
        if (compositeDisposable == null || compositeDisposable.isDisposed()) {
            compositeDisposable = new CompositeDisposable();
        }
        return compositeDisposable;
    }

    /**
     * 释放RxJava 订阅者的资源
     */
    public static void disposeQuietly(Disposable disposable) {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    public static void dispose(Disposable disposable) {
        disposeQuietly(disposable);
    }
}
