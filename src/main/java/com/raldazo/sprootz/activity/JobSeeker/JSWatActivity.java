/*
 * Routes the user onward from a screen opened with a "type" extra: Proceed opens
 * JSTestInstructionActivity for "basic" and JsWatChooseLanguage for "advance", each with a
 * left-slide transition. Any other type makes Proceed do nothing, and the back arrow or system
 * back closes the screen.
 */
package com.raldazo.sprootz.activity.JobSeeker;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.raldazo.sprootz.R;
import com.raldazo.sprootz.comman.ConnectionDetector;
import com.raldazo.sprootz.comman.SessionManagment;
import com.raldazo.sprootz.language.BaseActivity;

public class JSWatActivity extends BaseActivity implements View.OnClickListener {
    Button btnProceed;
    ConnectionDetector cd;
    ProgressDialog pd;
    SessionManagment sd;
    ImageView imgBack;
    String type="";
    String path="wat";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.js_wat_layout);
        pd = new ProgressDialog(this);
        cd = new ConnectionDetector(this);
        sd = new SessionManagment(this);
        pd = new ProgressDialog(this);
        pd.setCancelable(false);
        pd.setMessage("Please Wait....");
        btnProceed=(Button) findViewById(R.id.btnProceed);
        btnProceed.setOnClickListener(this);
        imgBack=(ImageView)findViewById(R.id.imgBack);
        imgBack.setOnClickListener(this);
        // JSWatHomeScreen launches this screen with "basic" or "advance" as the type.
        type=getIntent().getStringExtra("type");
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnProceed:
                // The literal comparisons decide the next screen; a type matching neither branch
                // falls through to break with no navigation.
                if (type.equals("basic")) {
                    Intent in = new Intent(JSWatActivity.this, JSTestInstructionActivity.class);
                    startActivity(in);
                    // Called right after startActivity so the slide animations apply to this
                    // transition.
                    overridePendingTransition(R.anim.left_in,R.anim.left_out);
                }else if (type.equals("advance")) {
                    Intent in=new Intent(JSWatActivity.this,JsWatChooseLanguage.class);
                    startActivity(in);
                    overridePendingTransition(R.anim.left_in,R.anim.left_out);
                }
                break;
            case R.id.imgBack:
                onBackPressed();
                break;

        }
    }
}
