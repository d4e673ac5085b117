/*
 * Searches one of four server lookup lists and shows the matches. The "type" extra picks the list:
 * "location", "designation", "course" or "university" set the input hint, the Retrofit endpoint
 * queried and the result code returned on exit. Any other value gets a generic hint and queries
 * nothing. Typing three or more characters, or tapping the search row, runs the matching add
 * method, which shows the progress dialog and enqueues the call; a successful response refills the
 * shared list al and attaches a new spNewAdapter to the recycler view.
 */
package com.raldazo.sprootz.activity.Basic;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raldazo.sprootz.R;
import com.raldazo.sprootz.adapter.Basic.spNewAdapter;
import com.raldazo.sprootz.comman.ConnectionDetector;
import com.raldazo.sprootz.comman.SessionManagment;
import com.raldazo.sprootz.model.cityModel;
import com.raldazo.sprootz.networkManager.APIClient;
import com.raldazo.sprootz.networkManager.APIInterface;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchActivity extends AppCompatActivity implements View.OnClickListener {

    APIInterface apiInterface;
    ImageView imgQBack;
    RecyclerView recyclerView;
    EditText editText;
    ConnectionDetector cd;
    ProgressDialog pd;
    SessionManagment sd;
    LinearLayout llSearch;

    /**
     * Rebuilt on every successful response from the shared al list, this activity passed twice,
     * and the current type.
     */
    spNewAdapter spAdapter;
    String search="",type = "";
    /**
     * One result list shared by all four searches; every successful response clears it before
     * adding the new mainlist entries.
     */
    ArrayList<cityModel.MainListModel> al;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_ayout);

        pd = new ProgressDialog(this);

        cd = new ConnectionDetector(this);
        sd = new SessionManagment(this);

        pd = new ProgressDialog(this);
        pd.setCancelable(false);
        pd.setMessage("Please Wait....");

        // A single Retrofit service instance serves every search call made from this screen.
        apiInterface = APIClient.getClient().create(APIInterface.class);

        al = new ArrayList<>();

        recyclerView = (RecyclerView)findViewById(R.id.recycleview);
        // Declares that content changes do not alter the recycler view's own size, so swapping
        // adapters does not force it to re-measure.
        recyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        editText = (EditText)findViewById(R.id.etDesignation);
        imgQBack = (ImageView)findViewById(R.id.imgBack);
        llSearch = (LinearLayout)findViewById(R.id.llDesignationSearch);

        llSearch.setOnClickListener(this);
        imgQBack.setOnClickListener(this);

        // The "type" extra is required. This chain, the text watcher, onClick and onBackPressed
        // all call equals on it, which throws if it is null.
        type = getIntent().getStringExtra("type");
        if (type.equals("location")){
            editText.setHint(getResources().getString(R.string.Enterlocation));
        }else if (type.equals("designation")){
            editText.setHint(getResources().getString(R.string.Enterdesignation));
        }else if (type.equals("course")){
            editText.setHint(getResources().getString(R.string.Entercourse));
        }else if (type.equals("university")){
            editText.setHint(getResources().getString(R.string.Enteruniversity));
        }else {
            editText.setHint(getResources().getString(R.string.Entervalue));
        }


        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Searches start at three characters and fire again on every further change:
                // typing "Pun" sends one request and "Pune" another. Each handled response clears
                // al, so the list shows whichever response is handled last. With fewer than three
                // characters nothing is sent and earlier results stay on screen.
                if (s.length()>=3){

                    if (type.equals("location")){
                        addCity(String.valueOf(s));
                    }else if (type.equals("designation")){
                        addDesignation(String.valueOf(s));
                    }else if (type.equals("course")){
                        addCourse(String.valueOf(s));
                    }else if (type.equals("university")){
                        addUniversity(String.valueOf(s));
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.imgBack:{
                onBackPressed();
                break;
            }
            // An empty field gets an inline error instead of a request; any non-empty text, even
            // one or two characters, is searched for the current type.
            case R.id.llDesignationSearch:{
                search = editText.getText().toString();
                if (search.equals("")){
                    editText.setError("Please enter value for search");
                }else {
                        if (type.equals("location")){
                            addCity(search);
                        }else if (type.equals("designation")){
                            addDesignation(search);
                        }else if (type.equals("course")){
                            addCourse(search);
                        }else if (type.equals("university")){
                            addUniversity(search);
                        }
                }

                break;
            }
        }
    }
    /**
     * Leaves without a choice. Each known type returns its own result code (2 location, 3
     * designation, 6 course, 7 university) with its name and id extras set to empty strings, so
     * the caller can tell which search was abandoned. An unknown type sets no result and simply
     * finishes.
     */
    @Override
    public void onBackPressed() {

        if (type.equals("location")){
            Intent intent = new Intent();
            intent.putExtra("location", "");
            intent.putExtra("lid", "");
            setResult(2, intent);
            overridePendingTransition(R.anim.left_in, R.anim.left_out);
            finish();
        }else if (type.equals("designation")){
            Intent intent = new Intent();
            intent.putExtra("designation", "");
            intent.putExtra("did", "");
            setResult(3, intent);
            overridePendingTransition(R.anim.left_in, R.anim.left_out);
            finish();
        }else if (type.equals("course")){
            Intent intent = new Intent();
            intent.putExtra("course", "");
            intent.putExtra("cid", "");
            setResult(6, intent);
            overridePendingTransition(R.anim.left_in, R.anim.left_out);
            finish();
        }else if (type.equals("university")){
            Intent intent = new Intent();
            intent.putExtra("university", "");
            intent.putExtra("uid", "");
            setResult(7, intent);
            overridePendingTransition(R.anim.left_in, R.anim.left_out);
            finish();
        }
        finish();

    }

    /**
     * Queries getCitylist with the given text. The dialog is not cancellable, so it blocks input
     * until onResponse or onFailure dismisses it; both callbacks dismiss it before anything else.
     */
    public void addCity(String city){

        try {

            pd.show();
            Call<cityModel> call = apiInterface.getCitylist(city);

            call.enqueue(new Callback<cityModel>() {
                @Override
                public void onResponse(Call<cityModel> call, Response<cityModel> response) {

                    pd.dismiss();

                    // Retrofit gives a null body for an unsuccessful HTTP status or an empty body.
                    // In that case the status message is toasted and al and the adapter are left
                    // untouched.
                    cityModel res = response.body();
                    if (res == null){
                        Toast.makeText(SearchActivity.this,response.message(),Toast.LENGTH_SHORT).show();
                        return;
                    }

                    // al is cleared before the size check. An empty mainlist therefore leaves al
                    // empty, shows the "No city" toast and sets no new adapter.
                    al.clear();
                    al.addAll(res.mainlist);

                    if (al.size()==0){
                        Toast.makeText(SearchActivity.this,"No city according to this filter",Toast.LENGTH_SHORT).show();

                    }else {

                        spAdapter = new spNewAdapter(al,SearchActivity.this,SearchActivity.this,type);
                        recyclerView.setAdapter(spAdapter);
                    }
                }

                @Override
                public void onFailure(Call<cityModel> call, Throwable t) {
                    pd.dismiss();
                    Toast.makeText(SearchActivity.this,t.getMessage(),Toast.LENGTH_SHORT).show();
                }
            });
        }catch (Exception e){

            // Catches exceptions thrown while creating or enqueueing the call; network and
            // conversion errors arrive in onFailure instead.
            Toast.makeText(this,e.getMessage(),Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Same flow as addCity, against getDesignation; the city parameter carries the typed
     * designation text.
     */
    public void addDesignation(String city){

        try {

            pd.show();
            Call<cityModel> call = apiInterface.getDesignation(city);

            call.enqueue(new Callback<cityModel>() {
                @Override
                public void onResponse(Call<cityModel> call, Response<cityModel> response) {

                    pd.dismiss();

                    cityModel res = response.body();
                    if (res == null){
                        Toast.makeText(SearchActivity.this,response.message(),Toast.LENGTH_SHORT).show();
                        return;
                    }
                    al.clear();
                    al.addAll(res.mainlist);

                    if (al.size()==0){
                        Toast.makeText(SearchActivity.this,"No designation according to this filter",Toast.LENGTH_SHORT).show();

                    }else {

                        spAdapter = new spNewAdapter(al,SearchActivity.this,SearchActivity.this,type);
                        recyclerView.setAdapter(spAdapter);
                    }
                }

                @Override
                public void onFailure(Call<cityModel> call, Throwable t) {
                    pd.dismiss();
                    Toast.makeText(SearchActivity.this,t.getMessage(),Toast.LENGTH_SHORT).show();

                    call.cancel();
                }
            });
        }catch (Exception e){

            Toast.makeText(this,e.getMessage(),Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Same flow against getCourse, sending the typed course text as city and filling the same al
     * list.
     */
    public void addCourse(String city){

        try {

            pd.show();
            Call<cityModel> call = apiInterface.getCourse(city);

            call.enqueue(new Callback<cityModel>() {
                @Override
                public void onResponse(Call<cityModel> call, Response<cityModel> response) {

                    pd.dismiss();

                    cityModel res = response.body();
                    if (res == null){
                        Toast.makeText(SearchActivity.this,response.message(),Toast.LENGTH_SHORT).show();
                        return;
                    }
                    al.clear();
                    al.addAll(res.mainlist);

                    if (al.size()==0){
                        Toast.makeText(SearchActivity.this,"No couse according to this filter",Toast.LENGTH_SHORT).show();

                    }else {

                        spAdapter = new spNewAdapter(al,SearchActivity.this,SearchActivity.this,type);
                        recyclerView.setAdapter(spAdapter);
                    }
                }

                @Override
                public void onFailure(Call<cityModel> call, Throwable t) {
                    pd.dismiss();
                    Toast.makeText(SearchActivity.this,t.getMessage(),Toast.LENGTH_SHORT).show();

                    call.cancel();
                }
            });
        }catch (Exception e){

            Toast.makeText(this,e.getMessage(),Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Same flow against getUniverssity; results replace whatever the previous search left in al.
     */
    public void addUniversity(String city){

        try {

            pd.show();
            Call<cityModel> call = apiInterface.getUniverssity(city);

            call.enqueue(new Callback<cityModel>() {
                @Override
                public void onResponse(Call<cityModel> call, Response<cityModel> response) {

                    pd.dismiss();

                    cityModel res = response.body();
                    if (res == null){
                        Toast.makeText(SearchActivity.this,response.message(),Toast.LENGTH_SHORT).show();
                        return;
                    }
                    al.clear();
                    al.addAll(res.mainlist);

                    if (al.size()==0){
                        Toast.makeText(SearchActivity.this,"No university according to this filter",Toast.LENGTH_SHORT).show();

                    }else {

                        // A fresh adapter instance is created on each non-empty result rather than
                        // updating the one already attached.
                        spAdapter = new spNewAdapter(al,SearchActivity.this,SearchActivity.this,type);
                        recyclerView.setAdapter(spAdapter);
                    }

                }

                @Override
                public void onFailure(Call<cityModel> call, Throwable t) {
                    pd.dismiss();
                    Toast.makeText(SearchActivity.this,t.getMessage(),Toast.LENGTH_SHORT).show();

                    call.cancel();
                }
            });
        }catch (Exception e){

            Toast.makeText(this,e.getMessage(),Toast.LENGTH_SHORT).show();
        }

    }
}
