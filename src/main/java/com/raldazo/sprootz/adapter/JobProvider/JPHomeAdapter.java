/*
 * Shows JbHomeModel entries as selectable tiles, each with a name, a count and an image that
 * Picasso loads from the model. The adapter keeps one selected position in row_index, which the
 * constructor seeds. A tap stores that position, asks for every row to be rebound and then reports
 * the position through onclickInterface.setClick. The highlight is drawn from row_index only
 * during binding, so it stays correct as views are recycled.
 */
package com.raldazo.sprootz.adapter.JobProvider;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.raldazo.sprootz.R;
import com.raldazo.sprootz.inter_face.onclickInterface;
import com.raldazo.sprootz.model.JbHomeModel;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class JPHomeAdapter extends RecyclerView.Adapter<JPHomeAdapter.MyViewHolder> {
    ArrayList<JbHomeModel> al;
    Context context;
    onclickInterface onclickInterface;
    /**
     * The constructor always overwrites this -1. A start_position outside 0..size-1 leaves every
     * tile grey until one is tapped.
     */
    int row_index = -1;

    /**
     * start_position picks the tile drawn as selected before any tap; for example, 0 outlines the
     * first tile.
     */
    public JPHomeAdapter(ArrayList<JbHomeModel> al, Context context, onclickInterface onclickInterface, int start_position) {
        this.al = al;
        this.context = context;
        this.onclickInterface = onclickInterface;
        this.row_index = start_position;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final LayoutInflater mInflater = LayoutInflater.from(parent.getContext());
        View mainGroup = mInflater.inflate(R.layout.jb_home_item_layout, parent, false);
        return new MyViewHolder(mainGroup);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        final JbHomeModel data = al.get(position);
        holder.tvName.setText(data.getName());
        holder.tvCount.setText(data.getCount());
        Picasso.with(context).load(data.getImage()).into(holder.img);

        holder.llContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is stored before notifyDataSetChanged so the rebind outlines the
                // new tile and clears the old one. The listener then gets the same index.
                row_index = position;
                notifyDataSetChanged();
                onclickInterface.setClick(position);
            }
        });
        // Each bind sets one of the two backgrounds, so a recycled tile never keeps a border from
        // the row it showed before.
        if (row_index == position) {

            holder.llContainer.setBackgroundResource(R.drawable.blue_border_leass_corder);
        } else {
            holder.llContainer.setBackgroundResource(R.drawable.round_grey_blank_less_corner);

        }
    }

    @Override
    public int getItemCount() {
        return al.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvCount;
        ImageView img;
        LinearLayout llContainer;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tvName);
            tvCount = itemView.findViewById(R.id.tvCount);
            img = itemView.findViewById(R.id.img);
            llContainer = itemView.findViewById(R.id.llContainer);

        }
    }
}
