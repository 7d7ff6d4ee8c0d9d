/*
 * Copies the five fields of the advanced-search dialog onto the menu and opens the search screen
 * with them as extras when at least one field is long enough; otherwise it shows an error and
 * leaves the dialog open.
 */
package com.obvaria.ashpaziVira;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

class AdvancedSearchClickListener implements View.OnClickListener {
  final CustomizedSlidingRightMenu menu;
  final Dialog dialog;

  AdvancedSearchClickListener(CustomizedSlidingRightMenu menu, Dialog dialog) {
    this.menu = menu;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View v) {
    final EditText edtSearch1 = (EditText) dialog.findViewById(R.id.edtSearch1);
    final EditText edtSearch2 = (EditText) dialog.findViewById(R.id.edtSearch2);
    final EditText edtSearch3 = (EditText) dialog.findViewById(R.id.edtSearch3);
    final EditText edtSearch4 = (EditText) dialog.findViewById(R.id.edtSearch4);
    final EditText edtSearchMinute = (EditText) dialog.findViewById(R.id.edtSearchMinute);
    // The entered values are stored on the menu rather than in locals, so they stay on the menu
    // after the dialog closes.
    menu.ingredient1 = edtSearch1.getText().toString();
    menu.ingredient2 = edtSearch2.getText().toString();
    menu.ingredient3 = edtSearch3.getText().toString();
    menu.ingredient4 = edtSearch4.getText().toString();
    menu.maxMinutes = edtSearchMinute.getText().toString();

    // A field counts only with two or more characters, so "5" alone in the minutes box is rejected
    // while "10" passes; the search needs just one qualifying field.
    if (menu.ingredient1.length() > 1 || menu.ingredient2.length() > 1 || menu.ingredient3.length() > 1 || menu.ingredient4.length() > 1 || menu.maxMinutes.length() > 1) {
      Intent intent;
      intent = new Intent(G.currentActivity, ActivitySearch.class);
      intent.putExtra("search1", menu.ingredient1);
      intent.putExtra("search2", menu.ingredient2);
      intent.putExtra("search3", menu.ingredient3);
      intent.putExtra("search4", menu.ingredient4);
      intent.putExtra("searchMinute", menu.maxMinutes);
      intent.putExtra("action", "searchFood");
      G.currentActivity.startActivity(intent);
      // The dialog is closed only after a search starts, so on the error path it stays open for
      // the user to correct the input.
      dialog.dismiss();

    } else
      G.showMessage(G.currentActivity, G.appContext.getString(R.string.err_search_food));
  }
}
