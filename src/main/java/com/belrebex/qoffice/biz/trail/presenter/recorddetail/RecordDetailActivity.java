/*
 * Shows one trail record: a map with the route line and with start, end and tagged-place markers,
 * plus times, addresses, distance and duration. It is launched through start or startWithName,
 * which pass the record id and type as intent extras. onCreate binds the views, attaches a
 * RecordDetailPresenter and sets up the map; the presenter is asked for the record only once the
 * map reports it has loaded. The presenter calls back showRecord, which fills the text panel and
 * draws the map overlays, and refresh clears the map and loads again. The record kept by
 * showRecord is what the share button forwards to a chat.
 */
package com.belrebex.qoffice.biz.trail.presenter.recorddetail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.belrebex.base.analytics.event.CodeTable;
import com.belrebex.base.analytics.event.UsageEvents;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.UserSession;
import com.belrebex.base.core.widget.TitleTopBar;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.component.util.DateUtils;
import com.belrebex.qoffice.biz.im.SelectChatActivity;
import com.belrebex.qoffice.biz.im.model.ForwardMessageVo;
import com.belrebex.qoffice.biz.im.model.ImTrailVo;
import com.belrebex.qoffice.biz.trail.TrailLocationHelper;
import com.belrebex.qoffice.biz.trail.model.TimedAddress;
import com.belrebex.qoffice.biz.trail.model.TrailRecord;
import com.belrebex.sdcy.R;

import java.util.List;

public class RecordDetailActivity extends SwipeBackActivity implements RecordDetailView {
    private RecordDetailPresenter presenter;
    @BindView(R.id.map)
    MapView mMapView;
    @BindView(R.id.txt_start_time)
    TextView mTxtStartTime;
    @BindView(R.id.txt_start_address)
    TextView mTxtStartAddress;
    @BindView(R.id.txt_end_time)
    TextView mTxtEndTime;
    @BindView(R.id.txt_end_address)
    TextView mTxtEndAddress;
    @BindView(R.id.txt_distance)
    TextView mTxtDistance;
    @BindView(R.id.txt_consume_time)
    TextView mTxtConsumeTime;
    @BindView(R.id.btn_share_to_chat)
    TextView mTxtShareToChat;
    @BindView(R.id.rl_container)
    RelativeLayout mRlContainer;
    @BindView(R.id.txt_abnormal_close)
    TextView mTxtAbnormalClose;
    @BindView(R.id.txt_cross_day)
    TextView mTxtCrossDay;
    @BindView(R.id.sv_position_container)
    ScrollView mSvPositionContainer;
    @BindView(R.id.ll_time_address_container)
    LinearLayout mLlTimeAddressContainer;
    @BindView(R.id.ll_refresh)
    LinearLayout mLlRefresh;
    @BindView(R.id.ll_count)
    LinearLayout mLlCount;
    @BindView(R.id.title_layout)
    TitleTopBar mTitleTopBar;

    /**
     * Obtained once from mMapView in initMap and null before that, so the click handlers and
     * drawRecord rely on onCreate having run.
     */
    private AMap map;

    /**
     * Rebuilt by initPolylineOptions on every draw.
     */
    private PolylineOptions polylineOptions;
    /**
     * Read from the intent in onCreate, 0 when the extra is absent, and reused by refresh.
     */
    private long recordId;
    private int recordType;

    /**
     * Set by drawRecord; it stays null until a record has been drawn, and until then the
     * reset-location button does nothing.
     */
    private LatLng centerLatLng;          //地图中心点，用于地图控件点击时移动地图
    /**
     * Last record delivered by the presenter, null until showRecord runs; shareToChat reads it.
     */
    private TrailRecord record;

    /**
     * Reports the open event, then launches with the id and type; no name is passed, so the
     * layout's own title stays.
     */
    public static void start(Context context, long recordId, int recordType) {
        DotClickReporter.report(CodeTable.trajectoryRecordDetailOpen);

        Intent intent = new Intent(context, RecordDetailActivity.class);
        intent.putExtra("recordId", recordId);
        intent.putExtra("recordType", recordType);
        context.startActivity(intent);
    }

    /**
     * Launches with record type 0 and a name that is formatted into the title; unlike start, it
     * reports no open event.
     */
    public static void startWithName(Context context, long recordId, String recordName) {
        Intent intent = new Intent(context, RecordDetailActivity.class);
        intent.putExtra("recordId", recordId);
        intent.putExtra("recordType", 0);
        intent.putExtra("recordName", recordName);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record_detail);

        // Binding must come before any use of the annotated fields, including mTitleTopBar and
        // mMapView below.
        ButterKnife.bind(this);
        initBack();

        presenter = new RecordDetailPresenter();
        // Attached before initMap registers the load listener, so the presenter exists by the time
        // the map can trigger loadRecord.
        presenter.attachView(this);

        recordId = getIntent().getLongExtra("recordId", 0);
        recordType = getIntent().getIntExtra("recordType", 0);
        // A null or empty name leaves the title unchanged.
        String recordName = getIntent().getStringExtra("recordName");
        if (!TextUtils.isEmpty(recordName)) {
            mTitleTopBar.setTitle(getString(R.string.trail_user_record, recordName));
        }
        // MapView needs onCreate with the saved state before initMap calls getMap; the lifecycle
        // methods below forward the same way.
        mMapView.onCreate(savedInstanceState);
        initMap();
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
        presenter.detachView();
    }

    @OnClick(R.id.ll_refresh)
    void refresh() {
        // drawRecord only adds overlays, so clearing first removes the previous markers and
        // polyline; without it a refresh would stack duplicates.
        map.clear();
        presenter.loadRecord(recordId, recordType);
    }

    @OnClick(R.id.btn_share_to_chat)
    void shareToChat(View view) {
        // Builds an ImTrailVo from the record now shown, so showRecord must already have run;
        // drawRecord makes the button visible only for the creator's finished records.
        if (view.getId() == R.id.btn_share_to_chat) {
            DotClickReporter.report(CodeTable.trajectoryRecordShareClick);

            ForwardMessageVo forwardMessageVo = new ForwardMessageVo();
            forwardMessageVo.setType(29);   //设置转发为轨迹类
            ImTrailVo trailVo = new ImTrailVo();
            trailVo.setRecordId(record.getRecordId());
            trailVo.setStartTime(record.getStartTime());
            trailVo.setEndTime(record.getEndTime());
            trailVo.setStartAddress(record.getStartPoint().getAddress());
            trailVo.setEndAddress(record.getEndPoint().getAddress());
            trailVo.setDistance(record.getDistance());
            trailVo.setCloseType(record.getCloseType());

            forwardMessageVo.setTrailVo(trailVo);
            SelectChatActivity.startWithMessageAndSend(this, forwardMessageVo, false);   //进入转发会话界面

            // A second, usage-level event is reported after the chat picker is launched.
            DotClickReporter.report(UsageEvents.trajectoryMyRecordShareClick);
        }
    }

    @OnClick({R.id.btn_zoom_big, R.id.btn_zoom_small, R.id.btn_reset_location})
    void mapBtnOnClick(View view) {
        switch (view.getId()) {
            case R.id.btn_zoom_big:   //放大
                map.moveCamera(CameraUpdateFactory.zoomTo(adjustZoom(true)));
                break;
            case R.id.btn_zoom_small:  //缩小
                map.moveCamera(CameraUpdateFactory.zoomTo(adjustZoom(false)));
                break;
            case R.id.btn_reset_location:   //回到地图中心点
                if (centerLatLng != null) {
                    // Recenters without changing the zoom, on the center computed in drawRecord.
                    map.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(centerLatLng.latitude, centerLatLng.longitude)));
                }
                break;
        }
    }

    /**
     * Steps the current zoom by one whole level inside the map's limits: at 15 with a maximum of
     * 19, zooming in gives 16; already at 19 it returns 19 unchanged; fractional zooms keep their
     * fraction, so 14.6 becomes 15.6 or 13.6.
     */
    private float adjustZoom(boolean isBigger) {
        CameraPosition cameraPosition = map.getCameraPosition();
        float zoom = cameraPosition.zoom;
        if (isBigger) {
            if (zoom < map.getMaxZoomLevel())
                return zoom + 1;
        }
        if (!isBigger) {
            if (zoom > map.getMinZoomLevel())
                return zoom - 1;
        }
        return zoom;
    }

    /**
     * Called on each draw so every polyline starts from an empty point list; reused options would
     * still hold the previous path's points.
     */
    private void initPolylineOptions() {
        polylineOptions = new PolylineOptions();
        polylineOptions.width(10);
        polylineOptions.color(getResources().getColor(R.color.c_success));
    }

    private void initMap() {
        // The guard makes repeated calls harmless; the load listener registered here is what
        // delays the record request until the map is ready.
        if (map == null) {
            map = mMapView.getMap();
            map.setOnMapLoadedListener(mapLoadedListener);
            disableMapControls();
        }
    }

    /**
     * 禁用系统默认地图控件（放大/缩小/移动回到定位点）
     */
    private void disableMapControls() {
        map.getUiSettings().setZoomControlsEnabled(false);
        map.getUiSettings().setMyLocationButtonEnabled(false);
    }

    /**
     * 获取地图加载完成的回调
     */
    private AMap.OnMapLoadedListener mapLoadedListener = this::loadRecordOnMapLoaded;

    private void loadRecordOnMapLoaded() {   //地图加载完成后，加载轨迹数据
        // Loading only after the map has loaded means drawRecord's zoom-to-span calculation and
        // overlays act on a ready map.
        presenter.loadRecord(recordId, recordType);
        // The content container is shown when the load starts, not when the data arrives.
        mRlContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void showRecord(TrailRecord trailRecord) {
        this.record = trailRecord;
        // The refresh control is shown only while the record is still recording.
        if (trailRecord.isRecording()) {
            mLlRefresh.setVisibility(View.VISIBLE);
        } else {
            mLlRefresh.setVisibility(View.GONE);
        }
        // Text panel first, then map overlays; both read the same record.
        showRecordInfo(record);
        drawRecord(record);
    }

    private void showRecordInfo(TrailRecord record) {
        // Start time and address are always filled; the remaining rows depend on whether the
        // record is still recording.
        mTxtStartTime.setText(DateUtils.formatDateTime(record.getStartTime()));
        mTxtStartAddress.setText(TrailLocationHelper.getAddressOrDefault(record.getStartPoint()));
        if (record.isRecording()) {  //正在追踪中
            mTxtEndTime.setVisibility(View.GONE);
            mLlCount.setVisibility(View.GONE);

            mTxtEndAddress.setText(R.string.trail_positing);
            mTxtEndAddress.setTextColor(getResources().getColor(R.color.c_a_red));
        } else {   //已经完成
            mTxtEndTime.setVisibility(View.VISIBLE);
            mLlCount.setVisibility(View.VISIBLE);
            mTxtEndTime.setText(DateUtils.formatDateTime(record.getEndTime()));  //结束时间
            mTxtEndAddress.setText(TrailLocationHelper.getAddressOrDefault(record.getEndPoint()));  //结束地址
            mTxtEndAddress.setTextColor(getResources().getColor(R.color.c_dark));

            // The cross-day label is only ever made visible here, never hidden again.
            if (TrailLocationHelper.isDifferentDay(record.getStartTime(), record.getEndTime())) {  //跨天了
                mTxtCrossDay.setVisibility(View.VISIBLE);
            }
            if (record.getCloseType() == 1) {  //是否是异常关闭
                mTxtAbnormalClose.setVisibility(View.VISIBLE);

                // An abnormal close turns the end time and the cross-day label red.
                mTxtEndTime.setTextColor(getResources().getColor(R.color.c_a_red));
                mTxtCrossDay.setTextColor(getResources().getColor(R.color.c_a_red));
            }

            float distance = record.getDistance();
            if (record.isRecording()) {     //正在追踪中 计算距离
                distance = TrailLocationHelper.calculateTotalDistance(record.getPathPoints());
            }
            // Distance comes from the record and is shown with one decimal place inside the
            // trail_distance_des1 string.
            mTxtDistance.setText(getString(R.string.trail_distance_des1, CommonUtils.formatFloat(distance, 1)));  //距离
            // Duration is end minus start in the stored time units: a start of 1000 and an end of
            // 61000 pass 60000 to formatDuration.
            mTxtConsumeTime.setText(DateUtils.formatDuration(record.getEndTime() - record.getStartTime()));
        }
    }

    private void drawRecord(TrailRecord record) {
        // Sharing needs both conditions: the signed-in user created the record, and the record is
        // no longer recording.
        if (UserSession.getInstance().getUserId().equals(record.getCreatorUid())) {   //本人的才显示分享按钮
            if (!record.isRecording()) {                 //已经结束
                mTxtShareToChat.setVisibility(View.VISIBLE);
            }
        }

        List<TimedAddress> contrailTag = record.getContrailTag();      //添加地点标签和地点列表
        // When the tag list is empty, the place list keeps its current rows and no flag markers
        // are added.
        if (!CollectionUtils.isEmptyCollection(contrailTag)) {
            mLlTimeAddressContainer.removeAllViews();
            int i = 0;
            for (TimedAddress timedAddress : contrailTag) {
                addTimeAddressItem(timedAddress);
                // i counts the rows added; the test is true only at the fifth row, so up to four
                // rows keep the scroll view's layout height, and with eight tags the cap is
                // applied once, at row five.
                if (++i == 5) {   //列表项最多显示5个，超过列表项显示滚动条
                    setPositionMaxHeight();
                }

                // Each tag also gets a flag marker centered on its coordinates and titled with its
                // raw address.
                MarkerOptions markerOptions = new MarkerOptions()
                        .position(new LatLng(timedAddress.getLat(), timedAddress.getLng()))
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.track_icon_flag))
                        .anchor(0.5f, 0.5f);
                map.addMarker(markerOptions).setTitle(timedAddress.getAddr());
            }
        }

        List<AMapLocation> pathPoints = record.getPathPoints();   //添加轨迹线路
        AMapLocation startPoint = record.getStartPoint();
        // The start marker comes from the record's start point, not from the path list.
        MarkerOptions markerOptions = new MarkerOptions()
                .position(new LatLng(startPoint.getLatitude(), startPoint.getLongitude()))
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.map_mark_begin))
                .anchor(0.5f, 0.5f);
        map.addMarker(markerOptions).setTitle(startPoint.getAddress());
        // The same converted path also feeds getBounds below, so the camera fits the path points.
        List<LatLng> latLng = TrailLocationHelper.toLatLngs(pathPoints);
        initPolylineOptions();
        polylineOptions.addAll(latLng);
        map.addPolyline(polylineOptions);

        AMapLocation endPoint = record.getEndPoint();
        int endIcon = R.drawable.map_mark_end;
        // Close type 3 swaps the end flag for the tracking icon; any other value keeps the end
        // icon.
        if (record.getCloseType() == 3) {
            endIcon = R.drawable.map_mark_tracking;
        }
        markerOptions = new MarkerOptions()
                .position(new LatLng(endPoint.getLatitude(), endPoint.getLongitude()))
                .icon(BitmapDescriptorFactory.fromResource(endIcon))
                .anchor(0.5f, 0.5f);
        map.addMarker(markerOptions).setTitle(endPoint.getAddress());

        // getBounds yields two corners; when they are equal there is no span to fit, so that case
        // uses a fixed zoom of 12 centered on the single corner.
        LatLng[] latLngs = TrailLocationHelper.getBounds(latLng);   //地图缩放级别
        if (!latLngs[0].equals(latLngs[1])) {
            // Fits both corners with a padding of 50 on each side and returns the zoom plus the
            // span's center; subtracting 0.3 zooms out slightly further, for example 14.5 becomes
            // 14.2.
            Pair<Float, LatLng> zoomLevel = map.calculateZoomToSpanLevel(50, 50, 50, 50, latLngs[0], latLngs[1]);
            centerLatLng = zoomLevel.second;
            map.moveCamera(CameraUpdateFactory.zoomTo(zoomLevel.first - 0.3f));
        } else {
            centerLatLng = latLngs[0];
            map.moveCamera(CameraUpdateFactory.zoomTo(12f));
        }
        // Both branches zoom first and then move to the saved center, the same point the reset
        // button returns to.
        map.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(centerLatLng.latitude, centerLatLng.longitude)));
    }

    /**
     * 添加时间地址列表项
     */
    private void addTimeAddressItem(TimedAddress timedAddress) {
        // Inflated without a parent; the row gets a full-width layout with the fixed
        // item_position_height when it is added to the container.
        View item = View.inflate(this, R.layout.item_trail_position, null);
        TextView txtTime = item.findViewById(R.id.txt_time);
        txtTime.setText(DateUtils.formatDateTime(timedAddress.getTime()));
        TextView txtAddress = item.findViewById(R.id.txt_address);
        txtAddress.setText(TrailLocationHelper.orDefaultAddress(timedAddress.getAddr()));

        mLlTimeAddressContainer.addView(item, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(R.dimen.item_position_height)));
    }

    /**
     * Caps the scroll view at detail_position_max_height so the rows beyond it scroll; drawRecord
     * calls this at its fifth row.
     */
    private void setPositionMaxHeight() {
        ViewGroup.LayoutParams linearLayoutParams = mSvPositionContainer.getLayoutParams();
        linearLayoutParams.height = getResources().getDimensionPixelSize(R.dimen.detail_position_max_height);
        mSvPositionContainer.setLayoutParams(linearLayoutParams);
    }

    @Override
    public void showMessage(String msg) {

    }
}
