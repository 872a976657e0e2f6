/*
 * Wires the views and click handlers of the member-list screen onto its activity, and undoes that
 * wiring on unbind. The constructor finds the add, delete and back views. It stores the two
 * buttons, the list, the title bar and the empty view on the activity's fields, and it routes
 * clicks through debouncing listeners to the activity's handler methods. It keeps its own
 * references to the three clickable views so that unbind can detach their listeners after clearing
 * the fields. A second unbind call throws.
 */
package com.belrebex.qoffice.biz.clouddisk.sharefilelist;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.TitleTopBar;
import com.belrebex.base.core.widget.emptyview.StandardEmptyView;
import com.belrebex.sdcy.R;

public class MemberListActivity_ViewBinding implements Unbinder {
    private MemberListActivity target;

    private View addBtnView;

    private View backView;

    private View delBtnView;

    public MemberListActivity_ViewBinding(final MemberListActivity target, View source) {
        this.target = target;

        View view;
        // The add button is looked up once as a plain view, then cast for the field and reused for
        // the listener. The same pattern binds the delete button.
        view = Utils.findRequiredView(source, R.id.add_btn, "field 'addBtn' and method 'onViewClicked'");
        target.addBtn = Utils.castView(view, R.id.add_btn, "field 'addBtn'", TextView.class);
        addBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.del_btn, "field 'delBtn' and method 'onDelClicked'");
        target.delBtn = Utils.castView(view, R.id.del_btn, "field 'delBtn'", TextView.class);
        delBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onDelClicked();
            }
        });
        target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", RecyclerView.class);
        target.titleTopBar = Utils.findRequiredViewAsType(source, R.id.top_bar_layout, "field 'titleTopBar'", TitleTopBar.class);
        target.emptyview = Utils.findRequiredViewAsType(source, R.id.emptyview, "field 'emptyview'", StandardEmptyView.class);
        // The back view has no field on the activity and is bound only for its click handler.
        view = Utils.findRequiredView(source, R.id.back, "method 'onBackClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onBackClicked();
            }
        });
    }

    @Override
    public void unbind() {
        MemberListActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.addBtn = null;
        target.delBtn = null;
        target.listView = null;
        target.titleTopBar = null;
        target.emptyview = null;

        // Clearing the listeners ends the views' hold on the activity through the anonymous
        // listener classes.
        addBtnView.setOnClickListener(null);
        addBtnView = null;
        delBtnView.setOnClickListener(null);
        delBtnView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
