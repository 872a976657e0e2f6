/*
 * Binds TabSettingActivity's recycleView field to the recycle_view view and clears it again in
 * unbind, which throws if called a second time.
 */
package com.belrebex.qoffice.biz.setting.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.sdcy.R;

public class TabSettingActivity_ViewBinding implements Unbinder {
  private TabSettingActivity target;

  public TabSettingActivity_ViewBinding(TabSettingActivity target, View source) {
    this.target = target;

    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TabSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleView = null;
  }
}
