/*
 * Lists JbHomeModel entries as review rows with a name and a count, outlining one selected row in
 * blue and the rest in grey. row_index starts at 0, so the first row is outlined before any tap. A
 * tap stores the row's position, asks for all rows to be rebound and passes the position to
 * review.on_review.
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
import com.raldazo.sprootz.inter_face.review;
import com.raldazo.sprootz.model.JbHomeModel;

import java.util.ArrayList;

public class JobReviewAdapter extends RecyclerView.Adapter<JobReviewAdapter.MyViewHolder> {

    ArrayList<JbHomeModel> al;
    Context context;
    /**
     * Starting at 0 outlines the first row. With an empty list there is nothing to outline.
     */
    int row_index = 0;
    review review;

    public JobReviewAdapter(ArrayList<JbHomeModel> al, Context context, com.raldazo.sprootz.inter_face.review review) {
        this.al = al;
        this.context = context;
        this.review = review;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final LayoutInflater mInflater = LayoutInflater.from(parent.getContext());
        View mainGroup = mInflater.inflate(R.layout.review_layout, parent, false);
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
                // The selection is stored before notifyDataSetChanged so the rebind outlines the
                // tapped row. review.on_review then gets the same index.
                row_index = position;
                notifyDataSetChanged();
                review.on_review(position);
            }
        });

        // Unselected rows use grey_border_less_corner. Setting a background on both branches keeps
        // recycled rows from showing a stale border.
        if (row_index == position) {

            holder.llContainer.setBackgroundResource(R.drawable.blue_border_leass_corder);
        } else {
            holder.llContainer.setBackgroundResource(R.drawable.grey_border_less_corner);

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
