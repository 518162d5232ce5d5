package com.appodeal.ads;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stand-in for an Appodeal SDK type (the SDK is not served by any registry) that the kept
 * com.appodeal sources call: only the called members.
 */
public class bo {
    private final SharedPreferences preferences;

    private bo(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    /** The SDK's preferences file of that name. */
    public static bo a(Context context, String name) {
        return new bo(context.getSharedPreferences(name, Context.MODE_PRIVATE));
    }

    public SharedPreferences b() {
        return preferences;
    }
}
