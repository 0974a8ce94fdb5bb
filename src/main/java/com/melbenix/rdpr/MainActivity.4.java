package com.melbenix.rdpr;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import com.esri.arcgisruntime.geometry.Polygon;
import com.esri.arcgisruntime.mapping.Viewpoint;
import com.esri.arcgisruntime.mapping.view.Graphic;
import com.esri.arcgisruntime.mapping.view.GraphicsOverlay;
import com.esri.arcgisruntime.mapping.view.LocationDisplay;
import com.esri.arcgisruntime.mapping.view.MapView;
import com.esri.arcgisruntime.symbology.SimpleLineSymbol;
import com.melbenix.rdpr.CommonHelper.CommonHelper;
import com.melbenix.rdpr.model.APIResponseModel;
import com.melbenix.rdpr.model.AdminResponseModel;
import com.melbenix.rdpr.model.ItemData;
import com.melbenix.rdpr.network.ApiInterface;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainActivity extends AppCompatActivity implements FetchLocationTracker.LocationTrackerInterface {


    AutoCompleteTextView surveysp;
    ProgressDialog loading;
    String currentversion;
    private ProgressDialog progress;
    private List<AdminResponseModel> adminResponseModel;
    Dialog dialog;
    Double curver;
    NetworkInfo data, wifi;
    private BroadcastReceiver mNetworkReceiver;
    ApiInterface apiInterface, apiInterfaceksrsac;
    GraphicsOverlay graphicsOverlay;
    private LocationDisplay mLocationDisplay;
    private MapView mView;
    private Graphic Graphic = null;
    public FetchLocationTracker fetchLocationTracker = new FetchLocationTracker();
    private Graphic polygonGraphic = null;

    TextView date_time;
    Spinner sp_tal, sp_hobli, villagesp, sp_dist;
    Locale locale;
    private APIResponseModel apiResponseModels;
    String geometry = "";
    String Serveynoextent = "";
    /**
     * Each name list runs parallel to its code list: bind_dropdowns puts the same placeholder at
     * index 0 of both, so position i in a spinner maps to position i in the code list.
     */
    List<String> district_list = new ArrayList<>();
    List<String> taluk_list = new ArrayList<>();
    List<String> hobli_list = new ArrayList<>();
    List<String> village_listmis = new ArrayList<>();
    List<String> district_code_list = new ArrayList<>();
    List<String> taluk_code_list = new ArrayList<>();
    List<String> hobli_code_list = new ArrayList<>();
    List<String> village_code_list = new ArrayList<>();
    List<String> surveys_list_dropdown = new ArrayList<>();
    List<String> kgisvillageid_list = new ArrayList<>();

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 95:
                if (grantResults.length > 0) {
                    int grantedcode = grantResults[0];
                }
                break;
            // The location display starts only when the first result is granted and it is not
            // already running; the loading dialog is dismissed just before startAsync, so loading
            // must be non-null here.
            case 96:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    mLocationDisplay.setAutoPanMode(LocationDisplay.AutoPanMode.RECENTER);
                    if (!mLocationDisplay.isStarted()) {
                        loading.dismiss();
                        mLocationDisplay.startAsync();
                    }
                }
                break;
            case 98:
                if (grantResults.length > 0) {
                    int grantedcode = grantResults[0];
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void setLocation() {
        // location_loc is static on FetchLocationTracker, so the label stays unchanged until the
        // tracker has a first fix.
        if (fetchLocationTracker != null)
            if (FetchLocationTracker.location_loc != null) {
                Deg2UTM(FetchLocationTracker.location_loc.getLatitude(), FetchLocationTracker.location_loc.getLongitude());
                // Label layout: latitude and longitude, each passed through makeRoundof with 6
                // places and joined by " , ", then five spaces, the tracker's date and time, four
                // spaces and the MAC value.
                date_time.setText(CommonHelper.makeRoundof(FetchLocationTracker.location_loc.getLatitude(), 6) + " , " + CommonHelper.makeRoundof(FetchLocationTracker.location_loc.getLongitude(), 6) + "     " + fetchLocationTracker.currentDateandTime + "    " + CommonHelper.getMacAddr(this));
            }
    }

    /**
     * Non-cancelable, so OK is the only way out; it closes just the dialog and the screen stays
     * open.
     */
    private void alert_message_out(String messages) {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);
        builder.setTitle(this.getResources().getString(R.string.massage1));
        builder.setMessage(messages);
        builder.setNegativeButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * Same as alert_message_out, except OK also finishes the activity.
     */
    private void alert_message(String messages) {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);
        builder.setTitle(this.getResources().getString(R.string.massage1));
        builder.setMessage(messages);
        builder.setNegativeButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                dialog.dismiss();
                finish();
            }
        });
        builder.create().show();
    }


    private void get_serveyno(String villageid, String surveyno) {

        // A new dialog is made only when none is showing; otherwise the visible one is reused.
        // progress must already hold a dialog, because isShowing is called on it.
        if (!progress.isShowing()) {
            progress = new ProgressDialog(this);
            progress.setMessage(getString(R.string.fetsurveyno));
            progress.setCancelable(false);
            progress.show();
        }
        Call<List<AdminResponseModel>> call2 = apiInterface.get_surveyNo(villageid, surveyno);

        call2.enqueue(new Callback<List<AdminResponseModel>>() {
            @Override
            public void onResponse(Call<List<AdminResponseModel>> call, Response<List<AdminResponseModel>> response) {
                Log.d("response", String.valueOf(response));
                if (response.body() != null) {
                    progress.dismiss();
                    adminResponseModel = response.body();
                    surveys_list_dropdown.clear();
                    kgisvillageid_list.clear();

                    // Both lists are rebuilt in step, so index i of surveys_list_dropdown and
                    // index i of kgisvillageid_list always come from the same response item.
                    for (int i = 0; i < adminResponseModel.size(); i++) {
                        surveys_list_dropdown.add(adminResponseModel.get(i).getKey10());
                        kgisvillageid_list.add(adminResponseModel.get(i).getKey11());
                    }

                    ArrayAdapter<String> adapter2 = new ArrayAdapter(MainActivity.this, android.R.layout.simple_list_item_1, surveys_list_dropdown);
                    adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    surveysp.setAdapter(adapter2);

                }
            }

            @Override
            public void onFailure(Call<List<AdminResponseModel>> call, Throwable t) {
                progress.dismiss();
            }
        });
    }

    private void get_databyserveyno(String villageid, String surveyno, String kgisvillage) {
        // Reset before the request so a failed or empty lookup never leaves the previous survey's
        // geometry in place.
        geometry = "";

        if (!progress.isShowing()) {
            progress = new ProgressDialog(this);
            progress.setMessage(getString(R.string.surveyextent));
            progress.setCancelable(false);
            progress.show();
        }

        Call<APIResponseModel> call = apiInterfaceksrsac.get_data_survey(surveyno, villageid, kgisvillage);

        call.enqueue(new Callback<APIResponseModel>() {
            @Override
            public void onResponse(Call<APIResponseModel> call, Response<APIResponseModel> response) {
                Log.d("response", String.valueOf(response));
                if (response.body() != null) {
                    apiResponseModels = response.body();
                    // Only the first entry of getGeomlst() is read and drawn; any further entries
                    // are ignored.
                    Log.d("key1: ", String.valueOf(apiResponseModels.getGeomlst().get(0).getGeom()));

                    geometry = apiResponseModels.getGeomlst().get(0).getGeom();
                    // Earlier outlines are removed before the new geometry is checked, so an empty
                    // result also leaves the map with no outline.
                    if (graphicsOverlay != null)
                        graphicsOverlay.getGraphics().clear();
                    if (!geometry.equals("")) {

                        // Turn the returned polygon text into Esri JSON (UTM zone 43N)
                        String strgeometry = geometry.replace("POLYGON,((", "{\"rings\":[[[").replace("))", "]]]").replace("(", "[").replace(")", "]") + ",\"spatialReference\":{\"wkid\":32643}}";
                        Log.d("strgeometry", geometry);

                        // The replace chain above turns the server text into Esri JSON, e.g.
                        // "POLYGON,((500,1000),(600,1000),(600,1100),(500,1000))" becomes
                        // {"rings":[[[500,1000],[600,1000],[600,1100],[500,1000]]],"spatialReference":{"wkid":32643}}.
                        // The "))" replacement has to run before the single ")" one, or the ring
                        // closes with "]]" instead of "]]]".
                        Polygon geometry1 = (Polygon) Polygon.fromJson(strgeometry);
                        Log.d("Str", String.valueOf(geometry1));
                        polygonGraphic = new Graphic(geometry1,
                                new SimpleLineSymbol(
                                        SimpleLineSymbol.Style.SOLID,
                                        Color.RED, 5f)); // Setting the Graphic symbol design
                        graphicsOverlay.getGraphics().add(polygonGraphic);
                        if (geometry1 != null) {
                            mView.setViewpoint(new Viewpoint(geometry1.getExtent()));
                        }

                        progress.dismiss();
                        // Set to "1" only after a polygon has been drawn, and passed to
                        // show_distance with that polygon.
                        Serveynoextent = "1";
                        if(polygonGraphic.getGeometry()!=null){
                            show_distance(polygonGraphic.getGeometry(),Serveynoextent);
                        }
                    } else {
                        showDialog(getString(R.string.InformationNotAvailable));
                        progress.dismiss();
                    }
                }
            }

            @Override
            public void onFailure(Call<APIResponseModel> call, Throwable t) {
                progress.dismiss();

            }
        });
    }

    /**
     * versionName must be a plain decimal such as "2.1" for parseDouble; a value like "2.1.3"
     * throws NumberFormatException. The data and wifi fields must be set before this runs.
     */
    private void getCurrentVersion() {
        PackageManager pm = this.getPackageManager();
        PackageInfo pInfo = null;

        try {
            pInfo = pm.getPackageInfo(this.getPackageName(), 0);

        } catch (PackageManager.NameNotFoundException e1) {
            e1.printStackTrace();
        }
        currentversion = pInfo.versionName;
        curver = Double.parseDouble(currentversion);
        Log.d("curver", String.valueOf(curver));
        // The version check runs only when a connection is up and the str_url_versiondata
        // preference holds a non-empty value.
        if (data.isConnected() || wifi.isConnected()) {
            if (App.getPref().getString("str_url_versiondata", "") != null && !App.getPref().getString("str_url_versiondata", "").equals("")) {
                new GetLatestVersion().execute();
            }
        }
    }

    /**
     * Non-cancelable, so the user must either open the store listing or close the app. The shown
     * dialog is kept in the dialog field.
     */
    private void showUpdateDialog() {
        android.app.AlertDialog.Builder alertDialogBuilder = new android.app.AlertDialog.Builder(this);
        alertDialogBuilder.setTitle(getString(R.string.update_available));
        alertDialogBuilder.setPositiveButton(getString(R.string.update),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.melbenix.rdpr")));
                        dialog.dismiss();
                    }
                });

        alertDialogBuilder.setNegativeButton(getString(R.string.closeapp),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        dialog.dismiss();
                        finish();
                    }
                });

        alertDialogBuilder.setCancelable(false);
        dialog = alertDialogBuilder.show();
    }

    /**
     * Updates the base context's configuration and the process default locale, then recreates the
     * activity so every view is inflated again with strings for the new language.
     */
    public void setLangRecreate(String str_lang) {
        Configuration cfg = getBaseContext().getResources().getConfiguration();
        locale = new Locale(str_lang);
        Locale.setDefault(locale);
        cfg.locale = locale;
        getBaseContext().getResources().updateConfiguration(cfg, getBaseContext().getResources().getDisplayMetrics());
        recreate();
    }




    /**
     * Position 0 of every spinner is a heading placeholder. It is inserted at index 0 of both the
     * name and code lists, and isEnabled returns false for it, so it shows in the dropdown but
     * cannot be picked. Each call inserts another placeholder, so this runs once per freshly
     * filled set of lists.
     */
    private void bind_dropdowns() {

        ArrayAdapter<String> adapter2 = new ArrayAdapter(this, android.R.layout.simple_list_item_1, surveys_list_dropdown);
        adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // Survey suggestions appear after the first typed character.
        surveysp.setThreshold(1);
        surveysp.setAdapter(adapter2);


        village_listmis.add(0, getString(R.string.village));
        village_code_list.add(0, getString(R.string.village));
        ArrayAdapter<String> villagelistadapter = new ArrayAdapter<String>(this, R.layout.spinner_item, village_listmis) {
            @Override
            public boolean isEnabled(int position) {
                if (position == 0) {
                    return false;
                } else {
                    return true;
                }
            }

            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View view = super.getDropDownView(position, convertView, parent);
                TextView tv = (TextView) view;
                if (position == 0) {
                    tv.setTextColor(Color.YELLOW);
                    tv.setBackgroundResource(R.color.colorPrimary);
                } else {
                    tv.setTextColor(Color.WHITE);
                    tv.setBackgroundResource(R.color.colorPrimaryDark);
                }
                return view;
                }
        };

        villagelistadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        villagesp.setAdapter(villagelistadapter);



        hobli_list.add(0, getString(R.string.hobli));
        hobli_code_list.add(0, getString(R.string.hobli));
        ArrayAdapter<String> hoblilistadapter = new ArrayAdapter<String>(this, R.layout.spinner_item, hobli_list) {
            @Override
            public boolean isEnabled(int position) {
                if (position == 0) {
                    return false;
                } else {
                    return true;
                }
            }

            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View view = super.getDropDownView(position, convertView, parent);
                TextView tv = (TextView) view;
                if (position == 0) {
                    tv.setTextColor(Color.YELLOW);
                    tv.setBackgroundResource(R.color.colorPrimary);
                } else {
                    tv.setTextColor(Color.WHITE);
                    tv.setBackgroundResource(R.color.colorPrimaryDark);
                }
                return view;
            }
        };

        hoblilistadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp_hobli.setAdapter(hoblilistadapter);

        taluk_list.add(0, getString(R.string.taluk));
        taluk_code_list.add(0, getString(R.string.taluk));
        ArrayAdapter<String> taluklistadapter = new ArrayAdapter<String>(this, R.layout.spinner_item, taluk_list) {
            @Override
            public boolean isEnabled(int position) {
                if (position == 0) {
                    return false;
                } else {
                    return true;
                }
            }

            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View view = super.getDropDownView(position, convertView, parent);
                TextView tv = (TextView) view;
                if (position == 0) {
                    tv.setTextColor(Color.YELLOW);
                    tv.setBackgroundResource(R.color.colorPrimary);
                } else {
                    tv.setTextColor(Color.WHITE);
                    tv.setBackgroundResource(R.color.colorPrimaryDark);
                }
                return view;
            }
        };

        taluklistadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp_tal.setAdapter(taluklistadapter);

        district_list.add(0, getString(R.string.district));
        district_code_list.add(0, getString(R.string.district));
        ArrayAdapter<String> districtlistadapter = new ArrayAdapter<String>(this, R.layout.spinner_item, district_list) {
            @Override
            public boolean isEnabled(int position) {
                if (position == 0) {
                    return false;
                } else {
                    return true;
                }
            }

            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View view = super.getDropDownView(position, convertView, parent);
                TextView tv = (TextView) view;
                if (position == 0) {
                    tv.setTextColor(Color.YELLOW);
                    tv.setBackgroundResource(R.color.colorPrimary);
                } else {
                    tv.setTextColor(Color.WHITE);
                    tv.setBackgroundResource(R.color.colorPrimaryDark);
                }
                return view;
            }
        };

        districtlistadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp_dist.setAdapter(districtlistadapter);
    }

    private void registerNetworkBroadcastForNougat() {
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            registerReceiver(mNetworkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            registerReceiver(mNetworkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
    }

    /**
     * unregisterReceiver throws IllegalArgumentException for a receiver that is not registered;
     * catching it keeps onStop from crashing in that case.
     */
    protected void unregisterNetworkChanges() {
        try {
            unregisterReceiver(receiver);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        unregisterNetworkChanges();
    }

    /**
     * Below Android R the folder sits under the shared external storage root; from R on it sits
     * under the app's own Documents folder. A header item with icon 0 is always at index 0, even
     * when the folder is missing or empty (listFiles then returns null or an empty array). Every
     * file after it gets the delete icon, in whatever order listFiles returns.
     */
    private ArrayList<ItemData> get_tpk_files() {
        File file;
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.R) {
            file = new File(Environment.getExternalStorageDirectory(), "Dishaank/Map_data");
        } else {
            file = new File(getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS).getPath(), "Dishaank/Map_data");
            Log.d("pat321", file.getAbsolutePath());
        }
        File[] filelist = file.listFiles();
        ArrayList<ItemData> filesarraylist = new ArrayList<>();

        if (filelist != null) {
            Log.d("filelist_length", String.valueOf(filelist.length));
            for (File f : filelist) {
                filesarraylist.add(new ItemData(f.getName(), R.drawable.delete));
            }

            filesarraylist.add(0, new ItemData(getString(R.string.offlinevillage), 0));
        } else {
            filesarraylist.add(0, new ItemData(getString(R.string.offlinevillage), 0));
        }

        return filesarraylist;
    }

    /**
     * The alert shows only when neither the Wi-Fi nor the mobile network is connected.
     */
    private void checkINT_STATUS() {
        ConnectivityManager cm = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo mobile = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        if (!wifi.isConnected() && !mobile.isConnected()) {
            showEnableInternetAlert();
        }
    }

    /**
     * Non-cancelable; Enable opens the general settings screen, Cancel just closes the alert.
     */
    private void showEnableInternetAlert() {
        android.app.AlertDialog.Builder alertDialogBuilder = new android.app.AlertDialog.Builder(
                new ContextThemeWrapper(this, android.R.style.Theme_Material_Light_Dialog_Alert)
        );
        alertDialogBuilder.setTitle(this.getResources().getString(R.string.no_internet_title));
        alertDialogBuilder.setMessage(this.getResources().getString(R.string.enableinternet)).setCancelable(false)
                .setNegativeButton(this.getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton(this.getResources().getString(R.string.enable), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Settings.ACTION_SETTINGS);
                        MainActivity.this.startActivity(intent);
                    }
                });

        android.app.AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    /**
     * An empty date shows an information alert instead of the popup; date_str must not be null.
     */
    private void satellite_map_date_popup(String date_str) {

        Dialog Pdialog = new Dialog(this);
        Pdialog.setContentView(R.layout.activity_mapdate);
        Pdialog.setCancelable(false);


        ImageView cancel = (ImageView) Pdialog.findViewById(R.id.popup_image_cancel);
        TextView textView_date = (TextView) Pdialog.findViewById(R.id.tv_mapdate);
        if (!date_str.equals("")) {
            textView_date.setText(date_str);

            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Pdialog.dismiss();
                }
            });


            // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height; the transparent window
            // background lets the layout's own background show.
            Pdialog.getWindow().setLayout(-1, -2);
            Pdialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            Pdialog.show();
        } else {
            alert_message_out(getString(R.string.datenitavail));
        }


    }
}
