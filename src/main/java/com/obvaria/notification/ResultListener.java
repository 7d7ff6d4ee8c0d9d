package com.obvaria.notification;

/**
 * Receives the response body of a {@link NetworkRequest}.
 */
public interface ResultListener
{
    /**
     * Process the response message.
     */
    void onResult(String result);
}
