/*
 * Splash screen that waits for the skip button, then either warns that there is no network or asks
 * a remote service for the latest app version before moving on. The click handler checks Wi-Fi and
 * mobile state. With a connection, getCurrentVersion reads the installed versionName, shows a
 * loader and calls get_Version, whose asynchronous callback compares versions with
 * VersionCheck.compareVersions. When no update is needed, a one-second delayed runnable routes by
 * the saved language: to DepartmentRegistrationActivity through setLangRecreate, or to
 * Activity_language. The skip button stays disabled while a check is running and is re-enabled on
 * paths that keep the user here.
 */
package com.melbenix.rdpr;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.melbenix.rdpr.CommonHelper.CommonHelper;
import com.melbenix.rdpr.constants.Constants;
import com.melbenix.rdpr.model.GenericRequestModel;
import com.melbenix.rdpr.model.GenericResponse;
import com.melbenix.rdpr.network.ApiInterface;
import com.melbenix.rdpr.network.RetrofitInstanceGeneric;

import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SplashActivity  extends BaseActivity {
    /**
     * Captured once in onCreate; the click handler queries fresh NetworkInfo instead of reading
     * these.
     */
    NetworkInfo wifi, data;
    Activity activity;
    ConnectivityManager Manager;
    String response_url;
    Button skipbt;
    String str_language;
    /**
     * Built in onCreate, so get_Version can only run after onCreate has completed.
     */
    ApiInterface apiInterface=null;
    /**
     * Only a gate: non-null when the reported version is digits and dots and parses as a double.
     * For example "2.5" gives 2.5, but "1.2.3" passes the pattern and then fails parseDouble,
     * leaving null.
     */
    Double latver;
    /**
     * Set by getCurrentVersion before get_Version sends it and compares against it.
     */
    private String currentversion;
    String latestversion;
    Locale locale;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activty_splash1);
        setTitle(getResources().getString(R.string.app_name));
        // Network state as of creation; later checks query the manager again.
        Manager = (ConnectivityManager)getSystemService(CONNECTIVITY_SERVICE);
        wifi = Manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        data = Manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        // setClient must run before getClient so that create has a configured client to build
        // ApiInterface from.
        RetrofitInstanceGeneric retrofitInstance = new RetrofitInstanceGeneric();
        retrofitInstance.setClient();
        apiInterface = retrofitInstance.getClient().create(ApiInterface.class);
        skipbt=(Button)findViewById(R.id.skip);
        skipbt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabled at once so repeated taps cannot start parallel checks or navigations.
                skipbt.setEnabled(false);
                ConnectivityManager Manager = (ConnectivityManager)getSystemService(CONNECTIVITY_SERVICE);
                NetworkInfo wifi = Manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                NetworkInfo data = Manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                // A network counts as up only if its NetworkInfo is non-null and connected. Either
                // Wi-Fi or mobile is enough.
                if(!((wifi != null && wifi.isConnected())||(data != null && data.isConnected()))) {
                    showEnableInternetAlert();
                    // Even offline, the alert is shown and language routing still runs one second
                    // later, which finishes this activity.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // A non-zero count means a language was saved earlier, so its name is
                            // read and applied; otherwise the user is sent to pick one.
                            if (App.mDBHandler.get_count_language() != 0) {
                                str_language = App.mDBHandler.get_language();
                                showChangeLangDialog();
                            } else {
                                Intent i = new Intent(SplashActivity.this, Activity_language.class);
                                startActivity(i);
                            }
                            // Finishing after starting the next screen keeps the splash off the
                            // back stack.
                            finish();
                        }
                    }, 1000);
                } else {
                    getCurrentVersion();
                }

            }

        });
    }
    private void getCurrentVersion() {
        // The response callbacks use activity for dialogs and toasts, so it must be assigned
        // before get_Version is called.
        activity=this;
        PackageManager pm = getPackageManager();
        PackageInfo pInfo = null;
        try {
            pInfo = pm.getPackageInfo(activity.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        currentversion = pInfo.versionName;
        String message = "Please wait.. Checking whether latest version is available.";
        // The loader stays up until a callback in get_Version hides it.
        Constants.showLoader(SplashActivity.this, message);
        get_Version();
    }
    /**
     * Builds a generic request for the procedure id: parameter names and values are joined with
     * the "$|$" separator and pair by position, so P2 carries the installed version. The call is
     * asynchronous, and all follow-up happens in the callbacks.
     */
    private void get_Version() {
        GenericRequestModel req_model = new GenericRequestModel();
        req_model.setApplicantId("1_CheckAppVersion");
        String param="P1$|$P2";
        req_model.setParameter(param);
        String values="Eswathu$|$"+currentversion;
        req_model.setValues(values);
        Call<List<GenericResponse>> generic_call = apiInterface.version_check(req_model);
        generic_call.enqueue(new Callback<List<GenericResponse>>() {
            @Override
            public void onResponse(Call<List<GenericResponse>> call, Response<List<GenericResponse>> response) {
                Log.d("data111",response.message());
                Log.d("data111",String.valueOf(response.body()));
                // A null or empty list gives nothing to read at index 0, so the HTTP message is
                // shown and the user may tap again.
                if(response.body()==null || response.body().isEmpty()){
                    Constants.hideLoader();
                    skipbt.setEnabled(true);
                    Constants.alert_message(SplashActivity.this,response.message(),"Alert");
                    return;
                }
                // A null MSG means no server message; a non-null one is shown as a toast in the
                // final else branch.
                if(response.body().get(0).getMSG()==null){
                // Only result "1" goes on to version comparison. Any other result takes the same
                // delayed routing as "up to date".
                if(response.body().get(0).getResult().equalsIgnoreCase("1")){
                latestversion = response.body().get(0).getCurrentVersion();
                // Accepts only digits and dots. The empty string also matches, then fails
                // parseDouble and ends as null.
                if(latestversion.matches("[0-9.]*")){
                    try {
                        latver = Double.parseDouble(latestversion);
                    } catch (NumberFormatException e) {
                        latver = null;
                    }
                }
                else latver=null;
                if(latver!=null) {
                    // Negative means the installed version is older. For example "1.9" against
                    // "1.10" compares 9 with 10 by digit count, giving -1, so the update dialog
                    // appears.
                    if (VersionCheck.compareVersions(currentversion, latestversion) < 0) {
                        // Alert Dialog for version update
                        AlertDialog.Builder alert = new AlertDialog.Builder(activity);
                        alert.setTitle("");
                        String update_message = App.getAppContext().getString(R.string.update_available);
                        // Not cancelable, so the user must choose Update or close to leave the
                        // dialog.
                        alert.setMessage(update_message).setCancelable(false);
                        alert.setPositiveButton("Update", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.melbenix.rdpr")));
                                finish();
                            }
                        });
                        alert.setNegativeButton("close", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                activity.finish();

                            }
                        });

                        AlertDialog alertDialog = alert.create();
                        alertDialog.show();
                    } else {
                        // Installed version is equal or newer: same one-second routing as the
                        // offline path.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (App.mDBHandler.get_count_language() != 0) {
                                    str_language = App.mDBHandler.get_language();
                                    showChangeLangDialog();
                                } else {
                                    Intent i = new Intent(SplashActivity.this, Activity_language.class);
                                    startActivity(i);
                                }
                                finish();
                            }
                        }, 1000);
                    }
                }
                else {
                    // Unparseable version: its raw value is shown and the button is re-enabled so
                    // the user can retry.
                    Toast.makeText(activity, "Version value is :" + response.body().get(0).getCurrentVersion().trim(), Toast.LENGTH_SHORT).show();
                    skipbt.setEnabled(true);

                }
                }
                else {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (App.mDBHandler.get_count_language() != 0) {
                                str_language = App.mDBHandler.get_language();
                                showChangeLangDialog();
                            } else {
                                Intent i = new Intent(SplashActivity.this, Activity_language.class);
                                startActivity(i);
                            }
                            finish();
                        }
                    }, 1000);
                }
            }
            else{
                    Toast.makeText(activity, response.body().get(0).getMSG().trim() , Toast.LENGTH_SHORT).show();
                    skipbt.setEnabled(true);
                }
                // Reached after every non-empty response branch; the empty-body branch hides the
                // loader itself before returning.
                Constants.hideLoader();
            }

            @Override
            public void onFailure(Call<List<GenericResponse>> call, Throwable t) {
                Log.d("onFailure: ",String.valueOf(t.getLocalizedMessage()));
                skipbt.setEnabled(true);
                String error=t.getLocalizedMessage();
                Constants.hideLoader();
                Constants.alert_message(SplashActivity.this,error,"Alert");
            }
        });
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_splash, menu);
        // The first menu item is retitled to show the version text from CommonHelper.
        MenuItem menuItem=menu.getItem(0);
        menuItem.setTitle(CommonHelper.getVersion());
        return true;
    }
    /**
     * str_language must be set first, as the routing code does. Exact matches map "English" to
     * "en" and the Kannada name to "kn", store the code under "lang" and apply it. Any other value
     * does nothing, leaving this activity open.
     */
    public void showChangeLangDialog() {
        if(str_language.equals("English")) {
            App.getPref().put("lang","en");
            setLangRecreate("en");
        }else if(str_language.equals("ಕನ್ನಡ")){
            App.getPref().put("lang","kn");
            setLangRecreate("kn");
        }
    }
    /**
     * Sets the JVM default locale and the base context's resource configuration so later screens
     * load strings in that language, then replaces this activity with
     * DepartmentRegistrationActivity.
     */
    public void setLangRecreate(String language) {
        Configuration config = getBaseContext().getResources().getConfiguration();
        locale = new Locale(language);
        Locale.setDefault(locale);
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
        Intent in = new Intent(SplashActivity.this, DepartmentRegistrationActivity.class);
        finish();
        startActivity(in);

    }

    /**
     * Shows the internet alert when neither Wi-Fi nor mobile data is connected.
     */
    private void checkINT_STATUS() {
        ConnectivityManager Manager = (ConnectivityManager)getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo wifi = Manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo data = Manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        if(!(wifi.isConnected() || (data != null && data.isConnected()))) showEnableInternetAlert();
    }


    /**
     * Cancel only dismisses. Enable opens the system Settings screen, and its result is not
     * tracked.
     */
    private void showEnableInternetAlert() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(this, android.R.style.Theme_Material_Light_Dialog_Alert));
        builder.setTitle(getString(R.string.no_internet_title));
        builder.setMessage(R.string.enable_internet_toast)
                .setCancelable(false).setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss(); }
        })
                .setPositiveButton(getString(R.string.enable), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        Intent intent = new Intent(Settings.ACTION_SETTINGS);
                        startActivity(intent);
                    }
                });
        final AlertDialog alert = builder.create();
        alert.show();
    }
}
