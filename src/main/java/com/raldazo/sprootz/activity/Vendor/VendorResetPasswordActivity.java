/*
 * Takes a vendor's email, checks that it is present and well formed, and calls getForgotPassword.
 * A true status moves on to the code screen with that email; any other status shows the server
 * message and keeps the form. Back, from the system button or the icon, starts VendorLoginActivity
 * and finishes this screen. The progress dialog is shown when the request starts and dismissed at
 * the top of both callbacks.
 */
package com.raldazo.sprootz.activity.Vendor;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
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

/**
 * First step of the vendor password reset: the email goes to forgot-password, which mails a
 * one-time code, and VendorCheckYourMailAcitivity follows with that email. Vendor login finishes
 * itself when it opens this screen, so back returns to a new login screen.
 */
public class VendorResetPasswordActivity extends AppCompatActivity implements View.OnClickListener {
    APIInterface apiInterface;
    EditText etEmail;
    Button btnSend;
    ImageView imgBack;
    ProgressDialog pd;
    ConnectionDetector cd;
    SessionManagment sd;
    String email = "";
    String EmialPattern = "[a-zA-Z0-9._-]+@[a-zA-Z0-9-]+(\\.+[a-zA-Z0-9-]+)*\\.+[a-zA-Z]+";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vendor_reset_password_activity);
        cd = new ConnectionDetector(this);
        sd = new SessionManagment(this);
        pd = new ProgressDialog(this);
        pd.setCancelable(false);
        pd.setMessage("Please Wait....");
        apiInterface = APIClient.getClient().create(APIInterface.class);
        etEmail = findViewById(R.id.etEmail);
        btnSend = findViewById(R.id.btnSend);
        imgBack = findViewById(R.id.imgBack);
        btnSend.setOnClickListener(this);
        imgBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnSend:
                // Read untrimmed, and the pattern allows no spaces, so any space in the entry
                // makes the pattern check fail.
                email = etEmail.getText().toString();
                if (email.equals("")) {
                    etEmail.setError("Please enter email");
                } else if (!email.matches(EmialPattern)) {
                    etEmail.setError("Please enter valid email address");
                } else {
                    forgotPassword(email);
                }
                break;
            case R.id.imgBack:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Starting login and finishing here replaces this screen instead of stacking login on top
        // of it.
        startActivity(new Intent(this, VendorLoginActivity.class));
        finish();
        overridePendingTransition(R.anim.left_in, R.anim.left_out);
    }

    /**
     * email is final so the callback can put it into the next screen's extras.
     */
    public void forgotPassword(final String email) {
        pd.show();
        Call<ProfileModel> call = apiInterface.getForgotPassword(email);
        call.enqueue(new Callback<ProfileModel>() {
            @Override
            public void onResponse(Call<ProfileModel> call, Response<ProfileModel> response) {
                pd.dismiss();
                ProfileModel resource = response.body();
                if (resource == null) {
                    Toast.makeText(VendorResetPasswordActivity.this, "Please Check your internet connection", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (resource.status.equals("true")) {
                    Toast.makeText(VendorResetPasswordActivity.this, resource.msg, Toast.LENGTH_SHORT).show();
                    Intent in = new Intent(VendorResetPasswordActivity.this, VendorCheckYourMailAcitivity.class);
                    // The code screen is given the address the code was sent to.
                    in.putExtra("email", email);
                    startActivity(in);
                    // Finished, so this form is not left on the stack under the code screen.
                    finish();
                    overridePendingTransition(R.anim.left_in, R.anim.left_out);
                } else {
                    Toast.makeText(VendorResetPasswordActivity.this, resource.msg, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ProfileModel> call, Throwable t) {
                pd.dismiss();
                Toast.makeText(VendorResetPasswordActivity.this, "Please Check your internet connection", Toast.LENGTH_SHORT).show();
                call.cancel();
            }
        });
    }
}
