/*
 * Shows a vertical list of e-learning categories fetched from the server and moves on to the
 * advance screen. onCreate wires the views and listeners, then addCat sends one asynchronous
 * request whose callback fills al and attaches a JsElearningAdapter to the RecyclerView. The
 * adapter reports a picked category back through update, which keeps its name and id in catname
 * and catid. Done and Skip lead to the same next screen, and back closes this one.
 */
package com.raldazo.sprootz.activity.JobSeeker;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raldazo.sprootz.R;
import com.raldazo.sprootz.adapter.JobSeeker.JsElearningAdapter;
import com.raldazo.sprootz.comman.ConnectionDetector;
import com.raldazo.sprootz.comman.SessionManagment;
import com.raldazo.sprootz.inter_face.ListInterface;
import com.raldazo.sprootz.language.BaseActivity;
import com.raldazo.sprootz.model.cityModel2;
import com.raldazo.sprootz.networkManager.APIClient;
import com.raldazo.sprootz.networkManager.APIInterface;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class JSElearningActivity extends BaseActivity implements View.OnClickListener, ListInterface {

    /**
     * Categories from the server; the adapter is built over this same list instance.
     */
    ArrayList<cityModel2.MainListModel2> al;
    JsElearningAdapter jsElearningAdapter;
    RecyclerView recyclerView;
    TextView tvSkip;
    Button btnDone;
    ImageView imgBack;

    SessionManagment sd;
    APIInterface apiInterface;
    ConnectionDetector cd;
    ProgressDialog pd;
    /**
     * Last category reported through update; both start empty until the adapter calls it.
     */
    String catid = "", catname = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.js_elarning_layout);
        pd = new ProgressDialog(JSElearningActivity.this);
        cd = new ConnectionDetector(this);
        sd = new SessionManagment(this);
        pd = new ProgressDialog(this);
        pd.setCancelable(false);
        pd.setMessage("Please Wait....");
        apiInterface = APIClient.getClient().create(APIInterface.class);
        al = new ArrayList<>();
        recyclerView = findViewById(R.id.recycleview);
        recyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        btnDone = findViewById(R.id.btnDone);
        tvSkip = findViewById(R.id.tvSkip);
        imgBack = findViewById(R.id.imgBack);

        btnDone.setOnClickListener(this);
        imgBack.setOnClickListener(this);
        tvSkip.setOnClickListener(this);

        addCat();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Done and Skip fall through to the same case, so both open
            // JsElearningAdvanceActivity, and neither puts the chosen category into the Intent.
            case R.id.btnDone:
            case R.id.tvSkip:
                    Intent in = new Intent(JSElearningActivity.this, JsElearningAdvanceActivity.class);
                    startActivity(in);
                    overridePendingTransition(R.anim.left_in, R.anim.left_out);
                break;
            case R.id.imgBack:
                onBackPressed();
                break;
        }
    }

    /**
     * Shows the blocking dialog, then enqueues the request; Retrofit runs the callback later on
     * the main thread, so onCreate returns before the list is filled. The dialog is not
     * cancelable, so the dismiss in the callback is what frees the screen.
     */
    public void addCat() {
        try {
            pd.show();
            Call<cityModel2> call = apiInterface.getElearningCategory2ForEmployer("");
            call.enqueue(new Callback<cityModel2>() {
                @Override
                public void onResponse(Call<cityModel2> call, Response<cityModel2> response) {
                    // Retrofit gives a null body for a non-success HTTP status, so a null resource
                    // falls through to the empty check and shows the same message as an empty
                    // list.
                    cityModel2 resource = response.body();
                    pd.dismiss();
                    if (resource != null) {
                        // Items are appended without clearing al first; addCat is called once,
                        // from onCreate.
                        al.addAll(resource.mainlist);
                    }
                    if (al.size() == 0) {
                        Toast.makeText(JSElearningActivity.this, "No category available", Toast.LENGTH_SHORT).show();
                    } else {
                        jsElearningAdapter = new JsElearningAdapter(al, JSElearningActivity.this);
                        recyclerView.setAdapter(jsElearningAdapter);
                    }
                }

                @Override
                public void onFailure(Call<cityModel2> call, Throwable t) {
                    pd.dismiss();
                    Toast.makeText(JSElearningActivity.this, "Please Check your internet connection", Toast.LENGTH_SHORT).show();
                    // A failure shows two toasts: a fixed connection hint, then the throwable's
                    // own message.
                    Toast.makeText(JSElearningActivity.this ,t.getMessage(), Toast.LENGTH_SHORT).show();
                    call.cancel();
                }
            });
        } catch (Exception e) {
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void update(String categoryname, String id) {
        catname=categoryname;
        catid=id;
    }
}
