/*
 * Drives the recipe screens end to end on top of AppTestCase. Each test seeds rows with addRecipe
 * or SQL, starts an activity from an Intent, clicks views, then reads widgets, stored columns and
 * preferences to check the result. The helpers wrap the list screen: they read its rows, pick a
 * sort and scroll it, and call idle() so queued UI work runs before anything is read. The tests
 * cover paging and sorting of a category, the article page's tabs, picture, share, like and
 * delete, and how the font size and family from the page buttons and the settings screen reach the
 * page.
 */
package com.obvaria.ashpaziVira;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.obvaria.database.ItemRecord;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class RecipeTest extends AppTestCase {

    /**
     * Opens the recipe list for one category, passed as the "catid" extra.
     */
    private static ActivityArticlesList list(int category) {
        return start(ActivityArticlesList.class, new Intent(G.appContext, ActivityArticlesList.class).putExtra("catid", category));
    }

    /**
     * Opens one recipe page directly, passing the recipe id as the "currentPage" extra.
     */
    private static ActivityArticle page(int id) {
        return start(ActivityArticle.class, new Intent(G.appContext, ActivityArticle.class).putExtra("currentPage", id));
    }

    /**
     * Reads the titles straight from the adapter, so it sees every row loaded so far, not just the
     * rows on screen.
     */
    private static List<String> titles(ActivityArticlesList list) {
        ListView view = list.findViewById(R.id.lstSmsList);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < view.getAdapter().getCount(); i++)
            titles.add(((ItemRecord) view.getAdapter().getItem(i)).title);
        return titles;
    }

    /**
     * idle() lets the spinner's selection listener run and the list reload before the caller reads
     * the titles.
     */
    private static void sortBy(ActivityArticlesList list, int position) {
        list.sortSpinner.setSelection(position);
        idle();
    }

    /**
     * Selecting the last loaded row brings the list to its end, which is what makes it load the
     * next page.
     */
    private static void scrollToEnd(ActivityArticlesList list) {
        ListView view = list.findViewById(R.id.lstSmsList);
        view.setSelection(view.getAdapter().getCount() - 1);
        idle();
    }

    // category 2: "سوپ جو" (3) and "عدسی" (1) liked, "آش رشته" (2) liked and removed, 19 fillers (11-29)
    private static void fillSoups() {
        addRecipe(1, 2, "عدسی", "عدس", 10, 30, 2);
        addRecipe(2, 2, "آش رشته", "رشته", 20, 60, 6);
        addRecipe(3, 2, "سوپ جو", "جو", 15, 45, 4);
        // Recipe 4 is in category 3, so it must never appear in the category 2 list.
        addRecipe(4, 3, "سالاد شیرازی", "خیار", 10, 0, 4);
        for (int id = 11; id <= 29; id++)
            addRecipe(id, 2, "کاچی " + id, "آرد", 5, 15, 2);
        G.database.execute("UPDATE recipes SET fav=1 WHERE _id IN (1, 2, 3)");
        // Recipe 2 is both liked and removed, which checks that the liked view leaves out removed
        // recipes.
        G.database.execute("UPDATE recipes SET removed=1 WHERE _id=2");
    }

    @Test
    public void aCategoryListsNewestFirstPagesByTwentyAndSortsByTheSpinner() {
        fillSoups();
        ActivityArticlesList list = list(2);
        List<String> titles = titles(list);
        // Category 2 holds 22 recipes and id 2 is removed, so 21 are visible; the first page of 20
        // is ids 29 down to 11 (19 rows) and then id 3.
        assertEquals(20, titles.size());
        assertEquals("کاچی 29", titles.get(0));
        assertEquals("سوپ جو", titles.get(19));

        scrollToEnd(list);
        // The scroll loads the one remaining recipe, id 1.
        assertEquals(21, titles(list).size());
        assertEquals("عدسی", titles(list).get(20));

        sortBy(list, 1);
        // Spinner position 1 expects the titles in alphabetical order, with the removed recipe
        // left out.
        assertEquals(List.of("سوپ جو", "عدسی", "کاچی 11"), titles(list).subList(0, 3));
        sortBy(list, 2);
        // Position 2 expects only the liked recipes that are not removed, so ids 3 and 1.
        assertEquals(List.of("سوپ جو", "عدسی"), titles(list));
        sortBy(list, 3);
        // Position 3 expects only the removed recipe.
        assertEquals(List.of("آش رشته"), titles(list));
    }

    @Test
    public void tappingARowOpensTheRecipeWithItsPictureTabsAndShare() throws Exception {
        addRecipe(101, 6, "قورمه سبزی", "گوشت، لوبیا قرمز، سبزی قورمه", 30, 180, 4);
        ActivityArticlesList list = list(6);
        ((ListView) list.findViewById(R.id.lstSmsList)).performItemClick(null, 0, 0);
        ActivityArticle page = startNext(list, ActivityArticle.class);

        assertEquals("قورمه سبزی", ((TextView) page.findViewById(R.id.txtPageTitle)).getText().toString());
        TextView body = page.findViewById(R.id.txtBody);
        String minute = page.getString(R.string.minute);
        // The ingredients text is kept so the test can check that switching tabs back restores it
        // exactly.
        String ingredients = body.getText().toString();
        assertTrue(ingredients.contains(page.getString(R.string.preparation_time) + " : 30 " + minute));
        assertTrue(ingredients.contains(page.getString(R.string.cookingTime) + " : 180 " + minute));
        assertTrue(ingredients.contains(page.getString(R.string.persons) + " : 4 " + page.getString(R.string.person)));
        assertTrue(ingredients.contains("گوشت، لوبیا قرمز، سبزی قورمه"));
        click(page, R.id.txtRecipe);
        // The recipe tab replaces the body with the preparation text that addRecipe stored.
        assertEquals("طرز تهیه قورمه سبزی", body.getText().toString());
        click(page, R.id.txtIngredients);
        assertEquals(ingredients, body.getText().toString());

        // The picture loads off the UI thread, so the test polls until a bitmap replaces the
        // placeholder.
        waitFor(() -> ((ImageView) page.findViewById(R.id.articleImage)).getDrawable() instanceof BitmapDrawable);
        assertFalse(shown(page, R.id.loading2));

        click(page, R.id.imgArticleShare);
        // Robolectric records the share Intent as the next started activity, and the test reads it
        // back.
        Intent share = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        String text = share.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text.contains("قورمه سبزی") && text.contains("سبزی قورمه") && text.contains("طرز تهیه قورمه سبزی"));
    }

    @Test
    public void likeAndDeleteAreStoredShownOnReopeningAndDeletingDropsTheCachedPicture() throws Exception {
        addRecipe(102, 6, "قیمه", "لپه", 20, 120, 4);
        ActivityArticle page = page(102);
        waitFor(() -> !shown(page, R.id.loading2));
        // The page caches the recipe's picture on disk under its URL once the picture has loaded.
        File cached = ImageLoader.getInstance().getDiskCache().get("http://images.example/assets/images/ashpazi/r102.jpg");
        assertTrue(cached.exists());

        click(page, R.id.imgArticleLike);
        click(page, R.id.imgArticleDelete);
        assertEquals("1", stored("recipes", "_id", 102, "fav"));
        assertEquals("1", stored("recipes", "_id", 102, "removed"));
        // Deleting the recipe also removes the cached picture file.
        assertFalse(cached.exists());

        ActivityArticle reopened = page(102);
        assertEquals(R.drawable.ico_star_on, drawable(reopened, R.id.imgArticleLike));
        assertEquals(R.drawable.ico_delete_minus, drawable(reopened, R.id.imgArticleDelete));
        // With the cached file gone, the reopened page keeps the placeholder picture and hides the
        // loading indicator.
        assertEquals(R.drawable.defpic3, drawable(reopened, R.id.articleImage));
        assertFalse(shown(reopened, R.id.loading2));

        // A second click on each button clears the flag, so like and delete both toggle.
        click(reopened, R.id.imgArticleLike);
        click(reopened, R.id.imgArticleDelete);
        assertEquals("0", stored("recipes", "_id", 102, "fav"));
        assertEquals("0", stored("recipes", "_id", 102, "removed"));
        assertEquals(R.drawable.ico_star_off, drawable(reopened, R.id.imgArticleLike));
        assertEquals(R.drawable.ico_delete, drawable(reopened, R.id.imgArticleDelete));
    }

    /**
     * Turns the pixel size back into sp; for example, 30 px at a scaled density of 2 gives 15.
     */
    private static float sp(TextView view) {
        return view.getTextSize() / TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 1, view.getResources().getDisplayMetrics());
    }

    private static int storedTextSize() {
        // Returns -1 when the size was never saved; mode 0 is the private mode.
        return G.appContext.getSharedPreferences("config", 0).getInt("SETTING_FONT_SIZE_TEXT", -1);
    }

    @Test
    public void fontButtonsChangeAndStoreTheTextSizeButNeverBelowSix() {
        addRecipe(1, 2, "عدسی", "عدس", 10, 30, 2);
        ActivityArticle page = page(1);
        TextView body = page.findViewById(R.id.txtBody);
        // An unsaved size starts at 15 sp.
        assertEquals(15, sp(body), 0.01);
        click(page, R.id.imgFontPlus);
        assertEquals(16, sp(body), 0.01);
        assertEquals(16, G.getTextSize());
        assertEquals(16, storedTextSize());
        // Eleven presses from 16 would reach 5, but the size stops at 6 after the tenth press and
        // the eleventh leaves it there.
        for (int i = 0; i < 11; i++)
            click(page, R.id.imgFontMinus);
        assertEquals(6, sp(body), 0.01);
        assertEquals(6, G.getTextSize());
        assertEquals(6, storedTextSize());
    }

    @Test
    public void settingsSaveTheFontAndSizesThatTheRecipePageUses() {
        addRecipe(1, 2, "عدسی", "عدس", 10, 30, 2);
        ActivityArticle page = page(1);
        click(page, R.id.imgRightMenu);
        click(page, R.id.rltSettings);
        ActivitySettings settings = startNext(page, ActivitySettings.class);

        ((RadioButton) settings.findViewById(R.id.radio_font3)).performClick();
        // the preview shows the chosen font from the app's assets
        Typeface preview = ((TextView) settings.findViewById(R.id.txtPishNamayesh)).getTypeface();
        assertNotNull(preview);
        assertNotEquals(Typeface.DEFAULT, preview);
        SeekBar text = settings.findViewById(R.id.seekBar_fontSize_text);
        // Setting the text size bar to 0 reads back 1, so the smallest size this bar can give is
        // 1.
        text.setProgress(0);
        assertEquals(1, text.getProgress());
        text.setProgress(20);
        ((SeekBar) settings.findViewById(R.id.seekBar_fontSize_other)).setProgress(18);
        click(settings, R.id.settings_rel_submit);

        // Submitting updates both the values in G and the stored preferences.
        assertEquals("3", G.getFontFamily());
        assertEquals(20, G.getTextSize());
        assertEquals(18, G.getOtherTextSize());
        assertEquals("3", G.preferences.getString("SETTING_FONT_FAMILY", null));
        assertEquals(20, storedTextSize());
        assertEquals(18, G.preferences.getInt("SETTING_FONT_SIZE_OTHER", -1));

        ActivityArticle reopened = page(1);
        // The reopened page uses the text size for the body and the other size for the title.
        assertEquals(20, sp(reopened.findViewById(R.id.txtBody)), 0.01);
        assertEquals(18, sp(reopened.findViewById(R.id.txtPageTitle)), 0.01);
    }

    @Test
    public void settingsRowsOpenAndCloseTheirOwnOptions() {
        // A null Intent is passed because the settings screen needs no extras.
        ActivitySettings settings = start(ActivitySettings.class, null);
        click(settings, R.id.settings_rel_fontFamily);
        assertTrue(shown(settings, R.id.settings_rel_fontFamily_Expand));
        assertFalse(shown(settings, R.id.settings_rel_fontSize_Expand));
        click(settings, R.id.settings_rel_fontSize);
        assertTrue(shown(settings, R.id.settings_rel_fontSize_Expand));
        // Each row toggles only its own options, so closing the font family options leaves the
        // size options open.
        click(settings, R.id.settings_rel_fontFamily);
        assertFalse(shown(settings, R.id.settings_rel_fontFamily_Expand));
        assertTrue(shown(settings, R.id.settings_rel_fontSize_Expand));
        click(settings, R.id.settings_rel_fontSize);
        assertFalse(shown(settings, R.id.settings_rel_fontSize_Expand));
    }
}
