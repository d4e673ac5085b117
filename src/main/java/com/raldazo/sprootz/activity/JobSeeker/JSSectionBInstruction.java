/*
 * Shows the Section B instructions in one of two languages and leads on to the Section C
 * instructions. The language extra decides which of the two instruction blocks is visible, and the
 * same value is passed forward so the next screen can make the same choice.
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

public class JSSectionBInstruction extends BaseActivity implements View.OnClickListener{
Button btnStartTest;
LinearLayout llEnglish,llHindi;
ImageView imgBack;
String language="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.js_sectiob_b_ins_layout);

        llEnglish=(LinearLayout)findViewById(R.id.llEnglish);
        llHindi=(LinearLayout)findViewById(R.id.llHindi);
        imgBack=(ImageView)findViewById(R.id.imgBack);
        btnStartTest=(Button)findViewById(R.id.btnStartTest);
        btnStartTest.setOnClickListener(this);
        imgBack.setOnClickListener(this);
        language=getIntent().getStringExtra("language");
        // Only the exact lowercase values "hindi" and "english" switch the blocks; any other value
        // leaves both blocks at whatever visibility the layout declares.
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
                Intent in=new Intent(JSSectionBInstruction.this,JSSectionCInstruction.class);
                // Forwarding the extra keeps the chosen language across the chain of instruction
                // screens.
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
