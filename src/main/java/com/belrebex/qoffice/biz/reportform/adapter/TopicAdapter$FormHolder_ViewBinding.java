/*
 * Finds a topic row's root, title, department, content, image and timestamp views by id and
 * assigns them to the holder. unbind clears all of them and the holder reference.
 */
package com.belrebex.qoffice.biz.reportform.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.sdcy.R;

public class TopicAdapter$FormHolder_ViewBinding implements Unbinder {
  private TopicAdapter.FormHolder target;

  public TopicAdapter$FormHolder_ViewBinding(TopicAdapter.FormHolder target, View source) {
    this.target = target;

    target.root = Utils.findRequiredView(source, R.id.topic_layout, "field 'root'");
    // The title view is looked up through butterknife.R.id.title rather than the app's own R
    // class.
    target.title = Utils.findRequiredViewAsType(source, butterknife.R.id.title, "field 'title'", TextView.class);
    target.department = Utils.findRequiredViewAsType(source, R.id.department, "field 'department'", TextView.class);
    target.desc = Utils.findRequiredViewAsType(source, R.id.content, "field 'desc'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", SimpleDraweeView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.timestamp, "field 'time'", TextView.class);
  }

  @Override
  public void unbind() {
    TopicAdapter.FormHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target here makes any later unbind call throw.
    this.target = null;

    target.root = null;
    target.title = null;
    target.department = null;
    target.desc = null;
    target.image = null;
    target.time = null;
  }
}
