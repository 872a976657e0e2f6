/*
 * Shows a service account's profile and lets the user follow it, open its chat, view its message
 * history, clear its conversation or unfollow it. The account is first read from the local
 * OpenAccountServiceImpl store and drawn as followed, then fetched from the server. The joined
 * flag set by updateActionState decides what the submit button and the settings block do. Clicks
 * on the more button, the history row and the submit button all reach onClick, because the
 * activity is registered as their listener. Unfollowing mutes the account, clears and removes its
 * conversation, and posts an EventConversationChange before finishing.
 */
package com.belrebex.qoffice.biz.openaccount;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.analytics.event.EventIds;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.DataCallback2;
import com.belrebex.base.core.utils.TextUtil;
import com.belrebex.base.core.widget.TopRightPopupMenu;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.widget.switchbutton.SwitchButton;
import com.belrebex.core.common.CommonWebViewActivity;
import com.belrebex.core.eventbus.EventConversationChange;
import com.belrebex.qoffice.biz.im.ChatDetailActivity;
import com.belrebex.qoffice.biz.im.chat.ChatView;
import com.belrebex.qoffice.biz.im.chat.ImDataModel;
import com.belrebex.qoffice.biz.main.MainActivity;
import com.belrebex.qoffice.biz.openaccount.model.OpenAccountVo;
import com.belrebex.qoffice.biz.openaccount.service.impl.OpenAccountServiceImpl;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.sdcy.R;
import com.belrebex.uban.UrlConfig;
import app.core.service.locator.ServiceLocator;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class OpenAccountDetailActivity extends SwipeBackActivity {

    /**
     * Comes from the OPENID extra and is replaced by the loaded account's openId once one is
     * found.
     */
    private String openId;

    /**
     * Null until the local store or the server returns the account; most handlers check it before
     * use.
     */
    private OpenAccountVo account;
    private OpenAccountServiceImpl accountService;

    private View moreButton;
    private View settingView;
    private View companyLayout;

    private TextView titleView;
    private TextView nameView;
    private TextView introduceView;
    private TextView companyNameView;
    private TextView phoneView;
    private TextView addressView;

    private SwitchButton receiveMessageSwitch;
    private SwitchButton topAccountSwitch;

    private AvatarImageView avatarView;

    private View historyItemView;
    private TextView submitButton;

    private CommonDialog confirmDialog;

    /**
     * Set at the end of onCreate and used only when an unfollow succeeds.
     */
    private ImDataModel imService;
    /**
     * True while the followed state is shown. onClick uses it to choose between opening the chat
     * and following, and to pick which click event to report.
     */
    private boolean joined;
    /**
     * Read from the enActivity extra; when true, a successful unfollow reopens MainActivity before
     * finishing.
     */
    private boolean fromActivity = false;

    /**
     * Order matters: the service and openId must be read before loadAccount, and views must be
     * bound before it too, because loadAccount can draw a local account straight away.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_openaccountdetail);
        readIntentExtras();
        initBackButton();
        bindViews();
        loadAccount();
        imService = AppDataManager.getInstance().getImDataSource();
    }

    private void readIntentExtras() {
        accountService = (OpenAccountServiceImpl) AppDataManager.getInstance().getOpenAccountSource();
        openId = getIntent().getStringExtra("OPENID");
        fromActivity = getIntent().getBooleanExtra("enActivity", false);
    }

    private void loadAccount() {
        if (account == null) {
            // An account already loaded is not read again from the local store.
            account = accountService.getAccount(openId);
        }

        // A locally stored account counts as followed, so it is drawn at once in the followed
        // state.
        if (account != null) {
            openId = account.openId;
            updateViews(true);
        }

        // The server fetch runs even when a local copy was shown, so changes on the server are
        // picked up.
        accountService.fetchAccount(openId, new DataCallback2<OpenAccountVo>(this) {
            @Override
            public void onDataSuccess(OpenAccountVo resultAccount) {
                // Redraws only when something changed. With no local copy the result is drawn as
                // not followed; otherwise it is drawn as followed with the newer data. An equal
                // result leaves the screen as it is.
                if (account == null || !account.equalSelf(resultAccount)) {
                    if(account==null) {
                        account = resultAccount;
                        updateViews(false);
                    } else {
                        account = resultAccount;
                        updateViews(true);
                    }
                }
            }
        });
    }

    private void bindViews() {
        avatarView = (AvatarImageView) findViewById(R.id.as_icon);

        moreButton = findViewById(R.id.more);
        moreButton.setOnClickListener(this);

        nameView = (TextView) findViewById(R.id.as_name);
        introduceView = (TextView) findViewById(R.id.as_introduce);
        companyLayout = findViewById(R.id.as_compangname_layout);
        companyNameView = (TextView) findViewById(R.id.as_compangname);
        phoneView = (TextView) findViewById(R.id.as_kefuPhone);
        settingView = findViewById(R.id.as_setting);
        receiveMessageSwitch = (SwitchButton) findViewById(R.id.as_recivemessage);
        topAccountSwitch = (SwitchButton) findViewById(R.id.as_topaccount);
        historyItemView = findViewById(R.id.is_historyitem);
        historyItemView.setOnClickListener(this);
        submitButton = (TextView) findViewById(R.id.ib_submit);
        submitButton.setOnClickListener(this);
        // The title TextView is looked up by the title id from butterknife.R, not from the app's
        // R.
        titleView = (TextView) findViewById(butterknife.R.id.title);
        addressView = (TextView) findViewById(R.id.as_addr);
    }

    /**
     * Fills the profile from account and hides the phone, address, introduction and company rows
     * when their text is empty. It then always applies the follow state, even when no account is
     * loaded.
     */
    private void updateViews(boolean isJoin) {
        if (account != null) {
            if (TextUtil.isNullText(account.serviceTelephone)) {
                findViewById(R.id.as_kefu).setVisibility(View.GONE);
            } else {
                findViewById(R.id.as_kefu).setVisibility(View.VISIBLE);
                phoneView.setText(account.serviceTelephone);
            }
            if (TextUtil.isNullText(account.address)) {
                findViewById(R.id.addr_layout).setVisibility(View.GONE);
            } else {
                findViewById(R.id.addr_layout).setVisibility(View.VISIBLE);
                addressView.setText(account.address);
            }
            titleView.setText(account.name);
            nameView.setText(account.name);
            if (!TextUtil.isNullText(account.introduce)) {
                introduceView.setText(account.introduce);
                introduceView.setVisibility(View.VISIBLE);
            } else {
                introduceView.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(account.owner)) {
                companyLayout.setVisibility(View.VISIBLE);
                companyNameView.setText(account.owner);
            } else {
                companyLayout.setVisibility(View.GONE);
            }
            avatarView.setTextAndUrl("", account.logoUrl);
        }
        updateActionState(isJoin);
    }

    /**
     * Wires the two switches only while the settings block is visible; updateActionState shows the
     * block just before calling here.
     */
    private void bindSettings() {
        if(settingView.getVisibility()==View.VISIBLE){
            receiveMessageSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // The receive-messages switch is the inverse of mute: switching it off mutes
                    // the account.
                    if(account!=null)
                        accountService.setMute(account, !isChecked);
                    DotClickReporter.report(EventIds.serviceaccountFollowdetailReceivemessageClick);
                }
            });

            topAccountSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if(account!=null)
                        accountService.updateConversation(account, isChecked);
                    DotClickReporter.report(EventIds.serviceaccountFollowdetailTopaccountClick);
                }
            });
            // Initial switch states: receive follows !isMute, and top follows the local
            // conversation's isTop, staying unchanged when no conversation exists.
            if(account!= null){
                receiveMessageSwitch.setChecked(!account.isMute);
                ChatView conversation = AppDataManager.getInstance().getImDataSource().getConversation(account.openId);
                if(conversation!=null){
                    topAccountSwitch.setChecked(conversation.isTop());
                }
            }
        }
    }

    /**
     * Applies the follow state. When followed, bit 0x80 of function decides the more button, type
     * 2 accounts lose the receive-message row and its divider, settings are shown and wired, and
     * submit reads as entering the account. When not followed, more and settings are hidden and
     * submit reads as follow.
     */
    private void updateActionState(boolean isJoin) {
        joined = isJoin;
        if (isJoin) {
            // 0x80: the account offers no extra options in the "more" menu
            if (account != null && ((account.function & 0x80) == 0x80)) {
                moreButton.setVisibility(View.GONE);
            } else {
                moreButton.setVisibility(View.VISIBLE);
            }
            if(account!=null && account.type == 2){
                findViewById(R.id.receive_message).setVisibility(View.GONE);
                findViewById(R.id.receive_message_divide).setVisibility(View.GONE);
            }

            settingView.setVisibility(View.VISIBLE);
            submitButton.setText(getString(R.string.account_in));

            bindSettings();
        } else {
            moreButton.setVisibility(View.GONE);
            settingView.setVisibility(View.GONE);
            submitButton.setText(getString(R.string.account_care));
        }
    }

    /**
     * Starts the screen with only the openId, so fromActivity stays false.
     */
    public static void start(Context context, String openId) {
        Intent intent = new Intent(context, OpenAccountDetailActivity.class);
        intent.putExtra("OPENID", openId);
        context.startActivity(intent);
    }

    /**
     * With FLAG_ACTIVITY_CLEAR_TOP, a MainActivity already in the task is brought forward and the
     * activities above it are closed; launch_type 5 travels in the intent.
     */
    private void  openMainActivity(){
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("launch_type", 5);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * Asks for confirmation before unfollowing. With no account loaded it only resets the screen
     * to not followed. The click event is reported either way.
     */
    private void showCancelDialog() {
        if (account != null) {
            // The dialog field is shared with clear(). Both buttons set it back to null, so each
            // later call builds a dialog for its own purpose.
            if(confirmDialog == null){
                confirmDialog = new CommonDialog(this);
                confirmDialog.setTitleText(getString(R.string.openaccount_cancel, account.name));
                confirmDialog.setConfirmText(getString(R.string.openaccount_canceldialog_text));
                confirmDialog.setCancelListener(new CommonDialog.CancelListener() {
                    @Override
                    public void onCancel() {
                        confirmDialog.dismiss();
                        confirmDialog = null;
                    }
                });
                confirmDialog.setConfirmListener(new CommonDialog.ConfirmCallback() {
                    @Override
                    public void onConfirm() {
                        showLoadingDialog(getString(R.string.handling));
                        // Muting and clearing the local conversation happen before the server
                        // delete and are not undone if it fails; on failure only the loading
                        // dialog is hidden.
                        accountService.setMute(account, true);
                        AppDataManager.getInstance().getImDataSource().clearConversation(account.openId);
                        accountService.deleteAccount(account.openId, new DataCallback2<Void>(OpenAccountDetailActivity.this) {
                            @Override
                            public void onDataSuccess(Void data) {
                                hideLoading();
                                try {
                                    imService.removeConversation(account.openId);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // isQuit marks the change as leaving the account, for subscribers
                                // on the default EventBus.
                                EventConversationChange e = new EventConversationChange(account.openId);
                                e.isQuit = true;
                                EventBus.getDefault().post(e);
                                updateActionState(false);
                                ServiceLocator.getInstance().getDaoSession().clear();
                                if (fromActivity) {
                                    openMainActivity();
                                }
                                finish();
                            }

                            @Override
                            public void onException(int i, String errorMsg) {
                                super.onException(i, errorMsg);
                                hideLoading();
                            }
                        });

                        // The dialog closes as soon as the request starts; the loading dialog
                        // covers the wait.
                        confirmDialog.dismiss();
                        confirmDialog = null;
                    }
                });
            }
            confirmDialog.show();
        }else{
            updateActionState(false);
        }

        DotClickReporter.report(EventIds.serviceaccountFollowdetailMoreUnfollowClick);
    }

    /**
     * Confirms and then clears only the local conversation messages; the account stays followed.
     * The click event is reported even with no account loaded.
     */
    private void clear(){
        if(account!=null){
            if(confirmDialog == null){
                confirmDialog = new CommonDialog(this);
                confirmDialog.setTitleText(getString(R.string.openaccount_cleartext));
                confirmDialog.setCancelListener(new CommonDialog.CancelListener() {
                    @Override
                    public void onCancel() {
                        confirmDialog.dismiss();
                        confirmDialog = null;
                    }
                });
                confirmDialog.setConfirmListener(new CommonDialog.ConfirmCallback() {
                    @Override
                    public void onConfirm() {
                        AppDataManager.getInstance().getImDataSource().clearConversation(account.openId);
                        confirmDialog.dismiss();
                        confirmDialog = null;
                    }
                });
            }
            confirmDialog.show();
        }
        DotClickReporter.report(EventIds.serviceaccountFollowdetailMoreEmptyClick);
    }

    /**
     * Handles clicks on the submit button, the history row and the more button after the base
     * class has handled the click.
     */
    @Override
    public void onClick(final View v) {
        super.onClick(v);
        final int id = v.getId();
        if (id == R.id.ib_submit) {
            // When followed, the chat opens directly with argument 3 and this screen closes. When
            // not followed, the account is subscribed first, and the same happens only once the
            // server call succeeds.
            if (joined) {
                if (account != null) {
                    ChatDetailActivity.openChatOrSingleBox(this, account.openId, account.name, 3);
                    finish();
                }
                DotClickReporter.report(EventIds.serviceaccountFollowdetailGoClick);
            } else {
                if (account != null) accountService.subscribeAccount(account, new DataCallback2<Void>(this) {
                    @Override
                    public void onDataSuccess(Void data) {
                        updateActionState(true);
                        ChatDetailActivity.openChatOrSingleBox(OpenAccountDetailActivity.this, OpenAccountDetailActivity.this.account.openId, OpenAccountDetailActivity.this.account.name, 3);
                        finish();
                    }
                });
                DotClickReporter.report(EventIds.serviceaccountUnfollowdetailFollowClick);
            }

        } else if (id == R.id.is_historyitem) {
            // The history page gets the openId as a query parameter, taken from the loaded account
            // when there is one and otherwise from the intent.
            String openAccountHistoryUrl = "";
            if (account != null) {
                openAccountHistoryUrl = CommonUtils.appendQueryParam(UrlConfig.openAccountHistoryUrl, "openId", account.openId);
            } else {
                openAccountHistoryUrl = CommonUtils.appendQueryParam(UrlConfig.openAccountHistoryUrl, "openId", openId);
            }
            CommonWebViewActivity.startWithCookie(this, openAccountHistoryUrl, true, false);
            if(joined){
                DotClickReporter.report(EventIds.serviceaccountFollowdetailViewhistoryClick);
            }else{
                DotClickReporter.report(EventIds.serviceaccountUnfollowdetailViewhistoryClick);
            }

        } else if (id == R.id.more){
            DotClickReporter.report(EventIds.serviceaccountFollowdetailMoreClick);
            final List<TopRightPopupMenu.MenuItem> menuItems = new ArrayList<>();
            // The clear item is always first; the unfollow item is added only when the function
            // bit allows it.
            menuItems.add(new TopRightPopupMenu.MenuItem("", getString(R.string.clear_content)));
            // 0x4: the account may be unfollowed
            if((account.function & 4) == 4)
                menuItems.add(new TopRightPopupMenu.MenuItem("", getString(R.string.cancel_care)));

            final TopRightPopupMenu popupMenu = new TopRightPopupMenu(this, menuItems);
            popupMenu.setItemClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v2) {
                    // The tapped item is recognised by its text rather than its index, since the
                    // length of the list depends on the account.
                    final int index = (int) v2.getTag();
                    final String content = menuItems.get(index).content;
                    if (content.equals(getString(R.string.clear_content))) {
                        clear();
                    } else if (content.equals(getString(R.string.cancel_care))) {
                        showCancelDialog();
                    }
                    popupMenu.dismiss();
                }
            });
            popupMenu.showAlignedEnd(v, this);
        }
    }
}
