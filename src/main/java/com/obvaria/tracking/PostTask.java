/*
 * Sends one HTTP POST to the owner's url on its own thread. The connect timeout is 3 seconds and
 * the read timeout is 5 seconds. The form fields come from owner.params, chosen by the word in
 * params[0]. The response body, read through owner.readStream, goes to the listener with true. Any
 * failure goes to the listener as an empty string with false.
 */
package com.obvaria.tracking;

import android.util.Log;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;

class PostTask implements Runnable {
    final RequestSender owner;

    PostTask(RequestSender requestSender) {
        this.owner = requestSender;
    }

    public void run() {
        try {
			BasicHttpParams httpParameters = new BasicHttpParams();
			// Set the timeout in milliseconds until a connection is established.
			int timeoutConnection = 3000;
			HttpConnectionParams.setConnectionTimeout(httpParameters, timeoutConnection);
			// Set the default socket timeout (SO_TIMEOUT) 
			// in milliseconds which is the timeout for waiting for data.
			int timeoutSocket = 5000;
			HttpConnectionParams.setSoTimeout(httpParameters, timeoutSocket);
			
        	
        	HttpClient hc = new DefaultHttpClient(httpParameters);
        	
        	HttpPost h = new HttpPost(owner.url);
        	
        	// postParams belongs to the shared RequestSender, so it is cleared before each send to
        	// drop fields from the previous one.
        	owner.postParams.clear();
        	// For example params {"subscribe","5","2","x"} become action=subscribe, id=5, page=2
        	// and serial=x; khatmList and khatmListSelect send only the action.
        	if("khatmList".equals(owner.params[0]) || "khatmListSelect".equals(owner.params[0])){
        		owner.postParams.add(new BasicNameValuePair("action",owner.params[0]));
            }else if ("subscribe".equals(owner.params[0])){
        		owner.postParams.add(new BasicNameValuePair("action",owner.params[0]));
        		owner.postParams.add(new BasicNameValuePair("id",owner.params[1]));
        		owner.postParams.add(new BasicNameValuePair("page",owner.params[2]));
        		owner.postParams.add(new BasicNameValuePair("serial",owner.params[3]));
            }else if ("ac".equals(owner.params[0])){
        		owner.postParams.add(new BasicNameValuePair("un",owner.params[1]));
        		owner.postParams.add(new BasicNameValuePair("up",owner.params[2]));
        		owner.postParams.add(new BasicNameValuePair("us",owner.params[3]));
        		owner.postParams.add(new BasicNameValuePair("di",owner.params[4]));
        		owner.postParams.add(new BasicNameValuePair("pk",owner.params[5]));
            }else if ("ca".equals(owner.params[0])){
        		owner.postParams.add(new BasicNameValuePair("us",owner.params[1]));
        		owner.postParams.add(new BasicNameValuePair("di",owner.params[2]));
        		owner.postParams.add(new BasicNameValuePair("pk",owner.params[3]));
            }
        	
        	// Any other params[0], including null, leaves the list empty, so the body is empty but
        	// the request is still sent.
        	h.setEntity(new UrlEncodedFormEntity(owner.postParams, "UTF-8"));
        	HttpResponse hr = hc.execute(h);
        	String resultS = owner.readStream(hr.getEntity().getContent());

            // The listener runs on this background thread, not the main one.
            if(owner.listener!=null){
            	owner.listener.onResult(resultS, true);
            }
        } catch (ClientProtocolException e) {
    			Log.i("errNetworkStatus", "ClientProtocolException");
    			if(owner.listener!=null){
                	owner.listener.onResult("", false);
                }
    			e.printStackTrace();
        } catch (IOException e) {
        	Log.i("errNetworkStatus", "IOException ");
        	if(owner.listener!=null){
            	owner.listener.onResult("", false);
            }
			e.printStackTrace();
        } catch (Exception e) {
        	Log.i("errNetworkStatus", "Exception");
        	if(owner.listener!=null){
            	owner.listener.onResult("", false);
            }
        	e.printStackTrace();
        }
    }
}
