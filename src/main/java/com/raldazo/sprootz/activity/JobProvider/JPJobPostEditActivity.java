/*
 * Lets a job provider edit an existing job post through three panels of one layout: basic details,
 * detailed terms and a read-only preview. onCreate fills the form from intent extras and wires the
 * listeners. It then calls addJobList, which fetches every option list in one request and
 * preselects each spinner by matching a passed-in name. Spinner listeners and text inputs write
 * into shared string fields. The continue and next taps check those fields against the placeholder
 * texts before moving on, and the post tap hands them all to post_job for the update request.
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
import com.raldazo.sprootz.R.id;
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
 * Keeps the whole edit form's state in plain fields that onCreate, the spinner and switch
 * listeners, onClick, onActivityResult and the two network callbacks all read and write, so a
 * change to one field's meaning has to be followed through each of these.
 */
public class JPJobPostEditActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * onClick switches between llFirst, llsecond and llThird by visibility, showing one panel and
     * hiding the other two at each step, so the whole edit flow stays inside this one activity.
     */
    LinearLayout llFirst,llsecond,llThird,llPreviewBack,llLocation,llJobTitle,llEdit;
    ImageView imgBAck;
    /**
     * Inputs on the second panel are read into their fields only when next is tapped; inputs on
     * the first panel are read when continue is tapped.
     */
    EditText etCompany,etHires,etSpecifyJobTilte,etFixed,etRsStart,etRSEnd,etDescription,etCon_name,etcon_mobile,etcon_email;
    TextView tvJobTitle,tvLocation,tvHeading,tvSubmit,tvStartDate,tvDeadlineDate;
    TextView tvpreviewJobtitle,tvpreviewcompany,tvpreviewlocation,tvpreviewexperience,tvpreviewworklevel,tvpreviewjobtime,tvpreviewsalary
    ,tvprevieweducation,tvpreviewemployement,tvpreviewremotely,tvpreviewnoOfPost,tvpreviewDescription;

    Button btnContinue;
    /**
     * spRemote is bound to the id spYes in the layout and records remote and remoteid, while
     * spRemotely records remotely and remotelyid, which is what post_job sends as the remote
     * access value.
     */
    Spinner spSchedule,spRemotely,spDate,spCompensation,spSalary,spReceiveapp,spSubmitResume,spDeadline,sptest,spEducation,spExperience,spRemote,spEmployement;
    LinearLayout llRange,llNext,llback;
    SwitchMaterial switchsupplier,switchTest;
    ScrollView scrollView;

    APIInterface apiInterface;
    ProgressDialog pd;
    /**
     * Raw server items for each option list are kept here, one list per spinner, and are filled
     * from the addJobList response.
     */
    ArrayList<jobListModel.list> alschedule,alremote,aleducation,alsalalry,alreceive,altest,aloption,alresume,alcompen,alEmploye;
    /**
     * Spinner rows built from the raw lists, each with a placeholder row at index 0, so a spinner
     * position i maps straight to index i of its list here; lisoption is shared by the start date,
     * deadline and spRemote spinners.
     */
    ArrayList<spModel> listschedule,listremote,listeducation,listsalary,listreceive,listtest,lisoption,lisresume,listcompen,listEmploye;
    /**
     * Experience options are built locally in onCreate rather than fetched, with ids equal to the
     * year counts as strings.
     */
    ArrayList<spModel> listExp;
    ConnectionDetector cd;
    SessionManagment sd;
    SpAdapter spAdapter;

    /**
     * Many string defaults equal the placeholder row text of the matching spinner list, for
     * example schedule "Select time" and salary "Salary mode", and the next-tap checks compare
     * against these exact strings to tell that nothing has been chosen; manpower and assesmentest
     * hold "1" or "0" flags that go straight into the request.
     */
    String jobid="",company="",jobtitle="",jobtitleid="",hires="",location="",lid="",remote="",remoteid="",
            specifyjobTitle="",employe="",employeid="",schedule="Select time",
            scheduleid="",sdate="Select",sdateid="",startdate="",remotely="Perform remotely?",
            remotelyid="",compen="Select",compenid="",salary="Salary mode",salaryid="",
            receive="Receive app on?",receiveid="",resumesubmit="Select",resumeid="",test="Select test",
            testid="",deadline="Select",deadid="",description="",education="Select education",
            fixedsalary="",educationid="",experience="Select experience",experienceid="",
            startRs="",EndRS="",deddate="",
            con_name="",con_email="",con_mobile="",manpower="1",assesmentest="1";
    LinearLayout llJobPost;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is shared with job posting, which is why the heading and submit label are
        // overwritten further down.
        setContentView(R.layout.jobpost_layout);
        pd=new ProgressDialog(this);
        cd=new ConnectionDetector(this);
        sd=new SessionManagment(this);
        // Replaces the dialog created a few lines above; this instance gets the non-cancelable
        // setting and message and is the one shown and dismissed around each request.
        pd = new ProgressDialog(this);
        // With cancel disabled the back key cannot dismiss the dialog while a request runs; the
        // two request methods dismiss it in their callbacks.
        pd.setCancelable(false);
        pd.setMessage("Please Wait....");
        // One service instance is shared by addJobList and post_job for the rest of the activity's
        // life.
        apiInterface = APIClient.getClient().create(APIInterface.class);

        llFirst=findViewById(id.llJObPostFirst);
        llsecond=findViewById(id.llJobPostSecond);
        llThird=findViewById(id.llJobPostThird);
        llPreviewBack=findViewById(id.llBackPreview);
        llEdit=findViewById(id.llEdit);
        scrollView=findViewById(id.scroleview);
        // switch1 controls the share-with-manpower flag and switch2 the assessment test flag,
        // through the listeners set further down.
        switchsupplier=findViewById(id.switch1);
        switchTest=findViewById(id.switch2);

        imgBAck=findViewById(id.imgBack);
        etCompany=findViewById(id.etCompany);
        tvJobTitle=findViewById(id.tvJobTitle);
        etHires=findViewById(id.ethires);
        tvLocation=findViewById(id.tvLoc);
        etSpecifyJobTilte=findViewById(id.etSpecifyJobTitle);
        llLocation=findViewById(id.llTextLocation);
        llJobTitle=findViewById(id.llJobTitlw);
        spRemote=findViewById(id.spYes);

        btnContinue=findViewById(id.btnContinue);
        spEmployement=findViewById(id.spEmployement);


        // The three panel containers receive clicks too, but onClick has cases only for the ids it
        // handles, so other ids fall through with no action.
        llFirst.setOnClickListener(this);
        llsecond.setOnClickListener(this);
        llThird.setOnClickListener(this);
        imgBAck.setOnClickListener(this);
        llLocation.setOnClickListener(this);
        llJobTitle.setOnClickListener(this);
        btnContinue.setOnClickListener(this);
        llPreviewBack.setOnClickListener(this);
        llEdit.setOnClickListener(this);

        tvHeading=findViewById(id.tvHeading);
        tvSubmit=findViewById(id.tvSubmit);
        tvpreviewJobtitle=findViewById(id.tvPreviewJobTitle);
        tvpreviewcompany=findViewById(id.tvPreviewJobCompany);
        tvpreviewlocation=findViewById(id.tvPreviewJobLocation);
        tvpreviewexperience=findViewById(id.tvPreviewJobExperience);
        tvpreviewworklevel=findViewById(id.tvPreviewJobWorlevel);
        tvpreviewjobtime=findViewById(id.tvPreviewJobTime);
        tvpreviewsalary=findViewById(id.tvPreviewJobSalary);
        tvprevieweducation=findViewById(id.tvJobPreviewEducation);
        tvpreviewemployement=findViewById(id.tvJobPreviewEmployement);
        tvpreviewremotely=findViewById(id.tvJobPreviewPerformRemotely);
        tvpreviewnoOfPost=findViewById(id.tvJobPreviewjobPOst);

        llPreviewBack=findViewById(id.llBackPreview);
        tvpreviewDescription=findViewById(id.tvJobPreviewJobDescription);
        llJobPost=findViewById(id.llJobPost);
        // Overrides the texts the shared layout shows, turning the screen into an update form.
        tvHeading.setText("Update a job");
        tvSubmit.setText("UPDATE JOB");


        // Each list starts empty and is filled once by addJobList when its response arrives; only
        // lisoption and aloption are cleared there before refilling.
        alschedule=new ArrayList<>();
        listschedule=new ArrayList<>();
        alremote=new ArrayList<>();
        listremote=new ArrayList<>();
        aleducation=new ArrayList<>();
        listeducation=new ArrayList<>();
        alsalalry=new ArrayList<>();
        listsalary=new ArrayList<>();
        alreceive=new ArrayList<>();
        listreceive=new ArrayList<>();
        altest=new ArrayList<>();
        listtest=new ArrayList<>();
        aloption=new ArrayList<>();
        lisoption=new ArrayList<>();
        alresume=new ArrayList<>();
        lisresume=new ArrayList<>();
        alcompen=new ArrayList<>();
        listcompen=new ArrayList<>();
        alEmploye=new ArrayList<>();
        listEmploye=new ArrayList<>();
        listExp=new ArrayList<>();

        // After addJobList inserts "Select experience" at index 0, these rows shift up by one, so
        // "3 year" with id "3" ends at spinner position 4 and "20 year" at position 21.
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

        spSchedule=findViewById(id.spSchedule);
        spRemotely=findViewById(id.spRemotely);
        spDate=findViewById(id.spDate);
        spCompensation=findViewById(id.spCompensation);
        spSalary=findViewById(id.spSalaryTiem);
        spReceiveapp=findViewById(id.spReceiveApp);
        spSubmitResume=findViewById(id.spResume);
        spDeadline=findViewById(id.spDead);
        sptest=findViewById(id.spTest);
        spEducation=findViewById(id.spEducation);
        spExperience=findViewById(id.spExperience);

        tvStartDate=findViewById(id.tvStartDate);
        tvDeadlineDate=findViewById(id.tvDeadlineDate);


        llRange=findViewById(id.llRange);
        llNext=findViewById(id.llnext);
        llback=findViewById(id.llBack);
        etFixed=findViewById(id.etFixedSalary);
        etRsStart=findViewById(id.etRsStart);
        etRSEnd=findViewById(id.etRsEnd);
        etDescription=findViewById(id.etDescription);
        etCon_name=findViewById(id.etContactName);
        etcon_email=findViewById(id.etContactEmail);
        etcon_mobile=findViewById(id.etContactMobile);

        // Extras come from whichever screen opens this one; getStringExtra returns null for an
        // absent key, and that null replaces the field's default here.
        Intent in = getIntent();
        jobid  = in.getStringExtra("jobid");
        company  = in.getStringExtra("p_company");
        jobtitle  = in.getStringExtra("p_jobtitle");
        jobtitleid  = in.getStringExtra("p_jobtitle_id");
        location  = in.getStringExtra("p_location");
        lid  = in.getStringExtra("p_location_id");
        hires  = in.getStringExtra("p_hires");
        // Only the schedule id is loaded here; the schedule name arrives through the spinner
        // listener once addJobList preselects the row named by p_schedule.
        scheduleid  = in.getStringExtra("p_scheduleid");
        employe  = in.getStringExtra("p_employement");
        employeid  = in.getStringExtra("p_employement_id");
        con_name  = in.getStringExtra("p_cname");
        con_mobile  = in.getStringExtra("p_cmobile");
        con_email  = in.getStringExtra("p_cemail");
        education  = in.getStringExtra("p_education");
        educationid  = in.getStringExtra("p_educationid");
        // The fixed amount and the range start both come from p_startsalary, so both inputs show
        // the same starting number; the chosen compensation decides which one post_job sends.
        fixedsalary  = in.getStringExtra("p_startsalary");
        startRs  = in.getStringExtra("p_startsalary");
        EndRS  = in.getStringExtra("p_endsalary");
        description  = in.getStringExtra("p_description");
        // Both experience and experienceid take p_experience, the value addJobList matches against
        // listExp ids, so until the spinner listener runs the name field holds the id rather than
        // the label.
        experience  = in.getStringExtra("p_experience");
        experienceid  = in.getStringExtra("p_experience");
        // sdateid is the option id sent as the planned-start flag, while sdate is the option name
        // that the next-tap checks compare with "Select" and "Yes".
        sdateid  = in.getStringExtra("p_palnnedstartdate");
        sdate  = in.getStringExtra("p_startdate_name");
        startdate  = in.getStringExtra("p_startdate");
        startdate  = in.getStringExtra("p_startdate");
        // Salary mode name and id are preloaded so the preview wording and the request use them
        // even before the spinner listener fires.
        salary  = in.getStringExtra("p_salary_mode_name");
        salaryid  = in.getStringExtra("p_salary_mode");
        // compen is the compensation name that drives the salary input visibility, the next-tap
        // checks and the branch chosen in the post case.
        compen  = in.getStringExtra("p_compensation_name");
        compenid  = in.getStringExtra("p_compensation");
        deddate  = in.getStringExtra("p_enddate");
        // manpower replaces its "1" default with the passed flag; the label set below follows this
        // value.
        manpower  = in.getStringExtra("p_sharewithmanpower");


        // Text widgets can be filled at once; spinner choices wait for addJobList, because their
        // adapters only exist after the response.
        etCompany.setText(company);
        tvJobTitle.setText(jobtitle);
        tvLocation.setText(location);
        etHires.setText(hires);
        etCon_name.setText(con_name);
        etcon_email.setText(con_email);
        etcon_mobile.setText(con_mobile);
        etFixed.setText(fixedsalary);
        etRsStart.setText(startRs);
        etRSEnd.setText(EndRS);
        etDescription.setText(description);
        tvStartDate.setText(startdate);
        tvDeadlineDate.setText(deddate);

        // Position 0 is the placeholder row, so every selection listener here skips it; picking
        // the placeholder again leaves the earlier id and name in the fields.
        spEmployement.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (i!=0){
                    employeid=listEmploye.get(i).getId();
                    employe=listEmploye.get(i).getName();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // Indexes into lisoption, which addJobList rebuilds three times from the same optionvalue
        // items in the same order, so a position means the same option for this spinner and the
        // start date and deadline spinners.
        spRemote.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (i!=0){
                    remoteid=lisoption.get(i).getId();
                    remote=lisoption.get(i).getName();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // Sets only the label from the loaded flag; the listener below keeps the label and
        // manpower in step whenever the switch is toggled.
        if (manpower.equals("1")){
            switchsupplier.setText("Yes");
        }else {
            switchsupplier.setText("No");
        }

        // Toggling on stores "1" and off stores "0"; post_job sends this value as the
        // share-with-manpower argument.
        switchsupplier.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    manpower="1";
                    switchsupplier.setText("Yes");
                }else {
                    manpower="0";
                    switchsupplier.setText("No");
                }
            }
        });
        // assesmentest gates the test check on the next tap: with "1" a test must be picked, with
        // "0" the test spinner is not checked; it is also sent as the assessment flag.
        switchTest.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    assesmentest="1";
                }else {
                    assesmentest="0";
                }
            }
        });
        // These click targets belong to the second and preview panels and the two date texts;
        // their handling is in onClick.
        llNext.setOnClickListener(this);
        llback.setOnClickListener(this);
        llJobPost.setOnClickListener(this);
        tvStartDate.setOnClickListener(this);
        tvDeadlineDate.setOnClickListener(this);
        // schedule keeps "Select time" until the spinner reports a real row, which also happens
        // when addJobList preselects a row, so a loaded post passes the schedule check without a
        // new pick.
        spSchedule.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (i!=0){
                    scheduleid=listschedule.get(i).getId();
                    schedule=listschedule.get(i).getName();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // Sets remotely and remotelyid from listremote; remotelyid is sent as the remote access
        // value.
        spRemotely.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (i!=0){
                    remotelyid=listremote.get(i).getId();
                    remotely=listremote.get(i).getName();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // The start date text stays visible for any option other than "Select" or "No"; since
        // position 0 is skipped, the "Select" branch only runs if a server option carries that
        // exact name.
        spDate.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (i!=0){
                    sdateid=lisoption.get(i).getId();
                    sdate=lisoption.get(i).getName();
                    if (sdate.equals("Select")){
                        tvStartDate.setVisibility(View.GONE);
                    }else if (sdate.equals("No")) {
                        tvStartDate.setVisibility(View.GONE);
                    }else {
                        tvStartDate.setVisibility(View.VISIBLE);
                    }

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // "Fixed" shows the single amount input, "Range" shows the from and to pair, any other
        // name hides both; the visibility matches what the next-tap checks then require.
        spCompensation.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    if (i!=0){
                        compenid=listcompen.get(i).getId();
                        compen=listcompen.get(i).getName();

                    if (compen.equals("Fixed")){
                        etFixed.setVisibility(View.VISIBLE);
                        llRange.setVisibility(View.GONE);
                    }else if (compen.equals("Range")){
                        etFixed.setVisibility(View.GONE);
                        llRange.setVisibility(View.VISIBLE);
                    }else {
                        etFixed.setVisibility(View.GONE);
                        llRange.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // Salary mode names "Yearly" and "Monthly" pick the preview wording; the id is what the
        // request sends.
        spSalary.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (i!=0){
                    salaryid=listsalary.get(i).getId();
                    salary=listsalary.get(i).getName();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // receive must leave its "Receive app on?" default, or the next tap stops at this spinner.
        spReceiveapp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (i!=0){
                    receiveid=listreceive.get(i).getId();
                    receive=listreceive.get(i).getName();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // resumesubmit starts as "Select", the same text as this list's placeholder, which the
        // next-tap check looks for.
        spSubmitResume.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (i!=0){
                    resumeid=lisresume.get(i).getId();
                    resumesubmit=lisresume.get(i).getName();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // The test id is sent even when the assessment switch is off; the next tap checks it only
        // when assesmentest is "1".
        sptest.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (i!=0){
                    testid=listtest.get(i).getId();
                    test=listtest.get(i).getName();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // Only the option named "Yes" shows the deadline date text, and the next tap demands a
        // date only in that case.
        spDeadline.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (i!=0){
                    deadid=lisoption.get(i).getId();
                    deadline=lisoption.get(i).getName();
                    if (deadline.equals("Yes")){
                        tvDeadlineDate.setVisibility(View.VISIBLE);
                    }else {
                        tvDeadlineDate.setVisibility(View.GONE);
                    }

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // educationid is sent as the qualification id, and education is shown in the preview.
        spEducation.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (i!=0){
                    educationid=listeducation.get(i).getId();
                    education=listeducation.get(i).getName();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // The first selection event only installs the listener that records later choices
        spExperience.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Because the listener replaces itself, the first event after addJobList sets the
                // adapter and preselects the p_experience row leaves the intent values in place,
                // and only later user picks write the label and id.
                spExperience.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                        if (i!=0){
                            experience=listExp.get(i).getName();
                            experienceid=listExp.get(i).getId();
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Called last so every listener is already installed when the adapters are set and
        // preselected, letting the resulting selection events fill the name and id fields.
        addJobList();
    }

    @Override
    public void onClick(View view) {
        // Dispatches on the clicked view's id; each case either navigates between panels, opens a
        // picker or search screen, or checks and submits the form.
        switch (view.getId()){
            case id.imgBack:
                onBackPressed();
                break;
            case id.llTextLocation:
                // Request code 2 marks a location search and code 3 a job title search;
                // onActivityResult uses the code to pick which extras to read.
                Intent in=new Intent(this, SearchActivity.class);
                in.putExtra("type","location");
                startActivityForResult(in,2);
                overridePendingTransition(R.anim.left_in,R.anim.left_out);
                break;
            case id.llJobTitlw:
                Intent indh=new Intent(this, SearchActivity.class);
                indh.putExtra("type","designation");
                startActivityForResult(indh,3);
                overridePendingTransition(R.anim.left_in,R.anim.left_out);
                break;

                case id.btnContinue:
                     // Reads the first panel's inputs into the shared fields right before checking
                     // them, so the values checked are the ones later shown and sent.
                     company=etCompany.getText().toString();
                     jobtitle=tvJobTitle.getText().toString();
                    hires=etHires.getText().toString();
                     location=tvLocation.getText().toString();
                     hires=etHires.getText().toString();
                     specifyjobTitle=etSpecifyJobTilte.getText().toString();
                    // Checks stop at the first empty value, so a tap shows one error at a time;
                    // the specify field is required only when the job title is "Other".
                    if (company.equals("")){
                        etCompany.setError("Please enter company name");
                    }else if (jobtitle.equals("")){
                        tvJobTitle.setError("Please enter job title");
                    }else if (jobtitle.equals("Other") && specifyjobTitle.equals("")){
                        etSpecifyJobTilte.setError("Please enter specify job title");
                    }else if (location.equals("")){
                        tvLocation.setError("Please enter location");
                    }else if (hires.equals("")){
                        etHires.setError("Please enter hires");
                    }else {
                        // Reached only when every first-panel check passes.
                        llFirst.setVisibility(View.GONE);
                        llsecond.setVisibility(View.VISIBLE);
                    }
                 break;

            // Back from the second panel returns to the first and also hides the preview.
            case id.llBack:
                llFirst.setVisibility(View.VISIBLE);
                llsecond.setVisibility(View.GONE);
                llThird.setVisibility(View.GONE);

                break;
                // From the preview this goes back one step to the second panel, whose entries are
                // kept.
                case id.llBackPreview:
                llThird.setVisibility(View.GONE);
                llsecond.setVisibility(View.VISIBLE);
                llFirst.setVisibility(View.GONE);

                break;
             // From the preview this jumps to the first panel to change basic details; the second
             // panel has to pass its checks again before the preview returns.
             case id.llEdit:
                llThird.setVisibility(View.GONE);
                llsecond.setVisibility(View.GONE);
                llFirst.setVisibility(View.VISIBLE);

                break;
                case id.tvStartDate:
                    // The picker opens on today's date. Its month is zero based, so one is added:
                    // a picked month value of 2 is written as 3, giving text in the form
                    // year-3-day with no zero padding, which the next tap reads and post_job sends
                    // as is.
                    Calendar calendar = Calendar.getInstance();
                    final int yy = calendar.get(Calendar.YEAR);
                    final int mm = calendar.get(Calendar.MONTH);
                    final int dd = calendar.get(Calendar.DAY_OF_MONTH);
                    DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker datePicker, int i, int i1, int i2) {
                            String date = String.valueOf(i)+"-"+String.valueOf(i1+1)+"-"+String.valueOf(i2);
                            tvStartDate.setText(date);
                        }
                    },yy,mm,dd);
                    datePickerDialog.show();
                    break;
                    case id.tvDeadlineDate:
                    // Same picker and text format as the start date, written to the deadline text
                    // instead.
                    Calendar calendar1 = Calendar.getInstance();
                    final int yy1 = calendar1.get(Calendar.YEAR);
                    final int mm1 = calendar1.get(Calendar.MONTH);
                    final int dd1 = calendar1.get(Calendar.DAY_OF_MONTH);
                    DatePickerDialog datePickerDialog1 = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker datePicker, int i, int i1, int i2) {
                            String date = String.valueOf(i)+"-"+String.valueOf(i1+1)+"-"+String.valueOf(i2);
                            tvDeadlineDate.setText(date);
                        }
                    },yy1,mm1,dd1);
                    datePickerDialog1.show();
                    break;

                 case id.llnext:
                     // Reads the second panel's text inputs and the two date texts into fields;
                     // spinner choices are already in fields through their listeners.
                     description=etDescription.getText().toString();
                     startdate=tvStartDate.getText().toString();
                     fixedsalary=etFixed.getText().toString();
                     startRs=etRsStart.getText().toString();
                     EndRS=etRSEnd.getText().toString();
                     deddate=tvDeadlineDate.getText().toString();
                     con_name=etCon_name.getText().toString();
                     con_email=etcon_email.getText().toString();
                     con_mobile=etcon_mobile.getText().toString();
                     // Checks run in form order and stop at the first failure, which scrolls to
                     // its widget and shows a field error or a toast. Some are conditional: a
                     // start date only when sdate is "Yes", an amount only for "Fixed", both ends
                     // only for "Range", a deadline date only when deadline is "Yes", and a test
                     // only when assesmentest is "1".
                     if (employe.equals("Select employement")){
                         scrollView.scrollTo(0, spEmployement.getTop());
                         Toast.makeText(JPJobPostEditActivity.this, "Please select employement", Toast.LENGTH_LONG).show();

                     }else if (schedule.equals("Select time")){
                         scrollView.scrollTo(0, spSchedule.getTop());
                         Toast.makeText(JPJobPostEditActivity.this, "Please select schedule time for job", Toast.LENGTH_LONG).show();

                     }else if (sdate.equals("Select")){
                         scrollView.scrollTo(0, spDate.getTop());
                         Toast.makeText(JPJobPostEditActivity.this, "Please select planned start date", Toast.LENGTH_LONG).show();

                     }else if (sdate.equals("Yes") && startdate.equals("")){
                         scrollView.scrollTo(0, tvStartDate.getTop());
                         tvStartDate.setError("Please select start date");

                     }else if (remotely.equals("Perform remotely?")){
                         scrollView.scrollTo(0, spRemotely.getTop());
                         Toast.makeText(JPJobPostEditActivity.this, "Please select how can be job performed", Toast.LENGTH_LONG).show();

                     }else if (compen.equals("Select")){
                         scrollView.scrollTo(0, spCompensation.getTop());
                         Toast.makeText(JPJobPostEditActivity.this, "Please select compensation", Toast.LENGTH_LONG).show();

                     }else if (compen.equals("Fixed") && fixedsalary.equals("")){
                         scrollView.scrollTo(0, etFixed.getTop());
                         etFixed.setError("Please enter fixed salary");

                     }else if (compen.equals("Range") && startRs.equals("")){
                         scrollView.scrollTo(0, etRsStart.getTop());
                         etRsStart.setError("Please enter start range");

                     }else if (compen.equals("Range") && EndRS.equals("")){
                         scrollView.scrollTo(0, etRSEnd.getTop());
                         etRSEnd.setError("Please enter end range");

                     }else if (salary.equals("Salary mode")){
                         scrollView.scrollTo(0, spSalary.getTop());
                         Toast.makeText(JPJobPostEditActivity.this, "Please select salary mode", Toast.LENGTH_LONG).show();

                     }else if (receive.equals("Receive app on?")){
                         scrollView.scrollTo(0, spReceiveapp.getTop());
                         Toast.makeText(JPJobPostEditActivity.this, "Please select how want to receive application", Toast.LENGTH_LONG).show();

                     } else if (resumesubmit.equals("Select")){
                         scrollView.scrollTo(0, spSubmitResume.getTop());
                         Toast.makeText(JPJobPostEditActivity.this, "Please select do you want to submit resume or not", Toast.LENGTH_LONG).show();

                     }else if (deadline.equals("Select")){
                         scrollView.scrollTo(0, spDeadline.getTop());
                         Toast.makeText(JPJobPostEditActivity.this, "Please select deadline exists or not", Toast.LENGTH_LONG).show();

                     }else if (deadline.equals("Yes") && deddate.equals("")){
                         scrollView.scrollTo(0, tvDeadlineDate.getTop());
                         tvDeadlineDate.setError("Please select deadline date");

                     }else if (assesmentest.equals("1") && test.equals("Select test")){
                         scrollView.scrollTo(0, switchTest.getTop());
                         Toast.makeText(JPJobPostEditActivity.this, "Please select test", Toast.LENGTH_LONG).show();

                     }else if (description.equals("")){
                         scrollView.scrollTo(0, etDescription.getTop());
                         etDescription.setError("Please enter description");

                     }else if (education.equals("Select education")){
                         scrollView.scrollTo(0, spEducation.getTop());
                         Toast.makeText(JPJobPostEditActivity.this, "Please select education", Toast.LENGTH_LONG).show();

                     }else if (experience.equals("Select experience")){
                         scrollView.scrollTo(0, spExperience.getTop());
                         Toast.makeText(JPJobPostEditActivity.this, "Please select experience", Toast.LENGTH_LONG).show();

                     }else if (con_name.equals("")){
                         scrollView.scrollTo(0, etCon_name.getTop());
                         etCon_name.setError("Please enter contact name");

                     }else if (con_email.equals("")){
                         scrollView.scrollTo(0, etcon_email.getTop());
                         etcon_email.setError("Please enter email");

                     }else if (con_mobile.equals("")){
                         scrollView.scrollTo(0, etcon_mobile.getTop());
                         etcon_mobile.setError("Please enter mobile no");

                     }else {
                         // All checks passed: the preview panel replaces the form and is filled
                         // from the fields just read.
                         llFirst.setVisibility(View.GONE);
                         llsecond.setVisibility(View.GONE);
                         llThird.setVisibility(View.VISIBLE);
                         // When the job title is "Other", the preview shows the specified title in
                         // its place.
                         if (jobtitle.equals("Other")){
                             tvpreviewJobtitle.setText(specifyjobTitle);
                         }else {
                             tvpreviewJobtitle.setText(jobtitle);
                         }

                         tvpreviewcompany.setText(company);
                         tvpreviewlocation.setText(location);
                         tvpreviewexperience.setText(experience);
                         // Both the work level row and the employment row show the employment
                         // name.
                         tvpreviewworklevel.setText(employe);
                         tvpreviewjobtime.setText(schedule);

                         // With compen "Range", salary "Monthly", startRs "20000" and EndRS
                         // "30000" the preview reads "From Rs 20000 to Rs 30000 Per Month"; with
                         // "Fixed", "Yearly" and "500000" it reads "Rs 500000 Per Year". Any other
                         // mode or compensation leaves the salary text as it was.
                         if (compen.equals("Range")){
                             if (salary.equals("Yearly")){
                                 tvpreviewsalary.setText("From Rs "+startRs+" to Rs "+EndRS+" Per year");
                             }else if (salary.equals("Monthly")){
                                 tvpreviewsalary.setText("From Rs "+startRs+" to Rs "+EndRS+" Per Month");
                             }
                         }else if (compen.equals("Fixed")){
                             if (salary.equals("Yearly")){
                                 tvpreviewsalary.setText("Rs "+fixedsalary+" Per Year");
                             }else if (salary.equals("Monthly")){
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

            case id.llJobPost:
                 // Submits the fields as they stood after the last passing next tap. For "Fixed",
                 // fixedsalary goes in the minimum slot and "0" in the maximum; every other
                 // compensation sends startRs and EndRS. The other arguments are the same in both
                 // calls, with the user id taken from the session.
                 if (compen.equals("Fixed")){
                     post_job(jobid,company,manpower,sd.getJobPRoviderID(),jobtitle,lid,remotelyid,hires,
                             employeid,employe,scheduleid,sdateid,startdate,deddate,
                             compenid,fixedsalary,"0",salaryid,receiveid,resumeid,deadid,assesmentest,
                             testid,description,educationid,experienceid,con_name,con_email,con_mobile,jobtitleid,specifyjobTitle);

                 }else {
                     post_job(jobid,company,manpower,sd.getJobPRoviderID(),jobtitle,lid,remotelyid,hires,
                             employeid,employe,scheduleid,sdateid,startdate,deddate,
                             compenid,startRs,EndRS,salaryid,receiveid,resumeid,deadid,assesmentest,
                             testid,description,educationid,experienceid,con_name,con_email,con_mobile,jobtitleid,specifyjobTitle);
                 }
                    break;



        }
    }

    @Override
    public void onBackPressed() {
        // Closes this screen; the back image in the header calls this as well.
        finish();
    }



    /**
     * Search screens return the picked name and id in extras: a location result updates location,
     * lid and tvLocation, and a designation result updates jobtitle, jobtitleid and tvJobTitle.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode==2){
            location=data.getStringExtra("location");
            lid=data.getStringExtra("lid");
            tvLocation.setText(location);
        }else if (requestCode==3){
            jobtitle=data.getStringExtra("designation");
            jobtitleid=data.getStringExtra("did");
            tvJobTitle.setText(jobtitle);
            // "Other" reveals the specify field; any other title clears and hides it, so text
            // typed for an earlier "Other" is not checked on continue or sent by post_job.
            if (jobtitle.equals("Other")){
                etSpecifyJobTilte.setVisibility(View.VISIBLE);
            }else {
                etSpecifyJobTilte.setText("");
                etSpecifyJobTilte.setVisibility(View.GONE);
            }
        }
    }
    /**
     * Fetches every option list with one request and builds each spinner the same way: copy the
     * server items, insert a placeholder at index 0, append one spModel per item, set a new
     * SpAdapter, then select the row whose name equals the matching intent extra, ignoring case. A
     * server list that is empty leaves its spinner without an adapter, and for test and education
     * a toast appears instead.
     */
    public void addJobList(){
        try {
            // The dialog stays up until one of the two callbacks dismisses it.
            pd.show();
            Call<jobListModel> call=apiInterface.getJobListDetail("");
            call.enqueue(new Callback<jobListModel>() {
                @Override
                public void onResponse(Call<jobListModel> call, Response<jobListModel> response) {
                    pd.dismiss();
                    jobListModel resource=response.body();
                    // A null body means nothing was parsed, so no spinner is built and a
                    // connection message is shown.
                    if (resource==null){
                        Toast.makeText(JPJobPostEditActivity.this, "Please check your internet connection", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // The loop reads the response list again rather than alschedule; both hold the
                    // same items on this single run. With shift items A, B and C the rows become
                    // the placeholder, A, B and C, so a pick at position 2 reads B from
                    // listschedule.
                    alschedule.addAll(resource.getUser_datalist().shiftarr_list);
                    if (alschedule.size()!=0){
                        listschedule.add(0,new spModel("","Select time"));

                        for (int i=0;i<alschedule.size();i++){
                            listschedule.add(new spModel(resource.getUser_datalist().shiftarr_list.get(i).id,resource.getUser_datalist().shiftarr_list.get(i).name));
                        }
                        spAdapter=new SpAdapter(JPJobPostEditActivity.this,listschedule);
                        spSchedule.setAdapter(spAdapter);
                        // No matching name, or a missing extra, leaves the placeholder at position
                        // 0 selected, and the schedule check on next then asks for a pick.
                        String compareValue = getIntent().getStringExtra("p_schedule");
                        if (compareValue != null) {
                            for(int i=0; i< listschedule.size(); i++){
                                if(compareValue.equalsIgnoreCase(listschedule.get(i).getName())){
                                    spSchedule.setSelection(i);
                                    break;
                                }
                            }
                        }
                    }
                    // Same pattern for the remote work options, preselected by p_remotename.
                    alremote.addAll(resource.getUser_datalist().work_perform_on_remote_list);
                    if (alremote.size()!=0){
                        listremote.add(0,new spModel("","Perform remotely?"));

                        for (int i=0;i<alremote.size();i++){
                            listremote.add(new spModel(resource.getUser_datalist().work_perform_on_remote_list.get(i).id,resource.getUser_datalist().work_perform_on_remote_list.get(i).name));
                        }
                        spAdapter=new SpAdapter(JPJobPostEditActivity.this,listremote);
                        spRemotely.setAdapter(spAdapter);
                        String compareValue = getIntent().getStringExtra("p_remotename");
                        if (compareValue != null) {
                            for(int i=0; i<listremote.size(); i++){
                                if(compareValue.equalsIgnoreCase(listremote.get(i).getName())){
                                    spRemotely.setSelection(i);
                                    break;
                                }
                            }
                        }
                    }
                    // Preselected by p_salary_mode_name, the same extra that filled salary in
                    // onCreate.
                    alsalalry.addAll(resource.getUser_datalist().mode_of_salary_list);
                    if (alsalalry.size()!=0){
                        listsalary.add(0,new spModel("","Salary mode"));

                        for (int i=0;i<alsalalry.size();i++){
                            listsalary.add(new spModel(resource.getUser_datalist().mode_of_salary_list.get(i).id,resource.getUser_datalist().mode_of_salary_list.get(i).name));
                        }
                        spAdapter=new SpAdapter(JPJobPostEditActivity.this,listsalary);
                        spSalary.setAdapter(spAdapter);
                        String compareValue = getIntent().getStringExtra("p_salary_mode_name");
                        if (compareValue != null) {
                            for(int i=0; i<listsalary.size(); i++){
                                if(compareValue.equalsIgnoreCase(listsalary.get(i).getName())){
                                    spSalary.setSelection(i);
                                    break;
                                }
                            }
                        }
                    }
                    // Preselected by p_receive_name; when nothing matches, receive keeps its
                    // "Receive app on?" default until the user picks.
                    alreceive.addAll(resource.getUser_datalist().reciveresume_list);
                    if (alreceive.size()!=0){
                        listreceive.add(0,new spModel("","Receive app on?"));

                        for (int i=0;i<alreceive.size();i++){
                            listreceive.add(new spModel(resource.getUser_datalist().reciveresume_list.get(i).id,resource.getUser_datalist().reciveresume_list.get(i).name));
                        }
                        spAdapter=new SpAdapter(JPJobPostEditActivity.this,listreceive);
                        spReceiveapp.setAdapter(spAdapter);
                        String compareValue = getIntent().getStringExtra("p_receive_name");
                        if (compareValue != null) {
                            for(int i=0; i<listreceive.size(); i++){
                                if(compareValue.equalsIgnoreCase(listreceive.get(i).getName())){
                                    spReceiveapp.setSelection(i);
                                    break;
                                }
                            }
                        }
                    }
                    // Test options are preselected by p_assesment_test_name.
                    altest.addAll(resource.getUser_datalist().testlist_list);
                    if (altest.size()==0){
                        Toast.makeText(JPJobPostEditActivity.this, "No education according to this filter", Toast.LENGTH_SHORT).show();
                    }else {
                        listtest.add(0,new spModel("","Select test"));
                        for (int i=0;i<altest.size();i++){
                            listtest.add(new spModel(resource.getUser_datalist().testlist_list.get(i).id,resource.getUser_datalist().testlist_list.get(i).name));
                        }
                        spAdapter=new SpAdapter(JPJobPostEditActivity.this,listtest);
                        sptest.setAdapter(spAdapter);
                        String compareValue = getIntent().getStringExtra("p_assesment_test_name");
                        if (compareValue != null) {
                            for(int i=0; i<listtest.size(); i++){
                                if(compareValue.equalsIgnoreCase(listtest.get(i).getName())){
                                    sptest.setSelection(i);
                                    break;
                                }
                            }
                        }
                    }


                    // Education is preselected by p_education, the same value that filled
                    // education in onCreate.
                    aleducation.addAll(resource.getUser_datalist().education_list);
                    if (aleducation.size()==0){
                        Toast.makeText(JPJobPostEditActivity.this, "No education according to this filter", Toast.LENGTH_SHORT).show();
                    }else {
                        listeducation.add(0,new spModel("","Select education"));
                        for (int i=0;i<aleducation.size();i++){
                            listeducation.add(new spModel(resource.getUser_datalist().education_list.get(i).id,resource.getUser_datalist().education_list.get(i).name));
                        }
                        spAdapter=new SpAdapter(JPJobPostEditActivity.this,listeducation);
                        spEducation.setAdapter(spAdapter);

                        String compareValue = getIntent().getStringExtra("p_education");
                        if (compareValue != null) {
                            for(int i=0; i< listeducation.size(); i++){
                                if(compareValue.equalsIgnoreCase(listeducation.get(i).getName())){
                                    spEducation.setSelection(i);
                                    break;
                                }
                            }
                        }
                    }
                    // The compensation names in this list are what the "Fixed" and "Range"
                    // comparisons elsewhere expect.
                    alcompen.addAll(resource.getUser_datalist().salaryrang);
                    if (alcompen.size()!=0){
                        listcompen.add(0,new spModel("","Select"));

                        for (int i=0;i<alcompen.size();i++){
                            listcompen.add(new spModel(resource.getUser_datalist().salaryrang.get(i).id,resource.getUser_datalist().salaryrang.get(i).name));
                        }
                        spAdapter=new SpAdapter(JPJobPostEditActivity.this,listcompen);
                        spCompensation.setAdapter(spAdapter);
                        String compareValue = getIntent().getStringExtra("p_compensation_name");
                        if (compareValue != null) {
                            for(int i=0; i<listcompen.size(); i++){
                                if(compareValue.equalsIgnoreCase(listcompen.get(i).getName())){
                                    spCompensation.setSelection(i);
                                    break;
                                }
                            }
                        }
                    }
                    // aloption and lisoption are cleared and refilled from the same optionvalue
                    // items before each of the three option spinners, so each adapter gets
                    // identical rows and the three listeners can all index into lisoption.
                    aloption.clear();
                    aloption.addAll(resource.getUser_datalist().optionvalue);
                    if (aloption.size()!=0){
                        lisoption.clear();
                        lisoption.add(0,new spModel("","Select"));

                        for (int i=0;i<aloption.size();i++){
                            lisoption.add(new spModel(resource.getUser_datalist().optionvalue.get(i).id,resource.getUser_datalist().optionvalue.get(i).name));
                        }
                        spAdapter=new SpAdapter(JPJobPostEditActivity.this,lisoption);
                        spDate.setAdapter(spAdapter);
                        // The start date spinner is preselected by p_startdate_name, which is also
                        // the value loaded into sdate.
                        String compareValue = getIntent().getStringExtra("p_startdate_name");
                        if (compareValue != null) {
                            for(int i=0; i< lisoption.size(); i++){
                                if(compareValue.equalsIgnoreCase(lisoption.get(i).getName())){
                                    spDate.setSelection(i);
                                    break;
                                }
                            }
                        }
                    }
                    aloption.clear();
                    aloption.addAll(resource.getUser_datalist().optionvalue);
                    if (aloption.size()!=0){
                        lisoption.clear();
                        lisoption.add(0,new spModel("","Select"));

                        for (int i=0;i<aloption.size();i++){
                            lisoption.add(new spModel(resource.getUser_datalist().optionvalue.get(i).id,resource.getUser_datalist().optionvalue.get(i).name));
                        }
                        spAdapter=new SpAdapter(JPJobPostEditActivity.this,lisoption);
                        spDeadline.setAdapter(spAdapter);
                        // The deadline spinner is preselected by p_deadline_name; spRemote, built
                        // next from the same rows, gets no preselection.
                        String compareValue = getIntent().getStringExtra("p_deadline_name");
                        if (compareValue != null) {
                            for(int i=0; i<lisoption.size(); i++){
                                if(compareValue.equalsIgnoreCase(lisoption.get(i).getName())){
                                    spDeadline.setSelection(i);
                                    break;
                                }
                            }
                        }
                    }
                    aloption.clear();
                    aloption.addAll(resource.getUser_datalist().optionvalue);
                    if (aloption.size()!=0){
                        lisoption.clear();
                        lisoption.add(0,new spModel("","Select"));

                        for (int i=0;i<aloption.size();i++){
                            lisoption.add(new spModel(resource.getUser_datalist().optionvalue.get(i).id,resource.getUser_datalist().optionvalue.get(i).name));
                        }
                        spAdapter=new SpAdapter(JPJobPostEditActivity.this,lisoption);
                        spRemote.setAdapter(spAdapter);
                    }
                    // Resume options are preselected by p_resume_name.
                    alresume.addAll(resource.getUser_datalist().resumesend);
                    if (alresume.size()!=0){
                        lisresume.add(0,new spModel("","Select"));

                        for (int i=0;i<alresume.size();i++){
                            lisresume.add(new spModel(resource.getUser_datalist().resumesend.get(i).id,resource.getUser_datalist().resumesend.get(i).name));
                        }
                        spAdapter=new SpAdapter(JPJobPostEditActivity.this,lisresume);
                        spSubmitResume.setAdapter(spAdapter);
                        String compareValue = getIntent().getStringExtra("p_resume_name");
                        if (compareValue != null) {
                            for(int i=0; i<lisresume.size(); i++){
                                if(compareValue.equalsIgnoreCase(lisresume.get(i).getName())){
                                    spSubmitResume.setSelection(i);
                                    break;
                                }
                            }
                        }
                    }

                    // Employment is preselected by p_employement, the same value loaded into
                    // employe.
                    alEmploye.addAll(resource.getUser_datalist().employement);
                    if (alEmploye.size()!=0){
                        listEmploye.add(0,new spModel("","Select employement"));

                        for (int i=0;i<alEmploye.size();i++){
                            listEmploye.add(new spModel(resource.getUser_datalist().employement.get(i).id,resource.getUser_datalist().employement.get(i).name));
                        }

                        spAdapter=new SpAdapter(JPJobPostEditActivity.this,listEmploye);
                        spEmployement.setAdapter(spAdapter);
                        String compareValue = getIntent().getStringExtra("p_employement");
                        if (compareValue != null) {
                            for(int i=0; i<listEmploye.size(); i++){
                                if(compareValue.equalsIgnoreCase(listEmploye.get(i).getName())){
                                    spEmployement.setSelection(i);
                                    break;
                                }
                            }
                        }
                    }
                    // listExp is filled in onCreate, so this branch always runs; inserting the
                    // placeholder shifts every year option up one position.
                    if (listExp.size()!=0) {
                        listExp.add(0,new spModel("","Select experience"));
                        spAdapter=new SpAdapter(JPJobPostEditActivity.this,listExp);
                        spExperience.setAdapter(spAdapter);
                        // Experience is matched by id, not by display name
                        String compareValue = getIntent().getStringExtra("p_experience");
                        // With p_experience "3" the loop matches id "3" at position 4, the "3
                        // year" row; an absent extra or an id outside "0" to "20" leaves the
                        // placeholder selected.
                        if (compareValue != null) {
                            for(int i=0; i<listExp.size(); i++){
                                if(compareValue.equalsIgnoreCase(listExp.get(i).getId())){
                                    spExperience.setSelection(i);
                                    break;
                                }
                            }
                        }
                    }


                }


                @Override
                public void onFailure(Call<jobListModel> call, Throwable t) {
                    pd.dismiss();
                    Toast.makeText(JPJobPostEditActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                    call.cancel();
                }
            });
        }catch (Exception e){
            Toast.makeText(JPJobPostEditActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();

        }
    }

    /**
     * Sends every form value as one update request, passing the arguments to getUpdateJobPost in
     * the same order. A body whose success is "true" shows the server message and opens
     * JPHomeActivity; "false" shows the message only; any other value, a null body or a failure
     * shows a connection toast.
     */
    public void  post_job(String jobid,String company_name,String sharewithmanpower,String user_id,String job_title,String location_id,String remotely_access,String no_of_post,
                          String type_employment,String type_employment_name,String job_shift,
                          String is_planned_start_date,String date_of_start,String date_of_end,
                          String salary_type,String min_salary_lac,String max_salary_lac,String salary_mode,
                          String receive_application_on,String resume_required,String is_planned_end_date,String is_assesment_test,String assesment_test,
                          String job_description,String qualification_id,String
                                  experence,String contact_person_name,String
                                  contact_person_email,String contact_person_mobile_no,String job_title_id,String specify_job_title ) {
        try {
            pd.show();
            // min_salary_lac and max_salary_lac carry whatever the post case chose, the fixed
            // amount with "0" or the two range ends.
            Call<ProfileModel> call=apiInterface.getUpdateJobPost(jobid,company_name,sharewithmanpower,user_id,job_title,location_id,remotely_access,no_of_post,
                    type_employment,type_employment_name,job_shift,is_planned_start_date,date_of_start,date_of_end,
                    salary_type,min_salary_lac,max_salary_lac,salary_mode,
                    receive_application_on,resume_required,is_planned_end_date,is_assesment_test,assesment_test,
                    job_description,qualification_id,experence,contact_person_name,
                    contact_person_email,contact_person_mobile_no,job_title_id,specify_job_title);
            call.enqueue(new Callback<ProfileModel>() {
                @Override
                public void onResponse(Call<ProfileModel> call, Response<ProfileModel> response) {
                    // The body is read before the dialog is dismissed; a null body is handled as a
                    // connection problem.
                    ProfileModel resource=response.body();
                    pd.dismiss();
                    if (resource==null){
                        Toast.makeText(JPJobPostEditActivity.this, "Please check your internet connection", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // success is compared as the strings "true" and "false", not as a boolean.
                    if (resource.success.equals("true")){
                        Toast.makeText(JPJobPostEditActivity.this, resource.msg, Toast.LENGTH_SHORT).show();

                        // Opens the home screen with type "submit_update" after a successful
                        // update.
                        Intent in=new Intent(JPJobPostEditActivity.this, JPHomeActivity.class);
                        in.putExtra("type","submit_update");
                        startActivity(in);
                        overridePendingTransition(R.anim.left_in,R.anim.left_out);

                    }else if (resource.success.equals("false")){

                        // The server message explains the rejection; the form stays as filled, so
                        // the user can go back from the preview and change values.
                        Toast.makeText(JPJobPostEditActivity.this, resource.msg, Toast.LENGTH_SHORT).show();
                    }
                    else {
                        Toast.makeText(JPJobPostEditActivity.this, "Please check your internet connection", Toast.LENGTH_SHORT).show();

                    }
                }

                @Override
                public void onFailure(Call<ProfileModel> call, Throwable t) {
                    // Any transport error gets the same fixed connection message, and the call is
                    // cancelled.
                    pd.dismiss();
                    Toast.makeText(JPJobPostEditActivity.this, "Please Check your internet connection", Toast.LENGTH_SHORT).show();
                    call.cancel();
                }
            });
        }catch (Exception e){

        }



    }
}
