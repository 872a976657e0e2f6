/*
 * Posts Android notifications for chat events: new messages, security alerts, identification
 * results, group joins, send results and new friends. Each public show method does its work
 * through ThreadUtils.execute, builds a MainActivity intent tagged with a launch_type extra, and
 * ends in buildAndPostNotification, which wraps the intent in a PendingIntent, posts it and
 * refreshes the badge with totalUnreadCount. Two static fields hold shared state: a rolling id
 * counter, and a map from conversation id to notification id so that successive messages in one
 * conversation replace one notification and a clearCid event can cancel it. One-off kinds use
 * fixed ids just below Integer.MAX_VALUE instead.
 */
package app.avatar;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.text.TextUtils;

import com.belrebex.base.core.NotificationHelper;
import com.belrebex.base.core.db.entity.JoinGroupEntity;
import com.belrebex.base.core.db.generator.Single;
import com.belrebex.base.core.utils.PrefsHelper;
import com.belrebex.component.AppContext;
import com.belrebex.component.util.ThreadUtils;
import com.belrebex.core.eventbus.EventPushMessage;
import com.belrebex.qoffice.biz.im.data.impl.ChatConversation;
import com.belrebex.qoffice.biz.im.chat.ChatView;
import com.belrebex.qoffice.biz.im.model.AssistantMessageVo;
import com.belrebex.qoffice.biz.im.model.AssistantVo;
import com.belrebex.qoffice.biz.im.model.GroupVo;
import com.belrebex.qoffice.biz.im.model.MessageVo;
import com.belrebex.qoffice.biz.main.MainActivity;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.sdcy.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class ChatNotifier {

    /**
     * Holds the last id handed out by nextNotificationId, so the first call returns 1.
     */
    private static int notificationIdCounter = 0;
    /**
     * Maps a conversation cid to the notification id posted for it, so later messages in that
     * conversation replace the same notification. An entry is removed only when a clearCid event
     * cancels it.
     */
    private static Map<String, Integer> notificationIdByCid = new HashMap<>();

    /**
     * The random UUID action makes every intent differ under Intent.filterEquals. PendingIntents
     * built with the same request code and FLAG_UPDATE_CURRENT therefore stay separate, instead of
     * one notification's extras overwriting another's.
     */
    private static Intent createLaunchIntent() {
        Intent intent = new Intent(AppContext.getApplication(), MainActivity.class);
        intent.setAction(UUID.randomUUID().toString());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    /**
     * Returns ids from 1 up to 2147483547 (Integer.MAX_VALUE - 100). Once the counter reaches
     * 2147483547, the next call resets it to 100 and returns 101. Rolled ids thus stay clear of
     * the fixed ids 2147483642 to 2147483646 used elsewhere.
     */
    public static int nextNotificationId() {
        // 到达上限后从100重新计数，避开 Integer.MAX_VALUE 附近的固定通知 id
        if (notificationIdCounter >= 2147483647 - 100) {
            notificationIdCounter = 100;
        }
        return ++notificationIdCounter;
    }

    /**
     * Computes the badge count over all conversations. Cid "6" adds its own unread count unless
     * its sub-conversation has unread messages, in which case it adds nothing. Any other cid adds
     * its count only when the count is positive, the conversation is not flagged isNotification
     * and the cid is not "250". Example: cid "6" with 3 unread and no unread sub-conversation,
     * plus unflagged cid "12" with 2 unread, plus cid "250" with 5 unread, gives 5.
     */
    public static int totalUnreadCount() {
        List<ChatConversation> list = AppDataManager.getInstance().getImDataSource().getAllConversations();
        int count = 0;
        if (list != null && list.size() > 0) {
            for (ChatView chatConversation : list) {
                if (chatConversation.getCid().equals("6")) {
                    if (chatConversation.getSubConversation() != null && chatConversation.getSubConversation().getUnreadCount() > 0) {
                        continue;
                    }
                    count += chatConversation.getUnreadCount();
                } else {
                    if (chatConversation.getUnreadCount() > 0 && !chatConversation.isNotification()
                            && !chatConversation.getCid().equals("250")) {
                        count += chatConversation.getUnreadCount();
                    }
                }
            }
        }
        return count;
    }

    /**
     * Posts a security alert with a fresh id, launch_type 5 and an empty title, which
     * buildAndPostNotification replaces with the app name.
     */
    public static void showSecurityNotification(final String content) {
        ThreadUtils.execute(new Runnable() {
            @Override
            public void run() {
                Intent intent = createLaunchIntent();
                intent.putExtra("launch_type", 5);
                postNotification(intent, "chat",
                        nextNotificationId(), "", content);
            }
        });
    }

    public static void showIdentificationResult(final String code) {
        ThreadUtils.execute(new Runnable() {
            @Override
            public void run() {
                Intent intent = createLaunchIntent();
                // Only code "200" counts as success (id 2147483644, launch_type 9); anything else
                // is a failure (id 2147483643, launch_type 10). Because the ids are fixed, a newer
                // result replaces the older one of the same kind. The code must be non-null, since
                // equals is called on it.
                if (code.equals("200")) {
                    intent.putExtra("launch_type", 9);
                    postNotification(intent, "chat",
                            2147483644, "",
                            AppContext.getApplication().getString(R.string.identification_succeed));
                } else {
                    intent.putExtra("launch_type", 10);
                    postNotification(intent, "chat",
                            2147483643, "",
                            AppContext.getApplication().getString(R.string.identification_failure));
                }
            }
        });
    }

    public static void showGroupJoinNotification(final JoinGroupEntity joinGroup) {
        ThreadUtils.execute(new Runnable() {
            @Override
            public void run() {
                Intent intent = createLaunchIntent();
                // The group join prompt is titled with group_join_msg, takes its text from
                // AppUtils.getJoinGroupMessage and gets a fresh id each time.
                intent.putExtra("launch_type", 14);
                postNotification(intent, "chat",
                        nextNotificationId(),
                        AppContext.getApplication().getString(R.string.group_join_msg),
                        AppUtils.getJoinGroupMessage(joinGroup));
            }
        });
    }

    public static void showSendResultNotification(final int resultCode) {
        ThreadUtils.execute(new Runnable() {
            @Override
            public void run() {
                Intent intent = createLaunchIntent();
                intent.putExtra("launch_type", 12);
                String text;
                boolean notification = false;
                // Codes 4, 7, 8 and 9 each pick a text; any other code posts nothing. Only code 4
                // turns playSound on.
                switch (resultCode) {
                    case 4:
                        text = AppContext.getApplication().getString(R.string.send_failure_subject);
                        notification = true;

                        break;
                    case 7:
                        text = AppContext.getApplication().getString(R.string.mail_send_success);
                        break;
                    case 9:
                        text = AppContext.getApplication().getString(R.string.notification_bg_send_title);
                        break;
                    case 8:
                        text = AppContext.getApplication().getString(R.string.mail_send_success);
                        break;
                    default:
                        return;
                }

                // All send results share id 2147483642, so each one replaces the previous.
                postNotificationWithOptions(intent, "chat", 2147483642, "",
                        text, notification);

            }
        });
    }

    /**
     * Passes a pushed message through clear, type, preference, web-login and mute rules, returning
     * silently at the first rule that rejects it. A message that passes is formatted into either
     * one summary notification or a per-conversation one.
     */
    public static void showNewMessageNotification(final EventPushMessage eventPushMessage) {
        ThreadUtils.execute(new Runnable() {
            @Override
            public void run() {
                PrefsHelper prefs = PrefsHelper.getInstance();
                // A clear event cancels that conversation's notification and forgets its id. It
                // carries nothing to show, so it always returns here, even when no notification
                // was recorded.
                if (!TextUtils.isEmpty(eventPushMessage.clearCid)) {
                    if (notificationIdByCid.containsKey(eventPushMessage.clearCid)) {
                        NotificationHelper.getNotificationManager().cancel(notificationIdByCid.get(eventPushMessage.clearCid));
                        notificationIdByCid.remove(eventPushMessage.clearCid);
                    }
                    return;
                }
                MessageVo messageVo = eventPushMessage.messageVo;

                if (messageVo == null) {
                    return;
                }
                // Types 9 and 38 notify only with status 91; every other type passes this check.
                if (messageVo.type != 9 && messageVo.type != 38) {
                } else {
                    if (messageVo.getStatus() != 91) {
                        return;
                    }
                }

                // Conversation "19999" never notifies.
                if (messageVo.cid.equals("19999")) {
                    return;
                }
                // A missing NewMsgAlert preference counts as enabled; only an explicit false
                // suppresses the alert.
                if (prefs.contains("NewMsgAlert")) {
                    if (!prefs.getBoolean("NewMsgAlert")) {
                        //不接收新消息通知
                        return;
                    }
                }

                // While the web client is logged in, a message notifies only if the phone was
                // asked to keep notifying.
                if (AppDataManager.getInstance().getLoginSource().isWebLoggedIn()) {
                    if (!AppDataManager.getInstance().getLoginSource().isWebNotifyOn()) {
                        return;
                    }
                }

                // Records whether the sender is in the especially list. This is checked again for
                // muted groups and passed on to the notification.
                boolean isBida = AppDataManager.getInstance().getEspeciallyPageSource().isEspecially(messageVo.sendId);
                ChatView chat = AppDataManager.getInstance().getImDataSource().getConversation(messageVo.cid);

                // For an existing conversation flagged isNotification, a group message (type 2)
                // still notifies when it is bida or comes from an especially sender. A single-chat
                // message (type 1) notifies only when it is bida. Unflagged conversations and
                // other types always pass.
                if (chat != null) {
                    if (eventPushMessage.conversationType == 2) {
                        if (chat.isNotification()) {
                            if (!messageVo.isBida & !isBida) {
                                return;
                            }
                        }
                    } else if (eventPushMessage.conversationType == 1) {

                        if (chat.isNotification()) {
                            if (!messageVo.isBida) {
                                return;
                            }
                        }

                    }
                } else {
                    //会话尚未存在,通过判断是否免打扰状态,决定是否通知
                    if (eventPushMessage.conversationType == 1) {
                        // A Single record whose isNotification is null counts as not muted.
                        Single single = AppDataManager.getInstance().getImDataSource().getSingle(messageVo.cid);
                        if (single != null && single.getIsNotification() != null && single.getIsNotification()) {
                            if (!messageVo.isBida) {
                                return;
                            }

                        }
                    } else if (eventPushMessage.conversationType == 2) {
                        // Group cids must be numeric, because Long.valueOf throws
                        // NumberFormatException otherwise.
                        GroupVo groupVo = AppDataManager.getInstance().getGroupSource().getGroup(Long.valueOf(messageVo.cid));
                        if (groupVo != null && groupVo.isNotification) {
                            if (!messageVo.isBida && !AppDataManager.getInstance().getEspeciallyPageSource().isEspecially(messageVo.sendId)) {
                                return;
                            }
                        }
                    }

                }


                Intent intent = createLaunchIntent();
                String title = eventPushMessage.title;
                String text;
                int notificationId;
                // NewMsgDetail set to false selects summary mode. True or missing selects the
                // detailed per-conversation form, which is built the same way in both branches
                // below.
                if (prefs.contains("NewMsgDetail")) {
                    if (!prefs.getBoolean("NewMsgDetail")) {
                        // Summary mode posts under the single fixed id Integer.MAX_VALUE - 1, so
                        // all messages collapse into one notification. It counts conversations
                        // from getConversations that are not flagged isNotification and have
                        // unread messages. Example: two such conversations with 2 and 5 unread
                        // give chatUnreadCount 2 and totalUnread 7, which are formatted into
                        // notification_text with launch_type 3. With nothing unread, nothing is
                        // posted.
                        notificationId = 2147483647 - 1;

                        int totalUnread = 0;
                        int chatUnreadCount = 0;
                        List<ChatConversation> list = AppDataManager.getInstance().getImDataSource().getConversations();
                        if (list != null && list.size() > 0) {
                            for (ChatView chatConversation : list) {
                                if (!chatConversation.isNotification()) {
                                    if (chatConversation.getUnreadCount() > 0) {
                                        chatUnreadCount++;
                                        totalUnread += chatConversation.getUnreadCount();
                                    }
                                }
                            }
                            // The title falls back to the app name only when the conversation list
                            // is non-empty.
                            title = AppContext.getApplication().getString(com.belrebex.sdcy.R.string.app_name);
                        }
                        if (totalUnread != 0 && chatUnreadCount != 0) {
                            text = AppContext.getApplication().getString(R.string.notification_text, chatUnreadCount, totalUnread);
                            intent.putExtra("launch_type", 3);
                        } else {
                            return;
                        }
                    } else {

                        // The first message in a conversation allocates an id and stores it; later
                        // messages reuse that id and update the same notification.
                        Integer notifyID = notificationIdByCid.get(messageVo.cid);
                        if (notifyID == null) {
                            notifyID = nextNotificationId();
                            notificationIdByCid.put(messageVo.cid, notifyID);
                        }

                        notificationId = notifyID;

                        // Security messages hide the content behind the app name and a generic
                        // text.
                        if (eventPushMessage.isSecurity) {
                            title = AppContext.getApplication().getString(com.belrebex.sdcy.R.string.app_name);
                            text = AppContext.getApplication().getString(R.string.notification_new_one);
                        } else {
                            // The text is layered from the inside out: the preview, then a bida
                            // prefix, then "name: " for groups, then an at or reply prefix, with
                            // at taking precedence over reply. Example: a bida group message that
                            // mentions the user reads at_you + name + ": " + message_bida +
                            // preview.
                            if (messageVo.isBida) {
                                text = AppContext.getApplication().getString(R.string.message_bida) + AppUtils.getMessagePreview(messageVo);
                            } else {
                                text = AppUtils.getMessagePreview(messageVo);
                            }

                            if (eventPushMessage.conversationType == 2) {
                                text = messageVo.name + ": " + text;
                            }

                            if (eventPushMessage.isAt) {
                                text = AppContext.getApplication().getString(R.string.at_you) + text;
                            } else if (eventPushMessage.isReply) {
                                text = AppContext.getApplication().getString(R.string.reply_you) + text;
                            }
                        }

                        // A count suffix is added only when there is more than one unread message.
                        // Example: unreadCount 3 appends "(" + chat_new_count formatted with "3" +
                        // ")".
                        if (eventPushMessage.unreadCount > 1) {
                            title = title + "(" + AppContext.getApplication().getString(R.string.chat_new_count, String.valueOf(eventPushMessage.unreadCount)) + ")";
                        }


                        intent.putExtra("cid", messageVo.cid);
                        intent.putExtra("type", eventPushMessage.conversationType);
                        // chatname takes the event title as received, without the count suffix or
                        // the app-name replacement.
                        intent.putExtra("chatname", eventPushMessage.title);

                        // Assistant messages marked isJump add the jump and action extras only
                        // when the action is non-empty.
                        if (messageVo instanceof AssistantMessageVo && messageVo.isJump) {
                            AssistantVo assistantVo = ((AssistantMessageVo) messageVo).assistantVo;
                            if (assistantVo != null && !TextUtils.isEmpty(assistantVo.getAction())) {
                                intent.putExtra("jump", true);
                                intent.putExtra("action", assistantVo.getAction());
                            }
                        }

                        // For cid "10107", the assistant action is put even when it is empty and
                        // without the jump flag, overwriting any action set just above.
                        if (messageVo.cid.equals("10107") && messageVo instanceof AssistantMessageVo) {
                            AssistantVo assistantVo = ((AssistantMessageVo) messageVo).assistantVo;
                            if (assistantVo != null) {
                                intent.putExtra("action", assistantVo.getAction());
                            }
                        }
                        if (eventPushMessage.isSecurity) {
                            intent.putExtra("launch_type", 5);
                        } else {
                            intent.putExtra("launch_type", 1);
                        }

                    }
                } else {
                    // A missing NewMsgDetail preference gets the same detailed formatting as the
                    // true branch above, step for step. A change to one of these branches needs
                    // the same change in the other.
                    Integer notifyID = notificationIdByCid.get(messageVo.cid);
                    if (notifyID == null) {
                        notifyID = nextNotificationId();
                        notificationIdByCid.put(messageVo.cid, notifyID);
                    }

                    notificationId = notifyID;


                    if (eventPushMessage.isSecurity) {
                        title = AppContext.getApplication().getString(com.belrebex.sdcy.R.string.app_name);
                        text = AppContext.getApplication().getString(R.string.notification_new_one);
                    } else {
                        if (messageVo.isBida) {
                            text = AppContext.getApplication().getString(R.string.message_bida) + AppUtils.getMessagePreview(messageVo);
                        } else {
                            text = AppUtils.getMessagePreview(messageVo);
                        }

                        if (eventPushMessage.conversationType == 2) {
                            text = messageVo.name + ": " + text;
                        }

                        if (eventPushMessage.isAt) {
                            text = AppContext.getApplication().getString(R.string.at_you) + text;
                        } else if (eventPushMessage.isReply) {
                            text = AppContext.getApplication().getString(R.string.reply_you) + text;
                        }
                    }

                    if (eventPushMessage.unreadCount > 1) {
                        title = title + "(" + AppContext.getApplication().getString(R.string.chat_new_count, String.valueOf(eventPushMessage.unreadCount)) + ")";
                    }


                    intent.putExtra("cid", messageVo.cid);
                    intent.putExtra("type", eventPushMessage.conversationType);
                    intent.putExtra("chatname", eventPushMessage.title);

                    if (messageVo instanceof AssistantMessageVo && messageVo.isJump) {
                        AssistantVo assistantVo = ((AssistantMessageVo) messageVo).assistantVo;
                        if (assistantVo != null && !TextUtils.isEmpty(assistantVo.getAction())) {
                            intent.putExtra("jump", true);
                            intent.putExtra("action", assistantVo.getAction());
                        }
                    }

                    if (messageVo.cid.equals("10107") && messageVo instanceof AssistantMessageVo) {
                        AssistantVo assistantVo = ((AssistantMessageVo) messageVo).assistantVo;
                        if (assistantVo != null) {
                            intent.putExtra("action", assistantVo.getAction());
                        }
                    }
                    if (eventPushMessage.isSecurity) {
                        intent.putExtra("launch_type", 5);
                    } else {
                        intent.putExtra("launch_type", 1);
                    }
                }

                // Message notifications always play sound, and they pass the sender-based isBida
                // rather than messageVo.isBida.
                buildAndPostNotification(intent, "chat", notificationId,
                        title, text, true, isBida);

            }
        });
    }

    /**
     * The simple notification kinds post with sound on and bida off.
     */
    private static void postNotification(Intent intent, String channelId, int notificationId,
                                        String title, String text) {
        postNotificationWithOptions(intent, channelId, notificationId, title, text, true);
    }

    private static void postNotificationWithOptions(Intent intent, String channelId, int notificationId,
                                                    String title, String text, boolean playSound) {
        buildAndPostNotification(intent, channelId, notificationId, title, text, playSound, false);
    }

    private static void buildAndPostNotification(Intent intent, String channelId, int notificationId,
                                                 String title, String text, boolean playSound, boolean isBida) {

        // An empty title falls back to the app name.
        String notifyTitle = TextUtils.isEmpty(title)
                ? AppContext.getApplication().getString(com.belrebex.sdcy.R.string.app_name)
                : title;

        // Every notification shares request code 1 and FLAG_UPDATE_CURRENT; the unique action from
        // createLaunchIntent is what keeps their PendingIntents apart.
        PendingIntent pendingIntent = PendingIntent.getActivity(AppContext.getApplication(), 1,
                intent, PendingIntent.FLAG_UPDATE_CURRENT);

        Notification notification = NotificationHelper.showNotification(
                pendingIntent, channelId, R.mipmap.logo, null,
                notifyTitle, notifyTitle, text, playSound, isBida);

        // The badge is recomputed from totalUnreadCount on every post.
        NotificationHelper.notifyWithBadge(notificationId, notification, totalUnreadCount());
    }

    /**
     * The new friend prompt is titled my_new_friend, gets a fresh id and uses launch_type 13.
     */
    public static void showNewFriendNotification(final String content) {
        ThreadUtils.execute(new Runnable() {
            @Override
            public void run() {
                Intent intent = createLaunchIntent();
                intent.putExtra("launch_type", 13);
                postNotification(intent, "chat", nextNotificationId(),
                        AppContext.getApplication().getString(R.string.my_new_friend), content);
            }
        });
    }
}
