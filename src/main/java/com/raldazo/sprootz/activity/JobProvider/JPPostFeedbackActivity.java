/*
 * Lets a job provider either post a review of a person identified by an Aadhaar number, or look up
 * reviews by that number. tvAdd and tvSearch switch which of the two panels is visible. onCreate
 * fills name and location from the session, adds hyphen-inserting watchers to both number fields,
 * and starts addCAt, which fills the category spinner behind a placeholder row. Posting validates
 * the form in order and calls insert_info, which opens JPHomeActivity on success. Searching
 * validates the number and calls searchfeedback, which opens JPReviewListActivity. The spinner
 * listener keeps catid and category in step with the selected row, and onClick reads them at
 * submit time.
 */
package com.raldazo.sprootz.activity.JobProvider;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.raldazo.sprootz.R;
import com.raldazo.sprootz.activity.Basic.SearchActivity;
import com.raldazo.sprootz.adapter.Basic.SpAdapter;
import com.raldazo.sprootz.comman.ConnectionDetector;
import com.raldazo.sprootz.comman.SessionManagment;
import com.raldazo.sprootz.model.ProfileModel;
import com.raldazo.sprootz.model.cityModel;
import com.raldazo.sprootz.model.spModel;
import com.raldazo.sprootz.networkManager.APIClient;
import com.raldazo.sprootz.networkManager.APIInterface;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class JPPostFeedbackActivity extends AppCompatActivity implements View.OnClickListener {
    ImageView imgBAck;
    EditText etName, etAge, etAaadhar, etReview, etOtherCat, etSearchAadhar;
    Button btnPostFeedback, btnSearchFeedback;
    Spinner spCat;
    ProgressDialog pd;
    SessionManagment sd;
    ConnectionDetector cd;
    APIInterface apiInterface;
    ArrayList<cityModel.MainListModel> ale;
    ArrayList<spModel> liste;
    SpAdapter spAdapter;
    /**
     * category starts as the placeholder "Category", which onClick treats as nothing chosen.
     * sendaadhar and sendsearchaadhar hold the typed numbers with the hyphens removed.
     */
    String fullname = "", aadhar = "", sendaadhar = "", age = "", category = "Category", catid = "", review = "", location = "", lid = "", othercat = "", aadharSearch = "", sendsearchaadhar = "";
    TextView tvLocation, tvAdd, tvSearch;
    /**
     * Last known lengths of etAaadhar (count) and etSearchAadhar (count1). The watchers compare
     * each with the new length to tell typing from deleting.
     */
    int count = 0, count1 = 0;
    LinearLayout llAddFeedback, llSearchFeedback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.post_feedback_layout);

        pd = new ProgressDialog(this);
        cd = new ConnectionDetector(this);
        sd = new SessionManagment(this);

        // This dialog replaces the one made above. It is the one shown and dismissed by addCAt,
        // insert_info and searchfeedback.
        pd = new ProgressDialog(this);
        pd.setCancelable(false);
        pd.setMessage("Please Wait....");
        apiInterface = APIClient.getClient().create(APIInterface.class);


        etName = (EditText) findViewById(R.id.etFullName);
        etAge = (EditText) findViewById(R.id.etAge);
        etAaadhar = (EditText) findViewById(R.id.etAadhar);
        etSearchAadhar = (EditText) findViewById(R.id.etSearchAadhar);
        etOtherCat = (EditText) findViewById(R.id.etOtherCategory);
        etReview = (EditText) findViewById(R.id.etReview);
        tvLocation = (TextView) findViewById(R.id.tvLoc);
        btnPostFeedback = (Button) findViewById(R.id.btnAddFeedback);
        btnSearchFeedback = (Button) findViewById(R.id.btnSearchFeedback);
        imgBAck = (ImageView) findViewById(R.id.imgBack);
        spCat = (Spinner) findViewById(R.id.spCategory);
        llAddFeedback = (LinearLayout) findViewById(R.id.llAddFeedback);
        llSearchFeedback = (LinearLayout) findViewById(R.id.llSearchFeedback);

        tvAdd = (TextView) findViewById(R.id.tvAdd);
        tvSearch = (TextView) findViewById(R.id.tvSearch);

        ale = new ArrayList<>();
        liste = new ArrayList<>();


        etName.setText(sd.getJobPRoviderNAme());
        tvLocation.setText(sd.getJobPRoviderLocationname());
        // Name and location start from the session. Location can be changed through tvLoc, which
        // returns both a name and an id.
        lid = sd.getJobPRoviderLocationid();


        imgBAck.setOnClickListener(this);
        tvLocation.setOnClickListener(this);
        btnPostFeedback.setOnClickListener(this);
        btnSearchFeedback.setOnClickListener(this);
        tvAdd.setOnClickListener(this);
        tvSearch.setOnClickListener(this);
        // enqueue returns at once, so the spinner listener below is attached before any reply can
        // set the adapter.
        addCAt();


        // Formats the Aadhaar number as XXXX-XXXX-XXXX while typing
        etAaadhar.addTextChangedListener(new TextWatcher() {
            private static final char space = ' ';


            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                int inputlength = etAaadhar.getText().toString().length();
                // Typing up to length 4 or 9 appends a hyphen. Typing the 4th digit after "123"
                // gives length 4 with count 3, so the text becomes "1234-" with the cursor at the
                // end. setText runs this method again at length 5, which matches neither branch.
                if (JPPostFeedbackActivity.this.count <= inputlength && (inputlength == 4 || inputlength == 9)) {
                    etAaadhar.setText(etAaadhar.getText().toString() + "-");
                    int pos = etAaadhar.getText().length();
                    etAaadhar.setSelection(pos);
                } else if (JPPostFeedbackActivity.this.count >= inputlength && (inputlength == 4 || inputlength == 9)) {
                    etAaadhar.setText(etAaadhar.getText().toString().substring(0, etAaadhar.getText().toString().length() - 1));
                    int pos = etAaadhar.getText().length();
                    etAaadhar.setSelection(pos);
                }
                // Records the length after any edit made above, so the next call compares against
                // the text actually shown.
                JPPostFeedbackActivity.this.count = etAaadhar.getText().toString().length();

            }
        });
        // Same hyphen logic for the search field. It tracks count1 rather than count, so the two
        // fields never mix up each other's last length.
        etSearchAadhar.addTextChangedListener(new TextWatcher() {
            private static final char space = ' ';


            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                int inputlength = etSearchAadhar.getText().toString().length();
                if (count1 <= inputlength && (inputlength == 4 || inputlength == 9)) {
                    etSearchAadhar.setText(etSearchAadhar.getText().toString() + "-");
                    int pos = etSearchAadhar.getText().length();
                    etSearchAadhar.setSelection(pos);
                } else if (count1 >= inputlength && (inputlength == 4 || inputlength == 9)) {
                    etSearchAadhar.setText(etSearchAadhar.getText().toString().substring(0, etSearchAadhar.getText().toString().length() - 1));
                    int pos = etSearchAadhar.getText().length();
                    etSearchAadhar.setSelection(pos);
                }
                count1 = etSearchAadhar.getText().toString().length();

            }
        });

        spCat.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Position 0 is the placeholder row and clears the choice.
                if (i != 0) {
                    // Spinner positions line up with liste because addCAt puts the placeholder at
                    // 0. So position i is entry i-1 of the server list.
                    catid = liste.get(i).getId();
                    category = liste.get(i).getName();
                    // Only the name "Others" shows the free-text field. Any other pick clears and
                    // hides it, so earlier typed text is not sent as othercat.
                    if (category.equals("Others")) {
                        etOtherCat.setVisibility(View.VISIBLE);
                    } else {
                        etOtherCat.setText("");
                        etOtherCat.setVisibility(View.GONE);
                    }

                } else {
                    // Going back to the placeholder resets both values, so the category check in
                    // onClick fails again.
                    category = "Category";
                    catid = "";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnAddFeedback:
                fullname = etName.getText().toString();
                age = etAge.getText().toString();
                aadhar = etAaadhar.getText().toString();
                review = etReview.getText().toString();
                location = tvLocation.getText().toString();
                othercat = etOtherCat.getText().toString();
                // Strips hyphens, so "1234-5678-9012" is sent as "123456789012".
                sendaadhar = aadhar.replaceAll("-", "");
                // Checks run top to bottom and stop at the first failure. The category failure
                // shows a toast because the spinner has no error field.
                if (fullname.equals("")) {
                    etName.setError("Please enter full name");
                }else if (age.equals("")) {
                    etAge.setError("Please enter age");
                }else if (location.equals("")) {
                    tvLocation.setError("Please select location");
                }else if (aadhar.equals("")) {
                    etAaadhar.setError("Please enter aadhar number");
                } else if (aadhar.length() != 14) {
                    etAaadhar.setError("Please enter valid aadhar number");
                } else if (category.equals("Category")) {
                    Toast.makeText(this, "Please select category", Toast.LENGTH_SHORT).show();
                } else if (category.equals("Others") && othercat.equals("")) {
                    etOtherCat.setError("Please enter category");
                } else if (review.equals("")) {
                    etReview.setError("Please enter review");
                } else {
                    // The category goes out as catid, with the text typed for "Others". Location
                    // is sent as the displayed name rather than lid.
                    insert_info(fullname, sendaadhar, review, catid, age, location, sd.getJobPRoviderID(), othercat);
                }

                break;
            case R.id.btnSearchFeedback:
                aadharSearch = etSearchAadhar.getText().toString();
                // The search number goes through the same hyphen stripping and 14-character check
                // as the posting form.
                sendsearchaadhar = aadharSearch.replaceAll("-", "");
                if (aadharSearch.equals("")) {
                    etSearchAadhar.setError("Please enter aadhar number");
                } else if (aadharSearch.length() != 14) {
                    etSearchAadhar.setError("Please enter valid aadhar number");
                } else {
                    searchfeedback(sendsearchaadhar, sd.getJobPRoviderID());
                }

                break;
            case R.id.imgBack:
                onBackPressed();
                break;
            case R.id.tvAdd:
                llAddFeedback.setVisibility(View.VISIBLE);
                llSearchFeedback.setVisibility(View.GONE);
                // The selected tab gets the blue border and the other gets grey, matching which
                // panel is visible.
                tvAdd.setBackgroundResource(R.drawable.blue_round_border);
                tvSearch.setBackgroundResource(R.drawable.grey_round_border);

                break;
            case R.id.tvSearch:
                llAddFeedback.setVisibility(View.GONE);
                llSearchFeedback.setVisibility(View.VISIBLE);
                tvAdd.setBackgroundResource(R.drawable.grey_round_border);
                tvSearch.setBackgroundResource(R.drawable.blue_round_border);


                break;
            case R.id.tvLoc:
                Intent in = new Intent(JPPostFeedbackActivity.this, SearchActivity.class);
                in.putExtra("type", "location");
                // Request code 2 is the code onActivityResult matches for the picked location.
                startActivityForResult(in, 2);
                overridePendingTransition(R.anim.left_in, R.anim.left_out);
                break;
        }

    }

    /**
     * Requests categories with an empty argument. It builds liste as a placeholder row followed by
     * one spModel per server entry, then sets it as the spinner's adapter.
     */
    public void addCAt() {
        try {
            pd.show();
            Call<cityModel> call;
            call = apiInterface.getCatList("");
            call.enqueue(new Callback<cityModel>() {
                @Override
                public void onResponse(Call<cityModel> call, Response<cityModel> response) {
                    pd.dismiss();
                    cityModel resource = response.body();
                    if (resource == null) {
                        Toast.makeText(JPPostFeedbackActivity.this, "Please Check your internet connection", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Server entries are copied into ale. ale's size then drives both the empty
                    // check and the loop below.
                    ale.addAll(resource.mainlist);

                    // With no categories the spinner gets no adapter. The submit then stops at the
                    // category check, since category stays "Category".
                    if (ale.size() == 0) {
                        Toast.makeText(JPPostFeedbackActivity.this, "No category", Toast.LENGTH_SHORT).show();

                    } else {
                        // The placeholder has an empty id and the text "Category", which matches
                        // the value the listener and onClick treat as nothing selected.
                        liste.add(0, new spModel("", "Category"));
                        for (int i = 0; i < ale.size(); i++) {
                            liste.add(new spModel(resource.mainlist.get(i).id, resource.mainlist.get(i).category_name));
                        }

                        spAdapter = new SpAdapter(JPPostFeedbackActivity.this, liste);
                        spCat.setAdapter(spAdapter);
                    }

                }

                @Override
                public void onFailure(Call<cityModel> call, Throwable t) {

                    pd.dismiss();
                    // Unlike the other calls, a failure here shows the throwable's own message.
                    Toast.makeText(JPPostFeedbackActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                    call.cancel();
                }
            });

        } catch (Exception e) {
            // An exception thrown while building or queuing the call is shown as a toast.
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Sends the review. Arguments go to getAddFeedback in this positional order, with cat holding
     * catid and location holding the city name.
     */
    public void insert_info(String name, String aadhar, String review, String cat, String age, String location, String userid, String othercat) {
        try {
            pd.show();

            Call<ProfileModel> call = apiInterface.getAddFeedback(name, aadhar, review, cat, age, location, userid, othercat);
            call.enqueue(new Callback<ProfileModel>() {
                @Override
                public void onResponse(Call<ProfileModel> call, Response<ProfileModel> response) {
                    ProfileModel resource = response.body();
                    pd.dismiss();
                    if (resource == null) {
                        Toast.makeText(JPPostFeedbackActivity.this, "Please Check your internet connection", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // This reply is checked through status, while the join request screen checks
                    // success.
                    if (resource.status.equals("true")) {
                        Toast.makeText(JPPostFeedbackActivity.this, resource.msg, Toast.LENGTH_SHORT).show();
                        // On success it opens JPHomeActivity with type "submit_update". This
                        // screen is not finished, so it stays on the back stack.
                        Intent in = new Intent(JPPostFeedbackActivity.this, JPHomeActivity.class);
                        in.putExtra("type", "submit_update");
                        startActivity(in);
                        overridePendingTransition(R.anim.left_in, R.anim.left_out);

                    } else {
                        Toast.makeText(JPPostFeedbackActivity.this, resource.msg, Toast.LENGTH_SHORT).show();
                    }

                }

                @Override
                public void onFailure(Call<ProfileModel> call, Throwable t) {
                    pd.dismiss();
                    Toast.makeText(JPPostFeedbackActivity.this, "Please Check your internet connection", Toast.LENGTH_SHORT).show();
                    call.cancel();
                }
            });
        } catch (Exception e) {
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Stores the picked city name and shows it. lid is kept too, but the post sends the name.
        if (requestCode == 2) {
            location = data.getStringExtra("location");
            lid = data.getStringExtra("lid");
            tvLocation.setText(location);

        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Looks up reviews for a hyphen-free number on behalf of the session's provider.
     */
    public void searchfeedback(String aadhar, String userid) {
        try {
            pd.show();

            Call<cityModel> call = apiInterface.getFindreview(aadhar, userid);
            call.enqueue(new Callback<cityModel>() {
                @Override
                public void onResponse(Call<cityModel> call, Response<cityModel> response) {
                    cityModel resource = response.body();
                    pd.dismiss();
                    if (resource == null) {
                        Toast.makeText(JPPostFeedbackActivity.this, "Please Check your internet connection", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // When status is "true", it opens JPReviewListActivity with the hyphen-free
                    // number in the "aadhar" extra. Either way the server message is shown.
                    if (resource.status.equals("true")) {
                        Intent in = new Intent(JPPostFeedbackActivity.this, JPReviewListActivity.class);
                        in.putExtra("aadhar", aadhar);
                        startActivity(in);
                        overridePendingTransition(R.anim.left_in, R.anim.left_out);
                        Toast.makeText(JPPostFeedbackActivity.this, resource.msg, Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(JPPostFeedbackActivity.this, resource.msg, Toast.LENGTH_SHORT).show();
                    }

                }

                @Override
                public void onFailure(Call<cityModel> call, Throwable t) {
                    pd.dismiss();
                    Toast.makeText(JPPostFeedbackActivity.this, "Please Check your internet connection", Toast.LENGTH_SHORT).show();
                    // On failure two toasts appear: the generic connection message, then the
                    // throwable's message.
                    Toast.makeText(JPPostFeedbackActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                    call.cancel();
                }
            });
        } catch (Exception e) {
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
