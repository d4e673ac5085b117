/*
 * Collects the candidate's details before a test: name, age, phone, email, city, an assessment
 * date, a gender and an education level. The form is prefilled from the session, the education
 * spinner is filled later by an asynchronous API call, and the city comes back from a search
 * screen through onActivityResult. Spinner listeners and the result handler write into fields that
 * Continue then validates in order. When validation passes, Continue opens the section A
 * instructions and passes the language extra through.
 */
package com.raldazo.sprootz.activity.JobSeeker;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.raldazo.sprootz.R;
import com.raldazo.sprootz.activity.Basic.SearchActivity;
import com.raldazo.sprootz.adapter.Basic.SpAdapter;
import com.raldazo.sprootz.comman.ConnectionDetector;
import com.raldazo.sprootz.comman.SessionManagment;
import com.raldazo.sprootz.language.BaseActivity;
import com.raldazo.sprootz.model.jobListModel;
import com.raldazo.sprootz.model.spModel;
import com.raldazo.sprootz.networkManager.APIClient;
import com.raldazo.sprootz.networkManager.APIInterface;

import java.util.ArrayList;
import java.util.Calendar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class JSTestDetailActivity extends BaseActivity implements View.OnClickListener {

    Button btnContinue;
    EditText etName,etAge,etMobile,etEmail;
    TextView tvDate,tvCity;
    Spinner SpGEnder,spEducation;
    ImageView imgBack;

    ProgressDialog pd;
    ConnectionDetector cd;
    SessionManagment sd;
    APIInterface apiInterface;

    SpAdapter spAdapter;

    /**
     * education and gender start as the placeholder labels. Validation in onClick treats those
     * exact labels as not chosen, and the spinner listeners only replace them for rows past
     * position 0.
     */
    String educationid="";
    String education="Education";
    String name="";
    ArrayList<spModel> listExp;
    String gender = "Gender";
    String age ="";
    String assesmentDate="";
    String location="";
    String lid="";
    String mobile="";
    String email="";
    String language="";
    ArrayList<jobListModel.list> aleducation;
    ArrayList<spModel> listeducation;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.js_test_detail_layout);
        pd = new ProgressDialog(this);
        cd = new ConnectionDetector(this);
        sd = new SessionManagment(this);
        pd = new ProgressDialog(this);
        pd.setCancelable(false);
        pd.setMessage("Please Wait....");



        apiInterface = APIClient.getClient().create(APIInterface.class);



        imgBack =(ImageView)findViewById(R.id.imgBack);
        etName=(EditText)findViewById(R.id.etFullName);
        etAge=(EditText)findViewById(R.id.etAge);
        etMobile=(EditText)findViewById(R.id.etPhoneNo);
        etEmail=(EditText)findViewById(R.id.etEmail);
        tvCity=(TextView)findViewById(R.id.tvLoc);
        tvDate=(TextView)findViewById(R.id.tvAssesmentDate);
        SpGEnder=(Spinner)findViewById(R.id.spGender);
        spEducation=(Spinner)findViewById(R.id.spEducation);
        btnContinue=(Button)findViewById(R.id.btnContinue);


        listExp = new ArrayList<>();

        listExp.add(new spModel("1",
                "Male"));
        listExp.add(new spModel("2",
                "Female"));

        // The language extra is only carried forward to the next screen when Continue succeeds.
        language=getIntent().getStringExtra("language");






        // The list already holds Male and Female, so the placeholder is inserted at position 0.
        // This makes each row's position equal its id: id 1 sits at position 1 and id 2 at
        // position 2.
        if (listExp.size() != 0) {
            listExp.add(0, new spModel("0",
                    "Gender"));
            spAdapter = new SpAdapter(this,
                    listExp);
            SpGEnder.setAdapter(spAdapter);
            System.out.println("Gender --->"+sd.get_gender());
            // The stored gender is parsed as a number and used directly as a position, so a stored
            // "2" selects Female; an empty value leaves the placeholder selected.
            if (!sd.get_gender().equals("")) {
                SpGEnder.setSelection(Integer.parseInt(sd.get_gender()));
            }
        }

        SpGEnder.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the placeholder, so picking it keeps whatever gender was set
                // before.
                if (position!=0) {
                    gender = listExp.get(position).getName();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        aleducation = new ArrayList<>();

        listeducation = new ArrayList<>();

        spEducation.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // listeducation stays empty until the API reply arrives. Its row 0 is the
                // placeholder with an empty id, so only real rows set educationid and education.
                if (position!=0) {
                    educationid = listeducation.get(position).getId();
                    education = listeducation.get(position).getName();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        tvDate.setOnClickListener(this);
        btnContinue.setOnClickListener(this);
        tvCity.setOnClickListener(this);
        imgBack.setOnClickListener(this);


        // The location id is taken from the session too, so a city saved earlier counts without
        // reopening the search screen.
        etAge.setText(sd.get_age());
        etName.setText(sd.getNAME());
        tvCity.setText(sd.getLocation());
        lid=sd.get_Location_id();
        etMobile.setText(sd.getMobile());
        etEmail.setText(sd.getEMAIL());

        addJobList();

    }

    /**
     * Fetches the lookup lists and fills the education spinner from the education_list part of the
     * reply.
     */
    public void addJobList(){

        try {

            // The dialog was made non-cancelable, so it blocks the screen until onResponse or
            // onFailure dismisses it.
            pd.show();
            Call<jobListModel> call = apiInterface.getJobListDetail("");
            //calling the api
            call.enqueue(new Callback<jobListModel>() {
                @Override
                public void onResponse(Call<jobListModel> call, Response<jobListModel> response) {
                    pd.dismiss();
                    jobListModel location_model = response.body();
                    // A missing body, for example on an error status, shows the HTTP status
                    // message and leaves the education spinner without an adapter.
                    if (location_model == null) {
                        Toast.makeText(JSTestDetailActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                        return;
                    }

                    aleducation.addAll(location_model.getUser_datalist().education_list);
                    // If the list is empty nothing is added, so education stays at its placeholder
                    // label and Continue keeps asking for it.
                    if (aleducation.size()!=0){
                        listeducation.add(0,new spModel("","Education"));
                        for (int i=0;i<aleducation.size();i++){
                            // Rows are appended after the placeholder, so API item i lands at
                            // spinner position i + 1.
                            listeducation.add(new spModel(location_model.getUser_datalist().education_list.get(i).id,location_model.getUser_datalist().education_list.get(i).name));
                        }
                        spAdapter =new SpAdapter(JSTestDetailActivity.this,listeducation);
                        spEducation.setAdapter(spAdapter);
                        // For example, with a stored id of "3" and rows placeholder, "1", "3", the
                        // search skips row 0 and selects position 2.
                        if (!sd.get_education_id().equals("")) {
                            // Selection is the row whose id matches the stored education id.
                            for (int i = 1; i < listeducation.size(); i++) {
                                if (sd.get_education_id().equals(listeducation.get(i).getId())) {
                                    spEducation.setSelection(i);
                                    break;
                                }
                            }
                        }
                        // educationid takes the stored id even when no row matched it. education
                        // itself is only set once the listener reports a real row.
                        educationid=sd.get_education_id();
                    }




                }

                @Override
                public void onFailure(Call<jobListModel> call, Throwable t) {
                    pd.dismiss();
                    Toast.makeText(JSTestDetailActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                    call.cancel();
                }
            });
        }catch (Exception e){
            // This catches only errors raised while building or enqueuing the call; failures of
            // the request itself arrive in onFailure.
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvAssesmentDate:
                Calendar calendar = Calendar.getInstance();
                int yy = calendar.get(Calendar.YEAR);
                int mm = calendar.get(Calendar.MONTH);
                int dd = calendar.get(Calendar.DAY_OF_MONTH);
                // The picker opens on today's date.
                DatePickerDialog datePicker = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    public void onDateSet(DatePicker view, int year, int monthOfYear,
                                          int dayOfMonth) {
                        // The picker's month is zero-based, hence the + 1. The parts are joined
                        // without zero padding, so single-digit months and days appear as one
                        // digit.
                        String date = String.valueOf(year) + "-" + String.valueOf((monthOfYear + 1)) + "-" + String.valueOf(dayOfMonth);
                        tvDate.setText(date);
                    }
                }, yy, mm, dd);
                datePicker.show();
                break;
            case R.id.tvLoc:
                Intent in = new Intent(JSTestDetailActivity.this, SearchActivity.class);
                in.putExtra("type", "location");
                // Request code 2 is what onActivityResult checks before taking the chosen city and
                // its id.
                startActivityForResult(in, 2);
                overridePendingTransition(R.anim.left_in, R.anim.left_out);
                break;
            case R.id.btnContinue:
                name=etName.getText().toString();

                age=etAge.getText().toString();
                assesmentDate=tvDate.getText().toString();
                mobile=etMobile.getText().toString();
                email=etEmail.getText().toString();
                location=tvCity.getText().toString();

                // Checks run in a fixed order and only the first failure is reported; email and
                // the assessment date are not checked.
                if (name.equals("")){
                    etName.setError("Please enter full name");
                }else if (education.equals("Education")){
                    Toast.makeText(this, "Please select education", Toast.LENGTH_LONG).show();
                }else if (gender.equals("Gender")){
                    Toast.makeText(this, "Please select gender", Toast.LENGTH_LONG).show();
                }else if (age.equals("")){
                    etAge.setError("Please enter agee");
                }else if (location.equals("")){
                    tvCity.setError("Please select city");
                }else if (mobile.equals("")){
                    etMobile.setError("Please enter phone no");
                }else {
                    Intent inn = new Intent(JSTestDetailActivity.this, JSSectionAInstruction.class);
                    inn.putExtra("language",language);
                    startActivity(inn);
                    overridePendingTransition(R.anim.left_in, R.anim.left_out);
                }
                break;
            case R.id.imgBack:
                onBackPressed();
                break;

        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // the search screen returns no data when it is left without a choice
        if (requestCode == 2 && data != null) {

            // Both the visible city text and lid are replaced, so the city validated on Continue
            // is the one just picked.
            location = data.getStringExtra("location");
            lid = data.getStringExtra("lid");
            tvCity.setText(location);
        }
    }
}
