package com.beldatra.happy;

/**
 * Callback that receives a single string result.
 */
public interface StringCallback {
		public abstract void accept(String s);
	}
