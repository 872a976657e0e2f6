/*
 * Carries the result of building the work list: the list rows, the navigation bar names, the
 * selected header index, and an optional cloud-mall entry with a name and target. Only references
 * are stored, and the getters hand back the same list objects the caller passed in, so later
 * changes to those lists show through here.
 */
package com.belrebex.qoffice.biz.work.model;

import com.belrebex.qoffice.biz.work.model.worklist.WorkListData;

import java.util.ArrayList;
import java.util.List;

public class GenWorkResult {

    private List<WorkListData> mListData;

    private ArrayList<String> mNaviNames;

    // 导航栏index
    private int mNaviHeaderIndex;

    /**
     * Starts false unless one of the longer constructors or setHasCloudMall sets it; callers read
     * it through isHasCloudMall.
     */
    private boolean hasCloudMall;

    private String cloudMallName;

    private String cloudMallTarget;

    public String getCloudMallName() {
        return cloudMallName;
    }

    public String getCloudMallTarget() {
        return cloudMallTarget;
    }

    public List<WorkListData> getListData() {
        return mListData;
    }

    public int getNaviHeaderIndex() {
        return mNaviHeaderIndex;
    }

    public ArrayList<String> getNaviNames() {
        return mNaviNames;
    }

    public boolean isHasCloudMall() {
        return hasCloudMall;
    }

    public void setCloudMallName(String cloudMallName) {
        this.cloudMallName = cloudMallName;
    }

    public void setCloudMallTarget(String cloudMallTarget) {
        this.cloudMallTarget = cloudMallTarget;
    }


    public void setHasCloudMall(boolean hasCloudMall) {
        this.hasCloudMall = hasCloudMall;
    }

    public void setListData(List<WorkListData> listData) {
        mListData = listData;
    }

    public void setNaviHeaderIndex(int naviHeaderIndex) {
        mNaviHeaderIndex = naviHeaderIndex;
    }

    public void setNaviNames(ArrayList<String> naviNames) {
        mNaviNames = naviNames;
    }

    /**
     * The four constructors take progressively longer argument lists. Any field that is not passed
     * keeps its default, so hasCloudMall stays false and cloudMallName and cloudMallTarget stay
     * null. There is no no-argument constructor, so the list, the names and the index are always
     * supplied.
     */
    public GenWorkResult(List<WorkListData> listData,
                         ArrayList<String> naviNames, int naviHeaderIndex) {
        mListData = listData;
        mNaviNames = naviNames;
        mNaviHeaderIndex = naviHeaderIndex;
    }

    public GenWorkResult(List<WorkListData> listData, ArrayList<String> naviNames, int naviHeaderIndex, boolean hasCloudMall) {
        mListData = listData;
        mNaviNames = naviNames;
        mNaviHeaderIndex = naviHeaderIndex;
        this.hasCloudMall = hasCloudMall;
    }

    public GenWorkResult(List<WorkListData> listData, ArrayList<String> naviNames, int naviHeaderIndex, boolean hasCloudMall, String cloudMallName) {
        mListData = listData;
        mNaviNames = naviNames;
        mNaviHeaderIndex = naviHeaderIndex;
        this.hasCloudMall = hasCloudMall;
        this.cloudMallName = cloudMallName;
    }

    public GenWorkResult(List<WorkListData> listData, ArrayList<String> naviNames, int naviHeaderIndex, boolean hasCloudMall, String cloudMallName, String cloudMallTarget) {
        mListData = listData;
        mNaviNames = naviNames;
        mNaviHeaderIndex = naviHeaderIndex;
        this.hasCloudMall = hasCloudMall;
        this.cloudMallName = cloudMallName;
        this.cloudMallTarget = cloudMallTarget;
    }


}
