package com.belrebex.base.core;

import com.belrebex.component.util.RxUtils;

import io.reactivex.z.a;

public abstract class BasePresenter<T extends MessageView> {

    private T view;
    protected a disposables = new a();

    public void attachView(T view) {
        this.view = view;
    }

    /**
     * Disposes first so pending callbacks stop before the view becomes null.
     */
    public void detachView() {
        RxUtils.disposeQuietly(disposables);
        view = null;
    }

    public T getView() {
        return view;
    }
}
