/*
 * Connects the add-task screen's layout to AddTaskActivity. The constructor finds each required
 * view under source, stores it in the activity's fields, and attaches click listeners that call
 * the matching activity method. unbind undoes this by nulling those fields and detaching every
 * listener, using ten private View fields that are kept only for that purpose. The constructor
 * must run before unbind, and unbind may run once; a second call throws IllegalStateException.
 */
package com.belrebex.qoffice.biz.task.addtask;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.qoffice.biz.workbench.widget.SelectMemberView;
import com.belrebex.sdcy.R;

public class AddTaskActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, and a null value is how a repeated unbind is detected.
     */
    private AddTaskActivity target;

    /**
     * These ten views are kept only so unbind can remove their listeners. Each is assigned in the
     * constructor, which throws before finishing if any required lookup fails, so after a
     * successful bind none of them is null when unbind runs.
     */
    private View starView;
    private View remindTimeView;
    private View noneDeadlineView;
    private View notifierView;
    private View finishView;
    private View backView;
    private View contentView;
    private View headUserView;
    private View attendMemberView;
    private View deadlineView;

    /**
     * source is the root view searched for every id. Each required lookup throws if the id is
     * absent, and the quoted description names the field or method in that error message.
     */
    public AddTaskActivity_ViewBinding(final AddTaskActivity target, View source) {
        this.target = target;

        target.mTvParentTask = Utils.findRequiredViewAsType(source, R.id.tv_parent_task,
                "field 'mTvParentTask'", TextView.class);

        target.mEditTask = Utils.findRequiredViewAsType(source, R.id.edit_task,
                "field 'mEditTask'", EditText.class);

        target.mTextCount = Utils.findRequiredViewAsType(source, R.id.text_count,
                "field 'mTextCount'", TextView.class);

        target.mImgHeadUser = Utils.findRequiredViewAsType(source, R.id.img_head_user,
                "field 'mImgHeadUser'", AvatarImageView.class);

        target.mImgAttender1 = Utils.findRequiredViewAsType(source, R.id.img_attender1,
                "field 'mImgAttender1'", AvatarImageView.class);

        target.mImgAttender2 = Utils.findRequiredViewAsType(source, R.id.img_attender2,
                "field 'mImgAttender2'", AvatarImageView.class);

        target.mImgAttender3 = Utils.findRequiredViewAsType(source, R.id.img_attender3,
                "field 'mImgAttender3'", AvatarImageView.class);

        target.mTvEllipsis = Utils.findRequiredViewAsType(source, R.id.tv_ellipsis,
                "field 'mTvEllipsis'", TextView.class);

        target.mTvAttenderCount = Utils.findRequiredViewAsType(source, R.id.tv_attender_count,
                "field 'mTvAttenderCount'", TextView.class);

        target.mTvDeadline = Utils.findRequiredViewAsType(source, R.id.tv_deadline,
                "field 'mTvDeadline'", TextView.class);

        View view = Utils.findRequiredView(source, R.id.icon_star, "field 'mIconStar' and method 'onClickStar'");
        // findRequiredView followed by castView is used instead of findRequiredViewAsType because
        // the same view also needs a click listener. The cast fails if the layout's view is not a
        // FontIcon.
        target.mIconStar = (FontIcon) Utils.castView(view, R.id.icon_star,
                "field 'mIconStar'", FontIcon.class);
        starView = view;
        // The anonymous listener captures target, so the activity stays reachable from this view
        // until unbind clears the listener. The debouncing base class makes a fast double tap run
        // onClickStar only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickStar();
            }
        });

        target.mTvRemindTime = Utils.findRequiredViewAsType(source, R.id.tv_remind_time,
                "field 'mTvRemindTime'", TextView.class);

        target.tittleTV = Utils.findRequiredViewAsType(source, butterknife.R.id.title,
                "field 'tittleTV'", TextView.class);

        view = Utils.findRequiredView(source, R.id.rl_remind_time, "field " +
                "'mRlRemindTime' and method 'onSelectRemindTime'");
        target.mRlRemindTime = (RelativeLayout) Utils.castView(view, R.id.rl_remind_time,
                "field 'mRlRemindTime'", RelativeLayout.class);
        remindTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSelectRemindTime();
            }
        });

        view = Utils.findRequiredView(source, R.id.icon_arrow_layout, "field " +
                "'mNoneDeadline' and method 'onClearDeadline'");
        // Assigned as a plain View with no cast, so any view type in the layout is accepted for
        // this field.
        target.mNoneDeadline = view;
        noneDeadlineView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClearDeadline();
            }
        });

        // Bound as a field only; it has no listener, so unbind does not need a private field to
        // track it.
        target.mArrowDeadline = Utils.findRequiredView(source, R.id.icon_arrow_deadline,
                "field 'mArrowDeadline'");

        view = Utils.findRequiredView(source, R.id.smv_notifier, "field " +
                "'mSmvNotifier' and method 'onSelectNotifier'");
        target.mSmvNotifier = (SelectMemberView) Utils.castView(view, R.id.smv_notifier,
                "field 'mSmvNotifier'", SelectMemberView.class);
        notifierView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSelectNotifier();
            }
        });

        // This view and the ones after it bind only a click method, not an activity field, so the
        // private field is the only reference kept to them.
        view = Utils.findRequiredView(source, R.id.tv_finish, "method 'onFinishClick'");
        finishView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onFinishClick();
            }
        });

        view = Utils.findRequiredView(source, R.id.back, "method 'onBackClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackClick();
            }
        });


        view = Utils.findRequiredView(source, R.id.rl_content,"method 'handleKeyBoard'");
        contentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.handleKeyBoard();
            }
        });


        view = Utils.findRequiredView(source, R.id.rl_head_user, "method 'onSelectHead'");
        headUserView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSelectHead();
            }
        });

        view = Utils.findRequiredView(source, R.id.rl_attend_member, "method 'onSelectAttenders'");
        attendMemberView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSelectAttenders();
            }
        });

        view = Utils.findRequiredView(source, R.id.rl_deadline, "method 'onSelectDeadline'");
        deadlineView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSelectDeadline();
            }
        });
    }

    @Override
    public void unbind() {
        // Copying to a local and nulling the field first means any later call finds null and
        // throws, so the bindings are released only once.
        AddTaskActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields drops its references to the views, so the views can be
        // collected even if the activity outlives its layout.
        target.mTvParentTask = null;
        target.mEditTask = null;
        target.mTextCount = null;
        target.mImgHeadUser = null;
        target.mImgAttender1 = null;
        target.mImgAttender2 = null;
        target.mImgAttender3 = null;
        target.mTvEllipsis = null;
        target.mTvAttenderCount = null;
        target.mTvDeadline = null;
        target.mIconStar = null;
        target.mTvRemindTime = null;
        target.tittleTV = null;
        target.mRlRemindTime = null;
        target.mNoneDeadline = null;
        target.mArrowDeadline = null;
        target.mSmvNotifier = null;

        // Removing each listener drops the anonymous class that captured target, which would
        // otherwise keep the activity reachable from its views.
        starView.setOnClickListener(null);
        starView = null;
        remindTimeView.setOnClickListener(null);
        remindTimeView = null;
        noneDeadlineView.setOnClickListener(null);
        noneDeadlineView = null;
        notifierView.setOnClickListener(null);
        notifierView = null;
        finishView.setOnClickListener(null);
        finishView = null;
        backView.setOnClickListener(null);
        backView = null;
        contentView.setOnClickListener(null);
        contentView = null;
        headUserView.setOnClickListener(null);
        headUserView = null;
        attendMemberView.setOnClickListener(null);
        attendMemberView = null;
        deadlineView.setOnClickListener(null);
        deadlineView = null;

    }
}
