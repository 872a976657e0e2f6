/*
 * Binds WageDetailActivity's ten view fields and three click targets to its layout. Each click
 * target forwards to a no-argument handler through a debouncing listener, and the views are kept
 * so unbind can detach those listeners. unbind clears every field and listener and throws if
 * called twice.
 */
package com.belrebex.qoffice.biz.wage.wagedetail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class WageDetailActivity_ViewBinding implements Unbinder {
  private WageDetailActivity target;

  private View viewAdminBtn;

  private View viewDelLayout;

  private View viewDownloadPic;

  public WageDetailActivity_ViewBinding(final WageDetailActivity target, View source) {
    this.target = target;

    View view;
    // Because butterknife.R is imported, this plain R refers to the library's title id, matching
    // the activity's @BindView(butterknife.R.id.title). Every other id is qualified with the app's
    // R.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mDetailTitle = Utils.findRequiredViewAsType(source, com.belrebex.sdcy.R.id.detail_title, "field 'mDetailTitle'", TextView.class);
    target.mLlWageDetail = Utils.findRequiredViewAsType(source, com.belrebex.sdcy.R.id.ll_wage_detail, "field 'mLlWageDetail'", LinearLayout.class);
    target.mTvRealWage = Utils.findRequiredViewAsType(source, com.belrebex.sdcy.R.id.tv_real_wage, "field 'mTvRealWage'", TextView.class);
    target.mTvOrgName = Utils.findRequiredViewAsType(source, com.belrebex.sdcy.R.id.tv_org_name, "field 'mTvOrgName'", TextView.class);
    target.mTvSendDate = Utils.findRequiredViewAsType(source, com.belrebex.sdcy.R.id.tv_send_date, "field 'mTvSendDate'", TextView.class);
    target.detailLayout = Utils.findRequiredViewAsType(source, com.belrebex.sdcy.R.id.detail_layout, "field 'detailLayout'", LinearLayout.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, com.belrebex.sdcy.R.id.root_layout, "field 'rootLayout'", LinearLayout.class);
    // The field is declared as a plain View, so no cast is needed.
    target.wageHeaderLayout = Utils.findRequiredView(source, com.belrebex.sdcy.R.id.wage_header_layout, "field 'wageHeaderLayout'");
    target.scrollView = Utils.findRequiredViewAsType(source, com.belrebex.sdcy.R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    // The three click targets have no activity field. They are reachable only through the view
    // fields here.
    view = Utils.findRequiredView(source, com.belrebex.sdcy.R.id.admin_btn, "method 'onViewClicked'");
    viewAdminBtn = view;
    // The debouncing listener suppresses rapid repeat taps, so one quick double tap does not open
    // two dialogs or save two images.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, com.belrebex.sdcy.R.id.del_layout, "method 'onDelClicked'");
    viewDelLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDelClicked();
      }
    });
    view = Utils.findRequiredView(source, com.belrebex.sdcy.R.id.download_pic, "method 'onDownloadPic'");
    viewDownloadPic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDownloadPic();
      }
    });
  }

  @Override
  public void unbind() {
    WageDetailActivity target = this.target;
    // Reading target into a local and nulling the field first makes a repeated unbind fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mDetailTitle = null;
    target.mLlWageDetail = null;
    target.mTvRealWage = null;
    target.mTvOrgName = null;
    target.mTvSendDate = null;
    target.detailLayout = null;
    target.rootLayout = null;
    target.wageHeaderLayout = null;
    target.scrollView = null;

    // The anonymous listeners capture the activity, so removing them keeps the detached views from
    // holding it.
    viewAdminBtn.setOnClickListener(null);
    viewAdminBtn = null;
    viewDelLayout.setOnClickListener(null);
    viewDelLayout = null;
    viewDownloadPic.setOnClickListener(null);
    viewDownloadPic = null;
  }
}
