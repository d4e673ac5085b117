/*
 * Shows the vendor login form, checks the email and password, and sends them to the login call
 * with the fixed type value "4". A successful reply copies the returned user record into the
 * session store, opens the vendor home screen and finishes this screen. The remember checkbox
 * writes or clears a saved flag with the typed email and password in the same session store.
 * onCreate reads that flag back and fills the form when it holds "true".
 */
package com.raldazo.sprootz.activity.Vendor;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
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
 * One click listener serves the login button, register link, forgot link and remember checkbox;
 * onClick tells them apart by view id.
 */
public class VendorLoginActivity extends AppCompatActivity implements View.OnClickListener {
APIInterface apiInterface;
EditText etEmail,etPassword;
Button btnLogin;
LinearLayout llRegister;
/**
 * email and password are overwritten from the fields on every login or checkbox click; img holds
 * the profile image URL built after a successful login.
 */
String email="",password="",img="";
CheckBox chRemeber;
TextView tvForgot;
ProgressDialog pd;
ConnectionDetector cd;
SessionManagment sd;
String EmialPattern = "[a-zA-Z0-9._-]+@[a-zA-Z0-9-]+(\\.+[a-zA-Z0-9-]+)*\\.+[a-zA-Z]+";
@Override
protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.vendor_login_layout);
    pd = new ProgressDialog(this);
    cd = new ConnectionDetector(this);
    sd = new SessionManagment(this);
    pd = new ProgressDialog(this);
    // The dialog cannot be dismissed by the user while a request runs; both Retrofit callbacks
    // dismiss it.
    pd.setCancelable(false);
    pd.setMessage("Please Wait....");
    apiInterface = APIClient.getClient().create(APIInterface.class);
    btnLogin=findViewById(R.id.btnLogin);
    etEmail=findViewById(R.id.etEmail);
    etPassword=findViewById(R.id.etPassword);
    chRemeber=findViewById(R.id.checkBox);
    tvForgot=findViewById(R.id.tvForgot);
    llRegister=findViewById(R.id.llRegister);
    btnLogin.setOnClickListener(this);
    llRegister.setOnClickListener(this);
    tvForgot.setOnClickListener(this);
    chRemeber.setOnClickListener(this);
// The checkbox branch stores the flag as the text "true" or "false", so it is compared as a
// string.
if (sd.getVendorRemeber().equals("true")){
    chRemeber.setChecked(true);
    etEmail.setText(sd.getRemeberVENDOREmail());
    etPassword.setText(sd.getRemeberVENDORPassword());

}
}

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btnLogin:
                email=etEmail.getText().toString();
                password=etPassword.getText().toString();

                // Checks run in order and only the first failing field gets an error; nothing is
                // sent until all pass.
                if (email.equals("")){
                    etEmail.setError("Please enter email");
                }else
                if (!email.matches(EmialPattern)){
                    etEmail.setError("Please enter valid email address");
                }else
                if (password.equals("")){
                    etPassword.setError("Please enter password");
                }else {
                    insert_info(email,password, "4");
                }
                break;
            // The checkbox has already toggled when this runs, so isChecked() gives the new state;
            // a failed check unticks it so nothing is saved.
            case R.id.checkBox:

                email=etEmail.getText().toString();
                password=etPassword.getText().toString();

                if (email.equals("")){
                    chRemeber.setChecked(false);
                    etEmail.setError("Please enter email");
                }else
                if (!email.matches(EmialPattern)){
                    chRemeber.setChecked(false);
                    etEmail.setError("Please enter valid email address");
                }else
                if (password.equals("")){
                    chRemeber.setChecked(false);
                    etPassword.setError("Please enter password");
                }else {
                   if (chRemeber.isChecked()){
                       chRemeber.setChecked(true);
                       sd.setVendorRemeber("true");
                       sd.setRemeberVENDOREmail(email);
                       sd.setRemeberVENDORPassword(password);
                       Toast.makeText(this, "Your mail and password saved", Toast.LENGTH_SHORT).show();
                   }else {
                       // Only the flag is reset; the saved email and password stay stored, but
                       // onCreate ignores them while the flag is not "true".
                       sd.setVendorRemeber("false");
                       chRemeber.setChecked(false );
                   }
                }
                break;
            case R.id.llRegister:
                Intent in=new Intent(VendorLoginActivity.this,VendorRegisterActivity.class);
                startActivity(in);
                overridePendingTransition(R.anim.left_in, R.anim.left_out);
                break;
            case R.id.tvForgot:
                Intent in1=new Intent(VendorLoginActivity.this,VendorResetPasswordActivity.class);
                startActivity(in1);
                overridePendingTransition(R.anim.left_in, R.anim.left_out);
// Unlike the register link, this finishes the login screen, so going back from the reset screen
// does not return here.
finish();
            break;
        }

    }
    // Logs the vendor in and stores the returned profile in the session
    public void insert_info(String email, String password, String type) {
        try {
            pd.show();
            // The request runs asynchronously and the callbacks arrive later on the main thread,
            // after insert_info has returned.
            Call<ProfileModel> call = apiInterface.getJPLogin(email,password,type);
            call.enqueue(new Callback<ProfileModel>() {
                @Override
                public void onResponse(Call<ProfileModel> call, Response<ProfileModel> response) {

                    // body() is null for a non-success HTTP code or an empty body; that case shows
                    // the connection message.
                    final ProfileModel resource = response.body();
                    pd.dismiss();
                    if (resource == null) {
                        Toast.makeText(VendorLoginActivity.this, "Please Check your internet connection", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // status is a string: "true" logs in, "false" means an unknown user, any other
                    // value falls to the connection message.
                    if (resource.status.equals("true")){
                        Toast.makeText(VendorLoginActivity.this, "Successfully login", Toast.LENGTH_SHORT).show();
                        sd.setVendorLoginstatus("true");
                        sd.setVendorId(resource.getUser_datalist().user_id);
                        sd.setVendorName(resource.getUser_datalist().username);
                        sd.setVendorEmail(resource.getUser_datalist().msp_email);
                        sd.setVendorMobile(resource.getUser_datalist().msp_mobile_no);
                        sd.setVendorLocationNAme(resource.getUser_datalist().city_name);
                        sd.setVendorLocationId(resource.getUser_datalist().city_id);
                        sd.setVendorCompany(resource.getUser_datalist().msp_name);
                        sd.setKeyVendorMspid(resource.getUser_datalist().msp_id);

                        // For example, url "base" and profile_image "p.jpg" give "base/p.jpg".
                        img=resource.url+"/"+resource.getUser_datalist().profile_image;
                        sd.setVendorProfile(img);
                        Intent in=new Intent(VendorLoginActivity.this,VendorHomeActivity.class);
                        in.putExtra("type","");
                        startActivity(in);
                        finish();
                        overridePendingTransition(R.anim.left_in, R.anim.left_out);
                    }else if (resource.status.equals("false")){
                        Toast.makeText(VendorLoginActivity.this, "Sorry , User not exists", Toast.LENGTH_SHORT).show();
                    }else {
                        Toast.makeText(VendorLoginActivity.this, "Please Check your internet connection", Toast.LENGTH_SHORT).show();
                    }

                }

                @Override
                public void onFailure(Call<ProfileModel> call, Throwable t) {
                    pd.dismiss();
                    Toast.makeText(VendorLoginActivity.this, "Please Check your internet connection", Toast.LENGTH_SHORT).show();

                    call.cancel();
                }
            });
        } catch (Exception e) {
        }
    }
}
