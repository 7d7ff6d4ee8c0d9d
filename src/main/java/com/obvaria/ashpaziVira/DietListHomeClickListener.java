/*
 * Click handler on the diet list that opens ActivityHome by calling G.openActivity with true.
 */
package com.obvaria.ashpaziVira;

import android.view.View;

class DietListHomeClickListener implements View.OnClickListener {
    final ActivityDietList activity;
    
    DietListHomeClickListener(ActivityDietList activity) {
        this.activity = activity;
    }
    
    public void onClick(View v) {
        G.openActivity(ActivityHome.class, true);
    }
}
