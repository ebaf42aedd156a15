/*
 * Runs a resort search off the main thread. onPreExecute shows the loading layout and empties
 * filter.resorts. loadFilterResults fetches and caches the JSON at the given URL and adds each
 * resort in its "item" array that passes the activity's filter fields. showFilterResults then
 * builds a new adapter over filter.resorts, updates the title and shows toasts. networkError
 * carries any failure from the background step to the result step.
 */
package com.beldatra.happy;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;
import org.json.JSONObject;

class FilterSearchTask extends AsyncTask<String, String, String> {

	final ActivityFilter filter;

	FilterSearchTask(ActivityFilter filter) {
		super();
		this.filter = filter;
	}

	/**
	 * Runs on the background thread; args[0] is both the request URL and the cache key handed to
	 * JsonCacheUtil.
	 */
	protected String loadFilterResults(final String... args) {

		HttpClient httpclient = new DefaultHttpClient();
		HttpGet httpget = new HttpGet(args[0]);

		// 執行GET要求
		try {
			HttpResponse response = httpclient.execute(httpget);

			// 檢查狀態碼為OK
			if (response.getStatusLine().getStatusCode() == 200) {
				StringBuilder builder = new StringBuilder();
				BufferedReader reader = new BufferedReader(
						new InputStreamReader(response.getEntity().getContent()));

				// Lines are joined without their line breaks before parsing.
				for (String line = reader.readLine(); line != null; line = reader
						.readLine()) {
					builder.append(line);
				}
				reader.close();

				JSONObject json = new JSONObject(builder.toString());
				// The text is cached only once it parses as a JSON object, because the constructor
				// above throws first otherwise.
				JsonCacheUtil.writeCache(builder.toString(), args[0]);

				JSONArray item = json.getJSONArray("item");

				for (int i = 0; i < item.length(); i++) {
					JSONObject resort = (JSONObject) item.opt(i);

					boolean swFlag = true;
					boolean wvFlag = true;
					boolean oneFlag = true;
					boolean serviceFlag = true;
					boolean childFlag = true;
					boolean bedFlag = true;
					boolean wayFlag = true;
					boolean hotelFlag = true;
					boolean divingFlag = true;

					// filter swimming pools
					if (filter.swimmingPoolFilter == 1) {
						// Checkbox filters only require a value of 1; at 0 the field is not read.
						// The field must be an integer string, or the exception ends the loop with
						// the resorts added so far and sets networkError.
						swFlag = Integer.parseInt(resort.getString("sp")) == filter.swimmingPoolFilter;
					}

					// filter water villas
					if (filter.waterVillaFilter == 1) {
						wvFlag = Integer.parseInt(resort.getString("wv")) == filter.waterVillaFilter;
					}

					// filter all inclusive in one
					if (filter.allInOneFilter == 1) {
						oneFlag = Integer.parseInt(resort.getString("one")) == filter.allInOneFilter;
					}

					// filter chinese service
					if (filter.cnServiceFilter == 1) {
						serviceFlag = Integer.parseInt(resort.getString("cnserv")) == filter.cnServiceFilter;
					}

					// filter child
					if (filter.childFilter == 1) {
						childFlag = Integer.parseInt(resort.getString("child")) == filter.childFilter;
					}

					// filter beds
					if (filter.bedFilter == 1) {
						bedFlag = Integer.parseInt(resort.getString("bed")) == filter.bedFilter;
					}

					// filter way to get there
					wayFlag = resort.getString("way").indexOf(filter.wayFilter) != -1;

					// The test above matches substrings: with a way of "A,B" and a filter of "B",
					// indexOf returns 2 and the resort passes. The field is read before this "全部"
					// check, so a resort without "way" still throws.
					if (filter.wayFilter.equalsIgnoreCase("全部")) {
						wayFlag = true;
					}

					// filter hotel ranks
					String compareHotel = filter.levelToName(resort
							.getString("hotel"));
					// The resort's hotel value, converted by levelToName, is compared to
					// hotelFilter ignoring case; "全部" again lets every value through.
					hotelFlag = compareHotel
							.equalsIgnoreCase(filter.hotelFilter);

					if (filter.hotelFilter.equalsIgnoreCase("全部")) {
						hotelFlag = true;
					}

					// filter diving ranks
					String compareDiving = filter.levelToLetter(resort
							.getString("diving"));
					divingFlag = compareDiving
							.equalsIgnoreCase(filter.divingFilter);

					if (filter.divingFilter.equalsIgnoreCase("全部")) {
						divingFlag = true;
					}

					// A resort is kept only when all nine flags are true. Each unchecked checkbox
					// leaves its flag true.
					if (wayFlag && hotelFlag && divingFlag && oneFlag
							&& bedFlag && childFlag && serviceFlag && swFlag
							&& wvFlag) {

						// Each kept resort is copied as 22 string fields under the same keys the
						// click listeners put into the detail Bundle.
						Map<String, String> newItem = new HashMap<String, String>();

						newItem.put("id", resort.getString("id"));
						newItem.put("cn", resort.getString("cn"));
						newItem.put("en", resort.getString("en"));
						newItem.put("pos", resort.getString("pos"));
						newItem.put("way", resort.getString("way"));
						newItem.put("timing", resort.getString("timing"));
						newItem.put("size", resort.getString("size"));
						newItem.put("build", resort.getString("build"));
						newItem.put("count", resort.getString("count"));
						newItem.put("hotel", resort.getString("hotel"));
						newItem.put("diving", resort.getString("diving"));

						newItem.put("wv", resort.getString("wv"));
						newItem.put("sp", resort.getString("sp"));
						newItem.put("one", resort.getString("one"));

						newItem.put("cnserv", resort.getString("cnserv"));
						newItem.put("child", resort.getString("child"));
						newItem.put("bed", resort.getString("bed"));
						newItem.put("web", resort.getString("web"));
						newItem.put("mail", resort.getString("mail"));
						newItem.put("info", resort.getString("info"));
						newItem.put("caution", resort.getString("caution"));
						newItem.put("time", resort.getString("time"));

						filter.resorts.add(newItem);
					}
				}
			} else {
				networkError = 1;
			}
		} catch (Exception e) {
			// Any failure while connecting, reading or parsing lands here; resorts added before it
			// stay in the list.
			networkError = 1;
		} finally {
			// Runs on every path, so the client's connections are released even after an error.
			httpclient.getConnectionManager().shutdown();
		}

		return null;
	}

	/**
	 * Only ever set to 1, in loadFilterResults; an AsyncTask instance can be executed once, so the
	 * flag is never reset.
	 */
	int networkError = 0;

	protected void showFilterResults(String result) {

		super.onPostExecute(result);

		// A new adapter is made on each search, and FilterLetterListener looks up letter positions
		// through this same filter.adapter.
		filter.adapter = new IndexedHotelAdapter(filter, filter.resorts);
		filter.listView.setAdapter(filter.adapter);

		// The count comes from the list view: three matching resorts give a title ending in "(3)".
		filter.showTitle("符合条件的马代岛屿 (" + filter.listView.getCount() + ")");
		filter.loadingLayout.setVisibility(View.GONE);

		// The no-results toast is not shown when the request failed, returned a non-200 status or
		// an answer that could not be read.
		if (filter.listView.getCount() == 0 && networkError == 0) {
			Toast.makeText(filter.getApplicationContext(),
					"没有查找到符合此条件的马代岛屿, 请尝试其他条件选岛...", Toast.LENGTH_SHORT).show();
		}

		if (networkError == 1) {
			Toast.makeText(filter.getApplicationContext(), "网络异常...",
					Toast.LENGTH_LONG).show();
		}

		// Set after the adapter, so result rows map by position to the filter.resorts entries just
		// shown.
		filter.listView.setOnItemClickListener(new FilterResultClickListener(this));
	}

	@Override
	protected String doInBackground(String... params) {
		return loadFilterResults(params);
	}

	@Override
	protected void onPostExecute(String result) {
		showFilterResults(result);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		filter.loadingLayout.setVisibility(View.VISIBLE);

		// Emptied before each search; otherwise a new run would append its matches to the previous
		// ones.
		filter.resorts.clear();
	}

}
