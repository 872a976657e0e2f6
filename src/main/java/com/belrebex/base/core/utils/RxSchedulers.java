package com.belrebex.base.core.utils;

import com.belrebex.base.core.exception.AceException;
import com.belrebex.component.thread.pool.ThreadPoolManager;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.f_2;
import io.reactivex.functions.Function;
import io.reactivex.o;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;
import java.util.List;

/**
 * Reusable transformers that pair a background scheduler with a delivery scheduler, mostly the
 * Android main thread.
 */
public class RxSchedulers {

    public static f_2 applyNetworkCompletable() {
        return upstream -> upstream
                .u(getNetworkScheduler())
                .p(AndroidSchedulers.mainThread());
    }

    public static f_2 applyIoCompletable() {
        return upstream -> upstream
                .u(Schedulers.c())
                .p(AndroidSchedulers.mainThread());
    }

    /**
     * Built with create rather than just, so a null payload reaches the emitter at subscription
     * instead of throwing where the stream is assembled.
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
     * A new Scheduler over the shared pool executor on each call, so network work shares threads
     * with other ThreadPoolManager users.
     */
    public static Scheduler getNetworkScheduler() {
        return Schedulers.from(ThreadPoolManager.INSTANCE.getExecutor());
    }

    /**
     * Unwraps a CodeResult: success emits its data, and any other result fails the stream with an
     * AceException carrying the response code.
     */
    public static <T> ObservableTransformer<CodeResult<T>, T> handleResponse() {
        return tObservable -> tObservable
                .D(new Function<CodeResult<T>, Observable<T>>() {
                    @Override
                    public Observable<T> apply(CodeResult<T> response) {
                        if (response.isSuccess()) {
                            return safeJust(response.getData());
                        } else {
                            return Observable.error(new AceException(response.getCode()));
                        }
                    }
                })
                .b0(Schedulers.c())
                .S(AndroidSchedulers.mainThread());
    }

    public static <T> o<T, T> applyIoMainSingle() {
        return upstream -> upstream.f(Schedulers.c()).d(AndroidSchedulers.mainThread());
    }


    /**
     * Returns the shared immutable empty list for null, so callers must not add to the result.
     */
    public static List nullToEmptyList(List list) {
        return null == list ? Collections.emptyList() : list;
    }

    public static <T> ObservableTransformer<T, T> applyIoMainObservable() {
        // The true flag delays errors, so items already emitted reach the observer before the
        // error.
        return upstream -> upstream.b0(Schedulers.c()).observeOn(AndroidSchedulers.mainThread(), true);
    }

    public static <T> ObservableTransformer<T, T> applyIoIoObservable() {
        return upstream -> upstream.b0(Schedulers.c()).observeOn(Schedulers.c(), true);
    }

    public static <T> ObservableTransformer<T, T> applyIoMainObservableCopy() {
        return upstream -> upstream.b0(Schedulers.c()).observeOn(AndroidSchedulers.mainThread(), true);
    }

    public static <T> ObservableTransformer<T, T> applyIoSubscribe() {
        return upstream -> upstream.b0(Schedulers.c());
    }

    public static <T> ObservableTransformer<T, T> applyNetworkMainObservable() {
        return upstream -> upstream.b0(getNetworkScheduler()).observeOn(AndroidSchedulers.mainThread(), true);
    }
}
