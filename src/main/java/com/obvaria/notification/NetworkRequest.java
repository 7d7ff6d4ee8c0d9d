/*
 * Builds a notification POST request through chained setters that end in execute(). In async mode,
 * the default, execute() starts a PollingTask that re-checks the network every timeout
 * milliseconds while running stays true. In sync mode it checks once. Each check that finds a
 * usable connection starts a PostTask thread. That thread reads url, params, timeout and listener
 * back from this object and passes the body, read through readStream, to the listener.
 */
package com.obvaria.notification;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.obvaria.ashpaziVira.G;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class NetworkRequest
{
    int timeout;
    /**
     * PostTask reads only indexes 0 to 2, so any replacement array must have at least three
     * entries.
     */
    String[] params = new String[10];
    String url;
    ResultListener listener;
    private boolean async = true;
    private int mode;
    /**
     * Raw list shared by every PostTask of this request; each run clears and refills it.
     */
    ArrayList postParams = new ArrayList();
    boolean running = true;

    /**
     * Returns 0 when not connected, 1 for wifi and 2 for mobile data.
     */
    @SuppressWarnings("deprecation")
    private int getNetworkType()
    {
        ConnectivityManager cm = (ConnectivityManager) G.appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        // if no network is available networkInfo will be null
        // otherwise check if we are connected
        if (networkInfo != null && networkInfo.isConnected())
        {
            // A connection that is up but is neither wifi nor mobile falls through and is reported
            // as 0, so checkNetworkStatus treats it like no network.
            int ntype = networkInfo.getType();
            if(ntype == ConnectivityManager.TYPE_WIFI)
                return 1;
            else if(ntype == ConnectivityManager.TYPE_MOBILE)
                return 2;
        }
        return 0;
    }

    public NetworkRequest execute()
    {
        if(async)
        {
            // Each call in async mode starts another polling loop on the same object.
            Thread thread = new Thread(new PollingTask(this));
            thread.start();
        }
        else
        {
            checkNetworkStatus();
        }
        return this;
    }

    /**
     * Milliseconds, used both as the polling interval and as the HTTP connect and read timeout.
     */
    public NetworkRequest setTimeout(int t)
    {
        this.timeout = t;
        return this;
    }

    public NetworkRequest setListener(ResultListener listener)
    {
        this.listener = listener;
        return this;
    }

    /**
     * The Boolean is unboxed into the field, so it must not be null.
     */
    public NetworkRequest setAsync(Boolean async)
    {
        this.async = async;
        return this;
    }

    public NetworkRequest setUrl(String url)
    {
        this.url = url;
        return this;
    }

    String readStream(InputStream is) throws IOException
    {
        BufferedReader reader = new BufferedReader(new InputStreamReader(is));
        StringBuilder sb = new StringBuilder();
        String line = null;
        try {
            // Every line, the last included, gets a trailing newline, so a body "a" comes back as
            // "a\n". The stream is closed in finally even when reading fails, and a read error is
            // printed and then rethrown.
            while ((line = reader.readLine()) != null) {
                sb.append(line + "\n");
            }
        } catch (IOException e) {
            e.printStackTrace();
            throw e;
        } finally {
            try {
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return sb.toString();
    }
    public NetworkRequest setParams(String[] params)
    {
        this.params = params;
        return this;
    }

    public NetworkRequest setMode(int mode)
    {
        this.mode = mode;
        return this;
    }

    public void checkNetworkStatus()
    {
        int status = getNetworkType();
        // With no connection nothing is sent; in async mode the next poll tries again.
        if (status == 0)
        {
        }
        // mode 2 skips sending over mobile data
        else if(mode == 2 && status == 2)
        {
        }
        else
        {
            Log.i("readNetworkStatus", "status= " + status);
            // Even in sync mode the request runs on this new thread, so checkNetworkStatus returns
            // before the response arrives.
            Thread thread = new Thread(new PostTask(this));
            thread.start();
        }
    }
}
