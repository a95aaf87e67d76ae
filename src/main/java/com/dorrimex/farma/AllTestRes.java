/*
 * Shows the result screen at the end of a test. It reads the test descriptor, the correct and
 * wrong counts, the question count and the start time from the launching intent, styles the screen
 * from the saved theme, and prints the counts with the average seconds per answer. When the Advert
 * extra is "enable" it loads a banner and an interstitial. The OK button then shows the
 * interstitial if it has loaded; otherwise, and also when that ad closes, it opens AllTests with
 * the same Advert value and finishes this screen. The back key does nothing, so the OK button is
 * the only way out.
 */
package com.dorrimex.farma;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class AllTestRes extends AppCompatActivity {
    /**
     * Key under which the theme name ("dark", "light" or "classic") is stored in the
     * farma.farmaStyle preferences.
     */
    final String TEMA = "tema";
    int Inextpit;
    private ImageView mainBg;
    private CheckBox answ1, answ2, answ3, answ4;
    private TextView zag;
    private Button okbottom;
    public static final String MY_PREFS_NAME = "farma.farmaStyle";
    SharedPreferences sPref;
    int numpit;
    String vidpovid = "";
    String nextpit = "";
    int vsyogo;
    private AdView adView;
    public InterstitialAd interstitialAd;

    private TextView title;

    /**
     * Overridden with an empty body so the back key is swallowed and the user must leave through
     * the OK button.
     */
    @Override
    public void onBackPressed() {
        return;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_test_res);

        String pitannya = getIntent().getStringExtra("pitannya");

        Intent intent = getIntent();
        String fVariableName = intent.getStringExtra("fVariableName");
        String Advert = intent.getStringExtra("Advert");
        String ResOk = intent.getStringExtra("ResOk");
        String ResNo = intent.getStringExtra("ResNo");
        String AllNumPit = intent.getStringExtra("AllNumPit");
        String StartTime = intent.getStringExtra("StartTime");


        String m_Text = "";

        // Only the part before the first "::" becomes the heading, e.g. "Anatomy::x" gives
        // "Anatomy"; a descriptor without "::" is shown whole.
        String[] arrayString = fVariableName.split("::");
        m_Text = arrayString[0];

        // Current time in whole epoch seconds, the same unit as the StartTime extra that AllTests
        // builds from the same expression.
        long unixTime = System.currentTimeMillis() / 1000L;

        mainBg = findViewById(R.id.main_bg);
        okbottom = findViewById(R.id.okbottom);
        zag = findViewById(R.id.myAwesomeTextView);
        // Elapsed test time in seconds; StartTime must be a decimal integer string or parseInt
        // throws NumberFormatException.
        int RealTime = (int) unixTime - Integer.parseInt(StartTime);
        sPref = getSharedPreferences("farma.farmaStyle", MODE_PRIVATE);
        String TemaApp = sPref.getString(TEMA, "");

        // The three theme checks are independent; an empty or unknown theme matches none and
        // leaves the layout's own colours and background.
        if (TemaApp.equals("dark")) {
            okbottom.setTextColor(0xff76879a);
            okbottom.setBackgroundResource(R.drawable.button_stroke_main_g);
            mainBg.setImageResource(R.drawable.bg_dark);
            zag.setTextColor(Color.parseColor("#76879a"));
        }
        if (TemaApp.equals("light")) {
            mainBg.setImageResource(R.drawable.bg_white);
            okbottom.setTextColor(Color.parseColor("#95000000"));
            okbottom.setBackgroundResource(R.drawable.button_stroke_main);
            zag.setTextColor(Color.parseColor("#95000000"));
        }
        // The classic theme leaves the heading's text colour as the layout defines it.
        if (TemaApp.equals("classic")) {
            mainBg.setImageResource(R.drawable.bg);
            okbottom.setTextColor(Color.WHITE);
            okbottom.setBackgroundResource(R.drawable.button_stroke_main_w);
        }

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // The interstitial is created in every case so the OK handler can call isLoaded; without
        // the "enable" flag no load is requested, isLoaded stays false and the button navigates
        // directly.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        AdRequest ad = new AdRequest.Builder().build();

        // Advert must be non-null here because equals is called on it; it is forwarded unchanged
        // to AllTests so the ad setting carries over.
        if (Advert.equals("enable")) {
            MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
            adView = findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
            interstitialAd.loadAd(ad);
            // Closing the interstitial is what moves on to the test list, so the OK button only
            // has to call show.
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    try {
                        Intent intent = new Intent(AllTestRes.this, AllTests.class);
                        intent.putExtra("Advert", Advert);
                        startActivity(intent);
                        finish();
                    }
                    catch (Exception e){
                    }
                }
            });
        } else {
            // With ads off, the scroll view's margins are replaced by zero on three sides and a
            // 10-pixel bottom margin.
            ScrollView scrollView1 = findViewById(R.id.scrollView1);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) scrollView1.getLayoutParams();
            layoutParams.setMargins(0,0,0,10); //left, top, right, bottom
            scrollView1.setLayoutParams(layoutParams);
        }

        // average answer time in seconds per question
        int middleTime = RealTime / Integer.parseInt(AllNumPit);
        // The average shown here comes from integer division and is truncated: 95 s over AllNumPit
        // "10" gives 9 s. AllNumPit must parse to a non-zero integer.
        zag.setText(m_Text + "\n\n\n" +
                "Результаты проверки знаний" + "\n\n\n" +
                "Правильных ответов: " + ResOk + "\n\n" +
                "Неправильных ответов: " + ResNo + "\n\n" +
                "Среднее время ответа: " + middleTime + "с." + "\n\n");

        okbottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a loaded ad, leaving happens in its onAdClosed. Otherwise the test list
                // opens directly with the same Advert value and this screen finishes.
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                } else {
                    Intent intent = new Intent(getApplicationContext(), AllTests.class);
                    intent.putExtra("Advert", Advert);
                    startActivity(intent);
                    finish();
                }
            }
        });
    }
}
