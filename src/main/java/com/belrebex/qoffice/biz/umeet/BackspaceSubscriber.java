/*
 * Deletes the last character of the activity's phone buffer on each emitted value while the delete
 * key is held, refreshing the input field and the search. It stops itself once the buffer is empty
 * or the hold flag is cleared.
 */
package com.belrebex.qoffice.biz.umeet;

import io.reactivex.subscribers.DisposableSubscriber;

class BackspaceSubscriber extends DisposableSubscriber<Long> {

    final PhoneDailActivity activity;

    BackspaceSubscriber(PhoneDailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Long aLong) {
        if (activity.phoneNumber.length() > 0 && activity.deleteHeld) {
            activity.phoneNumber.deleteCharAt(activity.phoneNumber.length() - 1);
            activity.edtPhoneNumber.setText(activity.limitPhoneNumber(activity.phoneNumber));
            activity.presenter.searchPhone2(activity.limitPhoneNumber(activity.phoneNumber));
        } else {
            // Disposing cancels the upstream, so no further deletions run after the buffer empties
            // or the key is released.
            dispose();
        }
    }

    @Override
    public void onError(Throwable t) {
        activity.deleteHeld = false;
    }

    @Override
    public void onComplete() {
    }
}
