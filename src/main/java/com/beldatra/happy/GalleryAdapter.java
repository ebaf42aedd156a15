/*
 * Binds a list of maps, each holding a title and an image URL, to gallery rows, and loads each
 * image asynchronously through an ImageLoader owned by this adapter.
 */
package com.beldatra.happy;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

public class GalleryAdapter extends BaseAdapter {
	private Activity activity;
	private ArrayList items;
	/**
	 * Static, so every instance shares it, and each constructor replaces it with one from its own
	 * activity.
	 */
	private static LayoutInflater inflater = null;
	public ImageLoader imageLoader;

	public GalleryAdapter(Activity activity, ArrayList resultItems) {
		this.activity = activity;
		items = resultItems;
		inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Each adapter gets its own ImageLoader, so memory cache and thread pool are not shared
		// between adapters.
		imageLoader = new ImageLoader(activity.getApplicationContext());
	}

	public int getCount() {
		return items.size();
	}

	public Object getItem(int position) {
		// Returns the position, not the row's map.
		return position;
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		View vi = convertView;
		if (convertView == null)
			vi = inflater.inflate(R.layout.galleryrow, null);

		TextView textViewTitle = (TextView) vi.findViewById(R.id.title);
		HashMap item = (HashMap) items.get(position);
		textViewTitle.setText((CharSequence) item.get("title"));
		// Alpha 158 of 255 makes the title's background about 62% opaque.
		textViewTitle.getBackground().setAlpha(158);

		ResizableImageView imageViewCell = (ResizableImageView) vi
				.findViewById(R.id.shot);
		String imageUrl = (String) item.get("shot");
		imageLoader.displayImage(imageUrl, imageViewCell);

		return vi;
	}
}
