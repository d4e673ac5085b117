/*
 * Shows a job provider's dashboard: tile grids for job insights, candidate categories and review
 * counts, plus lists of posted jobs, vendors, candidates and added reviews. The lists are loaded
 * through Retrofit calls on APIInterface. onCreateView wires the views and starts the first
 * requests; each callback fills a field list and sets a new adapter on its RecyclerView. The
 * fragment passes itself to its adapters through several callback interfaces, and those callbacks
 * switch sections or send new requests with changed filters. The selected job (jid) and candidate
 * category (can_type) are kept in fields, so changing one reloads candidates with the other
 * unchanged.
 */
package com.raldazo.sprootz.fragment.JobProvider;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raldazo.sprootz.R;
import com.raldazo.sprootz.activity.JobProvider.JPJobPostActivity;
import com.raldazo.sprootz.activity.JobProvider.JPPostFeedbackActivity;
import com.raldazo.sprootz.adapter.Basic.SpDarkAdapter;
import com.raldazo.sprootz.adapter.JobProvider.JPHomeAdapter;
import com.raldazo.sprootz.adapter.JobProvider.JobCandidatesAdapter;
import com.raldazo.sprootz.adapter.JobProvider.JobInsightAdapter;
import com.raldazo.sprootz.adapter.JobProvider.JobListAdapter;
import com.raldazo.sprootz.adapter.JobProvider.JobReviewAdapter;
import com.raldazo.sprootz.adapter.JobProvider.JpCandiddateListAdapter;
import com.raldazo.sprootz.adapter.JobProvider.ReviewAddedAdapter;
import com.raldazo.sprootz.adapter.JobSeeker.JSVendorAdapter;
import com.raldazo.sprootz.comman.ConnectionDetector;
import com.raldazo.sprootz.comman.SessionManagment;
import com.raldazo.sprootz.inter_face.ListInterface;
import com.raldazo.sprootz.inter_face.on_double_nested_interface;
import com.raldazo.sprootz.inter_face.onclickInterface;
import com.raldazo.sprootz.inter_face.onclick_nested_Interface;
import com.raldazo.sprootz.inter_face.review;
import com.raldazo.sprootz.model.JbHomeModel;
import com.raldazo.sprootz.model.JobModel;
import com.raldazo.sprootz.model.JpModel;
import com.raldazo.sprootz.model.ReviewModel;
import com.raldazo.sprootz.model.cityModel;
import com.raldazo.sprootz.model.spModel;
import com.raldazo.sprootz.networkManager.APIClient;
import com.raldazo.sprootz.networkManager.APIInterface;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class JpProviderJobList extends Fragment implements onclickInterface,onclick_nested_Interface,on_double_nested_interface, View.OnClickListener,ListInterface, review {
    /**
     * Grids of three columns hold the tiles (recyclerView, recyclerView_jobinsights,
     * recyclerView_candidates, recyclerReviews); the vertical linear ones hold rows of jobs,
     * vendors, candidates and added reviews.
     */
    RecyclerView recyclerView, recyclerView_jobs, recyclerView_candidates,
            recyclerView_jobinsights, recyclerViewVendor, recyclerReviews, recyclerView_cand_List, recycleview_reviewsadded;
    /**
     * Backing lists for the four tile grids, filled by addData, addDatajobinsights, addCAndidates
     * and addReviewSection; list index is the position the click callbacks compare against.
     */
    ArrayList<JbHomeModel> al, aljobinsight, alcandidates, alreview;
    ArrayList<JobModel.MainListModel> alVendor;
    APIInterface apiInterface;
    ArrayList<JobModel.MainListModel> joblist;
    /**
     * One progress dialog is shared by every request, and each callback dismisses it, so when
     * several requests are in flight the first reply hides it while the others are still pending.
     */
    ProgressDialog pd;
    /**
     * jid is the job chosen in the picker dialog, set only in update and sent as the job filter on
     * every candidate request; until a job is picked it keeps its initial value. jname is the
     * matching title.
     */
    String jid = "", jname = "";
    JobListAdapter jobListAdapter;
    JPHomeAdapter jbHomeAdapter;
    JobInsightAdapter jobInsightAdapter;
    JobCandidatesAdapter jobCandidatesAdapter;
    JobReviewAdapter jobReviewAdapter;
    JSVendorAdapter jsVendorAdapter;
    JpCandiddateListAdapter jpCandiddateListAdapter;
    SessionManagment sd;
    ConnectionDetector cd;
    TextView tvJobs, tvVendor, tvJobName,tvJobPost,tvRhead;
    LinearLayout llJobs, llVendor, linearJObs, linearCandidated, linearReviews, llAddReviews,llPostJobs,llR;
    AlertDialog.Builder builder;
    AlertDialog alertDialog;
    /**
     * Id and title pairs shown by the job picker; rebuilt by getJobList and handed to
     * SpDarkAdapter in showdata.
     */
    ArrayList<spModel> listJob;
    Spinner spJObList;
    SpDarkAdapter spAdapter;
    /**
     * can_type is the candidate category sent with candidate requests: "all", "hired" or
     * "rejected", set by on_nested and reused by update. ct holds the "count" argument string read
     * in onCreateView.
     */
    String can_type = "all",
            ct = "";
    ArrayList<cityModel.MainListModel> can_list;
    /**
     * Backs recycleview_reviewsadded; cleared when a review request starts and refilled from the
     * reply.
     */
    ArrayList<ReviewModel.MainListModel> alreviwelist;
    ReviewAddedAdapter reviewAddedAdapter;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the layout, sets up every list, then starts the startup requests. Views must be
        // found before the requests are enqueued because the callbacks write into them.
        View v = inflater.inflate(R.layout.myjobs_provider_layout, container, false);
        pd = new ProgressDialog(getActivity());
        cd = new ConnectionDetector(getActivity());
        sd = new SessionManagment(getActivity());
        pd = new ProgressDialog(getActivity());
        // Not cancelable, so the user cannot close it by tapping outside; it goes away only
        // through dismiss() in a callback.
        pd.setCancelable(false);
        pd.setMessage("Please Wait....");
        apiInterface = APIClient.getClient().create(APIInterface.class);
        llJobs = v.findViewById(R.id.llJobs);
        llVendor = v.findViewById(R.id.llVendor);
        linearJObs = v.findViewById(R.id.linearJobs);
        linearCandidated = v.findViewById(R.id.linearCandidates);
        linearReviews = v.findViewById(R.id.llReviews);
        llPostJobs = v.findViewById(R.id.llPostJob);
        llAddReviews = v.findViewById(R.id.llAddReviews);
        llR = v.findViewById(R.id.llR);
        spJObList = v.findViewById(R.id.spJObList);
        tvJobPost = v.findViewById(R.id.tvJobPost);
        tvJobs = v.findViewById(R.id.tvJobs);
        tvVendor = v.findViewById(R.id.tvVendors);
        tvJobName = v.findViewById(R.id.tvJobName);
        tvRhead = v.findViewById(R.id.r_head);
        // The vendor tab starts hidden, so the jobs section is what the user sees first.
        tvVendor.setVisibility(View.GONE);
        al = new ArrayList<>();
        aljobinsight = new ArrayList<>();
        alreview = new ArrayList<>();
        alreviwelist = new ArrayList<>();
        joblist = new ArrayList<>();
        can_list = new ArrayList<>();
        alcandidates = new ArrayList<>();
        listJob = new ArrayList<>();
        llAddReviews.setOnClickListener(this);
        recyclerView = v.findViewById(R.id.recycleview);
        recyclerView.setHasFixedSize(true);
        // Three columns: the six tiles from addData fill two rows.
        RecyclerView.LayoutManager manager = new GridLayoutManager(getActivity(), 3);
        recyclerView.setLayoutManager(manager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView_jobinsights = v.findViewById(R.id.recycleview_jobinsights);
        recyclerView_jobinsights.setHasFixedSize(true);
        RecyclerView.LayoutManager managerjob = new GridLayoutManager(getActivity(), 3);
        recyclerView_jobinsights.setLayoutManager(managerjob);
        recyclerView_jobinsights.setItemAnimator(new DefaultItemAnimator());
        recyclerView_candidates = v.findViewById(R.id.recycleview_candidates);
        recyclerView_candidates.setHasFixedSize(true);
        RecyclerView.LayoutManager managercandidates = new GridLayoutManager(getActivity(), 3);
        recyclerView_candidates.setLayoutManager(managercandidates);
        recyclerView_candidates.setItemAnimator(new DefaultItemAnimator());
        recyclerView_jobs = v.findViewById(R.id.recycleview_jobs);
        recyclerView_jobs.setHasFixedSize(true);
        // Vertical list of the provider's posted jobs, filled by getJobList.
        RecyclerView.LayoutManager managerjoblist = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView_jobs.setLayoutManager(managerjoblist);
        recyclerView_jobs.setItemAnimator(new DefaultItemAnimator());

        ///vendor list
        alVendor = new ArrayList<>();

        recyclerViewVendor = v.findViewById(R.id.recycleview_vendor);
        recyclerViewVendor.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager1 = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerViewVendor.setLayoutManager(layoutManager1);
        recyclerViewVendor.setItemAnimator(new DefaultItemAnimator());

        ///job candiadate detail lsit
        recyclerView_cand_List = v.findViewById(R.id.recycleview_cand_list);
        recyclerView_cand_List.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager_clist = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView_cand_List.setLayoutManager(layoutManager_clist);
        recyclerView_cand_List.setItemAnimator(new DefaultItemAnimator());

        recycleview_reviewsadded = v.findViewById(R.id.recycleview_reviewsadded);
        recycleview_reviewsadded.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager_rlist = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recycleview_reviewsadded.setLayoutManager(layoutManager_rlist);
        recycleview_reviewsadded.setItemAnimator(new DefaultItemAnimator());


        recyclerReviews = v.findViewById(R.id.recycleview_reviews);
        recyclerReviews.setHasFixedSize(true);
        RecyclerView.LayoutManager managerreview = new GridLayoutManager(getActivity(), 3);
        recyclerReviews.setLayoutManager(managerreview);
        recyclerReviews.setItemAnimator(new DefaultItemAnimator());

        tvJobs.setOnClickListener(this);
        tvVendor.setOnClickListener(this);

        // Startup loads. The replies may arrive in any order; each one fills only its own list.
        // The first candidate request uses can_type "all" and jid at its initial value.
        addDatajobinsights(this);
        addCAndidates();
        addReviewSection(this);
        getJobList(sd.getJobPRoviderID(),this);
        getCandidateLIst(sd.getJobPRoviderID(), can_type, jid, "asc");
        tvJobName.setText("Select Job");
        tvJobName.setOnClickListener(this);

        tvJobPost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent in = new Intent(getActivity(), JPJobPostActivity.class);
                startActivity(in);
                getActivity().overridePendingTransition(R.anim.left_in, R.anim.left_out);
            }
        });
        // getArguments() must return a bundle here. When "count" is absent, getString gives null,
        // no dashboard call is made, and neither visibility branch below matches.
        if ((ct = getArguments().getString("count")) != null){

            pd.show();
            // Same dashboard endpoint as addDatajobinsights; this reply feeds the tile grid built
            // by addData.
            Call<JpModel> call = apiInterface.getJPDashboard(String.valueOf(sd.getJobPRoviderID()));
            call.enqueue(new Callback<JpModel>() {
                @Override
                public void onResponse(Call<JpModel> call, Response<JpModel> response) {
                    pd.dismiss();
                    if (response.isSuccessful()){
                        JpModel data = response.body();
                        // The count fields must be set before addData runs, because addData reads
                        // them when it builds the tiles.
                        if (data.getStatus()){
                            totaljobs = data.getUser_datalist().totaljobs;
                            sat       = data.getUser_datalist().sat;
                            sjt       = data.getUser_datalist().sjt;
                            wat       = data.getUser_datalist().wat;
                            elearning = data.getUser_datalist().elearning;
                            review    =  data.getUser_datalist().review;
                            // ct must be a decimal integer string, otherwise Integer.valueOf
                            // throws inside the callback. For example, "5" becomes 5 and is passed
                            // on to JPHomeAdapter.
                            addData(Integer.valueOf(ct));
                        }
                    }
                }
                @Override
                public void onFailure(Call<JpModel> call, Throwable t) {
                    pd.dismiss();
                }
            });
        }
        // Runs right away, before the dashboard reply. It matches setClick: "0" shows the
        // post-jobs section and "5" shows the reviews section; any other value leaves the layout
        // defaults.
        if ("0".equals(ct)){
            llPostJobs.setVisibility(View.VISIBLE);
            linearReviews.setVisibility(View.GONE);
        }else if ("5".equals(ct)){
            llPostJobs.setVisibility(View.GONE);
            linearReviews.setVisibility(View.VISIBLE);
        }
        return v;
    }

    /**
     * Dashboard counts kept as strings from JpModel; only the dashboard callback in onCreateView
     * writes them.
     */
    String totaljobs,sat,sjt,wat,elearning,review;
    /**
     * Appends six tiles in a fixed order, so "Posted Jobs" is index 0 and "Reviews" is index 5,
     * the two positions setClick reacts to. al is not cleared first, so every call adds six more
     * entries.
     */
    public void addData(int ct) {
        al.add(new JbHomeModel(R.drawable.portfolio, "Posted Jobs", totaljobs));
        al.add(new JbHomeModel(R.drawable.test, "SAT", sat));
        al.add(new JbHomeModel(R.drawable.testing, "SJT", sjt));
        al.add(new JbHomeModel(R.drawable.exam, "WAT", wat));
        al.add(new JbHomeModel(R.drawable.elearning, "E-Learning", elearning));
        al.add(new JbHomeModel(R.drawable.favorite, "Reviews", review));
        jbHomeAdapter = new JPHomeAdapter(al,getActivity(),this,ct);
        recyclerView.setAdapter(jbHomeAdapter);
    }
    /**
     * Requests the dashboard and builds the three insight tiles; onclick_nested_Interface receives
     * the tile clicks (this fragment at startup, handled by nested_setClick).
     */
    public void addDatajobinsights(onclick_nested_Interface onclick_nested_Interface) {
        try {
            pd.show();
            Call<JpModel> call = apiInterface.getJPDashboard(sd.getJobPRoviderID());
            call.enqueue(new Callback<JpModel>() {
                @Override
                public void onResponse(Call<JpModel> call, Response<JpModel> response) {
                    // body() is null for an unsuccessful HTTP status or an empty body; both cases
                    // show the connection message.
                    JpModel resource = response.body();
                    pd.dismiss();
                    if (resource == null) {
                        Toast.makeText(getActivity(), "Please Check your internet connection", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // msg is compared with "success", so a reply with a null msg throws here.
                    if (resource.msg.equals("success")) {
                        aljobinsight.add(new JbHomeModel(R.drawable.portfolio, "Jobs", resource.getUser_datalist().totaljobs));
                        aljobinsight.add(new JbHomeModel(R.drawable.test, "Candidates", resource.getUser_datalist().allcandidate));
                        // The Messages count is fixed at "0"; it is not read from the reply.
                        aljobinsight.add(new JbHomeModel(R.drawable.testing, "Messages", "0"));
                        jobInsightAdapter = new JobInsightAdapter(aljobinsight, getActivity(), onclick_nested_Interface);
                        recyclerView_jobinsights.setAdapter(jobInsightAdapter);
                    } else {
                        Toast.makeText(getActivity(), resource.msg, Toast.LENGTH_SHORT).show();
                    }

                }

                @Override
                public void onFailure(Call<JpModel> call, Throwable t) {
                    pd.dismiss();
                    Toast.makeText(getActivity(), "Please Check your internet connection", Toast.LENGTH_SHORT).show();
                    call.cancel();
                }
            });
        } catch (Exception e) {

        }
    }

    /**
     * Builds the candidate tiles with no request, so each count is fixed at "0". The order Active,
     * Hired, Rejected matches positions 0, 1 and 2 in on_nested.
     */
    public void addCAndidates() {
        alcandidates.add(new JbHomeModel(R.drawable.portfolio, "Active", "0"));
        alcandidates.add(new JbHomeModel(R.drawable.test, "Hired", "0"));
        alcandidates.add(new JbHomeModel(R.drawable.testing, "Rejected", "0"));
        jobCandidatesAdapter = new JobCandidatesAdapter(alcandidates, getActivity(), this);
        recyclerView_candidates.setAdapter(jobCandidatesAdapter);
    }

    /**
     * Requests the review list, builds three count tiles whose clicks go to review (on_review at
     * startup), and fills the added-reviews list with mainlist.
     */
    public void addReviewSection(review review) {
        try {
            alreviwelist.clear();
            pd.show();
            Call<ReviewModel> call = apiInterface.getReviewList(sd.getJobPRoviderID());
            call.enqueue(new Callback<ReviewModel>() {
                @Override
                public void onResponse(Call<ReviewModel> call, Response<ReviewModel> response) {
                    ReviewModel resource = response.body();
                    pd.dismiss();
                    if (resource == null) {
                        Toast.makeText(getActivity(), "Please Check your internet connection", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // success is a string and is compared with "true"; otherwise its own value is
                    // shown as the message.
                    if (resource.success.equals("true")) {

                        // Tile order gives positions for on_review: 0 uses allcount, 1 uses
                        // requested_issuescount, 2 uses pending_request_nocount.
                        alreview.add(new JbHomeModel(R.drawable.portfolio, "My Feedback", resource.allcount));
                        alreview.add(new JbHomeModel(R.drawable.test, "Pending Request", resource.requested_issuescount));
                        alreview.add(new JbHomeModel(R.drawable.testing, "Resolution Request", resource.pending_request_nocount));
                        jobReviewAdapter = new JobReviewAdapter(alreview,getActivity(),review);
                        recyclerReviews.setAdapter(jobReviewAdapter);
                        alreviwelist.addAll(resource.mainlist);
                        // When the list is empty no adapter is set, so the view keeps whatever it
                        // showed before.
                        if (alreviwelist.size()==0){
                        }else {
                            reviewAddedAdapter = new ReviewAddedAdapter(alreviwelist,getActivity(),"all");
                            recycleview_reviewsadded.setAdapter(reviewAddedAdapter);
                        }
                    } else {
                        Toast.makeText(getActivity(), resource.success, Toast.LENGTH_SHORT).show();
                    }

                }

                @Override
                public void onFailure(Call<ReviewModel> call, Throwable t) {
                    pd.dismiss();
                    Toast.makeText(getActivity(), "Please Check your internet connection", Toast.LENGTH_SHORT).show();
                    call.cancel();
                }
            });
        } catch (Exception e) {

        }

    }


    /**
     * Sends the same review request as addReviewSection but shows only the sublist named by type,
     * and hides llR when that sublist is empty.
     */
    public void addreview_saprate(String type) {
        try {
            alreviwelist.clear();
            pd.show();
            Call<ReviewModel> call = apiInterface.getReviewList(sd.getJobPRoviderID());
            call.enqueue(new Callback<ReviewModel>() {
                @Override
                public void onResponse(Call<ReviewModel> call, Response<ReviewModel> response) {
                    ReviewModel resource = response.body();
                    pd.dismiss();
                    if (resource == null) {
                        Toast.makeText(getActivity(), "Please Check your internet connection", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (resource.success.equals("true")) {
                        // type chooses the sublist and is also passed to ReviewAddedAdapter as its
                        // mode. A value other than "all", "issue" or "pending" matches no case, so
                        // nothing is added and llR keeps its visibility.
                        switch (type){
                            case "all":
                                alreviwelist.addAll(resource.mainlist);
                                if (alreviwelist.size()==0){
                                    llR.setVisibility(View.GONE);
                                }else {
                                    llR.setVisibility(View.VISIBLE);
                                    reviewAddedAdapter = new ReviewAddedAdapter(alreviwelist,getActivity(),"all");
                                    recycleview_reviewsadded.setAdapter(reviewAddedAdapter);
                                }
                                break;
                            case "issue":
                                // "issue" loads requested_issuesdata_list, the data behind tile
                                // 1's requested_issuescount.
                                alreviwelist.addAll(resource.requested_issuesdata_list);
                                if (alreviwelist.size()==0){
                                    llR.setVisibility(View.GONE);
                                }else {
                                    llR.setVisibility(View.VISIBLE);
                                    reviewAddedAdapter = new ReviewAddedAdapter(alreviwelist,getActivity(),"issue");
                                    recycleview_reviewsadded.setAdapter(reviewAddedAdapter);
                                }
                                break;
                            case "pending":
                                // "pending" loads pending_request_nodata_list, the data behind
                                // tile 2's pending_request_nocount.
                                alreviwelist.addAll(resource.pending_request_nodata_list);
                                if (alreviwelist.size()==0){
                                    llR.setVisibility(View.GONE);
                                }else {
                                    llR.setVisibility(View.VISIBLE);
                                    reviewAddedAdapter = new ReviewAddedAdapter(alreviwelist,getActivity(),"pending");
                                    recycleview_reviewsadded.setAdapter(reviewAddedAdapter);
                                }
                                break;
                        }

                    } else {
                        Toast.makeText(getActivity(), resource.success, Toast.LENGTH_SHORT).show();
                    }

                }

                @Override
                public void onFailure(Call<ReviewModel> call, Throwable t) {
                    pd.dismiss();
                    Toast.makeText(getActivity(), "Please Check your internet connection", Toast.LENGTH_SHORT).show();
                    call.cancel();
                }
            });
        } catch (Exception e) {

        }

    }
    @Override
    public void setClick(int position) {
            if (position==0){
                llPostJobs.setVisibility(View.VISIBLE);
                linearReviews.setVisibility(View.GONE);
            }else if (position==5){
                llPostJobs.setVisibility(View.GONE);
                linearReviews.setVisibility(View.VISIBLE);
            }
    }

    @Override
    public void onClick(View v) {
        // Shared handler for the views that register this fragment as their click listener; each
        // case is chosen by view id.
        switch (v.getId()) {
            case R.id.llAddReviews:
                Intent in = new Intent(getActivity(), JPPostFeedbackActivity.class);
                startActivity(in);
                getActivity().overridePendingTransition(R.anim.left_in, R.anim.left_out);
                break;
            case R.id.tvJobName:
                // Opens the job picker over listJob. A choice comes back through update.
                showdata(v, listJob, this);
                break;
            case R.id.tvJobs:
                // Jobs tab: shows the jobs section, highlights its tab, and fetches the job list
                // again, which also rebuilds listJob.
                llJobs.setVisibility(View.VISIBLE);
                llVendor.setVisibility(View.GONE);
                tvJobs.setBackgroundResource(R.drawable.blue_round_border);
                tvVendor.setBackgroundResource(R.drawable.grey_round_border);
                getJobList(sd.getJobPRoviderID(),this);
                break;
            case R.id.tvVendors:
                // Vendors tab: the mirror of the jobs case, loading vendors instead.
                llJobs.setVisibility(View.GONE);
                llVendor.setVisibility(View.VISIBLE);
                tvJobs.setBackgroundResource(R.drawable.grey_round_border);
                tvVendor.setBackgroundResource(R.drawable.blue_round_border);
                getVendorJobList(sd.getJobPRoviderID());
                break;
        }

    }

    /**
     * Clears joblist and listJob before the request. On a non-empty response it also adds each
     * job's id and title to listJob, which backs the job picker opened from tvJobName.
     */
    public void getJobList(String js_id, ListInterface listInterface) {
        try {
            joblist.clear();
            listJob.clear();
            pd.show();
            Call<JobModel> call = apiInterface.getProviderJoblist(js_id);
            call.enqueue(new Callback<JobModel>() {
                @Override
                public void onResponse(Call<JobModel> call, Response<JobModel> response) {
                    // The dialog is dismissed before the null check, so it closes on every reply.
                    pd.dismiss();
                    JobModel resource = response.body();
                    if (resource == null) {
                        Toast.makeText(getActivity(), "Please Check your internet connection", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    joblist.addAll(resource.mainlist);
                    if (joblist.size() == 0) {

                    } else {
                        jobListAdapter = new JobListAdapter(joblist, getActivity());
                        recyclerView_jobs.setAdapter(jobListAdapter);
                        // joblist was cleared before the request and filled only from mainlist, so
                        // the indices line up. For example, three jobs in the reply give three
                        // picker entries.
                        for (int i = 0; i < joblist.size(); i++) {
                            listJob.add(new spModel(resource.mainlist.get(i).job_id, resource.mainlist.get(i).job_title));
                        }

                    }

                }

                @Override
                public void onFailure(Call<JobModel> call, Throwable t) {
                    pd.dismiss();
                    // Failures show the exception message rather than the fixed connection text
                    // used by the dashboard and review loaders.
                    Toast.makeText(getActivity(), t.getMessage(), Toast.LENGTH_SHORT).show();
                    call.cancel();
                }
            });
        } catch (Exception e) {
            Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Loads the vendor list for the provider id into alVendor. An empty reply leaves the earlier
     * adapter in place.
     */
    public void getVendorJobList(String js_id) {
        try {
            alVendor.clear();
            pd.show();
            Call<JobModel> call = apiInterface.getMspListing(js_id);
            call.enqueue(new Callback<JobModel>() {
                @Override
                public void onResponse(Call<JobModel> call, Response<JobModel> response) {
                    JobModel resource = response.body();
                    pd.dismiss();
                    if (resource == null) {
                        Toast.makeText(getActivity(), "Please Check your internet connection", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    alVendor.addAll(resource.mainlist);
                    if (alVendor.size() == 0) {

                    } else {
                        // "provider" tells the shared JSVendorAdapter which side is showing it.
                        jsVendorAdapter = new JSVendorAdapter(alVendor, getActivity(),"provider");
                        recyclerViewVendor.setAdapter(jsVendorAdapter);

                    }

                }

                @Override
                public void onFailure(Call<JobModel> call, Throwable t) {
                    pd.dismiss();
                    Toast.makeText(getActivity(), t.getMessage(), Toast.LENGTH_SHORT).show();
                    call.cancel();
                }
            });
        } catch (Exception e) {
            Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Sends the provider id, candidate category, job filter and sort order; every caller in this
     * class passes "asc" and the current jid.
     */
    public void getCandidateLIst(String jp_id, String can_type, String job_id, String sort_order) {
        try {
            can_list.clear();
            pd.show();
            Call<cityModel> call = apiInterface.getCandidateList(jp_id, can_type, job_id, sort_order);
            call.enqueue(new Callback<cityModel>() {
                @Override
                public void onResponse(Call<cityModel> call, Response<cityModel> response) {
                    pd.dismiss();
                    cityModel resource = response.body();
                    // A null body returns with no message, unlike the other loaders; the progress
                    // dialog is already dismissed above.
                    if (resource == null) {
                        return;
                    }
                    can_list.addAll(resource.mainlist);
                    // An empty result hides the candidate list instead of leaving stale rows on
                    // screen.
                    if (can_list.size() == 0) {
                        recyclerView_cand_List.setVisibility(View.GONE);
                    } else {
                        recyclerView_cand_List.setVisibility(View.VISIBLE);
                        // can_type here is the parameter, which shadows the field, so the adapter
                        // gets the category this request was sent with.
                        jpCandiddateListAdapter = new JpCandiddateListAdapter(can_list, getActivity(),
                                can_type);
                        recyclerView_cand_List.setAdapter(jpCandiddateListAdapter);
                    }

                }

                @Override
                public void onFailure(Call<cityModel> call, Throwable t) {
                    pd.dismiss();
                    Toast.makeText(getActivity(), t.getMessage(), Toast.LENGTH_SHORT).show();
                    call.cancel();
                }
            });
        } catch (Exception e) {
            Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void nested_setClick(int position) {
        if (position==0){
            linearJObs.setVisibility(View.VISIBLE);
            linearCandidated.setVisibility(View.GONE);
        }else if (position==1){
            linearJObs.setVisibility(View.GONE);
            linearCandidated.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void on_nested(int position) {
        if (position == 0) {
            can_type = "all";
            getCandidateLIst(sd.getJobPRoviderID(), can_type, jid, "asc");
        } else if (position == 1) {
            can_type = "hired";
            getCandidateLIst(sd.getJobPRoviderID(), can_type, jid, "asc");
        } else if (position == 2) {
            can_type = "rejected";
            getCandidateLIst(sd.getJobPRoviderID(), can_type, jid, "asc");

        }
    }


    /**
     * Builds and shows the picker dialog with a vertical list of ls; SpDarkAdapter reports the
     * choice to listInterface. alertDialog is stored so update can close it.
     */
    public void showdata(View v, ArrayList<spModel> ls, ListInterface listInterface) {
        builder = new AlertDialog.Builder(getActivity());
        ViewGroup viewGroup = v.findViewById(android.R.id.content);
        View dialogview = LayoutInflater.from(getActivity()).inflate(R.layout.activity_main, viewGroup, false);
        builder.setView(dialogview);
        alertDialog = builder.create();
        // Transparent window background, so only the inflated layout's own background shows.
        alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        alertDialog.show();
        RecyclerView recyclerView = dialogview.findViewById(R.id.listmain);
        recyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        spAdapter = new SpDarkAdapter(ls, getActivity(), listInterface);
        recyclerView.setAdapter(spAdapter);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        // The current window attributes are copied so that only width and height change to
        // WRAP_CONTENT; they are applied after show().
        layoutParams.copyFrom(alertDialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        alertDialog.getWindow().setAttributes(layoutParams);
    }

    @Override
    public void update(String name, String id) {
        tvJobName.setText(name);
        jname = name;
        jid = id;
        alertDialog.dismiss();
        getCandidateLIst(sd.getJobPRoviderID(), can_type, jid, "asc");
    }

    @Override
    public void on_review(int position) {
        if (position==0){
            tvRhead.setText("Reviews Added");
            addreview_saprate("all");
        }else if (position==1){
            tvRhead.setText("Issues Resolved");
            addreview_saprate("issue");
        }else if (position==2){
            tvRhead.setText("Issues Pending");
            addreview_saprate("pending");
        }
    }
}
