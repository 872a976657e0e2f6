/*
 * Screen where a user picks recipients and a blessing, then sends each recipient the same fixed
 * amount from a bonus. The amounts and the bonus id arrive as intent extras from start. Picks come
 * back from a contact selector in onActivityResult and go to the presenter through
 * filterRegisteredUsers. The onValidUsersLoaded and onUnvalidUsersLoaded callbacks then fill
 * selectedUsers and unvalidUsers and redraw the avatars and totals. Sending passes the chosen
 * blessing, the per-person amount and selectedUsers to the presenter. onSendSuccess then swaps the
 * form for a success panel and stores the give id, which the detail button puts into a web page
 * query.
 */
package com.belrebex.qoffice.biz.bonus.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.base.core.widget.timepicker.SingleStringPickerDialog;
import com.belrebex.core.common.CommonWebViewActivity;
import com.belrebex.core.eventbus.EventRefresh;
import com.belrebex.qoffice.IntentWrapper;
import com.belrebex.qoffice.biz.contacts.SelectPersonActivity;
import com.belrebex.qoffice.biz.contacts.SelectReceiverActivity;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.sdcy.R;
import com.belrebex.uban.UrlConfig;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SendBonusActivity extends SwipeBackActivity implements BonusView {

    @BindView(R.id.back)
    FontIcon mBackFi;
    @BindView(R.id.tv_per_bonus_amount)
    TextView mTvPerBonusAmount;
    @BindView(R.id.img_attender1)
    AvatarImageView mImgAttender1;
    @BindView(R.id.img_attender2)
    AvatarImageView mImgAttender2;
    @BindView(R.id.img_attender3)
    AvatarImageView mImgAttender3;
    @BindView(R.id.tv_ellipsis)
    TextView mTvEllipsis;
    @BindView(R.id.tv_attender_count)
    TextView mTvAttenderCount;
    @BindView(R.id.rl_attend_member)
    RelativeLayout mRlAttendMember;
    @BindView(R.id.tv_bless)
    TextView mTvBless;
    @BindView(R.id.rl_bless)
    RelativeLayout mRlBless;
    @BindView(R.id.tv_total_bonus_amount)
    TextView mTvTotalBonusAmount;
    @BindView(R.id.btn_send_bonus)
    Button mBtnSendBonus;
    @BindView(R.id.tv_unvalid_hint)
    TextView mTvUnvalidHint;
    @BindView(R.id.tv_unvalid_link)
    TextView mTvUnvalidLink;
    @BindView(R.id.ll_unvalid_users)
    LinearLayout mLlUnvalidUsers;
    @BindView(R.id.ll_send_bonus)
    LinearLayout mLlSendBonus;
    @BindView(R.id.tv_bonus_amount)
    TextView mTvBonusAmount;
    @BindView(R.id.ll_success)
    LinearLayout mLlSuccess;
    /**
     * Recipients currently shown: refilled by onValidUsersLoaded and cleared by setSelectedUsers
     * on an empty pick. It drives the total, the send check and the amount shown on success.
     */
    private ArrayList<UserVo> selectedUsers = new ArrayList<>();
    /**
     * Never reassigned, only cleared and refilled, so it stays the ArrayList that
     * UnValidUsersActivity.start casts it to.
     */
    private List<UserVo> unvalidUsers = new ArrayList<>();
    private List<String> blesses = new ArrayList<>();
    /**
     * Amount each recipient gets, from the "single" extra; onCreate closes the screen if it is 0
     * or greater than totalAmount.
     */
    private int perAmount;
    private int totalAmount;
    private BonusPresenter trafficService;
    private Unbinder unbinder;
    private long bonusId;
    /**
     * Give id returned by a successful send; it stays 0 until onSendSuccess runs and is used only
     * to build the detail link.
     */
    private long giveId;

    /**
     * An empty or null pick clears the list and hides the three avatars here. Any other pick goes
     * to the presenter for filtering, and the screen changes only when the view callbacks run.
     */
    private void setSelectedUsers(List<UserVo> users) {
        if (users == null || users.isEmpty()) {
            selectedUsers.clear();
            mImgAttender1.setVisibility(View.GONE);
            mImgAttender2.setVisibility(View.GONE);
            mImgAttender3.setVisibility(View.GONE);
        } else {
            trafficService.filterRegisteredUsers(users);
        }
    }

    /**
     * These extra keys must match what onCreate and selectMember read back: "total", "single",
     * "id", and "depart", which holds the department ids as a Serializable ArrayList.
     */
    public static void start(Context context, int totalAmount, int perAmount, long bonusId, ArrayList<Long> orgIds) {
        Intent intent = new Intent(context, SendBonusActivity.class);
        intent.putExtra("total", totalAmount);
        intent.putExtra("single", perAmount);
        intent.putExtra("depart", orgIds);
        intent.putExtra("id", bonusId);
        context.startActivity(intent);
    }

    public void showBlessPicker() {
        // The picker callback writes the chosen text straight into the blessing label, which is
        // what sendBonus later reads.
        SingleStringPickerDialog singleStringPickerDialog = new SingleStringPickerDialog(this, blesses, s -> mTvBless.setText(s));
        singleStringPickerDialog.show();
        singleStringPickerDialog.setTextSize(7.0F);
        singleStringPickerDialog.setSelectedTextSize(9.0F);
        singleStringPickerDialog.setSelectedValue(mTvBless.getText().toString());
        singleStringPickerDialog.setTitle(getString(R.string.bonus_label_msg));
    }

    @Override
    protected int getStatusBarColor() {
        return getResources().getColor(R.color.redpacket_bg);
    }

    @Override
    public void onSendSuccess(long giveId) {
        // Kept for showDetail, which appends it to the detail page link.
        this.giveId = giveId;
        mLlSendBonus.setVisibility(View.GONE);
        mLlSuccess.setVisibility(View.VISIBLE);
        // The sent total is recomputed from the selection, e.g. 4 recipients at 30 each shows 120.
        mTvBonusAmount.setText(getString(R.string.send_bonus_amount, selectedUsers.size() * perAmount));
        EventBus.getDefault().post(new EventRefresh());
    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }

    @Override
    public void showLoading() {
        showProgressDialog();
    }

    @Override
    public void showMessage(String message) {
        // An empty or null message falls back to the generic send-failure text.
        showToast(TextUtils.isEmpty(message) ? this.getString(R.string.send_bonus_fail) : message);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // 1001 is the request code that selectMember passes to both selector screens.
            if (requestCode == 1001) {
                // The selector returns its users under the "userList" key; the cast is unchecked.
                List<UserVo> userList = (List<UserVo>) IntentWrapper.getExtra(data, "userList");
                setSelectedUsers(userList);
            }
        }

    }

    @Override
    public void onValidUsersLoaded(List<UserVo> list) {
        // Cleared first so the list mirrors the latest callback instead of adding to earlier
        // picks.
        selectedUsers.clear();

        if (list == null || list.isEmpty()) {
            mImgAttender1.setVisibility(View.GONE);
            mImgAttender2.setVisibility(View.GONE);
            mImgAttender3.setVisibility(View.GONE);
            mTvEllipsis.setVisibility(View.GONE);
            mTvAttenderCount.setVisibility(View.GONE);
            mBtnSendBonus.setEnabled(false);
            mTvTotalBonusAmount.setText(getString(R.string.send_bonus_amount, 0));
            showToast(getString(R.string.bonus_no_valid_user));
        } else {
            selectedUsers.addAll(list);
            mBtnSendBonus.setEnabled(true);
            mTvTotalBonusAmount.setText(getString(R.string.send_bonus_amount, list.size() * perAmount));
            if (list.size() == 1) {
                mImgAttender1.setVisibility(View.VISIBLE);
                mImgAttender2.setVisibility(View.GONE);
                mImgAttender3.setVisibility(View.GONE);
                mTvEllipsis.setVisibility(View.GONE);
                mTvAttenderCount.setVisibility(View.GONE);

                mImgAttender1.setAvatarByUser(list.get(0).getName(), String.valueOf(list.get(0).getUserId()));

            } else if (list.size() == 2) {
                mImgAttender1.setVisibility(View.VISIBLE);
                mImgAttender2.setVisibility(View.VISIBLE);
                mImgAttender3.setVisibility(View.GONE);
                mTvEllipsis.setVisibility(View.GONE);
                mTvAttenderCount.setVisibility(View.GONE);

                mImgAttender1.setAvatarByUser(list.get(0).getName(), String.valueOf(list.get(0).getUserId()));
                mImgAttender2.setAvatarByUser(list.get(1).getName(), String.valueOf(list.get(1).getUserId()));

            } else if (list.size() == 3) {
                mImgAttender1.setVisibility(View.VISIBLE);
                mImgAttender2.setVisibility(View.VISIBLE);
                mImgAttender3.setVisibility(View.VISIBLE);
                mTvEllipsis.setVisibility(View.GONE);
                mTvAttenderCount.setVisibility(View.GONE);

                mImgAttender1.setAvatarByUser(list.get(0).getName(), String.valueOf(list.get(0).getUserId()));
                mImgAttender2.setAvatarByUser(list.get(1).getName(), String.valueOf(list.get(1).getUserId()));
                mImgAttender3.setAvatarByUser(list.get(2).getName(), String.valueOf(list.get(2).getUserId()));
            } else {
                mImgAttender1.setVisibility(View.VISIBLE);
                mImgAttender2.setVisibility(View.VISIBLE);
                mImgAttender3.setVisibility(View.VISIBLE);
                mTvEllipsis.setVisibility(View.VISIBLE);
                mTvAttenderCount.setVisibility(View.VISIBLE);

                mImgAttender1.setAvatarByUser(list.get(0).getName(), String.valueOf(list.get(0).getUserId()));
                mImgAttender2.setAvatarByUser(list.get(1).getName(), String.valueOf(list.get(1).getUserId()));
                mImgAttender3.setAvatarByUser(list.get(2).getName(), String.valueOf(list.get(2).getUserId()));

                mTvAttenderCount.setText(getString(R.string.task_attender_count, "" + list.size()));

            }
        }
    }

    @Override
    public void onUnvalidUsersLoaded(List<UserVo> list) {
        unvalidUsers.clear();
        if (list == null || list.isEmpty()) {
            mLlUnvalidUsers.setVisibility(View.GONE);
        } else {
            unvalidUsers.addAll(list);
            mLlUnvalidUsers.setVisibility(View.VISIBLE);
            mTvUnvalidHint.setText(getString(R.string.send_bonus_hint4, list.size()));
        }
    }

    @OnClick(R.id.back)
    public void onBack() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_bonus);
        // Views must be bound before any field access below; the returned unbinder is released in
        // onDestroy.
        unbinder = ButterKnife.bind(this);
        // The binder and presenter are set before the early finish below because onDestroy
        // dereferences both, even when the screen closes at once.
        trafficService = new BonusPresenter(this);
        perAmount = getIntent().getIntExtra("single", 0);
        totalAmount = getIntent().getIntExtra("total", 0);
        bonusId = getIntent().getLongExtra("id", 0);
        // Rejects a zero per-person amount or one above the total; this also keeps the division in
        // selectMember from dividing by zero.
        if (0 == perAmount || perAmount > totalAmount) {
            finish();
            return;
        }
        blesses = Arrays.asList(getResources().getStringArray(R.array.bonus_blesses));
        mTvPerBonusAmount.setText(getString(R.string.send_bonus_amount, perAmount));

    }

    @Override
    protected void onDestroy() {
        unbinder.unbind();
        trafficService.destroy();
        super.onDestroy();
    }

    @OnClick(R.id.rl_bless)
    public void selectBless() {
        showBlessPicker();
    }

    @OnClick(R.id.rl_attend_member)
    public void selectMember() {
        // The selector's scope comes from the account's current organisation and the departments
        // passed to start.
        long orgId = AccountManager.getInstance().getCurrentOrgId();
        String orgName = AccountManager.getInstance().getOrgName(orgId);
        ArrayList<Long> departmentIds = (ArrayList<Long>) getIntent().getSerializableExtra("depart");
        // The most recipients the budget allows, by integer division: a total of 100 at 30 each
        // gives 3, with the remaining 10 unused.
        int maxSelCount = totalAmount / perAmount;
        // With no one chosen yet, or room for just one person, the person selector opens with no
        // preselection. Otherwise the receiver selector opens with the current selectedUsers. Both
        // report back to onActivityResult under request code 1001.
        if (selectedUsers == null || selectedUsers.isEmpty() || maxSelCount == 1) {
            SelectPersonActivity.launchForDepartmentSelected(this, orgId, orgName, departmentIds, 2, maxSelCount, 1, 1, null, 1001);
        } else {
            SelectReceiverActivity.launchForDepartments(this, orgId, orgName, departmentIds, 2, maxSelCount, 1, 1, selectedUsers, 1001);
        }
    }


    @OnClick(R.id.btn_send_bonus)
    public void sendBonus() {
        // Sending needs at least one recipient; the blessing is read from its label at click time.
        if (selectedUsers.isEmpty()) {
            showToast(getString(R.string.bonus_select_hint));
        } else {
            trafficService.sendBonus(mTvBless.getText().toString(), perAmount, bonusId, selectedUsers);
        }
    }

    @OnClick(R.id.tv_unvalid_link)
    public void toUnvalidUsersView() {
        UnValidUsersActivity.start(this, unvalidUsers);
    }

    @OnClick(R.id.btn_show_detail)
    public void showDetail() {

        String trafficUrl = UrlConfig.extraUrl6;

        // Adds the give id as the trafficGiveId query parameter; before a successful send it is 0.
        trafficUrl = CommonUtils.appendQueryParam(trafficUrl, "trafficGiveId", String.valueOf(giveId));

        CommonWebViewActivity.startWithAppId(this,
                trafficUrl, "61801621");
        // This screen closes once the web page is launched.
        finish();
    }
}
