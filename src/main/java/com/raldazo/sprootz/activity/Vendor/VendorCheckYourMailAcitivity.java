/*
 * Screen a vendor sees after asking for a password reset. It keeps the email passed in the "email"
 * intent extra and offers three ways on. "Go to email" opens the create-new-password screen with
 * that email, "try another email" goes back to the reset-request screen, and "skip" goes to vendor
 * login. Each of these closes this screen, and so does back.
 */
package com.raldazo.sprootz.activity.Vendor;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.raldazo.sprootz.R;
import com.raldazo.sprootz.comman.ConnectionDetector;
import com.raldazo.sprootz.comman.SessionManagment;
import com.raldazo.sprootz.networkManager.APIClient;
import com.raldazo.sprootz.networkManager.APIInterface;

public class VendorCheckYourMailAcitivity extends AppCompatActivity implements View.OnClickListener {
    Button btnGoToEmail;
    TextView tvSkip;
    ImageView imgbAck;
    LinearLayout llTryAnotherEmail;
    APIInterface apiInterface;
    ConnectionDetector connectionDetector;
    ProgressDialog progressDialog;
    SessionManagment sessionManager;
    /**
     * Received from the reset-request screen and handed on unchanged so the next screen can send
     * it with the OTP.
     */
    String email="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.checkyourmail_layout);
        progressDialog = new ProgressDialog(VendorCheckYourMailAcitivity.this);
        connectionDetector = new ConnectionDetector(VendorCheckYourMailAcitivity.this);
        sessionManager = new SessionManagment(VendorCheckYourMailAcitivity.this);
        progressDialog = new ProgressDialog(VendorCheckYourMailAcitivity.this);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Please Wait....");
        apiInterface = APIClient.getClient().create(APIInterface.class);
        btnGoToEmail=findViewById(R.id.btnGoToEmail);
        tvSkip=findViewById(R.id.tvSkip);
        imgbAck=findViewById(R.id.imgBack);
        llTryAnotherEmail=findViewById(R.id.llTryAnotherEmail);
        btnGoToEmail.setOnClickListener(this);
        tvSkip.setOnClickListener(this);
        llTryAnotherEmail.setOnClickListener(this);
        imgbAck.setOnClickListener(this);
        email=getIntent().getStringExtra("email");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btnGoToEmail:
                Intent in=new Intent(VendorCheckYourMailAcitivity.this, VendorCreateNewPasswordAcitivty.class);
                // The email has to go along, because VendorCreateNewPasswordAcitivty reads it from
                // its own intent for the reset request.
                in.putExtra("email",email);
                startActivity(in);
                finish();
                overridePendingTransition(R.anim.left_in, R.anim.left_out);
                break;
            case R.id.imgBack:
                onBackPressed();
                break;
            case R.id.llTryAnotherEmail:
                // No extras are passed, so the reset-request screen starts empty for a different
                // email.
                Intent inr=new Intent(VendorCheckYourMailAcitivity.this, VendorResetPasswordActivity.class);
                startActivity(inr);
                overridePendingTransition(R.anim.left_in, R.anim.left_out);
                finish();
                break;
            case R.id.tvSkip:
                Intent inl=new Intent(VendorCheckYourMailAcitivity.this, VendorLoginActivity.class);
                startActivity(inl);
                finish();
                overridePendingTransition(R.anim.left_in, R.anim.left_out);
                break;
        }
    }
    @Override
    public void onBackPressed() {
        finish();
    }
}
