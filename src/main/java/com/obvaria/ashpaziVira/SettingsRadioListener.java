/*
 * Calls onFontChosen on the settings screen whenever the font radio selection changes, whatever
 * the new checked id is.
 */
package com.obvaria.ashpaziVira;

import android.widget.RadioGroup;

class SettingsRadioListener implements RadioGroup.OnCheckedChangeListener {
    final ActivitySettings activity;
    
    SettingsRadioListener(ActivitySettings activity) {
        this.activity = activity;
    }
    
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        activity.onFontChosen();
    }
}
