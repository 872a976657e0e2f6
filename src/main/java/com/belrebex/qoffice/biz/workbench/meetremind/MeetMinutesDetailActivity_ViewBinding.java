/*
 * Binds the activity's nine view fields by looking up each id in the source view with
 * Utils.findRequiredViewAsType, which reports the quoted field name when a view is missing or of
 * the wrong type. unbind later nulls the same fields so the activity no longer holds its views.
 */
package com.belrebex.qoffice.biz.workbench.meetremind;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.sdcy.R;

public class MeetMinutesDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; it doubles as the already-unbound flag.
   */
  private MeetMinutesDetailActivity activity;

  public MeetMinutesDetailActivity_ViewBinding(MeetMinutesDetailActivity activity, View source) {
    this.activity = activity;

    activity.backFi = Utils.findRequiredViewAsType(source, R.id.back,
        "field 'backFi'", FontIcon.class);
    activity.titleTv = Utils.findRequiredViewAsType(source, butterknife.R.id.title,
        "field 'titleTv'", TextView.class);
    activity.moreFi = Utils.findRequiredViewAsType(source, R.id.more_fi,
        "field 'moreFi'", FontIcon.class);
    activity.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv,
        "field 'contentTv'", TextView.class);
    activity.fileLayout = Utils.findRequiredViewAsType(source, R.id.file_layout,
        "field 'fileLayout'", LinearLayout.class);
    activity.avatarView = Utils.findRequiredViewAsType(source, R.id.avatar_view,
        "field 'avatarView'", AvatarImageView.class);
    activity.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv,
        "field 'nameTv'", TextView.class);
    activity.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv,
        "field 'timeTv'", TextView.class);
    activity.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout,
        "field 'contentLayout'", ScrollView.class);
  }

  /**
   * Works only once: the first call drops the activity reference and nulls every bound field, and
   * a second call finds the reference null and throws IllegalStateException.
   */
  @Override
  public void unbind() {
    MeetMinutesDetailActivity activity = this.activity;
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    activity.backFi = null;
    activity.titleTv = null;
    activity.moreFi = null;
    activity.contentTv = null;
    activity.fileLayout = null;
    activity.avatarView = null;
    activity.nameTv = null;
    activity.timeTv = null;
    activity.contentLayout = null;
  }
}
