/*
 * Tests GaHelper through the Tracker stub, which logs every call under the tag GAV2 as the
 * tracking id, a space, then the call. startSession runs before each test, so log entries 0 and 1
 * are always that session start, and a test's own calls begin at entry 2.
 */
package com.brivetia.angryEgg.Helper;

import static org.junit.Assert.assertEquals;

import com.brivetia.angryEgg.AngryEgg;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class GaHelperTest {

	private final GaHelper ga = new GaHelper();

	/**
	 * The account and activity stay from the first session of the whole run, so every test starts
	 * with the same account.
	 */
	@Before
	public void startSession() {
		ga.startNewSession("UA-1", Robolectric.buildActivity(AngryEgg.class).setup().get());
	}

	private List<String> trackerLog() {
		List<String> lines = new ArrayList<String>();
		for(ShadowLog.LogItem item : ShadowLog.getLogsForTag("GAV2")) {
			lines.add(item.msg);
		}
		return lines;
	}

	@Test
	public void startNewSession() {
		assertEquals(Arrays.asList("UA-1 setStartSession true", "UA-1 send app_flow {startSession=true}"), trackerLog());
	}

	@Test
	public void stopSession() {
		ga.stopSession();
		assertEquals("UA-1 setStartSession false", trackerLog().get(2));
	}

	@Test
	public void trackEventStaysOnTheFirstAccount() {
		// This second start with another id still logs two lines, entries 2 and 3, so the event
		// lands at entry 4, and it is still logged under UA-1.
		new GaHelper().startNewSession("UA-2", null);
		ga.trackEvent("level", "start", "one", 3);
		assertEquals("UA-1 trackEvent level/start/one/3", trackerLog().get(4));
	}

	@Test
	public void trackPageView() {
		ga.trackPageView("/menu");
		assertEquals("UA-1 trackView /menu", trackerLog().get(2));
	}
}
