/*
 * Lists the reviews found for an aadhar number and lets the user raise an issue about them.
 * onCreate reads the aadhar number from the intent and passes it to addReviewSection, which
 * fetches the reviews together with the session user ID. Tapping the solve-issue button opens
 * remarkDialog, a form prefilled from the session. That form formats the aadhar number as it is
 * typed and validates every field. On a valid submit it calls getSolveIssue and closes the dialog,
 * and the server's message is shown as a toast.
 */
package com.raldazo.sprootz.activity.JobSeeker;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raldazo.sprootz.R;
import com.raldazo.sprootz.adapter.JobSeeker.JSReviewAdapter;
import com.raldazo.sprootz.comman.ConnectionDetector;
import com.raldazo.sprootz.comman.SessionManagment;
import com.raldazo.sprootz.language.BaseActivity;
import com.raldazo.sprootz.model.ReviewModel;
import com.raldazo.sprootz.model.cityModel;
import com.raldazo.sprootz.networkManager.APIClient;
import com.raldazo.sprootz.networkManager.APIInterface;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class JSReviewListActivity extends BaseActivity implements View.OnClickListener {


    RecyclerView recyclerReviews;
    /**
     * Backing list for JSReviewAdapter. It is cleared before each fetch.
     */
    ArrayList<ReviewModel.MainListModel> alreviwelist;

    ConnectionDetector cd;
    ProgressDialog pd;
    SessionManagment sd;
    APIInterface apiInterface;
    JSReviewAdapter reviewAddedAdapter;
    ImageView imgback;
    Button btnSolveIssue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.js_review_list);
        pd = new ProgressDialog(this);
        cd = new ConnectionDetector(this);
        // Session Manager init
        sd = new SessionManagment(this);
        pd = new ProgressDialog(this);
        pd.setCancelable(false);
        pd.setMessage("Please Wait....");
        apiInterface = APIClient.getClient().create(APIInterface.class);

        recyclerReviews = (RecyclerView) findViewById(R.id.recycleview_reviews);
        recyclerReviews.setHasFixedSize(true);
        RecyclerView.LayoutManager managerreview = new LinearLayoutManager(
                this, LinearLayoutManager.VERTICAL, false);
        recyclerReviews.setLayoutManager(managerreview);
        recyclerReviews.setItemAnimator(new DefaultItemAnimator());

        imgback = (ImageView) findViewById(R.id.imgBack);
        btnSolveIssue = (Button) findViewById(R.id.btnSolveIssue);
        imgback.setOnClickListener(this);
        btnSolveIssue.setOnClickListener(this);
        alreviwelist = new ArrayList<>();
        // Overwrites the field's empty default with the intent extra. If the extra is absent, the
        // value becomes null.
        aadhar=getIntent().getStringExtra("aadhar");
        addReviewSection(aadhar);
    }

    @Override
    public void onClick(View v) {
        // Dispatches on view ID. Only the two views registered in onCreate reach here.
        switch (v.getId()){

            case R.id.btnSolveIssue:
                remarkDialog();
                break;
            case R.id.imgBack:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Builds and shows the issue form. Its fields are prefilled with the session's name, mobile
     * and email, and the submit handler validates them before sending.
     */
    public void remarkDialog(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // The content view is passed only as the parent for layout parameters. attachToRoot is
        // false, so the dialog view is not added to the activity.
        ViewGroup viewGroup = findViewById(android.R.id.content);
        final View dialogView = LayoutInflater.from(this).inflate(R.layout.request_dialog_layout, viewGroup, false);
        builder.setView(dialogView);
        final AlertDialog alertDialog = builder.create();
        // A transparent window background lets the shape of the inflated layout show instead of
        // the default dialog frame.
        alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        alertDialog.show();
        final String EmialPattern = "[a-zA-Z0-9._-]+@[a-zA-Z0-9-]+(\\.+[a-zA-Z0-9-]+)*\\.+[a-zA-Z]+";
        Button tvSubmit = dialogView.findViewById(R.id.tvYes);
        EditText etName = dialogView.findViewById(R.id.etAddRemark);
        EditText etAadhar = dialogView.findViewById(R.id.etAadhar);
        EditText etMobile = dialogView.findViewById(R.id.etMobile);
        EditText etEmail = dialogView.findViewById(R.id.etEmail);

      // Formats the aadhar number as XXXX-XXXX-XXXX while typing
      etAadhar.addTextChangedListener(new TextWatcher() {
            // Length of the text after the previous edit. Comparing it with the current length
            // tells typing apart from deleting.
            int count1 = 0;
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                final char space = ' ';
                int inputlength = etAadhar.getText().toString().length();
                // When the 4th or 9th character has just been typed (the old length is not greater
                // than the new one), a dash is appended and the cursor moves to the end. Example:
                // count1 is 3 and typing the 4th digit gives "1234". That becomes "1234-", and the
                // nested callback records 5.
                if (count1 <= inputlength && (inputlength == 4 || inputlength == 9)) {
                    etAadhar.setText(etAadhar.getText().toString() +"-");
                    int pos = etAadhar.getText().length();
                    etAadhar.setSelection(pos);
                }
                else if (count1 >= inputlength && (inputlength == 4 || inputlength == 9)) {
                    etAadhar.setText(etAadhar.getText().toString().substring(0, etAadhar.getText().toString().length()-1));
                    int pos = etAadhar.getText().length();
                    etAadhar.setSelection(pos);
                }
                // Updated after any setText above, so the nested callback's value is replaced by
                // the final length.
                count1 = etAadhar.getText().toString().length();
            }
        });

        etName.setText(sd.getNAME());
        etMobile.setText(sd.getMobile());
        etEmail.setText(sd.getEMAIL());

        tvSubmit.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String name=etName.getText().toString();
                String aadhar=etAadhar.getText().toString();
                String mobile=etMobile.getText().toString();
                String email=etEmail.getText().toString();

                etAadhar.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        final char space = ' ';
                        int inputlength = etAadhar.getText().toString().length();
                        int count = 0;
                        if (count <= inputlength && (inputlength == 4 || inputlength == 9)) {
                            etAadhar.setText(etAadhar.getText().toString() +"-");
                            int pos = etAadhar.getText().length();
                            etAadhar.setSelection(pos);
                        }
                        else if (count >= inputlength && (inputlength == 4 || inputlength == 9)) {
                            etAadhar.setText(etAadhar.getText().toString().substring(0, etAadhar.getText().toString().length()-1));
                            int pos = etAadhar.getText().length();
                            etAadhar.setSelection(pos);
                        }
                        etAadhar.getText().toString().length();
                    }
                });


                // Removes the dashes added while typing, so the server receives the 12 digits
                // alone.
                String sendaadhar = aadhar.replaceAll("-", "");
                // Checks stop at the first failure. That field shows an error and the dialog stays
                // open; only the final branch submits and dismisses it.
                if(name.equals("")){
                    etName.setError("Please enter name");
                }else if(aadhar.equals("")){
                    etAadhar.setError("Please enter aadhar number");
                }else if(aadhar.length() != 14 ){
                    etAadhar.setError("Please enter valid aadhar number");
                }else if(mobile.equals("")){
                    etMobile.setError("Please enter mobile number");
                }else if(mobile.length() != 10){
                    etMobile.setError("Please enter valid mobile number");
                } else if(!email.equals("") && !email.matches(EmialPattern)){
                    etEmail.setError("Please enter valid email");
                }else {
                    getSolveIssue(name,sendaadhar,mobile,email);
                    alertDialog.dismiss();
                }

            }
        });
    }


    /**
     * Fetches the reviews for the given aadhar number and the session user. A missing body, a null
     * list or an empty list each give the same "No reviews available" toast, and no adapter is
     * set.
     */
    public void addReviewSection(String aadhar) {
        try {

            // Cleared before the request, so a failed call leaves the list empty rather than
            // stale.
            alreviwelist.clear();

            pd.show();
            Call<ReviewModel> call = apiInterface.getJSFindreview(aadhar, sd.getUSER_ID());
            call.enqueue(new Callback<ReviewModel>() {
                @Override
                public void onResponse(Call<ReviewModel> call, Response<ReviewModel> response) {
                    final ReviewModel resource = response.body();
                    pd.dismiss();
                    if (resource == null || resource.mainlist == null) {
                        Toast.makeText(JSReviewListActivity.this, "No reviews available", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    alreviwelist.addAll(resource.mainlist);
                    if (alreviwelist.size() == 0) {
                        Toast.makeText(JSReviewListActivity.this, "No reviews available", Toast.LENGTH_SHORT).show();
                    } else {
                        // The "all" argument is passed to the adapter unchanged. What it selects
                        // is decided inside JSReviewAdapter.
                        reviewAddedAdapter = new JSReviewAdapter(alreviwelist, JSReviewListActivity.this, "all");
                        recyclerReviews.setAdapter(reviewAddedAdapter);
                    }

                }

                @Override
                public void onFailure(Call<ReviewModel> call, Throwable t) {
                    pd.dismiss();
                    Toast.makeText(JSReviewListActivity.this, "Please Check your internet connection", Toast.LENGTH_SHORT).show();
                    call.cancel();
                }
            });

        } catch (Exception e) {
        }
    }

    /**
     * Sends the issue form to the server. Whether status is "true" or not, the server's msg is
     * shown, so the user always sees the server's own wording.
     */
    public void getSolveIssue(String name,String aadhar,String mob, String email) {
        try {
            pd.show();
            Call<cityModel> call = apiInterface.getSolveIssue(name,aadhar,mob,email);
            call.enqueue(new Callback<cityModel>() {
                @Override
                public void onResponse(Call<cityModel> call, Response<cityModel> response) {
                    pd.dismiss();
                    final cityModel resource = response.body();
                    if (resource == null) {
                        Toast.makeText(JSReviewListActivity.this, "Something went wrong, please try again", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (resource.status.equals("true")) {
                        Toast.makeText(JSReviewListActivity.this, resource.msg, Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(JSReviewListActivity.this, resource.msg, Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<cityModel> call, Throwable t) {
                    pd.dismiss();
                    Toast.makeText(JSReviewListActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                    call.cancel();
                }
            });

        } catch (Exception e) {
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Default for the aadhar number until onCreate replaces it with the intent extra.
     */
    String aadhar="";
}
