/*
 * Shows a vertical list of videos for one category, named by the "catid" and "name" extras of the
 * launching Intent. onCreate sets up the views, a modal progress dialog and a Retrofit API client,
 * then calls addCat once with the category id. addCat clears the shared list, asks the server for
 * the current user's videos in that category, and in the callback either fills the list and
 * attaches a new JSVideoAdapter or shows a toast when nothing came back or the request failed. The
 * back arrow and system back both close the screen.
 */
package com.raldazo.sprootz.activity.JobSeeker;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raldazo.sprootz.R;
import com.raldazo.sprootz.adapter.JobSeeker.JSVideoAdapter;
import com.raldazo.sprootz.comman.ConnectionDetector;
import com.raldazo.sprootz.comman.SessionManagment;
import com.raldazo.sprootz.language.BaseActivity;
import com.raldazo.sprootz.model.cityModel;
import com.raldazo.sprootz.networkManager.APIClient;
import com.raldazo.sprootz.networkManager.APIInterface;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class JSVideoListActivity extends BaseActivity implements View.OnClickListener {
    ImageView imgBack;
    ConnectionDetector cd;
    ProgressDialog pd;
    SessionManagment sd;
    RecyclerView recyclerViewVideo;
    /**
     * Backing list for the adapter; addCat clears it before every request, so a repeated call
     * replaces rather than appends items.
     */
    ArrayList<cityModel.MainListModel> al;
    TextView tvName;
    APIInterface apiInterface;
    /**
     * Defaults are overwritten in onCreate from the Intent extras, which come back null when the
     * extra is absent.
     */
    String catid = "";
    String catname = "";
    JSVideoAdapter jsVideoAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.js_video_list);

        pd = new ProgressDialog(this);
        cd = new ConnectionDetector(this);
        sd = new SessionManagment(this);
        pd = new ProgressDialog(this);
        // Non-cancelable so the user cannot dismiss it while a request is in flight; each callback
        // dismisses it.
        pd.setCancelable(false);
        pd.setMessage("Please Wait....");
        apiInterface = APIClient.getClient().create(APIInterface.class);
        tvName = (TextView) findViewById(R.id.tvCatName);
        imgBack = (ImageView) findViewById(R.id.imgBack);
        al = new ArrayList<>();
        Intent in = getIntent();
        tvName.setText(in.getStringExtra("name"));
        catid = in.getStringExtra("catid");
        catname = in.getStringExtra("name");
        recyclerViewVideo = (RecyclerView) findViewById(R.id.recycleview);
        recyclerViewVideo.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerViewVideo.setLayoutManager(layoutManager);
        recyclerViewVideo.setItemAnimator(new DefaultItemAnimator());
        imgBack.setOnClickListener(this);
        addCat(catid);

    }

    /**
     * The parameter shadows the field of the same name, so the value passed in is what gets sent
     * to the server.
     */
    public void addCat(String catid) {
        try {
            al.clear();
            pd.show();
            Call<cityModel> call = apiInterface.getVideoList(sd.getUSER_ID(),catid);
            call.enqueue(new Callback<cityModel>() {
                @Override
                public void onResponse(Call<cityModel> call, Response<cityModel> response) {
                    cityModel resource = response.body();
                    pd.dismiss();
                    // body() is null for a non-2xx reply; checking both it and mainlist lets such
                    // replies fall through to the "No videos" toast instead of throwing.
                    if (resource != null && resource.mainlist != null) al.addAll(resource.mainlist);
                    if (al.size() == 0) {
                        Toast.makeText(JSVideoListActivity.this, "No videos available", Toast.LENGTH_SHORT).show();
                    } else {
                        // An adapter is attached only when at least one item arrived, so an empty
                        // result leaves the RecyclerView with whatever adapter it had, none on the
                        // first load.
                        jsVideoAdapter=new JSVideoAdapter(al,JSVideoListActivity.this,catname);
                        recyclerViewVideo.setAdapter(jsVideoAdapter);
                    }
                }

                @Override
                public void onFailure(Call<cityModel> call, Throwable t) {
                    pd.dismiss();
                    Toast.makeText(JSVideoListActivity.this, "Please Check your internet connection", Toast.LENGTH_SHORT).show();
                    call.cancel();
                }
            });
        } catch (Exception e) {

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

    /**
     * The back arrow is routed here too; finish() closes this screen and returns to the activity
     * that launched it.
     */
    @Override
    public void onBackPressed() {
        finish();

    }
}
