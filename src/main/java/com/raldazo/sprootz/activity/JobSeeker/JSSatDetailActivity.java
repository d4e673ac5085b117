/*
 * Lists the user's SAT tests and opens the report for the one chosen. onCreate reads an "id" extra
 * and wires the back and submit views. It then fetches the dashboard for the session user and
 * shows the sat list from that response. Selecting an item stores its ID in testid and triggers
 * the submit view's click. The submit click opens JS_WatReportPDFActivity with that ID, and it
 * does nothing while testid is empty.
 */
package com.raldazo.sprootz.activity.JobSeeker;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raldazo.sprootz.R;
import com.raldazo.sprootz.adapter.JobSeeker.JA_AlltasksAdaptor;
import com.raldazo.sprootz.adapter.JobSeeker.JA_SatDetailAdaptor;
import com.raldazo.sprootz.comman.ConnectionDetector;
import com.raldazo.sprootz.comman.SessionManagment;
import com.raldazo.sprootz.model.JsModel;
import com.raldazo.sprootz.networkManager.APIClient;
import com.raldazo.sprootz.networkManager.APIInterface;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Extends AppCompatActivity directly rather than BaseActivity like the other screens here.
 */
public class JSSatDetailActivity extends AppCompatActivity implements View.OnClickListener {

    private String id = "";
    ProgressDialog pd;
    ConnectionDetector cd;
    SessionManagment sd;
    APIInterface apiInterface;
    private RecyclerView recyclerView;
    JA_SatDetailAdaptor ja_watdetailAdaptor;
    JA_AlltasksAdaptor ja_alltasksAdaptor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_js_sat_detail);

        id = getIntent().getStringExtra("id");
        pd = new ProgressDialog(this);
        cd = new ConnectionDetector(this);
        // Session Manager init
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

    /**
     * The sat entries come from the shared dashboard response for the session user. Nothing is
     * shown unless the HTTP call succeeds and its status is true.
     */
    private void getAllTests() {

        Call<JsModel> call = apiInterface.getJSDashboard(sd.getUSER_ID());
        call.enqueue(new Callback<JsModel>() {
            @Override
            public void onResponse(Call<JsModel> call, Response<JsModel> response) {
                pd.dismiss();
                if (response.isSuccessful()) {
                    JsModel data = response.body();
                    if (data.getStatus()) {
                        recyclerView.setLayoutManager(new LinearLayoutManager(JSSatDetailActivity.this));
                        // The adapter reports a selection through OnclickmyItem.submit. That
                        // callback reuses the submit button's handler instead of starting the
                        // activity itself.
                        ja_watdetailAdaptor = new JA_SatDetailAdaptor(data.getUser_datalist().sat, new JA_SatDetailAdaptor.OnclickmyItem() {
                            @Override
                            public void submit(String id) {

                                testid =id;
                                // callOnClick runs the registered onClick directly, so the report
                                // opens as soon as an item is chosen.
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
            }
        });

    }

    /**
     * Empty until an item is chosen, and the submit branch checks this value before opening the
     * report.
     */
    String testid = "";
    String refrenceId="1";

    int user_id=961;
    String typeTasks = "sss";
    @Override

    public void onClick(View view) {
        switch (view.getId()){

            case  R.id.imgBack:
                onBackPressed();
                break;

            case  R.id.btnSubmit:
                // Without a selected test, tapping the button has no effect.
                if(!"".equals(testid)) {
                    overridePendingTransition(R.anim.left_in, R.anim.left_out);
                    Intent in = new Intent(this, JS_WatReportPDFActivity.class);
                    // The chosen test ID is sent under the key "referenceid".
                    in.putExtra("referenceid", testid);
                    startActivity(in);
                }
                break;

        }
    }
}
