/*
 * Sends one form-encoded POST built from a NetworkRequest and reports the outcome to its callback.
 * It runs on a thread that NetworkRequest.execute starts for each send, so the callback is invoked
 * on that background thread. Keys and values are paired by index into params and encoded as UTF-8,
 * and the whole body is read as text. Success is signalled only by HTTP 200; every exception path
 * reports an empty string and false.
 */
package com.obvaria.ashpaziVira;

import android.util.Log;

import java.io.IOException;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

class HttpPostTask implements Runnable {
  final NetworkRequest request;

  HttpPostTask(NetworkRequest request) {
    this.request = request;
  }

  @Override
  public void run() {
    try {
      HttpParams httpParameters = new BasicHttpParams();
      // Set the timeout in milliseconds until a connection is established.
      // The default value is zero, that means the timeout is not used.
      int timeoutConnection = 3000;
      // Connecting may take up to 3 seconds and each wait for data up to 5 seconds before an
      // IOException ends the attempt.
      HttpConnectionParams.setConnectionTimeout(httpParameters, timeoutConnection);
      // Set the default socket timeout (SO_TIMEOUT)
      // in milliseconds which is the timeout for waiting for data.
      int timeoutSocket = 5000;
      HttpConnectionParams.setSoTimeout(httpParameters, timeoutSocket);
      HttpClient httpClient = new DefaultHttpClient(httpParameters);
      HttpPost httpPost = new HttpPost(request.url);
      // The same request is sent again on every poll, so the pairs are rebuilt from scratch;
      // without the clear they would pile up with each send.
      request.params.clear();
      // Pairs are matched by index, so values must hold at least as many entries as keys, and both
      // must hold Strings for the casts.
      for (int i = 0; i < request.keys.size(); i++) {
        final BasicNameValuePair basicNameValuePair = new BasicNameValuePair((String) request.keys.get(i), (String) request.values.get(i));
        request.params.add(basicNameValuePair);
      }
      UrlEncodedFormEntity entity = new UrlEncodedFormEntity(request.params, "UTF-8");
      httpPost.setEntity(entity);
      HttpResponse httpResponse = httpClient.execute(httpPost);
      HttpEntity httpEntity = httpResponse.getEntity();
      // The body is read in full before the connection manager is shut down, since shutdown
      // releases the connection the stream reads from.
      final String result = request.readStream(httpEntity.getContent());
      httpClient.getConnectionManager().shutdown();
      // A non-200 response still passes its body along, but with ok set to false.
      if (request.callback != null)
        request.callback.onResponse(result, httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK);
    } catch (ClientProtocolException e) {
      // Each failure type gives the callback the same empty string and false, so callers cannot
      // tell a protocol error from a timeout.
      Log.i("errNetworkStatus", "ClientProtocolException");
      if (request.callback != null)
        request.callback.onResponse("", false);
      e.printStackTrace();
    } catch (IOException e)
      {
        Log.i("errNetworkStatus", "IOException ");
        if (request.callback != null)
          request.callback.onResponse("", false);
        e.printStackTrace();
      } catch(Exception e)
      {
        Log.i("errNetworkStatus", "Exception");
        if (request.callback != null)
          request.callback.onResponse("", false);
        e.printStackTrace();
      }
    }
  }
