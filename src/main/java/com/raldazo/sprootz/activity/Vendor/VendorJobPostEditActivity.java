/*
 * Lets a vendor edit an existing job post through a three-page form and send the changes to the
 * server. The starting values come from the launching Intent's extras and fill the text fields.
 * One network call then fills every spinner. Each spinner is preselected by matching the extra
 * names against the loaded entries, and that selection fires the listeners that copy ids and names
 * into the activity's String fields. The Continue button validates page one and the Next button
 * validates page two, both from those fields. The preview page's submit button passes them to
 * post_job, which sends the update and opens the vendor home screen when the server reports
 * success.
 */
package com.raldazo.sprootz.activity.Vendor;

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
 * The form's pages are three LinearLayouts, llFirst, llsecond and llThird, which onClick shows and
 * hides. All entered values pass between pages through the String fields declared below, not
 * through the views.
 */
public class VendorJobPostEditActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * llFirst, llsecond and llThird are page one (company, title, location, hires), page two (job
     * details) and the preview page. llPreviewBack, llEdit and llback move between them;
     * llLocation and llJobTitle open the search screen.
     */
    LinearLayout llFirst, llsecond, llThird, llPreviewBack, llEdit, llback, llRange, llLocation, llJobTitle;

    /**
     * llJobPost is the submit control on the preview page; llNext validates page two and builds
     * the preview.
     */
    LinearLayout llJobPost, llNext;
    EditText etCompany, etFixed, etRsStart, etRSEnd, etDescription, etHires, etCon_name, etcon_email, etcon_mobile, etSpecifyJobTilte;
    ImageView imgBAck;
    Button btnContinue;
    ScrollView scrollView;
    TextView tvpreviewJobtitle, tvpreviewcompany, tvpreviewlocation, tvpreviewexperience, tvpreviewworklevel, tvpreviewjobtime, tvpreviewsalary, tvprevieweducation, tvpreviewemployement, tvpreviewremotely, tvpreviewnoOfPost, tvpreviewDescription;
    TextView tvLocation, tvJobTitle;
    TextView tvHeading, tvSubmit;
    /**
     * Each spinner except spExperience gets its entries from the job-list response in addJobList.
     * spDate, spDeadline and spRemote all show the shared yes/no option list.
     */
    Spinner spSchedule, spRemotely, spDate, spCompensation, spSalary, spReceiveapp, spSubmitResume, spDeadline, spEducation, spExperience, sptest, spRemote, spEmployement;
    ProgressDialog pd;
    APIInterface apiInterface;
    /**
     * Raw items from the job-list response, one list per category, kept only so their sizes can be
     * checked and their entries copied into the matching spModel lists.
     */
    ArrayList<jobListModel.list> alschedule, alremote, aleducation, alsalalry, alreceive, altest, aloption, alresume, alcompen, alEmploye;
    /**
     * Spinner entry lists: index 0 is a placeholder and index i holds raw item i-1, so listener
     * position p reads entry p directly. lisoption is shared by spDate, spDeadline and spRemote.
     */
    ArrayList<spModel> listschedule, listremote, listeducation, listsalary, listreceive, listtest, lisoption, lisresume, listcompen, listEmploye;
    /**
     * Experience entries built locally in onCreate rather than loaded from the server; addJobList
     * inserts the placeholder at index 0.
     */
    ArrayList<spModel> listExp;
    /**
     * Supplies the vendor id that post_job sends as the user id.
     */
    SessionManagment sd;
    SpAdapter spAdapter;
    TextView tvStartDate, tvDeadlineDate;
    SwitchMaterial switchsupplier, switchTest;
    /**
     * Current form values, each as a display name plus an id. Several defaults equal the
     * placeholder text of their spinner (for example schedule starts as "Select time"), and the
     * Next validation treats a field as unset while it still equals that text.
     */
    String jobid = "", company = "", jobtitle = "", jobtitleid = "", specifyjobTitle = "", hires = "", location = "", lid = "", remote = "", remoteid = "", employe = "", employeid = "", schedule = "Select time", scheduleid = "";
    /**
     * sdate and remotely follow the same placeholder rule. sdate is overwritten from the intent,
     * while remotely changes only when its spinner reports a real selection.
     */
    String sdate = "Select", sdateid = "", startdate = "", remotely = "Perform remotely?", remotelyid = "";
    /**
     * receive, resumesubmit, test and deadline keep their placeholder text until addJobList
     * preselects a matching spinner entry or the user picks one; otherwise the Next validation
     * stops at them.
     */
    String compen = "Select", compenid = "", salary = "Salary mode", salaryid = "", receive = "Receive app on?", receiveid = "", resumesubmit = "Select", resumeid = "", testid = "", test = "Select test", deadline = "Select", deadid = "";
    /**
     * education and experience are overwritten from intent extras in onCreate, so their
     * placeholder checks pass whenever those extras are present.
     */
    String description = "", education = "Select education", fixedsalary = "", educationid = "", experience = "Select experience", experienceid = "";
    /**
     * startRs and EndRS are the salary range bounds and deddate is the deadline date text; all
     * three are re-read from their views when Next is pressed.
     */
    String startRs = "", EndRS = "", deddate = "";
    String con_name = "", con_email = "", con_mobile = "";
    ConnectionDetector cd;
    /**
     * Flags sent as "1" or "0". assesmentest goes to post_job as the assessment flag and, while
     * "1", makes Next require a chosen test.
     */
    String manpower = "1", assesmentest = "1";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The same layout as job creation is reused; the heading and submit text are changed below
        // to read as an update.
        setContentView(R.layout.jobpost_layout);
        pd = new ProgressDialog(this);
        cd = new ConnectionDetector(this);
        sd = new SessionManagment(this);
        pd = new ProgressDialog(this);
        pd.setCancelable(false);
        pd.setMessage("Please Wait....");
        // Shared Retrofit service used by both addJobList and post_job.
        apiInterface = APIClient.getClient().create(APIInterface.class);
        llFirst = findViewById(R.id.llJObPostFirst);
        llsecond = findViewById(R.id.llJobPostSecond);
        llThird = findViewById(R.id.llJobPostThird);
        llPreviewBack = findViewById(R.id.llBackPreview);
        llEdit = findViewById(R.id.llEdit);
        scrollView = findViewById(R.id.scroleview);
        switchsupplier = findViewById(R.id.switch1);
        switchTest = findViewById(R.id.switch2);
        imgBAck = findViewById(R.id.imgBack);
        etCompany = findViewById(R.id.etCompany);
        tvJobTitle = findViewById(R.id.tvJobTitle);
        etHires = findViewById(R.id.ethires);
        tvLocation = findViewById(R.id.tvLoc);
        llLocation = findViewById(R.id.llTextLocation);
        etSpecifyJobTilte = findViewById(R.id.etSpecifyJobTitle);
        llJobTitle = findViewById(R.id.llJobTitlw);
        spRemote = findViewById(R.id.spYes);
        btnContinue = findViewById(R.id.btnContinue);
        spEmployement = findViewById(R.id.spEmployement);
        llFirst.setOnClickListener(this);
        llsecond.setOnClickListener(this);
        llThird.setOnClickListener(this);
        imgBAck.setOnClickListener(this);
        llLocation.setOnClickListener(this);
        llJobTitle.setOnClickListener(this);
        btnContinue.setOnClickListener(this);
        llPreviewBack.setOnClickListener(this);
        llEdit.setOnClickListener(this);
        tvHeading = findViewById(R.id.tvHeading);
        tvSubmit = findViewById(R.id.tvSubmit);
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
        // The manpower-sharing switch is hidden on this screen; post_job is passed the literal "0"
        // as the sharing flag.
        switchsupplier.setVisibility(View.GONE);
        tvHeading.setText("Update a job");
        tvSubmit.setText("UPDATE JOB");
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
        listExp = new ArrayList<>();
        // Ids are the year counts "0" to "20" as strings. After addJobList inserts its
        // placeholder, spinner position equals years + 1, and the p_experience extra is matched
        // against these ids.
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
        spSchedule = findViewById(R.id.spSchedule);
        spRemotely = findViewById(R.id.spRemotely);
        spDate = findViewById(R.id.spDate);
        spCompensation = findViewById(R.id.spCompensation);
        spSalary = findViewById(R.id.spSalaryTiem);
        spReceiveapp = findViewById(R.id.spReceiveApp);
        spSubmitResume = findViewById(R.id.spResume);
        spDeadline = findViewById(R.id.spDead);
        sptest = findViewById(R.id.spTest);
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
        // Extras supplied by the caller that opened this screen for an existing job; each missing
        // extra leaves its field null.
        Intent in = getIntent();
        jobid = in.getStringExtra("jobid");
        company = in.getStringExtra("p_company");
        jobtitle = in.getStringExtra("p_jobtitle");
        jobtitleid = in.getStringExtra("p_jobtitle_id");
        location = in.getStringExtra("p_location");
        lid = in.getStringExtra("p_location_id");
        hires = in.getStringExtra("p_hires");
        // Only the shift id comes from the intent; the shift name in schedule is set when
        // addJobList preselects the entry named by p_schedule.
        scheduleid = in.getStringExtra("job_shift");
        employe = in.getStringExtra("p_employement");
        employeid = in.getStringExtra("p_employement_id");
        con_name = in.getStringExtra("p_cname");
        con_mobile = in.getStringExtra("p_cmobile");
        con_email = in.getStringExtra("p_cemail");
        education = in.getStringExtra("p_education");
        educationid = in.getStringExtra("qualification_id");
        // fixedsalary and startRs both read p_startsalary, so the fixed-salary box and the range
        // start box open with the same number, and whichever one the compensation type shows is
        // used.
        fixedsalary = in.getStringExtra("p_startsalary");
        startRs = in.getStringExtra("p_startsalary");
        EndRS = in.getStringExtra("p_endsalary");
        description = in.getStringExtra("p_description");
        // experience and experienceid both hold the p_experience value, an id such as "3", so the
        // preview shows that id until the user picks an entry with a label such as "3 year".
        experience = in.getStringExtra("p_experience");
        experienceid = in.getStringExtra("p_experience");
        // sdateid is the planned-start option id and sdate its display name; sdate decides whether
        // a start date is required on Next.
        sdateid = in.getStringExtra("p_palnnedstartdate");
        sdate = in.getStringExtra("p_startdate_name");
        startdate = in.getStringExtra("p_startdate");
        experienceid = in.getStringExtra("p_experience");
        startdate = in.getStringExtra("p_startdate");
        salary = in.getStringExtra("p_salary_mode_name");
        salaryid = in.getStringExtra("p_salary_mode");
        compen = in.getStringExtra("p_compensation_name");
        compenid = in.getStringExtra("p_compensation");
        deddate = in.getStringExtra("p_enddate");
        // Read from the intent, but the switch that changes it is hidden and the value is not
        // among the post_job arguments.
        manpower = in.getStringExtra("p_sharewithmanpower");
        // Prefill the text views so page one and page two open with the job's current values;
        // later reads in onClick take whatever the user leaves in them.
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
        // Integer.valueOf throws NumberFormatException unless p_experience is a decimal string
        // such as "3", so callers must always supply it.
        spExperience.setSelection(Integer.valueOf(experience));
        tvDeadlineDate.setText(deddate);
        // Position 0 is the placeholder and is ignored, so picking it after a real entry keeps the
        // earlier id and name, and validation still passes.
        spEmployement.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                if (position != 0) {
                    employeid = listEmploye.get(position).getId();
                    employe = listEmploye.get(position).getName();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // Reads from lisoption, the same yes/no list used by spDate and spDeadline, so the ids are
        // option ids rather than remote-work ids.
        spRemote.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                if (position != 0) {
                    remoteid = lisoption.get(position).getId();
                    remote = lisoption.get(position).getName();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // Maps the switch state to the "1"/"0" string flag; because the switch is gone, this never
        // runs from user input.
        switchsupplier.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    manpower = "1";
                } else {
                    manpower = "0";
                }
            }
        });
        // Unchecking sets "0", which removes the test requirement in the Next validation; post_job
        // sends this flag as is_assesment_test.
        switchTest.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    assesmentest = "1";
                } else {
                    assesmentest = "0";
                }
            }
        });
        llNext.setOnClickListener(this);
        llback.setOnClickListener(this);
        llJobPost.setOnClickListener(this);
        tvStartDate.setOnClickListener(this);
        tvDeadlineDate.setOnClickListener(this);
        // Fires when addJobList's setSelection matches p_schedule and when the user picks a shift,
        // filling schedule so the "Select time" check on Next passes.
        spSchedule.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                if (position != 0) {
                    scheduleid = listschedule.get(position).getId();
                    schedule = listschedule.get(position).getName();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // remotely receives a name only here, either from addJobList's match on p_remotename or
        // from the user; without either, Next stops at the remote-work check.
        spRemotely.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                if (position != 0) {
                    remotelyid = listremote.get(position).getId();
                    remotely = listremote.get(position).getName();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // Shows the start-date field unless the chosen name is "Select" or "No". Because lisoption
        // is cleared and rebuilt with the same items in the same order, position p still points at
        // the same option whenever the listener runs.
        spDate.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                if (position != 0) {
                    sdateid = lisoption.get(position).getId();
                    sdate = lisoption.get(position).getName();
                    if (sdate.equals("Select")) {
                        tvStartDate.setVisibility(View.GONE);
                    } else if (sdate.equals("No")) {
                        tvStartDate.setVisibility(View.GONE);
                    } else {
                        tvStartDate.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // The compensation name decides which salary inputs appear: "Fixed" shows the single
        // amount, "Range" shows the start and end pair, any other name hides both. The same name
        // later chooses the salary arguments for post_job.
        spCompensation.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                if (position != 0) {
                    compenid = listcompen.get(position).getId();
                    compen = listcompen.get(position).getName();
                    if (compen.equals("Fixed")) {
                        etFixed.setVisibility(View.VISIBLE);
                        llRange.setVisibility(View.GONE);
                    } else if (compen.equals("Range")) {
                        etFixed.setVisibility(View.GONE);
                        llRange.setVisibility(View.VISIBLE);
                    } else {
                        etFixed.setVisibility(View.GONE);
                        llRange.setVisibility(View.GONE);

                    }

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // salary holds the mode name; only "Yearly" and "Monthly" produce a salary line in the
        // preview.
        spSalary.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                if (position != 0) {
                    salaryid = listsalary.get(position).getId();
                    salary = listsalary.get(position).getName();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // receiveid is sent to post_job as receive_application_on; receive is kept only for the
        // placeholder check.
        spReceiveapp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                if (position != 0) {
                    receiveid = listreceive.get(position).getId();
                    receive = listreceive.get(position).getName();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // resumeid is sent as resume_required; resumesubmit is kept only for the "Select" check on
        // Next.
        spSubmitResume.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                if (position != 0) {
                    resumeid = lisresume.get(position).getId();
                    resumesubmit = lisresume.get(position).getName();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // testid is sent as the assessment test id; test matters for validation only while
        // assesmentest is "1".
        sptest.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                if (position != 0) {
                    testid = listtest.get(position).getId();
                    test = listtest.get(position).getName();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // Only an option named exactly "Yes" shows the deadline date field, and only "Yes" makes
        // an empty deadline date fail validation.
        spDeadline.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                if (position != 0) {
                    deadid = lisoption.get(position).getId();
                    deadline = lisoption.get(position).getName();
                    if (deadline.equals("Yes")) {
                        tvDeadlineDate.setVisibility(View.VISIBLE);
                    } else {
                        tvDeadlineDate.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // educationid is sent as qualification_id; the intent may have prefilled both before this
        // fires.
        spEducation.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                if (position != 0) {
                    educationid = listeducation.get(position).getId();
                    education = listeducation.get(position).getName();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // The first selection only installs the listener that stores the chosen experience
        spExperience.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            // This outer callback ignores its position, so the first reported selection, including
            // one made by addJobList's setSelection, leaves experience and experienceid as read
            // from the intent.
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {


                // From here on, picking position p of listExp stores the label (for example "3
                // year") as experience and the year id ("3") as experienceid.
                spExperience.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                        if (position != 0) {
                            experience = listExp.get(position).getName();
                            experienceid = listExp.get(position).getId();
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
        // Called after every listener is attached, because the response handler preselects spinner
        // entries and those selections must reach the listeners to fill the fields.
        addJobList();
    }

    /**
     * Every clickable view set up in onCreate is handled here, selected by view id.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnContinue:
                // Page one values are read from the views on each press, so title or location
                // changes made through the search screen are picked up here.
                company = etCompany.getText().toString();
                jobtitle = tvJobTitle.getText().toString();
                hires = etHires.getText().toString();
                location = tvLocation.getText().toString();
                hires = etHires.getText().toString();
                specifyjobTitle = etSpecifyJobTilte.getText().toString();
                // The checks run in order and the first failure sets an error on its view and
                // stops; page two opens only when all five checks pass.
                if (company.equals("")) {
                    etCompany.setError("Please enter company name");
                } else if (jobtitle.equals("")) {
                    tvJobTitle.setError("Please enter job title");
                } else if (jobtitle.equals("Other") && specifyjobTitle.equals("")) {
                    etSpecifyJobTilte.setError("Please enter specify job title");
                } else if (location.equals("")) {
                    tvLocation.setError("Please enter location");
                } else if (hires.equals("")) {
                    etHires.setError("Please enter hires");
                } else {
                    llFirst.setVisibility(View.GONE);
                    llsecond.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.imgBack:

                onBackPressed();

                break;
            case R.id.llBack:

                // Returns from page two to page one without validating or clearing anything.
                llFirst.setVisibility(View.VISIBLE);
                llsecond.setVisibility(View.GONE);
                llThird.setVisibility(View.GONE);
                break;
            case R.id.llBackPreview:

                // Returns from the preview to page two; the preview text is rebuilt on the next
                // Next press.
                llThird.setVisibility(View.GONE);
                llsecond.setVisibility(View.VISIBLE);
                llFirst.setVisibility(View.GONE);
                break;
            case R.id.llEdit:
                // Jumps from the preview straight to page one for editing.
                llThird.setVisibility(View.GONE);
                llsecond.setVisibility(View.GONE);
                llFirst.setVisibility(View.VISIBLE);
                break;
            // Uses the values captured at the last Next press, so text edited after the preview is
            // sent only if Next is pressed again.
            case R.id.llJobPost:
                // For "Fixed" the fixed amount goes as the minimum salary and "0" as the maximum;
                // any other compensation sends the range bounds, for example startRs "20000" and
                // EndRS "30000".
                if (compen.equals("Fixed")) {
                    post_job(jobid, company, "0", sd.getVendorId(), jobtitle, lid, remotelyid, hires, employeid, employe, scheduleid, sdateid, startdate, deddate, compenid, fixedsalary, "0", salaryid, receiveid, resumeid, deadid, assesmentest, testid, description, educationid, experienceid, con_name, con_email, con_mobile, jobtitleid, specifyjobTitle);
                } else {
                    post_job(jobid, company, "0", sd.getVendorId(), jobtitle, lid, remotelyid, hires, employeid, employe, scheduleid, sdateid, startdate, deddate, compenid, startRs, EndRS, salaryid, receiveid, resumeid, deadid, assesmentest, testid, description, educationid, experienceid, con_name, con_email, con_mobile, jobtitleid, specifyjobTitle);
                }
                break;
            case R.id.llTextLocation:
                // Request code 2 makes onActivityResult read the location name and id from the
                // result.
                Intent in = new Intent(this, SearchActivity.class);
                in.putExtra("type", "location");
                startActivityForResult(in, 2);
                overridePendingTransition(R.anim.left_in, R.anim.left_out);
                break;
            case R.id.llJobTitlw:
                // Request code 3 makes onActivityResult read the designation name and id.
                Intent indh = new Intent(this, SearchActivity.class);
                indh.putExtra("type", "designation");
                startActivityForResult(indh, 3);
                overridePendingTransition(R.anim.left_in, R.anim.left_out);
                break;
            case R.id.llnext:
                // Capture every page two text view into its field first, so the checks below and
                // the later submit use the same values.
                description = etDescription.getText().toString();
                startdate = tvStartDate.getText().toString();
                fixedsalary = etFixed.getText().toString();
                startRs = etRsStart.getText().toString();
                EndRS = etRSEnd.getText().toString();
                deddate = tvDeadlineDate.getText().toString();
                con_name = etCon_name.getText().toString();
                con_email = etcon_email.getText().toString();
                con_mobile = etcon_mobile.getText().toString();
                // Same first-failure-stops rule as page one: the form scrolls to the failing view
                // and shows either a toast or an inline error.
                if (employe.equals("Select employement")) {
                    scrollView.scrollTo(0, spEmployement.getTop());
                    Toast.makeText(VendorJobPostEditActivity.this, "Please select employement", Toast.LENGTH_LONG).show();
                } else if (schedule.equals("Select time")) {
                    scrollView.scrollTo(0, spSchedule.getTop());
                    Toast.makeText(VendorJobPostEditActivity.this, "Please select schedule time for job", Toast.LENGTH_LONG).show();
                } else if (sdate.equals("Select")) {
                    scrollView.scrollTo(0, spDate.getTop());
                    Toast.makeText(VendorJobPostEditActivity.this, "Please select planned start date", Toast.LENGTH_LONG).show();
                } else if (sdate.equals("Yes") && startdate.equals("")) {
                    scrollView.scrollTo(0, tvStartDate.getTop());
                    tvStartDate.setError("Please select start date");
                } else if (remotely.equals("Perform remotely?")) {
                    scrollView.scrollTo(0, spRemotely.getTop());
                    Toast.makeText(VendorJobPostEditActivity.this, "Please select how can be job performed", Toast.LENGTH_LONG).show();
                } else if (compen.equals("Select")) {
                    scrollView.scrollTo(0, spCompensation.getTop());
                    Toast.makeText(VendorJobPostEditActivity.this, "Please select compensation", Toast.LENGTH_LONG).show();
                } else if (compen.equals("Fixed") && fixedsalary.equals("")) {
                    scrollView.scrollTo(0, etFixed.getTop());
                    etFixed.setError("Please enter fixed salary");
                } else if (compen.equals("Range") && startRs.equals("")) {
                    scrollView.scrollTo(0, etRsStart.getTop());
                    etRsStart.setError("Please enter start range");
                } else if (compen.equals("Range") && EndRS.equals("")) {
                    scrollView.scrollTo(0, etRSEnd.getTop());
                    etRSEnd.setError("Please enter end range");
                } else if (salary.equals("Salary mode")) {
                    scrollView.scrollTo(0, spSalary.getTop());
                    Toast.makeText(VendorJobPostEditActivity.this, "Please select salary mode", Toast.LENGTH_LONG).show();
                } else if (receive.equals("Receive app on?")) {
                    scrollView.scrollTo(0, spReceiveapp.getTop());
                    Toast.makeText(VendorJobPostEditActivity.this, "Please select how want to receive application", Toast.LENGTH_LONG).show();
                } else if (resumesubmit.equals("Select")) {
                    scrollView.scrollTo(0, spSubmitResume.getTop());
                    Toast.makeText(VendorJobPostEditActivity.this, "Please select do you want to submit resume or not", Toast.LENGTH_LONG).show();
                } else if (deadline.equals("Select")) {
                    scrollView.scrollTo(0, spDeadline.getTop());
                    Toast.makeText(VendorJobPostEditActivity.this, "Please select deadline exists or not", Toast.LENGTH_LONG).show();
                } else if (deadline.equals("Yes") && deddate.equals("")) {
                    scrollView.scrollTo(0, tvDeadlineDate.getTop());
                    tvDeadlineDate.setError("Please select deadline date");
                } else if (assesmentest.equals("1") && test.equals("Select test")) {
                    scrollView.scrollTo(0, switchTest.getTop());
                    Toast.makeText(VendorJobPostEditActivity.this, "Please select test", Toast.LENGTH_LONG).show();
                } else if (description.equals("")) {
                    scrollView.scrollTo(0, etDescription.getTop());
                    etDescription.setError("Please enter description");
                } else if (education.equals("Select education")) {
                    scrollView.scrollTo(0, spEducation.getTop());
                    Toast.makeText(VendorJobPostEditActivity.this, "Please select education", Toast.LENGTH_LONG).show();
                } else if (experience.equals("Select experience")) {
                    scrollView.scrollTo(0, spExperience.getTop());
                    Toast.makeText(VendorJobPostEditActivity.this, "Please select experience", Toast.LENGTH_LONG).show();
                } else if (con_name.equals("")) {
                    scrollView.scrollTo(0, etCon_name.getTop());
                    etCon_name.setError("Please enter contact name");
                } else if (con_email.equals("")) {
                    scrollView.scrollTo(0, etcon_email.getTop());
                    etcon_email.setError("Please enter email");
                } else if (con_mobile.equals("")) {
                    scrollView.scrollTo(0, etcon_mobile.getTop());
                    etcon_mobile.setError("Please enter mobile no");
                } else {
                    // All checks passed: show the preview page and copy the current values into
                    // its text views.
                    llFirst.setVisibility(View.GONE);
                    llsecond.setVisibility(View.GONE);
                    llThird.setVisibility(View.VISIBLE);
                    // For "Other" the preview shows the typed title instead of the word Other.
                    if (jobtitle.equals("Other")) {
                        tvpreviewJobtitle.setText(specifyjobTitle);
                    } else {
                        tvpreviewJobtitle.setText(jobtitle);
                    }

                    tvpreviewcompany.setText(company);
                    tvpreviewlocation.setText(location);
                    tvpreviewexperience.setText(experience);
                    tvpreviewworklevel.setText(employe);
                    tvpreviewjobtime.setText(schedule);
                    // Builds the salary line from compensation and mode. For example, Range with
                    // Monthly, 20000 and 30000 gives "From Rs 20000 to Rs 30000 Per Month". Any
                    // other combination leaves the salary text unchanged.
                    if (compen.equals("Range")) {
                        if (salary.equals("Yearly")) {
                            tvpreviewsalary.setText("From Rs " + startRs + " to Rs " + EndRS + " Per year");
                        } else if (salary.equals("Monthly")) {
                            tvpreviewsalary.setText("From Rs " + startRs + " to Rs " + EndRS + " Per Month");
                        }
                    } else if (compen.equals("Fixed")) {
                        if (salary.equals("Yearly")) {
                            tvpreviewsalary.setText("Rs " + fixedsalary + " Per Year");
                        } else if (salary.equals("Monthly")) {
                            tvpreviewsalary.setText("Rs " + fixedsalary + " Per Month");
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

                // The picker always opens on today's date, not on the date already shown in the
                // field.
                final Calendar calendar = Calendar.getInstance();
                int yy = calendar.get(Calendar.YEAR);
                int mm = calendar.get(Calendar.MONTH);
                int dd = calendar.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear,
                                          int dayOfMonth) {
                        // DatePicker months are zero-based, hence the +1. Parts are not
                        // zero-padded: month index 2 and day 5 give a string ending in "-3-5".
                        String date = String.valueOf(year) + "-" + String.valueOf(monthOfYear + 1) + "-" + String.valueOf(dayOfMonth);
                        tvStartDate.setText(date);
                    }
                }, yy, mm, dd);
                datePickerDialog.show();
                break;
            // Same picker and date format as the start date, writing to the deadline field
            // instead.
            case R.id.tvDeadlineDate:
                final Calendar calendar1 = Calendar.getInstance();
                int yy1 = calendar1.get(Calendar.YEAR);
                int mm1 = calendar1.get(Calendar.MONTH);
                int dd1 = calendar1.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog datePickerDialog1 = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear,
                                          int dayOfMonth) {
                        String date = String.valueOf(year) + "-" + String.valueOf(monthOfYear + 1) + "-" + String.valueOf(dayOfMonth);
                        tvDeadlineDate.setText(date);
                    }
                }, yy1, mm1, dd1);
                datePickerDialog1.show();
                break;
        }
    }

    /**
     * Closes the screen at once, dropping any edits that were not submitted.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code decides which extras are read from the returned data.
        if (requestCode == 2) {
            location = data.getStringExtra("location");
            lid = data.getStringExtra("lid");
            tvLocation.setText(location);
        } else if (requestCode == 3) {
            jobtitle = data.getStringExtra("designation");
            jobtitleid = data.getStringExtra("did");
            tvJobTitle.setText(jobtitle);
            // Choosing "Other" reveals the free-text title box; any other title clears and hides
            // it, so no stale text is sent.
            if (jobtitle.equals("Other")) {
                etSpecifyJobTilte.setVisibility(View.VISIBLE);
            } else {
                etSpecifyJobTilte.setText("");
                etSpecifyJobTilte.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Fetches every spinner's entries in one asynchronous call, then builds and preselects each
     * spinner from the response. The al* and list* lists are only appended to, except the option
     * lists, which are cleared first, so a second call would duplicate entries.
     */
    public void addJobList() {
        try {
            // The dialog is not cancelable, so the screen stays blocked until onResponse or
            // onFailure dismisses it.
            pd.show();
            Call<jobListModel> call = apiInterface.getJobListDetail("");
            call.enqueue(new Callback<jobListModel>() {
                @Override
                public void onResponse(Call<jobListModel> call, Response<jobListModel> response) {
                    pd.dismiss();
                    // body() is null for a non-2xx response, so that case is reported and nothing
                    // is built. Each block follows the same pattern: raw API items go into an al*
                    // list, then a placeholder at index 0 plus one spModel per item go into the
                    // matching list* list. Spinner position i therefore maps to API item i-1. For
                    // example, 3 shifts give a 4-entry listschedule.
                    jobListModel resource = response.body();
                    if (resource == null) {
                        Toast.makeText(VendorJobPostEditActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    alschedule.addAll(resource.getUser_datalist().shiftarr_list);
                    if (alschedule.size() != 0) {
                        listschedule.add(0, new spModel("", "Select time"));
                        for (int i = 0; i < alschedule.size(); i++) {
                            listschedule.add(new spModel(resource.getUser_datalist().shiftarr_list.get(i).id, resource.getUser_datalist().shiftarr_list.get(i).name));
                        }
                        spAdapter = new SpAdapter(VendorJobPostEditActivity.this, listschedule);
                        spSchedule.setAdapter(spAdapter);
                        // Matches the intent's stored name against the entry names, ignoring case,
                        // and selects the first match. With no match the placeholder stays
                        // selected and schedule keeps "Select time", so Next reports the schedule
                        // as missing.
                        String compareValue = getIntent().getStringExtra("p_schedule");
                        if (compareValue != null) {
                            for (int i = 0; i < listschedule.size(); i++) {
                                if (compareValue.equalsIgnoreCase(listschedule.get(i).getName())) {
                                    spSchedule.setSelection(i);
                                    break;
                                }
                            }
                        }
                    }
                    alremote.addAll(resource.getUser_datalist().work_perform_on_remote_list);
                    if (alremote.size() != 0) {
                        listremote.add(0, new spModel("", "Perform remotely?"));
                        for (int i = 0; i < alremote.size(); i++) {
                            listremote.add(new spModel(resource.getUser_datalist().work_perform_on_remote_list.get(i).id, resource.getUser_datalist().work_perform_on_remote_list.get(i).name));
                        }
                        spAdapter = new SpAdapter(VendorJobPostEditActivity.this, listremote);
                        spRemotely.setAdapter(spAdapter);
                        // Selecting the match fires spRemotely's listener, which is the only place
                        // remotely and remotelyid get their values from the intent.
                        String compareValue = getIntent().getStringExtra("p_remotename");
                        if (compareValue != null) {
                            for (int i = 0; i < listremote.size(); i++) {
                                if (compareValue.equalsIgnoreCase(listremote.get(i).getName())) {
                                    spRemotely.setSelection(i);
                                    break;
                                }
                            }
                        }
                    }
                    alsalalry.addAll(resource.getUser_datalist().mode_of_salary_list);
                    if (alsalalry.size() != 0) {
                        listsalary.add(0, new spModel("", "Salary mode"));
                        for (int i = 0; i < alsalalry.size(); i++) {
                            listsalary.add(new spModel(resource.getUser_datalist().mode_of_salary_list.get(i).id, resource.getUser_datalist().mode_of_salary_list.get(i).name));
                        }
                        spAdapter = new SpAdapter(VendorJobPostEditActivity.this, listsalary);
                        spSalary.setAdapter(spAdapter);
                        String compareValue = getIntent().getStringExtra("p_salary_mode_name");
                        if (compareValue != null) {
                            for (int i = 0; i < listsalary.size(); i++) {
                                if (compareValue.equalsIgnoreCase(listsalary.get(i).getName())) {
                                    spSalary.setSelection(i);
                                    break;
                                }
                            }
                        }
                    }
                    alreceive.addAll(resource.getUser_datalist().reciveresume_list);
                    if (alreceive.size() != 0) {
                        listreceive.add(0, new spModel("", "Receive app on?"));
                        for (int i = 0; i < alreceive.size(); i++) {
                            listreceive.add(new spModel(resource.getUser_datalist().reciveresume_list.get(i).id, resource.getUser_datalist().reciveresume_list.get(i).name));
                        }
                        spAdapter = new SpAdapter(VendorJobPostEditActivity.this, listreceive);
                        spReceiveapp.setAdapter(spAdapter);

                        String compareValue = getIntent().getStringExtra("p_receive_name");
                        if (compareValue != null) {
                            for (int i = 0; i < listreceive.size(); i++) {
                                if (compareValue.equalsIgnoreCase(listreceive.get(i).getName())) {
                                    spReceiveapp.setSelection(i);
                                    break;
                                }
                            }
                        }

                    }
                    altest.addAll(resource.getUser_datalist().testlist_list);
                    // An empty test list shows a toast and leaves sptest without an adapter, so
                    // test stays "Select test".
                    if (altest.size() == 0) {
                        Toast.makeText(VendorJobPostEditActivity.this, "No education according to this filter", Toast.LENGTH_SHORT).show();
                    } else {
                        listtest.add(0, new spModel("", "Select test"));
                        for (int i = 0; i < altest.size(); i++) {
                            listtest.add(new spModel(resource.getUser_datalist().testlist_list.get(i).id, resource.getUser_datalist().testlist_list.get(i).name));
                        }
                        spAdapter = new SpAdapter(VendorJobPostEditActivity.this, listtest);
                        sptest.setAdapter(spAdapter);
                        String compareValue = getIntent().getStringExtra("p_assesment_test_name");
                        if (compareValue != null) {
                            for (int i = 0; i < listtest.size(); i++) {
                                if (compareValue.equalsIgnoreCase(listtest.get(i).getName())) {
                                    sptest.setSelection(i);
                                    break;
                                }
                            }

                        }

                    }
                    aleducation.addAll(resource.getUser_datalist().education_list);
                    // With no education entries the spinner stays empty; education and educationid
                    // keep the values read from the intent.
                    if (aleducation.size() == 0) {
                        Toast.makeText(VendorJobPostEditActivity.this, "No education according to this filter", Toast.LENGTH_SHORT).show();
                    } else {
                        listeducation.add(0, new spModel("", "Select education"));
                        for (int i = 0; i < aleducation.size(); i++) {
                            listeducation.add(new spModel(resource.getUser_datalist().education_list.get(i).id, resource.getUser_datalist().education_list.get(i).name));
                        }
                        spAdapter = new SpAdapter(VendorJobPostEditActivity.this, listeducation);
                        spEducation.setAdapter(spAdapter);

                        String compareValue = getIntent().getStringExtra("p_education");
                        if (compareValue != null) {
                            for (int i = 0; i < listeducation.size(); i++) {
                                if (compareValue.equalsIgnoreCase(listeducation.get(i).getName())) {
                                    spEducation.setSelection(i);
                                    break;
                                }
                            }
                        }
                    }
                    alcompen.addAll(resource.getUser_datalist().salaryrang);
                    if (alcompen.size() != 0) {
                        listcompen.add(0, new spModel("", "Select"));
                        for (int i = 0; i < alcompen.size(); i++) {
                            listcompen.add(new spModel(resource.getUser_datalist().salaryrang.get(i).id, resource.getUser_datalist().salaryrang.get(i).name));
                        }
                        spAdapter = new SpAdapter(VendorJobPostEditActivity.this, listcompen);
                        spCompensation.setAdapter(spAdapter);

                        // Selecting the stored compensation fires its listener, which also shows
                        // the matching fixed or range salary inputs.
                        String compareValue = getIntent().getStringExtra("p_compensation_name");
                        if (compareValue != null) {
                            for (int i = 0; i < listcompen.size(); i++) {
                                if (compareValue.equalsIgnoreCase(listcompen.get(i).getName())) {
                                    spCompensation.setSelection(i);
                                    break;
                                }
                            }
                        }

                    }
                    // The yes/no option list is rebuilt three times, once each for spDate,
                    // spDeadline and spRemote. Each rebuild clears and refills lisoption with the
                    // same items in the same order, so every listener that reads lisoption gets
                    // the same id and name for a given position.
                    aloption.clear();
                    aloption.addAll(resource.getUser_datalist().optionvalue);
                    if (aloption.size() != 0) {
                        lisoption.clear();
                        lisoption.add(0, new spModel("", "Select"));
                        for (int i = 0; i < aloption.size(); i++) {
                            lisoption.add(new spModel(resource.getUser_datalist().optionvalue.get(i).id, resource.getUser_datalist().optionvalue.get(i).name));
                        }
                        spAdapter = new SpAdapter(VendorJobPostEditActivity.this, lisoption);
                        spDate.setAdapter(spAdapter);

                        // Preselects the planned-start answer; the listener then sets sdate and
                        // shows or hides the start-date field.
                        String compareValue = getIntent().getStringExtra("p_startdate_name");
                        if (compareValue != null) {
                            for (int i = 0; i < lisoption.size(); i++) {
                                if (compareValue.equalsIgnoreCase(lisoption.get(i).getName())) {
                                    spDate.setSelection(i);
                                    break;
                                }
                            }
                        }
                    }
                    aloption.clear();
                    aloption.addAll(resource.getUser_datalist().optionvalue);
                    if (aloption.size() != 0) {
                        lisoption.clear();
                        lisoption.add(0, new spModel("", "Select"));
                        for (int i = 0; i < aloption.size(); i++) {
                            lisoption.add(new spModel(resource.getUser_datalist().optionvalue.get(i).id, resource.getUser_datalist().optionvalue.get(i).name));
                        }
                        spAdapter = new SpAdapter(VendorJobPostEditActivity.this, lisoption);
                        spDeadline.setAdapter(spAdapter);
                        // Preselects the deadline answer; "Yes" then shows the deadline date field
                        // through the listener.
                        String compareValue = getIntent().getStringExtra("p_deadline_name");
                        if (compareValue != null) {
                            for (int i = 0; i < lisoption.size(); i++) {
                                if (compareValue.equalsIgnoreCase(lisoption.get(i).getName())) {
                                    spDeadline.setSelection(i);
                                    break;
                                }
                            }
                        }
                    }
                    aloption.clear();
                    aloption.addAll(resource.getUser_datalist().optionvalue);
                    if (aloption.size() != 0) {
                        lisoption.clear();
                        lisoption.add(0, new spModel("", "Select"));
                        for (int i = 0; i < aloption.size(); i++) {
                            lisoption.add(new spModel(resource.getUser_datalist().optionvalue.get(i).id, resource.getUser_datalist().optionvalue.get(i).name));
                        }
                        spAdapter = new SpAdapter(VendorJobPostEditActivity.this, lisoption);
                        // spRemote gets no preselection, so remoteid and remote change only on a
                        // user pick.
                        spRemote.setAdapter(spAdapter);
                    }
                    alresume.addAll(resource.getUser_datalist().resumesend);
                    if (alresume.size() != 0) {
                        lisresume.add(0, new spModel("", "Select"));
                        for (int i = 0; i < alresume.size(); i++) {
                            lisresume.add(new spModel(resource.getUser_datalist().resumesend.get(i).id, resource.getUser_datalist().resumesend.get(i).name));
                        }
                        spAdapter = new SpAdapter(VendorJobPostEditActivity.this, lisresume);
                        spSubmitResume.setAdapter(spAdapter);
                        String compareValue = getIntent().getStringExtra("p_resume_name");
                        if (compareValue != null) {
                            for (int i = 0; i < lisresume.size(); i++) {
                                if (compareValue.equalsIgnoreCase(lisresume.get(i).getName())) {
                                    spSubmitResume.setSelection(i);
                                    break;
                                }
                            }
                        }
                    }
                    alEmploye.addAll(resource.getUser_datalist().employement);
                    if (alEmploye.size() != 0) {
                        listEmploye.add(0, new spModel("", "Select employement"));
                        for (int i = 0; i < alEmploye.size(); i++) {
                            listEmploye.add(new spModel(resource.getUser_datalist().employement.get(i).id, resource.getUser_datalist().employement.get(i).name));
                        }
                        spAdapter = new SpAdapter(VendorJobPostEditActivity.this, listEmploye);
                        spEmployement.setAdapter(spAdapter);

                        String compareValue = getIntent().getStringExtra("p_employement");
                        if (compareValue != null) {
                            for (int i = 0; i < listEmploye.size(); i++) {
                                if (compareValue.equalsIgnoreCase(listEmploye.get(i).getName())) {
                                    spEmployement.setSelection(i);
                                    break;
                                }
                            }
                        }
                    }
                    // listExp always holds its 21 built entries, so this branch always runs and
                    // adds the placeholder, moving year n to position n + 1.
                    if (listExp.size() != 0) {
                        listExp.add(0, new spModel("", "Select experience"));
                        spAdapter = new SpAdapter(VendorJobPostEditActivity.this, listExp);
                        spExperience.setAdapter(spAdapter);

                        String compareValue = getIntent().getStringExtra("p_experience");
                        if (compareValue != null) {
                            for (int i = 0; i < listExp.size(); i++) {
                                // Experience is matched by id, not name. For example, p_experience
                                // "3" matches the entry with id "3" at position 4, which is
                                // labelled "3 year".
                                if (compareValue.equalsIgnoreCase(listExp.get(i).getId())) {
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
                    Toast.makeText(VendorJobPostEditActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                    call.cancel();
                }
            });
        } catch (Exception e) {
            Toast.makeText(VendorJobPostEditActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Sends the edited job in one call. The parameters are passed on in the same order to
     * getUpdateJobPost, so adding or reordering a field must change both signatures together.
     */
    public void post_job(String jobid, String company_name, String sharewithmanpower, String user_id, String job_title, String location_id, String remotely_access, String no_of_post, String type_employment, String type_employment_name, String job_shift, String is_planned_start_date, String date_of_start, String date_of_end, String salary_type, String min_salary_lac, String max_salary_lac, String salary_mode, String receive_application_on, String resume_required, String is_planned_end_date, String is_assesment_test, String assesment_test, String job_description, String qualification_id, String experence, String contact_person_name, String contact_person_email, String contact_person_mobile_no, String job_title_id, String specify_job_title) {

        try {
            pd.show();
            // The dialog stays up until one of the two callbacks dismisses it.
            Call<ProfileModel> call = apiInterface.getUpdateJobPost(jobid, company_name, sharewithmanpower, user_id, job_title, location_id, remotely_access, no_of_post, type_employment, type_employment_name, job_shift, is_planned_start_date, date_of_start, date_of_end, salary_type, min_salary_lac, max_salary_lac, salary_mode, receive_application_on, resume_required, is_planned_end_date, is_assesment_test, assesment_test, job_description, qualification_id, experence, contact_person_name, contact_person_email, contact_person_mobile_no, job_title_id, specify_job_title);
            call.enqueue(new Callback<ProfileModel>() {
                @Override
                public void onResponse(Call<ProfileModel> call, Response<ProfileModel> response) {
                    ProfileModel resource = response.body();
                    pd.dismiss();
                    // success is compared as a String. Any value other than "true" or "false"
                    // produces the connection message. A null body is reported and nothing else
                    // happens.
                    if (resource == null) {
                        Toast.makeText(VendorJobPostEditActivity.this, "Please check your internet connection", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // On "true" the server message is shown and the vendor home screen opens with
                    // type "submit_update"; this activity is not finished here.
                    if (resource.success.equals("true")) {
                        Toast.makeText(VendorJobPostEditActivity.this, resource.msg, Toast.LENGTH_SHORT).show();
                        Intent in = new Intent(VendorJobPostEditActivity.this, VendorHomeActivity.class);
                        in.putExtra("type", "submit_update");
                        startActivity(in);
                        overridePendingTransition(R.anim.left_in, R.anim.left_out);

                    } else if (resource.success.equals("false")) {
                        Toast.makeText(VendorJobPostEditActivity.this, resource.msg, Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(VendorJobPostEditActivity.this, "Please check your internet connection", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<ProfileModel> call, Throwable t) {
                    // Network or parsing failure only shows a generic message; the form keeps its
                    // values so the user can submit again.
                    pd.dismiss();
                    Toast.makeText(VendorJobPostEditActivity.this, "Please Check your internet connection", Toast.LENGTH_SHORT).show();
                    call.cancel();
                }
            });
        } catch (Exception e) {

        }
    }
}
