/*
 * Tests of JsonCacheUtil's key hashing and of readCache's age limit on entries that writeCache
 * stored.
 */
package com.beldatra.happy;

import static org.junit.Assert.*;

import android.os.Environment;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JsonCacheUtilTest {

	@Test
	public void md5KeepsTheLeadingZeroOfEachByte() {
		assertEquals("d41d8cd98f00b204e9800998ecf8427e", JsonCacheUtil.md5(""));
	}

	@Test
	public void anEntryOlderThanItsExpiryIsNotRead() {
		JsonCacheUtil.writeCache("{\"item\":[]}", "key");
		File file = new File(Environment.getExternalStorageDirectory(), "Maldives/json/" + JsonCacheUtil.md5("key"));
		// Backdated by 120000 ms, two minutes: older than the 60000 ms limit below, and far inside
		// the larger one.
		assertTrue(file.setLastModified(System.currentTimeMillis() - 120000));
		assertNull(JsonCacheUtil.readCache("key", 60000));
		assertEquals("{\"item\":[]}", JsonCacheUtil.readCache("key", 2110000000));
	}
}
