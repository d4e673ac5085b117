/*
 * Intro screen whose Proceed button opens JS_TrendingSkillTests with a left-slide transition.
 */
package com.raldazo.sprootz.activity.JobSeeker;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.raldazo.sprootz.R;

public class JS_SAT_Activity extends AppCompatActivity implements  View.OnClickListener{
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_js_sat);
        findViewById(R.id.btnProceed).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btnProceed:
                startActivity(new Intent(this, JS_TrendingSkillTests.class));
                // Called right after startActivity so the slide animation applies to the screen
                // change just started.
                overridePendingTransition(R.anim.left_in, R.anim.left_out);
                break;
        }

    }
}
