/*
 * Fetches the main screen's island JSON on a worker thread. onPreExecute shows the loading view,
 * and doInBackground downloads the JSON, parses it into the activity's list and caches it.
 * onPostExecute then reports any failure and lists the islands.
 */
package com.beldatra.happy;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * Downloads the island list for the main screen on a worker thread and lists it on the UI thread.
 * The answer is cached once it has parsed.
 */
class IslandListTask extends AsyncTask<String, String, String> {
	final ActivityMain activity;
	/**
	 * Set to 1 on a non-200 status or on any exception, parse failures included; it is read in
	 * onPostExecute, after the background work has ended.
	 */
	int networkError = 0;

	IslandListTask(ActivityMain activity) {
		super();
		this.activity = activity;
	}

	@Override
	protected String doInBackground(String... args) {
		DefaultHttpClient httpclient = new DefaultHttpClient();
		try {
			HttpResponse response = httpclient.execute(new HttpGet(args[0]));
			if (response.getStatusLine().getStatusCode() == 200) {
				StringBuilder builder = new StringBuilder();
				BufferedReader reader = new BufferedReader(
						new InputStreamReader(response.getEntity().getContent()));
				// The lines are joined without their line breaks, which the JSON parse does not
				// need.
				for (String line = reader.readLine(); line != null; line = reader.readLine())
					builder.append(line);
				reader.close();
				activity.readIslands(builder.toString());
				// Written after readIslands, so an answer that throws there is never cached.
				JsonCacheUtil.writeCache(builder.toString(), args[0]);
			} else {
				networkError = 1;
			}
		} catch (Exception e) {
			networkError = 1;
		} finally {
			httpclient.getConnectionManager().shutdown();
		}
		return null;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		activity.loadingLayout.setVisibility(View.VISIBLE);
	}

	@Override
	protected void onPostExecute(String result) {
		if (networkError == 1) {
			Toast.makeText(activity.getApplicationContext(), "网络异常...", Toast.LENGTH_LONG).show();
		}
		// Runs on failure too, which hides the loading view and shows the islands already held; on
		// a first run that is none.
		activity.showIslands();
	}
}
