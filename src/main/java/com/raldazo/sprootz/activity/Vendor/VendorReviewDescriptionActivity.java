/*
 * Shows one review passed in through the intent extras and lets the vendor act on it through three
 * Retrofit calls. Each call shows the blocking progress dialog, and a body whose status is "true"
 * leads to changed(), which reopens the vendor home and closes this screen. The id and type extras
 * are kept in fields because the calls still need them after onCreate returns, while action is
 * read only by showAction. A missing body and a transport failure both show the same connection
 * toast, dismiss the dialog and leave the screen open for another try.
 */
package com.raldazo.sprootz.activity.Vendor;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.raldazo.sprootz.R;
import com.raldazo.sprootz.comman.ConnectionDetector;
import com.raldazo.sprootz.comman.SessionManagment;
import com.raldazo.sprootz.model.ProfileModel;
import com.raldazo.sprootz.model.cityModel;
import com.raldazo.sprootz.networkManager.APIClient;
import com.raldazo.sprootz.networkManager.APIInterface;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One review from VendorReviewAddedAdapter {name, aadhar, category, review, location, action, id,
 * type}, with what the vendor can do about it. A review a seeker asked to resolve (type "issue",
 * action "0") can get remarks with a meeting venue (update_remarks_review) and be marked as acted
 * on (takeaction); any review can be deleted (deletereview). "type" is the list the review came
 * from and goes along with the first two. After each change the review panel opens again.
 */
public class VendorReviewDescriptionActivity extends AppCompatActivity implements View.OnClickListener {
    TextView tvName, tvAadhar, tvCategory, tvReview, tvLocation, tvStatus;
    EditText etRemarks, etVenue;
    Button btnTakeAction, btnRemarks, btnDelete;
    ImageView imgBack;
    ProgressDialog pd;
    ConnectionDetector cd;
    SessionManagment sd;
    APIInterface apiInterface;
    /**
     * getStringExtra returns null for an absent key, so these defaults are replaced by null when
     * an extra is missing; showAction compares with "1".equals(...) and "issue".equals(...), so a
     * null action reads as pending and hides the controls.
     */
    String id = "", type = "", action = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vendor_review_description_activity);
        cd = new ConnectionDetector(this);
        sd = new SessionManagment(this);
        pd = new ProgressDialog(this);
        // Not cancelable, so the user cannot dismiss it while a call runs; only the call's
        // callbacks close it.
        pd.setCancelable(false);
        pd.setMessage("Please Wait....");
        apiInterface = APIClient.getClient().create(APIInterface.class);
        tvName = findViewById(R.id.tvName);
        tvAadhar = findViewById(R.id.tvAadhar);
        tvCategory = findViewById(R.id.tvCategory);
        tvReview = findViewById(R.id.tvReview);
        tvLocation = findViewById(R.id.tvLocation);
        tvStatus = findViewById(R.id.tvStatus);
        etRemarks = findViewById(R.id.etRemarks);
        etVenue = findViewById(R.id.etVenue);
        btnTakeAction = findViewById(R.id.btnTakeAction);
        btnRemarks = findViewById(R.id.btnRemarks);
        btnDelete = findViewById(R.id.btnDelete);
        imgBack = findViewById(R.id.imgBack);
        btnTakeAction.setOnClickListener(this);
        btnRemarks.setOnClickListener(this);
        btnDelete.setOnClickListener(this);
        imgBack.setOnClickListener(this);

        tvName.setText(getIntent().getStringExtra("name"));
        tvAadhar.setText(getIntent().getStringExtra("aadhar"));
        tvCategory.setText(getIntent().getStringExtra("category"));
        tvReview.setText(getIntent().getStringExtra("review"));
        tvLocation.setText(getIntent().getStringExtra("location"));
        id = getIntent().getStringExtra("id");
        type = getIntent().getStringExtra("type");
        action = getIntent().getStringExtra("action");
        // Must run after the extras are read, since both the status text and the visible controls
        // depend on action and type.
        showAction();
    }

    // "1" once an action was taken on the review. Remarks and the action are offered on an open
    // request to resolve it, as on the provider's twin screen.
    private void showAction() {
        if ("1".equals(action)) {
            tvStatus.setText("Action taken");
        } else {
            tvStatus.setText("Pending");
        }
        // For example, type "issue" with action "0" shows the four controls, action "1" hides
        // them, and any other type hides them whatever the action; the delete button is not in the
        // array, so it keeps its layout visibility.
        int offered = "issue".equals(type) && "0".equals(action) ? View.VISIBLE : View.GONE;
        for (View v : new View[]{btnTakeAction, etRemarks, etVenue, btnRemarks}) {
            v.setVisibility(offered);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnTakeAction:
                takeAction();
                break;
            case R.id.btnRemarks:
                // Remarks are checked first, so with both fields empty only the remarks error is
                // shown, and no request goes out until both hold some text; spaces alone pass,
                // since only the empty string is rejected.
                String remarks = etRemarks.getText().toString();
                String venue = etVenue.getText().toString();
                if (remarks.equals("")) {
                    etRemarks.setError("Please enter remarks");
                } else if (venue.equals("")) {
                    etVenue.setError("Please enter meeting venue");
                } else {
                    updateRemarks(remarks, venue);
                }
                break;
            case R.id.btnDelete:
                deleteReview();
                break;
            case R.id.imgBack:
                // The back icon ends up in finish(), so the home screen is not reopened and its
                // lists are not refreshed as they are after a change.
                onBackPressed();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    public void takeAction() {
        // Shown before enqueue and dismissed first in each callback, so it blocks the screen for
        // exactly the length of the request.
        pd.show();
        // The vendor comes from the saved session and the review from the extras; type tells the
        // server which list the id belongs to.
        Call<ProfileModel> call = apiInterface.getTakeAction(sd.getVendorId(), type, id);
        call.enqueue(new Callback<ProfileModel>() {
            @Override
            public void onResponse(Call<ProfileModel> call, Response<ProfileModel> response) {
                pd.dismiss();
                ProfileModel resource = response.body();
                // Retrofit gives a null body for a non-2xx response or an empty one, and that case
                // is treated as a connection problem.
                if (resource == null) {
                    Toast.makeText(VendorReviewDescriptionActivity.this, "Please Check your internet connection", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The server's message is shown whatever the status, so a refusal is explained to
                // the user while the screen stays open.
                Toast.makeText(VendorReviewDescriptionActivity.this, resource.msg, Toast.LENGTH_SHORT).show();
                if (resource.status.equals("true")) {
                    changed();
                }
            }

            @Override
            public void onFailure(Call<ProfileModel> call, Throwable t) {
                pd.dismiss();
                Toast.makeText(VendorReviewDescriptionActivity.this, "Please Check your internet connection", Toast.LENGTH_SHORT).show();
                call.cancel();
            }
        });
    }

    public void updateRemarks(String remarks, String venue) {
        pd.show();
        // Reached only from onClick after both fields were checked as non-empty; the texts are
        // sent as typed.
        Call<ProfileModel> call = apiInterface.getUpdateRemark(sd.getVendorId(), type, id, remarks, venue);
        call.enqueue(new Callback<ProfileModel>() {
            @Override
            public void onResponse(Call<ProfileModel> call, Response<ProfileModel> response) {
                pd.dismiss();
                ProfileModel resource = response.body();
                if (resource == null) {
                    Toast.makeText(VendorReviewDescriptionActivity.this, "Please Check your internet connection", Toast.LENGTH_SHORT).show();
                    return;
                }
                Toast.makeText(VendorReviewDescriptionActivity.this, resource.msg, Toast.LENGTH_SHORT).show();
                if (resource.status.equals("true")) {
                    changed();
                }
            }

            @Override
            public void onFailure(Call<ProfileModel> call, Throwable t) {
                pd.dismiss();
                Toast.makeText(VendorReviewDescriptionActivity.this, "Please Check your internet connection", Toast.LENGTH_SHORT).show();
                call.cancel();
            }
        });
    }

    /** The vendor's home opens again on the review panel, with the changed lists and counts. */
    void changed() {
        Intent in = new Intent(this, VendorHomeActivity.class);
        // All three actions put the same value here, so the home screen receives no sign of which
        // change was made.
        in.putExtra("type", "submit_update");
        startActivity(in);
        overridePendingTransition(R.anim.left_in, R.anim.left_out);
        // Finishing after the start takes this screen off the back stack, so going back from home
        // does not return to the outdated review.
        finish();
    }

    public void deleteReview() {
        pd.show();
        // Deletion sends only the review id, without the vendor or the type, and only msg and
        // status of the reply are read.
        Call<cityModel> call = apiInterface.getDeleteReview(id);
        call.enqueue(new Callback<cityModel>() {
            @Override
            public void onResponse(Call<cityModel> call, Response<cityModel> response) {
                pd.dismiss();
                cityModel resource = response.body();
                if (resource == null) {
                    Toast.makeText(VendorReviewDescriptionActivity.this, "Please Check your internet connection", Toast.LENGTH_SHORT).show();
                    return;
                }
                Toast.makeText(VendorReviewDescriptionActivity.this, resource.msg, Toast.LENGTH_SHORT).show();
                if (resource.status.equals("true")) {
                    changed();
                }
            }

            @Override
            public void onFailure(Call<cityModel> call, Throwable t) {
                pd.dismiss();
                Toast.makeText(VendorReviewDescriptionActivity.this, "Please Check your internet connection", Toast.LENGTH_SHORT).show();
                call.cancel();
            }
        });
    }
}
