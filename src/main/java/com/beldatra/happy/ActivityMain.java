/*
 * Runs the launcher screen around one shared island list. onCreate finds the views, builds the
 * three tabs and the criteria controls, starts the ads, and last calls loadIslands, which fills
 * firstIslandItems from a cached answer or through IslandListTask and then calls showIslands. The
 * search watcher copies matches from firstIslandItems into secondIslandItems, and the favourites
 * tab copies marked islands into thirdIslandItems, so both give nothing until the first list has
 * loaded. The criteria tab keeps six int flags that the check boxes toggle and the search button
 * passes on to the filter screen.
 */
package com.beldatra.happy;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TabHost;

import com.baidu.mobstat.StatService;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The launcher. Three tabs: the island list with its search box, the favourites, and the search
 * criteria that open the filter screen.
 */
public class ActivityMain extends BaseClass {
	static final String ISLANDS_URL = "http://www.maldives-api.example/maldives/api.php";

	TabHost tabHost;
	private View[] tabIndicators;
	Spinner landingWaySpinner, hotelScoreSpinner, divingScoreSpinner;
	CheckBox checkBoxD, checkBoxE, checkBoxF, checkBoxG, checkBoxH, checkBoxI;
	int swimmingPool, waterVilla, allInOne, cnService, child, bed;
	/**
	 * Every island from the last read; readIslands clears and refills it, and the two lists below
	 * are built from it.
	 */
	ArrayList<Map<String, Object>> firstIslandItems = new ArrayList<Map<String, Object>>();
	/**
	 * The search results, rebuilt by IslandSearchWatcher on each non-empty search text.
	 */
	ArrayList<Map<String, Object>> secondIslandItems = new ArrayList<Map<String, Object>>();
	/**
	 * The favourites, rebuilt by showFavorites.
	 */
	ArrayList<Map<String, Object>> thirdIslandItems = new ArrayList<Map<String, Object>>();
	ListView islandList;
	ListView favoriteList;
	View loadingLayout;
	SharedPreferences prefs;
	InterstitialAd interstitial;
	private AdView adView;

	/**
	 * Fills firstIslandItems from the API's answer, one map of string fields an island. Throws on
	 * JSON that is not of that form.
	 */
	void readIslands(String result) throws JSONException {
		// A missing "item" key, or an "item" that is not an array, throws here before the list is
		// touched, as with the cached {"item":{}} in the tests.
		JSONArray jsonMainNode = new JSONObject(result).getJSONArray("item");
		// Cleared first so a reread replaces the list instead of adding to it; a cached answer
		// that fails part way leaves islands behind, and the download that follows clears them.
		firstIslandItems.clear();
		for (int i = 0; i < jsonMainNode.length(); i++) {
			JSONObject jsonChildNode = jsonMainNode.getJSONObject(i);
			HashMap<String, Object> map = new HashMap<String, Object>();
			for (Iterator<String> keys = jsonChildNode.keys(); keys.hasNext();) {
				String key = keys.next();
				// getString coerces each value, numbers included, to its string form, so every map
				// value is a String.
				map.put(key, jsonChildNode.getString(key));
			}
			firstIslandItems.add(map);
		}
	}

	/** Lists every island, as at start and when the search box is emptied. */
	void showIslands() {
		// Also hides the loading view that IslandListTask shows, which is why the task calls this
		// even after a failed download; the list then shows whatever firstIslandItems holds.
		loadingLayout.setVisibility(View.GONE);
		islandList.setAdapter(new HotelListAdapter(this, firstIslandItems));
		// Set again here because IslandSearchWatcher swaps in its own listener while a search is
		// shown.
		islandList.setOnItemClickListener(new FirstIslandListClickListener(this));
	}

	/** The cached list when there is a good one, else a download. */
	private void loadIslands() {
		// The second argument is the largest age in milliseconds a cached entry may have, about 24
		// days here; the cache test shows an older entry reads as null.
		String result = JsonCacheUtil.readCache(ISLANDS_URL, 2110000000);
		if (result != null) {
			try {
				readIslands(result);
				showIslands();
				return;
			} catch (JSONException e) {
			}
		}
		// Reached when there is no usable cache, including one that failed to parse.
		new IslandListTask(this).execute(ISLANDS_URL);
	}

	/** Lists the islands whose per-island preferences, as ActivityDetail writes them, mark a favourite. */
	void showFavorites() {
		thirdIslandItems.clear();
		for (Map<String, Object> island : firstIslandItems) {
			// Example: the island with id 2 is kept when preferences file fav_2 holds action 1; a
			// missing file or key reads as 0 and leaves it out.
			if (getSharedPreferences("fav_" + island.get("id"), Context.MODE_PRIVATE).getInt("action", 0) == 1)
				thirdIslandItems.add(island);
		}
		favoriteList.setAdapter(new HotelListAdapter(this, thirdIslandItems));
		favoriteList.setOnItemClickListener(new ThirdIslandListClickListener(this));
	}

	/** The current tab's indicator is highlighted, the others take the dark colour. */
	public void onTabSelected(TabHost tabHost) {
		for (int i = 0; i < tabIndicators.length; i++) {
			if (i == tabHost.getCurrentTab())
				tabIndicators[i].setBackgroundDrawable(getResources().getDrawable(R.color.ActiveDetailTabColor));
			else
				tabIndicators[i].setBackgroundColor(getResources().getColor(R.color.ocean_blue_dark));
		}
	}

	private void setupTabs() {
		tabHost = (TabHost) findViewById(android.R.id.tabhost);
		tabHost.setup();
		LayoutInflater inflater = LayoutInflater.from(this);
		// The indicators are in the same order as the tabs below, which onTabSelected relies on
		// when it compares an index with the current tab.
		tabIndicators = new View[] { inflater.inflate(R.layout.tab_style1, null),
				inflater.inflate(R.layout.tab_style2, null), inflater.inflate(R.layout.tab_style3, null) };
		// The tests select tabs by these tags, for example the favourites tab.
		tabHost.addTab(tabHost.newTabSpec("岛屿").setIndicator(tabIndicators[0]).setContent(R.id.tab1));
		tabHost.addTab(tabHost.newTabSpec("收藏").setIndicator(tabIndicators[1]).setContent(R.id.tab2));
		tabHost.addTab(tabHost.newTabSpec("选岛").setIndicator(tabIndicators[2]).setContent(R.id.tab3));
		tabHost.setCurrentTab(0);
		// Called once by hand because the listener is set afterwards and only reports later
		// changes.
		onTabSelected(tabHost);
		tabHost.setOnTabChangedListener(new TabChangeListener(ActivityMain.this));
	}

	private void setupCriteria() {
		landingWaySpinner = (Spinner) findViewById(R.id.landingWay);
		hotelScoreSpinner = (Spinner) findViewById(R.id.scoreHotel);
		divingScoreSpinner = (Spinner) findViewById(R.id.scoreDiving);
		checkBoxD = (CheckBox) findViewById(R.id.checkSwimmingPool);
		checkBoxE = (CheckBox) findViewById(R.id.checkWaterVilla);
		checkBoxF = (CheckBox) findViewById(R.id.checkPriceAll);
		checkBoxG = (CheckBox) findViewById(R.id.checkChinese);
		checkBoxH = (CheckBox) findViewById(R.id.checkChild);
		checkBoxI = (CheckBox) findViewById(R.id.checkPlus);
		checkBoxD.setOnClickListener(new FlagToggleListenerD(ActivityMain.this));
		checkBoxE.setOnClickListener(new FlagToggleListenerE(ActivityMain.this));
		checkBoxF.setOnClickListener(new FlagToggleListenerF(ActivityMain.this));
		checkBoxG.setOnClickListener(new FlagToggleListenerG(ActivityMain.this));
		checkBoxH.setOnClickListener(new FlagToggleListenerH(ActivityMain.this));
		checkBoxI.setOnClickListener(new FlagToggleListenerI(ActivityMain.this));
		// MainScreenTest checks the filter screen's intent that this button starts, one extra at a
		// time.
		findViewById(R.id.buttonSearchIsland).setOnClickListener(new FilterClickListener(ActivityMain.this));
	}

	private void setupAds() {
		adView = new AdView(this);
		adView.setAdUnitId("YOUR_AD_UNIT_ID");
		adView.setAdSize(AdSize.SMART_BANNER);
		LinearLayout layout = (LinearLayout) findViewById(R.id.ymLayout);
		layout.addView(adView);
		adView.loadAd(new AdRequest.Builder().build());
		adView.setAdListener(new AdVisibilityListener(this, layout));

		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId("YOUR_AD_UNIT_ID");
		interstitial.loadAd(new AdRequest.Builder().build());
		// The interstitial is only loaded here; MainAdListener decides when it shows.
		interstitial.setAdListener(new MainAdListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		islandList = (ListView) findViewById(R.id.ListViewMain);
		favoriteList = (ListView) findViewById(R.id.ListViewFavor);
		loadingLayout = findViewById(R.id.LoadingMain);
		((EditText) findViewById(R.id.filter_edit)).addTextChangedListener(new IslandSearchWatcher(this));
		setupTabs();
		setupCriteria();
		setupAds();
		// Called last because IslandListTask.onPreExecute shows loadingLayout, and the list views
		// must exist before showIslands fills them.
		loadIslands();
	}

	/** A detail screen that removed a favourite returns RESULT_OK. */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any other request code, or a cancelled result, leaves the favourites list unchanged.
		if (requestCode == 2000 && resultCode == RESULT_OK)
			showFavorites();
	}

	@Override
	public void onBackPressed() {
		// Only the positive button leads to ExitConfirmListener; cancel just dismisses the dialog.
		new AlertDialog.Builder(this).setMessage(R.string.main_exit)
				.setPositiveButton(R.string.main_exit_ok, new ExitConfirmListener(this))
				.setNegativeButton(android.R.string.cancel, null).show();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// adView is created in setupAds during onCreate, so these hooks rely on onCreate having
		// run first.
		adView.destroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
		adView.pause();
		MobclickAgent.onPause(this);
		StatService.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		adView.resume();
		MobclickAgent.onResume(this);
		StatService.onResume(this);
	}
}
