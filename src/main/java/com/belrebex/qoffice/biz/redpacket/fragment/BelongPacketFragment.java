/*
 * Runs the exclusive red-packet form: the sender sets one amount and picks group members, and each
 * chosen member becomes one packet in a type-3 RedPacketCreation. The members list is the shared
 * state: selectPerson opens the member picker, onActivityResult replaces the list, and
 * refreshMemberAvatars, updateBigCount, validateAmount and updateSureEnabled all read it. The
 * packet count is always the member count, so there is no count field to edit. save builds the
 * creation only when no caution is visible and at least one member is chosen.
 */
package com.belrebex.qoffice.biz.redpacket.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrebex.base.analytics.event.EventIds;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.protocol.redpacketstruct.RedPacketCreation;
import com.belrebex.protocol.redpacketstruct.RedPacketUserInfo;
import com.belrebex.qoffice.biz.im.SelectMemberActivity;
import com.belrebex.qoffice.biz.im.model.GroupMemberVo;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.biz.redpacket.RedPacketUtils;
import com.belrebex.sdcy.R;

import java.math.BigDecimal;
import java.util.ArrayList;

public class BelongPacketFragment extends PacketBaseFragment {

    @BindView(R.id.member1_avatar_view)
    AvatarImageView member1AvatarView;
    @BindView(R.id.member2_avatar_view)
    AvatarImageView member2AvatarView;
    @BindView(R.id.member3_avatar_view)
    AvatarImageView member3AvatarView;
    @BindView(R.id.members_count_tv)
    TextView membersCountTv;
    @BindView(R.id.add_member_fi)
    FontIcon addMemberFi;
    @BindView(R.id.members_layout)
    LinearLayout membersLayout;
    /**
     * Starts empty and is never reassigned, so the null checks elsewhere never see null.
     */
    private ArrayList<GroupMemberVo> members = new ArrayList<>();

    /**
     * Unlike the location form, a zero or negative amount also disables the button, not only an
     * empty field.
     */
    private void updateSureEnabled() {
        if (mCautionView.getVisibility() == View.VISIBLE) {
            mSureView.setEnabled(false);
            return;
        }
        if (TextUtils.isEmpty(mMoneyView.getText().toString()) || getAmountInCent() <= 0) {
            mSureView.setEnabled(false);
            return;
        }
        if (members == null || members.size() == 0) {
            mSureView.setEnabled(false);
            return;
        }
        mSureView.setEnabled(true);
    }

    public static BelongPacketFragment newInstance(long groupId, SendCallback callback) {
        BelongPacketFragment fragment = new BelongPacketFragment();
        Bundle args = new Bundle();
        args.putLong("groupId", groupId);
        fragment.setArguments(args);
        fragment.setCallback(callback);
        return fragment;
    }

    /**
     * All avatars and the count text are hidden first, then only the needed ones are shown. With
     * none chosen, the prompt text is shown. With 1 to 3 members, that many avatars appear. With 4
     * or more, for example 5, the first three avatars appear plus the count text formatted with 5.
     */
    private void refreshMemberAvatars() {
        membersCountTv.setVisibility(View.GONE);
        member1AvatarView.setVisibility(View.GONE);
        member2AvatarView.setVisibility(View.GONE);
        member3AvatarView.setVisibility(View.GONE);

        if (CollectionUtils.isEmptyCollection(members)) {
            membersCountTv.setVisibility(View.VISIBLE);
            membersCountTv.setText(R.string.create_team_select);
            return;
        }
        int size = members.size();
        switch (size) {
            case 1:
                member1AvatarView.setAvatarByUser(members.get(0).name, String.valueOf(members.get(0).uid));
                member1AvatarView.setVisibility(View.VISIBLE);
                break;
            case 2:
                member1AvatarView.setAvatarByUser(members.get(0).name, String.valueOf(members.get(0).uid));
                member2AvatarView.setAvatarByUser(members.get(1).name, String.valueOf(members.get(1).uid));
                member1AvatarView.setVisibility(View.VISIBLE);
                member2AvatarView.setVisibility(View.VISIBLE);
                break;
            case 3:
                member1AvatarView.setAvatarByUser(members.get(0).name, String.valueOf(members.get(0).uid));
                member2AvatarView.setAvatarByUser(members.get(1).name, String.valueOf(members.get(1).uid));
                member3AvatarView.setAvatarByUser(members.get(2).name, String.valueOf(members.get(2).uid));
                member1AvatarView.setVisibility(View.VISIBLE);
                member2AvatarView.setVisibility(View.VISIBLE);
                member3AvatarView.setVisibility(View.VISIBLE);
                break;
            default:
                member1AvatarView.setAvatarByUser(members.get(0).name, String.valueOf(members.get(0).uid));
                member2AvatarView.setAvatarByUser(members.get(1).name, String.valueOf(members.get(1).uid));
                member3AvatarView.setAvatarByUser(members.get(2).name, String.valueOf(members.get(2).uid));
                membersCountTv.setText(String.format(getString(R.string.task_member_more), members.size()));
                member1AvatarView.setVisibility(View.VISIBLE);
                member2AvatarView.setVisibility(View.VISIBLE);
                member3AvatarView.setVisibility(View.VISIBLE);
                membersCountTv.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    void validateAmount(String money) {
        boolean result = false;
        int singleAmount = getAmountInCent();
        if (!TextUtils.isEmpty(money)) {
            singleAmount = RedPacketUtils.parseYuanToFen(money);
        }

        if (singleAmount > 20000) {
            showCaution(singleLimitMessage);
            result = true;
        }

        int memberSize = members.size();
        if (!result && memberSize > 100) {
            showCaution(countLimitMessage);
            result = true;
        }
        if (!result && (singleAmount * memberSize) > maxSingleAmount) {
            showCaution(totalLimitMessage);
            result = true;
        }

        if (!result) {
            showCaution("");
        }

        updateSureEnabled();
    }

    @Override
    protected void updateBigCount(String money) {
        if (TextUtils.isEmpty(money)) {
            super.updateBigCount(money);
            return;
        }

        int number = members.size();

        if (number > 0) {
            BigDecimal bg1 = new BigDecimal(number);
            BigDecimal bg2 = new BigDecimal(money);
            BigDecimal ans2 = bg1.multiply(bg2);
            float total = ans2.floatValue();
            super.updateBigCount(String.valueOf(total));
        } else {
            super.updateBigCount("");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // requestCode is not checked. A null list leaves the members empty. The avatars, total,
        // limit caution and button state are refreshed in that order.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            ArrayList<GroupMemberVo> list = data.getParcelableArrayListExtra("data");
            // The picker's list replaces the current selection wholesale; it is not added to it.
            members.clear();
            if (list != null) {
                members.addAll(list);
            }
            refreshMemberAvatars();
            updateBigCount(mMoneyView.getText().toString());
            validateAmount(mMoneyView.getText().toString());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_belong_packet, container, false);
        ButterKnife.bind(this, v);
        mMoneyView.addTextChangedListener(new AmountTextWatcher(7));
        mMoneyView.postDelayed(new Runnable() {
            @Override
            public void run() {
                mMoneyView.requestFocus();
            }
        }, 300);

        mDescView.setHint(R.string.red_packet_desc1);
        // Sets the add-member icon and its size in code, then draws the avatar row, which shows
        // the select prompt since the list starts empty.
        addMemberFi.setText(R.string.icon_font_xiayibu);
        addMemberFi.setTextSize(18);
        refreshMemberAvatars();
        return v;
    }

    @OnClick(R.id.save)
    void save() {
        if (mCautionView.getVisibility() == View.VISIBLE) {
            return;
        }

        if (members == null || members.size() == 0) {
            return;
        }

        // The click is reported only after both guards pass.
        DotClickReporter.report(EventIds.groupchatExclusiveRedEnvelopePayClick);

        String desc = mDescView.getText().toString();
        if (TextUtils.isEmpty(desc)) {
            desc = getString(R.string.red_packet_desc1);
        }

        RedPacketCreation creation = new RedPacketCreation();
        creation.setType(3);
        creation.setContent(desc);
        creation.getFromUser().setName(getSenderName());
        creation.getFromUser().setUid(AccountManager.getInstance().getUid());
        // The money field holds the amount for each packet; with the count set to the member size,
        // the total the user saw from updateBigCount matches amount × count.
        creation.setMoney(getAmountInCent());
        creation.setCount(members.size());
        creation.setOrgId(AccountManager.getInstance().getCurrentOrgId());
        creation.setGroupId(groupId);

        // Only the name and uid of each member are copied into the packet's members list, in
        // selection order.
        ArrayList<RedPacketUserInfo> privates = new ArrayList<>();
        for (GroupMemberVo vo : members) {
            RedPacketUserInfo userInfo = new RedPacketUserInfo();
            userInfo.setName(vo.name);
            userInfo.setUid(vo.uid);
            privates.add(userInfo);
        }
        creation.setMembers(privates);

        callback.send(creation);
    }


    @OnClick(R.id.members_layout)
    void selectPerson() {
        DotClickReporter.report(EventIds.groupchatExclusiveRedEnvelopeSelectPersonClick);

        // Passes the current selection to the picker; the chosen result comes back in
        // onActivityResult.
        SelectMemberActivity.startSelectFromFragment(this, String.valueOf(groupId), 8,
                members, 111);
    }
}
