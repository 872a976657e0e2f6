/*
 * Connects DiskSearchActivity's view fields and click handler to the inflated layout, and undoes
 * that link in unbind. The constructor looks up each required view by id, assigns the five fields,
 * and routes clicks on the clear icon, back button and search button to onViewClicked. It keeps
 * the three clicked views so unbind can remove their listeners. unbind nulls every field and can
 * run only once; a second call throws.
 */
package com.belrebex.qoffice.biz.clouddisk.search;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.sdcy.R;

public class DiskSearchActivity_ViewBinding implements Unbinder {
  private DiskSearchActivity target;

  private View viewImgDelete;

  private View viewBack;

  private View viewSearch;

  public DiskSearchActivity_ViewBinding(final DiskSearchActivity target, View source) {
    this.target = target;

    View view;
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_delete, "field 'imgDelete' and method 'onViewClicked'");
    target.imgDelete = Utils.castView(view, R.id.img_delete, "field 'imgDelete'", FontIcon.class);
    viewImgDelete = view;
    // DebouncingOnClickListener collapses clicks that arrive together, so a quick double tap calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.noResultView = Utils.findRequiredView(source, R.id.no_result_view, "field 'noResultView'");
    target.noResultTV = Utils.findRequiredViewAsType(source, R.id.tv_no_result, "field 'noResultTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search, "method 'onViewClicked'");
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DiskSearchActivity target = this.target;
    // target is nulled first, so a second unbind fails at this check and does not touch the fields
    // of a released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.imgDelete = null;
    target.recyclerView = null;
    target.noResultView = null;
    target.noResultTV = null;

    viewImgDelete.setOnClickListener(null);
    viewImgDelete = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;
  }
}
