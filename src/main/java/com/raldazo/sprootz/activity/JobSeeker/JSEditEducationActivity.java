/*
 * Edits one education entry of the signed-in job seeker, prefilled from the launching intent's
 * extras and sent back to the server through Retrofit. The university, course and location rows
 * open SearchActivity with request codes 7, 6 and 2, and onActivityResult stores the returned name
 * and id, while the two year rows open year-only date pickers. When the start year is picked in
 * this screen, setdate records it so the end-year picker can refuse earlier dates. Save copies
 * every view's text into the string fields, checks them in a fixed order and calls insert_info;
 * delete confirms first and then calls delet. On success both requests open JSHomeActivity.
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

public class JSEditEducationActivity extends BaseActivity implements View.OnClickListener {


    LinearLayout llTextLocation,llCourse,llUniversity,llDelete;
    ImageView imgMenu;
    TextView tvLocation,tvCourse,tvUniversity,tvFromYEar,tvEndYear;
    Button btnSave;
    /**
     * Display names are re-read from the views at save time, while lid, cid and uid hold the
     * matching server ids. They start from the intent extras and are replaced by search results;
     * eduid names the entry for both update and delete.
     */
    String location="",lid="",course="",cid="",university="",uid="",fromyear="",endyear="",percentile="",eduid="",specifyuniversity="",specifycourse="";
    APIInterface apiInterface;
    ProgressDialog pd;
    SessionManagment sd;
    EditText etPercentile, etSpecifyUniversity, etSpecifyCourse;
    ConnectionDetector cd;
    /**
     * Start date as "year-month-day" with a 1-based month, for example "2015-6-20". It stays empty
     * until the start year is picked in this screen, so a start year that only came from the
     * intent puts no limit on the end-year picker.
     */
    String setdate="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_education_layout);
        pd = new ProgressDialog(this);
        cd = new ConnectionDetector(this);
        sd = new SessionManagment(JSEditEducationActivity.this);

        pd = new ProgressDialog(this);
        pd.setCancelable(false);
        pd.setMessage("Please Wait....");
        apiInterface = APIClient.getClient().create(APIInterface.class);
        imgMenu =findViewById(R.id.imgMenu);
        etPercentile =findViewById(R.id.etPercentile);
        etSpecifyUniversity =findViewById(R.id.etSpecifyUniversity);
        etSpecifyCourse =findViewById(R.id.etSpecifyCourse);
        llTextLocation=findViewById(R.id.llTextLocation);
        llCourse=findViewById(R.id.llCourse);
        llUniversity=findViewById(R.id.llUniversity);
        llDelete=findViewById(R.id.llDelete);
        tvCourse=findViewById(R.id.tvCourse);
        tvUniversity=findViewById(R.id.tvUniversity);
        tvLocation=findViewById(R.id.tvLoc);
        tvFromYEar=findViewById(R.id.tvFromYear);
        tvEndYear=findViewById(R.id.tvEndYear);
        btnSave=findViewById(R.id.btnSave);

        llTextLocation.setOnClickListener(this);
        llCourse.setOnClickListener(this);
        llUniversity.setOnClickListener(this);
        tvFromYEar.setOnClickListener(this);
        tvEndYear.setOnClickListener(this);
        btnSave.setOnClickListener(this);
        llDelete.setOnClickListener(this);
        imgMenu.setOnClickListener(this);
        // Only the label changes; the click still reaches the btnSave case, which calls
        // insert_info to update the entry.
        btnSave.setText("UPDATE");

        // The specify fields are not filled from the extras, so they start empty and hidden until
        // a search result sets their visibility.
        Intent in=getIntent();
        tvCourse.setText(in.getStringExtra("course"));
        cid=in.getStringExtra("courseid");
        tvUniversity.setText(in.getStringExtra("university"));
        uid=in.getStringExtra("universityid");
        tvLocation.setText(in.getStringExtra("location"));
        lid=in.getStringExtra("locationid");
        tvFromYEar.setText(in.getStringExtra("formyear"));
        tvEndYear.setText(in.getStringExtra("endyear"));
        etPercentile.setText(in.getStringExtra("percentile"));
        eduid=in.getStringExtra("educid");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Opens on today's date unless a start date was picked, in which case the block below
            // moves it to that start date.
            case R.id.tvEndYear:
                final Calendar calendar1 = Calendar.getInstance();
                final int yy1 = calendar1.get(Calendar.YEAR);
                final int mm1 = calendar1.get(Calendar.MONTH);
                final int dd1 = calendar1.get(Calendar.DATE);



                final DatePickerDialog datePicker1 = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {

                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // Only the year is kept; the month and day the user lands on are
                        // discarded.
                        tvEndYear.setText(String.valueOf(year));

                    }
                }, yy1, mm1, dd1);

                // the end year must lie after the chosen start date, if one was picked
                if (!setdate.equals("")) {
                    String[] separated = setdate.split("-");
                    // setdate always has three parts when non-empty, because the start-year
                    // listener builds it that way.
                    int y = Integer.parseInt(separated[0]);
                    int m = Integer.parseInt(separated[1]);
                    int d = Integer.parseInt(separated[2]);

                    Calendar cal = Calendar.getInstance();
                    // The month is turned back to Calendar's 0-based form, undoing the +1 applied
                    // when setdate was built.
                    cal.set(y, m - 1, d);
                    int xxday = cal.get(Calendar.DAY_OF_MONTH);
                    int xxmonth = cal.get(Calendar.MONTH);
                    int xxyear = cal.get(Calendar.YEAR);

                    datePicker1.getDatePicker().init(xxyear,xxmonth,xxday,null);

                    // 86400000 ms is one day, so the earliest allowed end date is the day after
                    // the start date. For example, with a start of 20 June 2015 the minimum is 21
                    // June 2015, and the year 2015 can still be chosen.
                    datePicker1.getDatePicker().setMinDate(cal.getTimeInMillis()+86400000);
                }
                // open the year list and hide the other header view so only a year can be picked
                datePicker1.getDatePicker().getTouchables().get(0).performClick();
                datePicker1.getDatePicker().getTouchables().get(1).setVisibility(View.GONE);
                datePicker1.show();



                break;
            case R.id.tvFromYear:
                final Calendar calendar = Calendar.getInstance();
                final int yy = calendar.get(Calendar.YEAR);
                final int mm = calendar.get(Calendar.MONTH);
                final int dd = calendar.get(Calendar.DATE);
                // The picker opens on today's date, with no minimum or maximum.
                final DatePickerDialog datePicker = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {

                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // monthOfYear is 0-based, so it is stored +1 here, and the end-year case
                        // subtracts it again. A pick of 20 June 2015 arrives as month 5 and is
                        // stored as "2015-6-20".
                        setdate=String.valueOf(year)+"-"+String.valueOf(monthOfYear+1)+"-"+String.valueOf(dayOfMonth);

                        tvFromYEar.setText(String.valueOf(year));

                    }
                }, yy, mm, dd);
                datePicker.getDatePicker().getTouchables().get(0).performClick();
                datePicker.getDatePicker().getTouchables().get(1).setVisibility(View.GONE);
                datePicker.show();
                break;
            case R.id.btnSave:
                // Copies the current text of each view into its field, so the checks below see
                // what is on screen, including names set from the intent.
                University();
                Course();
                Location();
                FromYear();
                EndYear();
                Percentile();
                SpecifyUniversity();
                SpecifyCourse();

                // Only the first failing check shows an error, in the order university, its
                // free-text name, course, its free-text name, location, years, then percentile.
                // The university check compares with lowercase "other", and the course check
                // compares with "Other".
                if (university.equals("")) {
                    tvUniversity.setError("Please select university");
                } else if (university.equals("other") && specifyuniversity.equals("")) {
                    etSpecifyUniversity.setError("Please enter specify university");
                } else if (course.equals("")) {
                    tvCourse.setError("Please select course");
                }else if (course.equals("Other") && specifycourse.equals("")) {
                    etSpecifyCourse.setError("Please enter specify course");
                } else if(location.equals("")){
                    tvLocation.setError("Please select location");
                }else if(fromyear.equals("")){
                    tvFromYEar.setError("Please select from year");
                }else if(endyear.equals("")){
                    tvEndYear.setError("Please select end year");
                }else if(percentile.equals("")){
                    etPercentile.setError("Please enter percentile");
                } else {
                    // Sends the stored ids rather than the display names. The specify texts are
                    // empty unless the user typed into the fields shown for "other" or "Other".
                    insert_info(eduid,sd.getUSER_ID(),uid,cid,fromyear,endyear,lid,percentile,specifyuniversity,specifycourse);
                }
                break;
            case R.id.llTextLocation:
                Intent in =new Intent(this, SearchActivity.class);
                in.putExtra("type","location");
                // The request codes 2, 6 and 7 used here are the ones onActivityResult tests to
                // decide which field a result fills.
                startActivityForResult(in, 2);
                overridePendingTransition(R.anim.left_in, R.anim.left_out);

                break;
            case R.id.imgMenu:
                onBackPressed();
                break;
            case R.id.llCourse:
                Intent inc =new Intent(this, SearchActivity.class);
                inc.putExtra("type","course");
                startActivityForResult(inc, 6);
                overridePendingTransition(R.anim.left_in, R.anim.left_out);
                break;
            case R.id.llUniversity:
                Intent inu =new Intent(this, SearchActivity.class);
                inu.putExtra("type","university");
                startActivityForResult(inu, 7);
                overridePendingTransition(R.anim.left_in, R.anim.left_out);
                break;
            case R.id.llDelete:
                delete();
                break;
        }
    }

    @Override
    public void onBackPressed() {

        finish();
    }

    private void University(){
        university=tvUniversity.getText().toString();
    }
    private void Course(){
        course=tvCourse.getText().toString();
    }
    private void Location(){
        location=tvLocation.getText().toString();
    }
    private void FromYear(){
        fromyear=tvFromYEar.getText().toString();

    }  private void SpecifyUniversity(){
        specifyuniversity=etSpecifyUniversity.getText().toString();

    }  private void SpecifyCourse(){
        specifycourse=etSpecifyCourse.getText().toString();

    }
    private  void EndYear(){
        endyear=tvEndYear.getText().toString();
    }
    private  void Percentile(){
        percentile=etPercentile.getText().toString();
    }
    /**
     * Shows the progress dialog before the call is queued, and every callback path dismisses it. A
     * response with no parsed body shows "Please try again". Otherwise the server's success string
     * must equal "true" to open the home screen, and the server's msg is shown as a toast in both
     * cases.
     */
    public  void insert_info(String id, String userid, String univercity_id, String course_id, String fromyear, String endyear, String cityid, String pecentile, String specify, String sp_course){
        try {
            pd.show();
            Call<ProfileModel> call = apiInterface.getUPdateEducation(id, userid, univercity_id, course_id, fromyear, endyear, cityid, pecentile, specify,sp_course);
            call.enqueue(new Callback<ProfileModel>() {
                @Override
                public void onResponse(Call<ProfileModel> call, Response<ProfileModel> response) {
                    ProfileModel resource = response.body();
                    pd.dismiss();
                    if (resource == null) {
                        Toast.makeText(JSEditEducationActivity.this, "Please try again", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (resource.success.equals("true")) {
                        Intent inac=new Intent(JSEditEducationActivity.this, JSHomeActivity.class);
                        inac.putExtra("type","");
                        startActivity(inac);
                        overridePendingTransition(R.anim.left_in, R.anim.left_out);
                        Toast.makeText(JSEditEducationActivity.this, resource.msg, Toast.LENGTH_SHORT).show();

                    } else {
                        Toast.makeText(JSEditEducationActivity.this, resource.msg, Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<ProfileModel> call, Throwable t) {
                    pd.dismiss();
                    Toast.makeText(JSEditEducationActivity.this, "Please Check your internet connection", Toast.LENGTH_SHORT).show();
                    // Network or parse failures end here, and all of them show the same connection
                    // message.
                    call.cancel();
                }
            });
        }catch (Exception e){
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode==2)
        {
            location=data.getStringExtra("location");
            lid=data.getStringExtra("lid");

            tvLocation.setText(location);
        }else if(requestCode==6)
        {
            course=data.getStringExtra("course");
            cid=data.getStringExtra("cid");

            tvCourse.setText(course);
            // Picking anything but "Other" clears and hides the free-text course, so a value typed
            // earlier is not sent on the next save.
            if(course.equals("Other")){
                etSpecifyCourse.setVisibility(View.VISIBLE);

            }
            else{
                etSpecifyCourse.setText("");
                etSpecifyCourse.setVisibility(View.GONE);
            }
        }else if(requestCode==7)
        {
            university=data.getStringExtra("university");
            uid=data.getStringExtra("uid");

            tvUniversity.setText(university);
            // Same rule for the university, with the free-text field shown only for the name
            // "other".
            if(university.equals("other")){
                etSpecifyUniversity.setVisibility(View.VISIBLE);

            }else{
                etSpecifyUniversity.setText("");
                etSpecifyUniversity.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Builds a confirmation dialog from a custom layout; only the Yes button starts the delete
     * request.
     */
    public void delete(){
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        ViewGroup viewGroup = findViewById(android.R.id.content);
        // Inflates against the content view only to get layout params, and with attachToRoot false
        // the dialog view is not added to the screen.
        View dialogView = LayoutInflater.from(this).inflate(R.layout.custom_dialog_layout, viewGroup, false);
        builder.setView(dialogView);
        final AlertDialog alertDialog = builder.create();
        // The transparent window background lets the custom layout's own background show in place
        // of the default dialog frame.
        alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        alertDialog.show();
        TextView tvYes = dialogView.findViewById(R.id.tvYes);
        TextView tvNo = dialogView.findViewById(R.id.tvNo);
        TextView tvHeader = dialogView.findViewById(R.id.tvHeader);
        tvHeader.setText("Are you sure you want to delete this ?");
        tvYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the education id, not a user id, even though delet names its parameter
                // userid.
                delet(eduid);
                alertDialog.dismiss();
            }
        });


        tvNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();

            }
        });

    }
    /**
     * Sends a delete request for the given education id, with the same progress, null-body,
     * success and failure handling as insert_info.
     */
    public  void delet(String userid){
        try {
            pd.show();
            Call<ProfileModel> call = apiInterface.getDeletEducation(userid);
            call.enqueue(new Callback<ProfileModel>() {
                @Override
                public void onResponse(Call<ProfileModel> call, Response<ProfileModel> response) {
                    ProfileModel resource = response.body();
                    pd.dismiss();
                    if (resource == null) {
                        Toast.makeText(JSEditEducationActivity.this, "Please try again", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (resource.success.equals("true")) {
                        Intent inac=new Intent(JSEditEducationActivity.this, JSHomeActivity.class);
                        inac.putExtra("type","");
                        startActivity(inac);
                        overridePendingTransition(R.anim.left_in, R.anim.left_out);
                        Toast.makeText(JSEditEducationActivity.this, resource.msg, Toast.LENGTH_SHORT).show();

                    } else {
                        Toast.makeText(JSEditEducationActivity.this, resource.msg, Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<ProfileModel> call, Throwable t) {
                    pd.dismiss();
                    Toast.makeText(JSEditEducationActivity.this, "Please Check your internet connection", Toast.LENGTH_SHORT).show();
                    call.cancel();
                }
            });
        }catch (Exception e){
        }
    }

}
