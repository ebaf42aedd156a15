package com.beldatra.happy;

import android.content.Context;

import java.io.File;

/**
 * ImageLoader's file cache: one file a URL in the app's cache folder, named by the URL's MD5.
 */
public class CacheFileManager {
	private File cacheDir;

	public CacheFileManager(Context context) {
		cacheDir = context.getCacheDir();
	}

	public File getCacheFile(String url) {
		return new File(cacheDir, JsonCacheUtil.md5(url));
	}
}
