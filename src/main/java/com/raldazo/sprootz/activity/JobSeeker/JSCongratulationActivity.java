/*
 * Holds fifteen values and an overall result taken from the launching intent and, when the
 * view-result button is tapped, passes them unchanged under the same keys to JSViewResultActivity,
 * then closes itself.
 */
package com.raldazo.sprootz.activity.JobSeeker;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.raldazo.sprootz.R;
import com.raldazo.sprootz.language.BaseActivity;

public class JSCongratulationActivity extends BaseActivity implements View.OnClickListener {

    Button btnViewResult;
    /**
     * Each numbered set d, r and t stores one item's values; all start empty but are overwritten
     * in onCreate, becoming null when an extra is absent.
     */
    String d1="",r1="",t1="";
    String d2="",r2="",t2="";
    String d3="",r3="",t3="";
    String d4="",r4="",t4="";
    String d5="",r5="",t5="";
    String result="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_result_layout);

        btnViewResult = findViewById(R.id.btnViewResult);

        btnViewResult.setOnClickListener(this);

        // The d fields read keys "data1" to "data5", while the r and t fields read keys matching
        // their own names.
        Intent in = getIntent();
        d1 = in.getStringExtra("data1");
        d2 = in.getStringExtra("data2");
        d3 = in.getStringExtra("data3");
        d4 = in.getStringExtra("data4");
        d5 = in.getStringExtra("data5");
        r1 = in.getStringExtra("r1");
        r2 = in.getStringExtra("r2");
        r3 = in.getStringExtra("r3");
        r4 = in.getStringExtra("r4");
        r5 = in.getStringExtra("r5");
        t1 = in.getStringExtra("t1");
        t2 = in.getStringExtra("t2");
        t3 = in.getStringExtra("t3");
        t4 = in.getStringExtra("t4");
        t5 = in.getStringExtra("t5");
        result= in.getStringExtra("result");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId())
        {
            // Only this button is handled; the extras are forwarded with the same keys they were
            // read from.
            case R.id.btnViewResult:
                Intent in = new Intent(JSCongratulationActivity.this, JSViewResultActivity.class);
                in.putExtra("data1", d1);
                in.putExtra("data2", d2);
                in.putExtra("data3", d3);
                in.putExtra("data4", d4);
                in.putExtra("data5", d5);
                in.putExtra("r1",r1);
                in.putExtra("r2",r2);
                in.putExtra("r3",r3);
                in.putExtra("r4",r4);
                in.putExtra("r5",r5);
                in.putExtra("t1",t1);
                in.putExtra("t2",t2);
                in.putExtra("t3",t3);
                in.putExtra("t4",t4);
                in.putExtra("t5",t5);
                in.putExtra("result",result);
                startActivity(in);
                // The slide animation is applied right after starting the next screen, and finish
                // removes this screen so back skips it.
                overridePendingTransition(R.anim.left_in, R.anim.left_out);
                finish();
                break;
        }
    }
}
