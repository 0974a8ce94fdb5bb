/*
 * Checks where the splash screen goes after skip, against a fresh test server for each test from
 * ServerTestBase. When the versions match it goes on to language choice or registration; when the
 * server reports a newer version it shows an update dialog; when the server is down it shows an
 * alert and does not navigate.
 */
package com.melbenix.rdpr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest extends ServerTestBase {

    private SplashActivity skip() {
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        splash.findViewById(R.id.skip).performClick();
        return splash;
    }

    /**
     * Each poll advances the main looper clock by a second so the splash's delayed posts run; peek
     * leaves the intent queued for the get that follows.
     */
    private Intent nextScreen(SplashActivity splash) {
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return shadowOf(splash).peekNextStartedActivity() != null;
        });
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void sameVersionLeadsToLanguageChoiceThenToRegistration() {
        // With no language row stored, the splash sends the user to pick one; once an English row
        // exists, a second splash skips that step and stores the pref lang as en.
        Intent first = nextScreen(skip());
        assertEquals(Activity_language.class.getName(), first.getComponent().getClassName());

        ContentValues english = new ContentValues();
        english.put("language", "English");
        App.mDBHandler.add_language(english);
        Intent second = nextScreen(skip());
        assertEquals(DepartmentRegistrationActivity.class.getName(), second.getComponent().getClassName());
        assertEquals("en", App.getPref().getString("lang"));
    }

    @Test
    public void newerServerVersionShowsTheUpdateDialog() {
        server.data().addProperty("currentVersion", "2.0");
        SplashActivity splash = skip();
        // The version check shows a progress dialog first, so this waits until a different dialog
        // has replaced it.
        waitFor(() -> !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(splash.getString(R.string.update_available), shadowOf(dialog).getMessage().toString());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void unreachableServerShowsTheAlertAndStaysOnTheSplash() {
        server.stop();
        SplashActivity splash = skip();
        waitFor(() -> !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
        assertEquals("Alert", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        // Two more seconds of looper time show that no delayed navigation fires after the alert.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertTrue(!splash.isFinishing());
    }
}
