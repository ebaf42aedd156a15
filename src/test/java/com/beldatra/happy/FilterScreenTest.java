/*
 * Robolectric tests of the filter screen against the test server's four islands. filter builds the
 * launching intent with the three spinner strings and at most one flag set to 1, starts
 * ActivityFilter and waits until its adapter is set. names reads the kept islands' English names
 * in list order. The tests cover each criterion alone and combined, an empty result, a bad answer,
 * a dead server, the letter headers and letter bar, and opening a detail screen.
 */
package com.beldatra.happy;

import static org.junit.Assert.*;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FilterScreenTest extends StubServerTest {

	/** The filter screen for these criteria, once its search has ended. */
	static ActivityFilter filter(String way, String hotel, String diving, String flag) throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityFilter.class);
		intent.putExtra("landingWay", way).putExtra("scoreHotel", hotel).putExtra("scoreDiving", diving);
		// Flags left out here read as 0 in ActivityFilter, which means that criterion is not asked
		// for.
		if (flag != null)
			intent.putExtra(flag, 1);
		ActivityFilter filter = Robolectric.buildActivity(ActivityFilter.class, intent).setup().get();
		waitUntil(() -> filter.adapter != null);
		return filter;
	}

	static List<String> names(ActivityFilter filter) {
		List<String> names = new ArrayList<String>();
		for (Map<String, String> resort : filter.resorts)
			names.add(resort.get("en"));
		return names;
	}

	@Test
	public void allKeepsEveryIslandAndTheTitleCountsThem() throws Exception {
		// 全部 in all three strings applies no string criterion.
		ActivityFilter filter = filter("全部", "全部", "全部", null);
		assertEquals(List.of("Alif Sands", "Blue Lagoon", "Coconut Isle", "Coral Bay"), names(filter));
		assertEquals("符合条件的马代岛屿 (4)", filter.getTitle().toString());
		assertEquals(View.GONE, filter.loadingLayout.getVisibility());
	}

	@Test
	public void eachCriterionKeepsExactlyTheIslandsThatMeetIt() throws Exception {
		assertEquals(List.of("Blue Lagoon", "Coral Bay"), names(filter("快艇", "全部", "全部", null)));
		assertEquals(List.of("Coconut Isle"), names(filter("全部", "豪华型", "全部", null)));
		assertEquals(List.of("Alif Sands", "Blue Lagoon"), names(filter("全部", "全部", "A", null)));
		assertEquals(List.of("Alif Sands", "Coconut Isle"), names(filter("全部", "全部", "全部", "iSwimmingPool")));
		assertEquals(List.of("Alif Sands", "Blue Lagoon"), names(filter("全部", "全部", "全部", "iWaterVilla")));
		assertEquals(List.of("Blue Lagoon", "Coral Bay"), names(filter("全部", "全部", "全部", "iAllInOne")));
		assertEquals(List.of("Alif Sands", "Blue Lagoon"), names(filter("全部", "全部", "全部", "iCnService")));
		assertEquals(List.of("Alif Sands", "Coral Bay"), names(filter("全部", "全部", "全部", "iChild")));
		assertEquals(List.of("Blue Lagoon", "Coral Bay"), names(filter("全部", "全部", "全部", "iBed")));
		// The criteria combine with "and". 快艇 alone keeps Blue Lagoon and Coral Bay, and iChild
		// alone keeps Alif Sands and Coral Bay. With the hotel and diving levels added as well,
		// only Coral Bay is left.
		assertEquals(List.of("Coral Bay"), names(filter("快艇", "高级型", "B", "iChild")));
	}

	@Test
	public void noMatchGivesItsToastAndNoServerOrAnAnswerThatIsNoListTheNetworkOne() throws Exception {
		ActivityFilter none = filter("内飞", "经济型", "全部", null);
		assertEquals("符合条件的马代岛屿 (0)", none.getTitle().toString());
		assertEquals("没有查找到符合此条件的马代岛屿, 请尝试其他条件选岛...", ShadowToast.getTextOfLatestToast());

		stopServerNow();
		// A new server on local port 80 answers 200 with a page that is not JSON; this must give
		// the same network toast as no answer at all.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
		server.createContext("/", exchange -> {
			exchange.sendResponseHeaders(200, 0);
			exchange.getResponseBody().write("<html>down for maintenance</html>".getBytes());
			exchange.close();
		});
		server.start();
		filter("全部", "全部", "全部", null);
		assertEquals("网络异常...", ShadowToast.getTextOfLatestToast());

		// Cleared so the next check cannot pass on the toast just shown.
		ShadowToast.reset();
		stopServerNow();
		filter("全部", "全部", "全部", null);
		assertEquals("网络异常...", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void rowsCarryLetterHeadersAndTheLetterBarJumpsToALetter() throws Exception {
		ActivityFilter filter = filter("全部", "全部", "全部", null);
		// Coral Bay has no header because Coconut Isle, the row above it, already opened the C
		// section.
		String[] headers = { "A", "B", "C", null };
		for (int i = 0; i < headers.length; i++) {
			TextView section = filter.adapter.getView(i, null, filter.listView).findViewById(R.id.section);
			assertEquals(headers[i] == null ? View.GONE : View.VISIBLE, section.getVisibility());
			if (headers[i] != null)
				assertEquals(headers[i], section.getText().toString());
		}

		View bar = filter.findViewById(R.id.rightSideBar);
		// This is the middle of the third of 26 equal cells. SideBar turns that y into (int) 2.5 =
		// 2, the letter C, and the list should select Coconut Isle at position 2.
		float letterC = bar.getHeight() * 2.5f / 26;
		long now = SystemClock.uptimeMillis();
		bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, letterC, 0));
		waitUntil(() -> filter.listView.getSelectedItemPosition() == 2);
	}

	@Test
	public void aRowOpensItsIslandsDetail() throws Exception {
		Intent intent = tap(filter("全部", "全部", "全部", null).listView, 3);
		assertEquals(ActivityDetail.class.getName(), intent.getComponent().getClassName());
		assertEquals("Coral Bay", intent.getStringExtra("en"));
		// The row's fields go to the detail screen as extras, here Coral Bay's landing way.
		assertEquals("快艇", intent.getStringExtra("way"));
	}
}
