/*
 * Lists outbox messages with a send-status line in place of the preview: auth or network errors,
 * sending in progress, failure, or a string naming the first valid recipient. It reuses the shared
 * message row layout and hides its top menu, load-more footer, unread dot and forward marker. Taps
 * go to an OutboxCallback unless the message is still sending.
 */
package com.belrebex.mail.activity.detail.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.fsck.k9.mail.Address;
import com.fsck.k9.mail.Flag;
import com.fsck.k9.mail.MessagingException;
import com.belrebex.base.core.utils.DateTimeUtils;
import com.belrebex.base.core.utils.TextUtil;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.component.widget.adapter.BaseListAdapter;
import com.belrebex.component.widget.adapter.ViewHolder;
import com.belrebex.mail.R;
import com.belrebex.mail.extract.MailAddresses;
import com.belrebex.mail.extract.MailMessage;
import com.belrebex.mail.helper.MailHelper;

import java.util.ArrayList;
import java.util.List;

public class OutboxAdapter extends BaseListAdapter<MailMessage> {
    private OutboxCallback listener;


    public OutboxAdapter(Context context, List<MailMessage> messages, OutboxCallback listener) {
        super(context, messages);
        this.listener = listener;
    }

    /**
     * Removes the first message whose uid matches and calls destroy on it; a MessagingException
     * from destroy is printed and the removal stands.
     */
    public void removeByUid(String uid) {
        for (int i = 0; i < items.size(); i++) {
            MailMessage msg = items.get(i);
            if (msg.getUid().equals(uid)) {
                msg = items.remove(i);
                if (msg != null) {
                    try {
                        msg.destroy();
                    } catch (MessagingException e) {
                        e.printStackTrace();
                    }
                }
                break;
            }
        }

        notifyDataSetChanged();
    }

    /**
     * Copies into a fresh list, so the caller's list is not shared with the adapter.
     */
    public void setItems(final List<MailMessage> messages) {
        items = new ArrayList<>();
        if (messages != null && messages.size() > 0) {
            items.addAll(messages);
        }
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final MailMessage message = items.get(position);
        View rootView = convertView;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.mail_message_list_item, null);
            rootView = convertView;
        }

        final TextView titleView = (TextView) ViewHolder.findView(rootView, R.id.tv_from_name);
        final TextView timeView = ViewHolder.findView(rootView, R.id.tv_time);
        final TextView content = ViewHolder.findView(rootView, R.id.tv_content);
        final TextView title = ViewHolder.findView(rootView, R.id.tv_title);
        final ImageView redDot = ViewHolder.findView(rootView, R.id.red_dot);
        final View forward = ViewHolder.findView(rootView, R.id.mail_forward);
        final FontIcon attachIcon = ViewHolder.findView(rootView, R.id.attachment_icon);
        // The footer and the other row extras are hidden on every bind because the layout is
        // shared with the main message list.
        ViewHolder.findView(rootView, R.id.load_more_layout).setVisibility(View.GONE);
        LinearLayout itemLayout = ViewHolder.findView(rootView, R.id.item_layout);
        itemLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // 发送中的邮件不响应点击
                if (listener != null && !message.isSet(Flag.X_SEND_IN_PROGRESS)) {
                    listener.onOutboxMessageClick(message);
                }
            }
        });

        ((LinearLayout) ViewHolder.findView(rootView, R.id.top_menu)).setVisibility(View.GONE);
        redDot.setVisibility(View.GONE);
        forward.setVisibility(View.GONE);

        if (message.hasAttachments()) {
            attachIcon.setVisibility(View.VISIBLE);
        } else {
            attachIcon.setVisibility(View.GONE);
        }
        int validSize = 0;
        String AddressFriendUserName = null;
        String[] recipientInfo = MailHelper.getRecipientInfo(message);
        String recipient = recipientInfo[0];
        List<Address> addresses = MailHelper.getAllRecipients(message);
        int count = addresses.size();
        for (int i = 0; i < count; i++) {
            if (MailAddresses.isValidAddress(addresses.get(i).getAddress())) {
                if (TextUtil.isNullText(AddressFriendUserName)) {
                    AddressFriendUserName = addresses.get(i).getAddress();
                }
                validSize++;
            }
            // Two is enough to choose between the single and the multiple string, so scanning
            // stops there.
            if (validSize >= 2) {
                break;
            }
        }

        if (TextUtils.isEmpty(recipient)) {
            recipient = context.getString(R.string.mail_no_to_user);
        }

        String subject = message.getSubject();
        if (TextUtils.isEmpty(subject)) {
            subject = context.getString(R.string.mail_no_subject);
        }

        titleView.setText(recipient);
        title.setText(subject);

        // The status line is always drawn in this fixed colour, whatever branch follows.
        content.setTextColor(Color.parseColor("#F52D1E"));
        // The order sets priority: auth error, then network error, then in progress, then failed.
        // A message with several flags shows the first one that matches.
        if (message.isSet(Flag.X_SEND_FAILED_FOR_AUTH_ERROR)) {
            content.setText(R.string.mail_auth_error);
        } else if (message.isSet(Flag.X_SEND_FAILED_FOR_NET_ERROR)) {
            content.setText(R.string.mail_connection_error);
        } else {
            if (message.isSet(Flag.X_SEND_IN_PROGRESS)) {
                content.setText(R.string.mail_send_in_progress);
            } else if (message.isSet(Flag.X_SEND_FAILED)) {
                // One valid address uses the single-recipient string and more use the
                // multiple-recipient one, each formatted with the first valid address; with none
                // it falls back to a generic send error.
                if (validSize == 1) {
                    content.setText(context.getString(R.string.sendmail_filed_sin_toasttext, AddressFriendUserName));
                } else if (validSize > 1) {
                    content.setText(context.getString(R.string.sendmail_filed_mull_toasttext, AddressFriendUserName));
                } else {
                    content.setText(R.string.mail_send_error);
                }

            } else {
                // With no failure flag the same address-based strings apply, and the preview text
                // appears only when no recipient address is valid.
                if (validSize == 1) {
                    content.setText(context.getString(R.string.sendmail_filed_sin_toasttext, AddressFriendUserName));
                } else if (validSize > 1) {
                    content.setText(context.getString(R.string.sendmail_filed_mull_toasttext, AddressFriendUserName));
                } else {
                    content.setText(message.getPreviewText());
                }
            }
        }

        // getSentDate must be non-null for every outbox message.
        timeView.setText(DateTimeUtils.formatShortDateTime(message.getSentDate().getTime()));

        return rootView;
    }

    public interface OutboxCallback {
        void onOutboxMessageClick(MailMessage message);
    }
}
