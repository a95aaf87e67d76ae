/*
 * Shows a topic screen. The intent supplies a topic number as a string, a title, a description and
 * the ad switch. The number picks one of eight fixed string-array resources, and each entry
 * becomes a button labelled with its text before the first ':'. A tap opens CategoriiDet with the
 * whole entry, which that screen splits into its own title and the name of the next array, so
 * entries here must have the "title:arrayName" form. Topic "4" also plays a looping video from the
 * app's raw resources, and the theme comes from the shared preference file.
 */
package com.dorrimex.farma;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

//для индексации тем
public class CategoriiZag extends AppCompatActivity {
    public static final String MY_PREFS_NAME = "farma.farmaStyle";

    // главоый задник
    private ImageView mainBg;
    private TextView Zag;
    private TextView Opis;

    private AdView adView;


    final String TEMA = "tema";
    SharedPreferences sPref;

    /**
     * Stays null when the topic number matches no branch; the button loop then runs zero times, so
     * it is never read.
     */
    String[] mTestArray;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // получаем значение переданных данных извне

        Intent i = getIntent();
        // получаем идентификатор текущей страници
        final String name = i.getStringExtra("VariableName");
        // Shown as-is in the header and description views; unlike CategoriiDet, the title here
        // does not come from a split string.
        final String title = i.getStringExtra("sVariableName");
        final String description = i.getStringExtra("oVariableName");
        // Only "enable" turns the banner on; the value is forwarded to CategoriiDet on every tap.
        final String Advert = i.getStringExtra("Advert");


        super.onCreate(savedInstanceState);
        setContentView(R.layout.categorizag);

        // логика темы
        mainBg = findViewById(R.id.main_bg);


        // заголовок и описание

        Zag = findViewById(R.id.myAwesomeTextView);
        Opis = findViewById(R.id.c_opis);

        // Загрузка темы
        sPref = getSharedPreferences(MY_PREFS_NAME, MODE_PRIVATE);
        // An empty default means no stored theme, so the layout's own colours and background stay.
        final String tema = sPref.getString(TEMA, "");

        if (tema.equals("dark")) {
            mainBg.setImageResource(R.drawable.bg_dark);
            Zag.setTextColor(Color.parseColor("#76879a"));
            Opis.setTextColor(Color.parseColor("#76879a"));

        }

        if (tema.equals("light")) {
            mainBg.setImageResource(R.drawable.bg_white);
            Zag.setTextColor(Color.parseColor("#000000"));
            Opis.setTextColor(Color.parseColor("#000000"));
        }

        if (tema.equals("classic")) {
            mainBg.setImageResource(R.drawable.bg);
        }

        // The URI points at a raw resource of this package, built from the package name and the
        // resource id.
        VideoView videoView = findViewById(R.id.videoView);
        Uri video = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.brain);
        videoView.setVideoURI(video);

        // Hidden for every topic but "4"; it still gets the URI, but videoView.start is only
        // called from the prepared listener set in the topic-"4" branch.
        if (!name.equals("4")) {
            videoView.setVisibility(View.GONE);
        }

        // реклама

        if (Advert.equals("enable")) {
            // With ads on, the SDK is initialised and a banner is requested; otherwise the scroll
            // view gets a 10-pixel bottom margin.
            MobileAds.initialize(this, "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX");
            adView   = this.findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
        } else {
            // Получить RelativeLayout сцена
            ScrollView myTextView = findViewById(R.id.scrollView1);
            // The cast holds only while the scroll view's parent is a RelativeLayout.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) myTextView.getLayoutParams();
            params.setMargins(0, 0, 0, 10);
            myTextView.setLayoutParams(params);
        }



        // Полноэкранный режим
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);


        // × скелет человека
        int length = 0;

        // Each branch compares name with one topic number from "1" to "8"; none overlap, so at
        // most one array is chosen, and any other value leaves length at 0 and the screen without
        // buttons.
        if (name.equals("1")) {
            mTestArray = getResources().getStringArray(R.array.skelet_cheloveka);
            length = getResources().getStringArray(R.array.skelet_cheloveka).length;
        }

        // × соединение костей
        if (name.equals("2")) {
            mTestArray = getResources().getStringArray(R.array.soedineniya_kostey);
            length = getResources().getStringArray(R.array.soedineniya_kostey).length;
        }

        // внутренние органы
        if (name.equals("4")) {
            mTestArray = getResources().getStringArray(R.array.vnutrennie_organi);
            length = getResources().getStringArray(R.array.vnutrennie_organi).length;

            // Looping can only be set on the MediaPlayer handed over once the video is prepared;
            // start is called from here so playback begins with looping already on.
            videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.setLooping(true);
                    videoView.start();
                }
            });

        }

        // × мышцы тела человека
        if (name.equals("3")) {
            mTestArray = getResources().getStringArray(R.array.mishci_tela_cheloveka);
            length = getResources().getStringArray(R.array.mishci_tela_cheloveka).length;
        }

        // сердечно-сосудистая система
        if (name.equals("6")) {
            mTestArray = getResources().getStringArray(R.array.serdechno_sosudistaya_sistema);
            length = getResources().getStringArray(R.array.serdechno_sosudistaya_sistema).length;
        }

        // нервная система
        if (name.equals("7")) {
            mTestArray = getResources().getStringArray(R.array.nervnaya_sistema);
            length = getResources().getStringArray(R.array.nervnaya_sistema).length;
        }

        // органы имунной системы
        if (name.equals("5")) {
            mTestArray = getResources().getStringArray(R.array.organi_immunnoy_sistemi);
            length = getResources().getStringArray(R.array.organi_immunnoy_sistemi).length;
        }

        // органчувств
        if (name.equals("8")) {
            mTestArray = getResources().getStringArray(R.array.organi_chuvstv);
            length = getResources().getStringArray(R.array.organi_chuvstv).length;
        }


        // входящие данные
        Zag.setText(title);

        // Set after the theme branches, so only the text changes here, not the colours chosen
        // above.
        Opis.setText(description);

        LinearLayout linearLayoutCenter = findViewById(R.id.buttonlayout);


        // создаем кнопку
        for (int x = 0; x < length;  x++) {
            // One button per entry of the chosen array, in order.
            Button newButton = new Button(this);

            // The id is the loop index, so it indexes mTestArray directly.
            newButton.setId(x);
            final int id = newButton.getId();

            // The full entry is kept final for the click listener; only its first ':'-separated
            // part becomes the label, e.g. "Bones:bones_list" shows "Bones".
            final String nazv = mTestArray[id];

            // разделяем строку, первая часть - текст кнопки
            String[] separated2 = nazv.split(":");


            // текст для кнопок

            newButton.setText(separated2[0]);


            // призвоим кнопке параметры
            LinearLayout.LayoutParams buttonLayoutParams = null;
            buttonLayoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

            // Gives 10-pixel gaps above and below each button.
            buttonLayoutParams.setMargins(0,10,0,10);

            // Применяем параметры
            newButton.setLayoutParams(buttonLayoutParams);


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

                // A tap opens CategoriiDet with the entry as "fVariableName"; CategoriiDet splits
                // it on ':' and needs a second part that names an existing string-array.
                @Override
                public void onClick(View v){

                    // создаем намерение
                    Intent intent = new Intent(getApplicationContext(), CategoriiDet.class);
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
