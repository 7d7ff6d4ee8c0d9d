/*
 * Opens the tapped home category once the app is activated. A category with children opens another
 * home screen for it; any other category opens its article list.
 */
package com.obvaria.ashpaziVira;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.obvaria.database.SettingRecord;

class HomeItemClickListener implements AdapterView.OnItemClickListener {
    final ActivityHome activity;
    
    HomeItemClickListener(ActivityHome activity) {
        this.activity = activity;
    }
    
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Taps are ignored while isActivated is false.
        if (activity.isActivated) {
            if (((SettingRecord) ActivityHome.categories.get(position)).hasChildren) {
                Intent intent = new Intent(activity, ActivityHome.class);
                // Leaf categories skip this branch and are started from G.currentActivity with the
                // catid extra below.
                intent.putExtra("parent", ((SettingRecord) ActivityHome.categories.get(position)).id);
                activity.startActivity(intent);
                return;
            }
            Intent intent = new Intent(G.currentActivity, ActivityArticlesList.class);
            intent.putExtra("catid", ((SettingRecord) ActivityHome.categories.get(position)).id);
            G.currentActivity.startActivity(intent);
        }
    }
}
