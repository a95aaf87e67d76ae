/*
 * Shows a themed list screen: the incoming "fVariableName" extra is split on "::" into a header
 * title and the name of a string-array resource, and each entry of that array becomes one button.
 * The look comes from the "tema" value in the shared preferences file. "dark", "light" and
 * "classic" are recognised, and any other value keeps the layout defaults. Tapping a button opens
 * LectsiiText with that whole entry as its "fVariableName" and the "Advert" extra passed on
 * unchanged, so each entry has to follow the same "title::arrayName" form.
 */
package com.dorrimex.farma;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class LectsiiSpisokTextiv extends AppCompatActivity {
    String[] mTestArray;
    private ImageView mainBg;
    private TextView zag;
    SharedPreferences sPref;
    final String TEMA = "tema";
    public static final String MY_PREFS_NAME = "farma.farmaStyle";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Intent intent = getIntent();
        final String name = intent.getStringExtra("fVariableName");
        final String advert = intent.getStringExtra("Advert");
        // The extra must contain at least one "::", otherwise nametema[1] below is out of bounds;
        // for "Topic::lect_list" the title is "Topic" and the array name is "lect_list".
        final String[] nametema = name.split("::");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lectsiispisoktextiv);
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

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        zag.setText(nametema[0]);

        String arrayName = nametema[1];

        // getIdentifier returns 0 when no array resource has this name, and getStringArray then
        // throws, so the name must match an array in the app's resources.
        int id_array = getResources().getIdentifier(arrayName, "array", getPackageName());

        String[] array = getResources().getStringArray(id_array);
        int numofele = array.length;
        mTestArray = getResources().getStringArray(id_array);

        LinearLayout layout = findViewById(R.id.buttonlayout);

        for (int i=0;i<numofele;++i){
            final Button btn = new Button(this);
            // The button id equals the loop index, so mTestArray[ids] is the i-th entry of the
            // array.
            btn.setId(i);
            int ids = btn.getId();
            final String nazv = mTestArray[ids];
            String [] txt = nazv.split("::");

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
            // Margins are in pixels: 10 above and 10 below each button, none at the sides.
            params.setMargins(0, 10, 0, 10);

            btn.setLayoutParams(params);
            btn.setText(txt[0]);
            // The transparent background remains only for unrecognised themes; each known theme
            // replaces it with its own stroked drawable below.
            btn.setBackgroundColor(Color.TRANSPARENT);

            if (tema.equals("light")) {
                btn.setTextColor(Color.parseColor("#95000000"));
                btn.setBackgroundResource(R.drawable.button_stroke_main);
            }

            if (tema.equals("dark")) {
                btn.setTextColor(Color.parseColor("#76879a"));
                btn.setBackgroundResource(R.drawable.button_stroke_main_g);
            }

            if (tema.equals("classic")) {
                btn.setTextColor(Color.parseColor("#FFFFFF"));
                btn.setBackgroundResource(R.drawable.button_stroke_main_w);
            }

            btn.setTextSize(18);
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getApplicationContext(), LectsiiText.class);
                    // The full entry, including its "::" part, is forwarded so LectsiiText can
                    // split it again into title and array name.
                    intent.putExtra("fVariableName",nazv);
                    intent.putExtra("Advert",advert);
                    startActivity(intent);

                }
            });
            layout.addView(btn);
        }
    }
}
