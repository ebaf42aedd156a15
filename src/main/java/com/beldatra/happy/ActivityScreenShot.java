/*
 * Shows up to ten screenshots from the "ScreenArray" extra in a ViewFlipper, opening at the
 * "ScreenIndex" one, with one dot view per page whose enabled flag marks the page shown. Touches
 * go through a GestureDetector back to this class. A horizontal fling of more than 120 px flips to
 * the next or previous page and moves the dot, and a single tap returns RESULT_OK with the
 * launching Intent and finishes. A smart banner ad is added to ad_node, and pause, resume and
 * destroy forward to it; pause and resume also reach two analytics services.
 */
package com.beldatra.happy;

import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import com.baidu.mobstat.StatService;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class ActivityScreenShot extends BaseClass implements GestureDetector.OnGestureListener{
	
	private AdView adView;
	private ViewFlipper flipper;
	private ImageView dot1,dot2,dot3,dot4,dot5,dot6,dot7,dot8,dot9,dot10;
	private ImageLoader imageLoader;
	private GestureDetector gestureDetector;
	/**
	 * Holds the ten dots in order, so index i of dotList is the dot for flipper child i.
	 */
	private List dotList = new ArrayList();
	/**
	 * Ends up holding the URL of the last page built.
	 */
	private String currentUrl = "";

	private void setupAd() {
		
		adView = new AdView(this);
	    adView.setAdUnitId("YOUR_AD_UNIT_ID");
	    adView.setAdSize(AdSize.SMART_BANNER);
	    LinearLayout layout = (LinearLayout) findViewById(R.id.ad_node);
	    layout.addView(adView);
	    AdRequest adRequest = new AdRequest.Builder().build();
	    adView.loadAd(adRequest);
	    adView.setAdListener(new ScreenShotAdListener(this, layout));
		
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_screenshot);
		setupAd();
		dot1 = (ImageView) findViewById(R.id.dot_1);
		dot2 = (ImageView) findViewById(R.id.dot_2);
		dot3 = (ImageView) findViewById(R.id.dot_3);
		dot4 = (ImageView) findViewById(R.id.dot_4);
		dot5 = (ImageView) findViewById(R.id.dot_5);
		dot6 = (ImageView) findViewById(R.id.dot_6);
		dot7 = (ImageView) findViewById(R.id.dot_7);
		dot8 = (ImageView) findViewById(R.id.dot_8);
		dot9 = (ImageView) findViewById(R.id.dot_9);
		dot10 = (ImageView) findViewById(R.id.dot_10);

		dotList.add(dot1);
		dotList.add(dot2);
		dotList.add(dot3);
		dotList.add(dot4);
		dotList.add(dot5);
		dotList.add(dot6);
		dotList.add(dot7);
		dotList.add(dot8);
		dotList.add(dot9);
		dotList.add(dot10);
		// This constructor uses the activity itself as the OnGestureListener, so the callbacks
		// below receive the detected gestures.
		gestureDetector = new GestureDetector(this);
		flipper = (ViewFlipper) findViewById(R.id.flipper);
		imageLoader = new ImageLoader(this);
		
		Bundle bundle = getIntent().getExtras();
		ArrayList<String> list=bundle.getStringArrayList("ScreenArray");
		int screen_id = bundle.getInt("ScreenIndex");
		// Only ten dot views exist, so at most ten pages are built: the first ten, or, when the
		// tapped shot lies past the tenth, the ten that end with it.
		int first = Math.max(0, screen_id - 9);
		// Example: 15 shots with ScreenIndex 12 give first = 3 and limit 12, capped to 10, so the
		// pages are shots 3 to 12 and the last dot is selected; 4 shots with ScreenIndex 2 give
		// first 0, limit 4, and dot index 2 selected.
		int limit = list.size() - first;
		
		if (limit > 10) {
			limit = 10;
		}
		
		// Hides the dots beyond limit, so limit 4 leaves dot1 to dot4 visible; limit 10 matches no
		// case and keeps all ten.
		switch (limit) {
	    case 0:
	    	dot1.setVisibility(View.GONE);
	    	dot2.setVisibility(View.GONE);
	    	dot3.setVisibility(View.GONE);
	    	dot4.setVisibility(View.GONE);
	    	dot5.setVisibility(View.GONE);
	    	dot6.setVisibility(View.GONE);
	    	dot7.setVisibility(View.GONE);
	    	dot8.setVisibility(View.GONE);
	    	dot9.setVisibility(View.GONE);
	    	dot10.setVisibility(View.GONE);
			break;
		case 1:
			dot2.setVisibility(View.GONE);
	    	dot3.setVisibility(View.GONE);
	    	dot4.setVisibility(View.GONE);
	    	dot5.setVisibility(View.GONE);
	    	dot6.setVisibility(View.GONE);
	    	dot7.setVisibility(View.GONE);
	    	dot8.setVisibility(View.GONE);
	    	dot9.setVisibility(View.GONE);
	    	dot10.setVisibility(View.GONE);
			break;
		case 2:
	    	dot3.setVisibility(View.GONE);
	    	dot4.setVisibility(View.GONE);
	    	dot5.setVisibility(View.GONE);
	    	dot6.setVisibility(View.GONE);
	    	dot7.setVisibility(View.GONE);
	    	dot8.setVisibility(View.GONE);
	    	dot9.setVisibility(View.GONE);
	    	dot10.setVisibility(View.GONE);
			break;
		case 3:
	    	dot4.setVisibility(View.GONE);
	    	dot5.setVisibility(View.GONE);
	    	dot6.setVisibility(View.GONE);
	    	dot7.setVisibility(View.GONE);
	    	dot8.setVisibility(View.GONE);
	    	dot9.setVisibility(View.GONE);
	    	dot10.setVisibility(View.GONE);
			break;
		case 4:
	    	dot5.setVisibility(View.GONE);
	    	dot6.setVisibility(View.GONE);
	    	dot7.setVisibility(View.GONE);
	    	dot8.setVisibility(View.GONE);
	    	dot9.setVisibility(View.GONE);
	    	dot10.setVisibility(View.GONE);
			break;
		case 5:
	    	dot6.setVisibility(View.GONE);
	    	dot7.setVisibility(View.GONE);
	    	dot8.setVisibility(View.GONE);
	    	dot9.setVisibility(View.GONE);
	    	dot10.setVisibility(View.GONE);
			break;
		case 6:
	    	dot7.setVisibility(View.GONE);
	    	dot8.setVisibility(View.GONE);
	    	dot9.setVisibility(View.GONE);
	    	dot10.setVisibility(View.GONE);
			break;
		case 7:
	    	dot8.setVisibility(View.GONE);
	    	dot9.setVisibility(View.GONE);
	    	dot10.setVisibility(View.GONE);
			break;
		case 8:
	    	dot9.setVisibility(View.GONE);
	    	dot10.setVisibility(View.GONE);
			break;
		case 9:
    		dot10.setVisibility(View.GONE);
			break;
	    }

		// Each page is a new ImageView filled by imageLoader from its URL, padded 30 px on three
		// sides and 50 px at the bottom, and its dot starts disabled.
		for (int i=0; i<limit; i++) {
			ImageView imageView = new ImageView(this);
			currentUrl = list.get(first + i);
			imageLoader.displayImage(currentUrl, imageView);
			imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
			imageView.setPadding(30, 30, 30, 50);
			ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,ViewGroup.LayoutParams.FILL_PARENT);
			flipper.addView(imageView, params);
			ImageView dot =(ImageView) dotList.get(i);
			dot.setEnabled(false);
		}
		//highlight at selected dot
		ImageView selectedDot =(ImageView) dotList.get(screen_id - first);
		selectedDot.setEnabled(true);
		flipper.setDisplayedChild(screen_id - first);
		
	}

	@Override
	  protected void onDestroy() {
	    super.onDestroy();
	    adView.destroy();
	  }

	@Override
	public boolean onDown(MotionEvent e) {
		return false;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		boolean flipped = false;
		// Only the difference between start and end X is tested, and vertical movement is ignored.
		// A left swipe shows the next page and a right swipe the previous one; ViewFlipper wraps
		// past either end, and the dots follow its displayed child.
		if (e1.getX() - e2.getX() > 120.0f) {

			// finger gesture from right to left
	        flipper.setInAnimation(AnimationUtils.loadAnimation(this, R.anim.push_left_in));
	        flipper.setOutAnimation(AnimationUtils.loadAnimation(this, R.anim.push_left_out));
	        flipper.showNext();
	        updateDots(flipper.getDisplayedChild());
	        flipped = true;
	        	        
	    } else if (e1.getX() - e2.getX() < -120.0f) {

	        // finger gesture from left to right
	    	flipper.setInAnimation(AnimationUtils.loadAnimation(this, R.anim.push_right_in));
	        flipper.setOutAnimation(AnimationUtils.loadAnimation(this, R.anim.push_right_out));
	        flipper.showPrevious();
	        updateDots(flipper.getDisplayedChild());
	        flipped = true;
	        
	    }
		return flipped;

	}
	
	/**
	 * Enables only the dot at dotId and disables every other dot, including hidden ones.
	 */
	private void updateDots(int dotId) {
	   int i;
	   for (i=0; i<dotList.size(); i++) {
		   if (i==dotId) {
			   ((ImageView) dotList.get(i)).setEnabled(true);
		   } else {
			   ((ImageView) dotList.get(i)).setEnabled(false);
		   }
	   }
	   
	    
	}

	@Override
	public void onLongPress(MotionEvent e) {
		
	}

	@Override
	public void onShowPress(MotionEvent e) {
		
	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		// Returns the launching Intent unchanged with RESULT_OK and closes the viewer.
		setResult(RESULT_OK, getIntent());  
		finish();
		return false;
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {  
		// Every touch that reaches the activity goes to the detector, whose result is returned as
		// handled or not.
		return gestureDetector.onTouchEvent(event);  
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
