/*
 * Shows the main menu screen and restyles it from a theme name saved in private preferences. Three
 * theme buttons restyle the same views on the spot and save the new name. Each section button
 * opens its screen in a new activity and passes an "Advert" extra of "disable" or "enable", taken
 * from the billing manager's premium state at the moment of the click. The activity hands itself
 * to BillingManager as the TheController, whose update and showToast callbacks drive the buy
 * button and short messages. Separate handlers open store pages, and Back goes to MainActivity.
 */
package com.dorrimex.farma;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Implements TheController so that the BillingManager built in onCreate can report premium state
 * through update and post messages through showToast on this activity.
 */
public class Menu extends AppCompatActivity implements TheController {

    /**
     * Name of the private preferences file that holds the theme choice; being public static, other
     * classes can open the same file by this name.
     */
    public static final String MY_PREFS_NAME = "farma.farmaStyle";
    /**
     * Preference key for the theme name; this class only ever writes "dark", "light" or "classic"
     * under it.
     */
    final String TEMA = "tema";

    /**
     * Opened once in onCreate; the three theme click handlers reuse it to save the new choice.
     */
    SharedPreferences sPref;

    /**
     * Created in onCreate; isPremium is queried on every section click and in openDialog, and the
     * manager itself is handed to the purchase dialog.
     */
    private BillingManager billingManager;
    /**
     * Bound to R.id.RemAdv, the same view that buttonAdv is bound to, so styling buttonAdv also
     * styles this button.
     */
    private Button buttonBuy;

    private Button button1;
    private Button button2;
    private Button button3;
    private Button button4;
    private Button buttontests;
    private Button button6;
    private Button button7;
    private Button buttonAdv;
    private Button buttonDark;
    private Button buttonLight;
    private Button buttonClassic;
    private Button buttonFb;

    /**
     * Background image that each theme swaps for its own drawable.
     */
    private ImageView mainBg;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before any findViewById below, or every lookup returns
        // null.
        setContentView(R.layout.menu);

        sPref = getSharedPreferences(MY_PREFS_NAME, MODE_PRIVATE);
        // An absent key yields "", which matches none of the three theme checks, so on a first
        // launch the layout's own styling stays and the empty-value block further down stores
        // "classic".
        String tema = sPref.getString(TEMA, "");

        // The activity is passed twice: once as the Context and once as the TheController that
        // receives update and showToast.
        billingManager = new BillingManager(this, this);

        // buttonBuy and buttonAdv (bound further down) both use R.id.RemAdv and so are the same
        // view.
        buttonBuy = findViewById(R.id.RemAdv);
        mainBg = findViewById(R.id.main_bg);

        buttonDark = findViewById(R.id.button_black);
        buttonLight = findViewById(R.id.button_white);
        buttonClassic = findViewById(R.id.button_blue);

        button1 = findViewById(R.id.button1);
        button2 = findViewById(R.id.button2);
        button7 = findViewById(R.id.button7);
        button3 = findViewById(R.id.button3);
        button4 = findViewById(R.id.button4);
        buttontests = findViewById(R.id.button_test);
        button6 = findViewById(R.id.button6);
        buttonAdv = findViewById(R.id.RemAdv);
        buttonFb = findViewById(R.id.button_feedback);


        // Each theme pairs one background, one stroke drawable and one text colour for all
        // buttons: dark uses the _g drawable with gray text, light the plain drawable with black
        // text, classic the _w drawable with white text. button6 and buttonAdv only get the
        // drawable; their text colour is left as the layout sets it.
        if (tema.equals("dark")){
            mainBg.setImageResource(R.drawable.bg_dark);
            button1.setBackgroundResource(R.drawable.button_stroke_main_g);
            button1.setTextColor(getResources().getColor(R.color.gray));
            button2.setBackgroundResource(R.drawable.button_stroke_main_g);
            button2.setTextColor(getResources().getColor(R.color.gray));
            button7.setBackgroundResource(R.drawable.button_stroke_main_g);
            button7.setTextColor(getResources().getColor(R.color.gray));
            button3.setBackgroundResource(R.drawable.button_stroke_main_g);
            button3.setTextColor(getResources().getColor(R.color.gray));
            button6.setBackgroundResource(R.drawable.button_stroke_main_g);
            button4.setBackgroundResource(R.drawable.button_stroke_main_g);
            button4.setTextColor(getResources().getColor(R.color.gray));
            buttontests.setBackgroundResource(R.drawable.button_stroke_main_g);
            buttontests.setTextColor(getResources().getColor(R.color.gray));
            buttonAdv.setBackgroundResource(R.drawable.button_stroke_main_g);
            buttonDark.setBackgroundResource(R.drawable.button_stroke_main_g);
            buttonDark.setTextColor(getResources().getColor(R.color.gray));
            buttonClassic.setBackgroundResource(R.drawable.button_stroke_main_g);
            buttonClassic.setTextColor(getResources().getColor(R.color.gray));
            buttonLight.setBackgroundResource(R.drawable.button_stroke_main_g);
            buttonLight.setTextColor(getResources().getColor(R.color.gray));
            buttonFb.setBackgroundResource(R.drawable.button_stroke_main_g);
            buttonFb.setTextColor(getResources().getColor(R.color.gray));
        }

        // The three equals checks are exclusive, so at most one branch runs; this one touches the
        // same views as the dark branch, with the light drawable and black text.
        if (tema.equals("light")){
            mainBg.setImageResource(R.drawable.bg_white);
            button1.setBackgroundResource(R.drawable.button_stroke_main);
            button1.setTextColor(getResources().getColor(R.color.black));
            button2.setBackgroundResource(R.drawable.button_stroke_main);
            button2.setTextColor(getResources().getColor(R.color.black));
            button7.setBackgroundResource(R.drawable.button_stroke_main);
            button7.setTextColor(getResources().getColor(R.color.black));
            button3.setBackgroundResource(R.drawable.button_stroke_main);
            button3.setTextColor(getResources().getColor(R.color.black));
            buttontests.setBackgroundResource(R.drawable.button_stroke_main);
            buttontests.setTextColor(getResources().getColor(R.color.black));
            button6.setBackgroundResource(R.drawable.button_stroke_main);
            button4.setBackgroundResource(R.drawable.button_stroke_main);
            button4.setTextColor(getResources().getColor(R.color.black));
            buttonAdv.setBackgroundResource(R.drawable.button_stroke_main);
            buttonDark.setBackgroundResource(R.drawable.button_stroke_main);
            buttonDark.setTextColor(getResources().getColor(R.color.black));
            buttonClassic.setBackgroundResource(R.drawable.button_stroke_main);
            buttonClassic.setTextColor(getResources().getColor(R.color.black));
            buttonLight.setBackgroundResource(R.drawable.button_stroke_main);
            buttonLight.setTextColor(getResources().getColor(R.color.black));
            buttonFb.setBackgroundResource(R.drawable.button_stroke_main);
            buttonFb.setTextColor(getResources().getColor(R.color.black));
        }


        // Classic matches the value written on first launch, so from the second start onward this
        // branch styles the menu unless the user picked another theme.
        if (tema.equals("classic")){
            mainBg.setImageResource(R.drawable.bg);
            button1.setBackgroundResource(R.drawable.button_stroke_main_w);
            button1.setTextColor(getResources().getColor(R.color.white));
            button2.setBackgroundResource(R.drawable.button_stroke_main_w);
            button2.setTextColor(getResources().getColor(R.color.white));
            button7.setBackgroundResource(R.drawable.button_stroke_main_w);
            button7.setTextColor(getResources().getColor(R.color.white));
            button3.setBackgroundResource(R.drawable.button_stroke_main_w);
            button3.setTextColor(getResources().getColor(R.color.white));
            button6.setBackgroundResource(R.drawable.button_stroke_main_w);
            button4.setBackgroundResource(R.drawable.button_stroke_main_w);
            button4.setTextColor(getResources().getColor(R.color.white));
            buttontests.setBackgroundResource(R.drawable.button_stroke_main_w);
            buttontests.setTextColor(getResources().getColor(R.color.white));
            buttonAdv.setBackgroundResource(R.drawable.button_stroke_main_w);
            buttonDark.setBackgroundResource(R.drawable.button_stroke_main_w);
            buttonDark.setTextColor(getResources().getColor(R.color.white));
            buttonClassic.setBackgroundResource(R.drawable.button_stroke_main_w);
            buttonClassic.setTextColor(getResources().getColor(R.color.white));
            buttonLight.setBackgroundResource(R.drawable.button_stroke_main_w);
            buttonLight.setTextColor(getResources().getColor(R.color.white));
            buttonFb.setBackgroundResource(R.drawable.button_stroke_main_w);
            buttonFb.setTextColor(getResources().getColor(R.color.white));
        }


        // Runs only when the key was never written or was stored empty. Example: first launch,
        // tema is "", no branch above runs, "classic" is committed, and the next onCreate takes
        // the classic branch.
        if (TextUtils.isEmpty(tema)){
            SharedPreferences.Editor ed = sPref.edit();
            ed.putString(TEMA, "classic");
            ed.commit();}



        // Each theme button repeats the matching startup branch immediately and then saves its
        // name so the next onCreate restores the same look. When a button is added to the menu, it
        // has to be added to all six styling blocks to stay consistent.
        buttonDark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mainBg.setImageResource(R.drawable.bg_dark);
                button1.setBackgroundResource(R.drawable.button_stroke_main_g);
                button1.setTextColor(getResources().getColor(R.color.gray));
                button2.setBackgroundResource(R.drawable.button_stroke_main_g);
                button2.setTextColor(getResources().getColor(R.color.gray));
                button7.setBackgroundResource(R.drawable.button_stroke_main_g);
                button7.setTextColor(getResources().getColor(R.color.gray));
                buttontests.setBackgroundResource(R.drawable.button_stroke_main_g);
                buttontests.setTextColor(getResources().getColor(R.color.gray));
                button3.setBackgroundResource(R.drawable.button_stroke_main_g);
                button3.setTextColor(getResources().getColor(R.color.gray));
                button6.setBackgroundResource(R.drawable.button_stroke_main_g);
                button4.setBackgroundResource(R.drawable.button_stroke_main_g);
                button4.setTextColor(getResources().getColor(R.color.gray));
                buttonAdv.setBackgroundResource(R.drawable.button_stroke_main_g);
                buttonDark.setBackgroundResource(R.drawable.button_stroke_main_g);
                buttonDark.setTextColor(getResources().getColor(R.color.gray));
                buttonClassic.setBackgroundResource(R.drawable.button_stroke_main_g);
                buttonClassic.setTextColor(getResources().getColor(R.color.gray));
                buttonLight.setBackgroundResource(R.drawable.button_stroke_main_g);
                buttonLight.setTextColor(getResources().getColor(R.color.gray));
                buttonFb.setBackgroundResource(R.drawable.button_stroke_main_g);
                buttonFb.setTextColor(getResources().getColor(R.color.gray));

                // commit writes synchronously, so the new theme is stored before the handler
                // returns.
                SharedPreferences.Editor ed = sPref.edit();
                ed.putString(TEMA, "dark");
                ed.commit();
            }
        });


        buttonLight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mainBg.setImageResource(R.drawable.bg_white);
                button1.setBackgroundResource(R.drawable.button_stroke_main);
                button1.setTextColor(getResources().getColor(R.color.black));
                button2.setBackgroundResource(R.drawable.button_stroke_main);
                button2.setTextColor(getResources().getColor(R.color.black));
                button7.setBackgroundResource(R.drawable.button_stroke_main);
                button7.setTextColor(getResources().getColor(R.color.black));
                button3.setBackgroundResource(R.drawable.button_stroke_main);
                button3.setTextColor(getResources().getColor(R.color.black));
                buttontests.setBackgroundResource(R.drawable.button_stroke_main);
                buttontests.setTextColor(getResources().getColor(R.color.black));
                button6.setBackgroundResource(R.drawable.button_stroke_main);
                button4.setBackgroundResource(R.drawable.button_stroke_main);
                button4.setTextColor(getResources().getColor(R.color.black));
                buttonAdv.setBackgroundResource(R.drawable.button_stroke_main);
                buttonDark.setBackgroundResource(R.drawable.button_stroke_main);
                buttonDark.setTextColor(getResources().getColor(R.color.black));
                buttonClassic.setBackgroundResource(R.drawable.button_stroke_main);
                buttonClassic.setTextColor(getResources().getColor(R.color.black));
                buttonLight.setBackgroundResource(R.drawable.button_stroke_main);
                buttonLight.setTextColor(getResources().getColor(R.color.black));
                buttonFb.setBackgroundResource(R.drawable.button_stroke_main);
                buttonFb.setTextColor(getResources().getColor(R.color.black));

                SharedPreferences.Editor ed = sPref.edit();
                ed.putString(TEMA, "light");
                ed.commit();
            }
        });


        buttonClassic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mainBg.setImageResource(R.drawable.bg);
                button1.setBackgroundResource(R.drawable.button_stroke_main_w);
                button1.setTextColor(getResources().getColor(R.color.white));
                button2.setBackgroundResource(R.drawable.button_stroke_main_w);
                button2.setTextColor(getResources().getColor(R.color.white));
                button7.setBackgroundResource(R.drawable.button_stroke_main_w);
                button7.setTextColor(getResources().getColor(R.color.white));
                button3.setBackgroundResource(R.drawable.button_stroke_main_w);
                button3.setTextColor(getResources().getColor(R.color.white));
                buttontests.setBackgroundResource(R.drawable.button_stroke_main_w);
                buttontests.setTextColor(getResources().getColor(R.color.white));
                button6.setBackgroundResource(R.drawable.button_stroke_main_w);
                button4.setBackgroundResource(R.drawable.button_stroke_main_w);
                button4.setTextColor(getResources().getColor(R.color.white));
                buttonAdv.setBackgroundResource(R.drawable.button_stroke_main_w);
                buttonDark.setBackgroundResource(R.drawable.button_stroke_main_w);
                buttonDark.setTextColor(getResources().getColor(R.color.white));
                buttonClassic.setBackgroundResource(R.drawable.button_stroke_main_w);
                buttonClassic.setTextColor(getResources().getColor(R.color.white));
                buttonLight.setBackgroundResource(R.drawable.button_stroke_main_w);
                buttonLight.setTextColor(getResources().getColor(R.color.white));
                buttonFb.setBackgroundResource(R.drawable.button_stroke_main_w);
                buttonFb.setTextColor(getResources().getColor(R.color.white));

                SharedPreferences.Editor ed = sPref.edit();
                ed.putString(TEMA, "classic");
                ed.commit();
            }
        });



        // Starts disabled; in this class only update(false) turns it on, so it stays unusable
        // until the billing manager reports a non-premium state.
        buttonBuy.setEnabled(false);
        buttonBuy.setOnClickListener(new View.OnClickListener() {
            // openDialog picks the dialog text from the premium state at click time.
            public void onClick(View v) { openDialog(); }
        });

        // buttonAnatom is the same view as button1, looked up again as a final local that the
        // listener refers to.
        final Button buttonAnatom = findViewById(R.id.button1);
        buttonAnatom.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // Every section button follows the same steps. It shows the loading label in light
                // green on the loading drawable, builds an intent for its target screen, and adds
                // "Advert" as "disable" when premium and "enable" otherwise. It then starts that
                // screen and finishes this menu, which removes the menu from the back stack. Any
                // exception is caught and ignored.
                try {
                    buttonAnatom.setText("Загрузка...");
                    // Color.rgb takes red 141, green 196, blue 77, a light green used for the
                    // loading label on all section buttons.
                    buttonAnatom.setTextColor(Color.rgb(141, 196, 77));
                    buttonAnatom.setBackgroundResource(R.drawable.button_loading);
                    Intent intent = new Intent(Menu.this, CategoriiStart.class);
                    // Premium state is read from the billing manager on each click rather than
                    // kept in a field here, so the extra follows whatever the manager reports at
                    // that moment.
                    if (billingManager.isPremium()) {
                        intent.putExtra("Advert", "disable");
                    } else {
                        intent.putExtra("Advert", "enable");
                    }
                    startActivity(intent);
                    // Finishing here means Back from the opened screen does not land on this menu
                    // instance.
                    finish();
                } catch (Exception e) {

                }
            }
        });

        // Feedback follows the section pattern, but it uses the buttonFb field directly instead of
        // a fresh final local.
        buttonFb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    buttonFb.setText("Загрузка...");
                    buttonFb.setTextColor(Color.rgb(141, 196, 77));
                    buttonFb.setBackgroundResource(R.drawable.button_loading);
                    // Opens FeedBack with the same Advert extra as the section screens.
                    Intent intent = new Intent(Menu.this, FeedBack.class);
                    if (billingManager.isPremium()) {
                        intent.putExtra("Advert", "disable");
                    } else {
                        intent.putExtra("Advert", "enable");
                    }
                    startActivity(intent);
                    finish();
                } catch (Exception e) {

                }
            }
        });

        // button7 opens LectsiiSpisok with the same loading and Advert steps.
        final Button buttonLectsii = findViewById(R.id.button7);
        buttonLectsii.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    buttonLectsii.setText("Загрузка...");
                    buttonLectsii.setTextColor(Color.rgb(141, 196, 77));
                    buttonLectsii.setBackgroundResource(R.drawable.button_loading);
                    Intent intent = new Intent(Menu.this, LectsiiSpisok.class);
                    if (billingManager.isPremium()) {
                        intent.putExtra("Advert", "disable");
                    } else {
                        intent.putExtra("Advert", "enable");
                    }
                    startActivity(intent);
                    finish();
                } catch (Exception e) {

                }
            }
        });


        // button2 opens StattiSpisok with the same loading and Advert steps.
        final Button buttonStatti = findViewById(R.id.button2);
        buttonStatti.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    buttonStatti.setText("Загрузка...");
                    buttonStatti.setTextColor(Color.rgb(141, 196, 77));
                    buttonStatti.setBackgroundResource(R.drawable.button_loading);
                    Intent intent = new Intent(Menu.this, StattiSpisok.class);
                    if (billingManager.isPremium()) {
                        intent.putExtra("Advert", "disable");
                    } else {
                        intent.putExtra("Advert", "enable");
                    }
                    startActivity(intent);
                    finish();
                } catch (Exception e) {

                }
            }
        });


        // button_test opens AllTests, the same view as the buttontests field.
        final Button buttonTest = findViewById(R.id.button_test);
        buttonTest.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    buttonTest.setText("Загрузка...");
                    buttonTest.setTextColor(Color.rgb(141, 196, 77));
                    buttonTest.setBackgroundResource(R.drawable.button_loading);
                    Intent intent = new Intent(Menu.this, AllTests.class);
                    if (billingManager.isPremium()) {
                        intent.putExtra("Advert", "disable");
                    } else {
                        intent.putExtra("Advert", "enable");
                    }
                    startActivity(intent);
                    finish();
                } catch (Exception e) {

                }
            }
        });


        // button3 opens Termini with the same loading and Advert steps.
        final Button buttonTermini = findViewById(R.id.button3);
        buttonTermini.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    buttonTermini.setText("Загрузка...");
                    buttonTermini.setTextColor(Color.rgb(141, 196, 77));
                    buttonTermini.setBackgroundResource(R.drawable.button_loading);
                    Intent intent = new Intent(Menu.this, Termini.class);
                    if (billingManager.isPremium()) {
                        intent.putExtra("Advert", "disable");
                    } else {
                        intent.putExtra("Advert", "enable");
                    }
                    startActivity(intent);
                    finish();
                } catch (Exception e) {

                }
            }
        });


        // button4 opens Slovarik with the same loading and Advert steps.
        final Button buttonSlovarik = findViewById(R.id.button4);
        buttonSlovarik.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    buttonSlovarik.setText("Загрузка...");
                    buttonSlovarik.setTextColor(Color.rgb(141, 196, 77));
                    buttonSlovarik.setBackgroundResource(R.drawable.button_loading);
                    Intent intent = new Intent(Menu.this, Slovarik.class);
                    if (billingManager.isPremium()) {
                        intent.putExtra("Advert", "disable");
                    } else {
                        intent.putExtra("Advert", "enable");
                    }
                    startActivity(intent);
                    finish();
                } catch (Exception e) {
                }
            }
        });

        // Sets the fullscreen flag on this window after the views and listeners are in place; the
        // same bit is passed as value and mask, so only that flag changes.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

    }

    /**
     * Both branches build MyDialog with the billing manager and differ only in the message:
     * premium users are offered to consume the purchase, and others get a Russian prompt about
     * switching off ads and enabling offline mode. The empty string is the fragment tag.
     */
    private void openDialog(){
        if (billingManager.isPremium()){
            MyDialog dialog = new MyDialog("Consume IAP (cancel Premium)?", billingManager);
            dialog.show(getSupportFragmentManager(), "");
        } else {
            MyDialog dialog = new MyDialog("Вы хотите отключить <b>всю рекламу</b> и включить оффлайн режим приложения?", billingManager);
            dialog.show(getSupportFragmentManager(), "");
        }
    }

    /**
     * TheController callback. Premium disables the buy button and sets it GONE so it takes no
     * layout space. Non-premium shows the buy label and enables it. Once set GONE, this method
     * never makes it visible again.
     */
    @Override
    public void update(boolean isPremium) {
        // Logs at error level under the tag MYLOG on every call.
        Log.e("MYLOG","update MainActivity.java");
        if (isPremium){
            buttonBuy.setText("У вас премиум версия");
            buttonBuy.setEnabled(false);
            buttonBuy.setVisibility(View.GONE);
        } else {
            buttonBuy.setText("Отключить рекламу");
            buttonBuy.setEnabled(true);
        }
    }

    /**
     * TheController callback that shows the given message as a long-duration toast on this
     * activity.
     */
    @Override
    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();

    }
    /**
     * Returns true when startActivity succeeded. Only ActivityNotFoundException is caught, which
     * is thrown when no installed app handles the intent; any other exception propagates to the
     * caller.
     */
    private boolean isActivityStarted(Intent aIntent) {
        try
        {
            // On success the target screen is already launched here, so callers must not start the
            // intent a second time.
            startActivity(aIntent);
            return true;
        }
        catch (ActivityNotFoundException e)
        {
            return false;
        }
    }

    /**
     * Opens the app's store page. It tries the market: scheme first and falls back to the same
     * details page over https, which any browser can handle. A toast appears only when both
     * attempts fail. The View parameter matches the signature Android expects for a layout onClick
     * handler.
     */
    public void Rateus(View view) {
        Intent intent = new Intent(android.content.Intent.ACTION_VIEW);
        // The package id is written as a literal, not taken from the running app's own package
        // name.
        intent.setData(Uri.parse("market://details?id=" + "com.dorrimex.farma"));
        if (!isActivityStarted(intent)) {
            // The same intent object is reused with only its data replaced, so the action stays
            // ACTION_VIEW.
            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + "com.dorrimex.farma"));
            if (!isActivityStarted(intent)) {
                Toast.makeText(this, "Could not open Android market, please check if the market app installed or not. Try again later", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Same two-step store fallback as Rateus, for the com.dorrimex.mediki package.
     */
    public void Meduha(View view) {
        Intent intent = new Intent(android.content.Intent.ACTION_VIEW);
        intent.setData(Uri.parse("market://details?id=" + "com.dorrimex.mediki"));
        if (!isActivityStarted(intent)) {
            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + "com.dorrimex.mediki"));
            if (!isActivityStarted(intent)) {
                Toast.makeText(this, "Could not open Android market, please check if the market app installed or not. Try again later", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Replaces the default Back behaviour. super is not called, so Back starts MainActivity and
     * finishes this menu instead of just closing it. If starting fails, the exception is ignored
     * and the menu stays open.
     */
    @Override
    public void onBackPressed() {
        try {
            startActivity(new Intent(this, MainActivity.class));
            finish();

        } catch (Exception e){

        }

    }

}
