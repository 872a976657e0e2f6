/*
 * Lets the user pick a place on an AMap map and returns it to the calling screen as an activity
 * result. In onCreate, the map is set up and location permission is requested. Each EventLocation
 * then arrives in onEventMainThread, which may call moveTo to center the camera and draw markers.
 * reverseGeocode then starts an async query whose answer, onRegeocodeSearched, fills the shared
 * poiItems list and enables the confirm button. Dragging the map clears the selection and geocodes
 * the point under the fixed center pin. bizCode picks the mode: 0 returns a screenshot path,
 * SIGNIN hides the map and adds a panel of saved custom places, and RECEIPTS adds a range selector
 * and returns the radius. currentLatLng, selectedPoi, searchKeyword and scope are shared by every
 * path.
 */
package com.belrebex.qoffice.biz.navigation;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.google.gson.reflect.TypeToken;
import com.belrebex.base.analytics.event.EventIds;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.base.core.utils.DrawableUtils;
import com.belrebex.base.core.utils.PrefsHelper;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.widget.TopRightPopupMenu;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.component.util.JsonUtils;
import com.belrebex.core.common.LocationRequester;
import com.belrebex.core.eventbus.EventLocation;
import com.belrebex.core.widget.dialog.ListDialog;
import com.belrebex.qoffice.biz.navigation.poi.PoiAdapter2;
import com.belrebex.sdcy.R;

import de.greenrobot.event.EventBus;

import app.avatar.AvatarViewHolder;
import com.annimon.stream.Stream;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * 发位置
 */
public class PositionSendActivity extends SwipeBackActivity implements GeocodeSearch.OnGeocodeSearchListener, AMap.OnMapTouchListener {

    /**
     * Confirm button. It stays disabled until a reverse geocode returns places, and onTouch
     * disables it again when a drag starts.
     */
    private TextView rightButton;
    private MapView mapView = null;
    /**
     * Permission is requested through this in onCreate and again when the relocate icon is tapped.
     */
    LocationRequester locator = new LocationRequester();
    //位置列表
    private ListView poisListView;
    /**
     * Built on the first tap of the range selector and reused by later taps.
     */
    private TopRightPopupMenu scopeDialog;
    /**
     * Pin overlay fixed over the map. Its drawing cache becomes the icon of selectedMarker, and
     * its bottom-center point is the spot geocoded after a drag.
     */
    private ImageView centerMarkerImage;
    private AMap aMap = null;
    private GeocodeSearch geocoder;
    private PoiAdapter2 poiAdapter;
    /**
     * Backing list of poiAdapter. onRegeocodeSearched clears and refills it, and onTouch empties
     * it on finger up.
     */
    ArrayList<PoiItem> poiItems = new ArrayList<PoiItem>();
    /**
     * Text of the chosen range menu entry, used to preselect that entry when the menu is reopened.
     */
    private String selectedScope;
    /**
     * Created only in SIGNIN mode, so it is null in every other mode.
     */
    private CustomLocationPanel customPanel;

    //当前定位
    private LatLng currentLatLng = null;
    //原始定位
    private LatLng gpsLatLng = null;
    /**
     * Marks the raw GPS fix, separate from the selected point.
     */
    private Marker centerMarker = null;
    /**
     * Map marker and circle drawn at the selected point. showLocationMarkers adds them, and
     * removeTempMarkers takes them off.
     */
    private Marker selectedMarker = null;
    private Circle rangeCircle = null;
    /**
     * Place returned on confirm. It is null after a drag until a geocode result or a list tap sets
     * it.
     */
    private PoiItem selectedPoi = null;
    private String screenshotPath = null;
    /**
     * City code from the last successful reverse geocode, passed on to the search screen.
     */
    private String cityCode = "";
    /**
     * Name returned by the search screen. While it is non-empty, selectedPoi is kept as the first
     * row of the place list.
     */
    private String searchKeyword = "";
    //选择地址范围
    private TextView addressScopeView;
    /**
     * Range radius in meters, read from the intent or chosen from the menu. 0 means no range: zoom
     * stays 18 and the circle uses a fixed screen size.
     */
    private int scope;
    /**
     * Makes sure the location-settings prompt is shown at most once per screen.
     */
    private boolean errorShown = false;
    /**
     * While true, the next location fix moves the camera and triggers a geocode. It is cleared as
     * soon as one fix or one search result has been used.
     */
    private boolean autoLocate = true;
    /**
     * 0 for plain sending, or SIGNIN, or RECEIPTS. It is read from the intent and selects the
     * layout, the result extras and the analytics events.
     */
    private int bizCode;

    /**
     * Replaces the temporary markers at latLng. The overlay pin is turned into a real map marker
     * and then hidden, so the pin stays on the point while the map moves. A null latLng draws
     * nothing.
     */
    private void showLocationMarkers(LatLng latLng) {
        if (latLng == null) {
            return;
        }
        removeTempMarkers();
        if (centerMarker != null) {
            centerMarker.remove();
        }
        // The GPS marker is added only after a location fix has arrived.
        if (gpsLatLng != null) {
            centerMarker = aMap.addMarker(new MarkerOptions()
                    .position(gpsLatLng).icon(BitmapDescriptorFactory.fromResource(R.drawable.location)));
        }
        selectedMarker = aMap.addMarker(new MarkerOptions()
                .position(latLng).icon(BitmapDescriptorFactory.fromBitmap(centerMarkerImage.getDrawingCache())));
        centerMarkerImage.setVisibility(View.INVISIBLE);
        // With no scope, the radius is map scale per pixel × density × 50, which keeps the circle
        // about 50 dp on screen. For example, 2 per pixel at density 3 gives 300. A nonzero scope
        // is used as the radius in meters as is.
        float radius = aMap.getScalePerPixel();
        if (scope != 0) {
            radius = scope;
        } else {
            radius = radius * getResources().getDisplayMetrics().density * 50;
        }
        rangeCircle = aMap.addCircle(new CircleOptions().center(latLng).radius(radius)
                .fillColor(Color.argb(30, 0, 168, 255)).strokeColor(Color.argb(255, 146, 219, 255)).strokeWidth(2));
    }


    /**
     * Opens the picker in plain send mode (bizCode 0). The result is delivered to the caller's
     * onActivityResult under the given request code.
     */
    public static void start(Activity from, int request) {
        final Intent intent = new Intent(from, PositionSendActivity.class);
        from.startActivityForResult(intent, request);
    }

    public static void startWithBizCode(Activity from, int bizCode, int request) {
        final Intent intent = new Intent(from, PositionSendActivity.class);
        intent.putExtra("bizCode", bizCode);
        from.startActivityForResult(intent, request);
    }


    /**
     * Same as startWithBizCode but from a Fragment. It also passes an initial range in meters,
     * which sets the zoom in moveTo.
     */
    public static void startFromFragment(Fragment from, int bizCode, int scope, int request) {
        Intent intent = new Intent(from.getActivity(), PositionSendActivity.class);
        intent.putExtra("bizCode", bizCode);
        intent.putExtra("scope", scope);
        from.startActivityForResult(intent, request);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && data != null) {
            switch (requestCode) {
                case 100:
                    if (bizCode == RECEIPTS) {
                        DotClickReporter.reportEvent(EventIds.groupchatLocationRedEnvelopeSearchSelectResultClick);
                    }
                    searchKeyword = data.getStringExtra("searchName");
                    selectedPoi = data.getParcelableExtra("point");
                    if (selectedPoi != null && selectedPoi.getLatLonPoint() != null) {
                        // Clearing autoLocate keeps later location fixes from pulling the camera
                        // away from the place that was searched.
                        autoLocate = false;
                        moveTo(selectedPoi.getLatLonPoint().getLatitude(), selectedPoi.getLatLonPoint().getLongitude());
                        // searchKeyword is already set here, so the geocode result keeps this
                        // place as the first list row.
                        reverseGeocode(new LatLng(selectedPoi.getLatLonPoint().getLatitude(), selectedPoi.getLatLonPoint().getLongitude()));
                    }
                    break;
                case 101:
                    String editedName = data.getStringExtra("data");
                    String editedPoiId = data.getStringExtra("id");

                    // The extra "id" matches an existing custom place, which is then renamed in
                    // place with the same id and position. If nothing matches, as with the empty
                    // id from the add button, a new place at the map center with a random UUID is
                    // put at the front.
                    List<PoiItem> pois = customPanel.getCustomPois();
                    com.annimon.stream.Optional poiToEdit = Stream.of(pois).filter(item -> item.getPoiId().equals(editedPoiId)).findFirst();
                    if (poiToEdit.isPresent()) {
                        PoiItem oldPoi = (PoiItem) poiToEdit.get();
                        PoiItem newPoi = new PoiItem(oldPoi.getPoiId(), oldPoi.getLatLonPoint(), editedName, "");
                        pois.set(pois.indexOf(oldPoi), newPoi);
                        selectedPoi = newPoi;
                    } else {
                        // With no current point the new place falls back to coordinates 0, 0.
                        double lat = currentLatLng == null ? 0 : currentLatLng.latitude;
                        double lng = currentLatLng != null ? currentLatLng.longitude : 0;
                        PoiItem newPoi = new PoiItem(UUID.randomUUID().toString(), new LatLonPoint(lat, lng), editedName, "");
                        pois.add(0, newPoi);
                        selectedPoi = newPoi;
                    }
                    poiAdapter.setSelectedItem(selectedPoi);
                    poiAdapter.notifyDataSetChanged();
                    customPanel.refresh(searchKeyword, selectedPoi.getPoiId());
                    // The whole list is rewritten to preferences after each add or rename.
                    saveCustomLocations(pois);

                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.search_text:
                if (bizCode == RECEIPTS){
                    DotClickReporter.reportEvent(EventIds.groupchatLocationRedEnvelopeSearchClick);
                }
                // The pick comes back under request 100 in onActivityResult.
                PositionSearchActivity.start(this, cityCode, 100);
                break;
            case R.id.address_layout:
                final String[] scopes = getResources().getStringArray(
                        R.array.address_scope);
                int defaultIndex = 0;
                final List<TopRightPopupMenu.MenuItem> menuItems = new ArrayList<TopRightPopupMenu.MenuItem>();
                for (String string : scopes) {
                    TopRightPopupMenu.MenuItem menuItem = new TopRightPopupMenu.MenuItem();
                    menuItem.content = string;
                    menuItems.add(menuItem);
                }
                if (scopeDialog == null) {
                    scopeDialog = new TopRightPopupMenu(this, menuItems,
                            v1 -> {
                                final int which = (Integer) v1.getTag();
                                String content = menuItems.get(which).content;
                                int index = content.indexOf("千米");
                                // index > 0 requires at least one character before the unit, so a
                                // leading unit falls through to the next check.
                                if (index > 0) {
                                    scope = Integer.parseInt(content
                                            .substring(0, index)) * 1000;
                                } else {
                                    index = content.indexOf("米");
                                    if (index > 0) {
                                        scope = Integer.parseInt(content
                                                .substring(0, index));
                                    } else {
                                        scope = Integer.parseInt(content);
                                    }
                                }
                                addressScopeView.setText(content + "内");
                                // moveTo with the new scope recomputes the zoom and redraws the
                                // circle around the same point.
                                if (currentLatLng != null) {
                                    moveTo(currentLatLng.latitude, currentLatLng.longitude);
                                }
                                selectedScope = content;
                                scopeDialog.dismiss();
                            });
                }
                // Preselects the entry matching the last choice. When nothing was chosen yet, the
                // first entry is used and recorded.
                for (int i = 0; i < scopes.length; i++) {
                    if (!TextUtils.isEmpty(selectedScope) && selectedScope.equals(scopes[i])) {
                        defaultIndex = i;
                    }
                }
                if (TextUtils.isEmpty(selectedScope)) {
                    defaultIndex = 0;
                    selectedScope = scopes[0];
                }
                scopeDialog.setSelectedIndex(defaultIndex);
                scopeDialog.showAtOffset(v, 0, CommonUtils.dipToPx(this, 8), this);
                break;
            case R.id.updatelocation:
                DotClickReporter.reportEvent(EventIds.sendpageLocationiconClick);
                // Setting autoLocate makes the next location fix recenter the map and geocode
                // again.
                autoLocate = true;
                locator.requestLocationPermission(this);
                break;
            case R.id.send_item:
                // Each list row keeps its PoiItem as the tag of its title view. Selecting a row
                // moves the camera without a new geocode, so the list stays as it is.
                TextView locatinNameView = v.findViewById(R.id.location_title);
                PoiItem itemLocation = ((PoiItem) locatinNameView.getTag());
                if (itemLocation != null) {
                    removeTempMarkers();
                    selectedPoi = itemLocation;
                    poiAdapter.setSelectedItem(itemLocation);
                    poiAdapter.notifyDataSetChanged();
                    moveTo(selectedPoi.getLatLonPoint().getLatitude(), selectedPoi.getLatLonPoint().getLongitude());
                    if (customPanel != null) {
                        customPanel.refresh(searchKeyword, selectedPoi.getPoiId());
                    }
                }
                break;
            case R.id.tv_right:
                // Nothing happens until a place is selected.
                if (selectedPoi == null) {
                    return;
                }
                // SIGNIN and RECEIPTS return the map center (currentLatLng) with the selected
                // place's title. The default mode goes through the screenshot, which returns the
                // selected place's own coordinates.
                if (bizCode == SIGNIN) {
                    Intent intent = new Intent();
                    intent.putExtra("latitude", currentLatLng.latitude);
                    intent.putExtra("longitude", currentLatLng.longitude);
                    intent.putExtra("title", selectedPoi.getTitle());
                    setResult(RESULT_OK, intent);
                    finish();
                } else if (bizCode == RECEIPTS) {
                    DotClickReporter.reportEvent(EventIds.groupchatLocationRedEnvelopeSelectLocationAssureClick);
                    Intent intent = new Intent();
                    intent.putExtra("latitude", currentLatLng.latitude);
                    intent.putExtra("longitude", currentLatLng.longitude);
                    intent.putExtra("title", selectedPoi.getTitle());
                    intent.putExtra("address", selectedPoi.getSnippet());
                    intent.putExtra("scope", scope);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    takeScreenshotAndFinish();
                }
                break;
            default:
                break;
        }
    }

    /**
     * bizCode value for sign-in mode: map hidden, custom place panel shown, finish label.
     */
    public static final int SIGNIN = 1;

    /**
     * bizCode value for range mode: map and range selector shown, scope returned with the result.
     */
    public static final int RECEIPTS = 2;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sendposition);
        initBack();
        final Intent intent = getIntent();
        scope = intent.getIntExtra("scope", 0);
        bizCode = getIntent().getIntExtra("bizCode", 0);

        mapView = findViewById(R.id.mapview);
        centerMarkerImage = findViewById(R.id.location_point);
        centerMarkerImage.setDrawingCacheEnabled(true);
        centerMarkerImage.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        FontIcon locationIcon = findViewById(R.id.updatelocation);
        locationIcon.setOnClickListener(this);
        rightButton = (TextView) findViewById(R.id.tv_right);
        poisListView = findViewById(R.id.pois_list);
        poiAdapter = new PoiAdapter2(this, this, poiItems);
        poisListView.setAdapter(poiAdapter);
        poisListView.setDividerHeight(0);
        if (bizCode == SIGNIN) {
            customPanel = new CustomLocationPanel(poisListView, this, poiAdapter);
            poisListView.addFooterView(customPanel.rootView);
        }
        addressScopeView = findViewById(R.id.address_scope);
        RelativeLayout relativeLayout = findViewById(R.id.map_layout);
        View mSearchPoiView = findViewById(R.id.search_text);
        mSearchPoiView.setOnClickListener(this);

        mSearchPoiView.setBackground(DrawableUtils.createDrawableWithDp(this, CommonUtils.dipToPx(this, 2), R.color.c_gray1, Color.WHITE, -1));

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) relativeLayout.getLayoutParams();
        layoutParams.width = getWindowManager().getDefaultDisplay().getWidth();
        // The map area is kept at 4:3 of the screen width, for example 1080 px wide → 810 px high.
        layoutParams.height = layoutParams.width * 3 / 4;
        relativeLayout.setLayoutParams(layoutParams);

        rightButton.setOnClickListener(this);
        rightButton.setEnabled(false);

        mapView.onCreate(savedInstanceState); // 此方法必须重写

        if (aMap == null) {
            aMap = mapView.getMap();
            UiSettings uiSettings = aMap.getUiSettings();
            uiSettings.setZoomControlsEnabled(false);
        }
        autoLocate = true;
        // Registered here and unregistered in onDestroy. onEventMainThread receives EventLocation
        // posts on the main thread.
        EventBus.getDefault().register(this);
        locator.requestLocationPermission(this);
        geocoder = new GeocodeSearch(this);
        geocoder.setOnGeocodeSearchListener(this);
        aMap.setOnMapTouchListener(this);

        // Modes other than 0, SIGNIN and RECEIPTS keep the layout's default label and map
        // visibility.
        switch (bizCode) {
            case 0:
                rightButton.setText(R.string.send);
                relativeLayout.setVisibility(View.VISIBLE);
                break;
            case SIGNIN:
                rightButton.setText(R.string.finish);
                relativeLayout.setVisibility(View.GONE);
                break;
            case RECEIPTS:
                rightButton.setText(R.string.finish);
                relativeLayout.setVisibility(View.VISIBLE);
                break;
        }

        if (bizCode == RECEIPTS) {
            View addressLayout = findViewById(R.id.address_layout);
            addressLayout.setVisibility(View.VISIBLE);
            addressLayout.setOnClickListener(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();

        EventBus.getDefault().unregister(this);
    }

    /**
     * Error code 12 prompts for location settings once. Any other event updates gpsLatLng each
     * time, but moves the camera only while autoLocate is set.
     */
    public void onEventMainThread(EventLocation event) {
        // 12: location permission missing
        if (event.errorCode == 12) {
            if (!errorShown) {
                AvatarViewHolder.promptLocationSettings(this);
            }
            errorShown = true;
        } else {
            gpsLatLng = new LatLng(event.lat, event.lng);
            if (autoLocate) {
                autoLocate = false;
                moveTo(gpsLatLng.latitude, gpsLatLng.longitude);
                reverseGeocode(gpsLatLng);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int arg1) {
        if (arg1 == 1000 && (result != null)
                && (result.getRegeocodeAddress() != null)
                && (result.getRegeocodeAddress().getPois() != null)
                && (result.getRegeocodeAddress().getPois().size() > 0)) {
            poiItems.clear();
            // A place that came from search is kept at the top only while its keyword is still
            // set. After a drag, both the keyword and the place are null.
            if (selectedPoi != null) {
                boolean hasKeyWord = searchKeyword != null && !searchKeyword.isEmpty();
                if (hasKeyWord) {
                    poiItems.add(selectedPoi);
                }
            }
            for (PoiItem poi : result.getRegeocodeAddress().getPois()) {
                // contains relies on PoiItem equality, so a searched place that the geocoder also
                // returns is listed once.
                if (!poiItems.contains(poi)) {
                    poiItems.add(poi);
                }
            }
            rightButton.setEnabled(true);
            cityCode = result.getRegeocodeAddress().getCityCode();
            // After a drag nothing is selected, so the nearest returned place, the first row,
            // becomes the selection.
            if (selectedPoi == null) {
                selectedPoi = poiItems.get(0);
            }
            poiAdapter.setKeyword(searchKeyword);
            poiAdapter.setSelectedItem(selectedPoi);
            poisListView.setSelection(0);
            // Redraws the marker and circle at the geocoded point, replacing the overlay pin.
            showLocationMarkers(currentLatLng);
            poiAdapter.notifyDataSetChanged();
        }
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
    public void onTouch(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            DotClickReporter.reportEvent(EventIds.sendpageMapDrag);
            rightButton.setEnabled(false);
            removeTempMarkers();
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            searchKeyword = "";
            selectedPoi = null;
            // Bottom-center of the pin image. For example, an image at (500, 300) sized 60×80
            // gives screen point (530, 380).
            int x = (int) (centerMarkerImage.getX() + (centerMarkerImage.getWidth() >> 1));
            int y = (int) (centerMarkerImage.getY() + (centerMarkerImage.getHeight()));

            reverseGeocode(aMap.getProjection().fromScreenLocation(new Point(x, y)));
            poiItems.clear();
            poiAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Deletes every saved custom place from preferences.
     */
    public static void clearCustomLocations() {
        PrefsHelper.getInstance().remove2("CUSTOM_LOCATION_POI");
    }

    /**
     * Restores the overlay pin so a point is still shown while the map is dragged.
     */
    private void removeTempMarkers() {
        if (selectedMarker != null) {
            selectedMarker.remove();
        }
        if (rangeCircle != null) {
            rangeCircle.remove();
        }
        centerMarkerImage.setVisibility(View.VISIBLE);
    }

    /**
     * Records lat/lng as the current point, jumps the camera there with no tilt or rotation, and
     * draws the markers.
     */
    private void moveTo(double lat, double lng) {
        LatLng latLng = new LatLng(lat, lng);
        currentLatLng = latLng;
        int zoom = 18;
        if (scope != 0) {
            // Zoom shrinks as the range grows. Example: scope 1000 m, 1080 px wide screen, density
            // 3 gives log2(1000*4/1080*3/0.25784165) ≈ log2(43.1) ≈ 5.43, so zoom = (int)(18 -
            // 5.43 + 0.5) = 13. With scope 0 the zoom stays at 18.
            zoom = (int) (18 - Math.log(scope * 4.0f
                    / getResources().getDisplayMetrics().widthPixels
                    * getResources().getDisplayMetrics().density / 0.25784165f)
                    / Math.log(2.0) + 0.5);
            // Ranges above 2000 m zoom out one more level. For example, 5000 m subtracts 1 from
            // the computed value.
            if (scope > 2000) {
                zoom -= 1;
            }
        }
        aMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(
                currentLatLng, zoom, 0, 0)));
        showLocationMarkers(currentLatLng);
    }

    /**
     * Reads the saved custom places as JSON from preferences. A null parse result becomes an empty
     * list, so callers never get null.
     */
    private static List<PoiItem> loadCustomLocations() {
        String recentjson = PrefsHelper.getInstance().getString("CUSTOM_LOCATION_POI");
        List<PoiItem> tmp = JsonUtils.fromJsonType(TextUtils.isEmpty(recentjson) ? "{}" : recentjson, new TypeToken<ArrayList<PoiItem>>() {
        }.getType());
        return tmp == null ? new ArrayList<>() : tmp;
    }

    /**
     * Stores the list as JSON under the same key that loadCustomLocations reads.
     */
    private static void saveCustomLocations(List<PoiItem> customLocations) {
        PrefsHelper.getInstance().putString2("CUSTOM_LOCATION_POI", JsonUtils.toJson(customLocations));
    }

    /**
     * List footer in SIGNIN mode showing saved custom places, each with a long-press edit/delete
     * menu. An add button opens the name editor while fewer than 10 are saved.
     */
    private static class CustomLocationPanel {
        public CustomLocationPanel(ViewGroup listview, View.OnClickListener clickListener, PoiAdapter2 poiAdapter) {
            rootView = LayoutInflater.from(listview.getContext()).inflate(R.layout.item_cicle_location, listview, false);
            addButton = rootView.findViewById(R.id.item_layout);
            titleView = rootView.findViewById(R.id.item_custom_layout_title);
            itemContainer = rootView.findViewById(R.id.item_custom_layout);
            rootView.setTag(this);
            this.clickListener = clickListener;
            this.adapter = poiAdapter;
            customPois.addAll(PositionSendActivity.loadCustomLocations());
            // An empty id makes onActivityResult treat the edited name as a new place.
            addButton.setOnClickListener(v -> EditNameFragment.launchForResult(v.getContext(), "", "", 101));
            refresh("", "");
        }

        View rootView;
        ViewGroup itemContainer;
        View titleView;
        View addButton;
        private final View.OnClickListener clickListener;
        private final PoiAdapter2 adapter;

        /**
         * The same instance is handed out by getCustomPois and changed by the activity before
         * refresh and save.
         */
        private List<PoiItem> customPois = new ArrayList<>();


        /**
         * Tapping a row goes to the activity's onClick. Long press offers edit (position 0,
         * reopening the editor with the place's id and name) or delete.
         */
        private void bindItemActions(View item, PoiItem poi) {
            item.setOnClickListener(clickListener);
            item.setOnLongClickListener(v -> {
                Resources resources = v.getContext().getResources();
                List<Object> items = new ArrayList<>();
                items.add(resources.getString(com.belrebex.sdcy.R.string.edit));
                items.add(new Pair<>(resources.getString(com.belrebex.sdcy.R.string.delete), resources.getColor(R.color.c_a_red)));
                ListDialog dialog = new ListDialog(v.getContext(), items);
                dialog.setItemClickListener((parent, view, position, id) -> {
                    dialog.dismiss();

                    if (position == 0) {
                        EditNameFragment.launchForResult(v.getContext(), poi.getPoiId(), poi.getTitle(), 101);
                    } else {
                        // Delete hides the row directly without calling refresh, shows the add
                        // button again, and clears the list selection only if this row showed the
                        // selected icon. The list is then saved.
                        customPois.remove(poi);
                        addButton.setVisibility(View.VISIBLE);
                        item.setVisibility(View.GONE);
                        Object tag = item.getTag();
                        if (tag instanceof PoiAdapter2.PoiItemViewHolder) {
                            PoiAdapter2.PoiItemViewHolder vh = (PoiAdapter2.PoiItemViewHolder) tag;
                            if (vh.isIconVisible()) {
                                adapter.setSelectedItem(null);
                                adapter.notifyDataSetChanged();
                            }
                        }
                        saveCustomLocations(customPois);
                    }
                });
                dialog.show();
                return true;
            });
        }


        /**
         * Hides every existing row, then reuses child views by index and creates new rows only
         * when the list is longer than the container. keyword and selectedPoiId control how each
         * row is highlighted.
         */
        public void refresh(String keyword, String selectedPoiId) {
            // The add button disappears only when exactly 10 places are saved.
            addButton.setVisibility(customPois.size() == 10 ? View.GONE : View.VISIBLE);
            for (int i = 0; i < itemContainer.getChildCount(); i++) {
                View child = itemContainer.getChildAt(i);
                child.setVisibility(View.GONE);
            }
            if (CollectionUtils.isNotEmptyCollection(customPois)) {
                titleView.setVisibility(View.VISIBLE);
                Stream.of(customPois).forEachIndexed((index, poi) -> {
                    View item;
                    if (index < itemContainer.getChildCount()) {
                        item = itemContainer.getChildAt(index);
                        item.setVisibility(View.VISIBLE);
                    } else {
                        PoiAdapter2.PoiItemViewHolder vh = new PoiAdapter2.PoiItemViewHolder(itemContainer);
                        vh.addressView.setVisibility(View.GONE);
                        item = vh.itemView;
                        // New rows hide the address line and are fixed at 40 dp high.
                        item.getLayoutParams().height = CommonUtils.dpToPxDefault(40);
                        itemContainer.addView(item);
                    }
                    Object tag = item.getTag();
                    if (tag instanceof PoiAdapter2.PoiItemViewHolder) {
                        PoiAdapter2.PoiItemViewHolder vh = (PoiAdapter2.PoiItemViewHolder) tag;
                        vh.bind(poi, keyword, selectedPoiId);
                    }
                    bindItemActions(item, poi);
                });
            } else {
                titleView.setVisibility(View.GONE);
            }
        }

        public List<PoiItem> getCustomPois() {
            return customPois;
        }
    }

    /**
     * The geocoder only issues reverse queries, so this forward-geocode callback does nothing.
     */
    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
    }

    /**
     * Removes the GPS marker so it does not appear in the image, then waits for the async map
     * screenshot. The callback saves the image and finishes with the result.
     */
    private void takeScreenshotAndFinish() {
        if (centerMarker != null) {
            centerMarker.remove();
        }
        if (aMap == null) {
            return;
        }
        aMap.getMapScreenShot(new AMap.OnMapScreenShotListener() {
            @Override
            public void onMapScreenShot(Bitmap bitmap) {
                // 创建图片配置参数
                BitmapFactory.Options options = new BitmapFactory.Options();
                // 设置图片格式
                options.inPreferredConfig = Bitmap.Config.ALPHA_8;
                // 是否创建图片
                options.inJustDecodeBounds = false;
                options.outHeight = bitmap.getHeight() * 2 / 3;
                options.outWidth = bitmap.getWidth() * 2 / 3;
                // 创建ByteArrayOutputStream
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                // The screenshot is encoded as PNG and decoded again with the options above before
                // it is saved.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                // 读取图片
                bitmap = BitmapFactory.decodeByteArray(out.toByteArray(), 0, out.toByteArray().length, options);
                try {
                    // 保存图片
                    screenshotPath = getExternalCacheDir() + File.separator + currentLatLng.latitude + currentLatLng.longitude + ".png";
                    FileOutputStream fos = new FileOutputStream(screenshotPath);
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100,
                            fos);// 压缩文件，这里的参数为（压缩格式，压缩比率，输出流）
                    try {
                        fos.flush();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    try {
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    screenshotPath = null;
                }
                if (selectedPoi != null) {
                    // The returned coordinates come from the selected place, not from the map
                    // center.
                    currentLatLng = new LatLng(selectedPoi.getLatLonPoint().getLatitude(), selectedPoi.getLatLonPoint().getLongitude());
                    Intent intent = new Intent();
                    intent.putExtra("latitude", currentLatLng.latitude);
                    intent.putExtra("longitude", currentLatLng.longitude);
                    intent.putExtra("address", selectedPoi.getSnippet());
                    intent.putExtra("title", selectedPoi.getTitle());
                    intent.putExtra("path", screenshotPath);
                    setResult(Activity.RESULT_OK, intent);
                } else {
                    // Without a selected place the caller receives a cancel and no data.
                    setResult(Activity.RESULT_CANCELED, null);
                }
                finish();
            }

            @Override
            public void onMapScreenShot(Bitmap bitmap, int i) {

            }
        });
    }

    /**
     * Sets the current point and starts an async search of places within 500 m. The answer arrives
     * in onRegeocodeSearched, which reads currentLatLng to place the markers.
     */
    private void reverseGeocode(LatLng latLng) {
        currentLatLng = latLng;
        LatLonPoint point = new LatLonPoint(currentLatLng.latitude, currentLatLng.longitude);
        RegeocodeQuery query = new RegeocodeQuery(point, 500, GeocodeSearch.AMAP);
        geocoder.getFromLocationAsyn(query);
    }

}
