/*
 * Intro screen before a test. Proceed opens JS_SJT_TestInstructionActivity with a left slide
 * animation, and the back icon or back key closes this screen. The "type" extra is kept in a field
 * but is not passed on.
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

public class JSSJtScreen extends BaseActivity implements View.OnClickListener {
    Button btnProceed;
    ProgressDialog pd;
    ConnectionDetector cd;
    SessionManagment sd;
    ImageView imgBack;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the same sjt_home_layout as JSSJtTaskScreen, so both screens look the same and
        // differ only in where Proceed leads.
        setContentView(R.layout.sjt_home_layout);
        pd = new ProgressDialog(this);
        cd = new ConnectionDetector(this);
        // Session Manager init
        sd = new SessionManagment(this);
        pd = new ProgressDialog(this);
        pd.setCancelable(false);
        pd.setMessage("Please Wait....");
        btnProceed=(Button)findViewById(R.id.btnProceed);
        btnProceed.setOnClickListener(this);
        imgBack=(ImageView)findViewById(R.id.imgBack);
        imgBack.setOnClickListener(this);

        // Replaces the empty default with the intent's "type" value, which may be null if the
        // extra is missing.
        type= getIntent().getStringExtra("type");



    }

    @Override
    public void onBackPressed() {
        finish();
    }
    String type="";
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btnProceed:
                Intent in=new Intent(this, JS_SJT_TestInstructionActivity.class);
                startActivity(in);
                overridePendingTransition(R.anim.left_in, R.anim.left_out);
                break;

            case R.id.imgBack:
                onBackPressed();
                break;

        }
    }
}
