/*
 * Runs the app's launch path under Robolectric with native graphics. The API server is started
 * first, and SplashActivity is built through its whole lifecycle. The intent it recorded is turned
 * back into an activity class and built with that same intent. The main looper is then drained,
 * and the shown screen's window is drawn into a bitmap and saved as a PNG.
 */
package com.dalvevan.cash.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.dalvevan.cash.app.activity.SplashActivity;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import apiserver.ApiServer;

/**
 * The start example (see README): starts the API server stand-in, launches the app's launcher,
 * follows the intent it starts as the phone would, prints the activity shown and writes
 * target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartExample {

    @Test
    public void start() throws Exception {
        ApiServer.start(ApiServer.DEFAULT_PORT);
        Activity launcher = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Robolectric only records started activities instead of launching them; the splash always
        // starts one, so this intent is not null.
        Intent next = shadowOf(launcher).getNextStartedActivity();
        Class<? extends Activity> shownClass = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        Activity shown = Robolectric.buildActivity(shownClass, next).setup().get();
        // Runs whatever is already queued on the main looper before the screen is drawn.
        shadowOf(Looper.getMainLooper()).idle();

        View screen = shown.getWindow().getDecorView();
        // The bitmap is sized from the laid-out decor view; a zero width or height would make
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Shown: " + shown.getClass().getSimpleName() + " (screenshot: target/start.png)");
    }
}
