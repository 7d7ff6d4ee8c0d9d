/*
 * Performs one form-encoded POST for a NetworkRequest on the thread it runs on. It uses the
 * owner's timeout, url and first three params, then hands the body read by owner.readStream to the
 * owner's listener.
 */
package com.obvaria.notification;

import java.io.IOException;
import java.io.InputStream;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.protocol.HTTP;

/**
 * Sends the owner's POST request in a background thread and passes the
 * response body to the owner's {@link ResultListener}, if any.
 */
class PostTask implements Runnable
{
    final NetworkRequest owner;

    PostTask(NetworkRequest owner) {
        this.owner = owner;
    }

    @Override
    public void run()
    {
        try
        {
            BasicHttpParams httpParams = new BasicHttpParams();
            // Apache HttpClient treats 0 as no timeout, so an unset timeout lets the connect and
            // each read wait without limit.
            HttpConnectionParams.setConnectionTimeout(httpParams, owner.timeout);
            HttpConnectionParams.setSoTimeout(httpParams, owner.timeout);

            HttpClient httpclient = new DefaultHttpClient(httpParams);
            HttpPost httppost = new HttpPost(owner.url);
            // The list belongs to the owner, so it is emptied first; without this, pairs from an
            // earlier run would be sent again.
            owner.postParams.clear();
            owner.postParams.add(new BasicNameValuePair("action", owner.params[0]));
            owner.postParams.add(new BasicNameValuePair("pkg", owner.params[1]));
            owner.postParams.add(new BasicNameValuePair("lastid", owner.params[2]));
            httppost.setEntity(new UrlEncodedFormEntity(owner.postParams, HTTP.UTF_8));
            HttpResponse response = httpclient.execute(httppost);

            InputStream inputStream = response.getEntity().getContent();
            String message = owner.readStream(inputStream);
            // The connection manager is shut down only after the whole body has been read.
            httpclient.getConnectionManager().shutdown();

            if(owner.listener != null)
            {
                // The listener runs on this background thread, not on the thread that called
                // execute(). Any exception above means it is not called at all.
                owner.listener.onResult(message);
            }



        }
        catch (ClientProtocolException e)
        {
            e.printStackTrace();
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}
