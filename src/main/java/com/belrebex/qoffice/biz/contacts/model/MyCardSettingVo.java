/*
 * Holds four visibility switches for the card's phone, mail, address and title; every switch
 * starts true, so a new object shows all four.
 */
package com.belrebex.qoffice.biz.contacts.model;

public class MyCardSettingVo {
    /**
     * There is no other logic: a field turns hidden only when its setter is called with false, and
     * nothing here persists the values.
     */
    private boolean phoneVisiable = true;
    private boolean mailVisiable = true;
    private boolean addressVisiable = true;
    private boolean titleVisiable = true;

    public boolean isAddressVisiable() {
        return addressVisiable;
    }

    public boolean isMailVisiable() {
        return mailVisiable;
    }

    public boolean isPhoneVisiable() {
        return phoneVisiable;
    }

    public boolean isTitleVisiable() {
        return titleVisiable;
    }

    public void setAddressVisiable(boolean addressVisiable) {
        this.addressVisiable = addressVisiable;
    }

    public void setMailVisiable(boolean mailVisiable) {
        this.mailVisiable = mailVisiable;
    }

    public void setPhoneVisiable(boolean phoneVisiable) {
        this.phoneVisiable = phoneVisiable;
    }

    public void setTitleVisiable(boolean titleVisiable) {
        this.titleVisiable = titleVisiable;
    }
}
