/*
 * Collects a job post from a vendor and submits it through Retrofit. onCreate fills the experience
 * spinner from a fixed list and starts an education lookup; the education spinner is filled only
 * when that reply arrives. Location and job title come back from SearchActivity through
 * onActivityResult as both a name and an id. The post button checks the fields in order and stops
 * at the first failure. When all checks pass, insert_info sends the names, the ids and the
 * session's vendor id, and a success opens the vendor home screen.
 */
package com.raldazo.sprootz.activity.Vendor;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.raldazo.sprootz.R;
import com.raldazo.sprootz.activity.Basic.SearchActivity;
import com.raldazo.sprootz.adapter.Basic.SpAdapter;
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

public class VendorMspJobPost extends AppCompatActivity implements View.OnClickListener {
EditText etStartSalary,etEndSalary,etOpening,etCompany,etContactPErson,etMobile,etEmail,etJobDetail,etSpecifyJobTitle;
TextView tvDesignation,tvLoc,tvEducation;
Spinner spExperience,spEducation;
/**
 * Education rows as returned by the server; copied into liste to feed the spinner.
 */
ArrayList<cityModel.MainListModel> ale;
/**
 * Education spinner rows, with a "Select education" placeholder at index 0 so spinner position i
 * matches liste index i.
 */
ArrayList<spModel> liste;
/**
 * Reassigned for each spinner; each spinner keeps its own adapter, and the field only refers to
 * the last one built.
 */
SpAdapter spAdapter;
    Button btnPostJOb;
ProgressDialog pd;
ConnectionDetector cd;
APIInterface apiInterface;
SessionManagment sd;
    ImageView imgBack;
    ArrayList<spModel> listExp;
    String jobtitle="",fromSalary="",toSalary="",openings="",company="",con_person="",mobile="",email="",jobDetails="",location="",lid="",specifyjob="";
    /**
     * experience and education start as the placeholder labels, which the post check treats as
     * "not chosen"; jobtitleid and lid are filled only from search results.
     */
    String jobtitleid="";String experience="Select experience",experienceid="";String education="Select education",eid="";
    String EmialPattern = "[a-zA-Z0-9._-]+@[a-zA-Z0-9-]+(\\.+[a-zA-Z0-9-]+)*\\.+[a-zA-Z]+";
@Override
protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.vendor_jobpost_layout);
    pd = new ProgressDialog(this);
    cd = new ConnectionDetector(this);
    sd = new SessionManagment(this);
    pd = new ProgressDialog(this);
    pd.setCancelable(false);
    pd.setMessage("Please Wait....");
    apiInterface = APIClient.getClient().create(APIInterface.class);
   etStartSalary=findViewById(R.id.etRsStart);
    etEndSalary=findViewById(R.id.etRsEnd);
   etOpening=findViewById(R.id.etOpening);
   etCompany=findViewById(R.id.etCompany);
   etContactPErson=findViewById(R.id.etConatctName);
    etMobile=findViewById(R.id.etPhoneNo);
    etEmail=findViewById(R.id.etEmail);
    etJobDetail=findViewById(R.id.etAddDetail);
    etSpecifyJobTitle=findViewById(R.id.etSpecifyJobTitle);
    spExperience=findViewById(R.id.spExperience);
    spEducation=findViewById(R.id.spEducation);
    tvLoc=findViewById(R.id.tvLoc);
    tvDesignation=findViewById(R.id.tvDesignation);
    tvEducation=findViewById(R.id.tvEducation);
    btnPostJOb=findViewById(R.id.btnPostJob);
    imgBack=findViewById(R.id.imgBack);

    // Ids "0" to "20" go with the labels; the id, not the label, is sent as the experience value.
    listExp = new ArrayList<>();
    listExp.add(new spModel("0","Less than 1 year"));
    listExp.add(new spModel("1","1 year"));
    listExp.add(new spModel("2","2 year"));
    listExp.add(new spModel("3","3 year"));
    listExp.add(new spModel("4","4 year"));
    listExp.add(new spModel("5","5 year"));
    listExp.add(new spModel("6","6 year"));
    listExp.add(new spModel("7","7 year"));
    listExp.add(new spModel("8","8 year"));
    listExp.add(new spModel("9","9 year"));
    listExp.add(new spModel("10","10 year"));
    listExp.add(new spModel("11","11 year"));
    listExp.add(new spModel("12","12 year"));
    listExp.add(new spModel("13","13 year"));
    listExp.add(new spModel("14","14 year"));
    listExp.add(new spModel("15","15 year"));
    listExp.add(new spModel("16","16 year"));
    listExp.add(new spModel("17","17 year"));
    listExp.add(new spModel("18","18 year"));
    listExp.add(new spModel("19","19 year"));
    listExp.add(new spModel("20","20 year"));





    tvLoc.setOnClickListener(this);
    tvDesignation.setOnClickListener(this);
    btnPostJOb.setOnClickListener(this);
    imgBack.setOnClickListener(this);
    ale=new ArrayList<>();
    liste=new ArrayList<>();

    addEducation();

    // The list holds 21 entries here, so this branch always runs; inserting the placeholder at 0
    // shifts the real entries so that position i reads listExp index i.
    if (listExp.size()!=0){
        listExp.add(0,new spModel("","Select experience"));
        spAdapter = new SpAdapter(this,listExp);
        spExperience.setAdapter(spAdapter);
    }
    spExperience.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
            // Position 0 is the placeholder, so selecting it never sets experience or its id.
            if (i!=0){


                experience=listExp.get(i).getName();
                experienceid=listExp.get(i).getId();
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {

        }
    });

    // liste is empty until addEducation's reply fills it, so this listener only fires after that
    // spinner gets its adapter.
    spEducation.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
            if (i!=0){


                education=liste.get(i).getName();
                eid=liste.get(i).getId();
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {

        }
    });
}

    @Override
    public void onClick(View v) {
    switch (v.getId()){
        case R.id.tvLoc:
            Intent in = new Intent(this, SearchActivity.class);
            in.putExtra("type", "location");
            // Request codes 2 and 3 tell onActivityResult whether a location or a designation came
            // back.
            startActivityForResult(in, 2);
            overridePendingTransition(R.anim.left_in, R.anim.left_out);
            break;
        case R.id.tvDesignation:
            Intent indj = new Intent(this, SearchActivity.class);
            indj.putExtra("type", "designation");
            startActivityForResult(indj, 3);
            overridePendingTransition(R.anim.left_in, R.anim.left_out);
            break;
        case R.id.btnPostJob:
            jobtitle=tvDesignation.getText().toString();
            fromSalary=etStartSalary.getText().toString();
            toSalary=etEndSalary.getText().toString();
            openings=etOpening.getText().toString();
            company=etCompany.getText().toString();
            con_person=etContactPErson.getText().toString();
            mobile=etMobile.getText().toString();
            email=etEmail.getText().toString();
            jobDetails=etJobDetail.getText().toString();
            location=tvLoc.getText().toString();
            specifyjob=etSpecifyJobTitle.getText().toString();

            // Checks run top to bottom and only the first failure is shown; nothing is sent until
            // every check passes.
            if (jobtitle.equals("")){
                tvDesignation.setError("Please enter jobtitle");
            }else if (jobtitle.equals("Other") && specifyjob.equals("")){
                etSpecifyJobTitle.setError("Please enter specify job title");
            } else if (fromSalary.equals("")){
                etStartSalary.setError("Please enter salary");
            }else if (toSalary.equals("")){
                etEndSalary.setError("Please enter salary");
            }else if (openings.equals("")){
                etOpening.setError("Please enter openings");
            }else if (location.equals("")){
                tvLoc.setError("Please select location");
            }else if (company.equals("")){
                etCompany.setError("Please enter company name");
            }else if (con_person.equals("")){
                etContactPErson.setError("Please enter contact person name");
            }else if (mobile.equals("")){
                etMobile.setError("Please enter mobile no");
            }else if (mobile.length()!=10){
                etMobile.setError("Please enter valid mobile no");
            }else if (email.equals("")){
                etEmail.setError("Please enter email id");
            }else if (!email.matches(EmialPattern)){
                etEmail.setError("Please enter valid email address");
            }else if (jobDetails.equals("")){
                etJobDetail.setError("Please enter job details");
            }else if (education.equals("Select education")){
                Toast.makeText(this, "Please select education", Toast.LENGTH_LONG).show();
            }else if (experience.equals("Select experience")){
                Toast.makeText(this, "Please select experience", Toast.LENGTH_LONG).show();
            } else{
// Arguments follow insert_info's parameter order; the vendor id is the one stored in the session
// by the login screen.
insert_info(mobile,con_person,fromSalary,toSalary,email,company,jobtitle,location,openings,jobDetails,sd.getVendorId(),jobtitleid,lid,eid,experienceid,specifyjob);
            }
            break;
        case R.id.imgBack:
            onBackPressed();
            break;
    }
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        // The returned name is shown in the field, and its id is kept for submission alongside it.
        if (requestCode == 2) {
            location = data.getStringExtra("location");
            lid = data.getStringExtra("lid");
            tvLoc.setText(location);
        }else if (requestCode == 3) {
            jobtitle = data.getStringExtra("designation");
            jobtitleid = data.getStringExtra("did");
            tvDesignation.setText(jobtitle);
            // For any title other than "Other", the extra field is cleared as well as hidden, so
            // an earlier entry is neither checked nor sent.
            if (jobtitle.equals("Other")){
                etSpecifyJobTitle.setVisibility(View.VISIBLE);
            }else {
                etSpecifyJobTitle.setText("");etSpecifyJobTitle.setVisibility(View.GONE);
            }


        }
    }
    @Override
    public void onBackPressed() {
        // Simply closes this screen; no typed values are kept.
        finish();
    }

    /**
     * Runs once from onCreate and asks for all education rows by passing an empty filter.
     */
    public void addEducation(){

    try {
        pd.show();

        Call<cityModel> call = apiInterface.getEducation("");
        call.enqueue(new Callback<cityModel>() {
            @Override
            public void onResponse(Call<cityModel> call, Response<cityModel> response) {
                pd.dismiss();
                final cityModel resource = response.body();
                if (resource == null) {
                    Toast.makeText(VendorMspJobPost.this, response.message(), Toast.LENGTH_SHORT).show();
                    return;
                }
                // ale starts empty and this call runs once, so ale.size() equals
                // resource.mainlist.size() and the loop index below stays in range.
                ale.addAll(resource.mainlist);
                if (ale.size()==0){
                    Toast.makeText(VendorMspJobPost.this, "No education according to this filter", Toast.LENGTH_SHORT).show();
                }else {
                    // The placeholder goes in first so that spinner position 0 is the "not chosen"
                    // row that the post check looks for.
                    liste.add(0,new spModel("","Select education"));

                    for (int i=0;i<ale.size();i++){
                        liste.add(new spModel(resource.mainlist.get(i).id,resource.mainlist.get(i).name));
                    }
                    // The new adapter replaces the field's earlier value; the experience spinner
                    // keeps the adapter it already holds.
                    spAdapter=new SpAdapter(VendorMspJobPost.this,liste);
                    spEducation.setAdapter(spAdapter);

                }


            }

            @Override
            public void onFailure(Call<cityModel> call, Throwable t) {
                pd.dismiss();
                Toast.makeText(VendorMspJobPost.this,t.getMessage(),Toast.LENGTH_SHORT).show();
                call.cancel();
            }
        });
    } catch (Exception e) {
        // Only errors thrown while building or queueing the call reach here; network failures
        // arrive in onFailure.
        Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
    }
    }


    /**
     * Sends the sixteen values in this order to getMspJobPost; the ids come from the search
     * screens and the experience and education spinners.
     */
    public void insert_info(String contact_mobile,String contact_name,String salaryform,String salaryto,String contact_email,String company_name,String jobtitle,String emp_city,String numberofpost,String job_description,String user_id,String job_title_id,String city_id,String education,String experience,String specifyjob) {
        try {
            pd.show();
            Call<ProfileModel> call = apiInterface.getMspJobPost(contact_mobile,contact_name,salaryform,salaryto,contact_email,company_name,jobtitle,emp_city,numberofpost,job_description,user_id,job_title_id,city_id,education,experience,specifyjob);
            call.enqueue(new Callback<ProfileModel>() {
                @Override
                public void onResponse(Call<ProfileModel> call, Response<ProfileModel> response) {

                    // body() is null for a non-success HTTP code or an empty body, and that case
                    // is reported as a connection problem.
                    final ProfileModel resource = response.body();
                    pd.dismiss();
                    if (resource == null) {
                        Toast.makeText(VendorMspJobPost.this, "Please check your internet connection", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // success is a string: "true" shows the server message and opens home with
                    // type "submit_update", "false" shows the server message, and anything else
                    // shows the connection message.
                    if (resource.success.equals("true")){
                        Toast.makeText(VendorMspJobPost.this, resource.msg, Toast.LENGTH_SHORT).show();
                        Intent in=new Intent(VendorMspJobPost.this,VendorHomeActivity.class);
                       in.putExtra("type","submit_update");
                       // This screen is not finished here, so it stays on the back stack under the
                       // home screen.
                       startActivity(in);
                       overridePendingTransition(R.anim.left_in, R.anim.left_out); }
                    else if (resource.success.equals("false")){
                        Toast.makeText(VendorMspJobPost.this, resource.msg, Toast.LENGTH_SHORT).show();
                    }else {
                        Toast.makeText(VendorMspJobPost.this, "Please check your internet connection", Toast.LENGTH_SHORT).show();
                    }

                }

                @Override
                public void onFailure(Call<ProfileModel> call, Throwable t) {
                    pd.dismiss();
                    Toast.makeText(VendorMspJobPost.this, "Please Check your internet connection", Toast.LENGTH_SHORT).show();

                    call.cancel();
                }
            });
        } catch (Exception e) {
        }
    }
}
