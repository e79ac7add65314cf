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

public class filing extends Activity implements AdapterView.OnItemSelectedListener, View.OnClickListener {

    private Gallery gallery;
    private ImageView wallpaperPreview;

    private ArrayList<Integer> resourceIds;

    private ArrayList<Integer> thumbnailIds;

    private Bitmap previousBitmap;
    private ImageLoadTask loadTask;

    String proceeding="";

    String doom;
    String honey;
    collage thigh;
    long wavelength;
    long salaam;
    long bistro;
    long viswas;
    boolean frontgate;
    int jagadev;
    int prints;
    niger mLocalConfig,nairit;
    Long drop, seether;
    DatabaseReference permit;
    FirebaseDatabase classic;
    niger worries;
    boolean hire;
    String reach;

    SharedPreferences.Editor trishul;
    SharedPreferences steering;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viswas=0;
        limits=0;

        steering = getSharedPreferences("travelers", MODE_PRIVATE);
        trishul = steering.edit();

        thankful();

        proceeding = "";
        reflecting = steering.getString("academic", proceeding);
        boston = steering.getString("vallabhendra", proceeding);
        sixty = steering.getString("deborah", proceeding);
        teaspoon = steering.getString("violet", proceeding);
        useless = steering.getString("amitrasudan", proceeding);
        scope = steering.getString("manuscript", proceeding);
        dissolved = steering.getString("excavation", proceeding);
        slaves = steering.getString("disclaims", proceeding);
        kundan = steering.getString("bridal", proceeding);
        persuasion = steering.getString("anugya", proceeding);
        tennis = steering.getString("drove", proceeding);
        malay = steering.getString("series", proceeding);
        doom = steering.getString("returning", proceeding);
        honey = steering.getString("capable", proceeding);
        shelters = steering.getString("latif", proceeding);
        roofing = steering.getString("ish", proceeding);
        indies = steering.getString("storm", proceeding);
        constitute = steering.getString("ingredient", proceeding);
        acres = steering.getString("swapnil", proceeding);

        christie = steering.getString("resources", proceeding);

        animishanimesh = steering.getString("arrest", proceeding);
        spear = steering.getString("ends", proceeding);
        mellon = steering.getString("depart", proceeding);
        intriguing = steering.getString("genetic", proceeding);
        salim = steering.getString("publish", proceeding);
        pers = steering.getString("chemically", proceeding);
        zope = steering.getString("consulate", proceeding);
        predict = steering.getString("snack", proceeding);
        bidder = steering.getString("allowance", proceeding);
        equities = steering.getString("carts", proceeding);
        wang = steering.getString("auditions", proceeding);
        boston = steering.getString("vallabhendra", proceeding);
        shenzhen = steering.getString("extend", proceeding);
        viva = steering.getString("engines", proceeding);
        reach = steering.getString("gabriel", proceeding);


        // bistro and jagadev both come from "pattern", so that value must parse as an int as well
        // as a long. A non-numeric value throws NumberFormatException here.
        bistro = Long.parseLong(steering.getString("pattern", reflecting));
        salaam = Long.parseLong(steering.getString("aravali", reflecting));

        jagadev = Integer.parseInt(steering.getString("pattern", reflecting));


        jagadev = Integer.parseInt(steering.getString("pattern", reflecting));

        int passiveobjectsimetries = 0;
        try {
            PackageInfo pinfo = this.getPackageManager().getPackageInfo(getPackageName(), 0);
            passiveobjectsimetries = pinfo.versionCode;
        } catch (PackageManager.NameNotFoundException emmettatal) {
            emmettatal.printStackTrace();
        }
        viewCounter = 0;
        settings.init(this);


        // nextInt(jagadev)+1 gives 1..jagadev, so jagadev must be positive or nextInt throws. With
        // jagadev 10, the values run 1 to 10.
        wavelength = new Random().nextInt(jagadev) +1;


        // Runs on every creation: "brokerage" counts launches, while "manishankar", "appears" and
        // "spin" are reset to 0.
        trishul = steering.edit();
        trishul.putString("burhaan", scope);
        trishul.putLong("brokerage", steering.getLong("brokerage", 0) + 1);
        trishul.putLong("manishankar", 0);
        trishul.putLong("appears", 0);
        trishul.putLong("spin", 0);
        int randomNum = 0;

        randomNum = new Random().nextInt(jagadev) +1;

        // Each "fold" key gets its own random value in 1..jagadev.
        trishul.putLong( "fold"+teaspoon, randomNum);
        trishul.putLong("fold"+useless, new Random().nextInt(jagadev) +1);
        trishul.putLong( "fold"+dissolved, new Random().nextInt(jagadev) +1);
        trishul.putLong( "fold"+slaves, new Random().nextInt(jagadev) +1);
        trishul.putLong( "fold"+persuasion, new Random().nextInt(jagadev) +1);
        trishul.putLong("fold"+tennis,  new Random().nextInt(jagadev) +1);
        trishul.putLong( "fold"+doom, new Random().nextInt(jagadev) +1);
        trishul.putLong( "fold"+honey,  new Random().nextInt(jagadev) +1);
        trishul.putBoolean("ernest", true);
        trishul.putBoolean("idle", false);
        trishul.putString("samantha", steering.getString("orgasm", proceeding));
        trishul.apply();

        steering = getSharedPreferences("travelers", MODE_PRIVATE);
        // Must run after thankful() and the preference reads, because kashinath uses viva to
        // resolve resource names.
        ubiquitous();

        Gson gson = null;
        gson = new Gson();
        String json = steering.getString("know", proceeding);
        mekhal =new collage();



        // A seether of 0 means no config has been stored yet. chateau() then writes local defaults
        // stamped with bistro.
        seether=(long) 0;

            if (!json.equals(proceeding)) {
                mekhal.name = gson.fromJson(json, niger.class);
                seether = steering.getLong("fairy", 0);
                mekhal.decade = seether;

            }


        if (seether == 0) {
            chateau();
            seether = bistro;
        }
        // The remote check runs only when there is a network and Play services are available.
        // Otherwise the stored config is applied only if its stamp is at least bistro.
        if (pathfinder()) {

            try{

               if( uncertain(this))
                {
                    drop = null;
                    classic = FirebaseDatabase.getInstance();
                    // The remote node path is shelters plus the "sendhilnathan" preference.
                    // krishna and coke use the same path, so all three must agree.
                    permit = classic.getReference(shelters + steering.getString("sendhilnathan", proceeding)).child("decade");
                    hire=false;
                    classic.getReference(shelters + steering.getString("sendhilnathan", proceeding)).child("decade").addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public void onDataChange(DataSnapshot dataSnapshot) {
                            hire = true;
                            drop = dataSnapshot.getValue(Long.class);

                            // A missing remote node is seeded with local defaults via krishna()
                            // and then treated as if it held bistro.
                            if (drop == null) {

                                krishna();
                                drop = new Long(
                                        bistro);

                            }

                            if (drop.equals(seether)) {
                                cages();
                            } else {

                                // A remote stamp of 999 keeps the local copy, provided that copy
                                // is at least bistro. Any other mismatch refetches the full node
                                // in coke().
                                if (drop == 999 && seether >= bistro) {
                                    cages();
                                } else {
                                    coke();
                                }

                            }
                        }

                        @Override
                        public void onCancelled(DatabaseError databaseError) {
                            hire = true;

                            // Error toasts appear only when "idle" is true, which cages() sets
                            // when oman equals constitute.
                            if(getSharedPreferences("travelers", MODE_PRIVATE).getBoolean("idle", false)) {
                                Toast.makeText(filing.this, databaseError.getMessage(), Toast.LENGTH_LONG).show();
                            }

                            if (seether>= bistro) {


                                cages();
                            }
                        }
                    });
                }
                else {
                    if(getSharedPreferences("travelers", MODE_PRIVATE).getBoolean("idle", false)) {
                        Toast.makeText(filing.this, "muhamad", Toast.LENGTH_LONG).show();
                    }

                    if (seether>= bistro) {


                        cages();

                    }
                }

        }
        catch (Exception ex){
            if(getSharedPreferences("travelers", MODE_PRIVATE).getBoolean("idle", false)) {
                Toast.makeText(filing.this, ex.getMessage(), Toast.LENGTH_LONG).show();
            }

            if (seether>= bistro) {


                cages();
            }
        }}  else {

             if (seether>= bistro) {


                cages();
            }
        }
    }


    private static final int REQUEST_EXTERNAL_STORAGE = 0;
    private static final String[] PERMISSIONS_STORAGE = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,

    };


    private void jackets() {

        ActivityCompat.requestPermissions(this, PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);
    }


    /**
     * Builds the same default config as chateau(), but writes it to the remote node wrapped in a
     * collage stamped with bistro. The numeric preferences must be parseable or parseLong throws.
     */
    private void krishna(){
        worries = new niger();
        worries.adelaide=Long.parseLong( steering.getString("marvelous", proceeding));
        worries.feat=0;
        worries.hates=Long.parseLong( steering.getString("shown", proceeding));
        worries.isaiah=Long.parseLong( steering.getString("absorption", proceeding));
        worries.elumalai=Long.parseLong( steering.getString("homeowner", proceeding));
        worries.sanchit=steering.getString("porno", proceeding);
        worries.ashlee=steering.getString("ignored", proceeding);
        worries.treatments=steering.getString("confirming", proceeding);

        worries.oman=acres;


        worries.anuraganuraag11 = proceeding;
        worries.anuraganuraag12 = proceeding;
        worries.anuraganuraag21 = proceeding;
        worries.anuraganuraag22 = proceeding;
        worries.anuraganuraag31 = proceeding;
        worries.anuraganuraag32 = proceeding;
        worries.anuraganuraag41 = proceeding;
        worries.anuraganuraag42 = proceeding;


        collage mail=new collage();
        mail.decade=bistro;
        mail.name=worries;
        classic.getReference(shelters + steering.getString("sendhilnathan", proceeding)).setValue(mail);



    }

    /**
     * Stores the default config locally. "know" holds the JSON and "fairy" holds the stamp, which
     * is read back as seether on the next launch.
     */
    private void chateau(){

        worries = new niger();
        worries.adelaide=Long.parseLong( steering.getString("marvelous", proceeding));
        worries.feat=0;
        worries.hates=Long.parseLong( steering.getString("shown", proceeding));
        worries.isaiah=Long.parseLong( steering.getString("absorption", proceeding));
        worries.elumalai=Long.parseLong( steering.getString("homeowner", proceeding));
        worries.sanchit=steering.getString("porno", proceeding);
        worries.ashlee=steering.getString("ignored", proceeding);
        worries.treatments=steering.getString("confirming", proceeding);

        worries.oman=acres;


        worries.anuraganuraag11 = proceeding;
        worries.anuraganuraag12 = proceeding;
        worries.anuraganuraag21 = proceeding;
        worries.anuraganuraag22 = proceeding;
        worries.anuraganuraag31 = proceeding;
        worries.anuraganuraag32 = proceeding;
        worries.anuraganuraag41 = proceeding;
        worries.anuraganuraag42 = proceeding;



        Gson gson = new Gson();
        String json = gson.toJson(worries);
        trishul.putLong("fairy" , bistro);
        trishul.putString("know", json);
        trishul.apply();

        steering = getSharedPreferences("travelers", MODE_PRIVATE);


    }

    /**
     * Replaces the local config with the remote node and then applies it. If the node is null,
     * nothing is stored and cages() is not called.
     */
    private void coke() {



        classic.getReference(shelters + steering.getString("sendhilnathan", proceeding)).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                program=null;

                program = dataSnapshot.getValue(collage.class);

                if (program!=null) {

                    trishul = steering.edit();

                    Gson gson = new Gson();
                    String json = gson.toJson(program.name);
                    trishul.putString("know", json);
                    trishul.putLong("fairy", program.decade);
                    trishul.apply();
                    steering = getSharedPreferences("travelers", MODE_PRIVATE);

                    cages();
                }
            }
            @Override
            public void onCancelled(DatabaseError databaseError) {
                Toast.makeText(filing.this, "mileage", Toast.LENGTH_LONG).show();
            }
        });



}

    /**
     * Expects "know" to hold JSON for niger. chateau() or coke() has written it before any call
     * path reaches here.
     */
    private void cages() {
        {
            String json = steering.getString("know", proceeding);
            Gson gsonamd = new Gson();

            nairit = gsonamd.fromJson(json, niger.class);
            // With jagadev 10 and adelaide 3, values 4 to 10 clear "ernest", so about seven
            // launches in ten disable every block below that requires it.
            if (wavelength > nairit.adelaide) {

                trishul.putBoolean("ernest", false);
                trishul.apply();
                steering = getSharedPreferences("travelers", MODE_PRIVATE);


            }
            // A matching oman skips both blocks and only turns on the "idle" flag that gates error
            // toasts.
            if (!nairit.oman.equals(constitute)) {

                // A null slot is replaced before represent parses it.
                if (nairit.anuraganuraag21 == null)
                    nairit.anuraganuraag21 = proceeding;
                represent credittrans = new represent(nairit.anuraganuraag21);

                // Both counters for the key must be below the parsed limits, "trackbacks" must be
                // 0 and "ernest" must still be set.
                if (settings.getDailyShowCount(this, dissolved) < credittrans.showsPerDay && settings.getDailyClickCount(this, dissolved) < credittrans.clicksPerDay && steering.getLong("trackbacks", 0) < 1 && steering.getBoolean("ernest", false)) {


                    if(settings.shouldShow(this,dissolved,credittrans.firstAd,credittrans.eachAd,credittrans.allowedAd))
                    {




                        settings.setNetworkType(credittrans.networkType);
                        settings.loadAndShowAd(credittrans.unitId, this, credittrans.countdownMillis, dissolved);

                    }
                }
                if (nairit.anuraganuraag22 == null)
                    nairit.anuraganuraag22 = proceeding;
                represent infoapplication = new represent(nairit.anuraganuraag22);

                if (settings.getDailyShowCount(this, slaves) < infoapplication.showsPerDay && settings.getDailyClickCount(this, slaves) < infoapplication.clicksPerDay && steering.getLong("trackbacks", 0) < 1 && steering.getBoolean("ernest", false)) {
                    settings.setNetworkType(infoapplication.networkType);
                    settings.preloadTaggedAd(infoapplication.unitId, this, slaves);
                }

            } else {

                trishul.putBoolean("idle", true);
                trishul.apply();
                steering = getSharedPreferences("travelers", MODE_PRIVATE);
            }
        }

    }



    /**
     * Only WRITE_EXTERNAL_STORAGE is tested.
     */
    public boolean force() {
            int result = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (result == PackageManager.PERMISSION_GRANTED)
                return true;
        return false;
        }

    void setPreviousBitmap(Bitmap previous) {
        previousBitmap = previous;
    }

    void clearLoadTask(ImageLoadTask task) {
        loadTask = task;
    }

    /**
     * setResult is called only after setWallpaper succeeds. kong() then updates counters and opens
     * atralarasu.
     */
    private void welcoming(int position) {
        try (InputStream wallpaper = getResources().openRawResource(resourceIds.get(position))) {
            this.setWallpaper(wallpaper);
            setResult(Activity.RESULT_OK);
            kong();
        } catch (IOException e) {
            Log.e("purely", e.getMessage());
        }
    }





    String boston;
    String teaspoon,useless,dissolved,slaves,persuasion,tennis;
    String salim;
    String bidder;
    String shenzhen;
    String sixty;
    String reflecting;
    String scope;
    String kundan;
    String malay;
    String shelters;
    String roofing;
    String constitute;
    String acres;
    String viva;
    collage mekhal;

    private int viewCounter=0;

    collage program;


    String animishanimesh;
    String equities;
    String wang;
    String zope;
    String mellon;
    String indies;
    String intriguing;
    String pers;
    String spear;
    String predict;
    String christie;


    /**
     * Same gate as the second block of cages(), but also requires shouldShow() and isTaggedAdReady() before
     * showTaggedAd().
     */
    private void nachiketa() {

        {
            String json = steering.getString("know", proceeding);
            Gson gsonamd = new Gson();

            nairit = gsonamd.fromJson(json, niger.class);

            if (nairit.anuraganuraag22 == null)
                nairit.anuraganuraag22 = proceeding;
            represent infoapplication = new represent(nairit.anuraganuraag22);

            if (settings.getDailyShowCount(this, slaves) < infoapplication.showsPerDay && settings.getDailyClickCount(this, slaves) < infoapplication.clicksPerDay && steering.getLong("trackbacks", 0) < 1 && steering.getBoolean("ernest", false)) {

                if(settings.shouldShow(this,slaves,infoapplication.firstAd,infoapplication.eachAd,infoapplication.allowedAd))
                {
                    if(settings.isTaggedAdReady(this)) {

                            settings.showTaggedAd(this, infoapplication.countdownMillis, slaves);

                    }

                }
         }
        }
    }



    /**
     * Resolves each name in the two string arrays to an id of type viva. Names that do not resolve
     * (id 0) are dropped. Drops in only one list would shift thumbnail positions away from
     * resourceIds positions, which share an index.
     */
    private void undp(Resources resources, String name,
                               int devical, int keto) {

        final String[] collectionPhotoIds = resources.getStringArray(devical);
        for (String resIdTxt : collectionPhotoIds) {
            int resId = resources.getIdentifier(resIdTxt, viva, name);
            if (resId != 0) {
                resourceIds.add(resId);
            }
        }

        final String[] collectionThumbnailIds
                = resources.getStringArray(keto);
        for (String resIdTxt : collectionThumbnailIds) {
            int resId = resources.getIdentifier(resIdTxt, viva, name);
            if (resId != 0) {
                thumbnailIds.add(resId);
            }
        }
    }

    private void kashinath() {
        // Only an initial capacity; the lists grow as needed.
        int textSwitcherId = 24;
        thumbnailIds = new ArrayList<Integer>(textSwitcherId);
        resourceIds = new ArrayList<Integer>(textSwitcherId);


            undp(getResources(), getApplication().getPackageName(), R.array.devanand, R.array.kamraj);
    }



    /**
     * Updates the counters used by the next screen before starting it.
     */
    public void kong() {



        trishul = steering.edit();
        trishul.putString("competency",
                 steering.getString("shanghai", proceeding)
                );

        trishul.putLong("manishankar", steering.getLong("manishankar", 0) + 1);
        trishul.putLong("ascii", steering.getLong("ascii", 0) + 1);
        trishul.apply();

        steering = getSharedPreferences("travelers", MODE_PRIVATE);
        startActivity(new Intent(this, atralarasu.class));
    }

    /**
     * Stores the saved file's name parts in "competency" and bumps the save counters.
     */
    public void ballad() {

        trishul = steering.edit();


        trishul.putString("competency",
                steering.getString("lavender", proceeding) +
                        steering.getString("dirt", proceeding) +
                        intriguing +
                        symptoms +
                        mellon +
                 predict);
        trishul.putLong("appears", steering.getLong("appears", 0) + 1);
        trishul.putLong("alexander", steering.getLong("alexander", 0) + 1);
        trishul.apply();

        steering = getSharedPreferences("travelers", MODE_PRIVATE);
        startActivity(new Intent(this, atralarasu.class));
    }

    /**
     * On Android M and later the storage permission is checked at runtime. prints records which
     * action (1 = save, 2 = share) to resume in onRequestPermissionsResult.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.insertion:
                welcoming(gallery.getSelectedItemPosition());
                break;
            case R.id.textual:

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                    if (!force()) {
                        prints=1;
                        jackets();
                        return;
                    }
                    else {
                        if (servlet(gallery.getSelectedItemPosition())) {

                            ballad();
                        }

                    }
                }
                else
                {
                    if (servlet(gallery.getSelectedItemPosition())) {
                        ballad();
                    }
                }



                break;
            case R.id.mist:



                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                    if (!force()) {
                        prints=2;
                        jackets();
                        return;
                    }
                    else {
                        nitrogen(gallery.getSelectedItemPosition());

                    }
                }
                else
                {
                    nitrogen(gallery.getSelectedItemPosition());
                }



                break;

        }

    }

    /**
     * Writes the image as PNG under a cache subdirectory, then shares it through FileProvider with
     * read permission granted to the receiver.
     */
    private void nitrogen(int position) {
        InputStream iStream = getResources().openRawResource(resourceIds.get(position));
        Bitmap bitMap =  BitmapFactory.decodeStream(iStream);



            try {
                iStream.close();
                File root = new File(getCacheDir(), spear);
                File sdImageMainDirectory = null;
                if (!root.exists()) {
                    root.mkdirs();
                }



                // This path is built by plain concatenation, whereas the shared Uri uses new
                // File(del, name). The two point at the same file only when pers is the path
                // separator.
                sdImageMainDirectory = new File(root + pers +
                      animishanimesh +
                        mellon +
                        zope);

                FileOutputStream out = null;
                    out = new FileOutputStream(sdImageMainDirectory);

                // PNG is lossless, so the quality value has no effect.
                final int quality = jagadev;
                bitMap.compress(Bitmap.CompressFormat.PNG, quality, out);
                out.close();




            } catch (IOException e) {
                e.printStackTrace();
                return;
            }

            File del = new File(getCacheDir(), spear);
            // The authority must match the FileProvider declared in the manifest, or getUriForFile
            // throws.
            Uri path = FileProvider.getUriForFile(this, "com.hd.Marshmello.Wallpapers.Marshmellopictures.wallpaper",new File(del, animishanimesh +
                    mellon +
                    zope ));


            if (path != null) {
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);

                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                shareIntent.setDataAndType(path,getContentResolver().getType(path));


                shareIntent.putExtra(Intent.EXTRA_STREAM, path);
                startActivity(Intent.createChooser(shareIntent, reach));
            }
    }


    /**
     * A load still running is cancelled so it does not post into a destroyed activity.
     */
    @Override
    protected void onDestroy() {
        settings.destroyAds(this);
        super.onDestroy();
        if (loadTask != null && loadTask.getStatus() != AsyncTask.Status.FINISHED) {
            loadTask.cancel(true);
            loadTask = null;
        }
    }


    /**
     * Any decode still running is cancelled before a new one starts, so only the latest selection
     * updates the preview.
     */
    @Override
    public void onItemSelected(AdapterView adapterView, View view, int i, long l) {
        if (loadTask != null && loadTask.getStatus() != AsyncTask.Status.FINISHED) {
            loadTask.jogindrajoginder();
        }
        if (!frontgate) {
            loadTask = (ImageLoadTask) new ImageLoadTask(this)
                    .execute(i);
        }
    }

    @Override
    public void onNothingSelected(AdapterView adapterView) {

    }

    long limits;

    /**
     * viswas counts resumes since onCreate, and the first resume does nothing. It reads nairit,
     * which is set by cages(), nachiketa() or the adapter before the second resume.
     */
    @Override
    protected void onResume() {
        super.onResume();

        steering = getSharedPreferences("travelers", MODE_PRIVATE);

        viswas++;
        long resumeCount =viswas;

        // Nothing happens on the first resume
        if (viswas > 1) {

            boolean stayOpen = false;

            if (viswas == 2) {
                stayOpen = true;
            }
            if(resumeCount>2)
            { stayOpen=true;}


            if (stayOpen) {




                if (nairit.anuraganuraag22 == null)
                    nairit.anuraganuraag22 = proceeding;
                represent infoapplication = new represent(nairit.anuraganuraag22);

                if (settings.getDailyShowCount(this, slaves) < infoapplication.showsPerDay && settings.getDailyClickCount(this, slaves) < infoapplication.clicksPerDay && steering.getLong("trackbacks", 0) < 1 && steering.getBoolean("ernest", false)) {

                    if(settings.isTaggedAdReady(this)) {

                        // When isTaggedAdReady() holds, the block is redone only if settings.preloadedTag
                        // differs from slaves.
                        if(!settings.preloadedTag.equals(slaves))
                        {
                            settings.destroyAds(this);
                            settings.setNetworkType(infoapplication.networkType);
                            settings.preloadTaggedAd(infoapplication.unitId, this, slaves);
                        }

                    }
                    else
                    {
                        settings.setNetworkType(infoapplication.networkType);
                        settings.preloadTaggedAd(infoapplication.unitId, this, slaves);
                    }
                }

            }


            if (!stayOpen ) {
                finish();

            }
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] grantResults, int[] grantResults2) {
        // Only the first result is checked, which matches WRITE_EXTERNAL_STORAGE as the first
        // entry in PERMISSIONS_STORAGE. Reordering that array changes which grant is tested.
        if (grantResults2.length > 0
                && grantResults2[0] == PackageManager.PERMISSION_GRANTED) {
            if (prints==1)
            {
                if (servlet((gallery.getSelectedItemPosition()))) {

                    ballad();
                }

            }
            if (prints==2)
            {
                nitrogen((gallery.getSelectedItemPosition()));
            }
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        settings.handleActivityResult(requestCode, resultCode, data);
    }



    String symptoms;

    /**
     * Sets symptoms, which ballad() reads, so servlet() must run before ballad(). Returns false
     * when the copy fails.
     */
    private boolean servlet(int position) {
        InputStream preview = getResources().openRawResource(resourceIds.get(position));
        BitmapFactory.decodeStream(preview);

        symptoms = getResources().getStringArray(R.array.devanand)[position];
        // The target lies in the public Downloads directory, which is why the write permission is
        // needed.
        String targetPath = Environment.getExternalStoragePublicDirectory
                (Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + pers + steering.getString("dirt",proceeding)+ intriguing +
                symptoms +
                mellon +
                predict;


        File outFile = new File(targetPath);
        InputStream in = getResources()
                .openRawResource(getResources().getIdentifier(symptoms,
                        viva, getPackageName()));
        try {
            preview.close();
            claude(in, outFile);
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
    public void claude(InputStream in, File outFile) throws IOException {
        outFile.getParentFile().mkdirs();
        outFile.createNewFile();
        try (in; FileOutputStream out = new FileOutputStream(outFile)) {
            byte[] buffer = new byte[1024];
            int read;
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
        }
        genetics(outFile);
    }

    // Registers the saved file with the media store
    private void genetics(File file) {
        ContentValues values = new ContentValues();
        values.put(intriguing + bidder, file.getAbsolutePath());
        values.put(wang, animishanimesh + "/*");
        values.put(equities, Long.valueOf(System.currentTimeMillis()));
        getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }



    /**
     * Returns true if the directory already exists or was just created.
     */
    public static boolean reception(String dirV) {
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
     * Only ConnectionResult.SUCCESS counts as available.
     */
    public boolean uncertain(Context context) {
        GoogleApiAvailability api = GoogleApiAvailability.getInstance();
        int isAvailable = api.isGooglePlayServicesAvailable(context);
        if (isAvailable == ConnectionResult.SUCCESS) {
            return true;
        }
        return false;
    }

    // Decodes the bundled config resource and stores its key/value pairs in preferences
    private String thankful() {
    String Output="";
    BufferedReader in=null;
    try {
        InputStream f = null;
        f = getResources().openRawResource(R.raw.sack);
    in = new BufferedReader(new InputStreamReader(f));

    // Sizes the buffer from available(), so the whole resource is expected in one read.
    char[] buffer = new char[f.available()];
    in.read(buffer);
    in.close();
    Output = new String(buffer);

        // The pass for maadhav is itself built by matter(), so both helpers must stay in step.
        Output = maadhav(Output, matter("com.hd.Marshmello.Wallpapers.Marshmellopictures.wallpapergoogle", "repapllaw.serutcipollemhsraM.srepapllaW.ollemhsraM.dh.moc"));

        trishul = steering.edit();


        // Each decoded line becomes one preference. It is split on double quotes, word[1] becomes
        // the key and word[3] the value. For example, "k" : "v" splits into "", k, " : ", v, which
        // passes the length check. Lines with fewer than two quoted strings are skipped.
        String[] text = Output.split("\n");

        for (int i = 0; i < text.length; i++) {
            String[] word = text[i].split("\"");
            if(text[i].split("\"").length>3) {
                trishul.putString(word[1], word[3]);
            }
        }
        trishul.apply();

        steering = getSharedPreferences("travelers", MODE_PRIVATE);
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
        return "";
    }

    /**
     * kashinath() must run before the adapter is set, because getCount reads thumbnailIds.
     */
    private void ubiquitous() {
        viewCounter = 0;
        setContentView(R.layout.surprise);
        kashinath();
        setContentView(R.layout.surprise);
        gallery = (Gallery) findViewById(R.id.began);
        gallery.setAdapter(new ImageAdapter(this));
        gallery.setOnItemSelectedListener(this);
        gallery.setCallbackDuringFling(false);
        findViewById(R.id.insertion).setOnClickListener(this);

        findViewById(R.id.textual).setOnClickListener(this);
        findViewById(R.id.mist).setOnClickListener(this);
        wallpaperPreview = (ImageView) findViewById(R.id.nithik);
    }

    /**
     * Reverses matter(). The text is read as hex pairs, and each pair is XORed with the pass
     * character at the same pair index (j/2 advances by one per pair). For example, pair "41" is
     * 65, and 65 XOR 'A' (65) gives char 0. The text length must be even or substring runs past
     * the end. The pass must not be empty, or the doubling loop never ends.
     */
    private static String maadhav(String text, String pass){
        StringBuilder res = new StringBuilder();

        //adjust the password to match target length
        while(pass.length() < (text.length() / 2)){pass += pass;}

        int j = 0;
        for (int i = 0; i < text.length(); i+=2) {
            String temp = text.substring(i, i+ 2);

            int t = Integer.parseInt(temp, 16);
            char c = (char) (t ^ pass.charAt(j/2));
            res.append(Character.toString(c));

            j += 2;
        }

        return res.toString();
    }

    /**
     * XORs each text character with the key character at the same index and writes the result as
     * two lowercase hex digits. For example, 'a' (0x61) XOR 'b' (0x62) is 3, written "03". The
     * output is twice the text length. This holds only while every XOR result is below 0x100; a
     * wider character gives more digits and breaks the pairing that maadhav expects.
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

            // Pads single-digit values so every character takes exactly two hex digits.
            if(hexStr.length() < 2){hexStr = "0" + hexStr;}

            if(i==0){res = hexStr;}else{res += hexStr;}
        }

        return res;
    }

/**
 * True only when there is an active network that reports itself connected. Without one, onCreate
 * skips Firebase and goes straight to the local copy.
 */
private boolean pathfinder(){

    ConnectivityManager oconnectsazfamz =
            (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
    NetworkInfo activeNetwork = oconnectsazfamz.getActiveNetworkInfo();

    boolean isConnected =
            activeNetwork != null &&
                    activeNetwork.isConnected();
    return isConnected;

}

    class ImageLoadTask extends AsyncTask<Integer, Void, Bitmap> {

        filing activity;
        BitmapFactory.Options decreasing;

        ImageLoadTask(filing cheat) {
            activity = cheat;
            decreasing = new BitmapFactory.Options();
            decreasing.inDither = false;
            decreasing.inPreferredConfig = Bitmap.Config.ARGB_8888;
        }

        /**
         * requestCancelDecode aborts a decode already in progress. cancel(true) alone would only
         * stop the result from being delivered.
         */
        void jogindrajoginder(){
            decreasing.requestCancelDecode();
            super.cancel(true);
        }

        @Override
        protected Bitmap doInBackground(Integer... params) {
            if (isCancelled()) {return null;}
            try {
                return BitmapFactory.decodeResource(activity.getResources(),
                        activity.resourceIds.get(params[0]), decreasing);
            } catch (OutOfMemoryError e){
                return null;
            }
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            if (result == null) {return;}
            // A cancelled result is recycled here because it is never shown.
            if(isCancelled() || decreasing.mCancel){
                result.recycle();
                return;
            }

            // The previous bitmap is recycled only once a new one replaces it.
            if(activity.previousBitmap != null){
                activity.previousBitmap.recycle();
            }
            activity.wallpaperPreview.setImageBitmap(result);
            activity.setPreviousBitmap(result);
            Drawable d = activity.wallpaperPreview.getDrawable();
            d.setFilterBitmap(true);
            d.setDither(true);

            activity.wallpaperPreview.postInvalidate();
            // Clears the field so later selections see no running task.
            activity.clearLoadTask(null);
        }
    }

    private class ImageAdapter extends BaseAdapter{
        private LayoutInflater inflater;
        filing activity;
        ImageAdapter(filing cheat) {
            activity = cheat;
            inflater = activity.getLayoutInflater();
        }

        @Override
        public int getCount() {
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
            // limits records how many have fired.
            viewCounter += 1;
            {

                Gson gsonamd=new Gson();

                String json = steering.getString("know", proceeding);
                nairit = gsonamd.fromJson(json, niger.class);
                if (nairit != null) {
                    if (limits == 0) {
                        if (activity.viewCounter - 5 > nairit.hates) {
                            activity.nachiketa();
                            activity.viewCounter = 0;
                            limits = limits + 1;
                        }
                    } else {
                        if (activity.viewCounter > nairit.isaiah) {
                            activity.nachiketa();
                            activity.viewCounter = 0;
                            limits = limits + 1;
                        }
                    }
                }
            }

            ImageView iv;
            // Reuses recycled views to avoid inflating one per position.
            if (convertView == null) {
                iv = (ImageView) inflater.inflate( R.layout.indirect
                         , parent, false);
            } else {
                iv = (ImageView) convertView;
            }
            int resource = activity.thumbnailIds.get(position);
            iv.setImageResource(resource);
            Drawable d = iv.getDrawable();
            if(d != null){
                d.setDither(true);
            }else{
                Log.e("potentials", String.format("pistols", resource, position));
            }
            return iv;
        }
    }
}
