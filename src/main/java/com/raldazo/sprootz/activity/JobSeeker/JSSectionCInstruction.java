/*
 * Shows the Section C instructions, with the language extra received from the previous screen
 * deciding whether the English or the Hindi block is shown.
 */
package com.raldazo.sprootz.activity.JobSeeker;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.raldazo.sprootz.R;
import com.raldazo.sprootz.language.BaseActivity;

public class JSSectionCInstruction extends BaseActivity implements View.OnClickListener{
Button btnStartTest;
LinearLayout llEnglish,llHindi;
ImageView imgBack;
String language="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.js_sectiob_c_ins_layout);

        llEnglish=(LinearLayout)findViewById(R.id.llEnglish);
        llHindi=(LinearLayout)findViewById(R.id.llHindi);
        imgBack=(ImageView)findViewById(R.id.imgBack);
        btnStartTest=(Button)findViewById(R.id.btnStartTest);
        btnStartTest.setOnClickListener(this);
        imgBack.setOnClickListener(this);
        language=getIntent().getStringExtra("language");
        // Same two-way switch as the earlier instruction screens: "hindi" hides the English block,
        // "english" hides the Hindi block, and other values change nothing.
        if(language.equals("hindi")){
            llEnglish.setVisibility(View.GONE);
            llHindi.setVisibility(View.VISIBLE);
        }else if(language.equals("english")){
            llEnglish.setVisibility(View.VISIBLE);
            llHindi.setVisibility(View.GONE);
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btnStartTest:

                break;
            case R.id.imgBack:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back, from either the toolbar image or the system button, just finishes this activity so
        // the previous screen in the stack reappears.
        finish();
    }
}
