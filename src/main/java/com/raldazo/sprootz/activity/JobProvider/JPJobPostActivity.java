/*
 * Runs a three-page form that a job provider fills in to publish a job, then sends it to the
 * server through the Retrofit `APIInterface`. When the screen is created, `addJobList` fetches the
 * choice lists and fills the spinners. Item listeners copy each selection's id and name into
 * string fields, and `onActivityResult` does the same for the location and job title chosen on
 * `SearchActivity`. `onClick` checks page one, then page two, and fills the read-only preview
 * page. Posting from the preview calls `post_job` with the stored ids, and a `"true"` success
 * string moves the user to `JPHomeActivity`.
 */
package com.raldazo.sprootz.activity.JobProvider;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.raldazo.sprootz.R;
import com.raldazo.sprootz.activity.Basic.SearchActivity;
import com.raldazo.sprootz.adapter.Basic.SpAdapter;
import com.raldazo.sprootz.comman.ConnectionDetector;
import com.raldazo.sprootz.comman.SessionManagment;
import com.raldazo.sprootz.model.ProfileModel;
import com.raldazo.sprootz.model.jobListModel;
import com.raldazo.sprootz.model.spModel;
import com.raldazo.sprootz.networkManager.APIClient;
import com.raldazo.sprootz.networkManager.APIInterface;

import java.util.ArrayList;
import java.util.Calendar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Activity for the job post form; it is also the click listener for every clickable view it wires
 * up in `onCreate`.
 */
public class JPJobPostActivity extends AppCompatActivity implements View.OnClickListener {

    LinearLayout llback,llPreviewBack,llJobTitile,llLocation,llEdit;
    /**
     * Each page is a layout whose visibility `onClick` switches: `llFirst` holds the basic
     * details, `llsecond` the terms and contact details, and `llThird` the preview.
     */
    LinearLayout llFirst, llsecond, llThird,llNext,llRange,llJobPost;
    EditText etCompany, etHires,etSpecifyJobTilte,etDescription,etFixed,etRsStart,etRSEnd,etCon_name,etcon_email,etcon_mobile;
    Spinner spRemote, spEmployement, spSchedule,spRemotely,spDate,spCompensation,spSalary,spReceiveapp,spSubmitResume,spDeadline,spEducation,spExperience,sptest;
    Button btnContinue;
    ProgressDialog pd;
    ConnectionDetector cd;
    SessionManagment sd;
    TextView tvpreviewJobtitle,tvpreviewcompany,tvpreviewlocation,tvpreviewexperience,tvpreviewworklevel,tvpreviewjobtime,tvpreviewsalary;
    TextView tvprevieweducation,tvpreviewemployement,tvpreviewremotely,tvpreviewnoOfPost,tvpreviewDescription,tvStartDate,tvDeadlineDate;
    TextView tvJobTitle,tvLocation;
    SwitchMaterial switchsupplier,switchTest;
    ImageView imgBAck;
    ScrollView scrollView;

    /**
     * The form state that gets posted. Each name-like field starts as the same label the matching
     * spinner's placeholder row shows, and the checks in `onClick` compare against these exact
     * strings to tell "not chosen" from a real choice, so a label and its check must change
     * together.
     */
    String company = "",jobtitle ="",jobtitleid="",specifyjobTitle="",hires="",location="",lid="";
    String remote = "",remoteid="",employe ="Select employement",employeid="",schedule ="Select time",scheduleid="";
    String sdate ="Select",sdateid="",startdate="",remotely="Perform remotely?",remotelyid ="",compen ="Select",compenid="";
    String salary="Salary mode",salaryid="",receive="Receive app on?",receiveid="",resumesubmit="Select",resumeid="";
    String testid="",test="Select test",deadline="Select",deadid="",description="",education="Select education",fixedsalary = "";
    String educationid="",experience="Select experience",experienceid="",startRs="",EndRS="";
    String con_name="",con_email="",con_mobile="";
    /**
     * `manpower` and `assesmentest` start as "1", so a post that never touches either switch sends
     * "1" for both, and the assessment test check on page two applies from the start.
     */
    String deddate,manpower="1",assesmentest="1";

    APIInterface apiInterface;

    /**
     * Raw rows copied from the server response, one list per category; `aloption` is cleared and
     * refilled three times in `addJobList`.
     */
    ArrayList<jobListModel.list>  alsalalry,alreceive,altest,aloption,alresume,alcompen,alEmploye,alschedule,alremote,aleducation;
    /**
     * Spinner rows built from the raw lists, with a placeholder at index 0. The item listeners
     * index these lists with the spinner position, so position p always maps to entry p here.
     */
    ArrayList<spModel>  listsalary,listreceive,listtest,lisoption,lisresume,listcompen,listEmploye,listExp,listschedule,listremote,listeducation;
    /**
     * Reassigned for every spinner in `addJobList`; each spinner keeps its own adapter instance,
     * and this field only holds the last one built.
     */
    SpAdapter spAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Sets up the dialog and API client, binds the views, registers listeners, seeds the
        // experience list, and then starts the choice-list request that fills most spinners.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jobpost_layout);

        pd = new ProgressDialog(this);
        cd = new ConnectionDetector(this);
        sd = new SessionManagment(this);
        pd = new ProgressDialog(this);
        // The dialog cannot be dismissed by the user, so it stays up until a network callback
        // calls `dismiss`.
        pd.setCancelable(false);
        pd.setMessage("Please Wait....");
        // `apiInterface` must exist before `addJobList` runs at the end of this method, and again
        // later when `post_job` is called.
        apiInterface = APIClient.getClient().create(APIInterface.class);

        llFirst = findViewById(R.id.llJObPostFirst);
        llsecond = findViewById(R.id.llJobPostSecond);
        llThird = findViewById(R.id.llJobPostThird);
        llPreviewBack = findViewById(R.id.llBackPreview);
        llEdit = findViewById(R.id.llEdit);
        switchsupplier = findViewById(R.id.switch1);
        switchTest = findViewById(R.id.switch2);
        scrollView = findViewById(R.id.scroleview);

        imgBAck = findViewById(R.id.imgBack);
        etCompany = findViewById(R.id.etCompany);
        tvJobTitle = findViewById(R.id.tvJobTitle);
        etHires = findViewById(R.id.ethires);
        etSpecifyJobTilte = findViewById(R.id.etSpecifyJobTitle);
        tvLocation = findViewById(R.id.tvLoc);
        llLocation = findViewById(R.id.llTextLocation);
        llJobTitile = findViewById(R.id.llJobTitlw);

        spRemote = findViewById(R.id.spYes);
        spEmployement = findViewById(R.id.spEmployement);

        btnContinue = findViewById(R.id.btnContinue);

        // The three page containers and the navigation views all go through the shared `onClick`
        // switch on view id.
        llFirst.setOnClickListener(this);
        llsecond.setOnClickListener(this);
        llThird.setOnClickListener(this);
        imgBAck.setOnClickListener(this);
        llLocation.setOnClickListener(this);
        llJobTitile.setOnClickListener(this);
        btnContinue.setOnClickListener(this);
        llPreviewBack.setOnClickListener(this);
        llEdit.setOnClickListener(this);

        tvpreviewJobtitle = findViewById(R.id.tvPreviewJobTitle);
        tvpreviewcompany = findViewById(R.id.tvPreviewJobCompany);
        tvpreviewlocation = findViewById(R.id.tvPreviewJobLocation);
        tvpreviewexperience = findViewById(R.id.tvPreviewJobExperience);
        tvpreviewworklevel = findViewById(R.id.tvPreviewJobWorlevel);
        tvpreviewjobtime = findViewById(R.id.tvPreviewJobTime);
        tvpreviewsalary = findViewById(R.id.tvPreviewJobSalary);
        tvprevieweducation = findViewById(R.id.tvJobPreviewEducation);
        tvpreviewemployement = findViewById(R.id.tvJobPreviewEmployement);
        tvpreviewremotely = findViewById(R.id.tvJobPreviewPerformRemotely);
        tvpreviewnoOfPost = findViewById(R.id.tvJobPreviewjobPOst);
        llPreviewBack = findViewById(R.id.llBackPreview);
        tvpreviewDescription = findViewById(R.id.tvJobPreviewJobDescription);
        llJobPost = findViewById(R.id.llJobPost);
        sptest = findViewById(R.id.spTest);

        // Pre-fills the company from the stored session so the first-page check usually passes
        // without typing.
        etCompany.setText(sd.getJobPRoviderCompany());

        alschedule = new ArrayList<>();
        listschedule = new ArrayList<>();

        alremote = new ArrayList<>();
        listremote = new ArrayList<>();

        aleducation = new ArrayList<>();
        listeducation = new ArrayList<>();

        alsalalry = new ArrayList<>();
        listsalary = new ArrayList<>();

        alreceive = new ArrayList<>();
        listreceive = new ArrayList<>();

        altest = new ArrayList<>();
        listtest = new ArrayList<>();

        aloption = new ArrayList<>();
        lisoption = new ArrayList<>();

        alresume = new ArrayList<>();
        lisresume = new ArrayList<>();

        alcompen = new ArrayList<>();
        listcompen = new ArrayList<>();

        alEmploye = new ArrayList<>();
        listEmploye = new ArrayList<>();

        // Experience options are built locally, not fetched. Ids "0" to "20" match the number of
        // years, and "0" stands for less than one year. The "Select experience" placeholder is
        // inserted at index 0 only when the server response arrives.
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


        // Stores the choice from `spRemote`, which is filled from the shared yes/no option list
        // `lisoption`. Position 0 is the placeholder and is ignored, so picking it again after a
        // real choice leaves the earlier value in place.
        spRemote.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position != 0)
                {
                    remoteid = lisoption.get(position).getId();
                    remote = lisoption.get(position).getName();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Controls the `sharewithmanpower` value sent by `post_job`: "1" when checked, "0" when
        // not.
        switchsupplier.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked)
                {
                    manpower = "1";
                }
                else
                {
                    manpower = "0";
                }
            }
        });

        // Also shows or hides the test spinner. When unchecked, the page-two check that requires a
        // test is skipped, although any `testid` picked earlier is still sent.
        switchTest.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked)
                {
                    assesmentest = "1";
                    sptest.setVisibility(View.VISIBLE);
                }
                else
                {
                    assesmentest = "0";
                    sptest.setVisibility(View.GONE);
                }
            }
        });

        spSchedule = findViewById(R.id.spSchedule);
        spRemotely = findViewById(R.id.spRemotely);
        spDate = findViewById(R.id.spDate);
        spCompensation = findViewById(R.id.spCompensation);
        spSalary = findViewById(R.id.spSalaryTiem);
        spReceiveapp = findViewById(R.id.spReceiveApp);
        spSubmitResume = findViewById(R.id.spResume);
        spDeadline = findViewById(R.id.spDead);
        spEducation = findViewById(R.id.spEducation);
        spExperience = findViewById(R.id.spExperience);
        tvStartDate = findViewById(R.id.tvStartDate);
        tvDeadlineDate = findViewById(R.id.tvDeadlineDate);
        llRange = findViewById(R.id.llRange);
        llNext = findViewById(R.id.llnext);
        llback = findViewById(R.id.llBack);
        etFixed = findViewById(R.id.etFixedSalary);
        etRsStart = findViewById(R.id.etRsStart);
        etRSEnd = findViewById(R.id.etRsEnd);
        etDescription = findViewById(R.id.etDescription);
        etCon_name = findViewById(R.id.etContactName);
        etcon_email = findViewById(R.id.etContactEmail);
        etcon_mobile = findViewById(R.id.etContactMobile);

        // Contact fields are pre-filled from the session. The user can still edit them before page
        // two reads them.
        etcon_mobile.setText(sd.getJobPRoviderMobile());
        etcon_email.setText(sd.getJobPRoviderEMail());
        etCon_name.setText(sd.getJobPRoviderNAme());

        llNext.setOnClickListener(this);
        llback.setOnClickListener(this);
        llJobPost.setOnClickListener(this);
        tvStartDate.setOnClickListener(this);
        tvDeadlineDate.setOnClickListener(this);

        // Like all the fetched spinners, this listener reads `listschedule` by position, so it
        // depends on `addJobList` having built that list in the same order as the adapter rows.
        spSchedule.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position != 0)
                {
                    scheduleid = listschedule.get(position).getId();
                    schedule = listschedule.get(position).getName();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        spRemotely.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position != 0)
                {
                    remotelyid = listremote.get(position).getId();
                    remotely = listremote.get(position).getName();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Planned start date choice. A name of "Select" or "No" hides the date text view, and any
        // other name shows it. Page-two validation only requires a picked date when the name is
        // exactly "Yes".
        spDate.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position != 0)
                {
                    sdateid = lisoption.get(position).getId();
                    sdate = lisoption.get(position).getName();

                    if (sdate.equals("Select"))
                    {
                        tvStartDate.setVisibility(View.GONE);
                    }
                    else if(sdate.equals("No"))
                    {
                        tvStartDate.setVisibility(View.GONE);
                    }
                    else
                    {
                        tvStartDate.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Switches the salary inputs to match the compensation type. "Fixed" shows the single
        // amount field, "Range" shows the start and end pair, and any other name hides both, so
        // neither amount is checked for those types.
        spCompensation.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position != 0)
                {
                    compenid = listcompen.get(position).getId();
                    compen = listcompen.get(position).getName();

                    if (compen.equals("Fixed"))
                    {
                        etFixed.setVisibility(View.VISIBLE);
                        llRange.setVisibility(View.GONE);
                    }
                    else if (compen.equals("Range"))
                    {
                        etFixed.setVisibility(View.GONE);
                        llRange.setVisibility(View.VISIBLE);
                    }
                    else
                    {
                        etFixed.setVisibility(View.GONE);
                        llRange.setVisibility(View.GONE);
                    }
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Salary mode. Only "Yearly" and "Monthly" change the preview salary text built in
        // `onClick`.
        spSalary.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position != 0)
                {
                    salaryid = listsalary.get(position).getId();
                    salary = listsalary.get(position).getName();
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        spReceiveapp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position != 0)
                {
                    receiveid = listreceive.get(position).getId();
                    receive = listreceive.get(position).getName();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        spSubmitResume.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position != 0)
                {
                    resumeid = lisresume.get(position).getId();
                    resumesubmit = lisresume.get(position).getName();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        // The test list is selectable only while `switchTest` shows the spinner.
        sptest.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position != 0)
                {
                    testid = listtest.get(position).getId();
                    test = listtest.get(position).getName();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Deadline choice. Only the name "Yes" shows the deadline date view, and only "Yes" makes
        // that date required on page two.
        spDeadline.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position != 0)
                {
                    deadid = lisoption.get(position).getId();
                    deadline = lisoption.get(position).getName();

                    if (deadline.equals("Yes"))
                    {
                        tvDeadlineDate.setVisibility(View.VISIBLE);
                    }
                    else
                    {
                        tvDeadlineDate.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        spEducation.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position != 0)
                {
                    educationid = listeducation.get(position).getId();
                    education = listeducation.get(position).getName();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        spEmployement.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position != 0)
                {
                    employeid = listEmploye.get(position).getId();
                    employe = listEmploye.get(position).getName();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Experience positions line up with `listExp` only after the placeholder has been
        // inserted. For example, position 1 gives name "Less than 1 year" and id "0", and position
        // 3 gives "2 year" with id "2".
        spExperience.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position != 0)
                {
                    experience = listExp.get(position).getName();
                    experienceid = listExp.get(position).getId();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Fires the asynchronous request that builds every fetched spinner. Until it answers,
        // those spinners have no adapter and the form fields keep their placeholder values.
        addJobList();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgBack:
                onBackPressed();

                break;
            case R.id.llJobTitlw:
                // Opens the search screen in designation mode. Request code 3 routes the result to
                // the job-title branch of `onActivityResult`.
                Intent indj = new Intent(JPJobPostActivity.this, SearchActivity.class);
                indj.putExtra("type", "designation");
                startActivityForResult(indj, 3);
                overridePendingTransition(R.anim.left_in, R.anim.left_out);

                break;

            case R.id.llTextLocation:
                // Request code 2 marks a location search, which `onActivityResult` uses to fill
                // `location` and `lid`.
                Intent in = new Intent(JPJobPostActivity.this, SearchActivity.class);
                in.putExtra("type", "location");
                startActivityForResult(in, 2);
                overridePendingTransition(R.anim.left_in, R.anim.left_out);

                break;

            case R.id.btnContinue :
                // Reads page one and checks the fields in order, flagging only the first empty
                // one. Page two opens only when all of them pass.
                company = etCompany.getText().toString();
                jobtitle = tvJobTitle.getText().toString();
                hires = etHires.getText().toString();
                location = tvLocation.getText().toString();
                hires = etHires.getText().toString();
                specifyjobTitle = etSpecifyJobTilte.getText().toString();

                if (company.equals(""))
                {
                    etCompany.setError("Please enter company name");
                }

                else if (jobtitle.equals(""))
                {
                    tvJobTitle.setError("Please enter job title");
                }
                else if (jobtitle.equals("Other") && specifyjobTitle.equals(""))
                {
                    etSpecifyJobTilte.setError("Please enter specify job title");
                }
                else if (location.equals(""))
                {
                    tvLocation.setError("Please enter location");
                }

                else if (hires.equals(""))
                {
                    etHires.setError("Please enter hires");
                }

                else
                {
                    llFirst.setVisibility(View.GONE);
                    llsecond.setVisibility(View.VISIBLE);
                }
                break;

            // Back from page two to page one. Hiding the preview as well keeps exactly one page
            // visible.
            case R.id.llBack :
                llFirst.setVisibility(View.VISIBLE);
                llsecond.setVisibility(View.GONE);
                llThird.setVisibility(View.GONE);

                break;

            // From the preview back to page two, so the second-page values can be changed and
            // checked again.
            case R.id.llBackPreview:
                llThird.setVisibility(View.GONE);
                llsecond.setVisibility(View.VISIBLE);
                llFirst.setVisibility(View.GONE);
                break;

            // From the preview straight to page one. Page two must be passed again before the
            // preview shows once more.
            case R.id.llEdit:
                llThird.setVisibility(View.GONE);
                llsecond.setVisibility(View.GONE);
                llFirst.setVisibility(View.VISIBLE);
                break;

            case R.id.llnext:

                // Reads every page-two text input first, because the checks below and the preview
                // use these snapshots, not the views.
                description = etDescription.getText().toString();
                startdate = tvStartDate.getText().toString();
                fixedsalary = etFixed.getText().toString();
                startRs = etRsStart.getText().toString();
                EndRS = etRSEnd.getText().toString();
                deddate = tvDeadlineDate.getText().toString();

                con_name = etCon_name.getText().toString();
                con_email = etcon_email.getText().toString();
                con_mobile = etcon_mobile.getText().toString();

                // The checks run in on-screen order and stop at the first failure. Each failure
                // scrolls the form to the control at fault, and then either shows a toast for a
                // spinner or sets an error on a text field.
                if (employe.equals("Select employement"))
                {
                    scrollView.scrollTo(0, spEmployement.getTop());
                    Toast.makeText(this, "Please select employement", Toast.LENGTH_LONG).show();
                }
                else if (schedule.equals("Select time"))
                {
                    scrollView.scrollTo(0, spSchedule.getTop());
                    Toast.makeText(this, "Please select schedule time for job", Toast.LENGTH_LONG).show();
                }
                else if (sdate.equals("Select"))
                {
                    scrollView.scrollTo(0, spDate.getTop());
                    Toast.makeText(this, "Please select planned start date", Toast.LENGTH_LONG).show();
                }
                else if (sdate.equals("Yes") && startdate.equals(""))
                {
                    scrollView.scrollTo(0, tvStartDate.getTop());
                    tvStartDate.setError("Please select start date");
                }
                else if (remotely.equals("Perform remotely?"))
                {
                    scrollView.scrollTo(0, spRemotely.getTop());
                    Toast.makeText(this, "Please select how can be job performed", Toast.LENGTH_LONG).show();
                }
                else if (compen.equals("Select"))
                {
                    scrollView.scrollTo(0, spCompensation.getTop());
                    Toast.makeText(this, "Please select compensation", Toast.LENGTH_LONG).show();
                }
                else if (compen.equals("Fixed") && fixedsalary.equals(""))
                {
                    scrollView.scrollTo(0, etFixed.getTop());
                    etFixed.setError("Please enter fixed salary");
                }

                else if (compen.equals("Range") && startRs.equals(""))
                {
                    scrollView.scrollTo(0, etRsStart.getTop());
                    etRsStart.setError("Please enter start range");
                }

                else if (compen.equals("Range") && EndRS.equals(""))
                {
                    scrollView.scrollTo(0, etRSEnd.getTop());
                    etRSEnd.setError("Please enter end range");
                }

                else if (salary.equals("Salary mode"))
                {
                    scrollView.scrollTo(0, spSalary.getTop());
                    Toast.makeText(this, "Please select salary mode", Toast.LENGTH_LONG).show();
                }

                else if (receive.equals("Receive app on?"))
                {
                    scrollView.scrollTo(0, spReceiveapp.getTop());
                    Toast.makeText(this, "Please select how want to receive application", Toast.LENGTH_LONG).show();
                }

                else if (resumesubmit.equals("Select"))
                {
                    scrollView.scrollTo(0, spSubmitResume.getTop());
                    Toast.makeText(this, "Please select do you want to submit resume or not", Toast.LENGTH_LONG).show();
                }

                else if (deadline.equals("Select"))
                {
                    scrollView.scrollTo(0, spDeadline.getTop());
                    Toast.makeText(this, "Please select deadline exists or not", Toast.LENGTH_LONG).show();
                }

                else if (deadline.equals("Yes") && deddate.equals(""))
                {
                    scrollView.scrollTo(0, tvDeadlineDate.getTop());
                    tvDeadlineDate.setError("Please select deadline date");
                }

                else if (assesmentest.equals("1") && test.equals("Select test"))
                {
                    scrollView.scrollTo(0, switchTest.getTop());
                    Toast.makeText(this, "Please select test", Toast.LENGTH_LONG).show();
                }
                else if (description.equals(""))
                {
                    scrollView.scrollTo(0, etDescription.getTop());
                    etDescription.setError("Please enter description");
                }

                else if (education.equals("Select education"))
                {
                    scrollView.scrollTo(0, spEducation.getTop());
                    Toast.makeText(this, "Please select education", Toast.LENGTH_LONG).show();
                }

                else if (experience.equals("Select experience"))
                {
                    scrollView.scrollTo(0, spExperience.getTop());
                    Toast.makeText(this, "Please select experience", Toast.LENGTH_LONG).show();
                }

                else if (con_name.equals(""))
                {
                    scrollView.scrollTo(0, etCon_name.getTop());
                    etCon_name.setError("Please enter contact name");
                }

                else if (con_email.equals(""))
                {
                    scrollView.scrollTo(0, etcon_email.getTop());
                    etcon_email.setError("Please enter email");
                }

                else if (con_mobile.equals(""))
                {
                    scrollView.scrollTo(0, etcon_mobile.getTop());
                    etcon_mobile.setError("Please enter mobile no");
                }

                else
                {
                    // All checks passed, so the preview page is shown and filled from the stored
                    // fields.
                    llFirst.setVisibility(View.GONE);
                    llsecond.setVisibility(View.GONE);
                    llThird.setVisibility(View.VISIBLE);

                    // The preview shows the typed title in place of "Other", which matches the
                    // title text sent on posting.
                    if (jobtitle.equals("Other"))
                    {
                        tvpreviewJobtitle.setText(specifyjobTitle);
                    }
                    else
                    {
                        tvpreviewJobtitle.setText(jobtitle);
                    }

                    tvpreviewcompany.setText(company);
                    tvpreviewlocation.setText(location);
                    tvpreviewexperience.setText(experience);
                    tvpreviewworklevel.setText(employe);
                    tvpreviewjobtime.setText(schedule);

                    // The salary line needs both a compensation type (Range or Fixed) and a mode
                    // (Yearly or Monthly). For example, Range, Monthly, 10000 and 15000 gives
                    // "From Rs 10000 to Rs 15000 Per Month". Any other combination leaves the
                    // salary view unchanged.
                    if (compen.equals("Range"))
                    {
                        if (salary.equals("Yearly"))
                        {
                            tvpreviewsalary.setText("From Rs "+startRs+" to Rs "+EndRS+" Per year");
                        }
                        else if (salary.equals("Monthly"))
                        {
                            tvpreviewsalary.setText("From Rs "+startRs+" to Rs "+EndRS+" Per Month");
                        }
                    }
                    else if (compen.equals("Fixed"))
                    {
                        if (salary.equals("Yearly"))
                        {
                            tvpreviewsalary.setText("Rs "+fixedsalary+" Per Year");
                        }
                        else if (salary.equals("Monthly"))
                        {
                            tvpreviewsalary.setText("Rs "+fixedsalary+" Per Month");
                        }
                    }

                    tvprevieweducation.setText(education);
                    tvpreviewemployement.setText(employe);
                    tvpreviewremotely.setText(remotely);
                    tvpreviewnoOfPost.setText(hires);
                    tvpreviewDescription.setText(description);

                }

                break;

            case R.id.tvStartDate:
                // The picker opens on today's date.
                final Calendar calendar = Calendar.getInstance();
                int yy = calendar.get(Calendar.YEAR);
                int mm = calendar.get(Calendar.MONTH);
                int dd = calendar.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog datePickerDialog = new DatePickerDialog(JPJobPostActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // `DatePicker` months are zero-based, hence the +1. Parts are not
                        // zero-padded, so monthOfYear 2 and day 5 give "<year>-3-5".
                        String date = String.valueOf(year) + "-" + String.valueOf(monthOfYear + 1) + "-" + String.valueOf(dayOfMonth) ;
                        tvStartDate.setText(date);
                    }
                }, yy, mm, dd);
                datePickerDialog.show();
                break;

            case R.id.tvDeadlineDate:
                // Same as the start date picker, but the result goes into the deadline view that
                // is read as `deddate`.
                final Calendar calendar1 = Calendar.getInstance();
                int yy1 = calendar1.get(Calendar.YEAR);
                int mm1 = calendar1.get(Calendar.MONTH);
                int dd1 = calendar1.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog datePickerDialog1 = new DatePickerDialog(JPJobPostActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        String date = String.valueOf(year) + "-" + String.valueOf(monthOfYear + 1) + "-" + String.valueOf(dayOfMonth) ;
                        tvDeadlineDate.setText(date);
                    }
                }, yy1, mm1, dd1);
                datePickerDialog1.show();
                break;

            case R.id.llJobPost:

                // A fixed salary is sent as the minimum with "0" as the maximum. Every other
                // compensation type sends the range fields as typed, which may be empty for types
                // that show no amount inputs.
                if (compen.equals("Fixed"))
                {
                    post_job(company,manpower,sd.getJobPRoviderID(),jobtitle,lid,remotelyid,hires,
                            employeid,employe,scheduleid,sdateid,startdate,deddate,compenid,fixedsalary,
                            "0",salaryid,receiveid,resumeid,deadid,assesmentest,testid,description,
                            educationid,experienceid,con_name,con_email,con_mobile,jobtitleid,specifyjobTitle);
                }

                else
                {
                    post_job(company,manpower,sd.getJobPRoviderID(),jobtitle,lid,remotelyid,hires,
                            employeid,employe,scheduleid,sdateid,startdate,deddate,compenid,startRs,EndRS,salaryid,receiveid,resumeid,deadid,assesmentest,testid,description,
                            educationid,experienceid,con_name,con_email,con_mobile,jobtitleid,specifyjobTitle);
                }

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

        // the search screen may close without returning a selection
        if (data == null) {
            return;
        }

        // The location text is what page one validates, and `lid` is the id sent as `location_id`.
        if (requestCode == 2) {
            location = data.getStringExtra("location");
            lid = data.getStringExtra("lid");
            tvLocation.setText(location);
        }
        else if (requestCode == 3) {
            // `jobtitle` is also refreshed from the text view when Continue is pressed, while
            // `jobtitleid` only comes from here.
            jobtitle = data.getStringExtra("designation");
            jobtitleid = data.getStringExtra("did");
            tvJobTitle.setText(jobtitle);

            // Choosing "Other" reveals the free-text title. Any other title clears and hides it,
            // so an earlier typed title does not carry over into the preview or the post.
            if (jobtitle.equals("Other"))
            {
                etSpecifyJobTilte.setVisibility(View.VISIBLE);
            }
            else
            {
                etSpecifyJobTilte.setText("");
                etSpecifyJobTilte.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Fetches all choice lists in a single call and builds the spinners when the answer arrives on
     * the main thread. `onCreate` is its only caller. Its raw lists are appended to, not cleared,
     * except `aloption`, so the same data is never added twice.
     */
    public void addJobList() {
        try {
            pd.show();
            Call<jobListModel> call = apiInterface.getJobListDetail("");
            call.enqueue(new Callback<jobListModel>() {
                @Override
                public void onResponse(Call<jobListModel> call, Response<jobListModel> response) {
                    pd.dismiss();
                    jobListModel resource = response.body();
                    // An empty body keeps every fetched spinner without an adapter, so the
                    // page-two checks will fail on the first spinner.
                    if (resource == null) {
                        Toast.makeText(JPJobPostActivity.this, "Please check your internet connection", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    // The same pattern repeats for each category: copy the raw rows, and if there
                    // are any, put the placeholder at index 0, append one row per entry as id and
                    // name, and set a new adapter. A category with no rows leaves its spinner
                    // without an adapter.
                    alschedule.addAll(resource.getUser_datalist().shiftarr_list);
                    if (alschedule.size()!=0)
                    {
                        // The placeholder text matches the field's starting value, which the
                        // page-two check compares against.
                        listschedule.add(0, new spModel("", "Select time"));

                        for (int i=0;i<alschedule.size();i++)
                        {
                            listschedule.add(new spModel(resource.getUser_datalist().shiftarr_list.get(i).id,resource.getUser_datalist().shiftarr_list.get(i).name));
                        }

                        spAdapter = new SpAdapter(JPJobPostActivity.this, listschedule);
                        spSchedule.setAdapter(spAdapter);

                    }

                    alremote.addAll(resource.getUser_datalist().work_perform_on_remote_list);
                    if (alremote.size()!=0)
                    {
                        listremote.add(0, new spModel("", "Perform remotely?"));

                        for (int i=0;i<alremote.size();i++)
                        {
                            listremote.add(new spModel(resource.getUser_datalist().work_perform_on_remote_list.get(i).id,resource.getUser_datalist().work_perform_on_remote_list.get(i).name));
                        }

                        spAdapter = new SpAdapter(JPJobPostActivity.this, listremote);
                        spRemotely.setAdapter(spAdapter);

                    }

                    alsalalry.addAll(resource.getUser_datalist().mode_of_salary_list);
                    if (alsalalry.size()!=0)
                    {
                        listsalary.add(0, new spModel("", "Salary mode"));

                        for (int i=0;i<alsalalry.size();i++)
                        {
                            listsalary.add(new spModel(resource.getUser_datalist().mode_of_salary_list.get(i).id,resource.getUser_datalist().mode_of_salary_list.get(i).name));
                        }


                        spAdapter = new SpAdapter(JPJobPostActivity.this, listsalary);
                        spSalary.setAdapter(spAdapter);

                    }

                    alreceive.addAll(resource.getUser_datalist().reciveresume_list);
                    if (alreceive.size()!=0)
                    {
                        listreceive.add(0, new spModel("", "Receive app on?"));

                        for (int i=0;i<alreceive.size();i++)
                        {
                            listreceive.add(new spModel(resource.getUser_datalist().reciveresume_list.get(i).id,resource.getUser_datalist().reciveresume_list.get(i).name));
                        }

                        spAdapter = new SpAdapter(JPJobPostActivity.this, listreceive);
                        spReceiveapp.setAdapter(spAdapter);

                    }


                    altest.addAll(resource.getUser_datalist().testlist_list);
                    if (altest.size()!=0)
                    {
                        listtest.add(0, new spModel("", "Select test"));

                        for (int i=0;i<altest.size();i++)
                        {
                            listtest.add(new spModel(resource.getUser_datalist().testlist_list.get(i).id,resource.getUser_datalist().testlist_list.get(i).name));
                        }

                        spAdapter = new SpAdapter(JPJobPostActivity.this, listtest);
                        sptest.setAdapter(spAdapter);

                    }

                    aleducation.addAll(resource.getUser_datalist().education_list);
                    if (aleducation.size()!=0)
                    {
                        listeducation.add(0, new spModel("", "Select education"));

                        for (int i=0;i<aleducation.size();i++)
                        {
                            listeducation.add(new spModel(resource.getUser_datalist().education_list.get(i).id,resource.getUser_datalist().education_list.get(i).name));
                        }

                        spAdapter = new SpAdapter(JPJobPostActivity.this, listeducation);
                        spEducation.setAdapter(spAdapter);

                    }

                    alEmploye.addAll(resource.getUser_datalist().employement);
                    if (alEmploye.size()!=0)
                    {
                        listEmploye.add(0, new spModel("", "Select employement"));

                        for (int i=0;i<alEmploye.size();i++)
                        {
                            listEmploye.add(new spModel(resource.getUser_datalist().employement.get(i).id,resource.getUser_datalist().employement.get(i).name));
                        }

                        spAdapter = new SpAdapter(JPJobPostActivity.this, listEmploye);
                        spEmployement.setAdapter(spAdapter);

                    }

                    // Compensation names are compared as "Fixed" and "Range" in the listener, the
                    // preview and the post, so those server names decide which salary inputs
                    // appear.
                    alcompen.addAll(resource.getUser_datalist().salaryrang);
                    if (alcompen.size()!=0)
                    {
                        listcompen.add(0, new spModel("", "Select"));

                        for (int i=0;i<alcompen.size();i++)
                        {
                            listcompen.add(new spModel(resource.getUser_datalist().salaryrang.get(i).id,resource.getUser_datalist().salaryrang.get(i).name));
                        }

                        spAdapter = new SpAdapter(JPJobPostActivity.this, listcompen);
                        spCompensation.setAdapter(spAdapter);

                    }

                    // The start-date, deadline and remote spinners all use the same option rows.
                    // `lisoption` is cleared and rebuilt before each adapter is made, and since
                    // every rebuild comes from `optionvalue`, the list ends up with the
                    // placeholder plus those rows, which all three listeners index.
                    aloption.clear();
                    aloption.addAll(resource.getUser_datalist().optionvalue);
                    if (aloption.size()!=0)
                    {
                        lisoption.clear();
                        lisoption.add(0, new spModel("", "Select"));

                        for (int i=0;i<aloption.size();i++)
                        {
                            lisoption.add(new spModel(resource.getUser_datalist().optionvalue.get(i).id,resource.getUser_datalist().optionvalue.get(i).name));
                        }

                        spAdapter = new SpAdapter(JPJobPostActivity.this, lisoption);
                        spDate.setAdapter(spAdapter);

                    }

                    aloption.clear();
                    aloption.addAll(resource.getUser_datalist().optionvalue);
                    if (aloption.size()!=0)
                    {
                        lisoption.clear();
                        lisoption.add(0, new spModel("", "Select"));

                        for (int i=0;i<aloption.size();i++)
                        {
                            lisoption.add(new spModel(resource.getUser_datalist().optionvalue.get(i).id,resource.getUser_datalist().optionvalue.get(i).name));
                        }

                        spAdapter = new SpAdapter(JPJobPostActivity.this, lisoption);
                        spDeadline.setAdapter(spAdapter);

                    }


                    aloption.clear();
                    aloption.addAll(resource.getUser_datalist().optionvalue);
                    if (aloption.size()!=0)
                    {
                        lisoption.clear();
                        lisoption.add(0, new spModel("", "Select"));

                        for (int i=0;i<aloption.size();i++)
                        {
                            lisoption.add(new spModel(resource.getUser_datalist().optionvalue.get(i).id,resource.getUser_datalist().optionvalue.get(i).name));
                        }

                        spAdapter = new SpAdapter(JPJobPostActivity.this, lisoption);
                        spRemote.setAdapter(spAdapter);

                    }

                    alresume.addAll(resource.getUser_datalist().resumesend);
                    if (alresume.size()!=0)
                    {
                        lisresume.add(0, new spModel("", "Select"));

                        for (int i=0;i<alresume.size();i++)
                        {
                            lisresume.add(new spModel(resource.getUser_datalist().resumesend.get(i).id,resource.getUser_datalist().resumesend.get(i).name));
                        }

                        spAdapter = new SpAdapter(JPJobPostActivity.this, lisresume);
                        spSubmitResume.setAdapter(spAdapter);

                    }

                    // `listExp` always has its 21 local rows at this point, so the placeholder is
                    // always added and the experience spinner is set.
                    if (listExp.size()!=0)
                    {
                        listExp.add(0, new spModel("", "Select experience"));


                        spAdapter = new SpAdapter(JPJobPostActivity.this, listExp);
                        spExperience.setAdapter(spAdapter);

                    }
                    
                }

                @Override
                public void onFailure(Call<jobListModel> call, Throwable t) {
                    pd.dismiss();
                    Toast.makeText(JPJobPostActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                    call.cancel();
                }
            });
        }
        catch (Exception ex) {
            // Errors thrown while creating or queuing the request are shown as a toast. The dialog
            // shown above is not dismissed on this path.
            Toast.makeText(this, ex.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Sends the job post with 30 form parameters in the order `getSubmitJobPost` expects. The
     * positional arguments from `onClick` must keep that same order, because every parameter is a
     * String and a swap would not fail to compile.
     */
    public void post_job(String company_name, String sharewithmanpower, String user_id, String job_title, String location_id, String remotely_access, String no_of_post, String type_employment, String type_employment_name, String job_shift, String is_planned_start_date, String date_of_start, String date_of_end, String salary_type, String min_salary_lac, String max_salary_lac, String salary_mode, String receive_application_on, String resume_required, String is_planned_end_date, String is_assesment_test, String assesment_test, String job_description, String qualification_id, String experence, String contact_person_name, String contact_person_email, String contact_person_mobile_no, String job_title_id, String specify_job_title) {

        try {
            pd.show();
            Call<ProfileModel> call = apiInterface.getSubmitJobPost(company_name,sharewithmanpower,user_id,job_title,location_id,remotely_access,no_of_post,type_employment,
                    type_employment_name,job_shift,is_planned_start_date,date_of_start,date_of_end,salary_type,min_salary_lac,max_salary_lac,salary_mode,
                    receive_application_on,resume_required,is_planned_end_date,is_assesment_test,
                    assesment_test,job_description,qualification_id,experence,contact_person_name,contact_person_email,contact_person_mobile_no,job_title_id,specify_job_title);
            call.enqueue(new Callback<ProfileModel>() {
                @Override
                public void onResponse(Call<ProfileModel> call, Response<ProfileModel> response) {
                    // The body is read before the dialog is dismissed. A missing body is reported
                    // as a connection problem.
                    ProfileModel resource = response.body();
                    pd.dismiss();
                    if (resource == null) {
                        Toast.makeText(JPJobPostActivity.this, "Please check your internet connection", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // `success` comes back as a string. "true" opens the job provider home with
                    // type "submit_update", "false" shows the server's message, and any other
                    // value falls back to the connection message.
                    if (resource.success.equals("true")) {

                        Toast.makeText(JPJobPostActivity.this, resource.msg, Toast.LENGTH_SHORT).show();

                        Intent in = new Intent(JPJobPostActivity.this, JPHomeActivity.class);
                        in.putExtra("type", "submit_update");
                        // The new activity starts without this one finishing.
                        startActivity(in);
                        overridePendingTransition(R.anim.left_in, R.anim.left_out);

                    } else if (resource.success.equals("false")) {
                        Toast.makeText(JPJobPostActivity.this, resource.msg, Toast.LENGTH_SHORT).show();

                    } else {
                        Toast.makeText(JPJobPostActivity.this, "Please check your internet connection", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<ProfileModel> call, Throwable t) {
                    pd.dismiss();
                    // A transport failure shows a fixed connection message instead of the error
                    // text.
                    Toast.makeText(JPJobPostActivity.this, "Please Check your internet connection", Toast.LENGTH_SHORT).show();
                    call.cancel();
                }
            });
        } catch (Exception ex) {
        }
    }
}
