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

/**
 * Lets the user pick English or Hindi for the WAT. The choice is passed as the "language" extra to
 * the instruction screen.
 */
public class JsWatChooseLanguage extends BaseActivity implements View.OnClickListener {
    Button btnNext;
    /**
     * Each language has a plain row and a "Yes" row that marks it as selected. The click handlers
     * keep one row of each pair visible.
     */
    LinearLayout llEnglish, llHindi, llEnglishYes, llHindiYes,llSearch;
    ImageView imgBack;
    String language = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.choose_language_layout);

        llEnglish = findViewById(R.ViewIds.llEnglish);
        llHindi = findViewById(R.ViewIds.llHindi);
        llHindiYes = findViewById(R.ViewIds.llHindiYes);
        llEnglishYes = findViewById(R.ViewIds.llEnglishYes);
        llSearch = findViewById(R.ViewIds.llSearch);
        btnNext = findViewById(R.ViewIds.btnNext);
        imgBack = findViewById(R.ViewIds.imgBack);

        llSearch.setVisibility(View.GONE);

        btnNext.setOnClickListener(this);
        llHindi.setOnClickListener(this);
        llHindiYes.setOnClickListener(this);
        llEnglish.setOnClickListener(this);
        llEnglishYes.setOnClickListener(this);
        imgBack.setOnClickListener(this);

        // English is preselected, so Next works without any tap.
        language="english";

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Selecting one language also resets the other language to its plain row.
            case R.ViewIds.llEnglish:
                language="english";
                llEnglish.setVisibility(View.GONE);
                llEnglishYes.setVisibility(View.VISIBLE);
                llHindi.setVisibility(View.VISIBLE);
                llHindiYes.setVisibility(View.GONE);
                break;

            // Tapping a selected row deselects it and leaves no language set, so Next then shows
            // the toast.
            case R.ViewIds.llEnglishYes:
                language="";
                llEnglish.setVisibility(View.VISIBLE);
                llEnglishYes.setVisibility(View.GONE);
                llHindi.setVisibility(View.VISIBLE);
                llHindiYes.setVisibility(View.GONE);
                break;

            case R.ViewIds.llHindi:
                language="hindi";
                llHindi.setVisibility(View.GONE);
                llHindiYes.setVisibility(View.VISIBLE);
                llEnglish.setVisibility(View.VISIBLE);
                llEnglishYes.setVisibility(View.GONE);
                break;

            case R.ViewIds.llHindiYes:
                language="";
                llHindi.setVisibility(View.VISIBLE);
                llHindiYes.setVisibility(View.GONE);
                llEnglish.setVisibility(View.VISIBLE);
                llEnglishYes.setVisibility(View.GONE);
                break;

            case R.ViewIds.btnNext:
                // Only "english" or "hindi" can reach the next screen.
                if (language.equals("")) {
                    Toast.makeText(this, "Please select language first", Toast.LENGTH_LONG).show();
                } else {
                    Intent in = new Intent(this,JSAdvanceWatInstructionActivity.class);
                    in.putExtra("language",language);
                    startActivity(in);
                    overridePendingTransition(R.anim.left_in, R.anim.left_out);
                }
                break;


            case R.ViewIds.imgBack:
                onBackPressed();
                break;

        }
    }


    @Override
    public void onBackPressed() {
        finish();
    }
}
