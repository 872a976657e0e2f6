/*
 * Binds the settings activity's list into mRvList and makes taps on right_tv call save through a
 * debounced listener. unbind clears both, and throws if called a second time.
 */
package com.belrebex.qoffice.biz.work;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.sdcy.R;

public class WorkSceneSettingActivity_ViewBinding implements Unbinder {
  private WorkSceneSettingActivity target;

  /**
   * Kept only so unbind can detach the listener, because the activity stores no field for
   * right_tv.
   */
  private View saveView;

  public WorkSceneSettingActivity_ViewBinding(final WorkSceneSettingActivity target, View source) {
    this.target = target;

    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.right_tv, "method 'save'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.save();
      }
    });
  }

  @Override
  public void unbind() {
    WorkSceneSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields are cleared, so any repeat call stops at the check above.
    this.target = null;

    target.mRvList = null;

    saveView.setOnClickListener(null);
    saveView = null;
  }
}
