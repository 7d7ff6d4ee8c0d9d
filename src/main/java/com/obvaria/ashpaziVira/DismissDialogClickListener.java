/*
 * Closes the dialog it was built with when its view is tapped, leaving the menu and any entered
 * search values untouched.
 */
package com.obvaria.ashpaziVira;

import android.app.Dialog;
import android.view.View;

class DismissDialogClickListener implements View.OnClickListener {
  final CustomizedSlidingRightMenu menu;
  final Dialog dialog;

  DismissDialogClickListener(CustomizedSlidingRightMenu menu, Dialog dialog) {
    this.menu = menu;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View v) {
    dialog.dismiss();
  }
}
