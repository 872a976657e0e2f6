/*
 * Shows a pull-to-refresh list of workbench type items loaded by TypeListPresenter, and offers map
 * navigation from the user's position to a tapped item's location. The presenter answers through
 * showTypeItems or showMessage, and both stop the refresh spinner. Tapping an item whose view
 * carries a LatLng tag stores it in targetLocation and opens showNavigationChooser. If
 * currentLocation is unknown, requestLocation asks for location permission and locates the device,
 * and LocationParamsObserver then fills currentLocation and calls the chooser again. While the
 * view exists, EventBus schedule updates aimed at target 11 reload the list.
 */
package com.belrebex.qoffice.biz.workbench.main;

import android.Manifest;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.amap.api.maps.model.LatLng;
import com.belrebex.base.analytics.event.CodeTable;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.base.core.BaseFragment;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.base.core.widget.dialog.ClickableItem;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.core.eventbus.EventUpdateSchedule;
import com.belrebex.core.widget.dialog.ListDialog;
import com.belrebex.qoffice.biz.navigation.MapNavigationUtils;
import com.belrebex.qoffice.biz.trail.TrailLocationHelper;
import com.belrebex.qoffice.biz.workbench.main.adapter.TravelListAdapter;
import com.belrebex.qoffice.biz.workbench.main.calendar.TypeListPresenter;
import com.belrebex.qoffice.biz.workbench.main.calendar.TypeListView;
import com.belrebex.qoffice.biz.workbench.model.main.WorkBenchTypeItemVO;
import com.belrebex.sdcy.R;

import app.avatar.AppUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class TravelListFragment extends BaseFragment<TypeListPresenter> implements TypeListView, SwipeRefreshLayout.OnRefreshListener
{

    @BindView(R.id.srl_meeting)
    SwipeRefreshLayout mRefreshLayout;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private TravelListAdapter adapter;

    private List<WorkBenchTypeItemVO> items = new ArrayList<>();

    /**
     * LocationParamsObserver sets this and this class only reads it, so later navigations reuse
     * the first location fix.
     */
    LatLng currentLocation;
    /**
     * The destination from the last tapped item's tag. It is kept across the location request so
     * the chooser shown after locating still has it.
     */
    private LatLng targetLocation;
    /**
     * Replaced on every showNavigationChooser call; an item click dismisses whichever dialog is
     * current.
     */
    private ListDialog navigationDialog;

    private void stopRefreshing()
    {
        if (mRefreshLayout.isRefreshing())
        {
            mRefreshLayout.setRefreshing(false);
        }
    }

    public static TravelListFragment newInstance()
    {
        return new TravelListFragment();
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.fragment_meeting_list;
    }

    @Override
    public TypeListPresenter createPresenter()
    {
        return new TypeListPresenter();
    }

    @Override
    public void showMessage(String message)
    {
        // Errors reported here also end the pull-to-refresh animation, so a failed load does not
        // leave the spinner running.
        super.showMessage(message);
        stopRefreshing();
    }

    @Override
    public void showTypeItems(List<WorkBenchTypeItemVO> items)
    {
        stopRefreshing();
        // The list is refilled in place instead of replaced, because the adapter was built with
        // this same list instance and would not see a new one.
        this.items.clear();
        this.items.addAll(items);
        adapter.notifyDataSetChanged();
        // Scroll to the last item when it is of type 0
        if (!CollectionUtils.isEmptyCollection(this.items) && this.items.get(this.items.size() - 1).getType() == 0)
        {
            // Example: with 5 items whose last has type 0, the list scrolls to position 4.
            recyclerView.scrollToPosition(this.items.size() - 1);
        }
    }

    @Override
    public void onRefresh()
    {
        // Passes true here, while the loads from onCreateView and onEventMainThread pass false.
        getPresenter().loadTypeItems(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Registered here and unregistered in onDestroyView, so events are delivered only while
        // the fragment has views to update.
        EventBus.getDefault().register(this);
        DotClickReporter.reportEvent(CodeTable.TRAVEL_LIST_SHOW);
        // The click handler reads the destination from the clicked view's tag; a null tag opens no
        // chooser.
        adapter = new TravelListAdapter(getActivity(), items, null, (view1) -> {
            targetLocation = (LatLng) view1.getTag();
            if(targetLocation != null){
                showNavigationChooser();
            }
        });
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setColorSchemeResources(R.color.c_brand, R.color.c_brand1);
        // The first load runs after the adapter and refresh listener are set up, so showTypeItems
        // always has an adapter to notify.
        getPresenter().loadTypeItems(false);
        return view;
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus calls this method on the main thread because of its onEventMainThread name; only
     * events for target 11 trigger a reload.
     */
    public void onEventMainThread(EventUpdateSchedule eventUpdateSchedule)
    {
        if (eventUpdateSchedule.isTarget(11))
        {
            getPresenter().loadTypeItems(false);
        }
    }

    /**
     * Lets the user pick a map app to navigate from the current location to the target;
     * requests the current location first if it is not known yet.
     */
    final void showNavigationChooser()
    {
        // Returns early; once a fix arrives, LocationParamsObserver.onNext calls this method again
        // with currentLocation set, so the dialog appears only after locating.
        if (currentLocation == null)
        {
            requestLocation();
            return;
        }
        // One ClickableItem is built for each navigation app name returned.
        List<String> naviApps = MapNavigationUtils.getNaviAppNames(getActivity());
        List<ClickableItem> myDate = new ArrayList<>();

        for (String label : naviApps)
        {
            myDate.add(new ClickableItem()
            {
                @Override
                public String getLabel()
                {
                    return label;
                }

                @Override
                public void onClick()
                {
                    // The label is compared with string resources to pick which map app or web
                    // route to open. A label that matches none of them opens nothing but still
                    // closes the dialog.
                    if (getActivity().getString(R.string.GaoDeNvAPP).equals(getLabel()))
                    {
                        MapNavigationUtils.openGaodeNavi(getActivity(), currentLocation.latitude, currentLocation.longitude, targetLocation.latitude, targetLocation.longitude);
                    }
                    else if (getActivity().getString(R.string.GaoDeNvURL).equals(getLabel()))
                    {
                        MapNavigationUtils.openGaodeWebNav(getActivity(), currentLocation.latitude, currentLocation.longitude, targetLocation.latitude, targetLocation.longitude);
                    }
                    else if (getActivity().getString(R.string.BaiDuNvAPP).equals(getLabel()))
                    {
                        MapNavigationUtils.openBaiduNavi(getActivity(), currentLocation.latitude, currentLocation.longitude, targetLocation.latitude, targetLocation.longitude);
                    }
                    else if (getActivity().getString(R.string.BaiDuNvURL).equals(getLabel()))
                    {
                        MapNavigationUtils.openBaiduWebNav(getActivity(), currentLocation.latitude, currentLocation.longitude, targetLocation.latitude, targetLocation.longitude);
                    }
                    else if (getActivity().getString(R.string.TenCentNvURL).equals(getLabel()))
                    {
                        MapNavigationUtils.openTencentWebNav(getActivity(), currentLocation.latitude, currentLocation.longitude, targetLocation.latitude, targetLocation.longitude);
                    }
                    // Dismisses the dialog that navigationDialog holds at click time.
                    navigationDialog.dismiss();
                }
            });
        }
        navigationDialog = new ListDialog(getActivity(), myDate, false);
        if (!navigationDialog.isShowing())
        {
            navigationDialog.show();
        }

    }

    private void requestLocation()
    {

        // The activity's intercept flag is set while the permission prompt is up and cleared in
        // the result callback; hosts that are not an AppBaseActivity skip both steps.
        if (getActivity() instanceof AppBaseActivity)
        {
            ((AppBaseActivity) getActivity()).setInterceptFlag(true);
        }
        // The two strings are the rationale shown with the permission request; aBoolean is treated
        // as the grant result.
        CommonUtils.requestPermissionsRx(getActivity(), getString(R.string.app_name) + "想获取您的位置信息", "以便您使用聊天、签到、外勤、工作轨迹等应用中进行地点定位", Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION).subscribe(aBoolean -> {
            if (getActivity() instanceof AppBaseActivity)
            {
                ((AppBaseActivity) getActivity()).setInterceptFlag(false);
            }
            if (aBoolean)
            {
                // The loading dialog shown here is dismissed by LocationParamsObserver on both
                // success and error.
                showLoadingDialog(false);
                // Composed with applyIoMainObservable before subscribing, because the observer
                // updates views and dialogs.
                TrailLocationHelper.locateOnIoThread(getActivity())
                        .compose(RxSchedulers.applyIoMainObservable())
                        .subscribe(new LocationParamsObserver(this));
            }
            else
            {
                // A refused permission leads to the same settings prompt that
                // LocationParamsObserver shows for error code 12.
                AppUtils.promptLocationSettings(getActivity());
            }

        });
    }
}
