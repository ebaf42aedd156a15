/*
 * Caches text in files under the external storage's Maldives/json folder, named by the MD5 of a
 * key. writeCache hashes the key and writes through writeFile; readCache hashes the same key and
 * returns the text only while the file is younger than the given age.
 */
package com.beldatra.happy;

import android.os.Environment;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.security.MessageDigest;

public class JsonCacheUtil {

	private static final String TAG = JsonCacheUtil.class.getName();

	public static String md5(String string) {
		MessageDigest digest;
		try {
			digest = MessageDigest.getInstance("MD5");
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
		// each char is truncated to its low byte before hashing
		char[] chars = string.toCharArray();
		byte[] bytes = new byte[chars.length];
		for (int i = 0; i < chars.length; i++)
			bytes[i] = (byte) chars[i];
		byte[] hash = digest.digest(bytes);
		StringBuilder hex = new StringBuilder(hash.length * 2);
		for (byte b : hash) {
			// Pads bytes below 0x10, so 0x0a becomes 0a and each byte yields two hex characters.
			if ((b & 0xFF) < 0x10)
				hex.append("0");
			hex.append(Integer.toHexString(b & 0xFF));
		}
		return hex.toString();
	}
	
	/**
	 * expire is in milliseconds and is compared with the file's modification time. Returns null
	 * for a null key, a missing or expired file, or a read error.
	 */
	public static String readCache(String key, int expire) {
		String result = null;
		if (key != null) {
			String fileName = JsonCacheUtil.md5(key);
			File file = new File(Environment.getExternalStorageDirectory(),
					"Maldives/json/" + fileName);
			if (file.exists() && file.isFile()) {
				boolean isExpire = System.currentTimeMillis()
						- file.lastModified() > expire;
				if (!isExpire) {
					StringBuffer stringBuffer = new StringBuffer();
					String str;
					try {
						BufferedReader reader = new BufferedReader(
								new FileReader(file));
						while ((str = reader.readLine()) != null) {
							// readLine drops line breaks, so multi-line content comes back joined
							// into one line.
							stringBuffer.append(str);
						}
						reader.close();
						result = stringBuffer.toString();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		}
		return result;
	}

	public static void writeFile(String key, String value) {
		try {
			File dir = new File(Environment.getExternalStorageDirectory(),
					"Maldives/json/");
			if (!dir.exists())
				dir.mkdirs();
			// key is used as the file name exactly as given; for readCache to find the file, the
			// caller must pass the hash, as writeCache does.
			FileOutputStream outfs = new FileOutputStream(
					Environment.getExternalStorageDirectory().getAbsolutePath()
							+ File.separator + "Maldives/json/" + key);
			try {
				outfs.write(value.getBytes());
			} finally {
				outfs.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Takes the value before the key, the reverse of readCache's order.
	 */
	public static void writeCache(String value, String key) {
		String filename = md5(key);
		try {
			writeFile(filename, value);
		} catch (Exception e) {
			Log.d(TAG, "write " + filename + " data failed!");
			e.printStackTrace();
		}
	}

}
