/*
 * Shows the given strings, one per row, in the platform's one-line layout, each row's text being
 * the string itself.
 */
package com.fennora.adapter;

import android.app.Activity;
import android.widget.ArrayAdapter;

/**
 * One row per menu entry, showing its text.
 */
public class MainMenuAdapter extends ArrayAdapter<String> {

	public MainMenuAdapter(Activity activity, String[] items) {
		super(activity, android.R.layout.simple_list_item_1, items);
	}
}
