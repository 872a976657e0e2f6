/*
 * Binds the DataHolder fields of one invoice card to views found by id in the inflated layout, and
 * clears them again on unbind. The constructor assigns every field in one pass. Each lookup is
 * required, so a missing id or a view of the wrong type fails at construction. unbind may be
 * called only once, since it drops the target reference before nulling the fields.
 */
package com.belrebex.qoffice.biz.invoice.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.sdcy.R;

public class InvoicePagerAdapter$DataHolder_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind; null afterwards marks the bindings as cleared.
   */
  private InvoicePagerAdapter.DataHolder target;

  /**
   * The source view is the root of the inflated card layout and every lookup searches under it;
   * the quoted field names appear in the error raised when a lookup fails.
   */
  public InvoicePagerAdapter$DataHolder_ViewBinding(InvoicePagerAdapter.DataHolder target,
      View source) {
    this.target = target;

    target.mTvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'mTvCompanyName'", TextView.class);
    target.mTvTaxNum = Utils.findRequiredViewAsType(source, R.id.tv_tax_num, "field 'mTvTaxNum'", TextView.class);
    target.mTvCompanyAddress = Utils.findRequiredViewAsType(source, R.id.tv_company_address, "field 'mTvCompanyAddress'", TextView.class);
    target.mLlCompanyAddress = Utils.findRequiredViewAsType(source, R.id.ll_company_address, "field 'mLlCompanyAddress'", LinearLayout.class);
    target.mTvPhoneNum = Utils.findRequiredViewAsType(source, R.id.tv_phone_num, "field 'mTvPhoneNum'", TextView.class);
    target.mLlPhoneNum = Utils.findRequiredViewAsType(source, R.id.ll_phone_num, "field 'mLlPhoneNum'", LinearLayout.class);
    target.mTvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'mTvBankName'", TextView.class);
    target.mLlBankName = Utils.findRequiredViewAsType(source, R.id.ll_bank_name, "field 'mLlBankName'", LinearLayout.class);
    target.mTvBankAccount = Utils.findRequiredViewAsType(source, R.id.tv_bank_account, "field 'mTvBankAccount'", TextView.class);
    target.mLlBankAccount = Utils.findRequiredViewAsType(source, R.id.ll_bank_account, "field 'mLlBankAccount'", LinearLayout.class);
    target.mTvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'mTvRemark'", TextView.class);
    target.mLlRemark = Utils.findRequiredViewAsType(source, R.id.ll_remark, "field 'mLlRemark'", LinearLayout.class);
    target.mTvExpand = Utils.findRequiredViewAsType(source, R.id.tv_expand, "field 'mTvExpand'", TextView.class);
    target.mImgQrcode = Utils.findRequiredViewAsType(source, R.id.img_qrcode, "field 'mImgQrcode'", ImageView.class);
    target.mLlCopy = Utils.findRequiredViewAsType(source, R.id.ll_copy, "field 'mLlCopy'", LinearLayout.class);
    target.mLlEdit = Utils.findRequiredViewAsType(source, R.id.ll_edit, "field 'mLlEdit'", LinearLayout.class);
    target.mLlDelete = Utils.findRequiredViewAsType(source, R.id.ll_delete, "field 'mLlDelete'", LinearLayout.class);
    target.mLlSubContainer = Utils.findRequiredViewAsType(source, R.id.ll_sub_container, "field 'mLlSubContainer'", LinearLayout.class);
    target.mLlContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'mLlContainer'", LinearLayout.class);
    // The head and fill views are bound as plain View, so no type check is applied to them.
    target.mViewHead = Utils.findRequiredView(source, R.id.view_head, "field 'mViewHead'");
    target.mViewFill = Utils.findRequiredView(source, R.id.view_fill, "field 'mViewFill'");
    // mRlContainer takes the rl_code_container view, while ll_container is already held by
    // mLlContainer.
    target.mRlContainer = Utils.findRequiredViewAsType(source, R.id.rl_code_container, "field 'mRlContainer'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    InvoicePagerAdapter.DataHolder target = this.target;
    // A second unbind call fails here because the first one set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first stops the binding from keeping the holder reachable and makes
    // any later unbind hit the check above.
    this.target = null;

    // Every field set in the constructor is reset here, so the holder keeps no references to the
    // card's views.
    target.mTvCompanyName = null;
    target.mTvTaxNum = null;
    target.mTvCompanyAddress = null;
    target.mLlCompanyAddress = null;
    target.mTvPhoneNum = null;
    target.mLlPhoneNum = null;
    target.mTvBankName = null;
    target.mLlBankName = null;
    target.mTvBankAccount = null;
    target.mLlBankAccount = null;
    target.mTvRemark = null;
    target.mLlRemark = null;
    target.mTvExpand = null;
    target.mImgQrcode = null;
    target.mLlCopy = null;
    target.mLlEdit = null;
    target.mLlDelete = null;
    target.mLlSubContainer = null;
    target.mLlContainer = null;
    target.mViewHead = null;
    target.mViewFill = null;
    target.mRlContainer = null;
  }
}
