/*
 * Callbacks used by ServicePresenter.loadMyCards: showMyCards gets the cards plus its refresh flag
 * as showLoad, and onLoadFailed reports failure.
 */
package com.belrebex.qoffice.biz.enterpriseserve.presenter;

import com.belrebex.base.core.BaseView;
import com.belrebex.qoffice.biz.enterpriseserve.model.MyCardVO;

import java.util.List;

public interface ServiceView extends BaseView {
    void showMyCards(List<MyCardVO> cards, boolean showLoad);
    void onLoadFailed();
}
