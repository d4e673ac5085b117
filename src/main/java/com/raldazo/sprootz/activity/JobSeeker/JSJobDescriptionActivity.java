/*
 * Shows one job's details and lets the job seeker apply for it. onCreate fills every view from
 * intent extras and builds the salary line from four salary extras. It then sets the Apply
 * button's state from the "isapplyed" extra. A tap on Apply sends the user and job ids to the
 * server only while isapplied is "0". A successful reply switches the button and isapplied to the
 * applied state, so later taps stop before the network call. Share sends a fixed plain-text
 * message through the system chooser.
 */
package com.raldazo.sprootz.activity.JobSeeker;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.raldazo.sprootz.R;
import com.raldazo.sprootz.comman.ConnectionDetector;
import com.raldazo.sprootz.comman.SessionManagment;
import com.raldazo.sprootz.language.BaseActivity;
import com.raldazo.sprootz.model.ProfileModel;
import com.raldazo.sprootz.networkManager.APIClient;
import com.raldazo.sprootz.networkManager.APIInterface;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class JSJobDescriptionActivity extends BaseActivity implements View.OnClickListener {
    ConnectionDetector cd;
    SessionManagment sd;
    ProgressDialog pd;
    TextView tvpreviewJobtitle,tvpreviewcompany,tvpreviewlocation,tvpreviewexperience;
    TextView tvpreviewworklevel,tvpreviewjobtime,tvpreviewsalary,tvprevieweducation,tvpreviewemployement,tvpreviewremotely,tvpreviewDescription,tvPreviewNoJobPost,tvPostJobs,tvShare;
    Button btnApply;
    ImageView imgBack;
    /**
     * Copied from the launching intent in onCreate; isapplied is also changed to "1" after a
     * successful apply, and onClick reads it to decide whether to call the server.
     */
    String jobid="";
    String mode="";
    String type="";
    String start="";
    String end="",isapplied="";
    String postdays="",exp="";
    APIInterface apiInterface;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.js_jobdesctiption_layout);
        pd = new ProgressDialog(this);
        cd = new ConnectionDetector(this);
        sd = new SessionManagment(this);
        pd = new ProgressDialog(this);
        pd.setCancelable(false);
        pd.setMessage("Please Wait....");
        apiInterface = APIClient.getClient().create(APIInterface.class);
        tvpreviewJobtitle=findViewById(R.id.tvPreviewJobTitle);
        tvpreviewcompany=findViewById(R.id.tvPreviewJobCompany);
        tvpreviewlocation=findViewById(R.id.tvPreviewJobLocation);
        tvpreviewexperience=findViewById(R.id.tvPreviewJobExperience);
        tvpreviewworklevel=findViewById(R.id.tvPreviewJobWorlevel);
        tvpreviewjobtime=findViewById(R.id.tvPreviewJobTime);
        tvpreviewsalary=findViewById(R.id.tvPreviewJobSalary);
        tvprevieweducation=findViewById(R.id.tvJobPreviewEducation);
        tvpreviewemployement=findViewById(R.id.tvJobPreviewEmployement);
        tvpreviewremotely=findViewById(R.id.tvJobPreviewPerformRemotely);
        tvpreviewDescription=findViewById(R.id.tvJobPreviewJobDescription);
        tvPreviewNoJobPost=findViewById(R.id.tvJobPreviewjobPOst);
        tvPostJobs=findViewById(R.id.tvpostdays);
        tvShare=findViewById(R.id.tvShare);
        btnApply=findViewById(R.id.btnApply);
        imgBack=findViewById(R.id.imgBack);
        btnApply.setOnClickListener(this);
        imgBack.setOnClickListener(this);
        tvShare.setOnClickListener(this);
        // Each value on this screen comes from the launching intent; nothing is fetched from the
        // server to display the job.
        Intent in = getIntent();
        tvpreviewJobtitle.setText(in.getStringExtra("jobtitle"));
        tvpreviewcompany.setText(in.getStringExtra("company"));
        tvpreviewlocation.setText(in.getStringExtra("location"));
        tvpreviewworklevel.setText(in.getStringExtra("worklevel"));
        tvpreviewjobtime.setText(in.getStringExtra("jobtype"));
        tvpreviewDescription.setText(in.getStringExtra("description"));
        tvprevieweducation.setText(in.getStringExtra("education"));
        tvpreviewremotely.setText(in.getStringExtra("perform_remotely"));
        tvpreviewemployement.setText(in.getStringExtra("worklevel"));
        tvPreviewNoJobPost.setText(in.getStringExtra("nopost"));
        exp=in.getStringExtra("exp");
        mode=in.getStringExtra("salary_mode");
        type=in.getStringExtra("salary_type");
        start=in.getStringExtra("salary_start");
        end=in.getStringExtra("salary_end");
        isapplied = in.getStringExtra("isapplyed");
        jobid=in.getStringExtra("jobid");
        postdays=in.getStringExtra("differencedays");
        tvPostJobs.setText(postdays);
        // Experience is shown with a fixed unit; for example, exp "3" shows "3 Years".
        tvpreviewexperience.setText(exp+" Years");
        // The salary text depends on salary_type and salary_mode. Range with Yearly, start 300000
        // and end 500000 gives "From Rs 300000 to Rs 500000 Per year". Fixed with Monthly and
        // start 20000 gives "Rs 20000 Per Month". Any other type or mode leaves the salary view as
        // the layout set it.
        if (type.equals("Range")){
            if (mode.equals("Yearly")){
                tvpreviewsalary.setText("From Rs "+ start +" to Rs "+ end +" Per year");
            }else {
                if (mode.equals("Monthly")){
                    tvpreviewsalary.setText("From Rs "+ start +" to Rs "+ end +" Per Month");
                }
            }

        }else {
            if (type.equals("Fixed")){
                if (mode.equals("Yearly")){
                    tvpreviewsalary.setText("Rs " + start + " Per Year");
                }else {
                    if (mode.equals("Monthly")){
                        tvpreviewsalary.setText("Rs " + start + " Per Month");
                    }
                }
            }
        }
        // "0" means not yet applied. Every other value, "1" or not, shows the Applied text with
        // the light bordered background.
        if (isapplied.equals("0")){
            btnApply.setText("Apply");
        }else {
            if (isapplied.equals("1")){
                btnApply.setText("Applied");
                btnApply.setBackgroundResource(R.drawable.light_button_border);
            }else {
                btnApply.setText("Applied");
                btnApply.setBackgroundResource(R.drawable.light_button_border);
            }
        }
    }

    @Override
    public void onClick(View v) {
            switch (v.getId()){
                case R.id.btnApply:
                    // Only the "0" state sends a request; any other state just shows a toast and
                    // makes no network call.
                    if (isapplied.equals("0")){
                        getJobApply(sd.getUSER_ID(),jobid);
                    }else {
                        Toast.makeText(JSJobDescriptionActivity.this, "You have already applied for this job", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case R.id.imgBack:
                    onBackPressed();
                    break;
                case R.id.tvShare:
                    try {
                        // Shares a fixed subject and body through the system chooser; if starting
                        // it throws, the exception is caught and nothing else happens.
                        Intent shareIntent = new Intent(Intent.ACTION_SEND);
                        shareIntent.setType("text/plain");
                        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Jobboard");
                        String app_url = "Jobboard - data will be here";
                        shareIntent.putExtra(Intent.EXTRA_TEXT, app_url);
                        startActivity(Intent.createChooser(shareIntent, "Share via"));
                    } catch(Exception e) {
                    }
                    break;

            }
    }
    public void getJobApply(String userid,String jobid) {
        try {
            pd.show();
            Call<ProfileModel> call = apiInterface.getJobApply(userid, jobid);
            call.enqueue(new Callback<ProfileModel>() {
                @Override
                public void onResponse(Call<ProfileModel> call, Response<ProfileModel> response) {
                    pd.dismiss();
                    ProfileModel resource = response.body();
                    // "true".equals(...) avoids a NullPointerException when status is null; a null
                    // body or any status other than "true" falls through to the generic connection
                    // message.
                    if (resource != null && "true".equals(resource.status)) {
                       Toast.makeText(JSJobDescriptionActivity.this, resource.msg, Toast.LENGTH_SHORT).show();
                        btnApply.setText("Applied");
                        btnApply.setBackgroundResource(R.drawable.light_button_border);
                        // Recording the new state locally makes later taps on Apply stop at the
                        // check in onClick, before any network call.
                        isapplied = "1";
                    } else {
                        Toast.makeText(JSJobDescriptionActivity.this, "Please check your net connection", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<ProfileModel> call, Throwable t) {
                    pd.dismiss();
                    // Transport failures show the throwable's own message rather than a fixed
                    // text.
                    Toast.makeText(JSJobDescriptionActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                    call.cancel();

                }
            });
        } catch (Exception e) {
            // Catches exceptions raised while building or enqueuing the call; request failures are
            // reported through onFailure.
            Toast.makeText(JSJobDescriptionActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
