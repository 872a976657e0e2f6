/*
 * Base for chat message rows: it binds the parts every row shares (day timestamp, history divider,
 * edit-mode checkbox, a short highlight flash), hands the message to the subclass's bindContent,
 * and routes taps on tagged child views to the screen each message type opens. The static create
 * picks the subclass for an adapter view type. The chat-wide state that taps use (presenter, chat
 * mode, mask flag, adapter, callbacks) arrives through setters, so setChatContext must run before
 * any tap that reaches messageActions. doClick reads the message from the tapped view's tag, while
 * handleMessageClick is static so callers can use it without a holder. The text and shortcut
 * listeners share one tap-time window to tell double taps from single ones, and a Handler delays
 * the single-tap action.
 */
package com.belrebex.qoffice.biz.im.viewholder;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.belrebex.base.analytics.event.CodeTable;
import com.belrebex.base.analytics.event.DotEvent;
import com.belrebex.base.analytics.event.UsageEvents;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.base.core.model.DiskFileShareVo;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.DateTimeUtils;
import com.belrebex.base.core.utils.TextUtil;
import com.belrebex.component.AppContext;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.component.util.ThreadUtils;
import com.belrebex.component.util.ToastUtils;
import com.belrebex.component.util.DateUtils;
import com.belrebex.component.widget.popup.MenuWindow;
import com.belrebex.core.common.CommonRedirectActivity;
import com.belrebex.core.common.CommonWebViewActivity;
import com.belrebex.core.widget.TextLinkHelper;
import com.belrebex.qoffice.biz.clouddisk.download.PreviewActivity;
import com.belrebex.qoffice.biz.clouddisk.filelist.FileListActivity;
import com.belrebex.qoffice.biz.clouddisk.model.DiskFileInfoVo;
import com.belrebex.qoffice.biz.contacts.model.UserHVo;
import com.belrebex.qoffice.biz.im.ChatDetailActivity;
import com.belrebex.qoffice.biz.im.MessageUnreadActivity;
import com.belrebex.qoffice.biz.im.MultiMsgActivity;
import com.belrebex.qoffice.biz.im.ShowImageActivity;
import com.belrebex.qoffice.biz.im.SmileDetailActivity;
import com.belrebex.qoffice.biz.im.TextLookDialog;
import com.belrebex.qoffice.biz.im.adapter.MessageAdapter;
import com.belrebex.qoffice.biz.im.chat.ChatView;
import com.belrebex.qoffice.biz.im.filter.RedPacketPresenter;
import com.belrebex.qoffice.biz.im.model.AddGroupMessageVo;
import com.belrebex.qoffice.biz.im.model.AppMessageVo;
import com.belrebex.qoffice.biz.im.model.AppMsgVo;
import com.belrebex.qoffice.biz.im.model.ApproveMessageVo;
import com.belrebex.qoffice.biz.im.model.ApproveVo;
import com.belrebex.qoffice.biz.im.model.AssistantMessageVo;
import com.belrebex.qoffice.biz.im.model.AssistantVo;
import com.belrebex.qoffice.biz.im.model.AudioMessageVo;
import com.belrebex.qoffice.biz.im.model.BonusMessageVo;
import com.belrebex.qoffice.biz.im.model.BonusVo;
import com.belrebex.qoffice.biz.im.model.CardMessageVo;
import com.belrebex.qoffice.biz.im.model.CardVo;
import com.belrebex.qoffice.biz.im.model.CustomSmileMessageVo;
import com.belrebex.qoffice.biz.im.model.CustomSmileVo;
import com.belrebex.qoffice.biz.im.model.DiskMessageVo;
import com.belrebex.qoffice.biz.im.model.DiskShareFileMessageVo;
import com.belrebex.qoffice.biz.im.model.ImScheduleVo;
import com.belrebex.qoffice.biz.im.model.ImTrailVo;
import com.belrebex.qoffice.biz.im.model.ImVoteVo;
import com.belrebex.qoffice.biz.im.model.ImageMessageVo;
import com.belrebex.qoffice.biz.im.model.LogMessageVo;
import com.belrebex.qoffice.biz.im.model.LogVo;
import com.belrebex.qoffice.biz.im.model.MailMessageVo;
import com.belrebex.qoffice.biz.im.model.MessageVo;
import com.belrebex.qoffice.biz.im.model.MoneySystemMessageVo;
import com.belrebex.qoffice.biz.im.model.MoneySystemVo;
import com.belrebex.qoffice.biz.im.model.MsgEmojiInfo;
import com.belrebex.qoffice.biz.im.model.MultiMessageVo;
import com.belrebex.qoffice.biz.im.model.NewSystemMessageVo;
import com.belrebex.qoffice.biz.im.model.NewSystemVo;
import com.belrebex.qoffice.biz.im.model.OpenMessageVo;
import com.belrebex.qoffice.biz.im.model.OpenVo;
import com.belrebex.qoffice.biz.im.model.PersonalCardMessageVo;
import com.belrebex.qoffice.biz.im.model.PersonalCardVo;
import com.belrebex.qoffice.biz.im.model.PictureVo;
import com.belrebex.qoffice.biz.im.model.PositionMessageVo;
import com.belrebex.qoffice.biz.im.model.PraiseMessageVo;
import com.belrebex.qoffice.biz.im.model.RedpacketMessageVo;
import com.belrebex.qoffice.biz.im.model.ScheduleMessageVo;
import com.belrebex.qoffice.biz.im.model.SmileMessageVo;
import com.belrebex.qoffice.biz.im.model.SmileVo;
import com.belrebex.qoffice.biz.im.model.StepMessageVo;
import com.belrebex.qoffice.biz.im.model.TextMessageVo;
import com.belrebex.qoffice.biz.im.model.TrailMessageVo;
import com.belrebex.qoffice.biz.im.model.UserInfo;
import com.belrebex.qoffice.biz.im.model.VedioMessageVo;
import com.belrebex.qoffice.biz.im.model.VedioVo;
import com.belrebex.qoffice.biz.im.model.VoteMessageVo;
import com.belrebex.qoffice.biz.im.view.SpanHolder;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.biz.navigation.PositionLookActivity;
import com.belrebex.qoffice.biz.persondetail.activity.PersonDetailActivity;
import com.belrebex.qoffice.biz.rolodex.RolodexInfoActivity;
import com.belrebex.qoffice.biz.schedule.ScheduleSimpleDetailActivity;
import com.belrebex.qoffice.biz.trail.presenter.recorddetail.RecordDetailActivity;
import com.belrebex.qoffice.biz.video.ui.VedioPlayActivity;
import com.belrebex.qoffice.biz.vote.ActVoteDetail;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.sdcy.R;
import com.belrebex.uban.UrlConfig;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subscribers.DisposableSubscriber;

import app.avatar.AppUtils;
import app.avatar.EmojiTextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Extends Butter Knife's debouncing listener, so the holder itself acts as the click listener:
 * taps arrive in doClick, and the base class drops rapid repeat clicks.
 */
public abstract class MessageViewHolder extends DebouncingOnClickListener {

    /**
     * Null when the row layout has no timestamp view. Otherwise it is shown for the first message
     * and wherever the day changes from the previous message.
     */
    protected TextView timeView;

    /**
     * Visible only for messages whose isShowHistory flag is set.
     */
    protected View dividerView;

    /**
     * Visible only in edit mode, where it carries the bound message as its tag for the
     * checked-change listener.
     */
    protected CheckBox checkBox;

    /**
     * Used for resources and for launching screens. Several paths cast it to Activity, and the red
     * packet path casts it to AppBaseActivity, so rows are expected to live in such an activity.
     */
    protected Context context;

    protected boolean isSelected;

    protected ChatView conversation;

    /**
     * Presenter used for group invites, bonus details and red packet checks. It is null until
     * setChatContext runs, and RedPacketPermissionConsumer and LocationSubscriber reach it through
     * this holder.
     */
    protected RedPacketPresenter messageActions;

    protected ChatDetailActivity.MessageCallback chatCallback;

    /**
     * A value of 1 sets the flag passed to the image viewer and to the custom smile detail screen.
     */
    protected int chatMode;

    /**
     * Also sets the image viewer's flag, and is copied onto disk messages before they open.
     */
    protected boolean showMask;

    /**
     * The message at the last bound position. checkBlink reads it, so a message must be bound
     * before any blink check.
     */
    protected MessageVo currentMessage;

    /**
     * While true, doClick returns at once for every tap.
     */
    protected boolean isEditing = false;

    /**
     * The list from the last bindMessage call; an image tap scans all of it to build the gallery.
     */
    protected List<MessageVo> messages;

    protected int total;

    protected MessageAdapter adapter;

    /**
     * Row background that startBlink toggles; when the layout lacks it, no flash runs.
     */
    protected View blinkView;

    /**
     * Reaction summary for the bound text message. bindMessage refills it only for a TextMessageVo
     * when the reaction map is non-empty, and otherwise leaves it as it was.
     */
    protected List<MsgEmojiInfo> emojiInfos = new ArrayList<>();

    /**
     * Starts empty, so getUserSelectMap returns a map until setUserSelectMap stores the caller's
     * instance (not DisposableSubscriber copy) in its place.
     */
    private Map<Long, SpanHolder> userSelectMap = new HashMap<>();

    public View.OnLongClickListener itemLongClickListener;

    public View.OnLongClickListener longClickListener;

    protected ChatDetailActivity.MessageActionListener chatListener;

    protected String cid;

    protected int viewType;

    protected MenuWindow menuWindow;


    /**
     * Each subclass builds its own row layout here.
     */
    public abstract View createView();

    /**
     * Context is the only state set at construction; all chat-wide state comes from the setters.
     */
    public MessageViewHolder(Context context) {
        this.context = context;
    }

    /**
     * Looks up the shared parts by id. Any id missing from the layout leaves its field null, and
     * bindMessage and startBlink check for that before use.
     */
    protected void bindViews(View view) {
        timeView = view.findViewById(R.id.timestamp);
        dividerView = view.findViewById(R.id.chat_history_devide);
        checkBox = view.findViewById(R.id.check_box);
        blinkView = view.findViewById(R.id.message_back);
    }

    /**
     * Stores the list and edit flag, refreshes reactions for text messages, sets the timestamp,
     * divider and checkbox, then calls bindContent and finally checkBlink. A null entry at
     * position returns right after being stored, so the shared views keep what they showed before.
     * An out-of-range position throws from List.get.
     */
    public void bindMessage(int position, List<MessageVo> messages, int total,
            boolean isEditing, CompoundButton.OnCheckedChangeListener checkedListener,
            ArrayList<MessageVo> selectMessage, Map<Long, LinkedHashMap<Integer, List<UserInfo>>> emojiMap) {
        this.messages = messages;
        this.total = total;
        this.isEditing = isEditing;
        currentMessage = messages.get(position);
        if (currentMessage == null) {
            return;
        }

        // Reactions are looked up by messageId. A missing entry gives null, which buildEmojiInfos
        // treats as empty after clearing the list.
        if (CollectionUtils.isNotEmptyMap(emojiMap) && currentMessage != null
                && currentMessage instanceof TextMessageVo) {

            buildEmojiInfos(emojiMap.get(currentMessage.messageId));
        }
        if (timeView != null) {
            // Example: messages sent at 9:00 and 17:00 on one day and at 8:00 the next day show
            // headers on rows 0 and 2 only. Row 0 always shows one.
            if (position == 0) {
                timeView.setText(DateTimeUtils.formatRecentDateTime(messages.get(0).sendTime));
                timeView.setVisibility(View.VISIBLE);
            } else {
                if (DateUtils.isSameDay(messages.get(position).sendTime, messages.get(position - 1).sendTime)) {
                    timeView.setVisibility(View.GONE);
                } else {
                    timeView.setText(DateTimeUtils.formatRecentDateTime(messages.get(position).sendTime));
                    timeView.setVisibility(View.VISIBLE);
                }
            }
        }

        if (dividerView != null) {
            if (currentMessage.isShowHistory) {
                dividerView.setVisibility(View.VISIBLE);
            } else {
                dividerView.setVisibility(View.GONE);
            }
        }

        if (checkBox != null) {
            if (isEditing) {
                checkBox.setTag(currentMessage);
                checkBox.setVisibility(View.VISIBLE);
                // The listener is attached before setChecked, so on a recycled box whose state
                // flips, it fires for this message, which it finds through the tag set above.
                checkBox.setOnCheckedChangeListener(checkedListener);
                // Membership uses contains, so it follows MessageVo equality. A null or empty
                // selection leaves the box unchecked.
                if (CollectionUtils.isEmptyCollection(selectMessage) || !selectMessage.contains(currentMessage)) {
                    checkBox.setChecked(false);
                } else {
                    checkBox.setChecked(true);
                }
            } else {
                checkBox.setVisibility(View.GONE);
            }
        }
        // Subclass content binds after the shared parts, and checkBlink runs only after all
        // binding is done.
        bindContent(position, currentMessage);

        checkBlink();
    }

    /**
     * Fills the type-specific part of the row. Called once per bindMessage, always with a non-null
     * message.
     */
    protected abstract void bindContent(int position, MessageVo messageVo);

    /**
     * Maps the adapter view type (MessageAdapter.getItemViewType) to a holder. Some pairs share a
     * holder: 8/18, 9/19, 60/62 and 61/63. Type 22 and any value not listed get ReceiveUnknownViewHolder.
     */
    public static MessageViewHolder create(Context context, int viewType) {
        MessageViewHolder holder;

        switch (viewType) {
            case 0:
                holder = new SendTextViewHolder(context);
                break;
            case 1:
                holder = new ReceivedTextViewHolder(context);
                break;
            case 2:
                holder = new SendPictureViewHolder(context);
                break;
            case 3:
                holder = new ReceivedPictureViewHolder(context);
                break;
            case 4:
                holder = new AudioViewHolder(context);
                break;
            case 5:
                holder = new ReceivedVoiceViewHolder(context);
                break;
            case 6:
                holder = new DiskSendViewHolder(context);
                break;
            case 7:
                holder = new DiskReceiveViewHolder(context);
                break;
            case 8:
            case 18:
                holder = new SendSmileViewHolder(context);
                break;
            case 9:
            case 19:
                holder = new ReceivedSmileViewHolder(context);
                break;
            case 10:
                holder = new VoteSendViewHolder(context);
                break;
            case 11:
                holder = new VoteViewHolder(context);
                break;
            case 12:
                holder = new SendCardViewHolder(context);
                break;
            case 13:
                holder = new ReceiveCardViewHolder(context);
                break;
            case 14:
                holder = new SystemMessageViewHolder(context);
                break;
            case 15:
                holder = new ReceiveBonusViewHolder(context);
                break;
            case 16:
                holder = new SendLinkHolder(context);
                break;
            case 17:
                holder = new ReceiveLinkHolder(context);
                break;
            case 20:
                holder = new SendMailAltViewHolder(context);
                break;
            case 21:
                holder = new ReceiveMailHolder(context);
                break;
            case 23:
                holder = new ReceiveMailViewHolder(context);
                break;
            case 24:
                holder = new SendMailViewHolder(context);
                break;
            case 25:
                holder = new ReceiveScheduleHolder(context);
                break;
            case 26:
                holder = new SendScheduleViewHolder(context);
                break;
            case 27:
                holder = new AssistantViewHolder(context);
                break;
            case 28:
                holder = new MultiImageTextViewHolder(context);
                break;
            case 29:
                holder = new SendVideoViewHolder(context);
                break;
            case 30:
                holder = new ReceivedVideoViewHolder(context);
                break;
            case 31:
                holder = new PraiseViewHolder(context);
                break;
            case 32:
                holder = new NewSystemViewHolder(context);
                break;
            case 33:
                holder = new SendStepShareViewHolder(context);
                break;
            case 34:
                holder = new ReceiveStepShareViewHolder(context);
                break;
            case 35:
                holder = new SendBidaViewHolder(context);
                break;
            case 36:
                holder = new ReceivedBidaViewHolder(context);
                break;
            case 37:
                holder = new PositionViewHolder(context);
                break;
            case 38:
                holder = new ReceivedPositionViewHolder(context);
                break;
            case 39:
                holder = new TextReplySendViewHolder(context);
                break;
            case 40:
                holder = new TextReplyReceiveViewHolder(context);
                break;
            case 41:
                holder = new SendTrailViewHolder(context);
                break;
            case 42:
                holder = new ReceiveTrailViewHolder(context);
                break;
            case 43:
                holder = new CustomSmileSendHolder(context);
                break;
            case 44:
                holder = new SmileViewHolder(context);
                break;
            case 45:
                holder = new AssistantViewHolder2(context);
                break;
            case 46:
                holder = new SendMultiViewHolder(context);
                break;
            case 47:
                holder = new ReceivedMultiViewHolder(context);
                break;
            case 48:
                holder = new RedpacketSendViewHolder(context);
                break;
            case 49:
                holder = new RedpacketReceiveViewHolder(context);
                break;
            case 50:
                holder = new NewSignHolder(context);
                break;
            case 51:
                holder = new MoneySystemViewHolder(context);
                break;
            case 52:
                holder = new SecuritySystemViewHolder(context);
                break;
            case 53:
                holder = new AddGroupReceiveViewHolder(context);
                break;
            case 54:
                holder = new OpenReceiveHolder(context);
                break;
            case 55:
                holder = new SendBirthcardViewHolder(context);
                break;
            case 56:
                holder = new ReceivedBirthCardViewHolder(context);
                break;
            case 57:
                holder = new BirthCardViewHolder(context);
                break;
            case 58:
                holder = new SendRichTextHolder(context);
                break;
            case 59:
                holder = new RichTextReceiveViewHolder(context);
                break;
            case 60:
            case 62:
                holder = new DiskShareSendViewHolder(context);
                break;
            case 61:
            case 63:
                holder = new DiskShareReceiveViewHolder(context);
                break;
            case 64:
                holder = new SendNoticeViewHolder(context);
                break;
            case 65:
                holder = new ReceiveNoticeViewHolder(context);
                break;
            default:
                holder = new ReceiveUnknownViewHolder(context);
                break;
        }
        // Every call builds a new holder; nothing is cached per view type.
        return holder;
    }

    /**
     * Fits the image into a square whose side is chat_picture_size. The longer side takes that
     * size, and the shorter side is scaled with integer division and raised to
     * chat_picture_min_size if smaller. Example with 300 and 100: an 800x200 image gives 300x75,
     * raised to 300x100. A zero width or height returns without touching either view.
     */
    protected void resizePicture(int width, int height, ImageView imageView, View maskedView) {
        if (width == 0 || height == 0) {
            return;
        }

        int maxHeight = context.getResources().getDimensionPixelSize(R.dimen.chat_picture_size);
        int minHeight = context.getResources().getDimensionPixelSize(R.dimen.chat_picture_min_size);

        ViewGroup.LayoutParams params = imageView.getLayoutParams();

        int w;
        int h;

        // A square image takes the else branch and ends up at the maximum on both sides.
        if (width > height) {
            w = maxHeight;
            h = maxHeight * height / width;

            if (h < minHeight) {
                h = minHeight;
            }
        } else {
            w = maxHeight * width / height;
            h = maxHeight;

            if (w < minHeight) {
                w = minHeight;
            }
        }

        params.width = w;
        params.height = h;
        imageView.setLayoutParams(params);

        // The mask view gets the same size so that it covers the image exactly.
        params = maskedView.getLayoutParams();
        params.width = w;
        params.height = h;
        maskedView.setLayoutParams(params);
    }

    /**
     * Uses the same sizing rule as resizePicture, taken from the custom smile's stored width and
     * height. Example with 300 as the limit: 300x600 gives 150x300. A null smile or a zero
     * dimension leaves both layouts as they were.
     */
    protected void resizeCustomSmile(CustomSmileVo customSmileVo, ImageView imageView, View maskedView) {
        if (customSmileVo == null) {
            return;
        }

        int originWidth = customSmileVo.getWidth();
        int originHeight = customSmileVo.getHeight();
        if (originWidth == 0 || originHeight == 0) {
            return;
        }

        int maxHeight = context.getResources().getDimensionPixelSize(R.dimen.chat_picture_size);
        int minHeight = context.getResources().getDimensionPixelSize(R.dimen.chat_picture_min_size);

        ViewGroup.LayoutParams params = imageView.getLayoutParams();

        int w;
        int h;

        if (originWidth > originHeight) {
            w = maxHeight;
            h = maxHeight * originHeight / originWidth;

            if (h < minHeight) {
                h = minHeight;
            }
        } else {
            w = maxHeight * originWidth / originHeight;
            h = maxHeight;

            if (w < minHeight) {
                w = minHeight;
            }
        }

        params.width = w;
        params.height = h;
        imageView.setLayoutParams(params);

        params = maskedView.getLayoutParams();
        params.width = w;
        params.height = h;
        maskedView.setLayoutParams(params);
    }

    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    /**
     * Loads a url into the view through Fresco with a placeholder, and plays animated images
     * automatically. An empty url returns before any change, so the view keeps its previous image.
     * A parse or builder exception is swallowed the same way.
     */
    protected void loadImageUrl(String url, final SimpleDraweeView simpleDraweeView) {

        if (TextUtils.isEmpty(url)) {
            return;
        }

        try {
            Uri uri = Uri.parse(url);
            simpleDraweeView.getHierarchy().setPlaceholderImage(R.drawable.chat_picture_holder);
            ImageRequest request = ImageRequestBuilder.newBuilderWithSource(uri)
                    .build();
            DraweeController controller = Fresco.newDraweeControllerBuilder().setImageRequest(request)
                    .setAutoPlayAnimations(true)
                    .build();
            simpleDraweeView.setController(controller);
        } catch (Exception ignored) {
        }
    }

    /**
     * Flashes the row. Ticks 0 to 3 arrive every 300 ms after an initial 300 ms and alternate
     * between c_white_60 and transparent, and tick 4 disposes the subscription. Timeline: colored
     * at 300 ms, clear at 600, colored at 900, clear at 1200, stopped at 1500, so the row ends
     * transparent. The subscription is not kept anywhere, so it runs to its own end; the true
     * passed to observeOn delays errors until queued ticks are delivered.
     */
    private void startBlink() {
        if (blinkView == null) {
            return;
        }
        Flowable.interval(300L, 300L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread(), true)
                .subscribeWith(new DisposableSubscriber<Long>() {
            @Override
            public void onNext(Long aLong) {
                if (aLong >= 4) {
                    dispose();
                    return;
                }
                if (aLong % 2 == 0) {
                    blinkView.setBackgroundResource(R.color.c_white_60);
                } else {
                    blinkView.setBackgroundResource(R.color.transparent);
                }
            }

            @Override
            public void onError(Throwable t) {

            }

            @Override
            public void onComplete() {

            }
        });


    }

    /**
     * Opens what a tapped message points to. The instanceof checks run one after another rather
     * than as an else-if chain, and only the org gates and the approve redirect return early.
     * Every MessageVo first goes to updateMessage on its chat's view, when that view exists.
     */
    public static void handleMessageClick(Context context, Object tag) {
        if (tag instanceof MessageVo) {
            MessageVo tagVo = (MessageVo) tag;
            ChatView chatView = AppDataManager.getInstance().getImDataSource().getChatView(tagVo.cid);
            if (chatView != null) {
                chatView.updateMessage(tagVo);
            }
        }
        // A non-zero orgId requires the user to belong to that org; otherwise a fixed toast shows
        // and nothing opens. An orgId of 0 skips the check.
        if (tag instanceof AssistantMessageVo) {
            AssistantMessageVo vo = (AssistantMessageVo) tag;

            AssistantVo assistantVo = vo.assistantVo;
            if (assistantVo != null) {
                if (assistantVo.getOrgId() != 0) {
                    List<Long> orgIdList = AccountManager.getInstance().getOrgIdList();
                    if (orgIdList == null || !orgIdList.contains(assistantVo.getOrgId())) {
                        ToastUtils.showTextToast(context, "抱歉，您不是该公司员工，暂无查阅权限");
                        return;
                    }
                }

                // For cids starting with "oa", the mid and eid query values of the image url are
                // reported as DisposableSubscriber click, but only when both are present. A url that fails to parse
                // is ignored.
                if (vo.getCid().startsWith("oa")) {
                    String mUrl = assistantVo.getImage();

                    if (!TextUtils.isEmpty(mUrl)) {
                        try {
                            Uri uri = Uri.parse(mUrl);
                            String mid = uri.getQueryParameter("mid");
                            String eid = uri.getQueryParameter("eid");
                            if (!TextUtils.isEmpty(mid) && !TextUtils.isEmpty(eid)) {
                                DotClickReporter.report(new DotEvent("", mid, eid));
                            }
                        } catch (Exception e) {
                        }
                    }
                }

                // An action takes precedence over the url. For cid 10108 a callback parameter is
                // appended: action x?id=5 becomes x?id=5&callback=notifyworkanno.
                if (!TextUtils.isEmpty(assistantVo.getAction())) {
                    String action = assistantVo.getAction();
                    if (vo.getCid().equals("10108")) {
                        action = action + "&callback=notifyworkanno";
                    }
                    CommonRedirectActivity.start2(context, action);
                } else {
                    String url = assistantVo.getUrl();
                    if (!TextUtils.isEmpty(url)) {
                        // The last argument is true only when getIsShare() returns 0.
                        CommonWebViewActivity.startWithCookie(context, url, true, assistantVo.getIsShare() == 0);
                    }
                }
            }
        }

        // An approve message with an action redirects and stops; without an action, the later
        // checks still run.
        if (tag instanceof ApproveMessageVo) {
            ApproveMessageVo vo = (ApproveMessageVo) tag;
            ApproveVo approveVo = vo.approveVo;
            if (approveVo != null && !TextUtils.isEmpty(approveVo.getAction())) {
                CommonRedirectActivity.start2(context, approveVo.getAction());
                return;
            }
        }

        if (tag instanceof MailMessageVo) {
            MailMessageVo vo = (MailMessageVo) tag;
            if (vo != null) {
                // Opens the mail url in a web view with cookies. mMailVo is read without a null
                // check, so it must be present.
                String mUrl = vo.mMailVo.getUrl();
                if (!TextUtils.isEmpty(mUrl)) {
                    CommonWebViewActivity.startWithCookie(context, mUrl, false, false);
                }
            }
        }

        if (tag instanceof LogMessageVo) {
            LogMessageVo logMessageVo = (LogMessageVo) tag;
            LogVo logVo = logMessageVo.logVo;
            if (logVo != null && !TextUtils.isEmpty(logVo.getAction())) {
                CommonRedirectActivity.start2(context, logMessageVo.logVo.getAction());
            }
        }
        // The usage event is reported on every tap, whether or not there is an action.
        if (tag instanceof NewSystemMessageVo) {
            DotClickReporter.report(UsageEvents.sysmessageAdminsuccessClick);
            NewSystemMessageVo vo = (NewSystemMessageVo) tag;
            NewSystemVo systemVo = vo.systemVo;

            if (systemVo != null && !TextUtils.isEmpty(systemVo.getAction())) {
                CommonRedirectActivity.start2(context, vo.systemVo.getAction());
            }
        }

        if (tag instanceof AppMessageVo) {
            AppMessageVo vo = (AppMessageVo) tag;
            AppMsgVo appMsgVo = vo.appMsgVo;

            if (appMsgVo != null) {
                // Same org gate as for assistant messages. Failing it also skips the cid reports
                // below.
                if (appMsgVo.getOrgId() != 0) {
                    List<Long> orgIdList = AccountManager.getInstance().getOrgIdList();
                    if (orgIdList == null || !orgIdList.contains(appMsgVo.getOrgId())) {
                        ToastUtils.showTextToast(context, "抱歉，您不是该公司员工，暂无查阅权限");
                        return;
                    }
                }
                if (!TextUtils.isEmpty(appMsgVo.getAction())) {
                    String action = appMsgVo.getAction();
                    // For cid 10108 the callback is appended as for assistant messages, and a
                    // bulletin usage event is also reported.
                    if (vo.getCid().equals("10108")) {
                        action = action + "&callback=notifyworkanno";
                        DotClickReporter.report(UsageEvents.bulletinReadsituationClick);
                    }
                    CommonRedirectActivity.start2(context, action);
                }
            }

            // These cid reports run whenever the org gate passes, including when appMsgVo is null.
            if (vo != null) {
                String cid = vo.getCid();
                if ("10100".equals(cid)) {
                    DotClickReporter.report(CodeTable.app10100);
                } else if ("10115".equals(cid)) {
                    DotClickReporter.report(CodeTable.app10115);
                } else if ("10102".equals(cid)) {
                    DotClickReporter.report(CodeTable.app10102);
                } else if ("10107".equals(cid)) {
                    DotClickReporter.report(CodeTable.app10107);
                }
            }
        }
    }

    public static void loadResourceImage(EmojiTextUtils.EmojiResource resource,
            final SimpleDraweeView simpleDraweeView) {

        Uri uri = Uri.parse("res://com.belrebex.sdcy/" + resource.resName);
        simpleDraweeView.getHierarchy().setPlaceholderImage(resource.drawableRes);
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(uri)
                .build();
        DraweeController controller = Fresco.newDraweeControllerBuilder().setImageRequest(request)
                .setAutoPlayAnimations(true)
                .build();
        simpleDraweeView.setController(controller);
    }

    /**
     * Looks the md5 up with findByName. On no match it returns false and leaves the view
     * untouched, so the caller can pick another source.
     */
    public static boolean bindLocalEmoji(String md5, final SimpleDraweeView simpleDraweeView) {
        EmojiTextUtils.EmojiResource resource = EmojiTextUtils.findByName(md5);
        if (resource == null) {
            return false;
        }
        loadResourceImage(resource, simpleDraweeView);
        return true;
    }

    /**
     * Sizes and loads a smile, starting the view as a 100 dp square. A bundled match is sized by
     * percent of 150 dp, else by size in dp, else kept at 100 dp. Without a bundled match the view
     * keeps 100 dp and fetches the image from the expression endpoint. A null smileVo leaves the
     * view as it was.
     */
    public static void bindSmileImage(SmileMessageVo smileMessageVo, final SimpleDraweeView simpleDraweeView) {

        SmileVo smileVo = smileMessageVo.smileVo;
        if (smileVo != null) {
            ViewGroup.LayoutParams layoutParams = simpleDraweeView.getLayoutParams();
            layoutParams.height = layoutParams.width = CommonUtils.dipToPx(AppContext.getApplication(), 100);

            EmojiTextUtils.EmojiResource resource = EmojiTextUtils.findByMd5(smileVo.getMd5());

            if (resource != null) {
                if (smileVo.getPercent() > 0) {
                    // Example: percent 20 gives 30 dp, which is raised to 40 dp; percent 100 gives
                    // 150 dp. Integer division drops fractions, so percent 33 gives 49 dp.
                    int width = smileVo.getPercent() * 150 / 100;
                    // never smaller than 40dp
                    if (CommonUtils.dipToPx(AppContext.getApplication(), 40) > CommonUtils
                            .dipToPx(AppContext.getApplication(), width)) {
                        layoutParams.width = CommonUtils.dipToPx(AppContext.getApplication(), 40);
                    } else {
                        layoutParams.width = CommonUtils.dipToPx(AppContext.getApplication(), width);
                    }
                    layoutParams.height = layoutParams.width;
                } else if (smileVo.getSize() > 0) {
                    layoutParams.height = layoutParams.width = CommonUtils
                            .dipToPx(AppContext.getApplication(), smileVo.getSize());
                }

                simpleDraweeView.setLayoutParams(layoutParams);

                loadResourceImage(resource, simpleDraweeView);
            } else {
                simpleDraweeView.setLayoutParams(layoutParams);

                // The gif digest is preferred, with md5 as the fallback. When both are empty no
                // request is set, and the view keeps its previous image.
                String gifMd5 = smileVo.getGifMd5();
                if (TextUtils.isEmpty(gifMd5)) {
                    gifMd5 = smileVo.getMd5();
                }

                if (!TextUtils.isEmpty(gifMd5)) {
                    ImageRequest request = ImageRequestBuilder.newBuilderWithSource(
                            Uri.parse(UrlConfig.fileBaseUrl + "sfs/expression?digest=" + gifMd5))
                            .build();
                    DraweeController controller = Fresco.newDraweeControllerBuilder().setImageRequest(request)
                            .setAutoPlayAnimations(true)
                            .build();
                    simpleDraweeView.setController(controller);
                }
            }
        }
    }

    /**
     * Received-side bubble drawable. It is the same for either isVideo value, and subclasses may
     * override it.
     */
    protected void setOtherBubbleBackground(View textView, Boolean isVideo) {

        textView.setBackgroundResource(R.drawable.xx_qp_other_white);
    }

    /**
     * Own-side bubble drawable, with a border; it is likewise the same for either isVideo value.
     */
    protected void setSelfBubbleBackground(View textView, Boolean isVideo) {

        textView.setBackgroundResource(R.drawable.xx_qp_other_white_border);
    }

    public void setItemLongClickListener(View.OnLongClickListener longClickListener) {
        this.itemLongClickListener = longClickListener;
    }

    public void setLongClickListener(View.OnLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }

    /**
     * Stores the chat-wide state that taps and image viewers read. Call it before any tap that
     * reaches messageActions, or that tap meets a null presenter.
     */
    public void setChatContext(ChatView conversation, int chatMode, boolean showMask, RedPacketPresenter messageActions,
            MessageAdapter adapter) {
        this.conversation = conversation;
        this.chatMode = chatMode;
        this.showMask = showMask;
        this.messageActions = messageActions;
        this.adapter = adapter;
    }

    public void setChatCallback(ChatDetailActivity.MessageCallback callback) {
        this.chatCallback = callback;
    }

    public void setUserSelectMap(Map<Long, SpanHolder> userSelectMap) {
        this.userSelectMap = userSelectMap;
    }

    /**
     * Sends a read receipt for a message that asks for one (isNeedBack or isBida) and came from
     * someone else. A message already read or already acknowledged returns at once. Otherwise the
     * single message is acked through its chat's view, which must exist for messageVo.cid.
     */
    protected void markRead(MessageVo messageVo) {
        if ((messageVo.isNeedBack || messageVo.isBida) && !TextUtils.isEmpty(messageVo.sendId) && !messageVo.sendId
                .equals(AccountManager.getInstance().getUid())) {
            if (messageVo.isRead || messageVo.isReadSuccess) {
                return;
            }
            List<MessageVo> list = new ArrayList<>();
            list.add(messageVo);
            ChatView uiConversation = AppDataManager.getInstance().getImDataSource().getChatView(messageVo.cid);
            uiConversation.ackReadMessages(list);
        }
    }

    /**
     * Routes a tap by the view's id. The view's tag is cast to the type that id implies, so each
     * subclass must tag its views with the matching message. Ids without a case do nothing.
     */
    @Override
    public void doClick(View view) {
        if (isEditing) {
            return;
        }
        switch (view.getId()) {
            case R.id.message_mail_root: {
                Object mailMessageVo = view.getTag();
                handleMessageClick(context, mailMessageVo);
                break;
            }
            // Marks the message through its chat view. It then opens the group chat if the group
            // is known locally, or else asks the presenter to invite with the group id and optUid.
            case R.id.add_group_root: {
                AddGroupMessageVo addGroupMessageVo = (AddGroupMessageVo) view.getTag();
                if (addGroupMessageVo != null && addGroupMessageVo.addGroupVo != null) {
                    ChatView chatView = AppDataManager.getInstance().getImDataSource()
                            .getChatView(addGroupMessageVo.cid);
                    if (chatView != null) {
                        chatView.updateMessage(addGroupMessageVo);
                    }
                    if (AppDataManager.getInstance().getGroupSource()
                            .getGroupById(addGroupMessageVo.addGroupVo.getGroupId()) != null) {
                        ChatDetailActivity.start(context, String.valueOf(addGroupMessageVo.addGroupVo.getGroupId()),
                                2);
                    } else {
                        messageActions.inviteToGroup(addGroupMessageVo.addGroupVo.getGroupId(),
                                addGroupMessageVo.addGroupVo.getOptUid());
                    }
                }
                break;
            }
            case R.id.open_root: {
                // The tag must be a non-null OpenMessageVo; only a non-empty action opens
                // anything.
                OpenMessageVo openMessageVo = (OpenMessageVo) view.getTag();
                OpenVo openVo = openMessageVo.openVo;
                if (openVo != null && !TextUtils.isEmpty(openVo.getAction())) {
                    CommonRedirectActivity.start2(context, openMessageVo.openVo.getAction());
                }
                break;
            }
            case R.id.chat_assistant_root:
            case R.id.root: {
                Object assistantMessageVo = view.getTag();
                handleMessageClick(context, assistantMessageVo);
                break;
            }
            // The gallery holds every type 2 image message whose picture has a url or a local
            // path, and index is the tapped message's place in that list, matched by reference.
            // Example: A, a text, B with no url or path, C; tapping C gives [A, C] and index 1. A
            // tap that matches nothing keeps index 0.
            case R.id.picture_send_image:
            case R.id.picture_receive_image: {
                DotClickReporter.report(CodeTable.pictureClick);
                MessageVo tag = (MessageVo) view.getTag();

                if (tag instanceof ImageMessageVo) {
                    if (((ImageMessageVo) tag).picture == null) {
                        return;
                    }

                    ArrayList<ImageMessageVo> imageMessageVos = new ArrayList<>();
                    int index = 0;
                    int allImageIndex = 0;
                    for (MessageVo iMessageVo : messages) {
                        if (iMessageVo.getType() == 2 && iMessageVo instanceof ImageMessageVo) {
                            ImageMessageVo imageVo = (ImageMessageVo) iMessageVo;
                            PictureVo picture = imageVo.picture;
                            if (picture != null && (!TextUtils.isEmpty(picture.getUrl()) || !TextUtils
                                    .isEmpty(picture.getPath()))) {
                                imageMessageVos.add(imageVo);
                                if (tag == iMessageVo) {
                                    index = allImageIndex;
                                }
                                allImageIndex++;
                            }
                        }
                    }

                    // Images open masked when chatMode is 1 or when showMask is set.
                    ShowImageActivity
                            .launchMessageImages(context, imageMessageVos, index, chatMode == 1
                                    || showMask, true);
                } else if (tag instanceof CustomSmileMessageVo) {
                    CustomSmileVo customSmileVo = ((CustomSmileMessageVo) tag).customSmileVo;
                    if (customSmileVo == null) {
                        return;
                    }

                    SmileDetailActivity.start(context, customSmileVo,
                            chatMode == 1);
                }
                break;
            }

            // Loads the give detail for the bonus; a null message or a null bonus does nothing.
            case R.id.message_receive_bonus: {
                BonusMessageVo bonusMessageVo = (BonusMessageVo) view.getTag();
                if (bonusMessageVo != null) {
                    BonusVo bonusVo = bonusMessageVo.bonus;
                    if (bonusVo != null) {
                        messageActions.loadGiveDetail(bonusVo.getGiveDetailId());
                    }
                }
                break;
            }

            // Marks the message through its chat view first, then checks the red packet. Type 4
            // needs location: the permission request carries a title built from the app name plus
            // a fixed rationale, and RedPacketPermissionConsumer continues from the result. Other
            // types disable the view and check with coordinates 0, 0.
            case R.id.chat_redpacket_layout: {
                RedpacketMessageVo vo = (RedpacketMessageVo) view.getTag();
                if (vo != null && vo.redPacketVo != null) {
                    ChatView chatView = AppDataManager.getInstance().getImDataSource().getChatView(vo.cid);
                    if (chatView != null) {
                        chatView.updateMessage(vo);
                    }
                    if (vo.redPacketVo.getType() == 4) {
                        // this red packet type needs the current location
                        CommonUtils.requestPermissionsRx((Activity) context,
                                context.getString(com.umeng.umzid.R.string.app_name)
                                        + "\u60f3\u83b7\u53d6\u60a8\u7684\u4f4d\u7f6e\u4fe1\u606f",
                                "\u4ee5\u4fbf\u60a8\u4f7f\u7528\u804a\u5929\u3001\u7b7e\u5230\u3001\u5916\u52e4\u3001\u5de5\u4f5c\u8f68\u8ff9\u7b49\u5e94\u7528\u4e2d\u8fdb\u884c\u5730\u70b9\u5b9a\u4f4d",
                                "android.permission.ACCESS_COARSE_LOCATION",
                                "android.permission.ACCESS_FINE_LOCATION")
                                .subscribe(new RedPacketPermissionConsumer(this, view, vo));
                    } else {
                        view.setEnabled(false);
                        messageActions.checkRedPacket(vo.redPacketVo, 0.0, 0.0, view);
                    }
                }
                break;
            }
            case R.id.unread_count: {
                MessageVo messageVo = (MessageVo) view.getTag();
                if (messageVo != null) {
                    // Only status 0 opens the unread list. cid must parse as DisposableSubscriber long, or
                    // Long.valueOf throws NumberFormatException.
                    if (messageVo.status == 0) {
                        DotClickReporter.report(UsageEvents.unreadCountClick);
                        MessageUnreadActivity.launch(context, Long.valueOf(messageVo.cid), messageVo.messageId);
                    }
                }
                break;
            }
            // The tag must not be null; the message's content and list go straight to the
            // multi-message screen.
            case R.id.chat_multi_layout: {
                MultiMessageVo multiMessageVo = (MultiMessageVo) view.getTag();
                MultiMsgActivity.start(context, multiMessageVo.content, multiMessageVo.list);
                break;
            }
            case R.id.chat_position_layout: {
                // Reported before the tag is checked, so a tap with a null tag is still counted.
                DotClickReporter.report(UsageEvents.chatpageLocationcardClick);
                PositionMessageVo positionMessageVo = (PositionMessageVo) view.getTag();
                if (positionMessageVo != null) {
                    PositionLookActivity.launchWithMessage(context, positionMessageVo);
                }
                break;
            }
            case R.id.chat_praise_root: {
                // Reported before the null check, so taps that have no praise data are counted
                // too.
                DotClickReporter.report(UsageEvents.pedomternoticecardClick);
                PraiseMessageVo praiseMessageVo = (PraiseMessageVo) view.getTag();
                if (praiseMessageVo == null || praiseMessageVo.mPraiseVo == null) {
                    break;
                }
                CommonRedirectActivity.start2(context,praiseMessageVo.mPraiseVo.getAction());

                break;
            }
            // An assistant message with an action redirects; otherwise a non-empty url opens in a
            // web view started without the cookie option that handleMessageClick uses. Tags of
            // other types do nothing.
            case R.id.message_link_root: {
                Object obj = view.getTag();
                if (obj instanceof AssistantMessageVo) {
                    AssistantMessageVo messageVo1 = (AssistantMessageVo) obj;
                    if (messageVo1 != null) {
                        AssistantVo assistantVo = messageVo1.assistantVo;
                        if (assistantVo != null) {
                            String mUrl = assistantVo.getUrl();
                            if (!TextUtils.isEmpty(messageVo1.assistantVo.getAction())) {
                                CommonRedirectActivity.start2(context, messageVo1.assistantVo.getAction());
                            } else if (!TextUtils.isEmpty(mUrl)) {
                                CommonWebViewActivity.start(context, mUrl);
                            }
                        }
                    }
                }
                break;
            }
            case R.id.money_system_root: {
                MoneySystemMessageVo vo1 = (MoneySystemMessageVo) view.getTag();
                if (vo1 != null) {
                    MoneySystemVo systemVo = vo1.systemVo;
                    if (systemVo != null && !TextUtils.isEmpty(systemVo.getAction())) {
                        CommonRedirectActivity.start2(context, vo1.systemVo.getAction());
                    }
                }
                break;
            }
            // Business cards open by card id, and personal cards by name and uid; the two checks
            // are independent of each other.
            case R.id.message_card_item: {
                Object cardMessageVo = view.getTag();
                if (cardMessageVo == null) {
                    break;
                }
                if (cardMessageVo instanceof CardMessageVo) {
                    CardVo cardVo = ((CardMessageVo) cardMessageVo).cardVo;
                    if (cardVo != null) {
                        RolodexInfoActivity.startWithCardId(context, cardVo.getCardId());
                    }
                }
                if (cardMessageVo instanceof PersonalCardMessageVo) {
                    PersonalCardMessageVo cardMessageVo1 = (PersonalCardMessageVo) cardMessageVo;
                    PersonalCardVo cardVo = cardMessageVo1.cardVo;
                    if (cardVo != null) {
                        PersonDetailActivity.startWithName(context, cardVo.getName(), cardMessageVo1.cardVo.getUid());
                    }
                }
                break;
            }
            case R.id.action_button: {
                // This tag is a url string, not DisposableSubscriber message; a tag of any other type throws
                // ClassCastException.
                if (view.getTag() != null) {
                    String url = (String) view.getTag();
                    if (!TextUtil.isNullText(url)) {
                        CommonRedirectActivity.start2(context, url);
                    }
                }
                break;
            }
            // Type 17 opens the simple schedule detail with the whole message, type 27 redirects
            // to the schedule action, and any other type does nothing. The tag must not be null.
            case R.id.message_schedule_root: {
                ScheduleMessageVo vo1 = (ScheduleMessageVo) view.getTag();
                if (vo1.type == 17) {
                    ScheduleSimpleDetailActivity.start(context, vo1);
                } else if (vo1.type == 27) {
                    ImScheduleVo scheduleVo = vo1.scheduleVo;
                    if (scheduleVo != null && !TextUtils.isEmpty(scheduleVo.getAction())) {
                        CommonRedirectActivity.start2(context, scheduleVo.getAction());
                    }
                }
                break;
            }
            case R.id.vedio_image: {
                // The tag must not be null; a message without video data does nothing.
                VedioMessageVo vedioMessageVo = (VedioMessageVo) view.getTag();
                VedioVo vedioVo = vedioMessageVo.vedioVo;
                if (vedioVo != null) {
                    VedioPlayActivity.launch(context, vedioVo);
                }
                break;
            }
            // Opens the record detail for the trail's record id, with 0 as the second argument.
            case R.id.message_receive_trail:
            case R.id.message_send_trail: {
                TrailMessageVo trailMessageVo = (TrailMessageVo) view.getTag();
                ImTrailVo vo = trailMessageVo.mImTrailVo;
                if (vo != null) {
                    RecordDetailActivity.start(context, vo.getRecordId(), 0);
                }
                break;
            }
            // A shared folder opens as a file list scoped to its share. A shared file is copied
            // into a DiskFileInfoVo marked shareFileUrl and opened in the preview with its org and
            // share ids.
            case R.id.message_receive_share_file:
            case R.id.message_send_share_file: {
                DiskShareFileMessageVo diskShareFileMessage = (DiskShareFileMessageVo) view.getTag();
                DiskFileShareVo shareFile = diskShareFileMessage.diskFileShareVo;
                if (shareFile != null) {
                    if (shareFile.isDir()) {
                        FileListActivity
                                .startFromContext(context, shareFile.getName(), shareFile.getOrgId(),
                                        shareFile.getId(), shareFile.getShareId(), shareFile.getShareType());
                    } else {
                        DiskFileInfoVo fileInfoVo = new DiskFileInfoVo();
                        fileInfoVo.hashval = shareFile.getHashval();
                        fileInfoVo.name = shareFile.getName();
                        fileInfoVo.dirId = shareFile.getParentDirId();
                        fileInfoVo.id = shareFile.getId();
                        fileInfoVo.orgId = shareFile.getOrgId();
                        fileInfoVo.shareId = shareFile.getShareId();
                        fileInfoVo.shareType = shareFile.getShareType();
                        fileInfoVo.fileSize = shareFile.getSize();
                        fileInfoVo.shareFileUrl = true;
                        PreviewActivity
                            .start(context, fileInfoVo.getOrgId(), fileInfoVo.getShareId(), fileInfoVo.getShareType(),
                                fileInfoVo);
                    }
                }
                break;
            }
            case R.id.message_send_vote:
            case R.id.message_receive_vote: {
                // The tag must not be null; a vote message without vote data does nothing.
                VoteMessageVo voteMessage = (VoteMessageVo) view.getTag();
                ImVoteVo imVoteVo = voteMessage.imVoteVo;
                if (imVoteVo != null) {
                    ActVoteDetail.launch(context, Long.valueOf(imVoteVo.getVoteId()));
                }
                break;
            }
            // The holder's showMask is copied onto the disk data before opening, so the opened
            // file follows this chat's mask setting. A null disk is passed on unchanged.
            case R.id.message_send_disk:
            case R.id.message_receive_disk: {
                DiskMessageVo diskMessageVo = (DiskMessageVo) view.getTag();
                if (diskMessageVo.disk != null) {
                    diskMessageVo.disk.isShowMask = showMask;
                }
                AppUtils.openDiskMessage(context, diskMessageVo);
                break;
            }
            case R.id.message_send_step_share:
            case R.id.message_receive_step_share: {
                // Tags that are not step messages, null included, and step messages without step
                // data are ignored. The url opens with cookies.
                Object stepMessageVo = view.getTag();
                if (!(stepMessageVo instanceof StepMessageVo)) {
                    break;
                }
                StepMessageVo tmp = (StepMessageVo) stepMessageVo;
                if (tmp == null || tmp.mStepVo == null) {
                    break;
                }
                String mUrl = tmp.mStepVo.getUrl();
                CommonWebViewActivity.startWithCookie(context, mUrl, false, false);
                break;
            }
            default:
                break;

        }
    }

    public Map<Long, SpanHolder> getUserSelectMap() {
        return userSelectMap;
    }

    /**
     * Same as showAtNamesPopup with both popup flags set.
     */
    public void showAtNames(TextView tvDes, MessageVo messageVo) {
        showAtNamesPopup(tvDes, messageVo, true, true);
    }

    /**
     * For a text message, pairs atList[i] with atNameList[i] while both lists have an entry, adds
     * a name-only entry when the message mentions everyone, and links those users in tvDes.
     * Example: three uids and two names give two users. Non-text messages, or text without textVo,
     * get plain linkifying only, and only when popupGroup is true. context must be an Activity.
     */
    public void showAtNamesPopup(TextView tvDes, MessageVo messageVo, boolean processPopup, boolean popupGroup) {
        if (messageVo != null && messageVo instanceof TextMessageVo) {
            TextMessageVo textVo = (TextMessageVo) messageVo;
            if (textVo.textVo != null) {
                List<UserHVo> userHVos = new ArrayList<>();
                if (textVo.textVo.getAtNameList() != null && textVo.textVo.getAtList() != null) {
                    int size = textVo.textVo.getAtList().size();
                    for (int i = 0; i < size; i++) {
                        if (i < textVo.textVo.getAtNameList().size()) {
                            UserHVo vo = new UserHVo();
                            vo.uid = textVo.textVo.getAtList().get(i);
                            vo.name = textVo.textVo.getAtNameList().get(i);
                            userHVos.add(vo);
                        }
                    }
                }
                if (textVo.textVo.isAtAll()) {
                    UserHVo vo = new UserHVo();
                    vo.name = "全体成员";
                    userHVos.add(vo);
                }
                TextLinkHelper.getInstance()
                        .linkifyUsers((Activity) context, tvDes, userHVos, processPopup, popupGroup);
            } else {
                if (popupGroup) {
                    TextLinkHelper.getInstance().linkifyText((Activity) context, tvDes);
                }
            }
        } else {
            if (popupGroup) {
                TextLinkHelper.getInstance().linkifyText((Activity) context, tvDes);
            }
        }
    }

    /**
     * Hides the view for null or empty text; the old text stays set while the view is hidden.
     */
    public static void setTextOrGone(TextView textView, String text) {
        if (!TextUtils.isEmpty(text)) {
            textView.setVisibility(View.VISIBLE);
            textView.setText(text);
        } else {
            textView.setVisibility(View.GONE);
        }
    }

    /**
     * The flag is cleared first so that later rebinds don't flash again, and the flash starts 100
     * ms later through ThreadUtils. Requires a bound, non-null currentMessage.
     */
    public void checkBlink() {
        if (currentMessage.isBlink()) {
            currentMessage.setBlink(false);
            ThreadUtils.postDelayed(this::startBlink, 100L);
        }
    }

    /**
     * Rebuilds emojiInfos from a reaction map. The list is cleared first; then, for each type in
     * the map's insertion order, only users with isAdd are kept, and a type left empty is dropped.
     * Example: {1: [a added, b removed], 2: [c removed]} gives one entry, type 1 with [a]. A null
     * or empty map leaves the list empty.
     */
    public void buildEmojiInfos(LinkedHashMap<Integer, List<UserInfo>> emojiMap) {
        emojiInfos.clear();
        if (CollectionUtils.isNotEmptyMap(emojiMap)) {
            for (Integer type : emojiMap.keySet()) {
                List<UserInfo> list = emojiMap.get(type);
                list = com.annimon.stream.Stream.of(list).filter(info -> info.isAdd()).toList();
                if (CollectionUtils.isNotEmptyCollection(list)) {
                    MsgEmojiInfo info = new MsgEmojiInfo();
                    info.setType(type);
                    info.setUserInfos(list);
                    emojiInfos.add(info);
                }
            }
        }
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public void setChatListener(ChatDetailActivity.MessageActionListener chatListener) {
        this.chatListener = chatListener;
    }

    public void setMenuWindow(MenuWindow menuWindow) {
        this.menuWindow = menuWindow;
    }

    // the last two tap times, used to tell a double tap from a single tap
    private long[] clickTimes = new long[2];
    /**
     * Delivers the delayed single tap from textClickListener, where what 0 carries the message.
     * The unread list opens only for status 0 messages sent by the current user; sendId must not
     * be null and cid must parse as a long. The no-argument constructor binds the handler to the
     * looper of the thread that builds the holder.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                Object tag = msg.obj;
                if (tag != null) {
                    MessageVo vo = (MessageVo) tag;
                    if (vo != null && vo.status == 0 && vo.sendId
                            .equals(AccountManager.getInstance().getUid())) {
                        DotClickReporter.report(UsageEvents.intimemessagecardClick);
                        MessageUnreadActivity.launch(context, Long.valueOf(vo.cid), vo.messageId);
                    }
                }
            }
            super.handleMessage(msg);
        }
    };
    /**
     * Acts on double taps only. Each tap shifts the window, and when the earlier of the two stored
     * taps is at most 250 ms old, the text dialog opens unless the type is 999. Example: taps at
     * 1000 and 1200 ms leave [1000, 1200], and 1000 is at least 1200 minus 250, so the dialog
     * opens. It shares clickTimes with textClickListener.
     */
    protected View.OnClickListener shortcutClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            MessageVo vo = (MessageVo) v.getTag();
            if (vo != null) {
                System.arraycopy(clickTimes, 1, clickTimes, 0, clickTimes.length - 1);
                clickTimes[clickTimes.length - 1] = SystemClock.uptimeMillis();
                if (clickTimes[0] >= SystemClock.uptimeMillis() - 250) {
                    if (vo.type != 999) {
                        DotClickReporter.report(CodeTable.textDetail);
                        TextLookDialog.show(context, vo.content, false);
                    }
                }
            }
        }
    };

    // a double tap opens the text preview; a single tap opens the unread list after a short delay
    protected View.OnClickListener textClickListener = new View.OnClickListener() {
        // A second tap within 250 ms removes the pending single-tap message before it fires, then
        // shows the text unless the message is audio or its content is empty. Otherwise the tap is
        // queued for 300 ms. Example: a tap at 0 queues for 300, and a tap at 200 cancels that and
        // opens the dialog; a tap at 400 instead comes after the first has fired and queues a new
        // one.
        @Override
        public void onClick(View v) {
            if(v.getTag() == null){
                return;
            }
            MessageVo vo = (MessageVo) v.getTag();
            if(vo == null){
                return;
            }
            System.arraycopy(clickTimes, 1, clickTimes, 0, clickTimes.length - 1);
            clickTimes[clickTimes.length - 1] = SystemClock.uptimeMillis();
            if (clickTimes[0] >= SystemClock.uptimeMillis() - 250) {
                handler.removeMessages(0);
                if(!(vo instanceof AudioMessageVo)) {
                    if(!TextUtil.isNullText(vo.content)) {
                        TextLookDialog.show(context, vo.content, false);
                    }
                }
            } else {
                // obtainMessage(0) sets what to 0, the only case the handler acts on.
                Message msg = handler.obtainMessage(0);
                msg.obj = vo;
                handler.sendMessageDelayed(msg, 300);
            }

        }
    };

}
