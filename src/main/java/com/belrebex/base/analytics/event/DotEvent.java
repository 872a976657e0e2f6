package com.belrebex.base.analytics.event;

public class DotEvent {
    /** 会员id*/
    public String memberId;
    /** 事件id*/
    public String eventId;
    /** 附加信息*/
    public String extra;
    /** 来源 */
    public String source;

    public DotEvent() {
    }

    /**
     * 创建打点
     * @param eid 事件ID
     * @param count 事件发生的次数
     * @return 打点
     */
    public static DotEvent create(String eid, String count) {
        DotEvent e = new DotEvent();
        e.memberId = "200010";
        e.eventId = eid;
        e.extra = count;
        return e;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    /**
     * 创建用户自己定义会员的打点事件
     * @param source 来源
     * @param memberId 会员id
     * @param eventId 事件id
     */
    public DotEvent(String source, String memberId, String eventId) {
        this.source = source;
        this.memberId = memberId;
        this.eventId = eventId;
    }

    /**
     * 创建用户自己定义会员的打点事件
     * @param source 来源
     * @param memberId 会员id
     * @param extra 打点事件的附加信息
     * @param eventId 事件id
     */
    public DotEvent(String source , String memberId , String extra , String eventId) {
        this.source = source;
        this.memberId = memberId;
        this.eventId = eventId;
        this.extra = extra;
    }

    /**
     * 创建用户自己定义会员的打点事件
     * @param suffix 会员id中"D_"之后的部分
     * @param eventId 事件id
     */
    public DotEvent(String suffix, String eventId) {
        this.memberId = "D_" + suffix;
        this.eventId = eventId;
    }
}
