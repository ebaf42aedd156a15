/*
 * Loads a resort's screenshots in the background. onPreExecute shows shotPanel, hides the info
 * panel and clears shotMaps. loadScreenShots fetches and caches the JSON at the given URL and
 * fills shotMaps and shotUrls from its "item" array. showScreenShots then binds a GalleryAdapter
 * over shotMaps, hides the panel, shows any toast and installs the item click listener.
 */
package com.beldatra.happy;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;
import org.json.JSONObject;

class ScreenShotTask extends AsyncTask<String, String, String> {

	final ActivityDetail activity;

	protected String loadScreenShots(final String... args) {

		HttpClient httpclient = new DefaultHttpClient();

		HttpGet httpget = new HttpGet(args[0]);

		try {
			HttpResponse response = httpclient.execute(httpget);

			if (response.getStatusLine().getStatusCode() == 200) {

				StringBuilder builder = new StringBuilder();
				BufferedReader reader = new BufferedReader(
						new InputStreamReader(response.getEntity().getContent()));

				for (String line = reader.readLine(); line != null; line = reader
						.readLine()) {
					builder.append(line);
				}
				reader.close();

				JSONObject json = new JSONObject(builder.toString());
				JsonCacheUtil.writeCache(builder.toString(), args[0]);

				JSONArray item = json.getJSONArray("item");

				// A new shotUrls list is made on each successful response, while shotMaps is
				// cleared in onPreExecute instead.
				activity.shotUrls = new ArrayList<String>();

				for (int i = 0; i < item.length(); i++) {
					JSONObject shot = (JSONObject) item.opt(i);

					HashMap<String, String> newItem = new HashMap<String, String>();

					newItem.put("title", shot.getString("t"));
					newItem.put("shot", shot.getString("s"));

					// Both "t" and "s" are read above before either list is added to. A missing
					// field therefore throws before anything is added, and the two lists keep
					// equal length, so a gallery position can index shotUrls.
					activity.shotUrls.add(shot.getString("s"));
					activity.shotMaps.add(newItem);
				}

			} else {
				// A non-200 status, a failed connection or an unreadable answer sets this flag;
				// showScreenShots reads it to pick which toast to show.
				networkError = 1;
			}
		} catch (Exception e) {
			networkError = 1;
		} finally {
			httpclient.getConnectionManager().shutdown();
		}

		return null;
	}

	int networkError = 0;

	protected void showScreenShots(String result) {

		super.onPostExecute(result);

		if (networkError == 1) {
			Toast.makeText(activity.getApplicationContext(), "网络异常...",
					Toast.LENGTH_LONG).show();
		}

		// The gallery is rebound even after an error, and then shows whatever shotMaps holds.
		activity.shotAdapter = new GalleryAdapter(activity, activity.shotMaps);
		activity.shotList.setAdapter(activity.shotAdapter);

		activity.shotPanel.setVisibility(View.GONE);

		// The empty-gallery toast names activity.cnName and is skipped when a network error was
		// already reported.
		if (activity.shotList.getCount() == 0 && networkError==0) {
			Toast.makeText(activity, "竟然暂时没有" + activity.cnName + "的截图...",
					Toast.LENGTH_SHORT).show();
			
		}

		activity.shotList
				.setOnItemClickListener(new ScreenShotItemClickListener(this));
	}

	ScreenShotTask(ActivityDetail activity) {
		super();
		this.activity = activity;
	}

	@Override
	protected String doInBackground(String... params) {
		return loadScreenShots(params);
	}

	@Override
	protected void onPostExecute(String result) {
		showScreenShots(result);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		
		activity.shotPanel.setVisibility(View.VISIBLE);

		activity.hideInfoPanel();

		// Cleared before the load so that repeated runs do not append to earlier screenshots.
		activity.shotMaps.clear();
	}

}
