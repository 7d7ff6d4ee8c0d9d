package com.obvaria.ashpaziVira;

import android.widget.RadioGroup;

class SettingsRadioListener implements RadioGroup.OnCheckedChangeListener {
    final ActivitySettings activity;
    
    SettingsRadioListener(ActivitySettings paramActivitySettings) {
        activity = paramActivitySettings;
    }
    
    public void onCheckedChanged(RadioGroup paramRadioGroup, int paramInt) {
        activity.onFontChosen();
    }
}
