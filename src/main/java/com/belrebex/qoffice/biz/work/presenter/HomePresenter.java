/*
 * Fetches each section of the work home page on its own and hands the results to HomeView. Most
 * loaders subscribe with the flag false and override only onSuccess. Some write the result to
 * PrefsHelper first and then call a view method with no arguments, so the view must read the
 * stored value. The page itself goes through the shared cardsObserver, whose behaviour depends on
 * the showLoading field set by loadCards or reloadCards. Card number refreshes update the first
 * WorkData of a card in place and ask the view to redraw that position.
 */
package com.belrebex.qoffice.biz.work.presenter;

import com.annimon.stream.Optional;

import android.util.Pair;

import com.belrebex.base.core.ErrorHandler;
import com.belrebex.base.core.RxPresenter;
import com.belrebex.base.core.utils.PrefsHelper;
import com.belrebex.base.holder.StringHolder;
import com.belrebex.protocol.entpay.CurrentCarOrderVO;
import com.belrebex.protocol.organnou.AnnouNewest;
import com.belrebex.protocol.templatecentre.RecommendData;
import com.belrebex.protocol.worknum.WorkNumText;
import com.belrebex.qoffice.biz.clouddisk.model.RecentFileInfo;
import com.belrebex.qoffice.biz.clouddisk.remote.CloudDiskRepositoryImpl;
import com.belrebex.qoffice.biz.clouddisk.remote.CloudDiskService;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.biz.work.homepage.HomepageRepository;
import com.belrebex.qoffice.biz.work.homepage.NewsRepository;
import com.belrebex.qoffice.biz.work.homepage.RecommendRepository;
import com.belrebex.qoffice.biz.work.homepage.WorkCardRepository;
import com.belrebex.qoffice.biz.work.homepage.WorkDataSource;
import com.belrebex.qoffice.biz.work.model.HomeCardVo;
import com.belrebex.qoffice.biz.work.model.WorkData;
import com.belrebex.qoffice.biz.work.model.WorkMapper;
import com.belrebex.qoffice.biz.work.model.WorkPageVo;
import com.belrebex.qoffice.biz.work.model.worklist.WorkNotice;
import com.belrebex.qoffice.common.AppDataManager;


import java.util.ArrayList;
import java.util.List;

public class HomePresenter extends RxPresenter<HomeView> {

    private WorkDataSource repository = HomepageRepository.getInstance();

    private CloudDiskService fileRepository = new CloudDiskRepositoryImpl();

    /**
     * Read by cardsObserver to decide whether to report errors and stop the loading animation;
     * loadCards sets it to false, and it is true only while a reload result is being handled.
     */
    private boolean showLoading;

    /**
     * Stores the text under the "yidong_news" key before calling showYidongNews, which carries no
     * data; the view would read old text if it were told first.
     */
    public void loadYidongNews() {
        subscribeObservableFlagged(NewsRepository.getInstance().loadNews(), new Callback2<StringHolder>() {
            @Override
            public void onSuccess(StringHolder stringHolder) {
                PrefsHelper.getInstance().putString2("yidong_news", stringHolder.getValue());
                getView().showYidongNews();
            }
        }, false);
    }

    public void loadApproveNumber() {
        subscribeObservableFlagged(repository.getBadgeCount(), new Callback2<Integer>() {
            @Override
            public void onSuccess(Integer integer) {
                getView().showApproveNumber(integer);
            }
        }, false);
    }

    public void loadCurrentCarOrder() {
        subscribeObservableFlagged(WorkCardRepository.getInstance().loadCurrentCarOrder(), new Callback2<CurrentCarOrderVO>() {
            @Override
            public void onSuccess(CurrentCarOrderVO vo) {
                getView().showCarOrder(vo);

            }
        }, false);
    }

    /**
     * Keeps at most the first three announcements. For example, 5 items become subList(0, 3), a
     * view onto the received list, while 2 items or null pass through unchanged.
     */
    public void loadNotice() {
        subscribeObservableFlagged(AppDataManager.getInstance().getAnnouncementSource().getNewestAnnounces(AccountManager.getInstance().getCurrentOrgId()),
                new Callback2<List<AnnouNewest>>() {
                    @Override
                    public void onSuccess(List<AnnouNewest> list) {
                        List<AnnouNewest> topList;
                        int size = 3;
                        if (list != null && list.size() > size) {
                            topList = list.subList(0, size);
                        } else {
                            topList = list;
                        }
                        List<WorkNotice> workNotices = WorkMapper.INSTANCE.annousToVos(topList);
                        // A null mapping result is replaced by an empty list, so a list object is
                        // what gets stored under "notice_data" before showNotice is called.
                        if (workNotices == null) {
                            workNotices = new ArrayList<>();
                        }
                        PrefsHelper.getInstance().putObject("notice_data", workNotices);
                        getView().showNotice();
                    }

                }, false);
    }

    public void loadRecentFiles() {
        subscribeObservableFlagged(fileRepository.getRecentFilesWithFilter(true, true), new Callback2<List<RecentFileInfo>>() {
            @Override
            public void onSuccess(List<RecentFileInfo> recentFileInfos) {
                getView().showRecentFiles(recentFileInfos);
            }
        }, false);
    }

    /**
     * Only the first element of the pair, the recommendation list, reaches the view; the
     * StringHolder in the second element is ignored.
     */
    public void loadRecommend() {
        subscribeObservableFlagged(RecommendRepository.getInstance().loadRecommendUsers(AccountManager.getInstance().getCurrentOrgId()),
                new Callback2<Pair<ArrayList<RecommendData>, StringHolder>>() {
                    @Override
                    public void onSuccess(Pair<ArrayList<RecommendData>, StringHolder> listStringHolderPair) {
                        List<RecommendData> recommendData = listStringHolderPair.first;
                        getView().showRecommend(recommendData);
                    }
                }, false);

    }

    /**
     * Takes the first WorkData of the card, so the card must have at least one; get(0) on an empty
     * list throws IndexOutOfBoundsException. The number is written onto that same object and only
     * the position goes to the view, which must redraw from the object it already holds.
     */
    public void refreshCardNumber(int position, HomeCardVo homeCardVo) {
        WorkData workData = homeCardVo.getDatas().get(0);
        subscribeObservableFlagged(WorkCardRepository.getInstance().loadWorkNum(workData), new Callback2<Integer>() {
            @Override
            public void onSuccess(Integer integer) {
                workData.setNumber(integer);
                getView().updateCardNumber(position);
            }
        }, false);
    }

    public void loadWorkNum(int position, HomeCardVo homeCardVo) {
        // Only the first WorkData is used. When isPresent() is false, nothing is set and the view is not
        // told.
        WorkData workData = homeCardVo.getDatas().get(0);
        subscribeObservableFlagged(repository.getNumText(workData.getDataId()), new Callback2<Optional<WorkNumText>>() {
            @Override
            public void onSuccess(Optional<WorkNumText> result) {
                if (result.isPresent()) {
                    WorkNumText workNumText = result.get();
                    workData.setWorkNum(workNumText.getNum());
                    workData.setCardData(workNumText.getText());
                    getView().updateCardNumber(position);
                }
            }
        }, false);
    }

    /**
     * Result handler shared by both page loads. When showLoading is false, an error only finishes
     * the refresh and no message is shown.
     */
    private Callback2<Optional<WorkPageVo>> cardsObserver = new Callback2<Optional<WorkPageVo>>() {

        @Override
        public void onError2(Throwable e) {
            if (showLoading) {
                ErrorHandler.dispatchError(e, ((code, message) -> getView().showMessage(message)));
                getView().stopLoadingAnimation();
            }
            // Runs on every error, whether or not showLoading is set.
            getView().finishRefresh(true);
        }

        @Override
        public void onSuccess(Optional<WorkPageVo> result) {
            if (showLoading) {
                getView().stopLoadingAnimation();
            }
            // When isPresent() is false, showPage still runs, with null.
            if (result.isPresent()) {
                getView().showPage(result.get());
            } else {
                getView().showPage(null);
            }
        }
    };

    public void loadCards() {
        // Set before subscribing because cardsObserver reads it when the result arrives.
        // A reload's result sets the field again, so its own value applies.
        showLoading = false;
        subscribeObservableAltDefault(repository.getWorkPage(), cardsObserver);
    }

    /**
     * Fetches with getWorkPageData instead of getWorkPage, and shows the error message and stops
     * the loading animation on both outcomes.
     */
    public void reloadCards() {
        showLoading = true;
        subscribeObservableFlagged(repository.getWorkPageData(), new Callback2<Optional<WorkPageVo>>() {
            @Override
            public void onError2(Throwable e) {
                // Set again just before delegating because a loadCards call in the meantime may
                // have cleared the shared field; it is reset to false afterwards so a later plain
                // load result is not treated as a reload.
                showLoading = true;
                cardsObserver.onError2(e);
                showLoading = false;
            }

            @Override
            public void onSuccess(Optional<WorkPageVo> result) {
                showLoading = true;
                cardsObserver.onSuccess(result);
                showLoading = false;
            }
        }, false);
    }
}
