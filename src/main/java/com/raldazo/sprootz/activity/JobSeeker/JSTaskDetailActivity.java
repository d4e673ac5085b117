/*
 * Collects and checks the candidate's personal details before the assessment starts, prefilling
 * the form from the stored session. onCreate builds the gender spinner locally, fills the text
 * fields from SessionManagment, then calls addJobList, which fetches education choices over
 * Retrofit and fills the second spinner asynchronously. The spinner listeners write picked values
 * into gender, education and educationid, which onClick validates with the text inputs. A city
 * comes back from SearchActivity through onActivityResult; once every required value is present,
 * language and referenceid are forwarded to JSTaskSectionInstruction.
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

public class JSTaskDetailActivity extends BaseActivity implements View.OnClickListener{
EditText etName,etAge,etMobile,etEmail;
Spinner SpGEnder,spEducation;
ImageView imgBack;
Button btnContinue;
TextView tvCity,tvDate;
APIInterface apiInterface;
ProgressDialog pd;
/**
 * gender and education start as their spinner placeholder labels, and the validation in onClick
 * compares against exactly these strings to detect that nothing was picked.
 */
String educationid="",education="Education",name="",gender="Gender",age="",assesmentDate="",location="",lid="",mobile="",email="",language="",referenceid="";
ConnectionDetector cd;
SpAdapter spAdapter;
SessionManagment sd;
/**
 * Gender choices; after the placeholder is inserted at index 0 the positions are 0 Gender, 1 Male,
 * 2 Female.
 */
ArrayList<spModel> listExp;

ArrayList<spModel> listeducation;
/**
 * Raw education rows from the server, kept alongside listeducation, which holds the same rows
 * behind a placeholder.
 */
ArrayList<jobListModel.list> aleducation;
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
        imgBack=(ImageView)findViewById(R.id.imgBack);
        etName=(EditText)findViewById(R.id.etFullName);
        etAge=(EditText)findViewById(R.id.etAge);
        etMobile=(EditText)findViewById(R.id.etPhoneNo);
        etEmail=(EditText)findViewById(R.id.etEmail);
        tvCity=(TextView) findViewById(R.id.tvLoc);
        tvDate=(TextView)findViewById(R.id.tvAssesmentDate);
        SpGEnder=(Spinner)findViewById(R.id.spGender);
        spEducation=(Spinner) findViewById(R.id.spEducation);
        btnContinue=(Button) findViewById(R.id.btnContinue);
        listExp= new ArrayList<>();
        listExp.add(new spModel("1","Male"));
        listExp.add(new spModel("2","Female"));
        Intent in=getIntent();
        language=in.getStringExtra("language");
        referenceid=in.getStringExtra("referenceid");
        // The list holds the two entries added just above, so this branch is always taken.
        if(listExp.size() !=0){
            listExp.add(0,new spModel("0","Gender"));
            spAdapter=new SpAdapter(this,listExp);
            SpGEnder.setAdapter(spAdapter);
            System.out.println("Gender --->" + sd.get_gender());
            if(!sd.get_gender().equals("")) {
                // The stored gender is used directly as a spinner position, which works because
                // ids and positions coincide: a stored "2" selects index 2, Female. An empty value
                // leaves the placeholder selected.
                SpGEnder.setSelection(Integer.parseInt(sd.get_gender()));
            }
        }
        SpGEnder.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the placeholder, so picking it again does not reset gender; the
                // last real choice stays.
                if(position !=0){
                    gender=listExp.get(position).getName();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        aleducation=new ArrayList<>();
        listeducation=new ArrayList<>();
        spEducation.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Same placeholder rule: index 0 never overwrites, and the row at a given position
                // matches the adapter because both read listeducation.
                if(position != 0){
                    educationid=listeducation.get(position).getId();
                    education=listeducation.get(position).getName();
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

        etName.setText(sd.getNAME());
        etAge.setText(sd.get_age());
        tvCity.setText(sd.getLocation());
        // lid, the location id, comes from the session here and is replaced when a new city is
        // picked in SearchActivity.
        lid=sd.get_Location_id();
        etMobile.setText(sd.getMobile());
        etEmail.setText(sd.getEMAIL());

        // Runs after the listeners are registered; Retrofit delivers the response later on the
        // main thread, so the education spinner stays empty until then.
        addJobList();
    }

    public void addJobList(){

        try{
                // The dialog is non-cancelable and is dismissed in both callbacks, so every
                // completed request frees the screen whether it succeeds or fails.
                pd.show();
                Call<jobListModel> call = apiInterface.getJobListDetail("");
                call.enqueue(new Callback<jobListModel>() {
                    @Override
                    public void onResponse(Call<jobListModel> call, Response<jobListModel> response) {
                        pd.dismiss();
                        jobListModel resource = response.body();
                        // A null body, for example on a non-2xx status, shows the HTTP reason
                        // message and leaves the education spinner without an adapter.
                        if (resource == null) {
                            Toast.makeText(JSTaskDetailActivity.this,response.message(),Toast.LENGTH_SHORT).show();
                            return;
                        }
                        aleducation.addAll(resource.getUser_datalist().education_list);
                        // With an empty education list nothing is added, not even the placeholder,
                        // so the spinner is left without an adapter.
                        if (aleducation.size() != 0) {
                            // The placeholder has an empty id and the label "Education", which is
                            // the text the validation checks for.
                            listeducation.add(0, new spModel("", "Education"));
                            for (int i = 0; i < aleducation.size(); i++) {
                                listeducation.add(new spModel(resource.getUser_datalist().education_list.get(i).id, resource.getUser_datalist().education_list.get(i).name));
                            }

                            spAdapter = new SpAdapter(JSTaskDetailActivity.this, listeducation);
                            spEducation.setAdapter(spAdapter);
                            // Selection is the row whose id matches the stored education id.
                            for (int i = 1; i < listeducation.size(); i++) {
                                if (sd.get_education_id().equals(listeducation.get(i).getId())) {
                                    spEducation.setSelection(i);
                                    break;
                                }
                            }
                            // educationid takes the stored id even when no row matched, while the
                            // education name is only set through the spinner listener.
                            educationid=sd.get_education_id();
                        }

                    }

                    @Override
                    public void onFailure(Call<jobListModel> call, Throwable t) {
                        pd.dismiss();
                        Toast.makeText(JSTaskDetailActivity.this,t.getMessage(),Toast.LENGTH_SHORT).show();
                        call.cancel();
                    }
                });

        }catch (Exception e ){
            // This catch sees only errors raised while creating or enqueueing the call; failures
            // of the request itself reach onFailure.
            Toast.makeText(this,e.getMessage(),Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btnContinue:
                name=etName.getText().toString();
                age=etAge.getText().toString();
                assesmentDate=tvDate.getText().toString();
                mobile=etMobile.getText().toString();
                email=etEmail.getText().toString();
                location=tvCity.getText().toString();
               // Checks run in this order and stop at the first failure: name, education, gender,
               // age, city, phone. Email and assessment date are read but not required.
               if(name.equals("")){
                    etName.setError("Please enter full name");
                }else if(education.equals("Education")){
                   Toast.makeText(this, "Please select education", Toast.LENGTH_LONG).show();
                }else if(gender.equals("Gender")){
                    Toast.makeText(this, "Please select gender", Toast.LENGTH_LONG).show();
                }else if(age.equals("")){
                    etAge.setError("Please enter agee");
                } else if(location.equals("")){
                    tvCity.setError("Please select city");
                }else if(mobile.equals("")){
                    etMobile.setError("Please enter phone no");
                }else{
                    // The form values stay in this activity's fields; only language and
                    // referenceid go to the next screen.
                    Intent in=new Intent(JSTaskDetailActivity.this,JSTaskSectionInstruction.class);
                   in.putExtra("language",language);
                   in.putExtra("referenceid",referenceid);
                   startActivity(in);
                   overridePendingTransition(R.anim.left_in, R.anim.left_out);
                }

                break;
            case R.id.tvAssesmentDate:
                Calendar calendar = Calendar.getInstance();
                int yy = calendar.get(Calendar.YEAR);
                int mm = calendar.get(Calendar.MONTH);
                int dd = calendar.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                        // DatePicker months are zero-based, hence the +1; parts are not
                        // zero-padded, so month index 2 and day 7 end the text in "-3-7".
                        String date=String.valueOf(year)+"-"+String.valueOf(monthOfYear+1)+"-"+String.valueOf(dayOfMonth);
                        tvDate.setText(date);
                    }
                }, yy, mm, dd);
                datePickerDialog.show();
                break;
            case R.id.tvLoc:
                Intent in1 = new Intent(JSTaskDetailActivity.this, SearchActivity.class);
                in1.putExtra("type","location");
                // Request code 2 is what onActivityResult matches to read the picked location
                // back.
                startActivityForResult(in1,2);
                overridePendingTransition(R.anim.left_in, R.anim.left_out);
                break;
            case R.id.imgBack:
                onBackPressed();
                break;
            default:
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
        // For request code 2 the extras "location" and "lid" replace the displayed city and its
        // id.
        if(requestCode==2){
            location=data.getStringExtra("location");
            lid=data.getStringExtra("lid");
            tvCity.setText(location);
        }
    }
}
