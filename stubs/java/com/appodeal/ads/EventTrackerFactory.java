package com.appodeal.ads;

/**
 * Stand-in for an Appodeal SDK type (the SDK is not served by any registry) that the kept
 * com.appodeal sources call: only the called members.
 */
public abstract class EventTrackerFactory {
    public abstract String getName();

    public abstract EventTracker createTracker();
}
