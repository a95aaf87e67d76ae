/*
 * Displays one text item. The "fVariableName" extra, in the same "title::arrayName" form the list
 * screen sends, gives the header and the name of a string-array resource whose first entry holds
 * the body after its "::". Before the text is set, the screen is themed from the "tema"
 * preference. The "Advert" extra decides whether a banner ad is loaded or the scroll area is given
 * a small bottom margin instead. In the light theme the scroll bar thumb is swapped by reflection
 * on View internals, and any failure there is only printed.
 */
package com.dorrimex.farma;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Layout;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class LectsiiText extends AppCompatActivity {
    String[] mTestArray;
    private  ImageView mainBg;
    private TextView zag;
    private TextView opis;
    private AdView adView;
    SharedPreferences sPref;
    final String TEMA = "tema";
    public static final String MY_PREFS_NAME = "farma.farmaStyle";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Intent intent = getIntent();
        String name = intent.getStringExtra("fVariableName");
        final String advert = intent.getStringExtra("Advert");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lectsiitext);
        mainBg = findViewById(R.id.main_bg);
        zag = findViewById(R.id.titlezag);
        opis = findViewById(R.id.c_opis);

        ScrollView scrollView = findViewById(R.id.scrollView1);

        sPref = getSharedPreferences(MY_PREFS_NAME, MODE_PRIVATE);
        String tema = sPref.getString(TEMA, "");

        if (tema.equals("dark")) {
            mainBg.setImageResource(R.drawable.bg_dark);
            zag.setTextColor(Color.parseColor("#76879a"));
            opis.setTextColor(Color.parseColor("#76879a"));
        }

        if (tema.equals("light")) {
            mainBg.setImageResource(R.drawable.bg_white);
            zag.setTextColor(Color.parseColor("#3d75d1"));
            opis.setTextColor(Color.parseColor("#000000"));
            // Reaches View's private scroll cache, its scrollBar field and that object's
            // setVerticalThumbDrawable by reflection; if any of these is absent the exception is
            // caught and printed, and the default thumb stays.
            try {
                // Get the value of the "mScrollCache" field.
                Field fScrollCache = View.class.getDeclaredField("mScrollCache");
                fScrollCache.setAccessible(true); // Make field accessible
                Object scrollCache = fScrollCache.get(scrollView);

                // Get the "scrollBar" field from the "mScrollCache" object
                Field fScrollBar = scrollCache.getClass().getDeclaredField("scrollBar");
                fScrollBar.setAccessible(true); // Make field accessible
                Object scrollBar = fScrollBar.get(scrollCache);

                // Call the "setVerticalThumbDrawable()" method of the ScrollBar class.
                Method method = scrollBar.getClass().getDeclaredMethod("setVerticalThumbDrawable",Drawable.class);
                method.setAccessible(true);
                method.invoke(scrollBar,this.getResources().getDrawable(R.drawable.scrollbar_dark));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (tema.equals("classic")) {
            mainBg.setImageResource(R.drawable.bg);
        }

        // The "Advert" extra must be present, since equals is called on it; only the exact value
        // "enable" loads the banner.
        if (advert.equals("enable")) {
            MobileAds.initialize(this,
                    "ca-app-pub-0000000000000000~0000000000");
            adView = findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
        } else {
            ScrollView vieww = findViewById(R.id.scrollView1);
            // The cast requires the scroll view's parent to be a RelativeLayout; only the 10-pixel
            // bottom margin is set, and the other three become 0.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) vieww.getLayoutParams();
            params.setMargins(0, 0, 0, 10); // left, top, right, bottom
            vieww.setLayoutParams(params);

        }

        final String[] nametema = name.split("::");

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        zag.setText(nametema[0]);

        String arrayName = nametema[1];

        int id_array = getResources().getIdentifier(arrayName, "array", getPackageName());

        // Only the first array entry is read; for an entry "Intro::Body text" the body shown is
        // "Body text", and an entry without "::" would leave txt[1] out of bounds.
        mTestArray = getResources().getStringArray(id_array);
        String nazv = mTestArray[0];
        String [] txt = nazv.split("::");

        // Inter-word justification exists only from API 26 (Android O); older versions keep the
        // default alignment.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            opis.setJustificationMode(Layout.JUSTIFICATION_MODE_INTER_WORD);
        }

        opis.setText(txt[1]);

    }
}
