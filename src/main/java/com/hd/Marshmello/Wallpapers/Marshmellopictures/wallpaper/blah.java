/*
 * Shows a full-screen, untitled page with a centred white 20sp message taken from the "samantha"
 * extra, and optionally closes itself after a delay. The delay comes from the "sacred" extra; when
 * it runs out, the activity returns RESULT_OK with an extra keyed by the stored "warranted" string
 * and finishes. On creation it also writes the "storm" value into "burhaan", the shared marker
 * other screens read on resume.
 */
package com.hd.Marshmello.Wallpapers.Marshmellopictures.wallpaper;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.TypedValue;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class blah extends Activity {

    long millis ;
    String message;
    Bundle extras;
    String intentExtra;
    SharedPreferences prefs;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        extras = getIntent().getExtras();

        // With no extras, millis stays 0, so no timer is started and the page stays until the user
        // leaves it.
        if(extras == null) {
            millis= 0;
            message= "";
        } else {
            millis = extras.getLong("sacred");
            message= extras.getString("samantha");
        }



        prefs = getSharedPreferences("travelers",MODE_PRIVATE);
        intentExtra = prefs.getString("warranted","");

        // atralarasu.onResume reads "storm" as resumeMarker, so after this write a return to that
        // screen matches its first check and the screen stays open.
        prefs.edit().putString("burhaan",prefs.getString("storm","")).apply();

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);


        //Creating a new text view programmatically
        RelativeLayout rl = new RelativeLayout(this);
        TextView tv = new TextView(this);
        rl.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        tv.setText(message);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP,20);
        tv.setTextColor(Color.WHITE);

        RelativeLayout.LayoutParams tvParams = new RelativeLayout.LayoutParams
                (RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
        tvParams.addRule(RelativeLayout.CENTER_IN_PARENT,RelativeLayout.TRUE);
        rl.addView(tv,tvParams);
        //setting the content view to the programmatically generated layout
        setContentView(rl);


        // A zero or negative delay starts no timer, so no result is ever set by this activity.
        if (millis > 0) {
            // The tick interval equals the whole duration, so onFinish runs once after millis; for
            // example, 3000 returns the result after about three seconds.
            CountDownTimer cdt = new CountDownTimer(millis,millis)
            {
                public void onFinish() {
                    Intent i = new Intent();

                    // Only the key carries information here; the value is always the empty string.
                    i.putExtra(intentExtra,"");
                    setResult(Activity.RESULT_OK, i);
                    finish();
                }

                @Override
                public void onTick(long millisUntilFinished) {

                }
            };
            cdt.start();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
