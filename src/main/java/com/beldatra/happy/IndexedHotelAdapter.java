/*
 * Binds hotel row maps with the same fields and level labels as the plain hotel list, and adds a
 * letter header on the first row of each initial, found through findPositionForLetter. setItems
 * swaps the whole list and redraws. Every map needs a non-empty en value, numeric hotel and diving
 * values and a non-null cnserv, or binding throws.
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

public class IndexedHotelAdapter extends BaseAdapter {
	private Activity activity;
	private ArrayList items;
	private static LayoutInflater inflater = null;
	public ImageLoader imageLoader;

	public IndexedHotelAdapter(Activity activity, ArrayList resultItems) {
		this.activity = activity;
		items = resultItems;
		inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		imageLoader = new ImageLoader(activity.getApplicationContext());
	}
	
	/**
	 * Linear scan for the first row whose upper-cased en value starts with the given character, or
	 * -1 if none; for Angsana, Anantara, Baros, the letter B returns 2.
	 */
	public int findPositionForLetter(int letter)
	{
		for (int i=0;i<getCount();i++)
        {
		    HashMap item = (HashMap) items.get(i);
		    String section = ((String) item.get("en")).toUpperCase();
		    // The char widens to int, so callers pass a character code.
		    if (section.charAt(0) == letter)
	        {
		    	return i;
		    }
	    }
		return -1;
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
			vi = inflater.inflate(R.layout.hotelindexedrow, null);

		TextView textViewid = (TextView) vi.findViewById(R.id.id);
		TextView textViewCN = (TextView) vi.findViewById(R.id.cn);
		TextView textViewEN = (TextView) vi.findViewById(R.id.en);
		TextView textViewPO = (TextView) vi.findViewById(R.id.position);
		TextView textViewHO = (TextView) vi.findViewById(R.id.hotel);
		TextView textViewDV = (TextView) vi.findViewById(R.id.diving);
		TextView textViewWY = (TextView) vi.findViewById(R.id.way);
		TextView textViewTM = (TextView) vi.findViewById(R.id.timing);
		TextView cnservStar = (TextView) vi.findViewById(R.id.cnserv);
		TextView letterSection = (TextView) vi.findViewById(R.id.section);

		HashMap item = (HashMap) items.get(position);
		// Reset before the check below so a recycled row does not keep an earlier item's star.
		cnservStar.setVisibility(View.GONE);

		textViewid.setText((CharSequence) item.get("id"));
		textViewCN.setText((CharSequence) item.get("cn"));
		textViewEN.setText((CharSequence) item.get("en"));
		textViewPO.setText((CharSequence) item.get("pos"));
		textViewHO.setText(hotelLevelName((String) item.get("hotel")));
		textViewDV.setText("浮潜 " + divingLevel((String) item.get("diving")));
		textViewWY.setText((CharSequence) item.get("way"));
		textViewTM.setText("登岛需 " + item.get("timing") + " 分钟");

		if(((String) item.get("cnserv")).equalsIgnoreCase("1"))
			cnservStar.setVisibility(View.VISIBLE);

		// The header shows only when this row is the first with its initial: in the example, row 0
		// shows A, row 1 none and row 2 B. Each call rescans from the start.
		if (position == findPositionForLetter(((String) item.get("en")).toUpperCase().charAt(0)))
		{
			// Takes the first character as written, so a lower-case name shows a lower-case header
			// even though matching ignores case.
			letterSection.setText(((String) item.get("en")).substring(0, 1));
			letterSection.setVisibility(View.VISIBLE);
		}
		else
			letterSection.setVisibility(View.GONE);
		
		return vi;
	}

	/**
	 * 1 to 5 get labels, other integers give N/A, and non-numeric text throws
	 * NumberFormatException.
	 */
	public String hotelLevelName(String level) {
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
	 * Replaces the list reference and notifies, so the attached view rebinds its rows from the new
	 * list.
	 */
	public void setItems(ArrayList newItems) {
		items = newItems;
		this.notifyDataSetChanged();
	}
	
	/**
	 * 1 to 3 map to A to C and other integers to N/A; non-numeric text throws.
	 */
	public String divingLevel(String level) {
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
