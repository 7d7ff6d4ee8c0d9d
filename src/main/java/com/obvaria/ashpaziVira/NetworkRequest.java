/*
 * Holds a POST request's URL, parallel key and value lists and callback, set through chained
 * setters. start either runs a polling thread that calls execute, sleeps interval milliseconds and
 * repeats while running is true, or calls execute once on the caller's thread. Each execute checks
 * connectivity and hands the send to a new HttpPostTask thread, which rebuilds params and reports
 * back through the callback.
 */
package com.obvaria.ashpaziVira;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class NetworkRequest {
    String url;
    ResponseCallback callback;
    /**
     * Milliseconds PollingLoopRunnable sleeps between sends.
     */
    long interval;
    ArrayList keys = new ArrayList();
    ArrayList values = new ArrayList();
    private boolean useThread = true;
    private int lastNetworkType;
    ArrayList params = new ArrayList();
    /**
     * Read by PollingLoopRunnable on each pass; setting it false ends the loop after the current
     * sleep.
     */
    boolean running = true;

    /**
     * Reads line by line and appends "\n" to each line, so any non-empty result ends with a
     * newline; the stream is closed in every case, and read errors are printed and rethrown.
     */
    String readStream(final InputStream inputStream) throws IOException {
        BufferedReader rd;
        rd = new BufferedReader(new InputStreamReader(inputStream));
        StringBuilder response = new StringBuilder();
        try {
            String line;
            while ((line = rd.readLine()) != null) {
                response.append(line + "\n");
            }
        } catch (IOException e) {
            e.printStackTrace();
            throw e;
        } finally {
            try {
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return response.toString();
    }

    @SuppressWarnings("deprecation")
    private int getNetworkType() {
        ConnectivityManager connectivityManager;
        NetworkInfo networkInfo;
        connectivityManager = (ConnectivityManager) G.appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        networkInfo = connectivityManager.getActiveNetworkInfo();
        int networkType = 0;
        if (networkInfo != null && networkInfo.isConnected()) {
            final int activeNetwork = networkInfo.getType();
            if (activeNetwork == ConnectivityManager.TYPE_WIFI) {
                networkType = 1;
            } else if (activeNetwork == ConnectivityManager.TYPE_MOBILE) {
                networkType = 2;
            }
        }
        return networkType;
    }

    public NetworkRequest start() {
        // useThread defaults to true, so start polls repeatedly unless setUseThread(false) was
        // called first.
        if (useThread) {
            Thread pollingLoop = new Thread(new PollingLoopRunnable(this));
            pollingLoop.start();
        } else
            execute();
        return this;
    }

    public NetworkRequest setCallback(final ResponseCallback callback) {
        this.callback = callback;
        return this;
    }

    /**
     * The Boolean is unboxed here, so passing null throws NullPointerException.
     */
    public NetworkRequest setUseThread(Boolean useThread) {
        this.useThread = useThread;
        return this;
    }

    public NetworkRequest setUrl(String url) {
        this.url = url;
        return this;
    }

    /**
     * The caller's list itself is kept, not a copy, so later changes to it affect the next send.
     */
    public NetworkRequest setValues(ArrayList values) {
        this.values = values;
        return this;
    }

    public NetworkRequest setKeys(ArrayList keys) {
        this.keys = keys;
        return this;
    }

    public void execute() {
        final int networkType = getNetworkType();
        // A send happens only when a network is connected; the empty branch skips it when both
        // lastNetworkType and the current type are 2.
        if (networkType != 0) {
            if (lastNetworkType == 2 && networkType == 2)
                ;
            else {
                // Each send gets its own thread so execute returns at once; during polling, a slow
                // send can still be running when the next one starts.
                new Thread(new HttpPostTask(this)).start();
            }

        }
    }
}
