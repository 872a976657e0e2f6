// Generated code from Butter Knife. Do not modify!
package com.belrebex.core.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.belrebex.base.core.widget.SmileEditText;
import com.belrebex.sdcy.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Fills three view fields of a LimitEditText by id from a source view, and sets them back to null
 * on unbind.
 */
public class LimitEditText_ViewBinding implements Unbinder {
  private LimitEditText target;

  @UiThread
  public LimitEditText_ViewBinding(LimitEditText target) {
    // The target itself is the root that the ids are looked up under.
    this(target, target);
  }

  @UiThread
  public LimitEditText_ViewBinding(LimitEditText target, View source) {
    this.target = target;

    // Each lookup throws if the id is not found under source or the view is not of the given
    // class. The quoted text names the field in that error.
    target.contentEt = Utils.findRequiredViewAsType(source, R.id.content, "field 'contentEt'", SmileEditText.class);
    target.editLayout = Utils.findRequiredViewAsType(source, R.id.edit_layout, "field 'editLayout'", LinearLayout.class);
    target.remarkLimitTv = Utils.findRequiredViewAsType(source, R.id.remark_text_limit_tv, "field 'remarkLimitTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LimitEditText target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw instead of clearing again.
    this.target = null;

    target.contentEt = null;
    target.editLayout = null;
    target.remarkLimitTv = null;
  }
}
