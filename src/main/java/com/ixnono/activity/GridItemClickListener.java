/*
 * Makes the fragment's image grid single-select. A click toggles that position and clears the
 * others, then records the chosen index, or -1 when nothing is selected, and redraws the grid.
 */
package com.ixnono.activity;

import android.view.View;
import android.widget.AdapterView;

class GridItemClickListener
		 implements AdapterView.OnItemClickListener {
	final XqUploadFragment fragment;

	GridItemClickListener(XqUploadFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent,
											 View view,
											 int position, long id) {
		boolean selected;

		if (fragment.checkedStates.get(position) != null) {
			selected = fragment.checkedStates.get(position) ;
			selected = !selected;
		} else {
			selected = true;
		}

		// Clearing first keeps at most one entry, so checking one cell unchecks the previous one.
		fragment.checkedStates.clear();
		fragment.checkedStates.put(position,selected);
		if (selected) {
			fragment.selectedIndex = position;
		} else {
			fragment.selectedIndex = -1;
		}
		fragment.adapter.notifyDataSetChanged();
	}
}
