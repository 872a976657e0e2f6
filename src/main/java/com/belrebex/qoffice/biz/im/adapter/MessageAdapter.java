/*
 * Drives a list-view chat message list. Each message maps to one of 66 row types by its content
 * type and by whether the current user sent it, and a MessageViewHolder built for that type is
 * cached on the row view and rebound on reuse. Settings the holders need, such as listeners, menu,
 * conversation, checkbox mode and reply hiding, are kept on the adapter and pushed into holders in
 * getView. Checkbox changes feed a shared selected-message list and post an enable flag on the
 * default EventBus, and callers read that selection back sorted by send time.
 */
package com.belrebex.qoffice.biz.im.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.belrebex.component.util.CollectionUtils;
import com.belrebex.component.widget.adapter.BaseListAdapter;
import com.belrebex.component.widget.popup.MenuWindow;
import com.belrebex.core.eventbus.EventSelectSmile;
import com.belrebex.qoffice.biz.im.ChatDetailActivity;
import com.belrebex.qoffice.biz.im.chat.ChatView;
import com.belrebex.qoffice.biz.im.filter.RedPacketPresenter;
import com.belrebex.qoffice.biz.im.model.MessageVo;
import com.belrebex.qoffice.biz.im.model.TextMessageVo;
import com.belrebex.qoffice.biz.im.model.TextVo;
import com.belrebex.qoffice.biz.im.model.UserInfo;
import com.belrebex.qoffice.biz.im.view.SpanHolder;
import com.belrebex.qoffice.biz.im.viewholder.MessageViewHolder;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.sdcy.R;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MessageAdapter extends BaseListAdapter<MessageVo> {

    /**
     * Passed to new holders through setViewType only when non-zero.
     */
    private int extraPadding;
    private boolean showAvatars;
    /**
     * May be null; getView then passes conversation type 1 and skips the cid and group-chat
     * callback setup.
     */
    private ChatView conversation;
    private View.OnLongClickListener longClickListener;
    private MenuWindow menuHelper;
    private ChatDetailActivity.MessageCallback clickListener;
    private boolean showCheckBox;
    /**
     * Created lazily by the checkbox listener or addSelectedMessage, so it stays null until the
     * first selection and the getters can return null.
     */
    private ArrayList<MessageVo> selectedMessages;
    private RedPacketPresenter messageHandler;
    private View.OnLongClickListener bidaLongClickListener;
    private ChatDetailActivity.MessageActionListener mediaListener;
    /**
     * Created in every constructor and handed to each holder on every bind, so all holders share
     * one map.
     */
    private Map<Long, SpanHolder> viewStates;
    /**
     * Only set by setUserGroupMap. putUserGroup writes straight into it, so a map must have been
     * supplied first.
     */
    private Map<Long, LinkedHashMap<Integer, List<UserInfo>>> userGroupMap;
    /**
     * Tracks rows checked in multi-select mode. Each row's checkbox must carry its MessageVo as
     * the view tag, or the list is left unchanged and only the event below is posted.
     */
    CompoundButton.OnCheckedChangeListener checkedListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

            if (selectedMessages == null) {
                selectedMessages = new ArrayList<>();
            }

            if (buttonView.getTag() != null && buttonView.getTag() instanceof MessageVo) {
                MessageVo messageVo = (MessageVo) buttonView.getTag();
                if (isChecked) {
                    // The contains checks keep each message in the list at most once, matched by
                    // equals.
                    if (!selectedMessages.contains(messageVo)) {
                        selectedMessages.add(messageVo);
                    }
                } else {
                    if (selectedMessages.contains(messageVo)) {
                        selectedMessages.remove(messageVo);
                    }
                }
            }

            // Exactly one event is posted per change: enable is false once the selection is empty
            // and true while it holds at least one message.
            if (CollectionUtils.isEmptyCollection(selectedMessages)) {
                EventSelectSmile event = new EventSelectSmile();
                event.enable = false;
                EventBus.getDefault().post(event);
            }

            if (!CollectionUtils.isEmptyCollection(selectedMessages)) {
                EventSelectSmile event = new EventSelectSmile();
                event.enable = true;
                EventBus.getDefault().post(event);
            }
        }
    };
    /**
     * Set only by the first constructor. The other two leave it at 0, so the chatType == 1
     * branches never apply to them.
     */
    private int chatType;
    private String currentUserId;
    /**
     * Set only by the last constructor. When true, text replies fall back to the plain text row
     * types, and every holder receives the flag through setSelected.
     */
    private boolean hideReply;

    /**
     * Sets chatType but no conversation, menu, item long-click or media listener, so getView
     * passes nulls for those and uses conversation type 1 unless chatType decides it.
     */
    public MessageAdapter(Context context, List<MessageVo> messages, View.OnLongClickListener longClickListener, int chatType
            , RedPacketPresenter messageHandler) {
        super(context, messages);
        showAvatars = false;
        viewStates = new HashMap<>();
        currentUserId = AccountManager.getInstance().getUid();
        this.chatType = chatType;
        this.longClickListener = longClickListener;
        this.messageHandler = messageHandler;
    }

    /**
     * Adds without a duplicate check, unlike the checkbox listener, and posts no selection event.
     */
    public void addSelectedMessage(MessageVo vo) {
        if (selectedMessages == null) {
            selectedMessages = new ArrayList<>();
        }
        selectedMessages.add(vo);
    }

    public Map<Long, LinkedHashMap<Integer, List<UserInfo>>> getUserGroupMap() {
        return userGroupMap;
    }

    /**
     * Sorts the shared list in place by ascending sendTime and returns that same list, so later
     * changes reach the caller. It returns null before anything has been selected.
     */
    public ArrayList<MessageVo> getSortedSelectedMessages() {
        if (selectedMessages != null) {
            Collections.sort(selectedMessages, new Comparator<MessageVo>() {
                @Override
                public int compare(MessageVo o1, MessageVo o2) {
                    return Long.compare(o1.sendTime, o2.sendTime);
                }
            });
        }
        return selectedMessages;
    }

    public boolean getShowAvatars() {
        return showAvatars;
    }

    public void clearSelectedMessages() {
        if (null != selectedMessages)
            selectedMessages.clear();
    }

    /**
     * getItemViewType returns values from 0 to 65, so this count must stay above the highest one
     * whenever a new row type is added.
     */
    @Override
    public int getViewTypeCount() {
        return 66;
    }

    // 根据数据源的position返回需要显示的的layout的type
    @Override
    public int getItemViewType(int position) {
        // Positions outside items and unknown content types both map to row type 22.
        if (position < 0 || position >= items.size()) {
            return 22;
        } else {
            MessageVo vo = items.get(position);
            int type = vo.type;
            //type的值必须从0开始
            if (type == 1) {
                TextMessageVo textMessageVo = null;
                if (vo instanceof TextMessageVo) {
                    textMessageVo = (TextMessageVo) vo;
                }
                // Own text messages map to 35, 39 or 0, and others' to 36, 40 or 1. The Bida flag
                // wins, then a reply when hideReply is off and the text body has one. For example,
                // a reply from someone else with hideReply true gives 1.
                if (vo.sendId.equals(currentUserId))
                    if (vo.isBida)
                        return 35;
                    else if ((!hideReply) && textMessageVo != null && textMessageVo.textVo != null && textMessageVo.textVo.getReply() != null)
                        return 39;
                    else
                        return 0;
                else if (vo.isBida) //来自别人的bida
                    return 36;
                else if ((!hideReply) && textMessageVo != null && textMessageVo.textVo != null && textMessageVo.textVo.getReply() != null)
                    return 40;
                else
                    return 1;
            } else if (type == 999) {
                // Type 999 reuses the plain text rows 0 and 1.
                if (vo.sendId.equals(currentUserId))
                    return 0;
                else
                    return 1;
            } else if (type == 2) {
                if (vo.sendId.equals(currentUserId))
                    return 2;
                else
                    return 3;
            } else if (type == 3) {
                // With isBida set, type 3 shares rows 35 and 36 with text messages.
                if (vo.sendId.equals(currentUserId)) {
                    if (vo.isBida)
                        return 35;
                    return 4;
                } else {
                    if (vo.isBida)
                        return 36;
                    return 5;
                }
            } else if (type == 9 || type == 38) {
                // Some content types map to one row type regardless of sender, as 9 and 38 both do
                // here.
                return 14;
            } else if (type == 5 || type == 37 || type == 43) {
                if (vo.sendId.equals(currentUserId))
                    return 6;
                else
                    return 7;
            } else if (type == 4) {
                if (vo.sendId.equals(currentUserId))
                    return 8;
                else
                    return 9;
            } else if (type == 6) {
                if (vo.sendId.equals(currentUserId))
                    return 10;
                else
                    return 11;
            } else if (type == 47) {
                if (vo.sendId.equals(currentUserId))
                    return 64;
                else
                    return 65;
            } else if (type == 7 || type == 40) {
                if (vo.sendId.equals(currentUserId))
                    return 12;
                else
                    return 13;
            } else if (type == 10) {
                if (vo.sendId.equals(currentUserId))
                    return 16;
                else
                    return 17;
            } else if (type == 12) {
                if (vo.sendId.equals(currentUserId))
                    return 18;
                else
                    return 19;
            } else if (type == 16) {
                if (vo.sendId.equals(currentUserId))
                    return 24;
                else
                    return 23;
            } else if (type == 17 || type == 27) {
                if (vo.sendId.equals(currentUserId))
                    return 26;
                else
                    return 25;
            } else if (type == 8) {
                return 45;
            } else if (type == 18 || type == 14001) {
                // With chatType 1, this branch and type 25 both use row type 50 instead of their
                // own.
                if (chatType == 1) {
                    return 50;
                }
                return 27;
            } else if (type == 19) {
                return 28;
            } else if (type == 22) {
                if (vo.sendId.equals(currentUserId))
                    return 20;
                else
                    return 21;
            } else if (type == 23) {
                return 31;
            } else if (type == 25) {
                if (chatType == 1) {
                    return 50;
                }
                return 32;
            } else if (type == 24) {
                if (vo.sendId.equals(currentUserId))
                    return 33;
                else
                    return 34;
            } else if (type == 26) {
                if (vo.sendId.equals(currentUserId))
                    return 37;
                else
                    return 38;
            } else if (type == 28) {
                return 15;
            } else if (type == 29) {
                if (vo.sendId.equals(currentUserId))
                    return 41;
                else
                    return 42;
            } else if (type == 30) {
                if (vo.sendId.equals(currentUserId))
                    return 43;
                else
                    return 44;
            } else if (type == 31) {
                if (vo.sendId.equals(currentUserId))
                    return 46;
                else
                    return 47;
            } else if (type == 34) {
                if (vo.sendId.equals(currentUserId))
                    return 48;
                else
                    return 49;
            } else if (type == 33) {
                return 51;
            } else if (type == 101) {
                return 52;
            } else if (type == 35) {
                if (vo.sendId.equals(currentUserId))
                    return 29;
                else
                    return 30;
            } else if (type == 36) {
                return 53;
            } else if (type == 39) {
                return 54;
            } else if (type == 41) {
                return 57;
            } else if (type == 42) {
                if (vo.sendId.equals(currentUserId)) {
                    return 55;
                } else {
                    return 56;
                }
            } else if (type == 44) {
                if (vo.sendId.equals(currentUserId)) {
                    return 58;
                } else {
                    return 59;
                }
            } else if (type == 45) {
                if (vo.sendId.equals(currentUserId)) {
                    return 60;
                } else {
                    return 61;
                }
            } else if (type == 46) {
                if (vo.sendId.equals(currentUserId)) {
                    return 62;
                } else {
                    return 63;
                }
            } else {
                return 22;
            }
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        int viewType = getItemViewType(position);
        final MessageViewHolder holder;
        // A recycled view is reused only when the type stored under R.id.type matches, because
        // holders are created per row type. Listeners, menu, cid and padding are set only at
        // creation, so later changes to those fields reach new rows only.
        if (convertView != null && (Integer) convertView.getTag(R.id.type) == viewType) {
            holder = (MessageViewHolder) convertView.getTag(R.id.item);
            holder.setSelected(hideReply);
        } else {
            holder = MessageViewHolder.create(context, viewType);
            holder.setLongClickListener(longClickListener);
            holder.setItemLongClickListener(bidaLongClickListener);
            holder.setMenuWindow(menuHelper);
            holder.setChatListener(mediaListener);
            holder.setSelected(hideReply);
            // Only conversations of type 3 pass their cid to the holder.
            if (conversation != null && conversation.getConversationType() == 3) {
                holder.setCid(conversation.getCid());
            }

            if (extraPadding != 0) {
                holder.setViewType(extraPadding);
            }

            convertView = holder.createView();
            convertView.setTag(R.id.item, holder);
            convertView.setTag(R.id.type, viewType);
        }
        // Rebound on every call with the current conversation, a security flag of 1 or 0, the
        // checkbox mode and this adapter, so setShowCheckBox takes effect on the next redraw.
        holder.setChatContext(conversation, conversation != null && conversation.isSecurityGroup() ? 1 : 0, showCheckBox, messageHandler, this);
        // The group-chat callback goes only to plain and reply text rows, and only in type 2
        // conversations with a callback set. A reused holder keeps any callback it was given
        // earlier.
        if (viewType == 1
                || viewType == 0
                || viewType == 39
                || viewType == 40) {
            if (conversation != null && conversation.getConversationType() == 2) {
                if (clickListener != null)
                    holder.setChatCallback(clickListener);
            }
        }
        // These checks come after holder setup, so even an out-of-range position returns a
        // configured but unbound view.
        if (CollectionUtils.isEmptyCollection(items)) {
            return convertView;
        }

        if (position < 0 || position >= items.size()) {
            return convertView;
        }
        holder.setUserSelectMap(viewStates);
        // The conversation type passed to the holder is 1 when chatType is 1 or there is no
        // conversation; otherwise it is the conversation's own type.
        if (chatType == 1) {
            holder.bindMessage(position, items, 1,
                    showAvatars, checkedListener, selectedMessages, userGroupMap);
        } else {
            if (conversation != null) {
                holder.bindMessage(position, items, conversation.getConversationType(),
                        showAvatars, checkedListener, selectedMessages, userGroupMap);
            } else {
                holder.bindMessage(position, items, 1,
                        showAvatars, checkedListener, selectedMessages, userGroupMap);
            }
        }
        return convertView;
    }

    public void setUserGroupMap(Map<Long, LinkedHashMap<Integer, List<UserInfo>>> userGroupMap) {
        this.userGroupMap = userGroupMap;
    }

    public void setShowAvatars(boolean showAvatars) {
        this.showAvatars = showAvatars;
    }


    /**
     * Affects only holders created afterwards and triggers no redraw.
     */
    public void setExtraPadding(int extraPadding) {
        this.extraPadding = extraPadding;
    }


    public void setClickListener(ChatDetailActivity.MessageCallback clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Redraws all rows so each holder receives the new checkbox flag through setChatContext.
     */
    public void setShowCheckBox(boolean showCheckBox) {
        this.showCheckBox = showCheckBox;
        notifyDataSetChanged();
    }

    /**
     * Stores the grouping for one message id, replacing any earlier one, and redraws the whole
     * list.
     */
    public void putUserGroup(long msgId, LinkedHashMap<Integer, List<UserInfo>> group) {
        userGroupMap.put(msgId, group);
        notifyDataSetChanged();
    }

    /**
     * Full chat-screen constructor. chatType stays 0 and hideReply stays false, so replies get
     * their own rows.
     */
    public MessageAdapter(Context context, List<MessageVo> messages, ChatView conversation
            , View.OnLongClickListener longClickListener, View.OnLongClickListener bidaLongClickListener, MenuWindow menuHelper,
                          RedPacketPresenter messageHandler, ChatDetailActivity.MessageActionListener mediaListener) {
        super(context, messages);
        showAvatars = false;
        viewStates = new HashMap<>();
        currentUserId = AccountManager.getInstance().getUid();
        this.longClickListener = longClickListener;
        this.bidaLongClickListener = bidaLongClickListener;
        this.menuHelper = menuHelper;
        this.conversation = conversation;
        this.messageHandler = messageHandler;
        this.mediaListener = mediaListener;
    }

    /**
     * Takes no listeners, menu or message handler; hideReply alone decides whether replies get
     * their own row types.
     */
    public MessageAdapter(Context context, List<MessageVo> messages, ChatView conversation, boolean hideReply) {
        super(context, messages);
        showAvatars = false;
        viewStates = new HashMap<>();
        currentUserId = AccountManager.getInstance().getUid();
        this.conversation = conversation;
        this.hideReply = hideReply;
    }
}
