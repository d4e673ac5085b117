/*
 * Lists jobs for the logged-in user, fetched once at start using the user id held in the session.
 * onCreate builds the progress dialog, API client and a vertical RecyclerView, then calls
 * getJobList. The callback shows the HTTP status message when the body is missing, attaches a new
 * JobPostAdapter when jobs were returned, and shows nothing for an empty list. A network failure
 * shows the exception's own message.
 */
package com.raldazo.sprootz.activity.JobSeeker;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raldazo.sprootz.R;
import com.raldazo.sprootz.adapter.JobSeeker.JobPostAdapter;
import com.raldazo.sprootz.comman.ConnectionDetector;
import com.raldazo.sprootz.comman.SessionManagment;
import com.raldazo.sprootz.language.BaseActivity;
import com.raldazo.sprootz.model.JobModel;
import com.raldazo.sprootz.networkManager.APIClient;
import com.raldazo.sprootz.networkManager.APIInterface;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class JSViewAllJobsActivity extends BaseActivity implements View.OnClickListener {
    ImageView imgBack;
    ConnectionDetector cd;
    ProgressDialog pd;
    SessionManagment sd;
    RecyclerView recyclerView;
    /**
     * Backing list for JobPostAdapter; cleared at the start of each getJobList call so results
     * never accumulate.
     */
    ArrayList<JobModel.MainListModel> al;
    APIInterface apiInterface;
    JobPostAdapter jobPostAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_all_jobs_layout);

        pd = new ProgressDialog(this);
        cd = new ConnectionDetector(this);
        sd = new SessionManagment(this);
        pd = new ProgressDialog(this);
        pd.setCancelable(false);
        pd.setMessage("Please Wait....");
        apiInterface = APIClient.getClient().create(APIInterface.class);
        imgBack=(ImageView)findViewById(R.id.imgBack);
        al=new ArrayList<>();
        recyclerView=(RecyclerView)findViewById(R.id.recycleview);
        recyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The request is asynchronous, so wiring the back button after starting it does not
        // matter.
        getJobList(sd.getUSER_ID());
        imgBack.setOnClickListener(this);
    }


    public void getJobList(String id) {
        try {
            al.clear();
            pd.show();
            Call<JobModel> call = apiInterface.getJobApplyList(id);
            call.enqueue(new Callback<JobModel>() {
                @Override
                public void onResponse(Call<JobModel> call, Response<JobModel> response) {
                    JobModel resource = response.body();
                    pd.dismiss();
                    // Retrofit leaves body() null for unsuccessful responses; message() is the
                    // HTTP reason phrase, for example "Not Found" on a 404.
                    if (resource == null) {
                        Toast.makeText(JSViewAllJobsActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    al.addAll(resource.mainlist);
                    // An empty result leaves the list without an adapter and gives the user no
                    // message.
                    if (al.size() == 0) {
                    } else {
                        jobPostAdapter = new JobPostAdapter(al, JSViewAllJobsActivity.this);
                        recyclerView.setAdapter(jobPostAdapter);
                    }
                }

                @Override
                public void onFailure(Call<JobModel> call, Throwable t) {
                    pd.dismiss();
                    Toast.makeText(JSViewAllJobsActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                    call.cancel();
                }
            });
        } catch (Exception e) {
            // Only exceptions thrown while building or enqueueing the call land here; errors
            // inside the callbacks happen later, outside this try.
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgBack:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        finish();

    }
}
