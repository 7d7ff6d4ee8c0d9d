/*
 * Tests the sliding side menu the screens share: opening and closing it by button and options key,
 * where each entry leads, and the content of the calorie and help screens. sideMenu climbs from a
 * known entry to the view the SlidingMenu directly holds, and menuShown reads that view's
 * visibility as the menu's open state. Screens are reached either started directly or through
 * openFromMenu from an activated home screen.
 */
package com.obvaria.ashpaziVira;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class MenuTest extends AppTestCase {

    // the side menu: the slidemenu_right layout that the screen's sliding menu holds
    private static View sideMenu(Activity activity) {
        View view = activity.findViewById(R.id.rltCalorie);
        // Stops at the direct child of SlidingMenu; this needs rltCalorie to sit inside one, as it
        // does on the screens tested here.
        while (!(view.getParent() instanceof SlidingMenu))
            view = (View) view.getParent();
        return view;
    }

    private static boolean menuShown(Activity activity) {
        return sideMenu(activity).getVisibility() == View.VISIBLE;
    }

    @Test
    public void theMenuButtonAndTheOptionsKeyOpenAndCloseTheSideMenu() {
        ActivityHome home = start(ActivityHome.class, null);
        assertFalse(menuShown(home));
        click(home, R.id.imgRightMenu);
        assertFalse(menuShown(home)); // not before activation

        home.isActivated = true;
        click(home, R.id.imgRightMenu);
        assertTrue(menuShown(home));
        click(home, R.id.imgRightMenu);
        assertFalse(menuShown(home));

        // The BMI screen needs no activation, and its options key toggles the menu the same way
        // the button does on home.
        ActivityBmi bmi = start(ActivityBmi.class, null);
        bmi.openOptionsMenu();
        idle();
        assertTrue(menuShown(bmi));
        bmi.openOptionsMenu();
        idle();
        assertFalse(menuShown(bmi));
    }

    // rltExit is left out: G.exitApp calls System.exit(0), which would end the test JVM
    @Test
    public void eachMenuEntryOpensItsScreen() {
        ActivityBmi bmi = start(ActivityBmi.class, null);
        click(bmi, R.id.imgRightMenu);

        // Search opens a dialog holding its search field rather than a new screen, so no intent is
        // recorded.
        click(bmi, R.id.rltSearchFood);
        Dialog search = ShadowDialog.getLatestDialog();
        assertTrue(search.isShowing());
        assertNotNull(search.findViewById(R.id.edtSearch1));
        assertEquals(null, shadowOf(bmi).getNextStartedActivity());

        Map<Integer, Class<?>> entries = new LinkedHashMap<>();
        entries.put(R.id.rltCalorie, ActivityCalorie.class);
        entries.put(R.id.rltDiet, ActivityDietList.class);
        entries.put(R.id.rltBmi, ActivityBmi.class);
        entries.put(R.id.rltSettings, ActivitySettings.class);
        entries.put(R.id.rltUpdate, ActivityUpdate.class);
        entries.put(R.id.rltFeedBack, ActivityConus.class);
        entries.put(R.id.rltHelp, ActivityPages.class);
        // getNextStartedActivity removes the intent it returns, so each check sees only the start
        // its own click caused.
        for (Map.Entry<Integer, Class<?>> entry : entries.entrySet()) {
            click(bmi, entry.getKey());
            Intent intent = shadowOf(bmi).getNextStartedActivity();
            assertEquals(entry.getValue().getName(), intent.getComponent().getClassName());
        }
    }

    @Test
    public void theCalorieEntryShowsTheCalorieTableFromTheAssets() throws Exception {
        ActivityCalorie calorie = openFromMenu(R.id.rltCalorie, ActivityCalorie.class);

        WebView web = calorie.findViewById(R.id.webPageText);
        // The calorie table is a bundled asset loaded into the WebView by URL; the asset is also
        // read directly to show it holds an HTML table.
        assertEquals("file:///android_asset/calorie.htm", shadowOf(web).getLastLoadedUrl());
        try (InputStream table = G.appContext.getAssets().open("calorie.htm")) {
            String html = new String(table.readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(html.contains("<table"));
            assertTrue(html.contains("<td>"));
        }
    }

    @Test
    public void theHelpEntryShowsTheAboutText() throws Exception {
        ActivityPages pages = openFromMenu(R.id.rltHelp, ActivityPages.class);

        String about;
        // The help text comes from the raw about resource, and the screen shows it as plain text
        // in the scroll view with the web view hidden.
        try (InputStream raw = G.appContext.getResources().openRawResource(R.raw.about)) {
            about = new String(raw.readAllBytes(), StandardCharsets.UTF_8);
        }
        assertTrue(about.startsWith("آشپزی ویرا"));
        assertEquals(about, ((TextView) pages.findViewById(R.id.txtPagesText)).getText().toString());
        assertTrue(shown(pages, R.id.scrlPageText));
        assertFalse(shown(pages, R.id.web));
    }
}
