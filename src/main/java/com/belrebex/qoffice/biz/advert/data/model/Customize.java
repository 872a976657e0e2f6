/*
 * A model of a configurable item whose kind is given by the TYPE_* codes: advert, popup, splash,
 * entry and others. It holds plain fields plus a JSON text field, extra, from which most computed
 * getters read their values. Each of those getters parses extra again on every call, so results
 * follow the latest setExtra. Empty extra, bad JSON or a missing key gives a fallback: "", -1,
 * false, null or an empty list. Parse errors are printed rather than thrown.
 */
package com.belrebex.qoffice.biz.advert.data.model;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class Customize {

    //广告
    public final static int TYPE_AD = 1;
    //弹窗
    public final static int TYPE_POPUP = 2;
    //闪屏
    public final static int TYPE_SPLASH = 3;
    //服务号条目
    public final static int TYPE_SERVICENUMBER = 4;
    //联系人
    public final static int TYPE_CONTACTS = 5;
    //创建群组
    public final static int TYPE_CREATE_TEAM = 6;
    //H5弹窗
    public final static int TYPE_H5 = 7;
    //全部
    public final static int TYPE_ALL = -1;
    //app
    public final static int TYPE_APP = 0;

    /**
     * These are position codes that getLocation() reads from extra. The values do not follow
     * declaration order: LOCATION_ALL is 2 while LOCATION_SERVICE_TAB is 0.
     */
    public final static int LOCATION_ALL = 2;
    public final static int LOCATION_WORK_TAB = 1;
    public final static int LOCATION_SERVICE_TAB = 0;
    public final static int LOCATION_PEDOMETER = 3;
    public final static int LOCATION_COMMUNICATION = 4;
    public final static int LOCATION_INDUSTRY = 5;
    public final static int LOCATION_SERVICE_TAB_TITLE = 7;

    public final static int LOCATION_WORK_HOT_SERVICE = 8;
    /**
     * 投稿
     */
    public final static int LOCATION_MYCARD_ARTILE = 9;
    /**
     * 福利中心
     */
    public final static int LOCATION_MYCARD_FULI = 10;
    /**
     * 广告
     */
    public final static int LOCATION_MYCARD_ADVERTISE = 11;

    /**
     * 通讯录/广告
     */
    public final static int LOCATION_CONTACTS_ADVERTISE = 12;

    /**
     * 通讯录/组织机构
     */
    public final static int LOCATION_CONTACTS_ORG_STRUCT = 13;

    /**
     * 网格应用广告位
     */
    public final static int LOCATION_GRID_APP_BANNER = 14;

    public final static int LOCATION_WORK_NO_CLOSE_TAB = 17;

    /**
     * setType stores any int without checking it against the TYPE_* codes.
     */
    private int type;
    private String name;
    private String description;
    private String img_url;
    private String action;
    /**
     * JSON object text. The keys read from it are actions, buttonName, period, fontColor,
     * location, openaccountswitch, searchConfig and uuid.
     */
    private String extra;
    private String appver;
    private Long beginMs;
    private Long endMs;
    private String abstractStr;
    private String tip;

    /**
     * It is only stored and returned here, and toString leaves it out.
     */
    private CustomizeConfig mCustomizeConfig;

    public String getAbstractStr() {
        return abstractStr;
    }

    public String getAction() {
        return action;
    }

    /**
     * Returns null when extra is empty, is not valid JSON, or has no "actions" array, since
     * optJSONArray gives null for a missing key or a non-array value.
     */
    public JSONArray getActions(){
        if (!TextUtils.isEmpty(getExtra())){
            try {
                JSONObject extraStr = new JSONObject(getExtra());
               return extraStr.optJSONArray("actions");
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        return null;
    }

    public String getAppver() {
        return appver;
    }

    public Long getBeginMs() {
        return beginMs;
    }

    /**
     * 获取banner的按钮的名字
     */
    public String getButtonName() {
        if (!TextUtils.isEmpty(getExtra())){
            try {
                JSONObject extraStr = new JSONObject(getExtra());
                // optString gives "" for a missing key and text for other values. For example,
                // {"buttonName":5} yields "5".
                return extraStr.optString("buttonName");
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        return "";
    }

    /**
     * 获取banner的周期
     */
    public String getConfig() {
        // Despite the method name, only the "period" entry is returned, as a string.
        if (!TextUtils.isEmpty(getExtra())){
            try {
                JSONObject extraStr = new JSONObject(getExtra());
                return extraStr.optString("period");
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        return "";
    }

    public CustomizeConfig getCustomizeConfig() {
        return mCustomizeConfig;
    }

    public String getDescription() {
        return description;
    }

    public Long getEndMs() {
        return endMs;
    }

    public String getExtra() {
        return extra;
    }

    /**
     * 字体颜色
     */
    public String getFontColor() {
        if (!TextUtils.isEmpty(getExtra())){
            try {
                JSONObject extraStr = new JSONObject(getExtra());
                // The colour text is returned as stored, with no parsing or validation here.
                return extraStr.optString("fontColor");
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        return "";
    }


    public String getImgUrl() {
        return img_url;
    }

    /**
     * Unlike the string getters, the fallback here is -1. For example, {"location":1} gives 1
     * (LOCATION_WORK_TAB), while {} gives -1.
     */
    public int getLocation() {
        if (!TextUtils.isEmpty(getExtra())){
            try {
                JSONObject extraStr = new JSONObject(getExtra());
                return extraStr.optInt("location",-1);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        return -1;
    }

    public String getName() {
        return name;
    }


    /**
     * 开户开关
     */
    public boolean getOpenAccountSwitch() {
        if (!TextUtils.isEmpty(getExtra())){
            try {
                JSONObject extraStr = new JSONObject(getExtra());
                // Only the exact value 1 counts as on. For example, {"openaccountswitch":2} and a
                // missing key both give false.
                int isOpen = extraStr.optInt("openaccountswitch", 0);
                return isOpen == 1;
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * 搜索配置中的搜索发现条目
     */
    public List<SearchFind> getSearchFinds(){
        // The list is created before parsing, so callers never get null. If parsing fails partway,
        // the items already added are kept.
        List<SearchFind> searchFindList = new ArrayList<>();
        if (!TextUtils.isEmpty(getExtra())){
            try {
                JSONObject extraStr = new JSONObject(getExtra());
                // searchConfig is read as text and parsed a second time. When the key is missing,
                // optString gives "", parsing "" throws, and the list stays empty.
                JSONObject searchConfig = new JSONObject(extraStr.optString("searchConfig"));
                JSONArray searchFind = searchConfig.optJSONArray("searchFind");
                if (searchFind != null){
                    for (int i = 0; i < searchFind.length(); i++) {
                        // Each element is turned to text and parsed again, so an element that is
                        // not an object throws and ends the loop there.
                        JSONObject searchFindJsonObject = new JSONObject(searchFind.get(i).toString());
                        SearchFind searchFindItem = new SearchFind();
                       searchFindItem.setName(searchFindJsonObject.optString("name"));
                        searchFindItem.setAction(searchFindJsonObject.optString("action"));
                        searchFindList.add(searchFindItem);
                    }
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        return searchFindList;
    }

    /**
     * 广告位文案
     */
    public String getTip(){
        return tip;
    }

    public int getType() {
        return type;
    }

    public String getUUid() {
        if (!TextUtils.isEmpty(getExtra())){
            try {
                JSONObject extraStr = new JSONObject(getExtra());
                // Returns "" when extra is empty or invalid, or when it has no uuid.
                return extraStr.optString("uuid");
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        return "";
    }

    /**
     * Returns false only when description exactly equals "lottery". A null or any other value
     * gives true.
     */
    public boolean isHongbaoShow(){
        if ("lottery".equals(description))return false;
        return true;
    }

    public boolean isSkinOpen(){
        // This is an exact, case-sensitive match, so "Skin2019" gives false.
        if ("skin2019".equals(description)){
            return true;
        }
        return false;
    }

    public void setAbstractStr(String abstractStr) {
        this.abstractStr = abstractStr;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setAppver(String appver) {
        this.appver = appver;
    }

    public void setBeginMs(Long beginMs) {
        this.beginMs = beginMs;
    }

    public void setCustomizeConfig(CustomizeConfig mCustomizeConfig) {
        this.mCustomizeConfig = mCustomizeConfig;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEndMs(Long endMs) {
        this.endMs = endMs;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setImgUrl(String img_url) {
        this.img_url = img_url;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // abstractStr, tip and the config object are not included in this text.
        return "Customize{" +
                "type=" + type +
                ", name='" + name + '\'' +
                ", description='" + description + '\'' +
                ", img_url='" + img_url + '\'' +
                ", action='" + action + '\'' +
                ", extra='" + extra + '\'' +
                ", appver='" + appver + '\'' +
                ", beginMs=" + beginMs +
                ", endMs=" + endMs +
                '}';
    }

    /**
     * A name and action pair built by getSearchFinds. A key missing from the JSON becomes ""
     * rather than null.
     */
    public static class SearchFind {
        private String name;
        private String action;

        public String getAction() {
            return action;
        }

        public String getName() {
            return name;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

}
