/*
 * Describes one card: an integer type meant to match a CARD_TYPE constant, an optional name and
 * link, display flags, and two payload slots, a DataVo list and an AppInfoVo list. The
 * constructors let a caller set only the type, or the type and name. Every other field keeps its
 * default, null or false, until set. ServicePresenter receives lists of these from the repository
 * and passes them to ServiceView.showMyCards.
 */
package com.belrebex.qoffice.biz.enterpriseserve.model;

import com.belrebex.protocol.homepage.DataVo;

import java.util.ArrayList;
import java.util.List;

public class MyCardVO {
    /**
     * The role codes are strings, unlike the integer card types, and no field of this class stores
     * a role.
     */
    public static final String ROLE_ORG_MANAGER = "1";
    public static final String ROLE_FRIENDLY_USER = "2";

    /**
     * The card type values are not contiguous, and some, such as CARD_TYPE_SLOGAN and
     * CARD_TYPE_FRIEND_ZONE, sit far from the rest. Because type is a plain int, setType accepts
     * any value, not only these.
     */
    public static final int CARD_TYPE_SLOGAN = 10001;
    public static final int CARD_TYPE_MYINFO = 10;
    public static final int CARD_TYPE_MOBILE = 11;
    public static final int CARD_TYPE_PERSON_SERVICE = 12;
    public static final int CARD_TYPE_ADVERTISE = 13;
    public static final int CARD_TYPE_ARTICLE = 14;
    public static final int CARD_TYPE_FULI = 15;
    public static final int CARD_TYPE_SERVER_AGENT = 16;
    public static final int CARD_TYPE_COMPANY_BUSINESS = 17;
    public static final int CARD_TYPE_HOT_ACTIVITY = 18;
    public static final int CARD_TYPE_MOBILE_ZONE = 19;
    public static final int CARD_TYPE_FRIENDLY_USER = 20;
    public static final int CARD_TYPE_TASK = 22;
    public static final int CARD_TYPE_GIFT = 28;
    public static final int CARD_TYPE_WEB = 29;
    public static final int CARD_TYPE_MANAGER = 30;
    public static final int CARD_TYPE_MANAGER_PHONE = 33;

    public static final int CARD_TYPE_FRIEND_ZONE = 3001;
    public static final int CARD_TYPE_GUEST_MANAGER_TASK = 9002;

    /**
     * This field is protected, unlike the other fields, so subclasses can reach it directly, and
     * getDatas returns the same ArrayList reference.
     */
    protected ArrayList<DataVo> datas;

    private List<AppInfoVo> appList;
    /**
     * 卡片类型
     */
    private int type;

    /**
     * 卡片名
     */
    private String name;

    /**
     * 是否隐藏空白区域
     */
    private boolean hideBlank;

    /**
     * 是否显示
     */
    private boolean isShow;

    /**
     * 自定义卡片链接
     */
    private String inToUrl;

    /**
     * Starts false and changes only through setManagerInvalid.
     */
    private boolean managerInvalid;

    public MyCardVO() {
    }

    public MyCardVO(int type) {
        this.type = type;
    }

    public MyCardVO(int type, String name) {
        this.type = type;
        this.name = name;
    }

    public List<AppInfoVo> getAppList() {
        return appList;
    }

    public ArrayList<DataVo> getDatas() {
        return datas;
    }

    public String getInToUrl() {
        return inToUrl;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public boolean isHideBlank() {
        return hideBlank;
    }

    public boolean isManagerInvalid() {
        return managerInvalid;
    }

    public boolean isShow() {
        return isShow;
    }

    public void setAppList(List<AppInfoVo> appList) {
        this.appList = appList;
    }

    public void setDatas(ArrayList<DataVo> datas) {
        this.datas = datas;
    }

    public void setHideBlank(boolean hideBlank) {
        this.hideBlank = hideBlank;
    }

    public void setInToUrl(String inToUrl) {
        this.inToUrl = inToUrl;
    }

    public void setManagerInvalid(boolean managerInvalid) {
        this.managerInvalid = managerInvalid;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setShow(boolean show) {
        // The parameter is named show while the field is isShow, and the getter isShow() reads
        // that field.
        isShow = show;
    }

    public void setType(int type) {
        this.type = type;
    }
}
