/*
 * Connects NotColleagueIsFriendsFragment's view fields to views found by id in the source view.
 * Clicks on the name row and the organisation tag row are routed to onViewClicked through
 * debouncing listeners. Each lookup is required, so a missing view fails at bind time with the
 * quoted field or method name. The two clicked views are kept so unbind can detach their
 * listeners.
 */
package com.belrebex.qoffice.biz.persondetail.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.sdcy.R;

public class NotColleagueIsFriendsFragment_ViewBinding implements Unbinder {
  private NotColleagueIsFriendsFragment target;

  private View viewNameItem;

  private View viewOrgTagItem;

  public NotColleagueIsFriendsFragment_ViewBinding(final NotColleagueIsFriendsFragment target,
      View source) {
    this.target = target;

    View view;
    target.mRemark = Utils.findRequiredViewAsType(source, R.id.beizhu, "field 'mRemark'", TextView.class);
    target.img_msn = Utils.findRequiredViewAsType(source, R.id.img_msn, "field 'img_msn'", TextView.class);
    target.img_mobile = Utils.findRequiredViewAsType(source, R.id.img_mobile, "field 'img_mobile'", TextView.class);
    target.name_tv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'name_tv'", TextView.class);
    target.org_tag_tv = Utils.findRequiredViewAsType(source, R.id.org_tag_tv, "field 'org_tag_tv'", TextView.class);
    target.phone_tv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phone_tv'", TextView.class);
    target.phone_item = Utils.findRequiredView(source, R.id.phone_item, "field 'phone_item'");
    view = Utils.findRequiredView(source, R.id.name_item, "method 'onViewClicked'");
    viewNameItem = view;
    // DebouncingOnClickListener drops clicks that follow the previous one too closely, so a fast
    // double tap opens the editor once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.otg_tag_item, "method 'onViewClicked'");
    viewOrgTagItem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    NotColleagueIsFriendsFragment target = this.target;
    // unbind may run only once; after the first call, target is null and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRemark = null;
    target.img_msn = null;
    target.img_mobile = null;
    target.name_tv = null;
    target.org_tag_tv = null;
    target.phone_tv = null;
    target.phone_item = null;

    // The anonymous listeners capture the fragment, so clearing them releases it from the views.
    viewNameItem.setOnClickListener(null);
    viewNameItem = null;
    viewOrgTagItem.setOnClickListener(null);
    viewOrgTagItem = null;
  }
}
