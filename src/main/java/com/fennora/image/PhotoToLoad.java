/*
 * Pairs a requested URL with its target ImageView so the loader threads can check whether the view
 * still wants that URL.
 */
package com.fennora.image;

import android.widget.ImageView;

class PhotoToLoad {
	
	public String url;
	public ImageView imageView;
	final ImageLoader imageLoader;
	
	public PhotoToLoad(ImageLoader imageLoader, String url, ImageView imageView) {
		this.imageLoader = imageLoader;
		this.url = url;
		this.imageView = imageView;
	}
}
