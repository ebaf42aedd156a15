/*
 * Shows the islands that meet the criteria carried in the launching intent. onCreate copies three
 * string choices and six int flags from the extras, wires the list, the letter bar and a banner
 * ad, and then starts FilterSearchTask on the islands URL. The tests take adapter becoming
 * non-null as the end of that search, with resorts then holding the kept islands in list order.
 * The lifecycle methods pass pause, resume and destroy on to the banner and to the two analytics
 * agents.
 */
package com.beldatra.happy;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.baidu.mobstat.StatService;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Map;

/**
 * Lists the islands that meet the criteria chosen on the main screen, with a letter bar beside the
 * list.
 */
public class ActivityFilter extends BaseClass {
	/**
	 * Each flag is 1 when its criterion was ticked; Bundle.getInt gives 0 for a key the intent
	 * left out, so an unset criterion reads as 0.
	 */
	int swimmingPoolFilter, waterVillaFilter, allInOneFilter, cnServiceFilter, childFilter, bedFilter;
	String wayFilter, hotelFilter, divingFilter;
	ArrayList<Map<String, String>> resorts = new ArrayList<Map<String, String>>();
	IndexedHotelAdapter adapter;
	ListView listView;
	View loadingLayout;
	private AdView adView;

	/** The hotel level's name, as the island lists show it. */
	String levelToName(String level) {
		// Both lists call the same helper, so a level shows the same label here and on the main
		// screen.
		return HotelListAdapter.hotelLevelName(level);
	}

	/** The diving level's letter, as the island lists show it. */
	String levelToLetter(String level) {
		return HotelListAdapter.divingLevel(level);
	}

	void showTitle(String title) {
		setTitle(title);
	}

	private void setupAd() {
		adView = new AdView(this);
		adView.setAdUnitId("YOUR_AD_UNIT_ID");
		adView.setAdSize(AdSize.SMART_BANNER);
		LinearLayout layout = (LinearLayout) findViewById(R.id.ad_node);
		layout.addView(adView);
		adView.loadAd(new AdRequest.Builder().build());
		adView.setAdListener(new FilterAdListener(this, layout));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_filter);
		Bundle bundle = getIntent().getExtras();
		wayFilter = bundle.getString("landingWay");
		hotelFilter = bundle.getString("scoreHotel");
		divingFilter = bundle.getString("scoreDiving");
		swimmingPoolFilter = bundle.getInt("iSwimmingPool");
		waterVillaFilter = bundle.getInt("iWaterVilla");
		allInOneFilter = bundle.getInt("iAllInOne");
		cnServiceFilter = bundle.getInt("iCnService");
		childFilter = bundle.getInt("iChild");
		bedFilter = bundle.getInt("iBed");

		listView = (ListView) findViewById(R.id.ListViewFilter);
		loadingLayout = findViewById(R.id.LoadingFilter);
		listView.setOnItemClickListener(new FilterItemClickListener(this));
		((SideBar) findViewById(R.id.rightSideBar)).setCallback(new FilterLetterListener(this));
		setupAd();
		new FilterSearchTask(this).execute(ActivityMain.ISLANDS_URL);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// adView is created in setupAd during onCreate, so these three hooks rely on onCreate
		// having run first.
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
