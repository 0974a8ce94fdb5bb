/*
 * Runs the app's first launch as a single test. It opens the splash, taps skip, waits for the
 * activity the splash starts, builds that activity from the same intent, and prints its title and
 * visible views to standard output. print walks the view tree depth first, so the printed order
 * follows the layout.
 */
package com.melbenix.rdpr;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/* The start command (see README): the host's part under Robolectric. Starts the stand-in server,
 * launches the launcher activity, taps skip and prints the screen that follows. */
@RunWith(RobolectricTestRunner.class)
public class StartApp extends ServerTestBase {

    @Test
    public void start() {
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        splash.findViewById(R.id.skip).performClick();
        waitFor(() -> {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return shadowOf(splash).peekNextStartedActivity() != null;
        });
        Intent next = shadowOf(splash).getNextStartedActivity();
        // Building from the captured intent gives the screen whatever extras the splash put on it.
        Activity screen = Robolectric.buildActivity(screenClass(next), next).setup().get();
        System.out.println("Screen: " + screen.getClass().getSimpleName() + " - " + screen.getTitle());
        print(screen.getWindow().getDecorView(), "  ");
    }

    @SuppressWarnings("unchecked")
    private static Class<Activity> screenClass(Intent intent) {
        try {
            return (Class<Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static void print(View view, String indent) {
        // Returning before the recursion also hides every child of a hidden group.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : "";
        // Prints every TextView, buttons included as subclasses, with its text. It also prints
        // non-group views whose id is outside the action bar. Groups never print themselves, only
        // their children; for example, an ImageView with id logo prints as ImageView #logo.
        if (view instanceof TextView || !id.isEmpty() && !id.startsWith("action_bar") && !(view instanceof ViewGroup)) {
            String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
            System.out.println(indent + view.getClass().getSimpleName() + (id.isEmpty() ? "" : " #" + id) + text);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // The indent is passed on unchanged, so the output is a flat list.
                print(group.getChildAt(i), indent);
            }
        }
    }
}
