/*
 * Hosts the employee's home screen: it puts EmployeeMyHomeDashboard in the container, loads the
 * stored profile image and opens the drawer screen from imgDrawer. Pressing back asks for
 * confirmation and, on yes, sends the user to the device home screen. showHome and showProfile
 * switch which of the two header layouts is visible.
 */
package com.raldazo.sprootz.activity.Employee;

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
import com.raldazo.sprootz.fragment.Employee.EmployeeMyHomeDashboard;
import com.raldazo.sprootz.language.BaseActivity;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

public class EmployeeHomeActivity extends BaseActivity implements View.OnClickListener {
    ImageView imgHome,imgDrawer;
    /**
     * Being static, the search box can be reached without a reference to this activity. onCreate
     * hides it.
     */
    public static EditText edSearchjobs;
    CircleImageView profile;
    ProgressDialog pd;
    ConnectionDetector cd;
    SessionManagment sd;
    String type = "";
    LinearLayout llHome,llProfile;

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
        imgDrawer=findViewById(R.id.imgDrawer);
        imgHome=findViewById(R.id.imgHome);
        edSearchjobs=findViewById(R.id.edSearchjobs);
        llProfile=findViewById(R.id.llCircular);
        llHome=findViewById(R.id.llImage);
        profile.setOnClickListener(this);
        imgDrawer.setOnClickListener(this);
        imgHome.setOnClickListener(this);
        // This is null if the starter gave no "type" extra. showProfile then sets it to "" right
        // away.
        type = getIntent().getStringExtra("type");
        edSearchjobs.setVisibility(View.GONE);

        // Shows the profile layout and hides the home-image layout.
        showProfile();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.container, new EmployeeMyHomeDashboard());
        // The entry goes on the back stack, but onBackPressed here shows the exit dialog without
        // calling super, so the back key does not pop these entries.
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
        // Picasso rejects an empty path, so both null and empty are checked before the load.
        if (sd.getEmployeeProfileImage() != null) {
            if (!sd.getEmployeeProfileImage().isEmpty()) {
                Picasso.with(this).load(sd.getEmployeeProfileImage()).into(profile);
            }
        }
    }
    @Override
    public void onClick(View view) {
        FragmentManager fragmentManager;
        FragmentTransaction fragmentTransaction;
        switch (view.getId())
        {
            case R.id.imgDrawer: {
                // The drawer is a separate activity, not a view inside this layout.
                Intent in = new Intent(this, EmployeeDrawerActivity.class);
                in.putExtra("type", "");
                startActivity(in);
                overridePendingTransition(R.anim.left_in, R.anim.left_out);
                break;
            }case R.id.imgHome:
            {
                fragmentManager= getSupportFragmentManager();
                fragmentTransaction = fragmentManager.beginTransaction();
                // Each tap on home builds a fresh dashboard fragment and pushes another back-stack
                // entry.
                fragmentTransaction.replace(R.id.container, new EmployeeMyHomeDashboard());
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();
                break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        AlertDialog.Builder builder=new AlertDialog.Builder(this);
        ViewGroup viewGroup = findViewById(android.R.id.content);
        final View dialogView = LayoutInflater.from(this).inflate(R.layout.custom_dialog_layout, viewGroup, false);
        builder.setView(dialogView);
        final AlertDialog alertDialog = builder.create();
        // A transparent window background lets the custom layout's own shape show, instead of the
        // default dialog frame.
        alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        alertDialog.show();
        TextView tvYes=dialogView.findViewById(R.id.tvYes);
        TextView tvNo=dialogView.findViewById(R.id.tvNo);
        TextView tvHeader=dialogView.findViewById(R.id.tvHeader);
        tvHeader.setText("Are you sure you want to exit this app ?");
        tvYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                // On yes, the launcher's home screen is started as a new task and this activity is
                // then finished.
                Intent start = new Intent(Intent.ACTION_MAIN);
                start.addCategory(Intent.CATEGORY_HOME);
                start.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                start.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(start);
                finish();
            }
        });
        tvNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No only closes the dialog and leaves the activity as it was.
                alertDialog.dismiss();
            }
        });
    }

    /**
     * showHome and showProfile each leave exactly one of the two header layouts visible, and both
     * reset type to "".
     */
    public void showHome(){
        type = "";
        llProfile.setVisibility(View.GONE);
        llHome.setVisibility(View.VISIBLE);
    }
    public void showProfile(){
        type = "";
        llProfile.setVisibility(View.VISIBLE);
        llHome.setVisibility(View.GONE);
    }
}
