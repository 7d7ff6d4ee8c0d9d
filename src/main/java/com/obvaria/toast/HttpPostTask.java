/*
 * Each execute call starts a new thread, sends the pairs by HTTP POST and reports to the
 * ResultCallback. The callback runs on that background thread, so code that touches views must
 * switch threads itself.
 */
package com.obvaria.toast;

import com.obvaria.ashpaziVira.ResultCallback;

import java.util.ArrayList;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

// Posts the pairs to a URL off the main thread and hands the answer to the callback
public class HttpPostTask {
    private final ResultCallback callback;
    private final ArrayList<NameValuePair> params;

    public HttpPostTask(ResultCallback callback, ArrayList<NameValuePair> params) {
        this.callback = callback;
        this.params = params;
    }

    public void execute(final String url) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    HttpPost post = new HttpPost(url);
                    // The pairs go out as an application/x-www-form-urlencoded body in UTF-8.
                    post.setEntity(new UrlEncodedFormEntity(params, "UTF-8"));
                    HttpResponse response = new DefaultHttpClient().execute(post);
                    callback.onSuccess(EntityUtils.toString(response.getEntity(), "UTF-8"));
                } catch (Exception e) {
                    callback.onFailure(e.toString());
                }
            }
        }).start();
    }
}
