/*
 * Binds twelve views of RoomListFragment's layout to its fields and sends clicks on help, the date
 * filter, the condition filter and back to its one onViewClicked, which switches on view id. Views
 * that only fill a field are looked up with findRequiredViewAsType. Views that also take a click
 * are kept in private fields so unbind can remove their listeners. unbind clears all twelve fields
 * and four listeners, and a second call throws.
 */
package com.belrebex.qoffice.biz.meetingroom.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.emptyview.StandardEmptyView;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.component.widget.recyclerview.AutoLoadRecyclerView;
import com.belrebex.sdcy.R;

public class RoomListFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind.
     */
    private RoomListFragment target;

    private View viewHelpIv;
    private View viewBack;
    private View viewDateFilterLayout;
    private View viewConditionFilterLayout;

    public RoomListFragment_ViewBinding(final RoomListFragment target, View source) {
        this.target = target;

        View view;
        // Throws, quoting this description, when the id is missing from the layout, so a bad
        // layout fails at bind time.
        view = Utils.findRequiredView(source, R.id.help_iv, "field 'helpIv' and method 'onViewClicked'");
        target.helpIv = Utils.castView(view, R.id.help_iv, "field 'helpIv'", FontIcon.class);
        viewHelpIv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The title id comes from butterknife.R rather than the app's R, so the layout must
        // contain a view under that id.
        target.title = Utils.findRequiredViewAsType(source, butterknife.R.id.title, "field 'title'", TextView.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", StandardEmptyView.class);
        target.titleBtn = Utils.findRequiredViewAsType(source, R.id.title_btn, "field 'titleBtn'", TextView.class);
        target.roomList = Utils.findRequiredViewAsType(source, R.id.room_list, "field 'roomList'", AutoLoadRecyclerView.class);
        target.dateFilterTv = Utils.findRequiredViewAsType(source, R.id.date_filter_tv, "field 'dateFilterTv'", TextView.class);
        target.dateFilterFi = Utils.findRequiredViewAsType(source, R.id.date_filter_fi, "field 'dateFilterFi'", FontIcon.class);
        // The date filter row is both a field and a click target, so it is looked up as a plain
        // view, cast, and then given a listener.
        view = Utils.findRequiredView(source, R.id.date_filter_layout, "field 'dateFilterLayout' and method 'onViewClicked'");
        target.dateFilterLayout = Utils.castView(view, R.id.date_filter_layout, "field 'dateFilterLayout'", LinearLayout.class);
        viewDateFilterLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.conditionFilterTv = Utils.findRequiredViewAsType(source, R.id.condition_filter_tv, "field 'conditionFilterTv'", TextView.class);
        target.conditionFilterFi = Utils.findRequiredViewAsType(source, R.id.condition_filter_fi, "field 'conditionFilterFi'", FontIcon.class);
        view = Utils.findRequiredView(source, R.id.condition_filter_layout, "field 'conditionFilterLayout' and method 'onViewClicked'");
        target.conditionFilterLayout = Utils.castView(view, R.id.condition_filter_layout, "field 'conditionFilterLayout'", LinearLayout.class);
        viewConditionFilterLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.filterLayout = Utils.findRequiredViewAsType(source, R.id.filter_layout, "field 'filterLayout'", LinearLayout.class);
        // Back has no field, only a listener; it still calls onViewClicked, so the fragment's back
        // case is reached only through this binding.
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        RoomListFragment target = this.target;
        // The local copy lets the field be nulled first, so a repeated unbind throws rather than
        // clearing views twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.helpIv = null;
        target.title = null;
        target.emptyView = null;
        target.titleBtn = null;
        target.roomList = null;
        target.dateFilterTv = null;
        target.dateFilterFi = null;
        target.dateFilterLayout = null;
        target.conditionFilterTv = null;
        target.conditionFilterFi = null;
        target.conditionFilterLayout = null;
        target.filterLayout = null;

        // Listeners are removed before the references are dropped, so the views stop holding
        // listeners that capture the fragment.
        viewHelpIv.setOnClickListener(null);
        viewHelpIv = null;
        viewDateFilterLayout.setOnClickListener(null);
        viewDateFilterLayout = null;
        viewConditionFilterLayout.setOnClickListener(null);
        viewConditionFilterLayout = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
