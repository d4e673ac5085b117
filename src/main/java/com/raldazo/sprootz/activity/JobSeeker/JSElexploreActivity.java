/*
 * Shows e-learning packages for a category and starts a Razorpay payment. onCreate reads the
 * category name and id from the launching Intent, builds a horizontal category strip and a
 * two-column package grid, then addPlan loads one list that both adapters share. Tapping a
 * category calls setClick, which rebuilds the grid for that position and sets how many star images
 * show. onBuyNow opens the Razorpay checkout, and the result comes back through onPaymentSuccess
 * or onPaymentError because this activity is the PaymentResultListener.
 */
package com.raldazo.sprootz.activity.JobSeeker;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raldazo.sprootz.R;
import com.raldazo.sprootz.adapter.JobSeeker.JSCatAdapter;
import com.raldazo.sprootz.adapter.JobSeeker.JSElPAckageAdapter;
import com.raldazo.sprootz.comman.ConnectionDetector;
import com.raldazo.sprootz.comman.SessionManagment;
import com.raldazo.sprootz.inter_face.onclickInterface;
import com.raldazo.sprootz.language.BaseActivity;
import com.raldazo.sprootz.model.cityModel;
import com.raldazo.sprootz.networkManager.APIClient;
import com.raldazo.sprootz.networkManager.APIInterface;
import com.razorpay.Checkout;
import com.razorpay.PaymentResultListener;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class JSElexploreActivity extends BaseActivity implements onclickInterface, View.OnClickListener, PaymentResultListener {

    ProgressDialog pd;
    SessionManagment sd;
    APIInterface apiInterface;
    ConnectionDetector cd;
    ArrayList<cityModel.MainListModel> al;
    JSCatAdapter jsCatAdapter;
    JSElPAckageAdapter jsElPAckageAdapter;
    Button btnNuyNow;
    RecyclerView recyclerViewCat, recyclerViewPackage;
    ImageView imgBack, imgStar1, imgStar2, imgStar3;
    String catname,catID;
    int catID_;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.js_explore_layout);

        Intent intent = getIntent();
        catname = intent.getStringExtra("catName");
        catID = intent.getStringExtra("catID");
       // The caller must pass catID as a decimal string; a missing extra or non-numeric text makes
       // parseInt throw and onCreate stops here. The parsed value goes into the same adapter
       // argument that setClick later fills with a tapped position.
       catID_ = Integer.parseInt(catID);

        pd = new ProgressDialog(this);
        cd = new ConnectionDetector(this);
        sd = new SessionManagment(this);
        pd = new ProgressDialog(this);
        pd.setCancelable(false);
        pd.setMessage("Please Wait....");
        apiInterface = APIClient.getClient().create(APIInterface.class);
        btnNuyNow = findViewById(R.id.btnBuyNow);
        imgBack = findViewById(R.id.imgBack);
        imgStar1 = findViewById(R.id.imgStar1);
        imgStar2 = findViewById(R.id.imgStar2);
        imgStar3 = findViewById(R.id.imgStar3);

        al = new ArrayList<>();
        recyclerViewPackage = findViewById(R.id.recycleview_package);
        recyclerViewPackage.setHasFixedSize(true);
        // Two columns per row for the package grid; the category strip below scrolls sideways.
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        recyclerViewPackage.setLayoutManager(manager);
        recyclerViewPackage.setItemAnimator(new DefaultItemAnimator());

        recyclerViewCat = findViewById(R.id.recycleview);
        recyclerViewCat.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        recyclerViewCat.setLayoutManager(layoutManager);
        recyclerViewCat.setItemAnimator(new DefaultItemAnimator());

        addPlan();
        imgBack.setOnClickListener(this);
    }

    public void addPlan() {
        try {
            // Clearing first lets addPlan run again without duplicating rows.
            al.clear();
            pd.show();
            Call<cityModel> call = apiInterface.getElearningPackage("");
            call.enqueue(new Callback<cityModel>() {
                @Override
                public void onResponse(Call<cityModel> call, Response<cityModel> response) {
                    cityModel resource = response.body();
                    pd.dismiss();
                    // Here a null body returns early with the message, while an empty list reaches
                    // the size check below and shows the same text.
                    if (resource == null) {
                        Toast.makeText(JSElexploreActivity.this, "No category available", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    al.addAll(resource.mainlist);
                    if (al.size() == 0) {
                        Toast.makeText(JSElexploreActivity.this, "No category available", Toast.LENGTH_SHORT).show();
                    } else {
                        // Both adapters are built over the same al instance and the same catID_.
                        jsCatAdapter = new JSCatAdapter(al, JSElexploreActivity.this,catID_);
                        recyclerViewCat.setAdapter(jsCatAdapter);
                        jsElPAckageAdapter = new JSElPAckageAdapter(al, JSElexploreActivity.this,catID_);
                        recyclerViewPackage.setAdapter(jsElPAckageAdapter);
                    }
                }

                @Override
                public void onFailure(Call<cityModel> call, Throwable t) {
                    pd.dismiss();
                    Toast.makeText(JSElexploreActivity.this, "Please Check your internet connection", Toast.LENGTH_SHORT).show();
                    call.cancel();
                }
            });
        } catch (Exception e) {
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    public void onBuyNow(View v) {
        // Fixed price as text; "100" times 100 gives 10000, and Math.round of the float product
        // returns that as an int.
        String samount = "100";
        // amount in the smallest currency unit
        int amount = Math.round(Float.parseFloat(samount) * 100);
        Checkout checkout = new Checkout();

// apply your key
        checkout.setKeyID("YOUR_RAZORPAY_KEY_ID");

// set image
        checkout.setImage(R.drawable.account);

        // Options for Checkout.open; with currency INR, the amount 10000 stands for 100 rupees in
        // paise. open launches the checkout screen and returns at once; the outcome arrives later
        // in the PaymentResultListener methods below.
        JSONObject object = new JSONObject();
        try {
            object.put("name", "Geeks for Geeks");
            object.put("description", "Test payment");
            object.put("theme.color", "");
            object.put("currency", "INR");
            object.put("amount", amount);
            object.put("prefill.contact", "5550100123");
            object.put("prefill.email", "payer@mail.example");
           checkout.open(this, object);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setClick(int position) {
        // The grid is rebuilt from the full list with the tapped position; al is not reloaded from
        // the server.
        jsElPAckageAdapter = new JSElPAckageAdapter(al, this, position);
        recyclerViewPackage.setAdapter(jsElPAckageAdapter);
        // Positions 0, 1 and 2 show one, two and three stars; any other position leaves the stars
        // as they were.
        if (position == 0) {
            imgStar1.setVisibility(View.VISIBLE);
            imgStar2.setVisibility(View.GONE);
            imgStar3.setVisibility(View.GONE);
        } else if (position == 1) {
            imgStar1.setVisibility(View.VISIBLE);
            imgStar2.setVisibility(View.VISIBLE);
            imgStar3.setVisibility(View.GONE);
        } else if (position == 2) {
            imgStar1.setVisibility(View.VISIBLE);
            imgStar2.setVisibility(View.VISIBLE);
            imgStar3.setVisibility(View.VISIBLE);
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

    @Override
    public void onPaymentSuccess(String s) {
        Toast.makeText(this, "Payment is successful : " + s, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onPaymentError(int i, String s) {
        Toast.makeText(this, "Payment Failed due to error : " + s, Toast.LENGTH_SHORT).show();
    }
}
