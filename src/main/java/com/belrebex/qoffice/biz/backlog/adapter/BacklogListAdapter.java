/*
 * Shows backlog entries in a RecyclerView, each row with an icon, a title, a column of text lines,
 * an organization name and up to two action buttons. Rows are inflated with the given Activity,
 * and BacklogInfoHolder.bind fills their views and wires their click handlers. Taps reach the
 * caller only through ActionListener. A row tap opens the entry's URL. A button either opens its
 * own URL or submits its code, after first asking for a reason in a dialog when the entry's type
 * is 42. With a null listener, nothing reaches the caller.
 */
package com.belrebex.qoffice.biz.backlog.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.DialogUtils;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.component.util.JsonUtils;
import com.belrebex.component.util.ToastUtils;
import com.belrebex.protocol.worknum.BacklogButtonInfo;
import com.belrebex.protocol.worknum.BacklogInfo;
import com.belrebex.qoffice.biz.backlog.model.ButtonBusiness;
import com.belrebex.qoffice.biz.backlog.model.ButtonExtra;
import com.belrebex.qoffice.biz.contacts.model.OrganizationVo;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.sdcy.R;

import java.util.List;

public class BacklogListAdapter extends RecyclerView.Adapter<BacklogListAdapter.BacklogInfoHolder> {
    /**
     * May be null, in which case the list shows no rows; updateBacklogs replaces it wholesale.
     */
    private List<BacklogInfo> backlogs;
    /**
     * Used both to inflate rows and text lines and as the context for the reason dialogs and
     * toasts.
     */
    private Activity activity;
    private ActionListener listener;

    public BacklogListAdapter(List<BacklogInfo> backlogs, Activity activity, ActionListener listener) {
        this.backlogs = backlogs;
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return backlogs == null ? 0 : backlogs.size();
    }

    @Override
    public void onBindViewHolder(BacklogInfoHolder backlogInfoHolder, int position) {
        // Assumes a non-null list: RecyclerView only asks for positions below getItemCount, which
        // is zero when backlogs is null.
        backlogInfoHolder.bind(backlogs.get(position));
    }

    @Override
    public BacklogInfoHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Passing false for attachToRoot lets RecyclerView attach the row itself, while the parent
        // still supplies the layout params.
        return new BacklogInfoHolder(LayoutInflater.from(activity).inflate(
                R.layout.item_backlog_info_detail, viewGroup, false));
    }

    /**
     * Swaps in the new list reference and redraws every row, with no per-item change animation;
     * passing null empties the list.
     */
    public void updateBacklogs(List<BacklogInfo> backlogs) {
        this.backlogs = backlogs;
        notifyDataSetChanged();
    }

    /**
     * Non-static, so bind and the click handlers can reach the adapter's activity and listener.
     */
    class BacklogInfoHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.sdv_icon)
        SimpleDraweeView mSdvIcon;
        @BindView(R.id.tv_sub_title)
        TextView mTvSubTitle;
        @BindView(R.id.ll_content_container)
        LinearLayout mLlContentContainer;
        @BindView(R.id.btn_positive)
        TextView mBtnPositive;
        @BindView(R.id.btn_negative)
        TextView mBtnNegative;
        @BindView(R.id.rl_btn_container)
        LinearLayout mRlBtnContainer;
        @BindView(R.id.tv_org_name)
        TextView mTvOrgName;
        @BindView(R.id.ll_root)
        LinearLayout mLlRoot;

        public BacklogInfoHolder(View itemView) {
            super(itemView);
            // Runs after super so that itemView is set; it fills the @BindView fields by looking
            // up their ids in the row.
            ButterKnife.bind(this, itemView);
        }

        public void bind(BacklogInfo info) {
            CommonUtils.setImagePath(mSdvIcon, info.getIconUrl());
            mTvSubTitle.setText(info.getTitle());
            // Rows are recycled, so the lines added for an earlier entry are cleared first;
            // without this they would pile up.
            mLlContentContainer.removeAllViews();
            // First-type lines come before second-type lines, each as its own inflated TextView; a
            // null or empty collection adds nothing.
            if (!CollectionUtils.isEmptyCollection(info.getFirstTypes())) {
                for (String firstType : info.getFirstTypes()) {
                    TextView textView = (TextView) LayoutInflater.from(activity)
                            .inflate(R.layout.item_backlog_info_item, mLlContentContainer, false);
                    textView.setText(firstType);
                    mLlContentContainer.addView(textView);
                }
            }
            if (!CollectionUtils.isEmptyCollection(info.getSecondTypes())) {
                for (String secondType : info.getSecondTypes()) {
                    TextView textView = (TextView) LayoutInflater.from(activity)
                            .inflate(R.layout.item_backlog_info_item, mLlContentContainer, false);
                    textView.setText(secondType);
                    mLlContentContainer.addView(textView);
                }
            }
            List<BacklogButtonInfo> buttons = info.getButtons();
            // With one button, only the positive slot is used and the negative slot is hidden.
            // With two or more, the first goes to the positive slot and the second to the negative
            // slot, and further buttons are not shown; for example, buttons A, B and C show only A
            // and B.
            if (CollectionUtils.isEmptyCollection(buttons)) {
                mRlBtnContainer.setVisibility(View.GONE);
            } else {
                mRlBtnContainer.setVisibility(View.VISIBLE);
                if (buttons.size() == 1) {
                    mBtnNegative.setVisibility(View.GONE);
                    bindButton(mBtnPositive, info, buttons.get(0), true);
                } else {
                    mBtnNegative.setVisibility(View.VISIBLE);
                    bindButton(mBtnPositive, info, buttons.get(0), true);
                    bindButton(mBtnNegative, info, buttons.get(1), false);
                }
            }
            // An org id the account does not know leaves the name blank, rather than keeping the
            // text from the row's previous entry.
            OrganizationVo organizationVo = AccountManager.getInstance().findOrganization(info.getOrgId());
            if (organizationVo != null) {
                mTvOrgName.setText(organizationVo.name);
            } else {
                mTvOrgName.setText("");
            }
            // The listener is replaced on every bind so that the tap uses this entry's open URL,
            // not that of an entry the holder showed before.
            mLlRoot.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    if (listener != null) {
                        listener.openUrl(info.getOpenUrl());
                    }
                }
            });
        }
    }

    /**
     * isAgree is true for the positive slot and picks the approve dialog over the reject dialog;
     * it does not depend on the button's own data.
     */
    private void bindButton(TextView textView, BacklogInfo info, BacklogButtonInfo buttonInfo, boolean isAgree) {
        textView.setText(buttonInfo.getName());
        textView.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                // Type 42 items ask for an approve/reject reason before the action is submitted
                if (info.getType() == 42) {
                    // The extra is parsed on each click. When parsing yields null, the reason is
                    // treated as optional and no signature step applies.
                    ButtonExtra buttonExtra = JsonUtils.fromJson(buttonInfo.getExtra(), ButtonExtra.class);
                    String hint;
                    if (buttonExtra != null && buttonExtra.isFillReason()) {
                        hint = "(必填)";
                    } else {
                        hint = "(非必填)";
                    }
                    if (isAgree) {
                        String positive;
                        boolean needShowNotWrite;
                        // A sign step is needed when signing is on but no sign URL is set yet. The
                        // confirm button then reads differently, and the result goes to
                        // submitWithSign instead of the normal button action.
                        if (buttonExtra != null && buttonExtra.getIsOpenSign() && TextUtils.isEmpty(buttonExtra.getSignUrl())) {
                            positive = "去签名";
                            needShowNotWrite = true;
                        } else {
                            positive = "确定";
                            needShowNotWrite = false;
                        }
                        DialogUtils.showMultiLineEditDialog(activity, "同意审批", "",
                                "请输入同意理由" + hint, 200, positive, "取消",
                                (d, m) -> {
                            // Blank or whitespace-only input is rejected only when the extra
                            // demands a reason; the dialog then stays open.
                            if (TextUtils.isEmpty(m.trim()) && buttonExtra != null && buttonExtra.isFillReason()) {
                                ToastUtils.showTextToast(activity, "同意理由不能为空");
                            } else {
                                ButtonBusiness buttonBusiness = new ButtonBusiness(m);
                                // This branch and the sign step exclude each other, because
                                // needShowNotWrite is only true when the sign URL is empty;
                                // submitWithSign therefore never receives a sign URL from here.
                                if (buttonExtra != null && !TextUtils.isEmpty(buttonExtra.getSignUrl())) {
                                    buttonBusiness.setApprove_sign_url(buttonExtra.getSignUrl());
                                }
                                if (needShowNotWrite) {
                                    if (listener != null) {
                                        listener.submitWithSign(info, buttonInfo.getCode(), buttonBusiness);
                                    }
                                } else {
                                    // The reason is stored on the shared entry as JSON before
                                    // performButtonAction runs, because that method reads it back
                                    // through getBusinessStr; swapping the two steps would submit
                                    // the old value.
                                    info.setBusinessStr(JsonUtils.toJson(buttonBusiness));
                                    performButtonAction(info, buttonInfo);
                                }
                                // On both the sign path and the normal path, the dialog closes
                                // only after an accepted reason.
                                d.dismiss();
                            }
                        });

                    } else {
                        DialogUtils.showMultiLineEditDialog(activity, "拒绝审批", "",
                                "请输入拒绝理由" + hint, 200, "确定", "取消",
                                (d, m) -> {
                                    if (TextUtils.isEmpty(m.trim()) && buttonExtra != null && buttonExtra.isFillReason()) {
                                        ToastUtils.showTextToast(activity, "拒绝理由不能为空");
                                    } else {
                                        // Unlike the approve path, no sign URL is attached; only
                                        // the reason is serialized.
                                        info.setBusinessStr(JsonUtils.toJson(new ButtonBusiness(m)));
                                        performButtonAction(info, buttonInfo);
                                        d.dismiss();
                                    }
                                });
                    }
                } else {
                    // Other types act at once, using whatever businessStr the entry already holds.
                    performButtonAction(info, buttonInfo);
                }
            }
        });
    }

    /**
     * A button with a URL opens it and never submits. Only a button without one submits its code,
     * together with the entry's type, business id and business string.
     */
    private void performButtonAction(BacklogInfo info, BacklogButtonInfo buttonInfo) {
        if (listener != null) {
            if (TextUtils.isEmpty(buttonInfo.getUrl())) {
                listener.submitButton(info.getType(), info.getBusinessId(), info.getBusinessStr(), buttonInfo.getCode());
            } else {
                listener.openUrl(buttonInfo.getUrl());
            }
        }
    }

    /**
     * Every user action leaves the adapter through these callbacks; the adapter itself sends no
     * request.
     */
    public interface ActionListener {
        void submitButton(int type, String businessId, String businessStr, String code);

        void openUrl(String url);

        void submitWithSign(BacklogInfo info, String code, ButtonBusiness buttonBusiness);
    }

}
