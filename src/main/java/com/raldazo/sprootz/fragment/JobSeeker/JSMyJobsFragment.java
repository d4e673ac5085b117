/*
 * Shows a job seeker's job list and vendor list as two panels of one screen, both loaded from the
 * backend through Retrofit. onCreateView builds both lists. It then loads the filtered job list
 * when arguments are present, or else the full list for the session's user id. Each load clears
 * its backing list, shows the shared progress dialog, and on response refills the list and sets a
 * fresh adapter. The current job adapter also serves JSHomeActivity's search field through a
 * watcher added in onCreateView and removed in onDestroyView. Tapping tvJobs or tvVendors swaps
 * the visible panel and reloads that panel's list; the filter row opens JSFilterActivity.
 */
package com.raldazo.sprootz.fragment.JobSeeker;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raldazo.sprootz.R;
import com.raldazo.sprootz.activity.JobSeeker.JSFilterActivity;
import com.raldazo.sprootz.activity.JobSeeker.JSHomeActivity;
import com.raldazo.sprootz.adapter.JobSeeker.JSVendorAdapter;
import com.raldazo.sprootz.adapter.JobSeeker.JobPostAdapter;
import com.raldazo.sprootz.comman.ConnectionDetector;
import com.raldazo.sprootz.comman.SessionManagment;
import com.raldazo.sprootz.model.JobModel;
import com.raldazo.sprootz.networkManager.APIClient;
import com.raldazo.sprootz.networkManager.APIInterface;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import xyz.danoz.recyclerviewfastscroller.vertical.VerticalRecyclerViewFastScroller;

public class JSMyJobsFragment extends Fragment implements View.OnClickListener {

    LinearLayout llFilter;
    SessionManagment sd;
    ProgressDialog pd;
    APIInterface apiInterface;
    RecyclerView recyclerView,recyclerViewVendor;
    VerticalRecyclerViewFastScroller fastScroller,fast_scroller1;
    RelativeLayout llJobs, llVendor;
    JobPostAdapter jobPostAdapter;

    TextView tvJobs,tvVendor;
    ConnectionDetector cd;
    /**
     * al feeds the job panel and alVendor the vendor panel; both are filled in place from a
     * response's mainlist, so each load must clear them first. alFilter is filled from filterlist
     * alongside al.
     */
    ArrayList<JobModel.MainListModel> al,alVendor;
    ArrayList<JobModel.filterdatalist> alFilter;
    TextView tvjobcount;
    JSVendorAdapter jsVendorAdapter;
    TextWatcher searchWatcher;

    /**
     * Filter values for getJobListFilter. Bundle.getString returns null for a missing key, so an
     * argument bundle without one of these keys sends null for that filter rather than "".
     */
    String edu = "", loc = "", des = "", com_2 = "", vari = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.myjobs_layout,container,false);
        pd = new ProgressDialog(getActivity());
        cd = new ConnectionDetector(getActivity());
        sd = new SessionManagment(getActivity());
        // This dialog is shared by all three loads and is not cancelable, so every response and
        // failure path must dismiss it or the screen stays blocked.
        pd = new ProgressDialog(getActivity());
        pd.setCancelable(false);
        pd.setMessage("Please Wait....");
        apiInterface = APIClient.getClient().create(APIInterface.class);
        llFilter = (LinearLayout) v.findViewById(R.id.llFilter);
        llJobs = (RelativeLayout) v.findViewById(R.id.llJobs);
        llVendor = (RelativeLayout) v.findViewById(R.id.llVendor);

        tvJobs = (TextView)v.findViewById(R.id.tvJobs);
        tvVendor = (TextView)v.findViewById(R.id.tvVendors);
        tvjobcount = (TextView)v.findViewById(R.id.tvjobcount);

        alFilter  = new ArrayList<>();
        al = new ArrayList<>();
        recyclerView = (RecyclerView)v.findViewById(R.id.recycleview);
        // Fixed size is valid here because loading swaps the whole adapter; rows never change the
        // list's own size.
        recyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        fastScroller = (VerticalRecyclerViewFastScroller) v.findViewById(R.id.fast_scroller);
        // Connect the recycler to the scroller (to let the scroller scroll the list)
        fastScroller.setRecyclerView(recyclerView);
        // Connect the scroller to the recycler (to let the recycler scroll the scroller's handle)
        recyclerView.setOnScrollListener(fastScroller.getOnScrollListener());


        alVendor = new ArrayList<>();
        recyclerViewVendor = (RecyclerView)v.findViewById(R.id.recycleview_vendor);
        recyclerViewVendor.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager1 = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerViewVendor.setLayoutManager(layoutManager1);
        recyclerViewVendor.setItemAnimator(new DefaultItemAnimator());
        fast_scroller1 = (VerticalRecyclerViewFastScroller) v.findViewById(R.id.fast_scroller1);
        fast_scroller1.setRecyclerView(recyclerViewVendor);
        recyclerViewVendor.setOnScrollListener(fast_scroller1.getOnScrollListener());


        // Any argument bundle, even a partly filled one, selects the filtered load; only a
        // fragment created without arguments loads the full list.
        Bundle bundle = getArguments();
        if(bundle!=null){
            edu = bundle.getString("education");
            vari = bundle.getString("verified");
            loc = bundle.getString("location");
            des = bundle.getString("designation");
            com_2 = bundle.getString("company");
            getJobListFilter(sd.getUSER_ID(),edu,vari,loc,des,com_2);
        }else {
            getJobList(sd.getUSER_ID());
        }

        llFilter.setOnClickListener(this);
        tvJobs.setOnClickListener(this);
        tvVendor.setOnClickListener(this);
        // Depends on JSHomeActivity having set its static search field before this view is built.
        // Each onCreateView adds a watcher, and onDestroyView removes it.
        JSHomeActivity.edSearchjobs.setVisibility(View.VISIBLE);
        // Typing filters the job rows through the current adapter's Filter; the vendor list is not
        // searched.
        searchWatcher = new TextWatcher(){
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3){
            }
            public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3){
                // the adapter exists only once a non-empty job list has been loaded
                if (jobPostAdapter != null) {
                    jobPostAdapter.getFilter().filter(cs);
                }
            }
            public void afterTextChanged(Editable arg0){
            }
        };
        JSHomeActivity.edSearchjobs.addTextChangedListener(searchWatcher);
        return v;
    }

    @Override
    public void onDestroyView() {
        // The search field is static and outlives this view. Without removal, each new
        // onCreateView would stack another watcher, and old ones would keep filtering adapters no
        // longer shown.
        JSHomeActivity.edSearchjobs.removeTextChangedListener(searchWatcher);
        super.onDestroyView();
    }

    public void getJobList(String id){
        try{
            // The clear happens before the call starts, and filling happens in the callback. A
            // repeated tap on tvJobs therefore replaces the rows instead of appending a second
            // copy.
            al.clear();
            alFilter.clear();
            pd.show();
            Call<JobModel> call = apiInterface.getJobList(id);
            call.enqueue(new Callback<JobModel>() {
                @Override
                public void onResponse(Call<JobModel> call, Response<JobModel> response) {
                    // Retrofit gives a null body for a non-2xx response, so the HTTP status
                    // message is shown instead.
                    JobModel resource = response.body();
                    if (resource == null) {
                        pd.dismiss();
                        Toast.makeText(getActivity(),response.message(),Toast.LENGTH_SHORT).show();
                        return;
                    }
                    al.addAll(resource.mainlist);
                    alFilter.addAll(resource.filterlist);
                    pd.dismiss();
                    // An empty list sets no adapter and leaves tvjobcount as it was.
                    if (al.size() != 0) {
                        setRecyclerViewLayoutManager(recyclerView);
                        setadapter(al);
                        tvjobcount.setVisibility(View.VISIBLE);
                        // For example, a response with 12 main rows shows "12 Jobs found".
                        tvjobcount.setText(al.size()+" Jobs found");
                    }

                }

                @Override
                public void onFailure(Call<JobModel> call, Throwable t) {
                    pd.dismiss();
                    Toast.makeText(getActivity(),t.getMessage(),Toast.LENGTH_SHORT).show();
                    call.cancel();
                }
            });
        }catch (Exception e){
            Toast.makeText(getActivity(),e.getMessage(),Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Keeps the scroll place across a reload. It reads the first fully visible row from the
     * current manager, installs a new vertical LinearLayoutManager, and scrolls back to that row.
     * For example, if row 7 was the first fully visible row, the new list opens at row 7. The cast
     * holds because onCreateView gives both lists a LinearLayoutManager.
     */
    public void setRecyclerViewLayoutManager(RecyclerView recyclerView) {
        int scrollPosition = 0;
        if (recyclerView.getLayoutManager() != null) {
            scrollPosition
                    = (( LinearLayoutManager )recyclerView.getLayoutManager())
                    .findFirstCompletelyVisibleItemPosition();
        }
        LinearLayoutManager linearLayoutManager
                = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.scrollToPosition(scrollPosition);

    }

    /**
     * Each load builds a new adapter over the list it is given; the search watcher always uses
     * whichever adapter was set last.
     */
    public void setadapter(ArrayList<JobModel.MainListModel> al) {
        jobPostAdapter = new JobPostAdapter(al, getActivity());
        recyclerView.setAdapter(jobPostAdapter);
    }
    /**
     * Only the response's mainlist is used here, and the vendor adapter is built with the mode
     * string "seeker".
     */
    public void getVendorJobList(String id){
        try{
            alVendor.clear();
            pd.show();
            Call<JobModel> call = apiInterface.getMspListing(id);
            call.enqueue(new Callback<JobModel>() {
                @Override
                public void onResponse(Call<JobModel> call, Response<JobModel> response) {
                    JobModel resource = response.body();
                    if (resource == null) {
                        pd.dismiss();
                        Toast.makeText(getActivity(),response.message(),Toast.LENGTH_SHORT).show();
                        return;
                    }
                    alVendor.addAll(resource.mainlist);
                    pd.dismiss();
                    if (alVendor.size() != 0) {
                        setRecyclerViewLayoutManager(recyclerViewVendor);
                        // A new adapter is made on each load rather than notifying the old one of
                        // changes.
                        jsVendorAdapter = new JSVendorAdapter(alVendor,getActivity(),"seeker");
                        recyclerViewVendor.setAdapter(jsVendorAdapter);
                    }

                }

                @Override
                public void onFailure(Call<JobModel> call, Throwable t) {
                    pd.dismiss();
                    Toast.makeText(getActivity(),t.getMessage(),Toast.LENGTH_SHORT).show();
                    call.cancel();
                }
            });
        }catch (Exception e){
            Toast.makeText(getActivity(),e.getMessage(),Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Unlike getJobList, this dismisses the dialog as soon as any response arrives. It also
     * reports an empty result with a toast.
     */
    public void getJobListFilter(String id, String education, String verified, String location, String designation, String company){
        try{
            pd.show();
            al.clear();
            alFilter.clear();
            Call<JobModel> call = apiInterface.getJobListFilter(id,education,verified,location,designation,company);
            call.enqueue(new Callback<JobModel>() {
                @Override
                public void onResponse(Call<JobModel> call, Response<JobModel> response) {
                    pd.dismiss();
                    JobModel resource = response.body();
                    if (resource == null) {
                        Toast.makeText(getActivity(),response.message(),Toast.LENGTH_SHORT).show();
                        return;
                    }
                    al.addAll(resource.mainlist);
                    alFilter.addAll(resource.filterlist);
                    pd.dismiss();
                    // The lists were cleared before the call, so on an empty result the rows
                    // already held by the current adapter are no longer backed by data.
                    if (al.size() == 0) {
                        Toast.makeText(getActivity(),"No data according to this filter",Toast.LENGTH_SHORT).show();
                    }else {
                        setRecyclerViewLayoutManager(recyclerView);
                        setadapter(al);
                        tvjobcount.setVisibility(View.VISIBLE);
                        tvjobcount.setText(al.size()+" Jobs found");
                    }

                }

                @Override
                public void onFailure(Call<JobModel> call, Throwable t) {
                    pd.dismiss();
                    Toast.makeText(getActivity(),t.getMessage(),Toast.LENGTH_SHORT).show();
                    call.cancel();
                }
            });
        }catch (Exception e){
            Toast.makeText(getActivity(),e.getMessage(),Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Clicks are dispatched by view id, so these ids must match the ids used in onCreateView.
        if (id == R.id.llFilter) {
            Intent intent = new Intent(getActivity(), JSFilterActivity.class);
            startActivity(intent);
            // overridePendingTransition must come right after startActivity to apply to that
            // transition; getActivity is assumed non-null because clicks arrive only while the
            // view is attached.
            getActivity().overridePendingTransition(R.anim.left_in, R.anim.left_out);
        } else if (id == R.id.tvJobs) {
            llJobs.setVisibility(View.VISIBLE);
            llVendor.setVisibility(View.GONE);
            tvJobs.setBackgroundResource(R.drawable.blue_round_border);
            tvVendor.setBackgroundResource(R.drawable.grey_round_border);
            // Returning to the jobs panel always reloads the full list for the user, so filter
            // arguments given at creation no longer apply after this tap.
            getJobList(sd.getUSER_ID());
        } else if (id == R.id.tvVendors) {
            llJobs.setVisibility(View.GONE);
            llVendor.setVisibility(View.VISIBLE);
            tvJobs.setBackgroundResource(R.drawable.grey_round_border);
            tvVendor.setBackgroundResource(R.drawable.blue_round_border);
            // The vendor list is fetched on every tap of its tab; it is never loaded when the
            // screen first opens.
            getVendorJobList(sd.getUSER_ID());
        }
    }
}
