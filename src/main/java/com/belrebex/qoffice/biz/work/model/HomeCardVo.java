/*
 * Describes one card on the work home page: its identity, style type, visible scope, target and
 * the shortcuts and data it shows. The integer constants name the styles that type may hold. Cards
 * are identified by cardId alone in equals and hashCode, so collections treat two cards with the
 * same id as one whatever their other fields. The class is Serializable and offers clone, which
 * copies the shortcut list element by element while leaving the data list shared.
 */
package com.belrebex.qoffice.biz.work.model;

import com.belrebex.component.util.CollectionUtils;
import com.belrebex.component.util.ObjectHelper;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * @param name         卡片名称
 * @param shortCuts    快捷方式列表
 * @param datas        卡片数据
 * @param cardId       卡片id
 * @param icon         小图标
 * @param type         卡片样式类型
 * @param inToUrl      跳转地址
 * @param scope        卡片可见范围
 * @param deptId       部门id
 * @param uid          个人id
 * @param roleId       角色id
 * @param vRoles       角色名字
 * @param isShow       卡片显示
 * @param needReqServer
 */


public class HomeCardVo implements Serializable, Cloneable {

    /**
     * 卡片类型
     */

    //自定义（Web）
    public static final int TYPE_ENTERPRISE_CUSTOM = 0;
    //常用工具（包含快捷方式和工具数据）
    public static final int TYPE_COMMON_TOOLS = 1;
    //透出应用_双列
    public static final int TYPE_SCENE_TWO = 2;
    //透出应用_三列
    public static final int TYPE_SCENE_THREE = 3;
    //透出应用_四列
    public static final int TYPE_SCENE_FOUR = 4;
    //透出应用_五列
    public static final int TYPE_SCENE_FIVE = 5;
    /**
     * The style codes are not contiguous: 0 to 9, 21, 23 to 27, 31 to 38, 40 and 44. A new style
     * must take a number not already listed, or two styles could not be told apart in type.
     */
    public static final int TYPE_SCENE_SIX = 6;
    public static final int TYPE_EDU_CARD = 7;
    public static final int TYPE_BANNER = 8;
    public static final int TYPE_APPROVE = 9;

    public static final int TYPE_GRID_APP = 21;

    public static final int TYPE_INDUSTRY_APP = 23;

    public static final int TYPE_INDUSTRY_TEMPLATE = 24;

    public static final int TYPE_SCENE_SETTING = 25;

    public static final int TYPE_NORMAL_TOOLS = 26;

    public static final int TYPE_SCENE_GROUP = 27;

    public static final int TYPE_CLOUD_MALL = 44;
    /**
     * 网格类应用管理
     */
    public static final int TYPE_GRID_APP_BANNER = 31;
    /**
     * 权力公示
     */
    public static final int TYPE_NOTICE = 32;

    //横幅样式（无关闭按钮）
    public static final int TYPE_BANNER_NO_CLOSE = 36;

    //云文档
    public static final int TYPE_CLOUD_DOC = 37;

    public static final int TYPE_DANGJIAN = 38;

    public static final int TYPE_YIDONG_NEWS = 34;

    /**
     * 签到卡片
     */
    public static final int TYPE_SIGN_CARD = 35;

    /**
     * 企业封面
     */
    public static final int TYPE_ENTERPRISE_COVER = 40;

    private String name;
    private ArrayList<Shortcut> shortCuts;
    private ArrayList<WorkData> datas;
    private long cardId;
    private String icon;
    private int type;
    private String inToUrl;
    private int scope;
    /**
     * The no-argument constructor leaves deptId at 0, uid and vRoles as empty strings and roleId
     * at 0. The long constructor overwrites all four with its arguments, including null for the
     * strings.
     */
    private long deptId = 0;
    private String uid = "";
    private int roleId = 0;
    private String vRoles = "";
    private int isShow;
    /**
     * Starts true, and naviIndex starts at -1. The long constructor sets neither, so only the
     * setters change them.
     */
    private boolean isExpand = true;
    private int naviIndex = -1; // 设为-1代表不用跟 导航栏联动
    private boolean needReqServer = false;
    private int xsTag;
    private String horizontalIcon;

    /**
     * Only cardId is compared, after requiring the exact same class, so cards with the same id but
     * different names or contents are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        HomeCardVo homeCardVo = (HomeCardVo) o;

        return cardId == homeCardVo.cardId;

    }

    public long getCardId() {
        return cardId;
    }

    public ArrayList<WorkData> getDatas() {
        return datas;
    }

    public long getDeptId() {
        return deptId;
    }

    public String getHorizontalIcon() {
        return horizontalIcon;
    }

    public String getIcon() {
        return icon;
    }

    public String getInToUrl() {
        return inToUrl;
    }

    public boolean getIsExpand() {
        return isExpand;
    }

    public int getIsShow() {
        return isShow;
    }

    public String getName() {
        return name;
    }

    public int getNaviIndex() {
        return naviIndex;
    }

    public int getRoleId() {
        return roleId;
    }

    public int getScope() {
        return scope;
    }

    public ArrayList<Shortcut> getShortCuts() {
        return shortCuts;
    }

    public int getType() {
        return type;
    }

    public String getUid() {
        return uid;
    }

    public int getXsTag() {
        return xsTag;
    }

    public String getvRoles() {
        return vRoles;
    }

    /**
     * Built from cardId only, like equals, which compares nothing else; two equal cards therefore
     * hash alike.
     */
    @Override
    public int hashCode() {
        return ObjectHelper.hashAll(cardId);
    }

    public boolean isNeedReqServer() {
        return needReqServer;
    }

    public void setCardId(long cardId) {
        this.cardId = cardId;
    }

    public void setDatas(ArrayList<WorkData> datas) {
        this.datas = datas;
    }

    public void setDeptId(long deptId) {
        this.deptId = deptId;
    }

    public void setHorizontalIcon(String horizontalIcon) {
        this.horizontalIcon = horizontalIcon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setInToUrl(String inToUrl) {
        this.inToUrl = inToUrl;
    }

    public void setIsExpand(boolean expand) {
        isExpand = expand;
    }

    public void setIsShow(int isShow) {
        this.isShow = isShow;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNaviIndex(int naviIndex) {
        this.naviIndex = naviIndex;
    }

    public void setNeedReqServer(boolean needReqServer) {
        this.needReqServer = needReqServer;
    }

    public void setRoleId(int roleId) {
        this.roleId = roleId;
    }

    public void setScope(int scope) {
        this.scope = scope;
    }

    public void setShortCuts(ArrayList<Shortcut> shortCuts) {
        this.shortCuts = shortCuts;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setXsTag(int xsTag) {
        this.xsTag = xsTag;
    }

    public void setvRoles(String vRoles) {
        this.vRoles = vRoles;
    }

    /**
     * super.clone gives a shallow copy of every field. Only shortCuts is then replaced by a new
     * list of cloned Shortcut objects, so editing a shortcut in the copy leaves the original
     * alone. When shortCuts is null or empty the copy keeps the same reference, and datas is
     * always shared between both cards.
     */
    @Override
    public HomeCardVo clone() {
        try {
            HomeCardVo cardVo = (HomeCardVo) super.clone();
            if (CollectionUtils.isNotEmptyCollection(shortCuts)) {
                cardVo.shortCuts = new ArrayList<>();
                for (Shortcut shortcut : shortCuts) {
                    cardVo.shortCuts.add(shortcut.clone());
                }
            }
            return cardVo;
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Sets fourteen fields straight from the arguments. isExpand, naviIndex, xsTag and
     * horizontalIcon keep their defaults.
     */
    public HomeCardVo(String name, ArrayList<Shortcut> shortCuts,
                      ArrayList<WorkData> datas, long cardId, String icon,
                      int type, String inToUrl, int scope, long deptId, String uid,
                      int roleId, String vRoles, int isShow, boolean needReqServer) {
        this.name = name;
        this.shortCuts = shortCuts;
        this.datas = datas;
        this.cardId = cardId;
        this.icon = icon;
        this.type = type;
        this.inToUrl = inToUrl;
        this.scope = scope;
        this.deptId = deptId;
        this.uid = uid;
        this.roleId = roleId;
        this.vRoles = vRoles;
        this.isShow = isShow;
        this.needReqServer = needReqServer;
    }

    public HomeCardVo() {
    }


}
