package com.appodeal.ads;

/**
 * Stand-in for an Appodeal SDK type (the SDK is not served by any registry) that the kept
 * com.appodeal sources call: only the called members.
 */
public class ak {
    /** The "active" name stored when none is set. */
    public static final String b = "none";
    public static final String d_3 = "fatal";
}
