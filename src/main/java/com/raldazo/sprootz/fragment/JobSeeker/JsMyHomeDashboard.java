/*
 * Builds the job seeker's home dashboard. It fills profile text from the session store, shows a
 * three-column grid of five feature tiles, and starts four Retrofit requests keyed by the session
 * user id. The dashboard reply fills the sat, wat and elearning lists, which setClick later reads
 * to choose between a detail screen and a start screen for those tiles. The applied-jobs,
 * experience and education replies append into their own lists and then either bind adapters or
 * hide the jobs card. All four requests share one progress dialog, which each request shows and
 * each callback dismisses, so the first reply to arrive hides it.
 */
package com.raldazo.sprootz.fragment.JobSeeker;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raldazo.sprootz.R;
import com.raldazo.sprootz.activity.JobSeeker.JSAccountSetting;
import com.raldazo.sprootz.activity.JobSeeker.JSAddEducationActivity;
import com.raldazo.sprootz.activity.JobSeeker.JSAddExperienceActivity;
import com.raldazo.sprootz.activity.JobSeeker.JSEleaningDetailActivity;
import com.raldazo.sprootz.activity.JobSeeker.JSElearningActivity;
import com.raldazo.sprootz.activity.JobSeeker.JSFindReviewActivity;
import com.raldazo.sprootz.activity.JobSeeker.JSHomeActivity;
import com.raldazo.sprootz.activity.JobSeeker.JSSatDetailActivity;
import com.raldazo.sprootz.activity.JobSeeker.JSViewAllJobsActivity;
import com.raldazo.sprootz.activity.JobSeeker.JSWatDetailActivity;
import com.raldazo.sprootz.activity.JobSeeker.JSWatHomeScreen;
import com.raldazo.sprootz.activity.JobSeeker.JS_SAT_Activity;
import com.raldazo.sprootz.adapter.JobSeeker.JSEducationAdapter;
import com.raldazo.sprootz.adapter.JobSeeker.JSExperienceAdapter;
import com.raldazo.sprootz.adapter.JobSeeker.JSHomeAdapter;
import com.raldazo.sprootz.comman.ConnectionDetector;
import com.raldazo.sprootz.comman.SessionManagment;
import com.raldazo.sprootz.inter_face.onclickInterface;
import com.raldazo.sprootz.model.ExperienceModel;
import com.raldazo.sprootz.model.JbHomeModel;
import com.raldazo.sprootz.model.JobModel;
import com.raldazo.sprootz.model.JsModel;
import com.raldazo.sprootz.networkManager.APIClient;
import com.raldazo.sprootz.networkManager.APIInterface;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Serves as its own click listener for the profile controls and as the onclickInterface that the
 * tile adapter calls with a tile position. Several paths cast getActivity() to JSHomeActivity, so
 * this fragment must be hosted by that activity.
 */
public class JsMyHomeDashboard extends Fragment implements View.OnClickListener, onclickInterface {
    /**
     * recyclerView holds the tile grid; the other two show the lists fetched from the server.
     */
    RecyclerView recyclerView,recycleview_experience,recycleview_education;
    LinearLayout lledit,llExperience,llEducation,llElearning,llAddEducation,llAddExperience,llMyJobs;

    SessionManagment sd;
    ConnectionDetector cd;
    /**
     * A single dialog shared by every request started from onCreateView.
     */
    ProgressDialog pd;
    JSHomeAdapter jsHomeAdapter;
    /**
     * Tile models in a fixed order; the position numbers in setClick depend on the order addData
     * adds them.
     */
    ArrayList<JbHomeModel> al;
    /**
     * Experience entries; education reuses the same element type because both endpoints return
     * ExperienceModel.
     */
    ArrayList<ExperienceModel.MainListModel> apExp;
    ArrayList<ExperienceModel.MainListModel> alEdu;
    /**
     * Applied jobs; only the first entry is shown on the dashboard card.
     */
    ArrayList<JobModel.MainListModel> alapply;
    TextView tvname,tvemail,tvMobile,tveducation,tvlocation,tvdesignation,tvCompnany,tvPosition,tvPostdays,tvViewJobs;
    CircleImageView circleImageView;
    APIInterface apiInterface;
    ImageView imgDrawer;
    JSExperienceAdapter jsExperienceAdapter;
    JSEducationAdapter jsEducationAdapter;
    int pos=0;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        View v=inflater.inflate(R.layout.js_home_layout,container,false);

        pd = new ProgressDialog(getActivity());
        cd = new ConnectionDetector(getActivity());
        sd=new SessionManagment(getActivity());
        pd=new ProgressDialog(getActivity());
        // Not cancelable, so the user can't dismiss it with back; only the request callbacks
        // dismiss it.
        pd.setCancelable(false);
        pd.setMessage("Please Wait....");
        tvname=(TextView)v.findViewById(R.id.tvName);
        tvemail=(TextView)v.findViewById(R.id.tvEmail);
        tvMobile=(TextView)v.findViewById(R.id.tvMobile);
        tveducation=(TextView)v.findViewById(R.id.tvEducation);
        tvlocation=(TextView)v.findViewById(R.id.tvLOcation);
        tvdesignation=(TextView)v.findViewById(R.id.tvDesignation);
        tvCompnany=(TextView)v.findViewById(R.id.tvCompany);
        tvPostdays=(TextView)v.findViewById(R.id.tvDays);
        tvPosition=(TextView)v.findViewById(R.id.tvPosition);
        tvViewJobs=(TextView)v.findViewById(R.id.tvViewJobs);
        imgDrawer=(ImageView)v.findViewById(R.id.imgDrawer);
        circleImageView=(CircleImageView) v.findViewById(R.id.USerImage);
        // One API proxy serves all four requests below.
        apiInterface= APIClient.getClient().create(APIInterface.class);
        lledit=(LinearLayout) v.findViewById(R.id.llEdit);
        llElearning=(LinearLayout)v.findViewById(R.id.llElearning);
        llExperience=(LinearLayout)v.findViewById(R.id.llExperience);
        llAddExperience=(LinearLayout)v.findViewById(R.id.llAddExperience);
        llMyJobs=(LinearLayout)v.findViewById(R.id.llMyJobs);
        llEducation=(LinearLayout)v.findViewById(R.id.llEducation);
        llAddEducation=(LinearLayout)v.findViewById(R.id.llAddEducation);
        // These fields show whatever the session store holds when the view is created; none of the
        // server replies update them.
        tvname.setText(sd.getNAME());
        tvemail.setText(sd.getEMAIL());
        // Prepends the "+91 " prefix to the stored mobile number.
        tvMobile.setText("+91 "+sd.getMobile());
        tveducation.setText(sd.getEducation());
        tvlocation.setText(sd.getLocation());
        tvdesignation.setText(sd.getDesignation());
        // Picasso loads only when a non-empty profile image URL is stored; otherwise the image
        // view keeps whatever was inflated.
        if(!sd.getJOBSEEKER_PROFILE().equals("")) {
            Picasso.with(getActivity()).load(sd.getJOBSEEKER_PROFILE()).into(circleImageView);
        }

        // These four views are exactly the ids handled in onClick.
        lledit.setOnClickListener(this);
        tvViewJobs.setOnClickListener(this);
        llAddExperience.setOnClickListener(this);
        llAddEducation.setOnClickListener(this);

        // The lists are created before any request starts, so the callbacks can append to them.
        alapply=new ArrayList<>();
        al=new ArrayList<>();
        recyclerView = (RecyclerView) v.findViewById(R.id.recycleview);
        recyclerView.setHasFixedSize(true);
        // Three columns, so the five tiles from addData lay out as a row of three and a row of
        // two.
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        apExp=new ArrayList<>();
        recycleview_experience = (RecyclerView) v.findViewById(R.id.recycleview_experience);
        recycleview_experience.setHasFixedSize(true);
        // Experience and education both scroll vertically in their own recyclers.
        RecyclerView.LayoutManager layoutManageriew = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recycleview_experience.setLayoutManager(layoutManageriew);
        recycleview_experience.setItemAnimator(new DefaultItemAnimator());

        alEdu=new ArrayList<>();
        recycleview_education = (RecyclerView) v.findViewById(R.id.recycleview_education);
        recycleview_education.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManagereducation= new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recycleview_education.setLayoutManager(layoutManagereducation);
        recycleview_education.setItemAnimator(new DefaultItemAnimator());
        // Must run after recyclerView has its layout manager, since addData attaches the tile
        // adapter to it.
        addData();
        ((JSHomeActivity)getActivity()).showProfile();
        pd.show();
        // The dashboard status decides which screens the WAT, eLearning and SAT tiles open.
        Call<JsModel> call=apiInterface.getJSDashboard(sd.getUSER_ID());
        call.enqueue(new Callback<JsModel>() {
            @Override
            public void onResponse(Call<JsModel> call, Response<JsModel> response) {
                pd.dismiss();
                if(response.isSuccessful()){
                   JsModel data=response.body();
                   // The three lists are assigned only when the body reports status true.
                   // Otherwise they stay null, and setClick sends those tiles to their start
                   // screens.
                   if(data.getStatus()){
                       sat=data.getUser_datalist().sat;
                       wat=data.getUser_datalist().wat;
                       elearning=data.getUser_datalist().elearning;
                   }
                }
            }
            @Override
            public void onFailure(Call<JsModel> call, Throwable t) {
                pd.dismiss();
            }
        });
        // Each of these three calls shows the same dialog again; their replies can arrive in any
        // order relative to the dashboard reply.
        getApplyJobList(sd.getUSER_ID());
        getExperience(sd.getUSER_ID());
        getEducation(sd.getUSER_ID());
        return v;
    }

    // Filled from the dashboard response; an empty list routes the tile to its start screen
    ArrayList sat,wat,elearning;
    /**
     * Adds tiles in this order: position 0 My Jobs, 1 WAT, 2 eLearning, 3 review, 4 SAT. setClick
     * branches on these indexes, so reordering here changes what each tile opens.
     */
    public void addData(){
        al.add(new JbHomeModel(R.drawable.portfolio,getResources().getString(R.string.MyJobs),""));
        al.add(new JbHomeModel(R.drawable.exam,getResources().getString(R.string.wat),""));
        al.add(new JbHomeModel(R.drawable.elearning,getResources().getString(R.string.elearning),""));
        al.add(new JbHomeModel(R.drawable.favorite,getResources().getString(R.string.review),""));
        al.add(new JbHomeModel(R.drawable.favorite,"SAT",""));
        // Passing this lets the adapter report a tapped tile's position back through setClick.
        jsHomeAdapter = new JSHomeAdapter(al,getActivity(),this);
        recyclerView.setAdapter(jsHomeAdapter);
    }

    @Override
    public void setClick(int position) {
         // My Jobs swaps the host's container for JSMyJobsFragment and adds it to the back stack,
         // so back returns to this dashboard.
         if(position==0){
            ((JSHomeActivity)getActivity()).showHome();
            Fragment fragment = new JSMyJobsFragment();
            FragmentManager fragmentManager= getActivity().getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.container, fragment);
            fragmentTransaction.addToBackStack(null);
            fragmentTransaction.commit();
        }else if(position==1){
             // Example: if the dashboard reply carried a wat list with two entries,
             // JSWatDetailActivity opens. If the reply hasn't arrived yet, failed, or had status
             // false, wat is null and JSWatHomeScreen opens instead; an empty list gives the same
             // result.
             if(wat!=null && wat.size()!=0){
                 Intent in=new Intent(getActivity(), JSWatDetailActivity.class);
                 startActivity(in);
                 getActivity().overridePendingTransition(R.anim.left_in, R.anim.left_out);
             }else{
                 ((JSHomeActivity)getActivity()).showHome();
                 Intent in=new Intent(getActivity(), JSWatHomeScreen.class);
                 startActivity(in);
                 getActivity().overridePendingTransition(R.anim.left_in, R.anim.left_out);
             }
        }else if(position==2){
             // Same rule as WAT: a non-empty elearning list opens the detail screen, while null or
             // empty opens JSElearningActivity.
             if(elearning!=null && elearning.size()!=0){
                 Intent in=new Intent(getActivity(), JSEleaningDetailActivity.class);
                 startActivity(in);
                 getActivity().overridePendingTransition(R.anim.left_in, R.anim.left_out);
             }else{
                 ((JSHomeActivity)getActivity()).showHome();
                 Intent ine=new Intent(getActivity(), JSElearningActivity.class);
                 startActivity(ine);
                 getActivity().overridePendingTransition(R.anim.left_in, R.anim.left_out);
             }
        }else if(position==3){
             ((JSHomeActivity)getActivity()).showHome();
             // The review tile has no list to check and always opens JSFindReviewActivity.
             Intent inr=new Intent(getActivity(), JSFindReviewActivity.class);
             startActivity(inr);
             getActivity().overridePendingTransition(R.anim.left_in, R.anim.left_out);
        }else if(position==4){
             // A non-empty sat list opens JSSatDetailActivity; null or empty opens
             // JS_SAT_Activity.
             if(sat!=null && sat.size()!=0){
                 Intent in=new Intent(getActivity(), JSSatDetailActivity.class);
                 startActivity(in);
                 getActivity().overridePendingTransition(R.anim.left_in, R.anim.left_out);
             }else{
                 ((JSHomeActivity)getActivity()).showHome();
                 Intent inr=new Intent(getActivity(),JS_SAT_Activity.class);
                 startActivity(inr);
                 getActivity().overridePendingTransition(R.anim.left_in, R.anim.left_out);
             }
         }
    }

    @Override
    public void onClick(View v) {
        // Views that are not registered in onCreateView never reach here, and unmatched ids fall
        // through without action.
        switch (v.getId()){
            case R.id.llAddEducation:
                Intent inEdu=new Intent(getActivity(),JSAddEducationActivity.class);
                startActivity(inEdu);
                getActivity().overridePendingTransition(R.anim.left_in, R.anim.left_out);
                break;
            case R.id.llAddExperience:
                Intent inadd=new Intent(getActivity(),JSAddExperienceActivity.class);
                startActivity(inadd);
                getActivity().overridePendingTransition(R.anim.left_in, R.anim.left_out);
                break;
            case R.id.llEdit:
                Intent in=new Intent(getActivity(),JSAccountSetting.class);
                startActivity(in);
                getActivity().overridePendingTransition(R.anim.left_in, R.anim.left_out);
                break;
            case R.id.tvViewJobs:
                Intent ina=new Intent(getActivity(),JSViewAllJobsActivity.class);
                startActivity(ina);
                getActivity().overridePendingTransition(R.anim.left_in, R.anim.left_out);
                break;
        }
    }
    /**
     * Fetches the user's applied jobs and fills the "My Jobs" card from the first entry, or hides
     * the card when there are none.
     */
    public void getApplyJobList(String id){
        try {
            pd.show();
            Call<JobModel> call=apiInterface.getJobApplyList(id);
            call.enqueue(new Callback<JobModel>() {
                @Override
                public void onResponse(Call<JobModel> call, Response<JobModel> response) {
                    JobModel resource=response.body();
                    // A null body, such as one from a non-2xx reply, shows the HTTP status message
                    // instead. Entries are appended to whatever alapply already holds.
                    if(resource!=null) alapply.addAll(resource.mainlist);
                    else Toast.makeText(getActivity(),response.message(),Toast.LENGTH_SHORT).show();
                    pd.dismiss();
                    // An empty list, whether from no applications or a null body, hides the card.
                    // Otherwise the card shows the company and title of index 0.
                    if(alapply.size()==0){
                        llMyJobs.setVisibility(View.GONE);
                    }else{
                        tvCompnany.setText(alapply.get(0).company_name);
                        tvPosition.setText("Position " + alapply.get(0).job_title);
                        tvPostdays.setText("3 days ago");
                    }
                }

                @Override
                public void onFailure(Call<JobModel> call, Throwable t) {
                    pd.dismiss();
                    Toast.makeText(getActivity(),t.getMessage(),Toast.LENGTH_SHORT).show();
                    // Cancels the failed call after the error message has been shown.
                    call.cancel();
                }
            });
        }catch (Exception e){
            // Catches exceptions thrown while building or enqueuing the call; errors that happen
            // during the request arrive through onFailure instead.
            Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Loads the experience list into recycleview_experience, following the same
     * show/append/dismiss pattern as getApplyJobList.
     */
    public void getExperience(String id){
        try {
            pd.show();
            Call<ExperienceModel> call=apiInterface.getExperienceList(id);
            call.enqueue(new Callback<ExperienceModel>() {
                @Override
                public void onResponse(Call<ExperienceModel> call, Response<ExperienceModel> response) {
                    ExperienceModel resource=response.body();
                    if(resource!=null) apExp.addAll(resource.mainlist);
                    else Toast.makeText(getActivity(),response.message(),Toast.LENGTH_SHORT).show();
                    pd.dismiss();
                    // The adapter is set only when entries exist, so an empty result leaves the
                    // recycler with no adapter and nothing drawn.
                    if(apExp.size()!=0){
                        // A new adapter is built over the shared apExp list each time a non-empty
                        // reply arrives.
                        jsExperienceAdapter = new JSExperienceAdapter(apExp,getActivity());
                        recycleview_experience.setAdapter(jsExperienceAdapter);
                    }
                }

                @Override
                public void onFailure(Call<ExperienceModel> call, Throwable t) {
                    pd.dismiss();
                    Toast.makeText(getActivity(),t.getMessage(),Toast.LENGTH_SHORT).show();
                    call.cancel();
                }
            });
        }catch (Exception e){
            Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Loads the education list. It uses the ExperienceModel response type, so its entries share
     * the element type of the experience list.
     */
    public void getEducation(String id){
        try {
            pd.show();
            Call<ExperienceModel> call=apiInterface.getEducation_list(id);
            call.enqueue(new Callback<ExperienceModel>() {
                @Override
                public void onResponse(Call<ExperienceModel> call, Response<ExperienceModel> response) {
                    ExperienceModel resource=response.body();
                    if(resource!=null) alEdu.addAll(resource.mainlist);
                    else Toast.makeText(getActivity(),response.message(),Toast.LENGTH_SHORT).show();
                    pd.dismiss();
                    // As with experience, an empty or null result leaves recycleview_education
                    // without an adapter.
                    if(alEdu.size()!=0){
                        jsEducationAdapter = new JSEducationAdapter(alEdu,getActivity());
                        recycleview_education.setAdapter(jsEducationAdapter);
                    }
                }

                @Override
                public void onFailure(Call<ExperienceModel> call, Throwable t) {
                    pd.dismiss();
                    Toast.makeText(getActivity(),t.getMessage(),Toast.LENGTH_SHORT).show();
                    call.cancel();
                }
            });
        }catch (Exception e){
            Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
