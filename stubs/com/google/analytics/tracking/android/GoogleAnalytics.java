// Stand-in for Google Analytics v2's GoogleAnalytics: one per process, one Tracker per tracking id.
package com.google.analytics.tracking.android;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class GoogleAnalytics implements Analytics {

	private static final GoogleAnalytics instance = new GoogleAnalytics();
	private final Map<String, Tracker> trackers = new HashMap<String, Tracker>();

	/**
	 * The context is ignored here, while Google Analytics v2 uses it to build its singleton on the
	 * first call.
	 */
	public static GoogleAnalytics getInstance(Context context) {
		return instance;
	}

	@Override
	public synchronized Tracker getTracker(String trackingId) {
		Tracker tracker = trackers.get(trackingId);
		if(tracker == null) {
			tracker = new Tracker(trackingId);
			trackers.put(trackingId, tracker);
		}
		return tracker;
	}
}
