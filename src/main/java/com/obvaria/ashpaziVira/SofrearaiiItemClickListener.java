package com.obvaria.ashpaziVira;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.obvaria.database.SofrearaiiTable;

class SofrearaiiItemClickListener implements AdapterView.OnItemClickListener {
    final ActivitySofrearaiiList activity;

    SofrearaiiItemClickListener(ActivitySofrearaiiList paramActivitySofrearaiiList) {
        activity = paramActivitySofrearaiiList;
    }

    public void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong) {
        SofrearaiiTable item = (SofrearaiiTable) activity.items.get(paramInt);
        Intent intent = new Intent(activity, ActivitySofrearaii.class);
        intent.putExtra("currentPage", item.id);
        activity.startActivity(intent);
    }
}
