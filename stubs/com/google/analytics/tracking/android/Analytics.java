// Stand-in for Google Analytics v2's Analytics: what hands out the trackers.
package com.google.analytics.tracking.android;

public interface Analytics {
	Tracker getTracker(String trackingId);
}
