/*
 * Finds the settings LinearLayout by id for a SceneSettingHolder and nulls it on unbind. It
 * attaches no listener, since the holder sets its own, and a second unbind throws.
 */
package com.belrebex.qoffice.biz.work.adapter.workholder;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.sdcy.R;

public class SceneSettingHolder_ViewBinding implements Unbinder {
  private SceneSettingHolder target;

  public SceneSettingHolder_ViewBinding(SceneSettingHolder target, View source) {
    this.target = target;

    target.mLlSetting = Utils.findRequiredViewAsType(source, R.id.ll_setting, "field 'mLlSetting'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SceneSettingHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlSetting = null;
  }
}
