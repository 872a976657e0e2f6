/*
 * Handles a failed edit-user request by hiding the activity's loading indicator and toasting the
 * message that ErrorMessages.handleCommonError derives from the throwable.
 */
package com.belrebex.qoffice.biz.admin.ui;

import app.avatar.ErrorMessages;

import io.reactivex.functions.Consumer;

class EditUserErrorConsumer implements Consumer<Throwable> {
    final EditUserActivity activity;

    EditUserErrorConsumer(EditUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        activity.hideLoading();
        ErrorMessages.handleCommonError(throwable, (error, errorMessage) -> activity.showToastText(errorMessage));
    }
}
