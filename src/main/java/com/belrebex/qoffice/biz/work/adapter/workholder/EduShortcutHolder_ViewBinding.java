/*
 * Binds an EduShortcutHolder's title and class views on top of the container bound by the base
 * binding. unbind releases both levels.
 */
package com.belrebex.qoffice.biz.work.adapter.workholder;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.belrebex.sdcy.R;

public class EduShortcutHolder_ViewBinding extends BaseShortcutHolder_ViewBinding {
  private EduShortcutHolder target25;

  public EduShortcutHolder_ViewBinding(EduShortcutHolder target25, View source) {
    // The base binding runs first and sets mLlShortcutContainer before this level's views are
    // looked up.
    super(target25, source);

    this.target25 = target25;

    target25.mTvClass = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'mTvClass'", TextView.class);
    target25.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    EduShortcutHolder target25 = this.target25;
    if (target25 == null) throw new IllegalStateException("Bindings already cleared.");
    // This level's own views are cleared first. super.unbind then releases the container.
    this.target25 = null;

    target25.mTvClass = null;
    target25.mTvTitle = null;

    super.unbind();
  }
}
