/*
 * Connects a PersonDetailHeader to the views inside a given source view. The constructor looks up
 * each view by id, stores it in the target's fields, and gives seven of them a debounced click
 * listener that forwards to target.onViewClicked. unbind undoes this. A required view that is
 * missing, or that has the wrong type, makes the lookup throw, and the quoted description in the
 * message names the field. The seven clickable views are also kept in this object's own fields, so
 * unbind can detach their listeners after the target's fields are cleared. unbind may run only
 * once per binding; a second call throws IllegalStateException.
 */
package com.belrebex.qoffice.biz.persondetail.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.CustomizedButton;
import com.belrebex.base.core.widget.TipBar;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.sdcy.R;

public class PersonDetailHeader_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, so a null value here means the bindings are already cleared.
     */
    private PersonDetailHeader target;
    /**
     * Kept only so unbind can remove the click listener, because the target's matching field is
     * nulled before the listeners are detached.
     */
    private View imgAvatarView;
    private View bidaLayoutView;
    private View callLayoutView;
    private View chatBtnView;
    private View callShortItemView;
    private View securityChatLayoutView;
    private View archivesLayoutView;

    public PersonDetailHeader_ViewBinding(PersonDetailHeader target, View source) {
        this.target = target;
        // The description text is used only in the exception message if the id is absent; castView
        // then checks separately that the view is an AvatarImageView.
        View view = Utils.findRequiredView(source, R.id.img_avatar, "field 'imgAvatar' and method 'onViewClicked'");
        target.imgAvatar = Utils.castView(view, R.id.img_avatar, "field 'imgAvatar'", AvatarImageView.class);
        this.imgAvatarView = view;
        // DebouncingOnClickListener ignores a click that follows another too closely and otherwise
        // calls doClick. Every listener in this constructor passes the clicked view v to the same
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Fields without a click handler use findRequiredViewAsType, which does the lookup and the
        // type check in one call.
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvEspecially = Utils.findRequiredViewAsType(source, R.id.tv_especially, "field 'tvEspecially'", FontIcon.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TipBar.class);
        target.callPhoneBtn = Utils.findRequiredViewAsType(source, R.id.call_btn, "field 'callPhoneBtn'", CustomizedButton.class);
        target.bidaIcon = Utils.findRequiredViewAsType(source, R.id.bida_icon, "field 'bidaIcon'", FontIcon.class);
        // bidaLayout takes the found View without a cast. The same holds for callLayout,
        // callShortItem, securityChatLayout and archivesLayout.
        View view2 = Utils.findRequiredView(source, R.id.bida_layout, "field 'bidaLayout' and method 'onViewClicked'");
        target.bidaLayout = view2;
        this.bidaLayoutView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.callIcon = Utils.findRequiredViewAsType(source, R.id.call_icon, "field 'callIcon'", FontIcon.class);
        View view3 = Utils.findRequiredView(source, R.id.call_layout, "field 'callLayout' and method 'onViewClicked'");
        target.callLayout = view3;
        this.callLayoutView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view4 = Utils.findRequiredView(source, R.id.chat_btn, "field 'chatBtn' and method 'onViewClicked'");
        target.chatBtn = Utils.castView(view4, R.id.chat_btn, "field 'chatBtn'", CustomizedButton.class);
        this.chatBtnView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view5 = Utils.findRequiredView(source, R.id.call_short_item, "field 'callShortItem' and method 'onViewClicked'");
        target.callShortItem = view5;
        this.callShortItemView = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view6 = Utils.findRequiredView(source, R.id.security_chat_layout, "field 'securityChatLayout' and method 'onViewClicked'");
        target.securityChatLayout = view6;
        this.securityChatLayoutView = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.securityChatIcon = Utils.findRequiredViewAsType(source, R.id.security_chat_icon, "field 'securityChatIcon'", FontIcon.class);
        target.securityChatTv = Utils.findRequiredViewAsType(source, R.id.security_chat_tv, "field 'securityChatTv'", TextView.class);
        target.callTv = Utils.findRequiredViewAsType(source, R.id.call_tv, "field 'callTv'", TextView.class);
        target.bidaTv = Utils.findRequiredViewAsType(source, R.id.bida_tv, "field 'bidaTv'", TextView.class);
        target.flagLayout = Utils.findRequiredViewAsType(source, R.id.flag_layout, "field 'flagLayout'", ImageView.class);
        // phoneLayout and shortNumberTag are only looked up; neither gets a listener.
        target.phoneLayout = Utils.findRequiredView(source, R.id.phone_layout, "field 'phoneLayout'");
        target.bidaRedRound = Utils.findRequiredViewAsType(source, R.id.bida_red_round, "field 'bidaRedRound'", TextView.class);
        target.securityChatRound = Utils.findRequiredViewAsType(source, R.id.security_chat_round, "field 'securityChatRound'", TextView.class);
        View view7 = Utils.findRequiredView(source, R.id.archives_layout, "field 'archivesLayout' and method 'onViewClicked'");
        target.archivesLayout = view7;
        this.archivesLayoutView = view7;
        view7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.shortNumberTag = Utils.findRequiredView(source, R.id.short_number_tag, "field 'shortNumberTag'");
    }

    @Override
    public void unbind() {
        // Copies target into a local so its fields can still be cleared after this.target has been
        // nulled as the already-unbound marker.
        PersonDetailHeader target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.imgAvatar = null;
        target.tvName = null;
        target.tvEspecially = null;
        target.tvStatus = null;
        target.callPhoneBtn = null;
        target.bidaIcon = null;
        target.bidaLayout = null;
        target.callIcon = null;
        target.callLayout = null;
        target.chatBtn = null;
        target.callShortItem = null;
        target.securityChatLayout = null;
        target.securityChatIcon = null;
        target.securityChatTv = null;
        target.callTv = null;
        target.bidaTv = null;
        target.flagLayout = null;
        target.phoneLayout = null;
        target.bidaRedRound = null;
        target.securityChatRound = null;
        target.archivesLayout = null;
        target.shortNumberTag = null;
        // Each listener holds a reference to target. Detaching the listeners and dropping the
        // stored views ends that reference for all seven clickable views.
        this.imgAvatarView.setOnClickListener(null);
        this.imgAvatarView = null;
        this.bidaLayoutView.setOnClickListener(null);
        this.bidaLayoutView = null;
        this.callLayoutView.setOnClickListener(null);
        this.callLayoutView = null;
        this.chatBtnView.setOnClickListener(null);
        this.chatBtnView = null;
        this.callShortItemView.setOnClickListener(null);
        this.callShortItemView = null;
        this.securityChatLayoutView.setOnClickListener(null);
        this.securityChatLayoutView = null;
        this.archivesLayoutView.setOnClickListener(null);
        this.archivesLayoutView = null;
    }
}
