/*
 * Shared setup for tests that drive the officer screens. Before each test it grants the location
 * and storage permissions and stores English as the language preference. Static helpers build the
 * registration screen, run a registration, reach the property list and tap menu items.
 * propertyList chains registration() and register() before reading the started intent, so a test
 * can start directly from a filled list.
 */
package com.melbenix.rdpr;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.view.menu.MenuBuilder;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/* The registration screen as an officer who granted the app's permissions and chose English. */
public abstract class OfficerScreensTestBase extends ServerTestBase {

    @Before
    public void chooseEnglishAndGrantPermissions() {
        // The permissions are granted on the shadow application, so the screens' permission checks
        // pass without any request dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        App.getPref().put("lang", "en");
    }

    static DepartmentRegistrationActivity registration() {
        return Robolectric.buildActivity(DepartmentRegistrationActivity.class).setup().get();
    }

    /* Picks RDPR, types the three fields and taps register; returns when the lookup has answered. */
    static void register(DepartmentRegistrationActivity screen, String loginId, String mobile, String mobileId) {
        ((Spinner) screen.findViewById(R.id.mSpinnerDepartment)).setSelection(1);
        // Runs the posted department selection callback before the fields are typed and register
        // is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) screen.findViewById(R.id.mEditTextLoginID)).setText(loginId);
        ((EditText) screen.findViewById(R.id.mEditTextMobileNo)).setText(mobile);
        ((EditText) screen.findViewById(R.id.mEditTextMobileID)).setText(mobileId);
        screen.findViewById(R.id.mButtonRegister).performClick();
        // Registration counts as finished when the helper's progress dialog is gone; the null
        // check also covers the case where no dialog was ever created.
        waitFor(() -> screen.commonHelper.progress == null || !screen.commonHelper.progress.isShowing());
    }

    /* Registers the officer, taps next and opens the screen it leads to. */
    static OfficialDetailsActivity propertyList(String loginId, String mobile, String mobileId) {
        DepartmentRegistrationActivity screen = registration();
        register(screen, loginId, mobile, mobileId);
        // The next handler is called directly with a null view. The started intent can arrive
        // later, so the helper first waits for it with peek and only then consumes it.
        screen.rdprNext_btn(null);
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent next = shadowOf(screen).getNextStartedActivity();
        // The list screen is built from the very intent that registration sent, so any extras it
        // carries reach the list.
        return Robolectric.buildActivity(OfficialDetailsActivity.class, next).setup().get();
    }

    /* Taps an item of the screen's own options menu. */
    static void menu(Activity screen, int itemId) {
        // A fresh menu is created through the screen's own onCreateOptionsMenu, so the item ids
        // are those the screen defines. Idling afterwards runs any work that the selection posted.
        Menu menu = new MenuBuilder(screen);
        screen.onCreateOptionsMenu(menu);
        screen.onOptionsItemSelected(menu.findItem(itemId));
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String latestAlert() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Returns null when no alert has been shown yet; otherwise it returns the message of the
        // most recent one.
        return dialog == null ? null : shadowOf(dialog).getMessage().toString();
    }
}
