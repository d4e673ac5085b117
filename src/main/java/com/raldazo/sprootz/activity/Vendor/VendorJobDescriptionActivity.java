/*
 * Shows one job's details, all taken from intent extras, and lets the vendor request to join it.
 * onCreate copies the text extras to views, builds the salary line from the salary type, mode and
 * bounds, and labels the button from the "isapplyed" extra. Tapping the button while not yet
 * requested opens VendorMspJoinRequest for result code 12, and a "Success" result marks the job as
 * requested locally so later taps only show a toast. Share sends a fixed plain-text message
 * through the system chooser.
 */
package com.raldazo.sprootz.activity.Vendor;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.raldazo.sprootz.R;
import com.raldazo.sprootz.comman.ConnectionDetector;
import com.raldazo.sprootz.comman.SessionManagment;
import com.raldazo.sprootz.networkManager.APIClient;
import com.raldazo.sprootz.networkManager.APIInterface;

public class VendorJobDescriptionActivity extends AppCompatActivity implements View.OnClickListener {
    ProgressDialog pd;
    ConnectionDetector cd;
    SessionManagment sd;
    APIInterface apiInterface;
    TextView tvpreviewJobtitle,tvpreviewcompany,tvpreviewlocation,
            tvpreviewexperience,tvpreviewworklevel,tvpreviewjobtime,
            tvpreviewsalary,tvprevieweducation,tvpreviewemployement,
            tvpreviewremotely,tvpreviewDescription;
    TextView tvPreviewNoJobPost,tvPostJobs,tvShare;
    Button btnApply;
    ImageView imgBack;
    /**
     * These start as "" but are replaced in onCreate by getStringExtra, which returns null for
     * absent extras; type, mode and isapplied are then compared with equals, so the caller must
     * supply salary_type, salary_mode and isapplyed.
     */
    String jobid="",mode="",type="",start="",end="",isapplied="",postdays="",exp="";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.js_jobdesctiption_layout);
        pd=new ProgressDialog(this);
        cd=new ConnectionDetector(this);
        sd=new SessionManagment(this);
        pd=new ProgressDialog(this);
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
        // Default label set before the extras are read; the isapplied check below settles the
        // final text and background.
        btnApply.setText("Request");
        imgBack=findViewById(R.id.imgBack);
        btnApply.setOnClickListener(this);
        imgBack.setOnClickListener(this);
        tvShare.setOnClickListener(this);
        Intent in=getIntent();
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
        isapplied=in.getStringExtra("isapplyed");
        jobid=in.getStringExtra("jobid");
        postdays=in.getStringExtra("differencedays");
        tvPostJobs.setText(postdays);
        // The experience extra gets a fixed suffix, so "3" is shown as "3 Years".
        tvpreviewexperience.setText(exp+" Years");
        // Example: Range with Monthly, start "10000" and end "20000" gives "Rs 10000/- to  Rs
        // 20000/- Per Month"; Fixed with Yearly and start "300000" gives "Rs 300000 Per Year" and
        // ignores end. Any other type or mode leaves the salary view with its layout text.
        if(type.equals("Range")){
            if(mode.equals("Yearly")){
                tvpreviewsalary.setText("Rs "+start+"/-  to  Rs "+end+"/-");
            }
            else if(mode.equals("Monthly")){
                tvpreviewsalary.setText("Rs "+start+"/- to  Rs "+end+"/- Per Month");
            }
        }
        else if(type.equals("Fixed")){
            if(mode.equals("Yearly")) {
                tvpreviewsalary.setText("Rs "+start+" Per Year");
            }
            else if(mode.equals("Monthly")){
                    tvpreviewsalary.setText("Rs "+start+" Per Month");
            }
        }

        // Only "0" counts as not requested; "1" and every other value show "Requested" with the
        // light border, matching the test in onClick.
        if(isapplied.equals("0")){
            btnApply.setText("Request");
        }
        else if(isapplied.equals("1")){
            btnApply.setText("Requested");
            btnApply.setBackgroundResource(R.drawable.light_button_border);
        }
        else{
            btnApply.setText("Requested");

            btnApply.setBackgroundResource(R.drawable.light_button_border);
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btnApply:

                // The same "0" test gates the request screen, so any other value only shows the
                // toast.
                if(isapplied.equals("0")) {
                    Intent in = new Intent(this, VendorMspJoinRequest.class);
                    in.putExtra("jobid", jobid);
                    // Request code 12 is the value onActivityResult checks; both must change
                    // together.
                    startActivityForResult(in,12);
                    overridePendingTransition(R.anim.left_in, R.anim.left_out);
                }
                else{
                    Toast.makeText(this,"You have already requested for this job",Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.imgBack:
                onBackPressed();
                break;

            case R.id.tvShare:
                // The shared text is fixed and does not include this job's fields; any exception
                // from starting the chooser is caught and ignored, so a failed share shows
                // nothing.
                try
                {
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Saprootz");
                    String app_url ="Saprootz"+" - "+"data will be here";
                    shareIntent.putExtra(Intent.EXTRA_TEXT, app_url);
                    startActivity(Intent.createChooser(shareIntent, "Share via"));
                }
                catch(Exception e)
                {
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 12) {
            // data and its "type" extra are used without a null check, so VendorMspJoinRequest
            // must always return a result Intent carrying "type".
            if(data.getStringExtra("type").equals("Success")) {
                // Setting "1" updates only this screen's state, so later taps show the toast
                // instead of reopening the request screen.
                isapplied = "1";
                btnApply.setText("Requested");

                btnApply.setBackgroundResource(R.drawable.light_button_border);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back just finishes, returning to whichever screen started this one, without setting a
        // result.
        finish();
    }
}
