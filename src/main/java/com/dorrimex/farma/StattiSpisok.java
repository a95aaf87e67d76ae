/*
 * Lists articles from the statti string array as themed full-width buttons, one per entry, using
 * the title part of each title::name entry. A tap opens StattiText with the whole entry and the
 * "Advert" flag, so that screen can find the article body. An interstitial ad is loaded only when
 * "Advert" is "enable". Back then shows it, closing it opens Menu, and without a loaded ad back
 * goes straight to Menu.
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

public class StattiSpisok extends AppCompatActivity {
	
	String[] mTestArray;
	private ImageView mainBg;
	
	SharedPreferences sPref;
	public static final String MY_PREFS_NAME = "farma.farmaStyle";
	
	final String TEMA = "tema";
	public InterstitialAd interstitialAd;
	
	private TextView zag;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		Intent intent = getIntent();
		// Read before super.onCreate and later compared with "enable", so the launching intent
		// must carry it. It is also passed on unchanged to StattiText.
		final String Advert = intent.getStringExtra("Advert");
		
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.stattispisok);
		mainBg = findViewById(R.id.main_bg);
		zag = findViewById(R.id.myAwesomeTextView);
		sPref = getSharedPreferences(MY_PREFS_NAME, MODE_PRIVATE);
		String tema = sPref.getString(TEMA, "");
		if (tema.equals("dark")) {
			mainBg.setImageResource(R.drawable.bg_dark);
			zag.setTextColor(Color.parseColor("#76879a"));
		}
		if (tema.equals("light")) {
			mainBg.setImageResource(R.drawable.bg_white);
			zag.setTextColor(Color.parseColor("#3d75d1"));
		}
		if (tema.equals("classic")) {
			mainBg.setImageResource(R.drawable.bg);
		}
		// Unlike the letter screen, the ad SDK is initialized here whatever the Advert value is.
		MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
		AdRequest adRequest = new AdRequest.Builder().build();
		
		// Loading happens only here, so with ads off isLoaded stays false in onBackPressed.
		if (Advert.equals("enable")) {
			interstitialAd.loadAd(adRequest);
			interstitialAd.setAdListener(new AdListener() {
				public void onAdClosed() {
					try {
						Intent intent = new Intent(StattiSpisok.this, Menu.class);
						startActivity(intent);
						finish();
					} catch (Exception e) {
					}
				}
			});
		}
		
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		zag.setText(R.string.statti);
		
		
		int count = getResources().getStringArray(R.array.statti).length;
		mTestArray = getResources().getStringArray(R.array.statti);
		
		
		LinearLayout current_linear = findViewById(R.id.buttonlayout);
		for (int i = 0; i < count; i++) {
			//Button
			final Button button = new Button(this);
			// The id equals the loop index, so nazv is simply mTestArray[i].
			button.setId(i);
			
			final int id = button.getId();
			final String nazv = mTestArray[id];
			// The part before the first "::" is the button label. The whole unsplit entry is what
			// gets passed on.
			final String[] Statti = nazv.split("::");
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
			params.setMargins(0, 10, 0, 10);
			
			button.setLayoutParams(params);
			button.setText(Statti[0]);
			// A transparent background is the fallback. For each of the three known themes, a
			// stroke drawable replaces it.
			button.setBackgroundColor(Color.TRANSPARENT);
			if (tema.equals("light")) {
				button.setTextColor(Color.parseColor("#95000000"));
				button.setBackgroundResource(R.drawable.button_stroke_main);
			}
			
			if (tema.equals("dark")) {
				button.setTextColor(0xFF76879A);
				button.setBackgroundResource(R.drawable.button_stroke_main_g);
			}
			if (tema.equals("classic")) {
				button.setTextColor(0xFFFFFFFF);
				button.setBackgroundResource(R.drawable.button_stroke_main_w);
			}
			button.setTextSize(18);
			button.setOnClickListener(new View.OnClickListener() {
				public void onClick(View view) {
					
					Intent intent = new Intent(getApplicationContext(), StattiText.class);
					// StattiText splits this same string again: [0] becomes its title and [1]
					// names the array holding the article.
					intent.putExtra("fVariableName", nazv);
					intent.putExtra("Advert", Advert);
					startActivity(intent);
				}
			});
			current_linear.addView(button);
			
		}
	}
	
	//Переопределяем кнопку назад для реализации показа рекламы
	@Override
	public void onBackPressed() {
		
		// Back shows the loaded interstitial, or opens Menu and finishes this screen, with any
		// exception ignored.
		if (interstitialAd.isLoaded()) {
			interstitialAd.show();
		} else {
			try {
				Intent intent = new Intent(this, Menu.class);
				startActivity(intent);
				finish();
			} catch (Exception e) {
			}
		}
	}
}
