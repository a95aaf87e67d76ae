/*
 * Lists every term from R.array.terms whose first character equals the LetVariable extra sent by
 * Termini, one left-aligned transparent button per term with a thin grey divider above it. Tapping
 * a term opens a non-cancelable dialog with the description part of that entry, and only the
 * dialog's close button dismisses it. The theme string read once in onCreate sets the background,
 * the heading, the button colors and the dialog layout and colors.
 */
package com.dorrimex.farma;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class termin extends AppCompatActivity {
    String mArray[];
    public static final String MY_PREFS_NAME = "farma.farmaStyle";
    SharedPreferences sPref;
    final String TEMA = "tema";
    private TextView Zag;
    /**
     * Holds the most recently opened description dialog; each tap replaces the reference, and the
     * close handler dismisses the dialog it holds at that moment.
     */
    Dialog dialog;
    private ImageView mainBg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.termin);

        mainBg = findViewById(R.id.main_bg);

        Zag = findViewById(R.id.TermTextView);

        sPref = getSharedPreferences(MY_PREFS_NAME, MODE_PRIVATE);

        // Uses the same prefs file and key as Termini, so both screens follow one theme setting.
        // Unset, it is "classic", the theme that Menu stores on first launch.
        String settema = sPref.getString(TEMA, "classic");

        if (settema.equals("dark")){

            mainBg.setImageResource(R.drawable.bg_dark);
            Zag.setTextColor(Color.parseColor("#76879a"));

        }
        if (settema.equals("light")){

            mainBg.setImageResource(R.drawable.bg_white);
            Zag.setTextColor(Color.parseColor("#000000"));

        }
        if (settema.equals("classic")){

            mainBg.setImageResource(R.drawable.bg);

        }

        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        Intent intent = getIntent();
        String LetVariable = intent.getStringExtra("LetVariable");

        // count and mArray come from the same resource, so every index in the loop below is in
        // range.
        int count=getResources().getStringArray(R.array.terms).length;

        mArray=getResources().getStringArray(R.array.terms);

        final LinearLayout layout = this.findViewById(R.id.buttonlayout);

        // Heading is a fixed prefix followed by the selected letter.
        Zag.setText("\u0422\u0435\u0440\u043c\u0438\u043d\u044b \u043d\u0430 \u0431\u0443\u043a\u0432\u0443 "+LetVariable);
        // Each entry is "term::description"; show only terms starting with the chosen letter
        for(int i=0;i<count;i++){

            // Example: an entry "Aspirin::pain relief" splits into "Aspirin" for the button text
            // and "pain relief" for the dialog.
            String [] splittedItem = mArray [i].split ("::");

            char myChar = splittedItem[0].charAt(0);
            final String firstLetter = Character.toString(myChar);

            // Exact, case-sensitive string match, so only terms starting with that very character
            // pass; all other entries produce no views.
            if (firstLetter.equals(LetVariable)) {

                View NewLine = new View(this);
                // Full width and 2 px high: a separator added before each matching term.
                LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,2);
                NewLine.setLayoutParams(params3);
                NewLine.setBackgroundColor(Color.parseColor("#D3D3D3"));
                layout.addView(NewLine);

                Button btn = new Button(this);
                // Id is the index in the full terms array, not the position among matches, so the
                // ids of shown buttons can have gaps.
                btn.setId(i);
                btn.setText(splittedItem[0]);
                // A transparent background and left gravity make each term look like a list row
                // rather than a raised button.
                btn.setBackgroundColor(Color.TRANSPARENT);
                btn.setTextSize(16f);
                btn.setGravity(Gravity.LEFT);

                if (settema.equals("light")){

                    btn.setTextColor(Color.parseColor("#3d75d1"));

                }
                if (settema.equals("dark")){

                    btn.setTextColor(0xff76879a);

                }

                if (settema.equals("classic")){

                    btn.setTextColor(Color.parseColor("#ffffff"));

                }

                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // splittedItem and settema are captured from onCreate, so each button
                        // shows its own entry's description, styled with the theme read when the
                        // list was built.
                        dialog = new Dialog(termin.this);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

                        // Light and classic share the previewdialog layout with white text; dark
                        // uses previewdialog_g with the same grey-blue text as its heading.
                        if (settema.equals("light")){

                            dialog.setContentView(R.layout.previewdialog);

                            TextView desc =dialog.findViewById(R.id.textdescription);
                            desc.setTextColor(Color.parseColor("#ffffff"));
                            desc.setText(splittedItem[1]);
                            desc.setTextSize(16f);

                        }
                        if (settema.equals("dark")){

                            dialog.setContentView(R.layout.previewdialog_g);

                            TextView desc =dialog.findViewById(R.id.textdescription);
                            desc.setTextColor(Color.parseColor("#76879a"));
                            desc.setText(splittedItem[1]);
                            desc.setTextSize(16f);
                        }

                        if (settema.equals("classic")){

                            dialog.setContentView(R.layout.previewdialog);

                            TextView desc =dialog.findViewById(R.id.textdescription);
                            desc.setTextColor(Color.parseColor("#ffffff"));
                            desc.setText(splittedItem[1]);
                            desc.setTextSize(16f);

                        }

                        // Starts grey-blue, which the dark theme keeps; light and classic then
                        // switch it to white.
                        TextView btncl =dialog.findViewById(R.id.btnclose);
                        btncl.setTextColor(Color.parseColor("#76879a"));
                        if (settema.equals("light")){

                            btncl.setTextColor(Color.parseColor("#ffffff"));

                        }

                        if (settema.equals("classic")){

                            btncl.setTextColor(Color.parseColor("#ffffff"));

                        }

                        // Clears the dialog window's default background so only the layout's own
                        // drawing shows.
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        // Back presses and outside touches no longer close the dialog, so the
                        // close button below is the only way to dismiss it.
                        dialog.setCancelable(false);
                        btncl.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                try {
                                    dialog.dismiss();
                                }
                                catch (Exception ex)
                                {

                                }

                            }
                        });

                        dialog.show();
                    }
                });
                layout.addView(btn);
            }
        }
    }
}
