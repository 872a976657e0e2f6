package com.belrebex.router.service;

import android.content.Context;

/**
 * 邮箱导航
 */
public interface MailboxNavigator {
    /**
     * 邮件
     */
    void openMailbox(Context activity, String param);

    /**
     * 通讯录
     */
    void openContacts(Context activity, String param);

    /**
     * 邮箱设置
     */
    void openSettings(Context activity, String param);

}
