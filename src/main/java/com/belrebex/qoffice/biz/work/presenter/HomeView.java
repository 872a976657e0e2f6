/*
 * Lists the callbacks HomePresenter uses to push home page results to the screen: one method for
 * each section, plus loading and refresh control.
 */
package com.belrebex.qoffice.biz.work.presenter;

import com.belrebex.base.core.BaseView;
import com.belrebex.protocol.entpay.CurrentCarOrderVO;
import com.belrebex.protocol.templatecentre.RecommendData;
import com.belrebex.qoffice.biz.clouddisk.model.RecentFileInfo;
import com.belrebex.qoffice.biz.work.model.WorkPageVo;

import java.util.List;

public interface HomeView extends BaseView {

    void showPage(WorkPageVo workPageVo);

    void showApproveNumber(Integer integer);

    void showCarOrder(CurrentCarOrderVO currentCarOrderVO);

    void showRecommend(List<RecommendData> recommendData);

    void stopLoadingAnimation();

    /**
     * HomePresenter passes true here when a page load fails.
     */
    void finishRefresh(boolean b);

    void showRecentFiles(List<RecentFileInfo> recentFileInfos);

    /**
     * Carries no data; the presenter stores the news text in preferences first.
     */
    void showYidongNews();

    /**
     * Carries no data; the presenter stores the notice list under "notice_data" first.
     */
    void showNotice();

    void updateCardNumber(int position);
}
