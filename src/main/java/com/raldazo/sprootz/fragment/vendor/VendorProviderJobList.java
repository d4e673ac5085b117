/*
 * Builds a vendor dashboard screen that shows job, candidate, employer and review data from
 * several Retrofit requests. onCreateView binds the views and gives each RecyclerView a layout
 * manager, then starts separate asynchronous requests whose callbacks fill the shared lists and
 * attach new adapters. The fragment itself is passed to the adapters as their click listener, so
 * tile taps return through setClick, nested_setClick, on_nested, on_review and update, which
 * either toggle panels or issue new requests. The fields jid and can_type hold the current job and
 * candidate filter, and every candidate query reads them. The insight row aljobinsight is rebuilt
 * by both the job and candidate callbacks from the current sizes of joblist and can_list.
 */
package com.raldazo.sprootz.fragment.vendor;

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
import com.raldazo.sprootz.activity.Vendor.VendorMspJobPost;
import com.raldazo.sprootz.activity.Vendor.VendorPostFeedbackActivity;
import com.raldazo.sprootz.adapter.Basic.SpDarkAdapter;
import com.raldazo.sprootz.adapter.Vendor.VendorCandidatesAdapter;
import com.raldazo.sprootz.adapter.Vendor.VendorCandiddateListAdapter;
import com.raldazo.sprootz.adapter.Vendor.VendorEmployerAdapter;
import com.raldazo.sprootz.adapter.Vendor.VendorHomeAdapter;
import com.raldazo.sprootz.adapter.Vendor.VendorJobInsightAdapter;
import com.raldazo.sprootz.adapter.Vendor.VendorJobListAdapter;
import com.raldazo.sprootz.adapter.Vendor.VendorReviewAdapter;
import com.raldazo.sprootz.adapter.Vendor.VendorReviewAddedAdapter;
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

/**
 * Implements several callback interfaces so the adapters and the job picker can report taps back
 * to this fragment, which then decides which panel to show or which list to reload.
 */
public class VendorProviderJobList extends Fragment implements onclickInterface, View.OnClickListener, onclick_nested_Interface,
        review, on_double_nested_interface, ListInterface {
    /**
     * One progress dialog is shared by every request: each request shows it and each callback or
     * failure dismisses it.
     */
    ProgressDialog pd;
    APIInterface apiInterface;
    RecyclerView recyclerView, recyclerView_jobinsights, recyclerView_jobs, recyclerView_vendor,
            recyclerView_candidates, recyclerReviews, recyclerView_cand_List, recycleview_reviewsadded;
    VendorHomeAdapter vendorHomeAdapter;
    VendorJobInsightAdapter vendorJobInsightAdapter;
    VendorJobListAdapter vendorJobListAdapter;
    VendorEmployerAdapter vendorEmployerAdapter;
    VendorCandidatesAdapter vendorCandidatesAdapter;
    VendorReviewAdapter vendorReviewAdapter;
    VendorCandiddateListAdapter vendorCandiddateListAdapter;
    VendorReviewAddedAdapter vendorReviewAddedAdapter;
    ConnectionDetector cd;
    /**
     * al holds the six dashboard tiles, aljobinsight the Jobs/Candidate/Messages row, alreview the
     * three review summary tiles and alcandidates the Active/Hired/Rejected tiles.
     */
    ArrayList<JbHomeModel> al, aljobinsight, alreview, alcandidates;
    /**
     * Backs the review list adapter; it is cleared and refilled from whichever review list is
     * currently selected.
     */
    ArrayList<ReviewModel.MainListModel> alreviwelist;
    /**
     * Jobs from the last provider job list response; its size is also shown as the Jobs count in
     * the insight row.
     */
    ArrayList<JobModel.MainListModel> joblist;
    SessionManagment sd;
    LinearLayout llPostJobs;
    LinearLayout llJobs, llVendor;
    LinearLayout linearJObs, linearCandidated, linearReviews, llAddReviews, llR;
    SpDarkAdapter spAdapter;
    TextView tvJobPost, tvVendor, tvJobs, tvJobName;
    TextView tvRhead;
    /**
     * Dashboard counts copied as text from the dashboard response so that addData can place them
     * on the tiles.
     */
    String totaljobs, sat, sjt, wat, elearning, review;
    /**
     * Holds the "count" argument; null skips the dashboard request, and "0" or "5" chooses the
     * panel shown first.
     */
    String ct = "";
    /**
     * Picker entries pairing each job's id with its title, built from joblist and shown in the
     * dialog opened by tapping tvJobName.
     */
    ArrayList<spModel> listJob;
    ArrayList<JobModel.MainListModel> empList;
    Spinner spJObList;
    AlertDialog.Builder builder;
    AlertDialog alertDialog;
    /**
     * Current candidate filter: jid is the job chosen in the picker ("" until one is picked) and
     * can_type is "all", "hired" or "rejected"; both feed every getCandidateLIst call.
     */
    String jid = "", jname = "", can_type = "all";
    /**
     * Candidates from the last candidate response; its size is shown as the Candidate count in the
     * insight row.
     */
    ArrayList<cityModel.MainListModel> can_list;

    /**
     * Inflates the layout, gives each list a grid of 3 columns or a vertical list, and registers
     * click listeners. It then starts all the data requests, so the screen fills in as each answer
     * arrives, in no fixed order.
     */
    @Override
    public View onCreateView( LayoutInflater inflater,  ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.myjobs_provider_layout, container, false);
        pd = new ProgressDialog(getActivity());
        cd = new ConnectionDetector(getActivity());
        sd = new SessionManagment(getActivity());
        pd = new ProgressDialog(getActivity());
        pd.setCancelable(false);
        pd.setMessage("Please Wait....");
        // A single Retrofit service proxy is created here and reused by every request method
        // below.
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
        tvRhead = v.findViewById(R.id.r_head);
        tvJobName = v.findViewById(R.id.tvJobName);
        tvJobPost = v.findViewById(R.id.tvJobPost);
        tvVendor = v.findViewById(R.id.tvVendors);
        tvJobs = v.findViewById(R.id.tvJobs);
        tvVendor.setText("Employers");
        al = new ArrayList<>();
        aljobinsight = new ArrayList<>();
        alreview = new ArrayList<>();
        alreviwelist = new ArrayList<>();
        joblist = new ArrayList<>();
        recyclerView = v.findViewById(R.id.recycleview);
        recyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager manager = new GridLayoutManager(getActivity(), 3);
        recyclerView.setLayoutManager(manager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView_jobinsights = v.findViewById(R.id.recycleview_jobinsights);
        recyclerView_jobinsights.setHasFixedSize(true);
        RecyclerView.LayoutManager managerjob = new GridLayoutManager(getActivity(), 3);
        recyclerView_jobinsights.setLayoutManager(managerjob);
        recyclerView_jobinsights.setItemAnimator(new DefaultItemAnimator());
        recyclerView_jobs = v.findViewById(R.id.recycleview_jobs);
        recyclerView_jobs.setHasFixedSize(true);
        RecyclerView.LayoutManager managerjoblist = new LinearLayoutManager(getActivity(),
                RecyclerView.VERTICAL, false);
        recyclerView_jobs.setLayoutManager(managerjoblist);
        recyclerView_jobs.setItemAnimator(new DefaultItemAnimator());
        empList = new ArrayList<>();
        recyclerView_vendor = v.findViewById(R.id.recycleview_vendor);
        recyclerView_vendor.setHasFixedSize(true);
        RecyclerView.LayoutManager employerjoblist = new LinearLayoutManager(getActivity(),
                RecyclerView.VERTICAL, false);
        recyclerView_vendor.setLayoutManager(employerjoblist);
        recyclerView_vendor.setItemAnimator(new DefaultItemAnimator());
        recycleview_reviewsadded = v.findViewById(R.id.recycleview_reviewsadded);
        recycleview_reviewsadded.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager_rlist = new LinearLayoutManager(getActivity(),
                RecyclerView.VERTICAL, false);
        recycleview_reviewsadded.setLayoutManager(layoutManager_rlist);
        recycleview_reviewsadded.setItemAnimator(new DefaultItemAnimator());
        recyclerReviews = v.findViewById(R.id.recycleview_reviews);
        recyclerReviews.setHasFixedSize(true);
        RecyclerView.LayoutManager managerreview = new GridLayoutManager(getActivity(), 3);
        recyclerReviews.setLayoutManager(managerreview);
        recyclerReviews.setItemAnimator(new DefaultItemAnimator());
        recyclerView_candidates = v.findViewById(R.id.recycleview_candidates);
        recyclerView_candidates.setHasFixedSize(true);
        RecyclerView.LayoutManager managercandidates = new GridLayoutManager(getActivity(), 3);
        recyclerView_candidates.setLayoutManager(managercandidates);
        recyclerView_candidates.setItemAnimator(new DefaultItemAnimator());
        recyclerView_cand_List = v.findViewById(R.id.recycleview_cand_list);
        recyclerView_cand_List.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager_clist = new LinearLayoutManager(getActivity(),
                RecyclerView.VERTICAL, false);
        recyclerView_cand_List.setLayoutManager(layoutManager_clist);
        recyclerView_cand_List.setItemAnimator(new DefaultItemAnimator());
        can_list = new ArrayList<>();
        alcandidates = new ArrayList<>();
        listJob = new ArrayList<>();
        tvJobName.setText("Select Job");
        tvJobPost.setOnClickListener(this);
        tvVendor.setOnClickListener(this);
        tvJobs.setOnClickListener(this);
        tvJobName.setOnClickListener(this);
        llAddReviews.setOnClickListener(this);
        // The fragment needs an arguments Bundle. The "count" value is later passed to
        // Integer.parseInt, so it has to be digits whenever it is present.
        ct = getArguments().getString("count");
        if (ct != null) {
            pd.show();
            // Requests the dashboard counts for this vendor; the tiles are built only once this
            // answer arrives and reports a true status.
            Call<JpModel> call = apiInterface.getJPDashboard(String.valueOf(sd.getVendorId()));
            call.enqueue(new Callback<JpModel>() {
                @Override
                public void onResponse( Call<JpModel> call,  Response<JpModel> response) {
                    pd.dismiss();
                    if (response.isSuccessful()) {
                        JpModel data = response.body();
                        if (data.getStatus() == true) {
                            totaljobs = data.getUser_datalist().totaljobs;
                            sat = data.getUser_datalist().sat;
                            sjt = data.getUser_datalist().sjt;
                            wat = data.getUser_datalist().wat;
                            elearning = data.getUser_datalist().elearning;
                            review = data.getUser_datalist().review;
                            // ct is not null here because of the surrounding check; its number
                            // goes to the home adapter, for example "5" for the Reviews tile.
                            addData(Integer.parseInt(ct));
                        }
                    }
                }

                @Override
                public void onFailure( Call<JpModel> call,  Throwable t) {
                    pd.dismiss();
                }
            });
        }
        // Picks the first panel from the same positions setClick uses: "0" is the Posted Jobs tile
        // and shows the post-job panel, "5" is the Reviews tile and shows reviews; any other value
        // leaves the layout's default visibility.
        if ("0".equals(ct)) {
            llPostJobs.setVisibility(View.VISIBLE);
            linearReviews.setVisibility(View.GONE);
        } else if ("5".equals(ct)) {
            llPostJobs.setVisibility(View.GONE);
            linearReviews.setVisibility(View.VISIBLE);
        }
        // The insight and candidate rows start with placeholder zero counts so they show before
        // any response; the later callbacks replace the insight row with real counts.
        addDatajobinsights();
        addCAndidates();
        // Employers are requested with the MSP id from the session, while the other lists use the
        // vendor id.
        getEmployerList(sd.getKeyVendorMspid());
        addReviewSection(this);
        // The first candidate query uses can_type "all" and an empty jid, because no job has been
        // picked yet.
        getCandidateLIst(sd.getVendorId(), can_type, jid, "asc");
        getJobList(sd.getVendorId(), this);
        return v;
    }

    /**
     * Appends six tiles in a fixed order that setClick relies on: index 0 is Posted Jobs and index
     * 5 is Reviews. al is never cleared, so this builds a fresh-looking grid only when it runs
     * once per view.
     */
    public void addData(int count) {
        al.add(new JbHomeModel(R.drawable.portfolio, "Posted Jobs", totaljobs));
        al.add(new JbHomeModel(R.drawable.test, "SAT", sat));
        al.add(new JbHomeModel(R.drawable.testing, "SJT", sjt));
        al.add(new JbHomeModel(R.drawable.exam, "WAT", wat));
        al.add(new JbHomeModel(R.drawable.elearning, "E-Learning", elearning));
        al.add(new JbHomeModel(R.drawable.favorite, "Reviews", review));
        vendorHomeAdapter = new VendorHomeAdapter(al, this.getActivity(), this,count);
        recyclerView.setAdapter(vendorHomeAdapter);
    }

    /**
     * Placeholder candidate filter tiles; their indexes 0, 1 and 2 map in on_nested to the filters
     * "all", "hired" and "rejected".
     */
    public void addCAndidates() {
        alcandidates.add(new JbHomeModel(R.drawable.portfolio, "Active", "0"));
        alcandidates.add(new JbHomeModel(R.drawable.test, "Hired", "0"));
        alcandidates.add(new JbHomeModel(R.drawable.testing, "Rejected", "0"));
        vendorCandidatesAdapter = new VendorCandidatesAdapter(alcandidates, this.getActivity(), this);
        recyclerView_candidates.setAdapter(vendorCandidatesAdapter);
    }

    /**
     * Placeholder insight row with every count at "0". Indexes 0 and 1 (Jobs, Candidate) are the
     * positions nested_setClick uses to switch panels.
     */
    public void addDatajobinsights() {
        aljobinsight.add(new JbHomeModel(R.drawable.portfolio, "Jobs", "0"));
        aljobinsight.add(new JbHomeModel(R.drawable.test, "Candidate", "0"));
        aljobinsight.add(new JbHomeModel(R.drawable.testing, "Messages", "0"));
        vendorJobInsightAdapter = new VendorJobInsightAdapter(aljobinsight, this.getActivity(), this);
        recyclerView_jobinsights.setAdapter(vendorJobInsightAdapter);
    }


    /**
     * joblist and listJob are cleared before the request and again when its answer arrives, so a
     * repeated tap on tvJobs, even while an earlier request is pending, replaces the
     * list and the job picker's entries rather than extending them. The adapter and the insight row are only replaced when the response has
     * at least one job, so an empty result leaves the previous content on screen.
     */
    public void getJobList(String id, ListInterface listInterface) {
        // The try only covers building and enqueuing the call; errors inside the callbacks are not
        // caught here.
        try {

            joblist.clear();
            listJob.clear();
            pd.show();
            Call<JobModel> call = apiInterface.getProviderJoblist(id);
            call.enqueue(new Callback<JobModel>() {
                @Override
                public void onResponse( Call<JobModel> call,  Response<JobModel> response) {
                    pd.dismiss();
                    JobModel resource = response.body();
                    // A null body covers both an HTTP error and an empty body; the HTTP status
                    // message is shown instead.
                    if (resource == null) {
                        toast(response.message());
                        return;
                    }
                    joblist.clear();
                    listJob.clear();
                    joblist.addAll(resource.mainlist);

                    if (joblist.size() != 0) {
                        vendorJobListAdapter = new VendorJobListAdapter(joblist, getActivity());
                        recyclerView_jobs.setAdapter(vendorJobListAdapter);
                        // Builds picker entries in step with joblist; for example, three jobs give
                        // three id/title pairs and a Jobs count of "3".
                        for (int i = 0; i < joblist.size(); i++) {
                            listJob.add(new spModel(resource.mainlist.get(i).job_id, resource.mainlist.get(i).job_title));
                        }
                        aljobinsight.clear();
                        aljobinsight.add(new JbHomeModel(R.drawable.portfolio, "Jobs", "" + joblist.size()));
                        // The candidate count here is whatever can_list holds when the job list
                        // returns, and that is 0 if the candidate request has not finished yet;
                        // the candidate callback then rebuilds this same row.
                        aljobinsight.add(new JbHomeModel(R.drawable.test, "Candidate", "" + can_list.size()));
                        aljobinsight.add(new JbHomeModel(R.drawable.testing, "Messages", "0"));
                        vendorJobInsightAdapter = new VendorJobInsightAdapter(aljobinsight, getActivity(), VendorProviderJobList.this);
                        recyclerView_jobinsights.setAdapter(vendorJobInsightAdapter);
                    }
                }


                @Override
                public void onFailure( Call<JobModel> call,  Throwable t) {
                    pd.dismiss();
                    toast(t.getMessage());
                    // Cancelling here marks the failed call as cancelled; nothing retries it.
                    call.cancel();
                }
            });

        } catch (Exception e) {

            Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_SHORT).show();

        }
    }

    /**
     * Loads the employers for the given MSP id into empList. The list is cleared only before the
     * request, and an empty answer leaves any previous adapter in place.
     */
    public void getEmployerList(String id) {
        try {
            empList.clear();
            pd.show();
            Call<JobModel> call = apiInterface.getVendorEmployerList(id);
            call.enqueue(new Callback<JobModel>() {
                @Override
                public void onResponse( Call<JobModel> call,  Response<JobModel> response) {
                    pd.dismiss();
                    JobModel resource = response.body();
                    if (resource == null) {
                        toast(response.message());
                        return;
                    }
                    empList.addAll(resource.mainlist);
                    // The adapter is only swapped when there is at least one employer, so the list
                    // view is never emptied by a reply with no entries.
                    if (empList.size() != 0) {
                        vendorEmployerAdapter = new VendorEmployerAdapter(empList, getActivity());
                        recyclerView_vendor.setAdapter(vendorEmployerAdapter);
                    }
                }


                @Override
                public void onFailure( Call<JobModel> call,  Throwable t) {
                    pd.dismiss();
                    toast(t.getMessage());
                    call.cancel();
                }
            });

        } catch (Exception e) {

            Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_SHORT).show();

        }
    }

    ///Review
    public void addReviewSection(review review) {

        try {
            alreviwelist.clear();
            pd.show();
            Call<ReviewModel> call = apiInterface.getReviewList(sd.getVendorId());
            call.enqueue(new Callback<ReviewModel>() {
                @Override
                public void onResponse( Call<ReviewModel> call,  Response<ReviewModel> response) {
                    // The body is read before dismissing the dialog; a null body is reported as a
                    // connection problem whatever the HTTP status was.
                    ReviewModel resource = response.body();
                    pd.dismiss();
                    if (resource == null) {
                        toast("Please Check your internet connection");
                        return;
                    }
                    // success arrives as text and is compared with the string "true"; any other
                    // value is shown to the user as it came.
                    if (resource.success.equals("true")) {
                        // Tile order matters: on_review maps index 0 to "all", 1 to "issue" and 2
                        // to "pending". alreview is only appended to, so each call adds three more
                        // tiles.
                        alreview.add(new JbHomeModel(R.drawable.portfolio, "My Feedback", resource.allcount));
                        alreview.add(new JbHomeModel(R.drawable.test, "Pending Request", resource.requested_issuescount));
                        alreview.add(new JbHomeModel(R.drawable.testing, "Resolution Request", resource.pending_request_nocount));
                        vendorReviewAdapter = new VendorReviewAdapter(alreview, getActivity(), review);
                        recyclerReviews.setAdapter(vendorReviewAdapter);
                        /*Add review*/
                        alreviwelist.addAll(resource.mainlist);
                        // The added-reviews list starts in "all" mode and is left unchanged when
                        // the reply has no reviews.
                        if (alreviwelist.size() != 0) {
                            vendorReviewAddedAdapter = new VendorReviewAddedAdapter(alreviwelist, getActivity(), "all");
                            recycleview_reviewsadded.setAdapter(vendorReviewAddedAdapter);
                        }
                    } else {
                        Toast.makeText(getActivity(), resource.success, Toast.LENGTH_SHORT).show();
                    }

                }


                @Override
                public void onFailure( Call<ReviewModel> call,  Throwable t) {
                    pd.dismiss();
                    toast("Please Check your internet connection");
                    call.cancel();
                }
            });

        } catch (Exception e) {
        }

    }

    /**
     * Receives taps from the dashboard tile grid. Only index 0 (Posted Jobs) and index 5 (Reviews)
     * change the panels; the other tiles do nothing here.
     */
    @Override
    public void setClick(int position) {
        if (position == 0) {
            llPostJobs.setVisibility(View.VISIBLE);
            linearReviews.setVisibility(View.GONE);
        } else if (position == 5) {
            llPostJobs.setVisibility(View.GONE);
            linearReviews.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Handles taps on the tabs, the job picker label and the add-review row.
     */
    @Override
    public void onClick( View v) {

        switch (v.getId()) {

            // Opens the picker with the current listJob. It is empty until the job list response
            // has arrived, and the fragment is passed as the ListInterface that receives the
            // choice.
            case R.id.tvJobName:
                showdata(v, listJob, this);
                break;
            case R.id.tvJobPost:
                Intent in = new Intent(getActivity(), VendorMspJobPost.class);
                startActivity(in);
                getActivity().overridePendingTransition(R.anim.left_in, R.anim.left_out);
                break;
            // Switches to the Jobs tab, swaps the highlight backgrounds, and reloads the jobs each
            // time the tab is tapped.
            case R.id.tvJobs:
                llJobs.setVisibility(View.VISIBLE);
                llVendor.setVisibility(View.GONE);
                tvJobs.setBackgroundResource(R.drawable.blue_round_border);
                tvVendor.setBackgroundResource(R.drawable.grey_round_border);
                getJobList(sd.getVendorId(), this);
                break;
            // Switches to the Employers tab (the tvVendors view relabelled "Employers") and
            // reloads the employer list.
            case R.id.tvVendors:
                llJobs.setVisibility(View.GONE);
                llVendor.setVisibility(View.VISIBLE);
                tvJobs.setBackgroundResource(R.drawable.grey_round_border);
                tvVendor.setBackgroundResource(R.drawable.blue_round_border);
                getEmployerList(sd.getKeyVendorMspid());
                break;
            case R.id.llAddReviews:
                Intent inr = new Intent(getActivity(), VendorPostFeedbackActivity.class);
                startActivity(inr);
                getActivity().overridePendingTransition(R.anim.left_in, R.anim.left_out);
                break;
        }

    }

    /**
     * Maps a review summary tile to a heading and a filter: 0 is "all", 1 is "issue" and 2 is
     * "pending". Any other position is ignored.
     */
    @Override
    public void on_review(int position) {
        if (position == 0) {
            tvRhead.setText("Reviews Added");
            addreview_saprate("all");
        } else if (position == 1) {
            tvRhead.setText("Issues Resolved");
            addreview_saprate("issue");
        } else if (position == 2) {
            tvRhead.setText("Issues Pending");
            addreview_saprate("pending");
        }

    }

    /**
     * Uses the same review endpoint as addReviewSection but shows only one of its three lists,
     * chosen by type. For example, "issue" fills alreview list from requested_issuesdata_list and
     * tells the adapter it is in issue mode.
     */
    public void addreview_saprate(final String type) {
        try {
            // The list is emptied before the request, so the old rows stay on screen only until
            // the reply arrives and the adapter is replaced or the section is hidden.
            alreviwelist.clear();
            pd.show();
            Call<ReviewModel> call = apiInterface.getReviewList(sd.getVendorId());
            call.enqueue(new Callback<ReviewModel>() {
                @Override
                public void onResponse( Call<ReviewModel> call,  Response<ReviewModel> response) {
                    ReviewModel resource = response.body();
                    pd.dismiss();
                    if (resource == null) {
                        toast("Please Check your internet connection");
                        return;
                    }
                    if (resource.success.equals("true")) {
                        switch (type) {
                            case "all":
                                /*Add review*/
                                alreviwelist.addAll(resource.mainlist);
                                // An empty selection hides the whole llR section rather than
                                // showing an empty list; a non-empty one shows it again.
                                if (alreviwelist.size() == 0) {
                                    llR.setVisibility(View.GONE);
                                } else {
                                    llR.setVisibility(View.VISIBLE);
                                    vendorReviewAddedAdapter = new VendorReviewAddedAdapter(alreviwelist, getActivity(), "all");
                                    recycleview_reviewsadded.setAdapter(vendorReviewAddedAdapter);
                                }
                                break;
                            case "issue":
                                alreviwelist.addAll(resource.requested_issuesdata_list);
                                if (alreviwelist.size() == 0) {
                                    llR.setVisibility(View.GONE);
                                } else {
                                    llR.setVisibility(View.VISIBLE);
                                    vendorReviewAddedAdapter = new VendorReviewAddedAdapter(alreviwelist, getActivity(), "issue");
                                    recycleview_reviewsadded.setAdapter(vendorReviewAddedAdapter);
                                }
                                break;
                            case "pending":
                                alreviwelist.addAll(resource.pending_request_nodata_list);
                                if (alreviwelist.size() == 0) {
                                    llR.setVisibility(View.GONE);
                                } else {
                                    llR.setVisibility(View.VISIBLE);
                                    vendorReviewAddedAdapter = new VendorReviewAddedAdapter(alreviwelist, getActivity(), "pending");
                                    recycleview_reviewsadded.setAdapter(vendorReviewAddedAdapter);
                                }
                                break;
                        }
                    } else {
                        Toast.makeText(getActivity(), resource.success, Toast.LENGTH_SHORT).show();
                    }

                }


                @Override
                public void onFailure( Call<ReviewModel> call,  Throwable t) {
                    pd.dismiss();
                    toast("Please Check your internet connection");
                    call.cancel();
                }
            });

        } catch (Exception e) {

        }

    }

    ////Candidate List
    public void getCandidateLIst(String id, String type, String jobid, String orderby) {
        try {

            can_list.clear();
            pd.show();
            Call<cityModel> call = apiInterface.getCandidateList(id, type, jobid, orderby);
            call.enqueue(new Callback<cityModel>() {
                @Override
                public void onResponse( Call<cityModel> call,  Response<cityModel> response) {
                    pd.dismiss();
                    cityModel resource = response.body();
                    if (resource == null) {
                        toast(response.message());
                        return;
                    }
                    // can_list was cleared when the request started, so this holds only the latest
                    // answer unless two requests overlap.
                    can_list.addAll(resource.mainlist);

                    // With no candidates the list is hidden and the insight row keeps its earlier
                    // Candidate count, because the rebuild below runs only in the non-empty case.
                    if (can_list.size() == 0) {
                        recyclerView_cand_List.setVisibility(View.GONE);
                    } else {
                        recyclerView_cand_List.setVisibility(View.VISIBLE);
                        vendorCandiddateListAdapter = new VendorCandiddateListAdapter(can_list, getActivity(), type);
                        recyclerView_cand_List.setAdapter(vendorCandiddateListAdapter);
                        // This rebuilds the whole insight row rather than updating one cell.
                        aljobinsight.clear();
                        aljobinsight.add(new JbHomeModel(R.drawable.portfolio, "Jobs", "" + joblist.size()));
                        aljobinsight.add(new JbHomeModel(R.drawable.test, "Candidate", "" + can_list.size()));
                        aljobinsight.add(new JbHomeModel(R.drawable.testing, "Messages", "0"));
                        vendorJobInsightAdapter = new VendorJobInsightAdapter(aljobinsight, getActivity(), VendorProviderJobList.this);
                        recyclerView_jobinsights.setAdapter(vendorJobInsightAdapter);
                    }
                }


                @Override
                public void onFailure( Call<cityModel> call,  Throwable t) {
                    pd.dismiss();
                    toast(t.getMessage());
                    call.cancel();
                }
            });

        } catch (Exception e) {

            Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_SHORT).show();

        }
    }

    /**
     * Receives taps on the Active/Hired/Rejected tiles. Storing can_type means a later job pick
     * through update keeps the same status filter.
     */
    @Override
    public void on_nested(int position) {
        if (position == 0) {
            can_type = "all";
            getCandidateLIst(sd.getVendorId(), can_type, jid, "asc");
        } else if (position == 1) {
            can_type = "hired";
            getCandidateLIst(sd.getVendorId(), can_type, jid, "asc");
        } else if (position == 2) {
            can_type = "rejected";
            getCandidateLIst(sd.getVendorId(), can_type, jid, "asc");
        }


    }

    /**
     * Receives taps on the insight row: index 0 (Jobs) shows the jobs panel and index 1
     * (Candidate) shows the candidate panel; Messages at index 2 does nothing.
     */
    @Override
    public void nested_setClick(int position) {
        if (position == 0) {
            linearJObs.setVisibility(View.VISIBLE);
            linearCandidated.setVisibility(View.GONE);
        } else if (position == 1) {
            linearJObs.setVisibility(View.GONE);
            linearCandidated.setVisibility(View.VISIBLE);
        }

    }


    /**
     * Builds a picker dialog with a transparent background and a vertical list of the given
     * entries. The dialog is kept in alertDialog so that update can close it after a choice.
     */
    public void showdata( View v, ArrayList<spModel> items, ListInterface listInterface) {
        builder = new AlertDialog.Builder(getActivity());
        ViewGroup viewGroup = v.findViewById(android.R.id.content);
        View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.activity_main, viewGroup, false);
        builder.setView(dialogView);
        alertDialog = builder.create();
        alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        alertDialog.show();
        RecyclerView recyclerView = dialogView.findViewById(R.id.listmain);
        recyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager manager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        spAdapter = new SpDarkAdapter(items, getActivity(), listInterface);
        recyclerView.setAdapter(spAdapter);
        // The window's current attributes are copied so that only width and height are changed,
        // both to wrap the content.
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(alertDialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        alertDialog.getWindow().setAttributes(layoutParams);
    }

    /**
     * Called when a job is picked in the dialog: it shows the job name, stores its id in jid,
     * closes the dialog opened by showdata and reloads candidates for that job using the current
     * can_type.
     */
    @Override
    public void update( String name,  String id) {
        tvJobName.setText(name);
        jname = name;
        jid = id;
        alertDialog.dismiss();
        getCandidateLIst(sd.getVendorId(), can_type, jid, "asc");

    }




    /** Shows the text unless the fragment has left its activity, which a late answer can find. */
    private void toast(String text) {
        if (getActivity() != null) Toast.makeText(getActivity(), text, Toast.LENGTH_SHORT).show();
    }
}
