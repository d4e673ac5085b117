/*
 * Lists the tests the server returns for the signed-in user and the category id passed in the
 * launching intent, lets the user pick one, and opens the quiz screen for that pick. onCreate sets
 * up the progress dialog, session and API client before it calls getAllTests, which fills the
 * list. The adapter's callback writes the tapped test's id into testid, and the Submit button
 * reads that field to decide whether it can move on.
 */
package com.raldazo.sprootz.activity.JobSeeker;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raldazo.sprootz.R;
import com.raldazo.sprootz.adapter.JobSeeker.JA_AlltestsAdaptor;
import com.raldazo.sprootz.adapter.JobSeeker.JS_QuizQueAnsActivity;
import com.raldazo.sprootz.comman.ConnectionDetector;
import com.raldazo.sprootz.comman.SessionManagment;
import com.raldazo.sprootz.model.all_tests_models.AllTestsModel;
import com.raldazo.sprootz.networkManager.APIClient;
import com.raldazo.sprootz.networkManager.APIInterface;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

 public class JS_AllTestActivity extends AppCompatActivity implements View.OnClickListener {
    private RecyclerView recyclerView;
    JA_AlltestsAdaptor ja_alltestsAdaptor;
    private String id = "";
    ProgressDialog pd;
    ConnectionDetector cd;
    SessionManagment sd;
    APIInterface apiInterface;
    /**
     * Starts at 12345, which onClick treats as "no test chosen yet"; the adapter callback replaces
     * it with the id of the tapped test.
     */
    int testid = 12345;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_js_all_test);
        // Category id from the launching intent; getAllTests sends it with the session's user id
        // in the tests request.
        id = getIntent().getStringExtra("id");
        pd = new ProgressDialog(this);
        cd = new ConnectionDetector(this);
        sd = new SessionManagment(this);
        pd = new ProgressDialog(this);
        pd.setCancelable(false);
        pd.setMessage("Please Wait....");
        apiInterface = APIClient.getClient().create(APIInterface.class);
        recyclerView = findViewById(R.id.recycleview);
        findViewById(R.id.imgBack).setOnClickListener(this);
        findViewById(R.id.btnSubmit).setOnClickListener(this);
        // Runs last, because it needs the dialog and the API client set up above.
        getAllTests();


    }

    /**
     * Fetches the tests for the current user and category. The list is filled only when the
     * response succeeds and its status is true. Otherwise the screen stays empty, with a message
     * only on a network failure.
     */
    private void getAllTests() {
        pd.show();
        Call<AllTestsModel> call = apiInterface.getAllTests(sd.getUSER_ID(), id);
        call.enqueue(new Callback<AllTestsModel>() {
            @Override
            public void onResponse(Call<AllTestsModel> call, Response<AllTestsModel> response) {
                pd.dismiss();
                if (response.isSuccessful()) {
                    AllTestsModel data = response.body();
                    if (data.getStatus()) {
                        recyclerView.setLayoutManager(new LinearLayoutManager(JS_AllTestActivity.this));
                        // Each tap reports the test's id; only the most recent tap is kept, so the
                        // last test tapped is the one Submit opens.
                        ja_alltestsAdaptor = new JA_AlltestsAdaptor(data.getData(), new JA_AlltestsAdaptor.OnclickmyItem() {
                            @Override
                            public void submit(Integer id) {
                                testid = id;
                            }
                        });
                        recyclerView.setAdapter(ja_alltestsAdaptor);
                    }
                }

            }

            // A network failure closes the dialog and tells the user.
            @Override
            public void onFailure(Call<AllTestsModel> call, Throwable t) {
                pd.dismiss();
                Toast.makeText(JS_AllTestActivity.this, "Unable to load tests, please try again", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgBack:
                onBackPressed();
                break;

            case R.id.btnSubmit:
                // Only moves on once the adapter has changed testid from its starting value;
                // otherwise the user is asked to pick a test.
                if (testid != 12345) {
                    Intent intent=new Intent(JS_AllTestActivity.this, JS_QuizQueAnsActivity.class);
                    // The id is sent as a String extra, so an id of 7 arrives as "7".
                    intent.putExtra("testid",""+testid);
                    startActivity(intent);
                } else {
                    Toast.makeText(this, "please select test first!", Toast.LENGTH_SHORT).show();
                }
                break;
        }

    }
}
