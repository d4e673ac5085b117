/*
 * Builds a vendor dashboard: it inflates the layout, greets the vendor by the session name, shows
 * a non-cancelable progress dialog and enqueues one Retrofit request for dashboard figures keyed
 * by the vendor id. A successful response with a true status copies six values into fields, and
 * addData turns them into six tiles in a three-column grid. Tile taps come back through
 * onclickInterface.setClick, where positions 0 and 5 replace the activity's container with
 * VendorProviderJobList. onDestroyView cancels the pending request and closes the dialog so
 * neither outlives the view.
 */
package com.raldazo.sprootz.fragment.vendor;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raldazo.sprootz.R;
import com.raldazo.sprootz.activity.Vendor.VendorHomeActivity;
import com.raldazo.sprootz.adapter.Vendor.VendorHomeAdapter;
import com.raldazo.sprootz.comman.ConnectionDetector;
import com.raldazo.sprootz.comman.SessionManagment;
import com.raldazo.sprootz.inter_face.onclickInterface;
import com.raldazo.sprootz.model.JbHomeModel;
import com.raldazo.sprootz.model.JpModel;
import com.raldazo.sprootz.networkManager.APIClient;
import com.raldazo.sprootz.networkManager.APIInterface;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VendorMyHomeFragment extends Fragment implements onclickInterface {
    RecyclerView recyclerView;
    APIInterface apiInterface;
    VendorHomeAdapter vendorHomeAdapter;
    ProgressDialog progressDialog;
    ConnectionDetector connectionDetector;
    TextView tvName;
    SessionManagment sessionManager;
    /**
     * Tiles in display order: index 0 is Posted Jobs and index 5 is Reviews, the two positions
     * setClick acts on.
     */
    ArrayList<JbHomeModel> jobSummaries;
    LinearLayout llBg;
    /**
     * Raw dashboard strings copied from the response and read only by addData.
     */
    String totaljobs,satScore,sjtScore,watScore,elearning,review;
    /**
     * Kept so onDestroyView can cancel the request if the view is torn down before it completes.
     */
    Call<JpModel> dashboardCall;

    public VendorMyHomeFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.jp_homelayout, container, false);
        progressDialog = new ProgressDialog(getActivity());
        connectionDetector = new ConnectionDetector(getActivity());
        sessionManager = new SessionManagment(getActivity());
        progressDialog = new ProgressDialog(getActivity());
        // Not cancelable, so the user waits until one of the callbacks dismisses it.
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Please Wait....");
        apiInterface = APIClient.getClient().create(APIInterface.class);
        tvName = v.findViewById(R.id.tvName);
        llBg = v.findViewById(R.id.llBg);
        llBg.setBackgroundResource(R.drawable.cart_vd_bg);
        jobSummaries=new ArrayList<JbHomeModel>();
        recyclerView = v.findViewById(R.id.recycleview);
        recyclerView.setHasFixedSize(true);
        // Three columns, so the six tiles fill two rows.
        GridLayoutManager grid = new GridLayoutManager(getActivity(), 3);
        recyclerView.setLayoutManager(grid);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The name comes from the stored session, not from the dashboard response, so it shows
        // before the request returns.
        tvName.setText("Hi "+sessionManager.getVendorName()+" ,");
        ((VendorHomeActivity) getActivity()).showProfile();

        progressDialog.show();
        Call<JpModel> call = apiInterface.getJPDashboard(String.valueOf(sessionManager.getVendorId()));
        dashboardCall = call;
        call.enqueue(new Callback<JpModel>() {
            @Override
            public void onResponse(Call<JpModel> call, Response<JpModel> response) {
                // Dismissed before any check, so the dialog closes even when the response is
                // unusable.
                progressDialog.dismiss();
                // A non-2xx response or a false status leaves the grid empty and shows no message.
                if (response.isSuccessful()) {
                    JpModel data = response.body();
                    if (data.getStatus()) {
                        totaljobs=data.getUser_datalist().totaljobs;
                        satScore=data.getUser_datalist().sat;
                        sjtScore=data.getUser_datalist().sjt;
                        watScore=data.getUser_datalist().wat;
                        elearning=data.getUser_datalist().elearning;
                        review=data.getUser_datalist().review;
                        // Tiles are built only here, after all six fields are set.
                        addData();
                    }
                }
            }

            @Override
            public void onFailure(Call<JpModel> call, Throwable t) {
                // A network failure only closes the dialog; nothing is retried and the grid stays
                // empty.
                progressDialog.dismiss();
            }
        });
        return v;
    }

    @Override
    public void onDestroyView() {
        // Cancelling keeps the in-flight request from outliving this view.
        if (dashboardCall != null) {
            dashboardCall.cancel();
        }
        // Closing it here keeps a still-showing dialog from staying attached to a screen that is
        // going away.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroyView();
    }


    /**
     * Appends six tiles without clearing jobSummaries, so each call adds six more entries. It then
     * attaches a new adapter with this fragment as the click listener.
     */
    public void addData() {

        jobSummaries.add(new JbHomeModel(R.drawable.portfolio, "Posted Jobs",totaljobs));
        jobSummaries.add(new JbHomeModel(R.drawable.test, "SAT",satScore));
        jobSummaries.add(new JbHomeModel(R.drawable.testing, "SJT",sjtScore));
        jobSummaries.add(new JbHomeModel(R.drawable.exam, "WAT",watScore));
        jobSummaries.add(new JbHomeModel(R.drawable.elearning, "E-Learning",elearning));
        jobSummaries.add(new JbHomeModel(R.drawable.favorite, "Reviews",review));

        vendorHomeAdapter = new VendorHomeAdapter(jobSummaries, getActivity(), this, -1);
        recyclerView.setAdapter(vendorHomeAdapter);
    }


    @Override
    public void setClick(int position) {
        // Only positions 0 and 5 navigate; taps on the other four tiles do nothing.
        if (position == 0) {
            ((VendorHomeActivity) getActivity()).showHome();
            Bundle args = new Bundle();
            // The tapped position is passed as the string "count", so the list screen gets "0"
            // here and "5" in the other branch.
            args.putString("count", String.valueOf(position));
            VendorProviderJobList myfrag = new VendorProviderJobList();
            myfrag.setArguments(args);
            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            // replace plus addToBackStack lets Back return to this dashboard, and the tag
            // "count_tag" lets the fragment be found later.
            fragmentTransaction.replace(R.id.container, myfrag, "count_tag");
            fragmentTransaction.addToBackStack(null);
            fragmentTransaction.commit();
        } else if (position == 5) {
            ((VendorHomeActivity) getActivity()).showHome();
            Bundle args = new Bundle();
            // Same navigation as position 0; only the "count" value differs.
            args.putString("count",String.valueOf(position));
            VendorProviderJobList myfrag = new VendorProviderJobList();
            myfrag.setArguments(args);
            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.container, myfrag, "count_tag");
            fragmentTransaction.addToBackStack(null);
            fragmentTransaction.commit();

        }
    }
}
