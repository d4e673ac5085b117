/*
 * Lists the e-learning entries from the job seeker dashboard and opens a report screen for the
 * entry the user picks. onCreate sets up the progress dialog and API client, then requests the
 * dashboard for the session user. A successful reply with a true status gives the list adapter the
 * elearning entries and a callback. That callback stores the chosen id in testid and clicks the
 * submit button, whose handler opens JS_WatReportPDFActivity with that id, or asks the user to
 * pick a test first while testid is empty.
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
import com.raldazo.sprootz.adapter.JobSeeker.JA_AlltasksAdaptor;
import com.raldazo.sprootz.adapter.JobSeeker.JA_ElearningDetailAdaptor;
import com.raldazo.sprootz.comman.ConnectionDetector;
import com.raldazo.sprootz.comman.SessionManagment;
import com.raldazo.sprootz.model.JsModel;
import com.raldazo.sprootz.networkManager.APIClient;
import com.raldazo.sprootz.networkManager.APIInterface;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class JSEleaningDetailActivity extends AppCompatActivity implements View.OnClickListener {
    private RecyclerView recyclerView;
    JA_AlltasksAdaptor ja_alltasksAdaptor;
    JA_ElearningDetailAdaptor ja_watdetailAdaptor;
    private String id = "";
    ProgressDialog pd;
    ConnectionDetector cd;
    SessionManagment sd;
    APIInterface apiInterface;
    String testid = "";
    String refrenceId = "1";
    int user_id = 961;
    String typeTasks = "sss";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_js_wat_detail);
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
        getAllTests();
    }

    private void getAllTests() {
        // Requests the dashboard for the logged-in user from the session; the user_id and
        // refrenceId fields are not used for this request.
        Call<JsModel> call = apiInterface.getJSDashboard(sd.getUSER_ID());
        call.enqueue(new Callback<JsModel>() {
            @Override
            public void onResponse(Call<JsModel> call, final Response<JsModel> response) {
                pd.dismiss();
                // The body is read only after a 2xx reply. The list appears only when getStatus()
                // is true; otherwise it stays empty and nothing is shown.
                if (response.isSuccessful()) {
                    JsModel data = response.body();
                    if (data.getStatus() == true) {
                        recyclerView.setLayoutManager(new LinearLayoutManager(JSEleaningDetailActivity.this));
                        ja_watdetailAdaptor = new JA_ElearningDetailAdaptor(data.getUser_datalist().elearning, new JA_ElearningDetailAdaptor.OnclickmyItem() {
                            @Override
                            public void submit(String testreportid) {
                                testid = testreportid;
                                // Clicking the submit button programmatically sends an item tap
                                // through the same onClick branch, so the empty-id check and the
                                // navigation live in one place.
                                findViewById(R.id.btnSubmit).callOnClick();
                            }
                        });
                        recyclerView.setAdapter(ja_watdetailAdaptor);
                    }
                }
            }

            @Override
            public void onFailure(Call<JsModel> call, Throwable t) {
                // On failure only the dialog is closed, and the list stays empty.
                pd.dismiss();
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
                // testid starts as "" and is set only by the adapter callback, so pressing submit
                // before an item is chosen shows the toast.
                if (!"".equals(testid)) {
                    Intent in = new Intent(JSEleaningDetailActivity.this, JS_WatReportPDFActivity.class);
                    in.putExtra("referenceid", testid);
                    startActivity(in);
                    overridePendingTransition(R.anim.left_in, R.anim.left_out);
                } else {
                    Toast.makeText(JSEleaningDetailActivity.this, "please select test first!", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
}
