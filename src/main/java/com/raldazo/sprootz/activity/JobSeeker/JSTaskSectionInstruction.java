/*
 * Shows the Section A instructions in the chosen language and then starts the WAT task itself. It
 * reads language and referenceid from its intent, uses language to show either the English or the
 * Hindi block, and forwards both values unchanged to JSWATAdvanceTaskActivity.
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

public class JSTaskSectionInstruction extends BaseActivity implements View.OnClickListener{
Button btnStartTest;
LinearLayout llEnglish,llHindi;
ImageView imgBack;
String language="";
String referenceid="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.js_section_a_ins_layout);

        llEnglish=(LinearLayout)findViewById(R.id.llEnglish);
        llHindi=(LinearLayout)findViewById(R.id.llHindi);
        imgBack=(ImageView)findViewById(R.id.imgBack);
        btnStartTest=(Button)findViewById(R.id.btnStartTest);
        btnStartTest.setOnClickListener(this);
        imgBack.setOnClickListener(this);
        Intent in=getIntent();
        language=in.getStringExtra("language");
        // Only "hindi" or "english" flip the blocks; anything else keeps the layout's own
        // visibility.
        if(language.equals("hindi")){
            llEnglish.setVisibility(View.GONE);
            llHindi.setVisibility(View.VISIBLE);
        }else if(language.equals("english")){
            llEnglish.setVisibility(View.VISIBLE);
            llHindi.setVisibility(View.GONE);
        }
        // referenceid is not shown here; it is held only for the start intent.
        referenceid=in.getStringExtra("referenceid");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btnStartTest:
                Intent in=new Intent(JSTaskSectionInstruction.this,JSWATAdvanceTaskActivity.class);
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


    @Override
    public void onBackPressed() {
        // Finishing pops this screen; when it was opened from JSTaskDetailActivity, the filled
        // form is shown again.
        finish();
    }
}
