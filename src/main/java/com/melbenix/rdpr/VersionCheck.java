/*
 * Activity subclass used as a helper for version checking. setCallback binds it to a host
 * activity, registers it as the APICaller and Alert_Dialog callback, reads the installed
 * versionName and, if CommonHelper reports connectivity, requests version data. apiResponse parses
 * a JSON array, validates the versionno field and, when it is newer than the installed version,
 * shows an update dialog whose buttons come back through the alert callbacks. compareVersions is
 * static and is shared with SplashActivity.
 */
package com.melbenix.rdpr;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Log;

import com.melbenix.rdpr.APICaller.APICaller;
import com.melbenix.rdpr.Alert_Dialog.Alert_Dialog;
import com.melbenix.rdpr.CommonHelper.CommonHelper;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VersionCheck extends Activity implements APICaller.APICallBack, Alert_Dialog.Alert_DialogCallbackExtended {
    CommonHelper commonHelper = new CommonHelper();
    APICaller apiCaller = new APICaller();
    Alert_Dialog alert_dialog = new Alert_Dialog();

    Activity activity;

    private String currentversion;
    String latestversion;

    /**
     * Entry point and the only setter of activity, which getCurrentVersion and the callbacks
     * depend on.
     */
    public void setCallback(Activity activity) {
        VersionCheck.this.activity = activity;
        apiCaller.setApiCallBack(VersionCheck.this, VersionCheck.this);
        alert_dialog.setCallback(VersionCheck.this, VersionCheck.this, true);
        getCurrentVersion();
    }

    private void getCurrentVersion() {

        PackageManager pm = activity.getPackageManager();
        PackageInfo pInfo = null;

        try {
            pInfo = pm.getPackageInfo(activity.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        currentversion = pInfo.versionName;
        // Without connectivity no request is sent and nothing further happens.
        if (commonHelper.checkINT_STATUS(activity)){
            getVersion();
        }


    }

    private void getVersion() {
        String URL = "http://203.0.113.10:8087/MobileApp_Version/webapi/myresource/getVersionData/wdd";
        apiCaller.getData("", URL);
    }

    /**
     * Splits on dots, cuts each part at its first non-digit and strips leading zeros. A longer
     * digit string is larger; equal lengths compare lexically, which matches numeric order.
     * Missing parts become empty, so "1.0" equals "1", and "2.10" against "2.9" is positive. Only
     * the sign matters.
     */
    static int compareVersions(String a, String b) {
        String[] pa = a.split("\\."), pb = b.split("\\.");
        for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
            String x = i < pa.length ? pa[i].replaceAll("\\D.*", "").replaceFirst("^0+", "") : "";
            String y = i < pb.length ? pb[i].replaceAll("\\D.*", "").replaceFirst("^0+", "") : "";
            int c = x.length() != y.length() ? x.length() - y.length() : x.compareTo(y);
            if (c != 0) return c;
        }
        return 0;
    }

    @Override
    public void apiResponse(String apiKey, String response, String statusCode) {
        if(statusCode.equals("200")) {
            if (response != null) {
                try {
                    JSONArray jarry = new JSONArray(response);
                    // Each element overwrites the value, so the last element's versionno wins.
                    for (int i = 0; i < jarry.length(); i++) {
                        JSONObject job = jarry.getJSONObject(i);
                        latestversion = job.getString("versionno");
                    }

                    // Stricter than the splash check: it requires dot-separated digit groups, so
                    // "" and "1..2" are rejected.
                    if(latestversion != null && latestversion.matches("[0-9]+(\\.[0-9]+)*")){
                        Log.d("new version",latestversion);
                    }
                    else latestversion=null;
                    if (latestversion != null) {
                        if (compareVersions(currentversion, latestversion) < 0) {
                            // Checks this helper instance, not the host, before showing the
                            // dialog.
                            if(!this.isFinishing()) {
                                alert_dialog.showAlertDialog("", activity.getString(R.string.update_available), "Failed", "Update", "Close", true);
                            }

                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        else {
            // Non-200 replies are only logged, and only when the body is null.
            if (response==null) Log.d("message","Latest Version of App on Play store not available");
        }
    }

    @Override
    public void apiResponseFail(String apiKey, IOException ioMessage) {

    }


    @Override
    public void alertDialogPositiveButton_Action(String fromWhere) {
        // Update opens the store listing and closes the host activity; Close only finishes this one.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.melbenix.soilsamplecollector_kml")));
        activity.finish();

    }

    @Override
    public void alertDialogNegativeButton_Action(String fromWhere) {
        finish();

    }

    @Override
    public void apiResponse(String apiKey, String response, String statusCode, String responseMessage) {

    }
}
