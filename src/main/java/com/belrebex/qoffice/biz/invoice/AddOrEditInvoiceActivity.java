/*
 * Form screen that creates a new invoice title or edits an existing one, depending on whether the
 * launching intent carries a "paramInvoice" parcel. onCreate reads the extras. It either fills the
 * fields from the passed invoice or pre-fills name and address from CurrentOrganization, and it
 * shows the personal/public toggle only for admins. save validates name and tax number, copies the
 * fields into an InvoiceVo through collectInvoice, maps it to InvoiceTitleInfo and sends it to
 * InvoiceTitleManager, returning RESULT_OK on success. The bank account field is regrouped with
 * spaces while typing, and collectInvoice strips those spaces before saving.
 */
package com.belrebex.qoffice.biz.invoice;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.analytics.event.UsageEvents;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.base.core.ErrorHandler;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.base.core.widget.TipBar;
import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.protocol.invoicetitle.InvoiceTitleInfo;
import com.belrebex.qoffice.biz.invoice.model.InvoiceMapper;
import com.belrebex.qoffice.biz.invoice.model.InvoiceVo;
import com.belrebex.qoffice.biz.invoice.organization.CurrentOrganization;
import com.belrebex.qoffice.biz.invoice.repository.InvoiceTitleManager;
import com.belrebex.sdcy.R;

public class AddOrEditInvoiceActivity extends AppBaseActivity {

    @BindView(butterknife.R.id.title)
    TextView mTvTitle;
    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.et_tax_num)
    EditText mEtTaxNum;
    @BindView(R.id.et_address)
    EditText mEtAddress;
    @BindView(R.id.et_phone_num)
    EditText mEtPhoneNum;
    @BindView(R.id.et_bank_name)
    EditText mEtBankName;
    @BindView(R.id.et_bank_account)
    EditText mEtBankAccount;
    @BindView(R.id.et_remark)
    EditText mEtRemark;
    @BindView(R.id.tb_bar)
    TipBar mTipBar;

    /**
     * Non-null only in edit mode; save uses it to choose editTitle over addTitle, and
     * collectInvoice mutates it in place.
     */
    private InvoiceVo editingInvoice;
    /**
     * Becomes the invoice's isPersonal flag: it starts true for a new title, is overwritten from
     * the invoice when editing, and is flipped by the admin tip bar.
     */
    private boolean personal = true;
    /**
     * Only startForAdmin sets the "isAdmin" extra, so a screen opened through startForEdit always
     * sees false and never shows the toggle.
     */
    private boolean admin = false;

    /**
     * Also switches the heading to the edit string, so only edit mode changes the title; a new
     * form keeps the layout's heading.
     */
    private void fillForm(InvoiceVo invoiceVo) {
        mTvTitle.setText(R.string.edit_invoice);
        mEtName.setText(invoiceVo.getOrgName());
        mEtTaxNum.setText(invoiceVo.getTaxNumber());
        mEtAddress.setText(invoiceVo.getAddress());
        mEtPhoneNum.setText(invoiceVo.getMobile());
        mEtBankName.setText(invoiceVo.getBankName());
        mEtBankAccount.setText(invoiceVo.getBankAccount());
        mEtRemark.setText(invoiceVo.getComment());
    }

    /**
     * Writes trimmed field values into the object it is given, then maps that object to the
     * protocol type. The bank account also loses every space added by bindBankAccountFormatter, so
     * "1234 5678 9" is sent as "123456789".
     */
    private InvoiceTitleInfo collectInvoice(InvoiceVo invoiceVo) {
        invoiceVo.setOrgName(mEtName.getText().toString().trim());
        invoiceVo.setTaxNumber(mEtTaxNum.getText().toString().trim());
        invoiceVo.setAddress(mEtAddress.getText().toString().trim());
        invoiceVo.setMobile(mEtPhoneNum.getText().toString().trim());
        invoiceVo.setBankName(mEtBankName.getText().toString().trim());
        invoiceVo.setBankAccount(mEtBankAccount.getText().toString().trim().replace(" ", ""));
        invoiceVo.setIsPersonal(personal);
        invoiceVo.setComment(mEtRemark.getText().toString().trim());
        return InvoiceMapper.INSTANCE.voToAce(invoiceVo);
    }

    /**
     * Opens the add form; the caller gets RESULT_OK under requestCode once a new title is saved.
     */
    public static void startForAdmin(Activity activity, boolean isAdmin, int requestCode) {
        Intent intent = new Intent(activity, AddOrEditInvoiceActivity.class);
        intent.putExtra("isAdmin", isAdmin);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * On a successful save the caller receives the updated title under the same "paramInvoice" key
     * in the result intent.
     */
    public static void startForEdit(Activity activity, InvoiceVo invoice, int requestCode) {
        Intent intent = new Intent(activity, AddOrEditInvoiceActivity.class);
        intent.putExtra("paramInvoice", invoice);
        activity.startActivityForResult(intent, requestCode);
    }

    // Groups the entered bank account number into blocks of four characters
    protected void bindBankAccountFormatter(EditText editText) {
        // State carries across callbacks. beforeTextChanged records the old length and space count
        // and empties digits. onTextChanged copies the new text into digits and decides whether to
        // reformat. afterTextChanged rewrites the text.
        editText.addTextChangedListener(new TextWatcher() {
            int previousLength = 0;
            private char[] digitChars;
            int currentLength = 0;
            boolean formatPending = false;
            int cursorPosition = 0;
            private StringBuffer digits = new StringBuffer();
            int spaceCount = 0; //获取中间空格数

            @Override
            public void afterTextChanged(final Editable s) {
                String result = "";
                // Only runs when onTextChanged flagged a length change on text longer than three
                // characters.
                if (formatPending) {
                    cursorPosition = editText.getSelectionEnd(); //当前光标
                    // Spaces are stripped first; the i-- re-checks the index that the following
                    // character shifts into after a deletion.
                    for (int i = 0; i < digits.length(); i++) {
                        if (digits.charAt(i) == ' ') digits.deleteCharAt(i--);
                    }
                    int spaceCountNew = 0;
                    // Each insert shifts later characters right by one, so inserting at 4, 9, 14
                    // and 19 puts a space after every four characters. For "123456789", the insert
                    // at 4 gives "1234 56789" and the insert at 9 gives "1234 5678 9". Characters
                    // beyond the twentieth get no further spaces.
                    for (int i = 0; i < digits.length(); i++) {
                        if (i == 4 || i == 9 || i == 14 || i == 19) {
                            digits.insert(i, ' ');
                            spaceCountNew += 1;
                        }
                    }
                    // Moves the cursor past newly added spaces. Typing "5" after "1234" leaves the
                    // cursor at 5; the text becomes "1234 5" with one new space, so the cursor
                    // lands at 6, after the "5". When the space count drops, the cursor is left
                    // where it was.
                    if (spaceCountNew > spaceCount) {
                        cursorPosition += (spaceCountNew - spaceCount);
                    }
                    digitChars = new char[digits.length()];
                    digits.getChars(0, digits.length(), digitChars, 0);
                    result = digits.toString();
                    // Clamps the cursor to the rewritten text so setSelection never gets an index
                    // outside it.
                    if (cursorPosition > result.length()) cursorPosition = result.length();
                    else if (cursorPosition < 0) cursorPosition = 0;
                    // setText calls this watcher again synchronously while formatPending is still
                    // true. The nested onTextChanged therefore takes its else branch and clears
                    // the flag, and the nested afterTextChanged does nothing, which keeps the
                    // rewrite from recursing.
                    editText.setText(result);
                    Editable editable = editText.getText();
                    Selection.setSelection(editable, cursorPosition); //改变光标位置
                    formatPending = false;
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Because digits is emptied before each edit, it holds only the latest text once
                // onTextChanged appends it.
                previousLength = s.length();
                if (digits.length() > 0) digits.delete(0, digits.length());
                spaceCount = 0;
                for (int i = 0; i < s.length(); i++) {
                    if (s.charAt(i) == ' ') spaceCount += 1;
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                currentLength = s.length();
                digits.append(s.toString());//把输入框原本的内容赋给digits
                if (currentLength != previousLength && currentLength > 3 && !formatPending) {//输入框字符有改变并且内容大于3
                    formatPending = true;
                } else formatPending = false;
            }
        });
    }

    @OnClick(R.id.back)
    void onBack(View view) {
        onBackPressed();
    }

    /**
     * Leaves at once only if name, address, phone, bank name, bank account and tax number are all
     * empty; the remark field is not checked. Otherwise a dialog asks, and confirming finishes the
     * activity. A new form pre-filled with a non-empty organization name or address therefore
     * always asks.
     */
    @Override
    public void onBackPressed() {
        if (CommonUtils.areAllEmpty(mEtName, mEtAddress, mEtPhoneNum,
                mEtBankName, mEtBankAccount, mEtTaxNum))
            super.onBackPressed();
        else {
            CommonDialog dialog = new CommonDialog(AddOrEditInvoiceActivity.this, this::finish);
            dialog.setTitleText("信息尚未保存，确定返回？");
            dialog.show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_or_edit_invoice);
        ButterKnife.bind(this);
        // Edit mode depends solely on this extra being present; startForAdmin never sets it.
        editingInvoice = getIntent().getParcelableExtra("paramInvoice");
        admin = getIntent().getBooleanExtra("isAdmin", false);
        if (editingInvoice != null) {
            personal = editingInvoice.getIsPersonal();
            fillForm(editingInvoice);
        } else {
            String orgName = CurrentOrganization.getOrgName();
            if (!TextUtils.isEmpty(orgName))
                mEtName.setText(orgName);
            String orgAddress = CurrentOrganization.getOrgAddress();
            if (!TextUtils.isEmpty(orgAddress))
                mEtAddress.setText(orgAddress);
        }

        // The tip bar is shown and wired only for admins; each tap flips personal and swaps the
        // bar text between the two add_invoice strings.
        if (admin) {
            mTipBar.setVisibility(View.VISIBLE);
            mTipBar.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    personal = !personal;
                    if (personal) {
                        mTipBar.setText(R.string.add_invoice_public);
                    } else {
                        mTipBar.setText(R.string.add_invoice_personal);
                    }
                }
            });
        }
        bindBankAccountFormatter(mEtBankAccount);
        // Only when CommonUtils.isJiangxiApp() is true does the account field switch to numeric
        // input; otherwise it keeps the layout's input type.
        if (CommonUtils.isJiangxiApp()) {
            mEtBankAccount.setInputType(InputType.TYPE_CLASS_NUMBER);
        }
    }

    @OnClick(R.id.btn_save)
    public void save() {
        // Checks run in order and stop at the first failure with a toast. The name must be
        // non-blank, then the tax number must be non-blank and then at least 15 characters after
        // trimming, so a 14-character tax number is rejected before any request.
        if (TextUtils.isEmpty(mEtName.getText().toString().trim())) {
            showToastMessage("请填写单位名称");
            return;
        }

        String taxNumber = mEtTaxNum.getText().toString().trim();
        if (TextUtils.isEmpty(taxNumber)) {
            showToastMessage("税号不能为空");
            return;
        }

        if (taxNumber.length() < 15) {
            showToastMessage("税号最少15位");
            return;
        }

        // Both handlers in either branch dismiss this dialog.
        showLoadingDialog();
        if (editingInvoice != null) {
            disposables.add(InvoiceTitleManager.getInstance()
                    .editTitle(collectInvoice(editingInvoice))
                    .compose(RxSchedulers.applyIoMainObservable())
                    .subscribe(invoiceTitleInfo -> {
                        // The saved title is mapped back to InvoiceVo and returned under
                        // "paramInvoice", so the caller can refresh its copy.
                        dismissLoadingDialog();
                        Intent intent = new Intent();
                        intent.putExtra("paramInvoice",
                                InvoiceMapper.INSTANCE.aceToVo(invoiceTitleInfo));
                        setResult(RESULT_OK, intent);
                        finish();
                    }, throwable -> {
                        // On failure the form stays open with its input, and ErrorHandler's
                        // message is shown as a toast.
                        dismissLoadingDialog();
                        ErrorHandler.dispatchError(throwable, (errorCode, errorMessage) ->
                                showToastMessage(errorMessage));
                    }));

        } else {
            disposables.add(InvoiceTitleManager.getInstance()
                    .addTitle(collectInvoice(new InvoiceVo()))
                    .compose(RxSchedulers.applyIoMainObservable())
                    .subscribe(invoiceTitleInfo -> {
                        dismissLoadingDialog();
                        // Adding returns RESULT_OK with no data.
                        setResult(RESULT_OK);
                        finish();
                    }, throwable -> {
                        dismissLoadingDialog();
                        ErrorHandler.dispatchError(throwable, (errorCode, errorMessage) ->
                                showToastMessage(errorMessage));
                    }));
            // Reported as soon as the request is subscribed, whether or not the save later
            // succeeds, and only for new titles; personal picks the private or the share event.
            if (personal) {
                DotClickReporter.report(UsageEvents.INVOICE_ADD_PRIVATE_SAVE_CLICK);
            } else {
                DotClickReporter.report(UsageEvents.INVOICE_ADD_SHARE_SAVE_CLICK);
            }
        }
    }
}
