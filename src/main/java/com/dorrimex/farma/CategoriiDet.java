/*
 * Shows one category screen. It reads a "title:arrayName" string and an ad switch from the
 * launching intent, themes the screen from shared preferences, and builds one button per entry of
 * the named string-array resource. Each button's label is the part of its entry before the first
 * ':'. A tap opens CategoriiAtlas with the whole entry and the same ad switch, so the entries of
 * that array are what the next screen receives.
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
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

//журнал категорий

public class CategoriiDet extends AppCompatActivity {

    /**
     * Preference file read by these screens; the theme name is stored in it under the key held in
     * TEMA.
     */
    public static final String MY_PREFS_NAME = "farma.farmaStyle";

    // главоый задник
    private ImageView mainBg;
    private TextView Zag;

    private AdView adView;


    final String TEMA = "tema";
    SharedPreferences sPref;

    /**
     * Entries of the string array named by the intent; filled in onCreate and read by index while
     * the buttons are built.
     */
    String[] mTestArray;

    @Override
    protected void onCreate(Bundle savedInstanceState) {



        // получаем значение переданных данных извне


        Intent i = getIntent();
        // получаем идентификатор текущей страници
        final String name = i.getStringExtra("fVariableName");
        // Forwarded unchanged to the next screen; only the exact value "enable" turns the banner
        // on here.
        final String Advert = i.getStringExtra("Advert");


        // The extras are read before super.onCreate, which works because getIntent does not need
        // the view; setContentView must run before any findViewById below, which would otherwise
        // find nothing.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.categoriidet);

        // логика темы
        mainBg = findViewById(R.id.main_bg);


        // заголовок

        Zag = findViewById(R.id.myAwesomeTextView);


        // Загрузка темы
        sPref = getSharedPreferences(MY_PREFS_NAME, MODE_PRIVATE);
        // An empty default means no stored theme: none of the three branches below matches, and
        // the layout's own background and text colours stay.
        final String tema = sPref.getString(TEMA, "");

        if (tema.equals("dark")) {
            mainBg.setImageResource(R.drawable.bg_dark);
            Zag.setTextColor(Color.parseColor("#76879a"));

        }

        if (tema.equals("light")) {
            mainBg.setImageResource(R.drawable.bg_white);
            Zag.setTextColor(Color.parseColor("#000000"));
        }

        if (tema.equals("classic")) {
            mainBg.setImageResource(R.drawable.bg);
        }

        // With ads on, the SDK is initialised and a banner request is loaded into the layout's
        // AdView; with any other value the scroll view only gets a 10-pixel bottom margin.
        if (Advert.equals("enable")) {
            MobileAds.initialize(this, "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX");
            adView   = this.findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
        } else {
            // Получить RelativeLayout сцена
            ScrollView myTextView = findViewById(R.id.scrollView1);
            // The cast holds only while the scroll view's parent in the layout is a
            // RelativeLayout.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) myTextView.getLayoutParams();
            params.setMargins(0, 0, 0, 10);
            myTextView.setLayoutParams(params);
        }


        // String.split takes a regex and drops trailing empty parts, so name must hold a ':' with
        // text after it; e.g. "Bones:bones_list" gives the title "Bones" and the array name
        // "bones_list".
        String[] separated = name.split(":");

        // Полноэкранный режим
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);


        // The second part is looked up as a string-array by name; getIdentifier returns 0 when no
        // such resource exists, and getStringArray then throws Resources.NotFoundException.
        Zag.setText(separated[0]);


        // название массива прийдет переменной
        String mString = separated[1];

        // выбираем массив из скомпилированых массивов


        // Получаем идентификатор массива из массива ресурсов
        int mArrayResourceId = getResources().getIdentifier(mString, "array", getPackageName());

        // получаем количеств кнопок
        int length = getResources().getStringArray(mArrayResourceId).length;


        // ВЫНЕСТИ массив
        mTestArray = getResources().getStringArray(mArrayResourceId);

        // Находим вью и присваиваем переменной
        LinearLayout linearLayoutCenter;
        linearLayoutCenter = findViewById(R.id.buttonlayout);


        // One button per array entry, in array order; an empty array adds none.
        for (int x = 0; x < length;  x++) {
            Button newButton = new Button(this);

            // The view id is the loop index, so id equals x and indexes mTestArray directly,
            // running from 0 to length-1.
            newButton.setId(x);
            final int id = newButton.getId();

            // Kept final so the click listener below can capture the full entry, not only its
            // label.
            final String nazv = mTestArray[id];

            // разделяем строку, первая часть - текст кнопки
            String[] separated2 = nazv.split(":");


            // призвоим кнопке параметры
            LinearLayout.LayoutParams buttonLayoutParams = null;
            buttonLayoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

            // Gives 10-pixel gaps above and below each button in the vertical list.
            buttonLayoutParams.setMargins(0,10,0,10);

            // Применяем параметры
            newButton.setLayoutParams(buttonLayoutParams);

            // присваиваем кнопке текст строки


            newButton.setText(separated2[0]);

            // цвет кнопки
            newButton.setBackgroundColor(Color.TRANSPARENT);

            // изменения темы
            if (tema.equals("light")) {
                // The transparent background set above is replaced only when a theme matches;
                // eight-digit colour strings carry alpha first, so this text is partly transparent
                // black.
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

                // Each listener holds its own entry, so a tap sends that entry unsplit as
                // "fVariableName", together with the same ad switch.
                @Override
                public void onClick(View v){

                    // создаем намерение
                    Intent intent = new Intent(getApplicationContext(), CategoriiAtlas.class);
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

}
