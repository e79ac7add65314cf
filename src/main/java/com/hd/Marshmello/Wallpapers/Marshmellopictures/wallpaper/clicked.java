/*
 * Shows a screen of eight image tiles and a close button, then may load an ad for the slot keyed
 * by the stored "returning" value. Each tile's caption comes from its own preference key, with the
 * shared "samendra" label beneath it. A tap reads that tile's listing id and passes it to
 * openListing, which tries the configured target app before falling back to a web link. On
 * creation the screen writes its "series" marker into "burhaan". The options menu shares a web
 * link to this app, and every activity result is passed to settings.handleActivityResult.
 */
package com.hd.Marshmello.Wallpapers.Marshmellopictures.wallpaper;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;

import java.util.List;

public class clicked extends Activity {
    SharedPreferences prefs;

    String genericValue,screenMarker;

    /**
     * All of these are filled once in onCreate from "travelers" with an empty-string default, so a
     * missing key gives "" rather than null.
     */
    String slot41Key,intentUriPrefix,webUrlPrefix,shareUrlPrefix,targetPackage,shareMimeType,emptyString,galoreValue;

    SharedPreferences.Editor editor;

    /**
     * The View parameter lets this method serve as a click handler; it only closes the screen.
     */
    public void exits(View view) {

        finish();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // The layout must be set before any findViewById call below, or those lookups would find
        // nothing.
        setContentView(R.layout.henri);

        Button closeButton = findViewById(R.id.affiliate);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        prefs = getSharedPreferences("travelers",MODE_PRIVATE);

        emptyString = "";
        screenMarker=prefs.getString("series",emptyString);
        slot41Key=prefs.getString("returning",emptyString);

        intentUriPrefix=prefs.getString("override",emptyString);
        webUrlPrefix=prefs.getString("wetlands",emptyString);
        shareUrlPrefix=prefs.getString("tried",emptyString);

        galoreValue=prefs.getString("galore",emptyString);
        targetPackage=prefs.getString("schemes",emptyString);

        shareMimeType =prefs.getString("diaz",emptyString);
        genericValue=prefs.getString("genetic",emptyString);



        // atralarasu.onResume compares "burhaan" with its own markers, so the value written here
        // decides whether that screen stays open once this one closes.
        getSharedPreferences("travelers",MODE_PRIVATE)
                .edit()
                .putString("burhaan",screenMarker)
                .apply();

//Row 1

        ((TextView)findViewById(R.id.logout)).setText(prefs.getString("mule",emptyString));

        ((TextView)findViewById(R.id.dublin)).setText(prefs.getString("erotik",emptyString));

        // Each tile repeats one pattern: a caption key, the shared "samendra" label and a listing
        // key that is read when the tile is tapped.
        ImageView tile1 =       findViewById(R.id.pouch);
        ((TextView)findViewById(R.id.judith)).setText(prefs.getString("samendra",emptyString));
        tile1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listing id is read at tap time, so a preference change after onCreate still
                // takes effect. A missing key passes "", which opens the bare prefix.
                openListing(clicked.this,
                        prefs.getString("lonely",emptyString));
            }
        });

        ((TextView)findViewById(R.id.saving)).setText(prefs.getString("motors",emptyString));

        ImageView tile2 = findViewById(R.id.funding);
        ((TextView)findViewById(R.id.firefly)).setText(prefs.getString("samendra",emptyString));
        tile2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openListing(clicked.this,
                        prefs.getString("increments",emptyString));
            }
        });

        ((TextView)findViewById(R.id.abusive)).setText(prefs.getString("carver",emptyString));

        ImageView tile3 =                 findViewById(R.id.wheels);
        ((TextView)findViewById(R.id.dumb)).setText(prefs.getString("samendra",emptyString));
        tile3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openListing(clicked.this,
                        prefs.getString("forks",emptyString));
            }
        });

        ((TextView)findViewById(R.id.deluxe)).setText(prefs.getString("reap",emptyString));

        ImageView tile4 = findViewById(R.id.supratik);
        ((TextView)findViewById(R.id.critic)).setText(prefs.getString("samendra",emptyString));
        tile4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openListing(clicked.this,
                        prefs.getString("disease",emptyString));
            }
        });

        ((TextView)findViewById(R.id.copying)).setText(prefs.getString("employed",emptyString));

        ImageView tile5 =                      findViewById(R.id.routed);
        ((TextView)findViewById(R.id.prithvi)).setText(prefs.getString("samendra",emptyString));
        tile5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openListing(clicked.this,
                        prefs.getString("inspected",emptyString));
            }
        });

        ((TextView)findViewById(R.id.pursuit)).setText(prefs.getString("bulbs",emptyString));

        ImageView tile6 =                         findViewById(R.id.peppers);
        ((TextView)findViewById(R.id.overdose)).setText(prefs.getString("samendra",emptyString));
        tile6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openListing(clicked.this,
                        prefs.getString("fuck",emptyString));
            }
        });

        ((TextView)findViewById(R.id.ujwalujjala)).setText(prefs.getString("injured",emptyString));

        ImageView tile7 = findViewById(R.id.manuel);
        ((TextView)findViewById(R.id.sorting)).setText(prefs.getString("samendra",emptyString));
        tile7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openListing(clicked.this,
                        prefs.getString("downtown",emptyString));
            }
        });

        ((TextView)findViewById(R.id.cheney)).setText(prefs.getString("accredited",emptyString));

        ImageView tile8 =    findViewById(R.id.chasing);
        ((TextView)findViewById(R.id.sang)).setText(prefs.getString("samendra",emptyString));
        tile8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openListing(clicked.this,
                        prefs.getString("colorado",emptyString));
            }
        });

        // The root layout is painted black in code, whatever the layout file sets.
        RelativeLayout rl =               findViewById(R.id.mainLL);
        rl.setBackgroundColor(Color.BLACK);


        // The ad configuration is parsed from the JSON stored under "know".
        niger config = new Gson().fromJson(prefs.getString("know",emptyString),niger.class);

        // A null slot string becomes "" before represent parses it.
        if (config.anuraganuraag41==null){config.anuraganuraag41=emptyString;}

        // init runs before any daily-count or shouldShow query on settings.
        settings.init(clicked.this);

        represent a = new represent(config.anuraganuraag41);
        // Same ad gates as atralarasu: "trackbacks" below 1 and "ernest" true, plus the checks on
        // slot41Key.
        if (     (settings.getDailyShowCount(clicked.this,slot41Key) < a.showsPerDay) &&
                (settings.getDailyClickCount(clicked.this,slot41Key) < a.clicksPerDay) &&
                (prefs.getLong("trackbacks",0)  < 1) &&
                (prefs.getBoolean("ernest",false)) &&
                (settings.shouldShow(clicked.this,
                        slot41Key,
                        a.firstAd,
                        a.eachAd,
                        a.allowedAd)))
        { settings.setNetworkType(a.networkType);
            // The network type is set first so the load uses this slot's network.
            settings.loadAndShowAd(a.unitId, clicked.this, a.countdownMillis, slot41Key);

        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.mick, menu);
        return super.onCreateOptionsMenu(menu);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            // The shared text is webUrlPrefix plus this app's package name, the same web link
            // openListing would fall back to for this app's own listing.
            case R.id.action_share:

                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, webUrlPrefix + getPackageName());
                // The MIME type comes from the stored "diaz" value.
                sendIntent.setType(shareMimeType);
                // The intent is started directly, without a chooser, and no
                // ActivityNotFoundException is caught here.
                startActivity(sendIntent);
                return true;

            default:
                return super.onOptionsItemSelected(item);


        }


    }

    @Override
    protected void onPause() {
        super.onPause();


    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * Same lookup as atralarasu.openListing. No caller here catches ActivityNotFoundException.
     */
    public void openListing(Context pContext, String listingId){

        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse(intentUriPrefix + listingId));
        PackageManager pm = pContext.getPackageManager();
        // With flags 0, every activity that can view the intent URI is listed; the loop below
        // takes the first one whose package equals targetPackage.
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
                // These flags start the listing in its own task, reset that task if needed and
                // clear any activities above the target.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // Setting the component sends the intent to that one activity, not to a chooser.
                intent.setComponent(name);
                pContext.startActivity(intent);
                listingOpened = true;
                break;
            }
        }
        // The web fallback has no component, so the system picks its handler; for example, a
        // listingId of "x" opens webUrlPrefix + "x".
        if(!listingOpened) {
            Intent intentOut = new Intent(Intent.ACTION_VIEW,
                    Uri.parse(webUrlPrefix + listingId));
            pContext.startActivity(intentOut);
        }

    }

    @Override
    protected void onActivityResult(int requestCode,
                                    int resultCode,
                                    Intent data) {

        // Every activity result, whatever its request code, goes to settings.handleActivityResult.
        settings.handleActivityResult(requestCode,resultCode,data);
    }


}
