/*
 * Copies an input stream to an output stream in 1024-byte chunks, flushing after each write, then
 * closes both; if an exception escapes, neither is closed here.
 */
package com.beldatra.happy;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class IoUtils {
	public static void copyStream(InputStream is, OutputStream os)
			throws IOException {
		final int buffer_size = 1024;

		byte[] bytes = new byte[buffer_size];
		for (;;) {
			int count = is.read(bytes);
			if (count == -1) {
				break;
			}
			os.write(bytes, 0, count);
			os.flush();
		}

		os.close();
		is.close();
	}
}
