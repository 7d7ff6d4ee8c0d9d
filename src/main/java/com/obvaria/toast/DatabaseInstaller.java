/*
 * Builds a SQLite database from a SQL script asset: readScript returns the whole asset as UTF-8
 * text and install runs its statements in one transaction. The path is the directory string
 * followed by the asset name with .tah replaced by .sqlite, so the directory needs its own
 * trailing separator.
 */
package com.obvaria.toast;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

// Installs the SQL script shipped as an asset (db.tah) as the database db.sqlite in the given folder
public class DatabaseInstaller {
    private final Context context;
    private final String name;
    private final String directory;

    public DatabaseInstaller(Context context, String name, String directory) {
        this.context = context;
        this.name = name;
        this.directory = directory;
    }

    public void install() {
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(directory + name.replace(".tah", ".sqlite"), null);
        try {
            db.beginTransaction();
            // Splits where a semicolon is followed by optional whitespace and a newline, so a
            // semicolon mid-line stays in its statement; empty pieces are skipped.
            for (String statement : readScript().split(";\\s*\\n"))
                if (statement.trim().length() > 0)
                    db.execSQL(statement);
            db.setTransactionSuccessful();
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read " + name, e);
        } finally {
            // Rolls back unless setTransactionSuccessful ran, so a failing statement leaves none
            // of the script applied.
            db.endTransaction();
            db.close();
        }
    }

    private String readScript() throws IOException {
        InputStream input = context.getAssets().open(name);
        ByteArrayOutputStream content = new ByteArrayOutputStream();
        try {
            byte[] buffer = new byte[4096];
            int length;
            while ((length = input.read(buffer)) > 0)
                content.write(buffer, 0, length);
        } finally {
            input.close();
        }
        return content.toString("UTF-8");
    }
}
