package com.appodeal.ads.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for an Appodeal SDK type (the SDK is not served by any registry) that the kept
 * com.appodeal sources call: only the called members.
 */
public class ExecutorHolder {
    public static ExecutorService executor = Executors.newSingleThreadExecutor();
}
