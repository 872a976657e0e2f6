/*
 * Connects ContactsAdminHeaderMenu's seven view fields to views inside an inflated layout, and
 * disconnects them again. The constructor looks up each id under source and casts it where the
 * field needs a specific type. unbind nulls the same fields. An instance serves one target, and
 * after unbind it holds none.
 */
package com.belrebex.qoffice.biz.contacts.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.TipBar;
import com.belrebex.component.widget.rollviewpager.RollPagerView;
import com.belrebex.qoffice.biz.main.view.ContactsAdminMenu;
import com.belrebex.sdcy.R;

public class ContactsAdminHeaderMenu_ViewBinding implements Unbinder {
  private ContactsAdminHeaderMenu target;

  public ContactsAdminHeaderMenu_ViewBinding(ContactsAdminHeaderMenu target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when the id is missing or the
    // view has another type, so the layout must contain every one of these ids.
    target.noAdminLayout = Utils.findRequiredViewAsType(source, R.id.no_admin_layout, "field 'noAdminLayout'", TipBar.class);
    target.adminName = Utils.findRequiredViewAsType(source, R.id.admin_name, "field 'adminName'", TextView.class);
    target.haveAdminLayout = Utils.findRequiredView(source, R.id.have_admin_layout, "field 'haveAdminLayout'");
    target.adminMeunLayout = Utils.findRequiredViewAsType(source, R.id.admin_meun_layout, "field 'adminMeunLayout'", ContactsAdminMenu.class);
    target.inviteDivide = Utils.findRequiredView(source, R.id.invite_divide, "field 'inviteDivide'");
    target.adminType = Utils.findRequiredViewAsType(source, R.id.admin_type, "field 'adminType'", TextView.class);
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'bannerView'", RollPagerView.class);
  }

  @Override
  public void unbind() {
    ContactsAdminHeaderMenu target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noAdminLayout = null;
    target.adminName = null;
    target.haveAdminLayout = null;
    target.adminMeunLayout = null;
    target.inviteDivide = null;
    target.adminType = null;
    target.bannerView = null;
  }
}
