/*
 * Lists the callbacks for the manager screen: show the built rows, and confirm a save.
 */
package com.belrebex.qoffice.biz.work.presenter;

import com.belrebex.base.core.BaseView;
import com.belrebex.qoffice.biz.work.model.ManagerTypeVo;

import java.util.List;

public interface ManagerView extends BaseView {
    void showManagerTypes(List<ManagerTypeVo> types);

    void onSaved();
}
