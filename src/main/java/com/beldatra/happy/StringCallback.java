/*
 * Single-method callback that receives one string.
 */
package com.beldatra.happy;

public interface StringCallback {
		void accept(String s);
	}
