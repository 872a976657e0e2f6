/*
 * Runs the location red-packet form: the sender enters a per-packet amount and a packet count,
 * picks a place, and the fragment builds a type-4 RedPacketCreation for the group chat. Edits to
 * the count field run validateAmount and updateBigCount. validateAmount shows a caution message
 * when limits are broken and then recomputes the confirm button state. Picking a place starts
 * PositionSendActivity, and its result fills addressVo in onActivityResult. save reads the form
 * only when no caution is visible and a place has been chosen, then passes the creation to the
 * callback.
 */
package com.belrebex.qoffice.biz.redpacket.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrebex.base.analytics.event.EventIds;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.protocol.redpacketstruct.RedPacketCreation;
import com.belrebex.qoffice.biz.im.model.ImAddressVo;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.biz.navigation.PositionSendActivity;
import com.belrebex.qoffice.biz.redpacket.RedPacketUtils;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.sdcy.R;

import java.math.BigDecimal;

public class AddressPacketFragment extends PacketBaseFragment {
    @BindView(R.id.count)
    EditText mCountView;

    @BindView(R.id.total_count)
    TextView mTotalCountView;

    @BindView(R.id.ge)
    TextView mGeView;

    @BindView(R.id.group_count)
    TextView mGourpCountView;

    @BindView(R.id.address)
    TextView mAddressView;

    /**
     * Stays null until the first successful place pick; save and updateSureEnabled both treat null
     * as "no place chosen yet".
     */
    private ImAddressVo addressVo;

    /*检查确认按钮是否可用*/
    private void updateSureEnabled() {
        if (mCautionView.getVisibility() == View.VISIBLE) {
            mSureView.setEnabled(false);
            return;
        }
        if (TextUtils.isEmpty(mMoneyView.getText().toString())) {
            mSureView.setEnabled(false);
            return;
        }
        if (TextUtils.isEmpty(mCountView.getText().toString())) {
            mSureView.setEnabled(false);
            return;
        }
        if (addressVo == null) {
            mSureView.setEnabled(false);
            return;
        }
        mSureView.setEnabled(true);
    }

    /**
     * The group id travels in the arguments Bundle; the callback is set directly on the instance.
     */
    public static AddressPacketFragment newInstance(long groupId, SendCallback callback) {
        AddressPacketFragment fragment = new AddressPacketFragment();
        Bundle args = new Bundle();
        args.putLong("groupId", groupId);
        fragment.setArguments(args);
        fragment.setCallback(callback);
        return fragment;
    }

    @Override
    void validateAmount(String money) {
        boolean result = false;

        int defaultColor = getResources().getColor(R.color.c_dark);
        int cautionColor = getResources().getColor(R.color.c_caution);

        //重置颜色
        mCountView.setTextColor(defaultColor);
        mTotalCountView.setTextColor(defaultColor);
        mGeView.setTextColor(defaultColor);
        String count = mCountView.getText().toString();
        // A float is used so the product below cannot overflow int, even for a four-digit count.
        float singleAmount = getAmountInCent();
        if (!TextUtils.isEmpty(money)) {
            int money1 = RedPacketUtils.parseYuanToFen(money);
            singleAmount = money1;
        }
        int packageCount = TextUtils.isEmpty(count) ? 0 : Integer.valueOf(count);

        // The total limit is tested first, and the per-packet and count checks run only when the
        // total passes. For example, an amount of 150 with a count of 101 gives 15150; if that is
        // within maxSingleAmount, the count check fires instead.
        if ((singleAmount * packageCount) > maxSingleAmount) {
            showCaution(totalLimitMessage);
            mCountView.setTextColor(cautionColor);
            mTotalCountView.setTextColor(cautionColor);
            mGeView.setTextColor(cautionColor);
            result = true;
        } else {
            // Both checks in this branch can fire. If both fail, showCaution is called twice and
            // the count message, shown last, is the one that stays.
            if (singleAmount > 20000.0F) {
                showCaution(singleLimitMessage);
                result = true;
            }

            if (packageCount > 100) {
                showCaution(countLimitMessage);
                mCountView.setTextColor(cautionColor);
                mTotalCountView.setTextColor(cautionColor);
                mGeView.setTextColor(cautionColor);
                result = true;
            }
        }

        // Passing an empty message is the only path that clears an earlier caution, and
        // updateSureEnabled relies on the caution view's visibility.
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

        String count = mCountView.getText().toString();
        if (TextUtils.isEmpty(count)) {
            super.updateBigCount("");
            return;
        }

        int number = Integer.valueOf(count);

        if (number > 0) {
            BigDecimal bg1 = new BigDecimal(count);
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
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (addressVo == null) {
                // The existing object is reused on a second pick, so each field is overwritten
                // rather than merged.
                addressVo = new ImAddressVo();
            }
            addressVo.setLatitude(data.getDoubleExtra("latitude", 0.0));
            addressVo.setLongitude(data.getDoubleExtra("longitude", 0.0));
            addressVo.setTitle(data.getStringExtra("title"));
            addressVo.setScope(data.getIntExtra("scope", 0));
            addressVo.setDetail(data.getStringExtra("address"));
            mAddressView.setText(addressVo.getTitle());

            updateSureEnabled();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_address_packet, container, false);
        ButterKnife.bind(this, v);
        // The delayed focus request runs 300 ms after the view is built, not during inflation.
        mMoneyView.addTextChangedListener(new AmountTextWatcher(7));
        mMoneyView.postDelayed(new Runnable() {
            @Override
            public void run() {
                mMoneyView.requestFocus();
            }
        }, 300);

        // If the group is not found locally, the member-count line is hidden instead of showing a
        // wrong number.
        group = AppDataManager.getInstance().getGroupSource().getGroup(groupId);
        if (group != null) {
            mGourpCountView.setText(getString(R.string.packet_group_count, group.memberCount));
        } else {
            mGourpCountView.setVisibility(View.GONE);
        }

        mDescView.setHint(R.string.red_packet_desc2);

        mCountView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Input is cut to four characters, so the count tops out at 9999. The setText call
                // re-enters this watcher, but the shortened text passes the length test, so it
                // does not loop.
                if (s.toString().length() > 4) {
                    String newS = s.toString().substring(0, 4);
                    mCountView.setText(newS);
                    mCountView.setSelection(newS.length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                validateAmount("");
                updateBigCount(mMoneyView.getText().toString());
            }
        });

        return v;
    }

    @OnClick(R.id.save)
    void save() {
        if (mCautionView.getVisibility() == View.VISIBLE) {
            return;
        }

        if (addressVo == null) {
            return;
        }

        // The click is reported before the count check below, so a press with an empty count is
        // still reported even though nothing is sent.
        DotClickReporter.report(EventIds.groupchatLocationRedEnvelopePayClick);

        String desc = mDescView.getText().toString();
        if (TextUtils.isEmpty(desc)) {
            desc = getString(R.string.red_packet_desc2);
        }

        // The per-packet amount and the packet count are sent separately. The product is only
        // displayed, never sent.
        int amount = getAmountInCent();
        String countStr = mCountView.getText().toString();
        if (TextUtils.isEmpty(countStr)) {
            return;
        }
        int count = Integer.valueOf(countStr);
        RedPacketCreation creation = new RedPacketCreation();
        creation.setType(4);
        creation.setContent(desc);
        creation.getFromUser().setName(getSenderName());
        creation.getFromUser().setUid(AccountManager.getInstance().getUid());
        creation.setMoney(amount);
        creation.setCount(count);
        creation.setGroupId(groupId);
        creation.setOrgId(AccountManager.getInstance().getCurrentOrgId());
        creation.getRplInfo().setPoi(addressVo.getTitle());
        creation.getRplInfo().setAddress(addressVo.getDetail());
        creation.getRplInfo().setRange(addressVo.getScope());
        creation.getRplInfo().setLongitude(addressVo.getLongitude());
        creation.getRplInfo().setLatitude(addressVo.getLatitude());

        callback.send(creation);
    }


    @OnClick(R.id.address_layout)
    void selectAddress() {
        DotClickReporter.report(EventIds.groupchatLocationRedEnvelopeSelectLocationClick);

        // With no earlier pick the range starts at 500; otherwise the previous scope is passed
        // back so the picker can start from it.
        int range = addressVo == null ? 500 : addressVo.getScope();
        PositionSendActivity.startFromFragment(this, 2, range, 111);
    }
}
