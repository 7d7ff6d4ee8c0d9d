/*
 * Spinner adapter for the diet list sort options; the closed row and the drop-down rows share one
 * layout, built by createSpinnerView.
 */
package com.obvaria.ashpaziVira;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

public class DietListSpinnerAdapter extends ArrayAdapter {
    final ActivityDietList activity;
    
    public DietListSpinnerAdapter(ActivityDietList activity, Context context, int resource, String[] objects) {
        super(context, resource, objects);
        this.activity = activity;
    }
    
    /**
     * Inflates a fresh spinner_sort row on every call and ignores convertView. The label comes
     * from activity.sortOptions at the same position, not from the array passed to the
     * constructor, so the two arrays must stay the same length.
     */
    public View createSpinnerView(int position, View convertView, ViewGroup parent) {
        convertView = activity.getLayoutInflater().inflate(R.layout.spinner_sort, parent, false);
        ((TextView) convertView.findViewById(R.id.txtSpinnerSortRow)).setText(activity.sortOptions[position]);
        return convertView;
    }
    
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return createSpinnerView(position, convertView, parent);
    }
    
    public View getView(int position, View convertView, ViewGroup parent) {
        return createSpinnerView(position, convertView, parent);
    }
}
