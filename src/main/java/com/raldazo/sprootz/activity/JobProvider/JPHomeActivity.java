/*
 * Job provider home shell. It loads the stored profile picture into the header, then fills
 * R.id.container with JpMyHomeFragment, or, for "submit_update", with JpProviderJobList given a
 * "count" argument and the home header. The home icon puts a new dashboard fragment back at any
 * time. Back does not pop fragments; it asks whether to leave and, on yes, sends the user to the
 * device home screen and finishes this activity. showHome and showProfile are public, so callers
 * can switch which header layout is visible.
 */
package com.raldazo.sprootz.activity.JobProvider;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.raldazo.sprootz.R;
import com.raldazo.sprootz.comman.SessionManagment;
import com.raldazo.sprootz.fragment.JobProvider.JpMyHomeFragment;
import com.raldazo.sprootz.fragment.JobProvider.JpProviderJobList;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Job provider landing screen. It hosts the dashboard fragment in R.id.container, or the job and
 * review panels after a job or a review was posted (type "submit_update").
 */
public class JPHomeActivity extends AppCompatActivity implements View.OnClickListener {

    SessionManagment sd;
    CircleImageView profile;
    ImageView imgHome;
    LinearLayout llImage,llCircular;
    /**
     * Compared with "submit_update" in onCreate; any other value, including "", shows the
     * dashboard.
     */
    String type="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jobrovider_home);
        sd=new SessionManagment(this);
        profile=findViewById(R.id.Userprofile);
        imgHome=findViewById(R.id.imgHome);
        llImage=findViewById(R.id.llImage);
        llCircular=findViewById(R.id.llCircular);
        imgHome.setOnClickListener(this);
        // Every caller puts a "type" extra: "" or "submit_update".
        type=getIntent().getStringExtra("type");
        // An empty stored path skips Picasso, leaving the layout's default image in the header.
        if(!sd.getJobPRoviderProfile().equals("")) {
            Picasso.with(this)
                    .load(sd.getJobPRoviderProfile())
                    .into(profile);
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // For "submit_update", the job list opens with the home header; for any other type the
        // dashboard opens, and the header stays as the layout sets it.
        if(type.equals("submit_update")) {
            showHome();
            Bundle bundle = new Bundle();
            // The count goes into the bundle as the string "5", not an int, under the key "count".
            bundle.putString("count", "5");
            Fragment fragment = new JpProviderJobList();
            fragment.setArguments(bundle);
            fragmentTransaction.replace(R.id.container, fragment);
        }
        else {
            fragmentTransaction.replace(R.id.container, new JpMyHomeFragment());
        }
        // Each replace is added to the back stack, but onBackPressed below is overridden without
        // calling super, so back never pops these entries.
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.imgHome) {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            // Replaces whatever fragment is shown with a new dashboard, adding one more back-stack
            // entry on each tap.
            fragmentTransaction.replace(R.id.container, new JpMyHomeFragment());
            fragmentTransaction.addToBackStack(null);
            fragmentTransaction.commit();
        }
    }

    /**
     * Back asks for confirmation to leave the app, as on the vendor's home.
     */
    @Override
    public void onBackPressed() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        ViewGroup viewGroup = findViewById(android.R.id.content);
        final View dialogView = LayoutInflater.from(this).inflate(R.layout.custom_dialog_layout, viewGroup, false);
        builder.setView(dialogView);
        final AlertDialog alertDialog =builder.create();
        // A transparent window background lets the custom layout's own shape show; the window
        // exists only after create().
        alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        alertDialog.show();

        TextView tvYes = (TextView) dialogView.findViewById(R.id.tvYes);
        TextView tvNo = (TextView) dialogView.findViewById(R.id.tvNo);
        TextView tvHeader = (TextView) dialogView.findViewById(R.id.tvHeader);
        tvHeader.setText("Are you sure you want to exit this app ?");
        tvYes.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                alertDialog.dismiss();
                // ACTION_MAIN with CATEGORY_HOME brings up the launcher, moving the app to the
                // background, and finish then removes this screen from its task.
                Intent start = new Intent(Intent.ACTION_MAIN);
                start.addCategory(Intent.CATEGORY_HOME);
                start.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                start.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(start);
                finish();
            }
        });
        tvNo.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });
    }

    /**
     * showHome and showProfile toggle the two header layouts, so exactly one of them is visible
     * after either call.
     */
    public void showHome(){
        llCircular.setVisibility(View.GONE);
        llImage.setVisibility(View.VISIBLE);
    }

    public void showProfile(){
        llCircular.setVisibility(View.VISIBLE);
        llImage.setVisibility(View.GONE);
    }
}
