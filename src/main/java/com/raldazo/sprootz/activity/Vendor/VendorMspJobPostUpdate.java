/*
 * Lets a vendor edit an existing job post. onCreate fills the form from intent extras, builds the
 * experience spinner locally, and starts addEducation to fill the education spinner from the
 * server. Location and job title are picked in SearchActivity and come back through
 * onActivityResult. The spinner listeners keep the chosen names and ids in the shared string
 * fields. On the post button, onClick copies every view into those strings, checks them in a fixed
 * order, and passes them with the session's vendor id and the job id to insert_info, which sends
 * the update and opens VendorHomeActivity on success.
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

public class VendorMspJobPostUpdate extends AppCompatActivity implements View.OnClickListener {

    ImageView imgBack;
    EditText etCompany,etContactPErson,etMobile,etEmail,etJobDetail,etSpecifyJobTitle;
    Button btnPostJOb;
    Spinner spExperience,spEducation;
    /**
     * Working copy of the form. It is filled from the intent, updated by the spinner listeners and
     * the search results, and overwritten from the views on each post click. experience and
     * education start as the placeholder texts that the validation looks for.
     */
    String jobtitle="",jobtitleid="",fromSalary="",toSalary="",openings="",company="",con_person="",mobile="",email=""
            ,jobDetails="",location="",lid="",specifyjob="",experience="Select experience",experienceid="",education="Select education",eid="";
    /**
     * Id of the job being edited, read from the "jobid" extra and sent unchanged with the update.
     */
    String jobid="";
    ProgressDialog pd;
    ConnectionDetector cd;
    APIInterface apiInterface;
    SessionManagment sd;
    TextView tvLoc,tvDesignation,tvEducation;
    /**
     * Raw education rows from the server; liste holds the same rows as spinner items behind a
     * placeholder at index 0.
     */
    ArrayList<cityModel.MainListModel> ale;
    ArrayList<spModel> liste;
    SpAdapter spAdapter;
    /**
     * Fixed experience choices with ids "0" to "20"; a placeholder is inserted at index 0 before
     * the adapter is set.
     */
    ArrayList<spModel> listExp;
    EditText etStartSalary,etEndSalary,etOpening;
    String EmialPattern = "[a-zA-Z0-9._-]+@[a-zA-Z0-9-]+(\\.+[a-zA-Z0-9-]+)*\\.+[a-zA-Z]+";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vendor_jobpost_layout);

        this.pd = new ProgressDialog(this);
        this.cd = new ConnectionDetector(this);
        this.sd = new SessionManagment(this);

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
        btnPostJOb=findViewById(R.id.btnPostJob);
        imgBack=findViewById(R.id.imgBack);
        tvLoc=findViewById(R.id.tvLoc);
        tvDesignation=findViewById(R.id.tvDesignation);
        tvEducation=findViewById(R.id.tvEducation);

        listExp = new ArrayList<>();
        listExp.add(new spModel("0", "Less than 1 year"));
        listExp.add(new spModel("1", "1 year"));
        listExp.add(new spModel("2", "2 year"));
        listExp.add(new spModel("3", "3 year"));
        listExp.add(new spModel("4", "4 year"));
        listExp.add(new spModel("5", "5 year"));
        listExp.add(new spModel("6", "6 year"));
        listExp.add(new spModel("7", "7 year"));
        listExp.add(new spModel("8", "8 year"));
        listExp.add(new spModel("9", "9 year"));
        listExp.add(new spModel("10", "10 year"));
        listExp.add(new spModel("11", "11 year"));
        listExp.add(new spModel("12", "12 year"));
        listExp.add(new spModel("13", "13 year"));
        listExp.add(new spModel("14", "14 year"));
        listExp.add(new spModel("15", "15 year"));
        listExp.add(new spModel("16", "16 year"));
        listExp.add(new spModel("17", "17 year"));
        listExp.add(new spModel("18", "18 year"));
        listExp.add(new spModel("19", "19 year"));
        listExp.add(new spModel("20", "20 year"));

        tvLoc.setOnClickListener(this);
        tvDesignation.setOnClickListener(this);
        btnPostJOb.setOnClickListener(this);
        imgBack.setOnClickListener(this);

        ale = new ArrayList<>();
        liste = new ArrayList<>();

        // An absent extra makes getStringExtra return null, which replaces the field's default.
        // experience and experienceid both read the "p_experience" key, so the preselection below
        // matches that value against the list ids.
        Intent in=getIntent();
        email=in.getStringExtra("p_cemail");
        con_person=in.getStringExtra("p_cname");
        mobile=in.getStringExtra("p_cmobile");
        fromSalary=in.getStringExtra("p_startsalary");
        toSalary=in.getStringExtra("p_endsalary");
        openings=in.getStringExtra("p_post");
        company=in.getStringExtra("p_company");
        jobDetails=in.getStringExtra("p_name");
        education=in.getStringExtra("p_education");
        eid=in.getStringExtra("p_educationid");
        experience=in.getStringExtra("p_experience");
        experienceid=in.getStringExtra("p_experience");
        location=in.getStringExtra("p_location");
        lid=in.getStringExtra("p_location_id");
        jobtitle=in.getStringExtra("p_jobtitle");
        jobtitleid=in.getStringExtra("p_jobtitle_id");
        // jobDetails is read twice; this "job_description" value replaces the "p_name" one and is
        // the text the detail box shows.
        jobDetails=in.getStringExtra("job_description");
        jobid=in.getStringExtra("jobid");


        tvDesignation.setText(jobtitle);
        etStartSalary.setText(fromSalary);
        etEndSalary.setText(toSalary);
        etOpening.setText(openings);
        tvLoc.setText(location);
        etCompany.setText(company);
        etContactPErson.setText(con_person);
        etEmail.setText(email);
        etMobile.setText(mobile);
        etJobDetail.setText(jobDetails);

        // Runs asynchronously, so the education spinner is filled and preselected only when the
        // response arrives, after onCreate has returned.
        addEducation();

        if (listExp.size() != 0) {
            // With the placeholder at index 0, spinner positions equal listExp indices; for
            // example, position 3 is id "2", "2 year".
            listExp.add(0,new spModel("","Select experience"));
            spAdapter = new SpAdapter(this, listExp);
            spExperience.setAdapter(spAdapter);

            // preselect the experience passed in with the job
            String compareValue = experienceid;
            // The match is by id and ignores case; with no match the spinner stays on the
            // placeholder.
            if (compareValue != null) {
                for (int i = 0; i < listExp.size(); i++) {
                    if (compareValue.equalsIgnoreCase(listExp.get(i).getId())) {
                        spExperience.setSelection(i);
                        break;
                    }
                }
            }
        }

        spExperience.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View view, int position, long id) {
                // Position 0 is the placeholder, so picking it leaves experience and experienceid
                // at their previous values, including values prefilled from the intent.
                if (position != 0) {
                    experience = listExp.get(position).getName();
                    experienceid = listExp.get(position).getId();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });

        spEducation.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View view, int position, long id) {
                // Same rule as for experience: liste index 0 is the placeholder and is skipped.
                if (position != 0) {
                    education = liste.get(position).getName();
                    eid = liste.get(position).getId();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });


    }

    @Override
    public void onBackPressed(){
        finish();
    }

    @Override
    public void onClick(View view) {
        // The post button validates and submits; the back icon, location text and designation text
        // each start their own flow.
        switch (view.getId()){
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


                // Checks run in order and only the first failing one shows an error, so a form
                // with an empty title and an empty salary flags only the title. An "Other" title
                // also needs the extra title field, which onActivityResult shows only for that
                // designation.
                if (jobtitle.equals("")){
                    tvDesignation.setError("Please enter jobtitle");
                }else if (jobtitle.equals("Other") && specifyjob.equals("")){
                    etSpecifyJobTitle.setError("Please enter specify job title");
                }else if (fromSalary.equals("")){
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
                }else if (mobile.length() != 10) {
                    etMobile.setError("Please enter valid mobile no");
                }else if (email.equals("")){
                    etEmail.setError("Please enter email id");
                }else if (!email.matches(EmialPattern)) {
                    etEmail.setError("Please enter valid email address");
                }else if (jobDetails.equals("")){
                    etJobDetail.setError("Please enter job details");
                }else if (education.equals("Select education")){
                    // The spinners leave education and experience at their placeholder texts until
                    // a real entry is picked, so these checks compare against those texts. They
                    // report through toasts because a spinner has no error text.
                    Toast.makeText(VendorMspJobPostUpdate.this, "Please select education", Toast.LENGTH_LONG).show();
                }else if (experience.equals("Select experience")) {
                    Toast.makeText(VendorMspJobPostUpdate.this, "Please select experience", Toast.LENGTH_LONG).show();
                } else{
                    // jobtitleid, lid, eid and experienceid are ids from the search screens and
                    // spinners, not the visible texts.
                    insert_info(mobile,con_person,fromSalary,toSalary,email,company,jobtitle,location,openings,jobDetails,sd.getVendorId(),jobtitleid,lid,eid,experienceid,jobid,specifyjob);
                }
                break;
            case R.id.imgBack:
                onBackPressed();
                break;
            case R.id.tvLoc:
                // Request code 2 marks a location search; onActivityResult reads "location" and
                // "lid" from its result.
                Intent in = new Intent(this, SearchActivity.class);
                in.putExtra("type", "location");
                startActivityForResult(in, 2);
                overridePendingTransition(R.anim.left_in, R.anim.left_out);
                break;
            case R.id.tvDesignation:
                // Request code 3 marks a designation search, answered with "designation" and
                // "did".
                Intent indj = new Intent(this, SearchActivity.class);
                indj.putExtra("type", "designation");
                startActivityForResult(indj, 3);
                overridePendingTransition(R.anim.left_in, R.anim.left_out);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 2: location search, 3: designation search
        if (requestCode == 2) {
            // The shown name and lid are replaced together, so the text on screen and the id sent
            // by insert_info stay in step.
            location = data.getStringExtra("location");
            lid=data.getStringExtra("lid");
            tvLoc.setText(location);
        }else if (requestCode == 3) {
            jobtitle= data.getStringExtra("designation");
            jobtitleid = data.getStringExtra("did");
            tvDesignation.setText(jobtitle);

            // The extra title field appears only for "Other". Any other designation clears and
            // hides it, so an earlier specific title is not sent with the new one.
            if(jobtitle.equals("Other")){
                etSpecifyJobTitle.setVisibility(View.VISIBLE);
            }else {
                etSpecifyJobTitle.setText("");
                etSpecifyJobTitle.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Loads education options with an empty filter, with the non-cancelable dialog shown until the
     * request ends.
     */
    public void addEducation() {
        try {
            pd.show();
            Call<cityModel> call = apiInterface.getEducation("");
            call.enqueue(new Callback<cityModel>() {
                @Override
                public void onResponse(Call<cityModel> call, Response<cityModel> response) {
                    pd.dismiss();
                    cityModel resource = response.body();
                    if (resource == null) {
                        Toast.makeText(VendorMspJobPostUpdate.this, response.message(), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    ale.addAll(resource.mainlist);
                    // An empty list leaves the spinner without an adapter, so education keeps its
                    // prefilled or placeholder value.
                    if(ale.size() == 0) {
                        Toast.makeText(VendorMspJobPostUpdate.this, "No education according to this filter", Toast.LENGTH_SHORT).show();
                    }else{
                        // The placeholder goes in first, so the server rows take indices 1 and up,
                        // matching the listener's skip of position 0.
                        liste.add(0,new spModel("","Select education"));
                        // The loop bound is ale.size(), which equals mainlist's size because ale
                        // is empty before this single call from onCreate.
                        for (int i = 0; i < ale.size(); i++) {
                            liste.add(new spModel(resource.mainlist.get(i).id,resource.mainlist.get(i).name));
                        }
                        spAdapter = new SpAdapter(VendorMspJobPostUpdate.this, liste);
                        spEducation.setAdapter(spAdapter);

                        // preselect the education passed in with the job
                        String compareValue = education;
                        // Education is matched by name rather than id, ignoring case; a prefilled
                        // name equal to the entry at liste index 4 selects position 4.
                        if (compareValue != null) {
                            for (int i = 0; i < liste.size(); i++) {
                                if (compareValue.equalsIgnoreCase(liste.get(i).getName())) {
                                    spEducation.setSelection(i);
                                    break;
                                }
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<cityModel> call, Throwable t) {
                    // A failed request only shows the throwable's message, and the spinner stays
                    // empty.
                    pd.dismiss();
                    Toast.makeText(VendorMspJobPostUpdate.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                    call.cancel();
                }
            });
        } catch (Exception e) {
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Sends all seventeen values to the update endpoint in the order the API method takes them.
     * The dialog stays up until one of the callbacks dismisses it.
     */
    public void insert_info(final String contact_mobile, final String contact_name, final String salaryform, final String salaryto, final String contact_email, final String company_name
            , final String jobtitle, final String emp_city, final String numberofpost,final String job_description, final String user_id, final String job_title_id, final String city_id, final String education, final String experience,final String jobid,final String specifyjob) {
        try {
            pd.show();
            Call<ProfileModel> call = apiInterface.getUpdateMspJobPost(contact_mobile, contact_name, salaryform, salaryto, contact_email,company_name,jobtitle,emp_city,numberofpost,job_description,user_id,job_title_id,city_id,education,experience,jobid,specifyjob);
            call.enqueue(new Callback<ProfileModel>() {
                @Override
                public void onResponse(Call<ProfileModel> call, Response<ProfileModel> response) {
                    ProfileModel resource = response.body();
                    pd.dismiss();
                    if (resource == null) {
                        Toast.makeText(VendorMspJobPostUpdate.this, "Please check your internet connection", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // success is a string flag. "true" shows the server message and opens
                    // VendorHomeActivity with type "submit_update".
                    if (resource.success.equals("true")) {
                        Toast.makeText(VendorMspJobPostUpdate.this, resource.msg, Toast.LENGTH_SHORT).show();
                        Intent in = new Intent(VendorMspJobPostUpdate.this,VendorHomeActivity.class);
                        in.putExtra("type", "submit_update");
                        startActivity(in);
                        overridePendingTransition(R.anim.left_in, R.anim.left_out);
                    } else if (resource.success.equals("false")) {
                        // "false" shows the server message and leaves the form open so the user
                        // can change it and post again.
                        Toast.makeText(VendorMspJobPostUpdate.this, resource.msg, Toast.LENGTH_SHORT).show();
                    } else {
                        // Any other flag text gets the same connection message as a missing body.
                        Toast.makeText(VendorMspJobPostUpdate.this, "Please check your internet connection", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<ProfileModel> call, Throwable t) {
                    pd.dismiss();
                    Toast.makeText(VendorMspJobPostUpdate.this, "Please Check your internet connection", Toast.LENGTH_SHORT).show();
                    call.cancel();
                }
            });
        } catch (Exception e) {
        }
    }
}
