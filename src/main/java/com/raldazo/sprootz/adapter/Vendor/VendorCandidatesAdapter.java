package com.raldazo.sprootz.adapter.Vendor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.raldazo.sprootz.R;
import com.raldazo.sprootz.inter_face.on_double_nested_interface;
import com.raldazo.sprootz.model.JbHomeModel;

import java.util.ArrayList;

/**
 * Single-select list of JbHomeModel rows; the tapped row gets the highlight and its position is
 * passed to on_double_nested_interface.
 */
public class VendorCandidatesAdapter extends RecyclerView.Adapter<VendorCandidatesAdapter.MyViewHolder> {

    ArrayList<JbHomeModel> al;
    Context context;
    /**
     * Starts at 0, so the first row is highlighted before any tap; with an empty list no row
     * matches.
     */
    int row_index = 0;
    on_double_nested_interface on_double_nested_interface;

    // Constructor to initialize the adapter with data, context, and a nested interface.
    public VendorCandidatesAdapter(ArrayList<JbHomeModel> al, Context context, on_double_nested_interface on_double_nested_interface) {
        this.al = al;
        this.context = context;
        this.on_double_nested_interface = on_double_nested_interface;
    }

    @NonNull
    @Override
    public VendorCandidatesAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Inflate the layout for each item in the RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.jb_item_candidates_layout, parent, false);
        return new MyViewHolder(view); // Return the ViewHolder.
    }

    @Override
    public void onBindViewHolder(@NonNull VendorCandidatesAdapter.MyViewHolder holder, int position) {
        JbHomeModel data = al.get(position); // Get the data for the current position.

        // Bind the data to UI elements.
        holder.tvName.setText(data.getName());
        holder.tvCount.setText(data.getCount());

        holder.llContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Handle the click event of the container item.
                row_index = position;
                // Rows are rebound on the next layout pass, so the callback below runs before the
                // highlight visibly moves.
                notifyDataSetChanged();
                on_double_nested_interface.on_nested(position); // Notify the nested interface with the clicked position.
            }
        });

        // Highlight the selected item's background.
        if (row_index == position) {
            // Both branches set the color, so a recycled view never keeps the highlight of the row
            // it last showed.
            holder.tvDark.setBackgroundResource(R.color.colorPrimary);
        } else {
            holder.tvDark.setBackgroundResource(R.color.white);
        }
    }

    @Override
    public int getItemCount() {
        // An empty list shows nothing, and the initial highlight then has no row to land on.
        return al.size(); // Return the size of the data list.
    }

    // ViewHolder class to hold the UI elements for each item in the RecyclerView.
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvName, tvCount, tvDark;
        LinearLayout llContainer;

        // Constructor to initialize the ViewHolder with views from the item layout.
        public MyViewHolder(View itemView) {
            super(itemView);
            // Find and initialize the UI elements.
            tvName = itemView.findViewById(R.id.tvName);
            tvCount = itemView.findViewById(R.id.tvCount);
            tvDark = itemView.findViewById(R.id.tvDark);
            llContainer = itemView.findViewById(R.id.llContainer);
        }
    }
}
