/*
 * Defers loadData until the activity has been created and setUserVisibleHint has marked the
 * fragment visible. Each of those two callbacks sets its own flag and then calls tryLoadData, so
 * whichever arrives last triggers the load.
 */
package com.belrebex.qoffice.widget;

import android.os.Bundle;

import com.belrebex.base.core.BaseEventFragment;

public abstract class BaseLazyFragment extends BaseEventFragment {
    protected boolean isViewCreated = false;
    protected boolean isVisibleToUser = false;
    protected boolean isDataLoaded = false;

    /**
     * Passes force as true, so isDataLoaded never blocks this path, and each call made while
     * visible and created runs loadData again.
     */
    public boolean tryLoadData() {
        return loadIfReady(true);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isViewCreated = true;

        tryLoadData();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public abstract void loadData();

    public boolean loadIfReady(boolean force) {
        // && binds tighter than ||, so isDataLoaded blocks a repeat load only when force is false.
        if (!isVisibleToUser || !isViewCreated || isDataLoaded && !force) {
            return false;
        }

        loadData();
        isDataLoaded = true;
        return true;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        this.isVisibleToUser = isVisibleToUser;

        tryLoadData();
    }
}
