/*
 * Builds one pager page per invoice title: a title id of 0 yields an add placeholder, and any
 * other id yields a card filled from the InvoiceVo. Each card budgets its rows against a height
 * worked out from the screen in the constructor. Rows that do not fit are hidden from the bottom
 * up, and a toggle shows or hides them again. Pages carry their title id as a tag so removeInvoice
 * can find them, and card buttons copy the details, open the edit or QR screens, or confirm
 * deletion through OnDeleteListener.
 */
package com.belrebex.qoffice.biz.invoice.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.analytics.event.UsageEvents;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.base.core.widget.emptyview.StandardEmptyView;
import com.belrebex.component.util.DeviceUtils;
import com.belrebex.component.util.ToastUtils;
import com.belrebex.component.widget.adapter.ViewPagerAdapter;
import com.belrebex.qoffice.biz.invoice.AddOrEditInvoiceActivity;
import com.belrebex.qoffice.biz.invoice.InvoiceQrCodeActivity;
import com.belrebex.qoffice.biz.invoice.model.InvoiceVo;
import com.belrebex.sdcy.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;
import java.util.concurrent.atomic.AtomicBoolean;

public class InvoicePagerAdapter extends ViewPagerAdapter {
    public Activity mActivity;

    private int mTextMaxWidth;
    private int mNameMaxWidth;
    /**
     * Fixed height each card subtracts from its budget before deciding whether rows must be
     * hidden.
     */
    private int mExpandReserve = CommonUtils.dpToPxDefault(244);
    /**
     * Screen height minus title bar, status bar and a 68dp margin, in pixels; bindCard takes a
     * further 23dp off for each card.
     */
    private int mAvailableHeight;
    /**
     * When false, company titles show no edit or delete buttons; the value is also passed to the
     * add screen.
     */
    private boolean mCanEdit;
    private OnDeleteListener mDeleteListener;

    /**
     * The base adapter starts with no views and gets its pages from setViews only after the layout
     * sizes are set, because buildViews reads those sizes.
     */
    public InvoicePagerAdapter(Activity activity, List<InvoiceVo> invoices, OnDeleteListener deleteListener, boolean canEdit) {
        super(null);
        mActivity = activity;
        mDeleteListener = deleteListener;

        int dp = com.belrebex.qoffice.biz.circle.util.StatusBarTinter.getStatusBarHeight(mActivity);
        int marginHeight = dp + CommonUtils.dpToPxDefault(68);
        mAvailableHeight = CommonUtils.getScreenHeight(mActivity)
                - mActivity.getResources().getDimensionPixelSize(R.dimen.title_height) - marginHeight;
        mCanEdit = canEdit;

        // Example: on a 360dp wide screen, the name wraps at 274dp and the other values at 207dp.
        mNameMaxWidth = CommonUtils.getScreenWidth(mActivity) - CommonUtils.dpToPxDefault(86);
        int textMargin = CommonUtils.dpToPxDefault(67);
        mTextMaxWidth = mNameMaxWidth - textMargin;

        setViews(buildViews(invoices));
    }

    /**
     * Rebuilds every page from scratch, so the pages follow the new list, placeholder entries
     * included; QR bitmaps already cached on the InvoiceVo objects are reused.
     */
    public void updateInvoices(List<InvoiceVo> invoices) {
        updateViews(buildViews(invoices));
    }

    /**
     * Drops the first page whose tag equals titleId and stops there; if nothing matches, the list
     * is unchanged.
     */
    public void removeInvoice(long titleId) {
        for (int i = 0; i < getViews().size(); i++) {
            if ((long) getViews().get(i).getTag(R.id.invoice_id) == titleId) {
                getViews().remove(i);
                break;
            }
        }
    }

    private List<View> buildViews(List<InvoiceVo> invoices) {
        List<View> views = new ArrayList<>();
        for (InvoiceVo invoice : invoices) {
            View v;
            // A title id of 0 marks the add entry rather than a saved title.
            if (invoice.getTitleId() == 0) {
                v = View.inflate(mActivity, R.layout.item_invoice_add, null);
                EmptyHolder emptyHolder = new EmptyHolder(v);
                bindEmpty(emptyHolder);
            } else {
                v = View.inflate(mActivity, R.layout.item_invoice_card, null);
                DataHolder dataHolder = new DataHolder(v);
                bindCard(invoice, dataHolder);
            }
            views.add(v);
            v.setTag(R.id.invoice_id, invoice.getTitleId());
        }
        return views;
    }

    class DataHolder {
        @BindView(R.id.tv_company_name)
        TextView mTvCompanyName;
        @BindView(R.id.tv_tax_num)
        TextView mTvTaxNum;
        @BindView(R.id.tv_company_address)
        TextView mTvCompanyAddress;
        @BindView(R.id.ll_company_address)
        LinearLayout mLlCompanyAddress;
        @BindView(R.id.tv_phone_num)
        TextView mTvPhoneNum;
        @BindView(R.id.ll_phone_num)
        LinearLayout mLlPhoneNum;
        @BindView(R.id.tv_bank_name)
        TextView mTvBankName;
        @BindView(R.id.ll_bank_name)
        LinearLayout mLlBankName;
        @BindView(R.id.tv_bank_account)
        TextView mTvBankAccount;
        @BindView(R.id.ll_bank_account)
        LinearLayout mLlBankAccount;
        @BindView(R.id.tv_remark)
        TextView mTvRemark;
        @BindView(R.id.ll_remark)
        LinearLayout mLlRemark;
        @BindView(R.id.tv_expand)
        TextView mTvExpand;
        @BindView(R.id.img_qrcode)
        ImageView mImgQrcode;
        @BindView(R.id.ll_copy)
        LinearLayout mLlCopy;
        @BindView(R.id.ll_edit)
        LinearLayout mLlEdit;
        @BindView(R.id.ll_delete)
        LinearLayout mLlDelete;
        @BindView(R.id.ll_sub_container)
        LinearLayout mLlSubContainer;
        @BindView(R.id.ll_container)
        LinearLayout mLlContainer;
        @BindView(R.id.view_head)
        View mViewHead;
        @BindView(R.id.view_fill)
        View mViewFill;
        @BindView(R.id.rl_code_container)
        RelativeLayout mRlContainer;

        public DataHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    class EmptyHolder {
        @BindView(R.id.sev_empty)
        StandardEmptyView mStandardEmptyView;

        public EmptyHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    private void bindEmpty(EmptyHolder holder) {
        // Starts the add screen with request code 10001; edits use 10002.
        holder.mStandardEmptyView.setMainButtonClickListener(v -> AddOrEditInvoiceActivity.startForAdmin(mActivity, mCanEdit, 10001));
    }

    /**
     * Fills one card and decides how many value rows fit in the available height, hiding the rest
     * behind the expand toggle.
     */
    private void bindCard(InvoiceVo invoice, DataHolder holder) {
        int availableHeight = mAvailableHeight - CommonUtils.dpToPxDefault(23);

        holder.mTvCompanyName.setText(invoice.getOrgName());
        // 算换行高度
        int nameHeight = measureTextHeight(holder.mTvCompanyName, mNameMaxWidth) + CommonUtils.dpToPxDefault(10);
        availableHeight -= nameHeight;

        holder.mTvTaxNum.setText(invoice.getTaxNumber());
        int taxHeight = measureTextHeight(holder.mTvTaxNum, mTextMaxWidth) + CommonUtils.dpToPxDefault(10);
        availableHeight -= taxHeight;

        // reserveStack collects one height-and-row pair per optional field in binding order
        // (address, phone, bank, account, remark), so popping hides rows from the bottom; stash
        // receives the hidden ones.
        Stack<Pair<Integer, View>> reserveStack = new Stack<>();
        Stack<Pair<Integer, View>> stash = new Stack<>();
        int addressHeight = bindField(invoice.getAddress(), holder.mTvCompanyAddress, holder.mLlCompanyAddress, reserveStack);
        availableHeight -= addressHeight;

        int phoneHeight = bindField(invoice.getMobile(), holder.mTvPhoneNum, holder.mLlPhoneNum, reserveStack);
        availableHeight -= phoneHeight;

        int bankHeight = bindField(invoice.getBankName(), holder.mTvBankName, holder.mLlBankName, reserveStack);
        availableHeight -= bankHeight;

        int accountHeight = bindField(invoice.getBankAccount(), holder.mTvBankAccount, holder.mLlBankAccount, reserveStack);
        availableHeight -= accountHeight;

        String remarkStr = invoice.getComment();
        // An empty remark is replaced by a marker so bindField still shows and measures the remark
        // row without putting the marker on screen.
        if (TextUtils.isEmpty(remarkStr)) {
            remarkStr = "@_EMPTY_STR_%";
        }
        int remarkHeight = bindField(remarkStr, holder.mTvRemark, holder.mLlRemark, reserveStack);
        availableHeight -= remarkHeight;

        // 生成二维码
        if (invoice.getCodeBitmap() == null && !TextUtils.isEmpty(invoice.getCodeInfo())) {
            // The bitmap is stored on the InvoiceVo, so later rebuilds of this card skip creating
            // the QR code again.
            Bitmap bm = CommonUtils.createQrCode(invoice.getCodeInfo(), mActivity.getResources().getDimensionPixelSize(R.dimen.code_size));
            invoice.setCodeBitmap(bm);
        }
        if (invoice.getCodeBitmap() != null) {
            holder.mImgQrcode.setImageBitmap(invoice.getCodeBitmap());
        }

        holder.mLlCopy.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                copyInvoiceInfo(invoice);
            }
        });

        holder.mLlEdit.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                AddOrEditInvoiceActivity.startForEdit(mActivity, invoice, 10002);
            }
        });

        holder.mLlDelete.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Without a listener, tapping delete does nothing.
                if (mDeleteListener != null) {
                    CommonDialog dialog = new CommonDialog(mActivity,
                            () -> mDeleteListener.delete(invoice.getTitleId()));

                    // Company titles get an extra line warning that after deletion no one in the
                    // company will see the title; personal titles get only the confirmation title.
                    if (!invoice.getIsPersonal()) {
                        // 如果是企业，则提示
                        TextView tv = (TextView) View.inflate(mActivity, R.layout.dialog_text_view, null);
                        tv.setText("删除后公司所有人将不可见");
                        dialog.setCustomView(tv);
                    }

                    dialog.setTitleText("是否确认删除");
                    dialog.show();
                }
            }
        });

        holder.mRlContainer.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                InvoiceQrCodeActivity.start(mActivity, invoice.getCodeInfo());
            }
        });

        if (invoice.getIsPersonal()) {
            holder.mViewHead.setBackground(mActivity.getResources().getDrawable(R.drawable.bg_invoice_head_personal));
        } else {
            holder.mViewHead.setBackground(mActivity.getResources().getDrawable(R.drawable.bg_invoice_head_public));
        }

        // Personal titles always keep edit and delete; company titles show them only when mCanEdit
        // is true.
        if (!invoice.getIsPersonal() && !mCanEdit) {
            holder.mLlEdit.setVisibility(View.GONE);
            holder.mLlDelete.setVisibility(View.GONE);
        } else {
            holder.mLlEdit.setVisibility(View.VISIBLE);
            holder.mLlDelete.setVisibility(View.VISIBLE);
        }

        // Worked example in pixels: after the reserve and the toggle line are taken, say 10
        // remains against a 60 threshold; hiding a 40-high remark gives 50, then a 40-high account
        // row gives 90, so two rows are hidden and initSize is 2.
        availableHeight -= mExpandReserve;
        // 这里可能预存的文本不够用，需要删除一些，并设置删除的视图为隐藏状态
        AtomicBoolean expanded = new AtomicBoolean(false);
        int showTextHeight = CommonUtils.dpToPxDefault(20);
        availableHeight -= showTextHeight;
        // In effect the card needs room for the toggle line twice over; falling short means rows
        // will be hidden and the toggle shown.
        if (availableHeight < showTextHeight) {
            expanded.set(true);
        }
        // Empty fields have height 0, so popping them frees nothing; if hiding all five rows still
        // frees too little, the stack empties and the loop ends.
        while (availableHeight < showTextHeight && reserveStack.size() > 0) {
            Pair<Integer, View> pair = reserveStack.pop();
            availableHeight += pair.first;
            pair.second.setVisibility(View.GONE);
            stash.push(pair);
        }

        // From here on, expanded is true while rows are hidden: a tap in that state shows them and
        // sets the cancel text, and the next tap hides the same count again.
        if (expanded.get()) {
            // 有收起或展开行为
            int initSize = stash.size();
            holder.mTvExpand.setVisibility(View.VISIBLE);
            holder.mTvExpand.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    if (expanded.get()) {
                        while (stash.size() > 0) {
                            Pair<Integer, View> pair = stash.pop();
                            // Rows with height 0 came from empty fields and stay hidden.
                            if (pair.first > 0) {
                                pair.second.setVisibility(View.VISIBLE);
                            }
                            // Pushing in pop order puts reserveStack back in its original order,
                            // so a later collapse pops the same rows as before.
                            reserveStack.push(pair);
                        }

                        holder.mTvExpand.setText(R.string.invoice_expand_cancel);
                    } else {
                        for (int i = 0; i < initSize; i++) {
                            Pair<Integer, View> pair = reserveStack.pop();
                            pair.second.setVisibility(View.GONE);
                            stash.push(pair);
                        }

                        holder.mTvExpand.setText(R.string.invoice_expand);
                    }

                    expanded.set(!expanded.get());
                }
            });
        } else {
            // 不需要收起展开
            holder.mTvExpand.setVisibility(View.GONE);
            // When everything fits, the fill view takes the leftover height, which the check above
            // guarantees is at least the 20dp line height.
            ViewGroup.LayoutParams layoutParams = holder.mViewFill.getLayoutParams();
            layoutParams.height = availableHeight;
            holder.mViewFill.setLayoutParams(layoutParams);
        }
    }

    /**
     * Shows and measures one optional row, or hides it and reports 0 when the value is empty;
     * either way it pushes a pair onto the stack, so every field counts in the collapse order.
     */
    private int bindField(String s, TextView tv, LinearLayout ll, Stack<Pair<Integer, View>> stack) {
        int height = 0;
        if (TextUtils.isEmpty(s)) {
            ll.setVisibility(View.GONE);
        } else {
            // For the remark marker the text view keeps its existing text, and that is what gets
            // measured.
            if (!"@_EMPTY_STR_%".equals(s)) {
                tv.setText(s);
            }

            ll.setVisibility(View.VISIBLE);
            height = measureTextHeight(tv, mTextMaxWidth) + CommonUtils.dpToPxDefault(10);
        }

        Pair<Integer, View> pair = new Pair<>(height, ll);
        stack.push(pair);
        return height;
    }

    /**
     * Lays the text out with the view's paint and line spacing at the given wrap width, without
     * extra font padding, and returns the total height in pixels.
     */
    private int measureTextHeight(TextView tv, int i) {
        int height = 0;
        StaticLayout layout =
                new StaticLayout(tv.getText(), tv.getPaint(), i, Layout.Alignment.ALIGN_NORMAL,
                        tv.getLineSpacingMultiplier(), tv.getLineSpacingExtra(), false);
        height += layout.getHeight();
        return height;
    }

    /**
     * Called with the title id once the user confirms deletion in the dialog.
     */
    public interface OnDeleteListener {
        void delete(long titleId);
    }

    /**
     * Copies the name line plus each non-empty field, each with a label and a CRLF ending, to the
     * clipboard, then shows a toast and reports the copy click.
     */
    private void copyInvoiceInfo(InvoiceVo invoice) {
        StringBuilder builder = new StringBuilder("名称：" + invoice.getOrgName() + "\r\n");
        if (!TextUtils.isEmpty(invoice.getTaxNumber())) {
            builder.append("税号：");
            builder.append(invoice.getTaxNumber());
            builder.append("\r\n");
        }
        if (!TextUtils.isEmpty(invoice.getAddress())) {
            builder.append("单位地址：");
            builder.append(invoice.getAddress());
            builder.append("\r\n");
        }
        if (!TextUtils.isEmpty(invoice.getMobile())) {
            builder.append("电话号码：");
            builder.append(invoice.getMobile());
            builder.append("\r\n");
        }
        if (!TextUtils.isEmpty(invoice.getBankName())) {
            builder.append("开户银行：");
            builder.append(invoice.getBankName());
            builder.append("\r\n");
        }
        if (!TextUtils.isEmpty(invoice.getBankAccount())) {
            builder.append("银行账号：");
            builder.append(invoice.getBankAccount());
            builder.append("\r\n");
        }
        if (!TextUtils.isEmpty(invoice.getComment())) {
            builder.append("备注：");
            builder.append(invoice.getComment());
            builder.append("\r\n");
        }
        DeviceUtils.copyToClipboard(builder.toString());
        ToastUtils.showResToast(mActivity, R.string.copy_remark_content);
        DotClickReporter.report(UsageEvents.invoiceDetailCopyClick);
    }
}
