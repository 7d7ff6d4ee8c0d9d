package com.obvaria.ashpaziVira;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.obvaria.tracking.AnalyticsTrackers;

import java.io.File;
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// Each test starts the app as a first install: the JVM keeps static state from one test to the next
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    @After
    public void uninstall() throws Exception {
        // Closing and deleting the database file and its journal makes the next test's G install
        // the database anew.
        G.database.close();
        new File(G.dbDirectory, "db.sqlite").delete();
        new File(G.dbDirectory, "db.sqlite-journal").delete();
        // AnalyticsTrackers keeps its instance in a static field; clearing it lets the next test
        // build a new one.
        Field instance = AnalyticsTrackers.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        // ImageLoader is a static singleton too; destroying it lets the next test's application
        // initialise it again.
        ImageLoader.getInstance().destroy();
    }

    static <T extends Activity> T start(Class<T> activity, Intent intent) {
        return Robolectric.buildActivity(activity, intent).setup().get();
    }

    // starts the activity that the given one asked for, as Android would
    @SuppressWarnings("unchecked")
    static <T extends Activity> T startNext(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // If nothing was started the intent is null and this throws; a different screen fails with
        // both class names.
        org.junit.Assert.assertEquals(expected.getName(), intent.getComponent().getClassName());
        return start(expected, intent);
    }

    // the licence check stays in force: a test activates the home screen itself
    static ActivityHome activatedHome() {
        ActivityHome home = start(ActivityHome.class, null);
        // Set after setup, so the screen's own start still ran with the licence check in force.
        home.isActivated = true;
        return home;
    }

    // opens a screen from the activated home screen's side menu
    static <T extends Activity> T openFromMenu(int entry, Class<T> screen) {
        ActivityHome home = activatedHome();
        click(home, R.id.imgRightMenu);
        click(home, entry);
        return startNext(home, screen);
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    // background threads post to the main looper: let them run until the condition holds
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // At most 100 rounds of 100 ms, about 10 seconds; each round runs what the background
        // threads posted.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(100);
            idle();
        }
        org.junit.Assert.assertTrue("timed out", condition.getAsBoolean());
    }

    static boolean shown(Activity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    // the drawable resource an ImageView shows
    static int drawable(Activity activity, int id) {
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    static String stored(String table, String idColumn, int id, String column) {
        // Gives null when no row has this id.
        Cursor c = G.database.query(table, idColumn + "=" + id);
        String value = c.moveToNext() ? c.getString(c.getColumnIndex(column)) : null;
        c.close();
        return value;
    }

    static void addRecipe(int id, int category, String title, String ingredients, int preparation, int cooking, int persons) {
        // Values go into the SQL as written, so a title or ingredients must not hold a single
        // quote; the picture is r<id>.jpg.
        G.database.execute("INSERT INTO recipes (_id, parent, title, image, body, ingredients, preparation_time, cooking_time, person) VALUES ("
                + id + ", " + category + ", '" + title + "', 'r" + id + ".jpg', 'طرز تهیه " + title + "', '" + ingredients + "', "
                + preparation + ", " + cooking + ", " + persons + ")");
    }
}
