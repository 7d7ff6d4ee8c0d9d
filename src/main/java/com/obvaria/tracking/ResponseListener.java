/*
 * Receives the response text and a success flag; failures come as empty text with false.
 */
package com.obvaria.tracking;

public  interface ResponseListener {
	public void onResult(String response , Boolean status);
}
