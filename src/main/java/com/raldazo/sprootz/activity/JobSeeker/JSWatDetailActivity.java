/*
 * Lets the user pick one WAT test from their dashboard data and opens its PDF report. onCreate
 * reads an "id" extra, creates the API client, hooks up the back and submit buttons and calls
 * getAllTests. getAllTests fetches the dashboard for the session user and, on a successful reply
 * with a true status, shows its wat list through JA_WatDetailAdaptor. The adapter's submit
 * callback stores the chosen id in testid and clicks btnSubmit in code, so a tap in the list and a
 * press of the button share one path: onClick opens JS_WatReportPDFActivity with testid, or asks
 * the user to pick a test while none is chosen.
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
import com.raldazo.sprootz.adapter.JobSeeker.JA_WatDetailAdaptor;
import com.raldazo.sprootz.comman.ConnectionDetector;
import com.raldazo.sprootz.comman.SessionManagment;
import com.raldazo.sprootz.model.JsModel;
import com.raldazo.sprootz.networkManager.APIClient;
import com.raldazo.sprootz.networkManager.APIInterface;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class JSWatDetailActivity extends AppCompatActivity implements View.OnClickListener {

    private RecyclerView recyclerView;
    APIInterface apiInterface;
    ConnectionDetector cd;
    ProgressDialog pd;
    private String id = "";
    JA_WatDetailAdaptor ja_watdetailAdaptor;
    JA_AlltasksAdaptor ja_alltasksAdaptor;
    /**
     * Empty until the adapter reports a selection; onClick reads "" as "nothing chosen".
     */
    String testid = "";
    String refrenceId = "1";
    int user_id = 961;
    String typeTasks = "sss";
    SessionManagment sd;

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
        // The dashboard is requested with the user id from the session, not with the "id" extra
        // read in onCreate.
        Call<JsModel> call = apiInterface.getJSDashboard(sd.getUSER_ID());
        call.enqueue(new Callback<JsModel>() {
            @Override
            public void onResponse(Call<JsModel> call, Response<JsModel> response) {
                pd.dismiss();
                // Non-2xx replies are not reported, and a false status is not either; both leave
                // the list empty.
                if (response.isSuccessful()) {
                    JsModel data = response.body();
                    if (data.getStatus()) {


                        // The layout manager is set only here, so the RecyclerView has none until
                        // data arrives.
                        recyclerView.setLayoutManager(new LinearLayoutManager(JSWatDetailActivity.this));
                        ja_watdetailAdaptor = new JA_WatDetailAdaptor(data.getUser_datalist().wat, new JA_WatDetailAdaptor.OnclickmyItem() {
                            @Override
                            public void submit(String id) {
                                testid = id;
                                // callOnClick runs the button's listener at once, so testid must
                                // be assigned first for onClick to see the new selection.
                                findViewById(R.id.btnSubmit).callOnClick();
                            }
                        });
                        recyclerView.setAdapter(ja_watdetailAdaptor);
                    }
                }
            }

            @Override
            public void onFailure(Call<JsModel> call, Throwable t) {
                pd.dismiss();
                Toast.makeText(JSWatDetailActivity.this, "Unable to load data, please try again!", Toast.LENGTH_SHORT).show();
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
                // Putting the constant first keeps the comparison from throwing if testid is ever
                // null.
                if (!"".equals(testid)) {
                    Intent in = new Intent(JSWatDetailActivity.this, JS_WatReportPDFActivity.class);
                    // The report screen reads the selected test id under the key "referenceid".
                    in.putExtra("referenceid",testid);
                    startActivity(in);
                    overridePendingTransition(R.anim.left_in, R.anim.left_out);
                } else {
                    Toast.makeText(this, "please select test first!", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
}
