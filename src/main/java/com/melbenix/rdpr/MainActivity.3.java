package com.melbenix.rdpr;
import android.Manifest;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.geometry.GeometryEngine;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.PointCollection;
import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.arcgisruntime.mapping.view.GraphicsOverlay;
import com.esri.arcgisruntime.mapping.view.MapView;
import com.melbenix.rdpr.CommonHelper.CommonHelper;
import com.melbenix.rdpr.model.AddDataModel;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MainActivity extends AppCompatActivity implements FetchLocationTracker.LocationTrackerInterface {
    private GraphicsOverlay myGraphicalLayer = null;
    Locale locale;
    NetworkInfo data;
    NetworkInfo wifi;
    ConnectivityManager Manager;
    HorizontalScrollView linealayoutmaplist;
    LinearLayout LinearLayeronoff;
    LinearLayout spatial_features;
    LinearLayout linearlayout_offline;
    LinearLayout linsurvey;
    LinearLayout areaLinear;
    LinearLayout gotolinear;
    LinearLayout linearlegends;
    Spinner offline;
    LinearLayout linsearch, linmeasurement;
    private MapView mView;
    private String Drawflag = "";
    String latstr = "";
    String lngstr = "";
    String msg = "";
    String message = "";
    String Logtype = "";
    AddDataModel lmodel = new AddDataModel();
    /**
     * Stays null until a location fix arrives. Every use of it here is guarded, or is reachable
     * only when a distance message was built from it.
     */
    Location loc1 = null;
    String str_villagemis = "";
    String str_hobli = "";
    String str_dist = "";
    String str_tal = "";
    String strdistcode = "";
    String strtalukcode = "";
    String strhoblicode = "";
    String str_survey = "";
    String sur = "";
    Double latdistance = 0.0;
    Double lngdistance = 0.0;
    String distlable = "-";
    String townlable = "-";
    String zonelable = "-";
    String sectorlable = "-";
    String parcellable = "-";
    String Adjecent_Serveyno = "";
    String strvillagecode = "";
    List<String> surveys_list = new ArrayList<>();
    String mapclick_flag = "1";
    String loc_flag = "0";
    String legendlistflag = "true";

    /**
     * This is static, so it survives the recreate done by a language switch and is shared by every
     * instance of this activity.
     */
    private static PointCollection auto_points_polly;

    @Override
    public void onResume() {
        super.onResume();
        // Resume MapView.
        mView.resume();
        // The action string must match the sending side exactly, including its spelling, or the
        // receiver is never called.
        registerBDCast();
        linmeasurement.setBackgroundColor(getResources().getColor(R.color.color_background));
        linsearch.setBackgroundColor(getResources().getColor(R.color.color_background));
        // The saved language is applied again on every resume, so the UI follows a change made in
        // another screen or before a recreate.
        String lang = App.getPref().getString("lang", "");

        Configuration config = getBaseContext().getResources().getConfiguration();

        locale = new Locale(lang);
        Locale.setDefault(locale);
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config,
                getBaseContext().getResources().getDisplayMetrics());

        linsurvey.setVisibility(View.GONE);
        linearlayout_offline.setVisibility(View.GONE);
        // The offline-map list is rebuilt on each resume, so files added while the activity was
        // paused show up.
        SpinnerAdapter1 adapter = new SpinnerAdapter1(MainActivity.this, R.layout.spinner_delete, get_tpk_files());
        offline.setAdapter(adapter);
        gotolinear.setVisibility(View.GONE);
    }

    /**
     * Clears the previous survey list, then requests data for a point once some connection is up.
     * A slow connection only triggers a warning; the lookup still goes ahead.
     */
    private void get_loc_report(double latitude, double longitude) {
        surveys_list.clear();
        Manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        wifi = Manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        data = Manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        if (!data.isConnected() && !wifi.isConnected()) {

            Toast.makeText(MainActivity.this, R.string.enable_internet_toast, Toast.LENGTH_SHORT).show();
        } else {
            // Mobile data is checked first. When both mobile and Wi-Fi are connected, the mobile
            // branch is taken and the Wi-Fi speed check is skipped.
            if (data.isConnected()) {

                // CDMA gets a dialog, while GPRS, 1xRTT and EDGE only get a toast. Other subtypes
                // pass without a warning.
                if (data.getSubtype() == TelephonyManager.NETWORK_TYPE_CDMA) {
                    alert_message_out(getString(R.string.slow_internet));
                } else if (data.getSubtype() == TelephonyManager.NETWORK_TYPE_GPRS) {
                    Toast.makeText(MainActivity.this, getString(R.string.slow_internet), Toast.LENGTH_SHORT).show();
                } else if (data.getSubtype() == TelephonyManager.NETWORK_TYPE_1xRTT) {
                    Toast.makeText(MainActivity.this, getString(R.string.slow_internet), Toast.LENGTH_SHORT).show();

                } else if (data.getSubtype() == TelephonyManager.NETWORK_TYPE_EDGE) {
                    Toast.makeText(MainActivity.this, getString(R.string.slow_internet), Toast.LENGTH_SHORT).show();
                }

                Log.d("lat000long", String.valueOf(latitude) + ":" + String.valueOf(longitude));
                Deg2UTM(latitude, longitude);
                // get_fulldata takes northing first, then easting, which is the reverse of the x/y
                // order used for Point.
                get_fulldata(lmodel.getNorthing(), lmodel.getEasting());

            } else if (wifi.isConnected()) {

                WifiManager wifiManager = (WifiManager) getApplicationContext()
                        .getSystemService(Context.WIFI_SERVICE);

                int linkSpeed = 0;
                if (wifiManager != null) {
                    linkSpeed = wifiManager.getConnectionInfo().getLinkSpeed();
                    // getLinkSpeed returns whole Mbps, or -1 when unknown. Comparing an int with
                    // 0.5 is therefore true only for 0 or negative values.
                    if (linkSpeed < 0.5) {
                        Toast.makeText(MainActivity.this, getString(R.string.slow_wifi), Toast.LENGTH_SHORT).show();
                    }
                }

                Log.d("lat000long", String.valueOf(latitude) + ":" + String.valueOf(longitude));
                Deg2UTM(latitude, longitude);
                get_fulldata(lmodel.getNorthing(), lmodel.getEasting());
            }


        }
    }

    private void registerBDCast() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("NET-RECEVIED");
        registerReceiver(receiver, filter);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_ex, menu);
        // This assumes the version item is the first entry in menu_ex. Reordering the menu would
        // put the version on a different item.
        menu.getItem(0).setTitle(CommonHelper.getVersion());
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.department) {

            Intent intent = new Intent(MainActivity.this, DepartmentRegistrationActivity.class);
            startActivity(intent);
            return true;
        } else if (id == R.id.mapdate) {
            // The satellite-date request needs both a network connection and a location fix. Each
            // missing condition gets its own toast.
            Manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            wifi = Manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            data = Manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if (!data.isConnected() && !wifi.isConnected()) {
                Toast.makeText(MainActivity.this, getString(R.string.enable_internet_toast), Toast.LENGTH_SHORT).show();

            } else {
                if (loc1 != null) {
                    get_satellite_map_date();
                }else {
                    Toast.makeText(MainActivity.this, getString(R.string.gps_not_available_toast), Toast.LENGTH_SHORT).show();
                }
            }
            return true;
        } else if (id == R.id.download) {
            Intent intent = new Intent(MainActivity.this, DownloadActivity.class);
            startActivity(intent);
            return true;
        }
        else if (id == R.id.feedback) {
            Intent intent = new Intent(MainActivity.this, UserFeedbackActivity.class);
            startActivity(intent);
            return true;
        }
        else if (id == R.id.disclaimer) {
            Intent intent = new Intent(MainActivity.this, DisclaimerActivity.class);
            startActivity(intent);
            return true;
        }
        else if (id == R.id.about) {

            Intent intent = new Intent(MainActivity.this, AboutActivity.class);
            startActivity(intent);
            return true;
        } else if (id == R.id.kan) {
            // Only "en" and "kn" toggle. Any other stored value leaves the language unchanged, but
            // the item still counts as handled.
            if (App.getPref().getString("lang").equals("en")) {

                item.setTitle(R.string.kanada);
                // The old language row is deleted before the new one is added. The preference is
                // written before setLangRecreate, so the recreated activity reads the new value in
                // onResume.
                App.mDBHandler.delete_language();
                ContentValues contentValues = new ContentValues();
                contentValues.put("language", String.valueOf(item.setTitle(R.string.kanada)));
                App.mDBHandler.add_language(contentValues);
                App.getPref().put("lang", "kn");
                setLangRecreate("kn");

            } else if (App.getPref().getString("lang").equals("kn")) {

                item.setTitle(R.string.english);
                App.mDBHandler.delete_language();
                ContentValues contentValues = new ContentValues();
                contentValues.put("language", String.valueOf(item.setTitle(R.string.english)));
                App.mDBHandler.add_language(contentValues);
                App.getPref().put("lang", "en");
                setLangRecreate("en");
            }

            return true;
        } else if (id == R.id.usemannual) {

            String path = App.getPref().getString("user_mannual");
            Log.d("path", path);
            // An empty path means no manual is available, and nothing is opened.
            if (!path.equals("")) {

                Intent intent = new Intent(Intent.ACTION_VIEW, Uri
                        .parse(path));
                startActivity(intent);

            }
            return true;
        } else if (id == R.id.legend) {
            // Switching to the legend resets click handling, stops drawing, hides the other panels
            // and drops any drawn shapes and collected points.
            mapclick_flag = "1";
            areaLinear.setVisibility(View.INVISIBLE);
            Drawflag = "none";
            linealayoutmaplist.setVisibility(View.GONE);
            linearlegends.setVisibility(View.VISIBLE);
            linearlayout_offline.setVisibility(View.GONE);
            gotolinear.setVisibility(View.GONE);
            spatial_features.setVisibility(View.GONE);
            LinearLayeronoff.setVisibility(View.GONE);
            linsurvey.setVisibility(View.GONE);
            if (myGraphicalLayer != null) {
                myGraphicalLayer.getGraphics().clear();
            }
            if (auto_points_polly != null) {
                auto_points_polly.clear();
            }
            // legendlistflag is a string flag, so it is compared by text, not as a boolean.
            legendlistflag = "false";
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    private void show_distance(Geometry geometry, String flagtype) {
        // Codes longer than 10 characters get a "not available" dialog. Below that, the substrings
        // further down need at least 10 characters. A 10-digit code such as "2901030001" splits
        // into district "29", taluk "01", hobli "03" and village "0001".
        if (strvillagecode.length() > 10) {
            showDialog(getString(R.string.datanotavailablebhocode));
        } else {
            latdistance = 0.0;
            lngdistance = 0.0;
            message = "";
            msg = "";
            // The extent centre is read as metres in EPSG:32643 (WGS 84 / UTM zone 43N), the same
            // reference used for every point built in this method.
            double center_x_degree = geometry.getExtent().getCenter().getX();
            double center_y_degree = geometry.getExtent().getCenter().getY();
            Log.d("xy", (String.valueOf(center_x_degree) + "---" + String.valueOf(center_y_degree)));
            Point neww = new Point(center_x_degree, center_y_degree, SpatialReference.create(32643));
            Log.d("xy1111", String.valueOf(neww));
            final Geometry point1 = GeometryEngine.project(neww, SpatialReference.create(32643));

            Log.d("point1111", String.valueOf(point1));
            Point point11M = (Point) GeometryEngine.project(point1, SpatialReference.create(32643));
            Log.d("point1122211", String.valueOf(point1));

            Log.d("latlng", String.valueOf(point11M.getX()) + "---" + String.valueOf(point11M.getY()));


            if (loc1 != null) {
                Deg2UTM(loc1.getLatitude(), loc1.getLongitude());
                // Deg2UTM fills lmodel with easting and northing as strings. They are parsed back
                // here, so lmodel must hold numeric text after that call.
                Point point = new Point(Double.parseDouble(lmodel.getEasting()), Double.parseDouble(lmodel.getNorthing()), SpatialReference.create(32643));
                Geometry point2 = GeometryEngine.project(point, SpatialReference.create(32643));
                Log.d("point1", String.valueOf(point2));
                double distance_in_metres = GeometryEngine.distanceBetween(point1, point2);
                Log.d("distance", String.valueOf(distance_in_metres));
                // Metres are converted to kilometres and shown with four decimals. For example,
                // 2345 m becomes 2.345 and prints as "2.3450".
                double distance_in_kilometres = distance_in_metres / 1000;
                DecimalFormat df = new DecimalFormat("#0.0000");
                Log.d("distance", String.valueOf(distance_in_kilometres));

                // The string from UTM2Deg holds latitude and longitude separated by "-". Index 0
                // is taken as latitude and index 1 as longitude.
                latdistance = Double.valueOf(Double.parseDouble(UTM2Deg(String.valueOf(point11M.getY()), String.valueOf(point11M.getX())).split("-")[0]));
                Log.d("latitude", String.valueOf(latdistance));
                lngdistance = Double.valueOf(Double.parseDouble(UTM2Deg(String.valueOf(point11M.getY()), String.valueOf(point11M.getX())).split("-")[1]));
                Log.d("longitude", String.valueOf(lngdistance));


                // Flag "1" opens the details popup directly. Flag "2" starts a fresh lookup at the
                // target's latitude and longitude through get_loc_report.
                if (flagtype.equals("1")) {

                    distlable = "-";
                    townlable = "-";
                    zonelable = "-";
                    sectorlable = "-";
                    parcellable = "-";
                    sur = str_survey;

                    message = getString(R.string.distance_message_part1) + " " + getString(R.string.distance_message_part1_1) + df.format(distance_in_kilometres) + " " + getString(R.string.distance_message_part2) + " ";
                    Adjecent_Serveyno = "";


                    strdistcode = strvillagecode.substring(0, 2);
                    strtalukcode = strvillagecode.substring(2, 4);
                    strhoblicode = strvillagecode.substring(4, 6);
                    String strvillagecode4 = strvillagecode.substring(6, 10);
                    Log.d("dist", strdistcode);
                    Log.d("taluk", strtalukcode);
                    Log.d("hobli", strhoblicode);
                    Log.d("village", strvillagecode4);
                    // The argument order maps the labels to the popup's fields: distlable to
                    // forest, townlable to section, sectorlable to division, zonelable to range
                    // and parcellable to circle. Because parcellable is "-", the popup hides its
                    // details row.
                    show_popup(str_survey, str_villagemis, str_hobli, str_tal, str_dist, Adjecent_Serveyno, strdistcode, strtalukcode, strhoblicode, strvillagecode4, distlable, townlable, sectorlable, zonelable, parcellable, message, latdistance, lngdistance);
                    loc_flag = "1";


                } else if (flagtype.equals("2")) {
                    sur = str_survey;
                    message = getString(R.string.distance_message_part1) + " " + getString(R.string.distance_message_part1_1) + df.format(distance_in_kilometres) + " " + getString(R.string.distance_message_part3);
                    loc_flag = "1";
                    get_loc_report(latdistance, lngdistance);
                }

            } else {

                if (flagtype.equals("1")) {

                    distlable = "-";
                    townlable = "-";
                    zonelable = "-";
                    sectorlable = "-";
                    parcellable = "-";
                    sur = str_survey;

                    message = "";
                    Adjecent_Serveyno = "";


                    strdistcode = strvillagecode.substring(0, 2);
                    strtalukcode = strvillagecode.substring(2, 4);
                    strhoblicode = strvillagecode.substring(4, 6);
                    String strvillagecode4 = strvillagecode.substring(6, 10);
                    Log.d("dist", strdistcode);
                    Log.d("taluk", strtalukcode);
                    Log.d("hobli", strhoblicode);
                    Log.d("village", strvillagecode4);
                    show_popup(str_survey, str_villagemis, str_hobli, str_tal, str_dist, Adjecent_Serveyno, strdistcode, strtalukcode, strhoblicode, strvillagecode4, distlable, townlable, sectorlable, zonelable, parcellable, message, latdistance, lngdistance);
                    loc_flag = "1";


                } else if (flagtype.equals("2")) {
                    sur = str_survey;
                    message = "";
                    loc_flag = "1";
                    get_loc_report(latdistance, lngdistance);
                }
            }

        }

    }

    /**
     * Builds and shows a non-cancelable details dialog. The only ways out are the close image or
     * an action that opens another screen.
     */
    private void show_popup(final String str_survey, final String str_villagemis, final String str_hobli, final String str_tal, final String str_dist,String adjacent_Serveyno, final String distcode, final String talcode, final String hoblicode, final String villagecode, final String lable, final String lable1, final String lable2, final String lable3, final String lable4, final String dataavail, final double latdistance, final double lngdistance) {

        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.add_popup_layout);
        dialog.setCancelable(false);
        final TextView tvsno = (TextView) dialog.findViewById(R.id.tvsno1);
        ImageButton navigationbutton = (ImageButton) dialog.findViewById(R.id.navigation);
        LinearLayout linearLayout = (LinearLayout) dialog.findViewById(R.id.linearnavigation);
        LinearLayout linearupordetails = (LinearLayout) dialog.findViewById(R.id.uporid);
        ImageView img_cancel = (ImageView) dialog.findViewById(R.id.popup_image_cancel);
        TextView tvsno2 = (TextView) dialog.findViewById(R.id.tvsno);
        TextView tvvillage = (TextView) dialog.findViewById(R.id.tvvillage);
        TextView tvhobli = (TextView) dialog.findViewById(R.id.tvhobli);
        TextView tvtaluk = (TextView) dialog.findViewById(R.id.tvtaluk);
        TextView tvdistrict = (TextView) dialog.findViewById(R.id.tvdistrict);
        LinearLayout revenueLinear = (LinearLayout) dialog.findViewById(R.id.revenueLinear);

        TextView tvforest = (TextView) dialog.findViewById(R.id.forestname_tv);
        TextView tvrange = (TextView) dialog.findViewById(R.id.range_tv);
        TextView tvdivision = (TextView) dialog.findViewById(R.id.division_tv);
        TextView tvsection = (TextView) dialog.findViewById(R.id.section_tv);
        TextView tvcircle = (TextView) dialog.findViewById(R.id.circle_tv);

        Button view_rtc = (Button) dialog.findViewById(R.id.view_rtc);
        Button view_upor = (Button) dialog.findViewById(R.id.view_upor);

        final TextView tvadjecent = (TextView) dialog.findViewById(R.id.tvadjacent);
        LinearLayout adjacent_linear = (LinearLayout) dialog.findViewById(R.id.linadjacent);

        // The distance message is shown with the navigation row only when one is available
        if (dataavail.equals("")) {
            tvsno.setText("");
            linearLayout.setVisibility(View.GONE);
        } else {
            tvsno.setText(dataavail);
            linearLayout.setVisibility(View.VISIBLE);
        }
        // A circle label of "-" means there is no property-card data, so the whole detail block is
        // hidden.
        if(lable4.equals("-")){
            linearupordetails.setVisibility(View.GONE);
        }else{
            linearupordetails.setVisibility(View.VISIBLE);
        }

        tvforest.setText(lable);
        tvrange.setText(lable3);
        tvdivision.setText(lable2);
        tvsection.setText(lable1);
        tvcircle.setText(lable4);
//set the text in TextView
        if(!str_survey.equals("")){
            tvsno2.setText(":" + str_survey);
        }else{
            tvsno2.setText(":"+ getString(R.string.no_survey_number)+" "+"("+str_survey+")");
        }
        tvvillage.setText(":" + str_villagemis);
        tvhobli.setText(":" + str_hobli);
        tvtaluk.setText(":" + str_tal);
        tvdistrict.setText(":" + str_dist);
        tvadjecent.setText(adjacent_Serveyno);

        if(adjacent_Serveyno.equals("")) {
            adjacent_linear.setVisibility(View.GONE);
        }else{
            adjacent_linear.setVisibility(View.VISIBLE);
        }
        // An empty district leaves just the ":" prefix, and in that case the revenue section is
        // hidden.
        String sdistForman = (tvdistrict.getText().toString());
        if(sdistForman.equals(":")){
            revenueLinear.setVisibility(View.GONE);
        }else{
            revenueLinear.setVisibility(View.VISIBLE);
        }
        img_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View for_closedialog) {

                dialog.dismiss();
            }
        });
        navigationbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View navi) {
                String uri = "http://maps.google.com/maps?saddr=" +
                        loc1.getLatitude() + "," + loc1.getLongitude() + "&daddr=" + latdistance + "," + lngdistance;

                Intent intent = new Intent(android.content.Intent.ACTION_VIEW,
                        Uri.parse(uri));

                startActivity(intent);
            }
        });
        view_upor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                get_owners_upor owners_upor = new get_owners_upor();
                owners_upor.execute("<?xml version=\"1.0\" encoding=\"utf-8\" standalone=\"yes\"?>" +
                        "<propertycardrequestinfo>" +
                        "<requestinfo>" +
                        "<requestid>11112</requestid>" +
                        "<requestby>SROs</requestby>" +
                        "<requestfor>1</requestfor>" +
                        "</requestinfo>" +
                        "<propertydetails>" +
                        "<property>" +
                        "<districtcode>24</districtcode>" +
                        "<talukcode>1</talukcode>" +
                        "<townid>1</townid>" +
                        "<upornumber>S29-228/14</upornumber>" +
                        "</property>" +
                        "</propertydetails>" +
                        "</propertycardrequestinfo>");

            }
        });
        view_rtc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d("msg", msg);
                Log.d("Tapped", "Tappedopopioi[i[i");
                // A message containing "500" is treated as a server failure, and no request is
                // made.
                if (msg.contains("500")) {
                    showDialog(getString(R.string.datanotavailable));
                } else {
                    // An empty Logtype selects the survey-number lookup, which uses the activity
                    // field str_survey, not the parameter of the same name. Any other Logtype uses
                    // the coordinate-based Hissa lookup.
                    if (Logtype.equals("")) {

                        getSurnocDetails(distcode, talcode, hoblicode, villagecode, MainActivity.this.str_survey);
                    } else {
                        get_fulldata_Hissa(latstr, lngstr);
                    }

                }

            }
        });

        // Display the custom alert dialog on interface
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A transparent window background lets the layout's own background and shape show. The
        // width is set to full screen because a Dialog defaults to wrap_content.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.show();

    }


    /**
     * Not cancelable: the user has to choose Settings or Cancel.
     */
    private void showGPSDisabledAlertToUser() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getString(R.string.gps_message))
                .setCancelable(false)
                .setPositiveButton(getString(R.string.setting), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, final int id) {
                        Intent callGPSSettingIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);

                        startActivity(callGPSSettingIntent);
                    }
                });
        builder.setNegativeButton(getString(R.string.cancel),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, final int id) {

                        dialog.cancel();

                    }
                });
        final AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Each permission is requested separately with its own request code: 96 for fine location, 98
     * for Wi-Fi state and 95 for network state. The result callback uses these codes to tell the
     * requests apart.
     */
    public void checkLocationPermission() {
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            // Both branches send the same request, so whether a rationale is due does not change
            // what happens.
            if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.ACCESS_FINE_LOCATION)) {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                        96);
            } else {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                        96);
            }
        }
        // ACCESS_WIFI_STATE and ACCESS_NETWORK_STATE are normal permissions granted at install, so
        // these two checks normally find them already granted.
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_WIFI_STATE)
                != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.ACCESS_WIFI_STATE)) {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.ACCESS_WIFI_STATE},
                        98);
            } else {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.ACCESS_WIFI_STATE},
                        98);
            }
        }
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_NETWORK_STATE)
                != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.ACCESS_NETWORK_STATE)) {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.ACCESS_NETWORK_STATE},
                        95);
            } else {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.ACCESS_NETWORK_STATE},
                        95);
            }
        }
    }



}
