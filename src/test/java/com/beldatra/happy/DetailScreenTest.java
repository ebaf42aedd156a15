/*
 * Robolectric tests of the island detail screen, each reached the way a user reaches it. detail
 * taps a row of the main list served by the test server, then builds ActivityDetail from the
 * intent that tap produced. The tests check the labels and colours built from an island's fields,
 * tab switching, saving and removing a favourite, the share chooser, the about screen's copy
 * button, and the screenshot tab's download, image caching and cache reuse. Rows 0, 1 and 3 are
 * Alif Sands, Blue Lagoon and Coral Bay.
 */
package com.beldatra.happy;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowTabHost;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DetailScreenTest extends StubServerTest {

	/** The detail screen of the main list's row at position. */
	static ActivityDetail detail(int position) throws Exception {
		Intent intent = tap(mainScreen().islandList, position);
		// setup runs create, start and resume, so the screen has built its views before any check.
		return Robolectric.buildActivity(ActivityDetail.class, intent).setup().get();
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	static int colour(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getCurrentTextColor();
	}

	@Test
	public void showsEveryFieldWithItsTextAndColour() throws Exception {
		ActivityDetail alif = detail(0);
		// The colours come from resources, so the checks follow the resource values and do not
		// rely on fixed numbers.
		int caution = alif.getResources().getColor(R.color.caution_text);
		int normal = alif.getResources().getColor(R.color.normal_text);
		assertEquals("Alif Sands", text(alif, R.id.name_en));
		assertEquals("35 分钟", text(alif, R.id.detail_timing));
		assertEquals("小, 绕岛30分钟内", text(alif, R.id.detail_size));
		assertEquals("2005 年", text(alif, R.id.detail_build));
		assertEquals("60 间", text(alif, R.id.detail_count));
		assertEquals("奢华型", text(alif, R.id.detail_hotels));
		assertEquals("A", text(alif, R.id.detail_diving));
		assertEquals("提供中文服务", text(alif, R.id.detail_cns));
		assertEquals("有水上屋", text(alif, R.id.detail_wv));
		assertEquals(caution, colour(alif, R.id.detail_wv));
		assertEquals("不包含", text(alif, R.id.detail_on));
		assertEquals(normal, colour(alif, R.id.detail_on));
		assertEquals("不可以", text(alif, R.id.detail_bed));
		assertEquals("stay@alifsands.example", text(alif, R.id.detail_mail));
		// Only some lines take the caution colour. The caution label shows for Alif Sands and is
		// hidden for Coral Bay, as checked below.
		assertEquals(View.VISIBLE, alif.findViewById(R.id.caution_label).getVisibility());

		ActivityDetail coral = detail(3);
		assertEquals("中, 绕岛30-60分钟", text(coral, R.id.detail_size));
		assertEquals("无", text(coral, R.id.detail_cns));
		assertEquals(View.GONE, coral.findViewById(R.id.caution_label).getVisibility());
	}

	@Test
	public void tabsHighlightTheirIndicatorAndSlideThePanels() throws Exception {
		ActivityDetail detail = detail(3);
		View basic = detail.findViewById(R.id.basicLayout);
		detail.tabHost.setCurrentTab(2);
		// Waits for the shots to finish loading, so no background work is still running when the
		// tab changes back.
		waitUntil(() -> detail.shotAdapter != null && idle(detail.shotAdapter.imageLoader));
		assertEquals(View.GONE, basic.getVisibility());
		assertEquals(View.GONE, detail.findViewById(R.id.exrasLayout).getVisibility());

		detail.tabHost.setCurrentTab(0);
		assertEquals(View.VISIBLE, basic.getVisibility());
		// A set animation shows the panel was slid in and not just made visible.
		assertNotNull(basic.getAnimation());
		assertEquals(detail.getResources().getColor(R.color.ActiveDetailTabColor), indicatorColour(detail, "基本信息"));
		assertEquals(detail.getResources().getColor(R.color.ocean_blue_dark), indicatorColour(detail, "岛屿图片"));
	}

	static int indicatorColour(ActivityDetail detail, String tab) {
		ShadowTabHost.ShadowTabSpec spec = Shadow.extract(shadowOf(detail.tabHost).getSpecByTag(tab));
		// This cast fails if an indicator's background is anything but a plain colour drawable.
		return ((ColorDrawable) spec.getIndicatorAsView().getBackground()).getColor();
	}

	@Test
	public void favouriteAddAndRemoveSwapTheButtonsAndPersist() throws Exception {
		ActivityDetail detail = detail(1);
		View add = detail.findViewById(R.id.button_addFav);
		View remove = detail.findViewById(R.id.button_removeFav);
		assertEquals(View.GONE, remove.getVisibility());
		add.performClick();
		assertEquals("您收藏了 蓝湖岛", ShadowToast.getTextOfLatestToast());
		// Blue Lagoon's id is 3, so its flag lives in preferences file fav_3, the same key
		// ActivityMain.showFavorites reads.
		assertEquals(1, detail.getSharedPreferences("fav_3", Context.MODE_PRIVATE).getInt("action", 0));
		assertEquals(View.GONE, add.getVisibility());

		// A fresh screen for the same row shows the remove button, so the state is read back from
		// preferences and not kept by the first screen.
		ActivityDetail again = detail(1);
		assertEquals(View.VISIBLE, again.findViewById(R.id.button_removeFav).getVisibility());
		again.findViewById(R.id.button_removeFav).performClick();
		assertEquals("取消收藏成功!", ShadowToast.getTextOfLatestToast());
		// With a default of 1, this passes only when the key holds 0, not when it is missing.
		assertEquals(0, detail.getSharedPreferences("fav_3", Context.MODE_PRIVATE).getInt("action", 1));
		// ActivityMain rebuilds its favourites only on RESULT_OK.
		assertEquals(Activity.RESULT_OK, shadowOf(again).getResultCode());
	}

	@Test
	public void shareOpensTheChooserWithTheIslandsText() throws Exception {
		ActivityDetail detail = detail(0);
		detail.findViewById(R.id.button_booking).performClick();
		Intent chooser = shadowOf(detail).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser wraps the send intent, whose text carries the island's Chinese and English
		// names between # marks.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("#阿里夫沙岛 - Alif Sands#"));
	}

	@Test
	public void priceOpensAboutWithTheVersionAndItsButtonCopiesTheQqNumber() throws Exception {
		ActivityDetail detail = detail(0);
		detail.findViewById(R.id.button_Reserve).performClick();
		Intent intent = shadowOf(detail).getNextStartedActivity();
		// Built from the intent the price button started, so the about screen gets exactly what
		// that button passed.
		ActivityAbout about = Robolectric.buildActivity(ActivityAbout.class, intent).setup().get();
		assertEquals("版本号: v1.0", text(about, R.id.version_info));
		about.findViewById(R.id.quitButton).performClick();
		ClipboardManager clipboard = (ClipboardManager) about.getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals("100000001", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
		assertEquals("咨询Q号码 100000001 已经复制到您的剪帖板", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void screenshotsTabListsTheShotsFromTheServerThenFromTheCache() throws Exception {
		ActivityDetail detail = detail(0);
		detail.tabHost.setCurrentTab(2);
		waitUntil(() -> detail.shotAdapter != null);
		assertEquals(3, detail.shotList.getAdapter().getCount());
		// the list's own row: a second view of the same shot would load it a second time
		waitUntil(() -> detail.shotList.getChildCount() > 1);
		View row = detail.shotList.getChildAt(1);
		assertEquals("水屋", ((TextView) row.findViewById(R.id.title)).getText().toString());
		ImageView shot = row.findViewById(R.id.shot);
		String url = (String) detail.shotUrls.get(1);
		MemoryCache loaded = detail.shotAdapter.imageLoader.memoryCache;
		waitUntil(() -> loaded.get(url) != null && ((BitmapDrawable) shot.getDrawable()).getBitmap() == loaded.get(url));
		// the 320 x 200 shot is decoded halved while both sides stay at 100 px or more
		assertEquals(160, loaded.get(url).getWidth());
		// The downloaded image was also written to the file cache, under the name CacheFileManager
		// derives from the URL.
		assertTrue(new CacheFileManager(detail).getCacheFile(url).exists());

		Intent viewer = tap(detail.shotList, 1);
		assertEquals(ActivityScreenShot.class.getName(), viewer.getComponent().getClassName());
		assertEquals(1, viewer.getIntExtra("ScreenIndex", -1));
		// The viewer gets the whole URL list and the tapped index, so it can page on from that
		// shot.
		assertEquals(detail.shotUrls, viewer.getStringArrayListExtra("ScreenArray"));

		ActivityDetail again = detail(0);
		again.tabHost.setCurrentTab(2);
		// listed at once: no download ran
		assertEquals(3, again.shotList.getAdapter().getCount());
		// Waits for both loaders, so no image work runs on into the next test.
		waitUntil(() -> idle(detail.shotAdapter.imageLoader) && idle(again.shotAdapter.imageLoader));
	}

	@Test
	public void aBrokenCachedShotListIsFetchedAgain() throws Exception {
		// The cached shot list has one item with no picture field. It is stored under the shot URL
		// for island id 2, which is Coral Bay's.
		JsonCacheUtil.writeCache("{\"item\":[{\"t\":\"no picture\"}]}",
				"http://www.maldives-api.example/maldives/api_shot.php?id=2");
		ActivityDetail detail = detail(3);
		detail.tabHost.setCurrentTab(2);
		waitUntil(() -> detail.shotAdapter != null && idle(detail.shotAdapter.imageLoader));
		// Only the server's list appears, so the cached entry was rejected and fetched again.
		assertEquals(List.of("http://www.maldives-api.example/maldives/shot/2/0.png"), detail.shotUrls);
	}

	@Test
	public void anIslandWithNoShotsToasts() throws Exception {
		ActivityDetail detail = detail(1);
		detail.tabHost.setCurrentTab(2);
		waitUntil(() -> detail.shotAdapter != null);
		// Blue Lagoon has no shots, so the adapter is set but a toast names the island.
		assertEquals("竟然暂时没有蓝湖岛的截图...", ShadowToast.getTextOfLatestToast());
	}
}
