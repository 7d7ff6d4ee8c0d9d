/*
 * Receives the response body and whether the POST returned HTTP 200; failures arrive as an empty
 * string with false.
 */
package com.obvaria.ashpaziVira;

public interface ResponseCallback {
  void onResponse(String response, Boolean ok);
}
