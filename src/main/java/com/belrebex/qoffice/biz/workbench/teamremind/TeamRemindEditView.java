/*
 * Callbacks through which TeamRemindEditPresenter reports a finished create or update.
 */
package com.belrebex.qoffice.biz.workbench.teamremind;

import com.belrebex.base.core.BaseView;

public interface TeamRemindEditView extends BaseView {

    void onRemindCreated(long remindId);

    void onRemindUpdated();
}
