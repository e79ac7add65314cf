package com.hd.Marshmello.Wallpapers.Marshmellopictures.wallpaper;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;
import com.google.gson.Gson;

import java.util.List;

/**
 * Main screen. Every text, key and marker comes from the private "travelers" preferences, and
 * stored counters decide which buttons, prompts and ads appear.
 */
public class atralarasu extends Activity {

    String saveExtension,shareExtension,fileSeparator,publishValue,nameSuffix,mediaType,resourcesSuffix,savedMarker,
            slot31Key,slot32Key,resumeMarker,secondaryMarker,restoreMarker,allAdsKey,expectedNameA,expectedNameB,
            galoreValue,
            emptyString,sanchitValue,defaultFlagsText,intentUriPrefix,webUrlPrefix,shareUrlPrefix,
            targetPackage;
    niger emptyConfig;
    Button firstButton,secondButton;
    int intentFlags;
    SharedPreferences prefs;

    SharedPreferences.Editor editor;



    long setTotal,secondButtonHidings, resumeCount,saveTotal,listingOpens,launchTotal,setsThisLaunch,savesThisLaunch;

    private InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        resumeCount = 0;

        emptyConfig = new niger();

        // Every string key that is read below falls back to "" when it is missing, so empty
        // markers and keys can match each other.
        prefs = getSharedPreferences("travelers",MODE_PRIVATE);


        savedMarker = prefs.getString("bridal","");
        slot31Key=prefs.getString("anugya","");
        slot32Key=prefs.getString("drove","");
        resumeMarker=prefs.getString("storm","");
        secondaryMarker=prefs.getString("ish","");
        restoreMarker=prefs.getString("nityananda","");
        allAdsKey=prefs.getString("suit","");
        expectedNameA=prefs.getString("taps","");
        expectedNameB=prefs.getString("alike","");
        targetPackage=prefs.getString("schemes","");
        emptyString="";
        resourcesSuffix=prefs.getString("resources","");
        mediaType=prefs.getString("arrest","");

        nameSuffix=prefs.getString("depart","");
        publishValue=prefs.getString("publish","");
        fileSeparator=prefs.getString("chemically","");
        shareExtension=prefs.getString("consulate","");
        saveExtension=prefs.getString("snack","");


        intentUriPrefix=prefs.getString("override","");
        webUrlPrefix=prefs.getString("wetlands","");
        shareUrlPrefix=prefs.getString("tried","");

        galoreValue=prefs.getString("galore","");

        defaultFlagsText=prefs.getString("vallabhendra","");

        sanchitValue=prefs.getString("extend","");
        // Either "kandan" or, when that is absent, "vallabhendra" must hold a decimal int.
        // Otherwise Integer.parseInt throws and onCreate aborts.
        intentFlags=Integer.parseInt(prefs.getString("kandan",defaultFlagsText));

        // Seeds "burhaan" with savedMarker. onResume compares this marker to decide whether the
        // user came back from a known screen.
        getSharedPreferences("travelers",MODE_PRIVATE)
                .edit()
                .putString("burhaan",savedMarker)
                .apply();

        // "know" must hold a JSON object. If it does not, config is null and the field access
        // further down throws.
        niger config = new Gson().fromJson(prefs.getString("know",emptyString),niger.class);

//current status of preferences

        setsThisLaunch= prefs.getLong("manishankar",0);
        savesThisLaunch= prefs.getLong("appears",0);
        setTotal= prefs.getLong("ascii",0);
        saveTotal= prefs.getLong("alexander",0);
        launchTotal= prefs.getLong("brokerage",0);
        listingOpens= prefs.getLong("trackbacks",0);
        secondButtonHidings= prefs.getLong("spin",0);


        setContentView(R.layout.ronald);

        firstButton =       findViewById(R.id.walks);
        firstButton.setText(prefs.getString("illusion",emptyString));
        secondButton =      findViewById(R.id.urbana);
        secondButton.setText(prefs.getString("tuition",emptyString));
        firstButton.setOnClickListener(new ActionClickListener(atralarasu.this));
        secondButton.setOnClickListener(new AdChoiceClickListener(atralarasu.this));
        Button thirdButton = findViewById(R.id.hostage);
        RatingBar firstRating = findViewById(R.id.mistakes);
        firstRating.setVisibility(View.GONE);
        thirdButton.setOnClickListener(new FinishClickListener(atralarasu.this));

        // The represent constructor always gets a non-null string.
        if (config.anuraganuraag31==null){config.anuraganuraag31=emptyString;}
        settings.init(atralarasu.this);
        represent a = new represent(config.anuraganuraag31);

        // true when the first configured ad may be shown
        boolean firstAdAllowed = (settings.getDailyShowCount(atralarasu.this,slot31Key) < a.showsPerDay) &&
                (settings.getDailyClickCount(atralarasu.this,slot31Key) < a.clicksPerDay) &&
                (prefs.getLong("trackbacks",0) < 1) &&
                prefs.getBoolean("ernest",false) &&
                settings.shouldShow(this,
                        slot31Key,
                        a.firstAd,
                        a.eachAd,
                        a.allowedAd);

        // A false result means no ad shown today, no earlier click, no allowed first ad and fewer
        // than 5 hidings of the second button. Only then is the rating bar shown. For example, secondButtonHidings 4
        // and listingOpens 0 with no ad shown today and no first ad gives false.
        boolean ratingHidden =!(settings.getDailyShowCount(atralarasu.this,allAdsKey) == 0) ||
                        firstAdAllowed ||
                        !(listingOpens < 1) ||
                        !(secondButtonHidings < 5);

if (ratingHidden)
{

    TextView textOne = findViewById(R.id.merit);
    textOne.setText(prefs.getString("facts",emptyString));


}
else
{
    ((TextView) findViewById(R.id.merit)).setText(prefs.getString("german",emptyString));

    firstRating.setVisibility(View.VISIBLE);
    // Re-reads the JSON, so this config replaces the one whose anuraganuraag31 default was set
    // above.
    config = new Gson().fromJson(prefs.getString("know",emptyString),niger.class);

    if (config.anuraganuraag32==null){config.anuraganuraag32=emptyString;}

    new represent(config.anuraganuraag32);

    // Hides the second button either when the sanchit value matches and the action sum exceeds
    // elumalai, or when setTotal + saveTotal > 15 and the action sum > 1. For example, 10 + 6
    // = 16 with an action sum of 2 hides it. config.sanchit must be non-null when the first part is
    // reached.
    if (((!prefs.getBoolean("ernest",false) || settings.getDailyShowCount(atralarasu.this,allAdsKey) == 0) &&

            (setsThisLaunch + savesThisLaunch) > config.elumalai && config.sanchit.equals(sanchitValue) ) ||
            ((setTotal + saveTotal) > 15 && (setsThisLaunch + savesThisLaunch) > 1))

    {
        // hide the second button and center the first one
        Button s2 = findViewById(R.id.urbana);
        s2.setVisibility(View.GONE);
        RelativeLayout.LayoutParams s1Params = (RelativeLayout.LayoutParams)
                firstButton.
                        getLayoutParams();
        // Passing 0 removes ALIGN_PARENT_RIGHT; otherwise it would conflict with CENTER_IN_PARENT.
        s1Params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT,0);
        s1Params.addRule(RelativeLayout.CENTER_IN_PARENT,RelativeLayout.TRUE);
        firstButton.setLayoutParams(s1Params);

        // The stored "spin" and the in-memory secondButtonHidings rise together, so the secondButtonHidings <
        // 5 check in ActionClickListener counts this hiding.
        editor = prefs.edit();
        editor.putLong("spin",prefs.getLong("spin",0) +1);
        editor.apply();
        prefs=getSharedPreferences("travelers",MODE_PRIVATE);
        secondButtonHidings += 1;
    }
}


        ((TextView)findViewById(R.id.sukhamay)).setText(prefs.getString("albania",emptyString));

        ((TextView)findViewById(R.id.sibling)).setText(prefs.getString("competency",emptyString));

        // The first ad is requested only when every firstAdAllowed gate passed.
        if (firstAdAllowed) { settings.setNetworkType(a.networkType); settings.loadAndShowAd(a.unitId, atralarasu.this, a.countdownMillis, slot31Key); }

        if (config.anuraganuraag32==null){config.anuraganuraag32=emptyString;}

        represent d = new represent(config.anuraganuraag32);

        // The second ad uses the same gates as the first, but without settings.shouldShow.
        if ((settings.getDailyShowCount(atralarasu.this,slot32Key) < d.showsPerDay) &&
                (settings.getDailyClickCount(atralarasu.this,slot32Key) < d.clicksPerDay) &&
                (prefs.getLong("trackbacks",0) < 1) && (prefs.getBoolean("ernest",false))
        ) { settings.setNetworkType(d.networkType); settings.preloadTaggedAd(d.unitId, atralarasu.this, slot32Key); }
    }

    @Override
    protected void onDestroy() {
        // Leaves the marker at its default, so a later instance starts from savedMarker.
        getSharedPreferences("travelers",MODE_PRIVATE)
                .edit()
                .putString("burhaan",savedMarker)
                .apply();
        super.onDestroy();
    }

    /**
     * The first resume always follows onCreate and is ignored. resumeCount is reset to 0 in
     * onCreate.
     */
    @Override
    protected void onResume() {
        super.onResume();
        resumeCount +=1;
        // From the second resume onward, the screen stays only if "burhaan" equals resumeMarker,
        // or equals secondaryMarker while settings.lastShownTag equals slot31Key, or equals
        // savedMarker. Any other marker finishes the activity.
        boolean user_from_outside = resumeCount > 1;
        if (!user_from_outside) {
            return;
        }
        // the screen stays open only when coming back from one of the known screens
        user_from_outside=
             (resumeCount > 1 && getSharedPreferences("travelers",MODE_PRIVATE).getString("burhaan","").equals(resumeMarker))?
                        true :
                        getSharedPreferences("travelers",MODE_PRIVATE).getString("burhaan","").equals(secondaryMarker)?

                                settings.lastShownTag.equals(slot31Key):
                                getSharedPreferences("travelers",MODE_PRIVATE).getString("burhaan","").equals(savedMarker);

        if (user_from_outside) {

            niger config = new Gson().fromJson(prefs.getString("know",emptyString),niger.class);

            if (config.anuraganuraag32==null){config.anuraganuraag32=emptyString;}
            represent e = new represent(config.anuraganuraag32);
            if (settings.getDailyShowCount(atralarasu.this,slot32Key) < e.showsPerDay &&
                    settings.getDailyClickCount(atralarasu.this,slot32Key) < e.clicksPerDay &&
                    prefs.getLong("trackbacks",0) < 1 &&
                    (prefs.getBoolean("ernest",false))
                    )
            {

                if(settings.isTaggedAdReady(atralarasu.this))
                {
                    // When isTaggedAdReady is true and preloadedTag already equals slot32Key, no ad is
                    // requested on this resume.
                    if (settings.preloadedTag.equals(slot32Key)) { } else {

                        settings.destroyAds(atralarasu.this);
                        settings.setNetworkType(e.networkType);
                        settings.preloadTaggedAd(e.unitId,atralarasu.this,slot32Key);
                    }
                }
                else
                {
                    settings.setNetworkType(e.networkType);
                    settings.preloadTaggedAd(e.unitId,atralarasu.this,slot32Key);
                }

            }

        }

        // The marker is reset on both paths, so each later resume needs a screen to write a fresh
        // marker.
        if (!user_from_outside)
        {
            getSharedPreferences("travelers",MODE_PRIVATE)
                    .edit()
                    .putString("burhaan",savedMarker)
                    .apply();
            finish();
        }
        else
        {
            getSharedPreferences("travelers",MODE_PRIVATE)
                    .edit()
                    .putString("burhaan",savedMarker)
                    .apply();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        settings.handleActivityResult(requestCode,resultCode,data);
    }

    /**
     * Opens intentUriPrefix + listingId in targetPackage when that package resolves the intent,
     * and falls back to webUrlPrefix + listingId otherwise. An ActivityNotFoundException from the
     * fallback start reaches the caller.
     */
    public void openListing(Context pContext, String listingId){

        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse(intentUriPrefix + listingId));
        PackageManager pm = pContext.getPackageManager();
        List<ResolveInfo> list =
                pm.queryIntentActivities(intent, 0);

        boolean listingOpened = false;

        // prefer the configured target app, otherwise fall back to the web link
        for(ResolveInfo ri : list) {
            if(ri.activityInfo.applicationInfo.packageName.equals(targetPackage)) {
                ActivityInfo activityInfo = ri.activityInfo;
                final ComponentName name = new ComponentName(
                        activityInfo.applicationInfo.packageName,
                        activityInfo.name);
                // NEW_TASK lets the start work from any Context, not only an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.setComponent(name);
                pContext.startActivity(intent);
                listingOpened = true;
                break;
            }
        }
        if(!listingOpened) {
            Intent intentOut = new Intent(Intent.ACTION_VIEW,
                    Uri.parse(webUrlPrefix + listingId));
            pContext.startActivity(intentOut);
        }

    }

    class FinishClickListener implements View.OnClickListener
    {
        final atralarasu am;

        FinishClickListener(atralarasu activity)
        {
            this.am = activity;
        }


        @Override
        public void onClick(View view) {

            am.finish();
        }
    }

    /**
     * Second button. It requests the second ad only when every gate passes and isTaggedAdReady is true.
     * Every other outcome closes the screen.
     */
    class AdChoiceClickListener implements View.OnClickListener{
        final atralarasu am;

        AdChoiceClickListener(atralarasu activity)
        {

            this.am = activity;

        }

        @Override
        public void onClick(View view) {

            niger config = new Gson().fromJson(prefs.getString("know",emptyString),niger.class);

            if (config.anuraganuraag32==null){config.anuraganuraag32=emptyString;}
            represent d = new represent(config.anuraganuraag32);

            if ((settings.getDailyShowCount(am,slot32Key) < d.showsPerDay) &&
                    (settings.getDailyClickCount(am,slot32Key) < d.clicksPerDay) &&
                    (prefs.getLong("trackbacks",0) < 1) && (prefs.getBoolean("ernest",false))
                    && settings.shouldShow(am,
                    slot32Key,
                    d.firstAd,
                    d.eachAd,
                    d.allowedAd)) {

                if (settings.isTaggedAdReady(am)) {
                settings.showTaggedAd(am,
                        d.countdownMillis,
                        slot32Key);}
                else
                    { am.finish(); }

            }
            else
                {
                am.finish();
            }


        }




    }



    class ActionClickListener implements View.OnClickListener {
        final atralarasu am;
        /**
         * The JSON is parsed once, when the listener is built in onCreate. Later changes to "know"
         * are not seen, and ashlee must be non-null.
         */
        niger config = new Gson().fromJson(prefs.getString("know",emptyString),niger.class);

        ActionClickListener(atralarasu activity) {
            this.am = activity;
        }

        @Override
        public void onClick(View view) {



            boolean statusFlag = true;

            // This branch runs on the first click only: no ad shown today, no prior click and fewer
            // than 5 hidings of the second button. It opens this app's own listing.
            if ((settings.getDailyShowCount(am,allAdsKey) == 0) && (am.listingOpens < 1) && (am.secondButtonHidings < 5))
            {
                statusFlag = false;

                try {
                    openListing(am,am.getPackageName());

                    am.editor = prefs.edit();
                    // The count is stored only if openListing did not throw. Once "trackbacks" is 1 or
                    // more, every ad gate here and in clicked fails.
                    am.editor.putLong("trackbacks",prefs.getLong("trackbacks",0) + 1);
                    am.editor.apply();
                    prefs=getSharedPreferences("travelers",MODE_PRIVATE);
                    am.listingOpens +=1;


                }
                catch (ActivityNotFoundException anfe) {
                    am.finish();
                }

            }


            if (statusFlag)
            {

                // expectedNameA applies only when the action sum is even (for example 2 + 2 = 4);
                // expectedNameB applies at any count. The stored names must be lowercase to match.
                if ((((am.setsThisLaunch + am.savesThisLaunch) % 2) == 0 &&
                        config.ashlee.toLowerCase().equals(expectedNameA)) ||
                        config.ashlee.toLowerCase().equals(expectedNameB))
                {
                    final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(shareUrlPrefix +
                            prefs.getString("confirming",emptyString)));
                    intent.addFlags(intentFlags);
                    try {

                        // onResume keeps this screen only for resumeMarker, secondaryMarker or
                        // savedMarker. Unless restoreMarker equals one of these, returning
                        // finishes this activity.
                        getSharedPreferences("travelers",MODE_PRIVATE).edit().
                                putString("burhaan",restoreMarker).apply();
                        am.startActivity(intent);

                    } catch (ActivityNotFoundException anfe) {
                        am.finish();
                    }

                }
                else
                {
                    // clicked writes its own "burhaan" value, which decides whether returning here
                    // keeps this screen.
                    Intent intent = new Intent(am, clicked.class);
                    am.startActivity(intent);
                }
            }





        }
    }
}
