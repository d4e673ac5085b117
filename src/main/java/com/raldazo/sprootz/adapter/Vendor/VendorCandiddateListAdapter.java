/*
 * Shows candidates as rows with a name, a status, an apply date and four test badges. The status
 * label comes from the constructor's type string and is the same on every row. For each
 * cityModel.MainListModel entry, onBindViewHolder fills the text and shows or hides each badge
 * from its flag.
 */
package com.raldazo.sprootz.adapter.Vendor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.raldazo.sprootz.R;
import com.raldazo.sprootz.model.cityModel;

import java.util.ArrayList;

public class VendorCandiddateListAdapter extends RecyclerView.Adapter<VendorCandiddateListAdapter.MyViewHolder> {

    ArrayList<cityModel.MainListModel> al;
    Context context;
    /**
     * onBindViewHolder compares this with equals, so it must not be null; only the constructor
     * sets it.
     */
    String type = "";
    int row_index = 0;

    public VendorCandiddateListAdapter(ArrayList<cityModel.MainListModel> al, Context context, String type) {
        this.al = al;
        this.context = context;
        this.type = type;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.candidate_list_item_layout, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        cityModel.MainListModel data = al.get(position);

        holder.tvName.setText(data.name);

        // Only "all", "hired" and "rejected" set a label; any other type leaves tvStatus
        // untouched, so it keeps whatever the inflated layout or a recycled row last showed.
        if (type.equals("all")) {
            holder.tvStatus.setText("Active");
        } else if (type.equals("hired")) {
            holder.tvStatus.setText("Hired");
        } else if (type.equals("rejected")) {
            holder.tvStatus.setText("Rejected");
        }

        // applydate is shown as given, with no parsing or formatting.
        holder.tvDate.setText("Applied on " + data.applydate);

        // Each badge is shown only when its flag is exactly "1"; any other value, such as "0" or
        // "", hides it with GONE so it takes no space. equals is called on each flag field, so all
        // four must be non-null.
        if (data.wat.equals("1")) {
            holder.tvWat.setVisibility(View.VISIBLE);
        } else {
            holder.tvWat.setVisibility(View.GONE);
        }

        if (data.sat.equals("1")) {
            holder.tvSat.setVisibility(View.VISIBLE);
        } else {
            holder.tvSat.setVisibility(View.GONE);
        }

        if (data.elearning.equals("1")) {
            holder.tvElearning.setVisibility(View.VISIBLE);
        } else {
            holder.tvElearning.setVisibility(View.GONE);
        }

        if (data.sjt.equals("1")) {
            holder.tvSjt.setVisibility(View.VISIBLE);
        } else {
            holder.tvSjt.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return al.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvName, tvStatus, tvDate, tvWat, tvSat, tvSjt, tvElearning;

        public MyViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tvCandidate);
            tvStatus = itemView.findViewById(R.id.tvStatus);
            tvDate = itemView.findViewById(R.id.tvDate);
            tvWat = itemView.findViewById(R.id.tvWAT);
            tvSat = itemView.findViewById(R.id.tvSAT);
            tvSjt = itemView.findViewById(R.id.tvSjt);
            tvElearning = itemView.findViewById(R.id.tvElearning);
        }
    }
}
