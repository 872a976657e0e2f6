/*
 * Drives card sorting with two sources and two save paths. loadCards and saveShortcuts use the
 * homepage repository, while loadShortcutCards and syncShortcuts go through WorkCardRepository
 * with a request built by WorkCache. Cards from the second source are mapped to HomeCardVo, so the
 * view renders both in the same way, and both saves end with clearCards. Every failure reaches the
 * view as a message.
 */
package com.belrebex.qoffice.biz.work.presenter;

import com.belrebex.base.core.ErrorHandler;
import com.belrebex.base.core.RxPresenter;
import com.belrebex.protocol.homepage.CardATO;
import com.belrebex.protocol.homepage.ShortCutVo;
import com.belrebex.qoffice.biz.work.cache.WorkCache;
import com.belrebex.qoffice.biz.work.homepage.HomepageRepository;
import com.belrebex.qoffice.biz.work.homepage.WorkCardRepository;
import com.belrebex.qoffice.biz.work.homepage.WorkDataSource;
import com.belrebex.qoffice.biz.work.model.HomeCardVo;
import com.belrebex.qoffice.biz.work.model.Shortcut;
import com.belrebex.qoffice.biz.work.model.WorkMapper;
import com.belrebex.qoffice.biz.work.ui.WorkHomeCardView;

import java.util.ArrayList;
import java.util.List;

public class CardSortPresenter extends RxPresenter<WorkHomeCardView> {

    private WorkDataSource repository = HomepageRepository.getInstance();

    /**
     * Same load as CardPresenter.loadCards, delivered to a WorkHomeCardView.
     */
    public void loadCards() {
        subscribeObservable(repository.getHomeCards(), new Callback2<List<HomeCardVo>>() {
            @Override
            public void onError2(Throwable e) {
                ErrorHandler.dispatchError(e, ((code, message) -> getView().showMessage(message)));
            }

            @Override
            public void onSuccess(List<HomeCardVo> homeCardVos) {
                getView().showCards(homeCardVos);
            }
        });
    }

    /**
     * Loads the organisation's common-tool cards as CardATO objects; onSuccess maps them with
     * WorkMapper so showCards gets the same HomeCardVo type that loadCards delivers.
     */
    public void loadShortcutCards() {
        subscribeObservable(WorkCardRepository.getInstance().loadOrgCommonUtilsCards(WorkCache.buildHomeRequest()), new Callback2<List<CardATO>>() {
            @Override
            public void onError2(Throwable e) {
                ErrorHandler.dispatchError(e, ((code, message) -> getView().showMessage(message)));
            }

            @Override
            public void onSuccess(List<CardATO> cardATOS) {
                List<HomeCardVo> result = WorkMapper.INSTANCE.cardsToVos(cardATOS);
                getView().showCards(result);
            }
        });
    }

    /**
     * Saves the order through the homepage repository, unlike syncShortcuts, which saves through
     * WorkCardRepository.
     */
    public void saveShortcuts(List<Shortcut> shortcuts) {
        subscribeCompletable(repository.saveShortcutOrder(shortcuts), new Callback2<Void>() {
            @Override
            public void onError2(Throwable e) {
                ErrorHandler.dispatchError(e, ((code, message) -> getView().showMessage(message)));
            }

            @Override
            public void onSuccess(Void aVoid) {
                getView().clearCards();
            }
        });
    }

    /**
     * Converts the Shortcut list to ShortCutVo with WorkMapper before subscribing, because
     * saveOrgCommonUtils takes that type; the conversion runs on the calling thread.
     */
    public void syncShortcuts(List<Shortcut> shortcuts) {
        ArrayList<ShortCutVo> result = WorkMapper.INSTANCE.voShortcutToAce(shortcuts);
        subscribeCompletable(WorkCardRepository.getInstance().saveOrgCommonUtils(WorkCache.buildHomeRequest(), result), new Callback2<Void>() {
            @Override
            public void onError2(Throwable e) {
                ErrorHandler.dispatchError(e, ((code, message) -> getView().showMessage(message)));
            }

            @Override
            public void onSuccess(Void aVoid) {
                getView().clearCards();
            }
        });
    }
}
