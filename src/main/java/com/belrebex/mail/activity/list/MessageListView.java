package com.belrebex.mail.activity.list;

import com.belrebex.base.core.BaseView;
import com.belrebex.mail.extract.MailMessage;

import java.util.List;

/**
 * View contract for the message list: shows messages, shows them all read, updates messages and
 * reports errors.
 */
public interface MessageListView extends BaseView {
    void showError(Throwable e);

    void hideLoadMore();

    void showMessages(List<MailMessage> messages);

    void removeMessages(List<MailMessage> selected);

    void showAllRead();

    void onMessageUpdated(MailMessage message);
}
