/*
 * Shows the test instructions and, on Start Test, opens the SJT language chooser with a "path"
 * extra of "wat". The back arrow goes through onBackPressed, which keeps the default behaviour of
 * finishing this screen.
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

public class JSTestInstructionActivity extends BaseActivity implements View.OnClickListener {

    Button btnStartTest;
    ImageView imgBack;
    /**
     * Sent unchanged as the "path" extra when the test starts.
     */
    String path= "wat";



    ProgressDialog pd;
    ConnectionDetector cd;
    SessionManagment sd;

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

        btnStartTest =(Button)findViewById(R.id.btnStartTest);
        btnStartTest.setOnClickListener(this);

        imgBack =(ImageView)findViewById(R.id.imgBack);
        imgBack.setOnClickListener(this);
    }

    @Override
    public void onBackPressed() {
        // Delegates to the default handler, which finishes this activity and returns to the
        // previous screen.
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            // No extras from this screen's own intent are forwarded; the chooser receives only
            // path.
            case R.id.btnStartTest:
                    Intent in = new Intent(JSTestInstructionActivity.this, JS_SJTChooseLanguage.class);
                    in.putExtra("path",path);
                    startActivity(in);
                    overridePendingTransition(R.anim.left_in, R.anim.left_out);
                break;
            case R.id.imgBack:
                onBackPressed();
                break;

        }
    }
}
