/*
 * Shows one entry's details, read from string extras in the launching Intent, across three tabs:
 * the first two share an info panel of text fields and the third lists screenshots. bindViews
 * reads the extras, maps coded values to display text and sets islandId, which then keys both the
 * screenshot request and a per-entry favourites preferences file. Selecting a tab recolours the
 * three indicators and either slides the info panel in or loads screenshots, which slides it out.
 * Three banner AdViews are built in onCreate, and the lifecycle callbacks forward to all three and
 * to two analytics services.
 */
package com.beldatra.happy;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mobstat.StatService;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class ActivityDetail extends BaseClass {
	private AdView topAd;
	private AdView middleAd;
	private AdView bottomAd;
	
	TabHost tabHost;
	/**
	 * Tags for the three tabs in the order addTab uses, so indices 0, 1 and 2 match the cases in
	 * onTabSelected.
	 */
	private String[] tabTitles = {"基本信息","联络及其他","岛屿图片"};
	private View basicTabIndicator;
	private View contactTabIndicator;
	private View shotTabIndicator;
	private Button addFavButton;
	private Button removeFavButton;
	private Button bookingButton;
	private Button reserveButton;
	private LinearLayout basicInfoLayout;
	private LinearLayout contactLayout;
	private RelativeLayout extraLayout;
	/**
	 * True while the info panel is hidden or not yet shown; showInfoPanel plays its slide-in only
	 * then and clears it, and hideInfoPanel sets it again.
	 */
	private Boolean slideShown = true;
	private SharedPreferences prefs;
	  
	String cnName,enName;
	private String pos,way,timing,size,build,count,hotel,diving,wv,sp;
	private String one,cnserv,child,bed,web,mail,info,caution;
	private TextView cnNameView,enNameView,posView,wayView,timingView,sizeView,buildView;
	private TextView countView,hotelView,divingView,wvView,spView,oneView,cnservView;
	private TextView childView,bedView,webView,mailView,infoView,cautionView,cautionLabel;
	
	ArrayList shotUrls; 
	ListView shotList;
	GalleryAdapter shotAdapter;
	RelativeLayout shotPanel;
	int islandId = 0;
	/**
	 * 1 means screenshots still need fetching over the network, 0 means a cached list was parsed;
	 * loadShots starts a ScreenShotTask only while it is 1.
	 */
	private int shotLoadState = 1;
	
	/**
	 * Rows for GalleryAdapter, each a map with "title" and "shot" keys; cleared and refilled on
	 * each cached parse.
	 */
	ArrayList shotMaps = new ArrayList();
	
	/**
	 * c must parse as an int or NumberFormatException propagates; "1" gives the service text, and
	 * any other number, such as "0" or "5", keeps the default.
	 */
	public String cnServiceText(String c) {
		
		String cn = "无";
		
		switch(Integer.parseInt(c)){
		  case 0: cn = "无"; break;
		  case 1: cn = "提供中文服务"; break;
		}
		
		return cn;
	}
	
	/** The hotel level's name, as the island lists show it. */
	public String hotelText(String h) {
		return HotelListAdapter.hotelLevelName(h);
	}

	/** The diving level's letter, as the island lists show it. */
	public String divingText(String d) {
		return HotelListAdapter.divingLevel(d);
	}

	/**
	 * s must parse as an int; 1 to 3 each pick a size text, so "2" gives the middle one, and any
	 * other number returns "N/A".
	 */
	public String sizeText(String s) {
		
		String cn_size = "N/A";
		
		switch(Integer.parseInt(s)){
		  case 1: cn_size = "小, 绕岛30分钟内"; break;
		  case 2: cn_size = "中, 绕岛30-60分钟"; break;
		  case 3: cn_size = "大 , 绕岛1小时以上"; break;
		}
		
		return cn_size;
	}
	
	/**
	 * Tries the cache first for this island's screenshot URL. On a cached hit, the JSON "item"
	 * array becomes shotUrls and shotMaps, the panel is hidden and a new adapter is bound; a parse
	 * error sets shotLoadState back to 1. If it is 1 afterwards, whether from a null read or a
	 * failed parse, a ScreenShotTask fetches the same URL.
	 */
	private void loadShots() {
		String result = JsonCacheUtil.readCache("http://www.maldives-api.example/maldives/api_shot.php?id=" + islandId, 2110000000);
		if (result!= null) {
	    
			// Cleared before parsing so that selecting the tab again does not append the same
			// shots twice.
			shotMaps.clear();
			
			try {
		    JSONObject jsonResponse = new JSONObject(result);
		    JSONArray jsonMainNode = jsonResponse.getJSONArray("item");
		    shotUrls = new ArrayList();
		    
		      // Each element needs string fields "t" and "s"; a missing one throws JSONException,
		      // which the catch below handles.
		      for (int i = 0; i < jsonMainNode.length(); i++) {
	            JSONObject jsonChildNode = (JSONObject)jsonMainNode.opt(i);
	            HashMap map = new HashMap();
	    		map.put("title", jsonChildNode.getString("t"));
	    		map.put("shot", jsonChildNode.getString("s"));
	    		// shotUrls holds the same "s" values in row order, so a row position is also an
	    		// index into it.
	    		shotUrls.add(jsonChildNode.getString("s"));
	    		shotMaps.add(map);
	            }
		      
		      shotLoadState = 0;
		      hideInfoPanel();
		      shotAdapter = new GalleryAdapter(this, shotMaps); 
		      shotList.setAdapter(shotAdapter);
		      
		      // An empty "item" array still counts as loaded; the toast names cnName to say there
		      // are no shots.
		      if (shotList.getCount() == 0) {
		    	  Toast.makeText(this, "竟然暂时没有" + cnName + "的截图...", Toast.LENGTH_SHORT).show();
		      }
	    
		      shotList.setOnItemClickListener(new ScreenItemClickListener(ActivityDetail.this));
		     
			} catch (Exception e) {
		    shotLoadState = 1;
		    
		      }
		}
		
		// shotLoadState is set to 0 only by a successful parse and is not reset by a null read, so
		// after one parse succeeds, a later null cache read starts no task.
		if (shotLoadState == 1) {
			ScreenShotTask task = new ScreenShotTask(this);
			task.execute("http://www.maldives-api.example/maldives/api_shot.php?id=" + islandId);
		}
	}
	
	private void showInfoPanel() {
		
		// Animates only on the first show after a hide, or on the very first show, so switching
		// between tabs 0 and 1 does not replay the slide.
		if (slideShown) {
			
			// Y runs from -1.0 to 0.0 of each layout's own height, so each slides down into place
			// over 500 ms; one Animation object drives all three layouts.
			Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
					Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -1.0f,
					Animation.RELATIVE_TO_SELF, 0.0f);
			animation.setDuration(500);
			basicInfoLayout.startAnimation(animation);
			contactLayout.startAnimation(animation);
			extraLayout.startAnimation(animation);
			slideShown = false;
			
		}
		basicInfoLayout.setVisibility(View.VISIBLE);
		contactLayout.setVisibility(View.VISIBLE);
		extraLayout.setVisibility(View.VISIBLE);
		
	}
	
	/**
	 * Called from loadShots after a successful parse. Slides the three layouts up by their own
	 * height and sets them GONE, then sets slideShown so the next showInfoPanel animates again.
	 */
	final void hideInfoPanel() {
		
		Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF, -1.0f);
		animation.setDuration(500);
		basicInfoLayout.startAnimation(animation);
		contactLayout.startAnimation(animation);
		extraLayout.startAnimation(animation);
		
		basicInfoLayout.setVisibility(View.GONE);
		contactLayout.setVisibility(View.GONE);
		extraLayout.setVisibility(View.GONE);
		slideShown = true;
		
	}
	
	/**
	 * The favourite flag is stored per entry in a preferences file named from islandId. For example,
	 * islandId 42 writes "action" = 1 to "fav_42". commit writes synchronously before the buttons
	 * swap.
	 */
	void saveFavorite(int id) {
		prefs = getSharedPreferences("fav_" + islandId, Context.MODE_PRIVATE);
		Editor prefsPrivateEditor = prefs.edit();
		prefsPrivateEditor.putInt("action", 1);
		prefsPrivateEditor.commit();
		Toast.makeText(this, "您收藏了 " + cnName, Toast.LENGTH_SHORT).show();
		addFavButton.setVisibility(View.GONE);
		removeFavButton.setVisibility(View.VISIBLE);
	}
	
	/**
	 * Writes "action" = 0 to the same "fav_" file keyed by islandId. Unlike saveFavorite, it also
	 * sets RESULT_OK, so the launching activity gets an OK result when this one finishes.
	 */
	void removeFavorite(int id) {
		prefs = getSharedPreferences("fav_" + islandId, Context.MODE_PRIVATE);
		Editor prefsPrivateEditor = prefs.edit();
		prefsPrivateEditor.putInt("action", 0);
		prefsPrivateEditor.commit();
		setResult(RESULT_OK);
		Toast.makeText(this, "取消收藏成功!", Toast.LENGTH_SHORT).show();
		addFavButton.setVisibility(View.VISIBLE);
		removeFavButton.setVisibility(View.GONE);
		
	}
	
	/**
	 * Reads "action" from this entry's "fav_" file, with 0 when nothing was saved, so exactly one
	 * of the add and remove buttons is visible; saveFavorite and removeFavorite swap them later.
	 */
	private void setupFavoriteButtons() {
		prefs = getSharedPreferences("fav_" + islandId, Context.MODE_PRIVATE);
		int action = prefs.getInt("action", 0); //0 is the default value.
		if (action == 0) {
			addFavButton.setVisibility(View.VISIBLE);
			removeFavButton.setVisibility(View.GONE);
		} else {
			addFavButton.setVisibility(View.GONE);
			removeFavButton.setVisibility(View.VISIBLE);
		}
		
		addFavButton.setOnClickListener(new FavorClickListener(ActivityDetail.this));
		removeFavButton.setOnClickListener(new CancelFavorClickListener(ActivityDetail.this));
		bookingButton.setOnClickListener(new ShareClickListener(ActivityDetail.this));
		reserveButton.setOnClickListener(new AboutClickListener(ActivityDetail.this));
	}
	
	/**
	 * Switches on this.tabHost's current tab, not on the argument. The active indicator gets the
	 * ActiveDetailTabColor drawable and the others ocean_blue_dark; tabs 0 and 1 show the info
	 * panel and tab 2 loads screenshots. An index outside 0 to 2 changes nothing.
	 */
	public void onTabSelected(TabHost tabHost) {
		switch(this.tabHost.getCurrentTab()){
	      case 0:
	    	basicTabIndicator.setBackgroundDrawable(getResources().getDrawable(R.color.ActiveDetailTabColor));
			contactTabIndicator.setBackgroundColor(getResources().getColor(R.color.ocean_blue_dark));
			shotTabIndicator.setBackgroundColor(getResources().getColor(R.color.ocean_blue_dark));
			showInfoPanel(); break;
	      case 1:
	    	basicTabIndicator.setBackgroundColor(getResources().getColor(R.color.ocean_blue_dark));
			contactTabIndicator.setBackgroundDrawable(getResources().getDrawable(R.color.ActiveDetailTabColor));
			shotTabIndicator.setBackgroundColor(getResources().getColor(R.color.ocean_blue_dark));
			showInfoPanel(); break;
	      case 2:
	    	basicTabIndicator.setBackgroundColor(getResources().getColor(R.color.ocean_blue_dark));
			contactTabIndicator.setBackgroundColor(getResources().getColor(R.color.ocean_blue_dark));
			shotTabIndicator.setBackgroundDrawable(getResources().getDrawable(R.color.ActiveDetailTabColor));
			loadShots(); break;
	    }
	}
	
	private void setupTabs() {
		//tab pages
		tabHost = (TabHost) findViewById(android.R.id.tabhost);
	    // setup() must run before addTab on a TabHost found with findViewById.
	    tabHost.setup();
	    basicTabIndicator = LayoutInflater.from(this).inflate(R.layout.basictab, null);
	    contactTabIndicator = LayoutInflater.from(this).inflate(R.layout.contacttab, null);
	    shotTabIndicator = LayoutInflater.from(this).inflate(R.layout.shottab, null);
	    
	    // content containers of the three tabs
	    tabHost.addTab(tabHost.newTabSpec(tabTitles[0]).setIndicator(basicTabIndicator)
	                  .setContent(R.id.tab1));
	   
	    tabHost.addTab(tabHost.newTabSpec(tabTitles[1]).setIndicator(contactTabIndicator)
	                  .setContent(R.id.tab2));
	    tabHost.addTab(tabHost.newTabSpec(tabTitles[2]).setIndicator(shotTabIndicator)
	            .setContent(R.id.tab3));
	    // The change listener is attached only after this, so the direct onTabSelected call
	    // applies the first tab's colours and panel.
	    tabHost.setCurrentTab(0);
	    onTabSelected(tabHost);
	    tabHost.setOnTabChangedListener(new TabChangeListener2(ActivityDetail.this));
	}
	
	private void bindViews() {
		//Basic Layouts
		basicInfoLayout = (LinearLayout) findViewById(R.id.basicLayout);
		contactLayout = (LinearLayout) findViewById(R.id.contactLayout);
		extraLayout = (RelativeLayout) findViewById(R.id.exrasLayout);
		//buttons
		addFavButton = (Button) findViewById(R.id.button_addFav);
		removeFavButton = (Button) findViewById(R.id.button_removeFav);
		bookingButton = (Button) findViewById(R.id.button_booking);
		reserveButton = (Button) findViewById(R.id.button_Reserve);
		//Shots Layout
		shotPanel = (RelativeLayout) findViewById(R.id.shotPanel);
		shotList = (ListView) findViewById(R.id.shotList);
		
		cnNameView = (TextView) findViewById(R.id.name_cn);
		enNameView = (TextView) findViewById(R.id.name_en);
		posView = (TextView) findViewById(R.id.detail_postion);
		wayView = (TextView) findViewById(R.id.detail_wayof);
		timingView = (TextView) findViewById(R.id.detail_timing);
		sizeView = (TextView) findViewById(R.id.detail_size);
		buildView = (TextView) findViewById(R.id.detail_build);
		countView = (TextView) findViewById(R.id.detail_count);
		hotelView = (TextView) findViewById(R.id.detail_hotels);
		divingView = (TextView) findViewById(R.id.detail_diving);
		wvView = (TextView) findViewById(R.id.detail_wv);
		spView = (TextView) findViewById(R.id.detail_sp);
		oneView = (TextView) findViewById(R.id.detail_on);
		cnservView = (TextView) findViewById(R.id.detail_cns);
		childView = (TextView) findViewById(R.id.detail_child);
		bedView = (TextView) findViewById(R.id.detail_bed);
		webView = (TextView) findViewById(R.id.detail_web);
		mailView = (TextView) findViewById(R.id.detail_mail);
		infoView = (TextView) findViewById(R.id.detail_info);
		cautionView = (TextView) findViewById(R.id.detail_caution);
		cautionLabel = (TextView) findViewById(R.id.caution_label);
		
		//Let's populate the detail info of current item
		Bundle bundle = getIntent().getExtras();
		// "id" must be a numeric string extra. It becomes islandId, which keys both the screenshot
		// URL and the favourites file.
		islandId = Integer.parseInt(bundle.getString("id"));
		cnName = bundle.getString("cn");
		enName = bundle.getString("en");
		pos = bundle.getString("pos");
		way = bundle.getString("way");
		// The raw extra gets a unit suffix; build and count below get theirs the same way.
		timing = bundle.getString("timing") + " 分钟";
		// size, hotel, diving and cnserv are coded values mapped to display text; sizeText and
		// cnServiceText throw on non-numeric extras.
		size = sizeText(bundle.getString("size"));
		build = bundle.getString("build") + " 年";
		count = bundle.getString("count") + " 间";
		hotel = hotelText(bundle.getString("hotel"));
		diving = divingText(bundle.getString("diving"));
		wv = bundle.getString("wv");
		sp = bundle.getString("sp");
		one = bundle.getString("one");
		cnserv = cnServiceText(bundle.getString("cnserv"));
		child = bundle.getString("child");
		bed = bundle.getString("bed");
		web  = bundle.getString("web");
		mail = bundle.getString("mail");
		info = bundle.getString("info");
		caution = bundle.getString("caution");
		
		cnNameView.setText(cnName);enNameView.setText(enName);posView.setText(pos);wayView.setText(way);timingView.setText(timing);
		sizeView.setText(size);buildView.setText(build);countView.setText(count);hotelView.setText(hotel);divingView.setText(diving);
		// wv, sp, one, child and bed share one rule: a value parsing to 1 shows a positive text in
		// caution_text colour, and any other number shows a negative text in normal_text colour.
		if (Integer.parseInt(wv) == 1) {
			wvView.setText("有水上屋");
			wvView.setTextColor(getResources().getColor(R.color.caution_text));
		} else {
			wvView.setText("无");
			wvView.setTextColor(getResources().getColor(R.color.normal_text));
		}
		
		if (Integer.parseInt(sp) == 1) {
			spView.setText("有私人泳池");
			spView.setTextColor(getResources().getColor(R.color.caution_text));
		} else {
			spView.setText("无");
			spView.setTextColor(getResources().getColor(R.color.normal_text));
		}
		
		if (Integer.parseInt(one) == 1) {
			oneView.setText("全包");
			oneView.setTextColor(getResources().getColor(R.color.caution_text));
		} else {
			oneView.setText("不包含");
			oneView.setTextColor(getResources().getColor(R.color.normal_text));
		}
		
		cnservView.setText(cnserv);
		
		if (Integer.parseInt(child) == 1) {
			childView.setText("允许儿童入住");
			childView.setTextColor(getResources().getColor(R.color.caution_text));
		} else {
			childView.setText("不允许");
			childView.setTextColor(getResources().getColor(R.color.normal_text));
		}
	
		if (Integer.parseInt(bed) == 1) {
			bedView.setText("可以加床");
			bedView.setTextColor(getResources().getColor(R.color.caution_text));
		} else {
			bedView.setText("不可以");
			bedView.setTextColor(getResources().getColor(R.color.normal_text));
		}

		webView.setText(web); mailView.setText(mail); infoView.setText(info); cautionView.setText(caution);
		// The caution label is hidden when the text is empty, so no heading stands over a blank
		// field.
		if (caution.isEmpty()) { cautionLabel.setVisibility(View.GONE); }
		
	}

	/**
	 * Each of the three ads is a SMART_BANNER added to its own container, with a different
	 * listener class that is also given that container.
	 */
	private void setupTopAd() {
		
		topAd = new AdView(this);
	    topAd.setAdUnitId("YOUR_AD_UNIT_ID");
	    topAd.setAdSize(AdSize.SMART_BANNER);
	    LinearLayout layout = (LinearLayout) findViewById(R.id.top_ad_node);
	    layout.addView(topAd);
	    AdRequest adRequest = new AdRequest.Builder().build();
	    topAd.loadAd(adRequest);
	    topAd.setAdListener(new BannerAdListener(this, layout));
		
	}
	
	private  void setupMiddleAd() {
		
		middleAd = new AdView(this);
	    middleAd.setAdUnitId("YOUR_AD_UNIT_ID");
	    middleAd.setAdSize(AdSize.SMART_BANNER);
	    LinearLayout layout = (LinearLayout) findViewById(R.id.middle_ad_node);
	    layout.addView(middleAd);
	    AdRequest adRequest = new AdRequest.Builder().build();
	    middleAd.loadAd(adRequest);
	    middleAd.setAdListener(new InterstitialAdListener(this, layout));
		
	}
	
private void setupBottomAd() {
		
		bottomAd = new AdView(this);
	    bottomAd.setAdUnitId("YOUR_AD_UNIT_ID");
	    bottomAd.setAdSize(AdSize.SMART_BANNER);
	    LinearLayout layout = (LinearLayout) findViewById(R.id.bottom_ad_node);
	    layout.addView(bottomAd);
	    AdRequest adRequest = new AdRequest.Builder().build();
	    bottomAd.loadAd(adRequest);
	    bottomAd.setAdListener(new DetailAdListener(this, layout));
		
	}
	
	/**
	 * Order matters. bindViews sets islandId and the layouts before setupTabs calls onTabSelected,
	 * and before setupFavoriteButtons opens the "fav_" file.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_detail);
		ShareClickListener.init(true, this);
		bindViews();
		setupTabs();
		setupFavoriteButtons();
		setupTopAd();
		setupMiddleAd();
		setupBottomAd();
	}
	
	@Override
	  protected void onDestroy() {
	    super.onDestroy();
	    topAd.destroy();
	    middleAd.destroy();
	    bottomAd.destroy();
	  }

	  @Override
	  protected void onPause() {
	    // Pauses all three ads and both analytics sessions; onResume below mirrors this in the
	    // same order.
	    super.onPause();
	    topAd.pause();
	    middleAd.pause();
	    bottomAd.pause();
	    MobclickAgent.onPause(this);
	    StatService.onPause(this);
	  }

	  @Override
	  protected void onResume() {
	    super.onResume();
	    topAd.resume();
	    middleAd.resume();
	    bottomAd.resume();
	    MobclickAgent.onResume(this);
	    StatService.onResume(this);
	  }

	 
}
