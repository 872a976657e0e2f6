/*
 * Shows the user's red packet balance, the Alipay account state and two tabs of packet records,
 * received (type 2) and given out (type 1). Both RecordListFragment tabs share the activity's
 * presenter, whose results return through showRecords, showAliInfo and
 * showRedPacketDetailWithParams. updateWithdrawViews redraws the top panels from bizCode, aliInfo
 * and remainMoney whenever one of them changes. Linking an account follows the same signature,
 * auth and bind steps as PacketDetailActivity, and bind results are posted as
 * EventPacketUserInfoChange tagged 1 so that screen can reload.
 */
package com.belrebex.qoffice.biz.redpacket;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.belrebex.base.analytics.event.UsageEvents;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.base.core.auth.AliAuthHelper;
import com.belrebex.base.core.auth.AuthResult;
import com.belrebex.base.core.utils.DataCallback2;
import com.belrebex.base.core.utils.DialogUtils;
import com.belrebex.base.core.widget.GeekTextView;
import com.belrebex.base.core.widget.designtablayout.TabLayout;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.util.ToastUtils;
import com.belrebex.component.widget.viewpagerheader.ScrollableLayout;
import com.belrebex.core.eventbus.EventPacketUserInfoChange;
import com.belrebex.qoffice.biz.im.ChatDetailActivity;
import com.belrebex.qoffice.biz.login.RegisterActivity;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.biz.redpacket.fragment.RecordListFragment;
import com.belrebex.qoffice.biz.redpacket.model.AliInfoVO;
import com.belrebex.qoffice.biz.redpacket.model.RedPacketDetailVO;
import com.belrebex.qoffice.biz.redpacket.model.RedPacketRecordsDetailVO;
import com.belrebex.qoffice.biz.redpacket.model.RedUserVO;
import com.belrebex.qoffice.biz.redpacket.presenter.RedPacketDetailPresenter;
import com.belrebex.qoffice.biz.redpacket.presenter.RedPacketDetailView;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.sdcy.R;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class PacketRecordsActivity extends SwipeBackActivity<RedPacketDetailPresenter> implements RedPacketDetailView {

    @BindView(R.id.remain_tv)
    GeekTextView remainTv;
    @BindView(R.id.withdraw_tv)
    TextView withdrawTv;
    @BindView(R.id.withdraw_layout)
    LinearLayout withdrawLayout;
    @BindView(R.id.ali_name_tv)
    TextView aliNameTv;
    @BindView(R.id.ali_pay_layout)
    LinearLayout aliPayLayout;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.scrollableLayout)
    ScrollableLayout scrollableLayout;
    @BindView(R.id.help_fi)
    FontIcon helpFi;
    @BindView(R.id.hint_layout)
    LinearLayout hintLayout;
    @BindView(R.id.right_tv)
    TextView rightTv;

    /**
     * Index 0 holds the received list and index 1 the given-out list; titles, the pager and the
     * tab listener all rely on this order.
     */
    private List<RecordListFragment> fragments = new ArrayList<>(2);
    private List<String> titles = new ArrayList<>();
    /**
     * Null until the presenter answers, and while it is null the withdraw and account panels stay
     * hidden.
     */
    private AliInfoVO aliInfo;
    private RecordListFragment receiveFragment;
    private RecordListFragment giveOutFragment;
    /**
     * Unentered money from the latest records load; it is 0 before any load.
     */
    private long remainMoney;
    /**
     * Set after a successful auth so that onActivityResult can retry the bind without a new
     * signature.
     */
    private String authCode;

    /**
     * Read from the intent with a default of 1. Both start methods pass 2, the only value that
     * shows the withdraw and account panels.
     */
    private int bizCode;

    @Override
    public RedPacketDetailPresenter createPresenter() {
        return new RedPacketDetailPresenter();
    }

	private void bindClickListeners() {
		initBack();
		// The top-right text is visible only while an account is bound, and it launches
		// RegisterActivity with 5 as the last argument, where withdraw passes 4.
		setDebouncedClick(rightTv, v -> {
			DotClickReporter.report(UsageEvents.myRedEnvelopeUnbindClick);
			RegisterActivity.launchForResult(PacketRecordsActivity.this,
					AccountManager.getInstance().getPhone(),
					AccountManager.getInstance().getUid(),
					5);
		});

		setDebouncedClick(helpFi, v -> {
			DialogUtils.showMessageWithOptionalButton(this, getString(R.string.red_packet_not_bind_hint),
					getString(R.string.i_know), null, true);
		});

		setDebouncedClick(withdrawTv, v -> {
			DotClickReporter.report(UsageEvents.myRedEnvelopeWithdrawDepositClick);
			// Withdraw stops when the auth helper reports unavailable; otherwise it starts the
			// same RegisterActivity flow as PacketDetailActivity, and the result comes back in
			// onActivityResult.
			if (!AliAuthHelper.getInstance().checkAvailable(PacketRecordsActivity.this)) {
				return;
			}
			RegisterActivity.launchForResult(this,
					AccountManager.getInstance().getPhone(),
					AccountManager.getInstance().getUid(),
					4);
		});
	}

    @Override
    public int getLayoutId() {
        return R.layout.activity_packet_records;
    }

    public static void startRecords(Context context) {
        Intent intent = new Intent(context, PacketRecordsActivity.class);
        intent.putExtra("bizCode", 2);
        context.startActivity(intent);
    }

    /**
     * Any tab value other than 0 opens the given-out tab, since onCreate only checks for 0.
     */
    public static void startRecordsTab(Context context, int tab) {
        Intent intent = new Intent(context, PacketRecordsActivity.class);
        intent.putExtra("bizCode", 2);
        intent.putExtra("showtab", tab);
        context.startActivity(intent);
    }

    @Override
    public void showRedPacketDetailWithParams(RedPacketDetailVO redPacketDetailVO, int position, int action) {
        // Action 1 refreshes the tapped row in the list the packet belongs to, chosen by fromMe,
        // and then opens the detail screen with the loaded data.
        if (action == 1) {
            if (redPacketDetailVO.fromMe()) {
                if (giveOutFragment != null) {
                    giveOutFragment.updateRecord(redPacketDetailVO, position);
                }
            } else {
                if (receiveFragment != null) {
                    receiveFragment.updateRecord(redPacketDetailVO, position);
                }
            }
            PacketDetailActivity.startWithDetail(this, redPacketDetailVO);
        } else {
            // An expired packet updates its row only in the given-out list and stops with a toast.
            // Every other non-1 action reopens the chat where the packet was sent.
            if (redPacketDetailVO.getIsDup()) {
                if (redPacketDetailVO.fromMe()) {
                    if (giveOutFragment != null) {
                        giveOutFragment.updateRecord(redPacketDetailVO, position);
                    }
                }
                showToast("该红包已过期");
                return;
            }

            if (redPacketDetailVO.isSingleType()) {
                try {
                    // A single packet opens a one-to-one chat with the first sub packet's user. An
                    // empty list or a null user lands in the catch, which shows a toast instead.
                    RedUserVO userVO = redPacketDetailVO.getSubRedPackets().get(0).getUser();
                    ChatDetailActivity.startChatWithPacket(this, userVO.getUid(), userVO.getName(), 1, redPacketDetailVO.getId());
                } catch (Exception e) {
                    showToast("无法打开该会话");
                }
            } else {
                // A group packet opens the group chat only if the group is still in the local
                // group list; otherwise a toast is shown.
                if (AppDataManager.getInstance().getGroupSource().getGroup(redPacketDetailVO.getGroupId()) == null) {
                    ToastUtils.showTextToast(this, "你已不在该群，红包不能发送，48小时后会自动退款");
                } else {
                    ChatDetailActivity.startChatWithPacket(this, String.valueOf(redPacketDetailVO.getGroupId()), "", 2, redPacketDetailVO.getId());
                }
            }
        }
    }

    @Override
    public void showAliInfo(AliInfoVO aliInfoVO) {
        aliInfo = aliInfoVO;
        updateWithdrawViews();
    }

    /**
     * There are three states. A bound account shows its nick and the unbind text. An unbound
     * account shows the balance, with the hint and packet_bind text when remainMoney is above 0,
     * or the hint hidden and packet_bind_2 text at 0. When bizCode is not 2 or no account is
     * loaded yet, every panel is hidden.
     */
    private void updateWithdrawViews() {
        if (bizCode == 2 && aliInfo != null) {
            if (!TextUtils.isEmpty(aliInfo.getBuyerAccountId())) {
                withdrawLayout.setVisibility(View.GONE);
                aliPayLayout.setVisibility(View.VISIBLE);
                aliNameTv.setText(aliInfo.getNick());
                rightTv.setVisibility(View.VISIBLE);
                rightTv.setText(getString(R.string.red_packet_unbind_1));
            } else {
                withdrawLayout.setVisibility(View.VISIBLE);
                aliPayLayout.setVisibility(View.GONE);
                if (remainMoney > 0) {
                    hintLayout.setVisibility(View.VISIBLE);
                    withdrawTv.setText(getString(R.string.packet_bind));
                } else {
                    hintLayout.setVisibility(View.GONE);
                    withdrawTv.setText(getString(R.string.packet_bind_2));
                }
                remainTv.setText(RedPacketUtils.formatMoney(remainMoney));
                rightTv.setVisibility(View.GONE);
            }
        } else {
            withdrawLayout.setVisibility(View.GONE);
            aliPayLayout.setVisibility(View.GONE);
            rightTv.setVisibility(View.GONE);
        }
    }

    @Override
    public void showSignature(String code) {
        // Same auth flow as PacketDetailActivity: only matching status and code strings store
        // authCode and start the bind.
        AliAuthHelper.getInstance().auth(this, code, new DataCallback2<AuthResult>(this) {
            @Override
            protected void onDataSuccess(AuthResult authResult) {
                try {
                    if (TextUtils.equals(authResult.getResultStatus(), "9000") &&
                            TextUtils.equals(authResult.getResultCode(), "200")) {
                        authCode = authResult.getAuthCode();
                        getPresenter().bindAliAccount(authCode);
                    }
                } catch (Exception e) {}
            }
        });
    }

    @Override
    public void showRecords(int type, RedPacketRecordsDetailVO redPacketRecordsDetailVO, boolean add) {
        // Each page of records, from either tab, refreshes the balance and the panels before it is
        // handed to its fragment.
        remainMoney = redPacketRecordsDetailVO.getUnEnterMoney();
        updateWithdrawViews();
        // Type 2 goes to the received tab and type 1 to the given-out tab; any other type only
        // updates the balance.
        if (type == 2) {
            receiveFragment.setRecords(redPacketRecordsDetailVO, add);
        } else if (type == 1) {
            giveOutFragment.setRecords(redPacketRecordsDetailVO, add);
        }
    }

    @Override
    public void showBindResult(AliInfoVO aliInfoVO) {
        aliInfo = aliInfoVO;
        RedPacketUtils.saveAliInfo(aliInfoVO);
        // Tag 1 lets this screen's onEventMainThread skip its own event, while
        // PacketDetailActivity reloads.
        EventBus.getDefault().post(new EventPacketUserInfoChange(1));
        updateWithdrawViews();
        DialogUtils.showMessageWithOptionalButton(this, getString(R.string.red_packet_bind_hint),
                getString(R.string.i_know), null, true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result must also carry a type extra of 4; any other type, or a missing one read as
        // 0, does nothing here.
        if (resultCode == Activity.RESULT_OK && requestCode == 111 && data.getIntExtra("type", 0) == 4) {
            if (TextUtils.isEmpty(authCode)) {
                if (AliAuthHelper.getInstance().checkAvailable(PacketRecordsActivity.this)) {
                    getPresenter().loadSignature();
                }
            } else {
                getPresenter().bindAliAccount(authCode);
            }
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        bizCode = getIntent().getIntExtra("bizCode", 1);
        // Titles and fragments are filled before the pager adapter is set, because the adapter
        // reads both lists.
        titles.add(getString(R.string.red_packet_receive));
        titles.add(getString(R.string.red_packet_give_out));
        // Each fragment gets the shared presenter, its record type and bizCode, and its loads
        // answer through showRecords.
        fragments.add(receiveFragment = RecordListFragment.newInstance(getPresenter(), 2, bizCode));
        fragments.add(giveOutFragment = RecordListFragment.newInstance(getPresenter(), 1, bizCode));
        viewPager.setAdapter(new RecordsPagerAdapter(getSupportFragmentManager()));
        // The scrollable header follows the visible list: the received list at start, then
        // whichever tab is selected.
        scrollableLayout.getHelper().setViewProvider(fragments.get(0));
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int index = tab.getPosition();
                // Only selecting the given-out tab is reported.
                if (index == 1) {
                    DotClickReporter.report(UsageEvents.myRedEnvelopeMysentClick);
                }
                scrollableLayout.getHelper().setViewProvider(fragments.get(index));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }
        });

        int show = getIntent().getIntExtra("showtab", 0);
        if (show != 0) {
            viewPager.setCurrentItem(1);
        }
		bindClickListeners();
        // With aliInfo still null this hides every panel until loadAliAccount answers through
        // showAliInfo.
        updateWithdrawViews();
        getPresenter().loadAliAccount();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Serves pages and titles straight from the activity's lists, so the two lists must match by
     * index; there are two pages here.
     */
    private class RecordsPagerAdapter extends FragmentPagerAdapter {

        RecordsPagerAdapter(androidx.fragment.app.FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }

    public void onEventMainThread(EventPacketUserInfoChange evt) {
        // Skips its own tag 1 events and reloads the account for all other tags, such as a bind
        // from PacketDetailActivity.
        if (evt.from == 1) return;
        getPresenter().loadAliAccount();
    }
}
