/*
 * Shared helpers for screens: static methods set the app language, read the app version and device
 * details, round numbers and turn an area in square metres into the chosen land unit, while
 * instance methods show toasts, alerts and a loader. The loader is one ProgressDialog kept in the
 * progress field; showLoader creates it, and updateLoaderMessage and hideLoader act on it
 * afterwards, doing nothing if no loader has been shown yet.
 */
package com.melbenix.rdpr.CommonHelper;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.melbenix.rdpr.App;
import com.melbenix.rdpr.R;
import com.melbenix.rdpr.Registration.DeviceUuidFactory;
import com.melbenix.rdpr.constants.Constants;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Locale;

public class CommonHelper {

    /**
     * Exact factors: a foot is 0.3048 m, so a square foot is 0.3048 squared, and an international
     * acre is 4046.8564224 square metres.
     */
    private static final double SQ_METERS_PER_SQ_FOOT = 0.09290304;
    private static final double SQ_METERS_PER_ACRE = 4046.8564224;
    private static final double GUNTAS_PER_ACRE = 40;
    private static final double CENTS_PER_ACRE = 100;
    private static final double ANNAS_PER_GUNTA = 16;
    private static final double SQ_METERS_PER_HECTARE = 10000;
    private static final double SQ_METERS_PER_ARE = 100;

    /**
     * Holds only the most recent dialog from showLoader, since each call makes a new one.
     */
    public ProgressDialog progress;

    /* Applies "en" or "kn" to the activity's resources; call before setContentView. */
    public static void language_selection(String lang, Activity activity) {
        // Null or empty text leaves the current language in place.
        if (lang == null || lang.equals("")) {
            return;
        }
        Locale locale = new Locale(lang);
        // Also changes the process default locale, so later default-locale formatting follows the
        // chosen language too.
        Locale.setDefault(locale);
        Configuration config = activity.getBaseContext().getResources().getConfiguration();
        config.locale = locale;
        activity.getBaseContext().getResources().updateConfiguration(config, activity.getBaseContext().getResources().getDisplayMetrics());
    }

    public static String getVersion() {
        Context context = App.getAppContext();
        try {
            // Reads versionName of this app's own package through the application context.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // If the package lookup fails, the version is returned as empty text.
            return "";
        }
    }

    public static String getVersionservice() {
        return getVersion();
    }

    /* Rounds half up to the given places, as plain text with a "." decimal point. */
    public static String makeRoundof(double value, int places) {
        // BigDecimal.valueOf goes through the double's shortest decimal text, so
        // makeRoundof(2.675, 2) gives "2.68" rather than rounding the slightly smaller binary
        // value down; NaN or infinity throws NumberFormatException.
        return BigDecimal.valueOf(value).setScale(places, RoundingMode.HALF_UP).toPlainString();
    }

    public static String getMacAddr(Context context) {
        // The value comes from DeviceUuidFactory; if getDeviceUuid returns null, String.valueOf
        // yields "null".
        return String.valueOf(new DeviceUuidFactory(context).getDeviceUuid());
    }

    public static String getDeviceName() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    public static String getAndroidVersion() {
        return Build.VERSION.RELEASE;
    }

    /* Area in square metres as text in the unit named as in InformationDisplayActivity. */
    public static String convertAreaIntoAsperType(double sqMeters, String unit) {
        // Worked example for 5000 sq m: acres is about 1.23553, so "acre/gunta" gives "1 acre 9.42
        // gunta", "acre/cent" gives "1 acre 23.55 cent" and "acre/anna" gives "1 acre 9 gunta 6.74
        // anna".
        double acres = sqMeters / SQ_METERS_PER_ACRE;
        // A null unit throws NullPointerException here, and any unknown name falls through to
        // square metres.
        switch (unit) {
            case "sq_feet":
                return makeRoundof(sqMeters / SQ_METERS_PER_SQ_FOOT, 2) + " sq.ft";
            case "acre/gunta": {
                // The cast drops the fraction, so the whole acres are printed and only the
                // remainder is converted and rounded.
                long wholeAcres = (long) acres;
                return wholeAcres + " acre " + makeRoundof((acres - wholeAcres) * GUNTAS_PER_ACRE, 2) + " gunta";
            }
            case "acre/cent": {
                long wholeAcres = (long) acres;
                return wholeAcres + " acre " + makeRoundof((acres - wholeAcres) * CENTS_PER_ACRE, 2) + " cent";
            }
            case "acre/anna": {
                long wholeAcres = (long) acres;
                double guntas = (acres - wholeAcres) * GUNTAS_PER_ACRE;
                long wholeGuntas = (long) guntas;
                return wholeAcres + " acre " + wholeGuntas + " gunta " + makeRoundof((guntas - wholeGuntas) * ANNAS_PER_GUNTA, 2) + " anna";
            }
            case "hectors":
                return makeRoundof(sqMeters / SQ_METERS_PER_HECTARE, 4) + " hectare";
            case "hectors/are": {
                // For 5000 sq m this is 0 hectares, and the remainder gives "0 hectare 50.00 are".
                long hectares = (long) (sqMeters / SQ_METERS_PER_HECTARE);
                return hectares + " hectare " + makeRoundof((sqMeters - hectares * SQ_METERS_PER_HECTARE) / SQ_METERS_PER_ARE, 2) + " are";
            }
            default:
                return makeRoundof(sqMeters, 2) + " sq.m";
        }
    }

    /* True when Wi-Fi or mobile data is connected; otherwise shows the no-internet alert, whose
     * Enable button opens the settings (as the splash and map screens do). */
    public boolean checkINT_STATUS(final Activity activity) {
        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifi = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo mobile = manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        // Only Wi-Fi and mobile networks are checked; any other connection type counts as offline.
        if ((wifi != null && wifi.isConnected()) || (mobile != null && mobile.isConnected())) {
            return true;
        }
        // The alert is shown and false returned at once; the caller does not wait for the user's
        // choice.
        new AlertDialog.Builder(activity)
                .setTitle(activity.getString(R.string.no_internet_title))
                .setMessage(activity.getString(R.string.enable_internet_toast))
                .setCancelable(false)
                .setNegativeButton(activity.getString(R.string.cancel), null)
                .setPositiveButton(activity.getString(R.string.enable), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        activity.startActivity(new Intent(Settings.ACTION_SETTINGS));
                    }
                })
                .show();
        return false;
    }

    public void checkLocationPermission(Activity activity) {
        // Asks every time without checking what is already granted; the answer arrives in the
        // activity's onRequestPermissionsResult under Constants.MY_PERMISSIONS_REQUEST_LOCATION.
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION}, Constants.MY_PERMISSIONS_REQUEST_LOCATION);
    }

    public void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public void showLoader(Activity activity, String message) {
        progress = new ProgressDialog(activity);
        progress.setMessage(message);
        // Not cancelable, so the loader stays until hideLoader dismisses it.
        progress.setCancelable(false);
        progress.show();
    }

    public void hideLoader() {
        if (progress != null) {
            progress.dismiss();
        }
    }

    public void updateLoaderMessage(String message) {
        if (progress != null) {
            progress.setMessage(message);
        }
    }

    /* Asks the user to turn location on, with a way to the location settings. */
    public void showSettingsAlert(final Activity activity) {
        new AlertDialog.Builder(activity)
                .setMessage(activity.getString(R.string.gps_disable))
                .setCancelable(false)
                .setPositiveButton(activity.getString(R.string.settings), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                    }
                })
                .setNegativeButton(activity.getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                })
                .show();
    }
}
