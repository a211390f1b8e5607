/*
 * Lists episodes in the platform's one-line row layout, replacing the text the base adapter would
 * take from toString() with each item's title; creating and reusing rows is left to ArrayAdapter.
 */
package com.fennora.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.fennora.model.EpisodeItem;

import java.util.ArrayList;

/**
 * One row per episode, showing its title.
 */
public class EpisodeAdapter extends ArrayAdapter<EpisodeItem> {

	public EpisodeAdapter(Activity activity, ArrayList episodes) {
		super(activity, android.R.layout.simple_list_item_1, episodes);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The cast holds because the root of simple_list_item_1 is a TextView.
		TextView row = (TextView) super.getView(position, convertView, parent);
		row.setText(getItem(position).title);
		return row;
	}
}
