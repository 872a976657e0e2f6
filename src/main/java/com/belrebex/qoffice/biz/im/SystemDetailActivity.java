/*
 * Shows the settings page of one system conversation, chosen by the cid extra: its name and
 * avatar, plus switches for do-not-disturb, pin to top and, for one cid, receiving messages.
 * onCreate loads the conversation and its Single setting record from the IM data source and seeds
 * the switches from them. It then attaches listeners that save each change and report analytics
 * events. notificationOn and toReceive hold the latest value of both flags, because setMsgSetting
 * always sends the pair, so changing one switch resends the other's current value.
 */
package com.belrebex.qoffice.biz.im;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrebex.base.analytics.event.CodeTable;
import com.belrebex.base.analytics.event.UsageEvents;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.base.core.db.generator.Single;
import com.belrebex.base.core.utils.DataCallback2;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.widget.switchbutton.SwitchButton;
import com.belrebex.qoffice.biz.im.chat.ChatView;
import com.belrebex.qoffice.biz.im.chat.ImDataModel;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.sdcy.R;

public class SystemDetailActivity extends SwipeBackActivity {
    /**
     * IM data source fetched in onCreate; it is used to read and save all three settings.
     */
    private ImDataModel chatManager;

    @BindView(R.id.head_image)
    AvatarImageView  mAvatar;
    @BindView(R.id.tv_name)
    TextView         mName;
    @BindView(R.id.msg_not_notify_layout)
    View             mNotiView;
    @BindView(R.id.msg_not_notify)
    SwitchButton     mNotification;
    @BindView(R.id.set_top)
    SwitchButton     mTop;
    @BindView(R.id.set_to_receive)
    SwitchButton     mToReceive;
    @BindView(R.id.ll_not_receive)
    LinearLayout     mLlNotReceive;
    ChatView         conversation;
    Single           chatSetting;
    @BindView(R.id.divider_top)
    View             mDividerTop;

    /**
     * These defaults match the fallbacks used when a stored flag is null: receive on, notification
     * off.
     */
    private boolean  toReceive     = true;
    private boolean  notificationOn = false;

    public static void launch(Context context, String cid) {
        Intent intent = new Intent(context, SystemDetailActivity.class);
        intent.putExtra("cid", cid);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chat_system_detail);
        ButterKnife.bind(this);
        initBackButton();
        String cid = getIntent().getStringExtra("cid");
        // A missing or empty cid, or no conversation for it, closes the page at once, so the code
        // below can assume conversation is non-null.
        if (TextUtils.isEmpty(cid)) {
            finish();
            return;
        }
        chatManager = AppDataManager.getInstance().getImDataSource();
        conversation = chatManager.getConversation(cid);

        if (conversation == null) {
            finish();
            return;
        }
        // For cid 19999 the divider and the do-not-disturb row are hidden, so that switch is not
        // offered there.
        if ("19999".equals(conversation.getCid())) {
            //文件助手
            mDividerTop.setVisibility(View.GONE);
            mNotiView.setVisibility(View.GONE);
        }
        mName.setText(conversation.getName());
        mAvatar.setAvatarByUser(conversation.getName(), conversation.getCid());
        chatSetting = chatManager.getSingle(cid);

        // Null stored flags fall back to notification off and receive on; for example, a record
        // with no notification value leaves the switch unchecked.
        notificationOn = chatSetting.getIsNotification() == null ? false : chatSetting.getIsNotification();
        toReceive = chatSetting.getIsToReceive() == null ? true : chatSetting.getIsToReceive();
        // Initial states are set before any listener is attached, so seeding them neither saves
        // nor reports anything.
        mNotification.setChecked(notificationOn);
        mTop.setChecked(conversation.isTop());

        mNotification.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                DotClickReporter.report(CodeTable.systemDetailNotifySwitch);
                notificationOn = isChecked;
                // Sends the new notification value together with the current toReceive, so the
                // receive flag is kept as it is.
                chatManager.setMsgSetting(conversation.getCid(), isChecked, toReceive, new DataCallback2<Void>(SystemDetailActivity.this) {
                    @Override
                    protected void onDataSuccess(Void result) {
                        // Extra usage events are sent only when the flag is turned on, and only
                        // for cids 10001, 10100 and 10102; other cids report only the switch event
                        // above.
                        if (isChecked) {
                            if (conversation.getCid().equals("10001")) {
                                DotClickReporter.report(UsageEvents.urobotOpenmessagewithoutinterruption);
                            }else if (conversation.getCid().equals("10100")){
                                DotClickReporter.report(UsageEvents.signinOpenmessagewithoutinterruption);
                            }else if (conversation.getCid().equals("10102")){
                                DotClickReporter.report(UsageEvents.approvalOpenmessagewithoutinterruption);
                            }
                        }
                    }

                    @Override
                    public void onException(int errorCode, String errorMsg) {
                        super.onException(errorCode, errorMsg);
                        // On failure the switch is set back to the flag stored in chatSetting,
                        // with null counting as off.
                        mNotification.setChecked(chatSetting.getIsNotification() == null ? false : chatSetting.getIsNotification());
                    }
                });
            }
        });
        mTop.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                DotClickReporter.report( CodeTable.systemDetailTopSwitch);
                // Saving starts without a callback. Pin events are sent only when pinning is
                // turned on, and for the same three cids as the notification events.
                chatManager.setTop(conversation.getCid(), conversation.getName(),
                        isChecked);
                if (isChecked){
                    if (conversation.getCid().equals("10001")) {
                        DotClickReporter.report(UsageEvents.urobotOpentopchat);
                    }else if (conversation.getCid().equals("10100")){
                        DotClickReporter.report(UsageEvents.signinOpentopchat);
                    }else if (conversation.getCid().equals("10102")){
                        DotClickReporter.report(UsageEvents.approvalOpentopchat);
                    }
                }
            }
        });

        // Only cid 10104 shows the receive row; for other cids the row keeps its layout visibility
        // and gets no listener.
        if (cid.equals("10104")) {
            mLlNotReceive.setVisibility(View.VISIBLE);
            mToReceive.setChecked(toReceive);
            mToReceive.setOnCheckedChangeListener((buttonView, isChecked) -> {
                // Sends the new receive value together with the current notificationOn, mirroring
                // the notification listener; the result goes to SystemDetailReceiveCallback.
                toReceive = isChecked;
                chatManager.setMsgSetting(conversation.getCid(), notificationOn, isChecked, new SystemDetailReceiveCallback(this,this));
            });
        }

        // The page-entry event is reported only after setup completes; the early finishes above
        // skip it.
        DotClickReporter.report(CodeTable.systemDetailEnter);
    }

}
