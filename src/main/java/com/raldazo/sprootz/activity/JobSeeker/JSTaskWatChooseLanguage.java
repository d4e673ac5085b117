/*
 * Lets the user pick English or Hindi for the advanced task and forwards that choice to the
 * advanced instructions screen, together with the "referenceid" extra received from the previous
 * screen. Each language is shown by two rows, and the click handler swaps their visibility to mark
 * the current pick while keeping the language field in step. Next refuses to continue while no
 * language is chosen.
 */
package com.raldazo.sprootz.activity.JobSeeker;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.raldazo.sprootz.R;
import com.raldazo.sprootz.language.BaseActivity;

public class JSTaskWatChooseLanguage extends BaseActivity implements View.OnClickListener {

    /**
     * llEnglish and llHindi are the unmarked rows, and llEnglishYes and llHindiYes are their
     * marked counterparts; every click branch leaves one row of each pair visible.
     */
    LinearLayout llEnglish,llHindi,llEnglishYes,llHindiYes,llSearch;
    Button btnNext;
    ImageView imgBack;
    String language ="";
    String referenceid="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.choose_language_layout);
        llEnglish=(LinearLayout)findViewById(R.id.llEnglish);
        llHindi=(LinearLayout)findViewById(R.id.llHindi);
        llHindiYes=(LinearLayout)findViewById(R.id.llHindiYes);
        llEnglishYes=(LinearLayout)findViewById(R.id.llEnglishYes);
        llSearch=(LinearLayout)findViewById(R.id.llSearch);
        btnNext=(Button)findViewById(R.id.btnNext);
        imgBack=(ImageView)findViewById(R.id.imgBack);
        llSearch.setVisibility(View.GONE);

        btnNext.setOnClickListener(this);
        llHindi.setOnClickListener(this);
        llHindiYes.setOnClickListener(this);
        llEnglish.setOnClickListener(this);
        llEnglishYes.setOnClickListener(this);
        imgBack.setOnClickListener(this);
        // The default is english, so Next works even if the user never taps a row.
        language="english";

        Intent in =getIntent();
        referenceid=in.getStringExtra("referenceid");






    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Tapping a marked row deselects it: language becomes empty and both pairs show their
            // unmarked rows, so Next toasts until a new pick is made.
            case R.id.llEnglishYes:
                language ="";
                llEnglish.setVisibility(View.VISIBLE);
                llEnglishYes.setVisibility(View.GONE);
                llHindi.setVisibility(View.VISIBLE);
                llHindiYes.setVisibility(View.GONE);
                break;
            case R.id.llHindiYes:
                language ="";
                llHindi.setVisibility(View.VISIBLE);
                llHindiYes.setVisibility(View.GONE);
                llEnglish.setVisibility(View.VISIBLE);
                llEnglishYes.setVisibility(View.GONE);
                break;

            // Picking a language marks its row and resets the other pair to unmarked, so at most
            // one language is marked at a time.
            case R.id.llEnglish:
                language ="english";
                llEnglish.setVisibility(View.GONE);
                llEnglishYes.setVisibility(View.VISIBLE);
                llHindi.setVisibility(View.VISIBLE);
                llHindiYes.setVisibility(View.GONE);
                break;
            case R.id.llHindi:
                language ="hindi";
                llHindi.setVisibility(View.GONE);
                llHindiYes.setVisibility(View.VISIBLE);
                llEnglish.setVisibility(View.VISIBLE);
                llEnglishYes.setVisibility(View.GONE);
                break;
            case R.id.btnNext:
                // An empty language can only come from a deselect tap.
                if (language.equals("")){
                    Toast.makeText(this, "Please select language first", Toast.LENGTH_LONG).show();
                }else {
                    Intent in = new Intent(JSTaskWatChooseLanguage.this, JSTaskAdvanceWatInstructionActivity.class);
                    in.putExtra("language",language);
                    in.putExtra("referenceid",referenceid);
                    startActivity(in);
                    overridePendingTransition(R.anim.left_in, R.anim.left_out);
                }
                break;
            case R.id.imgBack:
                onBackPressed();
                break;

        }
    }
}
