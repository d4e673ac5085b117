/*
 * Lets a job seeker edit or delete one saved work-experience entry whose current values arrive as
 * intent extras. onCreate fills the views from the extras, builds two spinner lists with a
 * placeholder at index 0, and preselects the items that match the extras. The spinner listeners,
 * the date pickers and onActivityResult (location and job-title search results) write the chosen
 * values into shared string fields. The save button copies the visible fields, checks them in a
 * fixed order and passes them to insert_info, while the delete row asks for confirmation before
 * delet. Both server calls show the progress dialog and open JSHomeActivity when the reply's
 * success flag is "true".
 */
package com.raldazo.sprootz.activity.JobSeeker;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public class JSEditExperienceActivity extends BaseActivity implements View.OnClickListener {

    EditText etCompany, etSpecifyJobTilte;
    Spinner spExperience, spCurrentWorking;
    Button btnSave;
    TextView tvStartDate, tvEndDate;
    /**
     * Form state sent to the server. experience and current start as the spinner placeholder
     * labels, and the save checks reject those labels until a real item is picked; lid and
     * jobtitleid are ids taken from the intent and replaced by search results.
     */
    String company = "", location = "", lid = "", jobtitle = "", jobtitleid = "", experience = "Experience", experienceid = "", current = "Select current working", currentlyid = "", specifyjobTitle = "", startdate = "", enddate = "";
    SpAdapter spAdapter;
    ImageView imgMenu;
    LinearLayout llDeleteExp, llTextLocation, llJobTitlw;
    APIInterface apiInterface;
    ProgressDialog pd;
    ConnectionDetector cd;
    SessionManagment sd;
    TextView tvLocation, tvTitle;
    /**
     * Id of the entry being edited, read from the "expid" extra; it is the first argument of both
     * the update call and the delete call.
     */
    String expid = "";
    ArrayList<spModel> listCurrent;
    ArrayList<spModel> listExp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_experience_layout);
        pd = new ProgressDialog(this);
        cd = new ConnectionDetector(this);
        sd = new SessionManagment(this);
        // This configured dialog is the instance that both server calls show and dismiss.
        pd = new ProgressDialog(this);
        pd.setCancelable(false);
        pd.setMessage("Please Wait....");
        apiInterface = APIClient.getClient().create(APIInterface.class);
        // The "current working" choices. The display name, not the id, ends up in current and is
        // sent to the server, and the save check compares current with "No".
        listCurrent = new ArrayList<>();
        listCurrent.add(new spModel("0", "No"));
        listCurrent.add(new spModel("1", "Yes"));
        // Experience choices with ids "0" to "20"; as with listCurrent, the name such as "3 year"
        // is what gets sent.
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

        spExperience = (Spinner) findViewById(R.id.spExperience);
        spCurrentWorking = (Spinner) findViewById(R.id.spCurrentWork);
        btnSave = (Button) findViewById(R.id.btnSave);
        imgMenu = findViewById(R.id.imgMenu);
        llDeleteExp = findViewById(R.id.llDeletExperience);
        llTextLocation = findViewById(R.id.llTextLocation);
        llJobTitlw = findViewById(R.id.llJobTitlw);
        etCompany = findViewById(R.id.etCompany);
        etSpecifyJobTilte = findViewById(R.id.etSpecifyJobTitle);
        tvStartDate = findViewById(R.id.tvStartDate);
        tvEndDate = findViewById(R.id.tvEndDate);
        tvLocation = findViewById(R.id.tvLoc);
        tvTitle = findViewById(R.id.tvJobTitle);


        imgMenu.setOnClickListener(this);
        tvStartDate.setOnClickListener(this);
        tvEndDate.setOnClickListener(this);
        llJobTitlw.setOnClickListener(this);
        llTextLocation.setOnClickListener(this);
        llDeleteExp.setOnClickListener(this);
        btnSave.setOnClickListener(this);

        Intent in = getIntent();
        tvTitle.setText(in.getStringExtra("exptitle"));
        etCompany.setText(in.getStringExtra("company"));
        tvLocation.setText(in.getStringExtra("location"));
        tvStartDate.setText(in.getStringExtra("startdate"));
        tvEndDate.setText(in.getStringExtra("enddate"));

        // These ids go to the server unchanged unless a location or job-title search returns new
        // ones.
        expid = in.getStringExtra("expid");
        lid = in.getStringExtra("locationid");
        jobtitleid = in.getStringExtra("titleid");


        spExperience.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the placeholder inserted below, so it never overwrites the fields.
                // Once a real item has been chosen, going back to the placeholder keeps the
                // earlier choice rather than resetting experience to "Experience".
                if (position != 0) {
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
                if (position != 0) {
                    current = listCurrent.get(position).getName();
                    currentlyid = listCurrent.get(position).getId();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });


        // The list holds 21 entries at this point, so the placeholder is always inserted, and
        // every real entry moves up one index: "1 year" ends up at position 2. The listener
        // indexes listExp, so it sees the same shifted positions.
        if (listExp.size() != 0) {
            listExp.add(0, new spModel("", "Experience"));
            spAdapter = new SpAdapter(JSEditExperienceActivity.this, listExp);
            spExperience.setAdapter(spAdapter);
        }


        // The extra key is spelled "experince". Matching is by display name and ignores case, so
        // "3 Year" selects position 4. A null extra or a name with no match leaves the placeholder
        // selected, and save then asks for experience.
        String compareValue = getIntent().getStringExtra("experince");
        if (compareValue != null) {
            for (int i = 0; i < listExp.size(); i++) {
                if (compareValue.equalsIgnoreCase(listExp.get(i).getName())) {
                    spExperience.setSelection(i);
                    break;
                }
            }
        }

        if (listCurrent.size() != 0) {
            listCurrent.add(0, new spModel("", "Select current working"));
            spAdapter = new SpAdapter(JSEditExperienceActivity.this, listCurrent);
            spCurrentWorking.setAdapter(spAdapter);
        }

        // Same preselection for "current_working": "yes" matches "Yes", which sits at position 2
        // after the placeholder.
        String compareValue1 = getIntent().getStringExtra("current_working");
        if (compareValue1 != null) {
            for (int i = 0; i < listCurrent.size(); i++) {
                if (compareValue1.equalsIgnoreCase(listCurrent.get(i).getName())) {
                    spCurrentWorking.setSelection(i);
                    break;
                }
            }
        }


    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvStartDate:
                // The start picker opens on today, and only dates up to today can be chosen.
                final Calendar calendar = Calendar.getInstance();
                int yy = calendar.get(Calendar.YEAR);
                int mm = calendar.get(Calendar.MONTH);
                int dd = calendar.get(Calendar.DAY_OF_MONTH);

                final DatePickerDialog datePicker = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int y, int m, int d) {
                        // The picker's month is zero-based, hence the +1, and the parts are not
                        // zero-padded: month index 0 and day 5 become "1" and "5". The end-date
                        // branch parses this same format back.
                        String date = String.valueOf(y) + "-" + String.valueOf(m + 1) + "-" + String.valueOf(d);
                        tvStartDate.setText(date);
                    }
                }, yy, mm, dd);
                Calendar.getInstance();
                // cal1 holds today's date with the current time of day, which gives the picker its
                // starting day and the base for the upper limit.
                Calendar cal1 = Calendar.getInstance();
                cal1.set(yy, mm, dd);
                int xxday = cal1.get(Calendar.DAY_OF_MONTH);
                int xxmonth = cal1.get(Calendar.MONTH);
                int xxyear = cal1.get(Calendar.YEAR);
                datePicker.getDatePicker().init(xxyear, xxmonth, xxday, null);
                // 24 * 60 * 60 * 1000 = 86,400,000 ms, one day, which fits in an int. The limit is
                // this time tomorrow, so today can still be picked.
                datePicker.getDatePicker().setMaxDate(cal1.getTimeInMillis() + 24 * 60 * 60 * 1000);
                datePicker.show();
                break;
            case R.id.tvEndDate:
                final Calendar calendar1 = Calendar.getInstance();
                int yy1 = calendar1.get(Calendar.YEAR);
                int mm1 = calendar1.get(Calendar.MONTH);
                int dd1 = calendar1.get(Calendar.DAY_OF_MONTH);
                // The end picker writes tvEndDate in the same "year-month-day" format as the start
                // picker.
                final DatePickerDialog datePicker1 = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int y, int m, int d) {
                        String date = String.valueOf(y) + "-" + String.valueOf(m + 1) + "-" + String.valueOf(d);
                        tvEndDate.setText(date);
                    }
                }, yy1, mm1, dd1);

                // Requires tvStartDate to hold "year-month-day" with numeric parts, either from
                // the intent's "startdate" extra or from the start picker. Text with fewer than
                // three parts or non-numeric parts asks for a start date instead.
                Calendar cal2 = Calendar.getInstance();
                try {
                    String[] separated = tvStartDate.getText().toString().split("-");
                    int y = Integer.parseInt(separated[0]);
                    int m1 = Integer.parseInt(separated[1]);
                    int d1 = Integer.parseInt(separated[2]);
                    // The parsed month is 1-based and Calendar's is 0-based, so "2020-3-5" gives
                    // month index 2.
                    cal2.set(y, m1 - 1, d1);
                } catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
                    tvStartDate.setError("Please enter start date");
                    // Leaves the switch without showing the end picker.
                    break;
                }


                int xxday1 = cal2.get(Calendar.DAY_OF_MONTH);
                int xxmonth1 = cal2.get(Calendar.MONTH);
                int xxyear1 = cal2.get(Calendar.YEAR);
                datePicker1.getDatePicker().init(xxyear1, xxmonth1, xxday1, null);
                // The minimum is the start date plus one day, at the current clock time, so the
                // earliest end day that can be picked is the day after the start.
                datePicker1.getDatePicker().setMinDate(cal2.getTimeInMillis() + 24 * 60 * 60 * 1000);
                datePicker1.show();
                break;
            case R.id.imgMenu:
                onBackPressed();
                break;
            case R.id.llTextLocation:
                // Request code 2 pairs with the "location" and "lid" extras read in
                // onActivityResult.
                Intent in = new Intent(this, SearchActivity.class);
                in.putExtra("type", "location");
                startActivityForResult(in, 2);
                overridePendingTransition(R.anim.left_in, R.anim.left_out);

                break;
            case R.id.llJobTitlw:
                // Request code 3 pairs with the "designation" and "did" extras read in
                // onActivityResult.
                Intent indj = new Intent(this, SearchActivity.class);
                indj.putExtra("type", "designation");
                startActivityForResult(indj, 3);
                overridePendingTransition(R.anim.left_in, R.anim.left_out);
                break;
            case R.id.llDeletExperience:
                delete();
                break;


            // Checks run in order and only the first failure is reported, so nothing is sent.
            // Example: a filled form where "current working" is still the placeholder and the end
            // date is empty passes the end-date check, because current is not "No", and stops at
            // the "Please select currently working" toast.
            case R.id.btnSave:
                jobtitle = tvTitle.getText().toString();
                specifyjobTitle = etSpecifyJobTilte.getText().toString();

                company = etCompany.getText().toString();

                location = tvLocation.getText().toString();

                startdate = tvStartDate.getText().toString();
                enddate = tvEndDate.getText().toString();
                if (jobtitle.equals("")) {
                    tvTitle.setError("Please enter job title");
                } else if (jobtitle.equals("Other") && specifyjobTitle.equals("")) {
                    etSpecifyJobTilte.setError("Please enter specify job title");
                } else if (company.equals("")) {
                    etCompany.setError("Please enter company name");
                } else if (location.equals("")) {
                    tvLocation.setError("Please enter location");
                } else if (startdate.equals("")) {
                    tvStartDate.setError("Please enter start date");
                } else if (current.equals("No") && enddate.equals("")) {
                    tvEndDate.setError("Please enter end date");
                } else if (experience.equals("Experience")) {
                    Toast.makeText(this, "Please select experience", Toast.LENGTH_LONG).show();
                } else if (current.equals("Select current working")) {
                    Toast.makeText(this, "Please select currently working", Toast.LENGTH_LONG).show();
                } else {

                    // expid travels in the parameter named userid, and jobtitleid in the one named
                    // designation. Both the location text and its id lid are sent.
                    insert_info(expid, experience, jobtitleid, company, startdate, location, lid, current, enddate, specifyjobTitle);

                }
                break;
        }

    }

    /**
     * Passes its arguments in the same order to getUpdateExperience and runs the call
     * asynchronously. The dialog is shown first and is dismissed in either callback.
     */
    public void insert_info(String userid, String experince, String designation, String company, String start_join_date, String location, String location_id,
                            String current_working, String end_join_date, String specify_job_title) {
        try {

            pd.show();
            Call<ProfileModel> call = apiInterface.getUpdateExperience(userid, experince, designation, company, start_join_date, location, location_id,
                    current_working, end_join_date, specify_job_title);
            call.enqueue(new Callback<ProfileModel>() {
                @Override
                public void onResponse(Call<ProfileModel> call, Response<ProfileModel> response) {
                    ProfileModel resource = response.body();
                    pd.dismiss();
                    // Retrofit gives a null body for a non-2xx reply or an empty response, and
                    // both land here.
                    if (resource == null) {
                        Toast.makeText(JSEditExperienceActivity.this, "Something went wrong, please try again", Toast.LENGTH_SHORT).show();
                    } else if (resource.success.equals("true")) {
                        Intent inac = new Intent(JSEditExperienceActivity.this, JSHomeActivity.class);
                        inac.putExtra("type", "");
                        startActivity(inac);
                        overridePendingTransition(R.anim.left_in, R.anim.left_out);
                        Toast.makeText(JSEditExperienceActivity.this, resource.msg, Toast.LENGTH_SHORT).show();


                    } else {
                        Toast.makeText(JSEditExperienceActivity.this, resource.msg, Toast.LENGTH_SHORT).show();
                    }

                }

                @Override
                public void onFailure(Call<ProfileModel> call, Throwable t) {
                    pd.dismiss();
                    Toast.makeText(JSEditExperienceActivity.this, "Please Check your internet connection", Toast.LENGTH_SHORT).show();
                    // The toast blames the connection for every failure, including a reply that
                    // cannot be converted.
                    call.cancel();
                }
            });
        } catch (Exception e) {
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the request code is checked. Code 2 replaces the location text and lid; code 3
        // replaces the job title and its id.
        if (requestCode == 2) {
            location = data.getStringExtra("location");
            lid = data.getStringExtra("lid");
            tvLocation.setText(location);
        } else if (requestCode == 3) {
            jobtitle = data.getStringExtra("designation");
            jobtitleid = data.getStringExtra("did");
            tvTitle.setText(jobtitle);
            // Only the title "Other" shows the extra title field. Any other title clears and hides
            // it, so the "Other" save check is skipped and an empty specify_job_title is sent.
            if (jobtitle.equals("Other")) {
                etSpecifyJobTilte.setVisibility(View.VISIBLE);
            } else {
                etSpecifyJobTilte.setText("");
                etSpecifyJobTilte.setVisibility(View.GONE);
            }
        }

    }


    @Override
    public void onBackPressed() {
        // Closes the screen without the default back handling.
        finish();
    }


    /**
     * Inflating against the content view with attachToRoot false lets the layout params resolve
     * while the dialog itself holds the view. The transparent window background lets the custom
     * layout's own background show.
     */
    public void delete() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        final ViewGroup viewGroup = findViewById(android.R.id.content);
        View dialogview = LayoutInflater.from(this).inflate(R.layout.custom_dialog_layout, viewGroup, false);
        builder.setView(dialogview);
        AlertDialog alertDialog = builder.create();
        alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        alertDialog.show();
        TextView tv_yes = dialogview.findViewById(R.id.tvYes);
        TextView tvNo = dialogview.findViewById(R.id.tvNo);
        TextView tvHeader = dialogview.findViewById(R.id.tvHeader);
        tvHeader.setText("Are you sure you want to delete this ?");
        tv_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The delete request is sent before the dialog closes; the reply is handled in
                // delet.
                delet(expid);
                alertDialog.dismiss();

            }
        });

        tvNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });

    }

    /**
     * Sends only the entry id to getDeletExperience; the reply is handled exactly as in
     * insert_info.
     */
    public void delet(String userid) {
        try {

            pd.show();
            Call<ProfileModel> call = apiInterface.getDeletExperience(userid);
            call.enqueue(new Callback<ProfileModel>() {
                @Override
                public void onResponse(Call<ProfileModel> call, Response<ProfileModel> response) {
                    ProfileModel resource = response.body();
                    pd.dismiss();
                    if (resource == null) {
                        Toast.makeText(JSEditExperienceActivity.this, "Something went wrong, please try again", Toast.LENGTH_SHORT).show();
                    } else if (resource.success.equals("true")) {
                        Intent inac = new Intent(JSEditExperienceActivity.this, JSHomeActivity.class);
                        inac.putExtra("type", "");
                        startActivity(inac);
                        overridePendingTransition(R.anim.left_in, R.anim.left_out);
                        Toast.makeText(JSEditExperienceActivity.this, resource.msg, Toast.LENGTH_SHORT).show();


                    } else {
                        Toast.makeText(JSEditExperienceActivity.this, resource.msg, Toast.LENGTH_SHORT).show();
                    }

                }

                @Override
                public void onFailure(Call<ProfileModel> call, Throwable t) {
                    pd.dismiss();
                    Toast.makeText(JSEditExperienceActivity.this, "Please Check your internet connection", Toast.LENGTH_SHORT).show();
                    call.cancel();
                }
            });
        } catch (Exception e) {
        }

    }
}
