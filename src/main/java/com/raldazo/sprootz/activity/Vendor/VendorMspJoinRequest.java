/*
 * Sends a vendor's join request for a job. onCreate fills name, email, mobile, company and
 * location from the logged-in session and reads the job id from the intent. The location can be
 * changed through SearchActivity, whose result updates both the shown city and its id. On the
 * request button, onClick checks the fields in order and calls insert_info with the session's
 * vendor MSP id and vendor id. Success and back both finish with result code 12 and tell the
 * caller what happened through the "type" extra.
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
import com.raldazo.sprootz.model.cityModel;
import com.raldazo.sprootz.model.spModel;
import com.raldazo.sprootz.networkManager.APIClient;
import com.raldazo.sprootz.networkManager.APIInterface;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VendorMspJoinRequest extends AppCompatActivity implements View.OnClickListener {

    ProgressDialog pd;
    ConnectionDetector cd;
    ImageView imgBack;
    TextView tvDesig,tvLoc;
    /**
     * Form values are copied from the views on each request click. lid is the city id actually
     * sent and starts as the session's location id.
     */
    String location="",lid="",fullname="",companyname="",email="",phoneNo="",description="",subject="";
    /**
     * Same pattern as the job form: after the @ part there must be at least one dot and a run of
     * letters at the end.
     */
    String EmialPattern = "[a-zA-Z0-9._-]+@[a-zA-Z0-9-]+(\\.+[a-zA-Z0-9-]+)*\\.+[a-zA-Z]+";
    APIInterface apiInterface;
    ArrayList<cityModel.MainListModel> ale;
    ArrayList<spModel> liste;
    LinearLayout llTextLocation;
    SessionManagment sd;
    Button btnRequest;
    EditText etFullanme,etCompany,etEmail,etMobile,etDescription,etSubject;
    /**
     * The job the request is for, taken from the "jobid" extra.
     */
    String jobid="";



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jp_msp_request_layout);

        this.pd = new ProgressDialog(this);
        this.cd = new ConnectionDetector(this);
        this.sd = new SessionManagment(this);

        pd = new ProgressDialog(this);
        pd.setCancelable(false);
        pd.setMessage("Please Wait....");

        apiInterface = APIClient.getClient().create(APIInterface.class);

        ale = new ArrayList<>();
        liste = new ArrayList<>();

        btnRequest=findViewById(R.id.btnRequest);
        etFullanme=findViewById(R.id.etFullName);
        etCompany=findViewById(R.id.etCompany);
        etEmail=findViewById(R.id.etEmail);
        etMobile=findViewById(R.id.etPhoneNumber);
        etDescription=findViewById(R.id.etJobDescription);
        etSubject=findViewById(R.id.etSubject);
        imgBack=findViewById(R.id.imgBack);
        llTextLocation=findViewById(R.id.llTextLocation);
        tvLoc=findViewById(R.id.tvLoc);
        tvDesig=findViewById(R.id.tvDesig);


        // prefill with the logged-in vendor's details
        etFullanme.setText(sd.getVendorName());
        etEmail.setText(sd.getVendorEmail());
        etMobile.setText(sd.getVendorMobile());
        etCompany.setText(sd.getVendorCompany());
        tvLoc.setText(sd.getVendorLocationNAme());
        // If the user never opens the location search, this session id is what insert_info sends
        // for the city.
        lid=sd.getVendorLocationId();

        jobid=getIntent().getStringExtra("jobid");


        btnRequest.setOnClickListener(this);
        imgBack.setOnClickListener(this);
        llTextLocation.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btnRequest:
                fullname=etFullanme.getText().toString();
                companyname=etCompany.getText().toString();
                email=etEmail.getText().toString();
                phoneNo=etMobile.getText().toString();
                location=tvLoc.getText().toString();
                subject=etSubject.getText().toString();
                description=etDescription.getText().toString();

                // Checks stop at the first failure, so only one field shows an error per click.
                // The two email checks together make email required: a malformed address fails the
                // first and an empty one fails the second.
                if (fullname.equals("")){
                    etFullanme.setError("Please enter fullname");
                }else if (!email.equals("") && !email.matches(EmialPattern)){
                    etEmail.setError("Please enter valid email address");
                }else if (!email.matches(EmialPattern)) {
                    etEmail.setError("Please enter valid email address");
                }else if (phoneNo.equals("")){
                    etMobile.setError("Please enter mobile no");
                }else if (phoneNo.length() !=10){
                    // Exactly ten characters; "98765" is rejected.
                    etMobile.setError("Please enter Valid Mobile No");
                }else if (subject.equals("")){
                    etSubject.setError("Please select subject");
                }else if (companyname.equals("")){
                    etCompany.setError("Please enter company name");
                }else if (description.equals("")){
                    etDescription.setError("Please enter Description");
                }else if (location.equals("")){
                    tvLoc.setError("Please select city");
                }else {
                    // msp_id and userid come from the session, not from the form.
                    insert_info(fullname,phoneNo,email,description,subject,companyname,lid,sd.getKeyVendorMspid(),sd.getVendorId(),jobid);
                }

                break;
            case R.id.imgBack:
                onBackPressed();
                break;
            case R.id.llTextLocation:
                // Request code 2 is matched in onActivityResult, which reads "location" and "lid".
                Intent in=new Intent(this, SearchActivity.class);
                in.putExtra("type","location");
                startActivityForResult(in,2);
                overridePendingTransition(R.anim.left_in,R.anim.left_out);
                break;
        }
    }


    /**
     * Posts the request asynchronously; the non-cancelable dialog blocks the form until one of the
     * callbacks dismisses it.
     */
    public void insert_info(final String name, final String mobile, final String email, final String description, final String subject, final String com_name
            , final String city_id, final String msp_id, final String userid, final String jobid) {
        try {
            pd.show();
            Call<ProfileModel> call = apiInterface.getVendorEmployer_joblistRequest(name, mobile, email, description, subject,com_name,city_id,msp_id,userid,jobid);
            call.enqueue(new Callback<ProfileModel>() {
                @Override
                public void onResponse(Call<ProfileModel> call, Response<ProfileModel> response) {
                    ProfileModel resource = response.body();
                    pd.dismiss();
                    if (resource == null) {
                        Toast.makeText(VendorMspJoinRequest.this, "Please Check your internet connection", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // On "true" the button text changes and the activity finishes with result 12
                    // and type "Success". Any other flag shows the server's message and keeps the
                    // form open.
                    if (resource.success.equals("true")) {
                        btnRequest.setText("Requested Successfully");
                        Toast.makeText(VendorMspJoinRequest.this, "Request Successful", Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent();
                        intent.putExtra("type","Success");
                        setResult(12, intent);
                        finish();
                        overridePendingTransition(R.anim.left_in,R.anim.left_out);
                    } else {
                        Toast.makeText(VendorMspJoinRequest.this, resource.msg, Toast.LENGTH_SHORT).show();
                    }
                }
                @Override
                public void onFailure(Call<ProfileModel> call, Throwable t) {
                    // Failures show a generic connection message; the form stays filled, so the
                    // user can send again.
                    pd.dismiss();
                    Toast.makeText(VendorMspJoinRequest.this, "Please Check your internet connection", Toast.LENGTH_SHORT).show();
                    call.cancel();
                }
            });
        } catch (Exception e) {
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 2: location search
        if (requestCode == 2) {
            // Name and id change together, so the city shown and the id sent match.
            location = data.getStringExtra("location");
            lid=data.getStringExtra("lid");
            tvLoc.setText(location);
        }
    }
    /**
     * Back, including the back icon through onClick, also returns result code 12 but with an empty
     * "type". The caller can tell a plain return from a success only by that extra.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("type","");
        setResult(12, intent);
        overridePendingTransition(R.anim.left_in,R.anim.left_out);
        finish();
    }
}
