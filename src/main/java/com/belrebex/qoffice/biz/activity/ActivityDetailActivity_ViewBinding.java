/*
 * Binds ActivityDetailActivity's twelve annotated view fields to the views with matching ids under
 * a source view, and clears them again on unbind.
 */
package com.belrebex.qoffice.biz.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.component.widget.recyclerview.AutoLoadRecyclerView;
import com.belrebex.sdcy.R;

public class ActivityDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are bound; it is set to null once unbind runs, which is how a second
   * unbind is detected.
   */
  private ActivityDetailActivity target;

  /**
   * Every lookup is required. Butterknife's Utils throws IllegalStateException naming the field
   * when an id is absent from source, and findRequiredViewAsType also fails when the view is not
   * of the given class. The layout must therefore contain all twelve ids with matching types;
   * bottomTopLine and registerVerticalLine only need to be plain views.
   */
  public ActivityDetailActivity_ViewBinding(ActivityDetailActivity target, View source) {
    this.target = target;

    target.moreFi = Utils.findRequiredViewAsType(source, R.id.more_fi, "field 'moreFi'", FontIcon.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", AutoLoadRecyclerView.class);
    target.bottomTopLine = Utils.findRequiredView(source, R.id.bottom_top_line, "field 'bottomTopLine'");
    target.commentTv = Utils.findRequiredViewAsType(source, R.id.comment_tv, "field 'commentTv'", TextView.class);
    target.registerVerticalLine = Utils.findRequiredView(source, R.id.register_vertical_line, "field 'registerVerticalLine'");
    target.registerTv = Utils.findRequiredViewAsType(source, R.id.register_tv, "field 'registerTv'", TextView.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", LinearLayout.class);
    target.bottomContainerLayout = Utils.findRequiredViewAsType(source, R.id.bottom_container_layout, "field 'bottomContainerLayout'", LinearLayout.class);
    target.smallSignTv = Utils.findRequiredViewAsType(source, R.id.small_sign_tv, "field 'smallSignTv'", TextView.class);
    target.bigSignTv = Utils.findRequiredViewAsType(source, R.id.big_sign_tv, "field 'bigSignTv'", TextView.class);
    target.laterSignTv = Utils.findRequiredViewAsType(source, R.id.later_sign_tv, "field 'laterSignTv'", TextView.class);
    target.signDialogRootLayout = Utils.findRequiredViewAsType(source, R.id.sign_dialog_root_layout, "field 'signDialogRootLayout'", LinearLayout.class);
  }

  /**
   * Drops the target reference before clearing fields, then nulls every bound field so the
   * activity keeps no view references; calling unbind a second time throws IllegalStateException.
   */
  @Override
  public void unbind() {
    ActivityDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.moreFi = null;
    target.recyclerView = null;
    target.bottomTopLine = null;
    target.commentTv = null;
    target.registerVerticalLine = null;
    target.registerTv = null;
    target.bottomLayout = null;
    target.bottomContainerLayout = null;
    target.smallSignTv = null;
    target.bigSignTv = null;
    target.laterSignTv = null;
    target.signDialogRootLayout = null;
  }
}
