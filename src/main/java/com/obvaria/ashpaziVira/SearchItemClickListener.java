package com.obvaria.ashpaziVira;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.obvaria.database.ItemRecord;

class SearchItemClickListener implements AdapterView.OnItemClickListener {
    final ActivitySearch activity;
    
    SearchItemClickListener(ActivitySearch paramActivitySearch) {
        activity = paramActivitySearch;
    }
    
    public void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong) {
        ItemRecord item = (ItemRecord) ActivitySearch.results.get(paramInt);
        Intent intent = new Intent(activity, ActivityArticle.class);
        intent.putExtra("currentPage", item.id);
        activity.startActivity(intent);
    }
}
