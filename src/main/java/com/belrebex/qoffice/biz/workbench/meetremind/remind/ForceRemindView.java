/*
 * View callback fired when a force-remind request completes without error.
 */
package com.belrebex.qoffice.biz.workbench.meetremind.remind;

import com.belrebex.base.core.BaseView;

public interface ForceRemindView extends BaseView {

    void onForceRemindSuccess();
}
