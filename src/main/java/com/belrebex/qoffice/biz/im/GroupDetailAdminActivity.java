/*
 * Shows a group's admin settings as switches and writes each change to the IM data source; if the
 * write fails, the switch goes back to the cached group value. onCreate loads the group from the
 * cid extra and closes at once if none is found. It then hides rows that do not apply to the group
 * or build, seeds all seven switches from the group, and only after that attaches the listeners.
 * Each listener returns early when the switch already matches the cached GroupVo, so restoring a
 * switch after a failed write does not send another request. A separate invite row stores the time
 * of the last invite in preferences and shows itself as done for one day afterwards.
 */
package com.belrebex.qoffice.biz.im;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrebex.base.analytics.event.EventIds;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.base.core.ErrorHandler;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.DataCallback2;
import com.belrebex.base.core.utils.DialogUtils;
import com.belrebex.base.core.utils.PrefsHelper;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.util.ToastUtils;
import com.belrebex.component.widget.switchbutton.SwitchButton;
import com.belrebex.core.eventbus.EventConversationChange;
import com.belrebex.qoffice.biz.im.model.GroupVo;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.sdcy.R;

import de.greenrobot.event.EventBus;

import io.reactivex.observers.DisposableObserver;

public class GroupDetailAdminActivity extends SwipeBackActivity {
    @BindView(R.id.msg_shadow)
    SwitchButton mShadowView;
    @BindView(R.id.at_buttom)
    SwitchButton mAtView;
    @BindView(R.id.msg_bida)
    SwitchButton mBida;
    @BindView(R.id.unread_box)
    SwitchButton unreadBox;
    @BindView(R.id.unread_layout)
    RelativeLayout unreadLayout;
    @BindView(R.id.only_show_nick_box)
    SwitchButton onlyShowNickBox;
    @BindView(R.id.only_admin_manager)
    SwitchButton mOnlyAdminManageBt;
    @BindView(R.id.enter_auth)
    SwitchButton mJoinAuth;
    @BindView(R.id.at_text)
    TextView atTextView;
    @BindView(R.id.set_nick_layout)
    View setNickLayout;
    /**
     * Cached group loaded in onCreate. The listeners compare against its fields but never write
     * them.
     */
    private GroupVo mGroup;
    @BindView(R.id.invite_layout)
    RelativeLayout inviteLayout;
    @BindView(R.id.invite_status)
    TextView inviteStatus;
    @BindView(R.id.invite_unactive_desc)
    TextView inviteUnactiveDesc;
    @BindView(R.id.invite_arrow)
    FontIcon inviteArrow;

    /**
     * The row counts as invited while the stored time is non-zero and at most 24 * 3600 * 1000 =
     * 86,400,000 ms, one day, older than the server time. E.g. stored 1,000 with server time
     * 86,401,000 still counts as invited; one millisecond later it does not.
     */
    private void updateInviteStatus() {
        // The key is per group: the prefix plus cid. A stored value of 0 is treated as never
        // invited.
        long last = PrefsHelper.getInstance().getLong("group_unactive" + mGroup.cid);
        ViewGroup.LayoutParams layoutParams = inviteLayout.getLayoutParams();
        if (last != 0 && AccountManager.getInstance().getServerTime() - last <= 24 * 3600 * 1000) {
            inviteStatus.setText("已邀请");
            inviteUnactiveDesc.setVisibility(View.GONE);
            inviteLayout.setEnabled(false);
            inviteArrow.setVisibility(View.GONE);
            // The row is 44 dp while the description is hidden and 60 dp when it is shown.
            layoutParams.height = CommonUtils.dipToPx(this, 44);
        } else {
            inviteStatus.setText("待邀请");
            inviteUnactiveDesc.setVisibility(View.VISIBLE);
            inviteLayout.setEnabled(true);
            inviteArrow.setVisibility(View.VISIBLE);
            layoutParams.height = CommonUtils.dipToPx(this, 60);
        }
        // The layout params are assigned back so the new height takes effect.
        inviteLayout.setLayoutParams(layoutParams);
    }

    /**
     * Only on confirm does it store the current server time under the group's key and redraw the
     * row, which disables the row for the next day.
     */
    private void showActivateInviteDialog() {
        DialogUtils.showTitleDialog(GroupDetailAdminActivity.this, "要请确认",
                "是否要邀请本群未激活成员进行激活？", () -> {
                    PrefsHelper.getInstance().putLong2("group_unactive" + mGroup.cid, AccountManager.getInstance().getServerTime());
                    updateInviteStatus();
                });

    }

    /**
     * Passes the group id as the "cid" long extra that onCreate reads.
     */
    public static void start(Context context, long cid) {
        Intent intent = new Intent(context, GroupDetailAdminActivity.class);
        intent.putExtra("cid", cid);
        context.startActivity(intent);
    }

    /**
     * Two write styles are used. Nick display, watermark and bida use DataCallback2 calls;
     * join-only-admin, auto feedback, join auth and @ permission use Observables subscribed with a
     * DisposableObserver that is added to disposables.
     */
    protected void bindSwitchListeners() {
        onlyShowNickBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (mGroup.onlyShowNick == isChecked) {
                    return;
                }
                // Success needs no action. On failure the base callback handles the error first,
                // then the switch returns to mGroup.onlyShowNick.
                AppDataManager.getInstance()
                        .getImDataSource()
                        .setOnlyShowNick(mGroup.cid,
                                isChecked, new DataCallback2<Void>(GroupDetailAdminActivity.this) {
                                    @Override
                                    protected void onDataSuccess(Void data) {
                                    }

                                    @Override
                                    public void onException(int error, String message) {
                                        super.onException(error, message);
                                        onlyShowNickBox.setChecked(mGroup.onlyShowNick);
                                    }
                                });
            }
        });

        mShadowView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (mGroup.backMask == isChecked) {
                    return;
                }
                // Reported before the write, for changes in both directions.
                DotClickReporter.report(EventIds.watermarkOpen);
                AppDataManager.getInstance()
                        .getImDataSource()
                        .setBackMask(mGroup.cid,
                                isChecked, new DataCallback2<Void>(GroupDetailAdminActivity.this) {
                                    @Override
                                    protected void onDataSuccess(Void data) {
                                    }

                                    @Override
                                    public void onException(int error, String message) {
                                        super.onException(error, message);
                                        mShadowView.setChecked(mGroup.backMask);
                                    }
                                });
            }
        });

        mOnlyAdminManageBt.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (mGroup.joinOnlyAdmin == isChecked) return;
            DisposableObserver<Boolean> observer = new DisposableObserver<Boolean>() {
                @Override
                public void onError(Throwable t) {
                    // Toasts the error message and restores the cached value. onNext and
                    // onComplete do nothing because mGroup is not updated here.
                    ErrorHandler.dispatchError(t, (code, message) -> ToastUtils.showTextToast(GroupDetailAdminActivity.this, message));
                    mOnlyAdminManageBt.setChecked(mGroup.joinOnlyAdmin);
                }

                @Override
                public void onNext(Boolean aBoolean) {

                }

                @Override
                public void onComplete() {

                }
            };
            AppDataManager.getInstance().getImDataSource().setJoinOnlyAdmin(mGroup.cid, isChecked).subscribeWith(observer);
            disposables.add(observer);
        });

        unreadBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (mGroup.aotoFeedback == isChecked) {
                return;
            }
            DisposableObserver<Boolean> observer = new DisposableObserver<Boolean>() {
                @Override
                public void onError(Throwable throwable) {
                    ErrorHandler.dispatchError(throwable, (code, message) -> ToastUtils.showTextToast(GroupDetailAdminActivity.this, message));
                    unreadBox.setChecked(mGroup.aotoFeedback);
                }

                @Override
                public void onNext(Boolean aBoolean) {

                }

                @Override
                public void onComplete() {

                }
            };
            AppDataManager.getInstance().getImDataSource().setAutoFeedback(mGroup.cid, isChecked).subscribeWith(observer);
            disposables.add(observer);
        });

        mJoinAuth.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (mGroup.joinAuth == isChecked) {
                    return;
                }
                DisposableObserver<Boolean> observer = new DisposableObserver<Boolean>() {
                    @Override
                    public void onError(Throwable throwable) {
                        ErrorHandler.dispatchError(throwable, (code, message) -> ToastUtils.showTextToast(GroupDetailAdminActivity.this, message));
                        mJoinAuth.setChecked(mGroup.joinAuth);
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {

                    }

                    @Override
                    public void onComplete() {

                    }
                };
                AppDataManager.getInstance().getImDataSource().setJoinAuth(mGroup.cid, isChecked).subscribeWith(observer);
                disposables.add(observer);
            }
        });

        mBida.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Same rollback pattern as the other switches, written as a positive check instead
                // of an early return.
                if (isChecked != mGroup.canSendBida) {
                    AppDataManager.getInstance()
                            .getImDataSource()
                            .setCanSendBida(mGroup.cid,
                                    isChecked, new DataCallback2<Void>(GroupDetailAdminActivity.this) {
                                        @Override
                                        protected void onDataSuccess(Void data) {
                                        }

                                        @Override
                                        public void onException(int error, String message) {
                                            super.onException(error, message);
                                            mBida.setChecked(mGroup.canSendBida);
                                        }
                                    });
                }
            }
        });

        mAtView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // This switch is inverted: checked means @ is not allowed, matching the seeding in
                // onCreate. E.g. canUseAt true shows it unchecked; checking it passes the guard
                // (true is not equal to !true) and sends setCanUseAt(cid, false).
                boolean nounread = mGroup.canUseAt;
                if (nounread == !isChecked) {
                    return;
                }
                DisposableObserver<Boolean> observer = new DisposableObserver<Boolean>() {
                    @Override
                    public void onError(Throwable throwable) {
                        ErrorHandler.dispatchError(throwable, (code, message) -> ToastUtils.showTextToast(GroupDetailAdminActivity.this, message));
                        // The rollback is inverted too; it restores the unchecked state while @ is
                        // still allowed.
                        mAtView.setChecked(!mGroup.canUseAt);
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {

                    }

                    @Override
                    public void onComplete() {

                    }
                };
                AppDataManager.getInstance().getImDataSource().setCanUseAt(mGroup.cid, !isChecked).subscribeWith(observer);
                disposables.add(observer);


            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Bound views are used right after super.onCreate, with no setContentView or bind call
        // here, so the superclass must already have set up the getLayoutId layout and the
        // @BindView fields.
        super.onCreate(savedInstanceState);
        // Registered before the null check; when the group is missing, finish still leads to
        // onDestroy, which unregisters.
        EventBus.getDefault().register(this);
        // A missing extra gives cid 0, which is looked up like any other id; the screen closes if
        // no group matches.
        long cid = getIntent().getLongExtra("cid", 0);
        mGroup = AppDataManager.getInstance().getGroupSource().getGroupById(cid);
        if (mGroup == null) {
            finish();
            return;
        }
        //部门群隐藏部分管理设置
        if (mGroup.isDepartmentGroup()) {
            // Department groups lose the admin-only, join-approval and move-permission rows, and
            // the @ label switches to the admin wording.
            findViewById(R.id.only_admin_manager_layout).setVisibility(View.GONE);
            findViewById(R.id.enter_autu_layout).setVisibility(View.GONE);
            findViewById(R.id.permission_move_layout).setVisibility(View.GONE);
            atTextView.setText(R.string.group_at_admin_set);
        }
        // Uses strict greater-than: 501 members hide the unread-feedback row, while 500 keep it.
        // When CommonUtils.isJiangxiApp() is true, the row is hidden at any size.
        if (mGroup.memberCount > 500 || CommonUtils.isJiangxiApp()) { //500人以上的群，不显示未读消息功能
            unreadLayout.setVisibility(View.GONE);
        }
        // Seeded before bindSwitchListeners, so each listener starts from a state that already
        // matches mGroup.
        mShadowView.setChecked(mGroup.backMask);
        mOnlyAdminManageBt.setChecked(mGroup.joinOnlyAdmin);
        mJoinAuth.setChecked(mGroup.joinAuth);
        mBida.setChecked(mGroup.canSendBida);
        // Inverted, because checked means @ is not allowed.
        mAtView.setChecked(!mGroup.canUseAt);
        unreadBox.setChecked(mGroup.aotoFeedback);
        onlyShowNickBox.setChecked(mGroup.onlyShowNick);
        bindSwitchListeners();
        initBack();
        // Sets the invite row from the stored invite time; it is set again only after a confirmed
        // invite.
        updateInviteStatus();
        if (CommonUtils.isGuangxiApp()) {
            setNickLayout.setVisibility(View.VISIBLE);
        } else {
            setNickLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.chat_group_admin;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void onEventMainThread(EventConversationChange eventConversationChange) {
        if (eventConversationChange.isBackMask) { //背景遮罩的更新不在这里处理
            return;
        }
        // A creator change closes this screen; any other conversation change leaves it as it is.
        if (eventConversationChange.isModifyCreator) {
            finish();
        }
    }

    /**
     * Invite row clicks arrive only while the row is enabled, and updateInviteStatus disables the
     * row during the invited day.
     */
    @OnClick({R.id.no_speak_layout, R.id.permission_move_layout, R.id.set_nick_layout, R.id.invite_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.no_speak_layout:
                ChatSpeakActivity.launch(this, mGroup.cid);
                break;
            case R.id.permission_move_layout: {
                SelectMemberActivity.startSelect(this, String.valueOf(mGroup.cid), 4);
                break;
            }
            case R.id.set_nick_layout: {
                GroupMemberNickActivity.start(this, mGroup.cid);
                break;
            }
            case R.id.invite_layout: {
                showActivateInviteDialog();
                break;
            }
        }
    }
}
