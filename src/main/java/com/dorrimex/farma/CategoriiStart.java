/*
 * Shows a screen of eight category buttons styled by a theme saved in private shared preferences,
 * and opens CategoriiZag with a number, title and description for the pressed button. The "Advert"
 * intent extra decides whether a banner and an interstitial ad are loaded. Razdel reads that extra
 * again and forwards it, so the next screen gets the same setting. On Back, if the interstitial
 * has loaded, it is shown and its close listener opens Menu and finishes this activity; otherwise
 * Back opens Menu and finishes at once.
 */
package com.dorrimex.farma;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class CategoriiStart extends AppCompatActivity {

    /**
     * Name of the private preferences file the theme is read from; it is public, so other classes
     * can open the same file.
     */
    public static final String MY_PREFS_NAME = "farma.farmaStyle";
    SharedPreferences sPref;
    /**
     * Key holding the theme name; onCreate checks its value against "dark", "light" and "classic".
     */
    final String TEMA = "tema";
    private AdView mAdView;
    /**
     * Created on every onCreate but loaded only when ads are enabled; onBackPressed uses isLoaded
     * on it to pick its path.
     */
    public InterstitialAd interstitialAd;
    private ImageView mainBg;
    private Button a1;
    private Button a2;
    private Button a3;
    private Button a4;
    private Button a5;
    private Button a6;
    private Button a7;
    private Button a8;
    private TextView Zag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The value is later compared with equals, so the launching intent is expected to carry
        // this extra.
        String Advert = getIntent().getStringExtra("Advert");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.categoriistart);
        mainBg = findViewById(R.id.main_bg);
        Zag = findViewById(R.id.textView2);
        a1 = findViewById(R.id.a1);
        a2 = findViewById(R.id.a2);
        a3 = findViewById(R.id.a3);
        a4 = findViewById(R.id.a4);
        a5 = findViewById(R.id.a5);
        a6 = findViewById(R.id.a6);
        a7 = findViewById(R.id.a7);
        a8 = findViewById(R.id.a8);


        sPref = getSharedPreferences(MY_PREFS_NAME, Context.MODE_PRIVATE);
        // The default is an empty string, which matches none of the three theme branches, so a
        // missing preference keeps the layout's own look.
        String savedText = sPref.getString(TEMA, "");
        // The dark theme swaps the background, header colour and button strokes and text colours,
        // but keeps the button icons set in the layout.
        if (savedText.equals("dark")) {
            mainBg.setImageResource(R.drawable.bg_dark);
            Zag.setTextColor(Color.parseColor("#76879a"));
            a1.setBackgroundResource(R.drawable.button_stroke_main_g);
            a1.setTextColor(getResources().getColor(R.color.gray));
            a2.setBackgroundResource(R.drawable.button_stroke_main_g);
            a2.setTextColor(getResources().getColor(R.color.gray));
            a3.setBackgroundResource(R.drawable.button_stroke_main_g);
            a3.setTextColor(getResources().getColor(R.color.gray));
            a4.setBackgroundResource(R.drawable.button_stroke_main_g);
            a4.setTextColor(getResources().getColor(R.color.gray));
            a5.setBackgroundResource(R.drawable.button_stroke_main_g);
            a5.setTextColor(getResources().getColor(R.color.gray));
            a6.setBackgroundResource(R.drawable.button_stroke_main_g);
            a6.setTextColor(getResources().getColor(R.color.gray));

            a7.setBackgroundResource(R.drawable.button_stroke_main_g);
            a7.setTextColor(getResources().getColor(R.color.gray));

            a8.setBackgroundResource(R.drawable.button_stroke_main_g);
            a8.setTextColor(getResources().getColor(R.color.gray));
        }

        // The light theme also replaces each button's top compound drawable; the zeros leave the
        // left, right and bottom drawables empty.
        if (savedText.equals("light")) {
            mainBg.setImageResource(R.drawable.bg_white);
            Zag.setTextColor(Color.parseColor("#000000"));
            a1.setBackgroundResource(R.drawable.button_stroke_main);
            a1.setTextColor(getResources().getColor(R.color.black));
            a1.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.skelet_dark,0,0);
            a2.setBackgroundResource(R.drawable.button_stroke_main);
            a2.setTextColor(getResources().getColor(R.color.black));
            a2.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.coedin_dark,0,0);
            a3.setBackgroundResource(R.drawable.button_stroke_main);
            a3.setTextColor(getResources().getColor(R.color.black));
            a3.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.misgci_dark,0,0);
            a4.setBackgroundResource(R.drawable.button_stroke_main);
            a4.setTextColor(getResources().getColor(R.color.black));
            a4.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.vnutr_dark,0,0);
            a5.setBackgroundResource(R.drawable.button_stroke_main);
            a5.setTextColor(getResources().getColor(R.color.black));
            a5.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.immun_dark,0,0);
            a6.setBackgroundResource(R.drawable.button_stroke_main);
            a6.setTextColor(getResources().getColor(R.color.black));
            a6.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.serdc_dark,0,0);

            a7.setBackgroundResource(R.drawable.button_stroke_main);
            a7.setTextColor(getResources().getColor(R.color.black));
            a7.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.nerv_dark,0,0);

            a8.setBackgroundResource(R.drawable.button_stroke_main);
            a8.setTextColor(getResources().getColor(R.color.black));
            a8.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.chustv_dark,0,0);

        }

        // The classic theme changes only the background and leaves the buttons as the layout
        // defines them.
        if (savedText.equals("classic")) {
            mainBg.setImageResource(R.drawable.bg);


        }
        // Built before the ad check so that onBackPressed can call isLoaded on it even when ads
        // are disabled.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        AdRequest ad = new AdRequest.Builder().build();
        // Only the exact string "enable" turns on the banner and the interstitial request; any
        // other value leaves both unloaded.
        if (Advert.equals("enable")) {

            MobileAds.initialize(this,
                    "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX");
            mAdView = findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);


            interstitialAd.loadAd(ad);
            // The listener fires when a shown interstitial is dismissed, and then does the Menu
            // navigation that onBackPressed skips when it shows the ad.
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {

                    try {
                        Intent i = new Intent(
                                CategoriiStart.this,
                                Menu.class);
                        startActivity(i);
                        // Finishing removes this screen, so Back from Menu does not return here.
                        finish();
                    } catch (Exception localException) {

                    }
                }
            });
        }


        // Passing the same flag as value and mask turns full-screen mode on without changing other
        // window flags.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * Click handler that receives the tapped view, maps its id to a category number, title and
     * description, and starts CategoriiZag with them. For example, tapping a3 sends "3", the
     * muscles title and its description text.
     */
    public void Razdel(View v) {
        // Read again on each tap and forwarded unchanged, so the next screen sees the same ad
        // setting that this one received.
        String Advert = getIntent().getStringExtra("Advert");
        String nVariableName = "";
        String sVariableName = "";
        String oVariableName = "";

        // The application context here only names the target class; startActivity is still called
        // on this activity.
        Intent intent = new Intent(getApplicationContext(), CategoriiZag.class);

        switch (v.getId()) {
            case R.id.a1:
                nVariableName = "1";
                sVariableName = "Скелет человека";
                oVariableName = "Является опорой тела и «каркасом» внутренних органов. Он состоит из множества костей разных размеров, соединенных в суставах. ";
                break;
            case R.id.a2:
                nVariableName = "2";
                sVariableName = "Соединения костей";
                oVariableName = "Обеспечивают двигательную способность мышечными тканями и прикрепленными к ним сухожилиями. Благодаря мышечным сокращениям создается возможность совершать движения руками, ногами и другими частями тела: бегать, прыгать, наклоняться, улыбаться – все двигательные функции. ";
                break;
            case R.id.a3:
                nVariableName = "3";
                sVariableName = "Мышцы человека";
                oVariableName = "Все функции, связанные с движением обеспечивают мышцы человека. Есть мышцы, которые обеспечивают движение, перемещение человека в пространстве, другой тип – это гладкие мышцы которые обеспечивают функционирование внутренних органов. Например, диафрагма, совершая колебательные движения, помогает легким осуществлять дыхательную функцию. Гладкие мускулы кишечника способствуют продвижению по нему перерабатываемой пищи, ротовой полости – возможность глотать и жевать. ";
                break;
            case R.id.a4:
                nVariableName = "4";
                sVariableName = "Внутренние органы";
                oVariableName = "Жестко крепятся к скелету изнутри, и их постоянное расположение также закрепляется мышцами, которых насчитывается более 600.\n" +
                        "\n" +
                        "Все органы человеческого тела пронизаны мышечными тканями, за исключением некоторых исключений.\n" +
                        "\n" +
                        "Мочеполовая система - призвана соблюдать жидкостный баланс в организме. \n" +
                        "\n" +
                        "Желудочно-кишечный тракт - отвечает за обеспечение тела питательными веществами в достаточном количестве. Поэтому излишки откладываются «про запас» в виде жировых тканей, а при недостатке питательных веществ, они выбираются, сначала из запасов, а в критических ситуациях (при длительном голодании) – происходит истощение организма. \n" +
                        "Внутренние органы бывают полыми (почки, сердце) и плотными однородными (мозг, легкие, печень), пронизанными кровеносными сосудами.";
                break;
            case R.id.a5:
                nVariableName = "5";
                sVariableName = "Органы иммунной системы";
                oVariableName = "Ограждают организм от внедрения и вредоносных влияний вирусов и болезнетворных бактерий.";
                break;
            case R.id.a6:
                nVariableName = "6";
                sVariableName = "Сердечно - сосудистая система";
                oVariableName = "Имеет в основе работы сердечную мышцу, которая, сокращаясь, прогоняет кровь по всему организму, обеспечивая необходимым кислородом. Доставляемый в мозг кислород обеспечивает его полноценную мыслительную деятельность.";
                break;
            case R.id.a7:
                nVariableName = "7";
                sVariableName = "Нервная система";
                oVariableName = "Обеспечивает взаимосвязанность работы всех систем организма, объединяя их в цельную замкнутую систему и, в то же время, связь с внешним миром, коммуникативную функцию.";
                break;
            case R.id.a8:
                nVariableName = "8";
                sVariableName = "Органы чувств";
                oVariableName = "Осуществляют связь с внешним миром. Дают возможность ощутить вкус, оценить внешние особенности рассматриваемого предмета, услышать шум моря или приближающегося автомобиля, потрогать, понюхать – таким образом, составляется представление об окружающем мире.";
                break;
            // Any other view id sends "0" with an empty title and description.
            default:
                nVariableName = "0";
                break;
        }
        // The receiving screen must read these exact keys. Note that the number goes under
        // "VariableName", not "nVariableName".
        intent.putExtra("oVariableName", oVariableName);
        intent.putExtra("VariableName", nVariableName);
        intent.putExtra("sVariableName", sVariableName);
        intent.putExtra("Advert", Advert);

        // This activity is not finished here, so Back from CategoriiZag returns to this screen.
        startActivity(intent);
    }

    @Override
    public void onBackPressed(){


        // isLoaded is false when ads are disabled (no load was started) and while a load is
        // pending or has failed; in those cases Back goes straight to Menu.
        if (interstitialAd.isLoaded()) {
            // Showing the ad does not leave the screen; leaving happens in the onAdClosed listener
            // set in onCreate.
            interstitialAd.show();
        }
        else{
            // Same navigation as the ad-close listener: open Menu, then finish so this screen
            // leaves the back stack.
            try {
                Intent i = new Intent(
                        this,
                        Menu.class);
                startActivity(i);
                finish();
            } catch (Exception localException) {
            }
        }
    }
}
