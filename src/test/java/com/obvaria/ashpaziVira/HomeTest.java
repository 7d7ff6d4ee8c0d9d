/*
 * Covers the startup path and the home screen's category grid, activation form and licence check,
 * each test starting from the fresh database that AppTestCase gives. title reads from the static
 * ActivityHome.categories list, which the most recently opened home screen fills, so it must be
 * read right after the screen whose grid is under test. fill types the four activation fields used
 * by the last two tests.
 */
package com.obvaria.ashpaziVira;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.obvaria.database.SettingRecord;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

public class HomeTest extends AppTestCase {

    private static String title(int position) {
        return ((SettingRecord) ActivityHome.categories.get(position)).title;
    }

    @Test
    public void startShowsTheSplashThenTheTopCategoriesOfTheInstalledDatabase() {
        ActivityStartup startup = Robolectric.buildActivity(ActivityStartup.class).setup().get();
        // The splash does not move on at once: nothing is started until the looper clock is
        // advanced.
        assertEquals(null, shadowOf(startup).getNextStartedActivity());
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        ActivityHome home = startNext(startup, ActivityHome.class);

        GridView grid = home.findViewById(R.id.grvCatList);
        // The installed database yields five top-level categories, one grid cell each.
        assertEquals(5, grid.getAdapter().getCount());
        assertEquals("غذاهای اصلی", title(0));
        assertEquals("نان و نوشیدنی", title(4));
        // A first install is unlicensed, so the activation panel is visible.
        assertTrue(shown(home, R.id.llActivation));
    }

    @Test
    public void aSecondStartKeepsWhatTheFirstStored() {
        G.database.execute("UPDATE category SET articlesNum=7 WHERE _id=2");
        // Closing the shared database and opening a second helper mirrors a second launch; the
        // updated 7 must still be read back, so reopening keeps existing data.
        G.database.close();
        DatabaseHelper reopened = new DatabaseHelper();
        reopened.open(true);
        Cursor cursor = reopened.query("category", "_id=2");
        cursor.moveToNext();
        assertEquals(7, cursor.getInt(cursor.getColumnIndex("articlesNum")));
        cursor.close();
    }

    @Test
    public void aCategoryWithChildrenOpensThemAndALeafOpensItsRecipes() {
        ActivityHome home = start(ActivityHome.class, null);
        GridView grid = home.findViewById(R.id.grvCatList);
        // Without activation a category click starts nothing.
        grid.performItemClick(null, 0, 0);
        assertEquals(null, shadowOf(home).getNextStartedActivity());

        home.isActivated = true;
        grid.performItemClick(null, 0, 0);
        ActivityHome children = startNext(home, ActivityHome.class);
        // Category 0 has three children, and the static list now holds them.
        assertEquals(3, ActivityHome.categories.size());
        assertEquals("خورش", title(0));

        grid = children.findViewById(R.id.grvCatList);
        // The flag belongs to each screen, so the child screen is activated again before its leaf
        // at position 1 is clicked.
        children.isActivated = true;
        grid.performItemClick(null, 1, 0);
        ActivityArticlesList list = startNext(children, ActivityArticlesList.class);
        assertEquals("پلو و چلو", ((TextView) list.findViewById(R.id.txtAcbarTitle)).getText().toString());
    }

    private static void fill(ActivityHome home, String first, String last, String phone, String serial) {
        ((EditText) home.findViewById(R.id.edtUserfName)).setText(first);
        ((EditText) home.findViewById(R.id.edtUserlName)).setText(last);
        ((EditText) home.findViewById(R.id.edtUserPhone)).setText(phone);
        ((EditText) home.findViewById(R.id.edtUserSerial)).setText(serial);
    }

    @Test
    public void activationNamesEachShortField() {
        ActivityHome home = start(ActivityHome.class, null);
        // The two-letter first name and two-digit phone are reported, while the five-letter last
        // name and seven-character serial pass, so each message is checked present or absent.
        fill(home, "عل", "رضایی", "09", "ABC-123");
        click(home, R.id.txtActive);
        String error = ((TextView) home.findViewById(R.id.txtError)).getText().toString();
        assertTrue(error.contains(home.getString(R.string.errActivationFName)));
        assertFalse(error.contains(home.getString(R.string.errActivationLName)));
        assertTrue(error.contains(home.getString(R.string.errActivationPhone)));
        assertFalse(error.contains(home.getString(R.string.errActivationSerial)));
    }

    @Test
    public void theLicenceServerRefusesAndTheAppStaysUnlicensed() throws Exception {
        // The phone-state permission is granted before the screen starts, so the activation step
        // can proceed to the licence server.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_PHONE_STATE");
        ActivityHome home = start(ActivityHome.class, null);
        fill(home, "علی", "رضایی", "09121234567", "ABC-123");
        click(home, R.id.txtActive);
        TextView error = home.findViewById(R.id.txtError);
        // The server reply arrives on a background thread, hence waitFor instead of a single idle.
        waitFor(() -> error.getText().toString().equals(home.getString(R.string.errActivationServerSerial)));
        // A refusal changes neither the screen's flag nor the app-wide licence state.
        assertFalse(home.isActivated);
        assertFalse(G.isLicensed());
        assertTrue(shown(home, R.id.llActivation));
    }
}
