/*
 * Drives asset capture from MapsActivity into ChangeuploadActivity under Robolectric, with GPS
 * enabled and fine location granted. The first test picks a point on the map, fills the three
 * spinners, the name and a photo, then checks the row written to the RDPR table of RDPRDB and that
 * both screens finish and MapsActivity starts again. The second test taps Save after each missing
 * field and checks the toast, which fixes the order the form validates in: location, category, sub
 * category, type, name, photo, then free storage. Spinner choices and photos go through helpers
 * that run the main looper.
 */
package com.melbenix.rdpr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ChangeuploadActivityTest {

    /**
     * Shadowed by each test to switch the GPS provider on and to feed it fixes.
     */
    private LocationManager locationManager;
    /**
     * One fixed GPS fix at 13.1, 75.2, used as the last known location in the first test and
     * delivered as an update in the second.
     */
    private final Location device = new Location(LocationManager.GPS_PROVIDER);

    @Before
    public void deviceWithGps() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        locationManager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        device.setLatitude(13.1);
        device.setLongitude(75.2);
        // Gives the fix the current clock time instead of zero.
        device.setTime(System.currentTimeMillis());
    }

    @Test
    public void anAssetPickedOnTheMapIsSavedWithItsPhotoAndTheMapOpensAgain() {
        // Only this test sets a last known location; the refusal test starts without one so that
        // the location check fails first.
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, device);
        MapsActivity maps = Robolectric.setupActivity(MapsActivity.class);
        View map = maps.findViewById(R.id.mapViewMaps);
        // The tap lands right of centre on the middle row, so the saved latitude stays about 13.1
        // while the longitude must come out above 75.2, and gps_lon keeps the device's own 75.2.
        SurveyRecords.tap(map, map.getWidth() * 3 / 4f, map.getHeight() / 2f);
        maps.findViewById(R.id.mButtonContinue).performClick();
        // The intent MapsActivity started is reused to build the form, so whatever extras it
        // carries reach ChangeuploadActivity.
        Intent next = shadowOf(maps).getNextStartedActivity();
        ChangeuploadActivity form = Robolectric.buildActivity(ChangeuploadActivity.class, next).setup().get();
        // The form shows MapsActivity's static plat and plng joined by " , ".
        assertEquals(MapsActivity.plat + " , " + MapsActivity.plng, ((TextView) form.findViewById(R.id.cu_capacity)).getText().toString());

        // Positions index the spinner entries; the trailing comments name the entry at each one.
        select(form, R.id.cu_name, 9);    // Water Supply
        select(form, R.id.cu_type, 1);    // Bore Well
        select(form, R.id.cu_address, 2); // Bore Well with Power Pump
        ((EditText) form.findViewById(R.id.cu_area)).setText("Ward 3 borewell");
        photo(form, R.id.cu_image);
        // 60000 free blocks; taking the block size the refusal test implies (12800 blocks for 50
        // MB, so 4096 bytes), that is about 234 MB, enough to pass the storage check.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 60000, 60000, 60000);
        form.findViewById(R.id.csave).performClick();

        assertEquals("Yours values are saved to the local database..", ShadowToast.getTextOfLatestToast());
        // The table is read straight from the RDPRDB file, outside the activity's own code.
        try (Cursor row = form.openOrCreateDatabase("RDPRDB", 0, null).rawQuery("SELECT * FROM RDPR", null)) {
            assertEquals(1, row.getCount());
            row.moveToFirst();
            assertEquals(13.1, row.getDouble(row.getColumnIndex("latitude")), 1e-4);
            assertTrue(row.getDouble(row.getColumnIndex("longitude")) > 75.2);
            assertEquals(75.2, row.getDouble(row.getColumnIndex("gps_lon")), 1e-9);
            // Five columns are joined with "/" so a single assertion checks them all; updatestatus
            // is saved as "no".
            assertEquals("Water Supply/Bore Well/Bore Well with Power Pump/Ward 3 borewell/no", row.getString(row.getColumnIndex("asset_category"))
                    + "/" + row.getString(row.getColumnIndex("sub_category")) + "/" + row.getString(row.getColumnIndex("asset_type"))
                    + "/" + row.getString(row.getColumnIndex("asset_name")) + "/" + row.getString(row.getColumnIndex("updatestatus")));
            // Only one photo was taken, so photo1 holds over 100 characters for the 40 by 30
            // bitmap and photo2 holds the literal text "null".
            assertTrue(row.getString(row.getColumnIndex("photo1")).length() > 100);
            assertEquals("null", row.getString(row.getColumnIndex("photo2")));
        }
        // A successful save finishes both screens and opens MapsActivity again.
        assertTrue(maps.isFinishing() && form.isFinishing());
        assertEquals(MapsActivity.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void saveIsRefusedUntilEveryCheckPassesInTheCodesOrder() {
        MapsActivity maps = Robolectric.setupActivity(MapsActivity.class);
        // Continue is tapped with no map tap and no known location.
        maps.findViewById(R.id.mButtonContinue).performClick();
        ChangeuploadActivity form = Robolectric.buildActivity(ChangeuploadActivity.class, shadowOf(maps).getNextStartedActivity()).setup().get();
        assertRefused(form, "Location is not available..Please go back to MapsActivity....");

        // The simulated fix reaches the location listeners only once the main looper runs, and
        // that must happen before the next Save.
        shadowOf(locationManager).simulateLocation(device);
        shadowOf(Looper.getMainLooper()).idle();
        assertRefused(form, "Please select proper asset category..");
        select(form, R.id.cu_name, 1);
        assertRefused(form, "Please select proper asset sub category..");
        select(form, R.id.cu_type, 1);
        assertRefused(form, "Please select proper asset type..");
        select(form, R.id.cu_address, 1);
        assertRefused(form, "Cannot save blank spaces..Please enter asset name..!");
        ((EditText) form.findViewById(R.id.cu_area)).setText("Bridge on the tank road");
        assertRefused(form, "One photo should be compulsorily captured...");
        photo(form, R.id.cu_image);
        // The same 12800 blocks are set for total, free and available space, so the storage check
        // fails last.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 12800, 12800, 12800); // 50 MB
        assertRefused(form, "Phone storage is almost full..please free some memory and then collect the data ");

        // None of the refused taps wrote a row.
        try (Cursor rows = form.openOrCreateDatabase("RDPRDB", 0, null).rawQuery("SELECT * FROM RDPR", null)) {
            assertEquals(0, rows.getCount());
        }
        assertFalse(form.isFinishing());
    }

    /**
     * Each Save tap is checked against the newest toast, so every step needs a new message.
     */
    private static void assertRefused(ChangeuploadActivity form, String message) {
        form.findViewById(R.id.csave).performClick();
        assertEquals(message, ShadowToast.getTextOfLatestToast());
    }

    private static void select(Activity screen, int spinner, int position) {
        ((Spinner) screen.findViewById(spinner)).setSelection(position);
        // Advancing the main looper by a second lets any posted selection callback run before the
        // next step.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /* Taps the photo and answers as the camera app does, with a small bitmap under "data". */
    private static void photo(ChangeuploadActivity form, int image) {
        // Tapping the image starts the camera intent that the shadow then returns.
        form.findViewById(image).performClick();
        Intent camera = shadowOf(form).getNextStartedActivity();
        Bitmap picture = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        // The bitmap is filled with one opaque colour so it has content to encode.
        picture.eraseColor(0xFF336699);
        shadowOf(form).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", picture));
    }
}
