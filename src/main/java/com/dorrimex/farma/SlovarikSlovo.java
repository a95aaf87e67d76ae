/*
 * Lists the glossary terms whose first character equals the letter passed in as "LetVariable".
 * Entries from the latinterms array have the form term::description, and each match is added under
 * a grey divider. Header, term and description colours follow the shared "tema" preference.
 */
package com.dorrimex.farma;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class SlovarikSlovo extends AppCompatActivity {
	
	
	public static final String MY_PREFS_NAME = "farma.farmaStyle";
	
	SharedPreferences sPref;
	
	String[] latArray;
	final String  TEMA = "tema";
	private ImageView mainBg;
	private TextView  Zag;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.slovarikslovo);
		mainBg = findViewById(R.id.main_bg);
		Zag = findViewById(R.id.TermTextView);
		
		sPref = getSharedPreferences(MY_PREFS_NAME, MODE_PRIVATE);
		// With no stored theme the value is empty and none of the colour branches below run, so
		// the layout defaults apply.
		String tema = sPref.getString(TEMA, "");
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
		
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		Intent intent = getIntent();
		String LetVariable = intent.getStringExtra("LetVariable");
		
		int count = getResources().getStringArray(R.array.latinterms).length;
		latArray = getResources().getStringArray(R.array.latinterms);
		
		LinearLayout current_linear = findViewById(R.id.buttonlayout);
		Zag.setText("Слова на букву " + LetVariable);
		
		// Every entry is scanned each time, with no index by letter, so the cost grows with the
		// size of the array.
		for (int i = 0; i < count; i++) {
			
			String[] glossaryArray = latArray[i].split("::");
			// The match is an exact, case-sensitive comparison of the first character. For
			// example, "Aqua::water" matches the letter "A", but "aqua::water" does not. Each
			// entry must contain "::" and a non-empty term, or indexing [0] and [1] fails.
			String firstLetter = Character.toString(glossaryArray[0].charAt(0));
			if (firstLetter.equals(LetVariable)) {
				View line = new View(this);
				// The divider is a full-width view 2 pixels high, placed before each matching
				// term.
				line.setLayoutParams(new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT, 2));
				line.setBackgroundColor(Color.parseColor("#D3D3D3"));
				current_linear.addView(line);
				TextView Term = new TextView(this);
				TextView Opis = new TextView(this);
				
				Term.setText(glossaryArray[0]);
				Term.setTextSize(22);
				if (tema.equals("light")) {
					Term.setTextColor(Color.parseColor("#3d75d1"));
				}
				if (tema.equals("dark")) {
					Term.setTextColor(Color.parseColor("#76879a"));
				}
				if (tema.equals("classic")) {
					Term.setTextColor(Color.parseColor("#FFFFFF"));
				}
				Term.setPadding(10, 10, 0, 10);
				
				// The description is shown indented and prefixed with "- ". Anything after a
				// second "::" in the entry is not shown.
				Opis.setText("- " + glossaryArray[1]);
				Opis.setPadding(20, 0, 10, 10);
				Opis.setTextSize(18);
				if (tema.equals("light")) {
					Opis.setTextColor(Color.parseColor("#95000000"));
				}
				if (tema.equals("dark")) {
					Opis.setTextColor(Color.parseColor("#cbd5e1"));
				}
				if (tema.equals("classic")) {
					Opis.setTextColor(Color.parseColor("#95000000"));
				}
				current_linear.addView(Term);
				current_linear.addView(Opis);
			}
		}
		
	}
	
}
