/*
 * Shows the three-section overview of the advanced assessment in English or Hindi and then hands
 * off to the candidate details form. onCreate binds the views, picks the visible language block
 * from the language extra, and fills six text views, one per section per language. Each view gets
 * a bold section title followed by its description. The language and referenceid extras received
 * here are carried unchanged to JSTaskDetailActivity when the start button is pressed.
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

public class JSTaskAdvanceWatInstructionActivity extends BaseActivity implements View.OnClickListener{
Button btnStartTest;
LinearLayout llHindi,llEnglish;
ImageView imgBack;
TextView tvSecA,tvSecB,tvSecC,tvSecAHindi,tvSecBHindi,tvSecCHindi;
/**
 * Title, description and composed HTML for each section; the H-suffixed strings hold the Hindi
 * descriptions and the composed Hindi labels.
 */
String sec1="",sec2="",sec3="",tag1="",tag2="",tag3="",tag1H="",tag2H="",tag3H="",sourceString="",sourceString1="",sourceString2="",sourceStringH="",sourceString1H="",sourceString2H="";
String language="",referenceid="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.advance_wat_instruction_layout);
        tvSecA=(TextView)findViewById(R.id.tvSecA);
        tvSecB=(TextView)findViewById(R.id.tvSecB);
        tvSecC=(TextView)findViewById(R.id.tvSecC);
        tvSecAHindi=(TextView)findViewById(R.id.tvSecAHindi);
        tvSecBHindi=(TextView)findViewById(R.id.tvSecBHindi);
        tvSecCHindi=(TextView)findViewById(R.id.tvSecCHindi);
        llHindi=(LinearLayout)findViewById(R.id.llHindi);
        llEnglish=(LinearLayout)findViewById(R.id.llEnglish);
        btnStartTest=(Button)findViewById(R.id.btnStartTest);
        imgBack=(ImageView)findViewById(R.id.imgBack);
        Intent in=getIntent();
        language=in.getStringExtra("language");
        if(language.equals("hindi")){
            llEnglish.setVisibility(View.GONE);
            llHindi.setVisibility(View.VISIBLE);
        }else if(language.equals("english")){
            llEnglish.setVisibility(View.VISIBLE);
            llHindi.setVisibility(View.GONE);
        }
        // referenceid is not shown on this screen; it is kept only to be forwarded with the start
        // intent.
        referenceid=in.getStringExtra("referenceid");
        btnStartTest.setOnClickListener(this);
        imgBack.setOnClickListener(this);
        sec1="Section A";
        tag1="Consists of 8 pictorial images followed by questions, and you need give the appropriate responses.";
        // Html.fromHtml renders the b tag as bold, so the label reads as a bold "Section A"
        // followed by its description in normal weight.
        sourceString = "<b>" + sec1 + "</b> " + tag1;
        tvSecA.setText(Html.fromHtml(sourceString));

        sec2="Section B";
        // Inside HTML the newline in this text is treated as ordinary whitespace, so the two lines
        // display as one running sentence.
        tag2="has 60 Statements and you need to rate them on the 5 point scale provided ranging from\n" +
                "Strongly disagree to strongly agree.";
        sourceString1 = "<b>" + sec2 + "</b> " + tag2;
        tvSecB.setText(Html.fromHtml(sourceString1));
        sec3="Section C";
        tag3="consists of 30 Situations with 4 options each and you need to mark the option that most applies to you.";
        sourceString2 = "<b>" + sec3 + "</b> " + tag3;
        tvSecC.setText(Html.fromHtml(sourceString2));

        // The Hindi labels reuse the English section titles; only the descriptions after the bold
        // title are in Hindi.
        sec1="Section A";
        tag1H="इसमें 8 चित्र हैं और उसके बाद प्रश्न हैं, और आपको उचित उत्तर देने हैं।";
        sourceStringH = "<b>" + sec1 + "</b> " + tag1H;
        tvSecAHindi.setText(Html.fromHtml(sourceStringH));

        sec2="Section B";
        tag2H="इसमें 60 स्टेटमेंट हैं और आपको उन्हें 5 पॉइंट स्केल पर रेट करने की जरूरत है";
        sourceString1H = "<b>" + sec2 + "</b> " + tag2H;
        tvSecBHindi.setText(Html.fromHtml(sourceString1H));
        sec3="Section C";
        tag3H="प्रत्येक में 4 विकल्पों के साथ 30 स्थितियां होती हैं और आपको उस विकल्प को चिह्नित करने की आवश्यकता होती है जो आपको सबसे अधिक रुचिकर लगे।";
        sourceString2H = "<b>" + sec3 + "</b> " + tag3H;
        tvSecCHindi.setText(Html.fromHtml(sourceString2H));

    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btnStartTest:
                // Both extras must travel on, since the details form and the screens after it read
                // language and referenceid from their own intents.
                Intent in=new Intent(JSTaskAdvanceWatInstructionActivity.this,JSTaskDetailActivity.class);
                in.putExtra("language",language);
                in.putExtra("referenceid",referenceid);
                startActivity(in);
                overridePendingTransition(R.anim.left_in, R.anim.left_out);
                break;
            case R.id.imgBack:
                onBackPressed();
                break;
        }
    }
}
