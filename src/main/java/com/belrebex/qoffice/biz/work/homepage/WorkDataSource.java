/*
 * Declares the work page contract: reads for shortcuts, edit and home cards, the badge count, the
 * work page and per-item number text, and writes for cards, shortcuts and shortcut order.
 */
package com.belrebex.qoffice.biz.work.homepage;

import com.annimon.stream.Optional;

import com.belrebex.protocol.worknum.WorkNumText;
import com.belrebex.qoffice.biz.work.model.HomeCardVo;
import com.belrebex.qoffice.biz.work.model.Shortcut;
import com.belrebex.qoffice.biz.work.model.WorkPageVo;


import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.List;

/**
 * Work page data. Reads are Observables and writes are Completables. Optional results may be
 * empty rather than carry a value.
 */
public interface WorkDataSource {

    Observable<List<Shortcut>> getShortcuts();

    Observable<List<HomeCardVo>> getEditCards();

    Observable<List<HomeCardVo>> getHomeCards();

    Observable<Integer> getBadgeCount();

    Observable<Optional<WorkPageVo>> getWorkPage();

    Observable<Optional<WorkNumText>> getNumText(int dataId);

    /**
     * Returns only completion or failure, so any setting it loads is not handed back through this
     * call.
     */
    Completable loadVisibleSetting(Shortcut shortcut);

    Observable<Optional<WorkPageVo>> getWorkPageData();

    Completable saveCards(List<HomeCardVo> cardVos);

    Completable saveShortcuts(List<Shortcut> data);

    Completable saveShortcutOrder(List<Shortcut> value);

}
