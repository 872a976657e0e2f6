/*
 * Shows a contact who is a friend but not a colleague: the phone with SMS and copy actions, a
 * personal remark, and the friend's note name and organisation label. uid and phone come from the
 * arguments in onCreate. onCreateView takes its view from the superclass, wires the remark row,
 * then loads data. The remark arrives asynchronously and is posted to the UI thread, while the
 * note name and label are read synchronously from the friends source. Successful results with
 * request codes 1000 and 1001 update the shown remark, note name or label.
 */
package com.belrebex.qoffice.biz.persondetail.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrebex.base.core.db.entity.RemarkEntity;
import com.belrebex.base.core.db.generator.FriendEntity;
import com.belrebex.base.core.utils.DataCallback;
import com.belrebex.base.core.utils.TextUtil;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.qoffice.biz.persondetail.activity.PersonRemarkActivity;
import com.belrebex.qoffice.biz.persondetail.activity.UpdateFriendFieldActivity;
import com.belrebex.qoffice.biz.persondetail.dialog.CallOptionDialogs;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.sdcy.R;

import app.core.service.locator.ServiceLocator;

import java.util.List;

public class NotColleagueIsFriendsFragment extends PersonDetailBaseFragment implements View.OnClickListener {

    private String phone;
    private String uid;

    /**
     * Hold the current values so the field editor opens with them and returned edits can replace
     * them.
     */
    private String noteName;
    private String orgLabel;

    @BindView(R.id.img_msn)
    TextView img_msn;
    @BindView(R.id.img_mobile)
    TextView img_mobile;
    @BindView(R.id.name_tv)
    TextView name_tv;
    @BindView(R.id.org_tag_tv)
    TextView org_tag_tv;
    @BindView(R.id.phone_tv)
    TextView phone_tv;
    @BindView(R.id.phone_item)
    View phone_item;
    @BindView(R.id.beizhu)
    TextView mRemark;

    public static NotColleagueIsFriendsFragment newInstance(String uid, String phone) {
        NotColleagueIsFriendsFragment fragment = new NotColleagueIsFriendsFragment();
        Bundle params = new Bundle();
        params.putString("uid", uid);
        params.putString("phone", phone);
        fragment.setArguments(params);
        return fragment;
    }

    /**
     * Opens the friend field editor for this uid with the current value. The last argument picks
     * the field, 0 for note name and 1 for organisation label, matching the type read back in
     * onActivityResult.
     */
    @OnClick({R.id.name_item, R.id.otg_tag_item})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.name_item:
                UpdateFriendFieldActivity.start(this,uid,noteName,0);
                break;
            case R.id.otg_tag_item:
                UpdateFriendFieldActivity.start(this,uid,orgLabel,1);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_notc_isf;
    }

    /**
     * With no phone, the icons keep their layout visibility and get no listeners. Otherwise both
     * icons carry the phone as their tag, which actionClickListener reads to send SMS or copy.
     */
    private void initPhoneViews() {
        if (!TextUtils.isEmpty(phone)) {
            img_msn.setOnClickListener(actionClickListener);
            img_msn.setTag(phone);
            phone_tv.setText(phone);
            img_msn.setVisibility(View.VISIBLE);

            img_mobile.setOnClickListener(actionClickListener);
            img_mobile.setTag(phone);
            img_mobile.setVisibility(View.VISIBLE);
            phone_item.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {

                    CallOptionDialogs.showCopyDialog(getBaseActivity(), phone);
                    return true;
                }
            });

        }
    }

    private void loadRemarkAndFriend() {
        initPhoneViews();
        // The callback may arrive after the fragment is detached, so it returns early then.
        // Otherwise it shows the first remark's text on the UI thread, or an empty string when the
        // list is empty. Errors are ignored, leaving the remark view unchanged.
        ServiceLocator.getInstance().getRemarkStore().loadRemarks(0L, uid, new DataCallback<List<RemarkEntity>>() {
            @Override
            public void onDataReceived(final List<RemarkEntity> remarks) {
                if (!isAdded()) {
                    return;
                }

                getBaseActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        String remarkStr = "";
                        if (!CollectionUtils.isEmptyCollection(remarks)) {
                            remarkStr = remarks.get(0).getRemarkStr();
                        }

                        mRemark.setText(remarkStr);
                    }
                });
            }

            @Override
            public void onException(int errCode, String errMsg) {

            }
        });

        // If no friend entity is found, the name and label views keep their layout text and the
        // edit fields stay null.
        FriendEntity friendEntity = findFriendEntity(uid, phone);
        if (friendEntity != null) {
            noteName = friendEntity.getNoteName();
            orgLabel = friendEntity.getOrgLabel();
            name_tv.setText(noteName);
            org_tag_tv.setText(orgLabel);
        }
    }

    private void bindRemarkClick(View view) {

        view.findViewById(R.id.remark_layout).
                setOnClickListener(this);
    }

    /**
     * uid takes precedence; phone is used only when uid is empty, and null is returned when both
     * are empty.
     */
    private FriendEntity findFriendEntity(String uid, String phone) {
        if (!TextUtil.isNullText(uid)) {
            return AppDataManager.getInstance().getFriendsSource().getFriendEntity(uid);
        } else if (!TextUtil.isNullText(phone)) {
            return AppDataManager.getInstance().getFriendsSource().getFriendEntityByMobile(phone);
        }
        return null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Activity activity = getBaseActivity();
        // Only successful results are handled. Request 1000 brings the new remark text; request
        // 1001 brings a type (0 for note name, anything else for organisation label) and its new
        // value.
        if (resultCode == activity.RESULT_OK) {
            //个人备注
            if (requestCode == 1000) {
                String remark = data.getStringExtra("remark");
                mRemark.setText(remark);
            }else if (requestCode == 1001){
                int type = data.getIntExtra("type", 0);
                String value = data.getStringExtra("value");
                if (type == 0) {
                    noteName = value;
                    name_tv.setText(noteName);
                } else {
                    orgLabel = value;
                    org_tag_tv.setText(orgLabel);
                }

            }
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.remark_layout) {
            // The remark currently shown is passed along, and the reply is handled under request
            // code 1000 in onActivityResult.
            PersonRemarkActivity.startForResult(this, 1000, 0L, uid,
                    mRemark.getText().toString());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            phone = getArguments().getString("phone");
            uid = getArguments().getString("uid");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Data loading writes into the views, so it runs only after the superclass has produced
        // the view.
        bindRemarkClick(view);

        loadRemarkAndFriend();
        return view;
    }
}
