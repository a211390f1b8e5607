/*
 * Unit checks of MemoryCache's size-limited least-recently-used trimming and of ImageLoader's test
 * for whether a view has moved on to another URL.
 */
package com.fennora.image;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ImageCacheTest {

	@Test
	public void memoryCacheTrimsLeastRecentlyUsedToItsLimit() {
		MemoryCache cache = new MemoryCache();
		// Each 10x10 ARGB_8888 bitmap is 400 bytes, so the 1000-byte limit holds two. Adding c
		// would make 1200 and evicts the least recently used entry, which is b because a was just
		// read.
		cache.setSizeLimit(1000);
		cache.put("a", Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888));
		cache.put("b", Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888));
		cache.get("a");
		cache.put("c", Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888));
		assertNotNull(cache.get("a"));
		assertNull(cache.get("b"));
		assertNotNull(cache.get("c"));
		// Putting c again replaces its 400 bytes instead of adding them, so the total stays 800
		// and a survives.
		cache.put("c", Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888));
		assertNotNull(cache.get("a"));
	}

	@Test
	public void viewRecycledForAnotherUrlIsReused() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		ImageLoader loader = new ImageLoader(activity);
		ImageView view = new ImageView(activity);
		PhotoToLoad first = new PhotoToLoad(loader, "http://127.0.0.1:9/first.png", view);
		// Before displayImage the loader has no record for the view, and that already counts as
		// reused.
		assertTrue(loader.imageViewReused(first));
		loader.displayImage(first.url, view);
		assertFalse(loader.imageViewReused(first));
		loader.displayImage("http://127.0.0.1:9/second.png", view);
		assertTrue(loader.imageViewReused(first));
	}
}
