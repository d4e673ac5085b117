/*
 * Lets a job seeker look up reviews by a twelve-digit aadhar number, typed as three groups of four
 * digits with dashes between them. A TextWatcher adds and removes the dashes as the user types.
 * The `count` field carries the previous text length from one edit to the next. On Search, onClick
 * checks the dashed form's length, strips the dashes and calls searchfeedback with the current
 * user id from the session. When the server returns a non-empty list, the review list screen opens
 * with the dash-free number. In every other case the server's message is shown in a toast.
 */
package com.raldazo.sprootz.activity.JobSeeker;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.raldazo.sprootz.R;
import com.raldazo.sprootz.comman.ConnectionDetector;
import com.raldazo.sprootz.comman.SessionManagment;
import com.raldazo.sprootz.language.BaseActivity;
import com.raldazo.sprootz.model.ReviewModel;
import com.raldazo.sprootz.networkManager.APIClient;
import com.raldazo.sprootz.networkManager.APIInterface;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class JSFindReviewActivity extends BaseActivity implements View.OnClickListener {
    APIInterface apiInterface;
    ConnectionDetector cd;
    SessionManagment sd;
    ProgressDialog pd;
    /**
     * aadharSearch holds the text exactly as typed, dashes included; sendaadhar is the same text
     * with every dash removed, and only that form is sent to the server and to the next screen.
     */
    String aadharSearch = "";
    String sendaadhar="";
    ImageView imgBAck;
    Button btnSearchFeedback;
    EditText etSearchAadhar;
    /**
     * Length of the field's text after the previous edit; comparing it with the new length tells
     * whether the user is typing forward or deleting.
     */
    int count =0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.js_find_review_layout);
        pd = new ProgressDialog(this);
        cd = new ConnectionDetector(this);
        sd = new SessionManagment(this);
        pd = new ProgressDialog(this);
        pd.setCancelable(false);
        pd.setMessage("Please Wait....");
        apiInterface = APIClient.getClient().create(APIInterface.class);
        etSearchAadhar = findViewById(R.id.etSearchAadhar);
        btnSearchFeedback=findViewById(R.id.btnSearchFeedback);
        imgBAck = findViewById(R.id.imgBack);
        imgBAck.setOnClickListener(this);
        btnSearchFeedback.setOnClickListener(this);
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
                // Inserts or removes a dash after each group of four digits
                int inputlength = etSearchAadhar.getText().toString().length();

                // count here is the activity field, not the onTextChanged parameter of the same
                // name. Typing example: old length 3, new length 4, so "1234" becomes "1234-" and
                // the cursor moves to the end. The setText call re-enters this method at length 5,
                // which is neither 4 nor 9, so the nested call changes nothing.
                if(count <= inputlength &&(inputlength ==4||inputlength ==9)){
                    etSearchAadhar.setText(etSearchAadhar.getText().toString() + "-");
                    int pos = etSearchAadhar.getText().length();
                    etSearchAadhar.setSelection(pos);
                }else if (count >= inputlength && (inputlength ==4||inputlength ==9)){
                    etSearchAadhar.setText(etSearchAadhar.getText().toString().substring(0,etSearchAadhar.getText().toString().length()-1));
                    int pos = etSearchAadhar.getText().length();
                    etSearchAadhar.setSelection(pos);
                }
                // Taken after any setText above, so the next edit compares against the text as it
                // now stands.
                count = etSearchAadhar.getText().toString().length();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btnSearchFeedback:
                aadharSearch=etSearchAadhar.getText().toString();
                sendaadhar=aadharSearch.replaceAll("-","");
                if(aadharSearch.equals("")){
                    etSearchAadhar.setError("Please enter aadhar number");
                }else if (!(aadharSearch.length()==14)){
                    etSearchAadhar.setError("Please enter valid aadhar number");
                }else {
                    searchfeedback(sendaadhar,sd.getUSER_ID());
                }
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
    public void searchfeedback(String aadhar,String userid) {
        try {
            pd.show();
            Call<ReviewModel> call = apiInterface.getJSFindreview(aadhar,userid);
            call.enqueue(new Callback<ReviewModel>() {
                @Override
                public void onResponse(Call<ReviewModel> call, Response<ReviewModel> response) {
                    ReviewModel resource = response.body();
                    pd.dismiss();
                    // A missing body, for example on an error status code, shows the HTTP status
                    // message instead of the server's msg.
                    if (resource == null) {
                        Toast.makeText(JSFindReviewActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // A search counts as found only when status is "true" and mainlist has at
                    // least one entry; otherwise the server's msg is shown and the user stays on
                    // this screen.
                    if (resource.status.equals("true")&&!(resource.mainlist.size()==0)){
                        Intent in = new Intent(JSFindReviewActivity.this,JSReviewListActivity.class);
                        // aadhar is the dash-free number passed into searchfeedback, not the
                        // formatted field text.
                        in.putExtra("aadhar",aadhar);
                        startActivity(in);
                        overridePendingTransition(R.anim.left_in, R.anim.left_out);
                        Toast.makeText(JSFindReviewActivity.this, resource.msg, Toast.LENGTH_SHORT).show();
                        }else {
                        Toast.makeText(JSFindReviewActivity.this, resource.msg, Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<ReviewModel> call, Throwable t) {
                    pd.dismiss();
                    Toast.makeText(JSFindReviewActivity.this, "Please Check your internet connection" , Toast.LENGTH_SHORT).show();
                    call.cancel();

                }
            });
        } catch (Exception e) {
            // Catches exceptions raised while building or enqueuing the call; network failures
            // arrive in onFailure instead.
            Toast.makeText(JSFindReviewActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
