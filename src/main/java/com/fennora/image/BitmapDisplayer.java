/*
 * Runs on the UI thread to put a decoded bitmap into its ImageView, or the loading drawable when
 * decoding gave null. It does nothing once the view has been bound to a different URL.
 */
package com.fennora.image;

import android.graphics.Bitmap;

import com.pgcine.animewatch.R;

class BitmapDisplayer implements Runnable {
	
	Bitmap bitmap;
	PhotoToLoad photoToLoad;
	final ImageLoader loader;
	
	public BitmapDisplayer(ImageLoader loader, Bitmap bitmap, PhotoToLoad photoToLoad) {
		this.loader = loader;
		this.bitmap = bitmap;
		this.photoToLoad = photoToLoad;
	}
	
	public void run() {
		
		if(loader.imageViewReused(photoToLoad)) {
			return;
		}
		
		if(bitmap != null) {
			
			photoToLoad.imageView.setImageBitmap(bitmap);
		} else {
			photoToLoad.imageView.setImageResource(R.drawable.loading);
		}
	}
}
