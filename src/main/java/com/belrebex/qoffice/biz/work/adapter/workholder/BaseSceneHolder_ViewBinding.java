/*
 * Finds the scene image, name text, container and red-dot view of a BaseSceneHolder by id and
 * assigns them to its fields. unbind nulls all four. Each lookup throws if its id is missing from
 * the layout, and the typed lookups also throw on a type mismatch.
 */
package com.belrebex.qoffice.biz.work.adapter.workholder;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.sdcy.R;

public class BaseSceneHolder_ViewBinding implements Unbinder {
  private BaseSceneHolder target;

  public BaseSceneHolder_ViewBinding(BaseSceneHolder target, View source) {
    this.target = target;

    target.mSdvScene = Utils.findRequiredViewAsType(source, R.id.sdv_scene, "field 'mSdvScene'", SimpleDraweeView.class);
    target.mTvSceneName = Utils.findRequiredViewAsType(source, R.id.tv_scene_name, "field 'mTvSceneName'", TextView.class);
    target.mRlSceneContainer = Utils.findRequiredViewAsType(source, R.id.rl_scene_container, "field 'mRlSceneContainer'", RelativeLayout.class);
    // The dot field is a plain View, so the untyped lookup is enough and no cast is checked.
    target.mAppDot = Utils.findRequiredView(source, R.id.app_dot, "field 'mAppDot'");
  }

  @Override
  public void unbind() {
    BaseSceneHolder target = this.target;
    // The first unbind clears the target, so any further call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSdvScene = null;
    target.mTvSceneName = null;
    target.mRlSceneContainer = null;
    target.mAppDot = null;
  }
}
