package com.dc.radio;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.squareup.picasso.PicassoProvider;

import config.AppConfig;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.RadioServer;

/** Runs each test against the server stand-in, started on a free port of this machine. */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {

    protected RadioServer server;

    @Before
    public void startServer() throws Exception {
        // Android creates Picasso's provider (its context) when the process starts; Robolectric only on request.
        Robolectric.setupContentProvider(PicassoProvider.class, "com.dc.radio.com.squareup.picasso");
        server = new RadioServer(0).start();
        // Set after start(), so the URL carries the port the server actually bound; app code under
        // test reads this static field.
        AppConfig.serverUrl = server.base();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper until the condition holds (background tasks post their results to it), or fails after 10 s. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            // Results that background threads post run only when the main looper is idled, so
            // without this the condition never turns true.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                // Gives background threads time between polls; at 20 ms, a 10 s wait is about 500
                // rounds.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
