/*
 * Binds recycler_view into MessageAtMeActivity.recyclerView and clears it in unbind. The lookup
 * throws if the layout lacks that id or holds another view type. A second unbind throws
 * IllegalStateException because the target is nulled on the first.
 */
package com.belrebex.qoffice.biz.im;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.MyRecyclerView;
import com.belrebex.sdcy.R;

public class MessageAtMeActivity_ViewBinding implements Unbinder {
  private MessageAtMeActivity target;

  public MessageAtMeActivity_ViewBinding(MessageAtMeActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", MyRecyclerView.class);
  }

  @Override
  public void unbind() {
    MessageAtMeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
