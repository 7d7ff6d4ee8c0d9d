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
        if (menu.searchBox.getText().toString().length() > 1) {
          intent = new Intent(AppGlobals.currentActivity, ActivitySearch.class);
          intent.putExtra("action", "search");
          intent.putExtra("key", menu.searchBox.getText().toString());
          AppGlobals.currentActivity.startActivity(intent);
        } else
          AppGlobals.showMessage(AppGlobals.currentActivity, AppGlobals.appContext.getString(R.string.err_search));
        break;
      case R.id.rltSearchFood:
        menu.showSearchDialog();
        break;
      case R.id.rltCalorie:
        AppGlobals.openActivity(ActivityCalorie.class, false);
        break;
      case R.id.rltDiet:
        AppGlobals.openActivity(ActivityDietList.class, false);
        break;
      case R.id.rltBmi:
        AppGlobals.openActivity(ActivityBmi.class, false);
        break;
      case R.id.rltSettings:
        AppGlobals.openActivity(ActivitySettings.class, false);
        break;
      case R.id.rltUpdate:
        AppGlobals.openActivity(ActivityUpdate.class, false);
        break;
      case R.id.rltFeedBack:
        AppGlobals.openActivity(ActivityConus.class, false);
        break;
      case R.id.rltHelp:
        intent = new Intent(AppGlobals.currentActivity, ActivityPages.class);
        intent.putExtra("currentPage", "about");
        AppGlobals.currentActivity.startActivity(intent);
        break;
      case R.id.rltExit:
        AppGlobals.exitApp();
        break;

    }
  }
}
