/*
 * Stand-in for the AMap map SDK's map, which no registry here serves: the map renderer isn't
 * rebuilt. Own code, written from this project's calls: it keeps the camera and the markers that
 * the code sets and hands taps on the view to the map click listener.
 */
package com.amap.api.maps;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public final class AMap {
    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapLoadedListener {
        void onMapLoaded();
    }

    public interface OnMapTouchListener {
        void onTouch(MotionEvent event);
    }

    public interface OnMapScreenShotListener {
        void onMapScreenShot(Bitmap bitmap);

        /** The same shot with the map's render state; the stand-in hands on the shot alone. */
        default void onMapScreenShot(Bitmap bitmap, int status) {
        }
    }

    /** Metres a pixel spans at zoom 0 on the equator (web mercator, 256 px tiles). */
    private static final double METRES_PER_PIXEL_AT_ZOOM_0 = 156543.03392;
    private static final float MIN_ZOOM = 3f;
    private static final float MAX_ZOOM = 20f;

    private final UiSettings uiSettings = new UiSettings();
    private final List<Polyline> polylines = new ArrayList<>();
    private final List<Circle> circles = new ArrayList<>();
    private View view;
    private LocationSource locationSource;
    private boolean myLocationEnabled;
    private int myLocationType;
    private OnMapTouchListener mapTouchListener;
    private final List<Marker> markers = new ArrayList<>();
    private CameraPosition cameraPosition;
    private OnMapClickListener mapClickListener;
    private OnMarkerClickListener markerClickListener;

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void moveCamera(CameraUpdate update) {
        cameraPosition = update.apply(cameraPosition);
    }

    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, markers);
        markers.add(marker);
        return marker;
    }

    public List<Marker> getMapScreenMarkers() {
        return new ArrayList<>(markers);
    }

    public void clear() {
        markers.clear();
        polylines.clear();
        circles.clear();
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(options, polylines);
        polylines.add(polyline);
        return polyline;
    }

    public Circle addCircle(CircleOptions options) {
        Circle circle = new Circle(options, circles);
        circles.add(circle);
        return circle;
    }

    public float getMaxZoomLevel() {
        return MAX_ZOOM;
    }

    public float getMinZoomLevel() {
        return MIN_ZOOM;
    }

    public void setLocationSource(LocationSource source) {
        this.locationSource = source;
    }

    /** Turning the layer on asks the location source for fixes; turning it off stops them. */
    public void setMyLocationEnabled(boolean enabled) {
        if (locationSource != null && enabled != myLocationEnabled) {
            if (enabled) {
                locationSource.activate(location -> {
                });
            } else {
                locationSource.deactivate();
            }
        }
        myLocationEnabled = enabled;
    }

    public void setMyLocationType(int type) {
        this.myLocationType = type;
    }

    public void setOnMapLoadedListener(OnMapLoadedListener listener) {
        // Nothing is fetched, so the map counts as loaded at once.
        if (listener != null) {
            listener.onMapLoaded();
        }
    }

    public void setOnMapTouchListener(OnMapTouchListener listener) {
        this.mapTouchListener = listener;
    }

    /** Metres that one pixel spans at the camera's latitude and zoom. */
    public float getScalePerPixel() {
        CameraPosition c = cameraPosition;
        double lat = c == null || c.target == null ? 0 : c.target.latitude;
        float zoom = c == null ? MIN_ZOOM : c.zoom;
        return (float) (METRES_PER_PIXEL_AT_ZOOM_0 * Math.cos(Math.toRadians(lat)) / Math.pow(2, zoom));
    }

    public Projection getProjection() {
        return new Projection(this);
    }

    /**
     * The zoom at which the two corners fit in the view less the paddings, and their midpoint.
     */
    public Pair<Float, LatLng> calculateZoomToSpanLevel(int left, int right, int top, int bottom, LatLng a, LatLng b) {
        LatLng center = new LatLng((a.latitude + b.latitude) / 2, (a.longitude + b.longitude) / 2);
        int w = Math.max(1, width() - left - right);
        int h = Math.max(1, height() - top - bottom);
        double metresPerPixelZ0 = METRES_PER_PIXEL_AT_ZOOM_0 * Math.cos(Math.toRadians(center.latitude));
        double dx = Math.abs(a.longitude - b.longitude) * 111320 * Math.cos(Math.toRadians(center.latitude));
        double dy = Math.abs(a.latitude - b.latitude) * 110540;
        double zx = dx == 0 ? MAX_ZOOM : Math.log(metresPerPixelZ0 * w / dx) / Math.log(2);
        double zy = dy == 0 ? MAX_ZOOM : Math.log(METRES_PER_PIXEL_AT_ZOOM_0 * h / dy) / Math.log(2);
        float zoom = (float) Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, Math.min(zx, zy)));
        return new Pair<>(zoom, center);
    }

    /** Draws the view as it stands; the map itself isn't rendered, so the tiles aren't in it. */
    public void getMapScreenShot(OnMapScreenShotListener listener) {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, width()), Math.max(1, height()), Bitmap.Config.ARGB_8888);
        if (view != null) {
            view.draw(new Canvas(bitmap));
        }
        listener.onMapScreenShot(bitmap);
    }

    void attach(View view) {
        this.view = view;
    }

    int width() {
        return view == null ? 0 : view.getWidth();
    }

    int height() {
        return view == null ? 0 : view.getHeight();
    }

    void onTouch(MotionEvent event) {
        if (mapTouchListener != null) {
            mapTouchListener.onTouch(event);
        }
    }

    /** Turns screen points into coordinates around the camera's target. */
    public static final class Projection {
        private final AMap map;

        Projection(AMap map) {
            this.map = map;
        }

        public LatLng fromScreenLocation(Point point) {
            CameraPosition c = map.cameraPosition;
            LatLng t = c == null || c.target == null ? new LatLng(0, 0) : c.target;
            double mpp = map.getScalePerPixel();
            double dx = (point.x - map.width() / 2.0) * mpp;
            double dy = (point.y - map.height() / 2.0) * mpp;
            double lat = t.latitude - dy / 110540;
            double lng = t.longitude + dx / (111320 * Math.cos(Math.toRadians(t.latitude)));
            return new LatLng(lat, lng);
        }
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        this.mapClickListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        this.markerClickListener = listener;
    }

    void onTap() {
        if (!markers.isEmpty() && markerClickListener != null && markerClickListener.onMarkerClick(markers.get(0))) {
            return;
        }
        if (mapClickListener != null) {
            mapClickListener.onMapClick(cameraPosition == null ? null : cameraPosition.target);
        }
    }
}
