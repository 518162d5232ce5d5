package com.appodeal.ads;

import java.io.Closeable;

/**
 * Stand-in for an Appodeal SDK type (the SDK is not served by any registry) that the kept
 * com.appodeal sources call: only the called members.
 */
public class IoUtils {
    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) return;
        try {
            closeable.close();
        } catch (Exception ignored) {
        }
    }
}
