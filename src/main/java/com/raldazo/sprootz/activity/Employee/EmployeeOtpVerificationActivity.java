/*
 * Completes an employee's login by OTP. The mobile number from the intent is shown with a +91
 * prefix, the entered code must be non-empty, and verify sends the number and code through
 * APIInterface. On a "true" status, the response's token and every employee field are written to
 * SessionManagment, the login flag is set to "true", and EmployeeHomeActivity replaces this
 * screen. Any other reply shows "Invalid OTP", and a network failure shows a connection message.
 */
package com.raldazo.sprootz.activity.Employee;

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
import com.raldazo.sprootz.model.EmployeeModel;
import com.raldazo.sprootz.networkManager.APIClient;
import com.raldazo.sprootz.networkManager.APIInterface;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Second step of the employee's login: the code sent for the mobile number ("mobile" extra from
 * EmployeeLoginActivty) is checked; on success the employee session and its token are stored and
 * EmployeeHomeActivity opens.
 */
public class EmployeeOtpVerificationActivity extends BaseActivity implements View.OnClickListener {
    ConnectionDetector cd;
    SessionManagment sd;
    ProgressDialog pd;
    APIInterface apiInterface;
    ImageView imgBack;
    TextView tvMobile;
    EditText etOtp;
    Button btnVerify;
    /**
     * onCreate replaces this with the "mobile" extra; the same value is shown on screen and sent
     * with the code.
     */
    String mobile = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.employee_otp_verification_layout);
        cd = new ConnectionDetector(this);
        sd = new SessionManagment(this);
        pd = new ProgressDialog(this);
        // Not cancelable, so a tap outside cannot hide it while a request is in flight; each
        // callback path dismisses it.
        pd.setCancelable(false);
        pd.setMessage("Please Wait....");
        // One Retrofit service proxy is created per screen from the shared client.
        apiInterface = APIClient.getClient().create(APIInterface.class);
        imgBack = findViewById(R.id.imgBack);
        tvMobile = findViewById(R.id.tvMobile);
        etOtp = findViewById(R.id.etOtp);
        btnVerify = findViewById(R.id.btnVerify);
        mobile = getIntent().getStringExtra("mobile");
        // The number is shown with the +91 country prefix, but the request sends the extra
        // unchanged.
        tvMobile.setText("+91 " + mobile);
        imgBack.setOnClickListener(this);
        btnVerify.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnVerify:
                // The text is trimmed, so a code of only spaces counts as empty and is rejected
                // here without any request.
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
        try {
            pd.show();
            // The call is enqueued, so its callbacks run later on the main thread; the surrounding
            // try only catches errors thrown while building or enqueuing it.
            Call<EmployeeModel> call = apiInterface.getEmployeeOtpVerification(mobile, otp);
            call.enqueue(new Callback<EmployeeModel>() {
                @Override
                public void onResponse(Call<EmployeeModel> call, Response<EmployeeModel> response) {
                    pd.dismiss();
                    EmployeeModel resource = response.body();
                    // A null body, as Retrofit gives for a non-2xx response, and any status other
                    // than "true" both end in the "Invalid OTP" branch.
                    if (resource != null && resource.status.equals("true")) {
                        EmployeeModel.MainListModel employee = resource.getEmployee_datalist();
                        // The token is sent back as "Bearer " + token by every employee screen.
                        sd.setEmployeeToken(resource.token);
                        sd.setEmployeeId(employee.id);
                        sd.setEmployeeEmployerId(employee.employer_id);
                        sd.setEmployeeName(employee.employee_name);
                        sd.setEmployeeEmail(employee.email_address);
                        sd.setEmployeeMobile(employee.mobile_no);
                        sd.setEmployeeAccountToken(employee.account_token);
                        sd.setEmployeeAge(employee.age);
                        sd.setEmployeeLocation(employee.location);
                        sd.setEmployeeProfileImage(employee.image);
                        sd.setEmployeeDocument(employee.document);
                        sd.setEmployeeAadhaarNumber(employee.aadhaar_no);
                        sd.setEmployeeSearchMade(employee.search_made);
                        sd.setEmployeeStatus(employee.active);
                        // The login flag is set last, after the profile fields it stands for are
                        // stored.
                        sd.setEmployeeLoginStatus("true");
                        Intent in = new Intent(EmployeeOtpVerificationActivity.this, EmployeeHomeActivity.class);
                        // The home screen gets an empty "type" extra, and finish removes this
                        // screen so that back does not return to the OTP form.
                        in.putExtra("type", "");
                        startActivity(in);
                        overridePendingTransition(R.anim.left_in, R.anim.left_out);
                        finish();
                    } else {
                        Toast.makeText(EmployeeOtpVerificationActivity.this, "Invalid OTP", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<EmployeeModel> call, Throwable t) {
                    pd.dismiss();
                    Toast.makeText(EmployeeOtpVerificationActivity.this, "Please Check your internet connection", Toast.LENGTH_SHORT).show();
                    call.cancel();
                }
            });
        } catch (Exception e) {
            Toast.makeText(EmployeeOtpVerificationActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onBackPressed() {
        // Back just closes this screen and returns to the mobile-number step that started it.
        finish();
    }
}
