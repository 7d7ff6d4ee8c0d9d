/*
 * Holds an update row's title and count views and fills them from a ListItemRecord on each bind.
 */
package com.obvaria.adapter;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obvaria.ashpaziVira.R;
import com.obvaria.database.ListItemRecord;

class UpdateViewHolder {
	private TextView titleView,countView;
	private RelativeLayout containerView;

	public UpdateViewHolder(View v) {
		this.titleView = (TextView) v.findViewById(R.id.txtCatTitle);
		this.countView = (TextView) v.findViewById(R.id.txtCatNum);
		this.containerView = (RelativeLayout) v
				.findViewById(R.id.lnrAdapterCat);

	}

	public void bindView(ArrayAdapter adapter, ListItemRecord item, int position) {
		titleView.setText(item.title);
		// Prefixing an empty string forces the String overload of setText.
		countView.setText("" + item.count);
	}
}
