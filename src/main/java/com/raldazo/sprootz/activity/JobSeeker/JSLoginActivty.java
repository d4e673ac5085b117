/*
 * Collects a mobile number, requests an OTP for it and moves on to OTP verification. onClick
 * checks that the trimmed entry is non-empty and exactly 10 characters long before calling
 * getLogin. The verification screen opens only when the server reports status "true" with the
 * exact message "Otp Send success". The mobile number and the returned otp are passed along as
 * intent extras. Any other reply, or a null body, shows a generic connection toast.
 */
package com.raldazo.sprootz.activity.JobSeeker;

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

public class JSLoginActivty extends BaseActivity implements View.OnClickListener {
    ConnectionDetector cd;
    SessionManagment sd;
    ProgressDialog pd;
    Button btnGetOtp;
    EditText etMobile;
    APIInterface apiInterface;
    ImageView imgGoogle,imgFacebook;
    /**
     * Trimmed text from the mobile field, refreshed on each Get OTP tap.
     */
    String mobile="";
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
        btnGetOtp=findViewById(R.id.btnGetOtp);
        etMobile=findViewById(R.id.etMobile);
        imgGoogle=findViewById(R.id.imgGoogle);
        imgFacebook=findViewById(R.id.imgFacebook);
        btnGetOtp.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btnGetOtp:
                mobile=etMobile.getText().toString().trim();
                if (mobile.equals("")) {
                    etMobile.setError("Please enter mobile no");
                } else if (!(mobile.length() == 10)) {
                    etMobile.setError("Please enter valid mobile no");
                } else   {
                    getLogin(mobile);
                }
                break;
        }
    }
    public void getLogin(String mobile) {
        try {
            pd.show();
            Call<cityModel> call = apiInterface.getLogin(mobile);
            call.enqueue(new Callback<cityModel>() {
                @Override
                public void onResponse(Call<cityModel> call, Response<cityModel> response) {
                    pd.dismiss();
                    cityModel resource = response.body();
                    // Both status "true" and the exact msg "Otp Send success" are required; a null
                    // body, another status or any other message wording shows the generic
                    // connection toast instead.
                    if (resource != null && "true".equals(resource.status) && "Otp Send success".equals(resource.msg)) {
                        Intent in = new Intent(JSLoginActivty.this,OtpVerificationActivity.class);
                        // mobile here is getLogin's parameter, captured by the callback, rather
                        // than the field of the same name.
                        in.putExtra("mobile",mobile);

                        // The OTP from the server's reply travels to the verification screen as
                        // the "otp" extra.
                        in.putExtra("otp",resource.otp);
                        startActivity(in);
                        overridePendingTransition(R.anim.left_in, R.anim.left_out);
                    } else {
                        Toast.makeText(JSLoginActivty.this, "Please check your net connection", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<cityModel> call, Throwable t) {
                    pd.dismiss();
                    // Transport failures show the throwable's own message, and the call is
                    // cancelled after the toast.
                    Toast.makeText(JSLoginActivty.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                    call.cancel();

                }
            });
        } catch (Exception e) {
            Toast.makeText(JSLoginActivty.this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
