/*
 * Binds a GroupMsgSettingActivity to its layout with ButterKnife. The two check-mark text views go
 * into the activity's fields, and the two option rows get debounced click listeners that call
 * setLongNumAdvanced and setShortNumAdvanced. The rows are also kept here so that unbind, which
 * may run only once, can detach those listeners.
 */
package com.belrebex.qoffice.biz.setting.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.sdcy.R;

public class GroupMsgSettingActivity_ViewBinding implements Unbinder {
    private GroupMsgSettingActivity target;

    private View phoneAdvanceView;
    private View virtualAdvanceView;

    public GroupMsgSettingActivity_ViewBinding(final GroupMsgSettingActivity target, View source) {
        this.target = target;

        View view;
        target.btnLongAdvance = Utils.findRequiredViewAsType(source, R.id.btn_check_long_num, "field 'btnLongAdvance'", TextView.class);
        target.btnShortAdvance = Utils.findRequiredViewAsType(source, R.id.btn_check_short_num, "field 'btnShortAdvance'", TextView.class);
        // These row ids match the ones in the activity's OnClick annotations. If a row is missing,
        // findRequiredView throws with this description.
        view = Utils.findRequiredView(source, R.id.setting_msg_group_phone_advance, "method 'setLongNumAdvanced'");
        phoneAdvanceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setLongNumAdvanced();
            }
        });
        view = Utils.findRequiredView(source, R.id.setting_msg_group_virtual_advance, "method 'setShortNumAdvanced'");
        virtualAdvanceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setShortNumAdvanced();
            }
        });
    }

    @Override
    public void unbind() {
        GroupMsgSettingActivity target = this.target;
        // A second call throws rather than clearing the bindings twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnLongAdvance = null;
        target.btnShortAdvance = null;

        // Detaching the listeners drops the activity reference that each row's anonymous listener
        // captured.
        phoneAdvanceView.setOnClickListener(null);
        phoneAdvanceView = null;
        virtualAdvanceView.setOnClickListener(null);
        virtualAdvanceView = null;
    }
}
