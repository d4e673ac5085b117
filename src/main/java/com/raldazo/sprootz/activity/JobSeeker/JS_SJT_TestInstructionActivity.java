/*
 * Shows the SJT instruction screen, and Start opens JS_SJTChooseLanguage with path "sjt". No
 * reference id is read or passed on, and the back arrow uses the default back handling.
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
public class JS_SJT_TestInstructionActivity extends BaseActivity implements View.OnClickListener {
    Button btnStartTest;
    ImageView imgBack;
    ProgressDialog pd;
    ConnectionDetector cd;
    SessionManagment sd;
    /**
     * Fixed test type sent as the "path" extra to the language screen.
     */
    String path="sjt";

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
     }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnStartTest:
                // Only the path extra is sent; the language screen gets no "refrenceid" from here.
                Intent in = new Intent(this, JS_SJTChooseLanguage.class);
                in.putExtra("path",path);
                startActivity(in);
                overridePendingTransition(R.anim.left_in,R.anim.left_out);
                break;
            case R.id.imgBack:

                onBackPressed();
                break;
        }
    }
}
