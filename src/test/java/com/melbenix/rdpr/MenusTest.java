/*
 * Checks the options menus of the registration, property list and unit conversion screens, and the
 * unit choices that the conversion screen keeps in preferences. Each menu is built into a
 * standalone MenuBuilder, and its items are tapped through the base class's menu helper. The
 * intent that a tap started is then read back from Robolectric's shadow. For About and Disclaimer,
 * the target screen is built from that intent so that what it shows can be checked.
 */
package com.melbenix.rdpr;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenusTest extends OfficerScreensTestBase {

    /**
     * Taps itemId, then takes the intent that the tap started and asserts that it names the
     * expected class. getNextStartedActivity consumes that intent, so each call checks exactly one
     * tap. If the tap starts nothing, next is null and the call fails on getComponent.
     */
    private static Intent opened(Activity screen, int itemId, Class<?> expected) {
        menu(screen, itemId);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void menuItemsOpenTheirScreensAndItemZeroShowsTheVersion() {
        DepartmentRegistrationActivity registration = registration();
        OfficialDetailsActivity list = Robolectric.buildActivity(OfficialDetailsActivity.class).setup().get();
        InformationDisplayActivity units = Robolectric.buildActivity(InformationDisplayActivity.class).setup().get();
        for (Activity screen : new Activity[] {registration, list, units}) {
            Menu menu = new MenuBuilder(screen);
            screen.onCreateOptionsMenu(menu);
            // The first item of every one of these menus carries the bare version text as its
            // title.
            assertEquals("1.0", menu.getItem(0).getTitle().toString());
            Intent about = opened(screen, R.id.about, AboutActivity.class);
            assertEquals("Version: 1.0", ((TextView) Robolectric.buildActivity(AboutActivity.class, about).setup().get()
                    .findViewById(R.id.mTextViewAboutVersion)).getText().toString());
            Intent disclaimer = opened(screen, R.id.disclaimer, DisclaimerActivity.class);
            assertEquals("Disclaimer", Robolectric.buildActivity(DisclaimerActivity.class, disclaimer).setup().get().getTitle().toString());
        }
        // The sync, PDF view and unit conversion items are checked only on registration and the
        // property list.
        for (Activity screen : new Activity[] {registration, list}) {
            opened(screen, R.id.datasync, DataSyncActivity.class);
            opened(screen, R.id.viewpdf, PDFViewActivity.class);
            opened(screen, R.id.unitconversion, InformationDisplayActivity.class);
        }
    }

    @Test
    public void chosenUnitsAreStoredAndShownAgain() {
        InformationDisplayActivity units = Robolectric.buildActivity(InformationDisplayActivity.class).setup().get();
        ((Spinner) units.findViewById(R.id.mSpinnerArea)).setSelection(3);
        ((Spinner) units.findViewById(R.id.mSpinnerDistance)).setSelection(2);
        // The spinner selection callbacks are posted to the main looper, so it is drained before
        // the stored preferences are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("acre/gunta", App.getPref().getString("AreaUnitConversion"));
        assertEquals("feet", App.getPref().getString("DistanceUnitConversion"));

        // A new instance must restore both selections from the preferences written above, which
        // proves the round trip through storage rather than the old instance's own state.
        InformationDisplayActivity again = Robolectric.buildActivity(InformationDisplayActivity.class).setup().get();
        assertEquals("acre/gunta", ((Spinner) again.findViewById(R.id.mSpinnerArea)).getSelectedItem());
        assertEquals("feet", ((Spinner) again.findViewById(R.id.mSpinnerDistance)).getSelectedItem());
    }
}
