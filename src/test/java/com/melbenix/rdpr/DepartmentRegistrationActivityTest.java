/*
 * Robolectric checks of officer registration on DepartmentRegistrationActivity. Each case drives
 * the screen through register(screen, login id, mobile number, mobile id). It then reads the
 * outcome from the filled EditTexts, App.getPref(), database counts and latestAlert(). Cases cover
 * a successful lookup and its reload on the next start, the order in which fields and then the
 * connection are checked, and lookups that find no role or no officer. They also cover the Next
 * button, which stores the panchayat's properties before opening OfficialDetailsActivity.
 */
package com.melbenix.rdpr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class DepartmentRegistrationActivityTest extends OfficerScreensTestBase {

    /**
     * Reads an EditText's text by id.
     */
    private static String text(DepartmentRegistrationActivity screen, int id) {
        return ((EditText) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void registeringFillsAndStoresTheOfficerShownAgainOnTheNextStart() {
        DepartmentRegistrationActivity screen = registration();
        register(screen, "pdo_hosahalli", "9876500001", "MID1001");
        assertEquals("Asha Kumari", text(screen, R.id.mEditTextRdprOfficerName));
        // District, block and panchayat fields hold codes. The GP_name preference below also
        // stores the panchayat code 225101, not a name.
        assertEquals("541", text(screen, R.id.mETRdprDistrictName));
        assertEquals("5802", text(screen, R.id.mETRdprBlockCode));
        assertEquals("225101", text(screen, R.id.mETRdprPanchayatCode));
        assertEquals("Asha Kumari", App.getPref().getString("OFFICER_NAME"));
        assertEquals("225101", App.getPref().getString("GP_name"));
        assertEquals("pdo_hosahalli", App.getPref().getString("login_id"));
        // Exactly one officer row is written for one registration.
        assertEquals(1, App.mDBHandler.getdeptUsercount("table_dept_login"));

        // A fresh start of the screen after registering shows the officer details layout and hides
        // the department layout. It refills the fields from what was stored.
        DepartmentRegistrationActivity later = registration();
        assertEquals(View.VISIBLE, later.findViewById(R.id.mLinearLayoutRdprOfficerDetails).getVisibility());
        assertEquals(View.GONE, later.findViewById(R.id.mLinearLayoutDept).getVisibility());
        assertEquals("Asha Kumari", text(later, R.id.mEditTextRdprOfficerName));
        assertEquals("5802", text(later, R.id.mETRdprBlockCode));
        assertEquals("225101", text(later, R.id.mETRdprPanchayatCode));
    }

    @Test
    public void registerChecksItsFieldsInOrderThenTheConnection() {
        DepartmentRegistrationActivity screen = registration();
        // Passing null as the view with no department chosen gives the DepartmentSelection alert
        // before any field is looked at.
        screen.register(null);
        assertEquals(screen.getString(R.string.DepartmentSelection), latestAlert());

        // Empty fields are reported one at a time, in the order login id, mobile number, mobile
        // id.
        register(screen, "", "", "");
        assertEquals(screen.getString(R.string.LoginIDNotBeEmpty), latestAlert());
        register(screen, "pdo_hosahalli", "", "");
        assertEquals(screen.getString(R.string.MobileNoNotBeEmpty), latestAlert());
        register(screen, "pdo_hosahalli", "9876500001", "");
        assertEquals(screen.getString(R.string.MobileIDNotBeEmpty), latestAlert());
        // This number differs from the accepted 9876500001 only in its first digit, so that digit
        // alone brings up ValidMobileNo.
        register(screen, "pdo_hosahalli", "1876500001", "MID1001");
        assertEquals(screen.getString(R.string.ValidMobileNo), latestAlert());

        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Both Wi-Fi and mobile are set DISCONNECTED. Every field now passes, so the connection
        // check is the only one left to fail.
        for (int type : new int[] {ConnectivityManager.TYPE_WIFI, ConnectivityManager.TYPE_MOBILE}) {
            shadowOf(cm).setNetworkInfo(type, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                    type, 0, true, NetworkInfo.State.DISCONNECTED));
        }
        register(screen, "pdo_hosahalli", "9876500001", "MID1001");
        assertEquals(screen.getString(R.string.enable_internet_toast), latestAlert());
        // The offline attempt fills no field and stores no officer row.
        assertEquals("", text(screen, R.id.mEditTextRdprOfficerName));
        assertEquals(0, App.mDBHandler.getdeptUsercount("table_dept_login"));
    }

    @Test
    public void lookupWithoutRoleOrWithoutOfficerShowsItsAlertAndStoresNothing() {
        DepartmentRegistrationActivity screen = registration();
        // A login with no role gives role_un_assigned, and the officer name stays empty.
        register(screen, "new_officer", "9876500003", "MID1003");
        assertEquals(screen.getString(R.string.role_un_assigned), latestAlert());
        assertEquals("", text(screen, R.id.mEditTextRdprOfficerName));

        // A known login with an unknown mobile id gives no_data_found_for_user instead.
        register(screen, "pdo_hosahalli", "9876500001", "MID9999");
        assertEquals(screen.getString(R.string.no_data_found_for_user), latestAlert());
        // Neither failed lookup writes a row or the OFFICER_NAME preference.
        assertEquals(0, App.mDBHandler.getdeptUsercount("table_dept_login"));
        assertNull(App.getPref().getString("OFFICER_NAME"));
    }

    @Test
    public void nextStoresThePanchayatsPropertiesAndOpensTheList() {
        DepartmentRegistrationActivity screen = registration();
        // For pdo_kallur, Next still opens the list, yet it stores no rows in
        // TABLE_GETING_RDPRDATA.
        register(screen, "pdo_kallur", "9876500004", "MID1004");
        screen.rdprNext_btn(null);
        // peekNextStartedActivity leaves the intent in place, so the getNextStartedActivity that
        // follows still finds it.
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals(OfficialDetailsActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, App.mDBHandler.gettablecount("TABLE_GETING_RDPRDATA"));

        register(screen, "pdo_hosahalli", "9876500001", "MID1001");
        screen.rdprNext_btn(null);
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(OfficialDetailsActivity.class.getName(), next.getComponent().getClassName());
        // For pdo_hosahalli, the three transactions are stored with their owners, gp_code is set,
        // and the progress dialog is closed again.
        assertEquals("[TR7001, TR7002, TR7003]", App.mDBHandler.getSearchOptions_rdpr().toString());
        assertEquals("Ramesh K", App.mDBHandler.getfulldetails_rdpr("TR7001").getOwnerName());
        assertEquals("225101", App.getPref().getString("gp_code"));
        assertFalse(screen.commonHelper.progress.isShowing());
    }
}
