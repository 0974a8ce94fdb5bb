package com.melbenix.rdpr;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.esri.arcgisruntime.geometry.Envelope;
import com.esri.arcgisruntime.geometry.GeometryEngine;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.arcgisruntime.geometry.SpatialReferences;
import com.esri.arcgisruntime.mapping.ArcGISMap;
import com.esri.arcgisruntime.mapping.Basemap;
import com.esri.arcgisruntime.mapping.Viewpoint;
import com.esri.arcgisruntime.mapping.view.DefaultMapViewOnTouchListener;
import com.esri.arcgisruntime.mapping.view.Graphic;
import com.esri.arcgisruntime.mapping.view.GraphicsOverlay;
import com.esri.arcgisruntime.mapping.view.MapView;
import com.esri.arcgisruntime.symbology.SimpleMarkerSymbol;
import com.melbenix.rdpr.CommonHelper.CommonHelper;

/**
 * Map screen that picks the point recorded by ChangeuploadActivity. The device's location goes
 * into mLastLocation and lat/lng (and plat/plng until a point is tapped); a tap on the map sets
 * plat/plng to the tapped point in WGS 84. The button opens the upload form, which reads these
 * static fields (it refuses to save while lat/lng are 0.0, that is before the first fix) and,
 * after saving, finishes fa and starts a new MapsActivity.
 */
public class MapsActivity extends AppCompatActivity {

    private static final String TAG = "MapsActivity";
    private static final int REQUEST_LOCATION = 2;
    /** Half the side of the area shown around the first device fix, in metres. */
    private static final double ZOOM_HALF_SIDE = 300;

    /** The device's position (WGS 84); 0.0 until the first fix, which the upload form treats as "no location". */
    public static double lat, lng;
    /** The location saved with the asset: the tapped point, or the device's position before any tap. */
    public static double plat, plng;
    /** The device's last known position; the upload form saves it as gps_lat/gps_lon. */
    public static Location mLastLocation;
    /** The running instance, finished by the upload form before it opens a new one. */
    public static Activity fa;

    MapView mView;
    GraphicsOverlay pickOverlay, deviceOverlay;
    TextView mTextViewPickedPoint, mTextViewDeviceLocation;
    Button mButtonContinue;
    LocationManager locationManager;
    boolean pointPicked = false;
    boolean zoomedToDevice = false;

    private final LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            setDeviceLocation(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CommonHelper.language_selection(App.getPref().getString("lang", ""), MapsActivity.this);
        setContentView(R.layout.activity_maps);
        setTitle(getResources().getString(R.string.app_name));
        fa = this;
        // A new screen starts with no fix and no point picked.
        lat = 0.0;
        lng = 0.0;
        plat = 0.0;
        plng = 0.0;

        mView = (MapView) findViewById(R.id.mapViewMaps);
        mTextViewPickedPoint = (TextView) findViewById(R.id.mTextViewPickedPoint);
        mTextViewDeviceLocation = (TextView) findViewById(R.id.mTextViewDeviceLocation);
        mButtonContinue = (Button) findViewById(R.id.mButtonContinue);

        mView.setMap(new ArcGISMap(Basemap.createImagery()));
        deviceOverlay = new GraphicsOverlay();
        mView.getGraphicsOverlays().add(deviceOverlay);
        pickOverlay = new GraphicsOverlay();
        mView.getGraphicsOverlays().add(pickOverlay);

        mView.setOnTouchListener(new DefaultMapViewOnTouchListener(this, mView) {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent motionEvent) {
                Point mapPoint = mView.screenToLocation(new android.graphics.Point(Math.round(motionEvent.getX()), Math.round(motionEvent.getY())));
                if (mapPoint != null) {
                    pickPoint(mapPoint);
                }
                return true;
            }
        });

        mButtonContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openUploadForm();
            }
        });

        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        startLocation();
    }

    /** Marks the tapped map point and stores it in WGS 84. */
    void pickPoint(Point mapPoint) {
        Point wgs = (Point) GeometryEngine.project(mapPoint, SpatialReference.create(4326));
        plat = wgs.getY();
        plng = wgs.getX();
        pointPicked = true;
        pickOverlay.getGraphics().clear();
        pickOverlay.getGraphics().add(new Graphic(mapPoint, new SimpleMarkerSymbol(SimpleMarkerSymbol.Style.CIRCLE, Color.RED, 12)));
        mTextViewPickedPoint.setText(getString(R.string.scr_maps_picked, CommonHelper.makeRoundof(plat, 6), CommonHelper.makeRoundof(plng, 6)));
    }

    /** Keeps the device position; before any tap it is also the location to be saved. */
    void setDeviceLocation(Location location) {
        if (location == null) {
            return;
        }
        mLastLocation = location;
        lat = location.getLatitude();
        lng = location.getLongitude();
        if (!pointPicked) {
            plat = location.getLatitude();
            plng = location.getLongitude();
        }
        mTextViewDeviceLocation.setText(CommonHelper.makeRoundof(location.getLatitude(), 6) + " , " + CommonHelper.makeRoundof(location.getLongitude(), 6));

        Point device = (Point) GeometryEngine.project(new Point(location.getLongitude(), location.getLatitude(), SpatialReference.create(4326)), SpatialReferences.getWebMercator());
        deviceOverlay.getGraphics().clear();
        deviceOverlay.getGraphics().add(new Graphic(device, new SimpleMarkerSymbol(SimpleMarkerSymbol.Style.CIRCLE, Color.BLUE, 10)));
        if (!zoomedToDevice) {
            zoomedToDevice = true;
            mView.setViewpoint(new Viewpoint(new Envelope(device.getX() - ZOOM_HALF_SIDE, device.getY() - ZOOM_HALF_SIDE,
                    device.getX() + ZOOM_HALF_SIDE, device.getY() + ZOOM_HALF_SIDE, SpatialReferences.getWebMercator())));
        }
    }

    /** Asks for permission if needed; otherwise takes the last known fix and listens for new ones. */
    void startLocation() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, REQUEST_LOCATION);
            return;
        }
        if (locationManager == null) {
            return;
        }
        try {
            Location best = null;
            for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER, LocationManager.PASSIVE_PROVIDER}) {
                Location last = locationManager.getLastKnownLocation(provider);
                if (last != null && (best == null || last.getTime() > best.getTime())) {
                    best = last;
                }
            }
            setDeviceLocation(best);
            for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
                if (locationManager.isProviderEnabled(provider)) {
                    locationManager.requestLocationUpdates(provider, 2000, 0, locationListener);
                }
            }
        } catch (SecurityException | IllegalArgumentException e) {
            Log.d(TAG, "location not available: " + e.getMessage());
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_LOCATION) {
            boolean granted = false;
            for (int result : grantResults) {
                granted |= result == PackageManager.PERMISSION_GRANTED;
            }
            if (granted) {
                startLocation();
            } else {
                Toast.makeText(this, getString(R.string.scr_maps_location_permission), Toast.LENGTH_LONG).show();
            }
        }
    }

    /** The upload form checks the location itself. */
    void openUploadForm() {
        startActivity(new Intent(MapsActivity.this, ChangeuploadActivity.class));
    }

    @Override
    protected void onPause() {
        mView.pause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mView.resume();
    }

    @Override
    protected void onDestroy() {
        if (locationManager != null) {
            locationManager.removeUpdates(locationListener);
        }
        mView.dispose();
        // fa is left as it is: the upload form calls fa.finish() without a null check, and
        // finishing an already destroyed activity does nothing.
        super.onDestroy();
    }
}
