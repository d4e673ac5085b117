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
import com.raldazo.sprootz.inter_face.onclickInterface;
import com.raldazo.sprootz.model.JbHomeModel;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * Single-select grid of JbHomeModel items with images; the tapped item is highlighted and its
 * position goes to onclickInterface.
 */
public class VendorHomeAdapter extends RecyclerView.Adapter<VendorHomeAdapter.MyViewHolder> {

    ArrayList<JbHomeModel> al;
    Context context;
    int row_index = -1;
    onclickInterface onclickInterface;

    // Constructor to initialize the adapter with data, context, and an interface.
    public VendorHomeAdapter(ArrayList<JbHomeModel> al, Context context, onclickInterface onclickInterface, int row_index) {
        this.al = al;
        this.context = context;
        this.onclickInterface = onclickInterface;
        // The caller picks the initially highlighted row; -1 or any out-of-range value highlights
        // none.
        this.row_index =row_index;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Inflate the layout for each item in the RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.jb_home_item_layout, parent, false);
        return new MyViewHolder(view); // Return the ViewHolder.
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        JbHomeModel data = al.get(position); // Get the data for the current position.

        // Bind the data to UI elements.
        holder.tvName.setText(data.getName());
        holder.tvCount.setText(data.getCount());
        // Picasso loads asynchronously and cancels an earlier pending load into the same
        // ImageView, so a recycled row does not receive the previous row's image.
        Picasso.with(context).load(data.getImage()).into(holder.img);


        holder.llContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Handle the click event of the container item.
                row_index = position;
                // Rows are rebound on the next layout pass, so setClick runs before the highlight
                // visibly moves.
                notifyDataSetChanged();
                onclickInterface.setClick(position); // Notify the interface with the clicked position.
            }
        });

        // Highlight the selected item's background.
        if (row_index == position) {
            // Both branches set the background, so a recycled view never keeps another row's
            // highlight.
            holder.llContainer.setBackgroundResource(R.drawable.blue_border_leass_corder);
        } else {
            holder.llContainer.setBackgroundResource(R.drawable.round_grey_blank_less_corner);
        }
    }

    @Override
    public int getItemCount() {
        return al.size(); // Return the size of the data list.
    }

    // ViewHolder class to hold the UI elements for each item in the RecyclerView.
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvName, tvCount;
        ImageView img;
        LinearLayout llContainer;

        // Constructor to initialize the ViewHolder with views from the item layout.
        public MyViewHolder(View itemView) {
            super(itemView);
            // Find and initialize the UI elements.
            tvName = itemView.findViewById(R.id.tvName);
            tvCount = itemView.findViewById(R.id.tvCount);
            img = itemView.findViewById(R.id.img);
            llContainer = itemView.findViewById(R.id.llContainer);
        }
    }
}
