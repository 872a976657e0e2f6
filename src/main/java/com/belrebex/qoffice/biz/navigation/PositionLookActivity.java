/*
 * Shows a single place on an AMap map and offers navigation to it, forwarding it to a chat, and
 * saving it to or deleting it from the collection. The place can come from a chat message, a
 * collection item, or bare name, address and coordinates. A message overrides the bare extras, and
 * a collection item overrides both. A collection item with no message gets a synthetic
 * PositionMessageVo, so the forward action works in both cases. The device position arrives as
 * EventLocation events on the main thread, and only then does the navigate button get its
 * listener. The place marker's icon is a bitmap snapshot of an ImageView, taken on the first
 * window focus change.
 */
package com.belrebex.qoffice.biz.navigation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.belrebex.base.analytics.event.UsageEvents;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.base.core.ErrorHandler;
import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.base.core.widget.TopRightPopupMenu;
import com.belrebex.base.core.widget.dialog.ClickableItem;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.util.ThreadUtils;
import com.belrebex.core.eventbus.EventLocation;
import com.belrebex.core.widget.dialog.ListDialog;
import com.belrebex.qoffice.biz.collection.model.CollectionVo;
import com.belrebex.qoffice.biz.im.SelectChatActivity;
import com.belrebex.qoffice.biz.im.chat.ChatView;
import com.belrebex.qoffice.biz.im.model.ForwardMessageVo;
import com.belrebex.qoffice.biz.im.model.PositionMessageVo;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.sdcy.R;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class PositionLookActivity extends SwipeBackActivity {
    private MapView mapView;
    private AMap aMap = null;
    /**
     * Latest device position from onEventMainThread; null until the first event, and navigation
     * apps are offered only once it is set.
     */
    LatLng location;
    PositionMessageVo messageVo;
    private CollectionVo collectionVo;
    /**
     * Place coordinates resolved in onCreate; they stay 0 when no source supplies them.
     */
    private double latitude;
    private double longitude;
    private RelativeLayout confirmButton;
    private TextView locationText;
    private TextView addressText;
    private ListDialog navigationDialog;
    /**
     * Used only to request the location permission in onCreate; fixes are received through
     * onEventMainThread.
     */
    com.belrebex.core.common.LocationRequester helper = new com.belrebex.core.common.LocationRequester();
    private TextView moreButton;

    private ImageView locationPointView;
    private TopRightPopupMenu moreMenu;

    /**
     * Taken once in onWindowFocusChanged and recycled in onDestroy.
     */
    private Bitmap snapshot;

    /**
     * The caller receives RESULT_OK with the deleted item's unique id under "delete" once delete
     * succeeds.
     */
    public static void launchForResult(Activity activity, CollectionVo vo, int requestCode) {
        Intent intent = new Intent(activity, PositionLookActivity.class);
        intent.putExtra("collectVo", vo);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void launchWithMessage(Context context, PositionMessageVo vo) {
        Intent intent = new Intent(context, PositionLookActivity.class);
        intent.putExtra("data", vo);
        context.startActivity(intent);
    }

    /**
     * With neither a message nor a collection item, onCreate hides the more button.
     */
    public static void launchWithCoordinates(Activity activity, String name, String address, double lat, double lng) {
        Intent intent = new Intent(activity, PositionLookActivity.class);
        intent.putExtra("name", name);
        intent.putExtra("address", address);
        intent.putExtra("lat", lat);
        intent.putExtra("lng", lng);
        activity.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {

            // Builds the menu entries fresh on each tap.
            case R.id.tv_right:
                DotClickReporter.track(UsageEvents.viewpageMoreClick);
                final List<TopRightPopupMenu.MenuItem> menuItems = new ArrayList<>();
                TopRightPopupMenu.MenuItem sendItem = new TopRightPopupMenu.MenuItem();
                sendItem.iconText = getString(R.string.icon_font_wo2);
                sendItem.content = getString(R.string.send_coll);
                menuItems.add(sendItem);
                // "Send" is always listed. "Collect" is listed only for a message with status 0
                // opened outside the collection. "Delete" is listed only for a collection item.
                if (collectionVo == null) {
                    if (messageVo.status == 0) {
                        TopRightPopupMenu.MenuItem collectItem = new TopRightPopupMenu.MenuItem();
                        collectItem.iconText = getString(R.string.icon_font_shoucang);
                        collectItem.content = getString(R.string.webview_collect);
                        menuItems.add(collectItem);
                    }
                } else {
                    TopRightPopupMenu.MenuItem deleteItem = new TopRightPopupMenu.MenuItem();
                    deleteItem.iconText = getString(R.string.icon_font_yishanchu);
                    deleteItem.content = getString(R.string.delete);
                    menuItems.add(deleteItem);
                }
                // The menu is created once and its entries refreshed by setItems. Its listener
                // reads the tapped index from the view tag and matches the entry by its text.
                if (moreMenu == null) {
                    moreMenu = new TopRightPopupMenu(this, menuItems, v1 -> {
                        int position = (Integer) v1.getTag();
                        String content = menuItems.get(position).content;
                        if (content.equals(getString(R.string.send_coll))) {
                            // When positionVo has no image path, a map screenshot is captured
                            // first and forwardPosition runs after it, through the
                            // ScreenShotListener.
                            if (TextUtils.isEmpty(messageVo.positionVo.getPath())) {
                                captureMapThen(() -> forwardPosition());
                            } else {
                                forwardPosition();
                            }
                        } else if (content.equals(getString(R.string.webview_collect))) {
                            saveToCollection();
                        } else if (content.equals(getString(R.string.delete))) {
                            delete();
                        }
                        moreMenu.dismiss();
                    });
                }

                moreMenu.setItems(menuItems);
                moreMenu.showAlignedEnd(v, this);
                break;
            case R.id.sure:
                DotClickReporter.track(UsageEvents.viewpageNavigationiconClick);
                // The camera is re-centred on the place at zoom 18 and tilt 30 before the app list
                // is offered.
                aMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(latitude, longitude), 18, 30, 0)));
                final LatLng target = new LatLng(latitude, longitude);

                // Only the camera moves until a location event has set location; the button gets
                // its listener in onEventMainThread at that point.
                if (location != null) {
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
                                if (getString(R.string.GaoDeNvAPP).equals(getLabel())) {
                                    MapNavigationUtils.openGaodeNavi(PositionLookActivity.this, location.latitude, location.longitude, target.latitude, target.longitude);
                                } else if (getString(R.string.GaoDeNvURL).equals(getLabel())) {
                                    MapNavigationUtils.openGaodeWebNav(PositionLookActivity.this, location.latitude, location.longitude, target.latitude, target.longitude);
                                } else if (getString(R.string.BaiDuNvAPP).equals(getLabel())) {
                                    MapNavigationUtils.openBaiduNavi(PositionLookActivity.this, location.latitude, location.longitude, target.latitude, target.longitude);
                                } else if (getString(R.string.BaiDuNvURL).equals(getLabel())) {
                                    MapNavigationUtils.openBaiduWebNav(PositionLookActivity.this, location.latitude, location.longitude, target.latitude, target.longitude);
                                } else if (getString(R.string.TenCentNvURL).equals(getLabel())) {
                                    MapNavigationUtils.openTencentWebNav(PositionLookActivity.this, location.latitude, location.longitude, target.latitude, target.longitude);
                                }
                                navigationDialog.dismiss();
                            }
                        });
                    }
                    // A new dialog is built on each tap; its items read the location field when
                    // tapped, so they use the latest fix.
                    navigationDialog = new ListDialog(PositionLookActivity.this, items, false);

                    if (!navigationDialog.isShowing()) {
                        navigationDialog.show();
                    }
                }
                break;
        }
    }

    /**
     * For a collection launch, messageVo is the synthetic one from onCreate, so the forwarded
     * content is the position URL.
     */
    private void forwardPosition() {
        DotClickReporter.track(UsageEvents.viewpageSendtocolleagueClick);
        ForwardMessageVo vo = new ForwardMessageVo();
        vo.setContent(messageVo.content);
        vo.setPositionVo(messageVo.positionVo);
        vo.setType(messageVo.type);
        vo.setBida(messageVo.isBida);
        SelectChatActivity.startWithMessage(PositionLookActivity.this, vo);
    }

    /**
     * The camera is set to the same view the navigate button uses. The 200 ms delay gives the move
     * time to render before the screenshot, and the listener is handed next to run afterwards.
     */
    private void captureMapThen(Runnable next) {
        showLoadingWithFlag(false);
        aMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(latitude, longitude), 18, 30, 0)));
        //延时后截取地图
        ThreadUtils.postDelayed(() -> {
            aMap.getMapScreenShot(new ScreenShotListener(PositionLookActivity.this, next));
        }, 200);
    }

    /**
     * Does nothing when cid is empty or the conversation is not found.
     */
    private void saveToCollection() {
        final CollectionVo vo = new CollectionVo();
        if (!TextUtils.isEmpty(messageVo.cid)) {
            ChatView chatView = AppDataManager.getInstance().getImDataSource().getConversation(messageVo.cid);
            if (chatView != null) {
                // The unique id joins conversation type and message id: for example, type 2 and id
                // "m1" give "2_m1".
                vo.setUniqueId(chatView.getConversationType() + "_" + messageVo.getMessageId());
                // For conversation type 2 the chat's name is appended: "Office - Team" from place
                // "Office" and chat "Team".
                if (chatView.getConversationType() == 2) {
                    vo.setName(messageVo.name + " - " + chatView.getName());
                } else {
                    vo.setName(messageVo.name);
                }
                vo.setCollectTime(AccountManager.getInstance().getServerTime());
                // 26 is the same type onCreate gives synthetic messages built from collection
                // items.
                vo.setContentType(26);
                vo.setUid(messageVo.sendId);
                vo.setPositionVo(messageVo.positionVo);

                io.reactivex.observers.DisposableCompletableObserver collectObserver = new io.reactivex.observers.DisposableCompletableObserver() {
                    @Override
                    public void onComplete() {
                        showToast(getString(R.string.chat_collect_success));
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Shows the message that ErrorHandler resolves for the error.
                        ErrorHandler.dispatchError(e, (errno, message) -> {
                            showToast(message);
                        });
                    }
                };
                AppDataManager.getInstance().getCollectionDataSource()
                        .addCollection(vo)
                        .compose(RxSchedulers.applyIoCompletable())
                        .subscribe(collectObserver);
                disposables.add(collectObserver);
            }
        }
    }

    /**
     * Reached only through the "delete" entry, which is listed only when collectionVo is set.
     */
    private void delete() {
        io.reactivex.observers.DisposableCompletableObserver deleteObserver = new io.reactivex.observers.DisposableCompletableObserver() {
            @Override
            public void onComplete() {
                showToast(getString(R.string.delete_success));
                Intent intent = new Intent();
                intent.putExtra("delete", collectionVo.getUniqueId());
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public void onError(Throwable e) {
                // On failure the activity stays open and no result is set.
                showToast(getString(R.string.delete_failure));
            }
        };
        AppDataManager.getInstance().getCollectionDataSource()
                .deleteCollection(collectionVo.getUniqueId())
                .compose(RxSchedulers.applyIoCompletable())
                .subscribe(deleteObserver);
        disposables.add(deleteObserver);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lookposition);
        initBack();
        // Registration lets onEventMainThread receive location events; onDestroy unregisters.
        EventBus.getDefault().register(this);


        messageVo = getIntent().getParcelableExtra("data");
        collectionVo = getIntent().getParcelableExtra("collectVo");
        String name = getIntent().getStringExtra("name");
        String address = getIntent().getStringExtra("address");
        // Bare coordinates default to 0 when the extras are absent.
        latitude = getIntent().getDoubleExtra("lat", 0);
        longitude = getIntent().getDoubleExtra("lng", 0);

        // Assignment order sets precedence: message fields replace the extras, then collection
        // fields replace both.
        if (messageVo != null) {
            name = messageVo.positionVo.getTitle();
            address = messageVo.positionVo.getAddress();
            latitude = messageVo.positionVo.getLatitude();
            longitude = messageVo.positionVo.getLongitude();
        }

        if(collectionVo != null){
            name = collectionVo.getPositionVo().getTitle();
            address = collectionVo.getPositionVo().getAddress();
            latitude = collectionVo.getPositionVo().getLatitude();
            longitude = collectionVo.getPositionVo().getLongitude();
        }


        mapView = (MapView) findViewById(R.id.mapview);
        confirmButton = (RelativeLayout) findViewById(R.id.sure);
        // Disabled and without a listener until the first location event.
        confirmButton.setEnabled(false);
        moreButton = (TextView) findViewById(R.id.tv_right);
        moreButton.setOnClickListener(this);

        if (messageVo == null && collectionVo == null) {
            moreButton.setVisibility(View.GONE);
        }

        // The synthetic message gives forwardPosition and the menu listener a messageVo with the
        // collection's position and type 26.
        if (messageVo == null && collectionVo != null) {
            messageVo = new PositionMessageVo();
            messageVo.positionVo = collectionVo.getPositionVo();
            messageVo.setType(26);
            messageVo.setContent(collectionVo.getPositionVo().getUrl());
        }

        locationText = (TextView) findViewById(R.id.locationtext);
        locationText.setText(name);
        addressText = (TextView) findViewById(R.id.locationtext_address);
        addressText.setText(address);

        locationPointView = (ImageView) findViewById(R.id.location_point);
        //开启绘图缓存
        locationPointView.setDrawingCacheEnabled(true);
        locationPointView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

        /**
         * 设置地图重心
         */
        mapView.onCreate(savedInstanceState);
        if (aMap == null) {
            aMap = mapView.getMap();
            UiSettings uiSettings = aMap.getUiSettings();
            uiSettings.setZoomControlsEnabled(false);
        }
        aMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(latitude, longitude), 18, 30, 0)));
        // The resulting fix is delivered as EventLocation to onEventMainThread.
        helper.requestLocationPermission(this);


    }

    @Override
    protected void onDestroy() {
        if (mapView != null) {
            mapView.onDestroy();
        }
        // The snapshot bitmap is recycled here, after which it is no longer used.
        if (snapshot != null && !snapshot.isRecycled()) {
            snapshot.recycle();
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * The greenrobot EventBus onEventMainThread convention delivers this on the main thread; each
     * event replaces location with the newest fix.
     */
    public void onEventMainThread(EventLocation event) {
        location = new LatLng(event.lat, event.lng);
        confirmButton.setEnabled(true);
        confirmButton.setOnClickListener(this);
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
        // The snapshot is read only on the first focus change, once the view has been drawn, then
        // the view is hidden so only the marker shows.
        if (snapshot == null) {
            snapshot = locationPointView.getDrawingCache();
            locationPointView.setVisibility(View.INVISIBLE);
        }
        // Runs on every focus change, gained or lost, adding a marker with the snapshot icon each
        // time.
        aMap.addMarker(new MarkerOptions().position(new LatLng(latitude, longitude)).icon(BitmapDescriptorFactory.fromBitmap(snapshot)));

    }
}
