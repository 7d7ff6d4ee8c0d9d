/*
 * Dispatches an update request's reply according to the request type it was created with.
 */
package com.obvaria.ashpaziVira;

import com.obvaria.toast.DebugLog;

class UpdateDownloadCallback implements ResponseCallback {
    final ActivityUpdate activity;
    final int requestId;
    final String requestType;
    
    UpdateDownloadCallback(ActivityUpdate activity, String response, int id) {
        this.activity = activity;
        requestType = response;
        requestId = id;
    }
    
    public void onResponse(String response, Boolean ok) {
        DebugLog.log("DATA", response);
        if (ok) {
            // Replies to getNum go to parseCategories, replies to any other type are saved as
            // articles for requestId, and a failed request reports status 101.
            if (requestType.equals("getNum")) {
                activity.parseCategories(response);
                return;
            }
            activity.saveArticles(response, requestId);
            return;
        }
        activity.reportStatus(101);
    }
}
