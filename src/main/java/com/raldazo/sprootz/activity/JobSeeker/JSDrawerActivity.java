/*
 * Side-menu screen for the job seeker. onCreate wires the header views and menu rows to one click
 * handler, and onResume fills the header from SessionManagment each time the screen shows. Menu
 * rows open their screens on top through open, with the same slide animation, while the back and
 * menu icons both just finish this screen. Logout asks for confirmation in a custom dialog and, on
 * yes, resets the seeker's login flag and token and restarts the task at the role chooser.
 */
package com.raldazo.sprootz.activity.JobSeeker;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.raldazo.sprootz.R;
import com.raldazo.sprootz.activity.Basic.WhoAreYouActivity;
import com.raldazo.sprootz.comman.SessionManagment;
import com.raldazo.sprootz.language.BaseActivity;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Side-menu screen for a job seeker ("type" extra). It shows the stored name, email and location,
 * and opens account settings, messages, assigned tasks and the SJT test, or logs out.
 */
public class JSDrawerActivity extends BaseActivity implements View.OnClickListener {
    SessionManagment sd;
    ImageView imgBack, imgMenu;
    TextView tvname, tvEmail, tvLocation;
    LinearLayout llAccount, llMessages, llTasks, llSjt, llLogout;
    CircleImageView circleImageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.js_drawer_layout);
        sd = new SessionManagment(this);
        tvname = findViewById(R.id.tvName);
        tvEmail = findViewById(R.id.tvEmail);
        tvLocation = findViewById(R.id.tvLocation);
        circleImageView = findViewById(R.id.USerImage);
        imgBack = findViewById(R.id.imgBack);
        imgMenu = findViewById(R.id.imgMenu);
        llAccount = findViewById(R.id.llAccountSetting);
        llMessages = findViewById(R.id.llMessages);
        llTasks = findViewById(R.id.llMyTasks);
        llSjt = findViewById(R.id.llSjt);
        llLogout = findViewById(R.id.llLogout);
        imgBack.setOnClickListener(this);
        imgMenu.setOnClickListener(this);
        llAccount.setOnClickListener(this);
        llMessages.setOnClickListener(this);
        llTasks.setOnClickListener(this);
        llSjt.setOnClickListener(this);
        llLogout.setOnClickListener(this);
    }

    private void showHeader() {
        tvname.setText(sd.getNAME());
        tvEmail.setText(sd.getEMAIL());
        tvLocation.setText(sd.getLocation());
        // Picasso is called only when a profile image value is stored; an empty value leaves the
        // image view as it is.
        if (!sd.getJOBSEEKER_PROFILE().equals("")) {
            Picasso.with(this).load(sd.getJOBSEEKER_PROFILE()).into(circleImageView);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgBack:
            // Both icons close this screen and return to the one under it.
            case R.id.imgMenu:
                onBackPressed();
                break;
            case R.id.llAccountSetting:
                open(new Intent(this, JSAccountSetting.class));
                break;
            case R.id.llMessages:
                open(new Intent(this, JSMessageActivity.class));
                break;
            case R.id.llMyTasks:
                Intent in = new Intent(this, JS_AllTaskActivity.class);
                // The tasks screen is given the seeker's own user id under "id".
                in.putExtra("id", sd.getUSER_ID());
                open(in);
                break;
            case R.id.llSjt:
                Intent ins = new Intent(this, JSSJtScreen.class);
                // JSSJtScreen is opened with type "sjt".
                ins.putExtra("type", "sjt");
                open(ins);
                break;
            case R.id.llLogout:
                logout();
                break;
        }
    }

    /**
     * Stacks the target on top of this screen, so back from it returns here and onResume refreshes
     * the header.
     */
    private void open(Intent in) {
        startActivity(in);
        overridePendingTransition(R.anim.left_in, R.anim.left_out);
    }

    public void logout() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // The content view is the parent only so the dialog layout gets proper layout params;
        // false keeps it from being attached to that view.
        ViewGroup viewGroup = findViewById(android.R.id.content);
        final View dialogView = LayoutInflater.from(this).inflate(R.layout.custom_dialog_layout, viewGroup, false);
        builder.setView(dialogView);
        final AlertDialog alertDialog = builder.create();
        // The transparent window background lets the custom layout's own shape show instead of the
        // default dialog frame.
        alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        alertDialog.show();
        TextView tvYes = dialogView.findViewById(R.id.tvYes);
        TextView tvNo = dialogView.findViewById(R.id.tvNo);
        TextView tvHeader = dialogView.findViewById(R.id.tvHeader);
        tvHeader.setText("Are you sure you want to logout this app ?");
        tvYes.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                alertDialog.dismiss();
                Toast.makeText(JSDrawerActivity.this, "Logout", Toast.LENGTH_SHORT).show();
                // The seeker's login flag is cleared, so the role screen leads to the login again.
                sd.setJOBSEEKER_LOGINSTATUS("false");
                // The stored API token is emptied together with the login flag.
                sd.setKEY_APITOKEN("");
                Intent i = new Intent(getApplicationContext(), WhoAreYouActivity.class);
                // NEW_TASK with CLEAR_TASK removes every activity of the task, so back from the
                // role screen leaves the app instead of returning to the seeker's screens.
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(i);
                overridePendingTransition(R.anim.left_in, R.anim.left_out);
                // finishAffinity also ends this activity and those below it that share its
                // affinity.
                finishAffinity();
            }
        });
        tvNo.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Shown here, so changes made in account settings appear on return.
        showHeader();
    }

    @Override
    public void onBackPressed() {
        // Routed to finish, which the back and menu icons also use.
        finish();
    }
}
