/*
 * Robolectric checks of the saved-record viewer, DataViewActivity, reached from the dataview menu
 * item of OfficialDetailsActivity. Records are written with SavedRecords.save. The viewer is then
 * stepped with its next and previous buttons, its map is searched for the saved boundary, and a
 * record is deleted through a confirmation dialog. The second case covers the menu with nothing
 * saved, and the alert the list screen raises once ten records exist.
 */
package com.melbenix.rdpr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.mapping.view.Graphic;
import com.esri.arcgisruntime.mapping.view.GraphicsOverlay;
import com.esri.arcgisruntime.mapping.view.MapView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DataViewActivityTest extends ServerTestBase {

    /**
     * Storage and location permissions are granted to the application before each case, so the
     * activities find them already held.
     */
    @Before
    public void grant() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /**
     * Reads a TextView's text by id; a view of any other type throws ClassCastException.
     */
    private static String text(DataViewActivity view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * True when any graphic on any overlay of mapView1 carries the boundary that
     * SavedRecords.SHAPE describes; false when none does.
     */
    private static boolean boundaryDrawn(DataViewActivity view) {
        // Parsing SHAPE and writing it back gives the same JSON form that
        // graphic.getGeometry().toJson() produces, so plain string equality can match the two.
        String shape = Geometry.fromJson(SavedRecords.SHAPE).toJson();
        for (GraphicsOverlay overlay : ((MapView) view.findViewById(R.id.mapView1)).getGraphicsOverlays()) {
            for (Graphic graphic : overlay.getGraphics()) {
                if (shape.equals(graphic.getGeometry().toJson())) return true;
            }
        }
        return false;
    }

    @Test
    public void stepsThroughTheRecordsAndDeleteReopensTheProperty() {
        // Two records are saved, and the viewer opens on the first one, TR7001.
        SavedRecords.save("TR7001", "PID7001", "Ramesh K");
        SavedRecords.save("TR7002", "PID7002", "Savitha M");
        OfficialDetailsActivity list = Robolectric.setupActivity(OfficialDetailsActivity.class);
        shadowOf(list).clickMenuItem(R.id.dataview);
        // The started intent is taken from the list screen and replayed with buildActivity, so the
        // viewer gets the same extras a device would give it.
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(DataViewActivity.class.getName(), intent.getComponent().getClassName());

        DataViewActivity view = Robolectric.buildActivity(DataViewActivity.class, intent).setup().get();
        assertEquals("TR7001", text(view, R.id.mTextViewPropertyID));
        assertEquals("Ramesh K", text(view, R.id.mTextViewOwnerName));
        assertTrue(boundaryDrawn(view));
        view.findViewById(R.id.snext).performClick();
        assertEquals("Savitha M", text(view, R.id.mTextViewOwnerName));
        // A second next at the last of the two records leaves the next button INVISIBLE.
        view.findViewById(R.id.snext).performClick();
        assertEquals(View.INVISIBLE, view.findViewById(R.id.snext).getVisibility());
        view.findViewById(R.id.sprevious).performClick();
        assertEquals("TR7001", text(view, R.id.mTextViewPropertyID));

        view.findViewById(R.id.delete).performClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(view.getString(R.string.WantToDeleteThisRecord), shadowOf(ask).getMessage().toString());
        // After confirming, the looper is idled so any work queued by the click has run before the
        // started activity is read.
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(OfficialDetailsActivity.class.getName(), shadowOf(view).getNextStartedActivity().getComponent().getClassName());
        // The record on show was TR7001. One transaction row stays, and TR7001 is listed again in
        // the official details.
        assertEquals(1, App.mDBHandler.get_Total_points("TABLE_RDPR_PROPERTY_TRANSACTION"));
        assertEquals("TR7001", App.mDBHandler.getOfficialDetails_rdpr().get(0).getTransID());
    }

    @Test
    public void noRecordsShowTheMessageAndTenRecordsGateTheList() {
        // Set to "1" before the list screen opens; LanguageTest does the same.
        App.getPref().put("contantsFlag", "1");
        OfficialDetailsActivity empty = Robolectric.setupActivity(OfficialDetailsActivity.class);
        shadowOf(empty).clickMenuItem(R.id.dataview);
        // With nothing saved, the menu only toasts NoDataCaptureToView and starts no activity.
        assertEquals(empty.getString(R.string.NoDataCaptureToView), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(empty).getNextStartedActivity());

        // Ten records are saved, TR7000 to TR7009.
        for (int i = 0; i < 10; i++) SavedRecords.save("TR700" + i, "PID700" + i, "Owner " + i);
        OfficialDetailsActivity gated = Robolectric.setupActivity(OfficialDetailsActivity.class);
        // With ten saved, the list screen shows an alert as it opens. Its negative button starts
        // DataViewActivity and finishes the list.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(DataViewActivity.class.getName(), shadowOf(gated).getNextStartedActivity().getComponent().getClassName());
        assertTrue(gated.isFinishing());
    }
}
