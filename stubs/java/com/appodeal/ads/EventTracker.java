package com.appodeal.ads;

import android.content.Context;

import org.json.JSONObject;

/**
 * Stand-in for an Appodeal SDK type (the SDK is not served by any registry) that the kept
 * com.appodeal sources call: only the called members.
 */
public interface EventTracker {
    void onLaunch(Context context, JSONObject appKey, RestrictedData restrictedData);

    void onActive(Context context, RestrictedData restrictedData);

    void onInactive(Context context, RestrictedData restrictedData);
}
