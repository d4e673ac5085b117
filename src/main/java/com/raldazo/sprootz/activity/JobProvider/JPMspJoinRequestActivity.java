/*
 * Collects a job provider's request to join the MSP whose id arrives in the "mspid" extra, and
 * sends it to the server. onCreate fills contact, company and location from the saved session. The
 * request button reads every field, runs a chain of checks and, if all pass, calls insert_info,
 * which makes one Retrofit call and reports the reply. Tapping the location row opens
 * SearchActivity with request code 2, and onActivityResult stores the picked name and id so the
 * next submit uses them.
 */
package com.raldazo.sprootz.activity.JobProvider;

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

public class JPMspJoinRequestActivity extends AppCompatActivity implements View.OnClickListener {


    EditText etFullanme, etCompany, etEmail, etMobile, etDescription, etSubject;
    TextView tvLoc, tvDesig;
    Button btnRequest;
    ProgressDialog pd;
    ConnectionDetector cd;
    APIInterface apiInterface;
    ArrayList<cityModel.MainListModel> ale;
    ArrayList<spModel> liste;
    SessionManagment sd;
    /**
     * Filled from the views on each submit. lid starts as the session's location id and is
     * replaced when a city is picked.
     */
    String location = "", lid = "", fullname = "", companyname = "", email = "", phoneNo = "", description = "", subject = "";
    String EmialPattern = "[a-zA-Z0-9._-]+@[a-zA-Z0-9-]+(\\.+[a-zA-Z0-9-]+)*\\.+[a-zA-Z]+";
    ImageView imgBack;
    LinearLayout llTextLocation;
    /**
     * Read from the launching intent and sent unchanged as msp_id.
     */
    String mspid = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jp_msp_request_layout);

        pd = new ProgressDialog(this);
        cd = new ConnectionDetector(this);
        sd = new SessionManagment(this);


        // This dialog replaces the one made above and is the one insert_info shows. Making it
        // non-cancelable keeps it up until the callback dismisses it.
        pd = new ProgressDialog(this);
        pd.setCancelable(false);
        pd.setMessage("Please Wait....");
        // One Retrofit service instance serves this screen's only request.
        apiInterface = APIClient.getClient().create(APIInterface.class);
        ale = new ArrayList<>();
        liste = new ArrayList<>();


        btnRequest = (Button) findViewById(R.id.btnRequest);
        etFullanme = (EditText) findViewById(R.id.etFullName);
        etCompany = (EditText) findViewById(R.id.etCompany);
        etEmail = (EditText) findViewById(R.id.etEmail);
        etMobile = (EditText) findViewById(R.id.etPhoneNumber);
        etDescription = (EditText) findViewById(R.id.etJobDescription);
        etSubject = (EditText) findViewById(R.id.etSubject);
        imgBack = (ImageView) findViewById(R.id.imgBack);
        llTextLocation = (LinearLayout) findViewById(R.id.llTextLocation);
        tvLoc = (TextView) findViewById(R.id.tvLoc);
        tvDesig = (TextView) findViewById(R.id.tvDesig);

        // Session values are only a starting point. The text in the fields at submit time is what
        // gets sent.
        etFullanme.setText(sd.getJobPRoviderNAme());
        etEmail.setText(sd.getJobPRoviderEMail());
        etMobile.setText(sd.getJobPRoviderMobile());
        etCompany.setText(sd.getJobPRoviderCompany());
        tvLoc.setText(sd.getJobPRoviderLocationname());
        // lid is never shown. It goes out as city_id unless a new city is picked.
        lid = sd.getJobPRoviderLocationid();
        // Null if the launching intent has no "mspid" extra.
        mspid = getIntent().getStringExtra("mspid");

        btnRequest.setOnClickListener(this);
        imgBack.setOnClickListener(this);
        llTextLocation.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnRequest:
                // Fields are read again on every tap, so edits made after a failed check are
                // picked up.
                fullname = etFullanme.getText().toString();
                companyname = etCompany.getText().toString();
                email = etEmail.getText().toString();
                phoneNo = etMobile.getText().toString();
                location = tvLoc.getText().toString();
                subject = etSubject.getText().toString();
                description = etDescription.getText().toString();
                // Checks run top to bottom. Only the first failing field gets an error, and
                // nothing is sent until every check passes.
                if (fullname.equals("")) {
                    etFullanme.setError("Please enter fullname");
                } else if (!email.equals("") && !email.matches(EmialPattern)) {
                    etEmail.setError("Please enter valid email address");
                } else if (!email.matches(EmialPattern)) {
                    etEmail.setError("Please enter valid email address");
                } else if (phoneNo.equals("")) {
                    etMobile.setError("Please enter mobile no");
                } else if (phoneNo.length() != 10) {
                    etMobile.setError("Please enter Valid Mobile No");
                } else if (subject.equals("")) {
                    etSubject.setError("Please select subject");
                } else if (companyname.equals("")) {
                    etCompany.setError("Please enter company name");
                } else if (description.equals("")) {
                    etDescription.setError("Please enter Description");
                } else if (location.equals("")) {
                    tvLoc.setError("Please select city");
                } else {
                    // The provider id from the session identifies the sender. lid is sent as the
                    // city id.
                    insert_info(fullname, phoneNo, email, description, subject, companyname, lid, mspid, sd.getJobPRoviderID());
                }
                break;
            case R.id.llTextLocation:
                Intent in = new Intent(JPMspJoinRequestActivity.this, SearchActivity.class);
                in.putExtra("type", "location");
                // Request code 2 is the code onActivityResult matches to read back the chosen
                // location.
                startActivityForResult(in, 2);
                overridePendingTransition(R.anim.left_in, R.anim.left_out);
                break;
            case R.id.imgBack:
                onBackPressed();
                break;
        }

    }

    /**
     * Shows the blocking dialog, then queues the call. Retrofit delivers the callback on the main
     * thread, which lets it touch views and dismiss the dialog directly.
     */
    public void insert_info(String name, String mobile, String email, String description, String subject, String com_name, String city_id, String msp_id, String userid) {
        try {
            pd.show();

            Call<ProfileModel> call = apiInterface.getMSpJoinREquest(name, mobile, email, description, subject, com_name, city_id, msp_id, userid);
            call.enqueue(new Callback<ProfileModel>() {
                @Override
                public void onResponse(Call<ProfileModel> call, Response<ProfileModel> response) {
                    ProfileModel resource = response.body();
                    pd.dismiss();
                    // Retrofit gives a null body for a non-2xx reply. That case, like a missing
                    // body, is reported as a connection problem.
                    if (resource == null) {
                        Toast.makeText(JPMspJoinRequestActivity.this, "Please Check your internet connection", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // The server flag is compared as the string "true". On success the button text
                    // changes, and the server's message is shown in both cases.
                    if (resource.success.equals("true")) {
                        btnRequest.setText("Requested Successfully");
                        Toast.makeText(JPMspJoinRequestActivity.this, resource.msg, Toast.LENGTH_SHORT).show();

                    } else {
                        Toast.makeText(JPMspJoinRequestActivity.this, resource.msg, Toast.LENGTH_SHORT).show();
                    }

                }

                @Override
                public void onFailure(Call<ProfileModel> call, Throwable t) {
                    pd.dismiss();
                    Toast.makeText(JPMspJoinRequestActivity.this, "Please Check your internet connection", Toast.LENGTH_SHORT).show();
                    call.cancel();
                }
            });
        } catch (Exception e) {
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Keeps the picked city name for display and its id for the next insert_info call.
        if (requestCode == 2) {
            location = data.getStringExtra("location");
            lid = data.getStringExtra("lid");
            tvLoc.setText(location);

        }
    }

    @Override
    public void onBackPressed() {
        // Back just closes this screen, the same as the back icon.
        finish();
    }
}
