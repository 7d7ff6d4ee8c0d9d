package com.obvaria.ashpaziVira;

import android.view.View;

class SettingsClickListener implements View.OnClickListener {
    final ActivitySettings activity;

    SettingsClickListener(ActivitySettings paramActivitySettings) {
        activity = paramActivitySettings;
    }

    public final void onClick(View paramView) {
        switch (paramView.getId()) {
            default:
                return;

            case R.id.settings_rel_fontSize:
                activity.toggleExpand(paramView);
                return;

            case R.id.settings_rel_fontFamily:
                activity.toggleExpand(paramView);
                return;

            case R.id.settings_rel_submit:
                G.setFontFamily(activity.selectedFont);
                G.setTextSize(activity.savedTextSize);
                G.setOtherTextSize(activity.savedOtherSize);
                activity.prefsEditor.commit();
                activity.onBackPressed();
                return;
        }
    }
}
