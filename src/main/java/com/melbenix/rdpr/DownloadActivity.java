/*
 * Lets the user pick a district, taluk, hobli and village from four chained spinners, then saves
 * that village's survey records to the local database and downloads its map package into a
 * Map_data folder on external storage. Each spinner selection re-checks connectivity and runs
 * getadminherarchy with a level code and the parent's code, which refills the next spinner. The
 * download button confirms, enforces a limit of three, and then chains get_data_survey,
 * check_tpk_existance, getvillage and DownloadFileFromURL in that order. Shared fields such as
 * type, responseText, responsecode, progress and the str_* selections carry state between the UI
 * and these tasks. get_services reads a list of service links over SOAP and stores each one in
 * preferences.
 */
package com.melbenix.rdpr;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.melbenix.rdpr.CommonHelper.CommonHelper;
import com.melbenix.rdpr.constants.Constants;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class DownloadActivity extends AppCompatActivity {

    /**
     * Fetched in init and fetched again before every network action, so each check sees the
     * current connection state rather than the state at startup.
     */
    ConnectivityManager connectivityManager;
    /**
     * getNetworkInfo can return null for a type the device lacks, which is why the mobile entry is
     * null-checked before isConnected is called.
     */
    NetworkInfo wifiNetwork, mobileNetwork;
    /**
     * These are the four levels of the cascade, in order. A selection on one level fills the next,
     * and choosing the prompt at position 0 resets every level below it.
     */
    Spinner sp_distmis, sp_talmis, sp_hobmis, sp_villagemis;
    Button downloadgis_bt;
    LinearLayout lin_spin;
    /**
     * type tells getadminherarchy's callbacks which level they are handling: "1" district, "2"
     * taluk, "3" hobli, "4" village. The callbacks read this field rather than their params, so it
     * must stay unchanged until the task's onPostExecute runs.
     */
    String type = "1", admincode = "0", responseText;
    /**
     * HTTP status of the most recent request made by either fetch task. doInBackground returns it,
     * and onPostExecute compares it with 200.
     */
    int responsecode;
    /**
     * The str_* fields hold the selected spinner text in "code-name" form. For example, "12-Name"
     * yields the code through split("-")[0] ("12") and the name through split("-")[1] ("Name").
     */
    String result, responsestring, str_dist = "", str_tal = "", str_hobli = "", str_villagemis = "";
    /**
     * Collects the body lines of the current fetch. The lines are joined with no separators, which
     * is harmless for a single JSON array.
     */
    StringBuilder responseOutput;
    /**
     * Holds the SOAP result string, or "Error occured" when the call throws. get_services returns
     * it to its onPostExecute.
     */
    String response_url;
    /**
     * Codes taken from the front of the selected text, before the first "-". Each is sent as the
     * parent code when the next level is requested.
     */
    String strdistcode = "", strtalukcode = "", strhoblicode = "";
    Locale locale;
    /**
     * getvillage sets downloadDir and DownloadFileFromURL reads it, so getvillage must run first.
     * check_tpk_existance sets mapDataDir when it lists existing downloads.
     */
    File downloadDir, mapDataDir;
    /**
     * These list objects are passed to the adapters, so clearing or adding to them changes what
     * the matching spinner shows. After each rebind, index 0 holds the localized "select" prompt.
     */
    List<String> filelist = new ArrayList<>(), district_list = new ArrayList<>(), taluk_list = new ArrayList<>(),
            hobli_list = new ArrayList<>(), village_listmis = new ArrayList<>();
    /**
     * A single dialog shared by all tasks. Each task's onPreExecute replaces it. get_data_survey's
     * dialog stays open through check_tpk_existance and is dismissed by DownloadFileFromURL, or by
     * check_tpk_existance on its early-stop paths.
     */
    ProgressDialog progress;
    /**
     * Set to "0" when a survey fetch starts and to "1" once that fetch's records have been written
     * to the database.
     */
    String progress_flag = "0";
    LinearLayout sp_dist_layout, sp_tal_layout, sp_hobli_layout, sp_vill_layout;
    /**
     * Full map-package URL built by getvillage and passed to DownloadFileFromURL.
     */
    String urlString = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies the saved language code as the default locale and as the resources configuration
        // before setContentView, so the inflated layout and every getString call use that
        // language.
        String lang = App.getPref().getString("lang", "");
        Configuration configuration = getBaseContext().getResources().getConfiguration();
        locale = new Locale(lang);
        Locale.setDefault(locale);
        configuration.locale = locale;

        getBaseContext().getResources().updateConfiguration(configuration,
                getBaseContext().getResources().getDisplayMetrics());
        // The layout has to be inflated before init, because init looks up every view by id.
        setContentView(R.layout.activity_download);
        setTitle(getResources().getString(R.string.app_name));
        init();


    }

    @Override
    public void onResume() {
        super.onResume();
        // Applies the saved language again on return to this screen, so strings loaded after
        // resuming follow the current preference.
        String lang = App.getPref().getString("lang", "");
        Configuration configuration = getBaseContext().getResources().getConfiguration();
        locale = new Locale(lang);
        Locale.setDefault(locale);
        configuration.locale = locale;

        getBaseContext().getResources().updateConfiguration(configuration,
                getBaseContext().getResources().getDisplayMetrics());


        // Dark is the colour the cascade uses for "no village chosen". The village listener
        // switches the button to yellow once a real village is picked.
        downloadgis_bt.setBackgroundColor(getResources().getColor(R.color.darkColor));

    }

    private void init() {
        // Runtime permission requests exist only from API 23 onward. On older releases,
        // permissions are granted at install.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkPermission11();
        }
        lin_spin = (LinearLayout) findViewById(R.id.lin_spinners);
        downloadgis_bt = (Button) findViewById(R.id.download_gis);

        sp_distmis = (Spinner) findViewById(R.id.sp_districtmis);
        sp_talmis = (Spinner) findViewById(R.id.sp_talukmis);
        sp_hobmis = (Spinner) findViewById(R.id.sp_hoblimis);
        sp_villagemis = (Spinner) findViewById(R.id.sp_villagemis);

        sp_dist_layout = (LinearLayout) findViewById(R.id.sp_districtmis_layout);
        sp_tal_layout = (LinearLayout) findViewById(R.id.sp_talukmis_layout);
        sp_hobli_layout = (LinearLayout) findViewById(R.id.sp_hoblimis_layout);
        sp_vill_layout = (LinearLayout) findViewById(R.id.sp_villagemis_layout);

        downloadgis_bt.setBackgroundColor(getResources().getColor(R.color.darkColor));
        // The Wi-Fi and mobile network states are read once here for the first district fetch.
        connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        wifiNetwork = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        mobileNetwork = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

        // Must run before the first fetch, so every spinner has an adapter over its list with only
        // the prompt when the listeners are attached.
        bind_dropdowns();
        // When neither Wi-Fi nor mobile is connected, only a toast is shown. The district spinner
        // then keeps just the prompt until the user reopens the screen.
        if ((mobileNetwork == null || !mobileNetwork.isConnected()) && !wifiNetwork.isConnected()) {
            Toast.makeText(DownloadActivity.this, R.string.enable_internet_toast, Toast.LENGTH_LONG).show();
        } else {
            // Level "1" with parent code "0" asks the service for the top-level district list.
            type = "1";
            admincode = "0";
            getadminherarchy task = new getadminherarchy();
            task.execute(type, admincode);

        }

        // Handles a district pick. A real pick (pos > 0) requests that district's taluks. The
        // prompt (pos 0) clears the taluk, hobli and village lists back to only the prompt.
        sp_distmis.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                str_dist =   sp_distmis.getSelectedItem().toString();
                // Keeps only the code before the first "-". For example, "12-Name" gives "12",
                // which is sent as the parent code of the level "2" request.
                strdistcode = str_dist.split("-")[0];
                connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                wifiNetwork = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                mobileNetwork = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

                if ((mobileNetwork == null || !mobileNetwork.isConnected()) && !wifiNetwork.isConnected()) {
                    Toast.makeText(DownloadActivity.this, R.string.enable_internet_toast, Toast.LENGTH_LONG).show();
                } else {
                    if (pos != 0) {
                        type = "2";
                        getadminherarchy task = new getadminherarchy();
                        task.execute(type, strdistcode);
                    } else {
                        // Clears the lists the adapters already hold and adds the prompt back at
                        // index 0. Each spinner then goes to position 0, so no lower selection is
                        // left over from the previous district.
                        taluk_list.clear();
                        taluk_list.add(0, getString(R.string.select));
                        sp_talmis.setSelection(0);
                        hobli_list.clear();
                        hobli_list.add(0, getString(R.string.select));
                        sp_hobmis.setSelection(0);

                        village_listmis.clear();
                        village_listmis.add(0, getString(R.string.select));
                        sp_villagemis.setSelection(0);
                        // Returns the button to dark, because no village is selected after the
                        // reset.
                        downloadgis_bt.setBackgroundColor(getResources().getColor(R.color.darkColor));
                    }
                }
            }

            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        // Same pattern one level down. A real taluk requests hoblis (type "3"), and the prompt
        // resets the hobli and village lists.
        sp_talmis.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                str_tal =   sp_talmis.getSelectedItem().toString();
                strtalukcode = str_tal.split("-")[0];
                // strtalukcode is the text before the first "-" of the chosen taluk.
                Log.d("strtalukcode", strtalukcode);
                connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                wifiNetwork = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                mobileNetwork = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

                if ((mobileNetwork == null || !mobileNetwork.isConnected()) && !wifiNetwork.isConnected()) {
                    Toast.makeText(DownloadActivity.this, R.string.enable_internet_toast, Toast.LENGTH_LONG).show();
                } else {
                    if (pos != 0) {
                        type = "3";
                        getadminherarchy task = new getadminherarchy();
                        task.execute(type, strtalukcode);
                    } else {

                        hobli_list.clear();
                        hobli_list.add(0, getString(R.string.select));
                        sp_hobmis.setSelection(0);

                        village_listmis.clear();
                        village_listmis.add(0, getString(R.string.select));
                        sp_villagemis.setSelection(0);
                        downloadgis_bt.setBackgroundColor(getResources().getColor(R.color.darkColor));
                    }
                }
            }

            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
        // Same pattern for hobli. A real pick requests villages (type "4"), and the prompt resets
        // only the village list.
        sp_hobmis.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                str_hobli =   sp_hobmis.getSelectedItem().toString();
                strhoblicode = str_hobli.split("-")[0];
                connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                wifiNetwork = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                mobileNetwork = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                if ((mobileNetwork == null || !mobileNetwork.isConnected()) && !wifiNetwork.isConnected()) {
                    Toast.makeText(DownloadActivity.this, R.string.enable_internet_toast, Toast.LENGTH_LONG).show();
                } else {
                    if (pos != 0) {
                        type = "4";
                        getadminherarchy task = new getadminherarchy();
                        task.execute(type, strhoblicode);
                    } else {

                        village_listmis.clear();
                        village_listmis.add(0, getString(R.string.select));
                        sp_villagemis.setSelection(0);
                        downloadgis_bt.setBackgroundColor(getResources().getColor(R.color.darkColor));

                    }
                }
            }

            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });


        // Stores the chosen village text even at position 0, so the click handler can see that the
        // prompt is still selected. Only a real village turns the button yellow.
        sp_villagemis.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {

              str_villagemis = sp_villagemis.getSelectedItem().toString();
                if (pos != 0) {
                    downloadgis_bt.setBackgroundColor(getResources().getColor(R.color.yellow));
                }
            }

            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        // Runs validation, a connectivity check, a confirmation dialog and the download limit
        // check before starting the survey fetch.
        downloadgis_bt.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // The permission request is asynchronous. This handler carries on immediately
                // without waiting for the user's answer.
                if (ContextCompat.checkSelfPermission(DownloadActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(DownloadActivity.this,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE)) {

                        ActivityCompat.requestPermissions(DownloadActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                Constants.MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE);
                    }
                }
                // Levels are checked from top to bottom. Only the first level still on its prompt
                // produces a toast, and the download goes ahead only when no level is on its
                // prompt.
                if(str_dist.equalsIgnoreCase(getString(R.string.select))){
                    Toast.makeText(DownloadActivity.this, getString(R.string.districtselect), Toast.LENGTH_SHORT).show();
                } else if (str_tal.equalsIgnoreCase(getString(R.string.select))) {
                    Toast.makeText(DownloadActivity.this, getString(R.string.talukselect), Toast.LENGTH_SHORT).show();
                }else if (str_hobli.equalsIgnoreCase(getString(R.string.select))) {
                    Toast.makeText(DownloadActivity.this, getString(R.string.hobliselect), Toast.LENGTH_SHORT).show();
                }else if(str_villagemis.equalsIgnoreCase(getString(R.string.select))){
                    Toast.makeText(DownloadActivity.this, getString(R.string.villageselect), Toast.LENGTH_SHORT).show();
                }
                else {
                    connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                    wifiNetwork = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                    mobileNetwork = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                    // Connectivity is checked again here, because it may have changed since the
                    // last spinner pick.
                    if ((mobileNetwork == null || !mobileNetwork.isConnected()) && !wifiNetwork.isConnected()) {
                        Toast.makeText(DownloadActivity.this, R.string.enable_internet_toast, Toast.LENGTH_LONG).show();
                    } else {
                        // The dialog cannot be cancelled by back or an outside tap, so only Cancel
                        // or Yes closes it.
                        AlertDialog.Builder builder = new AlertDialog.Builder(DownloadActivity.this);
                        builder.setCancelable(false);
                        builder.setTitle(getString(R.string.map_download_title));
                        builder.setMessage(getString(R.string.map_download_msg_part1) + " " + str_villagemis + " " + getString(R.string.map_download_msg_part1_1) + getString(R.string.map_download_msg_part2));
                        builder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                File mapDataDir ;
                                // Below API 30 (R), files go under the shared external storage
                                // root. From API 30 on, they go under this app's own documents
                                // folder. Both end in the Map_data subfolder.
                                if (Build.VERSION_CODES.R > Build.VERSION.SDK_INT) {
                                     mapDataDir = new File(Environment.getExternalStorageDirectory(),
                                            "Dishaank/Map_data");
                                }else{
                                     mapDataDir = new File(DownloadActivity.this.getExternalFilesDir(
                                            Environment.DIRECTORY_DOCUMENTS).getPath(),  "Dishaank/Map_data");
                                }

                                // With no Map_data folder, nothing has been downloaded yet, so the
                                // limit check is skipped and the survey fetch starts.
                                if (!mapDataDir.exists()) {
                                    get_data_survey task1 = new get_data_survey();
                                    // Passes the village code and name from the "code-name" text.
                                    // For example, "101-Abc" gives "101" and "Abc".
                                    task1.execute(str_villagemis.split("-")[0], str_villagemis.split("-")[1]);
                                    progress_flag = "0";
                                } else {
                                    File[] files = mapDataDir.listFiles();
                                    // A download is allowed only while the folder holds fewer than
                                    // three entries and the database's village list holds fewer
                                    // than three items. For example, 2 files and 2 villages
                                    // proceed, while 3 files or 3 villages show the limit message.
                                    if (files.length < 3) {
                                        if (App.mDBHandler.get_village_list().size() < 3) {
                                            get_data_survey task1 = new get_data_survey();
                                            task1.execute(str_villagemis.split("-")[0], str_villagemis.split("-")[1]);
                                            progress_flag = "0";
                                            Log.d("size of array", String.valueOf(files.length));
                                        } else {
                                            alert_message_out(getString(R.string.limit_exceed_msg));
                                        }
                                    } else {
                                        alert_message_out(getString(R.string.limit_exceed_msg));
                                    }
                                }
                            }
                        });
                        builder.create().show();

                    }
                }

            }
        });



    }



    /**
     * Runs on the main thread from get_data_survey's onPostExecute while that task's progress
     * dialog is still showing. It resolves Map_data and looks up the code of the map file. It then
     * either starts the download through getvillage or stops. Each stop dismisses the dialog,
     * resets all four spinners and shows a message.
     */
    private void check_tpk_existance() {
        Log.d("bhucode12", str_villagemis.split("-")[1]);
        // Uses the same API 30 split as the click handler, so the listing checks the same folder
        // the click handler counted.
        if (Build.VERSION_CODES.R  > Build.VERSION.SDK_INT) {
             mapDataDir = new File(Environment.getExternalStorageDirectory(),
                    "Dishaank/Map_data");
        }else{
            mapDataDir = new File(DownloadActivity.this.getExternalFilesDir(
                    Environment.DIRECTORY_DOCUMENTS).getPath(),   "Dishaank/Map_data");
        }

        // Looks up the server file code for the village name. getvillage puts this code into the
        // URL as "<code>.tpk".
        String strcode=App.mDBHandler.get_bhucode(str_villagemis.split("-")[1]);
        Log.d("bhucode123",strcode);
        // listFiles returns null when the folder does not exist or cannot be read. That case is
        // handled by the else branch further down.
        File[] files = mapDataDir.listFiles();
        if(files!=null){
            if (files.length < 3) {
                // Rebuilt from the current listing each time, so the contains check below reflects
                // the files now on disk.
                filelist = new ArrayList<>();
                for (int i = 0; i < files.length; i++) {
                    filelist.add(files[i].getName());
                }
                Log.d("filelist_length", String.valueOf(files.length));
                Log.d("filelist_length", String.valueOf(filelist));
                if (files.length > 0) {
                    // DownloadFileFromURL saves each package under the village name, so a match
                    // means this village's map is already on disk and no download is started.
                    if (filelist.contains(str_villagemis.split("-")[1])) {
                        // The dialog from get_data_survey is still open at this point and would
                        // otherwise never close.
                        progress.dismiss();
                        sp_distmis.setSelection(0);
                        sp_talmis.setSelection(0);
                        sp_hobmis.setSelection(0);
                        sp_villagemis.setSelection(0);
                        downloadgis_bt.setBackgroundColor(getResources().getColor(R.color.darkColor));
                        alert_message_out(getString(R.string.gis_already_present_toast));
                    } else {
                        getvillage(strcode);
                    }
                } else {
                    getvillage(strcode);
                }
            } else {
                // Three or more entries were found: the limit from the click handler applies again
                // here, after the survey records have already been saved.
                progress.dismiss();
                sp_distmis.setSelection(0);
                sp_talmis.setSelection(0);
                sp_hobmis.setSelection(0);
                sp_villagemis.setSelection(0);
                downloadgis_bt.setBackgroundColor(getResources().getColor(R.color.darkColor));
                alert_message_out(getString(R.string.limit_exceed_msg));
            }
        }else{
            // The listing was null, so the folder is created first and then the download starts.
            if (Build.VERSION_CODES.R > Build.VERSION.SDK_INT) {
                mapDataDir = new File(Environment.getExternalStorageDirectory(),
                        "Dishaank/Map_data");
            }else{
                mapDataDir = new File(DownloadActivity.this.getExternalFilesDir(
                        Environment.DIRECTORY_DOCUMENTS).getPath(), "Dishaank/Map_data");
            }
            if (!mapDataDir.exists()) {
                mapDataDir.mkdirs();
            }
            getvillage(strcode);
        }

    }

    /**
     * Builds the target folder and the download URL for the chosen village, then starts
     * DownloadFileFromURL. The URL is the "villagetpk" preference, then the district name with
     * spaces as %20, a "/", and bhuCode + ".tpk". For example, district "12-Ab Cd" and code "345"
     * append "Ab%20Cd/345.tpk".
     */
    private void getvillage(String bhuCode) {
        Log.d("StrDistrict", str_dist.split("-")[1]);
        // The download folder uses the same API 30 split as the other path builders, and it ends
        // with a trailing slash.
        if (Build.VERSION_CODES.R > Build.VERSION.SDK_INT) {
             downloadDir = new File(Environment.getExternalStorageDirectory() + "/Dishaank/Map_data/");
            Log.d("pat0", downloadDir.getAbsolutePath());
        }else{
            downloadDir = new File(DownloadActivity.this.getExternalFilesDir(
                    Environment.DIRECTORY_DOCUMENTS).getPath()+"/Dishaank/Map_data/");
            Log.d("pat321", downloadDir.getAbsolutePath());
        }
        File file;
        // This is the path the downloaded file will get: the Map_data folder plus the village name
        // taken from the selection.
        if (Build.VERSION_CODES.R > Build.VERSION.SDK_INT) {
            file = new File(Environment.getExternalStorageDirectory() + "/Dishaank/Map_data/"+ str_villagemis.split("-")[1]);

        }else{
            file = new File(DownloadActivity.this.getExternalFilesDir(
                    Environment.DIRECTORY_DOCUMENTS).getPath()+"/Dishaank/Map_data/"+ str_villagemis.split("-")[1]);
            Log.d("pat321", file.getAbsolutePath());
        }
        // mkdirs creates any missing parent folders. On a folder that already exists, it returns
        // false and changes nothing.
        if (!file.exists()) {
            downloadDir.mkdirs();
        }
        Log.d("serverFilePath", downloadDir.getAbsolutePath() + "/" + bhuCode+".tpk");
            // Only spaces in the district name are percent-encoded. Every other character of the
            // name is sent as it stands.
            urlString = App.getPref().getString("villagetpk") + str_dist.split("-")[1].replace(" ", "%20") + "/" + bhuCode + ".tpk";

        Log.d("urlString", String.valueOf(urlString));
        // The download runs on a background thread, so this method returns before any bytes
        // arrive.
        new DownloadFileFromURL().execute(urlString);

    }

    /**
     * Checks Wi-Fi state, external write and external read permissions in turn, each with its own
     * request code. A permission is requested only when it is not granted and no rationale is due.
     * When Android says a rationale should be shown, nothing is requested for that permission.
     */
    private void checkPermission11() {

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_WIFI_STATE)
                != PackageManager.PERMISSION_GRANTED) {
            if (!ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.ACCESS_WIFI_STATE)) {

                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_WIFI_STATE},
                        Constants.MY_PERMISSIONS_REQUEST_ACCESS_WIFI_STATE);
            }
        }

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            if (!ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)) {

                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        Constants.MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE);
            }
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            if (!ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.READ_EXTERNAL_STORAGE)) {

                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                        Constants.MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE);
            }
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        // The request codes match the calls in checkPermission11 and the download click.
        switch (requestCode) {
            // An interrupted request delivers empty arrays, which is why each case checks the
            // length before reading index 0.
            case Constants.MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE: {

                if (grantResults.length > 0) {
                    int PermissionResultCode = grantResults[0];
                }
                break;
            }
            case Constants.MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE: {

                if (grantResults.length > 0) {
                    int PermissionResultCode = grantResults[0];
                }
                return;
            }
            case Constants.MY_PERMISSIONS_REQUEST_ACCESS_WIFI_STATE: {

                if (grantResults.length > 0) {
                    int PermissionResultCode = grantResults[0];
                }
                return;
            }
        }
    }


    /**
     * Fetches one level of the hierarchy as a JSON array and rebinds the matching spinner. The
     * level comes from params[0], and the same value must also be in the type field, because
     * onPreExecute and onPostExecute read type, not params.
     */
    private class getadminherarchy extends AsyncTask<String, Void, Integer> {

        @Override
        protected void onPreExecute() {
            // A new dialog is created for every fetch, with a message naming the level being
            // loaded.
            progress = new ProgressDialog(DownloadActivity.this);
            if (type.equals("1")) {
                progress.setMessage(getString(R.string.fetdistrict));
            } else if (type.equals("2")) {
                progress.setMessage(getString(R.string.fettaluk));
            } else if (type.equals("3")) {
                progress.setMessage(getString(R.string.fethobli));
            } else if (type.equals("4")) {
                progress.setMessage(getString(R.string.fetvill));
            }
            progress.setCancelable(false);
            progress.show();
        }


        @Override
        protected Integer doInBackground(String... params) {

            responseText = "";
            BufferedReader reader = null;
            URL url = null;
            HttpURLConnection urlConnection = null;
            try {
                // The URL is built from the "str_url_district" preference, the level, "&Code=" and
                // the parent code. For example, level "2" with district code "12" appends
                // "2&Code=12".
                url = new URL(Constants.serverUrl(App.getPref().getString("str_url_district") + params[0] + "&Code=" + params[1]));
                Log.d("urldistrict", String.valueOf(url));
                urlConnection = (HttpURLConnection) url.openConnection();
                Log.d("compose json", "json....................................entered2");
                urlConnection.setRequestMethod("GET");
                // Both connecting and each read give up after 20 seconds, which surfaces as
                // SocketTimeoutException.
                urlConnection.setConnectTimeout(20000);
                urlConnection.setReadTimeout(20000);
                urlConnection.connect();
                // For HttpURLConnection, getInputStream throws IOException on error statuses. Such
                // a response ends in the IOException branch below instead of being read.
                reader = new BufferedReader(new InputStreamReader(urlConnection.getInputStream()));
                StringBuilder sb = new StringBuilder();
                String inputLine;
                responsestring = urlConnection.getResponseMessage();
                responsecode = urlConnection.getResponseCode();
                responseOutput = new StringBuilder();
                // Each line is logged and appended with no separator, so the JSON text arrives as
                // one string.
                while ((inputLine = reader.readLine()) != null) {
                    Log.d("lineno", inputLine);
                    responseOutput.append(inputLine);
                }
                reader.close();
                reader.close();
                result = sb.toString();
                // responseText carries the body to onPostExecute. It was reset to "" at the start,
                // so on any exception onPostExecute sees an empty string.
                responseText = responseOutput.toString();
                Log.d("Search", result);

            } catch (ProtocolException e) {
                Log.d("ProtocolException", String.valueOf(e));
                e.printStackTrace();
                result = null;
                progress.dismiss();
            }
            catch (MalformedURLException e) {
                Log.d("MalformedURLException", String.valueOf(e));
                e.printStackTrace();
                result = null;
                progress.dismiss();
            }
            catch (SocketTimeoutException e) {
                Log.d("Socket Timeout", String.valueOf(e));
                result = null;
                progress.dismiss();
            } catch (IOException e) {
                Log.d("IOException", String.valueOf(e));
                result = null;
                e.printStackTrace();
                progress.dismiss();
            } finally {
                // The reader is closed and the connection disconnected whether the fetch succeeded
                // or threw.
                closeQuietly(reader);
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            }

            // Returns the shared status field. If this request never reached getResponseCode, the
            // value is whatever an earlier request stored, or 0 before any request.
            return responsecode;
        }




        @Override
        protected void onPostExecute(Integer s) {
            super.onPostExecute(s);
            Log.d("rssss", String.valueOf(s));

            // Only a 200 status leads to parsing. Any other status goes to the else branch at the
            // end.
            if (s == HttpURLConnection.HTTP_OK) {
                if (responseText != null) {
                    String resultString = responseText;
                    Log.d("result1ghh", resultString);

                    try {
                        JSONArray arr = new JSONArray(resultString);
                        int arrsize = arr.length();


                        // Only the list for the current level is cleared, so the other levels keep
                        // their entries.
                        if (type.equals("1")) {

                            district_list.clear();

                        } else if (type.equals("2")) {


                            taluk_list.clear();
                        } else if (type.equals("3")) {

                            hobli_list.clear();
                        } else if (type.equals("4")) {

                            village_listmis.clear();
                        }

                        // Each object becomes "code-name": district key2-key1, taluk key4-key3,
                        // hobli key6-key5, village key8-key7. Village names have "-" replaced by
                        // "_" so that split("-")[1] returns the whole name. For example,
                        // {key8:"101", key7:"A-B"} becomes "101-A_B".
                        for (int i = 0; i < arrsize; i++) {
                            JSONObject jObj = (JSONObject) arr.get(i);


                            if (type.equals("1")) {

                                district_list.add(
                                        jObj.getString("key2").trim() + "-" + jObj.getString("key1").trim());


                            } else if (type.equals("2")) {

                                taluk_list.add(
                                        jObj.getString("key4").trim() + "-" + jObj.getString("key3").trim());
                            } else if (type.equals("3")) {

                                hobli_list.add(
                                        jObj.getString("key6").trim() + "-" + jObj.getString("key5").trim());
                            } else if (type.equals("4")) {

                                village_listmis.add(
                                        jObj.getString("key8").trim() + "-" + jObj.getString("key7").trim().
                                                replace("-", "_"));
                            }

                        }

                        // The prompt is inserted after filling, so it always sits at index 0 above
                        // the service's entries.
                        if (type.equals("1")) {

                            district_list.add(0, getString(R.string.select));

                            // The prompt row is drawn yellow on the primary colour and the rest
                            // white on the dark primary colour. isEnabled returns false for
                            // position 0, so the prompt cannot be picked from the dropdown.
                            ArrayAdapter<String> adapter = new ArrayAdapter<String>(
                                    DownloadActivity.this, android.R.layout.simple_list_item_1, district_list) {
                                @Override
                                public View getDropDownView(int position, View convertView,
                                                            ViewGroup parent) {
                                    {
                                        View mView = super.getDropDownView(position, convertView, parent);
                                        TextView mTextView = (TextView) mView;
                                        if (position == 0) {
                                            mTextView.setTextColor(Color.YELLOW);
                                            mTextView.setBackgroundResource(R.color.colorPrimary);
                                        } else {
                                            // we want the rest of them, in a neat white
                                            mTextView.setTextColor(Color.WHITE);
                                            mTextView.setBackgroundResource(R.color.colorPrimaryDark);

                                        }

                                        return mView;
                                    }
                                }

                                public boolean isEnabled(int position) {
                                    {

                                        if (position == 0) {
                                            return false;
                                        } else {
                                            return true;
                                        }

                                    }
                                }

                            };

                            // A new adapter is built over the refilled list, instead of notifying
                            // the old one, and set on the spinner.
                            adapter.setDropDownViewResource(
                                    android.R.layout.simple_spinner_dropdown_item);
                            sp_distmis.setAdapter(adapter);


                        } else if (type.equals("2")) {
                            // Same rebinding as the district case, for the taluk spinner.
                            taluk_list.add(0, getString(R.string.select));
                            ArrayAdapter<String> adapter = new ArrayAdapter<String>(
                                    DownloadActivity.this, android.R.layout.simple_list_item_1, taluk_list) {


                                @Override
                                public View getDropDownView(int position, View convertView,
                                                            ViewGroup parent) {
                                    {
                                        View mView = super.getDropDownView(position, convertView, parent);
                                        TextView mTextView = (TextView) mView;
                                        if (position == 0) {
                                            mTextView.setTextColor(Color.YELLOW);
                                            mTextView.setBackgroundResource(R.color.colorPrimary);
                                        } else {
                                            // we want the rest of them, in a neat white
                                            mTextView.setTextColor(Color.WHITE);
                                            mTextView.setBackgroundResource(R.color.colorPrimaryDark);

                                        }

                                        return mView;
                                    }
                                }

                                public boolean isEnabled(int position) {
                                    {

                                        if (position == 0) {
                                            return false;
                                        } else {
                                            return true;
                                        }

                                    }
                                }

                            };

                            adapter.setDropDownViewResource(
                                    android.R.layout.simple_spinner_dropdown_item);
                            sp_talmis.setAdapter(adapter);
                        } else if (type.equals("3")) {
                            // Same rebinding for the hobli spinner.
                            hobli_list.add(0, getString(R.string.select));
                            ArrayAdapter<String> adapter = new ArrayAdapter<String>(
                                    DownloadActivity.this, android.R.layout.simple_list_item_1, hobli_list) {
                                @Override
                                public View getDropDownView(int position, View convertView,
                                                            ViewGroup parent) {
                                    {
                                        View mView = super.getDropDownView(position, convertView, parent);
                                        TextView mTextView = (TextView) mView;
                                        if (position == 0) {
                                            mTextView.setTextColor(Color.YELLOW);
                                            mTextView.setBackgroundResource(R.color.colorPrimary);
                                        } else {
                                            // we want the rest of them, in a neat white
                                            mTextView.setTextColor(Color.WHITE);
                                            mTextView.setBackgroundResource(R.color.colorPrimaryDark);

                                        }

                                        return mView;
                                    }
                                }

                                public boolean isEnabled(int position) {
                                    {

                                        if (position == 0) {
                                            return false;
                                        } else {
                                            return true;
                                        }

                                    }
                                }

                            };

                            adapter.setDropDownViewResource(
                                    android.R.layout.simple_spinner_dropdown_item);
                            sp_hobmis.setAdapter(adapter);
                        } else if (type.equals("4")) {
                            // Same rebinding for the village spinner. Its entries carry the
                            // underscore-substituted names.
                            village_listmis.add(0, getString(R.string.select));
                            ArrayAdapter<String> adapter = new ArrayAdapter<String>(
                                    DownloadActivity.this, android.R.layout.simple_list_item_1, village_listmis) {
                                @Override
                                public View getDropDownView(int position, View convertView,
                                                            ViewGroup parent) {
                                    {
                                        View mView = super.getDropDownView(position, convertView, parent);
                                        TextView mTextView = (TextView) mView;
                                        if (position == 0) {
                                            mTextView.setTextColor(Color.YELLOW);
                                            mTextView.setBackgroundResource(R.color.colorPrimary);
                                        } else {
                                            // we want the rest of them, in a neat white
                                            mTextView.setTextColor(Color.WHITE);
                                            mTextView.setBackgroundResource(R.color.colorPrimaryDark);

                                        }

                                        return mView;
                                    }
                                }

                                public boolean isEnabled(int position) {
                                    {

                                        if (position == 0) {
                                            return false;
                                        } else {
                                            return true;
                                        }

                                    }
                                }

                            };

                            adapter.setDropDownViewResource(
                                    android.R.layout.simple_spinner_dropdown_item);
                            sp_villagemis.setAdapter(adapter);
                        }

                        // The dialog closes only after the spinner has its new adapter.
                        progress.dismiss();
                    } catch (final JSONException e) {
                        e.printStackTrace();
                        progress.dismiss();
                        Toast.makeText(getApplicationContext(),
                                "Data Loading Failed... Please try again after some time.", Toast.LENGTH_LONG).show();
                    }
                }
            } else {
                // For a non-200 status, the dialog is dismissed and the failure toast shown only
                // when no body text was read.
                if (responseText == null || responseText.isEmpty()) {
                    progress.dismiss();
                    Toast.makeText(getApplicationContext(),
                            "Something went wrong. Please try again after some time.", Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    /**
     * Fetches the survey entries for the chosen village and writes one database row per entry.
     * When at least one entry arrives, it hands over to check_tpk_existance, keeping its progress
     * dialog open for the map download.
     */
    private class get_data_survey extends AsyncTask<String, Void, Integer> {

        @Override
        protected void onPreExecute() {
            progress = new ProgressDialog(DownloadActivity.this);
            progress.setMessage(getString(R.string.downloading_mis_progress_message));
            progress.setCancelable(false);
            progress.show();
        }


        @Override
        protected Integer doInBackground(String... params) {
            // params[0] is the village code and params[1] the village name, both taken from the
            // selected "code-name" text by the click handler.
            final String villageCode = params[0], villageName = params[1].replace(" ", "%20");

            responseText = "";
            BufferedReader reader = null;
            URL url = null;
            try {
                // villageCode and villageName come from the click handler. The name has its spaces
                // sent as %20, so "Abc Def" becomes
                // ".../12/Abc%20Def".
                url = new URL(Constants.serverUrl(App.getPref().getString("str_url_survey","") + villageCode+"/"+villageName));
                Log.d("url111111", String.valueOf(url));
                HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
                Log.d("compose json", "json....................................entered2");
                urlConnection.setRequestMethod("GET");
                // Same 20-second connect and read limits as the hierarchy fetch.
                urlConnection.setConnectTimeout(20000);
                urlConnection.setReadTimeout(20000);
                urlConnection.connect();
                reader= new BufferedReader(new InputStreamReader(urlConnection.getInputStream()));
                StringBuilder sb = new StringBuilder();
                String inputLine;
                responsestring = urlConnection.getResponseMessage();
                responsecode = urlConnection.getResponseCode();
                responseOutput = new StringBuilder();
                // Collects the body lines into one string, as in getadminherarchy.
                while ((inputLine = reader.readLine()) != null) {
                    responseOutput.append(inputLine);

                }
                reader.close();
                reader.close();
                result = sb.toString();
                responseText = responseOutput.toString();
                Log.d("Search", result);

            } catch (ProtocolException e) {
                Log.d("ProtocolException", String.valueOf(e));
                e.printStackTrace();
            }
            catch (MalformedURLException e) {
                Log.d("MalformedURLException", String.valueOf(e));
                e.printStackTrace();
            }
            catch (SocketTimeoutException e) {
                Log.d("Socket Timeout", String.valueOf(e));

            }
            catch (IOException e) {
                Log.d("IOException", String.valueOf(e));
                result = null;
                e.printStackTrace();
            }

            // Returns the shared status field, with the same carry-over from earlier requests as
            // in getadminherarchy.
            return responsecode;
        }



        @Override
        protected void onPostExecute(Integer s) {
            super.onPostExecute(s);
            Log.d("rssss", String.valueOf(s));

            if (s == HttpURLConnection.HTTP_OK) {
                if (responseText != null) {
                    String resultString = responseText;
                    Log.d("resultsurvey", resultString);

                    try {
                        JSONArray arr = new JSONArray(resultString);
                        // An empty array means the service has no survey data for this village. A
                        // popup says so, and nothing is written to the database.
                        if (arr.length() != 0) {
                            int arrsize = arr.length();
                            for (int i = 0; i < arrsize; i++) {
                                JSONObject jobj = arr.getJSONObject(i);
                                // key10 gives the survey number, key7 the village name with "-"
                                // changed to "_", and key11 the village id. Every other column
                                // comes from the spinner selections.
                                String surveyno = jobj.getString("key10"),
                                        villcode = str_villagemis.split("-")[0], villagename = jobj.getString("key7").replace("-", "_"),
                                        kgis_villageid=jobj.getString("key11");

                                ContentValues cv = new ContentValues();
                                cv.put("survey_no", surveyno);
                                cv.put("cadvillagecodenew", villcode);
                                cv.put("tal_code", str_tal.split("-")[0]);
                                cv.put("dist_code", str_dist.split("-")[0]);
                                // Names come from index 1 of each selection. For example, str_tal
                                // "5-Name" gives tal_code "5" and tal_name "Name".
                                cv.put("tal_name", str_tal.split("-")[1]);
                                cv.put("DistrictName", str_dist.split("-")[1]);
                                cv.put("hob_code", str_hobli.split("-")[0]);
                                cv.put("hob_name", str_hobli.split("-")[1]);
                                cv.put("vill_name", villagename);
                                cv.put("vill_code", str_villagemis.split("-")[0]);
                                cv.put("kgis_villageid", kgis_villageid);
                                // addbhusampleData is called once per array entry, so N entries
                                // add N rows for this village.
                                App.mDBHandler.addbhusampleData(cv);
                            }
                            // The flag is set before the map step starts. check_tpk_existance then
                            // runs with this task's dialog still showing.
                            progress_flag = "1";
                            check_tpk_existance();
                        } else {
                            showPopUpMsg(getString(R.string.no_data_for_download_toast), getString(R.string.error_alert_title));
                            progress.dismiss();
                        }
                    } catch (final JSONException e) {
                        e.printStackTrace();
                        progress.dismiss();
                        Toast.makeText(getApplicationContext(), getString(R.string.data_loadind), Toast.LENGTH_LONG).show();
                    }
                }
            } else {
                // For a non-200 status, the dialog is dismissed and the toast shown only when
                // responseText is null.
                if (responseText == null) {
                    progress.dismiss();
                    Toast.makeText(getApplicationContext(), getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show();
                }
            }
        }
    }


    /**
     * Shows a plain message with an "ok" button. Unlike showPopUpMsg, it keeps the builder's
     * default, so back or an outside tap also closes it.
     */
    public void alert_message_out(String msg) {
        AlertDialog.Builder ab = new AlertDialog.Builder(DownloadActivity.this);
        ab.setMessage(msg);
        ab.setPositiveButton("ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            } });
        ab.create().show();

    }

    /**
     * Non-cancellable, so only the "Ok" button closes this popup.
     */
    private void showPopUpMsg(String msg, String title) {
        AlertDialog.Builder builder = new AlertDialog.Builder(DownloadActivity.this);
        builder.setCancelable(false);
        builder.setTitle(title);
        builder.setMessage(msg);
        builder.setNegativeButton("Ok ", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }









    /**
     * Gives each spinner an adapter over its shared list holding only the prompt. The prompt is
     * added without clearing first, so the lists are expected to be empty, which holds when this
     * runs once from init.
     */
    private void bind_dropdowns() {
        district_list.add(0, getString(R.string.select));

        // The prompt is drawn yellow on the primary colour and disabled in the dropdown. The later
        // adapters in getadminherarchy use the same styling.
        ArrayAdapter<String> adapterdistrict = new ArrayAdapter<String>(DownloadActivity.this, android.R.layout.simple_spinner_dropdown_item, district_list) {
            @Override
            public View getDropDownView(int position, View convertView,
                                        ViewGroup parent) {
                {
                    View mView=null;
                    mView = super.getDropDownView(position, convertView, parent);
                    TextView mTextView = (TextView) mView;
                    if (position == 0) {
                        mTextView.setTextColor(Color.YELLOW);
                        mTextView.setBackgroundResource(R.color.colorPrimary);
                    }
                    else {
                        // we want the rest of them, in a neat white
                        mTextView.setTextColor(Color.WHITE);
                        mTextView.setBackgroundResource(R.color.colorPrimaryDark);

                    }

                    return mView;
                }
            }

            public boolean isEnabled(int position) {
                {

                    if (position == 0) {
                        return false;
                    } else {
                        return true;
                    }

                }
            }

        };

        adapterdistrict.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp_distmis.setAdapter(adapterdistrict);
        // The taluk list starts with only the prompt until a district is chosen.
        taluk_list.add(0, getString(R.string.select));

        ArrayAdapter<String> adaptertaluk = new ArrayAdapter<String>(DownloadActivity.this, android.R.layout.simple_spinner_dropdown_item, taluk_list) {
            @Override
            public View getDropDownView(int position, View convertView,
                                        ViewGroup parent) {
                {
                    View mView=null;
                    mView = super.getDropDownView(position, convertView, parent);
                    TextView mTextView = (TextView) mView;
                    if (position == 0) {
                        mTextView.setTextColor(Color.YELLOW);
                        mTextView.setBackgroundResource(R.color.colorPrimary);
                    }
                    else {
                        // we want the rest of them, in a neat white
                        mTextView.setTextColor(Color.WHITE);
                        mTextView.setBackgroundResource(R.color.colorPrimaryDark);

                    }

                    return mView;
                }
            }

            public boolean isEnabled(int position) {
                {

                    if (position == 0) {
                        return false;
                    } else {
                        return true;
                    }

                }
            }

        };

        adaptertaluk.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp_talmis.setAdapter(adaptertaluk);

        // The hobli list starts with only the prompt until a taluk is chosen.
        hobli_list.add(0, getString(R.string.select));

        ArrayAdapter<String> adapterhobli = new ArrayAdapter<String>(DownloadActivity.this, android.R.layout.simple_spinner_dropdown_item, hobli_list) {
            @Override
            public View getDropDownView(int position, View convertView,
                                        ViewGroup parent) {
                {
                    View mView=null;
                    mView = super.getDropDownView(position, convertView, parent);
                    TextView mTextView = (TextView) mView;
                    if (position == 0) {
                        mTextView.setTextColor(Color.YELLOW);
                        mTextView.setBackgroundResource(R.color.colorPrimary);
                    }
                    else {
                        // we want the rest of them, in a neat white
                        mTextView.setTextColor(Color.WHITE);
                        mTextView.setBackgroundResource(R.color.colorPrimaryDark);

                    }

                    return mView;
                }
            }

            public boolean isEnabled(int position) {
                {

                    if (position == 0) {
                        return false;
                    } else {
                        return true;
                    }

                }
            }

        };

        adapterhobli.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp_hobmis.setAdapter(adapterhobli);

        // The village list starts with only the prompt until a hobli is chosen.
        village_listmis.add(0, getString(R.string.select));

        ArrayAdapter<String> adaptervillagemis = new ArrayAdapter<String>(DownloadActivity.this, android.R.layout.simple_spinner_dropdown_item, village_listmis) {
            @Override
            public View getDropDownView(int position, View convertView,
                                        ViewGroup parent) {
                {
                    View mView=null;
                    mView = super.getDropDownView(position, convertView, parent);
                    TextView mTextView = (TextView) mView;
                    if (position == 0) {
                        mTextView.setTextColor(Color.YELLOW);
                        mTextView.setBackgroundResource(R.color.colorPrimary);
                    }
                    else {
                        // we want the rest of them, in a neat white
                        mTextView.setTextColor(Color.WHITE);
                        mTextView.setBackgroundResource(R.color.colorPrimaryDark);

                    }

                    return mView;
                }
            }

            public boolean isEnabled(int position) {
                {

                    if (position == 0) {
                        return false;
                    } else {
                        return true;
                    }

                }
            }

        };

        adaptervillagemis.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp_villagemis.setAdapter(adaptervillagemis);
    }

    /**
     * Reads this app's versionName from the package manager for the menu title.
     */
    private String getVersion() {
        PackageManager manager = getPackageManager();
        PackageInfo info = null;
        try {
            info = manager.getPackageInfo(
                    getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        String versionName = info.versionName;
        return versionName;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_splash, menu);
        // The first menu item shows the version. For example, versionName "2.1" is shown as
        // "V-2.1".
        menu.getItem(0).setTitle("V-" + getVersion());
        return true;
    }

    /**
     * Streams the map file to Map_data, 1024 bytes at a time. When it finishes, it dismisses the
     * current progress dialog and shows the completion message, or the failure message.
     */
    class DownloadFileFromURL extends AsyncTask<String, String, String> {
        /**
         * Holds the last URL segment, for example "345.tpk". It is logged only, because the file
         * on disk is named after the village.
         */
        String fpath;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            System.out.println("Starting download");
        }

        @Override
        protected String doInBackground(String... params) {
            InputStream input = null;
            OutputStream output = null;
            File target = null;
            try {
                // Reads downloadDir as set by getvillage just before this task was started.
                String downloadPath = downloadDir.getAbsolutePath().toString();
                System.out.println("Downloading");
                URL url = new URL(Constants.serverUrl(params[0]));
                Log.d("url:mmmmm ", String.valueOf(url));
                Log.d("length", String.valueOf(params.length));
                fpath = getFileName(params[0]);
                Log.d("fpath111", fpath);
                // This connection is used only to log the content length. The bytes are read
                // through url.openStream, which opens a second connection to the same URL.
                URLConnection connection = url.openConnection();
                connection.connect();
                Log.d("Errorconnn: ", String.valueOf(connection.getContentLength()));
                    input = new BufferedInputStream(url.openStream(), 8192);
                    // The file is named after the village, the name check_tpk_existance looks for.
                    // An existing file of that name is overwritten.
                    target = new File(downloadPath + "/" + str_villagemis.split("-")[1]);
                    output = new FileOutputStream(target);
                Log.d("output", String.valueOf(output));
                byte[] data = new byte[1024];
                int count = -1;
                // Copies in 1024-byte chunks until read returns -1 at end of stream, writing only
                // the count bytes each read filled.
                while ((count = input.read(data)) != -1) {

                    output.write(data, 0, count);
                }
                output.flush();
                output.close();
                input.close();
            } catch (Exception e) {
                // On any failure, the output is closed and the partial file deleted. A broken
                // download therefore does not count as this village's map or toward the
                // three-entry limit.
                closeQuietly(output);
                if (target != null) {
                    target.delete();
                }
                Log.e("Error: ", String.valueOf(e.getMessage()));
             progress.dismiss();
                Log.d("Error: ", String.valueOf(e.getMessage()));
                // A non-null result tells onPostExecute to show the failure message.
                return e.toString();
            } finally {
                closeQuietly(input);
                closeQuietly(output);
            }
            // null means the whole stream was copied and flushed.
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            System.out.println("postDownloaded");
            progress.dismiss();
            // A null result shows the success message and anything else the something-went-wrong
            // message, both under the "alert" title.
            showPopUpMsg(getString(result == null ? R.string.gis_data_download_sucess : R.string.something_went_wrong), getString(R.string.alert));
               }
    }

    /**
     * Accepts null. It swallows close errors so cleanup in a finally block cannot replace the
     * outcome already reached. Closeable allows close on an already-closed stream, which is why
     * streams closed in the try block can be passed again.
     */
    private static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }

    public String getFileName(String fileURL) {
        // Takes everything after the last '/'. For example, "h/a/345.tpk" gives "345.tpk". With no
        // '/', lastIndexOf returns -1, so the whole string is returned.
        int startindex = fileURL.lastIndexOf('/');
        int endindex = fileURL.length();
        String fileName = fileURL.substring(startindex + 1, endindex);
        System.out.println("Start:" + startindex + "\t\tEnd:" + endindex + "\t\tName:" + fileName);
        return fileName;

    }

    @Override
    public void onBackPressed() {
        // super finishes this activity, then the main screen is started explicitly.
        super.onBackPressed();
       Intent in=new Intent(DownloadActivity.this, MainActivity.class);
       startActivity(in);
    }

    /**
     * Calls a SOAP 1.1 service with the app name, the app version prefixed by "v" and
     * "production". It expects a JSON array of {service_name, service_link} objects and stores
     * each recognised link in preferences under its own key.
     */
    public class get_services extends AsyncTask<String, Void, String> {

        @Override
        protected void onPreExecute() {
        }


        protected String doInBackground(String... urls) {

            //using SOAP Serialized Envelope, using SOAP 1.1 protocol which is at number 110.
            SoapObject Request = new SoapObject("http://tempuri.org/", "generalservice_getservicenamelink");
            // The three request properties are named as the remote method expects them.
            Request.addProperty("appl_name", "dishaank");
            Request.addProperty("app_version", "v" + CommonHelper.getVersionservice());
            Request.addProperty("service_type", "production");
            SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            soapEnvelope.setOutputSoapObject(Request);
            soapEnvelope.dotNet = true; // because it is a dotNet webservice in the server side
            String SOAP_ACTION = "http://tempuri.org/generalservice_getservicenamelink";

            // The endpoint is passed through Constants.serverUrl before the transport uses it, as
            // every other URL in this activity is.
            final String URL = "http://203.0.113.10/kgis_app_services/generalservice.asmx";

            HttpTransportSE androidHttpTransport = new HttpTransportSE(Constants.serverUrl(URL));
            try {
                //this is the actual part that will call the webservice
                androidHttpTransport.call(SOAP_ACTION, soapEnvelope);
                // Get the SoapResult from the envelope body.
                SoapPrimitive result = (SoapPrimitive) soapEnvelope.getResponse();
                // The response is expected to be a single primitive, whose text is a JSON array.
                response_url = result.toString();

            } catch (Exception e) {
                e.printStackTrace();
                // The fallback text is not JSON, so onPostExecute's parse throws, it is caught
                // there, and no preference changes.
                response_url = "Error occured";
            }
            return response_url;
        }

        @Override
        protected void onPostExecute(String response) {
            Log.d("responsettttttt", response);
            try {
                // Names are matched ignoring case. A name that matches no branch is skipped. A
                // failure partway through keeps the links already stored.
                JSONArray ja = new JSONArray(response);
                for (int i = 0; i < ja.length(); i++) {
                    String service_name = ja.getJSONObject(i).getString("service_name");

                    if (service_name.equalsIgnoreCase("sync")) {
                        App.getPref().put("str_url_sync", ja.getJSONObject(i).getString("service_link"));
                        Log.d("str_url_sync", App.getPref().getString("str_url_sync"));

                    } else if (service_name.equalsIgnoreCase("ownerbhoomi")) {
                        App.getPref().put("str_url_owner_bhoomi", ja.getJSONObject(i).getString("service_link"));
                        Log.d("str_url_owner_bhoomi", App.getPref().getString("str_url_owner_bhoomi"));

                    } else if (service_name.equalsIgnoreCase("versiondata")) {
                        App.getPref().put("str_url_versiondata", ja.getJSONObject(i).getString("service_link"));
                        Log.d("str_url_versiondata", App.getPref().getString("str_url_versiondata"));

                    } else if (service_name.equalsIgnoreCase("adminHierarchy")) {
                        // "adminHierarchy" is stored under "str_url_district", the base URL
                        // getadminherarchy reads.
                        App.getPref().put("str_url_district", ja.getJSONObject(i).getString("service_link"));
                        Log.d("district", App.getPref().getString("str_url_district"));

                    } else if (service_name.equalsIgnoreCase("bhoomidata")) {
                        App.getPref().put("bhoomidata", ja.getJSONObject(i).getString("service_link"));
                        Log.d("bhoomidata", App.getPref().getString("bhoomidata"));

                    } else if (service_name.equalsIgnoreCase("Villagetpk")) {
                        // "Villagetpk" is stored under "villagetpk", the base URL getvillage
                        // builds the map download from.
                        App.getPref().put("villagetpk", ja.getJSONObject(i).getString("service_link"));


                    } else if (service_name.equalsIgnoreCase("taluk")) {
                        App.getPref().put("str_url_taluk", ja.getJSONObject(i).getString("service_link"));

                    } else if (service_name.equalsIgnoreCase("hobli")) {
                        App.getPref().put("str_url_hobli", ja.getJSONObject(i).getString("service_link"));

                    } else if (service_name.equalsIgnoreCase("getadminherarchy")) {
                        App.getPref().put("getadminherarchy", ja.getJSONObject(i).getString("service_link"));
                        Log.d("getadminherarchy", App.getPref().getString("getadminherarchy"));

                    } else if (service_name.equalsIgnoreCase("rtc")) {
                        App.getPref().put("str_url_rtc", ja.getJSONObject(i).getString("service_link"));

                    } else if (service_name.equalsIgnoreCase("hissa")) {
                        App.getPref().put("str_url_hissa", ja.getJSONObject(i).getString("service_link"));

                    } else if (service_name.equalsIgnoreCase("surnoc")) {
                        App.getPref().put("str_url_surnoc", ja.getJSONObject(i).getString("service_link"));
                        Log.d("str_url_surnoc", App.getPref().getString("str_url_surnoc"));

                    } else if (service_name.equalsIgnoreCase("cadastral")) {
                        App.getPref().put("str_url_cadastral", ja.getJSONObject(i).getString("service_link"));
                        Log.d("str_url_cadastral", App.getPref().getString("str_url_cadastral") + "empty");

                    } else if (service_name.equalsIgnoreCase("url_surveynodetails")) {
                        // "url_surveynodetails" is stored under "str_url_survey", the base URL
                        // get_data_survey reads.
                        App.getPref().put("str_url_survey", ja.getJSONObject(i).getString("service_link"));
                        Log.d("str_url_survey", App.getPref().getString("str_url_survey"));

                    } else if (service_name.equalsIgnoreCase("str_url_fulldata")) {
                        App.getPref().put("str_url_fulldata", ja.getJSONObject(i).getString("service_link"));
                        Log.d("str_url_fulldata", App.getPref().getString("str_url_fulldata"));

                    } else if (service_name.equalsIgnoreCase("url_surveygeom")) {
                        // "url_surveygeom" is stored under "str_url_serveynodetails", a key
                        // different from its service name.
                        App.getPref().put("str_url_serveynodetails", ja.getJSONObject(i).getString("service_link"));
                        Log.d("str_url_survey", App.getPref().getString("str_url_serveynodetails"));
                    } else if (service_name.equalsIgnoreCase("village")) {
                        App.getPref().put("str_url_village", ja.getJSONObject(i).getString("service_link"));

                    } else if (service_name.equalsIgnoreCase("kgistopo")) {
                        App.getPref().put("str_url_kgistopo", ja.getJSONObject(i).getString("service_link"));
                        Log.d("str_url_kgistopo", App.getPref().getString("str_url_kgistopo"));
                    } else if (service_name.equalsIgnoreCase("kgissatellite")) {
                        App.getPref().put("str_url_kgissatellite", ja.getJSONObject(i).getString("service_link"));
                        Log.d("str_url_kgissatellite", App.getPref().getString("str_url_kgissatellite"));
                        // Along with the satellite link, a fixed WMS GetCapabilities URL is
                        // written under "WMS_SERVICE".
                        App.getPref().put("WMS_SERVICE",""+"https://services.sentinel-hub.com/ogc/wms/YOUR_SENTINEL_HUB_INSTANCE_ID/?SERVICE=WMS&REQUEST=GetCapabilities&FORMAT=image/png&TRANSPARENT=TRUE&STYLES=&VERSION=1.3.0&LAYERS=");

                    }else if (service_name.equalsIgnoreCase("user_mannual")) {
                        App.getPref().put("user_mannual", ja.getJSONObject(i).getString("service_link"));

                    }else if (service_name.equalsIgnoreCase("hissalist")) {
                        // "hissalist" is stored under "str_fulldata_Hissa".
                        App.getPref().put("str_fulldata_Hissa", ja.getJSONObject(i).getString("service_link"));

                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }







}
