/*
 * Shows one red packet's details in a list and handles linking an Alipay account so picked money
 * can be paid out. onCreate takes either a full RedPacketDetailVO or an id and type from the
 * intent and styles the title bar by type. It always asks the presenter for the account, but
 * fetches the detail only when none was passed. Presenter results come back through the
 * AliAccountView methods, which store detailVO and aliInfo; onBackPressed reads both to decide
 * whether to warn before leaving. Binding runs signature, then auth, then bindAliAccount, and the
 * result is broadcast as an EventPacketUserInfoChange tagged 2.
 */
package com.belrebex.qoffice.biz.redpacket;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.core.auth.AliAuthHelper;
import com.belrebex.base.core.auth.AuthResult;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.DataCallback2;
import com.belrebex.base.core.utils.DialogUtils;
import com.belrebex.base.core.widget.TitleTopBar;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.core.eventbus.EventPacketUserInfoChange;
import com.belrebex.qoffice.IntentWrapper;
import com.belrebex.qoffice.biz.login.RegisterActivity;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.biz.redpacket.adapter.PacketDetailAdapter;
import com.belrebex.qoffice.biz.redpacket.model.AliInfoVO;
import com.belrebex.qoffice.biz.redpacket.model.RedPacketDetailVO;
import com.belrebex.qoffice.biz.redpacket.presenter.AliAccountPresenter;
import com.belrebex.qoffice.biz.redpacket.presenter.AliAccountView;
import com.belrebex.sdcy.R;

import de.greenrobot.event.EventBus;

public class PacketDetailActivity extends SwipeBackActivity<AliAccountPresenter> implements AliAccountView {

    /**
     * Filled by PacketDetailActivity_ViewBinding from the layout and set back to null on unbind.
     */
    @BindView(R.id.head_title_bar)
    TitleTopBar titleTopBar;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.right_tv)
    TextView rightTv;

    /**
     * Created in onCreate; it receives the packet detail and the account info as they arrive, and
     * its bind action starts the account-linking flow.
     */
    private PacketDetailAdapter adapter;
    /**
     * Last account state from the presenter or from a bind. It is null until loaded, and
     * onBackPressed treats null or an empty buyer account id as unbound.
     */
    private AliInfoVO aliInfo;

    /**
     * Auth code from a successful Alipay auth; once set, onActivityResult rebinds with it instead
     * of asking for a new signature.
     */
    private String authCode;
    /**
     * Detail either passed in the intent or loaded by id. onBackPressed depends on it, and it
     * stays null until a detail arrives.
     */
    private RedPacketDetailVO detailVO;

    /**
     * Opens the screen by id only, and onCreate then loads the detail; an id of 0 or less with no
     * detail makes onCreate finish at once.
     */
    public static void start(Context context, long id, int type) {
        Intent intent = new Intent(context, PacketDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    /**
     * Opens the screen with a detail already in hand, so onCreate skips the load and takes id and
     * type from it.
     */
    public static void startWithDetail(Context context, RedPacketDetailVO detailVO) {
        Intent intent = new Intent(context, PacketDetailActivity.class);
        IntentWrapper.putExtra(intent,"detailVO", detailVO);
        context.startActivity(intent);
    }

    @Override
    public AliAccountPresenter createPresenter() {
        return new AliAccountPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_packet_detail;
    }

    @Override
    public void showRedPacketDetail(RedPacketDetailVO detailVO) {
        // Keeps the detail for the back-press check as well as showing it.
        adapter.setPacketDetail(this.detailVO = detailVO);
    }

    @Override
    public void showAliInfo(AliInfoVO aliInfoVO) {
        // Keeps the account so onBackPressed can tell whether it is bound.
        adapter.setAliInfo(this.aliInfo = aliInfoVO);
    }

    @Override
    public void showSignature(String code) {
        // Hands the signed string from the presenter to the auth helper. The callback binds only
        // when both the result status and the result code equal the expected strings; any other
        // result ends with no message.
        AliAuthHelper.getInstance().auth(this, code, new DataCallback2<AuthResult>(this) {
            @Override
            protected void onDataSuccess(AuthResult authResult) {
                try {
                    if (TextUtils.equals(authResult.getResultStatus(), "9000") &&
                            TextUtils.equals(authResult.getResultCode(), "200")) {
                        // Stored before binding so that a later onActivityResult can retry
                        // bindAliAccount with the same code.
                        authCode = authResult.getAuthCode();
                        getPresenter().bindAliAccount(authCode);
                    }
                } catch (Exception e) {}
            }
        });
    }

    @Override
    public void showBindResult(AliInfoVO aliInfoVO) {
        // Saves the new account locally and tells other screens to reload, while this screen skips
        // its own tag 2 in onEventMainThread.
        aliInfo = aliInfoVO;
        RedPacketUtils.saveAliInfo(aliInfoVO);
        EventBus.getDefault().post(new EventPacketUserInfoChange(2));
        adapter.setAliInfo(aliInfo);
        DialogUtils.showMessageWithOptionalButton(this, getString(R.string.red_packet_bind_hint),
                getString(R.string.i_know), null, true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request 111 continues the bind: with no auth code a signature is
        // requested, which leads to showSignature; with one, the bind is retried directly.
        if (resultCode == Activity.RESULT_OK && requestCode == 111) {
            if (TextUtils.isEmpty(authCode)) {
                if (AliAuthHelper.getInstance().checkAvailable(PacketDetailActivity.this)) {
                    getPresenter().loadSignature();
                }
            } else {
                getPresenter().bindAliAccount(authCode);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Bound means an account exists and its buyer account id is not empty.
        boolean isBind = aliInfo != null && !TextUtils.isEmpty(aliInfo.getBuyerAccountId());
        // warn about the time left to bind an account before the picked money expires
        if (detailVO != null && detailVO.pickMoney() > 0 && !detailVO.getIsDup() && !detailVO.moneyIntoAccount() && !isBind && detailVO.getDupTime() > 0) {
            // getDupTime is read as milliseconds. For example, 5,400,000 gives h = 1 and m = 30
            // for the hours-and-minutes text, while 30,000 gives h = 0 and m = 0, which is shown
            // as 1 minute so the message never says 0.
            long time = detailVO.getDupTime();
            long h = time / (60 * 60 * 1000);
            long m = time % (60 * 60 * 1000) / (60 * 1000);
            DialogUtils.showDualButtonDialog(this, h > 0 ?
                    getString(R.string.packet_unbind_left_time_1, h, m) :
                    getString(R.string.packet_unbind_left_time_2, m > 0 ? m : 1),
                    getString(R.string.packet_bind),
                    getString(R.string.i_know),
                    () -> {
                        // The bind button does nothing when the auth helper reports unavailable;
                        // otherwise RegisterActivity is launched for a result, which arrives in
                        // onActivityResult.
                        if (!AliAuthHelper.getInstance().checkAvailable(PacketDetailActivity.this)) {
                            return;
                        }
                        RegisterActivity.launchForResult(this,
                                AccountManager.getInstance().getPhone(),
                                AccountManager.getInstance().getUid(),
                                4);
                    },
                    this::finish);
        } else {
            // No warning is shown when nothing was picked, the packet is expired or already
            // credited, an account is bound, or no time is left.
            finish();
        }
    }

    @OnClick(R.id.back)
    void onClickBack() {
        // The toolbar back view goes through the same expiry warning as the system back key.
        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        // Missing extras read as -1, so with neither an id nor a detail the screen closes and
        // returns before any view setup.
        long id = getIntent().getLongExtra("id", -1);
        int type = getIntent().getIntExtra("type", -1);
        detailVO = (RedPacketDetailVO) IntentWrapper.getExtra(getIntent(), "detailVO");
        if (id <= 0 && detailVO == null) {
            finish();
            return;
        }

        // A passed detail takes precedence over any id and type extras.
        if (detailVO != null) {
            id = detailVO.getId();
            type = detailVO.getType();
        }
        titleTopBar.setTextColor(getResources().getColor(R.color.c_white));
        rightTv.setTextColor(getResources().getColor(R.color.c_white));
        titleTopBar.setContentBackground(R.drawable.title_transparent_btn_bg);
        rightTv.setBackgroundResource(R.drawable.title_transparent_btn_bg);
        // Types 2, 3 and 4 each pick their own title, and 3 also uses c_vip for the bar and the
        // status bar. Any other type, including -1, gets the single_packet title on redpacket_bg.
        switch (type) {
            case 2:
                titleTopBar.setTitle(getString(R.string.luchy_packet));
                titleTopBar.setBackgroundResource(R.color.redpacket_bg);
                CommonUtils.applyStatusBarStyle(this, getResources().getColor(R.color.redpacket_bg));
                break;
            case 3:
                titleTopBar.setTitle(getString(R.string.belong_packet));
                titleTopBar.setBackgroundResource(R.color.c_vip);
                CommonUtils.applyStatusBarStyle(this, getResources().getColor(R.color.c_vip));
                break;
            case 4:
                titleTopBar.setTitle(getString(R.string.address_packet));
                titleTopBar.setBackgroundResource(R.color.redpacket_bg);
                CommonUtils.applyStatusBarStyle(this, getResources().getColor(R.color.redpacket_bg));
                break;
            default:
                titleTopBar.setTitle(getString(R.string.single_packet));
                titleTopBar.setBackgroundResource(R.color.redpacket_bg);
                CommonUtils.applyStatusBarStyle(this, getResources().getColor(R.color.redpacket_bg));
                break;
        }

        // The right text opens the records screen through startRecords, which enables its withdraw
        // panels.
        rightTv.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                PacketRecordsActivity.startRecords(PacketDetailActivity.this);
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter's bind action uses the same availability check and RegisterActivity launch
        // as the back-press dialog.
        adapter = new PacketDetailAdapter(this, v -> {
            if (!AliAuthHelper.getInstance().checkAvailable(this)) {
                return;
            }
            RegisterActivity.launchForResult(this,
                    AccountManager.getInstance().getPhone(),
                    AccountManager.getInstance().getUid(),
                    4);
        });
        recyclerView.setAdapter(adapter);
        // Account state is loaded on every open, but the detail only when none came in the intent.
        getPresenter().loadAliAccount();
        if (detailVO != null) {
            adapter.setPacketDetail(detailVO);
        } else {
            getPresenter().loadRedPacketDetail(id);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in onCreate, including on the early-finish path.
        EventBus.getDefault().unregister(this);
    }

    public void onEventMainThread(EventPacketUserInfoChange evt) {
        // Events tagged 2 come from this screen's own showBindResult and are skipped; any other
        // tag reloads the account. EventBus delivers to methods named onEventMainThread on the
        // main thread.
        if (evt.from == 2) return;
        getPresenter().loadAliAccount();
    }
}
