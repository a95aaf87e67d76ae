/*
 * Displays a single atlas page. The title and picture come from the fVariableName extra, and the
 * saved "tema" value picks the background and the title colour. The Advert extra decides between
 * loading a banner and shrinking the scroll view's bottom margin.
 */
package com.dorrimex.farma;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

//страница атласа

public class CategoriiAtlas extends AppCompatActivity {

    public static final String MY_PREFS_NAME = "farma.farmaStyle";

    // главоый задник
    private ImageView mainBg;
    private TextView Zag;

    private AdView adView;


    final String TEMA = "tema";
    SharedPreferences sPref;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // получаем значение переданных данных извне
        Intent i = getIntent();
        // The fVariableName extra is the chosen item "title:drawableName".
        final String name = i.getStringExtra("fVariableName");
        final String Advert = i.getStringExtra("Advert");

        super.onCreate(savedInstanceState);
        setContentView(R.layout.categoriiatlas);

        // логика темы
        mainBg = findViewById(R.id.main_bg);
        Zag = findViewById(R.id.myAwesomeTextView);

        // Загрузка темы
        sPref = getSharedPreferences(MY_PREFS_NAME, MODE_PRIVATE);
        // An unsaved theme reads as the empty string, which matches none of the three branches, so
        // the layout's own background and colours stay.
        final String tema = sPref.getString(TEMA, "");

        if (tema.equals("dark")) {
            mainBg.setImageResource(R.drawable.bg_dark);
            Zag.setTextColor(Color.parseColor("#76879a"));
        }

        if (tema.equals("light")) {
            mainBg.setImageResource(R.drawable.bg_white);
            Zag.setTextColor(Color.parseColor("#000000"));
        }

        // Classic swaps only the background; the title keeps the layout's colour.
        if (tema.equals("classic")) {
            mainBg.setImageResource(R.drawable.bg);
        }

        // Any value other than "enable" takes the no-banner branch.
        if (Advert.equals("enable")) {
            MobileAds.initialize(this, "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX");
            adView = this.findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
        } else {
            ScrollView myTextView = findViewById(R.id.scrollView1);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) myTextView.getLayoutParams();
            // Sets all four margins at once, so only a 10-pixel bottom margin remains.
            params.setMargins(0, 0, 0, 10);
            myTextView.setLayoutParams(params);
        }

        // Полноэкранный режим
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // For "Череп:atlas_x" the split gives the title "Череп" at index 0 and the resource name
        // "atlas_x" at index 1; any parts after the second are ignored.
        String[] separated = name.split(":");
        Zag.setText(separated[0]);

        // картинка атласа по имени ресурса
        ImageView atlasImg = findViewById(R.id.atlasImg);
        // Resolves the drawable by name at runtime in this package; getIdentifier returns 0 when
        // no drawable has that name.
        atlasImg.setImageResource(getResources().getIdentifier(separated[1], "drawable", getPackageName()));
    }

}
