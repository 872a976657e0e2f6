/*
 * Plain serializable holder of one admin entry's id, name, icon and click action, with a getter
 * and setter each and no logic.
 */
package com.belrebex.qoffice.biz.work.model;

import java.io.Serializable;

/**
 * An admin entry of the work page.
 */
public class WorkAdminVo implements Serializable {
    /**
     * An int id, unlike the long ids that DataCardVo and Shortcut use.
     */
    private int workAdminId;
    private String name;
    private String icon;
    private String clickAction;

    public int getWorkAdminId() {
        return workAdminId;
    }

    public void setWorkAdminId(int workAdminId) {
        this.workAdminId = workAdminId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getClickAction() {
        return clickAction;
    }

    public void setClickAction(String clickAction) {
        this.clickAction = clickAction;
    }
}
