package com.obvaria.ashpaziVira;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

public class SofrearaiiSpinnerAdapter extends ArrayAdapter {
    final ActivitySofrearaiiList activity;
    
    public SofrearaiiSpinnerAdapter(ActivitySofrearaiiList paramActivitySofrearaiiList, Context paramContext, int paramInt, String[] paramArrayOfString) {
        super(paramContext, paramInt, paramArrayOfString);
        activity = paramActivitySofrearaiiList;
    }
    
    public View createSpinnerView(int paramInt, View paramView, ViewGroup paramViewGroup) {
        paramView = activity.getLayoutInflater().inflate(R.layout.spinner_sort, paramViewGroup, false);
        ((TextView) paramView.findViewById(R.id.txtSpinnerSortRow)).setText(activity.sortLabels[paramInt]);
        return paramView;
    }
    
    public View getDropDownView(int paramInt, View paramView, ViewGroup paramViewGroup) {
        return createSpinnerView(paramInt, paramView, paramViewGroup);
    }
    
    public View getView(int paramInt, View paramView, ViewGroup paramViewGroup) {
        return createSpinnerView(paramInt, paramView, paramViewGroup);
    }
}
