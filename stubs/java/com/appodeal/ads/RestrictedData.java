package com.appodeal.ads;

import android.content.Context;

/**
 * Stand-in for an Appodeal SDK type (the SDK is not served by any registry) that the kept
 * com.appodeal sources call: only the called members.
 */
public interface RestrictedData {
    boolean isLimitAdTrackingEnabled();

    /** The advertising id. */
    String getIfa();

    String getHttpAgent(Context context);
}
