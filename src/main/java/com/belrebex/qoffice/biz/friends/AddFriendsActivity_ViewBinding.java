/*
 * Looks up an AddFriendsActivity's views under a given root when constructed, puts five of them in
 * the activity's fields, and routes clicks on thirteen entries to the activity's single
 * onClick(View). That method must tell the entries apart by the view it receives. The constructor
 * does all the binding. unbind() undoes it once, clearing those fields and every listener, and a
 * second call throws. The clickable views are kept in this object's own fields so that unbind can
 * reach them.
 */
package com.belrebex.qoffice.biz.friends;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.core.widget.ItemMenuView;
import com.belrebex.sdcy.R;

/**
 * Binds AddFriendsActivity's views and sends every click of the entries to onClick. A missing id
 * or a view of the wrong type throws during construction.
 */
public class AddFriendsActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. It becomes null in unbind, which is how a repeated unbind is
     * detected.
     */
    private AddFriendsActivity target;

    /**
     * Each clickable view is held here so unbind can remove its listener. Of these, the activity
     * also keeps only qqInvite and weixinInvite.
     */
    private View addPeopleView;
    private View numberLayoutView;
    private View createTeamView;
    private View smsInviteView;
    private View weixinInviteView;
    private View qqInviteView;
    private View addBookLayoutView;
    private View addFrequentView;
    private View addEspeciallyView;
    private View qrcodeCardView;
    private View backView;
    private View addTagView;
    private View scanningLayoutView;

    /**
     * source is the root searched for every id. The views and clicks go to target.
     */
    public AddFriendsActivity_ViewBinding(final AddFriendsActivity target, View source) {
        this.target = target;

        View view;
        // The description string goes into the exception message when the id is not found, naming
        // the field and method that needed it.
        view = Utils.findRequiredView(source, R.id.qq_invite, "field 'qqInvite' and method 'onClick'");
        // castView checks that the found view is an ItemMenuView. The same View object is then
        // both given to the activity and kept for unbind.
        target.qqInvite = Utils.castView(view, R.id.qq_invite, "field 'qqInvite'", ItemMenuView.class);
        qqInviteView = view;
        // DebouncingOnClickListener filters a rapid second click, so onClick fires about once per
        // tap. Each entry passes its own view, so onClick can switch on p0.getId().
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.weixin_invite, "field 'weixinInvite' and method 'onClick'");
        target.weixinInvite = Utils.castView(view, R.id.weixin_invite, "field 'weixinInvite'", ItemMenuView.class);
        weixinInviteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // These three views are only assigned and get no listener, so unbind only nulls them.
        target.llInviteOther = Utils.findRequiredViewAsType(source, R.id.ll_invite_other, "field 'llInviteOther'", LinearLayout.class);
        target.redDot = Utils.findRequiredViewAsType(source, R.id.mingpian_red_dot, "field 'redDot'", ImageView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTv'", TextView.class);
        // From here on, views are looked up only for their clicks, and the activity gets no field
        // for them.
        view = Utils.findRequiredView(source, R.id.add_people, "method 'onClick'");
        addPeopleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.number_layout, "method 'onClick'");
        numberLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.create_team, "method 'onClick'");
        createTeamView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.sms_invite, "method 'onClick'");
        smsInviteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.add_book_layout, "method 'onClick'");
        addBookLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.add_frequent, "method 'onClick'");
        addFrequentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.add_especially, "method 'onClick'");
        addEspeciallyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.qrcode_card, "method 'onClick'");
        qrcodeCardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The back entry goes through the same onClick as the others rather than through a handler
        // of its own.
        view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.add_tag, "method 'onClick'");
        addTagView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.scanning_layout, "method 'onClick'");
        scanningLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is read into a local before this.target is cleared, so the activity's fields
        // can still be nulled below.
        AddFriendsActivity target = this.target;
        // A second unbind finds null here and throws instead of touching views that were already
        // released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the field first drops this object's hold on the activity.
        this.target = null;

        // Only the fields this class assigned are cleared, and the activity's other state is left
        // as it is.
        target.qqInvite = null;
        target.weixinInvite = null;
        target.llInviteOther = null;
        target.redDot = null;
        target.titleTv = null;

        // Setting the listener to null drops the anonymous listener, which holds target, from the
        // view. The field is then cleared as well.
        addPeopleView.setOnClickListener(null);
        addPeopleView = null;
        numberLayoutView.setOnClickListener(null);
        numberLayoutView = null;
        createTeamView.setOnClickListener(null);
        createTeamView = null;
        smsInviteView.setOnClickListener(null);
        smsInviteView = null;
        // The weixinInvite and qqInvite views still lose their listeners here even though the
        // activity's fields for them were nulled above, because this class keeps its own
        // references.
        weixinInviteView.setOnClickListener(null);
        weixinInviteView = null;
        qqInviteView.setOnClickListener(null);
        qqInviteView = null;
        addBookLayoutView.setOnClickListener(null);
        addBookLayoutView = null;
        addFrequentView.setOnClickListener(null);
        addFrequentView = null;
        addEspeciallyView.setOnClickListener(null);
        addEspeciallyView = null;
        qrcodeCardView.setOnClickListener(null);
        qrcodeCardView = null;
        backView.setOnClickListener(null);
        backView = null;
        addTagView.setOnClickListener(null);
        addTagView = null;
        scanningLayoutView.setOnClickListener(null);
        scanningLayoutView = null;
    }
}
