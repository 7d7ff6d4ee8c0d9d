package com.obvaria.ashpaziVira;

import android.widget.SeekBar;

class SettingsSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final ActivitySettings activity;
    
    SettingsSeekBarListener(ActivitySettings paramActivitySettings) {
        activity = paramActivitySettings;
    }
    
    public void onProgressChanged(SeekBar paramSeekBar, int paramInt, boolean paramBoolean) {
        if (paramSeekBar == activity.otherSizeSeekBar) {
            activity.savedOtherSize = paramInt;
        } else if (paramSeekBar == activity.textSizeSeekBar) {
            activity.savedTextSize = paramInt;
            activity.previewText.setTextSize(2, paramInt);
        }
        // a size of zero is bumped up to one
        if (paramInt == 0) {
            paramSeekBar.setProgress(1);
        }
    }
    
    public void onStartTrackingTouch(SeekBar paramSeekBar) {}
    
    public void onStopTrackingTouch(SeekBar paramSeekBar) {}
}
