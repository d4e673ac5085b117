/*
 * A language picker for the WAT flow. Each language has a plain row and a highlighted "Yes" row.
 * Tapping a plain row selects that language and resets the other; tapping a highlighted row clears
 * the choice. language holds "english", "hindi" or "". Next forwards the value to
 * JSAdvanceWatInstructionActivity and is blocked while it is empty.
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

public class JsWatChooseLanguage extends BaseActivity implements View.OnClickListener {
    Button btnNext;
    /**
     * After any tap, exactly one row of each language's pair is visible.
     */
    LinearLayout llEnglish, llHindi, llEnglishYes, llHindiYes,llSearch;
    ImageView imgBack;
    /**
     * An empty string means no language is chosen; every assignment is a literal, so it is never
     * null.
     */
    String language = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.choose_language_layout);

        llEnglish = findViewById(R.id.llEnglish);
        llHindi = findViewById(R.id.llHindi);
        llHindiYes = findViewById(R.id.llHindiYes);
        llEnglishYes = findViewById(R.id.llEnglishYes);
        llSearch = findViewById(R.id.llSearch);
        btnNext = findViewById(R.id.btnNext);
        imgBack = findViewById(R.id.imgBack);

        llSearch.setVisibility(View.GONE);

        btnNext.setOnClickListener(this);
        llHindi.setOnClickListener(this);
        llHindiYes.setOnClickListener(this);
        llEnglish.setOnClickListener(this);
        llEnglishYes.setOnClickListener(this);
        imgBack.setOnClickListener(this);

        // English is preselected in code; which rows show at first comes from the layout, not from
        // this method.
        language="english";

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.llEnglish:
                // Choosing English also puts Hindi back to its plain row, so at most one language
                // appears selected.
                language="english";
                llEnglish.setVisibility(View.GONE);
                llEnglishYes.setVisibility(View.VISIBLE);
                llHindi.setVisibility(View.VISIBLE);
                llHindiYes.setVisibility(View.GONE);
                break;

            case R.id.llEnglishYes:
                // Tapping the highlighted row deselects it, and Next then shows the toast.
                language="";
                llEnglish.setVisibility(View.VISIBLE);
                llEnglishYes.setVisibility(View.GONE);
                llHindi.setVisibility(View.VISIBLE);
                llHindiYes.setVisibility(View.GONE);
                break;

            case R.id.llHindi:
                // The mirror of the English case, resetting English to its plain row.
                language="hindi";
                llHindi.setVisibility(View.GONE);
                llHindiYes.setVisibility(View.VISIBLE);
                llEnglish.setVisibility(View.VISIBLE);
                llEnglishYes.setVisibility(View.GONE);
                break;

            case R.id.llHindiYes:
                language="";
                llHindi.setVisibility(View.VISIBLE);
                llHindiYes.setVisibility(View.GONE);
                llEnglish.setVisibility(View.VISIBLE);
                llEnglishYes.setVisibility(View.GONE);
                break;

            case R.id.btnNext:
                // An empty value stops here, so the next screen always receives "english" or
                // "hindi".
                if (language.equals("")) {
                    Toast.makeText(this, "Please select language first", Toast.LENGTH_LONG).show();
                } else {
                    // The picker is not finished, so back from the instructions returns here with
                    // the choice kept.
                    Intent in = new Intent(this,JSAdvanceWatInstructionActivity.class);
                    in.putExtra("language",language);
                    startActivity(in);
                    overridePendingTransition(R.anim.left_in, R.anim.left_out);
                }
                break;


            case R.id.imgBack:
                onBackPressed();
                break;

        }
    }


    /**
     * Finishes directly; imgBack reaches this through onClick as well.
     */
    @Override
    public void onBackPressed() {
        finish();
    }
}
