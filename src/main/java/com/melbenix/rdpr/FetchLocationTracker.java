/*
 * Tracks the device location through three sources and publishes each fix in the same way. The
 * sources are Play services fused updates over a GoogleApiClient, platform LocationManager
 * updates, and a fallback that reads the fused provider's last known location. Every handler
 * stores the fix in the static location_loc, formats its time into currentDateandTime, and saves
 * latitude, longitude and date under the shared "last_location_*" preference keys. It then calls
 * setLocation() on the host, which reads location_loc itself. updateActivity must run before
 * get_location_data, because only it sets activity and the callback interface. The host Activity
 * must also implement LocationTrackerInterface and LifecycleOwner.
 */
package com.melbenix.rdpr;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.tasks.OnSuccessListener;
import com.melbenix.rdpr.CommonHelper.CommonHelper;

import java.text.SimpleDateFormat;
import java.util.Date;

public class FetchLocationTracker implements GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener, LocationListener {
    /**
     * Static, so every tracker instance and every host shares one latest fix. It stays null until
     * a handler stores one, and get_location_data can set it back to null when a provider has no
     * last known location.
     */
    public static Location location_loc;
    /**
     * Fix time formatted as "yyyy-MM-dd HH:mm:ss" in the default time zone; for example, a fix
     * time of 0 ms in a UTC zone gives "1970-01-01 00:00:00".
     */
    public String currentDateandTime = "";
    /**
     * Set only on the platform paths (get_location_data and MyLocationListener); fused updates and
     * the fused fallback leave it unchanged.
     */
    public float locationAccuracy = 0;
    /**
     * Written only by MyLocationListener, so these hold the last platform fix, not the last fused
     * one.
     */
    public String str_lat = "";
    public String str_lng = "";
    GoogleApiClient mGoogleApiClient;
    LocationRequest mLocationRequest;
    android.location.LocationListener mlocListener;
    LocationManager mlocManager;
    Activity activity;
    LocationTrackerInterface locationTrackerInterface;
    CommonHelper commonHelper = new CommonHelper();
    private FusedLocationProviderClient fusedLocationClient;

    /**
     * Binds the tracker to a host. On the first call only, it builds and connects the
     * GoogleApiClient, ties cleanup to the host's lifecycle, and starts a location-settings check.
     * Later calls just swap activity and the callback interface, so the client and the lifecycle
     * observer stay bound to the first host.
     */
    @SuppressWarnings("deprecation")
    public void updateActivity(Activity activity, Context context) {
        this.activity = activity;
        // Throws ClassCastException unless the context implements LocationTrackerInterface.
        locationTrackerInterface = (LocationTrackerInterface) context;
        if (mGoogleApiClient == null) {
            mGoogleApiClient = new GoogleApiClient.Builder(activity)
                    .addApi(LocationServices.API)
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this).build();

            // Connecting is asynchronous; fused updates start only later, in onConnected.
            mGoogleApiClient.connect();
            // The fused and platform updates hold this tracker and its host: both end, and the
            // client disconnects, when the host is destroyed.
            ((LifecycleOwner) activity).getLifecycle().addObserver(new LifecycleEventObserver() {
                @Override
                public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        // Fused updates can only be removed over a connected client, so a client
                        // that never connected skips this step.
                        if (mGoogleApiClient.isConnected()) {
                            LocationServices.FusedLocationApi.removeLocationUpdates(mGoogleApiClient, FetchLocationTracker.this);
                        }
                        mGoogleApiClient.disconnect();
                        // mlocListener and mlocManager are set together in get_location_data, so a
                        // non-null listener means the manager is set too.
                        if (mlocListener != null) {
                            mlocManager.removeUpdates(mlocListener);
                        }
                    }
                }
            });

            // This request is used only to check device settings. The updates actually requested
            // in onConnected use mLocationRequest instead: a 1 s interval at balanced power.
            final LocationRequest locationRequest = LocationRequest.create();
            locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
            locationRequest.setInterval(30 * 1000);
            locationRequest.setFastestInterval(1000);
            final LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);
            builder.setAlwaysShow(true);
            PendingResult<LocationSettingsResult> result = LocationServices.SettingsApi.checkLocationSettings(mGoogleApiClient, builder.build());
            result.setResultCallback(new ResultCallback<LocationSettingsResult>() {
                @Override
                public void onResult(LocationSettingsResult result) {
                    final Status status = result.getStatus();
                    result.getLocationSettingsStates();
                    // Only RESOLUTION_REQUIRED gets handling; any other status code, including
                    // success, ends the callback with no action.
                    switch (status.getStatusCode()) {
                        case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                            // Location settings are not satisfied. But could be
                            // fixed by showing the user a dialog.
                            try {
                                // Show the dialog by calling startResolutionForResult(),
                                // and check the result in onActivityResult().
                                status.startResolutionForResult(activity, 1000);
                            } catch (IntentSender.SendIntentException e) {
                                // Ignore the error.
                            }
                            break;
                    }
                }
            });
        }
    }

    /**
     * Starts platform location updates for the current host. Calling it again first removes the
     * previous listener, so listeners do not stack up. If neither fine nor coarse permission is
     * held, it only asks for permission and registers nothing. Otherwise it seeds location_loc
     * from the first enabled provider, in the order GPS, network, passive. It then registers for
     * updates on that same provider every 1000 ms with a 0 m minimum distance.
     */
    public void get_location_data() {

        mlocManager = (LocationManager) activity
                .getSystemService(Activity.LOCATION_SERVICE);
        if (mlocListener != null) {
            mlocManager.removeUpdates(mlocListener);
        }
        mlocListener = new MyLocationListener();
        // The alert only informs the user; execution continues, and with no provider enabled
        // neither chain below matches, so nothing is read or registered.
        if (!mlocManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                && !mlocManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
                && !mlocManager.isProviderEnabled(LocationManager.PASSIVE_PROVIDER)) {
            showGPSDisabledAlertToUser();
        }
        // Permission is requested only when both are missing; either fine or coarse alone is
        // enough to continue.
        if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            commonHelper.checkLocationPermission(activity);
        } else {
            if (mlocManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {

                location_loc = mlocManager
                        .getLastKnownLocation(LocationManager.GPS_PROVIDER);
                if (location_loc != null) {
                    locationAccuracy = location_loc.getAccuracy();
                }
                // setLocation is called even when the provider had no last known location, so
                // hosts must handle a null location_loc.
                locationTrackerInterface.setLocation();
            } else if (mlocManager
                    .isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                location_loc = mlocManager
                        .getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                if (location_loc != null) {
                    locationAccuracy = location_loc.getAccuracy();
                }
                locationTrackerInterface.setLocation();
            } else if (mlocManager
                    .isProviderEnabled(LocationManager.PASSIVE_PROVIDER)) {
                location_loc = mlocManager
                        .getLastKnownLocation(LocationManager.PASSIVE_PROVIDER);
                if (location_loc != null) {
                    locationAccuracy = location_loc.getAccuracy();
                }
                locationTrackerInterface.setLocation();
            }

            // Only the first enabled provider is registered, never several at once.
            if (mlocManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                mlocManager.requestLocationUpdates(
                        LocationManager.GPS_PROVIDER, 1000, 0, mlocListener);
            } else if (mlocManager
                    .isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                mlocManager.requestLocationUpdates(
                        LocationManager.NETWORK_PROVIDER, 1000, 0, mlocListener);
            } else if (mlocManager
                    .isProviderEnabled(LocationManager.PASSIVE_PROVIDER)) {
                mlocManager.requestLocationUpdates(
                        LocationManager.PASSIVE_PROVIDER, 1000, 0, mlocListener);
            }
        }
    }

    /**
     * Modal prompt that back-press cannot dismiss. Settings opens the system location-source
     * screen; Cancel just closes the dialog.
     */
    public void showGPSDisabledAlertToUser() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage(
                activity.getString(R.string.gps_disable))
                .setCancelable(false)
                .setPositiveButton(activity.getString(R.string.settings),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int id) {
                                Intent callGPSSettingIntent = new Intent(
                                        Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                activity.startActivity(callGPSSettingIntent);
                            }
                        });
        builder.setNegativeButton(activity.getString(R.string.cancel),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Runs once the client connects. It requests fused updates every 1 s at balanced power, but
     * only if fine permission is held; coarse alone does not start them. It then seeds a fix from
     * the best enabled platform provider's last known location, so the host can show something
     * before the first update arrives.
     */
    @Override
    public void onConnected(Bundle bundle) {

        mLocationRequest = new LocationRequest();
        mLocationRequest.setInterval(1000);
        mLocationRequest.setFastestInterval(1000);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
        if (ContextCompat.checkSelfPermission(activity,
                Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            LocationServices.FusedLocationApi.requestLocationUpdates(
                    mGoogleApiClient, mLocationRequest, this);
        }

        LocationManager locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        // Passing true limits the choice to enabled providers; the result is null when none is
        // enabled, which skips the seeding.
        String bestProvider = locationManager.getBestProvider(new Criteria(), true);
        if (bestProvider != null) {

            Location loc = locationManager.getLastKnownLocation(bestProvider);
            if (loc != null) {
                location_loc = loc;
                long longtime = location_loc.getTime();
                Date datetime_date = new Date(longtime);
                SimpleDateFormat formatter2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                this.currentDateandTime = formatter2.format(datetime_date);

                // The coordinates are stored as decimal strings, for example a latitude of 12.5
                // becomes "12.5". The same three keys are written by every handler, so they always
                // hold the most recent fix from any source.
                App.getPref().put("last_location_lat", String.valueOf(loc.getLatitude()));
                App.getPref().put("last_location_lng", String.valueOf(loc.getLongitude()));
                App.getPref().put("last_location_date", String.valueOf(formatter2.format(datetime_date)));
                locationTrackerInterface.setLocation();
            }
        }
    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }

    /**
     * Fused-update callback. It stores the fix and notifies the host, but leaves locationAccuracy
     * unchanged.
     */
    @Override
    public void onLocationChanged(Location mlocation) {
        location_loc = mlocation;
        if (location_loc != null) {
            location_loc = mlocation;
            long longtime = location_loc.getTime();
            Date datetime_date = new Date(longtime);
            SimpleDateFormat formatter2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            this.currentDateandTime = formatter2.format(datetime_date);

            App.getPref().put("last_location_lat", String.valueOf(mlocation.getLatitude()));
            App.getPref().put("last_location_lng", String.valueOf(mlocation.getLongitude()));
            App.getPref().put("last_location_date", String.valueOf(formatter2.format(datetime_date)));
            locationTrackerInterface.setLocation();
        }
    }

    /**
     * Callback contract for hosts. setLocation carries no argument, so the host reads
     * FetchLocationTracker.location_loc itself. showLocationSettingAlert is called only when the
     * fused fallback finds no last location.
     */
    public interface LocationTrackerInterface {
        void setLocation();

        void showLocationSettingAlert();
    }

    /**
     * Inner (non-static) class, so it writes the enclosing tracker's fields and calls its host
     * interface directly.
     */
    public class MyLocationListener implements
            android.location.LocationListener {

        @Override
        public void onLocationChanged(Location location) {
            if (location != null) {
                FetchLocationTracker.location_loc = location;
                locationAccuracy = FetchLocationTracker.location_loc.getAccuracy();
                SimpleDateFormat formatter;
                Date datetime_date;
                long longtime;
                longtime = location.getTime();
                datetime_date = new Date(longtime);

                String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";
                formatter = new SimpleDateFormat(DATE_FORMAT);

                FetchLocationTracker.this.currentDateandTime = formatter
                        .format(datetime_date);

                str_lat = String.valueOf(location.getLatitude());
                str_lng = String.valueOf(location.getLongitude());

                App.getPref().put("last_location_lat", str_lat);
                App.getPref().put("last_location_lng", str_lng);
                App.getPref().put("last_location_date", String.valueOf(formatter.format(datetime_date)));
                locationTrackerInterface.setLocation();
            } else {
                // No fix from the platform listener: fall back to the fused provider's last location
                fusedLocationClient = LocationServices.getFusedLocationProviderClient(activity);

                // Permission is checked again before the fused read; with neither permission held,
                // the fallback ends silently.
                if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

                    return;
                }
                // Because the listener is registered with the activity, the Tasks API removes it
                // when that activity stops, so a late result is dropped.
                fusedLocationClient.getLastLocation()
                        .addOnSuccessListener(activity, new OnSuccessListener<Location>() {
                            @Override
                            public void onSuccess(Location location) {

                                if (location != null) {
                                    FetchLocationTracker.location_loc = location;
                                    long longtime = location.getTime();
                                    Date datetime_date = new Date(longtime);
                                    String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";
                                    SimpleDateFormat formatter = new SimpleDateFormat(DATE_FORMAT);
                                    currentDateandTime = formatter
                                            .format(datetime_date);


                                    App.getPref().put("last_location_lat", String.valueOf(location.getLatitude()));
                                    App.getPref().put("last_location_lng", String.valueOf(location.getLongitude()));
                                    App.getPref().put("last_location_date", String.valueOf(formatter.format(datetime_date)));
                                    locationTrackerInterface.setLocation();

                                } else {
                                    // No location from any source, so the host decides how to
                                    // prompt the user.
                                    locationTrackerInterface.showLocationSettingAlert();
                                }
                            }
                        });
            }
        }

        /**
         * Shows a toast each time the registered provider is turned off; updates stay registered.
         */
        @Override
        public void onProviderDisabled(String provider) {
            commonHelper.showToast(activity, activity.getString(R.string.gps_disable1));
        }

        @Override
        public void onProviderEnabled(String provider) {

        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {

        }
    }

}
