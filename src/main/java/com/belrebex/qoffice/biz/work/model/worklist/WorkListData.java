/*
 * Describes one row of a multi-type work list as a pair: a payload of any type and an int type
 * code taken from the TYPE_ constants below, so a list can choose a layout for each row. The
 * constants are plain ints, mostly 1 to 34 plus 9999 for the status row. Nothing in the class
 * checks that a stored type is one of them or that the payload suits the type.
 */
package com.belrebex.qoffice.biz.work.model.worklist;

public class WorkListData<T> {

    // 常用应用区域
    public static final int TYPE_ENTERPRISE_SHORTCUT = 3;
    // 个人信息区域
    public static final int TYPE_PERSONAL = 1;
    // 搜索框
    public static final int TYPE_SEARCH = 2;
    // 应用
    public static final int TYPE_SHORTCUT = 4;
    // 横幅
    public static final int TYPE_BANNER = 5;
    // 设置
    public static final int TYPE_SETTING = 6;

    // 场景2
    public static final int TYPE_SCENE_TWO = 7;
    // 场景3
    public static final int TYPE_SCENE_THREE = 8;
    // 场景4
    public static final int TYPE_SCENE_FOUR = 9;
    // 场景5
    public static final int TYPE_SCENE_FIVE = 10;
    // 场景6
    public static final int TYPE_SCENE_SIX = 11;

    // 占位的View
    public static final int TYPE_PLACEHOLDER = 12;

    // 教育卡片
    public static final int TYPE_EDU_CARD = 13;

    //白色的占位View
    public static final int TYPE_PLACEHOLDER_WHITE = 14;
    //审批数字
    public static final int TYPE_APPROVE_NUMBER = 15;
    // 网格区域
    public static final int TYPE_GRID_APP = 16;
    // 行业应用
    public static final int TYPE_INDUSTRY_APP = 17;
    // 行业模板
    public static final int TYPE_INDUSTRY_TEMPLATE = 18;
    //场景设置
    public static final int TYPE_SCENE_SETTING = 19;
    //灰色的占位View
    public static final int TYPE_PLACEHOLDER_GRAY = 20;
    //场景组件
    public static final int TYPE_SCENE_GROUP = 21;
    //场景Header
    public static final int TYPE_SCENE_HEADER = 22;
    //网格应用横幅
    public static final int TYPE_GRID_APP_BANNER = 23;
    //通知公告
    public static final int TYPE_NOTICE = 24;
    //移动图文
    public static final int TYPE_YIDONG_NEWS = 25;
    //签到卡片
    public static final int TYPE_SIGN_CARD = 26;

    // 状态
    public static final int TYPE_STATUS = 9999;
    //没有关闭按钮的banner
    public static final int TYPE_BANNER_NO_CLOSE = 27;
    //云文档
    public static final int TYPE_CLOUD_DOC = 28;

    //应用导航
    public static final int TYPE_APP_NAVI = 29;
    //普通工具
    public static final int TYPE_NORMAL_TOOLS = 30;
    //占位view
    public static final int TYPE_PLACEHOLDER_WHITE_10DP = 31;
    //党建组件
    public static final int TYPE_DANGJIAN = 32;
    //企业封面
    public static final int TYPE_ENTERPRISE_COVER = 33;
    //商城
    public static final int TYPE_CLOUD_MALL = 34;
    /**
     * Payload for the row; which class it should be depends on the type code, and nothing here
     * enforces that.
     */
    private T data;



    /**
     * Defaults to 0, which none of the TYPE_ constants use, so rows built with the no-argument or
     * data-only constructor match no layout until setType is called.
     */
    private int type ;


    public WorkListData() {
    }

    public T getData() {
        return data;
    }

    public int getType() {
        return type;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * For rows such as placeholders that need only a type; data stays null.
     */
    public WorkListData(int type) {
        this.type = type;
    }

    public WorkListData(T data, int type) {
        this.data = data;
        this.type = type;
    }

    /**
     * Leaves type at 0; see the note on the field.
     */
    public WorkListData(T data) {
        this.data = data;
    }
}
