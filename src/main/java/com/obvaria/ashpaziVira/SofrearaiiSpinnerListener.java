/*
 * Re-sorts the Sofrearaii list when a sort option is picked.
 */
package com.obvaria.ashpaziVira;

import android.view.View;
import android.widget.AdapterView;

class SofrearaiiSpinnerListener implements AdapterView.OnItemSelectedListener {
    final ActivitySofrearaiiList activity;
    
    SofrearaiiSpinnerListener(ActivitySofrearaiiList activity) {
        this.activity = activity;
    }
    
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Sort types are one-based: position 0 gives sortType 1 and position 2 gives 3. Loading
        // then restarts from offset 0.
        activity.sortType = (position + 1);
        activity.loadItems(0, true);
    }
    
    public void onNothingSelected(AdapterView<?> parent) {}
}
