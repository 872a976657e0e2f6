package com.belrebex.qoffice.biz.work.workmanager;

import com.belrebex.base.core.RxPresenter;

/**
 * On success, reloads the covers through the activity held by the given callback.
 */
class CoverListReloadCallback extends RxPresenter.Callback2<Void> {

    final WorkCoverListActivity.CoverListCallback callback;

    CoverListReloadCallback(WorkCoverListActivity.CoverListCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(Void aVoid) {
        callback.activity.loadCovers();
    }
}
