/*
 * Runs when an article update finishes: it closes the progress dialog, reports success, refreshes
 * the counts, then trims the shared static category list and redraws it.
 */
package com.obvaria.ashpaziVira;

import com.obvaria.database.ListItemRecord;
import com.obvaria.toast.DebugLog;

class ArticleUpdateRunnable implements Runnable {
  final ActivityUpdate activity;
  final int position;

  ArticleUpdateRunnable(ActivityUpdate activity, int position) {
    this.activity = activity;
    this.position = position;
  }

  @Override
  public void run() {
    DebugLog.log("position", "" + position);
    activity.progressDialog.dismiss();
    G.showMessage(G.currentActivity, G.appContext.getString(R.string.updateArticles));
    activity.updateArticleCounts();
    // Index 0 is the all-articles entry, so position 0 means every category was updated.
    if (position > 0) {
      // With 120 articles under all and 30 in this category, the all entry drops to 90 before the
      // category is removed.
      int categoryCount = ((ListItemRecord) ActivityUpdate.categories.get(position)).count;
      // Subtract the category's articles from the all-articles category
      ((ListItemRecord) ActivityUpdate.categories.get(0)).count = ((ListItemRecord) ActivityUpdate.categories.get(0)).count - categoryCount;
      // Remove category
      ActivityUpdate.categories.remove(position);
    } else {
      // Removing index 1 repeatedly shifts the rest down until only the all entry is left.
      while (ActivityUpdate.categories.size() > 1) {
        ActivityUpdate.categories.remove(1);

      }
      // All count
      ((ListItemRecord) ActivityUpdate.categories.get(0)).count = 0;
    }
    // Refresh listview
    activity.categoryAdapter.notifyDataSetChanged();
  }
}
