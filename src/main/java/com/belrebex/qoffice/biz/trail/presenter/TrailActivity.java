/*
 * Runs the work-trail map screen. When the map finishes loading, it checks whether TrailService is
 * running. If it is, the screen loads the current trail record through the presenter; otherwise it
 * shows the not-started panel and centres on the user. Starting a trail asks for location
 * permission and opens the settings screen with request 10001; that result binds and starts the
 * foreground service. While bound, the service reports the start point, path updates, tagged
 * positions, countdown ticks and the stop event through TrailCallback, and the activity redraws
 * the polyline, markers and position list to match. serviceBound makes sure binding and unbinding
 * each happen only once per connection.
 */
package com.belrebex.qoffice.biz.trail.presenter;

import android.Manifest;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.provider.Settings;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.belrebex.base.analytics.event.CodeTable;
import com.belrebex.base.analytics.event.UsageEvents;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.PrefsHelper;
import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.component.util.DateUtils;
import com.belrebex.component.util.ThreadUtils;
import com.belrebex.core.common.CommonWebViewActivity;
import com.belrebex.qoffice.biz.trail.TrailLocationHelper;
import com.belrebex.qoffice.biz.trail.TrailService;
import com.belrebex.qoffice.biz.trail.data.TrailRecordRepository;
import com.belrebex.qoffice.biz.trail.model.TimedAddress;
import com.belrebex.qoffice.biz.trail.model.TrailRecord;
import com.belrebex.qoffice.biz.trail.presenter.myreceived.TrailMyReceivedActivity;
import com.belrebex.qoffice.biz.trail.presenter.record.TrailRecordActivity;
import com.belrebex.qoffice.biz.work.homepage.HomepageRepository;
import com.belrebex.sdcy.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TrailActivity extends SwipeBackActivity implements TrailService.TrailCallback, TrailRecordView {

    /**
     * Polyline drawn for live path updates. Each update removes it and draws a new one, and it is
     * set to null after the map is cleared so a stale line is never removed twice.
     */
    private Polyline trailLine;
    /**
     * Style and points for the next polyline. onPathUpdated rebuilds it before every redraw so
     * that points from earlier updates are not carried over.
     */
    private PolylineOptions pathOptions;
    /**
     * Most recent fix, set by onStartLocation and onPathUpdated and read by getStartLatLng.
     */
    private AMapLocation lastLocation;

    @BindView(R.id.map)
    MapView mMapView;
    @BindView(R.id.ll_member_location)
    View mMemberLocation;
    @BindView(R.id.ll_unopened_container)
    LinearLayout mUnopenedContainer;
    @BindView(R.id.ll_abnormal_container)
    LinearLayout mAbnormalContainer;
    @BindView(R.id.rl_opened_container)
    RelativeLayout mOpenedContainer;
    @BindView(R.id.txt_start_time)
    TextView txtStartTime;
    @BindView(R.id.txt_start_address)
    TextView txtStartAddress;
    @BindView(R.id.tv_countdown)
    TextView tvCountdown;

    @BindView(R.id.sv_position_container)
    ScrollView mSvPositionContainer;
    @BindView(R.id.ll_position_container)
    LinearLayout mLlPositionContainer;

    private AMap aMap;
    private TrailService trailService;
    /**
     * True from onServiceConnected until unbindTrailService or a disconnect. It stops bindService
     * and unbindService from being called twice.
     */
    private boolean serviceBound;

    private TrailRecordPresenter presenter;
    /**
     * Built lazily on the first stop request and reused by later ones. onTrailStopped hides it if
     * it is still open.
     */
    private CommonDialog stopDialog;

    @Override
    public void showMessage(String message) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_trail);
        ButterKnife.bind(this);
        presenter = new TrailRecordPresenter();
        presenter.attachView(this);
        // Only an admin role value of 1 reveals the member-location entry; any other value leaves
        // that view as the layout sets it.
        disposables.add(HomepageRepository.getInstance().getAdminRole()
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(integer -> {
                    if (integer == 1) {
                        mMemberLocation.setVisibility(View.VISIBLE);
                    }
                }));
        initBack();
        // MapView needs each activity lifecycle call forwarded to it, and this call must come
        // before initMap reads the map from it.
        mMapView.onCreate(savedInstanceState);
        initPathOptions();
        initMap();

        // The abnormal-trail banner is shown once per flag: the flag is cleared as soon as it is
        // shown, so the next visit starts without the banner.
        if (PrefsHelper.getInstance().getBooleanWithDefault("trail_is_show_abnormal", false)) {
            mAbnormalContainer.setVisibility(View.VISIBLE);
            PrefsHelper.getInstance().putBoolean2("trail_is_show_abnormal", false);
        }

        TrailRecordRepository.getInstance().syncPendingRecords(this);

        // Returning true consumes every touch on the not-started panel, so drags over it never
        // reach the map drawn underneath.
        mUnopenedContainer.setOnTouchListener((v, event) -> true);
        DotClickReporter.reportEvent(CodeTable.trailPageOpen);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    /**
     * Deferring the state check until the map has loaded means markers, polylines and camera moves
     * are only applied to a ready map.
     */
    private AMap.OnMapLoadedListener mapLoadedListener = TrailActivity.this::refreshTrailState;

    /**
     * 刷新地图轨迹状态
     */
    private void refreshTrailState() {
        // The running service is the source of truth. When it is running, the stored record is
        // loaded and drawn; otherwise the user's location is centred at zoom 12.
        if (CommonUtils.isServiceRunningByName(this, TrailService.class.getName())) {
            mOpenedContainer.setVisibility(View.VISIBLE);
            presenter.loadTrailRecord();
        } else {
            mUnopenedContainer.setVisibility(View.VISIBLE);
            requestLocationPermission(12);
        }
    }

    /**
     * 配置地图UI，这里隐藏默认地图按钮
     */
    private void configMapUi() {
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.getUiSettings().setMyLocationButtonEnabled(false);
    }

    /**
     * 确认停止轨迹
     */
    private void showStopConfirm() {
        // The dialog is created once and its confirm action calls stopRecordingAndReset.
        if (stopDialog == null) {
            stopDialog = new CommonDialog(this, this::stopRecordingAndReset);
            stopDialog.setTitleAndDesc("", getString(R.string.confirm_stop_trail));
        }
        stopDialog.show();
    }

    /**
     * 清理界面并停止记录轨迹
     */
    private void stopRecordingAndReset() {
        // The progress dialog stays up until onTrailStopped hides it.
        showProgressDialog();
        if (trailService != null) {
            trailService.stopRecording();
        }
        // The service is unbound right after asking it to stop, and the position rows are removed
        // so the next trail starts with an empty list.
        unbindTrailService();
        resetPositionContainer();
        DotClickReporter.reportEvent(UsageEvents.trajectoryEndClick);
    }

    /**
     * 查看异常轨迹
     */
    private void openAbnormalRecords() {
        TrailRecordActivity.start(this);
        mAbnormalContainer.setVisibility(View.GONE);
        // The flag is cleared along with hiding the banner, so the banner does not come back when
        // the screen is reopened.
        PrefsHelper.getInstance().putBoolean2("trail_is_show_abnormal", false);
    }

    @OnClick({R.id.rl_start_locate, R.id.btn_stop_locate, R.id.btn_zoom_big, R.id.btn_zoom_small,
            R.id.btn_reset_location, R.id.fiw_received, R.id.fiw_record, R.id.help_iv, R.id.fiw_member,
            R.id.ll_abnormal_container})
    void OnClick(View view) {
        // All ten bound click targets arrive here and are told apart by view id.
        int id = view.getId();
        if (id == R.id.rl_start_locate) {
            DotClickReporter.reportEvent(CodeTable.trailStartLocateClick);
            // Only a granted permission opens the settings screen. Its result comes back as
            // request 10001 in onActivityResult, which starts the service.
            TrailLocationHelper.requestLocationPermission(this).subscribe(granted -> {
                if (granted) {
                    TrailSettingActivity.start(TrailActivity.this, 10001);
                    DotClickReporter.reportEvent(UsageEvents.trajectoryStartClick);
                }
            });
        } else if (id == R.id.btn_stop_locate) {
            showStopConfirm();
        } else if (id == R.id.btn_zoom_big) {
            aMap.moveCamera(CameraUpdateFactory.zoomTo(computeZoom(true)));
        } else if (id == R.id.btn_zoom_small) {
            aMap.moveCamera(CameraUpdateFactory.zoomTo(computeZoom(false)));
        } else if (id == R.id.btn_reset_location) {
            // A zoom level of 0 recentres the map on the user without changing the zoom.
            requestLocationPermission(0);
        } else if (id == R.id.fiw_received) {
            DotClickReporter.reportEvent(CodeTable.trailReceivedClick);
            TrailMyReceivedActivity.start(this);
        } else if (id == R.id.fiw_record) {
            DotClickReporter.reportEvent(CodeTable.trailRecordClick);
            openAbnormalRecords();
        } else if (id == R.id.help_iv) {
            CommonWebViewActivity.start(this, "https://statics.xindongbangong.com/cdn/htmls/help/workingtrack.html");
        } else if (id == R.id.ll_abnormal_container) {
            openAbnormalRecords();
        } else if (id == R.id.fiw_member) {
            DotClickReporter.reportEvent(CodeTable.trailMembersClick);
            TrailMembersActivity.start(this);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Clearing the callback before unbinding stops the service from calling back into this
        // closing activity.
        if (trailService != null) {
            trailService.clearCallback();
        }
        unbindTrailService();
    }

    private void initMap() {
        // The null check means only the first call fetches the map, installs the load listener and
        // hides the default controls.
        if (aMap == null) {
            aMap = mMapView.getMap();
            aMap.setOnMapLoadedListener(mapLoadedListener);
            configMapUi();
        }
    }

    /**
     * lastLocation must already be set, by onStartLocation or onPathUpdated, before this is
     * called.
     */
    private LatLng getStartLatLng() {
        return new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude());
    }

    /**
     * 按放大或缩小计算下一个缩放级别
     */
    private float computeZoom(boolean zoomIn) {
        float startZoom = aMap.getCameraPosition().zoom;
        if (zoomIn && startZoom < aMap.getMaxZoomLevel()) {
            startZoom++;
        }
        if (!zoomIn && startZoom > aMap.getMinZoomLevel()) {
            startZoom--;
        }
        return startZoom;
    }

    private void requestLocationPermission(int zoomLevel) {
        // The lock check is turned off while the system permission dialog is showing and turned
        // back on when the result arrives.
        setSkipLockCheck(true);
        CommonUtils.requestPermissionsRx(TrailActivity.this, TrailActivity.this.getString(com.umeng.umzid.R.string.app_name) + "想获取您的位置信息",
                "以便您使用聊天、签到、外勤、工作轨迹等应用中进行地点定位", Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(aBoolean -> {
                    setSkipLockCheck(false);
                    if (aBoolean) {
                        TrailLocationHelper.locateOnMainThread(this, 1)
                                .compose(RxSchedulers.applyIoMainObservable())
                                .subscribe(aMapLocation -> {
                                    LatLng latLng = new LatLng(aMapLocation.getLatitude(),
                                            aMapLocation.getLongitude());
                                    aMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng));
                                    // Callers pass 0 to keep the current zoom; refreshTrailState
                                    // and showTrailRecord pass 12.
                                    if (zoomLevel != 0) {
                                        aMap.moveCamera(CameraUpdateFactory.zoomTo(zoomLevel));
                                    }
                                }, Throwable::printStackTrace);
                    } else {
                        // A refusal shows a dialog whose confirm button opens the app's system
                        // details page, where the user can grant location.
                        showLocationPermissionDialog();
                    }
                });
    }

    /**
     * 初始化轨迹线样式
     */
    private void initPathOptions() {
        // Each call starts from empty options, so only the points added afterwards belong to the
        // next polyline.
        pathOptions = new PolylineOptions();
        pathOptions.width(10f);
        pathOptions.color(getResources().getColor(R.color.c_success));
    }

    private void showLocationPermissionDialog() {
        CommonDialog permissionDialog = new CommonDialog(this);
        permissionDialog.setConfirmListener(() -> {
            Uri packageURI = Uri.parse("package:com.belrebex.sdcy");
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
            startActivity(intent);
        });
        permissionDialog.setDescText(getString(R.string.trail_permission_des));
        permissionDialog.setConfirmText("开启");
        if (!permissionDialog.isShowing()) {
            permissionDialog.show();
        }
    }

    /**
     * On connect, it stores the service, registers this activity for callbacks and restores the
     * countdown when closeMinutes is non-zero. It then sets the service as the map's location
     * source, so the my-location marker follows the service's fixes.
     */
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            trailService = ((TrailService.TrailBinder) service).getService();
            serviceBound = true;
            trailService.setCallback(TrailActivity.this);
            if (trailService.getCloseMinutes() != 0) {
                showCountdown(trailService.getCloseMinutes());
            }
            aMap.setLocationSource(trailService);
            aMap.setMyLocationEnabled(true);
            aMap.setMyLocationType(1);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Only the flag is reset on disconnect; trailService keeps its last reference.
            serviceBound = false;
        }
    };

    /**
     * 绑定Service，需要更新轨迹参与人时传入shareUids，否则为null
     */
    private void bindTrailService(ArrayList<String> shareUids) {
        if (!serviceBound) {
            Intent intent = new Intent(this, TrailService.class);
            if (shareUids != null) {
                intent.putStringArrayListExtra("shareUids", shareUids);
            }
            bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
        }
    }

    private void unbindTrailService() {
        // The flag check makes repeated calls harmless; back, destroy, stop and trail-stopped all
        // call this method.
        if (serviceBound) {
            unbindService(serviceConnection);
            serviceBound = false;
        }
    }

    @Override
    protected void onDestroy() {
        // The callback is cleared and the service unbound here too, because the activity can be
        // destroyed without going through back or stop.
        super.onDestroy();
        mMapView.onDestroy();
        if (trailService != null) {
            trailService.clearCallback();
        }
        unbindTrailService();
        presenter.detachView();
    }

    @Override
    public void onStartLocation(AMapLocation aMapLocation) {
        // The start fix becomes lastLocation, so getStartLatLng can place the begin marker centred
        // on it and the start time and address fields can be filled.
        this.lastLocation = aMapLocation;
        aMap.addMarker(new MarkerOptions()
                .position(getStartLatLng())
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.map_mark_begin))
                .anchor(0.5f, 0.5f));
        txtStartTime.setText(DateUtils.dateTimeFormat.format(new Date(aMapLocation.getTime())));
        txtStartAddress.setText(aMapLocation.getAddress());
    }

    @Override
    public void onCountdownTick(final int minutes) {
        // The callback may arrive off the main thread, so the view update is posted to the UI
        // thread.
        ThreadUtils.runOnUiThread(() -> showCountdown(minutes));
    }

    @Override
    public void onTrailStopped() {

        // This runs after a stop, whether or not the user confirmed it. It closes the dialog and
        // progress indicator, opens the record list and unbinds.
        if (stopDialog != null && stopDialog.isShowing()) {
            stopDialog.hide();
        }
        hideProgressDialog();
        TrailRecordActivity.start(TrailActivity.this);
        unbindTrailService();

        // The reset is delayed by 300 ms. Clearing the map removes every marker and line, so
        // trailLine is dropped as well, and the panels switch back to not-started.
        ThreadUtils.runOnUiThreadDelayed(() -> {
            aMap.clear();
            trailLine = null;
            mOpenedContainer.setVisibility(View.GONE);
            mUnopenedContainer.setVisibility(View.VISIBLE);
            tvCountdown.setVisibility(View.GONE);
        }, 300);
    }

    /**
     * 显示倒计时
     */
    private void showCountdown(int minutes) {
        tvCountdown.setVisibility(View.VISIBLE);
        // The remaining minutes are formatted by TrailLocationHelper and placed into the
        // trail_countdown string.
        String countdown = TrailLocationHelper.formatDuration(minutes);
        tvCountdown.setText(getString(R.string.trail_countdown, countdown));
    }

    public static void startTrail(Context context) {
        Intent intent = new Intent(context, TrailActivity.class);
        context.startActivity(intent);
    }

    /**
     * Draws a stored record: a begin marker, the full path, a flag marker and a list row for each
     * tagged position, and a camera framing the path. It then binds the service without a share
     * list so live updates follow.
     */
    @Override
    public void showTrailRecord(TrailRecord record) {
        List<AMapLocation> pathPoints = record.getPathPoints();
        AMapLocation startPoint = record.getStartPoint();
        aMap.addMarker(new MarkerOptions()
                .position(new LatLng(startPoint.getLatitude(), startPoint.getLongitude()))
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.map_mark_begin))
                .anchor(0.5f, 0.5f))
                .setTitle(startPoint.getAddress());

        List<LatLng> points = TrailLocationHelper.toLatLngs(pathPoints);
        pathOptions.addAll(points);

        aMap.addPolyline(pathOptions);
        //地图做裁剪
        LatLng[] bounds = TrailLocationHelper.getBounds(points);
        // When both bound corners are equal, as with a single point or all identical points, there
        // is no span to fit. The view then centres on the user's location at zoom 12 instead.
        if (!bounds[0].equals(bounds[1])) {
            // The padding of 50 on every side keeps the path away from the screen edges. The
            // returned pair holds the zoom level first and the centre second.
            Pair<Float, LatLng> zoomPair =
                    aMap.calculateZoomToSpanLevel(50, 50, 50, 50, bounds[0], bounds[1]);

            LatLng center =  zoomPair.second;
            aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(center.latitude, center.longitude)));
            aMap.moveCamera(CameraUpdateFactory.zoomTo(zoomPair.first));
        } else {
            requestLocationPermission(12);
        }

        txtStartTime.setText(DateUtils.dateTimeFormat.format(new Date(record.getStartTime())));
        txtStartAddress.setText(record.getStartPoint().getAddress());

        int index = 0;
        List<TimedAddress> positions = record.getContrailTag();
        if (!CollectionUtils.isEmptyCollection(positions)) {
            for (TimedAddress timedAddress : positions) {
                addPositionView(timedAddress);
                index++;
                // The list grows to its maximum height once, when the third tagged position is
                // added.
                if (index == 3) {
                    expandPositionContainer();
                }
                aMap.addMarker(new MarkerOptions()
                        .position(new LatLng(timedAddress.getLat(), timedAddress.getLng()))
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.track_icon_flag))
                        .anchor(0.5f, 0.5f))
                        .setTitle(timedAddress.getAddr());
            }
            // Scrolling is posted so that it runs after layout has measured the newly added rows.
            if (mLlPositionContainer.getChildCount() > 4) {
                mSvPositionContainer.post(() -> mSvPositionContainer.fullScroll(ScrollView.FOCUS_DOWN));
            }
        }

        // Passing null keeps the service's current share list unchanged.
        bindTrailService(null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result from the settings screen, request 10001, starts a trail. It
        // binds with the chosen shareUids, starts the foreground service and switches to the
        // running panels.
        if (resultCode == RESULT_OK && requestCode == 10001) {
            bindTrailService(data.getStringArrayListExtra("shareUids"));
            Intent serviceIntent = new Intent(this, TrailService.class);
            ContextCompat.startForegroundService(this, serviceIntent);
            mOpenedContainer.setVisibility(View.VISIBLE);
            mUnopenedContainer.setVisibility(View.GONE);
            mAbnormalContainer.setVisibility(View.GONE);
            PrefsHelper.getInstance().putBoolean2("trail_is_show_abnormal", false);
        }
    }

    @Override
    public void onPathUpdated(List<AMapLocation> paths) {
        // The whole path is redrawn as a new polyline each time rather than added to the old one.
        // paths must hold at least one point, because the last point becomes lastLocation.
        List<LatLng> points = TrailLocationHelper.toLatLngs(paths);

        if (trailLine != null) {
            trailLine.remove();
        }
        initPathOptions();
        pathOptions.addAll(points);
        trailLine = aMap.addPolyline(pathOptions);
        lastLocation = paths.get(paths.size() - 1);
        // The camera follows the newest point.
        aMap.moveCamera(CameraUpdateFactory.changeLatLng(getStartLatLng()));
    }

    @Override
    public void onPositionAdded(TimedAddress position) {
        addPositionView(position);
        // With more than four rows the list scrolls to the end on every addition. The height is
        // expanded only on the fifth row, so it is set once.
        int count = mLlPositionContainer.getChildCount();
        if (count > 4) {
            if (count == 5) {
                expandPositionContainer();
            }
            mSvPositionContainer.post(() -> mSvPositionContainer.fullScroll(ScrollView.FOCUS_DOWN));
        }
        aMap.addMarker(new MarkerOptions()
                .position(new LatLng(position.getLat(), position.getLng()))
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.track_icon_flag))
                .anchor(0.5f, 0.5f))
                .setTitle(position.getAddr());
    }

    /**
     * Inflates a time and address row and inserts it at index childCount - 1, keeping the
     * container's last child at the end. For example, with the two fixed children present, the
     * first row goes to index 1.
     */
    private void addPositionView(TimedAddress position) {
        View view = View.inflate(this, R.layout.item_trail_position, null);
        TextView tvTime = view.findViewById(R.id.txt_time);
        TextView tvAddress = view.findViewById(R.id.txt_address);
        tvTime.setText(DateUtils.formatDateAndTime(position.getTime()));
        tvAddress.setText(TrailLocationHelper.orDefaultAddress(position.getAddr()));
        int position1 = mLlPositionContainer.getChildCount();
        mLlPositionContainer.addView(view, position1 - 1,
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        getResources().getDimensionPixelSize(R.dimen.item_position_height)));
    }

    /**
     * 重置位置容器
     */
    private void resetPositionContainer() {
        // Removes childCount - 2 views starting at index 1, keeping the first and last children.
        // For example, 5 children lose indices 1 to 3. The layout is then set back to wrap content
        // aligned to the parent bottom, which undoes expandPositionContainer.
        mLlPositionContainer.removeViews(1, mLlPositionContainer.getChildCount() - 2);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        mSvPositionContainer.setLayoutParams(params);
    }

    /**
     * 扩展位置容器
     */
    private void expandPositionContainer() {
        // Changes only the height of the existing layout params, to the position_max_height
        // dimension, so the scroll view's other layout rules stay in place.
        ViewGroup.LayoutParams params = mSvPositionContainer.getLayoutParams();
        params.height = getResources().getDimensionPixelSize(R.dimen.position_max_height);
        mSvPositionContainer.setLayoutParams(params);
    }
}
