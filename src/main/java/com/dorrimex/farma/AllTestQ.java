/*
 * Shows one question of a test loaded from an XML resource, styles the screen from a saved theme
 * and grades the chosen answers. onCreate reads the intent extras (question number, a "title::test
 * id" descriptor, an ad flag), picks the XML by the test id and walks it with a pull parser,
 * counting question elements and copying the texts of the requested one into the header and four
 * checkboxes. The OK listener turns the checked boxes into a digit string, compares it with the
 * stored correct answer and updates the running counters. With ads enabled every answer is counted
 * and moves on; otherwise a wrong answer only shows a hint and stays on the question.
 */
package com.dorrimex.farma;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.XmlResourceParser;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.shashank.sony.fancytoastlib.FancyToast;

import java.util.Arrays;

import org.xmlpull.v1.XmlPullParserException;

/**
 * One question of a test per activity instance. Each answer starts a new AllTestQ for the next
 * question, or AllTestRes after the last one, passes the running counters along in extras and
 * finishes this one.
 */
public class AllTestQ extends AppCompatActivity {
    /**
     * Name of the private SharedPreferences file read in onCreate; the theme is stored in it under
     * the key TEMA.
     */
    public static final String MY_PREFS_NAME = "farma.farmaStyle";
    final String TEMA = "tema";
    private Button okbottom;
    private Button nobottom;
    private TextView title;
    private CheckBox answ1;
    private CheckBox answ2;
    private CheckBox answ3;
    private CheckBox answ4;
    /**
     * Time in milliseconds of the last exit-button tap. It starts at zero, so the first tap can
     * only show the warning.
     */
    private long backPressedTime;
    private AdView adView;
    private ImageView mainBg;
    private TextView zag;
    SharedPreferences sPref;

    /**
     * Number of the following question, recomputed on each OK click from pitannya.
     */
    int Inextpit;
    /**
     * Count of question start tags seen by the parser. Parsing runs to END_DOCUMENT rather than
     * stopping at the wanted question, so afterwards this holds the test's total question count,
     * which is used both for the header and to detect the last question.
     */
    int numpit;
    /**
     * Text of the "pravilno" element of the shown question, e.g. "1,3". vidpovids below is the
     * same text with commas removed, e.g. "13", and is what the answer is compared with.
     */
    String vidpovid = "";
    String vidpovids = "";
    /**
     * Reused on each click. Checked boxes are appended in the fixed order 1 to 4, so boxes 1 and 3
     * give "13". The comparison is plain string equality, so a match needs the stored digits in
     * the same ascending order and with nothing else besides commas.
     */
    StringBuilder r_vs = new StringBuilder(100);
    String r_v = "";
    String nextpit = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_test_q);

        // One-based number of the question to show, as a decimal string. Integer.valueOf throws on
        // null or non-numeric text, ending onCreate.
        String pitannya = getIntent().getStringExtra("pitannya");

        final Intent mIntent = getIntent();
        // Expected as "display title::test id". part1 goes into the header and parts[1] selects
        // the XML resource.
        final String sValue = mIntent.getStringExtra("fVariableName");
        // Must be non-null, since it is compared with equals. "enable" turns on ads and the
        // grading mode where every answer advances.
        final String Advert = mIntent.getStringExtra("Advert");

        title = findViewById(R.id.predmet);
        okbottom = findViewById(R.id.okbottom);
        nobottom = findViewById(R.id.nobottom);

        answ1 = findViewById(R.id.answer1);
        answ2 = findViewById(R.id.answer2);
        answ3 = findViewById(R.id.answer3);
        answ4 = findViewById(R.id.answer4);

        String[] parts = sValue.split("::");
        String part1 = parts[0];
        // Number of the question whose texts the parser copies into the views.
        final int intps = Integer.valueOf(pitannya);

        mainBg = findViewById(R.id.main_bg);
        zag = findViewById(R.id.myAwesomeTextView);

        sPref = getSharedPreferences(MY_PREFS_NAME, MODE_PRIVATE);
        // The default "" matches none of the three theme branches, so the layout's own colors
        // stay.
        String tema = sPref.getString(TEMA, "");

        // Dark theme: grey text on every label, checkbox and button, and grey-outlined buttons.
        if (tema.equals("dark")) {
            okbottom.setTextColor(0xff76879a);
            okbottom.setBackgroundResource(R.drawable.button_stroke_main_g);
            nobottom.setTextColor(0xff76879a);
            nobottom.setBackgroundResource(R.drawable.button_stroke_main_g);
            mainBg.setImageResource(R.drawable.bg_dark);
            zag.setTextColor(Color.parseColor("#76879a"));
            title.setTextColor(Color.parseColor("#76879a"));
            answ1.setTextColor(Color.parseColor("#76879a"));
            answ2.setTextColor(Color.parseColor("#76879a"));
            answ3.setTextColor(Color.parseColor("#76879a"));
            answ4.setTextColor(Color.parseColor("#76879a"));
        }
        // Light theme: besides the translucent black text, it also tints the checkbox boxes black
        // so they show on the white background.
        if (tema.equals("light")) {
            mainBg.setImageResource(R.drawable.bg_white);
            okbottom.setTextColor(Color.parseColor("#95000000"));
            okbottom.setBackgroundResource(R.drawable.button_stroke_main);
            nobottom.setTextColor(Color.parseColor("#95000000"));
            nobottom.setBackgroundResource(R.drawable.button_stroke_main);

            answ1.setButtonTintList(getColorStateList(R.color.black));
            answ2.setButtonTintList(getColorStateList(R.color.black));
            answ3.setButtonTintList(getColorStateList(R.color.black));
            answ4.setButtonTintList(getColorStateList(R.color.black));

            zag.setTextColor(Color.parseColor("#95000000"));
            title.setTextColor(Color.parseColor("#95000000"));
            answ1.setTextColor(Color.parseColor("#95000000"));
            answ2.setTextColor(Color.parseColor("#95000000"));

            answ3.setTextColor(Color.parseColor("#95000000"));
            answ4.setTextColor(Color.parseColor("#95000000"));
        }
        // Classic theme changes only the background and the two buttons; label and checkbox colors
        // stay as in the layout.
        if (tema.equals("classic")) {
            mainBg.setImageResource(R.drawable.bg);
            okbottom.setTextColor(0xffffffff);
            okbottom.setBackgroundResource(R.drawable.button_stroke_main_w);
            nobottom.setTextColor(0xffffffff);
            nobottom.setBackgroundResource(R.drawable.button_stroke_main_w);

        }
        // Make fullscreen
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Show adds or not
        if (Advert.equals("enable")) {
            // Ads are initialised and requested only in this mode. The ad view is looked up here
            // alone, so adView stays null otherwise.
            MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
            adView = this.findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
        } else {
            // Without ads, the scroll view's margins are replaced with zero on three sides and 10
            // pixels at the bottom.
            ScrollView sc = findViewById(R.id.scrollView1);
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) sc.getLayoutParams();
            lp.setMargins(0, 0, 0, 10);
            sc.setLayoutParams(lp);
        }

        // Getting questions from XML
        numpit = 0;
        // Opened first as the fallback test. It is kept in byDefault so the finally block can
        // close it when another resource replaces it.
        XmlResourceParser xppa = getResources().getXml(R.xml.pitannya1);
        final XmlResourceParser byDefault = xppa;
        try {
            // The checks are independent and at most one matches. An unknown id keeps the fallback
            // parser. If sValue had no "::", parts[1] throws here and the catch below reports it.
            if (parts[1].equals("test_0")) { xppa = getResources().getXml(R.xml.pitannya0); }
            if (parts[1].equals("test_01")) { xppa = getResources().getXml(R.xml.pitannya01); }
            if (parts[1].equals("test_02")) { xppa = getResources().getXml(R.xml.pitannya02); }
            if (parts[1].equals("test_03")) { xppa = getResources().getXml(R.xml.pitannya03); }
            if (parts[1].equals("test_04")) { xppa = getResources().getXml(R.xml.pitannya04); }
            if (parts[1].equals("test_05")) { xppa = getResources().getXml(R.xml.pitannya05); }
            if (parts[1].equals("test_06")) { xppa = getResources().getXml(R.xml.pitannya06); }
            if (parts[1].equals("test_1")) { xppa = getResources().getXml(R.xml.pitannya1); }
            if (parts[1].equals("test_2")) { xppa = getResources().getXml(R.xml.pitannya2); }
            if (parts[1].equals("test_3")) { xppa = getResources().getXml(R.xml.pitannya3); }
            if (parts[1].equals("test_4")) { xppa = getResources().getXml(R.xml.pitannya4); }
            if (parts[1].equals("test_5")) { xppa = getResources().getXml(R.xml.pitannya5); }
            if (parts[1].equals("test_6")) { xppa = getResources().getXml(R.xml.pitannya6); }
            if (parts[1].equals("test_7")) { xppa = getResources().getXml(R.xml.pitannya7); }
            if (parts[1].equals("test_8")) { xppa = getResources().getXml(R.xml.pitannya8); }
            if (parts[1].equals("test_9")) { xppa = getResources().getXml(R.xml.pitannya9); }
            if (parts[1].equals("test_10")) { xppa = getResources().getXml(R.xml.pitannya10); }
            if (parts[1].equals("test_11")) { xppa = getResources().getXml(R.xml.pitannya11); }
            if (parts[1].equals("test_12")) { xppa = getResources().getXml(R.xml.pitannya12); }
            if (parts[1].equals("test_13")) { xppa = getResources().getXml(R.xml.pitannya13); }
            if (parts[1].equals("test_14")) { xppa = getResources().getXml(R.xml.pitannya14); }
            if (parts[1].equals("test_15")) { xppa = getResources().getXml(R.xml.pitannya15); }
            if (parts[1].equals("test_16")) { xppa = getResources().getXml(R.xml.pitannya16); }
            if (parts[1].equals("test_17")) { xppa = getResources().getXml(R.xml.pitannya17); }
            if (parts[1].equals("test_18")) { xppa = getResources().getXml(R.xml.pitannya18); }
            if (parts[1].equals("test_19")) { xppa = getResources().getXml(R.xml.pitannya19); }

            // Name of the most recent start tag. TEXT events are attributed to it, which is how
            // each text is routed to the right view.
            String tag = "";
            // Each pass handles the current event and then calls next(); the loop ends at
            // END_DOCUMENT.
            while (true) {
                try {
                    if (xppa.getEventType() == XmlResourceParser.END_DOCUMENT) {
                        break;
                    }
                } catch (XmlPullParserException e) {
                    e.printStackTrace();
                }
                if (xppa.getEventType() == XmlResourceParser.START_TAG) {

                    tag = xppa.getName();

                    // Incremented when a question opens, so its child texts are read while numpit
                    // equals that question's number. For intps 3, only texts between the third and
                    // fourth question tags fill the views.
                    if (xppa.getName().equals("question")) { numpit++; }
                } else if (xppa.getEventType() == XmlResourceParser.TEXT) {

                    if (numpit == intps) {

                        if (tag.compareTo("pitannya") == 0) {
                            title.setText(xppa.getText());
                        } else if (tag.compareTo("pravilno") == 0) {
                            // Stored for grading and never shown, except in the hint of the no-ads
                            // mode.
                            vidpovid = xppa.getText();
                        } else if (tag.compareTo("vidp_1") == 0) {
                            answ1.setText(xppa.getText());
                        } else if (tag.compareTo("vidp_2") == 0) {
                            answ2.setText(xppa.getText());
                        } else if (tag.compareTo("vidp_3") == 0) {
                            answ3.setText(xppa.getText());
                        } else if (tag.compareTo("vidp_4") == 0) {
                            answ4.setText(xppa.getText());
                        }
                    }

                }
                // переход к следующему элементу
                xppa.next();
            }
        } catch (Throwable t) {
            // Any failure here (bad descriptor, missing resource, parse error) shows the exception
            // text and leaves the views as filled so far. numpit then holds only the questions
            // counted before the failure.
            Toast.makeText(this,
                    "Ошибка при загрузке XML-документа: " + t.toString(), Toast.LENGTH_LONG).show();
        } finally {
            // Checked by identity, so when the fallback parser is still in use it is closed only
            // once, by the next line.
            if (xppa != byDefault) {
                byDefault.close();
            }
            xppa.close();
        }
        // Header such as "Title\n(Вопрос 3 из 20)", where 20 is the total counted above.
        zag.setText(part1 + "\n" + "(Вопрос " + pitannya + " из " + Integer.toString(numpit) + ")");

        // The counter fields are read from the intent once per screen and then changed on graded
        // clicks. They are decimal strings and are parsed on each use, so a missing extra makes
        // parseInt throw on the first graded click.
        okbottom.setOnClickListener(new View.OnClickListener() {
            String ResOk = mIntent.getStringExtra("ResOk");
            String ResNo = mIntent.getStringExtra("ResNo");
            String STime = mIntent.getStringExtra("StartTime");

            @Override
            public void onClick(View v) {
                // The next number is the current one plus one, e.g. 3 gives "4". It is passed even
                // to the results screen, where it is one past the last question.
                Inextpit = Integer.valueOf(pitannya).intValue();
                Inextpit = Inextpit + 1;
                nextpit = Integer.toString(Inextpit);

                // Cleared first because in the no-ads mode a wrong answer leaves the user here,
                // and a later click must not append to the old selection.
                r_vs.setLength(0);
                if (answ1.isChecked()) {
                    r_vs.append("1");
                }
                if (answ2.isChecked()) {
                    r_vs.append("2");
                }
                if (answ3.isChecked()) {
                    r_vs.append("3");
                }
                if (answ4.isChecked()) {
                    r_vs.append("4");
                }

                vidpovids = vidpovid.replace(",", "");
                String slr = r_vs.toString();
                // With nothing checked, nothing is counted and the screen stays.
                if (slr.equals("")) {
                    FancyToast.makeText(getBaseContext(), "Необходимо выбрать хотя бы один вариант ответа!", FancyToast.LENGTH_LONG, FancyToast.ERROR, false).show();
                } else if (Advert.equals("enable")) {
                    if (slr.equals(vidpovids)) {
                        ResOk = Integer.toString(Integer.parseInt(ResOk) + 1);
                        FancyToast.makeText(getBaseContext(), "Правильный ответ.", FancyToast.LENGTH_LONG, FancyToast.SUCCESS, false).show();
                    } else {
                        ResNo = Integer.toString(Integer.parseInt(ResNo) + 1);
                        FancyToast.makeText(getBaseContext(), "Неправильный или неполный ответ.", FancyToast.LENGTH_LONG, FancyToast.ERROR, false).show();
                    }

                    // The last question is found by comparing strings, e.g. "20" with the total
                    // "20", so pitannya must be in plain decimal form for the test to end.
                    if (pitannya.equals(Integer.toString(numpit))) {
                        // The results screen gets the counters, the start time and the total
                        // question count.
                        final Intent intent = new Intent(getApplicationContext(), AllTestRes.class);
                        intent.putExtra("fVariableName", sValue);
                        intent.putExtra("Advert", Advert);
                        intent.putExtra("ResOk", ResOk);
                        intent.putExtra("ResNo", ResNo);
                        intent.putExtra("pitannya", nextpit);
                        intent.putExtra("StartTime", STime);
                        intent.putExtra("AllNumPit", Integer.toString(numpit));
                        startActivity(intent);
                        finish();
                    } else {
                        // The next question is shown by a fresh instance with the same descriptor
                        // and the updated counters.
                        final Intent intent = new Intent(getApplicationContext(), AllTestQ.class);
                        intent.putExtra("fVariableName", sValue);
                        intent.putExtra("ResOk", ResOk);
                        intent.putExtra("ResNo", ResNo);
                        intent.putExtra("Advert", Advert);
                        intent.putExtra("pitannya", nextpit);
                        intent.putExtra("StartTime", STime);
                        startActivity(intent);
                        finish();
                    }

                } else {
                    // No-ads mode: only a correct answer is counted and moves on. ResNo is never
                    // raised here, so wrong tries cost nothing.
                    if (slr.equals(vidpovids)) {
                        ResOk = Integer.toString(Integer.parseInt(ResOk) + 1);
                        FancyToast.makeText(getBaseContext(), "Правильный ответ.", FancyToast.LENGTH_LONG, FancyToast.SUCCESS, false).show();
                        if (pitannya.equals(Integer.toString(numpit))) {

                            final Intent intent = new Intent(getApplicationContext(), AllTestRes.class);
                            intent.putExtra("fVariableName", sValue);
                            intent.putExtra("Advert", Advert);
                            intent.putExtra("ResOk", ResOk);
                            intent.putExtra("ResNo", ResNo);
                            intent.putExtra("pitannya", nextpit);
                            intent.putExtra("StartTime", STime);
                            intent.putExtra("AllNumPit", Integer.toString(numpit));
                            startActivity(intent);
                            finish();
                        } else {
                            final Intent intent = new Intent(getApplicationContext(), AllTestQ.class);
                            intent.putExtra("fVariableName", sValue);
                            intent.putExtra("ResOk", ResOk);
                            intent.putExtra("ResNo", ResNo);
                            intent.putExtra("Advert", Advert);
                            intent.putExtra("pitannya", nextpit);
                            intent.putExtra("StartTime", STime);
                            startActivity(intent);
                            finish();
                        }
                    } else {
                        // Shows the correct digits as a character list, e.g. "13" becomes "[1,
                        // 3]". The user stays on the question to try again.
                        String myStr = Arrays.toString(vidpovids.toCharArray());
                        FancyToast.makeText(getBaseContext(), "Подсказка. Ответ: " + myStr, FancyToast.LENGTH_LONG, FancyToast.ERROR, false).show();
                    }
                }
            }
        });
        nobottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // double tap exit
                if (backPressedTime + 2000 > System.currentTimeMillis()) {
                    final Intent intent = new Intent(getApplicationContext(), AllTests.class);
                    intent.putExtra("Advert", Advert);
                    startActivity(intent);
                    finish();
                } else {
                    FancyToast.makeText(getBaseContext(), "Нажмите еще раз для выхода из тестов", FancyToast.LENGTH_LONG, FancyToast.SUCCESS, false).show();
                }
                // Updated on every tap, so each tap restarts the two-second window.
                backPressedTime = System.currentTimeMillis();
            }
        });
    }

    /**
     * The system back key never leaves the test; it only points to the exit button, which is the
     * sole way out.
     */
    @Override
    public void onBackPressed() {
        FancyToast.makeText(getBaseContext(), "Для выхода используйте кнопку \"Выйти из теста\" выше.", FancyToast.LENGTH_LONG, FancyToast.ERROR, false).show();
    }
}
