/*
 * Shows a row of tiles, each with a name and a count, reusing the home tile layout with its image
 * hidden. A tap records the position in row_index and redraws every tile, so only the tapped one
 * has the blue border. It then reports the position through
 * onclick_nested_Interface.nested_setClick.
 */
package com.raldazo.sprootz.adapter.Vendor;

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
import com.raldazo.sprootz.inter_face.onclick_nested_Interface;
import com.raldazo.sprootz.model.JbHomeModel;

import java.util.ArrayList;

public class VendorJobInsightAdapter extends RecyclerView.Adapter<VendorJobInsightAdapter.MyViewHolder> {

    ArrayList<JbHomeModel> al;
    Context context;
    /**
     * Starts at 0, so the first tile is highlighted before any tap; with an empty list no tile
     * matches.
     */
    int row_index = 0;
    onclick_nested_Interface onclick_nested_Interface;

    public VendorJobInsightAdapter(ArrayList<JbHomeModel> al, Context context, onclick_nested_Interface onclick_nested_Interface) {
        this.al = al;
        this.context = context;
        this.onclick_nested_Interface = onclick_nested_Interface;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.jb_home_item_layout, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        JbHomeModel data = al.get(position);
        holder.tvName.setText(data.getName());
        holder.tvCount.setText(data.getCount());
        // The layout's ImageView is hidden with GONE so it takes no space, though the holder still
        // looks it up.
        holder.img.setVisibility(View.GONE);

        holder.llContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // row_index is updated and the redraw requested before the callback, so the
                // listener runs with row_index already set to the tapped position.
                row_index = position;
                notifyDataSetChanged();
                onclick_nested_Interface.nested_setClick(position);
            }
        });

        // Both branches set a background, so a recycled tile never keeps an earlier highlight.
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
        TextView tvName, tvCount;
        ImageView img;
        LinearLayout llContainer;

        public MyViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tvName);
            tvCount = itemView.findViewById(R.id.tvCount);
            img = itemView.findViewById(R.id.img);
            llContainer = itemView.findViewById(R.id.llContainer);
        }
    }
}
