/*
 * Callbacks the memo edit screen gives its presenter: mode switch, save success and messages.
 */
package com.belrebex.qoffice.biz.workbench.personalnote;

import com.belrebex.base.core.BaseView;

public interface MemoEditView extends BaseView {

    @Override
    void showMessage(String msg);

    void showEditMode();

    void showCreateMode();

    void onSaveSuccess();
}
