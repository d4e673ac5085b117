/*
 * Lets a vendor set a new password using the OTP sent by email, for the account whose email
 * arrives as an intent extra. onClick checks the OTP, password and confirmation, then calls
 * resetPassword. resetPassword sends all four values to the server and opens vendor login when the
 * server reports success. The eye icon switches the password field between hidden and visible
 * text.
 */
package com.raldazo.sprootz.activity.Vendor;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.raldazo.sprootz.R;
import com.raldazo.sprootz.comman.ConnectionDetector;
import com.raldazo.sprootz.comman.SessionManagment;
import com.raldazo.sprootz.model.ProfileModel;
import com.raldazo.sprootz.networkManager.APIClient;
import com.raldazo.sprootz.networkManager.APIInterface;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VendorCreateNewPasswordAcitivty extends AppCompatActivity implements View.OnClickListener {
    Button btnResetPAssword;
    EditText etPassword,etOtp,etConfirmPassword;
    ImageView imgBAck,imgEye;
    APIInterface apiInterface;
    ConnectionDetector connectionDetector;
    ProgressDialog progressDialog;
    SessionManagment sessionManager;
    String email="";
    /**
     * Filled from the text fields each time Reset is pressed, then passed to resetPassword.
     */
    String otp="",password="",confirm_password="";
    // 0 = password hidden, 1 = password shown
    int type=0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.create_new_password_layout);
        progressDialog = new ProgressDialog(VendorCreateNewPasswordAcitivty.this);
        connectionDetector = new ConnectionDetector(VendorCreateNewPasswordAcitivty.this);
        sessionManager = new SessionManagment(VendorCreateNewPasswordAcitivty.this);
        progressDialog = new ProgressDialog(VendorCreateNewPasswordAcitivty.this);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Please Wait....");
        apiInterface = APIClient.getClient().create(APIInterface.class);
        btnResetPAssword=findViewById(R.id.btnResetPassword);
        etPassword=findViewById(R.id.etPassword);
        etOtp=findViewById(R.id.etOtp);
        etConfirmPassword=findViewById(R.id.etConfirmPassword);
        imgBAck=findViewById(R.id.imgBack);
        imgEye=findViewById(R.id.imgEye);
        btnResetPAssword.setOnClickListener(this);
        imgBAck.setOnClickListener(this);
        imgEye.setOnClickListener(this);
        email=getIntent().getStringExtra("email");

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btnResetPassword:
                otp=etOtp.getText().toString();
                password=etPassword.getText().toString();
                confirm_password=etConfirmPassword.getText().toString();
                // The checks run in order and only the first failing one is reported; the two
                // passwords must match exactly, so "abc" and "abc " count as different.
                if(otp.equals("")){
                    etOtp.setError("Please enter otp");
                }else if(password.equals("")){
                    etPassword.setError("Please enter password");
                }else if(confirm_password.equals("")){
                    etConfirmPassword.setError("Please enter confirm password");
                }else if(!password.equals(confirm_password)){
                    Toast.makeText(VendorCreateNewPasswordAcitivty.this,"Your password doesn't match",Toast.LENGTH_LONG).show();
                }else{
                    // The email comes from the intent, not from an input field, so it is whatever
                    // the previous screen passed.
                    resetPassword(otp,email,password,confirm_password);
                }
                break;
            case R.id.imgBack:
                onBackPressed();
                break;
            case R.id.imgEye:
                // Each tap flips type between 0 and 1 and swaps the transformation on etPassword
                // only; the confirm field stays masked.
                if(type==0){
                    type=1;
                    etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }else if(type==1){
                    type=0;
                    etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());

                }
                break;

        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Submits the OTP, email and both password entries asynchronously. The result depends on the
     * success field: "true" opens vendor login and closes this screen, "false" shows the server's
     * msg, and any other value leaves the screen unchanged.
     */
    public void resetPassword(String otp, String email, String password, String conpass) {
        try {
            progressDialog.show();
            System.out.println(email);
            Call<ProfileModel> call = apiInterface.getChnagePassword(otp,email,password,conpass);
            call.enqueue(new Callback<ProfileModel>() {
                @Override
                public void onResponse(Call<ProfileModel> call, Response<ProfileModel> response) {
                    ProfileModel resource = response.body();
                    progressDialog.dismiss();
                    // A null body covers responses Retrofit could not turn into a ProfileModel,
                    // such as an HTTP error status, and is reported as a connection problem.
                    if(resource==null){
                        Toast.makeText(VendorCreateNewPasswordAcitivty.this, "Please Check your internet connection", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if(resource.success.equals("true")){
                        Toast.makeText(VendorCreateNewPasswordAcitivty.this,"Password updated successfully.",Toast.LENGTH_SHORT).show();
                        Intent in=new Intent(VendorCreateNewPasswordAcitivty.this,VendorLoginActivity.class);
                        startActivity(in);
                        // Finishing here means pressing back from login does not return to the OTP
                        // form.
                        finish();
                        overridePendingTransition(R.anim.left_in, R.anim.left_out);
                    }else if(resource.success.equals("false")){
                        Toast.makeText(VendorCreateNewPasswordAcitivty.this,resource.msg,Toast.LENGTH_SHORT).show();
                    }

                }
                @Override
                public void onFailure(Call<ProfileModel> call, Throwable t) {
                    progressDialog.dismiss();
                    Toast.makeText(VendorCreateNewPasswordAcitivty.this, "Please Check your internet connection", Toast.LENGTH_SHORT).show();
                    call.cancel();
                }
            });
        } catch (Exception e) {

        }
    }
}
