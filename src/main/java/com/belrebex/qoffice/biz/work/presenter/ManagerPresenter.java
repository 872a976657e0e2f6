/*
 * Turns the editable card list into a flat list of typed rows for the manager screen, and on save
 * pulls the cards back out of that list. Rows of type 1 are a header, type 2 rows carry a
 * HomeCardVo, and type 3 rows are separators. The view may reorder the rows, and the save keeps
 * the order it finds.
 */
package com.belrebex.qoffice.biz.work.presenter;

import com.belrebex.base.core.ErrorHandler;
import com.belrebex.base.core.RxPresenter;
import com.belrebex.qoffice.biz.work.homepage.HomepageRepository;
import com.belrebex.qoffice.biz.work.homepage.WorkDataSource;
import com.belrebex.qoffice.biz.work.model.HomeCardVo;
import com.belrebex.qoffice.biz.work.model.ManagerTypeVo;

import java.util.ArrayList;
import java.util.List;

public class ManagerPresenter extends RxPresenter<ManagerView> {

    private WorkDataSource repository = HomepageRepository.getInstance();

    /**
     * Builds a header row, then a card row and a separator for each card, and finally drops the
     * trailing separator. Example: two cards give 1,2,3,2,3, which becomes 1,2,3,2; with no cards
     * only the header remains.
     */
    private List<ManagerTypeVo> buildManagerTypes(List<HomeCardVo> cards) {
        List<ManagerTypeVo> types = new ArrayList<>();
        types.add(new ManagerTypeVo(1, "基础应用(仅可修改可见范围)"));
        for (HomeCardVo card : cards) {
            types.add(new ManagerTypeVo(2, card));
            types.add(new ManagerTypeVo(3));
        }
        if (types.size() > 0) {
            types.remove(types.size() - 1);
        }
        return types;
    }

    /**
     * Keeps rows of type 2 or 6, in list order, and casts their data to HomeCardVo; a row of those
     * types holding other data would throw ClassCastException.
     */
    private List<HomeCardVo> extractCards(List<ManagerTypeVo> types) {
        List<HomeCardVo> cards = new ArrayList<>();
        for (ManagerTypeVo typeVo : types) {
            if(typeVo.getType() == 6 || typeVo.getType() == 2) {
                cards.add((HomeCardVo) typeVo.getData());
            }
        }
        return cards;
    }

    public void loadManagerCards() {
        subscribeObservable(repository.getEditCards(), new Callback2<List<HomeCardVo>>() {
            @Override
            public void onError2(Throwable e) {
                ErrorHandler.dispatchError(e, ((code, message) -> getView().showMessage(message)));
            }

            @Override
            public void onSuccess(List<HomeCardVo> homeCardVos) {
                List<ManagerTypeVo> managerTypes = buildManagerTypes(homeCardVos);
                getView().showManagerTypes(managerTypes);
            }
        });
    }

    public void saveManagerTypes(List<ManagerTypeVo> types) {
        List<HomeCardVo> cards = extractCards(types);
        subscribeCompletable(repository.saveCards(cards), new Callback2<Void>() {
            @Override
            public void onError2(Throwable e) {
                ErrorHandler.dispatchError(e, ((code, message) -> getView().showMessage(message)));
            }

            @Override
            public void onSuccess(Void aVoid) {
                getView().onSaved();
            }
        });
    }
}
