package com.obvaria.ashpaziVira;

import android.view.View;
import android.widget.AdapterView;

class SofrearaiiSpinnerListener implements AdapterView.OnItemSelectedListener {
    final ActivitySofrearaiiList activity;
    
    SofrearaiiSpinnerListener(ActivitySofrearaiiList paramActivitySofrearaiiList) {
        activity = paramActivitySofrearaiiList;
    }
    
    public void onItemSelected(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong) {
        activity.sortType = (paramInt + 1);
        activity.loadItems(0, true);
    }
    
    public void onNothingSelected(AdapterView<?> paramAdapterView) {}
}
