/*
 * Gives a vendor a screen to post feedback about a person identified by an aadhar number, or to
 * look up feedback already stored under such a number. onCreate binds the views, prefills the name
 * and location from the session, and starts an asynchronous request that fills the category
 * spinner behind a placeholder row. Two tabs switch between the add panel and the search panel.
 * The add button validates the form in a fixed order before insert_info sends it, while the search
 * button checks the number and calls searchfeedback, which opens the review list on success. The
 * string fields carry form state between the listeners and onClick, and the single progress dialog
 * is shown by every request and dismissed in both of its callbacks.
 */
package com.raldazo.sprootz.activity.Vendor;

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
import com.raldazo.sprootz.R.id;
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

/**
 * Serves as the click listener for the back image, location text, both buttons and both tabs, with
 * onClick telling them apart by view id.
 */
public class VendorPostFeedbackActivity extends AppCompatActivity implements View.OnClickListener {
    EditText etName, etAge, etAaadhar, etSearchAadhar, etOtherCat, etReview;
    TextView tvLocation, tvAdd, tvSearch;
    Button btnPostFeedback, btnSearchFeedback;
    ImageView imgBAck;
    ProgressDialog pd;
    APIInterface apiInterface;
    ArrayList<cityModel.MainListModel> ale;
    ArrayList<spModel> liste;
    ConnectionDetector cd;
    SpAdapter spAdapter;
    Spinner spCat;
    LinearLayout llAddFeedback, llSearchFeedback;
    SessionManagment sd;

    /**
     * category starts as "Category", the same text as the spinner placeholder, and the add
     * validation treats that value as meaning no category was picked; catid stays empty until a
     * real row is chosen.
     */
    String fullname = "", aadhar = "", sendaadhar = "", age = "", category = "Category", catid = "", review = "",
            location = "", lid = "", othercat = "", aadharSearch = "", sendsearchaadhar = "";
    /**
     * count and count1 hold the length each aadhar field had after its last edit, which lets the
     * watchers tell a growing entry from a shrinking one.
     */
    int count = 0, count1 = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.post_feedback_layout);

        pd = new ProgressDialog(this);
        cd = new ConnectionDetector(this);
        sd = new SessionManagment(this);
        pd = new ProgressDialog(this);
        // Not cancelable, so the dialog blocks the screen until a callback dismisses it.
        pd.setCancelable(false);
        pd.setMessage("Please Wait....");

        apiInterface = APIClient.getClient().create(APIInterface.class);

        etName = findViewById(id.etFullName);
        etAge = findViewById(id.etAge);
        etAaadhar = findViewById(id.etAadhar);
        etSearchAadhar = findViewById(id.etSearchAadhar);
        etOtherCat = findViewById(id.etOtherCategory);
        etReview = findViewById(id.etReview);

        tvLocation = findViewById(id.tvLoc);

        btnPostFeedback = findViewById(id.btnAddFeedback);
        btnSearchFeedback = findViewById(id.btnSearchFeedback);

        imgBAck = findViewById(id.imgBack);

        spCat = findViewById(id.spCategory);

        llAddFeedback = findViewById(id.llAddFeedback);
        llSearchFeedback = findViewById(id.llSearchFeedback);

        tvAdd = findViewById(id.tvAdd);
        tvSearch = findViewById(id.tvSearch);

        ale = new ArrayList<>();
        liste = new ArrayList<>();

        // lid holds the session's location id until a new location comes back through
        // onActivityResult.
        etName.setText(sd.getVendorName());
        tvLocation.setText(sd.getVendorLocationNAme());
        lid = sd.getVendorLocationId();

        imgBAck.setOnClickListener(this);
        tvLocation.setOnClickListener(this);
        btnPostFeedback.setOnClickListener(this);
        btnSearchFeedback.setOnClickListener(this);
        tvAdd.setOnClickListener(this);
        tvSearch.setOnClickListener(this);

        // The category request runs asynchronously, so the spinner stays empty until its response
        // fills liste.
        addCAt();

        // Formats the aadhar number as XXXX-XXXX-XXXX while typing and removes the dash on deletion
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
                // When typing, for example from "123" (count 3) to "1234" (length 4), count <= 4
                // holds, so a dash is appended to give "1234-" and the cursor moves to the end.
                int inputlength = etAaadhar.getText().toString().length();
                if (count <= inputlength && (inputlength == 4 || inputlength == 9)) {
                    etAaadhar.setText(etAaadhar.getText().toString() + "-");
                    int pos = etAaadhar.getText().length();
                    etAaadhar.setSelection(pos);
                } else if (count >= inputlength && (inputlength == 4 || inputlength == 9)) {
                    etAaadhar.setText(etAaadhar.getText().toString().substring(0, etAaadhar.getText().toString().length() - 1));
                    int pos = etAaadhar.getText().length();
                    etAaadhar.setSelection(pos);
                }
                // count here is the activity field, because afterTextChanged has no parameter of
                // that name. The setText calls above re-enter this method, and that nested pass
                // sees a length of 3 or 5, so it changes nothing before the outer pass stores the
                // final length.
                count = etAaadhar.getText().toString().length();
            }
        });

        // Uses the same rules as the add field but keeps its own length in count1, so editing one
        // field does not disturb the other's tracking.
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
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the placeholder row. Selecting it leaves catid and category as
                // they were, so an earlier choice survives.
                if (position != 0) {
                    // Spinner positions line up with liste indexes because addCAt inserts the
                    // placeholder at index 0 before the real categories.
                    catid = liste.get(position).getId();
                    category = liste.get(position).getName();
                    if (category.equals("Others")) {
                        etOtherCat.setVisibility(View.VISIBLE);
                    } else {
                        // Clearing the field means othercat is read as empty and sent that way
                        // whenever the chosen category is not "Others".
                        etOtherCat.setText("");
                        etOtherCat.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case id.imgBack:
                onBackPressed();
                break;

            case id.btnAddFeedback:
                fullname = etName.getText().toString();
                age = etAge.getText().toString();
                aadhar = etAaadhar.getText().toString();
                review = etReview.getText().toString();
                location = tvLocation.getText().toString();
                othercat = etOtherCat.getText().toString();

                // The dashes added by the watcher are removed before sending, so "1234-5678-9012"
                // becomes "123456789012".
                sendaadhar = aadhar.replaceAll("-", "");

                // The checks run in order, and only the first failing field gets an error. Nothing
                // is sent unless every check passes.
                if (fullname.equals("")) {
                    etName.setError("Please enter full name");
                } else if (age.equals("")) {
                    etAge.setError("Please enter age");
                } else if (location.equals("")) {
                    tvLocation.setError("Please select location");
                } else if (aadhar.equals("")) {
                    etAaadhar.setError("Please enter aadhar number");
                } else if (aadhar.length() != 14) {
                    etAaadhar.setError("Please enter valid aadhar number");
                } else if (category.equals("Category")) {
                    Toast.makeText(this, "Please select category", Toast.LENGTH_SHORT).show();
                } else if (category.equals("Others")) {
                    if (othercat.equals("")) {
                        etOtherCat.setError("Please enter category");
                    } else {
                        if (review.equals("")) {
                            etReview.setError("Please enter review");
                        } else {
                            insert_info(fullname, sendaadhar, review, catid, age, location, sd.getVendorId(), othercat);
                        }
                    }
                } else if (review.equals("")) {
                    etReview.setError("Please enter review");
                } else {
                    insert_info(fullname, sendaadhar, review, catid, age, location, sd.getVendorId(), othercat);
                }

                break;

            case id.btnSearchFeedback:
                aadharSearch = etSearchAadhar.getText().toString();
                // Applies the same dash stripping and 14-character rule as the add form, using the
                // search field's own text.
                sendsearchaadhar = aadharSearch.replaceAll("-", "");
                if (aadharSearch.equals("")) {
                    etSearchAadhar.setError("Please enter aadhar number");
                } else if (aadharSearch.length() != 14) {
                    etSearchAadhar.setError("Please enter valid aadhar number");
                } else {
                    searchfeedback(sendsearchaadhar, sd.getVendorId());
                }
                break;

            case id.tvLoc:
                Intent in = new Intent(this, SearchActivity.class);
                in.putExtra("type", "location");
                // Request code 2 is the value onActivityResult checks to pick up the chosen
                // location.
                startActivityForResult(in, 2);
                overridePendingTransition(R.anim.left_in, R.anim.left_out);
                break;

            case id.tvAdd:
                // Each tab shows its own panel, hides the other one, and swaps the blue and grey
                // borders to mark the active tab.
                llAddFeedback.setVisibility(View.VISIBLE);
                llSearchFeedback.setVisibility(View.GONE);

                tvAdd.setBackgroundResource(R.drawable.blue_round_border);
                tvSearch.setBackgroundResource(R.drawable.grey_round_border);
                break;

            case id.tvSearch:
                llAddFeedback.setVisibility(View.GONE);
                llSearchFeedback.setVisibility(View.VISIBLE);

                tvAdd.setBackgroundResource(R.drawable.grey_round_border);
                tvSearch.setBackgroundResource(R.drawable.blue_round_border);
                break;
        }
    }

    public void addCAt() {
        try {
            pd.show();
            Call<cityModel> call = apiInterface.getCatList("");
            call.enqueue(new Callback<cityModel>() {
                @Override
                public void onResponse(Call<cityModel> call, Response<cityModel> response) {
                    pd.dismiss();
                    final cityModel resource = response.body();
                    // A null body, as with an error response, shows Retrofit's HTTP status message
                    // and leaves the spinner unfilled.
                    if (resource == null) {
                        Toast.makeText(VendorPostFeedbackActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // ale is empty beforehand, and the shown code calls this method only from
                    // onCreate, so after addAll its size equals mainlist's size and the loop below
                    // stays within mainlist.
                    ale.addAll(resource.mainlist);
                    if (ale.size() == 0) {
                        Toast.makeText(VendorPostFeedbackActivity.this, "No category", Toast.LENGTH_SHORT).show();
                    } else {
                        // The placeholder's text "Category" is the value the add validation
                        // rejects, and its id is empty.
                        liste.add(0, new spModel("", "Category"));
                        for (int i = 0; i < ale.size(); i++) {
                            liste.add(new spModel(resource.mainlist.get(i).id, resource.mainlist.get(i).category_name));
                        }
                        spAdapter = new SpAdapter(VendorPostFeedbackActivity.this, liste);
                        spCat.setAdapter(spAdapter);
                    }

                }


                @Override
                public void onFailure(Call<cityModel> call, Throwable t) {
                    pd.dismiss();
                    Toast.makeText(VendorPostFeedbackActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                    call.cancel();
                }
            });
        } catch (Exception e) {
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Sends a new feedback entry. aadhar is expected without dashes, cat is the selected
     * category id and othercat the text typed for "Others".
     */
    public void insert_info(String name, String aadhar, String review, String cat, String age, String location, String userid, String othercat) {
        try {
            pd.show();
            // Sends the form values plus the vendor id from the session. The location argument is
            // the displayed location name.
            Call<ProfileModel> call = apiInterface.getAddFeedback(name, aadhar, review, cat, age, location, userid, othercat);
            call.enqueue(new Callback<ProfileModel>() {
                @Override
                public void onResponse(Call<ProfileModel> call, Response<ProfileModel> response) {
                    final ProfileModel resource = response.body();
                    pd.dismiss();
                    if (resource == null) {
                        Toast.makeText(VendorPostFeedbackActivity.this, "Please Check your internet connection", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // status is compared as the text "true". Any other value only shows the server
                    // message and keeps the form as entered.
                    if (resource.status.equals("true")) {
                        Toast.makeText(VendorPostFeedbackActivity.this, resource.msg, Toast.LENGTH_SHORT).show();

                        // On success, opens the vendor home screen with an empty "type" extra.
                        // This activity is not finished at this point.
                        Intent in = new Intent(VendorPostFeedbackActivity.this, VendorHomeActivity.class);
                        in.putExtra("type", "");
                        startActivity(in);
                        overridePendingTransition(R.anim.left_in, R.anim.left_out);
                    } else {
                        Toast.makeText(VendorPostFeedbackActivity.this, resource.msg, Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<ProfileModel> call, Throwable t) {
                    pd.dismiss();
                    Toast.makeText(VendorPostFeedbackActivity.this, "Please Check your internet connection", Toast.LENGTH_SHORT).show();
                    call.cancel();
                }
            });
        } catch (Exception e) {

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Reads the "location" and "lid" extras from the result. The name replaces the text in
        // tvLocation, which is what the add form later reads and sends.
        if (requestCode == 2) {
            location = data.getStringExtra("location");
            lid = data.getStringExtra("lid");
            tvLocation.setText(location);
        }
    }

    @Override
    public void onBackPressed() {
        // Finishes this activity directly instead of calling the superclass handler; the back
        // image routes here as well.
        finish();
    }

    public void searchfeedback(String aadhar, String userid) {
        try {
            pd.show();
            // aadhar arrives from onClick already stripped of dashes.
            Call<cityModel> call = apiInterface.getFindreview(aadhar, userid);
            call.enqueue(new Callback<cityModel>() {
                @Override
                public void onResponse(Call<cityModel> call, Response<cityModel> response) {
                    final cityModel resource = response.body();
                    pd.dismiss();
                    if (resource == null) {
                        Toast.makeText(VendorPostFeedbackActivity.this, "Please Check your internet connection", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // As with posting, success is the text "true". On success, the review list
                    // opens with the same dash-free number in the "aadhar" extra, and the server
                    // message is shown on either outcome.
                    if (resource.status.equals("true")) {
                        Intent in = new Intent(VendorPostFeedbackActivity.this, VendorReviewListActivity.class);
                        in.putExtra("aadhar", aadhar);
                        startActivity(in);
                        overridePendingTransition(R.anim.left_in, R.anim.left_out);
                        Toast.makeText(VendorPostFeedbackActivity.this, resource.msg, Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(VendorPostFeedbackActivity.this, resource.msg, Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<cityModel> call, Throwable t) {
                    // On failure, both a generic connection message and the throwable's own
                    // message are shown, after the dialog is dismissed.
                    pd.dismiss();
                    Toast.makeText(VendorPostFeedbackActivity.this, "Please Check your internet connection", Toast.LENGTH_SHORT).show();
                    Toast.makeText(VendorPostFeedbackActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                    call.cancel();
                }
            });
        } catch (Exception e) {
            // This catch only covers exceptions thrown while building or enqueueing the call;
            // errors during the request arrive in onFailure instead.
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
