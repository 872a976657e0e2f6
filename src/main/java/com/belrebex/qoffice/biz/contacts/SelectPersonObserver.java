/*
 * Ends a SelectPersonActivity operation that emits only completion or an error, and both paths
 * first dismiss the loading dialog. Success posts EventTagListChange on the default EventBus and
 * closes the activity, while failure keeps it open and shows the error text that ErrorHandler
 * hands back.
 */
package com.belrebex.qoffice.biz.contacts;

import com.belrebex.base.core.ErrorHandler;
import com.belrebex.core.eventbus.EventTagListChange;

import de.greenrobot.event.EventBus;

import io.reactivex.observers.DisposableCompletableObserver;

class SelectPersonObserver extends DisposableCompletableObserver {

    final SelectPersonActivity activity;

    SelectPersonObserver(SelectPersonActivity activity){
        this.activity = activity;
    }

    @Override
    public void onComplete() {
        activity.dismissLoadingDialog();
        EventBus.getDefault().post(new EventTagListChange());
        activity.finish();
    }

    @Override
    public void onError(Throwable e) {
        activity.dismissLoadingDialog();
        ErrorHandler.dispatchError(e, (code, error) -> {
            activity.showMessage(error);
        });
    }


}
