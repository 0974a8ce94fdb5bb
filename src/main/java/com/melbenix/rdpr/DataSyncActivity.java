/*
 * Shows the property transactions stored on the device that are waiting for upload, lets the user
 * tick rows, and posts the ticked records to a web service one at a time. The button handler
 * builds a queue in map_sync_selected_data from the static CustomSyncAdapter.modelArrayList.
 * sync_data_check and sync_data post the head of that queue through APICaller, and apiResponse
 * reads the reply, deletes or keeps the local record, drops the head and starts the next post,
 * until the success, duplicate and fail tallies add up to totalcount. The next post is started
 * only from apiResponse, and list_selected_position holds the row of the single record in flight.
 * The activity also shows its location from FetchLocationTracker, switches between English and
 * Kannada, and has a Retrofit chain that fetches a token, an OTP, the officer profile and job
 * records into the local database.
 */
package com.melbenix.rdpr;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.melbenix.rdpr.APICaller.APICaller;
import com.melbenix.rdpr.Alert_Dialog.Alert_Dialog;
import com.melbenix.rdpr.CommonHelper.CommonHelper;
import com.melbenix.rdpr.Registration.Model.GETTokenResponseModel;
import com.melbenix.rdpr.Registration.Model.RegisterModel;
import com.melbenix.rdpr.adapter.CustomSyncAdapter;
import com.melbenix.rdpr.constants.Constants;
import com.melbenix.rdpr.model.RDPRSyncModel;
import com.melbenix.rdpr.network.ApiInterface;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DataSyncActivity extends AppCompatActivity implements FetchLocationTracker.LocationTrackerInterface, APICaller.APICallBack, Alert_Dialog.Alert_DialogCallback {
    private static final String TAG = "DepartmentRegistrationA";
    private ProgressBar mProgressBar;
    public FetchLocationTracker locationTracker = new FetchLocationTracker();
    CommonHelper commonHelper = new CommonHelper();
    /**
     * Shared scratch count whose value depends on which method wrote it last: display_sync_data
     * stores the number of records awaiting sync, add_data_regularly stores the adapter list size,
     * and syncData stores the table row count.
     */
    int syncDataCount = 0;
    /**
     * Deg2UTM writes easting and northing into this one model instance and returns it, so each
     * call overwrites the result of the previous one.
     */
    RDPRSyncModel lmodel = new RDPRSyncModel();
    JSONArray output1;
    APICaller apiCaller = new APICaller();
    Alert_Dialog alert_dialog = new Alert_Dialog();

    private TextView latlng;
    Locale locale;
    private ListView lv;
    private CustomSyncAdapter customAdapter;
    private ArrayList<RDPRSyncModel> modelArrayList;
    private ProgressDialog progress;
    TextView username, total1, nt1;
    private Button btnnext;
    private GETTokenResponseModel mTokenResponseModel;
    String access_token;
    ApiInterface apiInterface;


    /**
     * List index, as a string, of the row whose record is being posted. apiResponse removes that
     * row from the adapter list after a success or duplicate reply.
     */
    String list_selected_position;
    /**
     * Counts every reply delivered to the four-argument apiResponse, whatever its outcome.
     */
    int syncCount = 0;
    List<RDPRSyncModel> sync_detail = new ArrayList<>();
    /**
     * Queue of pending uploads in descending list order. Each entry holds "id", the row index, and
     * "pos", the record's key id. Entry 0 is the one being posted.
     */
    List<Map<String, String>> map_sync_selected_data = new ArrayList<>();

    /**
     * Queue length returned by add_data_regularly. sync_data_check posts nothing while it is zero.
     */
    int sync_send_data_count = 0;
    Map<String, String> sync_selected_data = new HashMap<>();
    /**
     * Per-run tallies reset by the button handler. The summary dialog appears once successcount +
     * duplicatecount + failcount equals totalcount, which is the queue length at the start of the
     * run.
     */
    int totalcount, successcount, failcount, duplicatecount;


    List<RDPRSyncModel> sync_model;

    /**
     * Views are looked up before SetValues and display_sync_data fill them. The API and dialog
     * callbacks are registered here, before any post is started.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.datasync);
        // Applies the language saved under "lang" before the title and label strings below are
        // looked up.
        CommonHelper.language_selection(App.getPref().getString("lang", ""), DataSyncActivity.this);
        setTitle(getResources().getString(R.string.app_name));

        username = findViewById(R.id.username);
        nt1 = findViewById(R.id.nt1);
        username.setText(getString(R.string.UserName) + App.getPref().getString("OFFICER_NAME"));
        latlng = findViewById(R.id.tvpoint);
        total1 = findViewById(R.id.text1d);
        lv = (ListView) findViewById(R.id.lv);
        btnnext = (Button) findViewById(R.id.next);
        apiCaller.setApiCallBack(this, this);
        alert_dialog.setCallback(this, this, false);
        // Hands the tracker this activity, which implements its callback interface through
        // setLocation and showLocationSettingAlert, before asking for location data.
        locationTracker.updateActivity(this, this);
        locationTracker.get_location_data();
        SetValues();
        display_sync_data();

        btnnext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A run starts only when checkINT_STATUS reports a connection.
                if (commonHelper.checkINT_STATUS(DataSyncActivity.this)) {
                    // Counters and queue are reset before the queue is rebuilt, because totalcount
                    // is taken from the new queue size and every reply's summary check compares
                    // against it.
                    totalcount = 0;
                    successcount = 0;
                    failcount = 0;
                    duplicatecount = 0;
                    map_sync_selected_data.clear();
                    // Example: with rows 0 to 4 and rows 1 and 3 ticked, the queue becomes [{id
                    // 3}, {id 1}], sync_send_data_count is 2, and the first post is for row 3.
                    sync_send_data_count = add_data_regularly();
                    if (sync_send_data_count > 0) {

                        Constants.printMsg("selected vall::" + map_sync_selected_data.get(0));
                        totalcount = map_sync_selected_data.size();
                        // Starts only the first post. Each following post is started from
                        // apiResponse.
                        sync_data_check();

                    } else {
                        Constants.alert_message(DataSyncActivity.this, "Select the record to Sync if its available. Currently no records has been selected to sync", "Alert");
                    }

                }
            }
        });

    }

    /**
     * Loads the record whose key id is value from the database, serializes it with Gson and posts
     * it with the hint "Existing", passing its PropertyID as the last argument. position is only
     * logged, but the log line still parses it and indexes the adapter list, so a non-numeric or
     * out-of-range position throws; sync_data_check's catch reports that. total_size is the queue
     * length, and zero shows the no-records toast.
     */
    private void sync_data(String value, String position, int total_size) throws JSONException {
        Constants.printMsg("syc modeel::" + CustomSyncAdapter.modelArrayList.get(Integer.parseInt(position)).getKey_id());
        if (commonHelper.checkINT_STATUS(DataSyncActivity.this)) {

            int send_count = total_size;
            Log.d("send Size", String.valueOf(send_count));
            if (send_count > 0) {

                RDPRSyncModel model = App.mDBHandler.get_particular_point_detail(Integer.parseInt(value));
                Constants.printMsg("syc modeel::" + model.getKey_id() + "prop::" + model.getPropertyID());

                // Gson leaves out null fields by default. A model without a PropertyID therefore
                // yields JSON without that key, and jobj.get below throws JSONException, which
                // reaches sync_data_check.
                String json = new Gson().toJson(model);

                Log.d(TAG, "getResults:to send " + json);
                JSONObject jobj = null;
                try {
                    jobj = new JSONObject(json);
                    Log.d("My App", jobj.toString());
                } catch (Throwable t) {
                    Log.e("My App", "Could not parse malformed JSON: \"" + jobj + "\"");
                }

                System.out.println("jobj::" + jobj);
                // apiResponseFail checks for this "Existing" hint when it decides to refresh the
                // count and close the loader.
                apiCaller.postData("Existing", "https://203.0.113.10:8087/dishank_eswathu/ws/eswathu/makerUpdateAppTrans", jobj, String.valueOf(jobj.get("PropertyID")));
            } else {
                // Closes the syncing loader opened by sync_data_check when there is nothing to
                // send or no connection.
                if (Constants.progress != null)
                    Constants.hideLoader();
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.Norecords), Toast.LENGTH_LONG).show();

            }

        } else {
            if (Constants.progress != null)
                Constants.hideLoader();

        }
    }

    /**
     * Posts the head of the queue if there is one. Any exception while reading the entry or
     * building the request closes the loader and shows the message in an alert, and the queue is
     * left unchanged.
     */
    private void sync_data_check() {
        if (sync_send_data_count > 0) {
            Constants.showLoader(DataSyncActivity.this, "Please wait, data is syncing..");

            try {
                // Entry 0 stays in the queue until apiResponse removes it after the reply.
                Map<String, String> select_data = map_sync_selected_data.get(0);
                String select_value = select_data.get("pos").toString();
                // Kept in a field because apiResponse needs the row index to drop the row once the
                // reply arrives.
                list_selected_position = select_data.get("id").toString();
                Constants.printMsg("alll::" + select_value + "poss::" + list_selected_position);
                sync_data(select_value, list_selected_position, map_sync_selected_data.size());
            } catch (Exception e) {
                if (Constants.progress != null)
                    Constants.hideLoader();
                Constants.alert_message(DataSyncActivity.this, "Exception while syncing:" + e.getLocalizedMessage() + "message is:" + e.getMessage(), "Alert");

            }
        } else {
            Constants.alert_message(DataSyncActivity.this, "Select the record to Sync if its available. Currently no records has been selected to sync", "Alert");

        }
    }


    // Collects the rows ticked in the list and returns how many were selected
    public int add_data_regularly() {
        // Reads the adapter's static list, whose isSelected flags decide what is queued.
        syncDataCount = CustomSyncAdapter.modelArrayList.size();
        if (syncDataCount > 0) {

            Constants.showLoader(DataSyncActivity.this, "Please wait, data is loading..");

            // From the last row up: removing a synced row leaves the positions still to sync valid.
            for (int i = CustomSyncAdapter.modelArrayList.size() - 1; i >= 0; i--) {

                // Each pass dismisses the dialog held in Constants.progress before creating a new
                // one, so only one is on screen. The last one is closed after the loop.
                if (Constants.progress != null)
                    Constants.progress.dismiss();
                Constants.progress = new ProgressDialog(DataSyncActivity.this);
                Constants.progress.setMessage("Please wait data loading....");
                Constants.progress.setCancelable(false);
                Constants.progress.show();
                if (CustomSyncAdapter.modelArrayList.get(i).isSelected()) {
                    Constants.printMsg("total cvlua::for sync" + totalcount);
                    Constants.printMsg("total cvlua::for sync get db id::" + CustomSyncAdapter.modelArrayList.get(i).getKey_id());
                    sync_selected_data = new HashMap<>();
                    // id is the list index used later to remove the row. pos is the database key
                    // id that sync_data uses to load the record.
                    sync_selected_data.put("id", String.valueOf(i));
                    sync_selected_data.put("pos", CustomSyncAdapter.modelArrayList.get(i).getKey_id());
                    map_sync_selected_data.add(sync_selected_data);
                    Constants.printMsg("sell val::" + sync_selected_data + "size::+map::" + map_sync_selected_data.size());


                }

            }
            if (Constants.progress != null)
                Constants.hideLoader();
        }
        // Counts the whole queue, so the caller must clear it first, as the button handler does.
        // An empty adapter list gives the size of whatever the queue already holds.
        return     map_sync_selected_data.size();
    }

    /**
     * Reads the records awaiting sync. When there are any and a connection is available, it shows
     * them unticked in the list through a new CustomSyncAdapter. With no records it only shows a
     * toast. Offline it calls checkINT_STATUS again and fills no list.
     */
    private void display_sync_data() {
        sync_detail = App.mDBHandler.get_points_total_sync();
        syncDataCount = sync_detail.size();
        Log.d("syncDataCount dis", String.valueOf(syncDataCount));
        if (syncDataCount > 0) {
            // The sync button is made visible only when records exist.
            btnnext.setVisibility(View.VISIBLE);
            if (commonHelper.checkINT_STATUS(DataSyncActivity.this)) {
                Log.d("Size", String.valueOf(sync_detail.size()));
                if (sync_detail.size() != 0) {
                    modelArrayList = getModel(false);
                    Constants.printMsg("model size::" + modelArrayList.size());
                    customAdapter = new CustomSyncAdapter(DataSyncActivity.this, modelArrayList);
                    lv.setAdapter(customAdapter);
                } else {
                    if (progress != null)
                        progress.dismiss();
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.Norecords), Toast.LENGTH_LONG).show();
                }
            } else {
                if (progress != null)
                    progress.dismiss();
                commonHelper.checkINT_STATUS(DataSyncActivity.this);

            }


        } else {
            Toast.makeText(getApplicationContext(), getResources().getString(R.string.Norecords), Toast.LENGTH_LONG).show();
            if (progress != null)
                progress.dismiss();
        }
    }

    /**
     * Copies the key id, PropertyID and TransID of each sync_detail entry into new models whose
     * selected flag is isSelect, leaving the loaded objects untouched. Returns an empty list when
     * sync_detail is empty.
     */
    private ArrayList<RDPRSyncModel> getModel(boolean isSelect) {
        ArrayList<RDPRSyncModel> list = new ArrayList<>();
        Log.d("Size", String.valueOf(sync_detail.size()));
        if (sync_detail.size() != 0) {


            for (int i = 0; i < sync_detail.size(); i++) {
                Constants.printMsg("k values is::" + i);
                RDPRSyncModel model = new RDPRSyncModel();
                model.setSelected(isSelect);
                model.setKey_id((sync_detail.get(i).getKey_id()));
                model.setPropertyID(sync_detail.get(i).getPropertyID());
                model.setTransID(sync_detail.get(i).getTransID());

                list.add(model);
            }

    }


        return list;

    }
    /**
     * Posts the first record returned by get_points_Top rather than a ticked row, counting it into
     * totalcount first. When the table count is zero, or the fetched list is empty, it only shows
     * a toast.
     */
    private void syncData() throws JSONException {
        syncDataCount = App.mDBHandler.get_Total_points("TABLE_RDPR_PROPERTY_TRANSACTION");
        if(syncDataCount!=0)
        {
            // totalcount grows by one per call here, so the summary in apiResponse appears once
            // the tallies reach the number of calls made in the run.
            totalcount=totalcount+1;

            if(commonHelper.checkINT_STATUS(DataSyncActivity.this))
            {
                List<RDPRSyncModel> list = App.mDBHandler.get_points_Top();
                String pointss=String.valueOf(  App.mDBHandler.get_points_Top());
                syncDataCount = App.mDBHandler.get_Total_points("TABLE_RDPR_PROPERTY_TRANSACTION");
                Log.d("Size", String.valueOf(list.size()));
                if(list.size()!=0)
                {
                    // getResults queries get_points_Top again and turns the Gson output into a
                    // JSONArray. Its first element is the record that gets sent.
                    JSONArray passArray = getResults();
                    JSONObject jobj = null;
                    try {
                        jobj = passArray.getJSONObject(0);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    System.out.println("jobj::" + jobj);
                    apiCaller.postData("Existing", "https://203.0.113.10:8087/dishank_eswathu/ws/eswathu/makerUpdateAppTrans", jobj, String.valueOf(jobj.get("PropertyID")));
                }else
                    {

                    Toast.makeText(getApplicationContext(), getString(R.string.NoRecordsInLocalMemory), Toast.LENGTH_LONG).show();

                }
            }else
            {
                commonHelper.checkINT_STATUS(DataSyncActivity.this);
                progress.dismiss();
            }
        }else if(syncDataCount==0)
        {

            Toast.makeText(getApplicationContext(),getString(R.string.NoRecordsInLocalMemory) , Toast.LENGTH_LONG).show();
            if(progress!=null)
                progress.dismiss();
        }
    }

    /**
     * Serializes the rows from get_points_Top with Gson and parses them back into a JSONArray. On
     * a parse failure the stack trace is printed and null is returned. output1 is reset to an
     * empty array on every call.
     */
    public JSONArray getResults() {
        JSONArray passArray = null;
        output1 = new JSONArray();

        List<RDPRSyncModel> list = App.mDBHandler.get_points_Top();

        String json = new Gson().toJson(list);

        Log.d(TAG, "getResults: " + json);

        try {
            passArray = new JSONArray(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return passArray;
    }


    /**
     * Shows the row count of TABLE_RDPR_PROPERTY_TRANSACTION in nt1. apiResponse calls it after
     * each deletion, so the label follows the uploads.
     */
    public void SetValues() {
        if (App.mDBHandler.get_Total_points("TABLE_RDPR_PROPERTY_TRANSACTION") == 0) {
            nt1.setText("0");
        } else {
            nt1.setText(String.valueOf(App.mDBHandler.get_Total_points("TABLE_RDPR_PROPERTY_TRANSACTION")));
        }
    }


    // Converts latitude/longitude to UTM easting/northing with the central meridian at 75 degrees east
    private RDPRSyncModel Deg2UTM(double latitude, double longitude) {

        // Maps latitude to a zone number in 8-degree bands, from 67 below -72 up to 88 at 72 and
        // above, skipping 73 and 79. The number is used only in the offset test below. Example:
        // latitude 12.97 falls in the 8 to 16 band and gives 80.
        int zoneNumber = latitude < -72.0D ? 67
                : (latitude < -64.0D ? 68
                : (latitude < -56.0D ? 69
                : (latitude < -48.0D ? 70 : (latitude < -40.0D ? 71 : (latitude < -32.0D ? 72
                : (latitude < -24.0D ? 74 : latitude < -16.0D ? 75 : (latitude < -8.0D ? 76
                : (latitude < 0.0D ? 77 : (latitude < 8.0D ? 78 : latitude < 16.0D ? 80
                : latitude < 24.0D ? 81 : latitude < 32.0D ? 82 : latitude < 40.0D ? 83
                : latitude < 48.0D ? 84 : (latitude < 56.0D ? 85 : latitude < 64.0D ? 86
                : latitude < 72.0D ? 87 : 88))))))))));

        double k0 = 0.9996d;
        double e = 0.0820944379d;

        // LLA is the latitude in radians, deltaLong is the longitude offset from 75 degrees in
        // radians, and twoLat is twice the latitude in radians. Example: longitude 77 gives a
        // deltaLong of 2 degrees, about 0.0349.
        double LLA = latitude * Math.PI / 180d;
        double deltaLong = longitude * Math.PI / 180d - 75 * Math.PI / 180d;
        double twoLat = latitude * 2.0d * Math.PI / 180d;

        // This equals atanh(cos(lat)·sin(deltaLong)). It is finite only while that product stays
        // strictly between -1 and 1, and it is 0 on the central meridian.
        double eta = Math.log((Math.cos(LLA) * Math.sin(deltaLong) + 1.0d)
                / (1.0d - Math.cos(LLA) * Math.sin(deltaLong))) * 0.5d;

        // Rounded to two decimals by scaling by 100, rounding and scaling back: 512345.6789
        // becomes 51234567.89, rounds to 51234568 and ends as 512345.68. On the central meridian
        // eta is 0, so Easting is 500000.
        double Easting = Math.round((eta * k0 * 6.39959362E06
                / Math.pow(Math.pow(e, 2.0d) * Math.pow(Math.cos(LLA), 2.0d) + 1.0d, 0.5d)
                * (Math.pow(e, 2.0d) / 2.0d * Math.pow(eta, 2.0d) * Math.pow(Math.cos(LLA), 2.0d) / 3.0d + 1.0d)
                + 500000.0d) * 100.0d) * 0.01d;

        // part1 is 0 when deltaLong is 0, because atan(tan(LLA)) equals LLA for latitudes strictly
        // inside ±90 degrees.
        double part1 = (Math.atan(Math.tan(LLA) / Math.cos(deltaLong)) - LLA) * k0 * 6.399593625E06
                / Math.sqrt(Math.pow(Math.cos(LLA), 2.0d) * 0.006739496742d + 1.0d)
                * (Math.pow(eta, 2.0d) * 0.003369748371d * Math.pow(Math.cos(LLA), 2.0d) + 1.0d);

        // part4 and part5 depend only on LLA and sin(2·lat). At latitude 0 both are 0, so together
        // with part1 the point at latitude 0, longitude 75 gets a northing of 0.
        double part4 = LLA + Math.sin(twoLat) / 2.0d;
        double part5 = part4 * 3.0d + Math.sin(twoLat) * Math.pow(Math.cos(LLA), 2.0d);

        double northing = part1 + (LLA - part4 * 0.005054622556d
                + part5 * 4.258201531e-05 / 4.0d
                - (part5 * 5.0d / 4.0d + Math.sin(twoLat) * Math.pow(Math.cos(LLA), 2.0d)
                * Math.pow(Math.cos(LLA), 2.0d)) * 1.674057895e-07 / 3.0d)
                * 6.3970337875500005E06;

        // The offset is added only for zone numbers below 77, which the chain above gives for
        // latitudes under -8 degrees. Latitude -10 (zone 76) gets it; latitude -5 (zone 77) does
        // not.
        if (zoneNumber < 77) {
            northing = northing + 1E07;
        }

        // Same two-decimal rounding as for Easting.
        northing = Math.round(100d * (northing)) * 0.01d;

        // Both values are stored in the shared lmodel as the strings String.valueOf produces, such
        // as 500000.0.
        lmodel.setEasting(String.valueOf(Easting));
        lmodel.setNorthing(String.valueOf(northing));

        return lmodel;

    }
    /*
     * MenuItem setting Options
     * */

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The first item of menu_ex2 gets the app version from CommonHelper as its title, so the
        // menu must hold at least one item.
        getMenuInflater().inflate(R.menu.menu_ex2, menu);
        MenuItem item = menu.getItem(0);
        item.setTitle(CommonHelper.getVersion());
        return true;
    }

    /**
     * usemannual is consumed without any action, about and disclaimer open their screens, and kan
     * toggles the language between en and kn.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case R.id.usemannual:
                return true;
            case R.id.about:
                startActivity(new Intent(this, AboutActivity.class));
                return true;
            case R.id.disclaimer:
                startActivity(new Intent(this, DisclaimerActivity.class));
                return true;
            case R.id.kan:
                // Only the saved values en and kn switch the language. Any other value changes
                // nothing, but the click is still consumed.
                if (App.getPref().getString("lang").equals("en")) {
                    item.setTitle(R.string.kanada);
                    App.mDBHandler.delete_language();
                    ContentValues cv = new ContentValues();
                    // setTitle returns the MenuItem itself, so the stored language value is
                    // String.valueOf of that item.
                    cv.put("language", String.valueOf(item.setTitle(R.string.kanada)));
                    App.mDBHandler.add_language(cv);

                    // The preference is written before recreate, so that onCreate picks up the new
                    // language through language_selection.
                    App.getPref().put("lang", "kn");
                    setLangRecreate("kn");

                } else if (App.getPref().getString("lang").equals("kn")) {
                    item.setTitle(R.string.english);
                    App.mDBHandler.delete_language();
                    ContentValues cv = new ContentValues();
                    cv.put("language", String.valueOf(item.setTitle(R.string.english)));
                    App.mDBHandler.add_language(cv);

                    App.getPref().put("lang", "en");
                    setLangRecreate("en");
                }
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }


    }

    /**
     * Sets the default locale and the base context's configuration locale to curr. recreate then
     * runs onCreate again, so views and strings are rebuilt in that language. The new default
     * locale also affects later default-locale formatting, such as the SimpleDateFormat in
     * setLocation.
     */
    public void setLangRecreate(String curr) {
        Configuration config = getBaseContext().getResources().getConfiguration();

        locale = new Locale(curr);
        Locale.setDefault(locale);
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
        recreate();

    }

    /**
     * When the tracker holds a fix, shows in tvpoint the latitude and longitude rounded to 6
     * places, the fix time as day-month-year hours:minutes:seconds, and the value from
     * CommonHelper.getMacAddr. Without a fix the label keeps its last text.
     */
    @Override
    public void setLocation() {
        if (locationTracker != null) {
            if (locationTracker.location_loc != null) {
                long date = locationTracker.location_loc.getTime(); //Call on the runtime location object
                Date res = new Date(date);
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss"); //Format Date/ Time
                latlng.setText(CommonHelper.makeRoundof(locationTracker.location_loc.getLatitude(), 6) + " , " + CommonHelper.makeRoundof(locationTracker.location_loc.getLongitude(), 6) + "     " + simpleDateFormat.format(res) + "    " + CommonHelper.getMacAddr(DataSyncActivity.this));

            }
        }
    }

    /**
     * Delegates to CommonHelper, using this activity as the context for the location-settings
     * prompt.
     */
    @Override
    public void showLocationSettingAlert() {
        commonHelper.showSettingsAlert(DataSyncActivity.this);//Show settings Alert

    }

    /**
     * Handles the reply to one post by reading the Result field when data is a JSON object and
     * choosing one of three branches. "Inserted Successfully" deletes the local record, sets
     * status 1 in TABLE_GETING_RDPRDATA and drops the row. A Result or raw body of "2" counts as a
     * duplicate and drops the record and row without the status update. Anything else counts as a
     * failure and keeps both. Each branch removes the queue head and posts the next entry if one
     * remains.
     */
    @Override
    public void apiResponse(String hint, String data, String url, String s) {
        Log.d("hint", hint);
        Log.d("dataString", data);
        Log.d("key", url);
        Log.d("responsecode", s);
        syncCount = syncCount + 1;
        // result keeps its initial value when data is not a JSON object or has no Result field.
        // Example: a raw body of "2" fails to parse, so only data.trim() matches below and the
        // duplicate branch runs.
        String result = "";
        try {
            JSONObject reader = new JSONObject(data);
            result = reader.getString("Result");
            Log.d("message", result);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (result.equals("Inserted Successfully")) {
            // The url argument serves as the record key for both the delete and the status update.
            App.mDBHandler.deletrecord_applicationProperty(url);
            App.mDBHandler.update_Application_details_Status("TABLE_GETING_RDPRDATA", url, "1");

            SetValues();

            // The queue head is removed before sync_data_check, so that the next call posts the
            // following entry.
            map_sync_selected_data.remove(0);

            // Removing this row does not shift any index still queued, because the queue runs from
            // the highest index down.
            CustomSyncAdapter.modelArrayList.remove(Integer.parseInt(list_selected_position));

            customAdapter.notifyDataSetChanged();
            Constants.printMsg("succescont:" + successcount);

            successcount++;
            Log.d("result11", String.valueOf(successcount));
            Log.d("result11", String.valueOf(totalcount));
            Log.d("result11", String.valueOf(failcount));
            // The loader is closed here, and sync_data_check opens a new one if another post
            // follows.
            Constants.hideLoader();
            if (map_sync_selected_data.size() > 0) {
                sync_data_check();
            }
            // Example: with totalcount 3, one earlier success and one duplicate, this success
            // makes the sum 3 and the summary appears. Next opens OfficialDetailsActivity and
            // closes this screen.
            if ((successcount + duplicatecount + failcount) == totalcount) {
                SetValues();
                AlertDialog.Builder builder = new AlertDialog.Builder(DataSyncActivity.this);
                builder.setTitle("Alert");
                builder.setMessage(getString(R.string.RecordsSuccessfullySync) + successcount + "\n\n " + getString(R.string.DuplicateRecords) + duplicatecount + "\n\n " + getString(R.string.RecordsFailedToSync) + failcount);
                builder.setPositiveButton("Next", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        Intent i = new Intent(DataSyncActivity.this, OfficialDetailsActivity.class);
                        startActivity(i);
                        finish();
                    }
                });
                AlertDialog alertDialog = builder.create();
                alertDialog.show();
            }

        } else if (result.equals("2") || data.trim().equals("2")) {
            // Same clean-up as a success but without the status update. duplicatecount is raised
            // after the next post has been started and before the totals check.
            App.mDBHandler.deletrecord_applicationProperty(url);
            SetValues();

            map_sync_selected_data.remove(0);

            CustomSyncAdapter.modelArrayList.remove(Integer.parseInt(list_selected_position));

            customAdapter.notifyDataSetChanged();
            Constants.printMsg("succescont:" + successcount);
            Constants.hideLoader();
            if (map_sync_selected_data.size() > 0) {
                sync_data_check();
            }
            duplicatecount++;
            Log.d("result112", String.valueOf(successcount));
            Log.d("result112", String.valueOf(totalcount));
            Log.d("result112", String.valueOf(failcount));
            Log.d("result1122", String.valueOf(duplicatecount));

            if ((successcount + duplicatecount + failcount) == totalcount) {
                SetValues();
                AlertDialog.Builder builder = new AlertDialog.Builder(DataSyncActivity.this);
                builder.setTitle("Alert");
                builder.setMessage(getString(R.string.RecordsSuccessfullySync) + successcount + "\n\n " + getString(R.string.DuplicateRecords) + duplicatecount + "\n\n " + getString(R.string.RecordsFailedToSync) + failcount);
                builder.setPositiveButton("Next", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        Intent i = new Intent(DataSyncActivity.this, OfficialDetailsActivity.class);
                        startActivity(i);
                        finish();
                    }
                });
                AlertDialog alertDialog = builder.create();
                alertDialog.show();
            }

        } else {
            // A failed record stays in the database and in the list. Only its queue entry is
            // dropped, so the record is still listed for a later run.
            failcount++;
            map_sync_selected_data.remove(0);
            Constants.hideLoader();
            if (map_sync_selected_data.size() > 0) {
                sync_data_check();
            }

            Log.d("result113", String.valueOf(successcount));
            Log.d("result1133", String.valueOf(totalcount));
            Log.d("result113", String.valueOf(failcount));
            if ((successcount + duplicatecount + failcount) == totalcount) {
                SetValues();
                Constants.hideLoader();

                SetValues();
                AlertDialog.Builder builder = new AlertDialog.Builder(DataSyncActivity.this);
                builder.setTitle("Alert");
                builder.setMessage(getString(R.string.RecordsSuccessfullySync) + successcount + "\n\n " + getString(R.string.DuplicateRecords) + duplicatecount + "\n\n " + getString(R.string.RecordsFailedToSync) + failcount);
                builder.setPositiveButton("Next", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        Intent i = new Intent(DataSyncActivity.this, OfficialDetailsActivity.class);
                        startActivity(i);
                        finish();
                    }
                });
                AlertDialog alertDialog = builder.create();
                alertDialog.show();
            }
        }
    }

    @Override
    public void apiResponse(String hint, String data, String url) {
    }

    /**
     * For an "Existing" post, the count label is refreshed and the loader closed. The queue and
     * tallies are left as they are, so no further record is posted and no summary appears until
     * the button starts a new run. The exception message is shown in a toast.
     */
    @Override
    public void apiResponseFail(String hint, final IOException message) {
        Log.d("hint", hint);

        if (hint.equals("Existing")) {
            SetValues();
            Constants.hideLoader();
        }
        Toast.makeText(DataSyncActivity.this, message.getMessage(), Toast.LENGTH_LONG).show();

    }

    @Override
    public void alertDialogPositiveButton_Action(String Alert_Type) {

    }
    /**
     * First step of a chain in which each request is started from the previous one's response:
     * token, OTP, OTP validation, then job download. It does not start while get_data returns
     * rows, and shows the SyncAndThenRefresh message instead.
     */
    public void CallingTokenService() {
        if (App.mDBHandler.get_data().size() != 0) {
            Toast.makeText(getApplicationContext(), getString(R.string.SyncAndThenRefresh), Toast.LENGTH_LONG).show();


        } else {

            commonHelper.showLoader(DataSyncActivity.this, getResources().getString(R.string.GET_otp));
            // On a non-null body, the access_token field is saved both to preferences and to
            // access_token, which each later request sends as a bearer header.
            apiInterface.ParseResponse("password", "YOUR_API_USERNAME", "YOUR_API_PASSWORD").enqueue(new Callback<GETTokenResponseModel>() {
                @Override
                public void onResponse(Call<GETTokenResponseModel> call, Response<GETTokenResponseModel> response) {
                    DataSyncActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mProgressBar.setVisibility(View.GONE);
                        }
                    });
                    if (response.body() != null) {
                        String json = new Gson().toJson(response.body());
                        try {
                            JSONObject reader = new JSONObject(json);
                            access_token = reader.getString("access_token");
                            App.getPref().put("access_token", access_token);
                            if (access_token != null) {

                                CallingOTPService();
                            }
                        } catch (Exception e) {
                            // A missing access_token makes getString throw, so the loader is
                            // closed and the chain stops here.
                            e.printStackTrace();
                            commonHelper.hideLoader();
                        }

                    }
                }

                @Override
                public void onFailure(Call<GETTokenResponseModel> call, Throwable t) {
                    DataSyncActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            commonHelper.hideLoader();
                        }
                    });
                    Log.d("onFailure: ", String.valueOf(t.getLocalizedMessage()));
                    Toast.makeText(DataSyncActivity.this, getString(R.string.TimeOutError), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    public void CallingOTPService() {
        RegisterModel registerModel = new RegisterModel();
        registerModel.setMobileNo(App.getPref().getString("mobilenumber"));
        // Sends the saved mobile number with the token. The RESPONCE_OTP value from the reply is
        // passed straight to validateOTPService.
        apiInterface.GetOTP(registerModel, "bearer " + access_token).enqueue(new Callback<GETTokenResponseModel>() {
            @Override
            public void onResponse(Call<GETTokenResponseModel> call, Response<GETTokenResponseModel> response) {
                DataSyncActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mProgressBar.setVisibility(View.GONE);
                    }
                });
                if (response.body() != null) {
                    String json = new Gson().toJson(response.body());
                    try {
                        JSONObject reader = new JSONObject(json);
                        String otp = reader.getString("RESPONCE_OTP");
                        validateOTPService(otp);


                    } catch (Exception e) {
                        e.printStackTrace();
                        commonHelper.hideLoader();
                    }

                }
            }

            @Override
            public void onFailure(Call<GETTokenResponseModel> call, Throwable t) {
                DataSyncActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        commonHelper.hideLoader();
                    }
                });
                Toast.makeText(DataSyncActivity.this, getString(R.string.TimeOutError), Toast.LENGTH_SHORT).show();
                Log.d("onFailure: ", String.valueOf(t.getLocalizedMessage()));
            }
        });
    }

    /**
     * Validates the OTP for the saved mobile number. The first entry of the reply's data supplies
     * the login id, officer name, designation, taluk and district, which are stored in preferences
     * and through updateRecord_DeptLogin before the job download starts. Reading entry 0 requires
     * the reply to hold at least one entry, and a null body only closes the loader.
     */
    public void validateOTPService(String otp) {
        RegisterModel registerModel = new RegisterModel();
        registerModel.setMobileNo(App.getPref().getString("mobilenumber"));
        registerModel.setOTP(otp);

        apiInterface.validateOTP(registerModel, "bearer " + access_token).enqueue(new Callback<GETTokenResponseModel>() {
            @Override
            public void onResponse(Call<GETTokenResponseModel> call, Response<GETTokenResponseModel> response) {
                if (response.body() != null) {
                    // get all the responses
                    mTokenResponseModel = response.body();
                    Log.d(TAG, "onResponse: " + mTokenResponseModel.getResponseDetails().getResponceData().get(0).getOfficerName());
                    String user_id = mTokenResponseModel.getResponseDetails().getResponceData().get(0).getLoginId();
                    String OFFICER_NAME = mTokenResponseModel.getResponseDetails().getResponceData().get(0).getOfficerName();
                    String designation = mTokenResponseModel.getResponseDetails().getResponceData().get(0).getDesignation();
                    String TalukName = mTokenResponseModel.getResponseDetails().getResponceData().get(0).getTalukName();
                    String DistrictName = mTokenResponseModel.getResponseDetails().getResponceData().get(0).getDistrictName();
                    App.getPref().put("userId", user_id);
                    App.getPref().put("OFFICER_NAME", OFFICER_NAME);
                    App.getPref().put("OFFICER_DESIGNATION", designation);
                    App.getPref().put("DISTRICT_NAME", DistrictName);
                    App.getPref().put("TALUK_NAME", TalukName);




                    App.mDBHandler.updateRecord_DeptLogin(App.getPref().getString("mobilenumber"), user_id, designation, OFFICER_NAME, DistrictName, TalukName);

                    // need to get all jobs here
                    validateGetAllJobs();


                } else {

                    commonHelper.hideLoader();


                }
            }

            @Override
            public void onFailure(Call<GETTokenResponseModel> call, Throwable t) {
                DataSyncActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        commonHelper.hideLoader();
                    }
                });
                Toast.makeText(DataSyncActivity.this, getString(R.string.TimeOutError), Toast.LENGTH_SHORT).show();
                Log.d("onFailure: ", String.valueOf(t.getLocalizedMessage()));
            }
        });
    }

    /**
     * Reuses the open loader by changing its message, or opens one, then downloads the jobs for
     * the saved mobile number, designation and user id. Each job is inserted into
     * table_application_details with status "0".
     */
    public void validateGetAllJobs() {


        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (commonHelper.progress != null) {
                    commonHelper.progress.setMessage(getResources().getString(R.string.data_loadind_sslr));
                } else {
                    commonHelper.showLoader(DataSyncActivity.this, getResources().getString(R.string.data_loadind_sslr));
                }
            }
        });
        RegisterModel registerModel = new RegisterModel();
        registerModel.setMobileNo(App.getPref().getString("mobilenumber"));
        registerModel.setDesignation(App.getPref().getString("OFFICER_DESIGNATION"));
        registerModel.setUserID(App.getPref().getString("userId"));
        apiInterface.getAllJobs(registerModel, "bearer " + access_token).enqueue(new Callback<GETTokenResponseModel>() {
            @Override
            public void onResponse(Call<GETTokenResponseModel> call, Response<GETTokenResponseModel> response) {

                if (response.body() != null) {
                    // get all the responses
                    mTokenResponseModel = response.body();
                    // Logging entry 0 requires the reply to hold at least one job.
                    Log.d(TAG, "onResponse: " + mTokenResponseModel.getRESPONSE_JOB_DETAILS_SPLIT().getResponceData().get(0).getApplicantName());
                    // One ContentValues is reused for every job. Each key is put again on every
                    // pass, so each insert carries only the current job's values.
                    ContentValues values = new ContentValues();
                    for (int j = 0; j < mTokenResponseModel.getRESPONSE_JOB_DETAILS_SPLIT().getResponceData().size(); j++) {

                        // j changes on every pass, so the anonymous Runnable captures this
                        // effectively final copy. With 3 jobs the loader shows 0/3, 1/3 and 2/3.
                        int count = j;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (commonHelper.progress != null) {
                                    Log.d("message", String.valueOf(count));
                                    Log.d("message111", String.valueOf(mTokenResponseModel.getRESPONSE_JOB_DETAILS_SPLIT().getResponceData().size()));
                                    String message = getString(R.string.SSLRDepartmentDataLoading) + count + "/" + mTokenResponseModel.getRESPONSE_JOB_DETAILS_SPLIT().getResponceData().size();
                                    commonHelper.updateLoaderMessage(message);
                                }

                            }

                        });
                        String ApplicantName = mTokenResponseModel.getRESPONSE_JOB_DETAILS_SPLIT().getResponceData().get(j).getApplicantName();
                        String ApplicationNo = mTokenResponseModel.getRESPONSE_JOB_DETAILS_SPLIT().getResponceData().get(j).getApplicationNo();
                        String ApplicationDate = mTokenResponseModel.getRESPONSE_JOB_DETAILS_SPLIT().getResponceData().get(j).getApplicationDate();
                        String VillageName = mTokenResponseModel.getRESPONSE_JOB_DETAILS_SPLIT().getResponceData().get(j).getVillageName();
                        String TypeOfApplication = mTokenResponseModel.getRESPONSE_JOB_DETAILS_SPLIT().getResponceData().get(j).getTypeOfApplication();
                        String ApplicantAddress = mTokenResponseModel.getRESPONSE_JOB_DETAILS_SPLIT().getResponceData().get(j).getApplicantAddress();
                        String MobileNo = mTokenResponseModel.getRESPONSE_JOB_DETAILS_SPLIT().getResponceData().get(j).getMobileNo();
                        String Description = mTokenResponseModel.getRESPONSE_JOB_DETAILS_SPLIT().getResponceData().get(j).getDescription();
                        String TypeOfTransaction = mTokenResponseModel.getRESPONSE_JOB_DETAILS_SPLIT().getResponceData().get(j).getTypeOfTransaction();
                        String BuyerName = mTokenResponseModel.getRESPONSE_JOB_DETAILS_SPLIT().getResponceData().get(j).getBuyerName();
                        String Ownername = mTokenResponseModel.getRESPONSE_JOB_DETAILS_SPLIT().getResponceData().get(j).getOwnerName();
                        String DistrictName = mTokenResponseModel.getRESPONSE_JOB_DETAILS_SPLIT().getResponceData().get(j).getDistrictName();
                        String districtcode = mTokenResponseModel.getRESPONSE_JOB_DETAILS_SPLIT().getResponceData().get(j).getDistrictcode();
                        String TalukName = mTokenResponseModel.getRESPONSE_JOB_DETAILS_SPLIT().getResponceData().get(j).getTalukName();
                        String talukcode = mTokenResponseModel.getRESPONSE_JOB_DETAILS_SPLIT().getResponceData().get(j).getTalukcode();
                        String HobliName = mTokenResponseModel.getRESPONSE_JOB_DETAILS_SPLIT().getResponceData().get(j).getHobliName();
                        String hoblicode = mTokenResponseModel.getRESPONSE_JOB_DETAILS_SPLIT().getResponceData().get(j).getHoblicode();
                        String villagecode = mTokenResponseModel.getRESPONSE_JOB_DETAILS_SPLIT().getResponceData().get(j).getVillagecode();
                        String SurveyNo = mTokenResponseModel.getRESPONSE_JOB_DETAILS_SPLIT().getResponceData().get(j).getSurveyNo();
                        String surnoc = mTokenResponseModel.getRESPONSE_JOB_DETAILS_SPLIT().getResponceData().get(j).getSurnoc();
                        String HissaNo = mTokenResponseModel.getRESPONSE_JOB_DETAILS_SPLIT().getResponceData().get(j).getHissaNo();
                        String LandCode = mTokenResponseModel.getRESPONSE_JOB_DETAILS_SPLIT().getResponceData().get(j).getLandCode();
                        String Extent_Acre = mTokenResponseModel.getRESPONSE_JOB_DETAILS_SPLIT().getResponceData().get(j).getExtent_Acre();
                        String Extent_Gunta = mTokenResponseModel.getRESPONSE_JOB_DETAILS_SPLIT().getResponceData().get(j).getExtent_Gunta();
                        String Extent_FGunta = mTokenResponseModel.getRESPONSE_JOB_DETAILS_SPLIT().getResponceData().get(j).getExtent_FGunta();
                        String Transacted_Acre = mTokenResponseModel.getRESPONSE_JOB_DETAILS_SPLIT().getResponceData().get(j).getTransacted_Acre();
                        String Transacted_Gunta = mTokenResponseModel.getRESPONSE_JOB_DETAILS_SPLIT().getResponceData().get(j).getTransacted_Gunta();
                        String Transacted_FGunta = mTokenResponseModel.getRESPONSE_JOB_DETAILS_SPLIT().getResponceData().get(j).getTransacted_FGunta();
                        String KharabA_Acre = mTokenResponseModel.getRESPONSE_JOB_DETAILS_SPLIT().getResponceData().get(j).getKharabA_Acre();
                        String KharabA_Gunta = mTokenResponseModel.getRESPONSE_JOB_DETAILS_SPLIT().getResponceData().get(j).getKharabA_Gunta();
                        String KharabB_Acre = mTokenResponseModel.getRESPONSE_JOB_DETAILS_SPLIT().getResponceData().get(j).getKharabB_Acre();
                        String KharabB_Gunta = mTokenResponseModel.getRESPONSE_JOB_DETAILS_SPLIT().getResponceData().get(j).getKharabB_Gunta();
                        String KharabA_FGunta = mTokenResponseModel.getRESPONSE_JOB_DETAILS_SPLIT().getResponceData().get(j).getKharabA_FGunta();
                        String KharabB_FGunta = mTokenResponseModel.getRESPONSE_JOB_DETAILS_SPLIT().getResponceData().get(j).getKharabB_FGunta();
                        String OwnerType = mTokenResponseModel.getRESPONSE_JOB_DETAILS_SPLIT().getResponceData().get(j).getOwnerType();
                        String OwnerExtent = mTokenResponseModel.getRESPONSE_JOB_DETAILS_SPLIT().getResponceData().get(j).getOwnerExtent();

                        // userId was saved to preferences by validateOTPService earlier in the
                        // chain.
                        values.put("UserId",App.getPref().getString("userId"));
                        values.put("ApplicantName", ApplicantName);
                        values.put("ApplicationNo", ApplicationNo);
                        values.put("ApplicationDate", ApplicationDate);
                        values.put("VillageName", VillageName);
                        values.put("TypeOfApplication", TypeOfApplication);
                        values.put("ApplicantAddress", ApplicantAddress);
                        values.put("MobileNo", MobileNo);
                        values.put("Description", Description);
                        values.put("TypeOfTransaction", TypeOfTransaction);
                        values.put("BuyerName", BuyerName);
                        values.put("ownername", Ownername);
                        values.put("districtcode", districtcode);
                        values.put("DistrictName", DistrictName);
                        values.put("TalukName", TalukName);
                        values.put("talukcode", talukcode);
                        values.put("hoblicode", hoblicode);
                        values.put("HobliName", HobliName);
                        values.put("villagecode", villagecode);
                        values.put("SurveyNo", SurveyNo);
                        values.put("Surnoc", surnoc);
                        values.put("HissaNo", HissaNo);
                        values.put("LandCode", LandCode);
                        values.put("Extent_Acre", Extent_Acre);
                        values.put("Extent_Gunta", Extent_Gunta);
                        values.put("Extent_FGunta", Extent_FGunta);
                        values.put("Transacted_Acre", Transacted_Acre);
                        values.put("Transacted_Gunta", Transacted_Gunta);
                        values.put("Transacted_FGunta", Transacted_FGunta);
                        values.put("KharabA_Acre", KharabA_Acre);
                        values.put("KharabA_Gunta", KharabA_Gunta);
                        values.put("KharabA_FGunta", KharabA_FGunta);
                        values.put("KharabB_Acre", KharabB_Acre);
                        values.put("KharabB_Gunta", KharabB_Gunta);
                        values.put("KharabB_FGunta", KharabB_FGunta);
                        values.put("OwnerType", OwnerType);
                        values.put("OwnerExtent", OwnerExtent);

                        values.put("status", "0");
                        App.mDBHandler.insert_values("table_application_details", values);


                    }
                }
                // The loader is closed after the loop, and also when the body was null.
                DataSyncActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        commonHelper.hideLoader();
                    }
                });

            }

            @Override
            public void onFailure(Call<GETTokenResponseModel> call, Throwable t) {
                DataSyncActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        commonHelper.hideLoader();
                    }
                });
                Log.d("onFailure: ", String.valueOf(t.getLocalizedMessage()));
            }
        });
    }
}
