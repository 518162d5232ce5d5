package com.appodeal.ads.utils;

/**
 * Stand-in for an Appodeal SDK type (the SDK is not served by any registry) that the kept
 * com.appodeal sources call: only the called members.
 */
public class Log {
    public static void log(Throwable throwable) {
        android.util.Log.w("Appodeal", throwable);
    }

    public static void log(String tag, String event, String message) {
        android.util.Log.d("Appodeal", tag + " " + event + ": " + message);
    }
}
