/*
 * Keeps bitmaps up to a byte total. The map is synchronized and access-ordered, so iteration
 * starts at the least recently used entry, and each put adds the bitmap's size and then evicts
 * from that end until the total is back within the limit. The constructor sets the limit to a
 * quarter of the maximum heap.
 */
package com.fennora.image;

import android.graphics.Bitmap;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class MemoryCache {
	
	private Map cache = Collections.synchronizedMap(new LinkedHashMap(10, 1.5f, true));
	private long sizeLimit = 1000000;
	private long currentSize = 0;
	
	public MemoryCache() {
		setSizeLimit(Runtime.getRuntime().maxMemory() / 4);
	}
	
	private void trimToSize() {
		
		// For example, with a limit of 100 and a total of 130, removing a 20-byte and then a
		// 15-byte entry leaves 95 and stops the loop.
		if(currentSize > sizeLimit) {
			Iterator iter = cache.entrySet().iterator();
			while(iter.hasNext()) {
				Map.Entry entry = (Map.Entry) iter.next();
				currentSize -= sizeOf((Bitmap)entry.getValue());
				iter.remove();
				if(currentSize <= sizeLimit) {
					break;
				}
			}
		}
	}
	
	long sizeOf(Bitmap value) {
		if(value == null) {
			return 0;
		}
		// Bytes per row times rows; 100 rows of 400 bytes count as 40000.
		return value.getRowBytes() * value.getHeight();
	}
	
	public Bitmap get(String id) {
		Bitmap value = null;
		try {
			if(!cache.containsKey(id)) {
				value = null;
			} else {
				value = (Bitmap) cache.get(id);
			}
		} catch (NullPointerException e) {
			e.printStackTrace();
			value = null;
		}
		return value;
	}
	
	public void clear() {
		try {
			cache.clear();
			currentSize = 0;
		} catch (NullPointerException e) {
			e.printStackTrace();
		}
	}
	
	public void setSizeLimit(long sizeLimit) {
		this.sizeLimit = sizeLimit;
	}
	
	/**
	 * Replacing an id first subtracts the old bitmap's size so it is not counted twice; a null
	 * value is stored with size zero.
	 */
	public void put(String id, Bitmap value) {
		try {
			if(cache.containsKey(id)) {
				currentSize -= sizeOf((Bitmap)cache.get(id));
			}
			cache.put(id, value);
			currentSize += sizeOf(value);
			trimToSize();
		} catch(Throwable th) {
			th.printStackTrace();
		}
	}
}
