/*
 * Wraps Google Analytics tracking for the game. startNewSession stores the first account and
 * activity in static fields, and stopSession, trackEvent and trackPageView reuse them to look up
 * the same tracker. startNewSession must therefore run first, because until it does the stored
 * activity and account are null. The static fields are shared across all GaHelper instances.
 */
package com.brivetia.angryEgg.Helper;

import android.app.Activity;
import android.util.Log;

import com.google.analytics.tracking.android.Analytics;
import com.google.analytics.tracking.android.GoogleAnalytics;
import com.google.analytics.tracking.android.Tracker;

import java.util.HashMap;
import java.util.Map;

public class GaHelper {

	private static String GAAcount = null;
	private static Activity activity = null;
	
	public void startNewSession(String account, Activity activ) {

		Analytics instance = GoogleAnalytics.getInstance(activ);
		Tracker tracker = instance.getTracker(account);
		
		// 只记录第一次传入的账号和 Activity
		if(activity == null || GAAcount == null) {
			activity = activ;
			GAAcount = account;
		}
		tracker.setStartSession(true);
		Map<String, String> map = new HashMap<String, String>();
		map.put("startSession", "true");
		// Sends an app_flow hit that carries startSession=true, so the session start is recorded
		// at once.
		tracker.send("app_flow", map);
		Log.d("cocos2dx-android-debug", "session started");
	}
	
	public void stopSession() {

		Analytics instance = GoogleAnalytics.getInstance(activity);
		Tracker tracker = instance.getTracker(GAAcount);
		tracker.setStartSession(false);
		Log.d("cocos2dx-android-debug", "session stopped");
	}
	
	public void trackEvent(String category, String action, String label, long value) {

		Analytics instance = GoogleAnalytics.getInstance(activity);
		Tracker tracker = instance.getTracker(GAAcount);
		tracker.trackEvent(category, action, label, value);
		Log.d("cocos2dx-android-debug", "event is: " + category + "/" + action +"/" + label + "/" + value);
	}

	public void trackPageView(String url) {

		Analytics instance = GoogleAnalytics.getInstance(activity);
		Tracker tracker = instance.getTracker(GAAcount);
		tracker.trackView(url);
		Log.d("cocos2dx-android-debug", "url is: " + url);
	}
	
}
