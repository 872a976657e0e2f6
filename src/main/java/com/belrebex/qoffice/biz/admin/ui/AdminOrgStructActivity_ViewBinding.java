/*
 * Binds the toolbar, list and department action views of AdminOrgStructActivity through
 * ButterKnife's Unbinder contract. The constructor finds each view by id and fills the activity's
 * fields. Taps on all six clickable views go through debouncing listeners to onViewClicked, which
 * switches on the view id. unbind nulls those fields, removes the listeners through the references
 * kept here, and throws if called a second time.
 */
package com.belrebex.qoffice.biz.admin.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.sdcy.R;

public class AdminOrgStructActivity_ViewBinding implements Unbinder {

    private AdminOrgStructActivity target;

    /**
     * These are the references this binding keeps to each clickable view so unbind can remove the
     * listeners. They include img_search, which has no field in the activity.
     */
    private View backView;
    private View addUserBtnView;
    private View addDeptBtnView;
    private View delDeptBtnView;
    private View editDeptView;
    private View searchView;

    /**
     * Here view is the root that is searched, and source is reused for each lookup. Any missing
     * id, or a view of the wrong type, makes the Utils call throw with the quoted field text.
     */
    public AdminOrgStructActivity_ViewBinding(AdminOrgStructActivity target, View view) {
        this.target = target;
        View source;
        source = Utils.findRequiredView(view, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = Utils.castView(source, R.id.back, "field 'back'", FontIcon.class);
        this.backView = source;
        source.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.title = Utils.findRequiredViewAsType(view, R.id.title, "field 'title'", TextView.class);
        target.listView = Utils.findRequiredViewAsType(view, R.id.recycler_view, "field 'listView'", RecyclerView.class);
        source = Utils.findRequiredView(view, R.id.add_user_btn, "field 'addUserBtn' and method 'onViewClicked'");
        target.addUserBtn = Utils.castView(source, R.id.add_user_btn, "field 'addUserBtn'", TextView.class);
        this.addUserBtnView = source;
        source.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        source = Utils.findRequiredView(view, R.id.add_dept_btn, "field 'addDeptBtn' and method 'onViewClicked'");
        target.addDeptBtn = Utils.castView(source, R.id.add_dept_btn, "field 'addDeptBtn'", TextView.class);
        this.addDeptBtnView = source;
        source.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        source = Utils.findRequiredView(view, R.id.del_dept_btn, "field 'delDeptBtn' and method 'onViewClicked'");
        target.delDeptBtn = source;
        this.delDeptBtnView = source;
        source.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The editDeptLayout field is bound to the edit_dept_btn id. onViewClicked handles that
        // same id as its edit case, and refreshDept toggles the field's visibility.
        source = Utils.findRequiredView(view, R.id.edit_dept_btn, "field 'editDeptLayout' and method 'onViewClicked'");
        target.editDeptLayout = source;
        this.editDeptView = source;
        source.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // img_search gets only a listener. searchView is therefore the only reference used later
        // to detach it.
        source = Utils.findRequiredView(view, R.id.img_search, "method 'onViewClicked'");
        this.searchView = source;
        source.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AdminOrgStructActivity target = this.target;
        // After the first call target is null, so a repeated unbind throws instead of clearing
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back = null;
        target.title = null;
        target.listView = null;
        target.addUserBtn = null;
        target.addDeptBtn = null;
        target.delDeptBtn = null;
        target.editDeptLayout = null;

        // Listeners are removed before the references are dropped, because each anonymous listener
        // captures target and would keep the activity reachable from its view.
        backView.setOnClickListener(null);
        backView = null;
        addUserBtnView.setOnClickListener(null);
        addUserBtnView = null;
        addDeptBtnView.setOnClickListener(null);
        addDeptBtnView = null;
        delDeptBtnView.setOnClickListener(null);
        delDeptBtnView = null;
        editDeptView.setOnClickListener(null);
        editDeptView = null;
        searchView.setOnClickListener(null);
        searchView = null;

    }
}
