package com.beldatra.happy;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import com.sun.net.httpserver.HttpServer;

import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;

import apiserver.IslandApiServer;

/**
 * Runs each test against its own island API stub (stubs/apiserver/islands.tsv: Alif Sands, Blue
 * Lagoon, Coconut Isle, Coral Bay, in that order) and waits for the app's background work.
 */
abstract class StubServerTest {
	HttpServer server;

	@Before
	public void startServer() throws Exception {
		server = IslandApiServer.start("stubs/apiserver/islands.tsv");
	}

	@After
	public void stopServer() {
		if (server != null)
			server.stop(0);
	}

	void stopServerNow() {
		stopServer();
		server = null;
	}

	/** Runs the main looper until the condition holds; fails after ten seconds. */
	static void waitUntil(BooleanSupplier condition) throws InterruptedException {
		for (int i = 0; i < 1000; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean())
				return;
			Thread.sleep(10);
		}
		fail("timed out");
	}

	/** True once the loader has no download left to run. */
	static boolean idle(ImageLoader loader) {
		ThreadPoolExecutor pool = (ThreadPoolExecutor) loader.executorService;
		return pool.getActiveCount() == 0 && pool.getQueue().isEmpty();
	}

	/** The launcher with its island list shown. */
	static ActivityMain mainScreen() throws InterruptedException {
		ActivityMain main = Robolectric.buildActivity(ActivityMain.class).setup().get();
		waitUntil(() -> main.islandList.getAdapter() != null);
		return main;
	}

	/** What a tap on the list's row at position starts. */
	static Intent tap(ListView list, int position) {
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
		return shadowOf((Activity) list.getContext()).getNextStartedActivity();
	}
}
