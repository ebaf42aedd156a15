/*
 * Shows an about screen with a version line built from the installed package's versionName, fixed
 * texts, and a button that slides down into place and gets a QqCopyClickListener. A
 * medium-rectangle AdView is added to the ad_node container in onCreate. The pause, resume and
 * destroy callbacks forward to it and to two analytics services, so setupAd must have set adView
 * before any of them run.
 */
package com.beldatra.happy;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.umeng.analytics.MobclickAgent;

public class ActivityAbout extends BaseClass {

	private TextView aboutView,versionView;
	private Button quoteButton;
	private AdView adView;
	
	/**
	 * Asks PackageManager for this app's own package info; if that lookup throws for any reason,
	 * the "N/A" default is returned instead.
	 */
	private String getVersionName() {
		 String version = "N/A";
		 PackageManager packageManager = getPackageManager();

		 
		try {
			PackageInfo packInfo = packageManager.getPackageInfo(getPackageName(), 0);
			version = packInfo.versionName;
		} catch (Exception e) {
		}
		return version;
		}
	
	private void setupAd() {
		
		adView = new AdView(this);
	    adView.setAdUnitId("YOUR_AD_UNIT_ID");
	    adView.setAdSize(AdSize.MEDIUM_RECTANGLE);
	    LinearLayout layout = (LinearLayout) findViewById(R.id.ad_node);
	    layout.addView(adView);
	    AdRequest adRequest = new AdRequest.Builder().build();
	    adView.loadAd(adRequest);
	    // The listener receives the container layout as well as this activity.
	    adView.setAdListener(new AboutAdListener(this, layout));
		
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about);
		setupAd();
		
		aboutView = (TextView) findViewById(R.id.about_text);
		versionView = (TextView) findViewById(R.id.version_info);
		versionView.setText("版本号: v" + getVersionName());
		
		aboutView.setText("关于 Maldives !");
		quoteButton = (Button) findViewById(R.id.quitButton);
		quoteButton.setText("报价咨询 QQ: 12345678");
		
		// Y runs from -1.0 to 0.0 of the button's own height, so it starts one height above its
		// place and slides down over the 500 ms set below; setAnimation attaches it to play when
		// the button is next drawn.
		Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -1.0f,
				Animation.RELATIVE_TO_SELF, 0.0f);
		animation.setDuration(500);
		quoteButton.setAnimation(animation);
	    quoteButton.setOnClickListener(new QqCopyClickListener(ActivityAbout.this));
		
	}
	
	@Override
	  protected void onDestroy() {
	    super.onDestroy();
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
