/*
 * Lets the job seeker tick filter values grouped in categories and sends the choices to
 * JSHomeActivity. getJobList loads the categories for the session's user id; the left list shows
 * each category and the right list shows the values of one category, starting with the first. A
 * tap on a category arrives in setClick and swaps the right list, and a tick or untick arrives in
 * refresh, which flips the item's flag in al and adds or removes its id in one of five
 * per-category lists. apply joins those lists into strings, and the search box filters the right
 * list.
 */
package com.raldazo.sprootz.activity.JobSeeker;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raldazo.sprootz.R;
import com.raldazo.sprootz.adapter.JobSeeker.JSFilterAdapter;
import com.raldazo.sprootz.adapter.JobSeeker.JSFilter_SubCatAdapter;
import com.raldazo.sprootz.comman.ConnectionDetector;
import com.raldazo.sprootz.comman.SessionManagment;
import com.raldazo.sprootz.inter_face.RefreshValue;
import com.raldazo.sprootz.inter_face.onclickInterface;
import com.raldazo.sprootz.language.BaseActivity;
import com.raldazo.sprootz.model.JobModel;
import com.raldazo.sprootz.networkManager.APIClient;
import com.raldazo.sprootz.networkManager.APIInterface;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class JSFilterActivity extends BaseActivity implements View.OnClickListener, onclickInterface, RefreshValue, SearchView.OnQueryTextListener {
    ProgressDialog pd;
    SessionManagment sd;
    APIInterface apiInterface;
    ConnectionDetector cd;
    Button btnApply, btnCancel;
    ImageView imgBack, imgMenu;
    /**
     * Filter categories from the server; refresh edits each entry's subcat_filter in place, so
     * flags set there are still present when setClick shows that category again.
     */
    ArrayList<JobModel.filterdatalist> al;
    JSFilterAdapter jsFilterAdapter;
    JSFilter_SubCatAdapter jsFilter_subCatAdapter;
    /**
     * Separate list filled from the first category's values for the first right-hand list;
     * setClick passes al's own lists instead.
     */
    ArrayList<JobModel.list> alSubcat;
    RecyclerView recyclerView_cat, recyclerView_sub;
    /**
     * Selected ids, one list per category name: education, verified, designation, company and
     * location. For any other name refresh changes only the flag.
     */
    ArrayList<String> alEducation;
    ArrayList<String> alVerified;
    ArrayList<String> alDesignation;
    ArrayList<String> alCompany;
    ArrayList<String> alLocation;
    SearchView searchView;
    StringBuilder builderEducation, builderVerified, builderLocation, builderDesignation, builderCompany;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.js_filter_layout);

        pd = new ProgressDialog(this);
        cd = new ConnectionDetector(this);
        sd = new SessionManagment(this);
        pd = new ProgressDialog(this);
        pd.setCancelable(false);
        pd.setMessage("Please Wait....");
        apiInterface = APIClient.getClient().create(APIInterface.class);

        searchView = findViewById(R.id.searchview);
        builderEducation = new StringBuilder();
        builderVerified = new StringBuilder();
        builderLocation = new StringBuilder();
        builderDesignation = new StringBuilder();
        builderCompany = new StringBuilder();

        btnApply = findViewById(R.id.btnApply);
        btnCancel = findViewById(R.id.btnCancel);
        imgMenu = findViewById(R.id.imgMenu);
        imgBack = findViewById(R.id.imgBack);

        alEducation = new ArrayList<>();
        alVerified = new ArrayList<>();
        alDesignation = new ArrayList<>();
        alLocation = new ArrayList<>();
        alCompany = new ArrayList<>();

        searchView.setIconifiedByDefault(false);
        searchView.setOnQueryTextListener(this);
        searchView.setSubmitButtonEnabled(true);
        searchView.setQueryHint(getResources().getString(R.string.search));
        if (!searchView.isFocused()) {
            searchView.clearFocus();
        }

        al = new ArrayList<>();
        recyclerView_cat = findViewById(R.id.recycleview_category);
        recyclerView_cat.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView_cat.setLayoutManager(layoutManager);
        recyclerView_cat.setItemAnimator(new DefaultItemAnimator());

        alSubcat = new ArrayList<>();
        recyclerView_sub = findViewById(R.id.recycleview_subcategory);
        recyclerView_sub.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager1 = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView_sub.setLayoutManager(layoutManager1);
        recyclerView_sub.setItemAnimator(new DefaultItemAnimator());

        btnCancel.setOnClickListener(this);
        btnApply.setOnClickListener(this);
        imgMenu.setOnClickListener(this);
        imgBack.setOnClickListener(this);
        builderEducation.setLength(0);
        builderVerified.setLength(0);
        builderLocation.setLength(0);
        builderDesignation.setLength(0);
        builderCompany.setLength(0);

        // The session's user id selects which filter list the server returns.
        getJobList(sd.getUSER_ID());
    }

    public void getJobList(String id) {
        try {
            pd.show();
            Call<JobModel> call = apiInterface.getJobList(id);
            call.enqueue(new Callback<JobModel>() {
                @Override
                public void onResponse(Call<JobModel> call, Response<JobModel> response) {
                    // The lists are cleared inside the callback, so a second load replaces the old
                    // rows instead of appending.
                    pd.dismiss();
                    al.clear();
                    alSubcat.clear();
                    JobModel resource = response.body();
                    // Retrofit gives a null body for a non-success HTTP status; its status message
                    // is shown and both lists stay empty.
                    if (resource == null) {
                        Toast.makeText(JSFilterActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    al.addAll(resource.filterlist);

                    // With at least one category, the first is shown at the start: its values fill
                    // alSubcat and the sub adapter gets index 0, so refresh gets main_pos 0 for
                    // it. With no categories no adapter is set and jsFilter_subCatAdapter stays
                    // null.
                    if (al.size() != 0) {
                        alSubcat.addAll(resource.filterlist.get(0).subcat_filter);
                        jsFilterAdapter = new JSFilterAdapter(al, JSFilterActivity.this);
                        recyclerView_cat.setAdapter(jsFilterAdapter);
                        jsFilter_subCatAdapter = new JSFilter_SubCatAdapter(alSubcat, JSFilterActivity.this, resource.filterlist.get(0).name, 0);
                        recyclerView_sub.setAdapter(jsFilter_subCatAdapter);
                    }
                }

                @Override
                public void onFailure(Call<JobModel> call, Throwable t) {
                    pd.dismiss();
                    Toast.makeText(JSFilterActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                    call.cancel();
                }
            });
        } catch (Exception e) {
            // Only exceptions thrown while building or enqueueing the call reach this catch;
            // errors inside the callback do not.
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void setClick(int position) {
        // position indexes al. The adapter receives the category's name and index so that refresh gets
        // the same main_pos back.
        jsFilter_subCatAdapter = new JSFilter_SubCatAdapter(al.get(position).subcat_filter, this, al.get(position).name, position);
        recyclerView_sub.setAdapter(jsFilter_subCatAdapter);
    }

    @Override
    public void onClick(View v) {
        // Cancel, back and menu all just close the screen; only Apply carries the selections
        // onward.
        switch (v.getId()) {
            case R.id.btnApply:
                apply();
                break;
            case R.id.btnCancel:
                onBackPressed();
                break;
            case R.id.imgBack:
                onBackPressed();
                break;
            case R.id.imgMenu:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void refresh(int main_pos, int sub_pos, String id, String name, String type) {
        if (type.equals("0")) {
            JobModel.list object = new JobModel.list();
            object.setFlag("1");
            object.setId(al.get(main_pos).subcat_filter.get(sub_pos).id);
            object.setName(al.get(main_pos).subcat_filter.get(sub_pos).name);
            al.get(main_pos).subcat_filter.set(sub_pos, object);

            if (name.equals("education")) {
                alEducation.add(id);
            } else if (name.equals("verified")) {
                alVerified.add(id);
            } else if (name.equals("location")) {
                alLocation.add(id);
            } else if (name.equals("designation")) {
                alDesignation.add(id);
            } else if (name.equals("company")) {
                alCompany.add(id);
            }
        } else if (type.equals("1")) {
            JobModel.list object = new JobModel.list();
            object.setFlag("0");
            object.setId(al.get(main_pos).subcat_filter.get(sub_pos).id);
            object.setName(al.get(main_pos).subcat_filter.get(sub_pos).name);
            al.get(main_pos).subcat_filter.set(sub_pos, object);

            if (name.equals("education")) {
                // remove drops the first match. If id was never added, indexOf gives -1 and
                // remove(-1) throws IndexOutOfBoundsException.
                alEducation.remove(alEducation.indexOf(id));
            } else if (name.equals("verified")) {
                alVerified.remove(alVerified.indexOf(id));
            } else if (name.equals("location")) {
                alLocation.remove(alLocation.indexOf(id));
            } else if (name.equals("designation")) {
                alDesignation.remove(alDesignation.indexOf(id));
            } else if (name.equals("company")) {
                alCompany.remove(alCompany.indexOf(id));
            }
        }
    }

    /**
     * Each list becomes one string with a comma after every item, for example "x" and "y" give
     * "x,y,", and no selections give "". The builders are emptied at the start of each Apply, so
     * a second Apply does not repeat the text left by the first.
     */
    public void apply() {
        builderEducation.setLength(0);
        builderVerified.setLength(0);
        builderLocation.setLength(0);
        builderDesignation.setLength(0);
        builderCompany.setLength(0);
        for (String ele : alEducation) {
            builderEducation.append(ele);
            builderEducation.append(",");
        }

        for (String ele : alVerified) {
            builderVerified.append(ele);
            builderVerified.append(",");
        }

        for (String ele : alLocation) {
            builderLocation.append(ele);
            builderLocation.append(",");
        }

        for (String ele : alDesignation) {
            builderDesignation.append(ele);
            builderDesignation.append(",");
        }

        for (String ele : alCompany) {
            builderCompany.append(ele);
            builderCompany.append(",");
        }

        // The joined strings travel as Bundle extras beside type "job"; this activity is not
        // finished, so it stays on the back stack under JSHomeActivity.
        Intent in = new Intent(JSFilterActivity.this, JSHomeActivity.class);
        in.putExtra("type", "job");
        Bundle extras = new Bundle();
        extras.putString("education", builderEducation.toString());
        extras.putString("verified", builderVerified.toString());
        extras.putString("location", builderLocation.toString());
        extras.putString("designation", builderDesignation.toString());
        extras.putString("company", builderCompany.toString());
        in.putExtras(extras);
        startActivity(in);
        overridePendingTransition(R.anim.left_in, R.anim.left_out);
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false lets SearchView run its default submit action; filtering already happens
        // on each text change.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        String text = newText;
        try {
            // Before the first response sets jsFilter_subCatAdapter it is null; the exception is
            // caught, so typing then has no effect. Otherwise the text filters whichever
            // category's adapter is currently shown.
            jsFilter_subCatAdapter.filter(text);
        } catch (Exception e) {
        }

        return false;
    }
}
