package com.melbenix.rdpr;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.After;
import org.junit.Before;

import java.util.function.BooleanSupplier;

import server.StandInServer;

/* Starts the stand-in server for each test and points the app's server addresses at it. */
public abstract class ServerTestBase {
    protected StandInServer server;

    @Before
    public void startServer() {
        server = StandInServer.start();
        System.setProperty("rdpr.server", server.url());
    }

    @After
    public void stopServer() {
        System.clearProperty("rdpr.server");
        server.stop();
    }

    /* Runs the main looper until the condition holds, while the app's worker threads answer. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
