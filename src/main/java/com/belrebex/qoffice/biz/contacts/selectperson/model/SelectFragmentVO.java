/*
 * Describes one page of the person picker. It holds a page type from the FRAGMENT_ constants, an
 * optional title, an optional SelectVO the page was opened for (a company, branch, group or tag),
 * an optional list of entries, and two view flags. Constructors set the type plus any mix of
 * title, data and list. getTitle and getRealData read through the wrapped SelectVO when their own
 * field is missing.
 */
package com.belrebex.qoffice.biz.contacts.selectperson.model;

import android.text.TextUtils;

import com.belrebex.router.model.Selectable;

import java.util.List;

public class SelectFragmentVO {


    public static final int FRAGMENT_MAIN = 1;//主页面
    public static final int FRAGMENT_COMMON_CONTACT = 2;//常用联系人
    public static final int FRAGMENT_MY_GROUP_MAIN = 3;//我的群组主页面
    public static final int FRAGMENT_MY_GROUP_PUBLIC = 4;//我的群组-公共群组
    public static final int FRAGMENT_MY_GROUP_PRIVATE = 5;//我的群组-自定义群组
    public static final int FRAGMENT_MY_GROUP_DETAIL = 6;//我的群组-群成员
    public static final int FRAGMENT_COMMON_TAG = 7;//常用群组
    public static final int FRAGMENT_COMMON_TAG_DETAIL = 8;//常用群组-群成员
    public static final int FRAGMENT_BRANCH = 9;//部门
    public static final int FRAGMENT_BRANCH_APPOINT = 10;//部门中的指定
    public static final int FRAGMENT_SELECT_DETAIL = 11;//已选择详情页面(包含所有已选择的人员)
    public static final int FRAGMENT_SEARCH = 12;//搜索
    public static final int FRAGMENT_MAIN_COMPANY = 13;
    public static final int FRAGMENT_BRANCH_ORG = 14;
    public static final int FRAGMENT_SUB_COMPANY = 15;


    /**
     * Holds one of the FRAGMENT_ constants above, 1 through 15.
     */
    private int fragmentType;
    private String title;

    private SelectVO data;
    private List<SelectVO> list;
    /**
     * Both flags default to false and change only through their setters.
     */
    private boolean waitSearch = false;
    private boolean showAllUser = false;//显示所有人员

    public SelectFragmentVO(int fragmentType) {
        this.fragmentType = fragmentType;
    }

    public SelectFragmentVO(int fragmentType, String title) {
        this.fragmentType = fragmentType;
        this.title = title;
    }

    public SelectFragmentVO(int fragmentType, SelectVO data) {
        this.fragmentType = fragmentType;
        this.data = data;
    }

    public SelectFragmentVO(int fragmentType, String title, SelectVO data) {
        this.fragmentType = fragmentType;
        this.title = title;
        this.data = data;
    }


    public SelectFragmentVO(int fragmentType, String title, SelectVO data, List<SelectVO> list) {
        this.fragmentType = fragmentType;
        this.title = title;
        this.data = data;
        this.list = list;
    }

    public SelectVO getData() {
        return data;
    }

    public int getFragmentType() {
        return fragmentType;
    }

    public List<SelectVO> getList() {
        return list;
    }


    /**
     * Returns the wrapped Selectable cast to tClass, or null when there is no SelectVO, when it
     * wraps nothing, or when the wrapped object is not a tClass instance.
     */
    public <T> T getRealData(Class<T> tClass) {
        if (data == null || data.getData() == null) {
            return null;
        }
        return data.getData(tClass);
    }



    /**
     * Untyped variant: null when no SelectVO is set, otherwise whatever the SelectVO wraps, which
     * may itself be null.
     */
    public Selectable getRealData() {
        if (data == null) {
            return null;
        }
        return data.getData();
    }

    public boolean getShowAllUser() {
        return showAllUser;
    }

    /**
     * A non-empty explicit title wins; otherwise the wrapped SelectVO's name is used, and with
     * neither the result is the empty string. A branch page built from a branch SelectVO with no
     * title therefore shows the branch name.
     */
    public String getTitle() {
        String title = "";
        if (!TextUtils.isEmpty(this.title)) {
            title = this.title;
        } else if (data != null) {
            title = data.getName();
        }
        return title;
    }

    public boolean getWaitSearch() {
        return waitSearch;
    }

    public void setData(SelectVO data) {
        this.data = data;
    }

    public void setFragmentType(int fragmentType) {
        this.fragmentType = fragmentType;
    }

    public void setList(List<SelectVO> list) {
        this.list = list;
    }

    public void setShowAllUser(boolean showAllUser) {
        this.showAllUser = showAllUser;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setWaitSearch(boolean waitSearch) {
        this.waitSearch = waitSearch;
    }
}
