/*
 * Holds a payment notice as a plain Serializable bean with a getter and setter for each field, so
 * it goes through Java serialization rather than a Parcel.
 */
package com.belrebex.qoffice.biz.im.model;

import java.io.Serializable;
import java.util.List;

/**
 * A payment notice: title, description, amount, rows of details and the page it opens.
 */
public class MoneySystemVo implements Serializable {
    private String title;
    private String desc;
    private String money;
    /**
     * Each detail row is a DataVo, which is itself Serializable, so the rows serialize with the
     * notice as long as the list implementation does too.
     */
    private List<DataVo> data;
    private String action;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public List<DataVo> getData() {
        return data;
    }

    public void setData(List<DataVo> data) {
        this.data = data;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }
}
