/*
 * Takes a mobile number, checks that it is present and 10 characters long, and sends it to the
 * employee login endpoint. When the response status is "true", it shows the server message and
 * opens EmployeeOtpVerificationActivity with the same number. onClick does the validation, and
 * getLogin makes the network call and handles its result.
 */
package com.raldazo.sprootz.activity.Employee;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.raldazo.sprootz.R;
import com.raldazo.sprootz.comman.ConnectionDetector;
import com.raldazo.sprootz.comman.SessionManagment;
import com.raldazo.sprootz.language.BaseActivity;
import com.raldazo.sprootz.model.cityModel;
import com.raldazo.sprootz.networkManager.APIClient;
import com.raldazo.sprootz.networkManager.APIInterface;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EmployeeLoginActivty extends BaseActivity implements View.OnClickListener {
    ProgressDialog pd;
    ConnectionDetector cd;
    SessionManagment sd;
    String mobile = "";
    APIInterface apiInterface;
    Button btnGetOtp;
    EditText etMobile;
    ImageView imgGoogle, imgFacebook;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_layout);
        pd = new ProgressDialog(this);
        cd = new ConnectionDetector(this);
        sd = new SessionManagment(this);
        pd = new ProgressDialog(this);
        pd.setCancelable(false);
        pd.setMessage("Please Wait....");
        apiInterface = APIClient.getClient().create(APIInterface.class);
        btnGetOtp = findViewById(R.id.btnGetOtp);
        etMobile = findViewById(R.id.etMobile);
        imgGoogle = findViewById(R.id.imgGoogle);
        imgFacebook = findViewById(R.id.imgFacebook);
        btnGetOtp.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.btnGetOtp:
                // Trimming first means a field holding only spaces counts as empty.
                mobile = etMobile.getText().toString().trim();

                if (mobile.equals("")) {
                    etMobile.setError("Please enter mobile no");
                } else if (mobile.length() != 10) {
                    etMobile.setError("Please enter valid mobile no");
                } else {
                    getLogin(mobile);
                }
                break;
        }
    }

    /**
     * The parameter shadows the field, and the callback below captures the parameter.
     */
    public void getLogin( String mobile) {

        try {
            pd.show();
            // The response is read through cityModel's status and msg fields.
            Call<cityModel> call = apiInterface.getEmployeeLogin(mobile);

            call.enqueue(new Callback<cityModel>() {
                @Override
                public void onResponse(Call<cityModel> call, Response<cityModel> response) {
                    pd.dismiss();
                    cityModel resource = response.body();
                    // A null body, as with a non-2xx response, or any status other than the string
                    // "true" falls to the else branch and shows the connection message.
                    if (resource != null && "true".equals(resource.status)) {
                        Toast.makeText(EmployeeLoginActivty.this, resource.msg, Toast.LENGTH_LONG).show();
                        Intent in = new Intent(EmployeeLoginActivty.this, EmployeeOtpVerificationActivity.class);
                        // The number is passed on so the OTP screen knows which mobile the code
                        // was sent to.
                        in.putExtra("mobile", mobile);
                        startActivity(in);
                        overridePendingTransition(R.anim.left_in, R.anim.left_out);
                    } else {
                        Toast.makeText(EmployeeLoginActivty.this, "Please check your net connection", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<cityModel> call, Throwable t) {
                    pd.dismiss();
                    Toast.makeText(EmployeeLoginActivty.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                    call.cancel();
                }
            });
        } catch (Exception e) {
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }

    }
}
