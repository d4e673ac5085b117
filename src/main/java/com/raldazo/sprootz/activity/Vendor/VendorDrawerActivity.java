/*
 * Shows the vendor's side menu: a header filled from values held in the session (company, email,
 * location, profile image) and a set of rows that open other vendor screens. onCreate binds the
 * views and makes this activity the one click listener for the icons and rows, so onClick
 * dispatches by view id. Account settings is started for a result with request code 15, and
 * onActivityResult re-reads the same session values so edits made there appear in the header on
 * return. Logout asks for confirmation, clears the login flag and API token in the session,
 * requests the role-choice screen, then ends the process.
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
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.raldazo.sprootz.R;
import com.raldazo.sprootz.activity.Basic.WhoAreYouActivity;
import com.raldazo.sprootz.comman.ConnectionDetector;
import com.raldazo.sprootz.comman.SessionManagment;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

public class VendorDrawerActivity extends AppCompatActivity implements View.OnClickListener {
    ProgressDialog pd;
    ConnectionDetector cd;
    SessionManagment sd;
    ImageView imgBAck,imgMenu;
    TextView tvname,tvIndustry,tvLocation,tvVerified,tvGetVerified;
    LinearLayout llAccount,llNotification,llProfile,llApplication,llHelp,llLogout,llReview;
    CircleImageView circleImageView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vendor_drawer_layout);
        pd=new ProgressDialog(this);
        cd=new ConnectionDetector(this);
        sd=new SessionManagment(this);
        pd=new ProgressDialog(this);
        pd.setCancelable(false);
        pd.setMessage("Please Wait....");
        tvname=findViewById(R.id.tvName);
        tvIndustry=findViewById(R.id.tvIndustry);
        tvLocation=findViewById(R.id.tvLocation);
        tvVerified=findViewById(R.id.tvVerified);
        tvGetVerified=findViewById(R.id.tvGetVerified);
        circleImageView=findViewById(R.id.USerImage);
        // The load is skipped when the stored profile URL is empty, so the circle view keeps
        // whatever image the layout gives it.
        if(!sd.getVendorProfile().equals("")) {
            Picasso.with(this)
                    .load(sd.getVendorProfile())
                    .into(circleImageView);
        }

        imgBAck=findViewById(R.id.imgBack);
        imgMenu=findViewById(R.id.imgMenu);
        llAccount=findViewById(R.id.llAccountSetting);
        llNotification=findViewById(R.id.llNotification);
        llProfile=findViewById(R.id.llPRofile);
        llApplication=findViewById(R.id.llApplication);
        llHelp=findViewById(R.id.llHelp);
        llReview=findViewById(R.id.llReview);
        llLogout=findViewById(R.id.llLogout);

        // All header text comes from the session with no network call; the view named tvIndustry
        // is given the vendor's email.
        tvname.setText(sd.getVendorCompany());
        tvIndustry.setText(sd.getVendorEmail());
        tvLocation.setText(sd.getVendorLocationNAme());
        // Nine views share this activity as listener, so onClick must tell them apart by getId,
        // and a row acts only if its id has a case there.
        imgBAck.setOnClickListener(this);
        imgMenu.setOnClickListener(this);
        llAccount.setOnClickListener(this);
        llNotification.setOnClickListener(this);
        llProfile.setOnClickListener(this);
        llApplication.setOnClickListener(this);
        llHelp.setOnClickListener(this);
        llLogout.setOnClickListener(this);
        llReview.setOnClickListener(this);

        // The verified label is hidden regardless of any session value, while the get-verified
        // link below always opens verilayout.
        tvVerified.setVisibility(View.GONE);

        tvGetVerified.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent in=new Intent(VendorDrawerActivity.this,verilayout.class);
                startActivity(in);
                overridePendingTransition(R.anim.left_in, R.anim.left_out);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Back and menu icons fall through to one branch, so either one closes this screen via
        // onBackPressed.
        switch (v.getId()){
            case R.id.imgBack:
            case R.id.imgMenu:
                onBackPressed();
                break;
            case R.id.llAccountSetting:
                Intent in=new Intent(this,VendorAccountDetailActivity.class);
                // Request code 15 is the value onActivityResult tests before refreshing the
                // header, so both must change together.
                startActivityForResult(in,15);
                overridePendingTransition(R.anim.left_in, R.anim.left_out);
                break;
            case R.id.llLogout:
                logout();
                break;
            case R.id.llReview:
                Intent inr=new Intent(this,VendorPostFeedbackActivity.class);
                // Feedback is started without a result, so returning from it does not refresh the
                // header.
                startActivity(inr);
                overridePendingTransition(R.anim.left_in, R.anim.left_out);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Builds a confirmation dialog from custom_dialog_layout; inflating against the content view
     * with attachToRoot false only supplies layout params, and the view is then handed to the
     * builder.
     */
    public void logout(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        ViewGroup viewGroup = findViewById(android.R.id.content);
        final View dialogView = LayoutInflater.from(this).inflate(R.layout.custom_dialog_layout, viewGroup, false);
        builder.setView(dialogView);
        final AlertDialog alertDialog =builder.create();
        // A transparent window background lets the custom layout draw its own shape instead of the
        // default dialog frame.
        alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        alertDialog.show();

        TextView tvYes = (TextView) dialogView.findViewById(R.id.tvYes);
        TextView tvNo = (TextView) dialogView.findViewById(R.id.tvNo);
        // The header text is set after show because the same layout is reused elsewhere with a
        // different question.
        TextView tvHeader=(TextView)dialogView.findViewById(R.id.tvHeader);
        tvHeader.setText("Are you sure you want to logout this app ?");
        tvYes.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Toast.makeText(VendorDrawerActivity.this,"Logout",Toast.LENGTH_SHORT).show();
                // The session is updated before anything else so the logged-out flag and empty
                // token are written before the process ends.
                sd.setVendorLoginstatus("false");
                sd.setKEY_APITOKEN("");
                Intent i=new Intent(getApplicationContext(),WhoAreYouActivity.class);
                overridePendingTransition(R.anim.left_in, R.anim.left_out);
                startActivity(i);
                // Killing the own process and calling System.exit stop the app straight after the
                // new screen is requested; no code after these lines runs in this activity.
                int pid = android.os.Process.myPid();
                android.os.Process.killProcess(pid);
                System.exit(0);
                }
                });
        tvNo.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code is tested, not resultCode, so the header is re-read whenever
        // account settings returns, even when it was cancelled.
        if (requestCode == 15) {
            tvname.setText(sd.getVendorCompany());
            tvIndustry.setText(sd.getVendorEmail());
            tvLocation.setText(sd.getVendorLocationNAme());
            if(!sd.getVendorProfile().equals("")) {
                Picasso.with(this)
                        .load(sd.getVendorProfile())
                        .into(circleImageView);
            }
        }
    }
}
