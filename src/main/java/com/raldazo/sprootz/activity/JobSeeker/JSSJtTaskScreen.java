/*
 * Intro screen before a task. It reads "type" and "referenceid" from the intent. Proceed opens
 * JS_SJT_TaskInstructionActivity and forwards the reference ID, and back closes the screen. It
 * reuses sjt_home_layout, so the layout is the same as JSSJtScreen.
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

public class JSSJtTaskScreen extends BaseActivity implements View.OnClickListener {
    Button btnProceed;
    ProgressDialog pd;
    ConnectionDetector cd;
    SessionManagment sd;
    ImageView imgBack;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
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

        Intent in=getIntent();
        type= in.getStringExtra("type");
        // Read under the key "referenceid". A missing extra makes this null, and null is then
        // forwarded.
        refrenceid= in.getStringExtra("referenceid");




    }

    @Override
    public void onBackPressed() {
        finish();
    }
    String type="";
    String refrenceid="";
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btnProceed:
                Intent in=new Intent(this, JS_SJT_TaskInstructionActivity.class);
                // Forwarded under the key "refrenceid", a different spelling from the key read
                // above, so the next activity must read this exact key.
                in.putExtra("refrenceid",refrenceid);
                startActivity(in);
                overridePendingTransition(R.anim.left_in, R.anim.left_out);
                break;

            case R.id.imgBack:
                onBackPressed();
                break;

        }
    }
}
