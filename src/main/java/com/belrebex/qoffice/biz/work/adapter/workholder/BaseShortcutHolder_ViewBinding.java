/*
 * Binds the shortcut container view of a BaseShortcutHolder and releases it again on unbind.
 */
package com.belrebex.qoffice.biz.work.adapter.workholder;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.sdcy.R;

public class BaseShortcutHolder_ViewBinding implements Unbinder {
  private BaseShortcutHolder target;

  public BaseShortcutHolder_ViewBinding(BaseShortcutHolder target, View source) {
    this.target = target;

    // Fails if source lacks ll_shortcut_container or that view is not a LinearLayout.
    target.mLlShortcutContainer = Utils.findRequiredViewAsType(source, R.id.ll_shortcut_container, "field 'mLlShortcutContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BaseShortcutHolder target = this.target;
    // unbind may run only once, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlShortcutContainer = null;
  }
}
