/*
 * Drives the mail message list: each row shows the sender or recipient, subject, preview, time and
 * avatar, plus markers for unread, attachment, reply/forward and star, with optional keyword
 * highlighting chosen by layoutType. Row clicks and long clicks report to a MessageListCallback.
 * In select mode they toggle entries in selectedItems, a map keyed by message uid that the adapter
 * hands out live through getSelected and onSelectionChanged. The first row can carry a top menu
 * and the last row a loading footer, both governed by flags the owner sets. Mutators change items
 * or flags in place, then call notifyDataSetChanged so getView rebinds the visible rows.
 */
package com.belrebex.mail.activity.detail.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.fsck.k9.mail.Flag;
import com.fsck.k9.mail.MessagingException;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.DateTimeUtils;
import com.belrebex.base.core.utils.DrawableUtils;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.component.widget.adapter.BaseListAdapter;
import com.belrebex.component.widget.adapter.ViewHolder;
import com.belrebex.mail.Account;
import com.belrebex.mail.R;
import com.belrebex.mail.extract.MailMessage;
import com.belrebex.mail.helper.MailHelper;
import com.belrebex.mail.manager.MailManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MessageListAdapter extends BaseListAdapter<MailMessage> {
    private MessageListCallback listener;
    /**
     * While true, rows show checkboxes instead of avatars, the top menu ignores taps, and taps
     * toggle selection instead of opening messages.
     */
    private boolean selectMode = false;
    private boolean loadMoreEnabled = true;
    /**
     * Only used by the highlighting cases of bindTexts; it is set together with layoutType through
     * setItemsWithKeyword.
     */
    private String highlightKeyword = "";

    private int layoutType = -1; // layout类型 1:收件人高亮显示，2：收件人高亮显示 3：主题高亮显示 4：正文、收件人、主题三处都高亮显示

    private Account account;
    private boolean loadingMore = false;
    private boolean showTopMenu = true;
    private String folderName;
    /**
     * Only the value 1 allows the load-more footer; the five-argument constructor always sets it
     * to 1.
     */
    private int pageMode;

    /**
     * Maps message uid to message. Several methods replace the map instead of clearing it, so a
     * caller holding a reference from getSelected or a callback keeps the previous map.
     */
    private HashMap<String, MailMessage> selectedItems = new HashMap<>();

    public MessageListAdapter(Context context, List<MailMessage> messages, MessageListCallback listener, Account account, String folderName) {
        super(context, messages);
        this.listener = listener;
        this.account = account;
        this.folderName = folderName;
        this.pageMode = 1;
    }

    public MessageListAdapter(Context context, List<MailMessage> messages, MessageListCallback listener, Account account, String folderName, int pageMode) {
        super(context, messages);
        this.listener = listener;
        this.account = account;
        this.folderName = folderName;
        this.pageMode = pageMode;
    }

    /**
     * Installs a fresh empty map and gives that same instance to the listener before redrawing, so
     * every checkbox renders unchecked.
     */
    public void resetSelection() {
        HashMap<String, MailMessage> selected = new HashMap<>();
        selectedItems = selected;
        if (this.listener != null) {
            listener.onSelectionChanged(selected);
        }
        notifyDataSetChanged();
    }

    public List<MailMessage> getItems() {
        return this.items;
    }

    public boolean isLoadingMore() {
        return loadingMore;
    }

    /**
     * Returns the live map, not a copy; changes made by the caller show up in checkbox state on
     * the next bind.
     */
    public HashMap<String, MailMessage> getSelected() {
        return selectedItems;
    }

    /**
     * Stops at the first message without the SEEN flag; an empty list yields false.
     */
    public boolean hasUnread() {
        boolean hasUnread = false;
        for (MailMessage msg : items) {
            if (!msg.isSet(Flag.SEEN)) {
                hasUnread = true;
                break;
            }
        }
        return hasUnread;
    }


    /**
     * Fills the sender, subject and preview views, substituting placeholder strings for empty
     * values. Cases 1 and 2 bind the same way. Any other value, including the initial -1, takes
     * the default branch with no highlighting. Example: layoutType 3 with the keyword "plan"
     * highlights only the subject view.
     */
    private void bindTexts(int layoutType, String sender, MailMessage msg, TextView titleView, TextView from, TextView content) {
        switch (layoutType) {
            case 1: { // 收件人高亮
                CommonUtils.highlightKeyword(titleView, TextUtils.isEmpty(sender) ? context.getString(R.string.mail_no_to_user) : sender,
                        highlightKeyword, R.color.c_brand);
                from.setText(TextUtils.isEmpty(msg.getSubject()) ? context.getString(R.string.mail_no_subject) : msg.getSubject());
                content.setText(TextUtils.isEmpty(msg.getPreviewText()) ? context.getString(R.string.mail_no_content) : msg.getPreviewText());
            }
            break;

            case 2: { // 收件人高亮
                CommonUtils.highlightKeyword(titleView, TextUtils.isEmpty(sender) ? context.getString(R.string.mail_no_to_user) : sender,
                        highlightKeyword, R.color.c_brand);
                from.setText(TextUtils.isEmpty(msg.getSubject()) ? context.getString(R.string.mail_no_subject) : msg.getSubject());
                content.setText(TextUtils.isEmpty(msg.getPreviewText()) ? context.getString(R.string.mail_no_content) : msg.getPreviewText());
            }
            break;

            case 3: { // 主题高亮
                titleView.setText(TextUtils.isEmpty(sender) ? context.getString(R.string.mail_no_to_user) : sender);
                CommonUtils.highlightKeyword(from, TextUtils.isEmpty(msg.getSubject()) ? context.getString(R.string.mail_no_subject) : msg.getSubject(),
                        highlightKeyword, R.color.c_brand);
                content.setText(TextUtils.isEmpty(msg.getPreviewText()) ? context.getString(R.string.mail_no_content) : msg.getPreviewText());
            }
            break;

            case 4: { // 收件人、标题，内容高亮
                CommonUtils.highlightKeyword(titleView, TextUtils.isEmpty(sender) ? context.getString(R.string.mail_no_to_user) : sender,
                        highlightKeyword, R.color.c_brand);
                CommonUtils.highlightKeyword(from, TextUtils.isEmpty(msg.getSubject()) ? context.getString(R.string.mail_no_subject) : msg.getSubject(),
                        highlightKeyword, R.color.c_brand);
                CommonUtils.highlightKeyword(content, TextUtils.isEmpty(msg.getPreviewText()) ? context.getString(R.string.mail_no_content) : msg.getPreviewText(),
                        highlightKeyword, R.color.c_brand);
            }
            break;

            default: {
                titleView.setText(TextUtils.isEmpty(sender) ? context.getString(R.string.mail_no_to_user) : sender);
                from.setText(TextUtils.isEmpty(msg.getSubject()) ? context.getString(R.string.mail_no_subject) : msg.getSubject());
                content.setText(TextUtils.isEmpty(msg.getPreviewText()) ? context.getString(R.string.mail_no_content) : msg.getPreviewText());
            }
            break;
        }
    }

    public void onDataUpdate(boolean loadMore) {

    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final MailMessage message = items.get(position);
        View rootView = convertView;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.mail_message_list_item, null);
            rootView = convertView;
        }

        final TextView titleView = (TextView) ViewHolder.findView(rootView, R.id.tv_from_name);
        final AvatarImageView avatarIm = ViewHolder.findView(rootView, R.id.img_avatar);
        final TextView timeView = ViewHolder.findView(rootView, R.id.tv_time);
        final TextView content = ViewHolder.findView(rootView, R.id.tv_content);
        final TextView from = ViewHolder.findView(rootView, R.id.tv_title);
        final ImageView redDot = ViewHolder.findView(rootView, R.id.red_dot);
        final View forward = ViewHolder.findView(rootView, R.id.mail_forward);
        final FontIcon attachIcon = ViewHolder.findView(rootView, R.id.attachment_icon);
        final LinearLayout topMenu = ViewHolder.findView(rootView, R.id.top_menu);
        final FontIcon actionIcon = ViewHolder.findView(rootView, R.id.action_search_icon);
        final TextView actionSearch = ViewHolder.findView(rootView, R.id.action_search);

        // The top menu appears only on the first row; every other row hides it, which matters
        // because a recycled view may have shown it before.
        if (position == 0 && showTopMenu) {
            // In select mode the listener is removed so the menu ignores taps; both branches apply
            // the same background and differ only in text colour.
            if (selectMode) {
                topMenu.setOnClickListener(null);
                actionIcon.setTextColor(context.getResources().getColor(R.color.c_gray3));
                actionSearch.setTextColor(context.getResources().getColor(R.color.c_gray3));
                topMenu.setBackground(DrawableUtils.createDrawableWithDp(context, CommonUtils.dipToPx(context, 2.0F), R.color.c_gray1, -1, -1));
            } else {
                actionIcon.setTextColor(context.getResources().getColor(R.color.c_gray4));
                actionSearch.setTextColor(context.getResources().getColor(R.color.c_gray4));
                topMenu.setBackground(DrawableUtils.createDrawableWithDp(context, CommonUtils.dipToPx(context, 2.0F), R.color.c_gray1, -1, -1));
                topMenu.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onTopMenuClick();
                        }
                    }
                });
            }
            topMenu.setVisibility(View.VISIBLE);
        } else {
            topMenu.setVisibility(View.GONE);
        }

        final CheckBox checkBox = ViewHolder.findView(rootView, R.id.item_cb);
        // Checkbox state is rebuilt from selectedItems on each bind, looked up by the message uid.
        checkBox.setChecked(getSelected().get(message.getUid()) != null);

        final RelativeLayout loadMoreLayout = ViewHolder.findView(rootView, R.id.load_more_layout);

        final LinearLayout itemLayout = ViewHolder.findView(rootView, R.id.item_layout);

        // The footer is a candidate only on the last row, outside select mode, in page mode 1, and
        // when the folder name is not the flag box string. Example: with 20 items, position 19,
        // pageMode 1 and an inbox folder, this test passes.
        if (selectMode || position != getCount() - 1
                || pageMode != 1
                || context.getString(R.string.mail_flag_box).equals(folderName)) {
            loadMoreLayout.setVisibility(View.GONE);
        } else {
            // Past that test, the footer shows only when loadMoreEnabled and loadingMore are both
            // true.
            if (loadMoreEnabled) {
                // This is overridden straight away; on this path loadingMore alone decides visibility.
                loadMoreLayout.setVisibility(View.VISIBLE);
                if (loadingMore) {
                    loadMoreLayout.setVisibility(View.VISIBLE);
                } else {
                    loadMoreLayout.setVisibility(View.GONE);
                }
            } else {
                loadMoreLayout.setVisibility(View.GONE);
            }
        }

        // DebouncingOnClickListener collapses rapid repeated taps. The listener is rebuilt on each
        // bind so it captures this position's message and views.
        itemLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Reads the mode at tap time, not at bind time, so a switch into select mode
                // applies even before the row is rebound.
                if (isSelectMode()) {
                    // Toggles based on the box's visible state, then reports the whole map after
                    // the change.
                    if (checkBox.isChecked()) {
                        checkBox.setChecked(false);
                        selectedItems.remove(message.getUid());
                    } else {
                        checkBox.setChecked(true);
                        selectedItems.put(message.getUid(), message);
                    }
                    if (listener != null) {
                        listener.onSelectionChanged(selectedItems);
                    }
                } else {
                    // Unread styling is cleared on screen at once, but the SEEN flag is not
                    // touched here, so a later rebind shows the row as unread again unless the
                    // flag has been set.
                    redDot.setVisibility(View.GONE);
                    titleView.getPaint().setFakeBoldText(false);
                    if (listener != null) {
                        listener.onMessageClick(message);
                    }
                }
            }
        });

        itemLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Acts only outside select mode: it pre-checks this row and adds it to the map,
                // but does not turn select mode on. Returning true consumes the event so no click
                // follows.
                if (!isSelectMode()) {
                    checkBox.setChecked(true);
                    selectedItems.put(message.getUid(), message);
                    if (listener != null) {
                        // onItemLongClick receives the dot and title views as varargs, in that
                        // order.
                        listener.onItemLongClick(message, redDot, titleView);
                        listener.onSelectionChanged(selectedItems);
                    }
                }
                return true;
            }
        });

        // Drafts and sent folders list recipients instead of senders; the check needs a non-null
        // drafts folder name even when matching the sent folder. info[0] is the display name, and
        // info[1] is passed as the avatar's second argument.
        String[] info;
        if (null != folderName && null != account
                && null != account.getDraftsFolderName()
                && (folderName.equals(account.getDraftsFolderName()) || folderName.equals(account.getSentFolderName()))) {
            info = MailHelper.getRecipientInfo(message);
        } else {
            info = MailHelper.getSenderInfo(message);
        }
        String sender = info[0];
        if (isSelectMode()) {
            avatarIm.setVisibility(View.GONE);
        } else {
            avatarIm.setVisibility(View.VISIBLE);
            avatarIm.setAvatarByUser(info[0], info[1]);
        }

        bindTexts(layoutType, sender, message, titleView, from, content);

        // getSentDate must be non-null for every message in the list.
        timeView.setText(DateTimeUtils.formatShortDateTime(message.getSentDate().getTime()));

        // Seen messages lose the dot and bold title; unseen ones get them, except in the drafts
        // folder.
        if (message.isSet(Flag.SEEN)) {
            redDot.setVisibility(View.GONE);
            titleView.getPaint().setFakeBoldText(false);
        } else {
            if (null == account || null == account.getDraftsFolderName()
                    || !account.getDraftsFolderName().equals(folderName)) {
                redDot.setVisibility(View.VISIBLE);
                titleView.getPaint().setFakeBoldText(true);
            }
        }

        if (message.hasAttachments()) {
            attachIcon.setVisibility(View.VISIBLE);
        } else {
            attachIcon.setVisibility(View.GONE);
        }

        if (message.isSet(Flag.ANSWERED) || message.isSet(Flag.FORWARDED)) {
            forward.setVisibility(View.VISIBLE);
        } else {
            forward.setVisibility(View.GONE);
        }

        // The star drawable sits at the right end of the title and is omitted for flagged drafts.
        if (message.isSet(Flag.FLAGGED)) {
            if (null != account && null != account.getDraftsFolderName()
                    && account.getDraftsFolderName().equals(folderName)) {
                titleView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            } else {
                titleView.setCompoundDrawablesWithIntrinsicBounds(null, null,
                        context.getResources().getDrawable(R.drawable.list_star), null);
            }
        } else {
            titleView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }

        if (selectMode) {
            checkBox.setVisibility(View.VISIBLE);
        } else {
            checkBox.setVisibility(View.GONE);
        }

        return rootView;
    }

    public boolean isSelectMode() {
        return selectMode;
    }

    /**
     * Removes only the first message with a matching uid and returns it. Returns null for an empty
     * list or no match, and still refreshes when the list is non-empty.
     */
    public MailMessage removeByUid(String uid) {
        MailMessage removeMessage = null;
        if (getCount() == 0) {
            return null;
        }

        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getUid().equals(uid)) {
                removeMessage = items.remove(i);
                break;
            }
        }

        notifyDataSetChanged();
        return removeMessage;
    }

    /**
     * Removal relies on MailMessage equality, so only elements equal to those given are dropped.
     */
    public void removeItems(List<MailMessage> messages) {
        items.removeAll(messages);
        notifyDataSetChanged();
    }

    /**
     * Selects every item by uid. With no items it returns before the callback and refresh, leaving
     * an empty map in place.
     */
    public void selectAll() {
        selectedItems = new HashMap<>();
        if (items == null || items.size() == 0) {
            return;
        }
        for (int i = 0; i < items.size(); i++) {
            selectedItems.put(items.get(i).getUid(), items.get(i));
        }

        if (listener != null) {
            listener.onSelectionChanged(selectedItems);
        }
        notifyDataSetChanged();
    }

    /**
     * A MessagingException on one message is printed and the loop goes on with the rest.
     */
    public void markAllRead() {
        for (int i = 0; i < items.size(); i++) {
            MailMessage msg = items.get(i);
            try {
                msg.setFlag(Flag.SEEN, true);
            } catch (MessagingException e) {
                e.printStackTrace();
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Copies into a new list, so later changes to messages do not alter the adapter's list. When
     * getFolderType reports 1 and the list is non-empty, the manager's last sync time is updated.
     */
    public void setItems(final List<MailMessage> messages) {
        items = new ArrayList<>();
        if (messages != null && messages.size() > 0) {
            items.addAll(messages);
        }
        if (1 == MailHelper.getFolderType(folderName) && items.size() > 0) {
            MailManager.getInstance().updateLastSyncTime();
        }
        notifyDataSetChanged();
    }

    /**
     * The keyword and type are stored before setItems, so its refresh already applies
     * highlighting.
     */
    public void setItemsWithKeyword(final List<MailMessage> messages, String keyword, int type) {
        highlightKeyword = keyword;
        layoutType = type;
        setItems(messages);
    }

    public void setSelectMode(boolean selectMode) {
        setSelectMode(selectMode, null);
    }

    /**
     * Entering select mode discards any earlier selection and seeds it with message when one is
     * given; leaving it keeps the map as is. The listener is not told of the new map.
     */
    public void setSelectMode(boolean selectMode, MailMessage message) {
        this.selectMode = selectMode;

        if (selectMode) {
            this.selectedItems = new HashMap<>();
            if (null != message) {
                selectedItems.put(message.getUid(), message);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Only the first uid match is changed; the view refreshes even when nothing matches.
     */
    public void setFlagged(String uid, boolean isFlagged) {
        for (int i = 0; i < items.size(); i++) {
            MailMessage msg = items.get(i);

            if (msg.getUid().equals(uid)) {
                try {
                    msg.setFlag(Flag.FLAGGED, isFlagged);
                } catch (MessagingException e) {
                    e.printStackTrace();
                }
                break;
            }
        }

        notifyDataSetChanged();
    }

    /**
     * Takes effect on the next getView only; no refresh is triggered.
     */
    public void setShowTopMenu(boolean show) {
        showTopMenu = show;
    }

    /**
     * Like setShowTopMenu, this only changes the flag and waits for the next bind.
     */
    public void setLoadMoreEnabled(boolean enabled) {
        this.loadMoreEnabled = enabled;
    }

    /**
     * Refreshes immediately, so the footer on the last row appears or hides.
     */
    public void setLoadingMore(boolean loadingMore) {
        this.loadingMore = loadingMore;
        notifyDataSetChanged();
    }

    /**
     * Follows the same first-match rule as setFlagged and tolerates a null list.
     */
    public void setSeen(String uid, boolean isSeen) {
        if (items == null) {
            return;
        }
        for (int i = 0; i < items.size(); i++) {
            MailMessage mailMessage = items.get(i);
            if (mailMessage.getUid().equals(uid)) {
                try {
                    mailMessage.setFlag(Flag.SEEN, isSeen);
                } catch (MessagingException e) {
                    e.printStackTrace();
                }
                break;
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Selection reports always pass the adapter's current map instance.
     */
    public interface MessageListCallback {
        void onItemLongClick(MailMessage message, View... view);

        void onTopMenuClick();

        void onMessageClick(MailMessage message);

        void onSelectionChanged(HashMap<String, MailMessage> selectedItems);
    }
}
