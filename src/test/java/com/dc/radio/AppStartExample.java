package com.dc.radio;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import lantevik.voxradio.activity.SignInActivity;
import lantevik.voxradio.activity.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start command: starts the server stand-in, launches the app as Android does, signs in with the
 * stand-in's demo account and saves a PNG of each screen it reaches.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartExample extends ServerTest {

    @Test
    public void start() throws Exception {
        File dir = new File("target/screens");
        dir.mkdirs();
        Activity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // At most five screens; the loop ends early when a screen starts nothing.
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            long shown = System.currentTimeMillis();
            // An effectively final copy for the lambdas below.
            Activity current = activity;
            // a moment for the screen's server replies
            waitFor(() -> System.currentTimeMillis() > shown + 1500 || shadowOf(current).peekNextStartedActivity() != null);
            save(activity, new File(dir, i + "-" + activity.getClass().getSimpleName() + ".png"));
            if (activity instanceof SignInActivity) {
                // signs in with the stand-in's demo account, as a user would
                ((SignInActivity) activity).emailInput.setText("demo@radio.test");
                ((SignInActivity) activity).passwordInput.setText("demo123");
                ((SignInActivity) activity).loginButton.performClick();
                // peek leaves the intent for getNextStartedActivity below, which consumes it.
                waitFor(() -> shadowOf(current).peekNextStartedActivity() != null);
            }
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next == null) break;
            // The next screen is built from the intent's class name, with that same intent.
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            activity = Robolectric.buildActivity(type, next).setup().get();
        }
    }

    private static void save(Activity activity, File file) throws Exception {
        View root = activity.getWindow().getDecorView();
        // There is no real window, so the view is sized and laid out by hand before drawing.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved " + file);
    }
}
