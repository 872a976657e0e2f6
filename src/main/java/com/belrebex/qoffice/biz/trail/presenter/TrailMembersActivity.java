/*
 * Shows a map with one marker per tracked member of the current organization and a card with the
 * tapped member's details. onCreate forwards its state to the map view and sets up the map, and
 * the member request is sent only once the map reports it has loaded. The result is stored in the
 * static onlineMembers list shared with TrailMemberListActivity. Each member with a readable
 * location gets a marker carrying its ContrailLocation, and the camera is fitted to those points.
 * Marker taps swap icons between normal and selected, fill the card and slide it in or out, while
 * the header opens the list screen.
 */
package com.belrebex.qoffice.biz.trail.presenter;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.internal.DebouncingOnClickListener;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.belrebex.base.analytics.event.EventIds;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.base.core.ErrorHandler;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.base.core.utils.TextUtil;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.protocol.workingTrack.ContrailLocation;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.biz.persondetail.activity.PersonDetailActivity;
import com.belrebex.qoffice.biz.trail.TrailLocationHelper;
import com.belrebex.qoffice.biz.trail.data.TrailRemoteClient;
import com.belrebex.qoffice.biz.trail.presenter.recorddetail.RecordDetailActivity;
import com.belrebex.sdcy.R;

import java.util.ArrayList;
import java.util.List;

public class TrailMembersActivity extends AppBaseActivity {

    @BindView(R.id.map)
    MapView mMapView;
    @BindView(R.id.aiv_header)
    AvatarImageView mAivHeader;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_dept)
    TextView mTvDept;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_online_count)
    TextView mTvOnlineCount;
    @BindView(R.id.fi_arrow)
    FontIcon mFiArrow;
    @BindView(R.id.rl_header)
    RelativeLayout mRlHeader;
    @BindView(R.id.rl_user)
    RelativeLayout mRlUser;
    private AMap map;

    /**
     * The marker currently drawn as selected, or null when no card is shown. Marker taps compare
     * against it to decide between selecting, switching and deselecting.
     */
    private Marker selectedMarker = null;

    /**
     * Written by loadMembers, read by TrailMemberListActivity and its adapter, and set back to
     * null in onDestroy, so the list screen sees the latest result only while this screen is
     * alive.
     */
    public static List<ContrailLocation> onlineMembers = null;


    /**
     * 启动
     *
     * @param context context
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, TrailMembersActivity.class);
        context.startActivity(intent);
    }

    /**
     * Fills the user card for one member and rebinds both click targets to that member, replacing
     * listeners left from an earlier selection.
     */
    private void showMemberInfo(ContrailLocation data) {
        mAivHeader.setAvatarByUser(data.getUserName(), data.getUid());
        mTvName.setText(data.getUserName());
        mTvDept.setText(data.getDeptName());
        mTvTime.setText(getString(R.string.trail_start_time, TrailLocationHelper.formatElapsedSince(data.getStartTime())));

        mAivHeader.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                PersonDetailActivity.startWithName(TrailMembersActivity.this, data.getUserName(), data.getUid());
            }
        });

        mRlUser.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                DotClickReporter.report(EventIds.TRAIL_MEMBERS_RECORD_DETAIL);
                RecordDetailActivity.startWithName(TrailMembersActivity.this, data.getContrailId(), data.getUserName());
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_trail_members;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The map view is used right after super.onCreate, so its field must already be bound
        // there. It must also get onCreate before initMap asks it for the map.
        mMapView.onCreate(savedInstanceState);
        initBackButton();
        initMap();
        DotClickReporter.report(EventIds.TRAIL_MEMBERS_OPEN);

    }

    /**
     * Renders a marker bubble from a layout with the user's initials as text. When selected it
     * uses the focus background with white text; otherwise it keeps the layout's own look. The
     * view is inflated against mMapView without attaching, then drawn into a bitmap descriptor.
     */
    private BitmapDescriptor createMarkerIcon(boolean select, String userName) {

        TextView view = (TextView) LayoutInflater.from(TrailMembersActivity.this).inflate(R.layout.item_marker, mMapView, false);
        if (select) {
            view.setBackground(getResources().getDrawable(R.drawable.trail_bubble_focus));
            view.setTextColor(getResources().getColor(R.color.c_white));
        }
        view.setText(TextUtil.getInitials(userName));
        return BitmapDescriptorFactory.fromView(view);
    }


    private void initMap() {
        // The null check keeps listeners and UI settings from being set more than once on the same
        // map.
        if (map == null) {
            map = mMapView.getMap();
            map.setOnMapLoadedListener(mapLoadedListener);
            map.setOnMarkerClickListener(marker -> {
                ContrailLocation data = (ContrailLocation) marker.getObject();
                // Tapping the marker that is already selected deselects it: the card slides away
                // and the marker returns to its plain icon.
                if (selectedMarker != null && selectedMarker.equals(marker)) {
                    selectedMarker = null;
                    animateUserCard(false);
                    marker.getIcons().clear();
                    marker.setIcon(createMarkerIcon(false, data.getUserName()));
                    return false;
                }
                // Old icons are cleared before the new one is set, so the marker carries only the
                // freshly rendered bubble.
                marker.getIcons().clear();
                marker.setIcon(createMarkerIcon(true, data.getUserName()));

                // When a different marker was selected, it is redrawn plain so that at most one
                // marker looks selected at a time.
                if (selectedMarker != null && !selectedMarker.equals(marker)) {
                    ContrailLocation data1 = (ContrailLocation) selectedMarker.getObject();
                    selectedMarker.getIcons().clear();
                    selectedMarker.setIcon(createMarkerIcon(false, data1.getUserName()));
                }

                selectedMarker = marker;

                showMemberInfo(data);
                animateUserCard(true);
                return false;
            });
            configureMapUi();
        }

    }

    /**
     * Fetches the current tracks for the current account's organization id and turns them into
     * markers, a camera position and the header count.
     */
    private void loadMembers() {

        // The request runs off the main thread and its result arrives on the main thread. The
        // subscription is held in disposables.
        disposables.add(TrailRemoteClient.getInstance().getCurrentTracks(AccountManager.getInstance().getCurrentOrgId())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(result -> {

                    // The shared list is replaced before any parsing, so it also holds members
                    // whose location is missing or unreadable.
                    onlineMembers = result;
                    List<LatLng> points = new ArrayList<>();
                    if (!CollectionUtils.isEmptyCollection(result)) {

                        for (ContrailLocation data : result) {
                            // An empty array stands for a missing location, so such members fail
                            // the length check below and get no marker.
                            String[] locations = new String[0];
                            if (data.getCurrLocation() != null) {
                                locations = data.getCurrLocation().split(",");
                            }
                            // currLocation is expected as three comma-separated parts, latitude
                            // first and longitude second. For "31.2,121.5,x" the marker goes to
                            // (31.2, 121.5) and the third part is not used. A string with two or
                            // four parts is skipped.
                            if (locations.length == 3) {
                                try {
                                    double lat = Double.parseDouble(locations[0]);
                                    double lng = Double.parseDouble(locations[1]);
                                    // The anchor (0.5, 0.0) puts the bubble's top centre on the
                                    // point, so the bubble hangs below the location.
                                    Marker marker = map.addMarker(new MarkerOptions()
                                            .position(new LatLng(lat, lng))
                                            .icon(createMarkerIcon(false, data.getUserName()))
                                            .anchor(0.5f, 0.0f));
                                    // The member data travels with the marker so the click
                                    // listener can read it back with getObject.
                                    marker.setObject(data);
                                    points.add(new LatLng(lat, lng));
                                }catch (Exception e){

                                }

                            }
                        }

                        //获取经纬度最大和最小值
                        LatLng[] bounds = TrailLocationHelper.getBounds(points);
                        //根据最大最小值获取围合区域，并获取中心位置
                        Pair<Float, LatLng> pair = map.calculateZoomToSpanLevel(50, 50, 50, 50, bounds[0], bounds[1]);
                        // The camera is centred on the middle of the bounded area returned
                        // together with the zoom level, using 50 px padding on each side.
                        LatLng center = pair.second;
                        CameraUpdate update = CameraUpdateFactory.changeLatLng(new LatLng(center.latitude, center.longitude));
                        map.moveCamera(update);
                        // Zooming out 0.3 levels from the computed span level, for example from
                        // 12.0 to 11.7, leaves extra room around the outermost markers.
                        map.moveCamera(CameraUpdateFactory.zoomTo(pair.first - 0.3f));

                    }

                    // The count is the number of markers placed, so members without a usable
                    // location are not counted, and an empty or null result gives 0.
                    updateOnlineCount(points.size());

                }, throwable -> {
                    ErrorHandler.showError(throwable, this);
                }));
    }

    private void updateOnlineCount(int count) {
        mTvOnlineCount.setText(getString(R.string.trail_online_count, count));


        // With no one on the map the header is disabled, so taps on it do not open the list, and
        // the arrow hinting at the list is removed.
        if (count > 0) {
            mRlHeader.setEnabled(true);
            mFiArrow.setVisibility(View.VISIBLE);
        } else {
            mRlHeader.setEnabled(false);
            mFiArrow.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.rl_header)
    void goOnlineList(View v) {
        DotClickReporter.report(EventIds.TRAIL_MEMBERS_ONLINE_LIST);
        // onlineMembers is null until the first result arrives and again after onDestroy. The list
        // screen reads it without a check, so it is started only when the list is set.
        if (onlineMembers != null) {
            TrailMemberListActivity.start(TrailMembersActivity.this);
        }
    }

    /**
     * Member loading waits for this callback so that markers and camera moves are applied to a
     * loaded map.
     */
    private AMap.OnMapLoadedListener mapLoadedListener = () -> {
        loadMembers();
    };

    private void configureMapUi() {
        map.getUiSettings().setZoomControlsEnabled(false);
        map.getUiSettings().setMyLocationButtonEnabled(false);
    }


    @Override
    protected void onDestroy() {
        // The map view is destroyed before super.onDestroy. The shared list is cleared afterwards
        // so the list screen does not keep this screen's data.
        if (mMapView != null) {
            mMapView.onDestroy();
        }
        super.onDestroy();
        onlineMembers = null;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The map view must receive each lifecycle call of the activity; onPause, onResume and
        // onSaveInstanceState each forward theirs.
        mMapView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    /**
     * Slides the user card vertically over 300 ms. Showing moves it from 64 dp below its layout
     * position to 15 dp above it and makes it visible. Hiding reverses the move but leaves the
     * card visible, pushed 64 dp down.
     */
    private void animateUserCard(boolean show) {
        DotClickReporter.report(EventIds.TRAIL_MEMBERS_USER_CARD);
        float oldView;
        float newView;
        if (show) {
            oldView = CommonUtils.dpToPxDefault(64);
            newView = -CommonUtils.dpToPxDefault(15);
            mRlUser.setVisibility(View.VISIBLE);
        } else {
            oldView = -CommonUtils.dpToPxDefault(15);
            newView = CommonUtils.dpToPxDefault(64);
        }

        ObjectAnimator popAnimator = ObjectAnimator.ofFloat(mRlUser,
                "translationY", oldView, newView);
        popAnimator.setDuration(300);
        popAnimator.setRepeatCount(0);
        popAnimator.start();
    }
}
