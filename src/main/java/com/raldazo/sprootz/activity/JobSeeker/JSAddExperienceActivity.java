/*
 * Collects one work-experience entry from a job seeker and sends it to the server. onCreate builds
 * the option lists for the two spinners, each with a placeholder at index 0, and wires up the
 * clicks. Job title and location come back from SearchActivity through onActivityResult, dates
 * come from DatePickerDialogs written into TextViews, and spinner picks are kept in fields. On
 * save, onClick reads the views, validates them in a fixed order and calls insert_info, which
 * posts the entry through Retrofit and opens JSHomeActivity when the server reports success. The
 * fields carry the latest choices between these callbacks, so the ids sent depend on a search
 * result or spinner pick having arrived before save.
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
import com.raldazo.sprootz.model.spModel;
import com.raldazo.sprootz.networkManager.APIClient;
import com.raldazo.sprootz.networkManager.APIInterface;

import java.util.ArrayList;
import java.util.Calendar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class JSAddExperienceActivity extends BaseActivity implements View.OnClickListener {

    Spinner spExperience, spCurrentWorking;
    Button btnSave;
    LinearLayout llTextLocation, llDeleteExp, llDeletExperience, llJobTitlw, llEndDate;
    ImageView imgMenu;
    TextView tvTitle, tvLocation, tvStartDate, tvEndDate;
    EditText etCompany, etSpecifyJobTilte;
    /**
     * The starting values of experience and current match the spinner placeholder labels exactly,
     * and the save checks compare against these strings to tell that nothing was picked. lid and
     * jobtitleid hold ids returned from SearchActivity and stay empty until a pick arrives.
     */
    String company = "", location = "", lid = "", jobtitle = "", jobtitleid = "", experience = "Experience", experienceid = "", current = "Select current working", currentlyid = "", specifyjobTitle = "", startdate = "", enddate = "";
    /**
     * Holds ids "0" and "1" for No and Yes, plus a placeholder with an empty id that onCreate
     * inserts at index 0.
     */
    ArrayList<spModel> listCurrent;
    ArrayList<spModel> listExp;
    SpAdapter spAdapter;
    /**
     * Set to today's date each time the start date picker opens, then used as both its initial
     * date and the base for its maximum date.
     */
    int yy = 0, mm = 0, dd = 0;
    SessionManagment sd;
    ConnectionDetector cd;
    ProgressDialog pd;
    APIInterface apiInterface;
    long milliseconds, millisecondsFromNow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_experience_layout);
        pd = new ProgressDialog(this);
        cd = new ConnectionDetector(this);
        sd = new SessionManagment(this);

        pd = new ProgressDialog(this);
        // The dialog cannot be dismissed by the user while a request runs; both insert_info
        // callbacks dismiss it.
        pd.setCancelable(false);
        pd.setMessage("Please Wait....");
        apiInterface = APIClient.getClient().create(APIInterface.class);

        listCurrent = new ArrayList<>();
        listCurrent.add(new spModel("0", "No"));
        listCurrent.add(new spModel("1", "Yes"));

        // Ids "0" to "20" match the year count in each label, with "0" meaning less than one year.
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

        spExperience = (Spinner) findViewById(R.id.spExperience);
        spCurrentWorking = (Spinner) findViewById(R.id.spCurrentWork);
        btnSave = (Button) findViewById(R.id.btnSave);
        btnSave.setText("SAVE");
        imgMenu = (ImageView) findViewById(R.id.imgMenu);

        llDeleteExp = (LinearLayout) findViewById(R.id.llDeletExperience);
        llTextLocation = (LinearLayout) findViewById(R.id.llTextLocation);
        llDeletExperience = (LinearLayout) findViewById(R.id.llDeletExperience);
        llJobTitlw = (LinearLayout) findViewById(R.id.llJobTitlw);
        llEndDate = (LinearLayout) findViewById(R.id.llEndDate);

        etCompany = (EditText) findViewById(R.id.etCompany);
        etSpecifyJobTilte = (EditText) findViewById(R.id.etSpecifyJobTitle);

        tvStartDate = (TextView) findViewById(R.id.tvStartDate);
        tvEndDate = (TextView) findViewById(R.id.tvEndDate);
        tvLocation = (TextView) findViewById(R.id.tvLoc);
        tvTitle = (TextView) findViewById(R.id.tvJobTitle);

        // The delete row is hidden because this screen only adds a new entry.
        llDeletExperience.setVisibility(View.GONE);

        imgMenu.setOnClickListener(this);
        tvStartDate.setOnClickListener(this);
        tvEndDate.setOnClickListener(this);
        llJobTitlw.setOnClickListener(this);
        llTextLocation.setOnClickListener(this);
        btnSave.setOnClickListener(this);

        // The lists were just filled, so these checks pass. Inserting the placeholder shifts every
        // real option up by one: spinner position 4 now maps to "3 year" with id "3".
        if (listExp.size() != 0){
            listExp.add(0,new spModel("","Experience"));
            spAdapter = new SpAdapter(JSAddExperienceActivity.this,listExp);
            spExperience.setAdapter(spAdapter);
        }
        if (listCurrent.size() != 0){
            listCurrent.add(0,new spModel("","Select current working"));
            spAdapter = new SpAdapter(JSAddExperienceActivity.this,listCurrent);
            spCurrentWorking.setAdapter(spAdapter);
        }

        spExperience.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the placeholder, so choosing it leaves experience and experienceid
                // as they were.
                if (position != 0){
                    experience = listExp.get(position).getName();
                    experienceid = listExp.get(position).getId();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        spCurrentWorking.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position != 0){
                    current = listCurrent.get(position).getName();
                    currentlyid = listCurrent.get(position).getId();

                    // No end date while the job is current
                    if (current.equals("Yes")){
                        // Clearing the text matters because save reads the end date from this
                        // view, so a current job is sent with an empty end date even if one was
                        // picked earlier.
                        tvEndDate.setText("");
                        llEndDate.setVisibility(View.GONE);
                    }else {
                        // For "No" the end date row comes back, and save then requires a value in
                        // it.
                        llEndDate.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {


            case R.id.btnSave:
                // Save reads the views rather than the fields, so these assignments overwrite the
                // values stored by onActivityResult with what is on screen.
                jobtitle = tvTitle.getText().toString();
                specifyjobTitle = etSpecifyJobTilte.getText().toString();
                company = etCompany.getText().toString();
                location = tvLocation.getText().toString();
                startdate = tvStartDate.getText().toString();
                enddate = tvEndDate.getText().toString();

                // The first failing check shows its error and stops; nothing is sent until every
                // check passes.
                if (jobtitle.equals("")){
                    tvTitle.setError("Please enter job title");
                }else if (jobtitle.equals("Other") && specifyjobTitle.equals("")){
                    etSpecifyJobTilte.setError("Please enter specify job title");
                }else if (company.equals("")){
                    etCompany.setError("Please enter company name");
                }else if (location.equals("")){
                    tvLocation.setError("Please enter location");
                }else if (startdate.equals("")){
                    tvStartDate.setError("Please enter start date");
                }else if (current.equals("No") && enddate.equals("")){
                    tvEndDate.setError("Please enter end date");
                }else if (experience.equals("Experience")){
                    Toast.makeText(this, "Please select experience", Toast.LENGTH_LONG).show();
                }else if (current.equals("Select current working")){
                    Toast.makeText(this, "Please select currently working", Toast.LENGTH_LONG).show();
                }else {
                    // experience and current are sent as display names such as "3 year" or "Yes",
                    // not their ids, while job title and location go as the ids from
                    // onActivityResult along with the typed names.
                    insert_info(sd.getUSER_ID(), experience, jobtitleid, company, startdate, location, lid, current, enddate, specifyjobTitle);
                }

                break;
            case R.id.imgMenu:
                onBackPressed();
                break;

            case R.id.llJobTitlw:
                Intent indj = new Intent(JSAddExperienceActivity.this, SearchActivity.class);
                indj.putExtra("type", "designation");
                // Request code 3 is the one onActivityResult treats as a designation result.
                startActivityForResult(indj, 3);
                overridePendingTransition(R.anim.left_in, R.anim.left_out);
                break;
            case R.id.llTextLocation:
                Intent in = new Intent(JSAddExperienceActivity.this, SearchActivity.class);
                in.putExtra("type", "location");
                // Request code 2 is the one onActivityResult treats as a location result.
                startActivityForResult(in, 2);
                overridePendingTransition(R.anim.left_in, R.anim.left_out);
                break;
            case R.id.tvEndDate:
                // The picker is created at today's date but is moved to the start date below
                // before it is shown.
                final Calendar calendar1 = Calendar.getInstance();
                int yy1 = calendar1.get(Calendar.YEAR);
                int mm1 = calendar1.get(Calendar.MONTH);
                int dd1 = calendar1.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog datePicker1 = new  DatePickerDialog(JSAddExperienceActivity.this, new DatePickerDialog.OnDateSetListener() {
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                        // monthOfYear is zero-based, hence the +1. Parts are not zero-padded, so
                        // month index 2 and day 7 give a string ending in "-3-7".
                        String date = String.valueOf(year) + "-" + String.valueOf(monthOfYear + 1) + "-" + String.valueOf(dayOfMonth);
                        tvEndDate.setText(date);
                    }
                }, yy1, mm1, dd1);

                String currentString = tvStartDate.getText().toString();
               // The end date picker opens only once a start date exists, because its lower bound
               // is taken from that date.
               if (currentString.equals("") || currentString.equals(null)){
                   Toast.makeText(JSAddExperienceActivity.this, "Please select start date first", Toast.LENGTH_LONG).show();
               }else {
                   // End date must be after the chosen start date
                   String[] separated = currentString.split("-");
                   // Parses the year-month-day string written by the start date picker. split
                   // gives year, month and day in that order, and the month is turned back into
                   // Calendar's zero-based index on the next lines.
                   int y = Integer.parseInt(separated[0]);
                   int m = Integer.parseInt(separated[1]);
                   int d = Integer.parseInt(separated[2]);
                   Calendar cal = Calendar.getInstance();
                   // set changes only the date; the time of day stays as Calendar.getInstance gave
                   // it.
                   cal.set(y, m-1, d);
                   int xxday = cal.get(Calendar.DAY_OF_MONTH);
                   int xxmonth = cal.get(Calendar.MONTH);
                   int xxyear = cal.get(Calendar.YEAR);
                   // Moves the picker's shown date to the start date; null means no change
                   // listener is attached.
                   datePicker1.getDatePicker().init(xxyear, xxmonth, xxday, null);
                   // 24 * 60 * 60 * 1000 is 86,400,000 ms, one day, and fits in an int. The
                   // earliest end date allowed is therefore the day after the start date.
                   datePicker1.getDatePicker().setMinDate(cal.getTimeInMillis() + 24 * 60 * 60 * 1000);
                   datePicker1.show();
               }

                break;


            case R.id.tvStartDate:
                final Calendar calendar = Calendar.getInstance();
                // The picker opens at today's date.
                yy = calendar.get(Calendar.YEAR);
                mm = calendar.get(Calendar.MONTH);
                dd = calendar.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog datePicker = new  DatePickerDialog(JSAddExperienceActivity.this, new DatePickerDialog.OnDateSetListener() {
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                        String date = String.valueOf(year) + "-" + String.valueOf(monthOfYear + 1) + "-" + String.valueOf(dayOfMonth);
                        tvStartDate.setText(date);
                        // A new start date can move the end picker's minimum past an end date
                        // chosen earlier, so the end date is cleared and must be picked again.
                        tvEndDate.setText("");
                    }
                }, yy, mm, dd);

                Calendar cal1 = Calendar.getInstance();
                Calendar cal2 = Calendar.getInstance();
                cal1.set(yy, mm, dd);

                int xxday1 = cal1.get(Calendar.DAY_OF_MONTH);
                int xxmonth1 = cal1.get(Calendar.MONTH);
                int xxyear1 = cal1.get(Calendar.YEAR);
                datePicker.getDatePicker().init(xxyear1, xxmonth1, xxday1, null);
                // The maximum is one day after today, so the start date can be at most tomorrow.
                datePicker.getDatePicker().setMaxDate(cal1.getTimeInMillis() + 24 * 60 * 60 * 1000);
                datePicker.show();
                break;
        }
    }

    /**
     * Shows the progress dialog and sends the request asynchronously. Retrofit on Android runs the
     * callbacks on the main thread, so they can update the UI directly.
     */
    public void insert_info(final String userid, String experince, String designation, String company, String start_join_date, String location,
                            String location_id, String current_working, String end_join_date, String specify_job_title) {
        try{
            pd.show();
            Call<ProfileModel> call = apiInterface.getAddExperience(userid, experince, designation, company, start_join_date, location, location_id, current_working, end_join_date, specify_job_title);
            call.enqueue(new Callback<ProfileModel>() {
                @Override
                public void onResponse(Call<ProfileModel> call, Response<ProfileModel> response) {
                    // body() is null for a non-2xx response or an empty body, which leads to the
                    // generic error toast below.
                    ProfileModel resource = response.body();
                    pd.dismiss();
                    if (resource == null) {
                        Toast.makeText(JSAddExperienceActivity.this, "Something went wrong, please try again", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // success is compared as the string "true". On success the home screen opens
                    // with an empty "type" extra; this activity does not call finish here.
                    if (resource.success.equals("true")) {
                        Intent inac = new Intent(JSAddExperienceActivity.this,JSHomeActivity.class);
                        inac.putExtra("type", "");
                        startActivity(inac);
                        overridePendingTransition(R.anim.left_in, R.anim.left_out);
                        Toast.makeText(JSAddExperienceActivity.this, "Experience Added successfully", Toast.LENGTH_SHORT).show();
                    } else {
                        // Any other success value shows the server's msg text.
                        Toast.makeText(JSAddExperienceActivity.this, resource.msg, Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<ProfileModel> call, Throwable t) {
                    // Reached when the call cannot complete, for example on a network error or a
                    // response that cannot be converted.
                    pd.dismiss();
                    Toast.makeText(JSAddExperienceActivity.this, "Please Check your internet connection", Toast.LENGTH_SHORT).show();
                    call.cancel();
                }
            });
        }catch (Exception e){

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 2 carries the location name and its id. Any other code reaches the
        // designation check for code 3.
        if (requestCode == 2) {
            location = data.getStringExtra("location");
            lid = data.getStringExtra("lid");
            tvLocation.setText(location);
        } else {
            if (requestCode == 3) {
                jobtitle = data.getStringExtra("designation");
                jobtitleid = data.getStringExtra("did");
                tvTitle.setText(jobtitle);

                // "Other" shows the free-text title field, which save then requires. Any other
                // title clears and hides it, so text typed there earlier is not sent.
                if (jobtitle.equals("Other")){
                    etSpecifyJobTilte.setVisibility(View.VISIBLE);
                }else {
                    etSpecifyJobTilte.setText("");
                    etSpecifyJobTilte.setVisibility(View.GONE);
                }
            }
        }

    }

    @Override
    public void onBackPressed() {
        // Back closes this screen without saving anything.
        finish();
    }
}
