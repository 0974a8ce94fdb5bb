/*
 * Screen that shows the officer's name and mobile number, the current coordinates, and two
 * spinners for choosing area and distance units. onCreate binds a FetchLocationTracker to this
 * activity and starts platform updates. The tracker then calls setLocation, which renders the
 * shared fix with its time and the value from CommonHelper.getMacAddr. Each unit choice is saved
 * to preferences as the selected list string and restored from there on the next creation. The
 * options menu opens the about and disclaimer screens and switches the app language between
 * English and Kannada by recreating the activity.
 */
package com.melbenix.rdpr;

import android.content.ContentValues;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.melbenix.rdpr.CommonHelper.CommonHelper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class InformationDisplayActivity extends AppCompatActivity implements FetchLocationTracker.LocationTrackerInterface {
    TextView latlng, username;
    String currentDateandTime = "";
    Spinner mSpinnerArea, mSpinnerDistance;
    ArrayAdapter<String> mAdapterArea, mAdapterDistance;
    String strArea = "", strDistance = "";
    /**
     * Entry 0 is a placeholder that cannot be picked from the dropdown. The strings themselves are
     * stored as preference values, so renaming an entry stops saved values from matching it, and
     * the lookup then falls back to index 1.
     */
    String[] AreaList = {"Select", "sq_meter", "sq_feet", "acre/gunta", "acre/cent", "acre/anna", "hectors", "hectors/are"};
    String[] DistanceList = {"Select", "meters", "feet", "chain & link", "chain & anna"};

    Locale locale;
    /**
     * Each activity instance gets its own tracker, so recreate() builds a new one, but
     * location_loc stays shared through the static field.
     */
    FetchLocationTracker locationTracker = new FetchLocationTracker();
    CommonHelper commonHelper = new CommonHelper();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_information_display);
        CommonHelper.language_selection(App.getPref().getString("lang", ""), InformationDisplayActivity.this);
        setTitle(this.getResources().getString(R.string.app_name));

        latlng = findViewById(R.id.latlng);
        username = findViewById(R.id.username);
        mSpinnerArea = findViewById(R.id.mSpinnerArea);
        mSpinnerDistance = findViewById(R.id.mSpinnerDistance);


        username.setText(getString(R.string.UserName) + App.getPref().getString("OFFICER_NAME") + ",    " + getString(R.string.MobileNo) + App.getPref().getString("mobilenumber"));
        // This activity serves as both the Activity and the callback context. That satisfies the
        // tracker's casts to LocationTrackerInterface and LifecycleOwner.
        locationTracker.updateActivity(InformationDisplayActivity.this, this);
        locationTracker.get_location_data();

        // Preselect the saved units, falling back to the first real entry
        String AreaUnitConversion = App.getPref().getString("AreaUnitConversion", "sq_meter");
        String DistanceUnitConversion = App.getPref().getString("DistanceUnitConversion", "meters");
        // Index 1 (the first real unit) is used when the saved value matches no entry. For
        // example, a saved "acre/cent" matches at index 4, while an unknown string leaves 1 and
        // selects "sq_meter".
        int selectionIndexArea = 1;
        for (int i = 0; i < AreaList.length; i++) {
            if (AreaList[i].equals(AreaUnitConversion)) {
                selectionIndexArea = i;
                break;
            }
        }
        int selectionIndexDistance = 1;
        for (int i = 0; i < DistanceList.length; i++) {
            if (DistanceList[i].equals(DistanceUnitConversion)) {
                selectionIndexDistance = i;
                break;
            }
        }
        // The placeholder row is disabled and drawn in blue on a different background, so it reads
        // as a heading rather than a choice.
        mAdapterArea = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, AreaList) {
            @Override
            public boolean isEnabled(int position) {
                if (position == 0) {
                    // Disable the first item from Spinner

                    return false;
                } else {
                    return true;
                }
            }

            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View view = super.getDropDownView(position, convertView, parent);
                TextView tv = (TextView) view;
                if (position != 0) {
                    tv.setTextColor(Color.BLACK);
                    tv.setBackgroundResource(R.color.state2);
                } else {

                    tv.setTextColor(Color.BLUE);
                    tv.setBackgroundResource(R.color.color_background1);
                }
                return view;
            }
        };
        mAdapterArea.setDropDownViewResource(R.layout.spinneritem1);
        mSpinnerArea.setAdapter(mAdapterArea);
        mSpinnerArea.setSelection(selectionIndexArea);
        mSpinnerArea.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                strArea = mSpinnerArea.getSelectedItem().toString();
                Log.d("resss2", strArea);

                // The selected string is saved as it is shown, for example "hectors/are", which is
                // the same string the lookup above compares against.
                App.getPref().put("AreaUnitConversion", strArea);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // Same placeholder handling as the area adapter, applied to the distance list.
        mAdapterDistance = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, DistanceList) {
            @Override
            public boolean isEnabled(int position) {
                if (position == 0) {
                    // Disable the first item from Spinner

                    return false;
                } else {
                    return true;
                }
            }

            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View view = super.getDropDownView(position, convertView, parent);
                TextView tv = (TextView) view;
                if (position != 0) {
                    tv.setTextColor(Color.BLACK);
                    tv.setBackgroundResource(R.color.state2);
                } else {

                    tv.setTextColor(Color.BLUE);
                    tv.setBackgroundResource(R.color.color_background1);
                }
                return view;
            }
        };
        mAdapterDistance.setDropDownViewResource(R.layout.spinneritem1);
        mSpinnerDistance.setAdapter(mAdapterDistance);
        mSpinnerDistance.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                strDistance = mSpinnerDistance.getSelectedItem().toString();
                Log.d("resss2", strDistance);
                App.getPref().put("DistanceUnitConversion", strDistance);

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // The saved distance unit is preselected only after the listener is attached.
        mSpinnerDistance.setSelection(selectionIndexDistance);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_ex2, menu);
        // The first menu item's title is replaced by the version string from CommonHelper.
        MenuItem subitem = menu.getItem(0);
        subitem.setTitle(CommonHelper.getVersion());

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.about:
                Intent intent = new Intent(InformationDisplayActivity.this, AboutActivity.class);
                startActivity(intent);
                return true;
            case R.id.disclaimer:
                Intent intent_2 = new Intent(InformationDisplayActivity.this, DisclaimerActivity.class);
                startActivity(intent_2);
                return true;
            // Toggles between "en" and "kn". The stored language row is deleted before the new one
            // is added, and the activity is recreated in the new locale. If "lang" holds any other
            // value, nothing changes, but the item still counts as handled.
            case R.id.kan:
                if (App.getPref().getString("lang").equals("en")) {
                    item.setTitle(R.string.kanada);
                    App.mDBHandler.delete_language();
                    ContentValues cv = new ContentValues();
                    cv.put("language", String.valueOf(item.setTitle(R.string.kanada)));
                    App.mDBHandler.add_language(cv);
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
            // Consumed with no action.
            case R.id.usemannual:
                return true;

            default:
                // If we got here, the user's action was not recognized.
                // Invoke the superclass to handle it.
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Sets the JVM default locale and this context's resource configuration to the given language
     * code, then recreates the activity. The recreation runs onCreate again, so strings reload in
     * the new language and a fresh tracker starts.
     */
    public void setLangRecreate(String lang) {
        Configuration config = getBaseContext().getResources().getConfiguration();
        Locale.setDefault(locale = new Locale(lang));
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
        recreate();
    }

    /**
     * Called by the tracker after each fix. A null shared location leaves the text unchanged.
     * Otherwise it shows latitude and longitude rounded to 6 places by CommonHelper, then the fix
     * time and the CommonHelper.getMacAddr value on a second line.
     */
    @Override
    public void setLocation() {
        if (FetchLocationTracker.location_loc != null) {
            long longtime = FetchLocationTracker.location_loc.getTime();
            Date datetime_date = new Date(longtime);
            SimpleDateFormat formatter2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            this.currentDateandTime = formatter2.format(datetime_date);
            latlng.setText("" + (CommonHelper.makeRoundof(FetchLocationTracker.location_loc.getLatitude(), 6)) + " " + CommonHelper.makeRoundof(FetchLocationTracker.location_loc.getLongitude(), 6) + "\n " + currentDateandTime + " " + CommonHelper.getMacAddr(InformationDisplayActivity.this));

        }
    }

    /**
     * The tracker's prompt for when no location is found is ignored on this screen.
     */
    @Override
    public void showLocationSettingAlert() {

    }
}
