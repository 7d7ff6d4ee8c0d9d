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
    menu.searchQuery = edtSearch1.getText().toString();
    menu.lastQuery = edtSearch2.getText().toString();
    menu.pendingQuery = edtSearch3.getText().toString();
    menu.previousQuery = edtSearch4.getText().toString();
    menu.savedQuery = edtSearchMinute.getText().toString();

    if (menu.searchQuery.length() > 1 || menu.lastQuery.length() > 1 || menu.pendingQuery.length() > 1 || menu.previousQuery.length() > 1 || menu.savedQuery.length() > 1) {
      Intent intent;
      intent = new Intent(G.currentActivity, ActivitySearch.class);
      intent.putExtra("search1", menu.searchQuery);
      intent.putExtra("search2", menu.lastQuery);
      intent.putExtra("search3", menu.pendingQuery);
      intent.putExtra("search4", menu.previousQuery);
      intent.putExtra("searchMinute", menu.savedQuery);
      intent.putExtra("action", "searchFood");
      G.currentActivity.startActivity(intent);
      dialog.dismiss();

    } else
      G.showMessage(G.currentActivity, G.appContext.getString(R.string.err_search_food));
  }
}
