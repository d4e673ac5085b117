/*
 * Shows e-learning categories as cards with a name and an icon loaded by Picasso. Tapping a card
 * highlights it and opens the video list for that category, passing its name and id.
 */
package com.raldazo.sprootz.adapter.JobSeeker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.raldazo.sprootz.R;
import com.raldazo.sprootz.activity.JobSeeker.JSVideoListActivity;
import com.raldazo.sprootz.model.cityModel;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class JsElAdvanceAdapter extends RecyclerView.Adapter<JsElAdvanceAdapter.MyViewHolder> {
    ArrayList<cityModel.MainListModel> al;
    Context context;
    /**
     * Position of the highlighted card; starting at 0 marks the first category as selected before
     * any tap.
     */
    int row_index = 0;

    public JsElAdvanceAdapter(ArrayList<cityModel.MainListModel> al, Context context) {
        this.al = al;
        this.context = context;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.js_elearning_image_layout, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        cityModel.MainListModel data = al.get(position);
        holder.tvName.setText(data.name);
        // Picasso loads data.icon into the holder's image view, which is reused as rows recycle.
        Picasso.with(context).load(data.icon).into(holder.llEl);
        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                row_index = position;
                // Redrawing all rows moves the blue border to the tapped card before the video
                // list opens.
                notifyDataSetChanged();
                Intent in = new Intent(context, JSVideoListActivity.class);
                in.putExtra("name", data.name);
                in.putExtra("catid", data.id);
                // The transition call that follows casts context to Activity, so the adapter must
                // be created with an Activity.
                context.startActivity(in);
                ((Activity) context).overridePendingTransition(R.anim.left_in, R.anim.left_out);

            }
        });

        // Every bind sets the border explicitly, so recycled holders do not keep a stale
        // highlight.
        if (row_index == position) {
            holder.cardView.setBackgroundResource(R.drawable.blue_border_very_less_corner);
        } else {
            holder.cardView.setBackgroundResource(R.drawable.card_less_border);
        }

    }

    @Override
    public int getItemCount() {
        return al.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        ImageView llEl;
        CardView cardView;

        public MyViewHolder(@NonNull View view) {
            super(view);
            tvName = view.findViewById(R.id.cat_name);
            tvName = view.findViewById(R.id.cat_name);
            tvName = view.findViewById(R.id.cat_name);
            llEl = view.findViewById(R.id.image);
            cardView = view.findViewById(R.id.cardview);
        }
    }
}
