/*
 * Shows one of the provider's reviews from the intent extras and sends the provider's changes to
 * it: remarks with a venue, taking action, or deletion. onCreate fills the text views, keeps id,
 * type and action for the requests, and shows the action block only for an issue whose action is
 * still "0". Remarks and take-action share the ProfileModel callback done, while delete has its
 * own cityModel callback. Both hand a body to changed, or a missing body or a network failure to
 * failed. Each request shows the non-cancelable progress dialog first, and changed or failed is
 * what dismisses it.
 */
package com.raldazo.sprootz.activity.JobProvider;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.raldazo.sprootz.R;
import com.raldazo.sprootz.comman.SessionManagment;
import com.raldazo.sprootz.model.ProfileModel;
import com.raldazo.sprootz.model.cityModel;
import com.raldazo.sprootz.networkManager.APIClient;
import com.raldazo.sprootz.networkManager.APIInterface;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One review the provider posted, from the review panel's lists (extras name, aadhar, category,
 * review, location, action, id, type). A review a seeker asked to resolve (type "issue", action
 * "0") can get remarks with a meeting venue and be marked as acted on; any review can be deleted.
 * After each change the review panel opens again.
 */
public class JPReviewDescriptionActivity extends AppCompatActivity implements View.OnClickListener {
    ProgressDialog pd;
    SessionManagment sd;
    APIInterface apiInterface;
    TextView tvName, tvAadhar, tvCategory, tvReview, tvLocation;
    EditText etRemarks, etVenue;
    Button btnRemarks, btnTakeAction, btnDelete;
    LinearLayout llAction;
    /**
     * Empty until onCreate copies the extras; every request sends id, and remarks and take-action
     * also send type.
     */
    String id = "", type = "", action = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jp_review_description_layout);
        sd = new SessionManagment(this);
        pd = new ProgressDialog(this);
        // Not cancelable, so the screen stays blocked from the moment a request starts until
        // changed or failed dismisses the dialog.
        pd.setCancelable(false);
        pd.setMessage("Please Wait....");
        apiInterface = APIClient.getClient().create(APIInterface.class);

        tvName = findViewById(R.id.tvName);
        tvAadhar = findViewById(R.id.tvAadhar);
        tvCategory = findViewById(R.id.tvCategory);
        tvReview = findViewById(R.id.tvReview);
        tvLocation = findViewById(R.id.tvLocation);
        etRemarks = findViewById(R.id.etRemarks);
        etVenue = findViewById(R.id.etVenue);
        btnRemarks = findViewById(R.id.btnRemarks);
        btnTakeAction = findViewById(R.id.btnTakeAction);
        btnDelete = findViewById(R.id.btnDelete);
        llAction = findViewById(R.id.llAction);
        ImageView imgBack = findViewById(R.id.imgBack);

        Intent in = getIntent();
        tvName.setText(in.getStringExtra("name"));
        tvAadhar.setText(in.getStringExtra("aadhar"));
        tvCategory.setText(in.getStringExtra("category"));
        tvReview.setText(in.getStringExtra("review"));
        tvLocation.setText(in.getStringExtra("location"));
        id = in.getStringExtra("id");
        type = in.getStringExtra("type");
        action = in.getStringExtra("action");
        // The literal goes first, so a missing action extra counts as not "0" and hides the block.
        // Type "issue" with action "0" shows it; any other type, or any other action value, hides
        // it.
        if (type.equals("issue") && "0".equals(action)) {
            llAction.setVisibility(View.VISIBLE);
        } else {
            llAction.setVisibility(View.GONE);
        }

        imgBack.setOnClickListener(this);
        btnRemarks.setOnClickListener(this);
        btnTakeAction.setOnClickListener(this);
        btnDelete.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgBack:
                finish();
                break;
            case R.id.btnRemarks:
                // Compared untrimmed, so only a fully empty field is rejected. Remarks are checked
                // before the venue, so at most one error appears per tap.
                String remarks = etRemarks.getText().toString();
                String venue = etVenue.getText().toString();
                if (remarks.equals("")) {
                    etRemarks.setError("Please enter remarks");
                } else if (venue.equals("")) {
                    etVenue.setError("Please enter meeting venue");
                } else {
                    pd.show();
                    // Remarks and take-action both end in done because both calls return
                    // ProfileModel; the provider id comes from the stored session.
                    apiInterface.getUpdateRemark(sd.getJobPRoviderID(), type, id, remarks, venue).enqueue(done);
                }
                break;
            case R.id.btnTakeAction:
                pd.show();
                // Sends no text, only the provider, the review type and the review id; the result
                // goes through the same done callback.
                apiInterface.getTakeAction(sd.getJobPRoviderID(), type, id).enqueue(done);
                break;
            case R.id.btnDelete:
                pd.show();
                // getDeleteReview returns a cityModel, so delete needs its own callback, but it
                // routes to the same changed and failed helpers and sends only the review id.
                apiInterface.getDeleteReview(id).enqueue(new Callback<cityModel>() {
                    @Override
                    public void onResponse(Call<cityModel> call, Response<cityModel> response) {
                        // A null body, for example on an HTTP error status, is handled like a
                        // network failure so the dialog still closes.
                        if (response.body() == null) {
                            failed(call);
                            return;
                        }
                        changed(response.body().status, response.body().msg);
                    }

                    @Override
                    public void onFailure(Call<cityModel> call, Throwable t) {
                        failed(call);
                    }
                });
                break;
        }
    }

    /**
     * Built when the activity is constructed, before onCreate, and reused by every remarks and
     * take-action request; it keeps no per-request state.
     */
    final Callback<ProfileModel> done = new Callback<ProfileModel>() {
        @Override
        public void onResponse(Call<ProfileModel> call, Response<ProfileModel> response) {
            if (response.body() == null) {
                failed(call);
                return;
            }
            changed(response.body().status, response.body().msg);
        }

        @Override
        public void onFailure(Call<ProfileModel> call, Throwable t) {
            failed(call);
        }
    };

    /** On success the review panel opens again with the changed lists; otherwise the message shows. */
    void changed(String status, String msg) {
        // The server message is shown in every case, success or not.
        pd.dismiss();
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        // Only the exact string "true" counts as success; for any other status this screen stays
        // open so the provider can edit the remarks and try again.
        if (status.equals("true")) {
            Intent in = new Intent(this, JPHomeActivity.class);
            // JPHomeActivity receives type "submit_update"; finishing right after keeps this
            // now-changed review off the back stack.
            in.putExtra("type", "submit_update");
            startActivity(in);
            overridePendingTransition(R.anim.left_in, R.anim.left_out);
            finish();
        }
    }

    /**
     * Shared failure path: closes the dialog left open by the click handler, shows a connectivity
     * message whatever the cause, and cancels the call.
     */
    void failed(Call<?> call) {
        pd.dismiss();
        Toast.makeText(this, "Please Check your internet connection", Toast.LENGTH_SHORT).show();
        call.cancel();
    }
}
