/*
 * Holds the amount section shared by the packet forms: the bound views, the limit values and
 * messages, the group id from the arguments, and the send callback. AmountTextWatcher trims and
 * normalises the amount text as it is typed and mirrors it into the big-count display. It then
 * calls the abstract validateAmount, which subclasses implement, and which uses showCaution to
 * show or hide the caution bar and colour the money fields. getSenderName and getAmountInCent
 * supply values for building the request.
 */
package com.belrebex.qoffice.biz.redpacket.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.belrebex.base.core.BaseFragment;
import com.belrebex.base.core.db.generator.User;
import com.belrebex.base.core.utils.UserSession;
import com.belrebex.base.core.widget.TipBar;
import com.belrebex.protocol.redpacketstruct.RedPacketCreation;
import com.belrebex.qoffice.biz.im.model.GroupVo;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.biz.redpacket.RedPacketUtils;
import com.belrebex.sdcy.R;

import app.core.service.locator.ServiceLocator;

public abstract class PacketBaseFragment extends BaseFragment {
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
    @BindView(R.id.caution)
    TipBar mCautionView;
    @BindView(R.id.save)
    View mSureView;

    /**
     * Upper bound on the total in the units parseYuanToFen returns; 50_0000 is 500000. showCaution
     * matches the message strings below by equals to pick the red colour, so callers pass these
     * fields themselves.
     */
    public static int maxSingleAmount = 50_0000;
    public static String singleLimitMessage = "单个红包金额不能超过200元";
    public static String totalLimitMessage = "单次支付总额不能超过5000元";
    public static String countLimitMessage = "一次最多发100个红包";
    public static String minAmountMessage = "单个红包金额不能低于0.01元";

    /**
     * Read from the arguments in onCreate, defaulting to 0 when absent.
     */
    protected long groupId;
    /**
     * Set by the subclass; getSenderName reads it and treats null as no group.
     */
    protected GroupVo group;
    protected SendCallback callback;

    protected int getAmountInCent() {
        return RedPacketUtils.parseYuanToFen(mMoneyView.getText().toString());
    }

    protected String getSenderName() {
        String name = "";
        try {
            // Name source by priority: the sender's name in the organisation when the group has no
            // department, otherwise the sender's contact name in that department.
            if (group != null && group.orgId > 0) {
                if (group.departmentId <= 0) {
                    name = UserSession.getInstance().getMyNameInOrg(group.orgId);
                } else {
                    User user = ServiceLocator.getInstance().getContactsDbManager().getUser(group.orgId,
                            group.departmentId, Long.valueOf(AccountManager.getInstance().getUid()));
                    if (user != null) {
                        name = user.getName();
                    }
                }
            }
        } catch (Throwable t) {
        }
        // Any failure in the lookup leaves the name empty, and an empty name from any branch falls
        // back to the account user name.
        return TextUtils.isEmpty(name) ? AccountManager.getInstance().getUserName() : name;
    }

    public void showCaution(String message) {
        int textColor = getResources().getColor(R.color.c_dark);
        // An empty message hides the bar and returns the money fields to dark. Only the total,
        // single and minimum messages paint them red; the count message shows the bar but leaves
        // the money fields dark.
        if (TextUtils.isEmpty(message)) {
            mCautionView.setVisibility(View.GONE);
        } else {
            if (message.equals(singleLimitMessage)
                    || message.equals(totalLimitMessage)
                    || message.equals(minAmountMessage)) {
                textColor = getResources().getColor(R.color.c_caution);
            }
            mCautionView.setVisibility(View.VISIBLE);
            mCautionView.setText(message);
        }
        mTotalMoneyView.setTextColor(textColor);
        mMoneyView.setTextColor(textColor);
        mYuanView.setTextColor(textColor);
    }

    class AmountTextWatcher implements TextWatcher {
        /**
         * Allowed length including the decimal point. With no point, the integer part gets
         * maxLength - 3, leaving room for a point and two decimals; e.g. 9 allows 6 digits.
         */
        int maxLength;

        public AmountTextWatcher(int length) {
            maxLength = length;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String content = s.toString().trim();
            if (content.contains(".")) {
                // Each branch that calls setText returns at once, because setText fires this
                // watcher again with the corrected text.
                if (content.length() > maxLength) {
                    CharSequence rs = content.substring(0, maxLength);
                    mMoneyView.setText(rs);
                    mMoneyView.setSelection(rs.length());
                    return;
                } else if (s.length() - 1 - content.indexOf(".") > 2) {
                    // keep at most two decimal places
                    CharSequence temp = content.subSequence(0, content.indexOf(".") + 3);
                    // For example, 12.345 becomes 12.34 and the cursor moves to its end.
                    mMoneyView.setText(temp);
                    mMoneyView.setSelection(temp.length());
                    updateBigCount(temp.toString());
                    return;
                }
            } else {
                if (content.length() > (maxLength - 3)) {
                    CharSequence rs = content.substring(0, maxLength - 3);
                    mMoneyView.setText(rs);
                    mMoneyView.setSelection(rs.length());
                    return;
                }
            }
            String editString = content.substring(0);
            // A lone point becomes 0. with the cursor placed after it.
            if (editString.equals(".")) {
                CharSequence temp = "0" + s;
                mMoneyView.setText(temp);
                mMoneyView.setSelection(2);
                updateBigCount(temp.toString());
                return;
            } else if (s.toString().startsWith("0") &&
                    s.toString().trim().length() > 1 &&
                    !s.toString().substring(1, 2).equals(".")) {
                //第一个数是0，后面不是.
                mMoneyView.setText(s.subSequence(0, 1));
                // For example, typing 05 leaves just 0 with the cursor after it.
                mMoneyView.setSelection(1);
                updateBigCount(s.subSequence(0, 1).toString());
                return;
            } else {
                updateBigCount(s.toString());
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            String str = s.toString();
            // Text that starts or ends with a point is still being entered, so validation waits;
            // e.g. 12. is not checked until a digit follows. Empty text is still validated.
            if (!TextUtils.isEmpty(str)
                    && (str.startsWith(".") || str.endsWith(".")))
                return;
            validateAmount(str);
        }
    }

    abstract void validateAmount(String amount);

    protected void updateBigCount(String s) {
        if (TextUtils.isEmpty(s)) {
            mBigCountView.setText("0.00");
            return;
        }
        // Pads or cuts the value to exactly two decimals. Empty gives 0.00 and 12 gives 12.00. 12.
        // also gives 12.00, because split drops the trailing empty part. 12.3 gives 12.30 and
        // 12.345 gives 12.34.
        String[] arr = s.split("\\.");
        String value = s;
        if (arr.length > 1) {
            if (arr[1].length() >= 2) {
                value = arr[0] + "." + arr[1].substring(0, 2);
            } else {
                value = s + "0";
            }
        } else if (s.contains(".")) {
            value = s + "00";
        } else {
            value = s + ".00";
        }

        mBigCountView.setText(value);
    }

    public void setCallback(SendCallback callback) {
        this.callback = callback;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the subclass's onCreateView, which uses groupId to look up the group.
        if (getArguments() != null) {
            groupId = getArguments().getLong("groupId", 0);
        }
    }

    /**
     * Receives the finished request from save; the fragment does not send it itself.
     */
    public interface SendCallback {
        void send(RedPacketCreation request);
    }
}
