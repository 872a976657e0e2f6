/*
 * Base model for a travel booking shown in the schedule, whose fields are filled by parsing JSON
 * into one of its subtypes. Its show methods pick text by runtime subtype: hotel entries use the
 * hotel name, address and stay dates, air entries the departure station plus terminal, train
 * entries the departure station, and a plain TravelVO falls back to its title or empty strings.
 */
package com.belrebex.qoffice.biz.workbench.model.main;

import com.belrebex.component.util.DateUtils;


/**
 * 差旅办公信息
 */

public class TravelVO {
    protected String title;
    protected long startTime;
    protected long endTime;
    protected String name;  //航空公司，  火车车次，酒店名称
    protected String icon;  //航空公司图标，火车类型图标， 酒店图标
    protected String carIcon;//代叫车图标
    protected String carAction;//代叫车跳转的url
    protected String carTitle;//代叫车提示文案
    protected String approveAction;//点击审批跳转的url
    protected String creatorId;//创建者
    protected String onclickAction;//点击的跳转url
    protected int source;//酒店-7 机票-8 火车-6

    public String getApproveAction() {
        return approveAction;
    }

    public String getCarAction() {
        return carAction;
    }

    public String getCarIcon() {
        return carIcon;
    }

    public String getCarTitle() {
        return carTitle;
    }

    public String getCreatorId() {
        return creatorId;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public String getOnclickAction() {
        return onclickAction;
    }

    public int getSource() {
        return source;
    }

    public long getStartTime() {
        return startTime;
    }

    public String getTitle() {
        return title;
    }

    public void setApproveAction(String approveAction) {
        this.approveAction = approveAction;
    }

    public void setCarAction(String carAction) {
        this.carAction = carAction;
    }

    public void setCarIcon(String carIcon) {
        this.carIcon = carIcon;
    }

    public void setCarTitle(String carTitle) {
        this.carTitle = carTitle;
    }

    public void setCreatorId(String creatorId) {
        this.creatorId = creatorId;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOnclickAction(String onclickAction) {
        this.onclickAction = onclickAction;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Hotel entries give the name with check-in and check-out dates; air and train entries give
     * the name alone; any other type gives an empty string.
     */
    public String showDesc() {
        if (this instanceof HotelTravelVO) {
            HotelTravelVO vo = (HotelTravelVO) this;
            // Placeholders fill in order: name, then the formatted start time before the check-in
            // word, then the formatted end time before the check-out word.
            return String.format("%s %s入住 %s离店", name, DateUtils.formatDate(vo.getStartTime()), DateUtils.formatDate(vo.getEndTime()));
        } else if (this instanceof AirTravelVO) {
            return name;
        } else if (this instanceof TrainTravelVO) {
            return name;
        } else {
            return "";
        }
    }

    /**
     * Returns where the trip starts: the hotel address, the departure station directly followed by
     * the terminal for flights (station X and terminal T2 give XT2), or the departure station for
     * trains; other types give an empty string.
     */
    public String showLocation() {
        if (this instanceof HotelTravelVO) {
            return ((HotelTravelVO) this).getAddress();
        } else if (this instanceof AirTravelVO) {
            AirTravelVO vo = ((AirTravelVO) this);
            return vo.getFromStation() + vo.getFromTerminal();
        } else if (this instanceof TrainTravelVO) {
            return ((TrainTravelVO) this).getFromStation();
        }
        return "";
    }

    /**
     * Only hotel entries differ, returning the hotel name; every other branch returns the title
     * field.
     */
    public String showTitle() {
        if (this instanceof HotelTravelVO) {
            return ((HotelTravelVO) this).getHotelName();
        } else if (this instanceof AirTravelVO) {
            return title;
        } else if (this instanceof TrainTravelVO) {
            return title;
        } else {
            return title;
        }
    }

}
