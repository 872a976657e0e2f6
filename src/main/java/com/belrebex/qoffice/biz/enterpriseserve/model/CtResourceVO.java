/*
 * A serializable holder for four remaining-balance figures: package data, call credit, package SMS
 * and package call time. Each is kept as a string, so any unit or formatting comes from whoever
 * fills it in.
 */
package com.belrebex.qoffice.biz.enterpriseserve.model;

import java.io.Serializable;

/**
 * Every field defaults to null, and ServicePresenter.loadCtResource hands an instance to its
 * callback exactly as the repository delivered it.
 */
public class CtResourceVO implements Serializable {
    //套餐内流量
    private String remainFlow;
    //话费
    private String remainMoney;
    //套餐内短信
    private String remainSms;
    //套餐内通话
    private String remainTel;

    public String getRemainFlow() {
        return remainFlow;
    }

    public String getRemainMoney() {
        return remainMoney;
    }

    public String getRemainSms() {
        return remainSms;
    }

    public String getRemainTel() {
        return remainTel;
    }

    public void setRemainFlow(String remainFlow) {
        this.remainFlow = remainFlow;
    }

    public void setRemainMoney(String remainMoney) {
        this.remainMoney = remainMoney;
    }

    public void setRemainSms(String remainSms) {
        this.remainSms = remainSms;
    }

    public void setRemainTel(String remainTel) {
        this.remainTel = remainTel;
    }
}
