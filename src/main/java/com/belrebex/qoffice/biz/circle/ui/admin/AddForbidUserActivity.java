/*
 * Lets an admin ban one user until a chosen deadline, with a written reason. onCreate must run
 * first. It reads the user from the "user" extra, shows the avatar and name, builds the date-time
 * picker and sets deadlineTime to a default 30 days ahead. onClickTime and onConfirm then read
 * that shared state. onConfirm packs uid, name, deadline and reason into a WQGagUserInfo and
 * passes it to GagUserPresenter.gagUser, and results come back through the GagUserView callbacks.
 */
package com.belrebex.qoffice.biz.circle.ui.admin;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.base.core.utils.DateTimeUtils;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.base.core.widget.timepicker.DateTimePickerDialog;
import com.belrebex.component.util.ToastUtils;
import com.belrebex.component.util.DateUtils;
import com.belrebex.protocol.workcirclestruct.WQGagUserInfo;
import com.belrebex.qoffice.biz.circle.presenter.GagUserPresenter;
import com.belrebex.qoffice.biz.circle.presenter.GagUserView;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.sdcy.R;

import java.util.List;

public class AddForbidUserActivity extends AppBaseActivity<GagUserPresenter> implements GagUserView {

    @BindView(R.id.img_avatar)
    AvatarImageView mImgAvatar;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_deadline)
    TextView mTvDeadline;
    @BindView(R.id.et_desc)
    EditText mEtDesc;

    private DateTimePickerDialog timePicker;

    /**
     * -1 marks no deadline yet; onCreate replaces it with the 30-day default before any click
     * handler can read it.
     */
    private long deadlineTime = -1L;

    private UserVo forbidUser;

    /**
     * The cast selects the Parcelable overload of putExtra, so onCreate can read the user back
     * with getParcelableExtra under the same "user" key.
     */
    public static void launchForbidUser(Context context, UserVo forbidUser){
        Intent intent = new Intent(context, AddForbidUserActivity.class);
        intent.putExtra("user", (Parcelable) forbidUser);
        context.startActivity(intent);
    }

    @Override
    public GagUserPresenter createPresenter() {
        return new GagUserPresenter();
    }

    @Override
    public void showGagUsers(List<WQGagUserInfo> gagUserInfos) {

    }

    @Override
    public void onGagUserAdded(WQGagUserInfo gagUserInfo) {

    }

    @Override
    public void onGagUserRemoved(WQGagUserInfo gagUserInfo) {
        ForbidMainActivity.start(this);
    }

    @OnClick(R.id.ll_deadline_time)
    public void onClickTime(){
        // The picker opens already set to the current deadline, which on first open is the 30-day
        // default.
        timePicker.show();
        timePicker.setTime(deadlineTime);
    }

    @OnClick(R.id.right_tv)
    public void onConfirm(){
        // The reason is capped at 100 characters; longer text only shows the hint toast and sends
        // nothing.
        if (mEtDesc.getText().length() > 100){
            ToastUtils.showTextToast(this, getString(R.string.forbid_desc_hint));
            return;
        }
        WQGagUserInfo wqGagUserInfo = new WQGagUserInfo();
        // The uid goes out as a string, and the end time as the epoch milliseconds held in
        // deadlineTime.
        wqGagUserInfo.setUid(String.valueOf(forbidUser.uid));
        wqGagUserInfo.setName(forbidUser.name);
        wqGagUserInfo.setEndTime(deadlineTime);
        wqGagUserInfo.setDesc(mEtDesc.getText().toString());
        getPresenter().gagUser(wqGagUserInfo);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_forbid);
        ButterKnife.bind(this);
        initBackButton();
        forbidUser = getIntent().getParcelableExtra("user");
        mImgAvatar.setAvatarByUser(forbidUser.name, String.valueOf(forbidUser.uid));
        mTvName.setText(forbidUser.name);
        // The picker result is parsed into milliseconds and kept only if it is not before now. A
        // past pick shows a toast and leaves both deadlineTime and the label unchanged.
        timePicker = new DateTimePickerDialog(this, result -> {
            long time = DateUtils.parseTime(result);
            if (DateTimeUtils.isBeforeNow(time)){
                ToastUtils.showTextToast(this, getString(R.string.select_forbid_time_hint));
                return;
            }
            deadlineTime = time;
            mTvDeadline.setText(result);
        });
        // default ban lasts 30 days
        deadlineTime = System.currentTimeMillis() + 30L * 24 * 60 * 60 * 1000;
        // The 30L literal keeps the product in long. Thirty days is 2,592,000,000 ms, above the
        // int maximum of 2,147,483,647, so int arithmetic would overflow. The label then shows
        // this default until the admin picks another time.
        mTvDeadline.setText(DateUtils.formatDateAndTime(deadlineTime));
    }
}
