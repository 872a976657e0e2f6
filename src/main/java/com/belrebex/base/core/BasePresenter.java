/*
 * Holds the attached view and a composite of Rx subscriptions. detachView disposes the
 * subscriptions and drops the view, after which getView returns null.
 */
package com.belrebex.base.core;

import com.belrebex.component.util.RxUtils;

import io.reactivex.disposables.CompositeDisposable;

public abstract class BasePresenter<T extends MessageView> {

    private T view;
    protected CompositeDisposable disposables = new CompositeDisposable();

    public void attachView(T view) {
        this.view = view;
    }

    public void detachView() {
        RxUtils.disposeQuietly(disposables);
        view = null;
    }

    public T getView() {
        return view;
    }
}
