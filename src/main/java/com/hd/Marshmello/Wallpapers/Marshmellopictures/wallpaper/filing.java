/*
 * Shows the bundled wallpapers in a Gallery with a full-size preview, and lets the user set the
 * selected one as wallpaper, save it to Downloads or share it. On creation it decodes a bundled
 * raw resource into the private "travelers" preferences and reads many keys from there into
 * fields. It then compares the stamp of the locally stored JSON config under "know" with a stamp
 * in Firebase Realtime Database, and keeps, seeds or refetches that config. applyConfig(),
 * showBrowsingAd() and onResume() each parse that JSON and pass per-slot limits to the settings
 * helper to load, preload or show ads. The activity, its ImageLoadTask and its ImageAdapter share
 * resourceIds, thumbnailIds, viewCounter, sharedPrefs and prefsEditor, and sharedPrefs is fetched
 * again after each batch of writes.
 */
package com.hd.Marshmello.Wallpapers.Marshmellopictures.wallpaper;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Random;

/**
 * The activity is its own listener: a gallery selection starts a preview decode, and the three
 * buttons are routed through onClick.
 */
public class filing extends Activity implements AdapterView.OnItemSelectedListener, View.OnClickListener {

    /**
     * Its adapter binds thumbnails, and its selected position indexes resourceIds for set, save
     * and share.
     */
    private Gallery gallery;
    /**
     * Receives decoded full-size bitmaps from ImageLoadTask.
     */
    private ImageView wallpaperPreview;

    /**
     * Raw resource ids of the full-size wallpapers, indexed by gallery position and filled by
     * addResourceIds.
     */
    private ArrayList<Integer> resourceIds;

    /**
     * Thumbnail ids bound by the adapter. Its size is the gallery's item count, so position i here
     * must describe the same wallpaper as position i in resourceIds.
     */
    private ArrayList<Integer> thumbnailIds;

    /**
     * Bitmap now shown in the preview. ImageLoadTask recycles it when it sets a newer one.
     */
    private Bitmap previousBitmap;
    /**
     * The preview decode in flight, if any. onItemSelected cancels it before starting another, and
     * onDestroy cancels it too.
     */
    private ImageLoadTask loadTask;

    /**
     * Fallback for every preference read, and the value that empty ad-slot strings are set to.
     */
    String emptyText="";

    /**
     * slot41Key and honey are read from preferences and used only to name "fold" entries in
     * onCreate.
     */
    String slot41Key;
    String honey;
    collage thigh;
    /**
     * One random draw in 1..maxDraw per onCreate. applyConfig compares it with the config's
     * adelaide threshold.
     */
    long launchDraw;
    long salaam;
    /**
     * Stamp given to default configs. A stored config is applied without a remote answer only if
     * its stamp is at least this value.
     */
    long defaultStamp;
    /**
     * Number of onResume calls since onCreate. onResume uses it to skip the first resume.
     */
    long resumeCount;
    /**
     * Read by onItemSelected. While it is false, each selection starts a preview decode.
     */
    boolean frontgate;
    /**
     * Upper bound for the random draws, parsed from "pattern". It must be positive for nextInt.
     */
    int maxDraw;
    /**
     * Which action to resume after the permission answer: 1 = save, 2 = share.
     */
    int pendingAction;
    /**
     * The last config parsed from "know". It is rebuilt by applyConfig, showBrowsingAd and each
     * adapter bind, and onResume reads it.
     */
    niger mLocalConfig,currentConfig;
    /**
     * Boxed Longs, so the remote stamp can be null when the node is missing. Comparisons use
     * equals() or unboxing.
     */
    Long remoteStamp, localStamp;
    DatabaseReference stampRef;
    /**
     * Set in onCreate only when Play services are available. seedRemoteConfig and
     * fetchRemoteConfig rely on it already being set.
     */
    FirebaseDatabase remoteDatabase;
    niger defaultConfig;
    /**
     * Set to true by either callback of the stamp query.
     */
    boolean remoteAnswered;
    /**
     * Title for the share chooser, read from preferences.
     */
    String chooserTitle;

    /**
     * One editor and one preferences handle are shared by every method. Writers take or reuse the
     * editor, apply, and then fetch sharedPrefs again.
     */
    SharedPreferences.Editor prefsEditor;
    SharedPreferences sharedPrefs;

    /**
     * Order matters here: bundled settings reach preferences before any key is read, the gallery
     * is built after resourceType is known, and the config sync runs last.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reset so that onResume treats the resume that follows creation as the first one.
        resumeCount=0;
        browseAdTriggers=0;

        // All persistent state of this screen lives in the private "travelers" preferences file.
        sharedPrefs = getSharedPreferences("travelers", MODE_PRIVATE);
        prefsEditor = sharedPrefs.edit();

        // Writes the decoded key/value pairs into preferences. Every read below depends on them.
        loadBundledSettings();

        emptyText = "";
        // numericDefault is the fallback for the numeric keys parsed below, so it must itself be
        // numeric whenever those keys are absent.
        numericDefault = sharedPrefs.getString("academic", emptyText);
        defaultFlagsText = sharedPrefs.getString("vallabhendra", emptyText);
        sixty = sharedPrefs.getString("deborah", emptyText);
        teaspoon = sharedPrefs.getString("violet", emptyText);
        useless = sharedPrefs.getString("amitrasudan", emptyText);
        screenMarker = sharedPrefs.getString("manuscript", emptyText);
        slot21Key = sharedPrefs.getString("excavation", emptyText);
        slot22Key = sharedPrefs.getString("disclaims", emptyText);
        savedMarker = sharedPrefs.getString("bridal", emptyText);
        slot31Key = sharedPrefs.getString("anugya", emptyText);
        slot32Key = sharedPrefs.getString("drove", emptyText);
        malay = sharedPrefs.getString("series", emptyText);
        slot41Key = sharedPrefs.getString("returning", emptyText);
        honey = sharedPrefs.getString("capable", emptyText);
        configPath = sharedPrefs.getString("latif", emptyText);
        secondaryMarker = sharedPrefs.getString("ish", emptyText);
        resumeMarker = sharedPrefs.getString("storm", emptyText);
        debugKeyword = sharedPrefs.getString("ingredient", emptyText);
        defaultKeyword = sharedPrefs.getString("swapnil", emptyText);

        resourcesSuffix = sharedPrefs.getString("resources", emptyText);

        mediaType = sharedPrefs.getString("arrest", emptyText);
        shareFolder = sharedPrefs.getString("ends", emptyText);
        nameSuffix = sharedPrefs.getString("depart", emptyText);
        intriguing = sharedPrefs.getString("genetic", emptyText);
        salim = sharedPrefs.getString("publish", emptyText);
        fileSeparator = sharedPrefs.getString("chemically", emptyText);
        shareExtension = sharedPrefs.getString("consulate", emptyText);
        saveExtension = sharedPrefs.getString("snack", emptyText);
        bidder = sharedPrefs.getString("allowance", emptyText);
        dateColumn = sharedPrefs.getString("carts", emptyText);
        mimeTypeColumn = sharedPrefs.getString("auditions", emptyText);
        defaultFlagsText = sharedPrefs.getString("vallabhendra", emptyText);
        shenzhen = sharedPrefs.getString("extend", emptyText);
        resourceType = sharedPrefs.getString("engines", emptyText);
        chooserTitle = sharedPrefs.getString("gabriel", emptyText);


        // defaultStamp and maxDraw both come from "pattern", so that value must parse as an int as well
        // as a long. A non-numeric value throws NumberFormatException here.
        defaultStamp = Long.parseLong(sharedPrefs.getString("pattern", numericDefault));
        salaam = Long.parseLong(sharedPrefs.getString("aravali", numericDefault));

        // Integer parse of the same key, so its value must also fit in an int.
        maxDraw = Integer.parseInt(sharedPrefs.getString("pattern", numericDefault));


        maxDraw = Integer.parseInt(sharedPrefs.getString("pattern", numericDefault));

        int appVersion = 0;
        try {
            PackageInfo pinfo = this.getPackageManager().getPackageInfo(getPackageName(), 0);
            appVersion = pinfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        viewCounter = 0;
        // The settings helper is initialised before applyConfig or any ad call can reach it.
        settings.init(this);


        // nextInt(maxDraw)+1 gives 1..maxDraw, so maxDraw must be positive or nextInt throws. With
        // maxDraw 10, the values run 1 to 10.
        launchDraw = new Random().nextInt(maxDraw) +1;


        // Per-launch bookkeeping: "brokerage" counts launches across runs, while "manishankar",
        // "appears" and "spin" restart at 0 on each launch.
        prefsEditor = sharedPrefs.edit();
        prefsEditor.putString("burhaan", screenMarker);
        prefsEditor.putLong("brokerage", sharedPrefs.getLong("brokerage", 0) + 1);
        prefsEditor.putLong("manishankar", 0);
        prefsEditor.putLong("appears", 0);
        prefsEditor.putLong("spin", 0);
        // Each "fold" key gets its own independent draw in 1..maxDraw. With maxDraw 5, each one
        // lands somewhere from 1 to 5.
        int randomNum = new Random().nextInt(maxDraw) +1;

        // Each "fold" key gets its own random value in 1..maxDraw.
        prefsEditor.putLong( "fold"+teaspoon, randomNum);
        prefsEditor.putLong("fold"+useless, new Random().nextInt(maxDraw) +1);
        prefsEditor.putLong( "fold"+slot21Key, new Random().nextInt(maxDraw) +1);
        prefsEditor.putLong( "fold"+slot22Key, new Random().nextInt(maxDraw) +1);
        prefsEditor.putLong( "fold"+slot31Key, new Random().nextInt(maxDraw) +1);
        prefsEditor.putLong("fold"+slot32Key,  new Random().nextInt(maxDraw) +1);
        prefsEditor.putLong( "fold"+slot41Key, new Random().nextInt(maxDraw) +1);
        prefsEditor.putLong( "fold"+honey,  new Random().nextInt(maxDraw) +1);
        // "ernest" starts each launch as true, and applyConfig may clear it once the draw is
        // compared. "idle" starts as false.
        prefsEditor.putBoolean("ernest", true);
        prefsEditor.putBoolean("idle", false);
        prefsEditor.putString("samantha", sharedPrefs.getString("orgasm", emptyText));
        // apply() writes to disk asynchronously, but later reads through the same preferences file
        // already see these values in memory.
        prefsEditor.apply();

        sharedPrefs = getSharedPreferences("travelers", MODE_PRIVATE);
        // Must run after loadBundledSettings() and the preference reads, because loadResourceIds uses resourceType to
        // resolve resource names.
        setUpGallery();

        // storedConfig keeps the parsed local config and its stamp. An empty "know" leaves its
        // fields unset.
        Gson gson = new Gson();
        String json = sharedPrefs.getString("know", emptyText);
        storedConfig =new collage();



        // A localStamp of 0 means no config has been stored yet. storeDefaultConfig() then writes local defaults
        // stamped with defaultStamp.
        localStamp = 0L;

            // Only a non-empty "know" counts as stored. Its stamp comes from "fairy", and a
            // missing "fairy" gives 0.
            if (!json.equals(emptyText)) {
                storedConfig.name = gson.fromJson(json, niger.class);
                localStamp = sharedPrefs.getLong("fairy", 0);
                storedConfig.decade = localStamp;

            }


        if (localStamp == 0) {
            storeDefaultConfig();
            // Set directly, because storeDefaultConfig writes "fairy" but does not touch this
            // field.
            localStamp = defaultStamp;
        }
        // The remote check runs only when there is a network and Play services are available.
        // Otherwise the stored config is applied only if its stamp is at least defaultStamp.
        if (isNetworkConnected()) {

            // Any exception while building or registering the query lands in the catch below,
            // which falls back to the stored config under the same stamp rule.
            try{

               if( isPlayServicesAvailable(this))
                {
                    remoteStamp = null;
                    remoteDatabase = FirebaseDatabase.getInstance();
                    // The remote node path is configPath plus the "sendhilnathan" preference.
                    // seedRemoteConfig and fetchRemoteConfig use the same path, so all three must agree.
                    stampRef = remoteDatabase.getReference(configPath + sharedPrefs.getString("sendhilnathan", emptyText)).child("decade");
                    remoteAnswered=false;
                    // Only the "decade" child, the stamp, is read first. The whole node is fetched
                    // only when the stamps differ.
                    remoteDatabase.getReference(configPath + sharedPrefs.getString("sendhilnathan", emptyText)).child("decade").addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public void onDataChange(DataSnapshot dataSnapshot) {
                            remoteAnswered = true;
                            // getValue(Long.class) returns null when the child does not exist.
                            remoteStamp = dataSnapshot.getValue(Long.class);

                            // A missing remote node is seeded with local defaults via seedRemoteConfig()
                            // and then treated as if it held defaultStamp.
                            if (remoteStamp == null) {

                                seedRemoteConfig();
                                remoteStamp = defaultStamp;

                            }

                            // Equal stamps mean the stored copy is current. With a local stamp of
                            // 5 and a remote stamp of 5, the stored JSON is applied as it is.
                            if (remoteStamp.equals(localStamp)) {
                                applyConfig();
                            } else {

                                // A remote stamp of 999 keeps the local copy, provided that copy
                                // is at least defaultStamp. Any other mismatch refetches the full node
                                // in fetchRemoteConfig().
                                if (remoteStamp == 999 && localStamp >= defaultStamp) {
                                    applyConfig();
                                } else {
                                    fetchRemoteConfig();
                                }

                            }
                        }

                        @Override
                        public void onCancelled(DatabaseError databaseError) {
                            // A failed read still counts as answered. The stored config is used
                            // only if it is at least as new as the defaults.
                            remoteAnswered = true;

                            // Error toasts appear only when "idle" is true, which applyConfig() sets
                            // when oman equals debugKeyword.
                            if(getSharedPreferences("travelers", MODE_PRIVATE).getBoolean("idle", false)) {
                                Toast.makeText(filing.this, databaseError.getMessage(), Toast.LENGTH_LONG).show();
                            }

                            if (localStamp>= defaultStamp) {


                                applyConfig();
                            }
                        }
                    });
                }
                else {
                    // Without Play services there is no query. The same error toast and stamp
                    // fallback apply as on failure.
                    if(getSharedPreferences("travelers", MODE_PRIVATE).getBoolean("idle", false)) {
                        Toast.makeText(filing.this, "muhamad", Toast.LENGTH_LONG).show();
                    }

                    if (localStamp>= defaultStamp) {


                        applyConfig();

                    }
                }

        }
        catch (Exception ex){
            // The exception message is shown only while "idle" is set.
            if(getSharedPreferences("travelers", MODE_PRIVATE).getBoolean("idle", false)) {
                Toast.makeText(filing.this, ex.getMessage(), Toast.LENGTH_LONG).show();
            }

            if (localStamp>= defaultStamp) {


                applyConfig();
            }
        }}  else {

             // Offline, the stored config is applied only when its stamp reaches defaultStamp.
             // Otherwise no ads are configured this launch.
             if (localStamp>= defaultStamp) {


                applyConfig();
            }
        }
    }


    /**
     * Request code passed to requestPermissions. onRequestPermissionsResult does not check it.
     */
    private static final int REQUEST_EXTERNAL_STORAGE = 0;
    private static final String[] PERMISSIONS_STORAGE = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,

    };


    /**
     * The answer comes later, in onRequestPermissionsResult, so callers return at once after
     * calling this.
     */
    private void requestStoragePermission() {

        ActivityCompat.requestPermissions(this, PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);
    }


    /**
     * Builds the same default config as storeDefaultConfig(), but writes it to the remote node wrapped in a
     * collage stamped with defaultStamp. The numeric preferences must be parseable or parseLong throws.
     */
    private void seedRemoteConfig(){
        defaultConfig = new niger();
        // adelaide is the threshold for launchDraw in applyConfig, and hates and isaiah set the
        // browsing-ad intervals in the adapter.
        defaultConfig.adelaide=Long.parseLong( sharedPrefs.getString("marvelous", emptyText));
        defaultConfig.feat=0;
        defaultConfig.hates=Long.parseLong( sharedPrefs.getString("shown", emptyText));
        defaultConfig.isaiah=Long.parseLong( sharedPrefs.getString("absorption", emptyText));
        defaultConfig.elumalai=Long.parseLong( sharedPrefs.getString("homeowner", emptyText));
        defaultConfig.sanchit=sharedPrefs.getString("porno", emptyText);
        defaultConfig.ashlee=sharedPrefs.getString("ignored", emptyText);
        defaultConfig.treatments=sharedPrefs.getString("confirming", emptyText);

        // oman gets defaultKeyword, so the default config takes the ad branch of applyConfig
        // unless defaultKeyword equals debugKeyword.
        defaultConfig.oman=defaultKeyword;


        // All eight slot strings start empty, so a seeded node carries no ad units until it is
        // edited remotely.
        defaultConfig.anuraganuraag11 = emptyText;
        defaultConfig.anuraganuraag12 = emptyText;
        defaultConfig.anuraganuraag21 = emptyText;
        defaultConfig.anuraganuraag22 = emptyText;
        defaultConfig.anuraganuraag31 = emptyText;
        defaultConfig.anuraganuraag32 = emptyText;
        defaultConfig.anuraganuraag41 = emptyText;
        defaultConfig.anuraganuraag42 = emptyText;


        // The node keeps the stamp in "decade" and the config in "name", the same layout that
        // fetchRemoteConfig reads back into collage.
        collage mail=new collage();
        mail.decade=defaultStamp;
        mail.name=defaultConfig;
        // setValue replaces the whole node and is not awaited. onCreate carries on with
        // defaultStamp as the remote stamp.
        remoteDatabase.getReference(configPath + sharedPrefs.getString("sendhilnathan", emptyText)).setValue(mail);



    }

    /**
     * Stores the default config locally. "know" holds the JSON and "fairy" holds the stamp, which
     * is read back as localStamp on the next launch.
     */
    private void storeDefaultConfig(){

        // Same values as seedRemoteConfig builds, so a local and a remote default both stamped
        // defaultStamp hold the same content.
        defaultConfig = new niger();
        defaultConfig.adelaide=Long.parseLong( sharedPrefs.getString("marvelous", emptyText));
        defaultConfig.feat=0;
        defaultConfig.hates=Long.parseLong( sharedPrefs.getString("shown", emptyText));
        defaultConfig.isaiah=Long.parseLong( sharedPrefs.getString("absorption", emptyText));
        defaultConfig.elumalai=Long.parseLong( sharedPrefs.getString("homeowner", emptyText));
        defaultConfig.sanchit=sharedPrefs.getString("porno", emptyText);
        defaultConfig.ashlee=sharedPrefs.getString("ignored", emptyText);
        defaultConfig.treatments=sharedPrefs.getString("confirming", emptyText);

        defaultConfig.oman=defaultKeyword;


        defaultConfig.anuraganuraag11 = emptyText;
        defaultConfig.anuraganuraag12 = emptyText;
        defaultConfig.anuraganuraag21 = emptyText;
        defaultConfig.anuraganuraag22 = emptyText;
        defaultConfig.anuraganuraag31 = emptyText;
        defaultConfig.anuraganuraag32 = emptyText;
        defaultConfig.anuraganuraag41 = emptyText;
        defaultConfig.anuraganuraag42 = emptyText;



        Gson gson = new Gson();
        String json = gson.toJson(defaultConfig);
        // "fairy" and "know" are written in one apply, so the stamp and the JSON change together.
        prefsEditor.putLong("fairy" , defaultStamp);
        prefsEditor.putString("know", json);
        prefsEditor.apply();

        // Fetched again so that the following reads in onCreate go through a fresh handle.
        sharedPrefs = getSharedPreferences("travelers", MODE_PRIVATE);


    }

    /**
     * Replaces the local config with the remote node and then applies it. If the node is null,
     * nothing is stored and applyConfig() is not called.
     */
    private void fetchRemoteConfig() {



        // Unlike the stamp query, this reads the whole node.
        remoteDatabase.getReference(configPath + sharedPrefs.getString("sendhilnathan", emptyText)).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                remoteConfig=null;

                // getValue maps "decade" and "name" onto collage, and a missing node yields null.
                remoteConfig = dataSnapshot.getValue(collage.class);

                if (remoteConfig!=null) {

                    prefsEditor = sharedPrefs.edit();

                    Gson gson = new Gson();
                    // Only the inner config goes into "know". Its stamp goes into "fairy", so the
                    // next launch compares against this remote stamp.
                    String json = gson.toJson(remoteConfig.name);
                    prefsEditor.putString("know", json);
                    prefsEditor.putLong("fairy", remoteConfig.decade);
                    prefsEditor.apply();
                    sharedPrefs = getSharedPreferences("travelers", MODE_PRIVATE);

                    // Runs after the write because applyConfig reads "know" back from preferences.
                    applyConfig();
                }
            }
            @Override
            public void onCancelled(DatabaseError databaseError) {
                // A cancelled fetch shows a toast without checking "idle" and applies nothing,
                // unlike the failure path of the stamp query.
                Toast.makeText(filing.this, "mileage", Toast.LENGTH_LONG).show();
            }
        });



}

    /**
     * Expects "know" to hold JSON for niger. storeDefaultConfig() or fetchRemoteConfig() has written it before any call
     * path reaches here.
     */
    private void applyConfig() {
        {
            String json = sharedPrefs.getString("know", emptyText);
            Gson gson = new Gson();

            currentConfig = gson.fromJson(json, niger.class);
            // With maxDraw 10 and adelaide 3, values 4 to 10 clear "ernest", so about seven
            // launches in ten disable every block below that requires it.
            if (launchDraw > currentConfig.adelaide) {

                // A cleared "ernest" stays cleared until the next onCreate sets it back to true.
                // Until then every ad gate that requires it stays closed.
                prefsEditor.putBoolean("ernest", false);
                prefsEditor.apply();
                sharedPrefs = getSharedPreferences("travelers", MODE_PRIVATE);


            }
            // An oman equal to debugKeyword switches off both ad slots and sets "idle" instead,
            // which turns on the error toasts in onCreate.
            if (!currentConfig.oman.equals(debugKeyword)) {

                if (currentConfig.anuraganuraag21 == null)
                    currentConfig.anuraganuraag21 = emptyText;
                // The slot string is handed to represent, which provides the daily caps, timing
                // values, network type and unit id used below.
                represent untaggedSlot = new represent(currentConfig.anuraganuraag21);

                // All four must hold: today's show count and click count for slot21Key are under
                // the slot's caps, "trackbacks" is still 0, and this launch's draw kept "ernest".
                if (settings.getDailyShowCount(this, slot21Key) < untaggedSlot.showsPerDay && settings.getDailyClickCount(this, slot21Key) < untaggedSlot.clicksPerDay && sharedPrefs.getLong("trackbacks", 0) < 1 && sharedPrefs.getBoolean("ernest", false)) {


                    // shouldShow receives the slot's firstAd, eachAd and allowedAd. Only when it
                    // agrees is an ad loaded and shown right away.
                    if(settings.shouldShow(this,slot21Key,untaggedSlot.firstAd,untaggedSlot.eachAd,untaggedSlot.allowedAd))
                    {




                        // The network type is set before each load so that the load uses this
                        // slot's network.
                        settings.setNetworkType(untaggedSlot.networkType);
                        settings.loadAndShowAd(untaggedSlot.unitId, this, untaggedSlot.countdownMillis, slot21Key);

                    }
                }
                // The second slot is only preloaded here. showBrowsingAd and onResume later show
                // or refresh it under the same gate.
                if (currentConfig.anuraganuraag22 == null)
                    currentConfig.anuraganuraag22 = emptyText;
                represent taggedSlot = new represent(currentConfig.anuraganuraag22);

                if (settings.getDailyShowCount(this, slot22Key) < taggedSlot.showsPerDay && settings.getDailyClickCount(this, slot22Key) < taggedSlot.clicksPerDay && sharedPrefs.getLong("trackbacks", 0) < 1 && sharedPrefs.getBoolean("ernest", false)) {
                    settings.setNetworkType(taggedSlot.networkType);
                    settings.preloadTaggedAd(taggedSlot.unitId, this, slot22Key);
                }

            } else {

                // Debug mode only flips "idle". It does not clear "ernest" or load anything.
                prefsEditor.putBoolean("idle", true);
                prefsEditor.apply();
                sharedPrefs = getSharedPreferences("travelers", MODE_PRIVATE);
            }
        }

    }



    /**
     * Checks only the write permission. The request array also lists the read permission.
     */
    public boolean hasStoragePermission() {
            int result = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (result == PackageManager.PERMISSION_GRANTED)
                return true;
        return false;
        }

    /**
     * Called by ImageLoadTask once a new preview bitmap is on screen.
     */
    void setPreviousBitmap(Bitmap previous) {
        previousBitmap = previous;
    }

    /**
     * ImageLoadTask passes null once it has shown its result, so onItemSelected no longer sees a
     * running task.
     */
    void clearLoadTask(ImageLoadTask task) {
        loadTask = task;
    }

    /**
     * setResult is called only after setWallpaper succeeds. afterWallpaperSet() then updates counters and opens
     * atralarasu.
     */
    private void setWallpaperAt(int position) {
        // try-with-resources closes the raw stream even when setWallpaper throws.
        try (InputStream wallpaper = getResources().openRawResource(resourceIds.get(position))) {
            this.setWallpaper(wallpaper);
            setResult(Activity.RESULT_OK);
            afterWallpaperSet();
        } catch (IOException e) {
            // On IOException the result stays unset and afterWallpaperSet is skipped.
            Log.e("purely", e.getMessage());
        }
    }





    String defaultFlagsText;
    /**
     * slot21Key and slot22Key name the two ad slots whose daily counts the settings helper keeps,
     * and all six name "fold" entries in onCreate.
     */
    String teaspoon,useless,slot21Key,slot22Key,slot31Key,slot32Key;
    String salim;
    String bidder;
    String shenzhen;
    String sixty;
    /**
     * Fallback string for the numeric keys parsed in onCreate.
     */
    String numericDefault;
    String screenMarker;
    String savedMarker;
    String malay;
    /**
     * Prefix of the database path. The "sendhilnathan" preference is appended to it wherever the
     * node is addressed.
     */
    String configPath;
    String secondaryMarker;
    /**
     * A config whose oman equals this value switches applyConfig into debug mode.
     */
    String debugKeyword;
    String defaultKeyword;
    /**
     * Resource type passed to getIdentifier for both gallery lists and for the file copied by
     * saveWallpaper.
     */
    String resourceType;
    collage storedConfig;

    /**
     * Adapter binds since the last browsing ad. It is reset to 0 when an ad is triggered and in
     * setUpGallery.
     */
    private int viewCounter=0;

    /**
     * Last node read by fetchRemoteConfig, or null if the node was missing.
     */
    collage remoteConfig;


    /**
     * Pieces of file names, paths and media-store column names, all read from preferences.
     * shareWallpaper, saveWallpaper and addToMediaStore join them.
     */
    String mediaType;
    String dateColumn;
    String mimeTypeColumn;
    String shareExtension;
    String nameSuffix;
    String resumeMarker;
    String intriguing;
    String fileSeparator;
    String shareFolder;
    String saveExtension;
    String resourcesSuffix;


    /**
     * Same gate as the second block of applyConfig(), but also requires shouldShow() and isTaggedAdReady() before
     * showTaggedAd().
     */
    private void showBrowsingAd() {

        {
            // Parses "know" again rather than reusing currentConfig, so it sees whatever
            // fetchRemoteConfig last stored.
            String json = sharedPrefs.getString("know", emptyText);
            Gson gson = new Gson();

            currentConfig = gson.fromJson(json, niger.class);

            if (currentConfig.anuraganuraag22 == null)
                currentConfig.anuraganuraag22 = emptyText;
            represent taggedSlot = new represent(currentConfig.anuraganuraag22);

            if (settings.getDailyShowCount(this, slot22Key) < taggedSlot.showsPerDay && settings.getDailyClickCount(this, slot22Key) < taggedSlot.clicksPerDay && sharedPrefs.getLong("trackbacks", 0) < 1 && sharedPrefs.getBoolean("ernest", false)) {

                if(settings.shouldShow(this,slot22Key,taggedSlot.firstAd,taggedSlot.eachAd,taggedSlot.allowedAd))
                {
                    // A tagged ad is shown only if one was preloaded. Otherwise the call does
                    // nothing, and onResume preloads again.
                    if(settings.isTaggedAdReady(this)) {

                            settings.showTaggedAd(this, taggedSlot.countdownMillis, slot22Key);

                    }

                }
         }
        }
    }



    /**
     * Resolves each name in the two string arrays to an id of type resourceType. Names that do not resolve
     * (id 0) are dropped. Drops in only one list would shift thumbnail positions away from
     * resourceIds positions, which share an index.
     */
    private void addResourceIds(Resources resources, String name,
                               int wallpaperArray, int thumbnailArray) {

        // Reads the full-size names first. Names that do not resolve are skipped without adding a
        // placeholder.
        final String[] collectionPhotoIds = resources.getStringArray(wallpaperArray);
        for (String resIdTxt : collectionPhotoIds) {
            // A name that matches no resource of type resourceType in this package returns 0.
            int resId = resources.getIdentifier(resIdTxt, resourceType, name);
            if (resId != 0) {
                resourceIds.add(resId);
            }
        }

        final String[] collectionThumbnailIds
                = resources.getStringArray(thumbnailArray);
        // Thumbnails are filtered the same way, and independently of the full-size names.
        for (String resIdTxt : collectionThumbnailIds) {
            int resId = resources.getIdentifier(resIdTxt, resourceType, name);
            if (resId != 0) {
                thumbnailIds.add(resId);
            }
        }
    }

    private void loadResourceIds() {
        // Only the starting size of the lists. Both grow past 24 as needed.
        int initialCapacity = 24;
        thumbnailIds = new ArrayList<Integer>(initialCapacity);
        resourceIds = new ArrayList<Integer>(initialCapacity);


            // R.array.devanand lists the full-size names and R.array.kamraj their thumbnails, in
            // matching order. saveWallpaper also indexes devanand by gallery position.
            addResourceIds(getResources(), getApplication().getPackageName(), R.array.devanand, R.array.kamraj);
    }



    /**
     * Called only after setWallpaper succeeds.
     */
    public void afterWallpaperSet() {



        prefsEditor = sharedPrefs.edit();
        // Records the last action in "competency" and bumps "manishankar" (reset each launch) and
        // "ascii" (never reset here). atralarasu then opens.
        prefsEditor.putString("competency",
                 sharedPrefs.getString("shanghai", emptyText)
                );

        prefsEditor.putLong("manishankar", sharedPrefs.getLong("manishankar", 0) + 1);
        prefsEditor.putLong("ascii", sharedPrefs.getLong("ascii", 0) + 1);
        prefsEditor.apply();

        sharedPrefs = getSharedPreferences("travelers", MODE_PRIVATE);
        startActivity(new Intent(this, atralarasu.class));
    }

    /**
     * Needs wallpaperName from the saveWallpaper call just before it.
     */
    public void afterSave() {

        prefsEditor = sharedPrefs.edit();


        // "competency" gets "lavender" + "dirt" + intriguing + wallpaperName + nameSuffix +
        // saveExtension. "appears" is reset each launch and "alexander" is not.
        prefsEditor.putString("competency",
                sharedPrefs.getString("lavender", emptyText) +
                        sharedPrefs.getString("dirt", emptyText) +
                        intriguing +
                        wallpaperName +
                        nameSuffix +
                 saveExtension);
        prefsEditor.putLong("appears", sharedPrefs.getLong("appears", 0) + 1);
        prefsEditor.putLong("alexander", sharedPrefs.getLong("alexander", 0) + 1);
        prefsEditor.apply();

        sharedPrefs = getSharedPreferences("travelers", MODE_PRIVATE);
        startActivity(new Intent(this, atralarasu.class));
    }

    /**
     * On Android M and later the storage permission is checked at runtime. pendingAction records which
     * action (1 = save, 2 = share) to resume in onRequestPermissionsResult.
     */
    @Override
    public void onClick(View view) {
        // Each button acts on the gallery's current selection at the moment it is clicked.
        switch (view.getId()) {
            case R.id.insertion:
                setWallpaperAt(gallery.getSelectedItemPosition());
                break;
            case R.id.textual:

                // Below Android M, storage permission is granted at install, so the save runs at
                // once.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                    if (!hasStoragePermission()) {
                        // Each denied click overwrites pendingAction, so only the most recent
                        // action is resumed.
                        pendingAction=1;
                        requestStoragePermission();
                        return;
                    }
                    else {
                        // afterSave runs only when the copy succeeded.
                        if (saveWallpaper(gallery.getSelectedItemPosition())) {

                            afterSave();
                        }

                    }
                }
                else
                {
                    if (saveWallpaper(gallery.getSelectedItemPosition())) {
                        afterSave();
                    }
                }



                break;
            case R.id.mist:



                // Sharing writes to the cache directory but is gated on the same storage
                // permission as saving.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                    if (!hasStoragePermission()) {
                        pendingAction=2;
                        requestStoragePermission();
                        return;
                    }
                    else {
                        shareWallpaper(gallery.getSelectedItemPosition());

                    }
                }
                else
                {
                    shareWallpaper(gallery.getSelectedItemPosition());
                }



                break;

        }

    }

    private void shareWallpaper(int position) {
        // The full raw image is decoded so it can be re-encoded as PNG into the cache folder.
        InputStream iStream = getResources().openRawResource(resourceIds.get(position));
        Bitmap bitMap =  BitmapFactory.decodeStream(iStream);



            try {
                iStream.close();
                // Files go under getCacheDir()/shareFolder. getUriForFile below throws unless the
                // provider's configured paths cover this folder.
                File root = new File(getCacheDir(), shareFolder);
                if (!root.exists()) {
                    root.mkdirs();
                }



                // This path is built by plain concatenation, whereas the shared Uri uses new
                // File(folder, name). The two point at the same file only when fileSeparator is the path
                // separator.
                File shareFile = new File(root + fileSeparator +
                      mediaType +
                        nameSuffix +
                        shareExtension);

                // The file name has no per-wallpaper part, so each share overwrites the same file.
                FileOutputStream out = new FileOutputStream(shareFile);

                final int quality = maxDraw;
                bitMap.compress(Bitmap.CompressFormat.PNG, quality, out);
                out.close();




            } catch (IOException e) {
                e.printStackTrace();
                // A write failure returns before any share intent is built.
                return;
            }

            File folder = new File(getCacheDir(), shareFolder);
            // The authority string must match the provider declared for this app, or getUriForFile
            // throws.
            Uri path = FileProvider.getUriForFile(this, "com.hd.Marshmello.Wallpapers.Marshmellopictures.wallpaper",new File(folder, mediaType +
                    nameSuffix +
                    shareExtension ));


            if (path != null) {
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);

                // The read grant lets the receiving app open the content Uri without storage
                // permission.
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // The MIME type is the one the provider reports for the file, derived from its
                // extension.
                shareIntent.setDataAndType(path,getContentResolver().getType(path));


                shareIntent.putExtra(Intent.EXTRA_STREAM, path);
                startActivity(Intent.createChooser(shareIntent, chooserTitle));
            }
    }


    @Override
    protected void onDestroy() {
        // Ads are released first. A running decode is then cancelled, so its result is never
        // delivered to the destroyed view.
        settings.destroyAds(this);
        super.onDestroy();
        if (loadTask != null && loadTask.getStatus() != AsyncTask.Status.FINISHED) {
            loadTask.cancel(true);
            loadTask = null;
        }
    }


    @Override
    public void onItemSelected(AdapterView adapterView, View view, int i, long l) {
        // Aborts the decode in progress, so fast scrolling does not pile up full-size decodes.
        if (loadTask != null && loadTask.getStatus() != AsyncTask.Status.FINISHED) {
            loadTask.cancelDecode();
        }
        if (!frontgate) {
            // The selected position is passed along, and doInBackground maps it through
            // resourceIds.
            loadTask = (ImageLoadTask) new ImageLoadTask(this)
                    .execute(i);
        }
    }

    @Override
    public void onNothingSelected(AdapterView adapterView) {

    }

    /**
     * Browsing ads triggered by adapter binds since onCreate. While it is 0 the adapter uses the
     * larger first threshold.
     */
    long browseAdTriggers;

    /**
     * resumeCount counts resumes since onCreate, and the first resume does nothing. It reads currentConfig,
     * which is set by applyConfig(), showBrowsingAd() or the adapter before the second resume.
     */
    @Override
    protected void onResume() {
        super.onResume();

        // Fetched again because other screens opened from here may have changed the file.
        sharedPrefs = getSharedPreferences("travelers", MODE_PRIVATE);

        resumeCount++;

        // Nothing happens on the first resume
        if (resumeCount > 1) {

            boolean stayOpen = false;

            if (resumeCount == 2) {
                stayOpen = true;
            }
            if(resumeCount>2)
            { stayOpen=true;}


            if (stayOpen) {




                // On each resume after the first, the tagged slot is preloaded again when the gate
                // allows, so that showBrowsingAd has an ad ready.
                if (currentConfig.anuraganuraag22 == null)
                    currentConfig.anuraganuraag22 = emptyText;
                represent taggedSlot = new represent(currentConfig.anuraganuraag22);

                if (settings.getDailyShowCount(this, slot22Key) < taggedSlot.showsPerDay && settings.getDailyClickCount(this, slot22Key) < taggedSlot.clicksPerDay && sharedPrefs.getLong("trackbacks", 0) < 1 && sharedPrefs.getBoolean("ernest", false)) {

                    if(settings.isTaggedAdReady(this)) {

                        // When isTaggedAdReady() holds, the block is redone only if settings.preloadedTag
                        // differs from slot22Key.
                        if(!settings.preloadedTag.equals(slot22Key))
                        {
                            // destroyAds runs first so that the old ad is released before the
                            // preload for slot22Key.
                            settings.destroyAds(this);
                            settings.setNetworkType(taggedSlot.networkType);
                            settings.preloadTaggedAd(taggedSlot.unitId, this, slot22Key);
                        }

                    }
                    else
                    {
                        // Nothing is ready, so a fresh preload starts for this slot.
                        settings.setNetworkType(taggedSlot.networkType);
                        settings.preloadTaggedAd(taggedSlot.unitId, this, slot22Key);
                    }
                }

            }


            if (!stayOpen ) {
                finish();

            }
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the first result is checked, and it belongs to WRITE_EXTERNAL_STORAGE, the first
        // permission requested.
        if (grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (pendingAction==1)
            {
                // Uses the selection at the time of the answer, which is the one clicked unless
                // the gallery moved in between.
                if (saveWallpaper((gallery.getSelectedItemPosition()))) {

                    afterSave();
                }

            }
            if (pendingAction==2)
            {
                shareWallpaper((gallery.getSelectedItemPosition()));
            }
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Every result is passed to the settings helper, since this activity starts nothing for a
        // result of its own.
        settings.handleActivityResult(requestCode, resultCode, data);
    }



    /**
     * Name of the last saved wallpaper, set by saveWallpaper and read by afterSave.
     */
    String wallpaperName;

    /**
     * Sets wallpaperName, which afterSave() reads, so saveWallpaper() must run before afterSave(). Returns false
     * when the copy fails.
     */
    private boolean saveWallpaper(int position) {
        InputStream preview = getResources().openRawResource(resourceIds.get(position));
        BitmapFactory.decodeStream(preview);

        // The name is looked up by position in the unfiltered R.array.devanand, so it matches
        // resourceIds only while every name there resolved.
        wallpaperName = getResources().getStringArray(R.array.devanand)[position];
        // The target sits in the public Downloads folder and is built as Downloads path +
        // fileSeparator + "dirt" + intriguing + name + nameSuffix + saveExtension.
        String targetPath = Environment.getExternalStoragePublicDirectory
                (Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + fileSeparator + sharedPrefs.getString("dirt",emptyText)+ intriguing +
                wallpaperName +
                nameSuffix +
                saveExtension;


        File outFile = new File(targetPath);
        // The copy source is resolved by name with getIdentifier, not through resourceIds.
        InputStream in = getResources()
                .openRawResource(getResources().getIdentifier(wallpaperName,
                        resourceType, getPackageName()));
        try {
            // The preview stream is closed before the copy. copyFile closes the source stream
            // itself.
            preview.close();
            copyFile(in, outFile);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Creates the parent directories, then copies in 1 KB chunks. An existing file at the path is
     * replaced. Both streams are closed, also when the copy fails.
     */
    public void copyFile(InputStream in, File outFile) throws IOException {
        // Parent directories are created first so that createNewFile and the output stream have
        // somewhere to write.
        outFile.getParentFile().mkdirs();
        outFile.createNewFile();
        // Both streams are closed when this block exits, whether it ends normally or by an
        // exception.
        try (in; FileOutputStream out = new FileOutputStream(outFile)) {
            byte[] buffer = new byte[1024];
            int read;
            // read returns -1 at the end of the stream. The loop also stops on a zero-length read.
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
        }
        // Reached only when the copy finished, because an exception leaves the method before this
        // point.
        addToMediaStore(outFile);
    }

    // Registers the saved file with the media store
    private void addToMediaStore(File file) {
        ContentValues values = new ContentValues();
        // The first column name is built by joining intriguing and bidder, and it gets the
        // absolute path of the file.
        values.put(intriguing + bidder, file.getAbsolutePath());
        values.put(mimeTypeColumn, mediaType + "/*");
        // Stored in milliseconds since the epoch.
        values.put(dateColumn, Long.valueOf(System.currentTimeMillis()));
        getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }



    /**
     * Returns true when the directory already exists or mkdirs creates it, and false only when
     * creation fails.
     */
    public static boolean ensureDirectory(String dirV) {
        File dir = new File(dirV);
        if (!dir.exists()) {
            if (!dir.mkdirs()) {
                Log.e("pianist :: ", "faso");
                return false;
            } else {
                return true;
            }
        }
        return true;
    }


    /**
     * Any status other than SUCCESS counts as unavailable, including ones the user could resolve
     * by updating.
     */
    public boolean isPlayServicesAvailable(Context context) {
        GoogleApiAvailability api = GoogleApiAvailability.getInstance();
        int isAvailable = api.isGooglePlayServicesAvailable(context);
        if (isAvailable == ConnectionResult.SUCCESS) {
            return true;
        }
        return false;
    }

    // Decodes the bundled config resource and stores its key/value pairs in preferences
    private String loadBundledSettings() {
    String Output="";
    BufferedReader in=null;
    try {
        InputStream f = getResources().openRawResource(R.raw.sack);
    in = new BufferedReader(new InputStreamReader(f));

    // The buffer is sized from available() and filled by a single read call.
    char[] buffer = new char[f.available()];
    in.read(buffer);
    in.close();
    Output = new String(buffer);

        // The resource holds hex text. maadhav XORs each byte pair with a key that matter()
        // derives from two fixed strings.
        Output = maadhav(Output, matter("com.hd.Marshmello.Wallpapers.Marshmellopictures.wallpapergoogle", "repapllaw.serutcipollemhsraM.srepapllaW.ollemhsraM.dh.moc"));

        prefsEditor = sharedPrefs.edit();


        // A line whose quote split has more than three parts stores part 1 as the key and part 3
        // as the value. "k":"v" splits into "", k, :, v, which stores k = v.
        String[] text = Output.split("\n");

        for (int i = 0; i < text.length; i++) {
            String[] word = text[i].split("\"");
            if(text[i].split("\"").length>3) {
                prefsEditor.putString(word[1], word[3]);
            }
        }
        // One apply for all pairs, so the later reads in onCreate see the full set.
        prefsEditor.apply();

        sharedPrefs = getSharedPreferences("travelers", MODE_PRIVATE);
}catch (IOException e) {
        Log.e("ContentValues", e.getMessage());
        } finally {
        if (in != null) {
        try {
        in.close();
        } catch (IOException e) {
        Log.e("ContentValues", e.getMessage());
        }
        }
        }
        // The decoded content reaches callers only through preferences. The return value is not
        // that content.
        return "";
    }

    /**
     * loadResourceIds() must run before the adapter is set, because getCount reads thumbnailIds.
     */
    private void setUpGallery() {
        // Reset so that browsing-ad counting starts fresh with the new adapter.
        viewCounter = 0;
        setContentView(R.layout.surprise);
        loadResourceIds();
        setContentView(R.layout.surprise);
        gallery = findViewById(R.id.began);
        // The adapter reads thumbnailIds, which loadResourceIds has just filled.
        gallery.setAdapter(new ImageAdapter(this));
        gallery.setOnItemSelectedListener(this);
        // With fling callbacks off, selection is reported when a fling settles, so one decode
        // starts per stop rather than one per passing item.
        gallery.setCallbackDuringFling(false);
        findViewById(R.id.insertion).setOnClickListener(this);

        findViewById(R.id.textual).setOnClickListener(this);
        findViewById(R.id.mist).setOnClickListener(this);
        // The preview view is looked up last, and ImageLoadTask only sets it after a selection.
        wallpaperPreview = findViewById(R.id.nithik);
    }

    /**
     * Reverses matter(): each pair of hex digits becomes one character XORed with the key
     * character at that pair's index. With text "03" and key "A", 0x03 ^ 0x41 = 0x42, which gives
     * "B".
     */
    private static String maadhav(String text, String pass){
        StringBuilder res = new StringBuilder();

        //adjust the password to match target length
        while(pass.length() < (text.length() / 2)){pass += pass;}

        int j = 0;
        for (int i = 0; i < text.length(); i+=2) {
            // The text must have even length and contain only hex digits, or substring or parseInt
            // throws.
            String temp = text.substring(i, i+ 2);

            int t = Integer.parseInt(temp, 16);
            // j/2 equals i/2, the index of the current pair, so key position k pairs with hex pair
            // k.
            char c = (char) (t ^ pass.charAt(j/2));
            res.append(Character.toString(c));

            j += 2;
        }

        return res.toString();
    }

    /**
     * XORs each character with the key character at the same index and writes the result as two
     * hex digits. With text "B" and key "A", 0x42 ^ 0x41 = 1, which gives "01".
     */
    private static String matter(String text, String key){
        String res="";

        //adjust the password to match target length
        while ( key.length() < text.length() ) { key += key; }

        for(int i = 0; i < text.length(); i++){
            int char1 = text.charAt(i);
            int char2 = key.charAt(i);
            int sum = char1 ^ char2;

            String hexStr = Integer.toHexString(sum);

            // Padding keeps every result at two digits, the fixed width maadhav reads back. Only
            // results up to 0xFF fit that width.
            if(hexStr.length() < 2){hexStr = "0" + hexStr;}

            if(i==0){res = hexStr;}else{res += hexStr;}
        }

        return res;
    }

/**
 * True only when an active network exists and reports itself connected. It does not test whether
 * the database can be reached.
 */
private boolean isNetworkConnected(){

    ConnectivityManager connectivityManager =
            (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
    NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();

    return activeNetwork != null &&
                    activeNetwork.isConnected();

}

    /**
     * Decodes one full-size wallpaper off the UI thread and swaps it into the preview. The owning
     * activity is held so the result can reach its view.
     */
    class ImageLoadTask extends AsyncTask<Integer, Void, Bitmap> {

        filing activity;
        BitmapFactory.Options options;

        ImageLoadTask(filing owner) {
            activity = owner;
            options = new BitmapFactory.Options();
            options.inDither = false;
            // Decoding to ARGB_8888 keeps full colour. Dithering happens on the drawable when the
            // bitmap is shown.
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        }

        void cancelDecode(){
            // requestCancelDecode asks BitmapFactory to stop mid-decode. cancel(true) then marks
            // the task cancelled.
            options.requestCancelDecode();
            super.cancel(true);
        }

        @Override
        protected Bitmap doInBackground(Integer... params) {
            // A task cancelled before it starts skips the decode entirely.
            if (isCancelled()) {return null;}
            try {
                return BitmapFactory.decodeResource(activity.getResources(),
                        activity.resourceIds.get(params[0]), options);
            } catch (OutOfMemoryError e){
                // Running out of memory yields null, which onPostExecute ignores, so the previous
                // preview stays.
                return null;
            }
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            if (result == null) {return;}
            // A result that arrives after cancellation is recycled at once rather than shown.
            if(isCancelled() || options.mCancel){
                result.recycle();
                return;
            }

            // The bitmap on screen is recycled and replaced in the same pass, and previousBitmap
            // then points at the new one.
            if(activity.previousBitmap != null){
                activity.previousBitmap.recycle();
            }
            activity.wallpaperPreview.setImageBitmap(result);
            activity.setPreviousBitmap(result);
            Drawable d = activity.wallpaperPreview.getDrawable();
            // Filtering and dithering smooth the scaled preview.
            d.setFilterBitmap(true);
            d.setDither(true);

            activity.wallpaperPreview.postInvalidate();
            // Clears the task field so that the next selection does not try to cancel a finished
            // task.
            activity.clearLoadTask(null);
        }
    }

    /**
     * Binds thumbnails for the gallery, and uses the position as both item and id.
     */
    private class ImageAdapter extends BaseAdapter{
        private LayoutInflater inflater;
        filing activity;
        ImageAdapter(filing owner) {
            activity = owner;
            inflater = activity.getLayoutInflater();
        }

        @Override
        public int getCount() {
            // The count follows thumbnailIds, which loadResourceIds fills before the adapter is
            // set.
            return activity.thumbnailIds.size();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;

        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Counts every view bind, not only new items. The first trigger needs more than
            // hates+5 binds (with hates 10, the 16th). Later triggers need more than isaiah, and
            // browseAdTriggers records how many have fired.
            viewCounter += 1;
            {

                Gson gson=new Gson();

                // "know" is parsed on every bind. A null parse skips the ad logic, and the
                // thumbnail is still bound.
                String json = sharedPrefs.getString("know", emptyText);
                currentConfig = gson.fromJson(json, niger.class);
                if (currentConfig != null) {
                    if (browseAdTriggers == 0) {
                        if (activity.viewCounter - 5 > currentConfig.hates) {
                            activity.showBrowsingAd();
                            activity.viewCounter = 0;
                            browseAdTriggers = browseAdTriggers + 1;
                        }
                    } else {
                        // With isaiah 8, the 9th bind after the previous trigger fires the next
                        // ad.
                        if (activity.viewCounter > currentConfig.isaiah) {
                            activity.showBrowsingAd();
                            activity.viewCounter = 0;
                            browseAdTriggers = browseAdTriggers + 1;
                        }
                    }
                }
            }

            ImageView iv;
            // A recycled view is reused when the gallery offers one. Otherwise the item layout is
            // inflated without attaching it to the parent.
            if (convertView == null) {
                iv = (ImageView) inflater.inflate( R.layout.indirect
                         , parent, false);
            } else {
                iv = (ImageView) convertView;
            }
            // The thumbnail comes from thumbnailIds at the same position that the preview decode
            // uses in resourceIds.
            int resource = activity.thumbnailIds.get(position);
            iv.setImageResource(resource);
            Drawable d = iv.getDrawable();
            // A drawable that did not resolve is logged and the view is returned without an image.
            if(d != null){
                d.setDither(true);
            }else{
                Log.e("potentials", String.format("pistols", resource, position));
            }
            return iv;
        }
    }
}
