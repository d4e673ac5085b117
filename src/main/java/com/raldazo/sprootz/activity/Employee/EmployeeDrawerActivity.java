/*
 * Employee side menu: onCreate copies the employee's name, email, location and picture from
 * SessionManagment into the header, and registers this activity as the one click listener for four
 * views. onClick routes by view id: back and menu both close the screen, the tasks row opens
 * EmployeeAllTaskActivity, and the logout row opens a yes/no dialog. Confirming the dialog clears
 * the login flag and token, then restarts the app at WhoAreYouActivity in a fresh task.
 */
package com.raldazo.sprootz.activity.Employee;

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
 * Side-menu screen for an employee ("type" extra). It shows the stored name, email and location,
 * and opens the assigned tasks or logs out.
 */
public class EmployeeDrawerActivity extends BaseActivity implements View.OnClickListener {
    SessionManagment sd;
    ImageView imgBack, imgMenu;
    TextView tvname, tvEmail, tvLocation;
    LinearLayout llTasks, llLogout;
    CircleImageView circleImageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.employee_drawer_layout);
        sd = new SessionManagment(this);
        tvname = findViewById(R.id.tvName);
        tvEmail = findViewById(R.id.tvEmail);
        tvLocation = findViewById(R.id.tvLocation);
        circleImageView = findViewById(R.id.USerImage);
        imgBack = findViewById(R.id.imgBack);
        imgMenu = findViewById(R.id.imgMenu);
        llTasks = findViewById(R.id.llMyTasks);
        llLogout = findViewById(R.id.llLogout);

        tvname.setText(sd.getEmployeeName());
        tvEmail.setText(sd.getEmployeeEmail());
        tvLocation.setText(sd.getEmployeeLocation());
        // The picture is loaded only for a non-null, non-empty path; otherwise the circle view
        // keeps whatever image the layout gives it.
        if (sd.getEmployeeProfileImage() != null && !sd.getEmployeeProfileImage().isEmpty()) {
            Picasso.with(this).load(sd.getEmployeeProfileImage()).into(circleImageView);
        }
        // All four views share this activity's onClick, which tells them apart by view id.
        imgBack.setOnClickListener(this);
        imgMenu.setOnClickListener(this);
        llTasks.setOnClickListener(this);
        llLogout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Back and menu fall through to the same branch, so both simply close the drawer.
            case R.id.imgBack:
            case R.id.imgMenu:
                onBackPressed();
                break;
            case R.id.llMyTasks:
                startActivity(new Intent(this, EmployeeAllTaskActivity.class));
                // The slide animation is set right after startActivity so that it applies to this
                // transition.
                overridePendingTransition(R.anim.left_in, R.anim.left_out);
                break;
            case R.id.llLogout:
                logout();
                break;
        }
    }

    public void logout() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // The content view is passed only so the inflated layout gets matching layout params; with
        // attachToRoot false, the view belongs to the dialog alone.
        ViewGroup viewGroup = findViewById(android.R.id.content);
        final View dialogView = LayoutInflater.from(this).inflate(R.layout.custom_dialog_layout, viewGroup, false);
        builder.setView(dialogView);
        final AlertDialog alertDialog = builder.create();
        // A transparent window background lets the custom layout's own shape show instead of the
        // default dialog frame; the window exists only after create(), so this call comes after
        // it.
        alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        alertDialog.show();
        // Listeners are attached after show(); until the user taps Yes or No, logout does nothing
        // more.
        TextView tvYes = dialogView.findViewById(R.id.tvYes);
        TextView tvNo = dialogView.findViewById(R.id.tvNo);
        TextView tvHeader = dialogView.findViewById(R.id.tvHeader);
        tvHeader.setText("Are you sure you want to logout this app ?");
        tvYes.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                alertDialog.dismiss();
                Toast.makeText(EmployeeDrawerActivity.this, "Logout", Toast.LENGTH_SHORT).show();
                // The login flag and the token are cleared, so the role screen leads to the login again.
                sd.setEmployeeLoginStatus("false");
                sd.setEmployeeToken("");
                Intent i = new Intent(getApplicationContext(), WhoAreYouActivity.class);
                // NEW_TASK with CLEAR_TASK empties the task, so back from the role screen cannot
                // return to employee screens; finishAffinity then finishes this activity and those
                // below it with the same affinity.
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(i);
                overridePendingTransition(R.anim.left_in, R.anim.left_out);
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
    public void onBackPressed() {
        // Back only finishes, with no confirmation, and returns to the screen that opened the
        // drawer.
        finish();
    }
}
