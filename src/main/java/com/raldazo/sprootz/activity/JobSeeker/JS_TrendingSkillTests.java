/*
 * An activity that fetches the skill-test categories from the API, shows them in a vertical list
 * and remembers the test the user taps. When Submit is pressed it opens JS_AllTestActivity for
 * that test. onCreate builds the progress dialog and the API client, then setUpAdaptor configures
 * the list and calls addCat, which starts the request. The adapter's submit callback writes idd,
 * and onClick reads it. As a result, Submit only moves on after a successful load and a tap have
 * changed idd.
 */
package com.raldazo.sprootz.activity.JobSeeker;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raldazo.sprootz.R;
import com.raldazo.sprootz.adapter.JsTredingSkillAdaptor;
import com.raldazo.sprootz.comman.ConnectionDetector;
import com.raldazo.sprootz.comman.SessionManagment;
import com.raldazo.sprootz.model.skillTestModels.SkillCategoryModel;
import com.raldazo.sprootz.networkManager.APIClient;
import com.raldazo.sprootz.networkManager.APIInterface;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class JS_TrendingSkillTests extends AppCompatActivity implements View.OnClickListener {
    private RecyclerView recyclerView;
    /**
     * Created only inside a successful response, so it stays null until the categories have
     * loaded.
     */
    JsTredingSkillAdaptor jsElearningAdapter;
    ProgressDialog pd;
    ConnectionDetector cd;
    SessionManagment sd;
    APIInterface apiInterface;
    // 12345 means no test has been chosen yet
    int idd = 12345;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_js_trending_skill_tests);
        pd = new ProgressDialog(this);
        cd = new ConnectionDetector(this);
        sd = new SessionManagment(this);
        pd = new ProgressDialog(this);
        pd.setCancelable(false);
        pd.setMessage("Please Wait....");
        // Must be assigned before setUpAdaptor runs, because addCat uses it at once.
        apiInterface = APIClient.getClient().create(APIInterface.class);
        findViewById(R.id.imgBack).setOnClickListener(this);
        findViewById(R.id.btnSubmit).setOnClickListener(this);
        setUpAdaptor();
    }

    /**
     * Sets up only the layout and animator; the adapter is attached later, from the network
     * callback.
     */
    private void setUpAdaptor() {
        recyclerView =(RecyclerView) findViewById(R.id.recycleview);
        recyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        addCat();
    }
    public void addCat(){
        try {
            pd.show();
            // enqueue returns at once, and Retrofit on Android runs the callbacks on the main
            // thread, so they can touch views directly.
            Call<SkillCategoryModel> call = apiInterface.getSkillTest("");
            call.enqueue(new Callback<SkillCategoryModel>() {
                @Override
                public void onResponse(Call<SkillCategoryModel> call, Response<SkillCategoryModel> response) {
                    // Dismissed before any check, so the dialog closes even for an error status or
                    // a false status flag.
                    pd.dismiss();
                    if (response.isSuccessful()) {
                        SkillCategoryModel data = response.body();
                        // The list is filled only when the body's status flag is true; otherwise
                        // it stays empty and nothing is shown to the user.
                        if (data.getStatus()) {
                            pd.dismiss();
                            jsElearningAdapter = new JsTredingSkillAdaptor(data.getData(), JS_TrendingSkillTests.this,
                                    new JsTredingSkillAdaptor.OnclickMyItem() {
                                @Override
                                public void submit(Integer id) {
                                    // Each tap overwrites the previous choice, so the last tap
                                    // wins: tapping the item with id 7 and then the one with id 3
                                    // leaves idd at 3.
                                    idd=id;
                                }
                            });
                            recyclerView.setAdapter(jsElearningAdapter);
                        }
                    }
                }

                @Override
                public void onFailure(Call<SkillCategoryModel> call, Throwable t) {
                    // A failed request only closes the dialog; idd keeps its value, so Submit
                    // keeps showing the toast.
                    pd.dismiss();
                }


            });
        } catch (Exception w) {

        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgBack:
                onBackPressed();
                break;
            case R.id.btnSubmit:
                if(idd!=12345){
                    Intent i = new Intent(this, JS_AllTestActivity.class);
                    // The id travels as a String extra under "id"; an idd of 7 becomes "7".
                    i.putExtra("id",""+idd);
                    startActivity(i);
                }
                else {
                    Toast.makeText(this,"Choose any test first!",Toast.LENGTH_SHORT).show();
                }
        }
    }
}
