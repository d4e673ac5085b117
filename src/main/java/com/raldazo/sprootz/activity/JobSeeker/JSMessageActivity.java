/*
 * Shows the signed-in user's chat list and filters it by the text typed in the search box.
 * onCreate sets up the views and then calls getJobList with the session's user ID. The Retrofit
 * callback fills al and creates the adapter only when the list is non-empty. onQueryTextChange
 * then passes each query change to that adapter, so filtering works only after a non-empty
 * response has arrived.
 */
package com.raldazo.sprootz.activity.JobSeeker;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raldazo.sprootz.R;
import com.raldazo.sprootz.adapter.JobSeeker.JSMessageAdapter;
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

public class JSMessageActivity extends BaseActivity implements View.OnClickListener, SearchView.OnQueryTextListener {
    RecyclerView recyclerView_msg;
    SearchView searchView;
    ConnectionDetector cd;
    ProgressDialog pd;
    SessionManagment sd;

    ImageView imgMenu;
    APIInterface apiInterface;
    /**
     * Backing list handed to the adapter. It is refilled on each response rather than replaced, so
     * the adapter sees the same list object.
     */
    ArrayList<cityModel.MainListModel> al;
    /**
     * Stays null until a response with at least one item arrives. Filtering depends on it being
     * set.
     */
    JSMessageAdapter jsMessageAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.js_message_layout);
        pd = new ProgressDialog(this);
        cd = new ConnectionDetector(this);
        // Session Manager init
        sd = new SessionManagment(this);
        pd = new ProgressDialog(this);
        pd.setCancelable(false);
        pd.setMessage("Please Wait....");
        apiInterface = APIClient.getClient().create(APIInterface.class);


        imgMenu = (ImageView) findViewById(R.id.imgMenu);

        searchView = (SearchView) findViewById(R.id.searchview);
        // Keeps the search field expanded instead of showing only a search icon.
        searchView.setIconifiedByDefault(false);

        searchView.setOnQueryTextListener(this);
        searchView.setSubmitButtonEnabled(true);
        searchView.setQueryHint(getResources().getString(R.string.SearchforChatMessage));
        // search_plate is the SearchView's inner input container. Making its background
        // transparent removes its default underline.
        View v = searchView.findViewById(R.id.search_plate);
        v.setBackgroundColor(Color.TRANSPARENT);
        al = new ArrayList<>();
        recyclerView_msg = (RecyclerView) findViewById(R.id.recycleview);
        recyclerView_msg.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView_msg.setLayoutManager(layoutManager);
        recyclerView_msg.setItemAnimator(new DefaultItemAnimator());
        imgMenu.setOnClickListener(this);
        // Loads the list straight away, using the user ID stored in the session.
        getJobList(sd.getUSER_ID());

    }

    /**
     * Calls the company-list endpoint with the given ID. The progress dialog is dismissed in both
     * onResponse and onFailure, so it closes whether the call succeeds or fails.
     */
    public void getJobList(String id) {
        try {
            pd.show();
            Call<cityModel> call = apiInterface.getCompanyList(id);
            call.enqueue(new Callback<cityModel>() {
                @Override
                public void onResponse(Call<cityModel> call, Response<cityModel> response) {
                    pd.dismiss();
                    // The list is cleared before the new items are added, so a repeated call does
                    // not duplicate entries.
                    al.clear();
                    cityModel resource = response.body();
                    // A response with no body leaves the list empty, and the branch below then
                    // shows "No data".
                    if (resource != null) {
                        al.addAll(resource.mainlist);
                    }
                    // If the list is empty no adapter is created, so the RecyclerView keeps
                    // whatever adapter it already had, if any.
                    if (al.size() == 0) {
                        Toast.makeText(JSMessageActivity.this, "No data", Toast.LENGTH_SHORT).show();
                    } else {
                        jsMessageAdapter = new JSMessageAdapter(al, JSMessageActivity.this);
                        recyclerView_msg.setAdapter(jsMessageAdapter);
                    }
                }

                @Override
                public void onFailure(Call<cityModel> call, Throwable t) {
                    pd.dismiss();
                    Toast.makeText(JSMessageActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                    call.cancel();
                }
            });

        } catch (Exception e) {
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.imgMenu) {
            onBackPressed();
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false lets the SearchView apply its default submit behaviour; filtering
        // happens on each change instead.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        String text = newText;
        try {
            // If no adapter has been set yet, this call throws and the catch below returns
            // quietly, so typing before the list loads has no effect.
            jsMessageAdapter.filter(text);
            return false;

        } catch (Exception e) {
            return false;
        }

    }
}
