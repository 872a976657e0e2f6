/*
 * Callback that receives the new on or off state of a notice switch.
 */
package com.belrebex.qoffice.biz.work.workmanager;

public interface NoticeSwitchListener {

    void setNoticeSwitch(boolean open);
}
