/*
 * Callbacks for a screen showing one memo: display it, confirm deletion, show messages.
 */
package com.belrebex.qoffice.biz.workbench.personalnote;

import com.belrebex.base.core.BaseView;
import com.belrebex.qoffice.biz.workbench.model.memo.MemoVO;

public interface MemoShowView extends BaseView {

    @Override
    void showMessage(String msg);

    void onMemoDeleted();

    void showMemo(MemoVO memoVO);
}
