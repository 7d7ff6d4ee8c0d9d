/*
 * Dispatches taps on the sliding menu's items by view id. The search button starts a keyword
 * search, one item opens the food-search dialog, others open their screens, help shows the "about"
 * page, and exit closes the app; an unmatched id does nothing.
 */
package com.obvaria.ashpaziVira;

import android.content.Intent;
import android.view.View;

class MenuClickListener implements View.OnClickListener {
  final CustomizedSlidingRightMenu menu;

  MenuClickListener(CustomizedSlidingRightMenu menu) {
    this.menu = menu;
  }

  @Override
  public final void onClick(View v) {
    Intent intent;
    switch (v.getId()) {
      case R.id.imgSearchButton:
        // A query needs at least two characters, so "a" shows the search error instead.
        if (menu.searchBox.getText().toString().length() > 1) {
          intent = new Intent(G.currentActivity, ActivitySearch.class);
          // This path tags the search with action "search", while the Enter-key path in
          // SearchKeyListener sends only the key.
          intent.putExtra("action", "search");
          intent.putExtra("key", menu.searchBox.getText().toString());
          G.currentActivity.startActivity(intent);
        } else
          G.showMessage(G.currentActivity, G.appContext.getString(R.string.err_search));
        break;
      case R.id.rltSearchFood:
        menu.showSearchDialog();
        break;
      case R.id.rltCalorie:
        // These screens all open through G.openActivity with false, unlike the home button, which
        // passes true.
        G.openActivity(ActivityCalorie.class, false);
        break;
      case R.id.rltDiet:
        G.openActivity(ActivityDietList.class, false);
        break;
      case R.id.rltBmi:
        G.openActivity(ActivityBmi.class, false);
        break;
      case R.id.rltSettings:
        G.openActivity(ActivitySettings.class, false);
        break;
      case R.id.rltUpdate:
        G.openActivity(ActivityUpdate.class, false);
        break;
      case R.id.rltFeedBack:
        G.openActivity(ActivityConus.class, false);
        break;
      case R.id.rltHelp:
        intent = new Intent(G.currentActivity, ActivityPages.class);
        intent.putExtra("currentPage", "about");
        G.currentActivity.startActivity(intent);
        break;
      case R.id.rltExit:
        G.exitApp();
        break;

    }
  }
}
