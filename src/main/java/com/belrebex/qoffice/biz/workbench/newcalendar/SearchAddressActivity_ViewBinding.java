/*
 * Binds SearchAddressActivity's nine view fields to views found in the given source hierarchy and
 * clears them again on unbind. It attaches no listeners, since that activity installs its own in
 * setupListeners, so unbind only has to null the fields. Each lookup fails with an exception
 * naming the field if the layout lacks its id or the view has another type.
 */
package com.belrebex.qoffice.biz.workbench.newcalendar;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.sdcy.R;

public class SearchAddressActivity_ViewBinding implements Unbinder {
  private SearchAddressActivity target;

  public SearchAddressActivity_ViewBinding(SearchAddressActivity target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", FontIcon.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.imgDelete = Utils.findRequiredViewAsType(source, R.id.img_delete, "field 'imgDelete'", FontIcon.class);
    target.searchLayout = Utils.findRequiredViewAsType(source, R.id.search_layout, "field 'searchLayout'", LinearLayout.class);
    // divider and inputContentLine are plain Views, so they need no type check.
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.inputTv = Utils.findRequiredViewAsType(source, R.id.input_tv, "field 'inputTv'", TextView.class);
    target.inputLayout = Utils.findRequiredViewAsType(source, R.id.input_layout, "field 'inputLayout'", FrameLayout.class);
    target.inputContentLine = Utils.findRequiredView(source, R.id.input_content_line, "field 'inputContentLine'");
  }

  @Override
  public void unbind() {
    SearchAddressActivity target = this.target;
    // A second unbind throws, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.etSearch = null;
    target.imgDelete = null;
    target.searchLayout = null;
    target.divider = null;
    target.recyclerView = null;
    target.inputTv = null;
    target.inputLayout = null;
    target.inputContentLine = null;
  }
}
