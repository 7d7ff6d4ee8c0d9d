/*
 * Opens the tapped search result in ActivityArticle, passing the result's id as the currentPage
 * extra.
 */
package com.obvaria.ashpaziVira;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.obvaria.database.ItemRecord;

class SearchItemClickListener implements AdapterView.OnItemClickListener {
    final ActivitySearch activity;
    
    SearchItemClickListener(ActivitySearch activity) {
        this.activity = activity;
    }
    
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Reads the static ActivitySearch.results list, so position must index the same list the
        // adapter shows.
        ItemRecord item = (ItemRecord) ActivitySearch.results.get(position);
        Intent intent = new Intent(activity, ActivityArticle.class);
        intent.putExtra("currentPage", item.id);
        activity.startActivity(intent);
    }
}
