package com.belrebex.qoffice.biz.openaccount.model;

import java.io.Serializable;

/**
 * A menu entry of an open account: type 1 opens actionContent as a page, type 3 sends it as a message. Parsed from JSON.
 */
public class AccountMenu implements Serializable {
    private String name;
    private int actionType;
    private String actionContent;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getActionType() {
        return actionType;
    }

    public void setActionType(int actionType) {
        this.actionType = actionType;
    }

    public String getActionContent() {
        return actionContent;
    }

    public void setActionContent(String actionContent) {
        this.actionContent = actionContent;
    }
}
