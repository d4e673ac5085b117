/*
 * Collects a job seeker's profile details, checks them, and submits them to register the account.
 * onCreate binds the views, prefills the mobile field from the "mobile" intent extra and starts
 * loading education options into the spinner. Location and designation are picked in
 * SearchActivity, started for result with request codes 2 and 3, and onActivityResult stores each
 * returned name and id. Pressing Done checks the fields in a fixed order and calls insert_info
 * only when all checks pass. On success, the user data returned by the server is written to
 * SessionManagment and JSHomeActivity is opened.
 */
package com.raldazo.sprootz.activity.JobSeeker;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.raldazo.sprootz.R;
import com.raldazo.sprootz.activity.Basic.SearchActivity;
import com.raldazo.sprootz.adapter.Basic.SpAdapter;
import com.raldazo.sprootz.comman.ConnectionDetector;
import com.raldazo.sprootz.comman.SessionManagment;
import com.raldazo.sprootz.language.BaseActivity;
import com.raldazo.sprootz.model.ProfileModel;
import com.raldazo.sprootz.model.cityModel;
import com.raldazo.sprootz.model.spModel;
import com.raldazo.sprootz.networkManager.APIClient;
import com.raldazo.sprootz.networkManager.APIInterface;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PersonalDetailActivity extends BaseActivity implements View.OnClickListener {
    Button btnDone;
    ImageView imgBack;
    EditText etFullanme,etWorking,etEmail,etMobile,etDesignation,etEducation;
    LinearLayout llChooseEdu,llSpEducation,llEducation,llTextLocation,llTextDEsig;
    /**
     * Holds the placeholder text until a real spinner item is picked; onClick compares it with
     * "Education" to decide whether an education was chosen.
     */
    String education="Education";
    Spinner spEducation;
    SpAdapter spAdapter;
    TextView tvLoc,tvDesig;
    /**
     * Id of the chosen education, sent as the edu argument of insert_info; it stays empty until a
     * non-placeholder item is selected.
     */
    String eid="";
    String location="",designation="";
    /**
     * Ids returned by SearchActivity: lid for location (request code 2) and did for designation
     * (request code 3). They are sent to the server in place of the display names.
     */
    String lid="",did="";
    String fullname="",currently_working="",email="",phoneNo="";
    APIInterface apiInterface;
    ConnectionDetector connectionDetector;
    ProgressDialog progressDialog;
    SessionManagment sessionManager;
    ArrayList<cityModel.MainListModel> educationList;
    ArrayList<spModel> liste;
    String EmialPattern = "[a-zA-Z0-9._-]+@[a-zA-Z0-9-]+(\\.+[a-zA-Z0-9-]+)*\\.+[a-zA-Z]+";
    String mob="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.personal_detail_layout);
        progressDialog = new ProgressDialog(PersonalDetailActivity.this);
        connectionDetector = new ConnectionDetector(PersonalDetailActivity.this);
        sessionManager = new SessionManagment(PersonalDetailActivity.this);
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Please Wait....");
        apiInterface = APIClient.getClient().create(APIInterface.class);
        educationList=new ArrayList<>();
        liste=new ArrayList<>();
        btnDone=findViewById(R.id.btnDone);
        etFullanme=findViewById(R.id.etFullName);
        etWorking=findViewById(R.id.etCurrentlyWorking);
        etEmail=findViewById(R.id.etEmail);
        etMobile=findViewById(R.id.etPhoneNumber);
        etDesignation=findViewById(R.id.etDesignation);
        etEducation=findViewById(R.id.etEducation);
        imgBack=findViewById(R.id.imgBack);
        llTextLocation=findViewById(R.id.llTextLocation);
        llTextDEsig=findViewById(R.id.llTextDesignation);
        llSpEducation=findViewById(R.id.llSpEducation);
        llEducation=findViewById(R.id.llEducation);
        llChooseEdu=findViewById(R.id.llChooseEdu);
        spEducation=findViewById(R.id.spEducation);
        tvLoc=findViewById(R.id.tvLoc);
        tvDesig=findViewById(R.id.tvDesig);
        btnDone.setOnClickListener(this);
        imgBack.setOnClickListener(this);
        llChooseEdu.setOnClickListener(this);
        llTextLocation.setOnClickListener(this);
        llTextDEsig.setOnClickListener(this);
        // The mobile number comes from the screen that started this one; a missing extra gives
        // null, which setText shows as empty.
        mob=getIntent().getStringExtra("mobile");
        etMobile.setText(mob);
        addEducation();
        spEducation.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // position 0 is the "Education" placeholder entry
                if(position!=0) {
                    // liste holds the placeholder at index 0, so spinner position n is server item
                    // n-1; with three server items, position 2 selects the second one.
                    eid = liste.get(position).getId();
                    education = liste.get(position).getName();
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });


    }

    @Override
    public void onClick(View v) {
        // Done runs the checks; the other cases handle navigation or start a search screen whose
        // result comes back in onActivityResult.
        switch (v.getId()){
            case R.id.btnDone:
                fullname=etFullanme.getText().toString();
                currently_working=etWorking.getText().toString();
                email=etEmail.getText().toString();
                phoneNo=etMobile.getText().toString();
                // Location and designation are read from the TextViews that onActivityResult
                // fills, not from the stored fields.
                location=tvLoc.getText().toString();
                designation=tvDesig.getText().toString();
                // Only the first failing check reports an error, so the user fixes one field at a
                // time.
                if(fullname.equals("")){
                    etFullanme.setError("Please enter fullname");
                }else if(designation.equals("")){
                    tvDesig.setError("Please select designation");
                    Toast.makeText(PersonalDetailActivity.this,"Please select designation",Toast.LENGTH_SHORT).show();
                } else if(currently_working.equals("")){
                    etWorking.setError("Please enter company name");
                }else  if (!email.equals("") && !email.matches(EmialPattern)) {
                    etEmail.setError("Please enter valid email address");
                }else if(phoneNo.equals("")){
                    etMobile.setError("Please enter mobile no");
                }
                else if(phoneNo.length() != 10){
                    etMobile.setError("Please Enter Valid Mobile No");

                }else if(education.equals("Education")){
                    Toast.makeText(PersonalDetailActivity.this,"Please select education",Toast.LENGTH_SHORT).show();

                }else if(location.equals("")){
                    tvLoc.setError("Please select city");
                }else{
                    // Sends the ids did, eid and lid rather than the names the user sees.
                    insert_info(fullname,email,phoneNo,did,"",currently_working,eid,"",lid,"","");
                }



                break;
            case R.id.imgBack:
                onBackPressed();
                break;
            case R.id.llChooseEdu:
                // Shows the spinner in place of the education text field and resets it to the
                // placeholder; the listener ignores position 0, so eid and education keep any
                // earlier choice.
                llSpEducation.setVisibility(View.VISIBLE);
                llEducation.setVisibility(View.GONE);
                spEducation.setSelection(0);
                break;
            case R.id.llTextDesignation:
                Intent ind=new Intent(PersonalDetailActivity.this,SearchActivity.class);
                ind.putExtra("type","designation");
                startActivityForResult(ind,3);
                overridePendingTransition(R.anim.left_in, R.anim.left_out);
                break;
            case R.id.llTextLocation:
                Intent in=new Intent(PersonalDetailActivity.this,SearchActivity.class);
                in.putExtra("type","location");
                startActivityForResult(in,2);
                overridePendingTransition(R.anim.left_in, R.anim.left_out);
                break;

        }
    }

    /**
     * Fetches the education options asynchronously and builds liste from them, with the
     * "Education" placeholder first. If the response body is null or the list is empty, no adapter
     * is set, and the education check in onClick keeps blocking submission.
     */
    public void addEducation() {

        try {
            progressDialog.show();
            Call<cityModel> call = apiInterface.getEducation("");
            call.enqueue(new Callback<cityModel>() {
                @Override
                public void onResponse(Call<cityModel> call, Response<cityModel> response) {
                    progressDialog.dismiss();
                    cityModel resource = response.body();
                    if (resource == null) {
                        Toast.makeText(PersonalDetailActivity.this, "Unable to load education", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // The server items are added to educationList, which is used only to count the
                    // items; their ids and names are read from resource.mainlist.
                    educationList.addAll(resource.mainlist);

                    if (educationList.size() == 0) {
                        Toast.makeText(PersonalDetailActivity.this, "No education according to this filter", Toast.LENGTH_SHORT).show();
                    } else {
                        // The placeholder goes in before the server items, which keeps the spinner
                        // position one ahead of the server index; three server items give a liste
                        // of size 4.
                        liste.add(0,new spModel("","Education"));
                        for(int i=0;i<educationList.size();i++){
                            liste.add(new spModel(resource.mainlist.get(i).id,resource.mainlist.get(i).name));
                        }
                        spAdapter=new SpAdapter(PersonalDetailActivity.this,liste);
                        spEducation.setAdapter(spAdapter);
                    }
                }

                @Override
                public void onFailure(Call<cityModel> call, Throwable t) {
                    progressDialog.dismiss();
                    Toast.makeText(PersonalDetailActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                    call.cancel();
                }
            });
        } catch (Exception e) {
            Toast.makeText(PersonalDetailActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Posts the profile and, on success, saves the user data returned by the server to the session
     * and opens the home screen. Only the server's success flags decide the outcome.
     */
    public void insert_info(String name,String user_email,String mobile_n,String designation,String spc_des,String current_work,String edu,String spci_edu,String locat,String spci_loc,String image){
        try {
            progressDialog.show();
            // The spc_des, spci_edu and spci_loc arguments are not used; empty strings are sent in
            // those positions.
            Call<ProfileModel> call = apiInterface.getProInfo(name,user_email,mobile_n,designation,"",current_work,edu,"",locat,"",image);
            call.enqueue(new Callback<ProfileModel>() {
                @Override
                public void onResponse(Call<ProfileModel> call, Response<ProfileModel> response) {
                    ProfileModel resource = response.body();
                    progressDialog.dismiss();
                    if (resource == null) {
                        Toast.makeText(PersonalDetailActivity.this, "Please Check your internet connection", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Registration counts as successful only when status is "true" and is_login is
                    // "1"; any other combination shows the server's msg.
                    if (resource.status.equals("true")&&resource.is_login.equals("1")) {
                        Toast.makeText(PersonalDetailActivity.this,"Successfully registered",Toast.LENGTH_SHORT).show();
                        Intent in=new Intent(PersonalDetailActivity.this, JSHomeActivity.class);
                        in.putExtra("type", "");
                        // Every session value comes from getUser_datalist(), so the session holds
                        // what the server stored rather than what the form contained.
                        sessionManager.setJOBSEEKER_LOGINSTATUS("true");
                        sessionManager.setUSER_ID(resource.getUser_datalist().id);
                        sessionManager.setSETNAME(resource.getUser_datalist().name);
                        sessionManager.setMobile(resource.getUser_datalist().mobile_no);
                        sessionManager.setSETEMAIL(resource.getUser_datalist().email);
                        sessionManager.setEducation(resource.getUser_datalist().education);
                        sessionManager.setDesignation(resource.getUser_datalist().desigination);
                        sessionManager.setCurrently_Working(resource.getUser_datalist().current_working);
                        sessionManager.setLocation(resource.getUser_datalist().location_name);
                        sessionManager.set_Location_id(resource.getUser_datalist().location_id);
                        sessionManager.set_education_id(resource.getUser_datalist().education_id);
                        sessionManager.set_Designation_id(resource.getUser_datalist().desigination_id);
                        sessionManager.setJOBSEEKER_PROFILE(resource.getUser_datalist().profile_image);
                        startActivity(in);
                        overridePendingTransition(R.anim.left_in, R.anim.left_out);
                    }else{
                        Toast.makeText(PersonalDetailActivity.this,resource.msg,Toast.LENGTH_SHORT).show();
                    }
                }
                @Override
                public void onFailure(Call<ProfileModel> call, Throwable t) {
                    progressDialog.dismiss();
                    Toast.makeText(PersonalDetailActivity.this, "Please Check your internet connection", Toast.LENGTH_SHORT).show();
                    call.cancel();
                }
            });
        }catch (Exception e){

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // request code 2 returns a location, 3 a designation
        if(requestCode==2){
            location=data.getStringExtra("location");
            lid=data.getStringExtra("lid");
            tvLoc.setText(location);
        }else if(requestCode==3){
            designation=data.getStringExtra("designation");
            did=data.getStringExtra("did");
            tvDesig.setText(designation);
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
