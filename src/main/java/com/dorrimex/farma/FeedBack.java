/*
 * Collects a name and a message and hands them to an e-mail app through a chooser, once both
 * fields are filled. The stored theme colours the background, labels, fields and send button. When
 * the intent's ad switch is "enable", an interstitial ad is loaded; Back then shows it if it has
 * loaded, and closing it opens Menu. Without a loaded ad, Back opens Menu directly; both paths
 * finish this screen.
 */
package com.dorrimex.farma;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.shashank.sony.fancytoastlib.FancyToast;

//обратнаяя связь

public class FeedBack extends AppCompatActivity {

    public static final String MY_PREFS_NAME = "farma.farmaStyle";

    // главоый задник
    private ImageView mainBg;


    final String TEMA = "tema";
    SharedPreferences sPref;

    // определяем все кнопки и Текст
    private TextView Zag;
    private TextView Opis;
    private EditText name;
    private EditText message;
    private Button buttonSend;
    private AdView adView;
    /**
     * Created on every visit but loaded only when ads are enabled, so with ads off isLoaded stays
     * false and Back never shows it.
     */
    public InterstitialAd interstitialAd;

    // onCreate
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // получаем значение переданных данных извне
        Intent i = getIntent();

        // Only the exact value "enable" loads the interstitial.
        final String Advert = i.getStringExtra("Advert");

        // применяем макет
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_back);

        // логика темы
        mainBg = findViewById(R.id.main_bg);


        // кнопки и Текст
        name = findViewById(R.id.edit1);
        message = findViewById(R.id.edit2);
        buttonSend = findViewById(R.id.button);
        Zag = findViewById(R.id.TermTextView);
        Opis = findViewById(R.id.textView4);

        // Загрузка темы
        sPref = getSharedPreferences(MY_PREFS_NAME, MODE_PRIVATE);
        // An empty default means no stored theme, so the layout's own colours stay.
        final String tema = sPref.getString(TEMA, "");

        if (tema.equals("dark")) {
            mainBg.setImageResource(R.drawable.bg_dark);
            Zag.setTextColor(Color.parseColor("#76879a"));
            Opis.setTextColor(Color.parseColor("#76879a"));
            name.setTextColor(Color.parseColor("#76879a"));
            name.setHintTextColor(Color.parseColor("#76879a"));
            message.setTextColor(Color.parseColor("#76879a"));
            message.setHintTextColor(Color.parseColor("#76879a"));
            buttonSend.setBackgroundResource(R.drawable.button_stroke_main_g);
            buttonSend.setTextColor(Color.parseColor("#ff76879a"));

        }

        if (tema.equals("light")) {
            mainBg.setImageResource(R.drawable.bg_white);
            Zag.setTextColor(Color.parseColor("#000000"));
            Opis.setTextColor(Color.parseColor("#000000"));
            name.setTextColor(Color.parseColor("#000000"));
            name.setHintTextColor(Color.parseColor("#000000"));
            message.setTextColor(Color.parseColor("#000000"));
            message.setHintTextColor(Color.parseColor("#000000"));
            buttonSend.setBackgroundResource(R.drawable.button_stroke_main);
            buttonSend.setTextColor(Color.parseColor("#95000000"));


        }

        // In the classic theme Zag and Opis keep their layout colours; only the background, fields
        // and button change.
        if (tema.equals("classic")) {
            mainBg.setImageResource(R.drawable.bg);
            buttonSend.setBackgroundResource(R.drawable.button_stroke_main_w);
            name.setTextColor(Color.parseColor("#ffffff"));
            name.setHintTextColor(Color.parseColor("#ffffff"));
            message.setTextColor(Color.parseColor("#ffffff"));
            message.setHintTextColor(Color.parseColor("#ffffff"));
            buttonSend.setTextColor(Color.parseColor("#ffffffff"));
        }

        // обработчики кнопок

        buttonSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // ACTION_SEND with the "message/rfc822" type asks for apps that handle e-mail;
                // recipient, subject and body are filled in before the fields are checked.
                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                sendIntent.setType("message/rfc822");
                sendIntent.putExtra(Intent.EXTRA_EMAIL, new String[] {"support@feedback.example"});
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Нормальная анатомия человека APP");
                // The field contents are joined by concatenation, e.g. name "A" and message "B"
                // give "A написал(а): \n\n B".
                sendIntent.putExtra(Intent.EXTRA_TEXT, name.getText()+" написал(а): \n\n " + message.getText());

                // TextUtils.isEmpty is true only for empty text, so a blank field stops sending
                // with an error toast, while fields holding only spaces pass.
                if (TextUtils.isEmpty(name.getText()) || TextUtils.isEmpty(message.getText())) {
                    FancyToast.makeText(FeedBack.this.getBaseContext(), "Вы не заполнили все поля!", FancyToast.LENGTH_LONG, FancyToast.ERROR, false).show();
                } else {
                    try {
                        // The chooser lists matching apps; if it cannot be started,
                        // ActivityNotFoundException is caught and a short toast is shown instead.
                        startActivity(Intent.createChooser(sendIntent, "Выберите почтовый клиент:"));
                    } catch (ActivityNotFoundException ex) {
                        Toast.makeText(FeedBack.this, "Емейл клиент не найден!", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });



        // межстраничная реклама

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

        AdRequest adRequest = new AdRequest.Builder().build();


        if (Advert.equals("enable")) {
            // The listener is attached right after loading and only reacts when a shown ad is
            // closed.
            interstitialAd.loadAd(adRequest);

            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    // Closing the ad completes the Back action: Menu opens and this screen
                    // finishes; any exception is ignored and the user stays here.
                    try {
                        Intent intent = new Intent(FeedBack.this, Menu.class);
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

    }


    @Override
    public void onBackPressed() {
        // isLoaded is true only after a successful load, which needs ads enabled; e.g. with
        // "enable" and a loaded ad, the first Back shows the ad and its listener then opens Menu.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            // Menu is started without extras, so the ad switch is not passed back to it.
            try {
                Intent intent = new Intent(FeedBack.this, Menu.class);
                startActivity(intent);
                finish();
            } catch (Exception e) {

            }
        }
    }
}
