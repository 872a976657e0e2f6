/*
 * Subscribes Rx streams on behalf of a BaseView, showing and hiding its loading indicator and
 * sending results to a Callback2. The public subscribe variants differ in the RxSchedulers
 * transformer, whether loading is shown, and whether errorHandler is bypassed. Each one ends in
 * executeCompletable or executeObservable. Each observer is added to the shared disposables, so
 * detachView cancels any request still running.
 */
package com.belrebex.base.core;

import com.belrebex.base.core.utils.RxSchedulers;

import io.reactivex.Completable;
import io.reactivex.CompletableTransformer;
import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableCompletableObserver;
import io.reactivex.observers.DisposableObserver;

public class RxPresenter<V extends BaseView> extends BasePresenter<V> {

    /**
     * onSuccess must be implemented; onError2 does nothing unless overridden and only receives
     * errors the errorHandler did not consume.
     */
    public abstract static class Callback2<T> {
        public abstract void onSuccess(T t);

        public void onError2(Throwable e) {
        }
    }

    protected void addDisposable(Disposable disposableTask) {
        disposables.add(disposableTask);
    }

    /**
     * While null, every error goes straight to the callback; once assigned, it gets the first
     * chance to consume errors.
     */
    protected ErrorHandler2 errorHandler;

    /**
     * 订阅网络请求&&在网络请求中附带加载动画
     */
    public void subscribeCompletable(Completable completable, Callback2<Void> callback) {
        // Network completable transformer, loading shown, and the error handler in use.
        executeCompletable(completable, callback, RxSchedulers.applyNetworkCompletable(), true, false);
    }

    public void subscribeCompletableFlagged(Completable completable, Callback2<Void> callback, boolean loading) {
        executeCompletable(completable, callback, RxSchedulers.applyNetworkCompletable(), loading, false);
    }

    /**
     * 订阅网络请求&&在网络请求中附带加载动画
     */
    public <T> void subscribeObservable(Observable<T> flowable, Callback2<T> callback) {
        subscribeObservableFlagged(flowable, callback, true);
    }

    public <T> void subscribeObservableFlagged(Observable<T> flowable, Callback2<T> callback, boolean loading) {
        executeObservable(flowable, callback, RxSchedulers.applyNetworkMainObservable(), loading, false);
    }

    public <T> void subscribeObservableFull(Observable<T> flowable, Callback2<T> callback, boolean loading, boolean ignore) {
        executeObservable(flowable, callback, RxSchedulers.applyNetworkMainObservable(), loading, ignore);
    }

    public void subscribeCompletableAlt(Completable completable, Callback2<Void> callback) {
        subscribeCompletableAltFlagged(completable, callback, true);
    }

    public void subscribeCompletableAltFlagged(Completable completable, Callback2<Void> callback, boolean loading) {
        // Same as the network form but composed with the IO completable transformer.
        executeCompletable(completable, callback, RxSchedulers.applyIoCompletable(), loading, false);
    }

    public <T> void subscribeObservableAlt(Observable<T> flowable, Callback2<T> callback, boolean loading) {
        // Composes with applyIoMainObservableCopy; the Default form below passes false for
        // loading.
        executeObservable(flowable, callback, RxSchedulers.applyIoMainObservableCopy(), loading, false);
    }

    public <T> void subscribeObservableAltDefault(Observable<T> flowable, Callback2<T> callback) {
        subscribeObservableAlt(flowable, callback, false);
    }

    private void executeCompletable(Completable completable, Callback2<Void> callback, CompletableTransformer transformer, boolean loading, boolean ignore) {
        // With no attached view, nothing is subscribed and the callback is never called.
        if (getView() == null) {
            return;
        }
        if (loading) {
            getView().showLoading();
        }
        Completable completable1 = completable.compose(transformer);
        DisposableCompletableObserver observer = new DisposableCompletableObserver() {
            @Override
            public void onComplete() {
                if (loading) {
                    getView().hideLoading();
                }
                if (null != callback) {
                    // A completable carries no value, so success is reported with null.
                    callback.onSuccess(null);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (loading) {
                    getView().hideLoading();
                }
                // The callback gets the error when ignore is set, when no handler exists, or when
                // the handler returns false. Example: with ignore false and a handler returning
                // true, the callback is skipped.
                if (ignore || errorHandler == null || !errorHandler.handle(e)) {
                    if (null != callback) {
                        callback.onError2(e);
                    }
                }
            }
        };
        completable1.subscribe(observer);
        // Tracking the observer lets detachView dispose it, so callbacks stop for a request still
        // in flight.
        disposables.add(observer);
    }

    private <T> void executeObservable(Observable<T> flowable, Callback2<T> callback, ObservableTransformer<T, T> transformer,
                                       boolean loading, boolean ignore) {

        if (getView() == null) {
            return;
        }
        if (loading) {
            getView().showLoading();
        }
        Observable<T> rxObservable = flowable.compose(transformer);
        DisposableObserver<T> flowableObserver = new DisposableObserver<T>() {

            @Override
            public void onNext(T t) {
                // Runs for every item: loading is hidden and the callback called once per
                // emission. onComplete only hides loading, so a source that completes without items
                // never reaches the callback.
                if (loading) {
                    getView().hideLoading();
                }
                if (null != callback) {
                    callback.onSuccess(t);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                if (loading) {
                    getView().hideLoading();
                }
                if (ignore || errorHandler == null || !errorHandler.handle(throwable)) {
                    if (null != callback) {
                        callback.onError2(throwable);
                    }
                }
            }

            @Override
            public void onComplete() {
                if (loading) {
                    getView().hideLoading();
                }
            }
        };
        rxObservable.subscribe(flowableObserver);
        disposables.add(flowableObserver);
    }
}
