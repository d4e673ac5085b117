/*
 * Shows instructions for a three-section test in English or Hindi and then starts the test.
 * onCreate uses the "language" extra to choose which block is visible. It then builds each section
 * line as HTML, with a bold section name followed by its description, and renders it with
 * Html.fromHtml. The start button passes the same language on to JSTestDetailActivity, so the test
 * screen follows the choice made before this one.
 */
package com.raldazo.sprootz.activity.JobSeeker;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raldazo.sprootz.R;
import com.raldazo.sprootz.language.BaseActivity;

public class JSAdvanceWatInstructionActivity extends BaseActivity implements View.OnClickListener{

    ImageView imgBack;
    TextView tvSecA, tvSecB, tvSecC, tvSecAHindi, tvSecBHindi, tvSecCHindi;
    LinearLayout llHindi, llEnglish;
    Button btnStartTest;
    String sec1 = "", tag1 = "", sec2 = "", tag2 = "", sec3 = "", tag3 = "",
    tag1H = "", tag2H = "", tag3H = "";
    String sourceString = "";
    String sourceString1 = "";
    String sourceString2 = "";
    String sourceStringH = "", sourceString1H = "", sourceString2H = "";
    String language = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.advance_wat_instruction_layout);

        tvSecA = (TextView) findViewById(R.id.tvSecA);
        tvSecB = (TextView) findViewById(R.id.tvSecB);
        tvSecC = (TextView) findViewById(R.id.tvSecC);
        tvSecAHindi = (TextView) findViewById(R.id.tvSecAHindi);
        tvSecBHindi = (TextView) findViewById(R.id.tvSecBHindi);
        tvSecCHindi = (TextView) findViewById(R.id.tvSecCHindi);
        llHindi = (LinearLayout) findViewById(R.id.llHindi);
        llEnglish = (LinearLayout) findViewById(R.id.llEnglish);
        btnStartTest = (Button) findViewById(R.id.btnStartTest);
        imgBack = (ImageView) findViewById(R.id.imgBack);

        // Expected values are "hindi" or "english". Any other value leaves both blocks with the
        // visibility set in the layout.
        language = getIntent().getStringExtra("language");

        if (language.equals("hindi")){
            llEnglish.setVisibility(View.GONE);
            llHindi.setVisibility(View.VISIBLE);
        }else if (language.equals("english")){
            llEnglish.setVisibility(View.VISIBLE);
            llHindi.setVisibility(View.GONE);
        }

        btnStartTest.setOnClickListener(this);
        imgBack.setOnClickListener(this);

        // Each line becomes "<b>Section A</b> " plus its description, and fromHtml renders the
        // label in bold.
        sec1 = "Section A";
        tag1 = "Consists of 8 pictorial images followed by questions, and you need give the appropriate responses.";
        sourceString =
                "<b>" + sec1 + "</b> " + tag1;
        tvSecA.setText(Html.fromHtml(sourceString));

        sec2 = "Section B";
        // Html.fromHtml treats the "\n" as plain whitespace, so this text renders as one
        // continuous line.
        tag2 = "has 60 Statements and you need to rate them on the 5 point scale provided ranging from\n" +
                "Strongly disagree to strongly agree.";
        sourceString1 =
                "<b>" + sec2 + "</b> " + tag2;
        tvSecB.setText(Html.fromHtml(sourceString1));

        sec3 = "Section C";
        tag3 = "consists of 30 Situations with 4 options each and you need to mark the option that most applies to you.";
        sourceString2 =
                "<b>" + sec3 + "</b> " + tag3;
        tvSecC.setText(Html.fromHtml(sourceString2));

        // The Hindi lines reuse the English section labels with Hindi descriptions. Both blocks
        // are filled whatever the language is, and visibility alone decides which one shows.
        sec1 = "Section A";
        tag1H = "इसमें 8 चित्र हैं और उसके बाद प्रश्न हैं, और आपको उचित उत्तर देने हैं।";
        sourceStringH =
                "<b>" + sec1 + "</b> " + tag1H;
        tvSecAHindi.setText(Html.fromHtml(sourceStringH));

        sec2 = "Section B";
        tag2H = "इसमें 60 स्टेटमेंट हैं और आपको उन्हें 5 पॉइंट स्केल पर रेट करने की जरूरत है";
        sourceString1H =
                "<b>" + sec2 + "</b> " + tag2H;
        tvSecBHindi.setText(Html.fromHtml(sourceString1H));

        sec3 = "Section C";
        tag3H = "प्रत्येक में 4 विकल्पों के साथ 30 स्थितियां होती हैं और आपको उस विकल्प को चिह्नित करने की आवश्यकता होती है जो आपको सबसे अधिक रुचिकर लगे।";
        sourceString2H =
                "<b>" + sec3 + "</b> " + tag3H;
        tvSecCHindi.setText(Html.fromHtml(sourceString2H));
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnStartTest:
                Intent in = new Intent(this, JSTestDetailActivity.class);
                // Forwards the language received in onCreate, so the test uses the same language
                // as these instructions.
                in.putExtra("language", language);
                startActivity(in);
                overridePendingTransition(R.anim.left_in,R.anim.left_out);
                break;
            case R.id.imgBack:
                onBackPressed();
                break;
        }
    }
}
