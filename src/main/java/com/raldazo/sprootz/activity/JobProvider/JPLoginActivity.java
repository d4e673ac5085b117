/*
 * Job provider sign-in. onCreate pre-fills the email and password when the remembered flag in
 * SessionManagment is "true". onClick serves both the login button and the remember checkbox: it
 * checks the email, its format and the password first. It then either calls insert_info or,
 * depending on the checkbox state, saves or clears the remembered credentials. insert_info sends
 * the credentials, and on a "true" status it writes the provider's profile into the session, sets
 * the login flag and opens JPHomeActivity with an empty type.
 */
package com.raldazo.sprootz.activity.JobProvider;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.raldazo.sprootz.R;
import com.raldazo.sprootz.comman.SessionManagment;
import com.raldazo.sprootz.model.ProfileModel;
import com.raldazo.sprootz.networkManager.APIClient;
import com.raldazo.sprootz.networkManager.APIInterface;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Job provider sign-in with email and password (employee-login with the provider's user type "3").
 * It stores the provider's session and opens JPHomeActivity.
 */
public class JPLoginActivity extends AppCompatActivity implements View.OnClickListener {
    APIInterface apiInterface;
    EditText etEmail,etPassword;
    Button btnLogin;
    CheckBox chRemeber;
    ProgressDialog pd;
    SessionManagment sd;
    /**
     * Both are overwritten from the fields on every click, before validation.
     */
    String email="",password="";
    String EmialPattern = "[a-zA-Z0-9._-]+@[a-zA-Z0-9-]+(\\.+[a-zA-Z0-9-]+)*\\.+[a-zA-Z]+";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jp_login_layout);
        sd = new SessionManagment(this);
        pd = new ProgressDialog(this);
        pd.setCancelable(false);
        pd.setMessage("Please Wait....");
        apiInterface = APIClient.getClient().create(APIInterface.class);
        btnLogin=findViewById(R.id.btnLogin);
        etEmail=findViewById(R.id.etEmail);
        etPassword=findViewById(R.id.etPassword);
        chRemeber=findViewById(R.id.checkBox);
        btnLogin.setOnClickListener(this);
        chRemeber.setOnClickListener(this);
        // The fields are pre-filled only when the stored flag is exactly "true".
        if (sd.getJPRemeber().equals("true")){
            chRemeber.setChecked(true);
            etEmail.setText(sd.getRemeberJPEmail());
            etPassword.setText(sd.getRemeberJPpassword());
        }
    }

    @Override
    public void onClick(View v) {
        // The text is not trimmed, and matches() needs the whole string to fit, so an email with a
        // trailing space fails the format check.
        email=etEmail.getText().toString();
        password=etPassword.getText().toString();
        // Both the login button and the remember-me box check the fields in this order.
        if (email.equals("")){
            // Any validation failure also unticks the box, so a remember click with bad fields
            // saves nothing and shows the box unchecked.
            chRemeber.setChecked(false);
            etEmail.setError("Please enter email");
        }else if (!email.matches(EmialPattern)){
            chRemeber.setChecked(false);
            etEmail.setError("Please enter valid email address");
        }else if (password.equals("")){
            chRemeber.setChecked(false);
            etPassword.setError("Please enter password");
        }else if (v.getId()==R.id.btnLogin){
            insert_info(email,password,"3");
        }else if (chRemeber.isChecked()){
            sd.setJPRemeber("true");
            sd.setRemeberJPEmail(email);
            sd.setRemeberJPpassword(password);
            Toast.makeText(this, "Your mail and password saved", Toast.LENGTH_SHORT).show();
        }else {
            // Unticking clears only the flag; the saved email and password stay stored but are no
            // longer pre-filled.
            sd.setJPRemeber("false");
        }
    }

    // Logs the provider in and stores the returned profile in the session
    public void insert_info(String email, String password, String type) {
        pd.show();
        Call<ProfileModel> call = apiInterface.getJPLogin(email,password,type);
        call.enqueue(new Callback<ProfileModel>() {
            @Override
            public void onResponse(Call<ProfileModel> call, Response<ProfileModel> response) {
                final ProfileModel resource = response.body();
                pd.dismiss();
                // A null body, as on an error response, gets the connection message.
                if (resource == null) {
                    Toast.makeText(JPLoginActivity.this, "Please Check your internet connection", Toast.LENGTH_SHORT).show();
                    return;
                }
                // status is a string: "true" logs in, "false" means no such user, and any other
                // value shows the connection message.
                if (resource.status.equals("true")){
                    ProfileModel.MainListModel data = resource.getUser_datalist();
                    Toast.makeText(JPLoginActivity.this, "Successfully login", Toast.LENGTH_SHORT).show();
                    sd.setJobPRoviderLoginstatus("true");
                    sd.setJobPRoviderID(data.user_id);
                    sd.setJobPRoviderNAme(data.name);
                    sd.setJobPRoviderEMail(data.email);
                    sd.setJobPRoviderMobile(data.mobile_no);
                    sd.setJobPRoviderLocationname(data.city_name);
                    sd.setJobPRoviderLocationid(data.city_id);
                    sd.setJobPRoviderCompany(data.company);
                    // The image name is joined to the response's base url with "/"; for example,
                    // url "base" and image "p.jpg" give "base/p.jpg", which JPHomeActivity then
                    // loads.
                    sd.setJobPRoviderProfile(resource.url+"/"+data.profile_image);
                    Intent in=new Intent(JPLoginActivity.this,JPHomeActivity.class);
                    in.putExtra("type","");
                    startActivity(in);
                    // finish drops the login screen from the task once the home screen has
                    // started.
                    finish();
                    overridePendingTransition(R.anim.left_in, R.anim.left_out);
                }else if (resource.status.equals("false")){
                    Toast.makeText(JPLoginActivity.this, "Sorry , User not exists", Toast.LENGTH_SHORT).show();
                }else {
                    Toast.makeText(JPLoginActivity.this, "Please Check your internet connection", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ProfileModel> call, Throwable t) {
                pd.dismiss();
                Toast.makeText(JPLoginActivity.this, "Please Check your internet connection", Toast.LENGTH_SHORT).show();
                call.cancel();
            }
        });
    }
}
