/*
 * Connects each view field of a TaskListAdapter.MyViewHolder to the matching view inside an
 * inflated task_list_item row, and disconnects them later. The constructor looks up every id under
 * the given source view and stores the result on the holder, and unbind sets the same fields back
 * to null. ButterKnife.bind in MyViewHolder finds this class by the holder's binary name with
 * _ViewBinding appended. Both the class name and this field list must therefore match the holder's
 * @BindView fields.
 */
package com.belrebex.qoffice.biz.task.tasklist.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.sdcy.R;

public class TaskListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound. unbind sets it to null, which is how a repeated unbind is detected.
   */
  private TaskListAdapter.MyViewHolder target;

  /**
   * All lookups run once, eagerly, when the holder is constructed, so each id must exist in every
   * inflated row.
   */
  public TaskListAdapter$MyViewHolder_ViewBinding(TaskListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup searches the source subtree for the id. If the view is missing, it throws an
    // IllegalStateException that quotes the field description.
    target.checkIcon = Utils.findRequiredViewAsType(source, R.id.check_icon, "field 'checkIcon'", FontIcon.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.ivStar = Utils.findRequiredViewAsType(source, R.id.iv_star, "field 'ivStar'", FontIcon.class);
    target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'imgAvatar'", AvatarImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // headerLayout is declared as a plain View, so it is fetched without a type cast.
    target.headerLayout = Utils.findRequiredView(source, R.id.header_layout, "field 'headerLayout'");
    target.promoteTv = Utils.findRequiredViewAsType(source, R.id.promote_tv, "field 'promoteTv'", TextView.class);
    target.progressTv = Utils.findRequiredViewAsType(source, R.id.progress_tv, "field 'progressTv'", TextView.class);
    target.childSizeTv = Utils.findRequiredViewAsType(source, R.id.child_size_tv, "field 'childSizeTv'", TextView.class);
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'dateTv'", TextView.class);
    target.msgIcon = Utils.findRequiredViewAsType(source, R.id.msg_icon, "field 'msgIcon'", TextView.class);
    target.msgRedCricle = Utils.findRequiredViewAsType(source, R.id.msg_red_cricle, "field 'msgRedCricle'", TextView.class);
    target.moreText = Utils.findRequiredViewAsType(source, R.id.load_more_text, "field 'moreText'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressBar'", ProgressBar.class);
    target.commentCountLayout = Utils.findRequiredViewAsType(source, R.id.comment_count_layout, "field 'commentCountLayout'", RelativeLayout.class);
    target.childSizeLayout = Utils.findRequiredViewAsType(source, R.id.child_size_layout, "field 'childSizeLayout'", LinearLayout.class);
    target.progressLayout = Utils.findRequiredViewAsType(source, R.id.progress_layout, "field 'progressLayout'", LinearLayout.class);
    target.itemLayout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'itemLayout'", LinearLayout.class);
    target.loadMore = Utils.findRequiredViewAsType(source, R.id.load_more, "field 'loadMore'", RelativeLayout.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", LinearLayout.class);
    target.loadProgressBar = Utils.findRequiredViewAsType(source, R.id.load_progressBar, "field 'loadProgressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    TaskListAdapter.MyViewHolder target = this.target;
    // A second unbind finds target already cleared and fails here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binder's own reference is dropped first. The clearing below works on the local copy.
    this.target = null;

    target.checkIcon = null;
    target.tvContent = null;
    target.ivStar = null;
    target.imgAvatar = null;
    target.tvName = null;
    target.headerLayout = null;
    target.promoteTv = null;
    target.progressTv = null;
    target.childSizeTv = null;
    target.dateTv = null;
    target.msgIcon = null;
    target.msgRedCricle = null;
    target.moreText = null;
    target.progressBar = null;
    target.commentCountLayout = null;
    target.childSizeLayout = null;
    target.progressLayout = null;
    target.itemLayout = null;
    target.loadMore = null;
    target.rootLayout = null;
    target.loadProgressBar = null;
  }
}
