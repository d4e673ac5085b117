/*
 * Lists applicants from cityModel.MainListModel rows, each with a name, a status label, an
 * applied-on date and four badges. The status label depends only on the type string given to the
 * constructor, so every row in one adapter shows the same status: "all" gives "Active", "hired"
 * gives "Hired" and "rejected" gives "Rejected". Each badge is shown only when its model field is
 * exactly "1". Otherwise it is set to GONE, so it takes no space in the row.
 */
package com.raldazo.sprootz.adapter.JobProvider;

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

public class JpCandiddateListAdapter extends RecyclerView.Adapter<JpCandiddateListAdapter.MyViewHolder> {
    ArrayList<cityModel.MainListModel> al;
    Context context;
    /**
     * The constructor replaces this default. A null type makes the equals checks in
     * onBindViewHolder throw.
     */
    String type="";
    int row_index = 0;

    public JpCandiddateListAdapter(ArrayList<cityModel.MainListModel> al, Context context, String type) {
        this.al = al;
        this.context = context;
        this.type=type;

    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final LayoutInflater mInflater = LayoutInflater.from(parent.getContext());
        View mainGroup = mInflater.inflate(R.layout.candidate_list_item_layout, parent, false);
        return new MyViewHolder(mainGroup);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        final cityModel.MainListModel data = al.get(position);
        holder.tvName.setText(data.name);
        // Matching is exact and case-sensitive. Any other type, such as "pending", leaves tvStatus
        // untouched.
        if (type.equals("all")) {
            holder.tvStatus.setText("Active");
        }
        else if (type.equals("hired")) {
            holder.tvStatus.setText("Hired");
        }
        else if (type.equals("rejected")) {
            holder.tvStatus.setText("Rejected");
        }
        // applydate is shown unformatted after the "Applied on " prefix.
        holder.tvDate.setText("Applied on "+data.applydate);
        // Only the exact string "1" shows the badge. Any other value, such as "0" or "", hides it
        // with GONE rather than INVISIBLE, so the remaining badges close up.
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
        // Same rule as the other badges: "1" shows tvSjt and any other value removes it from the
        // layout.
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
        TextView tvName,tvStatus,tvDate,tvWat,tvSat,tvSjt,tvElearning;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tvCandidate);
            tvStatus=itemView.findViewById(R.id.tvStatus);
            tvDate=itemView.findViewById(R.id.tvDate);
            tvWat=itemView.findViewById(R.id.tvWAT);
            tvSat=itemView.findViewById(R.id.tvSAT);
            tvSjt=itemView.findViewById(R.id.tvSjt);
            tvElearning = itemView.findViewById(R.id.tvElearning);

        }
    }
}
