/*
 * Shows a grid of letter buttons read from the let_terms string array, styled by the theme saved
 * in shared preferences, and opens termin with the tapped letter passed as the LetVariable extra.
 * When the launching intent carries Advert set to "enable", it loads an interstitial and a banner
 * ad. Back navigation then shows the interstitial if it is ready, and the ad's close listener
 * returns to Menu; otherwise back goes to Menu directly. Both paths call finish after starting
 * Menu.
 */
package com.dorrimex.farma;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class Termini extends AppCompatActivity {

    /**
     * Created on every launch but loaded only when ads are enabled; onBackPressed checks isLoaded
     * on it to choose between showing the ad and going straight to Menu.
     */
    public InterstitialAd interstitialAd;
    private AdView adView;
    /**
     * Same prefs file as termin; the TEMA key holds "dark", "light" or "classic".
     */
    public static final String MY_PREFS_NAME = "farma.farmaStyle";
    SharedPreferences sPref;
    final String TEMA = "tema";
    /**
     * Letters from R.array.let_terms, one button per entry in array order.
     */
    String mArray[];
    private ImageView mainBg;
    private TextView Zag;
    private TextView Opis;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Intent intent = getIntent();
        String Advert = intent.getStringExtra("Advert");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.termini);

        mainBg = findViewById(R.id.main_bg);

        Zag = findViewById(R.id.TermTextView);
        Opis = findViewById(R.id.textView4);

        sPref = getSharedPreferences(MY_PREFS_NAME, MODE_PRIVATE);

        // With no stored theme the default is empty, which matches none of the three branches
        // below, so the layout's own background and text colors stay unchanged.
        String settema = sPref.getString(TEMA, "");

        if (settema.equals("dark")){

            mainBg.setImageResource(R.drawable.bg_dark);
            Zag.setTextColor(Color.parseColor("#76879a"));
            Opis.setTextColor(Color.parseColor("#76879a"));

        }
        if (settema.equals("light")){

            mainBg.setImageResource(R.drawable.bg_white);
            Zag.setTextColor(Color.parseColor("#000000"));
            Opis.setTextColor(Color.parseColor("#000000"));

        }
        if (settema.equals("classic")){

            mainBg.setImageResource(R.drawable.bg);

        }

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        AdRequest adRequest = new AdRequest.Builder().build();

        // Any value other than exactly "enable" skips both ads and the listener, so the
        // interstitial stays unloaded.
        if(Advert.equals("enable")){

            interstitialAd.loadAd(adRequest);

            MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
            adView = findViewById(R.id.adView);
            AdRequest adRequest1 = new AdRequest.Builder().build();
            adView.loadAd(adRequest1);

            // Closing the interstitial completes back navigation: onBackPressed shows the ad
            // instead of leaving, and this callback then opens Menu and finishes.
            interstitialAd.setAdListener(new AdListener(){
                @Override
                public void onAdClosed(){

                    try {

                        Intent startNewActivity = new Intent(Termini.this, Menu.class);
                        startActivity(startNewActivity);
                        finish();
                    }
                    catch (Exception ex){

                    }

                }
            });

        }



        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);

        // Example: with 10 letters the loop below builds three rows of 4, 4 and 2, because the
        // break once i reaches count ends the last row early. With an empty array no rows are
        // added.
        int count=getResources().getStringArray(R.array.let_terms).length;

        mArray=getResources().getStringArray(R.array.let_terms);

        final LinearLayout layout1 = this.findViewById(R.id.buttonlayout);

        LinearLayout subLayout;
        int i=0;

        // Letter buttons are laid out four per row
        while (i<count) {

            subLayout = new LinearLayout(this);
            subLayout.setLayoutParams(lp);
            subLayout.setOrientation(LinearLayout.HORIZONTAL);
            for(int j=0;j<4;j++){

                // Copied into a final local so each click listener keeps its own letter rather
                // than reading the changing index.
                final String nazv=mArray[i];
                Button btn = new Button(this);
                // The view id is the letter's index in the array.
                btn.setId(i);
                btn.setWidth(5);
                btn.setLayoutParams(lp);

                btn.setText(nazv);
                btn.setTextSize(22f);

                if (settema.equals("light")){

                    btn.setTextColor(Color.parseColor("#95000000"));
                    btn.setBackgroundResource(R.drawable.button_stroke_main);
                }
                if (settema.equals("dark")){

                    btn.setTextColor(0xff76879a);
                    btn.setBackgroundResource(R.drawable.button_stroke_main_g);
                }

                if (settema.equals("classic")){

                    btn.setTextColor(Color.WHITE);
                    btn.setBackgroundResource(R.drawable.button_stroke_main_w);

                }


                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)layout1.getLayoutParams();
                params.setMargins(5, 5, 5, 0);
                layout1.setLayoutParams(lp);
                btn.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        // termin keeps only terms whose first character equals this exact string,
                        // so each letter here must match how the terms begin.
                        Intent startNewActivity = new Intent(getApplicationContext(), termin.class);
                        startNewActivity.putExtra("LetVariable", nazv);
                        startActivity(startNewActivity);
                    }
                });
                subLayout.addView(btn);
                i++;
                if(i>=count)break;

            }
            layout1.addView(subLayout);
        }

    }
    @Override
    public void onBackPressed() {

        // Never true when ads were disabled in onCreate, because loadAd was never called.
        if (interstitialAd.isLoaded()) {

            interstitialAd.show();

        } else {

            try {

                // finish removes this screen, so returning from Menu does not come back here.
                Intent selectCategoryScreenActivity = new Intent(this, Menu.class);
                startActivity(selectCategoryScreenActivity);
                finish();

            }
            catch (Exception ex){

            }

        }

    }
}
