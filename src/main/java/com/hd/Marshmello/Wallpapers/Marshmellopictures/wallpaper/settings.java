/*
 * Manages interstitial ads from one of three networks for the app's activities, keeping per-day
 * show and click counts and a per-tag call counter in the "travelers" SharedPreferences. init must
 * run first, because it loads the three network type strings, the request code and the date
 * separator; setNetworkType then picks which branch the load, readiness, show and destroy calls
 * take. shouldShow decides from the persistent call counter whether a placement is due.
 * loadAndShowAd loads an ad and shows it as soon as it loads, while preloadTaggedAd loads into a
 * second slot that isTaggedAdReady polls and showTaggedAd displays. Both show paths count the
 * show, then either call showPending directly or start blah for a countdown, whose OK result
 * reaches handleActivityResult and ends in showPending. All state is static, so callbacks and
 * showPending see the activity, prefs and tags of the most recent calls.
 */
package com.hd.Marshmello.Wallpapers.Marshmellopictures.wallpaper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import java.sql.Date;

/**
 * Static interstitial state shared by every activity. The network is chosen by comparing
 * networkType with the three type strings read in init. There are two slots: untagged (loadAndShowAd,
 * shown as soon as it loads) and tagged (preloadTaggedAd, preloaded and shown later through showTaggedAd).
 */
public class settings {

    /**
     * Game id for the tagged slot, split by preloadTaggedAd from a unitId of the form
     * game#placement.
     */
    public static String unityGameIdTagged = "";
    /**
     * Placement id for the untagged slot, set by loadAndShowAd and passed to UnityAds.show by
     * showPending when showDirectly is true.
     */
    public static String unityPlacementId = "";

    public static String unityGameId = "";
    /**
     * Tagged placement id, read by isTaggedAdReady for the Unity readiness check and by
     * showPending when showDirectly is false.
     */
    public static String unityPlacementIdTagged = "";
    /**
     * Appended to logged and toasted error messages; init reads it from the "resources"
     * preference.
     */
    private static String resourcesSuffix;
    /**
     * The three type strings are read by init and compared with networkType in the order AdMob,
     * Facebook, Unity. If two are equal, the earlier branch wins: when both admobType and
     * facebookType are "" and networkType is "", AdMob is chosen.
     */
    private static String admobType;
    private static String facebookType;
    private static String unityType;
    /**
     * Request code used when starting blah for a countdown; handleActivityResult shows the pending
     * ad only when the result carries this same code.
     */
    private static int requestCode;
    public static String currentAdTag;
    /**
     * Tagged Facebook slot, filled by preloadTaggedAd and shown by showPending when showDirectly
     * is false.
     */
    private static InterstitialAd facebookInterstitialTagged;
    /**
     * Untagged Facebook slot, filled by loadAndShowAd; its own onAdLoaded callback shows it.
     */
    private static InterstitialAd facebookInterstitial;
    public static com.google.android.gms.ads.InterstitialAd admobInterstitialTagged;
    private static com.google.android.gms.ads.InterstitialAd admobInterstitial;
    /**
     * Application context of the activity passed to showTaggedAd; showTaggedAd and showPending use
     * it for their toasts, and showTaggedAd also builds the blah Intent with it.
     */
    private static Context appContext;
    /**
     * Activity passed to showTaggedAd; it is the activity that starts blah for the tagged
     * countdown.
     */
    private static Activity pendingActivity;
    /**
     * Activity of the latest load call. isTaggedAdReady and showTaggedAd compare class names
     * against it, and the load callbacks, showLoadedAd and the Unity show calls run on it.
     */
    private static Activity currentActivity;
    /**
     * Picks the slot showPending shows: true after showLoadedAd (untagged), false after
     * showTaggedAd (tagged). It is a single flag, so whichever of the two ran last decides which
     * slot a pending countdown result shows.
     */
    private static boolean showDirectly;


    /**
     * Context for toasts from the load callbacks and from showLoadedAd; both load methods set it.
     */
    private static Context toastContext;
    /**
     * Reassigned at the start of most methods from the current activity and again after each
     * write; showPending and the load callbacks use whatever instance was stored last.
     */
    private static SharedPreferences prefs;
    private static AdRequest adRequest;
    /**
     * Fallback for the "ounces" request code, read from "academic"; if neither value is a whole
     * number, Integer.parseInt in init throws.
     */
    private static String numericDefault;
    /**
     * Tag of the latest preloadTaggedAd call. Tagged click callbacks read it when they fire, so
     * after a newer preload, clicks on an older ad are counted under the newer tag.
     */
    public static String preloadedTag;
    /**
     * Selected network, lowercased. While it is null, each equals call throws
     * NullPointerException, which the enclosing catch block handles; destroyAds checks for null
     * first instead.
     */
    private static String networkType;
    /**
     * Tag of the latest show that got past its checks in showTaggedAd or showLoadedAd, written
     * before any countdown or actual show.
     */
    public static String lastShownTag;
    /**
     * Stripped from the java.sql.Date string (yyyy-mm-dd) to build day keys. It is null until init
     * runs, and String.replace throws NullPointerException on a null target, so the count helpers
     * need init first.
     */
    private static String dateSeparator;
    /**
     * Default for string preferences and the replacement text in day keys; null until init runs.
     */
    private static String empty;
    /**
     * Counts load calls of both kinds since init; isTaggedAdReady returns false while it is zero.
     */
    private static int loadCount;
    public static String placementTag;


    /**
     * Lowercased so equals() can match it against the stored type strings. It must be set before
     * loadAndShowAd, preloadTaggedAd, isTaggedAdReady or showPending run, because they call networkType.equals
     * directly.
     */
    public static void setNetworkType(String type) {
        // A null type throws NullPointerException here, before anything is stored.
        networkType = type.toLowerCase();
    }

    /**
     * Runs its body once per process: facebookType is set from getString with a "" default, so it
     * is never null again and later calls skip the reads. A preference that is not stored becomes
     * "", which an empty networkType would match.
     */
    public static void init(Activity activity) {
        if (facebookType == null) {
            prefs = activity.getSharedPreferences("travelers", Context.MODE_PRIVATE);

            loadCount = 0;
            empty = "";
            // Get the strings and int
            resourcesSuffix = prefs.getString("resources", empty);
            numericDefault = prefs.getString("academic", empty);
            facebookType = prefs.getString("costa", empty);
            admobType = prefs.getString("swimming", empty);
            unityType = prefs.getString("supriya", empty);
            // Throws NumberFormatException when neither "ounces" nor the "academic" fallback holds
            // a whole number; init has no catch, so the caller receives the exception.
            requestCode = Integer.parseInt(prefs.getString("ounces", numericDefault));
            // Used by every day-key builder in this class to strip the dashes from the date
            // string.
            dateSeparator = "-";
        }
    }


    /**
     * Returns today's show count for pTag, the value that showTaggedAd and showLoadedAd increase.
     * The key is "enya", then the local date as yyyymmdd, then pTag, so each new day starts from
     * the 0 default while older days' keys stay stored.
     */
    public static long getDailyShowCount(Activity activity, String pTag) {
        String pattern = "enya";


        Date today = new Date(System.currentTimeMillis());
        pattern += today.toString().replace(dateSeparator, empty);
        String key = pattern + pTag;

        prefs = activity.getSharedPreferences("travelers", Context.MODE_PRIVATE);
        return prefs.getLong(key, 0);
    }


    /**
     * Returns today's click count for pTag. It uses the same day-key scheme with the "respective"
     * prefix, which the click callbacks increase: AdMob leaving the application, Facebook clicks,
     * and Unity finishes that completed or ended in an error.
     */
    public static long getDailyClickCount(Activity activity, String pTag) {
        String pattern = "respective";


        Date today = new Date(System.currentTimeMillis());
        pattern += today.toString().replace(dateSeparator, empty);
        String key = pattern + pTag;

        prefs = activity.getSharedPreferences("travelers", Context.MODE_PRIVATE);
        return prefs.getLong(key, 0);
    }

    /**
     * Counts every call for tag under "dunes"+tag and reports whether this call falls on a show
     * slot. The key has no date, so the count carries across days and launches. With firstAd 2 and
     * eachAd 3, calls 1 and 2 return false, call 3 gives reminder 0 and returns true, 4 and 5
     * return false, 6 returns true, as long as the "fold"+tag value stays below allowedAd. An
     * eachAd of 0 makes the % throw ArithmeticException (represent raises it to 1), and a null
     * argument throws on unboxing.
     */
    public static Boolean shouldShow(Activity activity, String tag, Long firstAd, Long eachAd, Long allowedAd) {
        // Get Shared Pref
        prefs = activity.getSharedPreferences("travelers", Context.MODE_PRIVATE);
        //  get a Shared Pref Editor
        SharedPreferences.Editor editor = prefs.edit();
        String key = "dunes" + tag;

        // get the current count
        Long count = prefs.getLong(key, 0);

        // update the counter
        count++;
        // Written before the decision, so calls that return false still advance the cycle.
        editor.putLong(key, count);
        editor.apply();

        //get Shared Pref again
        prefs = activity.getSharedPreferences("travelers", Context.MODE_PRIVATE);

        // Acts as a cap: while this stored value is at or above allowedAd, the result is false
        // whatever the count.
        Long foldValue = prefs.getLong("fold" + tag, 0);
        Long reminder = count - firstAd - 1;
        // past the first calls, every eachAd-th call, while under the allowed count
        if (count > firstAd && reminder % eachAd == 0 && foldValue < allowedAd) {
            return true;
        } else
            return false;
    }


    /**
     * Loads an untagged interstitial for the configured network and shows it once loaded. AdMob
     * goes through showLoadedAd, so its show is counted and may wait for the countdown. If
     * networkType matches none of the three types, nothing happens. Any exception is printed, and
     * it is toasted only when the "idle" preference is true.
     */
    @SuppressWarnings("deprecation")
    public static void loadAndShowAd(String unitId, Activity activity,
                              Long countdownMillis, String tag) {
        // Assigned before the try so the catch block can read the "idle" flag.
        prefs = activity.getSharedPreferences("travelers", Context.MODE_PRIVATE);

        try {
            currentActivity = activity;
            toastContext = activity;

            // Callbacks read placementTag when they fire, not when this call was made. A later
            // loadAndShowAd before a callback moves the count to the newer tag.
            placementTag = tag;
            currentAdTag = tag;
            // Lets isTaggedAdReady get past its zero check; any load of either kind counts.
            settings.loadCount++;
            // pick the configured network
            if (networkType.equals(admobType)) {
                // For AdMob
                admobInterstitial = new com.google.android.gms.ads.InterstitialAd(activity);

                admobInterstitial.setAdUnitId(unitId);
                adRequest = new AdRequest.Builder().build();

                admobInterstitial.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {

                        if (admobInterstitial != null) {
                            // A nonzero countdownMillis routes through blah first; zero shows the ad at
                            // once.
                            showLoadedAd(currentActivity, countdownMillis, tag);
                        }
                    }
                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        // Nothing is retried; the failure is only printed and, when "idle" is
                        // true, toasted.
                        System.out.println(errorCode + resourcesSuffix);
                        if (prefs.getBoolean("idle", false)) {
                            Toast.makeText(toastContext, errorCode + resourcesSuffix, Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onAdOpened() {

                    }

                    @Override
                    public void onAdLeftApplication() {

                        // Counts a click under two keys: today's key for placementTag and today's
                        // key for the tag stored in "suit". Both puts compute 1 plus the value
                        // already stored, so if placementTag equals the "suit" value, that key
                        // rises by one, not two.
                        SharedPreferences.Editor editor = prefs.edit();


                        String pattern = "respective";
                        Date todayDate = new Date(System.currentTimeMillis());
                        pattern += todayDate.toString().replace(dateSeparator, empty);
                        String key = pattern + placementTag;
                        editor.putLong(key, 1 + prefs.getLong(key, 0));
                        String pattern1 = "respective";
                        Date todayCount = new Date(System.currentTimeMillis());
                        pattern1 += todayCount.toString().replace(dateSeparator, empty);
                        String key1 = pattern1 + prefs.getString("suit", empty);
                        editor.putLong(key1, 1 + prefs.getLong(key1, 0));
                        editor.apply();

                        // Re-read from currentActivity, which may by now be a newer activity than
                        // the one that loaded this ad.
                        prefs = currentActivity.getSharedPreferences("travelers", Context.MODE_PRIVATE);
                    }

                    @Override
                    public void onAdClosed() {

                    }

                });

                // request the ad
                admobInterstitial.loadAd(adRequest);


            } else if (networkType.equals(facebookType)) {
                // For Facebook

                facebookInterstitial = new InterstitialAd(activity, unitId);
                facebookInterstitial.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {

                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {

                    }

                    @Override
                    public void onError(Ad ad, AdError error) {
                        System.out.println(error.getErrorMessage());
                        if (prefs.getBoolean("idle", false)) {
                            Toast.makeText(toastContext, error.getErrorMessage(), Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {

                        if (facebookInterstitial != null) {
                            // Facebook shows directly from this callback, bypassing showLoadedAd,
                            // so this path writes no show count and ignores countdownMillis.
                            facebookInterstitial.show();
                        }

                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        // Same two-key click count as the AdMob leave-application callback, keyed
                        // by placementTag at the time of the click.
                        SharedPreferences.Editor editor = prefs.edit();

                        String pattern = "respective";
                        Date todayDate = new Date(System.currentTimeMillis());
                        pattern += todayDate.toString().replace(dateSeparator, empty);
                        String key = pattern + placementTag;
                        editor.putLong(key, 1 + prefs.getLong(key, 0));
                        String pattern1 = "respective";
                        Date todayCount = new Date(System.currentTimeMillis());
                        pattern1 += todayCount.toString().replace(dateSeparator, empty);
                        String key1 = pattern1 + prefs.getString("suit", empty);
                        editor.putLong(key1, 1 + prefs.getLong(key1, 0));
                        editor.apply();

                        prefs = currentActivity.getSharedPreferences("travelers", Context.MODE_PRIVATE);
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {

                    }
                });


                facebookInterstitial.loadAd();
            } else if (networkType.equals(unityType)) {

                // For Unity

                String[] sp = unitId.split("#");
                // Reset first so that a malformed unitId leaves both ids empty rather than holding
                // the previous values.
                unityGameId = "";
                unityPlacementId = "";
                // unitId must split into exactly two parts. String.split drops trailing empty
                // parts, so "a#" gives one part and "a#b#c" gives three; both only toast the
                // "emotions" text when "idle" is true.
                if (sp.length == 2) {
                    unityGameId = sp[0];
                    unityPlacementId = sp[1];


                    // initialize is called only while the placement is not ready. Its listener
                    // shows the placement when onUnityAdsReady names it and ignores other
                    // placement ids.
                    if (!UnityAds.isReady(unityPlacementId)) {
                        UnityAds.initialize(currentActivity, unityGameId, new IUnityAdsListener() {
                            @Override
                            public void onUnityAdsReady(String s) {
                                if (s.equals(unityPlacementId)) {
                                    UnityAds.show(currentActivity, unityPlacementId);
                                }

                            }

                            @Override
                            public void onUnityAdsStart(String s) {

                            }

                            @Override
                            public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {

                                // Completed and errored finishes are both counted as clicks with
                                // the same two-key scheme; skipped finishes write nothing.
                                if (finishState == UnityAds.FinishState.COMPLETED) {
                                    SharedPreferences.Editor editor = prefs.edit();

                                    String pattern = "respective";
                                    Date todayDate = new Date(System.currentTimeMillis());
                                    pattern += todayDate.toString().replace(dateSeparator, empty);
                                    String key = pattern + placementTag;
                                    editor.putLong(key, 1 + prefs.getLong(key, 0));
                                    String pattern1 = "respective";
                                    Date todayCount = new Date(System.currentTimeMillis());
                                    pattern1 += todayCount.toString().replace(dateSeparator, empty);
                                    String key1 = pattern1 + prefs.getString("suit", empty);
                                    editor.putLong(key1, 1 + prefs.getLong(key1, 0));
                                    editor.apply();

                                    prefs = currentActivity.getSharedPreferences("travelers", Context.MODE_PRIVATE);

                                } else if (finishState == UnityAds.FinishState.SKIPPED) {


                                } else if (finishState == UnityAds.FinishState.ERROR) {
                                    SharedPreferences.Editor editor = prefs.edit();

                                    String pattern = "respective";
                                    Date todayDate = new Date(System.currentTimeMillis());
                                    pattern += todayDate.toString().replace(dateSeparator, empty);
                                    String key = pattern + placementTag;
                                    editor.putLong(key, 1 + prefs.getLong(key, 0));
                                    String pattern1 = "respective";
                                    Date todayCount = new Date(System.currentTimeMillis());
                                    pattern1 += todayCount.toString().replace(dateSeparator, empty);
                                    String key1 = pattern1 + prefs.getString("suit", empty);
                                    editor.putLong(key1, 1 + prefs.getLong(key1, 0));
                                    editor.apply();

                                    prefs = currentActivity.getSharedPreferences("travelers", Context.MODE_PRIVATE);
                                }
                            }

                            @Override
                            public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {
                                System.out.println(s);
                                if (prefs.getBoolean("idle", false)) {
                                    Toast.makeText(toastContext, s, Toast.LENGTH_LONG).show();
                                }
                            }
                        }, prefs.getBoolean("idle", false));
                    }
                } else {
                    if (prefs.getBoolean("idle", false)) {
                        Toast.makeText(toastContext, prefs.getString("emotions", empty), Toast.LENGTH_LONG).show();
                    }
                }

            }
        } catch (Exception e) {

            System.out.println(e.getMessage());
            if (prefs.getBoolean("idle", false)) {
                Toast.makeText(toastContext, e.getMessage(), Toast.LENGTH_LONG).show();
            }

        }

    }


    /**
     * Preloads the tagged interstitial without showing it. showTaggedAd shows it later, once isTaggedAdReady is
     * true. The tag is kept in preloadedTag for the click callbacks.
     */
    @SuppressWarnings("deprecation")
    public static void preloadTaggedAd(String unitId, Activity activity,
                                     String tag) {
        // Assigned before the try so the catch block can read the "idle" flag.
        prefs = activity.getSharedPreferences("travelers", Context.MODE_PRIVATE);
        try {
            currentActivity = activity;
            toastContext = activity;
            settings.preloadedTag = tag;
            settings.currentAdTag = tag;
            // Raised before the network branch, so it also counts calls with an unknown
            // networkType.
            settings.loadCount++;
            // picks the configured network
            if (networkType.equals(admobType)) {
                // For AdMob

                admobInterstitialTagged = new com.google.android.gms.ads.InterstitialAd(activity);
                admobInterstitialTagged.setAdUnitId(unitId);
                adRequest = new AdRequest.Builder().build();


                // Nothing here shows the ad: onAdLoaded is empty, and the loaded ad waits in
                // admobInterstitialTagged until showTaggedAd reaches showPending.
                admobInterstitialTagged.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {

                    }
                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        Log.e("AdManager", errorCode + resourcesSuffix);
                        if (prefs.getBoolean("idle", false)) {
                            Toast.makeText(toastContext, errorCode + resourcesSuffix, Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onAdOpened() {

                    }

                    @Override
                    public void onAdLeftApplication() {
                        SharedPreferences.Editor editor = prefs.edit();

                        String pattern = "respective";
                        Date todayDate = new Date(System.currentTimeMillis());
                        pattern += todayDate.toString().replace(dateSeparator, empty);
                        // Keyed by preloadedTag, the tag of the most recent preloadTaggedAd call.
                        String key = pattern + preloadedTag;
                        editor.putLong(key, 1 + prefs.getLong(key, 0));
                        String pattern1 = "respective";
                        Date todayCount = new Date(System.currentTimeMillis());
                        pattern1 += todayCount.toString().replace(dateSeparator, empty);
                        String key1 = pattern1 + prefs.getString("suit", empty);
                        editor.putLong(key1, 1 + prefs.getLong(key1, 0));
                        editor.apply();

                        prefs = currentActivity.getSharedPreferences("travelers", Context.MODE_PRIVATE);
                    }

                    @Override
                    public void onAdClosed() {

                    }


                });


                // A later preload replaces admobInterstitialTagged with a new instance before this
                // request completes.
                admobInterstitialTagged.loadAd(adRequest);


            } else if (networkType.equals(facebookType)) {
                // For Facebook

                facebookInterstitialTagged = new InterstitialAd(activity, unitId);
                facebookInterstitialTagged.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {

                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {

                    }

                    @Override
                    public void onError(Ad ad, AdError error) {
                        Log.e("AdManager", error.getErrorMessage() + resourcesSuffix);
                        if (prefs.getBoolean("idle", false)) {
                            Toast.makeText(toastContext, error.getErrorMessage(), Toast.LENGTH_LONG).show();
                        }
                    }

                    // Empty on purpose for the tagged slot; isTaggedAdReady polls isAdLoaded
                    // instead.
                    @Override
                    public void onAdLoaded(Ad ad) {


                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        SharedPreferences.Editor editor = prefs.edit();

                        String pattern = "respective";
                        Date todayDate = new Date(System.currentTimeMillis());
                        pattern += todayDate.toString().replace(dateSeparator, empty);
                        String key = pattern + preloadedTag;
                        editor.putLong(key, 1 + prefs.getLong(key, 0));
                        String pattern1 = "respective";
                        Date todayCount = new Date(System.currentTimeMillis());
                        pattern1 += todayCount.toString().replace(dateSeparator, empty);
                        String key1 = pattern1 + prefs.getString("suit", empty);
                        editor.putLong(key1, 1 + prefs.getLong(key1, 0));
                        editor.apply();

                        prefs = currentActivity.getSharedPreferences("travelers", Context.MODE_PRIVATE);

                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {

                    }
                });

                facebookInterstitialTagged.loadAd();
            } else if (networkType.equals(unityType)) {

                // For Unity

                String[] sp = unitId.split("#");
                // Reset first so a malformed unitId leaves the tagged ids empty; isTaggedAdReady
                // then asks Unity about an empty placement id.
                unityGameIdTagged = "";
                unityPlacementIdTagged = "";

                if (sp.length == 2) {
                    unityGameIdTagged = sp[0];
                    unityPlacementIdTagged = sp[1];

                    // The listener passed here does nothing on ready, so readiness is learned only
                    // by polling isTaggedAdReady.
                    if (!UnityAds.isReady(unityPlacementIdTagged)) {
                        UnityAds.initialize(currentActivity, unityGameIdTagged, new IUnityAdsListener() {
                            @Override
                            public void onUnityAdsReady(String s) {

                            }

                            @Override
                            public void onUnityAdsStart(String s) {

                            }

                            @Override
                            public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {


                                if (finishState == UnityAds.FinishState.COMPLETED) {
                                    SharedPreferences.Editor editor = prefs.edit();

                                    String pattern = "respective";
                                    Date todayDate = new Date(System.currentTimeMillis());
                                    pattern += todayDate.toString().replace(dateSeparator, empty);
                                    // Keyed by preloadedTag, the tag of the most recent preloadTaggedAd call.
                                    String key = pattern + preloadedTag;
                                    editor.putLong(key, 1 + prefs.getLong(key, 0));
                                    String pattern1 = "respective";
                                    Date todayCount = new Date(System.currentTimeMillis());
                                    pattern1 += todayCount.toString().replace(dateSeparator, empty);
                                    String key1 = pattern1 + prefs.getString("suit", empty);
                                    editor.putLong(key1, 1 + prefs.getLong(key1, 0));
                                    editor.apply();

                                    prefs = currentActivity.getSharedPreferences("travelers", Context.MODE_PRIVATE);

                                } else if (finishState == UnityAds.FinishState.SKIPPED) {


                                } else if (finishState == UnityAds.FinishState.ERROR) {
                                    SharedPreferences.Editor editor = prefs.edit();

                                    String pattern = "respective";
                                    Date todayDate = new Date(System.currentTimeMillis());
                                    pattern += todayDate.toString().replace(dateSeparator, empty);
                                    String key = pattern + preloadedTag;
                                    editor.putLong(key, 1 + prefs.getLong(key, 0));
                                    String pattern1 = "respective";
                                    Date todayCount = new Date(System.currentTimeMillis());
                                    pattern1 += todayCount.toString().replace(dateSeparator, empty);
                                    String key1 = pattern1 + prefs.getString("suit", empty);
                                    editor.putLong(key1, 1 + prefs.getLong(key1, 0));
                                    editor.apply();

                                    prefs = currentActivity.getSharedPreferences("travelers", Context.MODE_PRIVATE);
                                }
                            }

                            @Override
                            public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {
                                System.out.println(s);
                                if (prefs.getBoolean("idle", false)) {
                                    Toast.makeText(toastContext, s, Toast.LENGTH_LONG).show();
                                }
                            }
                        }, prefs.getBoolean("idle", false));
                    }

                }

            } else {
                // Unknown networkType: no ad is loaded, but loadCount has already been raised, so
                // isTaggedAdReady gets past its zero check and reaches its own unknown-network
                // branch.
                if (prefs.getBoolean("idle", false)) {
                    Toast.makeText(toastContext, toastContext.getSharedPreferences("travelers", Context.MODE_PRIVATE).getString("emotions", empty), Toast.LENGTH_LONG).show();
                }

            }
        } catch (Exception e) {

            System.out.println(e.getMessage());
            Log.e("AdManager", e.getMessage() + resourcesSuffix);
            if (prefs.getBoolean("idle", false)) {
                Toast.makeText(toastContext, e.getMessage(), Toast.LENGTH_LONG).show();
            }

        }

    }

    /**
     * Reports whether the tagged slot can be shown from activity. It needs a prior load call
     * (currentActivity set and loadCount nonzero) and an activity of the same class as the latest
     * loader. Classes are compared by getLocalClassName, so a different instance of the same
     * activity class passes. It returns false on any exception.
     */
    public static boolean isTaggedAdReady(Activity activity) {


        if (currentActivity == null) {
            return false;
        }
        if (activity == null) {
            return false;
        }

        prefs = activity.getSharedPreferences("travelers", Context.MODE_PRIVATE);
        // Rejects activities of another class, so an ad preloaded on one screen is not reported
        // ready on a different one.
        if (!currentActivity.getLocalClassName().equals(activity.getLocalClassName())) {
            return false;
        }

        try {
            if (settings.loadCount == 0) {
                return false;
            }

            if (networkType.equals(admobType)) {
                // For AdMob

                if (admobInterstitialTagged == null) {
                    return false;
                }

                // For AdMob and Facebook the answer comes from the SDK's loaded state of the
                // tagged instance; a null slot means no preload has run for that network.
                return admobInterstitialTagged.isLoaded();
            } else if (networkType.equals(facebookType)) {
                // For Facebook

                if (facebookInterstitialTagged == null) {
                    return false;
                }

                return facebookInterstitialTagged.isAdLoaded();
            } else if (networkType.equals(unityType)) {
                // For Unity

                return UnityAds.isReady(unityPlacementIdTagged);
            } else {


                // Unknown networkType: report not ready and, when "idle" is true, toast the
                // "emotions" text.
                if (prefs.getBoolean("idle", false)) {
                    Toast.makeText(activity, prefs.getString("emotions", empty), Toast.LENGTH_LONG).show();
                }
                return false;
            }
        } catch (Exception e) {
            Log.e("AdManager", e.getMessage() + resourcesSuffix);
            if (prefs.getBoolean("idle", false)) {
                Toast.makeText(activity, e.getMessage(), Toast.LENGTH_LONG).show();
            }

            return false;
        }
    }

    /**
     * Shows the preloaded tagged ad from activity and counts the show under placeKey and the
     * "suit" tag before the ad appears. A null currentActivity throws inside the try and is only
     * logged. A nonzero countdownMillis starts blah for result instead of showing at once.
     */
    public static void showTaggedAd(Activity activity, long countdownMillis,
                              String placeKey) {
        prefs = activity.getSharedPreferences("travelers", Context.MODE_PRIVATE);
        // Set before the try so that showPending, whether called now or after the countdown, picks
        // the tagged slot.
        showDirectly = false;
        try {


            pendingActivity = activity;
            appContext = activity.getApplicationContext();


            // Only an activity of the same class as the latest loader may show; otherwise the
            // "vidyadhar" text is toasted when "idle" is true.
            if (!currentActivity.getLocalClassName().equals(pendingActivity.getLocalClassName())) {

                if (prefs.getBoolean("idle", false)) {
                    Toast.makeText(appContext, prefs.getString("vidyadhar", empty), Toast.LENGTH_LONG).show();
                }
                // Returning here comes before the counters, so a refused show is not counted.
                return;
            }

            lastShownTag = placeKey;

            SharedPreferences.Editor editor = prefs.edit();


            String pattern = "enya";
            Date todayDate = new Date(System.currentTimeMillis());
            pattern += todayDate.toString().replace(dateSeparator, empty);
            String key = pattern + placeKey;
            // Counts are written before the ad is shown, so a show that later fails, or a
            // countdown that never returns RESULT_OK, still counts. As with clicks, a placeKey
            // equal to the "suit" value raises that key by one only.
            editor.putLong(key, 1 + prefs.getLong(key, 0));


            String pattern1 = "enya";
            Date todayCount = new Date(System.currentTimeMillis());
            pattern1 += todayCount.toString().replace(dateSeparator, empty);
            String key1 = pattern1 + prefs.getString("suit", empty);
            editor.putLong(key1, 1 + prefs.getLong(key1, 0));
            editor.apply();
            prefs = activity.getSharedPreferences("travelers", Context.MODE_PRIVATE);


            // blah receives the countdown length as "sacred" and the "samantha" preference string;
            // the ad appears only if its result reaches handleActivityResult.
            if (countdownMillis != 0) {
                Intent t = new Intent(appContext,
                        blah.class);
                t.putExtra("sacred", countdownMillis);
                t.putExtra("samantha", prefs.getString("samantha", empty));
                pendingActivity.startActivityForResult(t,
                        requestCode);
            } else {
                // No countdown: show at once with the prefs just re-read from this activity.
                showPending();
            }
        } catch (Exception e) {
            Log.e("AdManager", e.getMessage() + resourcesSuffix);
            if (prefs.getBoolean("idle", false)) {
                Toast.makeText(appContext, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Untagged counterpart of showTaggedAd, called from the AdMob onAdLoaded callback. It does no
     * activity class check and starts blah from currentActivity rather than the passed activity.
     */
    public static void showLoadedAd(Activity activity, long countdownMillis,
                                    String placeKey) {
        // Assigned before the try so the catch block can read the "idle" flag.
        prefs = activity.getSharedPreferences("travelers", Context.MODE_PRIVATE);
        // Set before the try so showPending picks the untagged slot.
        showDirectly = true;
        try {

            // Unlike showTaggedAd, nothing is checked before the count; every call reaching here
            // is counted.
            lastShownTag = placeKey;

            SharedPreferences.Editor editor = prefs.edit();
            String pattern = "enya";
            Date todayDate = new Date(System.currentTimeMillis());
            pattern += todayDate.toString().replace(dateSeparator, empty);
            String key = pattern + placeKey;
            editor.putLong(key, 1 + prefs.getLong(key, 0));
            String pattern1 = "enya";
            Date todayCount = new Date(System.currentTimeMillis());
            pattern1 += todayCount.toString().replace(dateSeparator, empty);
            String key1 = pattern1 + prefs.getString("suit", empty);
            editor.putLong(key1, 1 + prefs.getLong(key1, 0));
            editor.apply();

            prefs = activity.getSharedPreferences("travelers", Context.MODE_PRIVATE);
            if (countdownMillis != 0) {
                // While the countdown runs, "burhaan" holds the "storm" value; showPending
                // replaces it with the "ish" value when the ad is actually shown.
                prefs.edit().putString("burhaan", prefs.getString("storm", empty)).apply();
                Intent t = new Intent(toastContext,
                        blah.class);
                t.putExtra("sacred", countdownMillis);
                t.putExtra("samantha", prefs.getString("samantha", empty));
                // Started from currentActivity rather than the activity argument; the AdMob
                // callback passes currentActivity, so the two are the same there.
                currentActivity.startActivityForResult(t,
                        requestCode);
            } else {

                showPending();
            }
        } catch (Exception e) {

            // Errors here are toasted when "idle" is true but not logged.
            if (prefs.getBoolean("idle", false)) {
                Toast.makeText(toastContext, e.getMessage(), Toast.LENGTH_LONG).show();
            }

        }
    }

    /**
     * Releases the ad objects of the configured network. AdMob slots are dropped by setting them
     * to null, Facebook slots get destroy() but keep their references, and Unity has nothing to
     * release. A null networkType makes the call do nothing.
     */
    @SuppressWarnings("deprecation")
    public static void destroyAds(Activity activity) {
        try {

            if (networkType != null) {

                if (networkType.equals(admobType)) {
                    // For AdMob

                    if (admobInterstitialTagged != null) {
                        admobInterstitialTagged = null;
                    }
                    if (admobInterstitial != null) {
                        admobInterstitial = null;
                    }
                } else if (networkType.equals(facebookType)) {
                    // For Facebook

                    if (facebookInterstitialTagged != null) {
                        facebookInterstitialTagged.destroy();
                    }

                    if (facebookInterstitial != null) {
                        facebookInterstitial.destroy();
                    }
                } else if (networkType.equals(unityType)) {
                    // For Unity
                } else {
                    // Unknown networkType: toast the "emotions" text when "idle" is true.
                    if (prefs.getBoolean("idle", false)) {
                        Toast.makeText(activity,
                                prefs.getString("emotions", empty), Toast.LENGTH_LONG).show();
                    }
                }

            }
        } catch (Exception e) {

            Log.e("AdManager", e.getMessage());
            if (prefs.getBoolean("idle", false)) {
                Toast.makeText(activity, e.getMessage(), Toast.LENGTH_LONG).show();
            }

        }
    }


    /**
     * Receives the result of the blah countdown. Only a matching request code with RESULT_OK calls
     * showPending. Any other result drops the pending show, although its show count was already
     * written.
     */
    static void handleActivityResult(int r, int resultCode, Intent data) {


        if (r == requestCode && resultCode == Activity.RESULT_OK) {

            showPending();
        }


    }


    /**
     * Shows the slot picked by showDirectly: untagged from showLoadedAd, tagged from showTaggedAd. It
     * uses the prefs and currentActivity left by the previous call. Each branch copies "ish" into
     * "burhaan" right before showing.
     */
    static void showPending() {
        try {
            // Read once before the branches so every showing branch writes the same marker.
            String marker = prefs.getString("ish", empty);
            if (networkType.equals(admobType)) {
                // For AdMob
                if (showDirectly) {
                    // A null slot means nothing is shown and no marker is written; the caller is
                    // not told.
                    if (admobInterstitial != null) {
                        prefs.edit().putString("burhaan", marker).apply();
                        admobInterstitial.show();
                    }
                } else {
                    if (admobInterstitialTagged != null) {
                        prefs.edit().putString("burhaan", marker).apply();
                        admobInterstitialTagged.show();
                    }
                }
            } else if (networkType.equals(facebookType)) {
                // For Facebook
                if (showDirectly) {
                    if (facebookInterstitial != null) {
                        prefs.edit().putString("burhaan", marker).apply();
                        facebookInterstitial.show();
                    }
                } else {
                    if (facebookInterstitialTagged != null) {
                        prefs.edit().putString("burhaan", marker).apply();
                        facebookInterstitialTagged.show();
                    }
                }
            } else if (networkType.equals(unityType)) {
                // No null check is possible for Unity: the placement id from the last load of that
                // slot is shown, even if it is empty.
                if (showDirectly) {
                    prefs.edit().putString("burhaan", marker).apply();
                    UnityAds.show(currentActivity, unityPlacementId);
                } else {
                    prefs.edit().putString("burhaan", marker).apply();
                    UnityAds.show(currentActivity, unityPlacementIdTagged);
                }
            } else {
                // Unknown networkType: toast the "emotions" text through appContext when "idle" is
                // true; appContext is set only by showTaggedAd.
                if (prefs.getBoolean("idle", false)) {
                    Toast.makeText(appContext, prefs.getString("emotions", empty), Toast.LENGTH_LONG).show();
                }
            }

        } catch (Exception e) {

            Log.e("AdManager", e.getMessage());
            if (prefs.getBoolean("idle", false)) {
                Toast.makeText(appContext, e.getMessage(), Toast.LENGTH_LONG).show();
            }

        }
    }

}
