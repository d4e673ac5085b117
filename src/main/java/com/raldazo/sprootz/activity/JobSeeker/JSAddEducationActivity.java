/*
 * Collects one education entry for the signed-in job seeker and posts it to the server.
 * University, course and location are chosen in a separate search screen; each pick comes back to
 * onActivityResult under its own request code and stores both a display name and an id. The from
 * and end years come from date pickers. Save checks the fields in a fixed order and, if all pass,
 * calls insert_info, which sends the stored ids through Retrofit and opens the home screen when
 * the server reports success.
 */
package com.raldazo.sprootz.activity.JobSeeker;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.raldazo.sprootz.R;
import com.raldazo.sprootz.activity.Basic.SearchActivity;
import com.raldazo.sprootz.comman.ConnectionDetector;
import com.raldazo.sprootz.comman.SessionManagment;
import com.raldazo.sprootz.language.BaseActivity;
import com.raldazo.sprootz.model.ProfileModel;
import com.raldazo.sprootz.networkManager.APIClient;
import com.raldazo.sprootz.networkManager.APIInterface;

import java.util.Calendar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class JSAddEducationActivity extends BaseActivity implements View.OnClickListener {
    APIInterface apiInterface;
    ConnectionDetector cd;
    SessionManagment sd;
    ProgressDialog pd;
    TextView tvLocation, tvCourse, tvUniversity, tvFromYEar, tvEndYear;
    ImageView imgMenu;
    /**
     * Names are shown in the text views; the matching ids lid, cid and uid are what get submitted.
     * Starting every value at "" keeps the equals("") checks from seeing null before any pick.
     */
    String location = "", lid = "", course = "", cid = "", university = "", uid = "", fromyear = "", endyear = "", percentile = "", specifyuniversity = "", specifycourse = "";
    EditText etPercentile, etSpecifyUniversity, etSpecifyCourse;
    Button btnSave;
    LinearLayout llTextLocation, llCourse, llUniversity, llDelete;
    /**
     * Full from date as "year-month-day" with a 1-based month; only the from-year picker writes
     * it, and the end-year picker reads it to set its lower bound.
     */
    String setdate = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_education_layout);
        pd = new ProgressDialog(this);
        cd = new ConnectionDetector(this);
        sd = new SessionManagment(this);
        pd = new ProgressDialog(this);
        // Back cannot dismiss the progress dialog, so it stays up until a network callback
        // dismisses it.
        pd.setCancelable(false);
        pd.setMessage("Please Wait....");
        apiInterface = APIClient.getClient().create(APIInterface.class);
        imgMenu = (ImageView) findViewById(R.id.imgMenu);
        etPercentile = (EditText) findViewById(R.id.etPercentile);
        etSpecifyUniversity = (EditText) findViewById(R.id.etSpecifyUniversity);
        etSpecifyCourse = (EditText) findViewById(R.id.etSpecifyCourse);
        llTextLocation = (LinearLayout) findViewById(R.id.llTextLocation);
        llCourse = (LinearLayout) findViewById(R.id.llCourse);
        llUniversity = (LinearLayout) findViewById(R.id.llUniversity);
        llDelete = (LinearLayout) findViewById(R.id.llDelete);
        tvCourse = (TextView) findViewById(R.id.tvCourse);
        tvUniversity = (TextView) findViewById(R.id.tvUniversity);
        tvLocation = (TextView) findViewById(R.id.tvLoc);
        tvFromYEar = (TextView) findViewById(R.id.tvFromYear);
        tvEndYear = (TextView) findViewById(R.id.tvEndYear);
        btnSave = (Button) findViewById(R.id.btnSave);
        llTextLocation.setOnClickListener(this);
        llCourse.setOnClickListener(this);
        llUniversity.setOnClickListener(this);
        tvFromYEar.setOnClickListener(this);
        tvEndYear.setOnClickListener(this);
        btnSave.setOnClickListener(this);
        llDelete.setOnClickListener(this);
        imgMenu.setOnClickListener(this);

        // The delete row stays hidden on this screen, which only adds entries.
        llDelete.setVisibility(View.GONE);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnSave:
                // Values are read from the widgets at save time, so whatever the pickers and edit
                // texts show is what gets validated.
                university = tvUniversity.getText().toString();
                course = tvCourse.getText().toString();
                location = tvLocation.getText().toString();
                fromyear = tvFromYEar.getText().toString();
                endyear = tvEndYear.getText().toString();
                percentile = etPercentile.getText().toString();
                specifyuniversity = etSpecifyUniversity.getText().toString();
                specifycourse = etSpecifyCourse.getText().toString();
                // Only the first failing check gets an error; e.g. with a university set but no
                // course, only the course field is flagged, even if the years are empty too.
                if (university.equals("")) {
                    tvUniversity.setError("Please select university");
                } else if (university.equals("other") && specifyuniversity.equals("")) {
                    etSpecifyUniversity.setError("Please enter specify university");
                } else if (course.equals("")) {
                    tvCourse.setError("Please select course");
                } else if (course.equals("Other") && specifycourse.equals("")) {
                    etSpecifyCourse.setError("Please enter specify course");
                } else if (location.equals("")) {
                    tvLocation.setError("Please select location");
                } else if (fromyear.equals("")) {
                    tvFromYEar.setError("Please select from year");
                } else if (endyear.equals("")) {
                    tvEndYear.setError("Please select end year");
                } else if (percentile.equals("")) {
                    etPercentile.setError("Please enter percentile");
                } else {
                    // Sends the ids from the picker results rather than the displayed names, plus
                    // the two free-text fields, which are "" unless "other" or "Other" was picked.
                    insert_info(sd.getUSER_ID(), uid, cid, fromyear, endyear, lid, percentile, specifyuniversity, specifycourse);

                }
                break;
            case R.id.imgMenu:
                // The back arrow behaves like the system back key, which just finishes this
                // screen.
                onBackPressed();
                break;
            case R.id.llTextLocation:
                Intent in = new Intent(JSAddEducationActivity.this, SearchActivity.class);
                in.putExtra("type", "location");
                // Request codes 2, 6 and 7 tell onActivityResult whether the result is a location,
                // a course or a university.
                startActivityForResult(in, 2);
                overridePendingTransition(R.anim.left_in, R.anim.left_out);
                break;
            case R.id.llCourse:
                Intent inc = new Intent(JSAddEducationActivity.this, SearchActivity.class);
                inc.putExtra("type", "course");
                startActivityForResult(inc, 6);
                overridePendingTransition(R.anim.left_in, R.anim.left_out);
                break;
            case R.id.llUniversity:
                Intent inu = new Intent(JSAddEducationActivity.this, SearchActivity.class);
                inu.putExtra("type", "university");
                startActivityForResult(inu, 7);
                overridePendingTransition(R.anim.left_in, R.anim.left_out);
                break;
            case R.id.tvFromYear:
                Calendar calendar = Calendar.getInstance();
                int yy = calendar.get(Calendar.YEAR);
                int mm = calendar.get(Calendar.MONTH);
                int dd = calendar.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog datePicker = new DatePickerDialog(JSAddEducationActivity.this,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                                // E.g. picking 5 January 2015 gives monthOfYear 0 and stores
                                // "2015-1-5"; only the year is shown in the text view.
                                setdate = String.valueOf(year) + "-" + String.valueOf(monthOfYear + 1) + "-" + String.valueOf(dayOfMonth);
                                tvFromYEar.setText(String.valueOf(year));
                            }
                        }, yy, mm, dd);
                // Clicks the picker's first touchable view and hides its second before showing the
                // dialog; only the year from the result is kept.
                datePicker.getDatePicker().getTouchables().get(0).performClick();
                datePicker.getDatePicker().getTouchables().get(1).setVisibility(View.GONE);
                datePicker.show();
                break;
            case R.id.tvEndYear:
                Calendar calendar1 = Calendar.getInstance();
                int yy1 = calendar1.get(Calendar.YEAR);
                int mm1 = calendar1.get(Calendar.MONTH);
                int dd1 = calendar1.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog datePicker1 = new DatePickerDialog(JSAddEducationActivity.this,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                                // The end picker writes just the year and leaves setdate alone, so
                                // picking an end year never changes the limit.
                                tvEndYear.setText(String.valueOf(year));
                            }
                        }, yy1, mm1, dd1);


                // The end date may only start the day after the chosen from date, if one is set
                if (!setdate.equals("")) {
                    // Parses the stored from date back into numbers; e.g. "2015-1-5" gives y 2015,
                    // m 1, d 5.
                    String[] separated = setdate.split("-");
                    int y = Integer.parseInt(separated[0]);
                    int m = Integer.parseInt(separated[1]);
                    int d = Integer.parseInt(separated[2]);
                    Calendar cal = Calendar.getInstance();
                    // Subtracts one to go back to Calendar's 0-based month; the time of day stays
                    // at the current time.
                    cal.set(y, m - 1, d);
                    int xxday = cal.get(Calendar.DAY_OF_MONTH);
                    int xxmonth = cal.get(Calendar.MONTH);
                    int xxyear = cal.get(Calendar.YEAR);
                    // Opens the picker on the chosen from date instead of today.
                    datePicker1.getDatePicker().init(xxyear, xxmonth, xxday, null);
                    // Adds 86,400,000 ms, one day, so the earliest end date is the day after the
                    // from date. With no from date picked, this block is skipped and the picker
                    // opens on today with no lower bound.
                    datePicker1.getDatePicker().setMinDate(cal.getTimeInMillis() + (1000 * 60 * 60 * 24));
                }
                datePicker1.getDatePicker().getTouchables().get(0).performClick();
                datePicker1.getDatePicker().getTouchables().get(1).setVisibility(View.GONE);
                datePicker1.show();

                break;
            default:
                break;
        }
    }


    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Shows the progress dialog and queues the add-education call; the callbacks decide whether to
     * move to the home screen or stay here with the server's message.
     */
    public void insert_info(String userid, String univercity_id, String course_id, String fromyear, String endyear, String cityid, String pecentile, String specify, String sp_course) {
        try {
            pd.show();
            Call<ProfileModel> call = apiInterface.getAddEducation(userid, univercity_id, course_id, fromyear, endyear, cityid, pecentile, specify, sp_course);
            // enqueue runs the request in the background; Retrofit on Android calls these
            // callbacks on the main thread, so they can touch views and show toasts.
            call.enqueue(new Callback<ProfileModel>() {
                @Override
                public void onResponse(Call<ProfileModel> call, Response<ProfileModel> response) {
                    // The dialog is dismissed before the body is checked, so every outcome clears
                    // it.
                    ProfileModel resource = response.body();
                    pd.dismiss();
                    // A null body, as with a non-2xx reply or one Retrofit could not parse, is
                    // reported as a connection problem.
                    if (resource == null) {
                        Toast.makeText(JSAddEducationActivity.this, "Please Check your internet connection", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // success is a string in the response model and is compared to the text
                    // "true".
                    if (resource.success.equals("true")) {
                        // Starts the home screen with an empty type extra; this activity is not
                        // finished, so it stays on the back stack.
                        Intent inac = new Intent(JSAddEducationActivity.this, JSHomeActivity.class);
                        inac.putExtra("type", "");
                        startActivity(inac);
                        overridePendingTransition(R.anim.left_in, R.anim.left_out);
                        Toast.makeText(JSAddEducationActivity.this, resource.msg, Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(JSAddEducationActivity.this, resource.msg, Toast.LENGTH_SHORT).show();
                    }

                }

                @Override
                public void onFailure(Call<ProfileModel> call, Throwable t) {
                    pd.dismiss();
                    Toast.makeText(JSAddEducationActivity.this, "Please Check your internet connection", Toast.LENGTH_SHORT).show();
                    call.cancel();
                }
            });
        } catch (Exception e) {
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2) {
            location = data.getStringExtra("location");
            lid = data.getStringExtra("lid");
            tvLocation.setText(location);
        } else if (requestCode == 6) {
            course = data.getStringExtra("course");
            cid = data.getStringExtra("cid");
            tvCourse.setText(course);
            // Picking "Other" shows the free-text course field; any other pick clears and hides
            // it, so older text is not sent.
            if (course.equals("Other")) {
                etSpecifyCourse.setVisibility(View.VISIBLE);
            } else {
                etSpecifyCourse.setText("");
                etSpecifyCourse.setVisibility(View.GONE);
            }
        } else if (requestCode == 7) {
            university = data.getStringExtra("university");
            uid = data.getStringExtra("uid");
            tvUniversity.setText(university);
            // Same handling for the university, but this branch compares against lowercase
            // "other".
            if (university.equals("other")) {
                etSpecifyUniversity.setVisibility(View.VISIBLE);
            } else {
                etSpecifyUniversity.setText("");
                etSpecifyUniversity.setVisibility(View.GONE);
            }
        }
    }
}
