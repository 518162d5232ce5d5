/*
 * Sends Launch, Active and Inactive events to Criteo as HTTPS GET requests run on a shared
 * executor. onLaunch must run first: it reads sender_id and the HTTP agent, and until both are
 * non-empty every send is skipped. A 200 response may carry throttleSec, which blocks later sends
 * until that time has passed. A 400 response's error text is logged. All failures are logged and
 * never rethrown.
 */
package com.appodeal.ads.criteo;

import android.content.Context;
import android.text.TextUtils;

import com.appodeal.ads.EventTracker;
import com.appodeal.ads.EventTrackerFactory;
import com.appodeal.ads.IoUtils;
import com.appodeal.ads.RestrictedData;
import com.appodeal.ads.utils.ExecutorHolder;
import com.appodeal.ads.utils.Log;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.Locale;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONObject;

/**
 * Reports app lifecycle events to Criteo, respecting the throttle period returned by the server.
 */
public class CriteoEventTracker implements EventTracker {
    private String senderId;
    private String userAgent;
    /**
     * Epoch time in milliseconds until which sends are skipped, and 0 for no throttle. It is
     * volatile because executor threads write it while callers read it.
     */
    private volatile long throttleUntil;

    private URL buildUrl(Context context, String event, RestrictedData restrictedData) throws Exception {
        // Sent as limitedAdTracking=1 when limit ad tracking is on and 0 otherwise.
        int limitedAdTracking = restrictedData.isLimitAdTrackingEnabled() ? 1 : 0;
        return new URL(String.format(Locale.ENGLISH, "https://gum.criteo.com/appevent/v1/%s?gaid=%s&appId=%s&eventType=%s&limitedAdTracking=%d",
                senderId, restrictedData.getIfa(), context.getPackageName(), event, limitedAdTracking));
    }

    private JSONObject readJson(InputStream inputStream) {
        BufferedReader reader = null;
        try {
            // available() only sizes the buffer. Every line is read to end of stream and joined
            // with '\n'.
            StringBuilder body = new StringBuilder(inputStream.available());
            reader = new BufferedReader(new InputStreamReader(inputStream));
            String buf;
            while ((buf = reader.readLine()) != null) {
                body.append(buf).append('\n');
            }
            // Removes the last '\n'. For example, lines "a" and "b" build "a\nb\n", which becomes
            // "a\nb".
            if (body.length() > 0) {
                body.setLength(body.length() - 1);
            }

            return new JSONObject(body.toString());
        } catch (Exception e) {
            Log.log(e);
            // A null return means an unreadable or non-JSON body. Callers check for null before
            // using the result.
            return null;
        } finally {
            IoUtils.closeQuietly(reader);
        }
    }

    private boolean isReady() {
        // For example, with throttleSec 30 received at 1,000,000 ms, throttleUntil is 1,030,000
        // and sends stay blocked through that millisecond.
        boolean throttled = throttleUntil != 0 && System.currentTimeMillis() <= throttleUntil;
        return !TextUtils.isEmpty(senderId) && !TextUtils.isEmpty(userAgent) && !throttled;
    }

    private void sendEvent(final Context context, final String event, final RestrictedData restrictedData) {
        // The check runs on the calling thread, so an event dropped here is never queued or
        // retried.
        if (!isReady()) {
            return;
        }

        ExecutorHolder.executor.execute(new Runnable() {
            @Override
            public void run() {
                HttpsURLConnection connection = null;
                InputStream inputStream = null;
                try {
                    connection = (HttpsURLConnection) buildUrl(context, event, restrictedData).openConnection();
                    connection.setRequestMethod("GET");
                    connection.setRequestProperty("User-Agent", userAgent);
                    connection.setConnectTimeout(10000);
                    connection.setReadTimeout(10000);

                    int responseCode = connection.getResponseCode();
                    // A 200 response always rewrites throttleUntil. If it has no throttleSec,
                    // throttledTo stays 0 and any earlier throttle is cleared.
                    if (responseCode == 200) {
                        inputStream = connection.getInputStream();
                        JSONObject responseBody = readJson(inputStream);
                        long throttledTo = 0;
                        if (responseBody != null && responseBody.has("throttleSec")) {
                            int throttleSec = responseBody.getInt("throttleSec");
                            // Multiplied as a long, so a long throttle does not overflow.
                            throttledTo = System.currentTimeMillis() + throttleSec * 1000L;
                        }
                        throttleUntil = throttledTo;

                    } else if (responseCode == 400) {
                        inputStream = connection.getErrorStream();
                        JSONObject errBody = readJson(inputStream);
                        if (errBody != null && errBody.has("error")) {
                            Log.log("Network", "Error", String.format(Locale.ENGLISH, "%s - %s", "Criteo", errBody.getString("error")));
                        }
                    }

                } catch (Exception e) {
                    Log.log(e);
                } finally {
                    // Disconnect errors are logged separately so that the stream is still closed
                    // afterwards.
                    if (connection != null) {
                        try {
                            connection.disconnect();
                        } catch (Exception e) {
                            Log.log(e);
                        }
                    }
                    IoUtils.closeQuietly(inputStream);
                }
            }
        });
    }

    @Override
    public void onActive(Context context, RestrictedData restrictedData) {
        sendEvent(context, "Active", restrictedData);
    }

    @Override
    public void onLaunch(Context context, JSONObject appKey, RestrictedData restrictedData) {
        // If sender_id is missing, the exception skips the userAgent line. senderId and userAgent
        // then keep their earlier values, which are null on first launch, so isReady fails.
        try {
            senderId = appKey.getString("sender_id");
            userAgent = restrictedData.getHttpAgent(context);
        } catch (Exception e) {
            Log.log(e);
        }
        // Runs even after a failure above, and the send is then skipped unless earlier values pass
        // isReady.
        sendEvent(context, "Launch", restrictedData);
    }

    @Override
    public void onInactive(Context context, RestrictedData restrictedData) {
        sendEvent(context, "Inactive", restrictedData);
    }

    /**
     * Factory that registers this tracker under the name criteo. Each createTracker call returns a
     * new instance with its own sender id and throttle state.
     */
    public static class CriteoFactory extends EventTrackerFactory {
        @Override
        public String getName() {
            return "criteo";
        }

        @Override
        public EventTracker createTracker() {
            return new CriteoEventTracker();
        }
    }
}
