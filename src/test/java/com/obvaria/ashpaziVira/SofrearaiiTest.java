/*
 * Checks the table setting screens, from the home panel button through the list to one item's
 * page. Rows are inserted directly into the sofrearaii table, with file names built from the id.
 * The test waits for the pictures to load, checks that they were fetched into the disk cache and
 * that unused picture slots are hidden, then stores like and remove and reopens the page and the
 * list to see both take effect.
 */
package com.obvaria.ashpaziVira;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.utils.DiskCacheUtils;

import java.util.Arrays;

import org.junit.Test;

public class SofrearaiiTest extends AppTestCase {

    /**
     * Pictures are fetched from this base followed by the file name, and that full URL is the disk
     * cache key checked below.
     */
    private static final String HOST = "http://cdn.example/assets/images/sofreharaii/";
    /**
     * The eight extra picture views in order, so index i is the view for column pic(i+1).
     */
    private static final int[] PICS = {R.id.imgPic1, R.id.imgPic2, R.id.imgPic3, R.id.imgPic4, R.id.imgPic5, R.id.imgPic6,
            R.id.imgPic7, R.id.imgPic8};

    // as in the stand-in's sofrearaii.tsv: pic1 and pic2, the others empty
    private static void addTableSetting(int id, String title) {
        // The main picture is named s<id>.jpg and the two extra pictures s<id>_1.jpg and
        // s<id>_2.jpg.
        G.database.execute("INSERT INTO sofrearaii (id,title,mainPic,text,pic1,pic2,pic3,pic4,pic5,pic6,pic7,pic8) VALUES (" + id
                + ", '" + title + "', 's" + id + ".jpg', 'چیدمان " + title + "', 's" + id + "_1.jpg', 's" + id
                + "_2.jpg', '', '', '', '', '', '')");
    }

    /**
     * Checks whether the image loader's disk cache holds a file for the picture's URL.
     */
    private static boolean fetched(String name) {
        return DiskCacheUtils.findInCache(HOST + name, ImageLoader.getInstance().getDiskCache()).exists();
    }

    @Test
    public void aTableSettingFromTheHomePanelShowsItsPicturesAndKeepsLikeAndRemove() throws Exception {
        addTableSetting(201, "سفره هفت‌سین");
        addTableSetting(203, "تزئین میز تولد");
        ActivityHome home = start(ActivityHome.class, null);
        click(home, R.id.rltSofrearaii);
        assertEquals(null, shadowOf(home).getNextStartedActivity()); // not before activation
        // The home screen reads this flag when the panel is clicked, so setting it lets the same
        // click open the list.
        home.isActivated = true;
        click(home, R.id.rltSofrearaii);
        ActivitySofrearaiiList list = startNext(home, ActivitySofrearaiiList.class);

        ListView rows = list.findViewById(R.id.lstSmsList);
        assertEquals(2, rows.getAdapter().getCount());
        // Row 1 holds id 201, so id 203 is listed first.
        View row = rows.getAdapter().getView(1, null, rows);
        assertEquals("سفره هفت‌سین", ((TextView) row.findViewById(R.id.txtListTitle)).getText().toString());
        rows.performItemClick(null, 1, 0);
        ActivitySofrearaii page = startNext(list, ActivitySofrearaii.class);

        assertEquals("سفره هفت‌سین", ((TextView) page.findViewById(R.id.txtPageTitle)).getText().toString());
        assertEquals("چیدمان سفره هفت‌سین", ((TextView) page.findViewById(R.id.txtBody)).getText().toString());
        int[] pictures = {R.id.articleImage, R.id.imgPic1, R.id.imgPic2};
        // Polls until the loading indicator is hidden and none of the three views still shows the
        // defpic placeholder.
        waitFor(() -> !shown(page, R.id.loading2) && Arrays.stream(pictures).allMatch(id -> drawable(page, id) != R.drawable.defpic));
        for (int id : pictures) {
            assertTrue(shown(page, id));
            assertNotEquals(R.drawable.defpic3, drawable(page, id));
        }
        for (String name : new String[] {"s201.jpg", "s201_1.jpg", "s201_2.jpg"})
            assertTrue(name, fetched(name));
        // Indexes 2 to 7 are the views for pic3 to pic8, whose columns are empty, so each must be
        // GONE.
        for (int i = 2; i < 8; i++)
            assertEquals(View.GONE, page.findViewById(PICS[i]).getVisibility());

        click(page, R.id.imgArticleLike);
        click(page, R.id.imgArticleDelete);
        assertEquals("1", stored("sofrearaii", "id", 201, "fav"));
        assertEquals("1", stored("sofrearaii", "id", 201, "removed"));

        // Starts the page directly by id, which is how its "currentPage" extra is read.
        ActivitySofrearaii again = start(ActivitySofrearaii.class, new Intent().putExtra("currentPage", 201));
        assertEquals(R.drawable.ico_star_on, drawable(again, R.id.imgArticleLike));
        assertEquals(R.drawable.ico_delete_minus, drawable(again, R.id.imgArticleDelete));
        assertEquals(R.drawable.defpic3, drawable(again, R.id.articleImage));

        click(again, R.id.imgAcbarBack);
        ActivitySofrearaiiList back = startNext(again, ActivitySofrearaiiList.class);
        // The removed item is left out, so only id 203 is listed.
        assertEquals(1, ((ListView) back.findViewById(R.id.lstSmsList)).getAdapter().getCount());
    }
}
