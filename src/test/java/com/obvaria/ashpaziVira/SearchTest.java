/*
 * Checks search through the side menu. One path is the title search box, where the Search button
 * or the Enter key opens ActivitySearch. The other is the ingredient dialog, which opens the same
 * screen with the "searchFood" action. screen() opens a list with the menu showing, and
 * submitDialog fills in and submits the dialog on whatever activity is current. The titles()
 * helper reads the result rows and also checks that the error panel and the content panel switch
 * according to whether any rows were found.
 */
package com.obvaria.ashpaziVira;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.obvaria.database.ItemRecord;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class SearchTest extends AppTestCase {

    // any screen with the side menu: a recipe list
    private static ActivityArticlesList screen() {
        // Opening the menu makes its search box and rows reachable for the clicks that follow.
        ActivityArticlesList list = start(ActivityArticlesList.class, new Intent(G.appContext, ActivityArticlesList.class).putExtra("catid", 2));
        click(list, R.id.imgRightMenu);
        return list;
    }

    private static List<String> titles(ActivitySearch search) {
        ListView view = search.findViewById(R.id.lstArticleSearch);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < view.getAdapter().getCount(); i++)
            titles.add(((ItemRecord) view.getAdapter().getItem(i)).title);
        // An empty result must show the error panel and hide the content panel, and a non-empty
        // result the reverse.
        assertEquals(titles.isEmpty(), shown(search, R.id.llError));
        assertEquals(!titles.isEmpty(), shown(search, R.id.llContent));
        return titles;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Types a word and presses the search button, then returns the ActivitySearch that the click
     * started.
     */
    private static ActivitySearch searchTitle(Activity from, String word) {
        ((EditText) from.findViewById(R.id.searchInput)).setText(word);
        click(from, R.id.imgSearchButton);
        return startNext(from, ActivitySearch.class);
    }

    @Test
    public void titleSearchFromTheMenuListsMatchingRecipesWithTimesAndOpensTheTappedOne() {
        addRecipe(101, 6, "قورمه سبزی", "سبزی", 30, 180, 4);
        addRecipe(103, 7, "زرشک پلو با مرغ", "برنج", 30, 90, 4);
        addRecipe(104, 7, "باقالی پلو", "برنج، باقالی", 20, 60, 6);
        addRecipe(105, 7, "عدس پلو", "برنج، عدس", 20, 50, 4);
        // Recipe 105 matches the word, but it is removed, so search must skip it.
        G.database.execute("UPDATE recipes SET removed=1 WHERE _id=105");

        ActivitySearch search = searchTitle(screen(), "پلو");
        // Ids 103, 104 and 105 contain the word; 105 is removed, so two rows remain.
        assertEquals(List.of("باقالی پلو", "زرشک پلو با مرغ"), titles(search));
        ListView list = search.findViewById(R.id.lstArticleSearch);
        // getView builds the row as the list would, so the time and person texts can be checked.
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("باقالی پلو", text(row, R.id.txtListTitle));
        assertEquals("20 " + search.getString(R.string.minute), text(row, R.id.txtPreparationTime));
        assertEquals("60 " + search.getString(R.string.minute), text(row, R.id.txtCookingTime));
        assertEquals("6 " + search.getString(R.string.person), text(row, R.id.txtPerson));

        // Position 1 is recipe 103, so its page must open.
        list.performItemClick(null, 1, 0);
        ActivityArticle page = startNext(search, ActivityArticle.class);
        assertEquals("زرشک پلو با مرغ", ((TextView) page.findViewById(R.id.txtPageTitle)).getText().toString());
    }

    @Test
    public void aOneLetterWordIsRefusedAndAWordWithNoMatchShowsTheErrorPanel() {
        addRecipe(103, 7, "زرشک پلو با مرغ", "برنج", 30, 90, 4);
        ActivityArticlesList screen = screen();
        ((EditText) screen.findViewById(R.id.searchInput)).setText("پ");
        click(screen, R.id.imgSearchButton);
        // A single letter is refused with a toast instead of starting a search.
        assertEquals(screen.getString(R.string.err_search), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());

        // A word with no match still opens the search screen, which shows an empty list, so
        // titles() expects the error panel.
        assertEquals(List.of(), titles(searchTitle(screen, "ماکارونی")));
    }

    @Test
    public void pressingEnterInTheSearchBoxOpensTheSearch() {
        addRecipe(103, 7, "زرشک پلو با مرغ", "برنج", 30, 90, 4);
        ActivityArticlesList screen = screen();
        EditText box = screen.findViewById(R.id.searchInput);
        box.setText("پلو");
        // Both the press and the release are sent; the check after startNext shows that only one
        // search was started.
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        assertEquals(List.of("زرشک پلو با مرغ"), titles(startNext(screen, ActivitySearch.class)));
        assertNull(shadowOf(screen).getNextStartedActivity()); // once for the press and release
    }

    /**
     * The order matches the values given to submitDialog: four ingredients, then the minutes.
     */
    private static final int[] FIELDS = {R.id.edtSearch1, R.id.edtSearch2, R.id.edtSearch3, R.id.edtSearch4, R.id.edtSearchMinute};

    // fills the menu's ingredient dialog (four ingredients, then minutes) and presses its submit button
    private static Activity submitDialog(String... values) {
        // The dialog belongs to whichever activity is on top, so the helper works after earlier
        // searches too.
        Activity from = G.currentActivity;
        click(from, R.id.imgRightMenu);
        click(from, R.id.rltSearchFood);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        for (int i = 0; i < FIELDS.length; i++)
            ((EditText) dialog.findViewById(FIELDS[i])).setText(i < values.length ? values[i] : "");
        // idle() lets the submit handler run, either starting the search or showing a toast.
        dialog.findViewById(R.id.rltSubmit).performClick();
        idle();
        return from;
    }

    private static List<String> found(String... values) {
        Activity from = submitDialog(values);
        ActivitySearch search = startNext(from, ActivitySearch.class);
        // The extra tells ActivitySearch to search by ingredients rather than by title.
        assertEquals("searchFood", search.getIntent().getStringExtra("action"));
        return titles(search);
    }

    private static void fillDishes() {
        addRecipe(1, 7, "زرشک پلو با مرغ", "برنج، مرغ، زرشک، زعفران", 30, 90, 4);
        addRecipe(2, 8, "جوجه کباب", "مرغ، پیاز، لیمو، زعفران", 20, 30, 4);
        addRecipe(3, 6, "قیمه", "گوشت، لپه، پیاز", 20, 100, 4);
        addRecipe(4, 2, "عدسی", "عدس، پیاز", 10, 30, 2);
        addRecipe(5, 3, "کوکو سبزی", "سبزی، پیاز", 15, 20, 4);
        // Recipe 5 contains one of the searched ingredients but is removed, so no search may
        // return it.
        G.database.execute("UPDATE recipes SET removed=1 WHERE _id=5");
    }

    @Test
    public void theIngredientDialogFindsRecipesContainingTheIngredientAndRefusesAnEmptyForm() {
        fillDishes();
        screen();
        Activity from = submitDialog();
        // With every field empty the dialog shows a toast and starts nothing.
        assertEquals(from.getString(R.string.err_search_food), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(from).getNextStartedActivity());
        // Closes the dialog that the refusal left open before the next submission opens a new one.
        ShadowDialog.getLatestDialog().dismiss();

        // Recipes 2, 3 and 4 contain the ingredient and 5 is removed, so the rows follow id order
        // 2, 3, 4.
        assertEquals(List.of("جوجه کباب", "قیمه", "عدسی"), found("پیاز"));
    }

    @Test
    public void ingredientsMatchInTypedOrderWithFallbacksForThreeOrMoreAndWithinTheMinutes() {
        fillDishes();
        screen();
        // Recipes 1 and 2 list the first word before the second, so reversing the words finds
        // nothing.
        assertEquals(List.of("زرشک پلو با مرغ", "جوجه کباب"), found("مرغ", "زعفران"));
        assertEquals(List.of(), found("زعفران", "مرغ"));
        // three: all in order, else 1-2, else 1-3, else 3-2
        assertEquals(List.of("زرشک پلو با مرغ"), found("برنج", "مرغ", "زعفران"));
        // No recipe holds all three words; the first fallback, words 1 then 2, finds recipe 2.
        assertEquals(List.of("جوجه کباب"), found("مرغ", "پیاز", "گوشت"));
        // Word 2 is in no recipe, so the 1-2 fallback fails and the 1-3 fallback finds recipes 1
        // and 2.
        assertEquals(List.of("زرشک پلو با مرغ", "جوجه کباب"), found("مرغ", "ماهی", "زعفران"));
        // Only the last fallback matches: recipe 3 lists word 3 before word 2.
        assertEquals(List.of("قیمه"), found("ماهی", "لپه", "گوشت"));
        // four: all in order, else 1-2-3
        assertEquals(List.of("زرشک پلو با مرغ"), found("برنج", "مرغ", "زعفران", "کره"));
        // preparation + cooking under the minutes typed
        assertEquals(List.of("عدسی"), found("پیاز", "", "", "", "50"));
    }

    @Test
    public void minutesAloneFindTheRecipesReadyInTime() {
        fillDishes();
        screen();
        // The totals are 120, 50, 120 and 40 for ids 1 to 4, so only id 4 is under 50.
        assertEquals(List.of("عدسی"), found("", "", "", "", "50"));
    }
}
