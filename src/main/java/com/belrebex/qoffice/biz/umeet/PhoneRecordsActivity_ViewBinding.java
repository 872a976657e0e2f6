/*
 * Connects PhoneRecordsActivity to its layout: the constructor looks up eight views under a source
 * view, stores them in the activity's fields, and sends clicks on six of them to the activity's
 * single onViewClicked(View) handler. Those six clickable views are also kept here, so that unbind
 * can detach their listeners afterwards. Construct it once with the activity and its root view,
 * and call unbind at most once, when the activity is torn down.
 */
package com.belrebex.qoffice.biz.umeet;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.businesscall.R;

public class PhoneRecordsActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind. A null value marks the bindings as already
   * cleared.
   */
  private PhoneRecordsActivity target;

  /**
   * Kept only so unbind can remove the click listener. titleTv and recyclerView get no listener,
   * so they have no such field.
   */
  private View viewBack;

  private View viewSearchFi;

  private View viewDeleteTv;

  private View viewSelectAllTv;

  private View viewDeleteModeFi;

  private View viewCallLayout;

  /**
   * findRequiredView throws if the id is missing under source, and castView throws if the view is
   * not of the named class, so a layout mismatch fails here instead of later. Every listener is a
   * DebouncingOnClickListener, which ignores clicks that arrive in quick succession. All six pass
   * the clicked view on, so onViewClicked must tell them apart by v.
   */
  public PhoneRecordsActivity_ViewBinding(final PhoneRecordsActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", FontIcon.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.search_fi, "field 'searchFi' and method 'onViewClicked'");
    target.searchFi = Utils.castView(view, R.id.search_fi, "field 'searchFi'", FontIcon.class);
    viewSearchFi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.delete_tv, "field 'deleteTv' and method 'onViewClicked'");
    target.deleteTv = Utils.castView(view, R.id.delete_tv, "field 'deleteTv'", TextView.class);
    viewDeleteTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_all_tv, "field 'selectAllTv' and method 'onViewClicked'");
    target.selectAllTv = Utils.castView(view, R.id.select_all_tv, "field 'selectAllTv'", TextView.class);
    viewSelectAllTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_mode_fi, "field 'deleteModeFi' and method 'onViewClicked'");
    target.deleteModeFi = Utils.castView(view, R.id.delete_mode_fi, "field 'deleteModeFi'", FontIcon.class);
    viewDeleteModeFi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.call_layout, "field 'callLayout' and method 'onViewClicked'");
    target.callLayout = Utils.castView(view, R.id.call_layout, "field 'callLayout'", LinearLayout.class);
    viewCallLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Reads and clears target first, so a second call finds null and throws instead of clearing
   * twice. Removing the listeners drops the anonymous classes that hold the activity, so the views
   * no longer keep it reachable.
   */
  @Override
  public void unbind() {
    PhoneRecordsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.titleTv = null;
    target.searchFi = null;
    target.recyclerView = null;
    target.deleteTv = null;
    target.selectAllTv = null;
    target.deleteModeFi = null;
    target.callLayout = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
    viewSearchFi.setOnClickListener(null);
    viewSearchFi = null;
    viewDeleteTv.setOnClickListener(null);
    viewDeleteTv = null;
    viewSelectAllTv.setOnClickListener(null);
    viewSelectAllTv = null;
    viewDeleteModeFi.setOnClickListener(null);
    viewDeleteModeFi = null;
    viewCallLayout.setOnClickListener(null);
    viewCallLayout = null;
  }
}
