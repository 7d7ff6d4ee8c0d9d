package com.obvaria.ashpaziVira;

import com.obvaria.toast.DebugLog;

class UpdateDownloadCallback implements ResponseCallback {
    final ActivityUpdate activity;
    final int requestId;
    final String requestType;
    
    UpdateDownloadCallback(ActivityUpdate paramActivityUpdate, String paramString, int paramInt) {
        activity = paramActivityUpdate;
        requestType = paramString;
        requestId = paramInt;
    }
    
    public void onResponse(String paramString, Boolean paramBoolean) {
        DebugLog.log("DATA", paramString);
        if (paramBoolean) {
            if (requestType.equals("getNum")) {
                activity.parseCategories(paramString);
                return;
            }
            activity.saveArticles(paramString, requestId);
            return;
        }
        activity.reportStatus(101);
    }
}
