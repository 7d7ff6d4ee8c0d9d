package com.obvaria.ashpaziVira;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.obvaria.database.SettingRecord;

class HomeItemClickListener implements AdapterView.OnItemClickListener {
    final ActivityHome activity;
    
    HomeItemClickListener(ActivityHome paramAnonymousActivityHome) {
        activity = paramAnonymousActivityHome;
    }
    
    public void onItemClick(AdapterView<?> paramAnonymousAdapterView, View paramAnonymousView, int paramAnonymousInt, long paramAnonymousLong) {
        if (activity.isActivated) {
            if (((SettingRecord) ActivityHome.categories.get(paramAnonymousInt)).hasChildren) {
                Intent localIntent = new Intent(activity, ActivityHome.class);
                localIntent.putExtra("parent", ((SettingRecord) ActivityHome.categories.get(paramAnonymousInt)).id);
                activity.startActivity(localIntent);
                return;
            }
            Intent localIntent = new Intent(G.currentActivity, ActivityArticlesList.class);
            localIntent.putExtra("catid", ((SettingRecord) ActivityHome.categories.get(paramAnonymousInt)).id);
            G.currentActivity.startActivity(localIntent);
        }
    }
}
