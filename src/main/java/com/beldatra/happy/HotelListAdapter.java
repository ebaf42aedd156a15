/*
 * Binds a list of maps to hotel rows, filling text fields from fixed keys and turning the numeric
 * hotel and diving levels into labels through two static lookups. Every map must hold string
 * values for the keys read in getView: hotel and diving must parse as integers and cnserv must be
 * non-null, or binding throws.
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

public class HotelListAdapter extends BaseAdapter {
	private Activity activity;
	private ArrayList items;
	/**
	 * Static and shared by all instances; each constructor replaces it.
	 */
	private static LayoutInflater inflater = null;
	public ImageLoader imageLoader;

	public HotelListAdapter(Activity activity, ArrayList resultItems) {
		this.activity = activity;
		items = resultItems;
		inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		imageLoader = new ImageLoader(activity.getApplicationContext());
	}

	public int getCount() {
		return items.size();
	}

	public Object getItem(int position) {
		return position;
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		View vi = convertView;
		if (convertView == null)
			vi = inflater.inflate(R.layout.hotelrow, null);

		TextView textViewid = (TextView) vi.findViewById(R.id.id);
		TextView textViewCN = (TextView) vi.findViewById(R.id.cn);
		TextView textViewEN = (TextView) vi.findViewById(R.id.en);
		TextView textViewPO = (TextView) vi.findViewById(R.id.position);
		TextView textViewHO = (TextView) vi.findViewById(R.id.hotel);
		TextView textViewDV = (TextView) vi.findViewById(R.id.diving);
		TextView textViewWY = (TextView) vi.findViewById(R.id.way);
		TextView textViewTM = (TextView) vi.findViewById(R.id.timing);
		TextView cnservStar = (TextView) vi.findViewById(R.id.cnserv);

		HashMap item = (HashMap) items.get(position);
		// Reset before the check below because a recycled row may still show the star from an
		// earlier item.
		cnservStar.setVisibility(View.GONE);

		textViewid.setText((CharSequence) item.get("id"));
		textViewCN.setText((CharSequence) item.get("cn"));
		textViewEN.setText((CharSequence) item.get("en"));
		textViewPO.setText((CharSequence) item.get("pos"));
		textViewHO.setText(hotelLevelName((String) item.get("hotel")));
		textViewDV.setText("浮潜 " + divingLevel((String) item.get("diving")));
		textViewWY.setText((CharSequence) item.get("way"));
		// Concatenation turns a missing timing into the text null instead of failing.
		textViewTM.setText("登岛需 " + item.get("timing") + " 分钟");

		// The star is shown only when cnserv is the value 1.
		if(((String) item.get("cnserv")).equalsIgnoreCase("1"))
			cnservStar.setVisibility(View.VISIBLE);

		return vi;
	}

	/**
	 * Maps levels 1 to 5 to fixed labels, so 3 gives the third label; any other integer gives N/A,
	 * and non-numeric text throws NumberFormatException.
	 */
	public static String hotelLevelName(String level) {
		int number = Integer.parseInt(level);
		String name = "N/A";

		switch (number) {
		case 1:
			name = "经济型";
			break;
		case 2:
			name = "高级型";
			break;
		case 3:
			name = "豪华型";
			break;
		case 4:
			name = "奢华型";
			break;
		case 5:
			name = "顶级型";
			break;
		}

		return name;
	}

	/**
	 * Maps 1, 2 and 3 to A, B and C and any other integer to N/A; non-numeric text throws
	 * NumberFormatException.
	 */
	public static String divingLevel(String level) {
		int number = Integer.parseInt(level);
		String name = "N/A";

		switch (number) {
		case 1:
			name = "A";
			break;
		case 2:
			name = "B";
			break;
		case 3:
			name = "C";
			break;
		}

		return name;
	}
}
