/*
 * Connects CustomFieldActivity's five view fields and two click handlers to views under a root
 * view, and disconnects them on unbind. The save view and the clear-icon view get debounced
 * listeners that call onViewClicked and onDelClicked. The other three views are only looked up and
 * cast. The two clickable views are also kept here so unbind can remove their listeners after
 * clearing the activity's fields.
 */
package com.belrebex.qoffice.biz.persondetail.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.TitleTopBar;
import com.belrebex.component.widget.textview.NoneEmojiEditText;
import com.belrebex.sdcy.R;

public class CustomFieldActivity_ViewBinding implements Unbinder {
    private CustomFieldActivity target;

    private View saveBtnView;
    private View iconDelView;

    public CustomFieldActivity_ViewBinding(final CustomFieldActivity target, View source) {
        this.target = target;

        View view;
        // The same lookup fills the field and receives the listener, so the id must be present and
        // the view must be a TextView, or the cast throws.
        view = Utils.findRequiredView(source, R.id.save_btn, "field 'saveBtn' and method 'onViewClicked'");
        target.saveBtn = Utils.castView(view, R.id.save_btn, "field 'saveBtn'", TextView.class);
        saveBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        // A view with no handler needs one lookup-and-cast call and keeps no reference in this
        // class.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleTopBar.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", NoneEmojiEditText.class);
        view = Utils.findRequiredView(source, R.id.icon_del, "field 'iconDel' and method 'onDelClicked'");
        target.iconDel = Utils.castView(view, R.id.icon_del, "field 'iconDel'", ImageView.class);
        iconDelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDelClicked();
            }
        });
        target.tipTv = Utils.findRequiredViewAsType(source, R.id.tip_tv, "field 'tipTv'", TextView.class);
    }

    @Override
    public void unbind() {
        CustomFieldActivity target = this.target;
        // Calling unbind twice throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.saveBtn = null;
        target.titleBar = null;
        target.etName = null;
        target.iconDel = null;
        target.tipTv = null;

        // The listeners are detached so these views stop referencing the activity once unbound.
        saveBtnView.setOnClickListener(null);
        saveBtnView = null;
        iconDelView.setOnClickListener(null);
        iconDelView = null;
    }
}
