/*
 * Connects a WorkbenchFragment to its layout. The constructor assigns thirteen required views to
 * fragment fields and attaches debounced click listeners to four more views, which forward clicks
 * to fragment methods. unbind clears the fields and detaches those listeners, and it refuses a
 * second call by throwing IllegalStateException once target is null.
 */
package com.belrebex.qoffice.biz.workbench.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.core.widget.calendar.CalendarHeaderView;
import com.belrebex.core.widget.calendar.FullDayView;
import com.belrebex.sdcy.R;

public class WorkbenchFragment_ViewBinding implements Unbinder
{
    private WorkbenchFragment target;

    /**
     * The four clickable views are not held by the fragment, so these fields are the only
     * references unbind has for removing their listeners.
     */
    private View viewTvCreateIntro;

    private View viewLlWeekDesc;

    private View viewBtnPreWeek;

    private View viewBtnNextWeek;

    public WorkbenchFragment_ViewBinding(final WorkbenchFragment target, View source)
    {
        this.target = target;

        View view;
        target.mCalendarViewPage = Utils.findRequiredViewAsType(source, R.id.calendar_viewpager, "field 'mCalendarViewPage'", ViewPager.class);
        target.mCalendarHeaderView = Utils.findRequiredViewAsType(source, R.id.calendar_header, "field 'mCalendarHeaderView'", CalendarHeaderView.class);
        target.mFullDayView = Utils.findRequiredViewAsType(source, R.id.calendar_day_title_view, "field 'mFullDayView'", FullDayView.class);
        target.mCalendarContentLayout = Utils.findRequiredViewAsType(source, R.id.calendar_content_layout, "field 'mCalendarContentLayout'", LinearLayout.class);
        target.mListView = Utils.findRequiredViewAsType(source, R.id.lv_workbench, "field 'mListView'", ListView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_workbench, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
        target.mLlListTitle = Utils.findRequiredViewAsType(source, R.id.ll_list_title, "field 'mLlListTitle'", RelativeLayout.class);
        target.txtWeekDes = Utils.findRequiredViewAsType(source, R.id.txt_week_des, "field 'txtWeekDes'", TextView.class);
        // mEmptyView, vCover and vCoverClose are bound as plain View, with no type cast.
        target.mEmptyView = Utils.findRequiredView(source, R.id.sdv_empty, "field 'mEmptyView'");
        target.mIvEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'mIvEmpty'", ImageView.class);
        target.mTvEmptyDesc = Utils.findRequiredViewAsType(source, R.id.tv_empty_desc, "field 'mTvEmptyDesc'", TextView.class);
        target.vCover = Utils.findRequiredView(source, R.id.iv_item_cover, "field 'vCover'");
        target.vCoverClose = Utils.findRequiredView(source, R.id.iv_item_cover_close, "field 'vCoverClose'");
        // The description names only the method because this view goes to no fragment field; it
        // appears in the error if tv_create_intro is missing.
        view = Utils.findRequiredView(source, R.id.tv_create_intro, "method 'goCreateIntro'");
        viewTvCreateIntro = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.goCreateIntro();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_week_desc, "method 'chooseWeekDialog'");
        viewLlWeekDesc = view;
        // Debounced like the other handlers, so a quick second tap does not call chooseWeekDialog
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.chooseWeekDialog();
            }
        });
        // Both week buttons call navigateWeekClick with the clicked view, and that View argument
        // is the only thing in the call that tells previous from next.
        view = Utils.findRequiredView(source, R.id.btn_pre_week, "method 'navigateWeekClick'");
        viewBtnPreWeek = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.navigateWeekClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_next_week, "method 'navigateWeekClick'");
        viewBtnNextWeek = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.navigateWeekClick(v);
            }
        });
    }

    @Override
    public void unbind()
    {
        // The local copy lets the fields be cleared after this.target is nulled; a null target
        // means unbind already ran.
        WorkbenchFragment target = this.target;
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Dropping these references lets the view hierarchy be collected after the fragment's view
        // is destroyed, even while the fragment object lives on.
        target.mCalendarViewPage = null;
        target.mCalendarHeaderView = null;
        target.mFullDayView = null;
        target.mCalendarContentLayout = null;
        target.mListView = null;
        target.mRefreshLayout = null;
        target.mLlListTitle = null;
        target.txtWeekDes = null;
        target.mEmptyView = null;
        target.mIvEmpty = null;
        target.mTvEmptyDesc = null;
        target.vCover = null;
        target.vCoverClose = null;

        // Each listener captures the fragment, so detaching them removes the references from these
        // views back to it.
        viewTvCreateIntro.setOnClickListener(null);
        viewTvCreateIntro = null;
        viewLlWeekDesc.setOnClickListener(null);
        viewLlWeekDesc = null;
        viewBtnPreWeek.setOnClickListener(null);
        viewBtnPreWeek = null;
        viewBtnNextWeek.setOnClickListener(null);
        viewBtnNextWeek = null;
    }
}
