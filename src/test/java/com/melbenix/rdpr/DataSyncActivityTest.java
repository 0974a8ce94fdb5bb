/*
 * Tests the screen that lists saved property records, posts the ticked ones to the StandInServer
 * from ServerTestBase, and reports counts in a dialog. Records are stored with SavedRecords.save
 * before the screen opens. syncAll ticks every row and taps Sync, and summary waits for the result
 * dialog and returns its text. Each test checks the counts, what the server received under
 * MAKER_UPDATE, the list size and the rows left in TABLE_RDPR_PROPERTY_TRANSACTION. A stopped
 * server and a missing connection each leave the record in place.
 */
package com.melbenix.rdpr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.provider.Settings;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.melbenix.rdpr.constants.Constants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class DataSyncActivityTest extends ServerTestBase {

    @Before
    public void grant() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /* Opens the sync screen, ticks every listed record and taps Sync. */
    private static DataSyncActivity syncAll() {
        // setupActivity runs through resume, so the list already holds the stored records.
        DataSyncActivity sync = Robolectric.setupActivity(DataSyncActivity.class);
        ListView list = sync.findViewById(R.id.lv);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Each row is built with a null convertView and clicked; clicking the row view is what
            // ticks its record here.
            list.getAdapter().getView(i, null, list).performClick();
        }
        sync.findViewById(R.id.next).performClick();
        return sync;
    }

    private static String summary() {
        // ProgressDialog extends AlertDialog, so the wait skips the loader and stops only when the
        // result dialog replaces it.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    private static int listed(DataSyncActivity sync) {
        return ((ListView) sync.findViewById(R.id.lv)).getAdapter().getCount();
    }

    @Test
    public void tickedRecordsArePostedAndLeaveTheListAndTheTable() {
        SavedRecords.save("TR7001", "PID7001", "Ramesh K");
        SavedRecords.save("TR7002", "PID7002", "Savitha M");
        DataSyncActivity sync = syncAll();
        // The exact message, including the "\n\n " spacing, is compared.
        assertEquals("Records sent: 2\n\n Records already on the server: 0\n\n Records not sent: 0", summary());

        List<JsonObject> stored = server.posted(StandInServer.MAKER_UPDATE);
        assertEquals(2, stored.size());
        // The first posted entry is TR7002, the second record saved.
        assertEquals("TR7002", stored.get(0).get("TransID").getAsString());
        assertEquals(SavedRecords.SHAPE, stored.get(0).get("PropertyShape").getAsString());
        // Both rows leave the table and the list, and the nt1 counter reads "0".
        assertEquals(0, App.mDBHandler.get_Total_points("TABLE_RDPR_PROPERTY_TRANSACTION"));
        assertEquals(0, listed(sync));
        assertEquals("0", ((TextView) sync.findViewById(R.id.nt1)).getText().toString());

        // The summary's positive button leads on to OfficialDetailsActivity once the looper runs
        // the click.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(OfficialDetailsActivity.class.getName(), shadowOf(sync).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void storedDuplicateAndFailedAnswersAreCountedAndServerDownDropsTheLoader() {
        // A first sync stores TR7001 on the server, so saving it again later makes a duplicate.
        SavedRecords.save("TR7001", "PID7001", "Ramesh K");
        syncAll();
        summary();
        // Captured again, one more property, and one the server does not know.
        SavedRecords.save("TR7001", "PID7001", "Ramesh K");
        SavedRecords.save("TR7003", "PID7003", "Nagaraj S");
        SavedRecords.save("TR7009", "PID7009", "Unknown");
        DataSyncActivity sync = syncAll();
        // TR7003 counts as sent, TR7001 as already on the server and TR7009 as not sent; the
        // server's MAKER_UPDATE log grows from one entry to two, so only the new record is stored.
        assertEquals("Records sent: 1\n\n Records already on the server: 1\n\n Records not sent: 1", summary());
        assertEquals(2, server.posted(StandInServer.MAKER_UPDATE).size());
        // One record stays both in the list and in the table.
        assertEquals(1, listed(sync));
        assertEquals(1, App.mDBHandler.get_Total_points("TABLE_RDPR_PROPERTY_TRANSACTION"));

        server.stop();
        // Clearing old toasts lets the next wait see only the toast from the failed call.
        ShadowToast.reset();
        sync = syncAll();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        // On failure the shared Constants.progress loader is dismissed and the remaining record is
        // kept.
        assertFalse(Constants.progress.isShowing());
        assertEquals(1, listed(sync));
        assertEquals(1, App.mDBHandler.get_Total_points("TABLE_RDPR_PROPERTY_TRANSACTION"));
    }

    @Test
    public void withoutAConnectionTheSettingsAlertShowsAndNothingIsSent() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Wifi and mobile both report DISCONNECTED, so there is no network.
        for (int type : new int[] {ConnectivityManager.TYPE_WIFI, ConnectivityManager.TYPE_MOBILE}) {
            shadowOf(manager).setNetworkInfo(type, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                    type, 0, true, NetworkInfo.State.DISCONNECTED));
        }
        SavedRecords.save("TR7001", "PID7001", "Ramesh K");
        DataSyncActivity sync = Robolectric.setupActivity(DataSyncActivity.class);
        // After the reset, getLatestAlertDialog returns only a dialog opened by this tap.
        ShadowAlertDialog.reset();
        sync.findViewById(R.id.next).performClick();
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(sync.getString(R.string.no_internet_title), shadowOf(alert).getTitle().toString());
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The alert's positive button opens the system settings, and no request reaches the
        // server.
        assertEquals(Settings.ACTION_SETTINGS, shadowOf(sync).getNextStartedActivity().getAction());
        assertEquals(0, server.posted(StandInServer.MAKER_UPDATE).size());
        assertEquals(1, App.mDBHandler.get_Total_points("TABLE_RDPR_PROPERTY_TRANSACTION"));
    }
}
