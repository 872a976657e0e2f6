/*
 * Holds the navigation bar's card names and a position that defaults to 0; generateWorkListData
 * gives it the same naviNames list that it returns in its result.
 */
package com.belrebex.qoffice.biz.work.model;

import java.util.List;

public class WorkNaviVo {

    private List<String> naviNames;
    private int position = 0;

    public List<String> getNaviNames() {
        return naviNames;
    }

    public void setNaviNames(List<String> naviNames) {
        this.naviNames = naviNames;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
