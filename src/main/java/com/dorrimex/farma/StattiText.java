/*
 * Shows one article chosen by the "fVariableName" extra, which has the form title::arrayName,
 * together with up to eight images named inside the article entry. The theme from shared
 * preferences sets the colours, and the light theme also swaps the scroll thumb drawable by
 * reflection. With ads enabled a banner is loaded; otherwise the scroll view's bottom margin is
 * set to 10.
 */
package com.dorrimex.farma;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.text.LineBreaker;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class StattiText extends AppCompatActivity {
	
	
	public static final String MY_PREFS_NAME = "farma.farmaStyle";
	
	SharedPreferences sPref;
	
	String[] mTestArray;
	final String TEMA = "tema";
	
	private ImageView mainBg;
	private TextView  zag;
	private TextView  opis;
	
	private AdView adView;
	
	
	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		final Intent intent = getIntent();
		// Both extras come from StattiSpisok. fVariableName is the full list entry, still unsplit.
		final String fVariableName = intent.getStringExtra("fVariableName");
		final String Advert = intent.getStringExtra("Advert");
		super.onCreate(savedInstanceState);
		setContentView(R.layout.stattitext);
		mainBg = findViewById(R.id.main_bg);
		zag = findViewById(R.id.titlezag);
		opis = findViewById(R.id.c_opis);
		ScrollView Scroll = findViewById(R.id.scrollView1);
		sPref = getSharedPreferences(MY_PREFS_NAME, MODE_PRIVATE);
		String tema = sPref.getString(TEMA, "");
		if (tema.equals("dark")) {
			mainBg.setImageResource(R.drawable.bg_dark);
			zag.setTextColor(Color.parseColor("#76879a"));
			opis.setTextColor(Color.parseColor("#76879a"));
		}
		
		if (tema.equals("light")) {
			mainBg.setImageResource(R.drawable.bg_white);
			zag.setTextColor(Color.parseColor("#3d75d1"));
			opis.setTextColor(Color.parseColor("#000000"));
			// Swap the scrollbar thumb drawable through reflection
			try
			{
				// Reads View's private mScrollCache, then that object's scrollBar field, and calls
				// its setVerticalThumbDrawable. If any field or method is missing, the exception
				// is printed and the default thumb stays.
				Field f = View.class.getDeclaredField("mScrollCache");
				f.setAccessible(true);
				Object scrollabilityCache = f.get(Scroll);
				f = scrollabilityCache.getClass().getDeclaredField("scrollBar");
				f.setAccessible(true);
				Object scrollBar = f.get(scrollabilityCache);
				Method method = scrollBar.getClass().getDeclaredMethod("setVerticalThumbDrawable", new Class[] { Drawable.class });
				method.setAccessible(true);
				method.invoke(scrollBar, getResources().getDrawable(R.drawable.scrollbar_dark));
			}
			catch (Exception e)
			{
				
				e.printStackTrace();
			}
		}
		if (tema.equals("classic")) {
			mainBg.setImageResource(R.drawable.bg);
		}
		if (Advert.equals("enable")) {
			MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
			
			adView = findViewById(R.id.adView);
			
			AdRequest adRequest = new AdRequest.Builder().build();
			adView.loadAd(adRequest);
		} else {
			ScrollView Srcoll = findViewById(R.id.scrollView1);
			
			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) Srcoll.getLayoutParams();
			params.setMargins(0, 0, 0, 10);
			Srcoll.setLayoutParams(params);
		}
		
		
		String[] Statti = fVariableName.split("::");
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		zag.setText(Statti[0]);
		
		
		String arrayName = Statti[1];
		// The article body is looked up by resource name. A name that isn't a string-array in this
		// package yields 0, and getStringArray then fails.
		int arrayId = getResources().getIdentifier(arrayName, "array", getPackageName());
		
		mTestArray = getResources().getStringArray(arrayId);
		// Only the first element of that array is used. Its part [1] is the body text, and parts
		// [2] to [9] are optional drawable names.
		String[] Statti_1 = mTestArray[0].split("::");
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			// Inter-word justification exists only from API 26, so older devices keep the default
			// alignment.
			opis.setJustificationMode(LineBreaker.JUSTIFICATION_MODE_INTER_WORD);
		}
		opis.setText(Statti_1[1]);
		
		// Each extra part fills the next image view in order. For example, "x::text::pic_a::pic_b"
		// has length 4, so StatImg1 gets pic_a, StatImg2 gets pic_b, and StatImg3 to StatImg8 stay
		// untouched. Parts beyond index 9 are ignored.
		if (Statti_1.length > 2) {
			final ImageView imageview = findViewById(R.id.StatImg1);
			String imgName = Statti_1[2];
			int imgId = getResources().getIdentifier(imgName, "drawable", getPackageName());
			imageview.setImageResource(imgId);
		}
		if (Statti_1.length > 3) {
			final ImageView imageview = findViewById(R.id.StatImg2);
			String imgName = Statti_1[3];
			int imgId = getResources().getIdentifier(imgName, "drawable", getPackageName());
			imageview.setImageResource(imgId);
		}
		if (Statti_1.length > 4) {
			final ImageView imageview = findViewById(R.id.StatImg3);
			String imgName = Statti_1[4];
			int imgId = getResources().getIdentifier(imgName, "drawable", getPackageName());
			imageview.setImageResource(imgId);
		}
		if (Statti_1.length > 5) {
			final ImageView imageview = findViewById(R.id.StatImg4);
			String imgName = Statti_1[5];
			int imgId = getResources().getIdentifier(imgName, "drawable", getPackageName());
			imageview.setImageResource(imgId);
		}
		if (Statti_1.length > 6) {
			final ImageView imageview = findViewById(R.id.StatImg5);
			String imgName = Statti_1[6];
			int imgId = getResources().getIdentifier(imgName, "drawable", getPackageName());
			imageview.setImageResource(imgId);
		}
		if (Statti_1.length > 7) {
			final ImageView imageview = findViewById(R.id.StatImg6);
			String imgName = Statti_1[7];
			int imgId = getResources().getIdentifier(imgName, "drawable", getPackageName());
			imageview.setImageResource(imgId);
		}
		if (Statti_1.length > 8) {
			final ImageView imageview = findViewById(R.id.StatImg7);
			String imgName = Statti_1[8];
			int imgId = getResources().getIdentifier(imgName, "drawable", getPackageName());
			imageview.setImageResource(imgId);
		}
		if (Statti_1.length > 9) {
			final ImageView imageview = findViewById(R.id.StatImg8);
			String imgName = Statti_1[9];
			int imgId = getResources().getIdentifier(imgName, "drawable", getPackageName());
			imageview.setImageResource(imgId);
		}
	}
}
