/*
 * Robolectric tests of the launcher against the test server's four islands. They cover loading
 * from the API and then from the JSON cache, a broken cache and a dead server, the search box,
 * opening a detail, and the favourites tab with its refresh after a removal. They also cover the
 * criteria passed to the filter, the exit dialog, the ads and the lifecycle hooks.
 */
package com.beldatra.happy;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest extends StubServerTest {

	@Test
	public void listsTheIslandsFromTheApiThenFromTheCache() throws Exception {
		ActivityMain main = mainScreen();
		assertEquals(4, main.islandList.getAdapter().getCount());
		View row = main.islandList.getAdapter().getView(0, null, main.islandList);
		assertEquals("阿里夫沙岛", ((TextView) row.findViewById(R.id.cn)).getText().toString());
		assertEquals("奢华型", ((TextView) row.findViewById(R.id.hotel)).getText().toString());

		stopServerNow();
		// With the server stopped, this screen can only have listed the islands from the cache
		// that the first download wrote.
		ActivityMain again = Robolectric.buildActivity(ActivityMain.class).setup().get();
		assertEquals(4, again.islandList.getAdapter().getCount());
	}

	@Test
	public void aBrokenCachedListIsDownloadedAgain() throws Exception {
		// An item that is an object and not an array makes readIslands throw, so loadIslands
		// downloads instead.
		JsonCacheUtil.writeCache("{\"item\":{}}", ActivityMain.ISLANDS_URL);
		assertEquals(4, mainScreen().islandList.getAdapter().getCount());
		// The short 60000 ms limit passes only because the entry was just rewritten, and it now
		// holds the real list.
		assertTrue(JsonCacheUtil.readCache(ActivityMain.ISLANDS_URL, 60000).contains("Coral Bay"));
	}

	@Test
	public void noServerAndNoCacheToastsANetworkError() throws Exception {
		stopServerNow();
		ActivityMain main = mainScreen();
		assertEquals("网络异常...", ShadowToast.getTextOfLatestToast());
		// showIslands still runs after the failure, so the list has an adapter with no rows.
		assertEquals(0, main.islandList.getAdapter().getCount());
	}

	@Test
	public void searchNarrowsTheListByNameAndAnEmptyBoxShowsAll() throws Exception {
		ActivityMain main = mainScreen();
		EditText search = main.findViewById(R.id.filter_edit);
		search.setText("Co");
		// Co matches the English names Coconut Isle and Coral Bay; contains is case-sensitive.
		assertEquals(2, main.islandList.getAdapter().getCount());
		search.setText("珊瑚");
		assertEquals(1, main.islandList.getAdapter().getCount());
		// Row 0 of the narrowed list opens Coral Bay, so the tap follows the narrowed list and not
		// the full one.
		assertEquals("Coral Bay", tap(main.islandList, 0).getStringExtra("en"));
		search.setText("");
		assertEquals(4, main.islandList.getAdapter().getCount());
	}

	@Test
	public void aRowOpensItsIslandsDetail() throws Exception {
		Intent intent = tap(mainScreen().islandList, 2);
		assertEquals(ActivityDetail.class.getName(), intent.getComponent().getClassName());
		// Row 2 is Coconut Isle, whose id is 4.
		assertEquals("4", intent.getStringExtra("id"));
		assertEquals("拉环礁", intent.getStringExtra("pos"));
		ActivityDetail detail = Robolectric.buildActivity(ActivityDetail.class, intent).setup().get();
		assertEquals("椰林岛", ((TextView) detail.findViewById(R.id.name_cn)).getText().toString());
	}

	@Test
	public void favouritesTabListsSavedIslandsAndDropsOneRemovedInItsDetail() throws Exception {
		ActivityMain main = mainScreen();
		main.getSharedPreferences("fav_2", Context.MODE_PRIVATE).edit().putInt("action", 1).commit();
		// The preference is set after loading, and switching to the tab is what lists it, as the
		// count shows.
		main.tabHost.setCurrentTabByTag("收藏");
		assertEquals(1, main.favoriteList.getAdapter().getCount());

		Intent intent = tap(main.favoriteList, 0);
		assertEquals("Coral Bay", intent.getStringExtra("en"));
		ActivityDetail detail = Robolectric.buildActivity(ActivityDetail.class, intent).setup().get();
		detail.findViewById(R.id.button_removeFav).performClick();
		// Hands the detail's RESULT_OK back under the intent the tap started; onActivityResult
		// then rebuilds the favourites without Coral Bay.
		shadowOf(main).receiveResult(intent, shadowOf(detail).getResultCode(), null);
		assertEquals(0, main.favoriteList.getAdapter().getCount());
	}

	@Test
	public void searchButtonOpensTheFilterWithTheCriteriaChosen() throws Exception {
		ActivityMain main = mainScreen();
		main.tabHost.setCurrentTab(2);
		// Spinner positions 2, 3 and 1 give 快艇, 豪华型 and A, as checked below.
		main.landingWaySpinner.setSelection(2);
		main.hotelScoreSpinner.setSelection(3);
		main.divingScoreSpinner.setSelection(1);
		main.checkBoxD.performClick();
		main.checkBoxG.performClick();
		main.checkBoxI.performClick();
		main.checkBoxI.performClick();
		main.findViewById(R.id.buttonSearchIsland).performClick();

		Intent intent = shadowOf(main).getNextStartedActivity();
		assertEquals(ActivityFilter.class.getName(), intent.getComponent().getClassName());
		assertEquals("快艇", intent.getStringExtra("landingWay"));
		assertEquals("豪华型", intent.getStringExtra("scoreHotel"));
		assertEquals("A", intent.getStringExtra("scoreDiving"));
		assertEquals(1, intent.getIntExtra("iSwimmingPool", -1));
		assertEquals(0, intent.getIntExtra("iWaterVilla", -1));
		assertEquals(1, intent.getIntExtra("iCnService", -1));
		assertEquals(0, intent.getIntExtra("iBed", -1));
	}

	@Test
	public void backAsksAndOkCloses() throws Exception {
		ActivityMain main = mainScreen();
		main.onBackPressed();
		// Back on its own only shows the dialog.
		assertFalse(main.isFinishing());
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		waitUntil(main::isFinishing);
	}

	@Test
	public void bannerShowsOnceLoadedAndHidesWhenOpened() throws Exception {
		ActivityMain main = mainScreen();
		LinearLayout banner = main.findViewById(R.id.ymLayout);
		assertEquals(View.VISIBLE, banner.getVisibility());
		// Clicking the banner's ad view opens the ad, and the listener then hides the layout.
		banner.getChildAt(0).performClick();
		assertEquals(View.GONE, banner.getVisibility());
	}

	@Test
	public void interstitialShowsFromTheThirdLoadAtMostEvery72Seconds() throws Exception {
		ActivityMain main = mainScreen();
		SharedPreferences conf = main.getSharedPreferences("conf", 0);
		mainScreen();
		// After two screens no interstitial has shown yet, so last is still 0.
		assertEquals(0, conf.getLong("last", 0));
		mainScreen();
		long shown = conf.getLong("last", 0);
		assertTrue(shown > 0);
		mainScreen();
		// A fourth screen within 72 seconds of the last showing leaves that time unchanged.
		assertEquals(shown, conf.getLong("last", 0));
		assertEquals(5, conf.getInt("open", 0));
	}

	@Test
	public void pageStatsRunThroughPauseAndResume() throws Exception {
		ActivityController<ActivityMain> controller = Robolectric.buildActivity(ActivityMain.class).setup();
		// Waits for the list first, so the download is not still running when the screen is
		// destroyed.
		waitUntil(() -> controller.get().islandList.getAdapter() != null);
		// Runs onPause, onResume and onDestroy, with their ad and analytics calls, going through
		// pause and stop twice.
		Activity main = controller.pause().stop().resume().pause().stop().destroy().get();
		assertTrue(main.isDestroyed());
	}
}
