package com.belrebex.qoffice.biz.workbench.teamremind;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.base.core.widget.SmileEditText;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.component.widget.scrollview.CustomScrollView;
import com.belrebex.component.widget.switchbutton.SwitchButton;
import com.belrebex.core.widget.progress.RecordProgressView;
import com.belrebex.qoffice.biz.workbench.meetremind.BaseUploadAttachmentActivity_ViewBinding;
import com.belrebex.sdcy.R;

public class CreateOrEditTeamRemindActivity_ViewBinding extends BaseUploadAttachmentActivity_ViewBinding {
    private CreateOrEditTeamRemindActivity target;

    private View backView;

    private View rightTvView;

    private View membersLayoutView;

    private View teamMsgRemindView;

    private View teamPhoneRemindView;

    private View sendTimeLayoutView;

    private View teamAppRemindView;

    private View memberTagView;

    public CreateOrEditTeamRemindActivity_ViewBinding(final CreateOrEditTeamRemindActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.back, "field 'backFi' and method 'onClick'");
        target.backFi = Utils.castView(view, R.id.back, "field 'backFi'", FontIcon.class);
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.titleTv = Utils.findRequiredViewAsType(source, butterknife.R.id.title, "field 'titleTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.right_tv, "field 'rightTv' and method 'onClick'");
        target.rightTv = Utils.castView(view, R.id.right_tv, "field 'rightTv'", TextView.class);
        rightTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.recordView = Utils.findRequiredViewAsType(source, R.id.record_view, "field 'recordView'", RecordProgressView.class);
        target.contentEt = Utils.findRequiredViewAsType(source, R.id.content_et, "field 'contentEt'", SmileEditText.class);
        target.textLimitTv = Utils.findRequiredViewAsType(source, R.id.text_limit_tv, "field 'textLimitTv'", TextView.class);
        target.textInputLayout = Utils.findRequiredViewAsType(source, R.id.text_input_layout, "field 'textInputLayout'", LinearLayout.class);
        target.member1AvatarView = Utils.findRequiredViewAsType(source, R.id.member1_avatar_view, "field 'member1AvatarView'", AvatarImageView.class);
        target.member2AvatarView = Utils.findRequiredViewAsType(source, R.id.member2_avatar_view, "field 'member2AvatarView'", AvatarImageView.class);
        target.member3AvatarView = Utils.findRequiredViewAsType(source, R.id.member3_avatar_view, "field 'member3AvatarView'", AvatarImageView.class);
        target.membersCountTv = Utils.findRequiredViewAsType(source, R.id.members_count_tv, "field 'membersCountTv'", TextView.class);
        target.addMemberFi = Utils.findRequiredViewAsType(source, R.id.add_member_fi, "field 'addMemberFi'", FontIcon.class);
        view = Utils.findRequiredView(source, R.id.members_layout, "field 'membersLayout' and method 'onClick'");
        target.membersLayout = Utils.castView(view, R.id.members_layout, "field 'membersLayout'", LinearLayout.class);
        membersLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.team_msg_remind_tv, "field 'teamMsgRemindTv' and method 'onClick'");
        target.teamMsgRemindTv = Utils.castView(view, R.id.team_msg_remind_tv, "field 'teamMsgRemindTv'", TextView.class);
        teamMsgRemindView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.team_phone_remind_tv, "field 'teamPhoneRemindTv' and method 'onClick'");
        target.teamPhoneRemindTv = Utils.castView(view, R.id.team_phone_remind_tv, "field 'teamPhoneRemindTv'", TextView.class);
        teamPhoneRemindView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.timingSendSbtn = Utils.findRequiredViewAsType(source, R.id.timing_send_sbtn, "field 'timingSendSbtn'", SwitchButton.class);
        target.timingSendLayout = Utils.findRequiredViewAsType(source, R.id.timing_send_layout, "field 'timingSendLayout'", RelativeLayout.class);
        target.sendTimeTv = Utils.findRequiredViewAsType(source, R.id.send_time_tv, "field 'sendTimeTv'", TextView.class);
        target.sendTimeArrowIv = Utils.findRequiredViewAsType(source, R.id.send_time_arrow_iv, "field 'sendTimeArrowIv'", FontIcon.class);
        view = Utils.findRequiredView(source, R.id.send_time_layout, "field 'sendTimeLayout' and method 'onClick'");
        target.sendTimeLayout = Utils.castView(view, R.id.send_time_layout, "field 'sendTimeLayout'", RelativeLayout.class);
        sendTimeLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", CustomScrollView.class);
        target.teamPartLayout = Utils.findRequiredViewAsType(source, R.id.team_part_layout, "field 'teamPartLayout'", LinearLayout.class);
        target.fromIconView = Utils.findRequiredViewAsType(source, R.id.from_icon_view, "field 'fromIconView'", SimpleDraweeView.class);
        target.fromTitleTv = Utils.findRequiredViewAsType(source, R.id.from_title_tv, "field 'fromTitleTv'", TextView.class);
        target.fromContentTv = Utils.findRequiredViewAsType(source, R.id.from_content_tv, "field 'fromContentTv'", FontIcon.class);
        target.fromLayout = Utils.findRequiredViewAsType(source, R.id.from_layout, "field 'fromLayout'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.team_app_remind_tv, "field 'teamAppRemindTv' and method 'onClick'");
        target.teamAppRemindTv = Utils.castView(view, R.id.team_app_remind_tv, "field 'teamAppRemindTv'", TextView.class);
        teamAppRemindView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.member_tag_tv, "field 'memberTagTv' and method 'onClick'");
        target.memberTagTv = Utils.castView(view, R.id.member_tag_tv, "field 'memberTagTv'", TextView.class);
        memberTagView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CreateOrEditTeamRemindActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.backFi = null;
        target.titleTv = null;
        target.rightTv = null;
        target.recordView = null;
        target.contentEt = null;
        target.textLimitTv = null;
        target.textInputLayout = null;
        target.member1AvatarView = null;
        target.member2AvatarView = null;
        target.member3AvatarView = null;
        target.membersCountTv = null;
        target.addMemberFi = null;
        target.membersLayout = null;
        target.teamMsgRemindTv = null;
        target.teamPhoneRemindTv = null;
        target.timingSendSbtn = null;
        target.timingSendLayout = null;
        target.sendTimeTv = null;
        target.sendTimeArrowIv = null;
        target.sendTimeLayout = null;
        target.scrollView = null;
        target.teamPartLayout = null;
        target.fromIconView = null;
        target.fromTitleTv = null;
        target.fromContentTv = null;
        target.fromLayout = null;
        target.teamAppRemindTv = null;
        target.memberTagTv = null;

        backView.setOnClickListener(null);
        backView = null;
        rightTvView.setOnClickListener(null);
        rightTvView = null;
        membersLayoutView.setOnClickListener(null);
        membersLayoutView = null;
        teamMsgRemindView.setOnClickListener(null);
        teamMsgRemindView = null;
        teamPhoneRemindView.setOnClickListener(null);
        teamPhoneRemindView = null;
        sendTimeLayoutView.setOnClickListener(null);
        sendTimeLayoutView = null;
        teamAppRemindView.setOnClickListener(null);
        teamAppRemindView = null;
        memberTagView.setOnClickListener(null);
        memberTagView = null;

        super.unbind();
    }
}
