/*
 * Click handler on the Sofrearaii list that opens ActivityHome through G.openActivity with true.
 */
package com.obvaria.ashpaziVira;

import android.view.View;

class SofrearaiiHomeClickListener implements View.OnClickListener {
    final ActivitySofrearaiiList activity;
    
    SofrearaiiHomeClickListener(ActivitySofrearaiiList activity) {
        this.activity = activity;
    }
    
    public void onClick(View v) {
        G.openActivity(ActivityHome.class, true);
    }
}
