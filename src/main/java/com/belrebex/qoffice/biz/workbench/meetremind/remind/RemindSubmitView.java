package com.belrebex.qoffice.biz.workbench.meetremind.remind;

import com.belrebex.base.core.BaseView;

/**
 * View for the submit screen; onSubmitSuccess fires only after the server call completes.
 */
public interface RemindSubmitView extends BaseView {

    void onSubmitSuccess();
}
