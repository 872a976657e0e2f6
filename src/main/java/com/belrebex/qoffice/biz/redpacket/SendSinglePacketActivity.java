/*
 * Screen for sending a red packet to one user, who is named by the uid, name and title extras that
 * start puts in the intent. While the amount is typed, MoneyInputWatcher trims it to a money
 * format and copies it to the big-count view. It then checks the amount against the 20000-fen
 * limit to show or hide the caution and to enable or disable save. Save builds a type-1, count-1
 * RedPacketCreation with the current account as sender and the given user as the only member, and
 * passes it to the base class's sendPacket.
 */
package com.belrebex.qoffice.biz.redpacket;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrebex.base.analytics.event.UsageEvents;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.base.core.widget.TipBar;
import com.belrebex.protocol.redpacketstruct.RedPacketCreation;
import com.belrebex.protocol.redpacketstruct.RedPacketUserInfo;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.biz.redpacket.fragment.PacketBaseFragment;
import com.belrebex.sdcy.R;

import java.util.ArrayList;

public class SendSinglePacketActivity extends SendBasePacketActivity {

    @BindView(R.id.caution)
    TipBar mCautionView;
    @BindView(R.id.money)
    EditText mMoneyView;
    @BindView(R.id.total_money)
    TextView mTotalMoneyView;
    @BindView(R.id.yuan)
    TextView mYuanView;
    @BindView(R.id.desc_tv)
    EditText mDescView;
    @BindView(R.id.big_count)
    TextView mBigCountView;
    @BindView(R.id.save)
    View mSaveView;

    String userId;
    String userName;
    String desc;

    /**
     * Save is enabled only from 1 to 20000 fen. For example, "200.01" parses to 20001 and disables
     * it, and an empty field gives 0, which disables it too.
     */
    private void updateSaveButton() {
        long money = getMoneyCents();
        if (money > 20000 || money <= 0) {
            mSaveView.setEnabled(false);
        } else {
            mSaveView.setEnabled(true);
        }
    }

    /**
     * Launched for a result; after payment status 9000, the base class returns the packet id with
     * RESULT_OK.
     */
    public static void start(Activity context, String userId, String userName, String desc, int requestCode) {
        Intent intent = new Intent(context, SendSinglePacketActivity.class);
        intent.putExtra("uid", userId);
        intent.putExtra("name", userName);
        intent.putExtra("title", desc);
        context.startActivityForResult(intent, requestCode);
    }

    /**
     * The field is read as yuan and converted to fen, so "12.5" gives 1250 and an empty field
     * gives 0.
     */
    int getMoneyCents() {
        String moneyVal = mMoneyView.getText().toString();
        if (!TextUtils.isEmpty(moneyVal)) {
            return RedPacketUtils.parseYuanToFen(moneyVal);
        } else {
            return 0;
        }
    }

    /**
     * maxLength limits the whole text when a dot is present, and limits the digit count to
     * maxLength minus 3 when there is none. This leaves room for a dot and two decimals; with 7,
     * the longest inputs are "9999.99" and "9999".
     */
    class MoneyInputWatcher implements TextWatcher {
        int maxLength;

        public MoneyInputWatcher(int maxLength) {
            this.maxLength = maxLength;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String result = s.toString().trim();
            //        输入的内容包括小数点
            if (result.contains(".")) {
                //                整体长度不能超过maxLength
                if (result.length() > maxLength) {
                    // setText calls this watcher again with the shortened text, so after the early
                    // return that nested call runs the remaining checks.
                    result = result.substring(0, maxLength);
                    mMoneyView.setText(result);
                    mMoneyView.setSelection(result.length());
                    return;
                }
                //                输入的内容不能超过两位小数
                if (s.length() - 1 - result.indexOf(".") > 2) {
                    // For example, "1.234" has three digits after the dot and is cut to "1.23".
                    // The big-count view receives the uncut text, but updateBigCount shows only
                    // two decimals.
                    String truncated = result.subSequence(0, result.indexOf(".") + 3).toString();
                    mMoneyView.setText(truncated);
                    mMoneyView.setSelection(truncated.length());
                    updateBigCount(result);
                    return;
                }
            } else {
                //                输入的内容不包括小数点
                if (result.length() > maxLength - 3) {
                    result = result.substring(0, maxLength - 3);
                    mMoneyView.setText(result);
                    mMoneyView.setSelection(result.length());
                    return;
                }

            }
            //            如果只输入了"."，那么替换成"0."
            if (result.substring(0).equals(".")) {
                result = "0" + s;
                mMoneyView.setText(result);
                mMoneyView.setSelection(2);
                updateBigCount(result.toString());
                return;
            }
            //            第一位为0的时候，只能输入"."
            if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
                if (!s.toString().substring(1, 2).equals(".")) {
                    mMoneyView.setText(s.subSequence(0, 1));
                    mMoneyView.setSelection(1);
                    updateBigCount(s.subSequence(0, 1).toString());
                    return;
                }
            }

            updateBigCount(s.toString());
        }

        @Override
        public void afterTextChanged(Editable s) {
            // An amount above 20000 fen shows the single-packet limit message. Any other amount
            // clears the caution.
            long money = getMoneyCents();
            if(money > 20000) {
                showCaution(PacketBaseFragment.singleLimitMessage);
            }else {
                showCaution("");
            }
            updateSaveButton();
        }
    }

    /**
     * An empty caution hides the bar and puts the normal color back on the three amount views. Any
     * other text shows the bar in the caution color.
     */
    public void showCaution(String caution) {
        int color;
        if (TextUtils.isEmpty(caution)) {
            color = getResources().getColor(R.color.c_dark);
            mCautionView.setVisibility(View.GONE);
        } else {
            color = getResources().getColor(R.color.c_caution);
            mCautionView.setVisibility(View.VISIBLE);
            mCautionView.setText(caution);
        }
        mTotalMoneyView.setTextColor(color);
        mMoneyView.setTextColor(color);
        mYuanView.setTextColor(color);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_send_single_packet;
    }

    /**
     * Pads or cuts the value to two decimals: "" shows "0.00", "12" and "12." show "12.00", "12.5"
     * shows "12.50", and "12.345" shows "12.34".
     */
    protected void updateBigCount(String value) {
        if (TextUtils.isEmpty(value)) {
            mBigCountView.setText("0.00");
        } else {
            String[] arrays = value.split("\\.");

            if (arrays.length > 1) {
                if (arrays[1].length() >= 2) {
                    value = arrays[0] + "." + arrays[1].substring(0, 2);
                } else {
                    value += "0";
                }
            } else {
                if (value.contains(".")) {
                    value += "00";
                } else {
                    value += ".00";
                }
            }

            mBigCountView.setText(value);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBack();
        userId = getIntent().getStringExtra("uid");
        userName = getIntent().getStringExtra("name");
        desc = getIntent().getStringExtra("title");
        if (!TextUtils.isEmpty(desc)) {
            mDescView.setText(desc);
        }
        // With 7, the field accepts up to 9999.99 yuan, but saving is still capped at 20000 fen.
        mMoneyView.addTextChangedListener(new MoneyInputWatcher(7));
        mMoneyView.postDelayed(new Runnable() {
            @Override
            public void run() {
                mMoneyView.requestFocus();
            }
        }, 300);
    }


    @OnClick(R.id.save)
    void saveMoney() {
        long money = getMoneyCents();
        // Even if a click reaches here with an amount over the limit, nothing is sent. An amount
        // of zero or less is rejected later, inside sendPacket.
        if (money > 20000) {

            return;
        }
        DotClickReporter.reportEvent(UsageEvents.singlechatRedEnvelopePayClick);

        desc = mDescView.getText().toString();
        // An empty description falls back to the default text from the string resource.
        if (TextUtils.isEmpty(desc)) {
            desc = getString(R.string.red_packet_desc);
        }

        RedPacketCreation creation = new RedPacketCreation();
        creation.setType(1);
        creation.setContent(desc);
        // The sender's name and uid, and the org id, come from the logged-in account.
        creation.getFromUser().setName(AccountManager.getInstance().getUserName());
        creation.getFromUser().setUid(AccountManager.getInstance().getUid());
        creation.setMoney(money);
        creation.setCount(1);
        creation.setOrgId(AccountManager.getInstance().getCurrentOrgId());

        // The user from the launch extras is the packet's only member.
        ArrayList<RedPacketUserInfo> members = new ArrayList<>();
        RedPacketUserInfo info = new RedPacketUserInfo();
        info.setUid(userId);
        info.setName(userName);
        members.add(info);

        creation.setMembers(members);
        sendPacket(creation);
    }
}
