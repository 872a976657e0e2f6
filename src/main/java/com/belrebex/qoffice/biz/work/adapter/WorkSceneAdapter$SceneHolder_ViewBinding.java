/*
 * Finds the five views of a WorkSceneAdapter.SceneHolder in its item view: background image, name,
 * select icon, root layout and drag handle. On unbind it nulls all five.
 */
package com.belrebex.qoffice.biz.work.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.sdcy.R;

public class WorkSceneAdapter$SceneHolder_ViewBinding implements Unbinder {
  private WorkSceneAdapter.SceneHolder target;

  public WorkSceneAdapter$SceneHolder_ViewBinding(WorkSceneAdapter.SceneHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is missing or its view has another type. All five fields are
    // therefore set once the constructor returns.
    target.mSdvBg = Utils.findRequiredViewAsType(source, R.id.sdv_bg, "field 'mSdvBg'", SimpleDraweeView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mFiSelect = Utils.findRequiredViewAsType(source, R.id.fi_select, "field 'mFiSelect'", FontIcon.class);
    target.mRlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'mRlRoot'", RelativeLayout.class);
    target.mFiDrag = Utils.findRequiredViewAsType(source, R.id.fi_drag, "field 'mFiDrag'", FontIcon.class);
  }

  @Override
  public void unbind() {
    WorkSceneAdapter.SceneHolder target = this.target;
    // Unbind can run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to the inflated views.
    target.mSdvBg = null;
    target.mTvName = null;
    target.mFiSelect = null;
    target.mRlRoot = null;
    target.mFiDrag = null;
  }
}
