/*
 * Requests new articles for a tapped update category and shows a progress dialog while the request
 * runs.
 */
package com.obvaria.ashpaziVira;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.AdapterView;

import com.obvaria.database.ListItemRecord;

class UpdateItemClickListener implements AdapterView.OnItemClickListener {
    final ActivityUpdate activity;
    
    UpdateItemClickListener(ActivityUpdate activity) {
        this.activity = activity;
    }
    
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Row 0 is skipped. The request is the category id and its lastId joined by a colon; for
        // example, id 3 and lastId 120 give 3:120.
        if (position > 0) {
            ListItemRecord item = (ListItemRecord) ActivityUpdate.categories.get(position);
            String request = item.id + ":" + item.lastId;
            activity.progressDialog = ProgressDialog.show(G.currentActivity, "", G.appContext.getString(R.string.getingData), true);
            activity.requestArticles(request, "getArticles", position);
        }
    }
}
