/*
 * Lists JbHomeModel entries as rows with a name and a count, and marks one selected row by the
 * background colour of its tvDark view. The selection lives in row_index, which starts at 0 so the
 * first row is marked before any tap. A tap stores the row's position, asks for all rows to be
 * rebound and passes the position to on_double_nested_interface.on_nested.
 */
package com.raldazo.sprootz.adapter.JobProvider;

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

public class JobCandidatesAdapter extends RecyclerView.Adapter<JobCandidatesAdapter.MyViewHolder> {

    ArrayList<JbHomeModel> al;
    Context context;
    /**
     * Starting at 0 marks the first row with colorPrimary before the user picks anything. An empty
     * list simply has no row to mark.
     */
    int row_index = 0;
    on_double_nested_interface on_double_nested_interface;

    public JobCandidatesAdapter(ArrayList<JbHomeModel> al, Context context, on_double_nested_interface on_double_nested_interface) {
        this.al = al;
        this.context = context;
        this.on_double_nested_interface = on_double_nested_interface;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final LayoutInflater mInflater = LayoutInflater.from(parent.getContext());
        View mainGroup = mInflater.inflate(R.layout.jb_item_candidates_layout, parent, false);
        return new MyViewHolder(mainGroup);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        final JbHomeModel data = al.get(position);
        holder.tvName.setText(data.getName());
        holder.tvCount.setText(data.getCount());

        holder.llContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Setting row_index before notifyDataSetChanged makes the rebind colour the new
                // row and whiten the old one. The callback receives the same position.
                row_index = position;
                notifyDataSetChanged();
                on_double_nested_interface.on_nested(position);
            }
        });

        // Every bind sets tvDark to one of the two colours, so a recycled row cannot keep the
        // marker of a different position.
        if (row_index == position) {
            holder.tvDark.setBackgroundResource(R.color.colorPrimary);
        } else
            {
            holder.tvDark.setBackgroundResource(R.color.white);

        }
    }

    @Override
    public int getItemCount() {
        return al.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvCount;
        TextView tvDark;
        LinearLayout llContainer;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tvName);
            tvCount = itemView.findViewById(R.id.tvCount);
            tvDark = itemView.findViewById(R.id.tvDark);
            llContainer = itemView.findViewById(R.id.llContainer);
        }
    }
}
