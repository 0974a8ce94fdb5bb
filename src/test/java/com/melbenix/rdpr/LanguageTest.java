/*
 * Robolectric check that the language chosen on Activity_language is stored and applied on the
 * next start. It also checks that the kan menu item then switches the language on three screens.
 * Each switch recreates the screen. The expected text, the "lang" preference and the language
 * stored through App.mDBHandler show the item toggling between Kannada and English rather than
 * always choosing Kannada.
 */
package com.melbenix.rdpr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LanguageTest extends OfficerScreensTestBase {

    /**
     * The value get_language() returns while Kannada is chosen.
     */
    private static final String KANNADA = "ಕನ್ನಡ";

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /* Taps the language item and returns the screen as it comes back. */
    private static <T extends Activity> T switchLanguage(ActivityController<T> controller) {
        // assertNotSame proves the controller now holds a new activity, so the switch recreated
        // the screen; that new one is returned.
        T before = controller.get();
        menu(before, R.id.kan);
        assertNotSame(before, controller.get());
        return controller.get();
    }

    @Test
    public void chosenLanguageIsAppliedOnTheNextStartAndTheMenuSwitchesIt() {
        // No language is stored, so the choice screen starts from nothing.
        App.getPref().put("lang", null);
        Activity_language choice = Robolectric.setupActivity(Activity_language.class);
        choice.findViewById(R.id.mButtonKannada).performClick();
        assertEquals(DepartmentRegistrationActivity.class.getName(), shadowOf(choice).getNextStartedActivity().getComponent().getClassName());
        assertEquals(KANNADA, App.mDBHandler.get_language());

        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        splash.findViewById(R.id.skip).performClick();
        waitFor(() -> {
            // Each check runs one second of main-looper time, so the splash's delayed work can
            // come due.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return shadowOf(splash).peekNextStartedActivity() != null;
        });
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(DepartmentRegistrationActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<DepartmentRegistrationActivity> registration =
                Robolectric.buildActivity(DepartmentRegistrationActivity.class, next).setup();
        // The register button shows its Kannada label.
        assertEquals("ನೋಂದಾಯಿಸಿ", text(registration.get(), R.id.mButtonRegister));

        // From Kannada the item switches to English, with "en" in preferences and "English" in the
        // database.
        assertEquals("Register", text(switchLanguage(registration), R.id.mButtonRegister));
        assertEquals("en", App.getPref().getString("lang"));
        assertEquals("English", App.mDBHandler.get_language());

        App.getPref().put("contantsFlag", "1");
        ActivityController<OfficialDetailsActivity> list = Robolectric.buildActivity(OfficialDetailsActivity.class).setup();
        // From English it switches back, and the pending count label appears in Kannada.
        assertEquals("ಬಾಕಿ (0)", text(switchLanguage(list), R.id.mTextViewPendingList));
        assertEquals(KANNADA, App.mDBHandler.get_language());

        ActivityController<InformationDisplayActivity> units = Robolectric.buildActivity(InformationDisplayActivity.class).setup();
        // No user name or mobile number is stored here, so both show as null, and the screen is in
        // English again.
        assertEquals("User name: null,    Mobile No: null", text(switchLanguage(units), R.id.username));
        assertEquals("en", App.getPref().getString("lang"));
    }
}
