/*
 * Routes clicks on the settings screen's rows by view id.
 */
package com.obvaria.ashpaziVira;

import android.view.View;

class SettingsClickListener implements View.OnClickListener {
    final ActivitySettings activity;

    SettingsClickListener(ActivitySettings activity) {
        this.activity = activity;
    }

    public final void onClick(View v) {
        switch (v.getId()) {
            default:
                return;

            // The font size row and the font family row both call toggleExpand with the clicked
            // view; any other id is ignored.
            case R.id.settings_rel_fontSize:
                activity.toggleExpand(v);
                return;

            case R.id.settings_rel_fontFamily:
                activity.toggleExpand(v);
                return;

            // Submit applies the chosen font and both sizes through G, commits prefsEditor, and
            // then leaves the screen.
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
