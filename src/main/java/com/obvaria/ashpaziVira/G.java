/*
 * Application subclass that holds app-wide static state: the current activity, layout inflater,
 * context, database helper, preferences, main handler, text settings and license key. onCreate
 * fills this state when the process starts. It loads the font and size settings from the "config"
 * preferences, creates the database and app directories, opens db.sqlite and sets up the image
 * loader. Each setter updates both the static field and its "config" entry, so the value persists,
 * and each getter returns the static copy. openActivity and exitApp use currentActivity, which
 * this class never sets, so it must be set before they are called.
 */
package com.obvaria.ashpaziVira;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Environment;
import android.os.Handler;
import android.view.LayoutInflater;

import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import java.io.File;
import java.io.IOException;

import com.obvaria.tracking.AnalyticsTrackers;
import com.obvaria.tracking.Constants;
import com.obvaria.tracking.Target;
import com.obvaria.toast.CryptoUtil;
import com.obvaria.toast.EncodingUtil;
import com.obvaria.toast.PreferenceHelper;
import com.obvaria.toast.TextConverter;

public class G extends Application {

    public static Activity currentActivity = null;

    public static LayoutInflater layoutInflater;

    public static Context appContext;

    public static String dbDirectory = "";

    public static DatabaseHelper database = null;

    public static SharedPreferences preferences;
    private SharedPreferences.Editor editor=null;

    public static final String externalStorageDir= Environment.getExternalStorageDirectory().getAbsolutePath();
    public static final String appDir = externalStorageDir + "/ashpaziVira/";
    public static final String tempDir = externalStorageDir + "/ashpaziVira/temp/";
    /**
     * A no-argument Handler binds to the looper of the thread that first loads G.
     */
    public static final Handler mainHandler = new Handler();
    private static String fontFamily = "1";
    private static String permFlag = "";
    private static int textSize = 15;
    private static int otherTextSize = 13;
    public static Constants tracker;

    public static int pageSize = 100;
    public static Boolean firstRunFlag = true;
    public static Boolean readyFlag = true;

    public static String licenseId = "";


    /**
     * Images are cached on disk under appDir with no size limit and with MD5-derived file names.
     * LIFO order loads the most recently requested images first, and only one size of each image
     * is kept in memory. appContext must already be set.
     */
    public static void initImageLoader() {
        File cacheDir = new File(appDir);
        // Sets up the image loader, caching in the app folder
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(appContext).threadPriority(3).denyCacheImageMultipleSizesInMemory()

                .diskCacheFileNameGenerator(new Md5FileNameGenerator())
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .diskCache(new UnlimitedDiskCache(cacheDir))
                .build();
        ImageLoader.getInstance().init(config);
    }

    /**
     * Setting text size of big texts
     *
     * @param textSize
     */
    public static void setTextSize(int textSize) {
        G.textSize = textSize;
        // Mode 0 is MODE_PRIVATE; commit writes the value before returning.
        SharedPreferences.Editor editor = G.appContext.getSharedPreferences(
                "config", 0).edit();
        editor.putInt("SETTING_FONT_SIZE_TEXT", textSize);
        editor.commit();

    }

    /**
     * Shows a message on the activity's UI thread
     *
     * @param message
     */
    public static void showMessage(final Activity activity, final String message) {

        activity.runOnUiThread(new ToastRunnable(message));

    }

    /**
     * @param perm setting the permission info
     */
    public static void setPerm(Boolean perm) {
        try {
            // permFlag is updated before the key is encrypted, so an exception on the next line
            // leaves the new value in memory but not saved.
            G.permFlag = CryptoUtil.encrypt("" + perm);
            SharedPreferences.Editor editor = G.appContext.getSharedPreferences(
                    "config", 0).edit();
            editor.putString(CryptoUtil.encrypt("isPerm"), permFlag);
            editor.commit();
        } catch (Exception ex) {
          ex.printStackTrace();
        }

    }

    /**
     * Sends the user to another screen in the app.
     *
     * @param nextActivity
     */


    public static void openActivity(Class<?> nextActivity,
                                    Boolean finishCurrent) {
        // The new activity is started from currentActivity, which is finished afterwards only when
        // finishCurrent is true.
        Intent intent = new Intent(currentActivity, nextActivity);
        currentActivity.startActivity(intent);

        if (finishCurrent) currentActivity.finish();

    }

    /**
     * Setting text font family
     *
     * @param fontFamily
     */
    public static void setFontFamily(String fontFamily) {
        G.fontFamily = fontFamily;
        SharedPreferences.Editor editor = G.appContext.getSharedPreferences(
                "config", 0).edit();
        editor.putString("SETTING_FONT_FAMILY", fontFamily);
        editor.commit();

    }

    /**
     * GEtting the font family name
     *
     * @return String
     */

    public static String getFontFamily() {
        return G.fontFamily;
    }


    /**
     * Setting size of small texs
     *
     * @param otherTextSize
     */
    public static void setOtherTextSize(int otherTextSize) {
        G.otherTextSize = otherTextSize;
        SharedPreferences.Editor editor = G.appContext.getSharedPreferences(
                "config", 0).edit();
        editor.putInt("SETTING_FONT_SIZE_OTHER", otherTextSize);
        editor.commit();

    }

    /**
     * Getting the value of big text size
     *
     * @return int
     */

    public static int getTextSize() {
        return G.textSize;
    }

    /**
     * Getting the value of small text size
     *
     * @return int
     */
    public static int getOtherTextSize() {
        return G.otherTextSize;
    }


    /**
     * checking for key and license existence
     *
     * @return Boolean depending on the fact that key and licen is found or not
     */
    public static Boolean isLicensed() {
        // Returns true only when permFlag equals the encrypted "true" and the stored "ASN" string
        // contains both "ASN-" and the encrypted device id and build info; any exception gives
        // false.
        String info = "";
        String key = "";
        String toCheck = "";

        try {
            if (G.permFlag.equals(CryptoUtil
                    .encrypt("" + true))) {
                info = CryptoUtil
                        .getDeviceId(G.appContext)
                        + "\n"
                        + CryptoUtil.getBuildInfo();

                key = PreferenceHelper.getString(
                        G.appContext, "ASN", "nothing"); //without crypto

                toCheck = CryptoUtil
                        .encrypt(info);
                if (key.contains(toCheck)&&key.contains("ASN-")) {

                    return true;

                }
            }
        } catch (Exception ex) {
           ex.printStackTrace();
        }

        return false;
    }

    /**
     * Terminates the app on request
     */
    public static void exitApp() {
        // The current activity is finished and the home screen launched before System.exit ends
        // the process.
        currentActivity.finish();
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);

        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        currentActivity.startActivity(intent);
        System.exit(0);

    }

    /**
     * Removes the encrypted device info followed by "ASN-" from the stored key. A key without that
     * text comes back unchanged, including the "nothing" default, and an encryption failure
     * returns null.
     */
    public static String getLicenseKey() {
        String info = CryptoUtil.getDeviceId(appContext) + "\n" + CryptoUtil.getBuildInfo();
        String key = PreferenceHelper.getString(
                G.appContext, "ASN", "nothing"); //without crypto
        String toRemove=null;
        try {
            toRemove = CryptoUtil
                    .encrypt(info)
                    + "ASN-";
            key =key.replace(toRemove,"");

        } catch (Exception ex) {
           ex.printStackTrace();
           key = null;
        }

        return key;

    }

    @Override
    public void onCreate() {

        super.onCreate();

        // appContext is assigned first because the tracker setup, preferences and image loader all
        // read it.
        G.appContext = getApplicationContext();

        tracker = new Constants();
        AnalyticsTrackers.initialize(this);
        AnalyticsTrackers.getInstance().getTracker(Target.APP);


        G.layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);

        G.preferences = G.appContext
                .getSharedPreferences("config", 0);


        G.licenseId=TextConverter.toKey(CryptoUtil.transform(EncodingUtil.convert(
                CryptoUtil.transform(""))));

        try {
            // If encryption throws, permFlag keeps its previous value, so isLicensed cannot match.
            G.permFlag = G.preferences
                    .getString(CryptoUtil.encrypt("isPerm"),
                            CryptoUtil.encrypt("falsefalse"));

        } catch (Exception ex) {
           ex.printStackTrace();
        }
        G.fontFamily = G.preferences
                .getString("SETTING_FONT_FAMILY", "1");

        G.textSize = G.preferences
                .getInt("SETTING_FONT_SIZE_TEXT", 15);

        G.otherTextSize = G.preferences
                .getInt("SETTING_FONT_SIZE_OTHER", 13);


        /**
         * Creates App Data folder
         */


        G.dbDirectory = Environment.getDataDirectory() + "/data/"
                + G.appContext.getPackageName() + "/databases/";

        File dbDirectory = new File(G.dbDirectory); //create the folder again if it does not exist

        if (!dbDirectory.isDirectory())
            dbDirectory.mkdirs();

        File appDirectory = new File(G.appDir);

        if (!appDirectory.isDirectory())
            appDirectory.mkdirs();

        // A failed open is only logged, so G.database is still assigned afterwards.
        G.database = new DatabaseHelper();
        G.database.setDatabaseName("db.sqlite");
        G.database.setDirectory(G.dbDirectory);
        try {
            G.database.open(true);
        } catch (Exception e) {
            e.printStackTrace();
        }

        initImageLoader();

    }

}
