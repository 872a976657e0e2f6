/*
 * Shows a saved address from an ImAddressVo on an AMap map and lets the user start turn-by-turn
 * navigation to it. The map gets a marker and a translucent circle whose radius is the address
 * scope, and a zoom is chosen so that circle fits the screen width. The start point comes from the
 * "position" extra. When that extra is absent, it comes from an asynchronous location lookup that
 * also adds a marker, and if neither is available the address itself is used. Tapping the confirm
 * button lists navigation app names, and the chosen one is opened with start and destination
 * coordinates. The MapView is passed the activity's lifecycle calls, as the AMap SDK requires.
 */
package com.belrebex.qoffice.biz.navigation;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.base.core.widget.dialog.ClickableItem;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.core.widget.dialog.ListDialog;
import com.belrebex.qoffice.biz.im.model.ImAddressVo;
import com.belrebex.qoffice.biz.sign.model.LocationParams;
import com.belrebex.qoffice.biz.trail.TrailLocationHelper;
import com.belrebex.sdcy.R;

import java.util.ArrayList;
import java.util.List;

public class PositionDetailActivity extends SwipeBackActivity {
    private MapView mapView;
    private AMap aMap = null;
    private ImAddressVo addressVo;
    /**
     * Navigation start point: null until set by the launch extra, a location result, or the
     * fallback in onClick.
     */
    private LatLng position;
    private RelativeLayout confirmButton;
    private TextView locationText;
    private TextView addressText;
    /**
     * Created on the first confirm click and reused afterwards, so later clicks show the items
     * built on the first click.
     */
    ListDialog navigationDialog;

    /**
     * Needs aMap to be set, which is why onCreate calls it last; a scope of 0 gives a circle of
     * zero radius.
     */
    private void showPositionMarker(LatLng ll) {
        aMap.addMarker(new MarkerOptions()
                .position(ll)
                .icon(BitmapDescriptorFactory
                        .fromResource(R.drawable.redpin)));
        aMap.addCircle(new CircleOptions().center(ll)//设置圆心
                .radius(addressVo.getScope())//设置半径
                .fillColor(Color.argb(30, 0, 168, 255))          //设置填充色
                .strokeColor(Color.argb(255, 146, 219, 255)) //设置边框颜色
                .strokeWidth(2));             //设置边框宽度
    }

    /**
     * The position may be null, in which case onCreate looks up the current location instead.
     */
    public static void launch(Context context, ImAddressVo addressVo, LatLng position) {
        Intent intent = new Intent(context, PositionDetailActivity.class);
        intent.putExtra("data", addressVo);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.sure:
                // The destination is always the address; with no known start the route begins at
                // the address too.
                LatLng target = new LatLng(addressVo.getLatitude(), addressVo.getLongitude());
                if (position == null) {
                    position = new LatLng(addressVo.getLatitude(), addressVo.getLongitude());
                }

                // One dialog item per returned name; the tapped label is matched against five
                // string resources to pick the opener.
                List<String> strings = MapNavigationUtils.getNaviAppNames(this);

                List<ClickableItem> items = new ArrayList<>();
                for (final String appName : strings) {
                    items.add(new ClickableItem() {
                        @Override
                        public String getLabel() {
                            return appName;
                        }

                        @Override
                        public void onClick() {
                            // Labels matching none of the five resources only dismiss the dialog.
                            if (getString(R.string.GaoDeNvAPP).equals(getLabel())) {
                                MapNavigationUtils.openGaodeNavi(PositionDetailActivity.this, position.latitude, position.longitude, target.latitude, target.longitude);
                            } else if (getString(R.string.GaoDeNvURL).equals(getLabel())) {
                                MapNavigationUtils.openGaodeWebNav(PositionDetailActivity.this, position.latitude, position.longitude, target.latitude, target.longitude);
                            } else if (getString(R.string.BaiDuNvAPP).equals(getLabel())) {
                                MapNavigationUtils.openBaiduNavi(PositionDetailActivity.this, position.latitude, position.longitude, target.latitude, target.longitude);
                            } else if (getString(R.string.BaiDuNvURL).equals(getLabel())) {
                                MapNavigationUtils.openBaiduWebNav(PositionDetailActivity.this, position.latitude, position.longitude, target.latitude, target.longitude);
                            } else if (getString(R.string.TenCentNvURL).equals(getLabel())) {
                                MapNavigationUtils.openTencentWebNav(PositionDetailActivity.this, position.latitude, position.longitude, target.latitude, target.longitude);
                            }
                            navigationDialog.dismiss();
                        }
                    });
                }
                // The null check keeps the first dialog, so items built on this and later clicks
                // are discarded.
                if (navigationDialog == null)
                    navigationDialog = new ListDialog(this, items, false);
                navigationDialog.show();
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_positiondetail);
        initBack();
        // Without "data" the activity finishes at once; onDestroy still runs, which is why it
        // checks mapView for null.
        addressVo = getIntent().getParcelableExtra("data");
        position = getIntent().getParcelableExtra("position");
        if (addressVo == null) {
            finish();
            return;
        }

        // onError is empty, so a failed lookup leaves position null and onClick then falls back to
        // the address coordinates.
        if (position == null) {
            io.reactivex.observers.DisposableObserver<LocationParams> locationObserver = new io.reactivex.observers.DisposableObserver<LocationParams>() {
                @Override
                public void onNext(LocationParams location) {
                    position = new LatLng(location.getLatitude(), location.getLongitude());
                    aMap.addMarker(new MarkerOptions()
                            .position(position)
                            .icon(BitmapDescriptorFactory
                                    .fromResource(R.drawable.location)));
                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onComplete() {

                }
            };
            TrailLocationHelper.locateOnIoThread(this)
                    .compose(RxSchedulers.applyIoMainObservable())
                    .subscribeWith(locationObserver);
            // Adding the observer to the inherited disposables ties the location subscription to
            // that shared container.
            disposables.add(locationObserver);

        }


        mapView = (MapView) findViewById(R.id.mapview);
        confirmButton = (RelativeLayout) findViewById(R.id.sure);
        // The button stays disabled until the map and texts are set up below, then gets the click
        // listener.
        confirmButton.setEnabled(false);
        locationText = (TextView) findViewById(R.id.locationtext);
        locationText.setText(addressVo.getTitle());
        addressText = (TextView) findViewById(R.id.locationtext_address);
        addressText.setText(addressVo.getDetail());
        mapView.onCreate(savedInstanceState);
        // aMap is obtained once from the MapView; zoom buttons are hidden.
        if (aMap == null) {
            aMap = mapView.getMap();
            UiSettings uiSettings = aMap.getUiSettings();
            uiSettings.setZoomControlsEnabled(false);
        }

        confirmButton.setEnabled(true);
        confirmButton.setOnClickListener(this);

        // Zoom 18 is kept when scope is 0.
        int zoom = 18;
        int scope = addressVo.getScope();
        if (scope != 0) {
            // Worked example: scope 100 gives disMeter 400, and with widthPixels 1080 and density
            // 3 distanceInDP is about 1.11. Dividing by 0.25784165 gives about 4.31, whose log2 is
            // about 2.11, so zoomF is about 15.89 and it rounds to zoom 16.
            float disMeter = scope * 4.0f;
            float distanceInDP = disMeter / getResources().getDisplayMetrics().widthPixels * getResources().getDisplayMetrics().density;
            float level20MeterInDp = 0.25784165f;
            float zoomF = (float) (18 - Math.log(distanceInDP / level20MeterInDp) / Math.log(2));
            zoom = (int) (zoomF + 0.5);
            // Scopes above 2000 zoom out one more level; for example, scope 3000 on the same
            // screen rounds to 11 and ends at 10.
            if (scope > 2000) {
                zoom--;
            }
        }
        // The camera centres on the address with tilt 0 and bearing 0.
        aMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(addressVo.getLatitude(), addressVo.getLongitude()), zoom, 0, 0)));

        showPositionMarker(new LatLng(addressVo.getLatitude(), addressVo.getLongitude()));
    }

    @Override
    protected void onDestroy() {
        if (mapView != null) {
            mapView.onDestroy();
        }
        super.onDestroy();
    }


    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();

    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }


}
