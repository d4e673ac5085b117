/*
 * Builds the job provider's home dashboard: a greeting with the stored provider name and a
 * three-column grid of six count tiles filled from one dashboard request. onCreateView sets up the
 * views, asks the hosting JPHomeActivity to show its profile, shows a non-cancelable dialog and
 * enqueues the request keyed by the provider id. A successful reply with a true status copies six
 * counts into fields, and addData turns them into tiles. The fragment is the tiles' click
 * listener, and onDestroyView cancels the pending request and closes the dialog so the reply is
 * not applied after the view is gone.
 */
package com.raldazo.sprootz.fragment.JobProvider;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raldazo.sprootz.R;
import com.raldazo.sprootz.activity.JobProvider.JPHomeActivity;
import com.raldazo.sprootz.adapter.JobProvider.JPHomeAdapter;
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

public class JpMyHomeFragment extends Fragment implements onclickInterface {
    ProgressDialog pd;
    SessionManagment sd;
    ConnectionDetector cd;
    APIInterface apiInterface;

    RecyclerView recyclerView;
    JPHomeAdapter jbHomeAdapter;
    ArrayList<JbHomeModel> al;

    TextView tvName;
    LinearLayout llBg;
    /**
     * These are the counts copied from the dashboard reply, one per tile, kept as strings and
     * passed to the tiles by addData.
     */
    String totaljobs,sat,sjt,wat,elearning,review;
    /**
     * Kept so onDestroyView can cancel the request if the view goes away first.
     */
    Call<JpModel> dashboardCall;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v=inflater.inflate(R.layout.jp_homelayout,container,false);
        pd = new ProgressDialog(getActivity());
        cd = new ConnectionDetector(getActivity());
        sd = new SessionManagment(getActivity());
        pd = new ProgressDialog(getActivity());
        pd.setCancelable(false);
        pd.setMessage("Please Wait....");

        llBg = (LinearLayout)v.findViewById(R.id.llBg);
        llBg.setBackgroundResource(R.drawable.card_bg);

        apiInterface = APIClient.getClient().create(APIInterface.class);

        tvName = (TextView) v.findViewById(R.id.tvName);

        al = new ArrayList<>();
        recyclerView = (RecyclerView) v.findViewById(R.id.recycleview);
        recyclerView.setHasFixedSize(true);
        GridLayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 3);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        tvName.setText("Hi "+sd.getJobPRoviderNAme()+" ,");
        ((JPHomeActivity) getActivity()).showProfile();
        pd.show();
        // The provider id is sent in string form. The reply is applied only when the response is
        // 2xx and its status flag is true; otherwise the grid stays empty.
        Call<JpModel> call = apiInterface.getJPDashboard(String.valueOf(sd.getJobPRoviderID()));
        dashboardCall = call;
        call.enqueue(new Callback<JpModel>() {
            @Override
            public void onResponse(Call<JpModel> call, Response<JpModel> response) {
                pd.dismiss();
                if (response.isSuccessful()) {
                    JpModel data = response.body();
                    if(data.getStatus()){

                        totaljobs = data.getUser_datalist().totaljobs;
                        sat = data.getUser_datalist().sat;
                        sjt = data.getUser_datalist().sjt;
                        wat = data.getUser_datalist().wat;
                        elearning = data.getUser_datalist().elearning;
                        review = data.getUser_datalist().review;

                        addData();
                    }
                }
            }

            @Override
            public void onFailure(Call<JpModel> call, Throwable t) {
                // Failure only closes the dialog and shows no message, leaving the grid empty; a
                // call cancelled by onDestroyView also ends up here.
                pd.dismiss();
            }
        });

        return v;
    }

    @Override
    public void onDestroyView() {
        // Cancelling makes Retrofit report onFailure instead of onResponse, so addData does not
        // write to a destroyed layout, and dismissing the dialog keeps its window from outliving
        // the view.
        if (dashboardCall != null) {
            dashboardCall.cancel();
        }
        if (pd != null && pd.isShowing()) {
            pd.dismiss();
        }
        super.onDestroyView();
    }
    /**
     * setClick depends on this fixed tile order: index 0 is Posted Jobs and index 5 is Reviews. al
     * is appended to and never cleared; it starts empty only because onCreateView creates a new
     * list each time.
     */
    public void addData(){
        al.add(new JbHomeModel(R.drawable.portfolio,"Posted Jobs",totaljobs));
        al.add(new JbHomeModel(R.drawable.test,"SAT",sat));
       al.add(new JbHomeModel(R.drawable.testing,"SJT",sjt));
       al.add(new JbHomeModel(R.drawable.exam,"WAT",wat));
       al.add(new JbHomeModel(R.drawable.elearning,"E-Learning",elearning));
        al.add(new JbHomeModel(R.drawable.favorite,"Reviews",review));
        jbHomeAdapter=new JPHomeAdapter(al, getActivity(),this,-1);
        recyclerView.setAdapter(jbHomeAdapter);
    }

    @Override
    public void setClick(int position) {
        // position is the clicked tile. Only 0 (Posted Jobs) and 5 (Reviews) navigate; other
        // positions do nothing. The position goes to JpProviderJobList as the string "count", "0"
        // or "5".
        if(position == 0){
            ((JPHomeActivity) getActivity()).showHome();

            // Both branches build the same transaction, and addToBackStack lets back return here,
            // where the recreated view reloads the counts.
            Bundle bundle = new Bundle();
            bundle.putString("count",String.valueOf(position));
            Fragment fragment = new JpProviderJobList();
            fragment.setArguments(bundle);

            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.container, fragment, "count_tag");
            fragmentTransaction.addToBackStack(null);
            fragmentTransaction.commit();

        }else if(position == 5){
            ((JPHomeActivity) getActivity()).showHome();

            Bundle bundle = new Bundle();
            bundle.putString("count",String.valueOf(position));
            Fragment fragment = new JpProviderJobList();
            fragment.setArguments(bundle);

            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.container, fragment, "count_tag");
            fragmentTransaction.addToBackStack(null);
            fragmentTransaction.commit();

        }
    }
}
