/*
 * Drives the lucky-packet form. The amount watcher from the base class and a count watcher both
 * feed validateAmount, which checks the total, the count and the average per packet, shows at most
 * one caution, and then enables or disables the save button. save builds a RedPacketCreation of
 * type 2 from the form and hands it to the callback supplied through newInstance. The group looked
 * up in onCreateView is shared with the base class, which uses it to choose the sender name.
 */
package com.belrebex.qoffice.biz.redpacket.fragment;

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
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.biz.redpacket.RedPacketUtils;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.sdcy.R;

public class LuckyPacketFragment extends PacketBaseFragment {
    @BindView(R.id.count)
    EditText mCountView;
    @BindView(R.id.total_count)
    TextView mTotalCountView;
    @BindView(R.id.ge)
    TextView mGeView;
    @BindView(R.id.group_count)
    TextView mGourpCountView;

    /**
     * groupId travels in the arguments Bundle and is read back in the base onCreate; the callback
     * is set on the instance directly and is not stored in the Bundle.
     */
    public static LuckyPacketFragment newInstance(long groupId, SendCallback callback) {
        LuckyPacketFragment fragment = new LuckyPacketFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("groupId", groupId);
        fragment.setArguments(bundle);
        fragment.setCallback(callback);
        return fragment;
    }

    @Override
    void validateAmount(String amount) {
        // Each run first resets the count fields to the dark colour, so red stays only while the
        // current input breaks a limit.
        int tempColor = getResources().getColor(R.color.c_dark);
        int redColor = getResources().getColor(R.color.c_caution);
        mCountView.setTextColor(tempColor);
        mTotalCountView.setTextColor(tempColor);
        mGeView.setTextColor(tempColor);
        boolean limited = false;
        // Falls back to the money field when no amount text is passed, which is what the count
        // watcher relies on when it calls validateAmount with an empty string.
        int amountInCent = getAmountInCent();

        if (!TextUtils.isEmpty(amount)) {
            amountInCent = RedPacketUtils.parseYuanToFen(amount);
        }
        // Each showCaution call replaces the previous text, so when several checks fail the last
        // one shown wins. For example, an over-limit total with a count of 150 ends up showing the
        // count message.
        if (amountInCent > maxSingleAmount) {
            limited = true;
            showCaution(totalLimitMessage);
        }

        String countStr = mCountView.getText().toString();
        if (!TextUtils.isEmpty(countStr)) {
            int count = Integer.valueOf(countStr);
            if (count > 100) {
                limited = true;
                showCaution(countLimitMessage);
            } else {
                // Average per packet in the units parseYuanToFen returns; e.g. 30000 over 100
                // packets gives 300, which lies inside the 1 to 20000 band. A count of 0 with a
                // positive amount gives infinity and trips the upper cap, while a zero amount
                // gives zero or NaN and skips both checks.
                float avg = Float.valueOf(amountInCent) / count;
                if (avg > 0f) {
                    if (avg > 20000) {
                        limited = true;
                        showCaution(singleLimitMessage);
                    } else if (avg < 1) {
                        limited = true;
                        showCaution(minAmountMessage);
                    }
                }
            }

            // Only the count-related fields turn red here; the money fields get their colour from
            // showCaution.
            if (limited) {
                mCountView.setTextColor(redColor);
                mTotalCountView.setTextColor(redColor);
                mGeView.setTextColor(redColor);
            }
        }

        // The caution is cleared only when no check failed, and this must happen before
        // updateSubmitEnabled, which reads the caution's visibility.
        if (!limited) {
            showCaution("");
        }
        updateSubmitEnabled();
    }

    private void updateSubmitEnabled() {
        boolean isOk = true;
        // Save stays disabled while any caution is visible, or while either the amount or the
        // count is empty.
        if (mCautionView.getVisibility() == View.VISIBLE) {
            isOk = false;
        } else if (TextUtils.isEmpty(mMoneyView.getText().toString())
                || TextUtils.isEmpty(mCountView.getText().toString())) {
            isOk = false;
        }
        mSureView.setEnabled(isOk);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_lucky_packet, container, false);
        ButterKnife.bind(this, view);

        // Allows at most 9 characters with a decimal point and 6 without, as enforced by
        // AmountTextWatcher.
        mMoneyView.addTextChangedListener(new AmountTextWatcher(9));
        // Focus is requested after a 300 ms delay posted to the view rather than immediately.
        mMoneyView.postDelayed(new Runnable() {
            @Override
            public void run() {
                mMoneyView.requestFocus();
            }
        }, 300);
        // Relies on groupId having been set in onCreate. Without a cached group, the member-count
        // line is hidden and getSenderName falls back to the account user name.
        group = AppDataManager.getInstance().getGroupSource().getGroup(groupId);
        if (group != null) {
            mGourpCountView.setText(getString(R.string.packet_group_count, group.memberCount));
        } else {
            mGourpCountView.setVisibility(View.GONE);
        }
        mCountView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Replacing the text re-enters this watcher, but the shortened text passes the
                // check, so the watcher runs once more and stops.
                if (s.toString().length() > 4) {
                    // at most four digits for the packet count
                    CharSequence rs = s.toString().subSequence(0, 4);
                    mCountView.setText(rs);
                    mCountView.setSelection(rs.length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Revalidates on every count change so the average check follows the count; e.g.
                // 50 packets for an amount of 20 averages 0.4 and shows the minimum-amount
                // caution.
                validateAmount("");
            }
        });
        return view;
    }

    @OnClick(R.id.save)
    void save() {
        // Nothing is sent while a caution is visible or the count is empty.
        if (mCautionView.getVisibility() == View.VISIBLE) {
            return;
        }
        String desc = mDescView.getText().toString();
        // An empty description falls back to the default red_packet_desc string.
        if (TextUtils.isEmpty(desc)) {
            desc = getString(R.string.red_packet_desc);
        }
        int amount = getAmountInCent();
        String countStr = mCountView.getText().toString();
        if (TextUtils.isEmpty(countStr)) {
            return;
        }
        // The click is reported only after the checks above pass, so blocked attempts are not
        // counted.
        DotClickReporter.report(EventIds.groupchatLuckRedEnvelopePayClick);
        int count = Integer.valueOf(countStr);

        RedPacketCreation request = new RedPacketCreation();
        request.setType(2);
        request.setContent(desc);
        // The sender name follows getSenderName's group-based lookup, while the uid and org id
        // come from the current account.
        request.getFromUser().setName(getSenderName());
        request.getFromUser().setUid(AccountManager.getInstance().getUid());
        request.setMoney(amount);
        request.setCount(count);
        request.setGroupId(groupId);
        request.setOrgId(AccountManager.getInstance().getCurrentOrgId());
        callback.send(request);
    }
}
