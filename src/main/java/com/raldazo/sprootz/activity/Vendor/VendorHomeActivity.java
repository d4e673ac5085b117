/*
 * Main vendor screen: it hosts fragments in R.id.container under a toolbar with drawer and home
 * icons and a profile image loaded from the session URL. The "type" intent extra picks the first
 * fragment: "submit_update" switches the header to the image layout and shows
 * VendorProviderJobList with a count argument, and any other value shows VendorMyHomeFragment. The
 * drawer icon opens VendorDrawerActivity, the home icon swaps a fresh home fragment into the
 * container, and back asks before leaving. showHome and showProfile each make exactly one of the
 * two header containers visible.
 */
package com.raldazo.sprootz.activity.Vendor;

import android.app.AlertDialog;
import android.app.ProgressDialog;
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
import com.raldazo.sprootz.comman.ConnectionDetector;
import com.raldazo.sprootz.comman.SessionManagment;
import com.raldazo.sprootz.fragment.vendor.VendorMyHomeFragment;
import com.raldazo.sprootz.fragment.vendor.VendorProviderJobList;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

public class VendorHomeActivity extends AppCompatActivity implements View.OnClickListener {

    ProgressDialog pd;
    ConnectionDetector cd;
    SessionManagment sd;
    CircleImageView profile;
    ImageView imgDrawer,imgHome;
    LinearLayout llImage,llCircular;
    /**
     * Replaced in onCreate by the "type" intent extra; since equals is called on it directly, the
     * launching intent must supply that extra.
     */
    String type="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jobrovider_home);
        pd=new ProgressDialog(this);
        cd=new ConnectionDetector(this);
        sd=new SessionManagment(this);
        pd=new ProgressDialog(this);
        pd.setCancelable(false);
        pd.setMessage("Please Wait....");
        profile=findViewById(R.id.Userprofile);
        imgDrawer=findViewById(R.id.imgDrawer);
        imgHome=findViewById(R.id.imgHome);
        llImage=findViewById(R.id.llImage);
        llCircular=findViewById(R.id.llCircular);
        profile.setOnClickListener(this);
        imgDrawer.setOnClickListener(this);
        imgHome.setOnClickListener(this);
        type=getIntent().getStringExtra("type");
        // An empty stored URL skips the load, leaving the layout's default image.
        if(!sd.getVendorProfile().equals("")) {
            Picasso.with(this)
                    .load(sd.getVendorProfile())
                    .into(profile);
        }
        // Example: a launch with type "submit_update" hides llCircular, shows llImage and passes
        // count as the string "5" in the fragment's arguments.
        if(type.equals("submit_update")) {
            showHome();
            Bundle bundle = new Bundle();
            bundle.putString("count", "5");
            Fragment fragment = new VendorProviderJobList();
            fragment.setArguments(bundle);
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.container, fragment);
            // Every fragment swap is added to the back stack, but onBackPressed below never calls
            // super, so back does not pop these entries and always leads to the exit prompt.
            fragmentTransaction.addToBackStack(null);
            fragmentTransaction.commit();
        }
        else {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.container, new VendorMyHomeFragment());
            fragmentTransaction.addToBackStack(null);
            fragmentTransaction.commit();
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // The drawer is a separate activity started normally, so this screen stays underneath
            // and reappears when the drawer finishes.
            case R.id.imgDrawer:
                Intent in=new Intent(this,VendorDrawerActivity.class);
                startActivity(in);
                overridePendingTransition(R.anim.left_in, R.anim.left_out);
                break;
            case R.id.imgHome:
                FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                // Each tap on the home icon builds a new home fragment and adds one more
                // back-stack entry, even if the home fragment is already shown.
                fragmentTransaction.replace(R.id.container, new VendorMyHomeFragment());
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back is handled entirely here: a confirmation dialog built from the same custom layout
        // as the drawer's logout prompt, with its own header text.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        ViewGroup viewGroup = findViewById(android.R.id.content);
        final View dialogView = LayoutInflater.from(this).inflate(R.layout.custom_dialog_layout, viewGroup, false);
        builder.setView(dialogView);
        final AlertDialog alertDialog =builder.create();
        alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        alertDialog.show();

        TextView tvYes = (TextView) dialogView.findViewById(R.id.tvYes);
        TextView tvNo = (TextView) dialogView.findViewById(R.id.tvNo);
        TextView tvHeader = (TextView) dialogView.findViewById(R.id.tvHeader);
        tvHeader.setText("Are you sure you want to exit this app ?");
        tvYes.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                alertDialog.dismiss();
                // Yes brings the device home screen forward in a new task and finishes this
                // activity, so the app goes to the background while the session stays logged in,
                // unlike the drawer's logout.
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
                // No only closes the dialog, leaving the current fragment as it was.
                alertDialog.dismiss();
            }
        });
    }

    public void showHome(){
        llCircular.setVisibility(View.GONE);
        llImage.setVisibility(View.VISIBLE);
    }

    public void showProfile(){
        llCircular.setVisibility(View.VISIBLE);
        llImage.setVisibility(View.GONE);
    }

}
