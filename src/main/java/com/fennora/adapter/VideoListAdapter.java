/*
 * Binds anime items to item_anime rows by setting the title text and handing the thumbnail URL and
 * the row's ImageView to one ImageLoader per adapter, which fills in the image later.
 */
package com.fennora.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fennora.image.ImageLoader;
import com.fennora.model.AnimeItem;
import com.pgcine.animewatch.R;

import java.util.ArrayList;

/**
 * One row per anime: its thumbnail, loaded through ImageLoader, and its title. Rows are inflated
 * from the activity, since PhotosLoader posts the bitmap through the view's context.
 */
public class VideoListAdapter extends ArrayAdapter<AnimeItem> {

	private Activity activity;
	private ImageLoader imageLoader;

	public VideoListAdapter(Activity activity, ArrayList animes) {
		super(activity, R.layout.item_anime, animes);
		this.activity = activity;
		// The loader keeps the application context, not the activity.
		imageLoader = new ImageLoader(activity.getApplicationContext());
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView;
		// A recycled row keeps its old ImageView, so displayImage gets the same view with a new
		// URL; ImageCacheTest shows that this makes the earlier request for that view count as
		// reused.
		if(row == null) {
			row = activity.getLayoutInflater().inflate(R.layout.item_anime, parent, false);
		}
		AnimeItem item = getItem(position);
		((TextView) row.findViewById(R.id.txtTitle)).setText(item.title);
		imageLoader.displayImage(item.thumb, (ImageView) row.findViewById(R.id.imgThumb));
		return row;
	}
}
