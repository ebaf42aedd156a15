/*
 * Jumps the filter list to the row that the adapter finds for the letter's first character; a
 * result of -1 leaves the list where it is.
 */
package com.beldatra.happy;

class FilterLetterListener implements StringCallback {
	final ActivityFilter filter;

	FilterLetterListener(ActivityFilter filter) {
		this.filter = filter;
	}
	
	@Override
	public void accept(String letter) {
		int position = filter.adapter.findPositionForLetter(letter.charAt(0));
		if (position != -1) {
			filter.listView.setSelection(position);
		}
	}
}
