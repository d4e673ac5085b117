/*
 * Loads the comments with the same request the About tab uses (getRelatedVideoList), reading
 * comment_list of the first entry, and rebuilds JSCommentAdapter on each answer. Posting runs from
 * onClick to addComment, which shows a blocking progress dialog and, on a "true" status, clears
 * the box and calls getComments again. The fragment passes itself to the adapter as
 * onclickInterface, so both this class and the adapter can switch the empty view through setClick.
 */
package com.raldazo.sprootz.fragment.JobSeeker;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raldazo.sprootz.R;
import com.raldazo.sprootz.adapter.JobSeeker.JSCommentAdapter;
import com.raldazo.sprootz.comman.SessionManagment;
import com.raldazo.sprootz.inter_face.onclickInterface;
import com.raldazo.sprootz.model.cityModel;
import com.raldazo.sprootz.networkManager.APIClient;
import com.raldazo.sprootz.networkManager.APIInterface;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Comments tab of a video: the comments that el_video returns for the "vid" and "cid" arguments,
 * and a box that posts a new one through add_el_video_comment.
 */
public class JsCommentFragment extends Fragment implements onclickInterface, View.OnClickListener {
    /**
     * Stay empty without an arguments bundle; a bundle lacking a key sets that field to null.
     */
    String vid = "", cid = "";
    SessionManagment sd;
    ProgressDialog pd;
    APIInterface apiInterface;
    RecyclerView recyclerView;
    LinearLayout llNoItem;
    EditText etComment;
    Button btnComment;
    ArrayList<cityModel.MainListModel> al;
    JSCommentAdapter jsCommentAdapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.js_comment_fragment, container, false);
        sd = new SessionManagment(getActivity());
        pd = new ProgressDialog(getActivity());
        // Not cancelable, so the dialog stays until a callback of addComment dismisses it.
        pd.setCancelable(false);
        pd.setMessage("Please Wait....");
        apiInterface = APIClient.getClient().create(APIInterface.class);
        llNoItem = (LinearLayout) v.findViewById(R.id.llNoITem);
        etComment = (EditText) v.findViewById(R.id.etComment);
        btnComment = (Button) v.findViewById(R.id.btnComment);
        recyclerView = (RecyclerView) v.findViewById(R.id.recycleview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        al = new ArrayList<>();
        // The listener is set before any request, so a tap can post before the first list arrives.
        btnComment.setOnClickListener(this);

        Bundle bundle = getArguments();
        if (bundle != null) {
            vid = bundle.getString("vid");
            cid = bundle.getString("cid");
        }
        // Runs last, after every field the callback reads is set.
        getComments();
        return v;
    }

    public void getComments() {
        // Same request as the About tab; the comments come in the first mainlist entry's
        // comment_list.
        Call<cityModel> call = apiInterface.getRelatedVideoList(sd.getUSER_ID(), cid, vid);
        call.enqueue(new Callback<cityModel>() {
            @Override
            public void onResponse(Call<cityModel> call, Response<cityModel> response) {
                cityModel resource = response.body();
                if (getActivity() == null) {
                    return;
                }
                if (resource == null) {
                    Toast.makeText(getActivity(), "Please Check your internet connection", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Cleared here in the callback, so each answer replaces the list rather than
                // adding to it, and the adapter below is built anew on every reload.
                al.clear();
                al.addAll(resource.mainlist);
                // No comment row is bound when there are none, so the empty view is set here.
                setClick(al.size() == 0 || al.get(0).comment_list.size() == 0 ? 0 : 1);
                jsCommentAdapter = new JSCommentAdapter(al, getActivity(), vid, JsCommentFragment.this);
                recyclerView.setAdapter(jsCommentAdapter);
            }

            @Override
            public void onFailure(Call<cityModel> call, Throwable t) {
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), "Please Check your internet connection", Toast.LENGTH_SHORT).show();
                }
                call.cancel();
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnComment) {
            String comment = etComment.getText().toString();
            // Only a fully empty box is refused; text of spaces alone is posted.
            if (comment.equals("")) {
                etComment.setError("Please enter comment");
            } else {
                addComment(comment);
            }
        }
    }

    /**
     * A new comment has no parent, so parent_id is "0"; replies go through JSCommentAdapter.
     */
    public void addComment(String comment) {
        // Shown before sending; both callbacks dismiss it first, even when the fragment has been
        // detached.
        pd.show();
        Call<cityModel> call = apiInterface.getAddComment(sd.getUSER_ID(), vid, "0", comment);
        call.enqueue(new Callback<cityModel>() {
            @Override
            public void onResponse(Call<cityModel> call, Response<cityModel> response) {
                pd.dismiss();
                cityModel resource = response.body();
                if (getActivity() == null) {
                    return;
                }
                if (resource == null) {
                    Toast.makeText(getActivity(), "Please Check your internet connection", Toast.LENGTH_SHORT).show();
                    return;
                }
                Toast.makeText(getActivity(), resource.msg, Toast.LENGTH_SHORT).show();
                // The status is a string here and must equal "true" exactly; any other value keeps
                // the typed text and skips the reload, though the server's msg is still shown.
                if (resource.status.equals("true")) {
                    etComment.setText("");
                    // Reloads the whole list from the server to show the new comment.
                    getComments();
                }
            }

            @Override
            public void onFailure(Call<cityModel> call, Throwable t) {
                pd.dismiss();
                if (getActivity() != null) {
                    // Unlike getComments, this failure shows the exception's own message.
                    Toast.makeText(getActivity(), t.getMessage(), Toast.LENGTH_SHORT).show();
                }
                call.cancel();
            }
        });
    }

    /**
     * JSCommentAdapter reports 1 for a bound comment; 0 shows the empty view.
     */
    @Override
    public void setClick(int abc) {
        // Any nonzero value hides the empty view.
        llNoItem.setVisibility(abc == 0 ? View.VISIBLE : View.GONE);
    }
}
