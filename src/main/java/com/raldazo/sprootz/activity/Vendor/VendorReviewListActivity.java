/*
 * Fetches, once in onCreate, the reviews the server finds for the passed Aadhaar number and the
 * logged-in vendor, and lists them in a vertical RecyclerView. getReviews empties the list, shows
 * a non-cancelable dialog and fills the list from the body's mainlist. An empty result shows the
 * server message instead of setting an adapter.
 */
package com.raldazo.sprootz.activity.Vendor;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raldazo.sprootz.R;
import com.raldazo.sprootz.adapter.JobProvider.JpReviewListAdapter;
import com.raldazo.sprootz.comman.ConnectionDetector;
import com.raldazo.sprootz.comman.SessionManagment;
import com.raldazo.sprootz.model.cityModel;
import com.raldazo.sprootz.networkManager.APIClient;
import com.raldazo.sprootz.networkManager.APIInterface;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The reviews that findreview returns for the Aadhaar number in the "aadhar" extra (12 digits,
 * no dashes), opened from VendorPostFeedbackActivity's search.
 */
public class VendorReviewListActivity extends AppCompatActivity implements View.OnClickListener {
    RecyclerView recyclerReviews;
    /**
     * The adapter is given this same list object, and getReviews clears and refills it in place
     * rather than replacing it.
     */
    ArrayList<cityModel.MainListModel> alreviwelist;
    JpReviewListAdapter reviewListAdapter;
    ImageView imgBack;
    TextView tvAadhar;
    ProgressDialog pd;
    ConnectionDetector cd;
    SessionManagment sd;
    APIInterface apiInterface;
    String aadhar = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vendor_review_list_activity);
        cd = new ConnectionDetector(this);
        sd = new SessionManagment(this);
        pd = new ProgressDialog(this);
        pd.setCancelable(false);
        pd.setMessage("Please Wait....");
        apiInterface = APIClient.getClient().create(APIInterface.class);
        recyclerReviews = findViewById(R.id.recycleview_reviews);
        recyclerReviews.setHasFixedSize(true);
        recyclerReviews.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerReviews.setItemAnimator(new DefaultItemAnimator());
        imgBack = findViewById(R.id.imgBack);
        tvAadhar = findViewById(R.id.tvAadhar);
        imgBack.setOnClickListener(this);
        alreviwelist = new ArrayList<>();
        // Passed to the header and the request as received; this screen checks neither its format
        // nor its presence.
        aadhar = getIntent().getStringExtra("aadhar");
        tvAadhar.setText(aadhar);
        getReviews(aadhar);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.imgBack) {
            onBackPressed();
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    public void getReviews(String aadhar) {
        // Cleared before the request, so a repeated call replaces the rows instead of appending to
        // them.
        alreviwelist.clear();
        pd.show();
        Call<cityModel> call = apiInterface.getFindreview(aadhar, sd.getVendorId());
        call.enqueue(new Callback<cityModel>() {
            @Override
            public void onResponse(Call<cityModel> call, Response<cityModel> response) {
                pd.dismiss();
                cityModel resource = response.body();
                if (resource == null) {
                    Toast.makeText(VendorReviewListActivity.this, "Please Check your internet connection", Toast.LENGTH_SHORT).show();
                    return;
                }
                // A null mainlist is treated like an empty one rather than handed to addAll.
                if (resource.mainlist != null) {
                    alreviwelist.addAll(resource.mainlist);
                }
                // For example, a body with a null or empty mainlist leaves the size at 0, so only
                // resource.msg is toasted and the recycler stays without an adapter.
                if (alreviwelist.size() == 0) {
                    Toast.makeText(VendorReviewListActivity.this, resource.msg, Toast.LENGTH_SHORT).show();
                } else {
                    // The adapter is created only once rows exist, after the list has been filled.
                    reviewListAdapter = new JpReviewListAdapter(alreviwelist, VendorReviewListActivity.this);
                    recyclerReviews.setAdapter(reviewListAdapter);
                }
            }

            @Override
            public void onFailure(Call<cityModel> call, Throwable t) {
                pd.dismiss();
                // Covers transport errors only; an HTTP error arrives in onResponse as a null
                // body.
                Toast.makeText(VendorReviewListActivity.this, "Please Check your internet connection", Toast.LENGTH_SHORT).show();
                call.cancel();
            }
        });
    }
}
