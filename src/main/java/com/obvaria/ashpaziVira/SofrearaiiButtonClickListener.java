package com.obvaria.ashpaziVira;

import android.view.View;

class SofrearaiiButtonClickListener implements View.OnClickListener {
    final ActivitySofrearaiiList activity;

    SofrearaiiButtonClickListener(ActivitySofrearaiiList paramActivitySofrearaiiList) {
        activity = paramActivitySofrearaiiList;
    }

    public void onClick(View paramView) {
        activity.sortSpinner.performClick();
    }
}
