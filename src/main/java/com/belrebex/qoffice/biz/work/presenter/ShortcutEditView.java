/*
 * Lists the callbacks for the shortcut editor: show the loaded cards and confirm a save.
 */
package com.belrebex.qoffice.biz.work.presenter;

import com.belrebex.base.core.BaseView;
import com.belrebex.qoffice.biz.work.model.HomeCardVo;

import java.util.List;

public interface ShortcutEditView extends BaseView {
    void showCards(List<HomeCardVo> cards);

    void onSaved();
}
