/*
 * Shows the SJT instruction screen, and Start opens JS_SJTTaskChooseLanguage with path "sjt" and
 * the "refrenceid" received by this activity. The back arrow goes through the default back
 * handling.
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

@SuppressWarnings("ALL")
public class JS_SJT_TaskInstructionActivity extends BaseActivity implements View.OnClickListener {
    Button btnStartTest;
    ImageView imgBack;
    ProgressDialog pd;
    ConnectionDetector cd;
    SessionManagment sd;
    /**
     * path is fixed to "sjt", and refrenceid is replaced in onCreate by the intent extra, which is
     * null if the extra was not sent.
     */
    String path="sjt",refrenceid="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.test_instruction_layout);
        pd = new ProgressDialog(this);
        cd = new ConnectionDetector(this);
        sd = new SessionManagment(this);
        pd = new ProgressDialog(this);
        pd.setCancelable(false);
        pd.setMessage("Please Wait....");
        btnStartTest = findViewById(R.id.btnStartTest);
        btnStartTest.setOnClickListener(this);
        imgBack = findViewById(R.id.imgBack);
        imgBack.setOnClickListener(this);
        refrenceid=getIntent().getStringExtra("refrenceid");

    }


    @Override
    public void onBackPressed() {
        // Defers to the default handling, which finishes this screen.
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnStartTest:
                // Both extras are forwarded so the language screen knows the test type and the
                // reference id.
                Intent in = new Intent(this, JS_SJTTaskChooseLanguage.class);
                in.putExtra("path",path);
                in.putExtra("refrenceid",refrenceid);
                startActivity(in);
                overridePendingTransition(R.anim.left_in,R.anim.left_out);
                break;
            case R.id.imgBack:
                onBackPressed();
                break;
        }
    }
}
