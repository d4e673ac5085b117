/*
 * Lists the comments of one video and lets the user reply to any of them. Every row reads from the
 * first item of the list, taking that item's comment_list entry at the row's position, and
 * getItemCount returns the size of that comment list. Each bind also tells onclickInterface
 * whether any comments exist and shows the comment's age in whole days. Tapping Reply opens a
 * dialog. A non-empty reply is sent by addComment with the adapter's vid and the comment's id, and
 * the server's message is shown as a toast.
 */
package com.raldazo.sprootz.adapter.JobSeeker;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.raldazo.sprootz.R;
import com.raldazo.sprootz.comman.SessionManagment;
import com.raldazo.sprootz.inter_face.onclickInterface;
import com.raldazo.sprootz.model.cityModel;
import com.raldazo.sprootz.networkManager.APIClient;
import com.raldazo.sprootz.networkManager.APIInterface;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class JSCommentAdapter extends RecyclerView.Adapter<JSCommentAdapter.MyViewHolder> {
    ArrayList<cityModel.MainListModel> al;
    Context context;
    /**
     * Scratch values overwritten on every bind, so they only ever hold the last bound row's dates.
     */
    String todaydate = "", startdate = "", dayDifference = "";
    SessionManagment sd;
    /**
     * Modal spinner shown while addComment's request is in flight. The user cannot cancel it, so
     * both callback paths dismiss it.
     */
    ProgressDialog pd;
    APIInterface apiInterface;
    com.raldazo.sprootz.inter_face.onclickInterface onclickInterface;
    /**
     * Video id sent with every reply made from this adapter.
     */
    String vid = "";

    public JSCommentAdapter(ArrayList<cityModel.MainListModel> al, Context context, String vid, onclickInterface onclickInterface) {
        this.al = al;
        this.context = context;
        this.vid = vid;
        this.pd = new ProgressDialog(context);
        sd = new SessionManagment(context);
        pd = new ProgressDialog(context);
        pd.setCancelable(false);
        pd.setMessage("Please Wait....");
        apiInterface = APIClient.getClient().create(APIInterface.class);
        this.onclickInterface = onclickInterface;
    }

    @Override
    public JSCommentAdapter.MyViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View v = LayoutInflater.from((parent.getContext()))
                .inflate(R.layout.comment_item_layout, parent, false);
        return new JSCommentAdapter.MyViewHolder(v);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvNAme, tvReply, tvPostDAys, tvDescription,tvCom;

        public MyViewHolder(final View view) {
            super(view);
            tvNAme = (TextView) view.findViewById(R.id.tvName);
            tvReply = (TextView) view.findViewById(R.id.tvReply);
            tvPostDAys = (TextView) view.findViewById(R.id.tvPostDays);
            tvDescription = (TextView) view.findViewById(R.id.tvDescription);
            tvCom= (TextView) view.findViewById(R.id.tvcom);
        }
    }

    @Override
    public void onBindViewHolder(final JSCommentAdapter.MyViewHolder holder, final int position) {
        // al holds the video (el_video with video_id); each row is one of its comments.
        final cityModel.MainListModel data = al.get(0);
        // Tells the listener, on every bind, whether the video has comments: 0 for none, 1
        // otherwise.
        if (data.comment_list.size() == 0) {
            onclickInterface.setClick(0);

        } else {
            onclickInterface.setClick(1);
            holder.tvNAme.setText(data.comment_list.get(position).name);
            holder.tvDescription.setText(data.comment_list.get(position).comment);
            holder.tvReply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The comment's id is passed on as the pid of the reply.
                    reply(v, data.comment_list.get(position).id);
                }
            });
            // Today is formatted and parsed back with the same pattern, so both dates have the
            // same precision. created_at must match "yyyy-MM-dd HH:mm:ss".
            Date today = new Date();
            SimpleDateFormat dates = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            todaydate = dates.format(today);
            startdate = data.comment_list.get(position).created_at;
            Date date1;
            Date date2;

            try {
                date1 = dates.parse(startdate);
                date2 = dates.parse(todaydate);
                // abs makes a created_at in the future count the same as one in the past. Integer
                // division drops the remainder, so 71 hours gives 255600000 / 86400000 = 2, shown
                // as "Posted 2 days ago".
                long difference = Math.abs(date1.getTime() - date2.getTime());
                long differenceDates = difference / (24 * 60 * 60 * 1000);
                dayDifference = Long.toString(differenceDates);
                holder.tvPostDAys.setText("Posted " + dayDifference + " days ago");
            } catch (ParseException e) {
                holder.tvPostDAys.setText("");
                e.printStackTrace();
            }

        }

    }

    /**
     * Posts one comment for the current user through Retrofit. pid is the parent comment's id when
     * replying. enqueue runs the request in the background, and Retrofit delivers the callbacks on
     * the main thread, where they dismiss the spinner and show toasts.
     */
    public void addComment(String vid, String pid, String comment) {
        try {
            pd.show();
            Call<cityModel> call = apiInterface.getAddComment(sd.getUSER_ID(),
                    vid, pid, comment);
            call.enqueue(new Callback<cityModel>() {
                @Override
                public void onResponse(Call<cityModel> call, Response<cityModel> response) {
                    cityModel resource = response.body();
                    pd.dismiss();
                    // Retrofit gives a null body for a non-success HTTP status, so the HTTP status
                    // message is shown instead.
                    if (resource == null) {
                        Toast.makeText(context, response.message(), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Both outcomes show the server's msg, and status must be non-null. The
                    // adapter's list is not reloaded here, so a new reply only appears after the
                    // caller refreshes the data.
                    if (resource.status.equals("true")) {
                        Toast.makeText(context, resource.msg, Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(context, resource.msg, Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<cityModel> call, Throwable t) {
                    pd.dismiss();
                    Toast.makeText(context, t.getMessage(), Toast.LENGTH_SHORT).show();
                    call.cancel();
                }
            });
        } catch (Exception e) {
            // Catches exceptions thrown while building or queuing the call. Network errors arrive
            // in onFailure instead.
            Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Opens a dialog with a single comment field. id is the comment being replied to and is sent
     * as pid.
     */
    public void reply(View v, final String id) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        final ViewGroup viewGroup = v.findViewById(android.R.id.content);
        final View dialogView = LayoutInflater.from(context).inflate(R.layout.comment_dialog_layout, viewGroup, false);
        builder.setView(dialogView);
        final AlertDialog alertDialog = builder.create();
        // A transparent window background lets the dialog layout's own background show without the
        // default frame.
        alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        alertDialog.show();
        final EditText etComment = (EditText) dialogView.findViewById(R.id.etComment);
        final Button btnReply = (Button) dialogView.findViewById(R.id.btnComment);
        btnReply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String comment = etComment.getText().toString();
                // Only the exact empty string is rejected, and the dialog then stays open with an
                // error on the field. Text made only of spaces is still sent.
                if (comment.equals("")) {
                    etComment.setError("Please enter comment");
                } else {
                    // The dialog closes at once. Success or failure is reported later by
                    // addComment's toast.
                    addComment(vid, id, comment);
                    alertDialog.dismiss();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // An empty outer list gives zero rows, so onBindViewHolder reaches al.get(0) only when at
        // least one item exists.
        return al.size() == 0 ? 0 : al.get(0).comment_list.size();
    }
}
