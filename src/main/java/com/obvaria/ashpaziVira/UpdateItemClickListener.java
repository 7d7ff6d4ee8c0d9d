package com.obvaria.ashpaziVira;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.AdapterView;

import com.obvaria.database.ListItemRecord;

class UpdateItemClickListener implements AdapterView.OnItemClickListener {
    final ActivityUpdate activity;
    
    UpdateItemClickListener(ActivityUpdate paramActivityUpdate) {
        activity = paramActivityUpdate;
    }
    
    public void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong) {
        if (paramInt > 0) {
            ListItemRecord item = (ListItemRecord) ActivityUpdate.categories.get(paramInt);
            String request = item.id + ":" + item.lastId;
            activity.progressDialog = ProgressDialog.show(G.currentActivity, "", G.appContext.getString(R.string.getingData), true);
            activity.requestArticles(request, "getArticles", paramInt);
        }
    }
}
