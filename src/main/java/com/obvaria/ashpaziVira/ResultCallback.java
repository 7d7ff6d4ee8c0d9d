/*
 * Reports the outcome of an operation as either a success or a failure, each carrying a string.
 */
package com.obvaria.ashpaziVira;

public interface ResultCallback {
  void onSuccess(String string );
  void onFailure(String string);
}
