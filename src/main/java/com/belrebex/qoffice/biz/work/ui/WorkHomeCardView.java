/*
 * View contract, extending BaseView, for showing a list of HomeCardVo cards or clearing them.
 */
package com.belrebex.qoffice.biz.work.ui;

import com.belrebex.base.core.BaseView;
import com.belrebex.qoffice.biz.work.model.HomeCardVo;

import java.util.List;

public interface WorkHomeCardView extends BaseView {

    void showCards(List<HomeCardVo> resList);

    void clearCards();
}
