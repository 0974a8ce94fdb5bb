/*
 * Exercises the property list screen that opens after the Hosahalli officer registers. It covers
 * the pending count and rows, refresh from the server, search by id and by suggestion, department
 * tiles, the gate raised when captured records pile up, and opening a row. Rows are read by laying
 * out the RecyclerView at a fixed size so that every view holder exists. The server's data is
 * edited in place to change what the next refresh returns, and captured records are written
 * straight into the transaction table.
 */
package com.melbenix.rdpr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class OfficialDetailsActivityTest extends OfficerScreensTestBase {

    private static OfficialDetailsActivity hosahalli() {
        return propertyList("pdo_hosahalli", "9876500001", "MID1001");
    }

    /**
     * A RecyclerView binds holders only after it has been measured and laid out. A fixed 1080 x
     * 1920 pixel layout makes findViewHolderForAdapterPosition return a holder for each of the few
     * rows used here.
     */
    private static RecyclerView list(OfficialDetailsActivity screen) {
        RecyclerView list = screen.findViewById(R.id.recyclerViewApplication);
        int exactly = View.MeasureSpec.EXACTLY;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, exactly), View.MeasureSpec.makeMeasureSpec(1920, exactly));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    /**
     * Joins the id text of every row in adapter order with single spaces; for example, three rows
     * give "TR7001 TR7002 TR7003", and an empty list gives "".
     */
    private static String ids(OfficialDetailsActivity screen) {
        RecyclerView list = list(screen);
        StringBuilder ids = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            ids.append(((TextView) list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.applicationid)).getText()).append(' ');
        }
        return ids.toString().trim();
    }

    private static String pending(OfficialDetailsActivity screen) {
        return ((TextView) screen.findViewById(R.id.mTextViewPendingList)).getText().toString();
    }

    /**
     * Only TRANS_ID and status 0 are set. The tests below use such rows to reach the sync gate and
     * the already-geotagged refusal.
     */
    private static void storeCapturedRecord(String transId) {
        ContentValues row = new ContentValues();
        row.put("TRANS_ID", transId);
        row.put("status", "0");
        App.mDBHandler.insert_values("TABLE_RDPR_PROPERTY_TRANSACTION", row);
    }

    @Test
    public void listShowsThePendingPropertiesAndRefreshesThemFromTheServer() {
        OfficialDetailsActivity screen = hosahalli();
        assertEquals("Pending (3)", pending(screen));
        assertEquals("TR7001 TR7002 TR7003", ids(screen));

        // Setting StatusFlag to 1 on TR7002 in the server's data changes what the next refresh
        // returns; the test then expects that property to drop out.
        for (JsonElement property : server.data().getAsJsonArray("properties")) {
            if (property.getAsJsonObject().get("TransID").getAsString().equals("TR7002")) {
                property.getAsJsonObject().addProperty("StatusFlag", "1");
            }
        }
        screen.findViewById(R.id.mImageViewSSync).performClick();
        // The refresh finishes asynchronously, so the test waits on the visible ids. Afterwards
        // TR7002 is gone from the rows, from the pending count and from the stored table.
        waitFor(() -> ids(screen).equals("TR7001 TR7003"));
        assertEquals("Pending (2)", pending(screen));
        assertEquals(2, App.mDBHandler.gettablecount("TABLE_GETING_RDPRDATA"));
    }

    @Test
    public void searchFindsATransactionByIdOrSuggestionAndReportsAnUnknownOne() {
        OfficialDetailsActivity screen = hosahalli();
        AutoCompleteTextView search = screen.findViewById(R.id.mAutoCompleteTextViewSearch);
        search.setText("TR7003");
        screen.findViewById(R.id.mImageViewSearch).performClick();
        assertEquals("TR7003", ids(screen));

        // The prefix TR700 matches all three ids. Idling lets the drop-down filter run, and list
        // position 1 then completes to TR7002.
        search.setText("TR700");
        search.showDropDown();
        shadowOf(Looper.getMainLooper()).idle();
        search.setListSelection(1);
        search.performCompletion();
        assertEquals("TR7002", ids(screen));

        search.setText("TR9999");
        screen.search(null);
        assertEquals(screen.getString(R.string.searchItemNotFound), latestAlert());
        assertEquals("", search.getText().toString());
        assertEquals("TR7002", ids(screen));
    }

    @Test
    public void departmentTileIsHighlightedAndReloadsTheList() {
        OfficialDetailsActivity screen = hosahalli();
        AutoCompleteTextView search = screen.findViewById(R.id.mAutoCompleteTextViewSearch);
        search.setText("TR7003");
        // A search first narrows the list to TR7003, so the tile tap can be seen to clear the
        // search box and restore all three rows.
        screen.search(null);
        View tile = screen.findViewById(R.id.mLinearLayoutDept1);
        tile.performClick();
        // getCreatedFromResId tells which drawable resource each background came from, which lets
        // the highlight state be checked without comparing pixels.
        assertEquals(R.layout.roundbutton3, shadowOf(tile.getBackground()).getCreatedFromResId());
        assertEquals(R.layout.roundbutton7,
                shadowOf(screen.findViewById(R.id.mLinearLayoutDept7).getBackground()).getCreatedFromResId());
        assertEquals("", search.getText().toString());
        assertEquals("4", App.getPref().getString("FlagforPolygon"));
        assertEquals("TR7001 TR7002 TR7003", ids(screen));
        assertEquals("(0)", ((TextView) screen.findViewById(R.id.mTextViewDepartment1Count)).getText().toString());
    }

    @Test
    public void tenUnsyncedRecordsLeadToSyncOrDataView() {
        // Nine captured records are not enough to raise the gate: the new screen's latest dialog
        // is its progress dialog.
        hosahalli();
        for (int i = 0; i < 9; i++) {
            storeCapturedRecord("TRX" + i);
        }
        Robolectric.buildActivity(OfficialDetailsActivity.class).setup();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog() instanceof android.app.ProgressDialog);

        // The tenth record makes every new list screen raise a gate. The positive button leads to
        // sync and the negative button to the data view, and the list finishes either way.
        storeCapturedRecord("TRX9");
        int[] buttons = {AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE};
        Class<?>[] screens = {DataSyncActivity.class, DataViewActivity.class};
        for (int i = 0; i < 2; i++) {
            OfficialDetailsActivity gated = Robolectric.buildActivity(OfficialDetailsActivity.class).setup().get();
            AlertDialog gate = ShadowAlertDialog.getLatestAlertDialog();
            assertTrue(gate.isShowing());
            gate.getButton(buttons[i]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(screens[i].getName(), shadowOf(gated).getNextStartedActivity().getComponent().getClassName());
            assertTrue(gated.isFinishing());
        }
    }

    @Test
    public void rowOpensThePropertyUnlessItIsAlreadyGeotagged() {
        OfficialDetailsActivity screen = hosahalli();
        // Position 1 is TR7002. Tapping it stores that row's id, name, village and date in
        // preferences before the details screen opens.
        list(screen).findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent details = shadowOf(screen).getNextStartedActivity();
        assertEquals(ApplicationPropertyDetails.class.getName(), details.getComponent().getClassName());
        assertEquals("TR7002", App.getPref().getString("transaction_id"));
        assertEquals("Vacant Site", App.getPref().getString("Application_Name"));
        assertEquals("Hosahalli", App.getPref().getString("Village_name"));
        assertEquals("12-01-2024 10:45:00", App.getPref().getString("Date"));

        // Once TR7003 has a local transaction row, tapping it shows the refusal and starts no
        // screen.
        storeCapturedRecord("TR7003");
        list(screen).findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals("This asset is already Geotagged. Kindly check it", latestAlert());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }
}
