/*
 * Connects NewRemindDetailActivity's annotated view fields to views in an inflated layout, and
 * later releases them. The constructor looks up each id in the source view and assigns the view to
 * the matching field, checked against that field's declared type. The quoted field names only
 * appear in the error raised when a view is missing or has the wrong type. unbind clears every
 * field and the stored target, so the activity must not use those views afterwards, and a second
 * unbind fails.
 */
package com.belrebex.qoffice.biz.workbench.newremind;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.core.widget.progress.RecordProgressView;
import com.belrebex.qoffice.biz.workbench.widget.MemberStatusLayout;
import com.belrebex.qoffice.widget.CommonItemView;
import com.belrebex.sdcy.R;

public class NewRemindDetailActivity_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and unbind; unbind checks it to detect a repeated call.
     */
    private NewRemindDetailActivity target;

    public NewRemindDetailActivity_ViewBinding(NewRemindDetailActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent from source or the view is not of the given
        // class. A layout missing any of these views therefore fails at bind time rather than on
        // first use.
        target.backFi = Utils.findRequiredViewAsType(source, R.id.back, "field 'backFi'", FontIcon.class);
        // The title is looked up by an id from butterknife.R, while every other view here uses the
        // app's R.
        target.titleTv = Utils.findRequiredViewAsType(source, butterknife.R.id.title, "field 'titleTv'", TextView.class);
        target.moreFi = Utils.findRequiredViewAsType(source, R.id.more_fi, "field 'moreFi'", FontIcon.class);
        target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);

        target.ownerNameTv = Utils.findRequiredViewAsType(source, R.id.owner_name_tv, "field 'ownerNameTv'", TextView.class);
        target.createTimeTv = Utils.findRequiredViewAsType(source, R.id.create_time_tv, "field 'createTimeTv'", TextView.class);
        target.remindTimeTv = Utils.findRequiredViewAsType(source, R.id.remind_time_tv, "field 'remindTimeTv'", TextView.class);
        target.msgRemindFi = Utils.findRequiredViewAsType(source, R.id.msg_remind_fi, "field 'msgRemindFi'", FontIcon.class);
        target.msgRemindTv = Utils.findRequiredViewAsType(source, R.id.msg_remind_tv, "field 'msgRemindTv'", TextView.class);
        target.phoneRemindFi = Utils.findRequiredViewAsType(source, R.id.phone_remind_fi, "field 'phoneRemindFi'", FontIcon.class);
        target.phoneRemindTv = Utils.findRequiredViewAsType(source, R.id.phone_remind_tv, "field 'phoneRemindTv'", TextView.class);
        target.msgPhoneLayout = Utils.findRequiredViewAsType(source, R.id.msg_phone_layout, "field 'msgPhoneLayout'", LinearLayout.class);
        target.memberLayout = Utils.findRequiredViewAsType(source, R.id.member_layout, "field 'memberLayout'", CommonItemView.class);
        target.unreadStatusLayout = Utils.findRequiredViewAsType(source, R.id.unread_status_layout, "field 'unreadStatusLayout'", MemberStatusLayout.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
        target.recordView = Utils.findRequiredViewAsType(source, R.id.record_view, "field 'recordView'", RecordProgressView.class);
        target.hostAvatarView = Utils.findRequiredViewAsType(source, R.id.host_avatar_view, "field 'hostAvatarView'", AvatarImageView.class);
        target.contentAttachLayout = Utils.findRequiredViewAsType(source, R.id.content_attach_layout, "field 'contentAttachLayout'", LinearLayout.class);
        target.attachLayout = Utils.findRequiredViewAsType(source, R.id.attach_layout, "field 'attachLayout'", CommonItemView.class);
    }

    @Override
    public void unbind() {
        // The target is read into a local and the field cleared before the views are released, so
        // a second call throws instead of clearing them again.
        NewRemindDetailActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Every bound field is reset to null so the activity drops its view references; any later
        // access to these fields sees null.
        target.backFi = null;
        target.titleTv = null;
        target.moreFi = null;
        target.contentTv = null;

        target.ownerNameTv = null;
        target.createTimeTv = null;
        target.remindTimeTv = null;
        target.msgRemindFi = null;
        target.msgRemindTv = null;
        target.phoneRemindFi = null;
        target.phoneRemindTv = null;
        target.msgPhoneLayout = null;
        target.memberLayout = null;
        target.unreadStatusLayout = null;
        target.scrollView = null;
        target.recordView = null;
        target.hostAvatarView = null;
        target.contentAttachLayout = null;
        target.attachLayout = null;
    }
}
