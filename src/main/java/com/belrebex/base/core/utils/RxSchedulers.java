/*
 * Supplies RxJava 2 transformers that move subscription work onto the io scheduler or a
 * pool-backed network scheduler, and deliver results on the Android main thread. handleResponse
 * also unwraps CodeResult responses, turning a failed one into an AceException error that carries
 * the response code.
 */
package com.belrebex.base.core.utils;

import com.belrebex.base.core.exception.AceException;
import com.belrebex.component.thread.pool.ThreadPoolManager;

import io.reactivex.CompletableTransformer;
import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;
import io.reactivex.MaybeTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;
import java.util.List;

public class RxSchedulers {

    public static CompletableTransformer applyNetworkCompletable() {
        return upstream -> upstream
                .subscribeOn(getNetworkScheduler())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static CompletableTransformer applyIoCompletable() {
        return upstream -> upstream
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Emits data once and completes. RxJava 2 turns a null passed to onNext into a
     * NullPointerException error, so a null payload arrives as an error rather than an item.
     */
    private static <T> Observable<T> safeJust(T data) {
        return Observable.create(emitter -> {
            try {
                emitter.onNext(data);
                emitter.onComplete();
            } catch (Exception e) {
                emitter.onError(e);
            }
        });
    }

    /**
     * Wraps ThreadPoolManager's executor in a new Scheduler on each call.
     */
    public static Scheduler getNetworkScheduler() {
        return Schedulers.from(ThreadPoolManager.INSTANCE.getExecutor());
    }

    /**
     * Checks isSuccess for each response. subscribeOn applies to the whole upstream chain, and the
     * flatMap output is observed on the main thread.
     */
    public static <T> ObservableTransformer<CodeResult<T>, T> handleResponse() {
        return tObservable -> tObservable
                .flatMap(new Function<CodeResult<T>, Observable<T>>() {
                    @Override
                    public Observable<T> apply(CodeResult<T> response) {
                        if (response.isSuccess()) {
                            return safeJust(response.getData());
                        } else {
                            return Observable.error(new AceException(response.getCode()));
                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static <T> MaybeTransformer<T, T> applyIoMainMaybe() {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * A null list becomes the immutable Collections.emptyList, so callers must not add to the
     * result.
     */
    public static List nullToEmptyList(List list) {
        return null == list ? Collections.emptyList() : list;
    }

    public static <T> ObservableTransformer<T, T> applyIoMainObservable() {
        // Passing true to observeOn delays errors until queued items reach the observer, instead
        // of letting an error cut ahead of them.
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread(), true);
    }

    public static <T> ObservableTransformer<T, T> applyIoIoObservable() {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(Schedulers.io(), true);
    }

    /**
     * Same chain as applyIoMainObservable.
     */
    public static <T> ObservableTransformer<T, T> applyIoMainObservableCopy() {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread(), true);
    }

    /**
     * Sets only subscribeOn, so downstream stays on whatever thread emits.
     */
    public static <T> ObservableTransformer<T, T> applyIoSubscribe() {
        return upstream -> upstream.subscribeOn(Schedulers.io());
    }

    public static <T> ObservableTransformer<T, T> applyNetworkMainObservable() {
        return upstream -> upstream.subscribeOn(getNetworkScheduler()).observeOn(AndroidSchedulers.mainThread(), true);
    }
}
