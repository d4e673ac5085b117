/*
 * Lists review texts with the date of each on cards, outlining one card. row_index stays 0
 * throughout this class, so the first card always gets blue_border_blank_corner and every other
 * card gets card_border. The date is the part of getCategory_datalist().created_at before the
 * first whitespace.
 */
package com.raldazo.sprootz.adapter.JobProvider;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.raldazo.sprootz.R;
import com.raldazo.sprootz.model.cityModel;

import java.util.ArrayList;

public class JpReviewListAdapter extends RecyclerView.Adapter<JpReviewListAdapter.MyViewHolder> {
    ArrayList<cityModel.MainListModel> al;
    Context context;
    int row_index = 0;

    public JpReviewListAdapter(ArrayList<cityModel.MainListModel> al, Context context) {
        this.al = al;
        this.context = context;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final LayoutInflater mInflater = LayoutInflater.from(parent.getContext());
        View mainGroup = mInflater.inflate(R.layout.jp_review_list_item, parent, false);
        return new MyViewHolder(mainGroup);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        final cityModel.MainListModel data = al.get(position);
        holder.tvName.setText(data.reviews);
        // only the date part of the timestamp is shown
        String[] splited = data.getCategory_datalist().created_at.split("\\s+");

        // Splitting on runs of whitespace turns "x y" into ["x", "y"]. A value with no whitespace
        // is shown whole, and leading whitespace makes splited[0] empty.
        holder.tvDate.setText(splited[0]);


// Both branches set a background, so a recycled card cannot keep the first card's blue outline.
if (row_index==position)
{
    holder.cardView.setBackgroundResource(R.drawable.blue_border_blank_corner);
}
else
{
    holder.cardView.setBackgroundResource(R.drawable.card_border);

}

    }

    @Override
    public int getItemCount() {
        return al.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvName,tvDate;
        CardView cardView;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tvName);
            tvDate=itemView.findViewById(R.id.tvDate);
            cardView=itemView.findViewById(R.id.cardJob);

        }
    }
}
