/*
 * Settings screen for a one-to-one conversation. It is opened through start with the conversation
 * id and display name as extras, and GroupChatDetailActivity also builds on it, so several
 * listeners use instanceof to pick group or single analytics codes. onCreate fetches the IM data
 * source and reads the id, then initData inflates the layout, wires the views in initViews and
 * syncs the strong-remind and mask switches. loadMembers then adds the two avatars and caches the
 * Single record that refreshNotifyState reads. Switch changes go to the data source, and failed
 * notify or mask requests restore the switch from stored state.
 */
package com.belrebex.qoffice.biz.im;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.analytics.event.CodeTable;
import com.belrebex.base.analytics.event.EventIds;
import com.belrebex.base.analytics.event.UsageEvents;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.base.core.db.generator.Single;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.DataCallback2;
import com.belrebex.base.core.utils.PrefsHelper;
import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.base.core.widget.dialog.DialogUtils;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.util.ToastUtils;
import com.belrebex.component.widget.switchbutton.SwitchButton;
import com.belrebex.core.eventbus.EventConversationChange;
import com.belrebex.core.eventbus.EventTranslationMessage;
import com.belrebex.qoffice.biz.contacts.SelectPersonActivity;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.friends.data.SourceEnum;
import com.belrebex.qoffice.biz.im.chat.ChatView;
import com.belrebex.qoffice.biz.im.chat.ImDataModel;
import com.belrebex.qoffice.biz.im.file.GroupFileListActivity;
import com.belrebex.qoffice.biz.im.model.GroupVo;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.biz.persondetail.activity.PersonDetailActivity;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.sdcy.R;

import de.greenrobot.event.EventBus;

import app.avatar.ErrorMessages;
import app.avatar.RunOnceHelper;

import java.util.ArrayList;

public class SingleChatDetailActivity extends SwipeBackActivity {
    protected SwitchButton topSwitch;
    private SwitchButton strongRemindSwitch;
    private SwitchButton maskSwitch;
    private TextView maskDescText;
    protected String chatId;
    /**
     * Set true in initData before any avatar is built; when false, createAvatarView leaves avatars
     * without a click listener.
     */
    protected boolean canOpenProfile;
    protected String chatName;
    /**
     * IM data source fetched in onCreate before initData runs; every settings call on this page
     * goes through it, so initData must not run earlier.
     */
    protected ImDataModel chatService;
    protected SwitchButton notifySwitch;
    protected View clearMessageView;
    protected View backgroundView;
    protected View picManagerView;
    protected View chatJudgeView;
    protected View addMemberView;
    protected ViewGroup avatarLayout;
    /**
     * Built on the first clear-message tap and reused for every later tap.
     */
    protected CommonDialog clearDialog;
    /**
     * Cached by loadMembers and read by refreshNotifyState; it stays null until loadMembers has
     * run.
     */
    private Single single;
    protected TextView fySettingText;
    protected TextView languageText;

    private void openBackgroundSelect() {
        SelectBackgroudActivity.start(this, chatId, getChatType());
    }

    // Conversation type handed to the chat sub-pages; 1 is a single chat
    protected int getChatType() {
        return 1;
    }

    /**
     * Reloads the Single from the data source on each call instead of using the cached field, so
     * it reflects mask changes made after loadMembers. A null or zero mask type means off, and any
     * positive value turns the switch on. Type 2 also disables the switch and shows the
     * description, which is hidden first so it only appears in that case. Example: type 1 gives an
     * enabled, checked switch with no description.
     */
    private void refreshMaskState() {
        maskDescText.setVisibility(View.GONE);
        Single single = AppDataManager.getInstance().getImDataSource().getSingle(chatId);
        if (single.getMaskType() != null && single.getMaskType() > 0) {
            maskSwitch.setChecked(true);
            if (single.getMaskType() == 2) {
                maskSwitch.setEnabled(false);
                maskDescText.setVisibility(View.VISIBLE);
            } else {
                maskSwitch.setEnabled(true);
            }

        } else {
            maskSwitch.setChecked(false);
        }
    }

    /**
     * Reads the Single cached by loadMembers, so it must only run after loadMembers; a null
     * notification flag reads as false. setCheckedNoEvent keeps the mute listener quiet, so
     * resetting the switch after a failed request does not send another request.
     */
    private void refreshNotifyState() {

        notifySwitch.setCheckedNoEvent(single.getIsNotification() == null ? false : single.getIsNotification());

    }

    /**
     * Mirrors the strong-remind flag held by the data source; initData calls it before the
     * listener is attached, and a remind-change event calls it again.
     */
    private void refreshStrongRemind() {
        if (chatService.isStrongRemind(chatId)) {
            strongRemindSwitch.setChecked(true);
        } else {
            strongRemindSwitch.setChecked(false);
        }
    }

    /**
     * The extras cid and name are read back in onCreate and initData; an empty cid makes the
     * activity finish at once.
     */
    public static void start(Context context, String cid, String chatName) {
        Intent intent = new Intent(context, SingleChatDetailActivity.class);
        intent.putExtra("cid", cid);
        intent.putExtra("name", chatName);
        context.startActivity(intent);
    }

    private void openChatJudge() {
        ChatJungeActivity.start(this, chatId, getChatType());
    }

    /**
     * Inflates one avatar cell using the standard group margin; when profiles may be opened, a
     * click reports the event and opens the person page tagged with the group source. The overload
     * below differs only in taking the right margin in pixels as an argument and tagging the page
     * with the contacts source.
     */
    protected View createAvatarView(final String uid, final String name) {
        View view = View.inflate(this, R.layout.avatar_item, null);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams( ViewGroup.LayoutParams.WRAP_CONTENT,  ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.rightMargin = getResources().getDimensionPixelSize(R.dimen.group_avatar_margin);
        lp.gravity = Gravity.CENTER_HORIZONTAL;
        view.setLayoutParams(lp);
        AvatarImageView avatar = view.findViewById(R.id.user_avatar);
        avatar.setAvatarByUser(name, uid);
        if (canOpenProfile) {
            avatar.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    DotClickReporter.report(EventIds.CLICK_AVATAR);
                    PersonDetailActivity.startWithPhone(SingleChatDetailActivity.this, name, "" + uid, "",
                            SourceEnum.SOURCE_TRIB);
                }
            });
        }
        TextView nameText = view.findViewById(R.id.user_name);
        nameText.setText(name);
        return view;
    }

    protected View createAvatarView(final String uid, final String name, int marginRight) {
        View view = View.inflate(this, R.layout.avatar_item, null);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams( ViewGroup.LayoutParams.WRAP_CONTENT,  ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.rightMargin = marginRight;
        lp.gravity = Gravity.CENTER_HORIZONTAL;
        view.setLayoutParams(lp);
        AvatarImageView avatar = view.findViewById(R.id.user_avatar);
        avatar.setAvatarByUser(name, uid);
        if (canOpenProfile) {
            avatar.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    DotClickReporter.report(EventIds.CLICK_AVATAR);
                    PersonDetailActivity.startWithPhone(SingleChatDetailActivity.this, name, "" + uid, "",
                            SourceEnum.SOURCE_CONTACTS);
                }
            });
        }
        TextView nameText = view.findViewById(R.id.user_name);
        nameText.setText(name);
        return view;
    }

    /**
     * Adds the current user's avatar first and the peer's second, using chatId as the peer uid. It
     * then caches the Single for refreshNotifyState and sets the top switch without firing its
     * listener; a conversation the data source does not return shows as not pinned.
     */
    protected void loadMembers() {
        String userName = AccountManager.getInstance().getUserName();
        String uid = AccountManager.getInstance().getUid();
        avatarLayout.addView(createAvatarView(uid, userName));
        avatarLayout.addView(createAvatarView(chatId, chatName));
        single = chatService.getSingle(chatId);
        refreshNotifyState();

        ChatView chat = AppDataManager.getInstance().getImDataSource().getConversation(chatId);
        if (chat != null && chat.isTop()) {
            topSwitch.setCheckedNoEvent(true);
        } else {
            topSwitch.setCheckedNoEvent(false);
        }
    }

    /**
     * Must run after setContentView, since every lookup here searches the inflated layout; views
     * given this activity as listener are handled in onClick.
     */
    protected void initViews() {

        initBack();

        addMemberView = findViewById(R.id.add_new_member);
        addMemberView.setOnClickListener(this);
        notifySwitch = (SwitchButton) findViewById(R.id.msg_not_notify);
        notifySwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The group subclass reuses this listener, so the instanceof check chooses the
                // analytics code for the page type.
                if (SingleChatDetailActivity.this instanceof GroupChatDetailActivity)
                    DotClickReporter.report(CodeTable.GROUP_DETAIL_MUTE);
                else
                    DotClickReporter.report(CodeTable.SINGLE_DETAIL_MUTE);
                if (isChecked) {
                    DotClickReporter.report(UsageEvents.MUTE_ON);
                } else {
                    DotClickReporter.report(UsageEvents.MUTE_OFF);
                }
                setNotify(isChecked);
            }
        });
        topSwitch = (SwitchButton) findViewById(R.id.set_top);
        topSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only switching pinning on sends a usage event, while both directions reach
                // setTop.
                if (SingleChatDetailActivity.this instanceof GroupChatDetailActivity)
                    DotClickReporter.report(CodeTable.GROUP_DETAIL_TOP);
                else
                    DotClickReporter.report(CodeTable.SINGLE_DETAIL_TOP);
                if (isChecked) {
                    DotClickReporter.report(UsageEvents.SET_TOP_ON);
                }
                setTop(isChecked);
            }
        });
        clearMessageView = findViewById(R.id.clear_message);
        clearMessageView.setOnClickListener(this);
        
        backgroundView = findViewById(R.id.change_backgroud);
        backgroundView.setOnClickListener(this);
        picManagerView = findViewById(R.id.pic_manager);
        picManagerView.setOnClickListener(this);
        findViewById(R.id.link_manager).setOnClickListener(this);
        findViewById(R.id.file_manager).setOnClickListener(this);
        chatJudgeView = findViewById(R.id.chat_judge);
        chatJudgeView.setOnClickListener(this);
        avatarLayout = (ViewGroup) findViewById(R.id.avatar_layout);

        findViewById(R.id.chat_search).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                if (SingleChatDetailActivity.this instanceof GroupChatDetailActivity)
                    DotClickReporter.report(CodeTable.GROUP_DETAIL_SEARCH);
                else
                    DotClickReporter.report(CodeTable.SINGLE_DETAIL_SEARCH);

                ChatSearchActivity.launch(SingleChatDetailActivity.this, chatId, getChatType());
            }
        });
        fySettingText = findViewById(R.id.fy_setting);
        languageText = findViewById(R.id.langue_text);
        languageLayout = findViewById(R.id.language_layout);
        // The translation row is only kept for the first app type. The label comes from the stored
        // share_translation value: 0 picks one language label and any other value picks the other.
        // onEventMainThread repeats this mapping after the setting changes.
        if (CommonUtils.isFirstAppType()) {
            int color = PrefsHelper.getInstance().getIntWithDefault("share_translation", 0);
            if (color == 0) {
                languageText.setText("英语");
            } else {
                languageText.setText("中文");
            }
            languageLayout.setOnClickListener(view -> {
                TranslationSettingsActivity.launch(this);
            });
        } else {
            languageLayout.setVisibility(View.GONE);
        }

    }

    /**
     * Called from onCreate once chatId is known. The layout is set and initViews runs before the
     * remaining lookups. The remind and mask switches are synced before their listeners are
     * attached, so this first sync sends no request. loadMembers runs last and fills the cached
     * Single.
     */
    protected void initData() {
        canOpenProfile = true;
        chatName = getIntent().getStringExtra("name");
        setContentView(R.layout.chat_single_detail);
        initViews();

        strongRemindSwitch = findViewById(R.id.set_strong_remind);
        maskSwitch = (SwitchButton) findViewById(R.id.set_single_mask);

        maskDescText = findViewById(R.id.single_mask_text_desc);
        refreshStrongRemind();
        refreshMaskState();

        maskSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Reads the stored mask type again so the comparison below uses current data
                // rather than the state loaded at startup.
                Single single = AppDataManager.getInstance().getImDataSource().getSingle(chatId);
                // Only sync when the switch differs from the stored mask state
                if (single.getMaskType() != null && single.getMaskType() > 0 && isChecked) {
                    return;
                }
                if ((single.getMaskType() == null || single.getMaskType() == 0) && !isChecked) {
                    return;
                }

                // Sends the change through the IO-to-main scheduler transform and adds the
                // subscription to the activity's disposables. On failure it shows the error text
                // and refreshMaskState puts the switch back to the stored value. Example: stored
                // type 0, the user switches on and the request fails, so the switch returns to off
                // and the early return above skips a second request.
                disposables.add(AppDataManager.getInstance().getImDataSource().setSingleMask(chatId, isChecked).compose(RxSchedulers.applyIoMainObservable())
                        .subscribeWith(new io.reactivex.observers.DisposableObserver<Boolean>(){

                            @Override
                            public void onNext(Boolean aBoolean) {

                            }

                            @Override
                            public void onError(Throwable e) {
                                ErrorMessages.handleGroupError(e, (code, error) ->
                                        ToastUtils.showTextToast(SingleChatDetailActivity.this, error));
                                refreshMaskState();

                            }

                            @Override
                            public void onComplete() {

                            }
                        }));

            }
        });

        strongRemindSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The explanatory notice is handed to RunOnceHelper under the key
                // chating_remind_strong, and setStrongRemind is called whether or not the notice
                // shows.
                new RunOnceHelper(SingleChatDetailActivity.this).runOnce("chating_remind_strong", new RunOnceHelper.ShowCallback() {
                    @Override
                    public void onRun() {
                        DialogUtils.showTitledNotice(SingleChatDetailActivity.this, getString(R.string.set_strong_remind), getString(R.string.set_strong_remind_desc2), getString(R.string.i_know2));
                    }
                });
                chatService.setStrongRemind(chatId, isChecked);
            }
        });

        loadMembers();

    }

    /**
     * On failure the base callback handles the error first, then the switch is reset from the
     * Single cached by loadMembers rather than a fresh read.
     */
    protected void setNotify(boolean isNotify) {
        chatService.setMsgSetting(chatId, isNotify, true, new DataCallback2<Void>(this) {
            @Override
            public void onException(int code, String error) {
                super.onException(code, error);
                refreshNotifyState();
            }

            @Override
            protected void onDataSuccess(Void data) {
            }
        });
    }

    /**
     * Passes chatName along with the id; no result comes back to this page, so the switch keeps
     * the user's choice.
     */
    protected void setTop(boolean isTop) {
        chatService.setTop(chatId, chatName, isTop);
    }

    /**
     * chatId must parse as a long here, or Long.valueOf throws NumberFormatException. The peer
     * goes into a one-element list with uid and name, which is handed to the person picker.
     */
    protected void addMember() {
        ArrayList<UserVo> list = new ArrayList<>();
        UserVo vo = new UserVo();
        vo.uid = Long.valueOf(chatId);
        vo.name = chatName;
        list.add(vo);
        SelectPersonActivity.launchWithCid(this, 8, 2, 369, list, "");
    }

    /**
     * Handles the click targets registered with this activity in initViews, after the base class
     * has seen the click.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.add_new_member:
                addMember();
                break;
            case R.id.clear_message:
                if (SingleChatDetailActivity.this instanceof GroupChatDetailActivity)
                    DotClickReporter.report(CodeTable.GROUP_DETAIL_CLEAR);
                else
                    DotClickReporter.report(CodeTable.SINGLE_DETAIL_CLEAR);
                // The isShowing check stops a quick second tap from showing the same dialog twice;
                // confirming clears the conversation through the IM data source.
                if (clearDialog == null) {
                    clearDialog = new CommonDialog(this, new CommonDialog.ConfirmCallback() {
                        @Override
                        public void onConfirm() {
                            AppDataManager.getInstance().getImDataSource().clearConversation(chatId);
                        }
                    });
                    clearDialog.setTitleText(getString(R.string.clear_all_message));
                }
                if (!clearDialog.isShowing()) {
                    clearDialog.show();
                }
                break;
            case R.id.change_backgroud:
                if (SingleChatDetailActivity.this instanceof GroupChatDetailActivity)
                    DotClickReporter.report(CodeTable.GROUP_DETAIL_BACKGROUND);
                else
                    DotClickReporter.report(CodeTable.SINGLE_DETAIL_BACKGROUND);
                openBackgroundSelect();
                break;
            case R.id.pic_manager:
                if (SingleChatDetailActivity.this instanceof GroupChatDetailActivity)
                    DotClickReporter.report(CodeTable.GROUP_DETAIL_PICTURE);
                else
                    DotClickReporter.report(CodeTable.SINGLE_DETAIL_PICTURE);
                ChatPictureManagerActivity.start(this, chatId);
                break;
            case R.id.link_manager:
                ChatLinkManagerActivity.start(this, chatId);
                break;
            case R.id.chat_judge:
                if (SingleChatDetailActivity.this instanceof GroupChatDetailActivity)
                    DotClickReporter.report(CodeTable.GROUP_DETAIL_JUDGE);
                else
                    DotClickReporter.report(CodeTable.SINGLE_DETAIL_JUDGE);
                openChatJudge();
                break;
            case R.id.file_manager:
                // chatId is parsed as a numeric group id. When the group source returns a group
                // for it, the group file list opens with that group's org id, token and cid;
                // otherwise the per-chat file manager opens. Each branch reports its own analytics
                // code.
                long gid = Long.valueOf(chatId);
                GroupVo groupVo = AppDataManager.getInstance().getGroupSource().getGroup(gid);
                if (groupVo != null) {
                    DotClickReporter.report(CodeTable.GROUP_DETAIL_FILE);
                    GroupFileListActivity.start(this, groupVo.orgId, groupVo.groupToken, groupVo.cid);
                } else {
                    DotClickReporter.report(CodeTable.SINGLE_DETAIL_FILE);
                    ChatFileManagerActivity.start(this, chatId);
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers before the cid check, and a finish inside onCreate still leads to onDestroy,
        // so the unregister there always pairs with this call.
        EventBus.getDefault().register(this);
        chatService = AppDataManager.getInstance().getImDataSource();
        chatId = getIntent().getStringExtra("cid");
        if (TextUtils.isEmpty(chatId)) {
            finish();
            return;
        }
        initData();
        // The open event is reported only after initData, so a missing cid reports nothing.
        if (this instanceof GroupChatDetailActivity)
            DotClickReporter.report(CodeTable.GROUP_DETAIL_OPEN);
        else
            DotClickReporter.report(CodeTable.SINGLE_DETAIL_OPEN);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus delivers this on the main thread. The branches are exclusive in this order, so an
     * event flagged for both destroy and remind only closes the page.
     */
    public void onEventMainThread(EventConversationChange event) {
        if (event.isDetroy) {
            finish();
        } else if (event.isSetRemind) {
            refreshStrongRemind();
        } else if (event.isBackMask) {
            refreshMaskState();
        }
    }

   /**
    * Found in initViews and hidden there unless the first app type is active.
    */
   protected RelativeLayout languageLayout;

    public void onEventMainThread(EventTranslationMessage msg) { // 切换消息翻译语言的事件
        // Re-reads share_translation with default 0 and uses the same mapping as initViews, so the
        // label follows the setting chosen on the translation page.
        int color = PrefsHelper.getInstance().getIntWithDefault("share_translation", 0);
        if (color == 0) {
            languageText.setText("英语");
        } else {
            languageText.setText("中文");
        }
    }
}
