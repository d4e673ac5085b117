/*
 * Instruction screen before a test section, shown in Hindi or English. The "language" extra
 * decides which of two instruction blocks is visible. Start Test passes the same language on to
 * JSWAtAdvanceTestActivity.
 */
package com.raldazo.sprootz.activity.JobSeeker;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.raldazo.sprootz.R;
import com.raldazo.sprootz.language.BaseActivity;

public class JSSectionAInstruction extends BaseActivity implements View.OnClickListener {
    Button btnStartTest;
    ImageView imgBack;
    LinearLayout llEnglish,llHindi;
    String language="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.js_section_a_ins_layout);
        llEnglish=findViewById(R.id.llEnglish);
        llHindi=findViewById(R.id.llHindi);
        imgBack=findViewById(R.id.imgBack);
        btnStartTest=findViewById(R.id.btnStartTest);
        btnStartTest.setOnClickListener(this);
        imgBack.setOnClickListener(this);
        // The intent must carry "language". If it is missing, the null value makes the equals call
        // below throw.
        language=getIntent().getStringExtra("language");
        // Only the exact lower-case values "hindi" and "english" switch blocks. Any other value
        // leaves both blocks as the layout declares them.
        if(language.equals("hindi")){
            llEnglish.setVisibility(View.GONE);
            llHindi.setVisibility(View.VISIBLE);
        }else  if(language.equals("english")){
            llEnglish.setVisibility(View.VISIBLE);
            llHindi.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btnStartTest:
                Intent in=new Intent(this,JSWAtAdvanceTestActivity.class);
                // Forwarded unchanged, so the test uses the same language as these instructions.
                in.putExtra("language",language);
                startActivity(in);
                overridePendingTransition(R.anim.left_in, R.anim.left_out);
                break;

            case R.id.imgBack:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
