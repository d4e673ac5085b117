/*
 * Lists added reviews as cards that show the employee name, category name, date and email. Tapping
 * a card highlights it through the shared row_index plus notifyDataSetChanged. The tap then opens
 * VendorReviewDescriptionActivity with the review's fields and the type string given at
 * construction. getCategory_datalist() is read both at bind time and on click for the category
 * name and created_at. The click handler casts context to Activity for the transition.
 */
package com.raldazo.sprootz.adapter.Vendor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.raldazo.sprootz.R;
import com.raldazo.sprootz.activity.Vendor.VendorReviewDescriptionActivity;
import com.raldazo.sprootz.model.ReviewModel;

import java.util.ArrayList;

public class VendorReviewAddedAdapter extends RecyclerView.Adapter<VendorReviewAddedAdapter.MyViewHolder> {
    ArrayList<ReviewModel.MainListModel> al;
    Context context;
    /**
     * Starting at 0 gives the first card the blue border before any tap.
     */
    int row_index =0;
    /**
     * Never read here except to pass it unchanged to the detail screen under the "type" extra.
     */
    String type = "";




    public VendorReviewAddedAdapter(ArrayList<ReviewModel.MainListModel> al, Context context, String type){
        this.al = al;
        this.context = context;
        this.type = type;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, final int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.review_added_item_list, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final ReviewModel.MainListModel data = al.get(position);


        holder.tvName.setText(data.emp_name);
        holder.tvCompany.setText(data.getCategory_datalist().category_name);


        // show only the date part of the timestamp
        String[] splited = data.getCategory_datalist().created_at.split("\\s+");

        // Splitting on runs of whitespace keeps the first token, so "<date> <time>" shows as
        // "<date>". A value with no whitespace shows whole, and one that starts with whitespace
        // gives an empty first token.
        holder.tvDate.setText(splited[0]);
        holder.tvMobile.setText(data.mobile);
        // The mobile number is still set but hidden with GONE, so the row leaves no space for it.
        holder.tvMobile.setVisibility(View.GONE);
        holder.tvEmail.setText(data.email);

        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                row_index = position;
                // Rebinds all rows so the highlight check below moves the blue border from the
                // previously tapped card to this one.
                notifyDataSetChanged();
                // Only the fields the description screen receives are sent. The email and date
                // shown on the card are not included.
                Intent in = new Intent(context, VendorReviewDescriptionActivity.class);

                in.putExtra("name",data.emp_name);
                in.putExtra("aadhar",data.aadhaar_no);
                in.putExtra("category",data.getCategory_datalist().category_name);
                in.putExtra("review",data.reviews);
                in.putExtra("location",data.location);
                in.putExtra("action",data.is_action);
                in.putExtra("id",data.id);
                in.putExtra("type",type);

                // Starting the activity comes before the cast on the next line. If context is not
                // an Activity, the screen still opens and the cast then throws.
                context.startActivity(in);
                ((Activity)context).overridePendingTransition(R.anim.left_in,R.anim.left_out);
            }
        });

        // This runs on every bind because recycled holders would otherwise keep the previous row's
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


        TextView tvName, tvCompany,tvEmail,tvDate,tvMobile;
        CardView cardView;
        public MyViewHolder(@NonNull View view) {
            super(view);

            tvName = view.findViewById(R.id.tvName);
            tvCompany = view.findViewById(R.id.tvCompany);

            tvDate = view.findViewById(R.id.tvDate);
            tvEmail = view.findViewById(R.id.tvEmail);
            tvMobile = view.findViewById(R.id.tvMobile);

            cardView = view.findViewById(R.id.cardJob);
        }


    }


}
