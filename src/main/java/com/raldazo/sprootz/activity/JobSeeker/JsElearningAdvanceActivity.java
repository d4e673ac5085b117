/*
 * A two-tab e-learning screen: a two-column grid of categories and a vertical list of plans. It
 * starts on the categories tab. Tapping a tab header swaps which panel, heading and search or
 * description area is visible, and fetches that tab's data again. Categories refill the shared
 * list al, while plans go into a fresh list on each fetch. The name and id chosen through update
 * are kept in catName and catID, and Explore forwards them to JSElexploreActivity.
 */
package com.raldazo.sprootz.activity.JobSeeker;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raldazo.sprootz.R;
import com.raldazo.sprootz.adapter.JobSeeker.JSElPlanAdapter;
import com.raldazo.sprootz.adapter.JobSeeker.JsElAdvanceAdapter;
import com.raldazo.sprootz.comman.ConnectionDetector;
import com.raldazo.sprootz.comman.SessionManagment;
import com.raldazo.sprootz.inter_face.ListInterface;
import com.raldazo.sprootz.language.BaseActivity;
import com.raldazo.sprootz.model.cityModel;
import com.raldazo.sprootz.networkManager.APIClient;
import com.raldazo.sprootz.networkManager.APIInterface;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * As a ListInterface, the activity can be passed to the adapters as a listener; update is the only
 * place catName and catID change after creation.
 */
public class JsElearningAdvanceActivity extends BaseActivity implements View.OnClickListener, ListInterface {
    RecyclerView recyclerViewCat, recyclerViewPlan;
    RelativeLayout rrPlan;
    ImageView imgBack, imgHome;
    ProgressDialog pd;
    ConnectionDetector cd;
    SessionManagment sd;
    APIInterface apiInterface;
    Button btnDone, btnExplore;
    /**
     * The same list object is handed to the category adapter, and each addCat clears and refills
     * it.
     */
    ArrayList<cityModel.MainListModel> al;
    JsElAdvanceAdapter jsElearningAdapter;
    JSElPlanAdapter jsElPlanAdapter;
    TextView tvCat, tvPlan, tvSkip, tvHead, tvSubheading, tvDescription;
    LinearLayout llSearch, lldescription;
    /**
     * Explore sends "0" and a null name unless update has run first.
     */
    String catID = "0", catName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.js_advance_layout);
        pd = new ProgressDialog(this);
        cd = new ConnectionDetector(this);
        sd = new SessionManagment(this);
        pd = new ProgressDialog(this);
        pd.setCancelable(false);
        pd.setMessage("Please Wait....");
        apiInterface = APIClient.getClient().create(APIInterface.class);

        LinearLayout llLogin = (LinearLayout) findViewById(R.id.llFilter);
        // The filter row in the shared layout is hidden on this screen.
        llLogin.setVisibility(View.GONE);
        tvCat = (TextView) findViewById(R.id.tvCategories);
        tvPlan = (TextView) findViewById(R.id.tvElPlans);
        tvDescription = (TextView) findViewById(R.id.tvdescription);
        tvHead = (TextView) findViewById(R.id.tvHead);
        tvSubheading = (TextView) findViewById(R.id.tvSubheading);
        llSearch = (LinearLayout) findViewById(R.id.llSearch);
        lldescription = (LinearLayout) findViewById(R.id.llDescription);
        rrPlan = (RelativeLayout) findViewById(R.id.rrMain);
        btnExplore = findViewById(R.id.btnExplore);
        al = new ArrayList<>();
        recyclerViewCat = (RecyclerView) findViewById(R.id.recycleview_cat);
        recyclerViewCat.setHasFixedSize(true);
        // Categories use two columns; plans below use a single vertical list.
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        recyclerViewCat.setLayoutManager(manager);
        recyclerViewCat.setItemAnimator(new DefaultItemAnimator());
        recyclerViewPlan = (RecyclerView) findViewById(R.id.recycleview_plan);
        recyclerViewPlan.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerViewPlan.setLayoutManager(layoutManager);
        recyclerViewPlan.setItemAnimator(new DefaultItemAnimator());
        btnDone = (Button) findViewById(R.id.btnDone);
        tvSkip = (TextView) findViewById(R.id.tvSkip);
        imgBack = (ImageView) findViewById(R.id.imgBack);
        imgHome = (ImageView) findViewById(R.id.imgHome);
        imgBack.setOnClickListener(this);
        imgHome.setOnClickListener(this);
        tvCat.setOnClickListener(this);
        tvPlan.setOnClickListener(this);
        btnExplore.setOnClickListener(this);
        // A session name of "X" shows "Hey X,".
        tvHead.setText("Hey " + sd.getNAME() + ",");
        // Only categories are fetched on start; plans load only when their tab is tapped.
        addCat();
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    public void addCat() {
        try {
            // Cleared before the request, so opening the categories tab twice shows one copy of
            // each category, not two.
            al.clear();
            pd.show();
            Call<cityModel> call = apiInterface.getElearningCategory("");
            call.enqueue(new Callback<cityModel>() {
                @Override
                public void onResponse(Call<cityModel> call, Response<cityModel> response) {
                    // Retrofit gives a null body for a non-2xx response, so server errors also end
                    // up at the internet message below.
                    cityModel resource = response.body();
                    pd.dismiss();
                    if (resource == null) {
                        Toast.makeText(JsElearningAdvanceActivity.this, "Please Check your internet connection", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    al.addAll(resource.mainlist);
                    // On an empty list no new adapter is set, so any adapter already attached
                    // stays in place.
                    if (al.size() == 0) {
                        Toast.makeText(JsElearningAdvanceActivity.this, "No category available", Toast.LENGTH_SHORT).show();
                    } else {
                        jsElearningAdapter = new JsElAdvanceAdapter(al, JsElearningAdvanceActivity.this);
                        recyclerViewCat.setAdapter(jsElearningAdapter);
                    }
                }

                @Override
                public void onFailure(Call<cityModel> call, Throwable t) {
                    pd.dismiss();
                    Toast.makeText(JsElearningAdvanceActivity.this, "Please Check your internet connection", Toast.LENGTH_SHORT).show();
                    call.cancel();
                }


            });
        } catch (Exception w) {

        }
    }

    /**
     * Fetches plans into a new list of their own, apart from the list al that addCat uses. Each
     * tab switch refills the list for the tab being shown.
     */
    public void addPlan() {
        try {
            // Declared final so the anonymous callback can capture it.
            final ArrayList<cityModel.MainListModel> plans = new ArrayList<>();
            pd.show();
            Call<cityModel> call = apiInterface.getElearningPackage("");
            call.enqueue(new Callback<cityModel>() {
                @Override
                public void onResponse(Call<cityModel> call, Response<cityModel> response) {
                    cityModel resource = response.body();
                    pd.dismiss();
                    if (resource == null) {
                        Toast.makeText(JsElearningAdvanceActivity.this, "Please Check your internet connection", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    plans.addAll(resource.mainlist);
                    if (plans.size() == 0) {
                        Toast.makeText(JsElearningAdvanceActivity.this, "No category available", Toast.LENGTH_SHORT).show();
                    } else {
                        // A new adapter is built on each plans fetch, replacing the previous one.
                        jsElPlanAdapter = new JSElPlanAdapter(plans, JsElearningAdvanceActivity.this);
                        recyclerViewPlan.setAdapter(jsElPlanAdapter);
                        recyclerViewPlan.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {


                            }
                        });
                    }
                }

                @Override
                public void onFailure(Call<cityModel> call, Throwable t) {
                    pd.dismiss();
                    Toast.makeText(JsElearningAdvanceActivity.this, "Please Check your internet connection", Toast.LENGTH_SHORT).show();
                    // Cancels the call object that failed.
                    call.cancel();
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

            case R.id.imgHome:
                Intent ina = new Intent(this, JSHomeActivity.class);
                // Opens home with an empty "type" extra and then finishes this screen, so back
                // from home does not return here.
                ina.putExtra("type", "");
                startActivity(ina);
                overridePendingTransition(R.anim.left_in, R.anim.left_out);
                finish();
                break;


            case R.id.tvCategories:
                // Categories tab: shows the grid, hides the plan panel, marks this header blue,
                // shows search instead of the description, and fetches again.
                recyclerViewCat.setVisibility(View.VISIBLE);
                rrPlan.setVisibility(View.GONE);
                tvCat.setBackgroundResource(R.drawable.blue_round_border);
                tvPlan.setBackgroundResource(R.drawable.grey_round_border);
                tvSubheading.setText("Find a course you want to learn");
                lldescription.setVisibility(View.GONE);
                llSearch.setVisibility(View.VISIBLE);
                addCat();
                break;

            case R.id.tvElPlans:
                // Plans tab: the mirror of the categories case, with the description shown and
                // search hidden, then a plans fetch.
                recyclerViewCat.setVisibility(View.GONE);
                rrPlan.setVisibility(View.VISIBLE);
                tvCat.setBackgroundResource(R.drawable.grey_round_border);
                tvPlan.setBackgroundResource(R.drawable.blue_round_border);
                tvSubheading.setText("Choose your plan");
                lldescription.setVisibility(View.VISIBLE);
                llSearch.setVisibility(View.GONE);
                addPlan();
                break;

            // catID starts at the first plan's position, the plan shown chosen, until update()
            // runs; catName stays null until then.
            case R.id.btnExplore:
                Intent in = new Intent(this, JSElexploreActivity.class);
                in.putExtra("catID", catID);
                in.putExtra("catName", catName);
                // Unlike Home, this does not finish, so back from the explore screen returns here.
                startActivity(in);
                overridePendingTransition(R.anim.left_in, R.anim.left_out);
                break;
        }
    }

    /**
     * Each call overwrites the last; update("Design", "4") makes Explore send catID "4" and
     * catName "Design".
     */
    @Override
    public void update(String name, String id) {
        this.catName = name;
        this.catID = id;
    }

}
