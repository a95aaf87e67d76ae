/*
 * Lists lectures. Each entry of a fixed string-array resource becomes a themed button labelled
 * with its text before the first "::", and a tap opens LectsiiSpisokTextiv with the whole entry
 * and the ad switch from the intent. The ads SDK is initialised on every visit, while the
 * interstitial is loaded only when that switch is "enable". Back shows the interstitial if it has
 * loaded and opens Menu once it is closed; otherwise Back opens Menu directly, and both paths
 * finish this screen.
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
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

//выбор нужной лекци
public class LectsiiSpisok extends AppCompatActivity {

    public static final String MY_PREFS_NAME = "farma.farmaStyle";

    // главоый задник
    private ImageView mainBg;
    private TextView zag;
    /**
     * Always constructed in onCreate, so onBackPressed can call isLoaded on it; with ads off it
     * never loads.
     */
    public InterstitialAd interstitialAd;

    final String TEMA = "tema";
    SharedPreferences sPref;

    /**
     * Entries of the lecture list, read by index while the buttons are built.
     */
    String[] mTestArray;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        Intent i = getIntent();

        // получаем значение переданных данных извне
        final String Advert = i.getStringExtra("Advert");

        super.onCreate(savedInstanceState);

        setContentView(R.layout.lectsiispisok);


        // логика темы
        mainBg = findViewById(R.id.main_bg);
        zag = findViewById(R.id.myAwesomeTextView);

        // Загрузка темы
        sPref = getSharedPreferences(MY_PREFS_NAME, MODE_PRIVATE);
        // An empty default means no stored theme, so the layout's own colours and background stay.
        final String tema = sPref.getString(TEMA, "");

        if (tema.equals("dark")) {
            mainBg.setImageResource(R.drawable.bg_dark);
            zag.setTextColor(Color.parseColor("#76879a"));

        }

        if (tema.equals("light")) {
            mainBg.setImageResource(R.drawable.bg_white);
            // In the light theme the header gets blue text, unlike the black used on the category
            // screens.
            zag.setTextColor(Color.parseColor("#3d75d1"));
        }

        if (tema.equals("classic")) {
            mainBg.setImageResource(R.drawable.bg);
        }

        // Initialised regardless of the switch; only loading the interstitial depends on it.
        MobileAds.initialize(this, "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX");

        // ads
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

        AdRequest adRequest = new AdRequest.Builder().build();


        if (Advert.equals("enable")) {
            interstitialAd.loadAd(adRequest);

            // On close, Menu opens and this screen finishes; any exception is ignored and the user
            // stays here.
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    try {
                        Intent intent = new Intent(LectsiiSpisok.this, Menu.class);
                        startActivity(intent);
                        finish();
                    } catch (Exception e) {

                    }
                }
            });
        }





        // Полноэкранный режим
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);


        // задаем заголовок
        zag.setText(R.string.lect);


        // получаем количеств кнопок
        int length = getResources().getStringArray(R.array.lectcii_spisok).length;


        // ВЫНЕСТИ массив
        mTestArray = getResources().getStringArray(R.array.lectcii_spisok);

        // Находим вью и присваиваем переменной
        LinearLayout linearLayoutCenter;
        linearLayoutCenter = findViewById(R.id.buttonlayout);


        // One button per lecture entry, in array order.
        for (int x = 0; x < length;  x++) {
            Button newButton = new Button(this);

            // The id is the loop index, so it indexes mTestArray directly.
            newButton.setId(x);
            final int id = newButton.getId();

            // Kept final for the click listener; the label split below uses "::", so a single ':'
            // stays in the label, e.g. "Lecture 1: Bones::text" shows "Lecture 1: Bones".
            final String nazv = mTestArray[id];

            // разделяем строку, первая часть - текст кнопки
            String[] separated2 = nazv.split("::");


            // призвоим кнопке параметры
            LinearLayout.LayoutParams buttonLayoutParams = null;
            buttonLayoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

            // Gives 10-pixel gaps above and below each button.
            buttonLayoutParams.setMargins(0,10,0,10);

            // Применяем параметры
            newButton.setLayoutParams(buttonLayoutParams);

            // присваиваем кнопке текст строки


            newButton.setText(separated2[0]);

            // цвет кнопки
            newButton.setBackgroundColor(Color.TRANSPARENT);

            // изменения темы
            if (tema.equals("light")) {
                // Button colours follow the screen theme; with no match the button keeps its
                // transparent background and default text colour.
                newButton.setTextColor(Color.parseColor("#95000000"));
                newButton.setBackgroundResource(R.drawable.button_stroke_main);

            }

            if (tema.equals("dark")) {
                newButton.setTextColor(Color.parseColor("#ff76879a"));
                newButton.setBackgroundResource(R.drawable.button_stroke_main_g);
            }

            if (tema.equals("classic")) {
                newButton.setTextColor(Color.parseColor("#ffffffff"));
                newButton.setBackgroundResource(R.drawable.button_stroke_main_w);
            }


            newButton.setTextSize(18);

            // добавляем обработчик нажатий
            // Присваиваем кнопке обработчик нажатия
            newButton.setOnClickListener(new View.OnClickListener() {

                // A tap passes the whole entry, unsplit, as "fVariableName" along with the ad
                // switch.
                @Override
                public void onClick(View v){

                    // создаем намерение
                    Intent intent = new Intent(getApplicationContext(), LectsiiSpisokTextiv.class);
                    // передаем по ключу значение
                    intent.putExtra("fVariableName", nazv);
                    intent.putExtra("Advert", Advert);

                    startActivity(intent);

                }
            });


            // добавляем кнопку на экран
            linearLayoutCenter.addView(newButton);


        }


    }

    @Override
    public void onBackPressed() {
        // With ads enabled and loaded, the first Back shows the ad and its close listener opens
        // Menu; otherwise Menu opens at once and this screen finishes.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            try {
                Intent intent = new Intent(LectsiiSpisok.this, Menu.class);
                startActivity(intent);
                finish();
            } catch (Exception e) {

            }
        }
    }
}
