/*
 * Builds the About view, copies the argument strings into the three text views, then sends one
 * related-videos request. The answer arrives on the main thread through APIClient's callback
 * executor, and the callback either shows the empty view or hands the whole response list to
 * JSRelatedVideoAdapter. Fields are filled in onCreateView and read later by the callback, so the
 * request must follow their setup.
 */
package com.raldazo.sprootz.fragment.JobSeeker;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raldazo.sprootz.R;
import com.raldazo.sprootz.adapter.JobSeeker.JSRelatedVideoAdapter;
import com.raldazo.sprootz.comman.SessionManagment;
import com.raldazo.sprootz.model.cityModel;
import com.raldazo.sprootz.networkManager.APIClient;
import com.raldazo.sprootz.networkManager.APIInterface;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * About tab of a video: the heading, subheading and description from the arguments, and the
 * related videos that el_video returns for the "vid" and "cid" arguments.
 */
public class JsAboutFragment extends Fragment {
    TextView tvHeading, tvSubHeading, tvDescription;
    /**
     * The empty defaults hold only when no arguments bundle is given; with a bundle, a missing key
     * sets the field to null.
     */
    String heading = "", subheading = "", description = "", vid = "", cid = "";
    SessionManagment sd;
    APIInterface apiInterface;
    RecyclerView recyclerView;
    LinearLayout llNoItem;
    /**
     * Holds the response's mainlist; the adapter is given this same list object.
     */
    ArrayList<cityModel.MainListModel> al;
    JSRelatedVideoAdapter jsRelatedVideoAdapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.js_about_fragment, container, false);
        sd = new SessionManagment(getActivity());
        apiInterface = APIClient.getClient().create(APIInterface.class);
        tvHeading = (TextView) v.findViewById(R.id.tvHeading);
        tvSubHeading = (TextView) v.findViewById(R.id.tvSubHeading);
        tvDescription = (TextView) v.findViewById(R.id.tvAbout);
        llNoItem = (LinearLayout) v.findViewById(R.id.llNoITem);
        recyclerView = (RecyclerView) v.findViewById(R.id.recycleview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        al = new ArrayList<>();

        // Without arguments, vid and cid stay empty and the request is still sent with them.
        Bundle bundle = getArguments();
        if (bundle != null) {
            heading = bundle.getString("heading");
            subheading = bundle.getString("subheading");
            description = bundle.getString("description");
            vid = bundle.getString("vid");
            cid = bundle.getString("cid");
            tvHeading.setText(heading);
            tvSubHeading.setText(subheading);
            tvDescription.setText(description);
        }
        // Runs after sd, apiInterface and al are set, since the request and its callback read all
        // three.
        getRelatedVideos();
        return v;
    }

    public void getRelatedVideos() {
        // The list is emptied when the request is sent, not when its answer comes back.
        al.clear();
        Call<cityModel> call = apiInterface.getRelatedVideoList(sd.getUSER_ID(), cid, vid);
        call.enqueue(new Callback<cityModel>() {
            @Override
            public void onResponse(Call<cityModel> call, Response<cityModel> response) {
                // Retrofit gives a null body for a non-2xx status, which is handled below like a
                // lost connection.
                cityModel resource = response.body();
                // A null activity means the fragment was detached while waiting, so no view or
                // toast is touched.
                if (getActivity() == null) {
                    return;
                }
                if (resource == null) {
                    Toast.makeText(getActivity(), "Please Check your internet connection", Toast.LENGTH_SHORT).show();
                    return;
                }
                al.addAll(resource.mainlist);
                // The response holds the video itself; its related_video list is what is shown.
                if (al.size() == 0 || al.get(0).related_videolist.size() == 0) {
                    llNoItem.setVisibility(View.VISIBLE);
                } else {
                    llNoItem.setVisibility(View.GONE);
                    // The adapter receives the whole list, not just the first entry's related
                    // list; on the empty path no adapter is set at all, so the list view keeps
                    // whatever adapter it already had.
                    jsRelatedVideoAdapter = new JSRelatedVideoAdapter(al, getActivity());
                    recyclerView.setAdapter(jsRelatedVideoAdapter);
                }
            }

            @Override
            public void onFailure(Call<cityModel> call, Throwable t) {
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), "Please Check your internet connection", Toast.LENGTH_SHORT).show();
                }
                // Cancels the failed call; this runs whether or not the fragment is still
                // attached.
                call.cancel();
            }
        });
    }
}
