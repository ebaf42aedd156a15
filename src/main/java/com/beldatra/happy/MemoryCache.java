/*
 * String-keyed bitmap cache holding soft references, so the collector can reclaim bitmaps under
 * memory pressure; the map is synchronized because loader threads write to it.
 */
package com.beldatra.happy;

import android.graphics.Bitmap;

import java.lang.ref.SoftReference;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class MemoryCache {
	private Map cache = Collections.synchronizedMap(new HashMap());

	public Bitmap get(String id) {
		if (!cache.containsKey(id))
			return null;
		SoftReference ref = (SoftReference) cache.get(id);
		// Null both when the key is absent and when its bitmap was reclaimed or was stored as
		// null.
		return (Bitmap) ref.get();
	}

	public void put(String id, Bitmap bitmap) {
		cache.put(id, new SoftReference(bitmap));
	}
}
