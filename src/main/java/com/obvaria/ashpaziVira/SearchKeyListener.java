/*
 * Starts a keyword search from the menu's search box when Enter is pressed, with the same
 * two-character minimum as the search button. Every other key is left to the view's default
 * handling.
 */
package com.obvaria.ashpaziVira;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

class SearchKeyListener implements View.OnKeyListener {
  final CustomizedSlidingRightMenu menu;

  SearchKeyListener(CustomizedSlidingRightMenu menu) {
    this.menu = menu;
  }

  @Override
  public boolean onKey(View v, int keyCode, KeyEvent event) {
    if ((keyCode == KeyEvent.KEYCODE_ENTER)) {// need to set for keyboard
                                              // enter
      if (event.getAction() != KeyEvent.ACTION_DOWN)
        return true; // the search runs once, on the key's press
      // "ab" launches a search, while "a" or an empty box shows the error message.
      if (menu.searchBox.getText().toString().length() > 1) {
        Intent intent;
        intent = new Intent(G.currentActivity, ActivitySearch.class);
        // Only the "key" extra is sent; the menu button also sets action "search".
        intent.putExtra("key", menu.searchBox.getText().toString());
        G.currentActivity.startActivity(intent);
      } else
        G.showMessage(G.currentActivity, G.appContext.getString(R.string.err_search));
      // Returning true marks Enter as handled, so the view does not process it further.
      return true;
    }
    return false;
  }
}
