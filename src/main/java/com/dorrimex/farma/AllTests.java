/*
 * Lists every test from the testi_all string array as a themed button. A tap starts AllTestQ for
 * that test with a fresh start time, question 1 and zero counts. The Advert extra from the
 * launching intent decides whether a banner and an interstitial are loaded, and it is forwarded to
 * every test started. The back key shows the interstitial when it has loaded, and the ad's close
 * handler opens Menu and finishes; with no loaded ad, back opens Menu directly. Each testi_all
 * entry is expected to hold its title before the first "::".
 */
package com.dorrimex.farma;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class AllTests extends AppCompatActivity {
    final String TEMA = "tema";
    private ImageView mainBg;
    private TextView zag;
    public static final String MY_PREFS_NAME = "farma.farmaStyle";
    SharedPreferences sPref;
    String[] mTestArray;
    private AdView adView;
    public InterstitialAd interstitialAd;


    /**
     * Both paths end in Menu: through onAdClosed after the ad is dismissed, or immediately when no
     * ad is loaded. In both cases this screen finishes.
     */
    @Override
    public void onBackPressed() {
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            try {
                Intent intent = new Intent(this, Menu.class);
                startActivity(intent);
                finish();
            }
            catch (Exception e){
            }
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Advert is read before the content view is set; it must be non-null, since equals is
        // called on it below.
        Intent intent = getIntent();
        String Advert = intent.getStringExtra("Advert");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_tests);

        mainBg = findViewById(R.id.main_bg);
        zag = findViewById(R.id.myAwesomeTextView);
        sPref = getSharedPreferences("farma.farmaStyle", MODE_PRIVATE);
        String TemaApp = sPref.getString(TEMA, "");

        // Theme checks mirror AllTestRes; here only the background and heading colour change, and
        // the buttons are themed inside the loop.
        if (TemaApp.equals("dark")) {
            mainBg.setImageResource(R.drawable.bg_dark);
            zag.setTextColor(Color.parseColor("#76879a"));
        }
        if (TemaApp.equals("light")) {
            mainBg.setImageResource(R.drawable.bg_white);
            zag.setTextColor(Color.parseColor("#3d75d1"));
        }
        if (TemaApp.equals("classic")) {
            mainBg.setImageResource(R.drawable.bg);
        }

        // Created even with ads off so onBackPressed can call isLoaded, which then stays false.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        AdRequest ad = new AdRequest.Builder().build();

        if (Advert.equals("enable")) {
            MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
            adView = findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
            interstitialAd.loadAd(ad);
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    try {
                        Intent intent = new Intent(AllTests.this, Menu.class);
                        startActivity(intent);
                        finish();
                    }
                    catch (Exception e){
                    }
                }
            });
        } else {
            // With ads off, the scroll view gets zero margins except a 10-pixel bottom margin.
            ScrollView scrollView1 = findViewById(R.id.scrollView1);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) scrollView1.getLayoutParams();
            layoutParams.setMargins(0,0,0,10); //left, top, right, bottom
            scrollView1.setLayoutParams(layoutParams);
        }

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);


        zag.setText(R.string.title_test);

        int i;
        // count and mTestArray come from the same resource, so indexes 0 to count-1 are valid for
        // mTestArray.
        final int count = getResources().getStringArray(R.array.testi_all).length;
        mTestArray = getResources().getStringArray(R.array.testi_all);
        LinearLayout layout = findViewById(R.id.buttonlayout);

        // one button per test; the button id is the test's index in the array
        for (i=0; i<count; i++) {
            final Button button = new Button(this);
            // The view id doubles as the array index, so id_ equals i and nazv is the i-th
            // descriptor; ids therefore start at 0.
            button.setId(i);
            final int id_ = button.getId();
            final String nazv = mTestArray[id_];
            // Only the title before the first "::" becomes the label; the full descriptor nazv is
            // what gets passed to the test.
            String[] arrayString = nazv.split("::");

            final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            params.setMargins(0,10,0,10); //модификация маргинов внутри класса LayoutParams
            button.setLayoutParams(params);
            button.setText(arrayString[0]);
            // A transparent background is the fallback; a recognised theme then replaces it with a
            // stroked drawable and a matching text colour.
            button.setBackgroundColor(Color.TRANSPARENT);
            if (TemaApp.equals("light")) {
                button.setTextColor(Color.parseColor("#95000000"));
                button.setBackgroundResource(R.drawable.button_stroke_main);
            }
            if (TemaApp.equals("dark")) {
                button.setTextColor(0xff76879a);
                button.setBackgroundResource(R.drawable.button_stroke_main_g);
            }
            if (TemaApp.equals("classic")) {
                button.setTextColor(Color.WHITE);
                button.setBackgroundResource(R.drawable.button_stroke_main_w);
            }
            // Size 18 in scaled pixels, the unit setTextSize uses by default.
            button.setTextSize(18);


            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The start time is taken when the button is tapped, not when the list is
                    // built, and is sent as an epoch-seconds string, the form AllTestRes parses
                    // back to compute elapsed time.
                    long unixTime = System.currentTimeMillis() / 1000L;
                    Intent intent = new Intent(getApplicationContext(), AllTestQ.class);
                    intent.putExtra("fVariableName", nazv);
                    intent.putExtra("StartTime", Long.toString(unixTime));
                    intent.putExtra("Advert", Advert);
                    // A new run starts at question "1" with both counters at "0"; every value
                    // travels as a string extra.
                    intent.putExtra("pitannya", "1");
                    intent.putExtra("ResOk", "0");
                    intent.putExtra("ResNo", "0");
                    // This screen is not finished here, so it stays below the started test on the
                    // back stack.
                    startActivity(intent);
                }
            });

            // Buttons are appended in array order, so the list shows tests in the same order as
            // the resource.
            layout.addView(button);
        }
    }
}
