/*
 * Shows the task intro screen and, on Proceed, sends the user onward according to the "type" extra
 * it was started with. "basic" goes to the task instructions, and "advance" goes to language
 * choice, carrying the "referenceid" extra along. The back arrow and the system back key both just
 * close this screen.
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

public class JSTaskWatActivity extends BaseActivity implements View.OnClickListener {

    Button btnProceed;
    ImageView imgBack;
    String type = "";
    String path= "wat";
    String referenceid="";



    ProgressDialog pd;
    ConnectionDetector cd;
    SessionManagment sd;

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

        btnProceed =(Button)findViewById(R.id.btnProceed);
        btnProceed.setOnClickListener(this);

        imgBack =(ImageView)findViewById(R.id.imgBack);
        imgBack.setOnClickListener(this);

        // Both extras are read once here, and onClick compares type directly, so it must be set
        // before any click.
        Intent in=getIntent();
        type=in.getStringExtra("type");
        referenceid=in.getStringExtra("referenceid");


    }

    @Override
    public void onBackPressed() {
        // Finishing returns to whichever screen launched this one.
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.btnProceed:
                // Only the two known type values start a screen, and any other value makes Proceed
                // do nothing. The basic path passes no extras.
                if (type.equals("basic")){
                    Intent in = new Intent(JSTaskWatActivity.this, JSTaskInstructionActivity.class);
                    startActivity(in);
                      overridePendingTransition(R.anim.left_in, R.anim.left_out);
                }else if (type.equals("advance")){
                    Intent in = new Intent(JSTaskWatActivity.this, JSTaskWatChooseLanguage.class);
                    in.putExtra("referenceid",referenceid);
                    startActivity(in);
                    overridePendingTransition(R.anim.left_in, R.anim.left_out);

                }

                break;
            case R.id.imgBack:
                onBackPressed();
                break;

        }
    }
}
