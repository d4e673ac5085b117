/*
 * Shows JbHomeModel name and count pairs as selectable boxes. Tapping one stores its position in
 * row_index and rebinds every row to move the blue border there. It then passes the position to
 * the review callback given at construction.
 */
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
import com.raldazo.sprootz.inter_face.review;
import com.raldazo.sprootz.model.JbHomeModel;

import java.util.ArrayList;

public class VendorReviewAdapter extends RecyclerView.Adapter<VendorReviewAdapter.MyViewHolder> {

    ArrayList<JbHomeModel> al;
    Context context;

    /**
     * Click target: it receives the tapped adapter position, not the JbHomeModel, so the receiver
     * must map the index to its own data.
     */
    review review;

    public VendorReviewAdapter(ArrayList<JbHomeModel> al, Context context, review review) {
        this.al = al;
        this.context = context;
        this.review = review;

    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, final int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.review_layout, parent, false);

        return new MyViewHolder(itemView);
    }

    /**
     * Starting at 0 gives the first item the blue border before any tap.
     */
    int row_index = 0;
    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        JbHomeModel data = al.get(position);
        holder.tvName.setText(data.getName());
        holder.tvCount.setText(data.getCount());


        holder.llContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                row_index = position;
                // Rebinding all rows clears the border from the box selected before, and the
                // callback runs after the highlight moves.
                notifyDataSetChanged();
                review.on_review(position);
            }
        });

        // This runs on every bind because recycled holders would otherwise keep the previous row's
        // background.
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
        TextView tvName, tvCount, tvDark;
        LinearLayout llContainer;

        public MyViewHolder(@NonNull View view) {
            super(view);
            tvName = view.findViewById(R.id.tvName);
            tvCount = view.findViewById(R.id.tvCount);
            tvDark = view.findViewById(R.id.tvDark);
            llContainer = view.findViewById(R.id.llContainer);
        }


    }


}
