package com.obvaria.ashpaziVira;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.obvaria.toast.DatabaseInstaller;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The name, directory and open database are static, so every instance shares them.
 */
public class DatabaseHelper extends SQLiteOpenHelper {
  private static String directory = "";
  private static String databaseName = "";
  /**
   * Captured when the class is first initialised. Later changes to that field are not seen.
   */
  private static final Context context = G.appContext;
  private static SQLiteDatabase database;

  /**
   * Uses the application context and the configured database name.
   */
  public DatabaseHelper() {
    // databaseName is read here, so setDatabaseName must run before construction for the helper to
    // see it.
    super(context, databaseName, null, 1);
  }

  /**
   * Checks whether the database file already exists.
   */
  private boolean databaseExists() {
    final File dbFile = context.getDatabasePath(directory + databaseName);
    return dbFile.exists();
  }

  private void installDatabase() {
    // The installer gets the name with ".sqlite" replaced by ".tah". For example, "a.sqlite"
    // becomes "a.tah".
    new DatabaseInstaller(G.appContext, DatabaseHelper.databaseName.replace(".sqlite", ".tah"), DatabaseHelper.directory).install();
  }

  /**
   * Copies your database from your local assets-folder to the database file in the system folder, from where it can be accessed and handled. This is done by transfering bytestream.
   */
  private void copyFromAssets() throws IOException {
    // Open your local db as the input-stream
    final InputStream myInput = G.appContext.getAssets().open(databaseName);
    // Path to the db file
    final String path = directory + databaseName;
    // Open the db file as the output-stream
    final OutputStream myOutput = new FileOutputStream(path);
    // transfer bytes from the inputfile to the outputfile
    final byte[] buffer = new byte[1024];
    int length;
    try {
      // read returns -1 at end of stream, which ends the loop.
      while ((length = myInput.read(buffer)) > 0)
        myOutput.write(buffer, 0, length);
      myOutput.flush();
    } finally {
      // Close the streams
      myOutput.close();
      myInput.close();
    }

  }

  public Cursor query(final String tableName, final String condition) {
    Cursor cursor = null;
    if (database != null && tableName != null) {
      if (condition != null && condition.length() > 0) {
        try {
          // condition is raw SQL placed after WHERE. Failures are logged and null is returned. A
          // null table or unopened database also yields null.
          cursor = database.rawQuery("SELECT * FROM " + tableName + " WHERE " + condition, null);
        } catch (Exception e) {
          e.printStackTrace();
        }
      } else
        cursor = database.rawQuery("SELECT * FROM " + tableName, null);
    }
    return cursor;
  }

  public void open(final Boolean fromScript) {
    // Installs only when no file exists. An existing file is never replaced.
    if (!databaseExists()) {
      try {
        if (fromScript)
          this.installDatabase();
        else
          this.copyFromAssets();
      } catch (IOException e) {
        // Turned into an Error so a failed copy stops the caller instead of opening an empty
        // database.
        throw new Error("Error copying database");
      }
    }
    // Opened by path rather than through the helper, so onCreate and onUpgrade are not invoked
    // here.
    database = SQLiteDatabase.openOrCreateDatabase(directory + databaseName, null);
  }

  public void setDatabaseName(final String name) {
    databaseName = name;
  }

  public void setDirectory(final String newDir) {
    directory = newDir;
  }

  public void execute(final String sql) {
    // Null or empty SQL and an unopened database are ignored silently.
    if (database != null && sql != null && sql.length() > 0)
      database.execSQL(sql);
  }

  @Override
  public synchronized void close() {
    if (database != null)
      database.close();
    super.close();
  }

  @Override
  public void onCreate(final SQLiteDatabase db) {
  }

  @Override
  public void onUpgrade(final SQLiteDatabase db, final int oldVersion, final int newVersion) {
  }
}
