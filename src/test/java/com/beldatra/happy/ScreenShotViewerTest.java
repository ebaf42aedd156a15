package com.beldatra.happy;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ViewFlipper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ScreenShotViewerTest extends StubServerTest {
	static final int[] DOTS = { R.id.dot_1, R.id.dot_2, R.id.dot_3, R.id.dot_4, R.id.dot_5, R.id.dot_6,
			R.id.dot_7, R.id.dot_8, R.id.dot_9, R.id.dot_10 };

	/** The viewer over island 4's first count shots, opened at index, with its pictures loaded. */
	static ActivityScreenShot viewer(int count, int index) throws Exception {
		ArrayList<String> urls = new ArrayList<String>();
		for (int k = 0; k < count; k++)
			urls.add("http://www.maldives-api.example/maldives/shot/4/" + k + ".png");
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityScreenShot.class);
		intent.putStringArrayListExtra("ScreenArray", urls).putExtra("ScreenIndex", index);
		ActivityScreenShot viewer = Robolectric.buildActivity(ActivityScreenShot.class, intent).setup().get();
		waitUntil(() -> idle(ReflectionHelpers.getField(viewer, "imageLoader")));
		return viewer;
	}

	/** The indexes of the dots that are lit. */
	static ArrayList<Integer> lit(Activity viewer) {
		ArrayList<Integer> lit = new ArrayList<Integer>();
		for (int i = 0; i < DOTS.length; i++) {
			if (viewer.findViewById(DOTS[i]).isEnabled())
				lit.add(i);
		}
		return lit;
	}

	static void swipe(Activity viewer, float fromX, float toX) {
		long t = SystemClock.uptimeMillis();
		viewer.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 300, 0));
		viewer.onTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, 300, 0));
		viewer.onTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, toX, 300, 0));
	}

	@Test
	public void showsTenPagesAtMostFromTheTappedShotFlipsOnAFlingAndClosesOnATap() throws Exception {
		ActivityScreenShot viewer = viewer(11, 2);
		ViewFlipper flipper = viewer.findViewById(R.id.flipper);
		assertEquals(10, flipper.getChildCount());
		assertEquals(2, flipper.getDisplayedChild());
		assertEquals(List.of(2), lit(viewer));

		swipe(viewer, 400, 250);
		assertEquals(3, flipper.getDisplayedChild());
		assertEquals(List.of(3), lit(viewer));

		long t = SystemClock.uptimeMillis();
		viewer.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 200, 300, 0));
		viewer.onTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 200, 300, 0));
		assertTrue(viewer.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(viewer).getResultCode());
	}

	@Test
	public void aShotPastTheTenthOpensOnItsOwnPageAfterTheNineBeforeIt() throws Exception {
		ActivityScreenShot viewer = viewer(12, 11);
		ViewFlipper flipper = viewer.findViewById(R.id.flipper);
		assertEquals(10, flipper.getChildCount());
		assertEquals(9, flipper.getDisplayedChild());
		assertEquals(List.of(9), lit(viewer));
		Map<?, ?> pageUrls = ReflectionHelpers.getField(ReflectionHelpers.getField(viewer, "imageLoader"), "imageViews");
		assertEquals("http://www.maldives-api.example/maldives/shot/4/11.png", pageUrls.get(flipper.getCurrentView()));
		assertEquals("http://www.maldives-api.example/maldives/shot/4/2.png", pageUrls.get(flipper.getChildAt(0)));
	}

	@Test
	public void fewerShotsHideTheSpareDotsAndAFlingRightWrapsToTheLast() throws Exception {
		ActivityScreenShot viewer = viewer(3, 0);
		assertEquals(View.VISIBLE, viewer.findViewById(R.id.dot_3).getVisibility());
		assertEquals(View.GONE, viewer.findViewById(R.id.dot_4).getVisibility());
		assertEquals(View.GONE, viewer.findViewById(R.id.dot_10).getVisibility());

		swipe(viewer, 100, 300);
		assertEquals(2, ((ViewFlipper) viewer.findViewById(R.id.flipper)).getDisplayedChild());
		assertEquals(List.of(2), lit(viewer));
	}
}
