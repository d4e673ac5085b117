/*
 * Checks the code the seeker enters against the mobile number passed in, through
 * getOtpVerification. onClick rejects a blank code and otherwise calls verify, whose callback, on
 * status "true", copies each profile field of the returned user into SessionManagment before
 * choosing the next screen. The is_login value picks the route: "1" marks the seeker logged in and
 * opens the home screen, and any other value opens the profile form with the mobile number. A
 * false status shows the server message and keeps this screen open for another try.
 */
package com.raldazo.sprootz.activity.JobSeeker;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.raldazo.sprootz.R;
import com.raldazo.sprootz.comman.ConnectionDetector;
import com.raldazo.sprootz.comman.SessionManagment;
import com.raldazo.sprootz.language.BaseActivity;
import com.raldazo.sprootz.model.ProfileModel;
import com.raldazo.sprootz.networkManager.APIClient;
import com.raldazo.sprootz.networkManager.APIInterface;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Second step of the job seeker's login: the code the seeker types for the mobile number ("mobile"
 * extra from JSLoginActivty) is checked; a complete profile opens JSHomeActivity, a new one
 * PersonalDetailActivity.
 */
public class OtpVerificationActivity extends BaseActivity implements View.OnClickListener {
    ConnectionDetector cd;
    SessionManagment sd;
    ProgressDialog pd;
    APIInterface apiInterface;
    ImageView imgBack;
    TextView tvMobile;
    EditText etOtp;
    Button btnVerify;
    String mobile = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.otp_verification_layout);
        cd = new ConnectionDetector(this);
        sd = new SessionManagment(this);
        pd = new ProgressDialog(this);
        pd.setCancelable(false);
        pd.setMessage("Please Wait....");
        apiInterface = APIClient.getClient().create(APIInterface.class);
        imgBack = findViewById(R.id.imgBack);
        tvMobile = findViewById(R.id.tvMobile);
        etOtp = findViewById(R.id.etOtp);
        btnVerify = findViewById(R.id.btnVerify);
        mobile = getIntent().getStringExtra("mobile");
        // Shown with the +91 country prefix; the extra holds only the number, and that bare number
        // is what verify sends.
        tvMobile.setText("+91 " + mobile);
        imgBack.setOnClickListener(this);
        btnVerify.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnVerify:
                // Trimmed, so spaces around the code are not sent and an all-space entry counts as
                // empty.
                String otp = etOtp.getText().toString().trim();
                if (otp.equals("")) {
                    etOtp.setError("Please enter otp");
                } else {
                    verify(otp);
                }
                break;
            case R.id.imgBack:
                onBackPressed();
                break;
        }
    }

    public void verify(String otp) {
        // The try covers only building and enqueuing the call; the callbacks run later, and
        // exceptions thrown inside them are not caught here.
        try {
            pd.show();
            Call<ProfileModel> call = apiInterface.getOtpVerification(mobile, otp);
            call.enqueue(new Callback<ProfileModel>() {
                @Override
                public void onResponse(Call<ProfileModel> call, Response<ProfileModel> response) {
                    pd.dismiss();
                    ProfileModel resource = response.body();
                    if (resource == null) {
                        Toast.makeText(OtpVerificationActivity.this, "Something went wrong, please try again", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (resource.status.equals("true")) {
                        // Every field is stored before the route is chosen, so the session holds
                        // this user's data whichever screen opens next.
                        ProfileModel.MainListModel user = resource.getUser_datalist();
                        sd.setUSER_ID(user.id);
                        sd.setSETNAME(user.name);
                        sd.setMobile(user.mobile_no);
                        sd.setSETEMAIL(user.email);
                        sd.setEducation(user.education);
                        sd.setDesignation(user.desigination);
                        sd.setCurrently_Working(user.current_working);
                        sd.setLocation(user.location_name);
                        sd.set_Location_id(user.location_id);
                        sd.set_education_id(user.education_id);
                        sd.set_Designation_id(user.desigination_id);
                        sd.setJOBSEEKER_PROFILE(user.profile_image);
                        sd.set_gender(user.gender);
                        sd.set_age(user.age);
                        Intent in;
                        // The literal goes first, so a missing is_login counts as not "1" and
                        // leads to the profile form. Only this branch sets the login flag, so this
                        // screen does not mark a seeker logged in who goes to the form.
                        if ("1".equals(resource.is_login)) {
                            sd.setJOBSEEKER_LOGINSTATUS("true");
                            in = new Intent(OtpVerificationActivity.this, JSHomeActivity.class);
                            in.putExtra("type", "");
                        } else {
                            in = new Intent(OtpVerificationActivity.this, PersonalDetailActivity.class);
                            // The form receives the number that was just verified.
                            in.putExtra("mobile", mobile);
                        }
                        startActivity(in);
                        overridePendingTransition(R.anim.left_in, R.anim.left_out);
                        // Finishing keeps this code screen off the back stack in both routes.
                        finish();
                    } else {
                        Toast.makeText(OtpVerificationActivity.this, resource.msg, Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<ProfileModel> call, Throwable t) {
                    pd.dismiss();
                    Toast.makeText(OtpVerificationActivity.this, "Please Check your internet connection", Toast.LENGTH_SHORT).show();
                    call.cancel();
                }
            });
        } catch (Exception e) {
            // Shows the exception's own message.
            Toast.makeText(OtpVerificationActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
