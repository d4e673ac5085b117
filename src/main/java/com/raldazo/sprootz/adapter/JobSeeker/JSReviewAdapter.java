/*
 * Binds review entries. Each row shows an employee name, the category name and creation date taken
 * from the nested category data, and the entry's mobile and email. The row at row_index, initially
 * 0, gets the highlighted border and every other row gets the plain card border. Nothing in this
 * adapter changes row_index, so the highlight stays on the first row.
 */
package com.raldazo.sprootz.adapter.JobSeeker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.raldazo.sprootz.R;
import com.raldazo.sprootz.model.ReviewModel;

import java.util.ArrayList;

public class JSReviewAdapter extends RecyclerView.Adapter<JSReviewAdapter.MyViewHolder> {
    int row_index = 0;
    String type = "";
    Context context;
    ArrayList<ReviewModel.MainListModel> al;

    public JSReviewAdapter(ArrayList<ReviewModel.MainListModel> yourlist, Context context, String type) {
        this.al = yourlist;
        this.context = context;
        this.type = type;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.js_review_items_layout, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final ReviewModel.MainListModel data = al.get(position);


        holder.tvName.setText(data.emp_name);
        // getCategory_datalist() is read twice in each bind and must return a non-null object.
        holder.tvCompany.setText(data.getCategory_datalist().category_name);


        // Only the date part of the timestamp is shown
        String[] splited = data.getCategory_datalist().created_at.split("\\s+");

        // Splitting on runs of whitespace keeps the part before the first gap. A value with no
        // whitespace is shown whole, and an empty value splits to one empty element, so index 0
        // always exists.
        holder.tvDate.setText(splited[0]);
        holder.tvMobile.setText(data.mobile);
        holder.tvEmail.setText(data.email);


        // Both branches set a background, so a recycled card never keeps the previous row's
        // border.
        if (row_index == position) {
            holder.cardView.setBackgroundResource(R.drawable.blue_border_blank_corner);
        } else {
            holder.cardView.setBackgroundResource(R.drawable.card_border);
        }


    }

    @Override
    public int getItemCount() {
        return al.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvName, tvCompany, tvMobile, tvEmail, tvDate;
        CardView cardView;


        public MyViewHolder(View view) {
            super(view);
            tvName = (TextView) view.findViewById(R.id.tvName);
            tvCompany = (TextView) view.findViewById(R.id.tvCompany);
            tvDate = (TextView) view.findViewById(R.id.tvDate);
            tvEmail = (TextView) view.findViewById(R.id.tvEmail);
            tvMobile = (TextView) view.findViewById(R.id.tvMobile);
            cardView = (CardView) view.findViewById(R.id.cardJob);
        }
    }

}
