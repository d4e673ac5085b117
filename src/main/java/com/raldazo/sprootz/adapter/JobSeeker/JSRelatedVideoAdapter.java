/*
 * Lists the related videos of a single video. Only al.get(0) is read, and its related_videolist
 * supplies both the row count and each row's title. A click checks the parent video's videostatus:
 * "1" opens the player screen with the related video's id, category, title and description, and
 * anything else opens the e-learning screen with no extras. The adapter's context must be an
 * Activity, because it is cast to one to apply the slide transition after each start.
 */
package com.raldazo.sprootz.adapter.JobSeeker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.raldazo.sprootz.R;
import com.raldazo.sprootz.activity.JobSeeker.JSVideoAdvanceActivity;
import com.raldazo.sprootz.activity.JobSeeker.JsElearningAdvanceActivity;
import com.raldazo.sprootz.model.cityModel;

import java.util.ArrayList;

public class JSRelatedVideoAdapter extends RecyclerView.Adapter<JSRelatedVideoAdapter.MyViewHolder> {
    Context context;
    ArrayList<cityModel.MainListModel> al;
    int row_index = 0;
    /**
     * Set to an empty string in the constructor and sent as the "heading" extra.
     */
    String name="";
    public JSRelatedVideoAdapter(ArrayList<cityModel.MainListModel> yourlist, Context context) {
        this.al = yourlist;
        this.context = context;
        name = "";
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.relative_video_layout, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // al holds the video (el_video with video_id); each row is one of its related videos.
        final cityModel.MainListModel data = al.get(0);

       // position indexes related_videolist, not al; each row also gets the card_bg background on
       // its image container.
       if(data.related_videolist.size()!=0){
           holder.tvName.setText(data.related_videolist.get(position).title);
           holder.llImage.setBackgroundResource(R.drawable.card_bg);
       }


    holder.llCantainer.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // Unlocked videos open the player, locked ones open the e-learning screen
            if (data.videostatus.equals("1")){

                // The lock check reads the parent video's status, so every related row opens the
                // same kind of screen.
                row_index = position;
                notifyDataSetChanged();

                Intent in = new Intent(context, JSVideoAdvanceActivity.class);
                // vid and cid come from the related item, and catname carries its title.
                in.putExtra("vid", data.related_videolist.get(position).id);
                in.putExtra("cid", data.related_videolist.get(position).category_id);
                in.putExtra("heading", name);
                in.putExtra("catname", data.related_videolist.get(position).title);
                in.putExtra("description", data.related_videolist.get(position).description);
                context.startActivity(in);
                ((Activity) context).overridePendingTransition(R.anim.left_in, R.anim.left_out);

            }else {
                // The locked branch redraws without changing row_index and starts the e-learning
                // screen with no extras.
                notifyDataSetChanged();
                Intent in = new Intent(context, JsElearningAdvanceActivity.class);
                context.startActivity(in);
                ((Activity) context).overridePendingTransition(R.anim.left_in, R.anim.left_out);
            }
        }
    });

    }

    @Override
    public int getItemCount() {
        // Example: al holding one video with 4 related videos gives 4 rows. An empty al gives 0,
        // which avoids calling get(0) on an empty list.
        return al.size() == 0 ? 0 : al.get(0).related_videolist.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvName, tvDuration;
        CardView cardView;
        LinearLayout llImage, llCantainer;
        ImageView img, imgLock;
        public MyViewHolder(View view) {
            super(view);
            tvName = (TextView) view.findViewById(R.id.tvTitle);
            tvDuration = (TextView) view.findViewById(R.id.tvDuration);
            llImage = (LinearLayout) view.findViewById(R.id.llimg);
            llCantainer = (LinearLayout) view.findViewById(R.id.llCantainer);
            img = (ImageView) view.findViewById(R.id.imgPlay);
            imgLock = (ImageView) view.findViewById(R.id.imgLock);
        }
    }



}
