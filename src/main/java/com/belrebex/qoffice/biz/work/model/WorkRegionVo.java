/*
 * A region of cards. generateWorkListData takes only navigation cards from showType 2 regions and
 * every card from other regions, skipping a null or empty card list.
 */
package com.belrebex.qoffice.biz.work.model;

import java.util.ArrayList;

public class WorkRegionVo {

    public static final int WORK_TAB_PRE = 3;
    public static final int WORK_TAB_SCENE = 4;
    public static final int WORK_TAB_ZDY = 5;
    public static final int WORK_TAB_ANNOUNCE = 7;
    public static final int WORK_TAB_BANNER = 8;
    public static final int WORK_TAB_COMMON_EDIT = 9;
    public static final int WORK_TAB_AFTER = 10;

    private ArrayList<HomeCardVo> cards;
    /**
     * Only the value 2 is handled specially by the mapper.
     */
    private int showType;
    private long regionId;

    public long getRegionId() {
        return regionId;
    }

    public void setRegionId(long regionId) {
        this.regionId = regionId;
    }

    public ArrayList<HomeCardVo> getCards() {
        return cards;
    }

    public void setCards(ArrayList<HomeCardVo> cards) {
        this.cards = cards;
    }

    public int getShowType() {
        return showType;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }
}
