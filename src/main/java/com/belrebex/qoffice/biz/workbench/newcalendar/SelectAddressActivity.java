/*
 * Lets the user pick a calendar entry's address and returns it to the caller as an AddressVo under
 * the "addressVo" extra, or null for no address. The screen opens with the caller's current
 * choice, then locates the device on an IO thread and reverse-geocodes that position with the AMap
 * GeocodeSearch. The first POI found becomes a suggested current address. Tapping a row finishes
 * with chosenAddress set accordingly, and the search row opens SearchAddressActivity, whose result
 * is passed back at once. refreshViews redraws the rows from chosenAddress and currentAddress
 * after each change.
 */
package com.belrebex.qoffice.biz.workbench.newcalendar;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.belrebex.base.core.exception.AceException;
import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.component.util.ToastUtils;
import com.belrebex.qoffice.IntentWrapper;
import com.belrebex.qoffice.biz.sign.model.LocationParams;
import com.belrebex.qoffice.biz.trail.TrailLocationHelper;
import com.belrebex.qoffice.biz.workbench.model.newcalendar.AddressVo;
import com.belrebex.sdcy.R;

import app.avatar.AppUtils;

public class SelectAddressActivity extends SwipeBackActivity implements GeocodeSearch.OnGeocodeSearchListener {
    /**
     * Request code used both to launch SearchAddressActivity and to recognize its result in
     * onActivityResult.
     */
    private static final int SELECT_ADDRESS = 30000;
    @BindView(R.id.back)
    FontIcon backFi;
    @BindView(butterknife.R.id.title)
    TextView titleTv;
    @BindView(R.id.search_layout)
    LinearLayout searchLayout;
    @BindView(R.id.no_address_check_fi)
    FontIcon noAddressCheckFi;
    @BindView(R.id.no_address_layout)
    RelativeLayout noAddressLayout;
    @BindView(R.id.address_tv)
    TextView addressTv;
    @BindView(R.id.tv_search_hint)
    TextView hintTv;
    @BindView(R.id.desc_tv)
    TextView descTv;
    @BindView(R.id.address_layout)
    LinearLayout addressLayout;
    @BindView(R.id.select_address_1_tv)
    TextView selectAddress1Tv;
    @BindView(R.id.select_desc_1_tv)
    TextView selectDesc1Tv;
    @BindView(R.id.select_address_1_check_fi)
    FontIcon selectAddress1CheckFi;
    @BindView(R.id.select_address_1_layout)
    LinearLayout selectAddress1Layout;
    @BindView(R.id.select_address_2_tv)
    TextView selectAddress2Tv;
    @BindView(R.id.select_address_2_check_fi)
    FontIcon selectAddress2CheckFi;
    @BindView(R.id.select_address_2_layout)
    LinearLayout selectAddress2Layout;

    /**
     * The address that will be returned, where null means no address. It starts from the launch
     * intent.
     */
    private AddressVo chosenAddress;
    /**
     * Address derived from the device location. It stays null until reverse geocoding succeeds.
     */
    private AddressVo currentAddress;
    private GeocodeSearch geocodeSearch;
    /**
     * City code from the location fix, passed to the search screen. It is still null if search is
     * opened before a fix arrives.
     */
    private String cityCode;

    private void finishWithResult() {
        Intent result = new Intent();
        // The same "addressVo" key is used for input and output, so a returned value can be passed
        // straight back into start.
        IntentWrapper.putExtra(result, "addressVo", chosenAddress);
        setResult(RESULT_OK, result);
        finish();
    }

    private void reverseGeocode(LatLonPoint point) {
        // Passes 200 as the search radius around the point. The answer arrives asynchronously in
        // onRegeocodeSearched.
        RegeocodeQuery query = new RegeocodeQuery(point, 200, "autonavi");
        geocodeSearch.getFromLocationAsyn(query);
    }

    private void bindClickListeners() {
        setDebouncedClick(backFi, v -> finish());
        setDebouncedClick(searchLayout, v -> SearchAddressActivity.startSearchForResult(SelectAddressActivity.this, cityCode, SELECT_ADDRESS));
        setDebouncedClick(noAddressLayout, v -> {
            // The "no address" row clears the choice, so the caller receives a null extra.
            chosenAddress = null;
            finishWithResult();
        });
        setDebouncedClick(addressLayout, v -> {
            // Picking the located address replaces chosenAddress. This row is shown only when
            // currentAddress exists and differs from the current choice.
            chosenAddress = currentAddress;
            finishWithResult();
        });
        // The two chosen-address rows return the existing choice unchanged.
        setDebouncedClick(selectAddress1Layout, v -> finishWithResult());
        setDebouncedClick(selectAddress2Layout, v -> finishWithResult());
    }

    public static void start(Activity context, AddressVo addressVo, int requestCode) {
        Intent intent = new Intent(context, SelectAddressActivity.class);
        IntentWrapper.putExtra(intent, "addressVo", addressVo);
        context.startActivityForResult(intent, requestCode);
    }

    /**
     * Works like start, but also passes text that replaces the search row's hint when it is
     * non-empty.
     */
    public static void startWithHint(Activity context, AddressVo addressVo, String hint, int requestCode) {
        Intent intent = new Intent(context, SelectAddressActivity.class);
        IntentWrapper.putExtra(intent, "addressVo", addressVo);
        IntentWrapper.putExtra(intent, "hint", hint);
        context.startActivityForResult(intent, requestCode);
    }

    /**
     * Exactly one of the three chosen-state markers is shown. The no-address check appears when
     * chosenAddress is null. The first row, with title and detail, appears when getIsCoordinate()
     * is 1. Otherwise the second row appears with the title alone.
     */
    private void refreshViews() {
        if (chosenAddress == null) {
            noAddressCheckFi.setVisibility(View.VISIBLE);
            selectAddress1Layout.setVisibility(View.GONE);
            selectAddress2Layout.setVisibility(View.GONE);
        } else {
            noAddressCheckFi.setVisibility(View.GONE);
            if (chosenAddress.getIsCoordinate() == 1) {
                selectAddress1Layout.setVisibility(View.VISIBLE);
                selectAddress2Layout.setVisibility(View.GONE);

                selectAddress1Tv.setText(chosenAddress.getTitle());
                selectDesc1Tv.setText(chosenAddress.getDetail());
            } else {
                selectAddress1Layout.setVisibility(View.GONE);
                selectAddress2Layout.setVisibility(View.VISIBLE);

                selectAddress2Tv.setText(chosenAddress.getTitle());
            }
        }

        // The located-address row is hidden when there is no location result or when it equals the
        // current choice by AddressVo.equals, so the same place is not listed twice.
        if (currentAddress == null || currentAddress.equals(chosenAddress)) {
            addressLayout.setVisibility(View.GONE);
        } else {
            addressLayout.setVisibility(View.VISIBLE);
            addressTv.setText(currentAddress.getTitle());
            descTv.setText(currentAddress.getDetail());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result with data from the search screen is handled: its address becomes the
        // choice and this screen finishes at once, passing it back. Cancelling the search leaves
        // this screen open.
        if (resultCode == RESULT_OK) {
            if (data != null) {
                if (requestCode == SELECT_ADDRESS) {
                    chosenAddress = (AddressVo) IntentWrapper.getExtra(data, "addressVo");
                    finishWithResult();
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_address);
        ButterKnife.bind(this);

        // The launch extras are read before bindClickListeners and refreshViews, so the first draw
        // reflects the caller's choice.
        chosenAddress = (AddressVo) IntentWrapper.getExtra(getIntent(), "addressVo");

        String hint = (String) IntentWrapper.getExtra(getIntent(), "hint");
        if (!TextUtils.isEmpty(hint)) {
            hintTv.setText(hint);
        }
        titleTv.setText(R.string.calendar_address);
        geocodeSearch = new GeocodeSearch(this);
        geocodeSearch.setOnGeocodeSearchListener(this);

        bindClickListeners();
        refreshViews();
        // The fix is obtained on an IO thread and delivered on the main thread via
        // applyIoMainObservable. The subscription is added to disposables.
        disposables.add(TrailLocationHelper.locateOnIoThread(SelectAddressActivity.this)
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribeWith(new io.reactivex.observers.DisposableObserver<LocationParams>() {
                    @Override
                    public void onNext(LocationParams locationParams) {
                        cityCode = locationParams.getCityCode();
                        reverseGeocode(new LatLonPoint(locationParams.getLatitude(), locationParams.getLongitude()));
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof AceException) {
                            AceException aceException = (AceException) e;
                            // AceException code 12 opens the location-settings prompt. Other
                            // AceExceptions show their own message, and any other error shows a
                            // fixed toast.
                            if (aceException.getCode() == 12) {
                                AppUtils.promptLocationSettings(SelectAddressActivity.this);
                            } else {
                                ToastUtils.showTextToast(SelectAddressActivity.this, e.getMessage());
                            }
                        } else {
                            ToastUtils.showTextToast(SelectAddressActivity.this, "定位失败");
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    @Override
    protected void onDestroy() {
        // Detaching the listener stops a late geocode answer from calling back into the destroyed
        // activity.
        if (geocodeSearch != null) {
            geocodeSearch.setOnGeocodeSearchListener(null);
        }
        super.onDestroy();
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {
        // Any rCode other than 1000, a missing result or an empty POI list leaves currentAddress
        // as it was.
        if (rCode != 1000) {
            return;
        }
        if (regeocodeResult == null || regeocodeResult.getRegeocodeAddress() == null ||
                !CollectionUtils.isNotEmptyCollection(regeocodeResult.getRegeocodeAddress().getPois())) {
            return;
        }
        PoiItem poiItem = regeocodeResult.getRegeocodeAddress().getPois().get(0);
        if (poiItem == null || poiItem.getLatLonPoint() == null) {
            return;
        }
        // Longitude is passed before latitude here, the reverse of the order used to build the
        // LatLonPoint in onCreate.
        currentAddress = new AddressVo(poiItem.getLatLonPoint().getLongitude(),
                poiItem.getLatLonPoint().getLatitude(), poiItem.getTitle(), poiItem.getSnippet());
        refreshViews();
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int rCode) {

    }
}
