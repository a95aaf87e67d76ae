/*
 * Start screen that opens the main menu and adapts its look to the premium state and the saved
 * "tema" preference. onCreate wires the start button and hands the activity to a BillingManager as
 * both context and TheController; update and showToast implement that controller interface. When
 * the user is not premium, update also checks connectivity, and with no network the start button
 * becomes a disabled red notice. Back must be pressed twice within two seconds to leave the app.
 */
package com.dorrimex.farma;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.shashank.sony.fancytoastlib.FancyToast;

public class MainActivity extends AppCompatActivity implements TheController {
    private long backPressedTime;
    private BillingManager billingManager;
    SharedPreferences sPref;
    final String TEMA = "tema";
    public static final String MY_PREFS_NAME = "farma.farmaStyle";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        billingManager = new BillingManager(this, this);
        Button but = findViewById(R.id.button);
        but.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try{
                    Intent intent = new Intent(MainActivity.this, Menu.class);
                    startActivity(intent);
                    // finish removes this screen, so Back from Menu does not return here; any
                    // exception from starting Menu is ignored and the user stays on this screen.
                    finish();
                }
                catch (Exception ex){
                }
            }
        });
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    public void update(boolean isPremium) {
        sPref = getSharedPreferences(MY_PREFS_NAME, MODE_PRIVATE);
        String tema = sPref.getString(TEMA, "");
        ImageView mainBg = findViewById(R.id.imageView);
        ImageButton vkButton = findViewById(R.id.vk);

        if (!isPremium) {
            // Called for its effect: with no network it rewrites and disables the start button.
            isOnline();
            if (tema.equals("dark")) {
                mainBg.setImageResource(R.drawable.bg_a2_dark);
            }

            if (tema.equals("light")) {
                mainBg.setImageResource(R.drawable.bg_a2_white);
                vkButton.setImageResource(R.drawable.vk_black);

            }

            if (tema.equals("classic")) {
                mainBg.setImageResource(R.drawable.bg_a2);
            }
        } else {
            if (tema.equals("dark")) {
                mainBg.setImageResource(R.drawable.bg_a2_dark_premium);
            }

            if (tema.equals("light")) {
                mainBg.setImageResource(R.drawable.bg_a2_white_premium);
                vkButton.setImageResource(R.drawable.vk_black);

            }

            if (tema.equals("classic")) {
                mainBg.setImageResource(R.drawable.bg_a2_premium);
            }

            vkButton.setEnabled(false);
            vkButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    public boolean isOnline(){
        ConnectivityManager cm = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        // A network counts only when it is both connected and available; a null NetworkInfo means
        // there is no active network.
        if (netInfo != null && netInfo.isConnected() && netInfo.isAvailable())
            return true;
        Button but = findViewById(R.id.button);
        String mess = "Отсутствует интернет";
        but.setText(mess);
        but.setTextColor(Color.RED);
        but.setBackground(null);
        // Nothing in this class re-enables the button, so it keeps this text for the life of the
        // activity.
        but.setEnabled(false);
        return false;
    }

    public void vk(View view) {
        String url = "https://vk.com/example_community";
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));
        startActivity(i);
    }

    /**
     * Returns false instead of throwing when no installed activity can handle the intent.
     */
    private boolean isActivityStarted(Intent tar){
        try{
            startActivity(tar);
            return true;
        } catch (ActivityNotFoundException activityNotFound){
            return false;
        }
    }

    @Override
    public void onBackPressed() {
        // Example: a press at 10000 ms stores 10000; a second press at 11500 ms passes 12000 >
        // 11500, and finishAffinity finishes this activity and those below it with the same
        // affinity; a press at 12500 ms only shows the hint again.
        if (backPressedTime + 2000 > System.currentTimeMillis()) {
            finishAffinity();
        } else {
            FancyToast.makeText(getBaseContext(), "Нажмите еще раз для выхода", Toast.LENGTH_LONG, FancyToast.SUCCESS, false).show();
        }
        // The time is refreshed on every press, so each hint starts a new two-second window.
        backPressedTime = System.currentTimeMillis();
    }

}
