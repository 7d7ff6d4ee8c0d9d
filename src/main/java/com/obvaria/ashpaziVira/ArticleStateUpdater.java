/*
 * Writes the favorite or removed flag of one article row, shows the given description as a long
 * toast, and returns the flag that was written.
 */
package com.obvaria.ashpaziVira;

import android.content.Context;
import android.widget.Toast;

public class ArticleStateUpdater {

    public static Boolean setFavorite(DatabaseHelper db, Context context, String description, String articleTable, Boolean favorite, Integer articleId) {
      // A null table or id returns false without touching the database or showing a toast, so
      // false can mean either "cleared" or "bad arguments".
      if (articleTable == null || articleId == null)
        // wrong params
        return false;
      Boolean fav = false;
        // The flag is unboxed here, so a null favorite throws NullPointerException; the column is
        // stored as the text '1' or '0'.
        if (favorite) {
            fav = true;
            db.execute("UPDATE " + articleTable + " SET fav ='1' WHERE  _id = " + articleId.intValue());
            Toast.makeText(context, description, Toast.LENGTH_LONG).show();

        } else {
            fav = false;
            db.execute("UPDATE " + articleTable + " SET fav ='0' WHERE  _id = " + articleId.intValue());
            Toast.makeText(context, description, Toast.LENGTH_LONG).show();
        }
        return fav;
    }


    /**
     * Mirrors setFavorite for the removed column, with the same null checks and return meaning.
     */
    public static Boolean setRemoved(DatabaseHelper db, Context context, String description, String articleTable, Boolean removed, Integer articleId) {
      if (articleTable == null || articleId == null )
        // wrong params
        return false;
      Boolean remove = false;
        // A null removed value throws NullPointerException when it is unboxed.
        if (removed) {
            remove = true;
            db.execute("UPDATE " + articleTable + " SET removed ='1' WHERE  _id = " + articleId);
            Toast.makeText(context, description, Toast.LENGTH_LONG).show();

        } else {
            remove = false;
            db.execute("UPDATE " + articleTable + " SET removed ='0' WHERE  _id = " + articleId);
            Toast.makeText(context, description, Toast.LENGTH_LONG).show();

        }
        return remove;
    }

}
