/*
 * Copies seek bar moves into the settings screen. The other-size bar sets savedOtherSize; the
 * text-size bar sets savedTextSize and resizes previewText in sp.
 */
package com.obvaria.ashpaziVira;

import android.util.TypedValue;
import android.widget.SeekBar;

class SettingsSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final ActivitySettings activity;
    
    SettingsSeekBarListener(ActivitySettings activity) {
        this.activity = activity;
    }
    
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (seekBar == activity.otherSizeSeekBar) {
            activity.savedOtherSize = progress;
        } else if (seekBar == activity.textSizeSeekBar) {
            activity.savedTextSize = progress;
            activity.previewText.setTextSize(TypedValue.COMPLEX_UNIT_SP, progress);
        }
        // a size of zero is bumped up to one
        if (progress == 0) {
            seekBar.setProgress(1);
        }
    }
    
    public void onStartTrackingTouch(SeekBar seekBar) {}
    
    public void onStopTrackingTouch(SeekBar seekBar) {}
}
