/*
 * Opens the tapped Sofrearaii entry in ActivitySofrearaii, passing its id as the currentPage
 * extra.
 */
package com.obvaria.ashpaziVira;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.obvaria.database.SofrearaiiTable;

class SofrearaiiItemClickListener implements AdapterView.OnItemClickListener {
    final ActivitySofrearaiiList activity;

    SofrearaiiItemClickListener(ActivitySofrearaiiList activity) {
        this.activity = activity;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes the activity's items list directly, so that list must be in the
        // order the adapter displays.
        SofrearaiiTable item = (SofrearaiiTable) activity.items.get(position);
        Intent intent = new Intent(activity, ActivitySofrearaii.class);
        intent.putExtra("currentPage", item.id);
        activity.startActivity(intent);
    }
}
