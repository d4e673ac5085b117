/*
 * Lists the reviews the server returns for one Aadhaar number and the signed-in provider. onCreate
 * sets up a vertical list, shows the number from the extra and starts getReviews at once. The
 * callback replaces the list contents and sets a new adapter each time it gets a body. An empty
 * result shows the server message in place of rows.
 */
package com.raldazo.sprootz.activity.JobProvider;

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
import com.raldazo.sprootz.comman.SessionManagment;
import com.raldazo.sprootz.model.cityModel;
import com.raldazo.sprootz.networkManager.APIClient;
import com.raldazo.sprootz.networkManager.APIInterface;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The reviews recorded for one Aadhaar number (extra "aadhar", 12 digits), as findreview returns
 * them.
 */
public class JPReviewListActivity extends AppCompatActivity {
    RecyclerView recyclerReviews;
    /**
     * Backing list handed to JpReviewListAdapter; it is cleared and refilled on every response, so
     * repeated loads never duplicate rows.
     */
    ArrayList<cityModel.MainListModel> alreviwelist;
    ProgressDialog pd;
    SessionManagment sd;
    APIInterface apiInterface;
    TextView tvAadhar;
    String aadhar = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jp_review_list_layout);
        sd = new SessionManagment(this);
        pd = new ProgressDialog(this);
        pd.setCancelable(false);
        pd.setMessage("Please Wait....");
        apiInterface = APIClient.getClient().create(APIInterface.class);

        recyclerReviews = findViewById(R.id.recycleview_reviews);
        // Fixed size tells the list that adapter changes don't alter its own size, so it can skip
        // a full relayout when contents change.
        recyclerReviews.setHasFixedSize(true);
        recyclerReviews.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerReviews.setItemAnimator(new DefaultItemAnimator());
        tvAadhar = findViewById(R.id.tvAadhar);
        ImageView imgBack = findViewById(R.id.imgBack);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        alreviwelist = new ArrayList<>();
        aadhar = getIntent().getStringExtra("aadhar");
        tvAadhar.setText(aadhar);
        // getFindreview receives the number from the extra together with the provider id stored in
        // the session.
        getReviews(aadhar, sd.getJobPRoviderID());
    }

    public void getReviews(String aadhar, String userid) {
        pd.show();
        Call<cityModel> call = apiInterface.getFindreview(aadhar, userid);
        call.enqueue(new Callback<cityModel>() {
            @Override
            public void onResponse(Call<cityModel> call, Response<cityModel> response) {
                pd.dismiss();
                cityModel resource = response.body();
                // A null body closes the dialog and keeps whatever the list showed before; no
                // adapter is set.
                if (resource == null) {
                    Toast.makeText(JPReviewListActivity.this, "Please Check your internet connection", Toast.LENGTH_SHORT).show();
                    return;
                }
                alreviwelist.clear();
                // A missing mainlist is treated as zero reviews, which leads to the message toast
                // below and an empty adapter.
                if (resource.mainlist != null) {
                    alreviwelist.addAll(resource.mainlist);
                }
                if (alreviwelist.size() == 0) {
                    Toast.makeText(JPReviewListActivity.this, resource.msg, Toast.LENGTH_SHORT).show();
                }
                // A new adapter is set even when the list is empty, which clears any rows from an
                // earlier load.
                recyclerReviews.setAdapter(new JpReviewListAdapter(alreviwelist, JPReviewListActivity.this));
            }

            @Override
            public void onFailure(Call<cityModel> call, Throwable t) {
                pd.dismiss();
                Toast.makeText(JPReviewListActivity.this, "Please Check your internet connection", Toast.LENGTH_SHORT).show();
                call.cancel();
            }
        });
    }
}
