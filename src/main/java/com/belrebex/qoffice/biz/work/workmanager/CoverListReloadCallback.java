package com.belrebex.qoffice.biz.work.workmanager;

import com.belrebex.base.core.RxPresenter;

/**
 * On success, reloads the covers through the given activity.
 */
class CoverListReloadCallback extends RxPresenter.Callback2<Void> {

    final WorkCoverListActivity activity;

    CoverListReloadCallback(WorkCoverListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Void aVoid) {
        activity.loadCovers();
    }
}
