/*
 * Screen for a message box chat. onCreate reads the chat id and name from the Intent, shows the
 * name as the title, attaches a MessageBoxFragment and sets the RedPacketPresenter as that
 * fragment's message filter. The presenter reports back through the RedPacketView callbacks here,
 * which open red-packet dialogs or detail pages, traffic give dialogs, or a group chat after an
 * invite. giveDetail links showGiveDetail and onOpenSuccess: the chosen activation date is written
 * into it before openPacket, and onOpenSuccess reads it to open GetBonusActivity. Analytics show
 * and click events are sent only for four specific chat ids.
 */
package com.belrebex.qoffice.biz.im;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.R;
import butterknife.internal.DebouncingOnClickListener;

import com.amap.api.maps.model.LatLng;
import com.belrebex.base.analytics.event.EventIds;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.base.core.utils.DataCallback2;
import com.belrebex.base.core.widget.dialog.DialogUtils;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.util.ToastUtils;
import com.belrebex.protocol.redpacketstruct.RedPacketCheckInfo;
import com.belrebex.protocol.traffic.GiveDetail;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.qoffice.biz.bonus.BonusDialog;
import com.belrebex.qoffice.biz.bonus.GetBonusActivity;
import com.belrebex.qoffice.biz.bonus.model.BonusDetailVo;
import com.belrebex.qoffice.biz.im.chat.ChatView;
import com.belrebex.qoffice.biz.im.filter.RedPacketPresenter;
import com.belrebex.qoffice.biz.im.filter.RedPacketView;
import com.belrebex.qoffice.biz.im.fragment.MessageBoxFragment;
import com.belrebex.qoffice.biz.im.model.GroupVo;
import com.belrebex.qoffice.biz.im.model.RedPacketVo;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.biz.redpacket.PacketDetailActivity;
import com.belrebex.qoffice.biz.redpacket.dialog.OpenBelongDialog;
import com.belrebex.qoffice.biz.redpacket.dialog.OpenPacketDialog;

import java.util.Calendar;
import java.util.Locale;

public class SingleBoxActivity extends SwipeBackActivity<RedPacketPresenter> implements RedPacketView {

    @BindView(R.id.title)
    TextView title;

    private String chatId;
    private String chatName;
    /**
     * Last detail passed to showGiveDetail; while it is null, onOpenSuccess does nothing.
     */
    GiveDetail giveDetail;

    public static final void launch(Context context, String chatId, String chatName) {
        Intent intent = new Intent(context, SingleBoxActivity.class);
        intent.putExtra("cid", chatId);
        intent.putExtra("name", chatName);
        // With CLEAR_TOP, an existing instance in the task has the activities above it cleared,
        // instead of another copy being stacked on top.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    @Override
    public RedPacketPresenter createPresenter() {
        return new RedPacketPresenter();
    }

    @Override
    public int getLayoutId() {
        return com.belrebex.sdcy.R.layout.activity_singlebox;
    }


    @Override
    public void onInviteSuccess(final long groupId) {
        // The group info is fetched first, and the chat opens only when that call succeeds; the
        // returned GroupVo itself is not used.
        AppDataManager.getInstance().getImDataSource().getGroupInfo(groupId,
                AccountManager.getInstance().getUid(), new DataCallback2<GroupVo>(this) {
                    @Override
                    protected void onDataSuccess(GroupVo groupVo) {
                        ChatDetailActivity.start(SingleBoxActivity.this, String.valueOf(groupId), 2);
                    }
                });
    }

    @Override
    public void showCheckResult(RedPacketCheckInfo packetCheckInfo, RedPacketVo redPacketVo, LatLng loc) {
        // Check status 1 or 6 goes straight to the packet detail page. Otherwise a type 3 packet
        // gets OpenBelongDialog, and any other type gets OpenPacketDialog, which is the only one
        // given the location.
        if (packetCheckInfo.getCheckStatus() == 1 || packetCheckInfo.getCheckStatus() == 6) {
            PacketDetailActivity.start(this, redPacketVo.getPacketId(), redPacketVo.getType());
        } else {
            if (redPacketVo.getType() == 3) {
                OpenBelongDialog dialog = new OpenBelongDialog(this, packetCheckInfo, redPacketVo);
                dialog.show();
            } else {
                OpenPacketDialog dialog = new OpenPacketDialog(this, packetCheckInfo, redPacketVo);
                dialog.setLocation(loc);
                dialog.show();
            }
        }
    }

    @Override
    public void showGiveDetail(GiveDetail detail) {
        this.giveDetail = detail;
        // A detail that is already received opens GetBonusActivity directly, an expired one shows
        // a confirm dialog, and only the rest offer the activation choices.
        if (detail.getIsReceive()) {
            BonusDetailVo vo = new BonusDetailVo(chatId, chatName, detail.getOrgId(), detail.getTrafficCount(),
                    detail.getTitle(), detail.getActivationDate());
            GetBonusActivity.start(this, vo);
        } else if (detail.getIsExpired()) {
            DialogUtils.showConfirmWithText(this, "流量已过期!", "我知道了", null);
        } else {
            BonusDialog dialog = new BonusDialog(this);
            dialog.setClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    dialog.dismiss();
                    // The calendar starts at server time, not device time, so each activation date
                    // follows the server clock.
                    Calendar calendar = Calendar.getInstance(Locale.getDefault());
                    calendar.setTimeInMillis(AccountManager.getInstance().getServerTime());
                    switch (v.getId()) {
                        case com.belrebex.sdcy.R.id.button_now:
                            // Each button stores its activation date on giveDetail before asking
                            // the presenter to open the packet with choice 1, 2 or 3, so
                            // onOpenSuccess can pass that date on.
                            giveDetail.setActivationDate(AccountManager.getInstance().getServerTime());
                            getPresenter().openPacket(detail.getTrafficGiveDetailId(), 1);
                            break;
                        case com.belrebex.sdcy.R.id.button_nexmonth:
                            // Calendar is lenient by default, so moving past December rolls into
                            // the next year; for example, November plus 2 gives January.
                            calendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH) + 1);
                            giveDetail.setActivationDate(calendar.getTimeInMillis());
                            getPresenter().openPacket(detail.getTrafficGiveDetailId(), 2);
                            break;
                        case com.belrebex.sdcy.R.id.button_after_nexmonth:
                            calendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH) + 2);
                            giveDetail.setActivationDate(calendar.getTimeInMillis());
                            getPresenter().openPacket(detail.getTrafficGiveDetailId(), 3);
                            break;
                    }
                }
            });
            dialog.setData(detail, chatId, chatName);
            dialog.show();
        }

    }

    @Override
    public void onOpenSuccess() {
        if (giveDetail != null) {
            BonusDetailVo vo = new BonusDetailVo(chatId, chatName, giveDetail.getOrgId(), giveDetail.getTrafficCount(),
                    giveDetail.getTitle(), giveDetail.getActivationDate());
            GetBonusActivity.start(this, vo);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBackButton();

        Intent intent = getIntent();
        chatId = intent.getStringExtra("cid");
        chatName = intent.getStringExtra("name");
        title.setText(chatName);
        // After recreation the fragment manager has already restored the fragment, so it is looked
        // up instead of being added a second time.
        MessageBoxFragment messageBoxFragment = savedInstanceState == null ? null
                : (MessageBoxFragment) getSupportFragmentManager().findFragmentById(com.belrebex.sdcy.R.id.content);
        if (messageBoxFragment == null) {
            messageBoxFragment = MessageBoxFragment.newInstanceWithName(chatId, chatName, 3);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(com.belrebex.sdcy.R.id.content, messageBoxFragment);
            transaction.commit();
        }
        // messageFilter is a plain field that does not survive recreation, so it is set on both a
        // new and a restored fragment.
        messageBoxFragment.messageFilter = getPresenter();

        // Only these four ids send a show event; any other box sends none.
        if ("10100".equals(chatId)) {
            DotClickReporter.report(EventIds.BOX_10100_SHOW);
        } else if ("10115".equals(chatId)) {
            DotClickReporter.report(EventIds.BOX_10115_SHOW);
        } else if ("10102".equals(chatId)) {
            DotClickReporter.report(EventIds.BOX_10102_SHOW);
        } else if ("10107".equals(chatId)) {
            DotClickReporter.report(EventIds.BOX_10107_SHOW);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The cached chat view's current unread count and conversation type are written back on
        // exit; nothing is written if no chat view is cached for chatId.
        ChatView chatView = AppDataManager.getInstance().getImDataSource().getChatView(chatId);
        if (chatView != null) {
            AppDataManager.getInstance().getImDataSource().updateChatState(chatView.getCid(),
                    chatView.getUnreadCount(), chatView.getConversationType());
        }
    }

    @OnClick(com.belrebex.sdcy.R.id.chat_detail_right)
    public void onViewClicked() {
        if ("10100".equals(chatId)) {
            DotClickReporter.report(EventIds.BOX_10100_CLICK);
        } else if ("10115".equals(chatId)) {
            DotClickReporter.report(EventIds.BOX_10115_CLICK);
        } else if ("10102".equals(chatId)) {
            DotClickReporter.report(EventIds.BOX_10102_CLICK);
        } else if ("10107".equals(chatId)) {
            DotClickReporter.report(EventIds.BOX_10107_CLICK);
        }
        SystemDetailActivity.launch(this, chatId);
    }

    @Override
    public void showOpenError(int code, String error) {
        // Codes 701 and 702 each get a fixed confirm dialog; any other code shows the error text
        // from the server as a toast.
        if (code == 701) {
            DialogUtils.showConfirmWithText(this, "流量已领取!", "我知道了", null);
        } else if (code == 702) {
            DialogUtils.showConfirmWithText(this, "流量在该时间点会过期!", "我知道了", null);
        } else {
            ToastUtils.showTextToast(this, error);
        }
    }
}
