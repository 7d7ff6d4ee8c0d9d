/*
 * Configured by chained setters, then start either launches a PollingTask thread or tries one send
 * right away. Each send checks the active network first and, when one is connected, starts a
 * PostTask thread. That task reads url, params, postParams and listener from this object, so the
 * same instance and its state are shared across those threads.
 */
package com.obvaria.tracking;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.obvaria.ashpaziVira.G;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class RequestSender {
	ResponseListener listener;
	/**
	 * Ten nulls until setParams replaces the whole array.
	 */
	String[] params=new String [10];
	String url;
	private int lastNetworkType;
	/**
	 * Defaults to true, so start polls unless setEnabled(false) came first.
	 */
	private boolean looping =true;
	ArrayList postParams = new ArrayList<>();
	boolean running = true;
	/**
	 * Pause between polling passes, 0 unless assigned.
	 */
	long intervalMillis;
//---------------------------------
	String readStream(InputStream streams){
	    // Each line gets a trailing newline, so a body a CRLF b comes back as a, newline, b,
	    // newline; after a read error the text read so far is returned, and the stream is always
	    // closed.
	    BufferedReader br = new BufferedReader(new InputStreamReader(streams));

	    StringBuilder sb = new StringBuilder();

	    String line;
	    try {
	    while ((line = br.readLine()) != null) {
	        sb.append(line+"\n");
	    }
	    } catch (IOException e) {
	        e.printStackTrace();
	    } finally {
	        try {
	        	streams.close();
	        } catch (IOException e) {
	            e.printStackTrace();
	        }
	    }
	    return sb.toString();
	}
	//========================================================================================
//	checkConnection 0=notConnected 1=wifi 2=mobile
	private int getNetworkType(){
		int Connected;  
		ConnectivityManager mCM=(ConnectivityManager) G.appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = mCM.getActiveNetworkInfo();
        
        // No active network, an unconnected one, or a type other than mobile or wifi all give 0,
        // so no request goes out.
        if (info != null && info.isConnected()){
        	switch (info.getType()) {
            case ConnectivityManager.TYPE_MOBILE:
            	Connected=2;
                break;
            case ConnectivityManager.TYPE_WIFI:
            	Connected=1;
                break;
            default:
            	Connected=0;
            }
        }else{
        	Connected=0;
        }
		return Connected;
	}
	//=====================================================================================
	public RequestSender  start(){  
        // The polling thread repeats sends; otherwise one send is tried on the calling thread, and
        // its POST still runs on its own thread.
        if(looping){
        	 new Thread(new PollingTask(this)).start() ;
        }else{
        	sendIfConnected();
        }
        return this;
	}
	//===========================================================================
	public RequestSender setListener(ResponseListener Listener){
		this.listener=Listener;
		return this;
	}
	public RequestSender setEnabled(Boolean Status){
		this.looping=Status;
		return this;
	}
	public RequestSender setUrl(String Url){
		this.url=Url;
		return this;
	}
	public RequestSender setParams(String[] Params){
		this.params=Params;
		return this;
	}
	//===========================================================================
	public void sendIfConnected(){
        	int connect=getNetworkType();

        	if(connect!=0){
                // A send is skipped only when both the current network and lastNetworkType are
                // mobile; every send otherwise starts a new thread.
                if(connect==2 && lastNetworkType==2){
                	//do noting
                }else{
                	 new Thread(new PostTask(this)).start() ;
                }
        	}else{
        	//do noting	
        	}
	}

}
