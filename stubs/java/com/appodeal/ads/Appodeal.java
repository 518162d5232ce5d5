/*
 * State is held in static fields, so one set of callbacks and settings serves every activity.
 * Posted loads read the callback fields when they run, so callbacks set just after initialize
 * still hear them. isLoaded answers true only for a loaded interstitial. A banner shows only once
 * BANNER was initialized and the view with setBannerViewId's id is found.
 */
package com.appodeal.ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Stand-in for the Appodeal ads SDK (an ad service, not served by any registry): only the members
 * the app calls. An initialized ad type "loads" at once; a shown banner is a plain placeholder
 * view put into the banner container, a shown interstitial a plain placeholder dialog that closes
 * on a tap and then loads again. The callbacks come on the main thread as the SDK would call them.
 */
public class Appodeal {
    public static final int INTERSTITIAL = 3;
    public static final int BANNER = 4;
    public static final int BANNER_VIEW = 64;

    private static final String PLACEHOLDER_TEXT = "Реклама";
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private static BannerCallbacks bannerCallbacks;
    private static InterstitialCallbacks interstitialCallbacks;
    private static int initializedTypes;
    private static boolean interstitialLoaded;
    private static int bannerViewId;

    public static void setBannerCallbacks(BannerCallbacks callbacks) {
        bannerCallbacks = callbacks;
    }

    public static void setInterstitialCallbacks(InterstitialCallbacks callbacks) {
        interstitialCallbacks = callbacks;
    }

    public static void disableLocationPermissionCheck() {
    }

    public static void disableNetwork(Context context, String network) {
    }

    public static void updateConsent(boolean consent) {
    }

    public static void initialize(Activity activity, String appKey, int adTypes, boolean consent) {
        initializedTypes |= adTypes;
        if ((adTypes & BANNER) != 0) {
            mainHandler.post(() -> {
                if (bannerCallbacks != null) bannerCallbacks.onBannerLoaded(50, false);
            });
        }
        if ((adTypes & INTERSTITIAL) != 0) {
            loadInterstitial();
        }
    }

    public static void setBannerViewId(int id) {
        bannerViewId = id;
    }

    public static boolean isLoaded(int adType) {
        return adType == INTERSTITIAL && interstitialLoaded;
    }

    public static boolean show(Activity activity, int adType) {
        if (adType == BANNER_VIEW && (initializedTypes & BANNER) != 0) {
            return showBanner(activity);
        }
        if (adType == INTERSTITIAL && interstitialLoaded) {
            showInterstitial(activity);
            return true;
        }
        return false;
    }

    private static boolean showBanner(Activity activity) {
        ViewGroup container = activity.findViewById(bannerViewId);
        if (container == null) return false;
        if (container.getChildCount() == 0) {
            TextView placeholder = placeholder(activity);
            placeholder.setBackgroundColor(Color.parseColor("#FFF59D"));
            container.addView(placeholder, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 150));
        }
        mainHandler.post(() -> {
            if (bannerCallbacks != null) bannerCallbacks.onBannerShown();
        });
        return true;
    }

    private static void showInterstitial(Activity activity) {
        interstitialLoaded = false;
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        TextView placeholder = placeholder(activity);
        placeholder.setOnClickListener(view -> dialog.dismiss());
        dialog.setContentView(placeholder);
        dialog.setOnDismissListener(d -> {
            if (interstitialCallbacks != null) interstitialCallbacks.onInterstitialClosed();
            loadInterstitial();
        });
        dialog.show();
        if (interstitialCallbacks != null) interstitialCallbacks.onInterstitialShown();
    }

    private static void loadInterstitial() {
        mainHandler.post(() -> {
            interstitialLoaded = true;
            if (interstitialCallbacks != null) interstitialCallbacks.onInterstitialLoaded(false);
        });
    }

    private static TextView placeholder(Context context) {
        TextView view = new TextView(context);
        view.setText(PLACEHOLDER_TEXT);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.BLACK);
        view.setBackgroundColor(Color.WHITE);
        return view;
    }
}
