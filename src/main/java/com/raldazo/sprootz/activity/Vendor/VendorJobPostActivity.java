/*
 * Drives a three-step job posting form for a vendor: a first panel for company, title, location
 * and hire count, a second panel of dropdowns and fields, and a third read-only preview. On
 * creation it fetches the dropdown choices from the server, adds a placeholder row at index 0 of
 * each list and attaches the adapters. Each spinner listener copies the chosen id and label into
 * paired string fields, which are checked, shown in the preview and finally passed to the job
 * submission request. Panels are switched by toggling visibility, and location and title come back
 * from a search screen through activity results.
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
 * One activity owns all form state as plain fields, so the click handler, the spinner listeners,
 * the activity results and the network callbacks all read and write the same strings. Visibility
 * of the three panels decides which step the user is on.
 */
public class VendorJobPostActivity extends AppCompatActivity implements View.OnClickListener {
    ProgressDialog pd;
    APIInterface apiInterface;
    LinearLayout llback;
    SessionManagment sd;
    ConnectionDetector cd;
    SwitchMaterial switchsupplier, switchTest;
    ImageView imgBAck;
    EditText etCompany, etHires, etSpecifyJobTilte;
    TextView tvJobTitle, tvLocation;
    /**
     * Values from the first panel. The "id" members hold server ids returned by the search screen,
     * while the others hold the visible text. All start empty, and the first-panel checks compare
     * against the empty string.
     */
    String company = "", jobtitle = "", jobtitleid = "", specifyjobTitle = "", hires = "", location = "", lid = "", remote = "", remoteid = "";
    LinearLayout llLocation;
    Spinner spRemote, spEmployement;
    LinearLayout llFirst, llsecond, llThird;
    /**
     * Raw item lists as delivered by the server, one per dropdown. They are filled once in the
     * response of addJobList and then copied into the matching spModel lists below.
     */
    ArrayList<jobListModel.list> alsalalry, alschedule, alremote, aleducation, alreceive, altest, alcompen, aloption, alresume, alEmploye;
    /**
     * Spinner backing lists. Each one has a placeholder at index 0 followed by the server items,
     * so spinner position p maps straight to element p. listExp is the exception: it is built
     * locally and gets its placeholder only in the network response.
     */
    ArrayList<spModel> listsalary, listschedule, listremote, listeducation, listreceive, listtest, listcompen, lisoption, lisresume, listEmploye, listExp;
    SpAdapter spAdapter;
    Spinner spSchedule, spRemotely, spDate, spCompensation, spSalary, spReceiveapp, spSubmitResume, spDeadline, sptest, spEducation, spExperience;
    Button btnContinue;
    /**
     * Each label starts equal to its dropdown's placeholder text, and listeners only overwrite it
     * for positions above 0. Validation in the second step therefore compares against these
     * literal strings to detect that nothing was picked, so a label here and its placeholder in
     * addJobList must stay identical.
     */
    String employe = "Select employement", employeid = "";
    String schedule = "Select time", scheduleid = "";
    /**
     * sdate is the yes/no label for a planned start, and startdate is the text of the picked date
     * taken from tvStartDate when the second step is validated.
     */
    String sdate = "Select", sdateid = "", startdate = "";
    String remotely = "Perform remotely?", remotelyid = "";
    String compen = "Select", compenid = "";
    String salary = "Salary mode", salaryid = "";
    String receive = "Receive app on?", receiveid = "";
    String resumesubmit = "Select", resumeid = "";
    String experience = "Select experience", experienceid = "";
    String testid = "", test = "Select test";
    String deadline = "Select", deadid = "";
    String description = "";
    String education = "Select education", fixedsalary = "", educationid = "";
    TextView tvStartDate, tvDeadlineDate;
    LinearLayout llRange, llNext, llPreviewBack, llEdit;
    EditText etFixed, etRsStart, etRSEnd, etDescription;
    /**
     * Lower and upper salary bounds typed for a "Range" compensation. They are sent as min and max
     * in post_job when compensation is not "Fixed".
     */
    String startRs = "", EndRS = "";
    LinearLayout llJobTitile;
    /**
     * Deadline date text read from tvDeadlineDate. It is required only when the deadline option is
     * "Yes".
     */
    String deddate = "";
    ScrollView scrollView;
    EditText etCon_name, etcon_email, etcon_mobile;
    String con_name = "", con_email = "", con_mobile = "";
    TextView tvpreviewJobtitle, tvpreviewcompany, tvpreviewlocation, tvpreviewexperience, tvpreviewworklevel, tvpreviewjobtime, tvpreviewsalary, tvprevieweducation, tvpreviewemployement, tvpreviewremotely, tvpreviewnoOfPost;
    TextView tvpreviewDescription;
    LinearLayout llJobPost;
    /**
     * Flags kept as the strings "1" or "0" and flipped by the two switches. assesmentest is sent
     * as is_assesment_test and decides whether a test must be chosen.
     */
    String manpower = "1";
    String assesmentest = "1";


    /**
     * Binds every view, builds the static experience list, installs one listener per spinner and
     * then starts the network load that fills the other spinners. Listeners are attached before
     * addJobList runs, so the first selection event fired when an adapter is set lands on position
     * 0 and is ignored.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jobpost_layout);
        pd = new ProgressDialog(this);
        cd=new ConnectionDetector(this);
        sd=new SessionManagment(this);

        // The dialog cannot be cancelled, so it blocks input until a network callback dismisses
        // it.
        pd=new ProgressDialog(this);
        pd.setCancelable(false);
        pd.setMessage("Please Wait....");
        // Retrofit proxy used both to load the dropdown data and to submit the job.
        apiInterface = APIClient.getClient().create(APIInterface.class);

        // The three panels for details, requirements and preview. Exactly one is meant to be
        // visible at a time, and onClick switches between them.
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
        etSpecifyJobTilte = findViewById(R.id.etSpecifyJobTitle);
        tvLocation = findViewById(R.id.tvLoc);
        llLocation = findViewById(R.id.llTextLocation);
        llJobTitile = findViewById(R.id.llJobTitlw);
        spRemote = findViewById(R.id.spYes);
        spEmployement = findViewById(R.id.spEmployement);
        btnContinue = findViewById(R.id.btnContinue);

        // This activity is the single click listener, and onClick dispatches on the view id.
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
        // Experience choices are fixed locally, with ids "0" to "20" and one entry per year count.
        // After the response inserts the placeholder at 0, position 3 reads listExp.get(3), which
        // is id "2", "2 year".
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


        // The supplier switch is hidden, so manpower keeps its initial "1" unless the switch is
        // changed in code.
        switchsupplier.setVisibility(View.GONE);
        // spRemote shares lisoption with spDate and spDeadline. Position 0 is the "Select" row and
        // is skipped, so position p reads option p-1 from the server list.
        spRemote.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position != 0) {
                    remoteid = lisoption.get(position).getId();
                    remote = lisoption.get(position).getName();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Maps the switch state to "1" or "0" in manpower.
        switchsupplier.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    manpower = "1";
                } else {
                    manpower = "0";
                }
            }
        });
        // Checked means a test is required: the second-step validation then rejects the
        // placeholder "Select test".
        switchTest.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    assesmentest = "1";
                } else {
                    assesmentest = "0";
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
        etCon_name=findViewById(R.id.etContactName);
        etcon_email=findViewById(R.id.etContactEmail);
        etcon_mobile=findViewById(R.id.etContactMobile);

        llNext.setOnClickListener(this);
        llback.setOnClickListener(this);
        llJobPost.setOnClickListener(this);
        tvStartDate.setOnClickListener(this);
        tvDeadlineDate.setOnClickListener(this);

        // Pre-fills company and contact fields from the stored vendor session, so the user usually
        // only needs to confirm them.
        etCompany.setText(sd.getVendorCompany());
        etcon_mobile.setText(sd.getVendorMobile());
        etcon_email.setText(sd.getVendorEmail());
        etCon_name.setText(sd.getVendorName());
        // All spinner listeners follow the same pattern: position 0 is the placeholder and is
        // ignored, and any other position copies that row's id and label into the paired fields.
        // Picking the placeholder again after a real choice leaves the earlier choice in place.
        spSchedule.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position != 0) {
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
                if (position != 0) {
                    remotelyid = listremote.get(position).getId();
                    remotely = listremote.get(position).getName();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Planned start option. The date field is hidden for "No" and shown for any other label.
        // The "Select" comparison only matters if a server item is itself named "Select", since
        // position 0 never reaches this code.
        spDate.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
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
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Compensation labels from the server decide which salary inputs appear: "Fixed" shows one
        // amount, "Range" shows the start and end pair, and any other label hides both. These
        // exact strings are checked again in validation, preview and submission.
        spCompensation.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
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
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        spSalary.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position != 0) {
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
                if (position != 0) {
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
                if (position != 0) {
                    resumeid = lisresume.get(position).getId();
                    resumesubmit = lisresume.get(position).getName();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        sptest.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position != 0) {
                    testid = listtest.get(position).getId();
                    test = listtest.get(position).getName();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Deadline option: only the label "Yes" reveals the deadline date field. Every other
        // option hides it, though any date already picked stays in its text.
        spDeadline.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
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
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        spEducation.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position != 0) {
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
                if (position != 0) {
                    employeid = listEmploye.get(position).getId();
                    employe = listEmploye.get(position).getName();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Name and id are read from listExp, which includes the placeholder inserted in the
        // network response, so indices line up with the spinner.
        spExperience.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position != 0) {
                    experience = listExp.get(position).getName();
                    experienceid = listExp.get(position).getId();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Loads the dropdown data asynchronously. Until the response arrives, most spinners have
        // no adapter and their labels stay at the placeholder values.
        addJobList();
    }

    /**
     * Central click dispatcher. It handles step navigation, validation of each step, date pickers,
     * launching the search screen and final submission.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // First-step validation. Fields are read into the shared strings, then the chain stops
            // at the first empty field and shows an inline error there. Only when all pass does
            // the view move to the second panel.
            case R.id.btnContinue:
                company = etCompany.getText().toString();
                jobtitle = tvJobTitle.getText().toString();
                hires = etHires.getText().toString();
                location = tvLocation.getText().toString();
                hires = etHires.getText().toString();
                specifyjobTitle = etSpecifyJobTilte.getText().toString();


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
                    // llThird is not touched here; it is only shown after the second step passes.
                    llFirst.setVisibility(View.GONE);
                    llsecond.setVisibility(View.VISIBLE);
                }

                break;
            case R.id.imgBack:
                onBackPressed();
                break;
            // Returns from the second panel to the first, keeping every value entered so far.
            case R.id.llBack:
                llFirst.setVisibility(View.VISIBLE);
                llsecond.setVisibility(View.GONE);
                llThird.setVisibility(View.GONE);
                break;
            // Second-step validation. The typed values are read first, then one if-else chain
            // reports only the first problem. For each problem it scrolls the ScrollView to that
            // control's top and shows a toast or an inline error.
            case R.id.llnext:
                description = etDescription.getText().toString();
                startdate = tvStartDate.getText().toString();
                fixedsalary = etFixed.getText().toString();
                startRs = etRsStart.getText().toString();
                EndRS = etRSEnd.getText().toString();
                deddate = tvDeadlineDate.getText().toString();

                con_name = etCon_name.getText().toString();
                con_email = etcon_email.getText().toString();
                con_mobile = etcon_mobile.getText().toString();

                // Placeholder checks rely on the label fields still holding their initial text. If
                // a list came back empty, its spinner has no adapter, its label never changes and
                // validation stays stuck on that check.
                if (employe.equals("Select employement")) {
                    scrollView.scrollTo(0, spEmployement.getTop());
                    Toast.makeText(this, "Please select employement", Toast.LENGTH_LONG).show();
                } else if (schedule.equals("Select time")) {
                    scrollView.scrollTo(0, spSchedule.getTop());
                    Toast.makeText(this, "Please select schedule time for job", Toast.LENGTH_LONG).show();
                } else if (sdate.equals("Select")) {
                    scrollView.scrollTo(0, spDate.getTop());
                    Toast.makeText(this, "Please select planned start date", Toast.LENGTH_LONG).show();
                } else if (sdate.equals("Yes") && startdate.equals("")) {
                    scrollView.scrollTo(0, tvStartDate.getTop());
                    tvStartDate.setError("Please select start date");
                } else if (remotely.equals("Perform remotely?")) {
                    scrollView.scrollTo(0, spRemotely.getTop());
                    Toast.makeText(this, "Please select how can be job performed", Toast.LENGTH_LONG).show();
                } else if (compen.equals("Select")) {
                    scrollView.scrollTo(0, spCompensation.getTop());
                    Toast.makeText(this, "Please select compensation", Toast.LENGTH_LONG).show();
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
                    Toast.makeText(this, "Please select salary mode", Toast.LENGTH_LONG).show();
                } else if (receive.equals("Receive app on?")) {
                    scrollView.scrollTo(0, spReceiveapp.getTop());
                    Toast.makeText(this, "Please select how want to receive application", Toast.LENGTH_LONG).show();
                } else if (resumesubmit.equals("Select")) {
                    scrollView.scrollTo(0, spSubmitResume.getTop());
                    Toast.makeText(this, "Please select do you want to submit resume or not", Toast.LENGTH_LONG).show();
                } else if (deadline.equals("Select")) {
                    scrollView.scrollTo(0, spDeadline.getTop());
                    Toast.makeText(this, "Please select deadline exists or not", Toast.LENGTH_LONG).show();
                } else if (deadline.equals("Yes") && deddate.equals("")) {
                    scrollView.scrollTo(0, tvDeadlineDate.getTop());
                    tvDeadlineDate.setError("Please select deadline date");
                } else if (assesmentest.equals("1") && test.equals("Select test")) {
                    scrollView.scrollTo(0, switchTest.getTop());
                    Toast.makeText(this, "Please select test", Toast.LENGTH_LONG).show();
                } else if (description.equals("")) {
                    scrollView.scrollTo(0, etDescription.getTop());
                    etDescription.setError("Please enter description");
                } else if (education.equals("Select education")) {
                    scrollView.scrollTo(0, spEducation.getTop());
                    Toast.makeText(this, "Please select education", Toast.LENGTH_LONG).show();
                } else if (experience.equals("Select experience")) {
                    scrollView.scrollTo(0, spExperience.getTop());
                    Toast.makeText(this, "Please select experience", Toast.LENGTH_LONG).show();
                }else if (con_name.equals("")) {
                    scrollView.scrollTo(0, etCon_name.getTop());
                    etCon_name.setError("Please enter contact name");
                }else if (con_email.equals("")) {
                    scrollView.scrollTo(0, etcon_email.getTop());
                    etcon_email.setError("Please enter email");
                }else if (con_mobile.equals("")) {
                    scrollView.scrollTo(0, etcon_mobile.getTop());
                    etcon_mobile.setError("Please enter mobile no");
                } else {
                    llFirst.setVisibility(View.GONE);
                    llsecond.setVisibility(View.GONE);
                    llThird.setVisibility(View.VISIBLE);

                    if (jobtitle.equals("Other")) {
                        tvpreviewJobtitle.setText(specifyjobTitle);
                    } else {
                        tvpreviewJobtitle.setText(jobtitle);
                    }

                    tvpreviewcompany.setText(company);
                    tvpreviewlocation.setText(location);
                    tvpreviewexperience.setText(experience);
                    // The work-level and employment rows both show the employment label.
                    tvpreviewworklevel.setText(employe);
                    tvpreviewjobtime.setText(schedule);
                    // The salary line is built from the compensation and salary mode labels. For
                    // example Range with 20000 and 30000 under "Monthly" gives "From Rs 20000 to
                    // Rs 30000 Per Month". For a mode other than "Yearly" or "Monthly", or another
                    // compensation type, the preview keeps its previous text.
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
            // Opens a date picker starting on today's date. The chosen date is written into the
            // field, which the next validation reads as startdate.
            case R.id.tvStartDate:
                Calendar calendar = Calendar.getInstance();
                int yy = calendar.get(Calendar.YEAR);
                int mm = calendar.get(Calendar.MONTH);
                int dd = calendar.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // DatePicker months are zero-based, hence the +1. Parts are joined without
                        // zero padding, so month index 8 and day 7 give "...-9-7".
                        String date = String.valueOf(year) + "-" + String.valueOf((monthOfYear + 1)) + "-" + String.valueOf(dayOfMonth);
                        tvStartDate.setText(date);
                    }
                }, yy, mm, dd);
                datePickerDialog.show();
                break;
            // Same picker for the deadline. Its text becomes deddate when the second step is
            // validated.
            case R.id.tvDeadlineDate:
                Calendar calendar1 = Calendar.getInstance();
                int yy1 = calendar1.get(Calendar.YEAR);
                int mm1 = calendar1.get(Calendar.MONTH);
                int dd1 = calendar1.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog datePickerDialog1 = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        String date = String.valueOf(year) + "-" + String.valueOf((monthOfYear + 1)) + "-" + String.valueOf(dayOfMonth);
                        tvDeadlineDate.setText(date);
                    }
                }, yy1, mm1, dd1);
                datePickerDialog1.show();
                break;
            // From the preview back to the second panel, keeping all values.
            case R.id.llBackPreview:
                llThird.setVisibility(View.GONE);
                llsecond.setVisibility(View.VISIBLE);
                llFirst.setVisibility(View.GONE);
                break;
            // From the preview back to the first panel to edit the basic details.
            case R.id.llEdit:
                llThird.setVisibility(View.GONE);
                llsecond.setVisibility(View.GONE);
                llFirst.setVisibility(View.VISIBLE);
                break;
            // Opens the search screen in location mode. Request code 2 is what onActivityResult
            // uses to store the returned location and its id.
            case R.id.llTextLocation:
                Intent in = new Intent(VendorJobPostActivity.this, SearchActivity.class);
                in.putExtra("type", "location");
                startActivityForResult(in, 2);
                overridePendingTransition(R.anim.left_in, R.anim.left_out);
                break;
            // Opens the search screen in designation mode with request code 3. The result sets the
            // job title, its id and whether the free-text title is shown.
            case R.id.llJobTitlw:
                Intent indj = new Intent(VendorJobPostActivity.this, SearchActivity.class);
                indj.putExtra("type", "designation");
                startActivityForResult(indj, 3);
                overridePendingTransition(R.anim.left_in, R.anim.left_out);
                break;
            // Submits the job. For "Fixed" compensation the single amount is sent as the minimum
            // and "0" as the maximum. Every other mode sends the range bounds. The second argument
            // is always "0" for sharing with manpower.
            case R.id.llJobPost:
                if (compen.equals("Fixed")) {
                    post_job(company, "0", sd.getVendorId(), jobtitle, lid, remotelyid, hires, employeid,
                            employe, scheduleid, sdateid, startdate, deddate, compenid, fixedsalary,
                            "0", salaryid, receiveid, resumeid, deadid, assesmentest, testid, description, educationid, experienceid,
                            con_name,con_email,con_mobile,jobtitleid,specifyjobTitle);
                } else {
                    post_job(company, "0", sd.getVendorId(), jobtitle, lid, remotelyid, hires, employeid,
                            employe, scheduleid, sdateid, startdate, deddate, compenid, startRs,
                            EndRS, salaryid, receiveid, resumeid, deadid, assesmentest, testid, description, educationid, experienceid,
                            con_name,con_email,con_mobile,jobtitleid,specifyjobTitle);
                }
                break;
        }
    }

    /**
     * Back simply closes this screen, whichever panel is showing, instead of stepping back between
     * panels.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Receives the search screen's choice. Request code 2 stores the location text and id, and
     * code 3 stores the designation and its id. Results are read without checking resultCode.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2) {
            location = data.getStringExtra("location");
            lid = data.getStringExtra("lid");
            tvLocation.setText(location);
        } else if (requestCode == 3) {
            jobtitle = data.getStringExtra("designation");
            jobtitleid = data.getStringExtra("did");
            tvJobTitle.setText(jobtitle);
            // Choosing "Other" reveals the free-text title. Any other title clears and hides it,
            // so a stale custom title is not validated or sent.
            if (jobtitle.equals("Other")) {
                etSpecifyJobTilte.setVisibility(View.VISIBLE);
            } else {
                etSpecifyJobTilte.setText("");
                etSpecifyJobTilte.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Fetches every dropdown list in one request and builds the spinner lists in the response
     * callback. It is called once from onCreate, and the progress dialog is shown until either
     * callback dismisses it.
     */
    public void addJobList() {
        try {
            pd.show();
            Call<jobListModel> call = apiInterface.getJobListDetail("");
            call.enqueue(new Callback<jobListModel>() {
                @Override
                public void onResponse(Call<jobListModel> call, Response<jobListModel> response) {
                    pd.dismiss();
                    // A null body means an error or empty response. The HTTP message is shown and
                    // no spinner gets an adapter.
                    jobListModel resource = response.body();
                    if (resource == null) {
                        Toast.makeText(VendorJobPostActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Each block below follows the same steps: copy the server list, and if it is
                    // non-empty, insert the placeholder at 0 and append one spModel per item. Then
                    // a new adapter is attached, so server item i ends up at spinner position i+1.
                    // An empty server list leaves that spinner without an adapter.
                    alschedule.addAll(resource.getUser_datalist().shiftarr_list);
                    if (alschedule.size() != 0) {
                        // The placeholder text must equal the initial value of the matching label
                        // field ("Select time" here) for the validation checks to work.
                        listschedule.add(0, new spModel("", "Select time"));
                        for (int i = 0; i < alschedule.size(); i++) {
                            listschedule.add(new spModel(resource.getUser_datalist().shiftarr_list.get(i).id, resource.getUser_datalist().shiftarr_list.get(i).name));
                        }
                        spAdapter = new SpAdapter(VendorJobPostActivity.this, listschedule);
                        spSchedule.setAdapter(spAdapter);
                    }

                    alremote.addAll(resource.getUser_datalist().work_perform_on_remote_list);
                    if (alremote.size() != 0) {
                        listremote.add(0, new spModel("", "Perform remotely?"));
                        for (int i = 0; i < alremote.size(); i++) {
                            listremote.add(new spModel(resource.getUser_datalist().work_perform_on_remote_list.get(i).id, resource.getUser_datalist().work_perform_on_remote_list.get(i).name));
                        }
                        spAdapter = new SpAdapter(VendorJobPostActivity.this, listremote);
                        spRemotely.setAdapter(spAdapter);
                    }

                    alsalalry.addAll(resource.getUser_datalist().mode_of_salary_list);
                    if (alsalalry.size() != 0) {
                        listsalary.add(0, new spModel("", "Salary mode"));
                        for (int i = 0; i < alsalalry.size(); i++) {
                            listsalary.add(new spModel(resource.getUser_datalist().mode_of_salary_list.get(i).id, resource.getUser_datalist().mode_of_salary_list.get(i).name));
                        }
                        spAdapter = new SpAdapter(VendorJobPostActivity.this, listsalary);
                        spSalary.setAdapter(spAdapter);
                    }

                    alreceive.addAll(resource.getUser_datalist().reciveresume_list);
                    if (alreceive.size() != 0) {
                        listreceive.add(0, new spModel("", "Receive app on?"));
                        for (int i = 0; i < alreceive.size(); i++) {
                            listreceive.add(new spModel(resource.getUser_datalist().reciveresume_list.get(i).id, resource.getUser_datalist().reciveresume_list.get(i).name));
                        }
                        spAdapter = new SpAdapter(VendorJobPostActivity.this, listreceive);
                        spReceiveapp.setAdapter(spAdapter);
                    }

                    altest.addAll(resource.getUser_datalist().testlist_list);
                    if (altest.size() != 0) {
                        listtest.add(0, new spModel("", "Select test"));
                        for (int i = 0; i < altest.size(); i++) {
                            listtest.add(new spModel(resource.getUser_datalist().testlist_list.get(i).id, resource.getUser_datalist().testlist_list.get(i).name));
                        }
                        spAdapter = new SpAdapter(VendorJobPostActivity.this, listtest);
                        sptest.setAdapter(spAdapter);
                    }

                    aleducation.addAll(resource.getUser_datalist().education_list);
                    if (aleducation.size() != 0) {
                        listeducation.add(0, new spModel("", "Select education"));
                        for (int i = 0; i < aleducation.size(); i++) {
                            listeducation.add(new spModel(resource.getUser_datalist().education_list.get(i).id, resource.getUser_datalist().education_list.get(i).name));
                        }
                        spAdapter = new SpAdapter(VendorJobPostActivity.this, listeducation);
                        spEducation.setAdapter(spAdapter);
                    }

                    alEmploye.addAll(resource.getUser_datalist().employement);
                    if (alEmploye.size() != 0) {
                        listEmploye.add(0, new spModel("", "Select employement"));
                        for (int i = 0; i < alEmploye.size(); i++) {
                            listEmploye.add(new spModel(resource.getUser_datalist().employement.get(i).id, resource.getUser_datalist().employement.get(i).name));
                        }
                        spAdapter = new SpAdapter(VendorJobPostActivity.this, listEmploye);
                        spEmployement.setAdapter(spAdapter);
                    }

                    alcompen.addAll(resource.getUser_datalist().salaryrang);
                    if (alcompen.size() != 0) {
                        listcompen.add(0, new spModel("", "Select"));
                        for (int i = 0; i < alcompen.size(); i++) {
                            listcompen.add(new spModel(resource.getUser_datalist().salaryrang.get(i).id, resource.getUser_datalist().salaryrang.get(i).name));
                        }
                        spAdapter = new SpAdapter(VendorJobPostActivity.this, listcompen);
                        spCompensation.setAdapter(spAdapter);
                    }

                    // The yes/no option list is rebuilt three times into the same lisoption: for
                    // spDate, spDeadline and spRemote. Each pass clears it and adds the same
                    // placeholder and items, so the list ends with identical contents. That is
                    // what the three listeners index into.
                    aloption.clear();
                    aloption.addAll(resource.getUser_datalist().optionvalue);
                    if (aloption.size() != 0) {
                        lisoption.clear();
                        lisoption.add(0, new spModel("", "Select"));
                        for (int i = 0; i < aloption.size(); i++) {
                            lisoption.add(new spModel(resource.getUser_datalist().optionvalue.get(i).id, resource.getUser_datalist().optionvalue.get(i).name));
                        }
                        spAdapter = new SpAdapter(VendorJobPostActivity.this, lisoption);
                        spDate.setAdapter(spAdapter);
                    }
                    // Second pass, for the deadline spinner. It produces the same contents as the
                    // first pass.
                    aloption.clear();
                    aloption.addAll(resource.getUser_datalist().optionvalue);
                    if (aloption.size() != 0) {
                        lisoption.clear();
                        lisoption.add(0, new spModel("", "Select"));
                        for (int i = 0; i < aloption.size(); i++) {
                            lisoption.add(new spModel(resource.getUser_datalist().optionvalue.get(i).id, resource.getUser_datalist().optionvalue.get(i).name));
                        }
                        spAdapter = new SpAdapter(VendorJobPostActivity.this, lisoption);
                        spDeadline.setAdapter(spAdapter);
                    }
                    // Third pass, for spRemote.
                    aloption.clear();
                    aloption.addAll(resource.getUser_datalist().optionvalue);
                    if (aloption.size() != 0) {
                        lisoption.clear();
                        lisoption.add(0, new spModel("", "Select"));
                        for (int i = 0; i < aloption.size(); i++) {
                            lisoption.add(new spModel(resource.getUser_datalist().optionvalue.get(i).id, resource.getUser_datalist().optionvalue.get(i).name));
                        }
                        spAdapter = new SpAdapter(VendorJobPostActivity.this, lisoption);
                        spRemote.setAdapter(spAdapter);
                    }
                    // Resume options get the generic "Select" placeholder, which matches the
                    // initial value of resumesubmit.
                    alresume.addAll(resource.getUser_datalist().resumesend);
                    if (alresume.size() != 0) {
                        lisresume.add(0, new spModel("", "Select"));
                        for (int i = 0; i < alresume.size(); i++) {
                            lisresume.add(new spModel(resource.getUser_datalist().resumesend.get(i).id, resource.getUser_datalist().resumesend.get(i).name));
                        }
                        spAdapter = new SpAdapter(VendorJobPostActivity.this, lisresume);
                        spSubmitResume.setAdapter(spAdapter);
                    }
                    // listExp always holds the 21 local entries, so the placeholder is added and
                    // the adapter set on every successful response. Because this runs in the
                    // callback, the experience spinner stays empty if the request fails.
                    if (listExp.size() != 0) {
                        listExp.add(0, new spModel("", "Select experience"));
                        spAdapter = new SpAdapter(VendorJobPostActivity.this, listExp);
                        spExperience.setAdapter(spAdapter);
                    }
                }

                @Override
                public void onFailure(Call<jobListModel> call, Throwable t) {
                    // On a network failure the dialog is dismissed and the error text is shown.
                    // The spinners stay without data.
                    pd.dismiss();
                    Toast.makeText(VendorJobPostActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                    call.cancel();
                }
            });
        } catch (Exception ex) {
            Toast.makeText(VendorJobPostActivity.this, ex.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Sends the full job post as a single request. Arguments are passed straight through in order
     * to the API method, so their positions must match that method's parameters. Empty strings are
     * sent for optional ids that were never picked.
     */
    public void post_job(String company_name, String sharewithmanpower, String user_id, String job_title, String
            location_id, String remotely_access, String no_of_post, String type_employment, String
                                 type_employment_name, String job_shift, String is_planned_start_date, String date_of_start,
                         String date_of_end, String salary_type, String min_salary_lac, String max_salary_lac, String
                                 salary_mode, String receive_application_on, String resume_required, String is_planned_end_date, String is_assesment_test,
                         String assesment_test, String job_description, String qualification_id, String experence,
                         String contact_person_name, String contact_person_email, String contact_person_mobile_no,
                         String job_title_id, String specify_job_title) {
        try {
            pd.show();
            // The argument order mirrors the parameter list. Swapping two same-typed strings would
            // compile and silently send a value under the wrong field.
            Call<ProfileModel> call = apiInterface.getSubmitJobPost(company_name, sharewithmanpower, user_id, job_title, location_id, remotely_access,
                    no_of_post, type_employment, type_employment_name, job_shift, is_planned_start_date, date_of_start, date_of_end, salary_type,
                    min_salary_lac, max_salary_lac, salary_mode, receive_application_on, resume_required, is_planned_end_date, is_assesment_test,
                    assesment_test, job_description, qualification_id, experence, contact_person_name,
                    contact_person_email, contact_person_mobile_no, job_title_id, specify_job_title);
            call.enqueue(new Callback<ProfileModel>() {
                @Override
                public void onResponse(Call<ProfileModel> call, Response<ProfileModel> response) {

                    // A null body is reported as a connectivity problem. The dialog is dismissed
                    // before the result is checked, so it closes on every path.
                    ProfileModel resource = response.body();
                    pd.dismiss();
                    if (resource == null) {
                        Toast.makeText(VendorJobPostActivity.this, "Please check your internet connection", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    // success is compared as the text "true" or "false". On "true" the server
                    // message is shown and the vendor home screen opens, with type "submit_update"
                    // as the extra.
                    if (resource.success.equals("true")) {
                        Toast.makeText(VendorJobPostActivity.this, resource.msg, Toast.LENGTH_SHORT).show();

                        Intent in = new Intent(VendorJobPostActivity.this, VendorHomeActivity.class);
                        in.putExtra("type", "submit_update");
                        startActivity(in);
                        overridePendingTransition(R.anim.left_in, R.anim.left_out);
                    } else if (resource.success.equals("false")) {
                        Toast.makeText(VendorJobPostActivity.this, resource.msg, Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(VendorJobPostActivity.this, "Please check your internet connection", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<ProfileModel> call, Throwable t) {
                    // Transport failures show the generic connectivity message rather than the
                    // exception text, unlike the failure path in addJobList.
                    pd.dismiss();
                    Toast.makeText(VendorJobPostActivity.this, "Please Check your internet connection", Toast.LENGTH_SHORT).show();
                    call.cancel();
                }
            });
        } catch (Exception e) {

        }
    }

}
