/*
 * Pool task for one image request. It stops if the view was rebound, fetches the bitmap and caches
 * it in memory, then checks again because the download can take a long time. Last, it posts a
 * BitmapDisplayer to the UI thread of the view's activity.
 */
package com.fennora.image;

import android.app.Activity;
import android.graphics.Bitmap;

class PhotosLoader implements Runnable {
	
	PhotoToLoad photoToLoad;
	final ImageLoader loader;
	
	PhotosLoader(ImageLoader loader, PhotoToLoad photoToLoad) {
		this.loader = loader;
		this.photoToLoad = photoToLoad;
	}
	
	@Override
	public void run() {
		
		if(loader.imageViewReused(photoToLoad)) {
			return;
		}
		
		Bitmap bmp = loader.getBitmap(photoToLoad.url);
		// A null result is cached too, with size zero.
		loader.memoryCache.put(photoToLoad.url, bmp);
		
		if(loader.imageViewReused(photoToLoad)) {
			return;
		}
		
		BitmapDisplayer bd = new BitmapDisplayer(loader, bmp, photoToLoad);
		// The view's context must be an Activity to reach runOnUiThread.
		Activity a = (Activity) photoToLoad.imageView.getContext();
		a.runOnUiThread(bd);
	}
}
