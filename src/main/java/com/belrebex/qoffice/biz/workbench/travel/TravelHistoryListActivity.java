/*
 * Shows the user's travel history as a list filled by TravelHistoryPresenter, first for the month
 * range derived from server time and then one earlier month per footer tap. The items list is
 * shared with the adapter and only changed through showHistory or a schedule-update reload.
 * Tapping a row whose view carries a LatLng tag sets destination and opens a dialog of navigation
 * apps. That dialog first needs currentLocation, which a permission request and LocationObserver
 * fill in before calling showNavigationDialog again.
 */
package com.belrebex.qoffice.biz.workbench.travel;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.amap.api.maps.model.LatLng;
import com.belrebex.base.analytics.event.EventCodeTable;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.widget.TitleTopBar;
import com.belrebex.base.core.widget.dialog.ClickableItem;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.core.eventbus.EventUpdateSchedule;
import com.belrebex.core.widget.dialog.ListDialog;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.biz.navigation.MapNavigationUtils;
import com.belrebex.qoffice.biz.trail.TrailLocationHelper;
import com.belrebex.qoffice.biz.workbench.WorkbenchScheduleUtils;
import com.belrebex.qoffice.biz.workbench.main.adapter.TravelListAdapter;
import com.belrebex.qoffice.biz.workbench.model.main.WorkBenchTypeItemVO;
import com.belrebex.qoffice.biz.workbench.travel.mvp.TravelHistoryPresenter;
import com.belrebex.qoffice.biz.workbench.travel.mvp.TravelHistoryView;
import com.belrebex.sdcy.R;

import de.greenrobot.event.EventBus;

import io.reactivex.disposables.Disposable;

import app.avatar.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class TravelHistoryListActivity extends SwipeBackActivity<TravelHistoryPresenter> implements TravelHistoryView {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.title_bar)
    TitleTopBar titleBar;

    /**
     * The same list object is handed to the adapter, so showHistory and the reload handler must
     * mutate it in place and then notify the adapter rather than replace it.
     */
    private List<WorkBenchTypeItemVO> items = new ArrayList<>();
    private TravelListAdapter adapter;
    /**
     * -1 means no earlier month has been requested yet; the presenter sets it through
     * setStartTime, and onEventMainThread uses it to pick the reload range.
     */
    private long startTime = -1;
    private ListDialog dialog;
    /**
     * Kept so onDestroy can cancel a location request that is still running when the screen
     * closes.
     */
    private Disposable locationDisposable;

    /**
     * Set on each row tap from the view tag and read by every navigation click; it keeps the last
     * tapped target until the next tap.
     */
    private LatLng destination;

    /**
     * Package-private so LocationObserver can write it; it is null until the first fix, and once
     * set, later taps go straight to the dialog without locating again.
     */
    LatLng currentLocation;

    public static void start(Context context) {
        Intent intent = new Intent(context, TravelHistoryListActivity.class);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here is paired with the unregister in onDestroy and is what makes
        // onEventMainThread receive schedule updates.
        EventBus.getDefault().register(this);
        DotClickReporter.report(EventCodeTable.OPEN_TRAVEL_HISTORY);
        titleBar.setTitle(R.string.travel_history);
        // The first callback (the see-previous-month footer) loads the month before the last loaded
        // range through the presenter; the second reads the target from the view tag and ignores
        // views without one.
        adapter = new TravelListAdapter(this, items, v -> getPresenter().loadPreviousMonth(), v -> {
            destination = (LatLng) v.getTag();
            if (destination != null) {
                showNavigationDialog();
            }
        });
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        initBack();
        // The range is taken from server time, not the device clock; times[0] and times[1] bound
        // the month up to the day before it.
        long[] times = WorkbenchScheduleUtils.getMonthRangeToPreviousDay(AccountManager.getInstance().getServerTime());
        getPresenter().loadTravelHistory(times[0], times[1]);

    }

    final void showNavigationDialog() {
        if (currentLocation == null) {
            requestLocationPermission();
            return;
        }
        // One dialog entry is created per name returned here, and the label is later matched back
        // to a launcher in onClick.
        List<String> naviAppNames = MapNavigationUtils.getNaviAppNames(TravelHistoryListActivity.this);
        List<ClickableItem> itemList = new ArrayList<>();
        for (final String label : naviAppNames) {
            itemList.add(new ClickableItem() {
                @Override
                public String getLabel() {
                    return label;
                }


                @Override
                public void onClick() {
                    // Each label is compared with the string resources to pick the launcher; a
                    // label matching none of them only dismisses the dialog.
                    if (getString(R.string.GaoDeNvAPP).equals(getLabel())) {
                        MapNavigationUtils
                                .openGaodeNavi(TravelHistoryListActivity.this, currentLocation.latitude, currentLocation.longitude, destination.latitude, destination.longitude);
                    } else if (getString(R.string.GaoDeNvURL).equals(getLabel())) {
                        MapNavigationUtils
                                .openGaodeWebNav(TravelHistoryListActivity.this, currentLocation.latitude, currentLocation.longitude, destination.latitude, destination.longitude);
                    } else if (getString(R.string.BaiDuNvAPP).equals(getLabel())) {
                        MapNavigationUtils
                                .openBaiduNavi(TravelHistoryListActivity.this, currentLocation.latitude, currentLocation.longitude, destination.latitude, destination.longitude);

                    } else if (getString(R.string.BaiDuNvURL).equals(getLabel())) {
                        MapNavigationUtils
                                .openBaiduWebNav(TravelHistoryListActivity.this, currentLocation.latitude, currentLocation.longitude, destination.latitude, destination.longitude);
                    } else if (getString(R.string.TenCentNvURL).equals(getLabel())) {
                        MapNavigationUtils
                                .openTencentWebNav(TravelHistoryListActivity.this, currentLocation.latitude, currentLocation.longitude, destination.latitude, destination.longitude);
                    }
                    dialog.dismiss();
                }
            });
        }
        // A new dialog is built on every call and replaces the field, so the click handlers always
        // dismiss the most recent one.
        dialog = new ListDialog(TravelHistoryListActivity.this, itemList, false);
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    private void requestLocationPermission() {
        // The flag is raised while the permission prompt is up and lowered as soon as the result
        // arrives, whether granted or not.
        setSkipLockCheck(true);
        CommonUtils.requestPermissionsRx(this, getString(R.string.app_name) + "想获取您的位置权限", "以便您使用聊天、签到、外勤、工作轨迹等应用中进行地点定位", "android.permission.ACCESS_COARSE_LOCATION",
                "android.permission.ACCESS_FINE_LOCATION").subscribe(granted -> {
            setSkipLockCheck(false);
            if (granted) {
                showProgressDialog();
                // doOnSubscribe stores the disposable before any result is delivered, so onDestroy
                // can cancel the request even while it is still locating.
                TrailLocationHelper.locateOnIoThread(TravelHistoryListActivity.this)
                        .compose(RxSchedulers.applyIoMainObservable())
                        .doOnSubscribe(d -> locationDisposable = d)
                        .subscribe(new LocationObserver(this));
            } else {
                // A denied permission leads to the location settings prompt, and no location
                // request is made.
                AppUtils.promptLocationSettings(this);
            }
        });
    }

    @Override
    public TravelHistoryPresenter createPresenter() {
        return new TravelHistoryPresenter();
    }

    @Override
    public void showHistory(List<WorkBenchTypeItemVO> list) {
        // Drop the previous trailing marker item (type 7) before appending new items
        if (CollectionUtils.isNotEmptyCollection(items)) {
            // Example: items [A, B, marker] and list [C, marker] give [A, B, C, marker], so only
            // one trailing marker remains after each page.
            WorkBenchTypeItemVO vo=items.get(items.size()-1);
            if (vo.getType()==7){
                items.remove(vo);
            }
        }
        // A null or empty list still removes the old marker and refreshes the view.
        if(CollectionUtils.isNotEmptyCollection(list)){
            items.addAll(list);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setStartTime(long time) {
        startTime = time;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Null when no location request was ever started, for example when permission was denied.
        if (locationDisposable != null) {
            locationDisposable.dispose();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_meet_history;
    }


    public void onEventMainThread(EventUpdateSchedule event) {
        // Only events for which isTarget(11) is true trigger a reload; all others are ignored.
        if (event.isTarget(11)) {
            // Cleared first so the reloaded result replaces the rows instead of being appended
            // after them.
            items.clear();
            long[] times = WorkbenchScheduleUtils.getMonthRangeToPreviousDay(AccountManager.getInstance().getServerTime());
            // Once loadPreviousMonth has set startTime, updates reload from that start to times[1] through the
            // month loader.
            if (startTime != -1) {
                getPresenter().loadHistoryByMonth(startTime, times[1]);
            } else {
                getPresenter().loadTravelHistory(times[0], times[1]);
            }
        }

    }
}
