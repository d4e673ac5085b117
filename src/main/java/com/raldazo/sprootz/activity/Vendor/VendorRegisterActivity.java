/*
 * Collects a vendor's registration form, checks the fields in order, stops at the first that
 * fails, and then posts the form through getJPRegister. The city is not typed: tapping its row
 * opens SearchActivity for a location, and onActivityResult stores the chosen name for display and
 * its id lid, which is the value sent. On a true status the server message shows and the screen
 * finishes. On any other status the message shows and the form stays filled.
 */
package com.raldazo.sprootz.activity.Vendor;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.raldazo.sprootz.R;
import com.raldazo.sprootz.activity.Basic.SearchActivity;
import com.raldazo.sprootz.comman.ConnectionDetector;
import com.raldazo.sprootz.comman.SessionManagment;
import com.raldazo.sprootz.model.ProfileModel;
import com.raldazo.sprootz.networkManager.APIClient;
import com.raldazo.sprootz.networkManager.APIInterface;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Registers a vendor (MSP) account: name, company, email, mobile, city and password go to
 * employee-regiter with the vendor's user type "4". On success it returns to vendor login.
 */
public class VendorRegisterActivity extends AppCompatActivity implements View.OnClickListener {
    APIInterface apiInterface;
    EditText etName, etCompany, etEmail, etMobile, etPassword;
    TextView tvLoc, tvLogin;
    LinearLayout llTextLocation;
    Button btnRegister;
    ImageView imgBack;
    ProgressDialog pd;
    ConnectionDetector cd;
    SessionManagment sd;
    /**
     * Form values are copied from the views on each register tap; lid is set only from the city
     * picker's result.
     */
    String name = "", company = "", email = "", mobile = "", password = "", location = "", lid = "";
    String EmialPattern = "[a-zA-Z0-9._-]+@[a-zA-Z0-9-]+(\\.+[a-zA-Z0-9-]+)*\\.+[a-zA-Z]+";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vendor_register_activity);
        cd = new ConnectionDetector(this);
        sd = new SessionManagment(this);
        pd = new ProgressDialog(this);
        pd.setCancelable(false);
        pd.setMessage("Please Wait....");
        apiInterface = APIClient.getClient().create(APIInterface.class);
        etName = findViewById(R.id.etFullName);
        etCompany = findViewById(R.id.etCompany);
        etEmail = findViewById(R.id.etEmail);
        etMobile = findViewById(R.id.etPhoneNumber);
        etPassword = findViewById(R.id.etPassword);
        tvLoc = findViewById(R.id.tvLoc);
        tvLogin = findViewById(R.id.tvLogin);
        llTextLocation = findViewById(R.id.llTextLocation);
        btnRegister = findViewById(R.id.btnRegister);
        imgBack = findViewById(R.id.imgBack);
        btnRegister.setOnClickListener(this);
        llTextLocation.setOnClickListener(this);
        tvLogin.setOnClickListener(this);
        imgBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnRegister:
                name = etName.getText().toString();
                company = etCompany.getText().toString();
                email = etEmail.getText().toString();
                mobile = etMobile.getText().toString();
                password = etPassword.getText().toString();
                // The city is read from the picker's label, so it counts as chosen once a picker
                // result has set that text.
                location = tvLoc.getText().toString();
                if (name.equals("")) {
                    etName.setError("Please enter fullname");
                } else if (company.equals("")) {
                    etCompany.setError("Please enter company name");
                } else if (email.equals("")) {
                    etEmail.setError("Please enter email");
                } else if (!email.matches(EmialPattern)) {
                    etEmail.setError("Please enter valid email address");
                } else if (mobile.equals("")) {
                    etMobile.setError("Please enter mobile no");
                } else if (mobile.length() != 10) {
                    etMobile.setError("Please enter valid mobile no");
                } else if (location.equals("")) {
                    tvLoc.setError("Please select city");
                } else if (password.equals("")) {
                    etPassword.setError("Please enter password");
                } else {
                    // Arguments follow register's parameter order, with lid passed as the city id.
                    register(company, email, mobile, password, lid, name);
                }
                break;
            case R.id.llTextLocation:
                Intent in = new Intent(this, SearchActivity.class);
                in.putExtra("type", "location");
                // Request code 2 is the one onActivityResult checks for.
                startActivityForResult(in, 2);
                overridePendingTransition(R.anim.left_in, R.anim.left_out);
                break;
            case R.id.tvLogin:
            case R.id.imgBack:
                onBackPressed();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2) {
            // The picker's "location" extra becomes the label, and "lid" becomes the id sent with
            // the form.
            location = data.getStringExtra("location");
            lid = data.getStringExtra("lid");
            tvLoc.setText(location);
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    // getJPRegister binds its keys by position: company_name, email, contact_no, password, city_id,
    // name, user_type.
    public void register(String company, String email, String mobile, String password, String cityId, String name) {
        pd.show();
        Call<ProfileModel> call = apiInterface.getJPRegister(company, email, mobile, password, cityId, name, "4");
        call.enqueue(new Callback<ProfileModel>() {
            @Override
            public void onResponse(Call<ProfileModel> call, Response<ProfileModel> response) {
                pd.dismiss();
                ProfileModel resource = response.body();
                if (resource == null) {
                    Toast.makeText(VendorRegisterActivity.this, "Please Check your internet connection", Toast.LENGTH_SHORT).show();
                } else if (resource.status.equals("true")) {
                    Toast.makeText(VendorRegisterActivity.this, resource.msg, Toast.LENGTH_SHORT).show();
                    // finish comes before overridePendingTransition so the slide plays on the way
                    // back to the login screen.
                    finish();
                    overridePendingTransition(R.anim.left_in, R.anim.left_out);
                } else {
                    // Any other status keeps the screen and every typed value, so the vendor can
                    // correct a field and tap again.
                    Toast.makeText(VendorRegisterActivity.this, resource.msg, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ProfileModel> call, Throwable t) {
                pd.dismiss();
                Toast.makeText(VendorRegisterActivity.this, "Please Check your internet connection", Toast.LENGTH_SHORT).show();
                call.cancel();
            }
        });
    }
}
