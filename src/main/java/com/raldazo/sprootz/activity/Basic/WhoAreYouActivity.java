/*
 * Lets the user pick one of four roles from a two-column grid, then opens that role's home screen
 * if its stored login status is "true", or its login screen otherwise. The adapter reports each
 * tap through setClick, which stores the index in pos, and the Next button reads pos in onClick.
 * The order in which addData adds items must match the index checks 0 to 3 in onClick. onCreate
 * also asks for runtime permissions before building the list.
 */
package com.raldazo.sprootz.activity.Basic;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raldazo.sprootz.R;
import com.raldazo.sprootz.activity.Employee.EmployeeHomeActivity;
import com.raldazo.sprootz.activity.Employee.EmployeeLoginActivty;
import com.raldazo.sprootz.activity.JobProvider.JPHomeActivity;
import com.raldazo.sprootz.activity.JobProvider.JPLoginActivity;
import com.raldazo.sprootz.activity.JobSeeker.JSHomeActivity;
import com.raldazo.sprootz.activity.JobSeeker.JSLoginActivty;
import com.raldazo.sprootz.activity.Vendor.VendorHomeActivity;
import com.raldazo.sprootz.activity.Vendor.VendorLoginActivity;
import com.raldazo.sprootz.adapter.Basic.WhoAreYouAdapter;
import com.raldazo.sprootz.comman.ConnectionDetector;
import com.raldazo.sprootz.comman.SessionManagment;
import com.raldazo.sprootz.inter_face.onclickInterface;
import com.raldazo.sprootz.language.BaseActivity;
import com.raldazo.sprootz.model.languagemodel;

import java.util.ArrayList;

public class WhoAreYouActivity extends BaseActivity implements View.OnClickListener, onclickInterface {
    RecyclerView recyclerView;
    ArrayList<languagemodel> al;
    WhoAreYouAdapter whoAreYouAdapter;
    Button btnNext;
    /**
     * Index of the selected role, written by setClick. It starts at 0, so pressing Next without
     * tapping any role takes the job-provider path.
     */
    int pos = 0;
    ImageView imgBack;
    ProgressDialog pd;
    ConnectionDetector cd;
    SessionManagment sd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.who_r_u_layout);
        pd = new ProgressDialog(this);
        cd = new ConnectionDetector(this);
        sd = new SessionManagment(this);
        pd = new ProgressDialog(this);
        pd.setCancelable(false);
        pd.setMessage("Please Wait....");
        al = new ArrayList<>();
        recyclerView = findViewById(R.id.recycleview);
        recyclerView.setHasFixedSize(true);
        // Two columns lay the four roles out as a 2 by 2 grid.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        btnNext = findViewById(R.id.btnNext);
        imgBack = findViewById(R.id.imgBack);
        btnNext.setOnClickListener(this);
        imgBack.setOnClickListener(this);
        // requestPermissions returns at once, so addData still runs and fills the grid while the
        // system prompt is showing.
        permission();
        addData();
    }

    /**
     * List position defines the role index used in onClick: 0 provider, 1 seeker, 2 vendor, 3
     * employee. The activity itself is passed to the adapter as the onclickInterface that receives
     * taps.
     */
    public void addData() {
        al.add(new languagemodel(R.drawable.provider, R.string.jobprovider));
        al.add(new languagemodel(R.drawable.seeker, R.string.Jobseeker));
        al.add(new languagemodel(R.drawable.vendor, R.string.Vendors));
        al.add(new languagemodel(R.drawable.manager, R.string.Employee));
        whoAreYouAdapter = new WhoAreYouAdapter(al, this);
        recyclerView.setAdapter(whoAreYouAdapter);
    }

    @Override
    public void onBackPressed() {
        // Closes only this screen. The back image in onClick reuses this path.
        finish();
    }

    @Override
    public void onClick(View view) {
        Intent in ;
        switch (view.getId()) {
            case R.id.btnNext:
                // Each branch compares its stored session status with the string "true". For
                // example, pos 2 with a vendor status of "true" opens VendorHomeActivity with an
                // empty "type" extra, while any other value opens VendorLoginActivity. A pos
                // outside 0 to 3 matches no branch, so nothing opens.
                if (pos == 0) {
                    if (sd.getJobPRoviderLoginstatus().equals("true")) {
                        in = new Intent(this, JPHomeActivity.class);
                        in.putExtra("type", "");
                        startActivity(in);
                        // The slide animation is set right after startActivity so it applies to
                        // this transition.
                        overridePendingTransition(R.anim.left_in, R.anim.left_out);

                    } else {
                        in = new Intent(this, JPLoginActivity.class);
                        startActivity(in);
                        overridePendingTransition(R.anim.left_in, R.anim.left_out);
                    }
                } else if (pos == 1) {
                    if (sd.getJOBSEEKER_LOGINSTATUS().equals("true")) {
                        in = new Intent(this, JSHomeActivity.class);
                        in.putExtra("type", "");
                        startActivity(in);
                        overridePendingTransition(R.anim.left_in, R.anim.left_out);

                    } else {
                        in = new Intent(this, JSLoginActivty.class);
                        startActivity(in);
                        overridePendingTransition(R.anim.left_in, R.anim.left_out);
                    }
                }
                else if (pos == 2) {
                    if (sd.getVendorLoginstatus().equals("true")) {
                        in = new Intent(this, VendorHomeActivity.class);
                        in.putExtra("type", "");
                        startActivity(in);
                        overridePendingTransition(R.anim.left_in, R.anim.left_out);

                    } else {
                        in = new Intent(this, VendorLoginActivity.class);
                        startActivity(in);
                        overridePendingTransition(R.anim.left_in, R.anim.left_out);
                    }
                }
                else if (pos == 3) {
                    if (sd.getEmployeeLoginStatus().equals("true")) {
                        in = new Intent(this, EmployeeHomeActivity.class);
                        // EmployeeHomeActivity reads this "type" extra into its own field, so
                        // passing "" avoids a null there.
                        in.putExtra("type", "");
                        startActivity(in);
                        overridePendingTransition(R.anim.left_in, R.anim.left_out);

                    } else {
                        in = new Intent(this, EmployeeLoginActivty.class);
                        startActivity(in);
                        overridePendingTransition(R.anim.left_in, R.anim.left_out);
                    }
                }

                break;

            case R.id.imgBack:
                onBackPressed();
                break;
        }
    }

    @Override
    public void setClick(int pos) {
        // Called by the adapter with the tapped index. The parameter shadows the field, hence the
        // this prefix.
        this.pos = pos;
    }

    public void permission() {
        // The request runs only on API 23 and above, where runtime permissions exist. It also runs
        // whenever any one of the four permissions is still denied.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)) {

            // All four permissions are requested together, including any already granted. The 3 is
            // the request code that the permission-result callback receives to identify this
            // request.
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE,
                            Manifest.permission.CALL_PHONE, Manifest.permission.READ_EXTERNAL_STORAGE}, 3);

        }
    }
}
