/*
 * Loads remote images into ImageViews asynchronously. displayImage records the latest URL for each
 * view and either sets a bitmap from the memory cache or queues a PhotosLoader on a five-thread
 * pool while showing the loading drawable. The loader reads the file cache or downloads into it,
 * decodes a downscaled bitmap, stores it in memory and hands it to BitmapDisplayer. Both skip
 * their work once imageViewReused reports that the view now wants another URL.
 */
package com.fennora.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.pgcine.animewatch.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ImageLoader {
	
	MemoryCache memoryCache = new MemoryCache();
	private FileCache fileCache;
	/**
	 * Weak keys let views that are no longer referenced drop out; each value is the URL its view
	 * last asked for.
	 */
	private Map imageViews = Collections.synchronizedMap(new WeakHashMap());
	private ExecutorService executor;
	final int stubResId = R.drawable.loading;
	
	public ImageLoader(Context context) {
		
		fileCache = new FileCache(context);
		executor = Executors.newFixedThreadPool(5);
	}
	
	/**
	 * Returns null when the file is missing or can't be read or decoded, because the IOException
	 * is swallowed.
	 */
	private Bitmap decodeFile(File f) {
		
		Bitmap bitmap = null;
		
		try {
			
			BitmapFactory.Options options = new BitmapFactory.Options();
			// First pass reads only the dimensions, without allocating pixels.
			options.inJustDecodeBounds = true;
			FileInputStream bounds = new FileInputStream(f);
			BitmapFactory.decodeStream(bounds, null, options);
			bounds.close();

			int requiredSize = 70;
			int widthTemp = options.outWidth;
			int heightTemp = options.outHeight;
			// Halves while both halves stay at least 70. For 500x300 this goes to 250x150 with
			// scale 2, then to 125x75 with scale 4, then stops because 62 is under 70.
			int scale = 1;
			while(true) {
				if(widthTemp/2 >= requiredSize && heightTemp/2 >= requiredSize) {
					widthTemp /= 2;
					heightTemp /= 2;
					scale *= 2;
				} else {
					break;
				}
			}
			options = new BitmapFactory.Options();
			options.inSampleSize = scale;
			FileInputStream pixels = new FileInputStream(f);
			bitmap = BitmapFactory.decodeStream(pixels, null, options);
			pixels.close();
		} catch(IOException e) {
			
		}
		
		return bitmap;
	}
	
	/**
	 * Blocks on disk and network, so it runs on pool threads. A missing cache file decodes to
	 * null, which triggers the download.
	 */
	Bitmap getBitmap(String url) {
		
		File f = fileCache.getFile(url);
		
		Bitmap bitmap = decodeFile(f);
		if(bitmap != null) {
			return bitmap;
		}
		
		Bitmap b2 = null;
		
		try {
			
			URL imageUrl = new URL(url);
			HttpURLConnection conn = (HttpURLConnection) imageUrl.openConnection();
			// Allows 30 seconds each to connect and to read.
			conn.setConnectTimeout(30000);
			conn.setReadTimeout(30000);
			conn.setInstanceFollowRedirects(true);
			InputStream in = conn.getInputStream();
			// The download goes straight into the cache file and is then decoded from it, so a
			// later call finds it on disk.
			OutputStream os = new FileOutputStream(f);
			try {
				StreamUtils.copyStream(in, os);
			} finally {
				os.close();
				in.close();
				conn.disconnect();
			}
			b2 = decodeFile(f);
		} catch (Throwable e) {
			e.printStackTrace();
			// Running out of memory empties the memory cache to free room; any failure drops the
			// partly written file and returns null.
			f.delete();
			if(e instanceof OutOfMemoryError) {
				memoryCache.clear();
			}
			b2 = null;
		}
		return b2;
	}
	
	private void queuePhoto(String url, ImageView imageView) {
		
		PhotoToLoad p = new PhotoToLoad(this, url, imageView);
		executor.submit(new PhotosLoader(this, p));
	}
	
	/**
	 * Clears this loader's memory cache and every top-level file in the cache folder.
	 */
	public void clearCache() {
		
		memoryCache.clear();
		fileCache.clear();
	}
	
	public void displayImage(String url, ImageView imageView) {
		
		// Recorded before the cache check, so loaders already queued for this view see that they
		// are stale.
		imageViews.put(imageView, url);
		Bitmap bitmap = memoryCache.get(url);
		if(bitmap != null) {
			
			imageView.setImageBitmap(bitmap);
		} else {
			
			queuePhoto(url, imageView);
			// The stub stays until BitmapDisplayer replaces it.
			imageView.setImageResource(stubResId);
		}
	}
	
	/**
	 * True when the view has no recorded URL or has since been given a different one.
	 */
	boolean imageViewReused(PhotoToLoad p) {
		
		String tag = (String)imageViews.get(p.imageView);
		if(tag == null || !tag.equals(p.url)) {
			return true;
		}
		
		return false;
	}
}
