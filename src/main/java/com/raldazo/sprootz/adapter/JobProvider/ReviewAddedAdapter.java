/*
 * Binds each review entry to a card showing the employee name, the category name, the date part of
 * the category's creation time, the mobile number and the email. Tapping a card records its
 * position and redraws the list so only that card has the highlighted border. It then opens
 * JPReviewDescriptionActivity with the entry's details and the type string given to the
 * constructor. The context both starts that screen and, cast to Activity, sets the slide
 * transition, so it must be an Activity.
 */
package com.raldazo.sprootz.adapter.JobProvider;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.raldazo.sprootz.R;
import com.raldazo.sprootz.activity.JobProvider.JPReviewDescriptionActivity;
import com.raldazo.sprootz.model.ReviewModel;

import java.util.ArrayList;

public class ReviewAddedAdapter extends RecyclerView.Adapter<ReviewAddedAdapter.MyViewHolder> {

    ArrayList<ReviewModel.MainListModel> al;
    Context context;
    /**
     * Position of the highlighted card; starting at 0 means the first card is highlighted before
     * any tap.
     */
    int row_index = 0;
    String type = "";

    public ReviewAddedAdapter(ArrayList<ReviewModel.MainListModel> al, Context context, String type) {
        this.al = al;
        this.context = context;
        // Not shown on the cards; it is only forwarded to the description screen as the "type"
        // extra.
        this.type = type;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.review_added_item_list, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        ReviewModel.MainListModel data = al.get(position);

        holder.tvName.setText(data.emp_name);
        holder.tvCompany.setText(data.getCategory_datalist().category_name);

        // Splits on runs of whitespace and keeps the first piece, so a value like "DAY TIME" shows
        // only "DAY"; a value with no whitespace is shown whole.
        String[] splited = data.getCategory_datalist().created_at.split("\\s+");

        holder.tvDate.setText(splited[0]);

        holder.tvMobile.setText(data.mobile);
        holder.tvEmail.setText(data.email);

        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Updating row_index and then calling notifyDataSetChanged rebinds every card,
                // which moves the highlighted border to this one through the check below.
                row_index = position;
                notifyDataSetChanged();

                Intent in = new Intent(context, JPReviewDescriptionActivity.class);
                in.putExtra("name", data.emp_name);
                in.putExtra("aadhar", data.aadhaar_no);
                in.putExtra("category", data.getCategory_datalist().category_name);
                in.putExtra("review", data.reviews);
                in.putExtra("location", data.location);
                in.putExtra("action", data.is_action);
                in.putExtra("id",data.id);
                in.putExtra("type",type);
                context.startActivity(in);
                ((Activity) context).overridePendingTransition(R.anim.left_in, R.anim.left_out);
            }
        });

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

        TextView tvName, tvCompany, tvDate, tvEmail,
                tvMobile;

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
