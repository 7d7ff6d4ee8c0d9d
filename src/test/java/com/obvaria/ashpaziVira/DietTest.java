/*
 * Tests the diet list and diet detail screens against rows inserted straight into the diet table.
 * addDiet sets the fav and removed flags and names the picture after the id; titles builds each
 * adapter row's view to read its title, so it also sees rows not laid out on screen. Across the
 * tests the list shows the highest id first and hides removed rows, the sort spinner switches
 * between newest, alphabetical, favourites and removed, and the detail screen stores its like and
 * remove buttons in the table.
 */
package com.obvaria.ashpaziVira;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.utils.DiskCacheUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class DietTest extends AppTestCase {

    private static void addDiet(int id, String title, int fav, int removed) {
        G.database.execute("INSERT INTO diet (id,title,mainPic,desc,fav,removed) VALUES (" + id + ", '" + title + "', 'd" + id
                + ".jpg', 'متن " + title + "', " + fav + ", " + removed + ")");
    }

    private static List<String> titles(ActivityDietList list) {
        ListView view = list.findViewById(R.id.lstSmsList);
        ListAdapter adapter = view.getAdapter();
        List<String> titles = new ArrayList<>();
        // getView with a null convertView inflates a fresh row for each position, independent of
        // what the list has laid out.
        for (int i = 0; i < adapter.getCount(); i++)
            titles.add(((TextView) adapter.getView(i, null, view).findViewById(R.id.txtListTitle)).getText().toString());
        return titles;
    }

    private static String text(ActivityDiet diet, int id) {
        return ((TextView) diet.findViewById(id)).getText().toString();
    }

    @Test
    public void aDietFromTheListShowsItsTextAndPictureAndKeepsLikeAndRemove() throws Exception {
        addDiet(301, "رژیم کاهش وزن", 0, 0);
        addDiet(302, "رژیم دیابتی", 0, 0);
        ActivityDietList list = start(ActivityDietList.class, null);
        assertEquals(list.getString(R.string.menu_diet), ((TextView) list.findViewById(R.id.txtAcbarTitle)).getText().toString());
        // Highest id first: 302 comes before 301.
        assertEquals(Arrays.asList("رژیم دیابتی", "رژیم کاهش وزن"), titles(list));

        ((ListView) list.findViewById(R.id.lstSmsList)).performItemClick(null, 0, 0);
        // Clicking position 0, which is 302, opens the detail for diet 302.
        ActivityDiet diet = startNext(list, ActivityDiet.class);
        assertEquals("رژیم دیابتی", text(diet, R.id.txtPageTitle));
        assertEquals("متن رژیم دیابتی", text(diet, R.id.txtBody));
        // The picture loads in the background; the loading indicator going away marks the end of
        // that load.
        waitFor(() -> !shown(diet, R.id.loading2));
        // A loaded picture replaces the defpic3 placeholder, and the image loader's disk cache now
        // holds the file fetched for d302.jpg.
        assertNotEquals(R.drawable.defpic3, drawable(diet, R.id.articleImage));
        assertTrue(DiskCacheUtils.findInCache("http://appsite.example/assets/images/ashpaziarticle/d302.jpg",
                ImageLoader.getInstance().getDiskCache()).exists());

        click(diet, R.id.imgArticleLike);
        click(diet, R.id.imgArticleDelete);
        // Like and remove write 1 into fav and removed straight away, without leaving the screen.
        assertEquals("1", stored("diet", "id", 302, "fav"));
        assertEquals("1", stored("diet", "id", 302, "removed"));

        ActivityDiet again = start(ActivityDiet.class, new Intent().putExtra("currentPage", 302));
        assertEquals(R.drawable.ico_star_on, drawable(again, R.id.imgArticleLike));
        assertEquals(R.drawable.ico_delete_minus, drawable(again, R.id.imgArticleDelete));
        // Reopened by id through the currentPage extra, the screen shows the star and minus icons
        // from the stored flags, and straight after start, with no wait, the picture is still the
        // placeholder.
        assertEquals(R.drawable.defpic3, drawable(again, R.id.articleImage));

        // Back starts the list afresh, and it now leaves out the removed 302.
        click(again, R.id.imgAcbarBack);
        ActivityDietList back = startNext(again, ActivityDietList.class);
        assertEquals(Arrays.asList("رژیم کاهش وزن"), titles(back));
    }

    @Test
    public void theSortSpinnerOrdersNewestAlphabeticalFavouritesAndRemoved() {
        addDiet(301, "رژیم کاهش وزن", 1, 0);
        addDiet(302, "رژیم دیابتی", 0, 0);
        addDiet(303, "رژیم گیاه‌خواری", 0, 0);
        addDiet(304, "رژیم سم‌زدایی", 1, 1);
        ActivityDietList list = start(ActivityDietList.class, null);
        // 304 is removed, so the default order lists the other three by id, highest first.
        assertEquals(Arrays.asList("رژیم گیاه‌خواری", "رژیم دیابتی", "رژیم کاهش وزن"), titles(list));

        click(list, R.id.imgAcbarFilter);
        assertTrue(shown(list, R.id.lnrSortFilter));
        Spinner sort = list.findViewById(R.id.spinner_sorting);
        // Position 1 sorts alphabetically, 2 keeps favourites that are not removed (304 is a
        // favourite but removed, so only 301), 3 keeps removed rows, and 0 restores the default.
        sort.setSelection(1);
        // Idling lets the spinner's selection listener run and reload the list before it is read.
        idle();
        assertEquals(Arrays.asList("رژیم دیابتی", "رژیم کاهش وزن", "رژیم گیاه‌خواری"), titles(list));
        sort.setSelection(2);
        idle();
        assertEquals(Arrays.asList("رژیم کاهش وزن"), titles(list));
        sort.setSelection(3);
        idle();
        assertEquals(Arrays.asList("رژیم سم‌زدایی"), titles(list));
        sort.setSelection(0);
        idle();
        assertEquals(Arrays.asList("رژیم گیاه‌خواری", "رژیم دیابتی", "رژیم کاهش وزن"), titles(list));
        click(list, R.id.imgAcbarFilter);
        assertFalse(shown(list, R.id.lnrSortFilter));
    }

    // the list loads 20 at a time and the next 20 on reaching its end
    @Test
    public void aLongListLoadsTheRestOnScrollingToItsEnd() {
        // Twenty-five rows are one page of 20 plus five more.
        for (int id = 1; id <= 25; id++)
            addDiet(id, "رژیم " + id, 0, 0);
        ActivityDietList list = start(ActivityDietList.class, null);
        ListView rows = list.findViewById(R.id.lstSmsList);
        assertEquals(20, rows.getAdapter().getCount());
        // Selecting index 19, the last loaded row, brings the list to its end and the next page
        // loads.
        rows.setSelection(19);
        idle();
        assertEquals(25, rows.getAdapter().getCount());
    }
}
