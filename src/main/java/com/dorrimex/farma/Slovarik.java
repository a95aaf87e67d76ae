/*
 * Builds a themed screen of letter buttons from the latins string array, arranged in rows of four,
 * and opens SlovarikSlovo with the tapped letter. The theme name comes from shared preferences,
 * and the "Advert" intent extra decides whether a banner ad and an interstitial ad are loaded.
 * When that interstitial has loaded, pressing back shows it, and closing it returns to Menu.
 * Otherwise pressing back goes straight to Menu.
 */
package com.dorrimex.farma;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.AsyncTask;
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
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class Slovarik extends AppCompatActivity {
	
	
	/**
	 * This preferences file name and the "tema" key match the ones the other screens read, so all
	 * of them share one theme setting.
	 */
	public static final String MY_PREFS_NAME = "farma.farmaStyle";
	
	SharedPreferences sPref;
	
	String[] mArray;
	final String TEMA = "tema";
	
	private ImageView mainBg;
	private TextView  Zag;
	private TextView  Opis;
	
	
	public InterstitialAd interstitialAd;
	private AdView        adView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		Intent intent = getIntent();
		// Read before super.onCreate. The value is compared with "enable" further down, so the
		// caller must supply this extra.
		final String Advert = intent.getStringExtra("Advert");
		
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.slovarik);
		mainBg = findViewById(R.id.main_bg);
		Zag = findViewById(R.id.TermTextView);
		Opis = findViewById(R.id.textView4);
		
		sPref = getSharedPreferences(MY_PREFS_NAME, MODE_PRIVATE);
		// An unknown or missing theme gives the empty default, which matches no branch below, so
		// the layout's own background and colours stay.
		String tema = sPref.getString(TEMA, "");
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
		// The interstitial is always created but is loaded only when ads are enabled. With ads
		// off, isLoaded stays false and pressing back goes directly to Menu.
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
		
		AdRequest adRequest = new AdRequest.Builder().build();
		if (Advert.equals("enable")) {
			MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
			adView = findViewById(R.id.adView);
			AdRequest adRequest_ = new AdRequest.Builder().build();
			adView.loadAd(adRequest_);
			interstitialAd.loadAd(adRequest);
			// Closing the interstitial (which is shown only from onBackPressed) does the same
			// navigation to Menu that the no-ad path does.
			interstitialAd.setAdListener(new AdListener() {
				public void onAdClosed() {
					try {
						Intent intent = new Intent(Slovarik.this, Menu.class);
						startActivity(intent);
						finish();
					} catch (Exception e) {
					}
				}
			});
		}
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		
		LinearLayout.LayoutParams layoutparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		
		int count = getResources().getStringArray(R.array.latins).length;
		mArray = getResources().getStringArray(R.array.latins);
		
		LinearLayout current_linear = findViewById(R.id.buttonlayout);
		// i walks the whole letter array across all rows, and i2 is the number of buttons per row.
		// For example, 26 letters give six full rows of four (24 buttons) and a seventh row
		// holding the last 2.
		int i = 0, i2 = 4;
		// Letters are laid out in rows of i2 buttons
		while (i < count) {
			final LinearLayout linear = new LinearLayout(this);
			linear.setLayoutParams(layoutparams);
			linear.setOrientation(LinearLayout.HORIZONTAL);
			
			int i1 = 0;
			while (i1 < i2) {
				final String nazv = mArray[i];
				final Button button = new Button(this);
				// The view id is the letter's index in mArray.
				button.setId(i);
				button.setWidth(5);
				button.setLayoutParams(layoutparams);
				button.setText(nazv);
				button.setTextSize(18);
				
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
				// The margins are written to the container's current params object, and then the
				// container is given the shared wrap-content params instead.
				LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) current_linear.getLayoutParams();
				params.setMargins(5, 5, 5, 0);
				current_linear.setLayoutParams(layoutparams);
				button.setOnClickListener(new View.OnClickListener() {
					public void onClick(View view) {
						// A tap starts a background task that sleeps for "5" seconds and opens
						// SlovarikSlovo at once, without waiting for the task. The letter text
						// goes along as "LetVariable".
						new Slovarik.AsyncTaskRunner().execute("5");
						Intent intent = new Intent(getApplicationContext(), SlovarikSlovo.class);
						
						intent.putExtra("LetVariable", nazv);
						startActivity(intent);
					}
				});
				linear.addView(button);
				
				i1++;
				i++;
				// This break stops the inner loop as soon as the last letter is placed, so a short
				// final row never reads past the end of mArray.
				if (i >= count) {
					break;
				}
			}
			current_linear.addView(linear);
		}
	}
	
	
	/**
	 * Runs off the UI thread. Its only argument is a number of seconds written as text.
	 */
	private class AsyncTaskRunner extends AsyncTask<String, String, String> {
		private String resp;
		
		@Override
		protected String doInBackground(String... params) {
			publishProgress("Sleeping..."); // Calls onProgressUpdate()
			try {
				// "5" becomes 5000 milliseconds. Text that isn't a number goes to the generic
				// catch, and the exception message is returned instead.
				int time = Integer.parseInt(params[0]) * 1000;
				
				Thread.sleep(time);
				resp = "Slept for " + params[0] + " seconds";
			} catch (InterruptedException e) {
				e.printStackTrace();
				resp = e.getMessage();
			} catch (Exception e) {
				e.printStackTrace();
				resp = e.getMessage();
			}
			return resp;
		}
	}
	
	/**
	 * Back shows the interstitial if one has loaded. Otherwise it opens Menu and finishes this
	 * screen, ignoring any failure.
	 */
	@Override
	public void onBackPressed() {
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
