/*
 * Renders both the closed spinner and its dropdown rows from the spinner_sort layout, with each
 * label taken from the activity's sortOptions at the row's position rather than from the array
 * given to the super constructor.
 */
package com.obvaria.ashpaziVira;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

public class SortSpinnerAdapter extends ArrayAdapter {
  final ActivityArticlesList activity;

  public SortSpinnerAdapter(ActivityArticlesList activity, Context context, int resource, String[] objects) {
    super(context, resource, objects);
    this.activity = activity;
  }

  public View getSpinnerView(int position, View convertView, ViewGroup parent) {
    final LayoutInflater inflater = activity.getLayoutInflater();
    // A new row is inflated on every call and convertView is ignored, so rows are never recycled.
    final View row = inflater.inflate(R.layout.spinner_sort, parent, false);
    final TextView label = (TextView) row.findViewById(R.id.txtSpinnerSortRow);
    // sortOptions needs an entry for every position the adapter reports, or this index throws
    // ArrayIndexOutOfBoundsException.
    label.setText(activity.sortOptions[position]);
    return row;
  }

  @Override
  public View getDropDownView(int position, View convertView, ViewGroup parent) {
    return getSpinnerView(position, convertView, parent);
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    return getSpinnerView(position, convertView, parent);
  }
}
