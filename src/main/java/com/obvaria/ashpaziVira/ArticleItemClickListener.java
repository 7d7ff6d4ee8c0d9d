/*
 * Opens the article screen for a tapped row by taking the record at that position from the
 * activity's recipes list and passing its id as the "currentPage" extra.
 */
package com.obvaria.ashpaziVira;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.obvaria.database.ItemRecord;

class ArticleItemClickListener implements AdapterView.OnItemClickListener {
  final ActivityArticlesList activity;

  ArticleItemClickListener(ActivityArticlesList activity) {
    this.activity = activity;
  }

  @Override
  public void onItemClick(AdapterView parent, View view, int position, long id) {
    // The position indexes recipes directly, so the list must be shown in the same order as that
    // collection.
    final ItemRecord recipe = (ItemRecord) activity.recipes.get(position);
    final Intent intent = new Intent(activity, ActivityArticle.class);
    intent.putExtra("currentPage", recipe.id);
    activity.startActivity(intent);
  }
}
