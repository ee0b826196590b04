// Stand-in for Google Analytics v2's Tracker: no network; every call is written to the Android log.
package com.google.analytics.tracking.android;

import android.util.Log;

import java.util.Map;

public class Tracker {

	private final String trackingId;

	Tracker(String trackingId) {
		this.trackingId = trackingId;
	}

	private void log(String call) {
		Log.i("GAV2", trackingId + " " + call);
	}

	public void setStartSession(boolean startSession) {
		log("setStartSession " + startSession);
	}

	public void send(String hitType, Map<String, String> params) {
		log("send " + hitType + " " + params);
	}

	public void trackEvent(String category, String action, String label, long value) {
		log("trackEvent " + category + "/" + action + "/" + label + "/" + value);
	}

	public void trackView(String appScreen) {
		log("trackView " + appScreen);
	}
}
