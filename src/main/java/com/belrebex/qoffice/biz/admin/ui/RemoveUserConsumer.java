/*
 * Handles a successful user removal: it hides loading, posts a department-update event and a
 * user-info-change event marked as a deletion on the default EventBus, shows a success toast, then
 * closes the activity.
 */
package com.belrebex.qoffice.biz.admin.ui;

import com.belrebex.core.eventbus.EventOnUpdateDeptment;
import com.belrebex.core.eventbus.EventUserInfoChange;
import com.belrebex.sdcy.R;

import de.greenrobot.event.EventBus;

import io.reactivex.functions.Consumer;

/**
 * Declared with the raw Consumer type, so any emitted value is accepted and ignored.
 */
class RemoveUserConsumer implements Consumer {
    final EditUserActivity activity;

    RemoveUserConsumer(EditUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object o) throws Exception {
        activity.hideLoading();
        EventBus.getDefault().post(new EventOnUpdateDeptment());
        EventUserInfoChange eventUserInfoChange = new EventUserInfoChange();
        eventUserInfoChange.isDel = true;
        EventBus.getDefault().post(eventUserInfoChange);
        activity.showToastRes(R.string.admin_remove_user_success);
        activity.finish();
    }
}
