/*
 * Holds the job seeker's main screen: a header plus a fragment container whose contents depend on
 * the launching intent's "type" extra. For "job", the home-icon header is shown and a job list
 * fragment is loaded, receiving five filter values copied from the intent extras. Any other type
 * shows the profile header and loads the dashboard fragment. The home icon swaps the dashboard
 * back in, and the drawer icon opens a separate drawer screen. Back asks for confirmation, then
 * sends the device to its home screen and finishes this activity.
 */
package com.raldazo.sprootz.activity.JobSeeker;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.raldazo.sprootz.R;
import com.raldazo.sprootz.comman.ConnectionDetector;
import com.raldazo.sprootz.comman.SessionManagment;
import com.raldazo.sprootz.fragment.JobSeeker.JSMyJobsFragment;
import com.raldazo.sprootz.fragment.JobSeeker.JsMyHomeDashboard;
import com.raldazo.sprootz.language.BaseActivity;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

public class JSHomeActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Public and static, so other classes can reach this search box through the class itself; both
     * startup paths below leave it hidden.
     */
    public static EditText edSearchjobs;
    ProgressDialog pd;
    ConnectionDetector cd;
    SessionManagment sd;
     CircleImageView profile;
     ImageView imgDrawer,imgHome;
     LinearLayout llProfile,llHome;
     String type="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_layout);
        pd = new ProgressDialog(this);
        cd = new ConnectionDetector(this);
        sd = new SessionManagment(this);
        pd = new ProgressDialog(this);
        pd.setCancelable(false);
        pd.setMessage("Please Wait....");
        profile = findViewById(R.id.Userprofile);
        imgDrawer = findViewById(R.id.imgDrawer);
        imgHome=findViewById(R.id.imgHome);
        edSearchjobs=findViewById(R.id.edSearchjobs);
        llProfile=findViewById(R.id.llCircular);
        llHome=findViewById(R.id.llImage);
        profile.setOnClickListener(this);
        imgDrawer.setOnClickListener(this);
        imgHome.setOnClickListener(this);
        // The launching intent is expected to carry a "type" extra: "job" opens the filtered job
        // list, and any other value opens the dashboard.
        type = getIntent().getStringExtra("type");
        edSearchjobs.setVisibility(View.GONE);
        if (type.equals("job")){
            edSearchjobs.setVisibility(View.GONE);
            Bundle bd = getIntent().getExtras();
            showHome();
            JSMyJobsFragment searchjobs = new JSMyJobsFragment();
            FragmentManager fm = getSupportFragmentManager();
            Bundle b = new Bundle();
            // A filter key missing from the extras is passed on as the string "Default"; for
            // example, with no "location" extra the fragment receives location = "Default".
            b.putString("education", bd.getString("education","Default"));
            b.putString("verified", bd.getString("verified","Default"));
            b.putString("location", bd.getString("location","Default"));
            b.putString("designation", bd.getString("designation","Default"));
            b.putString("company", bd.getString("company","Default"));
            searchjobs.setArguments(b);
            FragmentTransaction ft = fm.beginTransaction();
            ft.replace(R.id.container, searchjobs);
            ft.addToBackStack(null);
            ft.commit();
        }else {
            showProfile();
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.replace(R.id.container, new JsMyHomeDashboard());
            ft.addToBackStack(null);
            ft.commit();
        }
        // The profile image is loaded only when the session holds a non-empty profile value, which
        // Picasso uses as the image source.
        if (!(sd.getJOBSEEKER_PROFILE().equals(""))) {
            Picasso.with(JSHomeActivity.this).load(sd.getJOBSEEKER_PROFILE()).into(profile);
        }


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.imgDrawer:
                Intent in = new Intent(JSHomeActivity.this,JSDrawerActivity.class);
                in.putExtra("type","");
                startActivity(in);
                overridePendingTransition(R.anim.left_in, R.anim.left_out);
                break;
            case R.id.imgHome:
                // Swaps only the container's fragment; the header visibility set by showHome or
                // showProfile is left as it was.
                FragmentManager fm = getSupportFragmentManager();
                FragmentTransaction ft = fm.beginTransaction();
                ft.replace(R.id.container, new JsMyHomeDashboard());
                ft.addToBackStack(null);
                ft.commit();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // The back key never leaves directly; it first shows a custom confirmation dialog built
        // from custom_dialog_layout.
        final AlertDialog.Builder alertDialog = new AlertDialog.Builder(JSHomeActivity.this);
        ViewGroup viewGroup = findViewById(android.R.id.content);
        View dialogView = LayoutInflater.from(JSHomeActivity.this).inflate(R.layout.custom_dialog_layout, viewGroup, false);
        alertDialog.setView(dialogView);
        AlertDialog alertDialog1 = alertDialog.create();
        // The transparent window background lets the custom layout's own background show instead
        // of the default dialog frame.
        alertDialog1.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        alertDialog1.show();
        TextView tvYes = dialogView.findViewById(R.id.tvYes);
        TextView tvNo = dialogView.findViewById(R.id.tvNo);
        TextView tvHeader = dialogView.findViewById(R.id.tvHeader);
        tvHeader.setText("Are you sure you want to exit this app ?");
        tvYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog1.dismiss();
                // Yes starts the device home screen through ACTION_MAIN with CATEGORY_HOME, then
                // finishes this activity, so the app goes to the background instead of returning
                // to an earlier screen of its own.
                Intent a = new Intent(Intent.ACTION_MAIN);
                a.addCategory(Intent.CATEGORY_HOME);
                a.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                a.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                JSHomeActivity.this.startActivity(a);
                finish();
            }
        });
        tvNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog1.dismiss();
            }
        });

    }
    /**
     * Shows the home-icon header (llHome) and hides the profile-picture header (llProfile); type
     * is cleared so the startup choice is not kept.
     */
    public void showHome() {
        type = "";
        llProfile.setVisibility(View.GONE);
        llHome.setVisibility(View.VISIBLE);
    }
    /**
     * The reverse of showHome: the profile-picture header is shown and the home-icon header
     * hidden, again clearing type.
     */
    public void showProfile() {
        type = "";
        llProfile.setVisibility(View.VISIBLE);
        llHome.setVisibility(View.GONE);
    }
}
