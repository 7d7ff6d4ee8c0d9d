/*
 * Checks the update screen, which asks the server which groups have new items and fetches a group
 * when its row is tapped. Row 0 totals every new item. Groups are found by id through the static
 * ActivityUpdate.categories list, with -1 and -2 used for the table setting and diet groups.
 * fetch() taps a row and then checks the stored rows, the toast, the hidden progress dialog and
 * the lower total. The last test points the server's host name at an address with nothing
 * listening to get the error view, then restores it and reloads.
 */
package com.obvaria.ashpaziVira;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.obvaria.database.ListItemRecord;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class UpdateTest extends AppTestCase {

    // the text of a row of the update list, as the adapter shows it
    private static String row(ActivityUpdate update, int position, int id) {
        ListView list = update.findViewById(R.id.lstCatList);
        // getView builds a fresh row from the adapter, so the text does not depend on what is on
        // screen.
        View view = list.getAdapter().getView(position, null, list);
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static int count(ActivityUpdate update) {
        return ((ListView) update.findViewById(R.id.lstCatList)).getAdapter().getCount();
    }

    /**
     * Returns -1 once a group's row has been removed after fetching.
     */
    private static int positionOf(int group) {
        for (int i = 0; i < ActivityUpdate.categories.size(); i++)
            if (((ListItemRecord) ActivityUpdate.categories.get(i)).id == group) return i;
        return -1;
    }

    private static ActivityUpdate refreshFromHome() {
        // Starts from a home screen that is already activated, whose refresh button opens the
        // update screen.
        ActivityHome home = activatedHome();
        click(home, R.id.imgAcbarRefresh);
        return startNext(home, ActivityUpdate.class);
    }

    private static ActivityUpdate openFromHome() throws InterruptedException {
        ActivityUpdate update = refreshFromHome();
        // The list panel appears only after the server's answer arrives, so the test polls for it.
        waitFor(() -> shown(update, R.id.lnrCatList));
        return update;
    }

    @Test
    public void theHomeRefreshOpensTheUpdateWhichListsTheGroupsTheServerHasNewItemsIn() throws Exception {
        ActivityUpdate update = openFromHome();
        // Once the list shows, the waiting panel with its progress bar is gone.
        assertFalse(shown(update, R.id.lnrWatting));
        // all items, table settings, diets, then the 7 leaf categories with recipes on the server
        assertEquals(10, count(update));
        assertEquals("همه مطالب", row(update, 0, R.id.txtCatTitle));
        // 9 recipes, 3 table settings and 3 diets
        assertEquals("15", row(update, 0, R.id.txtCatNum));
        assertEquals("سفره‌آرایی", row(update, 1, R.id.txtCatTitle));
        assertEquals("3", row(update, 1, R.id.txtCatNum));
        assertEquals("خورش", row(update, 3, R.id.txtCatTitle));
        assertEquals("2", row(update, 3, R.id.txtCatNum));
    }

    // taps a group's row: its items are stored, the row goes and the first row falls by its count
    private static void fetch(ActivityUpdate update, int group) throws InterruptedException {
        // The counts are read before the tap because the tapped row disappears once its group is
        // fetched.
        int rows = count(update);
        int all = Integer.parseInt(row(update, 0, R.id.txtCatNum));
        int fetched = Integer.parseInt(row(update, positionOf(group), R.id.txtCatNum));
        ((ListView) update.findViewById(R.id.lstCatList)).performItemClick(null, positionOf(group), 0);
        // The fetch runs in the background; the row count dropping by one marks its end.
        waitFor(() -> count(update) == rows - 1);
        assertEquals(-1, positionOf(group));
        assertEquals(update.getString(R.string.updateArticles), ShadowToast.getTextOfLatestToast());
        assertFalse(update.progressDialog.isShowing());
        // For example, fetching group 6 with 2 items lowers the total from 15 to 13.
        assertEquals(String.valueOf(all - fetched), row(update, 0, R.id.txtCatNum));
    }

    @Test
    public void tappingARecipeTableSettingOrDietGroupStoresItsItemsAndTheCountsFollow() throws Exception {
        ActivityUpdate update = openFromHome();
        fetch(update, 6);
        assertEquals("قورمه سبزی", stored("recipes", "_id", 101, "title"));
        assertEquals("گوشت گوسفندی، لپه، پیاز، رب گوجه‌فرنگی، لیمو عمانی، سیب‌زمینی، دارچین", stored("recipes", "_id", 102, "ingredients"));
        assertEquals("6", stored("recipes", "_id", 102, "parent"));
        assertEquals("2", stored("category", "_id", 6, "articlesNum"));

        // Group -1 is the table settings, with 3 items, so the total falls from 13 to 10.
        fetch(update, -1);
        assertEquals("سفره شب یلدا", stored("sofrearaii", "id", 202, "title"));
        assertEquals("s202_1.jpg", stored("sofrearaii", "id", 202, "pic1"));
        // Group -2 is the diets, with 3 more items, which brings the total to 7.
        fetch(update, -2);
        assertEquals("رژیم دیابتی", stored("diet", "id", 302, "title"));

        // opened again from the side menu, it asks only for what is newer than what is stored
        click(update, R.id.imgRightMenu);
        click(update, R.id.rltUpdate);
        ActivityUpdate again = startNext(update, ActivityUpdate.class);
        waitFor(() -> shown(again, R.id.lnrCatList));
        // Three of the ten rows were fetched, leaving 7 rows and a total of 7.
        assertEquals(7, count(again));
        assertEquals("7", row(again, 0, R.id.txtCatNum));
        assertEquals("پلو و چلو", row(again, 1, R.id.txtCatTitle));

        // once every group is fetched only the first row is left, at 0
        while (count(again) > 1) fetch(again, ((ListItemRecord) ActivityUpdate.categories.get(1)).id);
        assertEquals("0", row(again, 0, R.id.txtCatNum));
    }

    @Test
    public void withTheServerDownTheErrorAndReloadShowAndReloadListsTheGroups() throws Exception {
        Path hosts = Path.of("target/hosts");
        // The original text is kept so the finally block can write it back even when an assertion
        // fails.
        String saved = Files.readString(hosts, StandardCharsets.UTF_8);
        ActivityUpdate update;
        try {
            // nothing listens on 127.0.0.2 (a name missing from the file would stay cached as unknown)
            Files.writeString(hosts, saved.replace("127.0.0.1 ws.recipes.example", "127.0.0.2 ws.recipes.example"), StandardCharsets.UTF_8);
            update = refreshFromHome();
            // update is assigned inside the try, so it is not effectively final and the lambda
            // needs this copy.
            ActivityUpdate u = update;
            waitFor(() -> shown(u, R.id.imgReload));
            // The failure shows code 101 in front of the error text.
            assertEquals("101 : " + update.getString(R.string.errGetingData),
                    ((TextView) update.findViewById(R.id.txtMsg)).getText().toString());
            assertFalse(shown(update, R.id.progressBar));
            assertTrue(shown(update, R.id.lnrWatting));
            assertFalse(shown(update, R.id.lnrCatList));
        } finally {
            // Restoring the host before the reload lets the reload reach the server.
            Files.writeString(hosts, saved, StandardCharsets.UTF_8);
        }
        // Reload asks the server again, and the full list of 10 groups returns.
        click(update, R.id.imgReload);
        ActivityUpdate u = update;
        waitFor(() -> shown(u, R.id.lnrCatList));
        assertFalse(shown(update, R.id.lnrWatting));
        assertEquals(10, count(update));
    }
}
