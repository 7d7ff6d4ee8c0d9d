/*
 * Drives the real launch path inside a Robolectric JVM and dumps what the home screen ends up
 * showing. The single test builds the startup activity, advances the main looper so its delayed
 * hand-off runs, then starts the home activity from the very intent the startup screen asked for.
 * printTexts walks the decor view tree, and the bitmap captures the same tree drawn into pixels.
 */
package com.obvaria.ashpaziVira;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

// Starts the app as Android does (G, ActivityStartup's splash, then ActivityHome), prints the texts
// of the home screen and writes its picture to target/home.png. Run: mvn test -Dtest=AppLauncher
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {
    @Test
    public void start() throws Exception {
        ActivityStartup startup = Robolectric.buildActivity(ActivityStartup.class).setup().get();
        // Two seconds of looper time lets the splash's posted start run; before that,
        // getNextStartedActivity still gives null and the next line would fail.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        Intent next = shadowOf(startup).getNextStartedActivity();
        ActivityHome home = Robolectric.buildActivity(ActivityHome.class, next).setup().get();
        // Runs work the home screen posted during setup before its views are read and drawn.
        shadowOf(home.getMainLooper()).idle();

        View root = home.getWindow().getDecorView();
        printTexts(root);
        // The bitmap takes the decor view's size as laid out by setup, so it holds the whole
        // screen.
        Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        File file = new File("target/home.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Home screen picture: " + file.getAbsolutePath());
    }

    private static void printTexts(View view) {
        // A hidden view skips its whole subtree, so texts on gone panels are not printed; empty
        // texts are skipped as well.
        if (view.getVisibility() != View.VISIBLE)
            return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            System.out.println(((TextView) view).getText());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                printTexts(((ViewGroup) view).getChildAt(i));
    }
}
