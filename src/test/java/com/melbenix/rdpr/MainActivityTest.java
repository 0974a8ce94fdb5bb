package com.melbenix.rdpr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.esri.arcgisruntime.layers.ArcGISTiledLayer;
import com.esri.arcgisruntime.mapping.view.MapView;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends ServerTestBase {

    @Before
    public void user() {
        App.getPref().put("lang", "en");
        App.getPref().put("mobilenumber", "9876500001");
        App.getPref().put("OFFICER_NAME", "Asha Kumari");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(12.3018);
        fix.setLongitude(76.6005);
        fix.setTime(System.currentTimeMillis());
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }

    /* Opens the map screen as Android does and waits until its start-up calls have answered. */
    static MainActivity open() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> !App.getPref().getString("str_url_cadastral", "").isEmpty()
                && !(ShadowDialog.getLatestDialog() instanceof ProgressDialog && ShadowDialog.getLatestDialog().isShowing()));
        return main;
    }

    static Dialog shownDialog() {
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && !(ShadowDialog.getLatestDialog() instanceof ProgressDialog));
        return ShadowDialog.getLatestDialog();
    }

    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void startChecksTheUserAndTheVersionAndFillsTheServiceLinks() {
        MainActivity first = open();
        assertTrue(App.getPref().getString("str_url_versiondata").endsWith("/getVersionData"));
        assertTrue(App.getPref().getString("OWNERUPOR").endsWith("/propertycard.asmx"));
        assertFalse(first.isFinishing());
        assertTrue(((TextView) first.findViewById(R.id.username)).getText().toString().contains("Asha Kumari"));

        server.data().getAsJsonArray("versionHistory").add(version("1.1"));
        MainActivity second = open();
        Dialog update = shownDialog();
        assertEquals(second.getString(R.string.update_available), shadowOf((android.app.AlertDialog) update).getTitle().toString());
        MapView map = second.findViewById(R.id.mapView_1);
        assertTrue(map.getMap().getOperationalLayers().get(0) instanceof ArcGISTiledLayer);

        server.data().getAsJsonArray("versionHistory").remove(2);
        App.getPref().put("mobilenumber", "9000000000");
        MainActivity stranger = open();
        Dialog refused = shownDialog();
        assertEquals(stranger.getString(R.string.message), text(refused, android.R.id.message));
        click(((androidx.appcompat.app.AlertDialog) refused).getButton(Dialog.BUTTON_NEGATIVE));
        assertTrue(stranger.isFinishing());
    }

    private static JsonObject version(String number) {
        JsonObject v = new JsonObject();
        v.addProperty("versionno", number);
        return v;
    }
}
