/*
 * Lists vendor entries from JobModel items, showing name, industry, city, assessed, upskilled and
 * workforce counts, and creation text. Tapping a card marks it selected and redraws the list so
 * only that card has the blue border. It then opens a detail screen: the seeker screen when type
 * equals "seeker", and the provider screen for any other type. Both intents carry the same sixteen
 * extras, so the two detail screens read identical keys. The context is cast to Activity for the
 * slide transition after each start.
 */
package com.raldazo.sprootz.adapter.JobSeeker;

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
import com.raldazo.sprootz.activity.JobProvider.JPVendorDescriptionActivity;
import com.raldazo.sprootz.activity.JobSeeker.JSVendorDescriptionActivity;
import com.raldazo.sprootz.model.JobModel;

import java.util.ArrayList;

public class JSVendorAdapter extends RecyclerView.Adapter<JSVendorAdapter.MyViewHolder> {
    /**
     * Starts at -1, so no card is highlighted until one is tapped.
     */
    int row_index = -1;
    Context context;
    /**
     * Compared case-sensitively with "seeker" at click time; a null value throws there.
     */
    String type = "";
    ArrayList<JobModel.MainListModel> al;

    public JSVendorAdapter(ArrayList<JobModel.MainListModel> yourlist, Context context, String type) {
        this.al = yourlist;
        this.context = context;
        this.type = type;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.vendor_msp_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final JobModel.MainListModel data = al.get(position);


        // The count fields are passed straight to setText with no formatting.
        holder.tvJobName.setText(data.msp_name);
        holder.tvInsdustry.setText(data.industry_type_name);
        holder.tvLocation.setText(data.city_name);
        holder.tvAssessed.setText(data.totalassessed);
        holder.tvUpskilled.setText(data.totalupskilled);
        holder.tvTotalEmployes.setText(data.totalworkforce);
        // created_at is shown unformatted after the "Created " prefix.
        holder.tvCreated.setText("Created "+data.created_at);


        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting row_index before notifyDataSetChanged lets the rebind below paint the
                // new border; position is the value captured at this bind.
                row_index = position;
                notifyDataSetChanged();


                // Seekers and providers open different detail screens with the same extras
                if (type.equals("seeker")) {

                    Intent in = new Intent(context, JSVendorDescriptionActivity.class);
                    // The keys keep job-style names: jobid carries msp_id, jobtitle msp_name,
                    // company the industry type name and location the city name.
                    in.putExtra("jobid",data.msp_id);
                    in.putExtra("jobtitle",data.msp_name);
                    in.putExtra("company",data.industry_type_name);
                    in.putExtra("location",data.city_name);
                    in.putExtra("cityid",data.city_id);
                    in.putExtra("about",data.about_us);
                    in.putExtra("totalworkforce",data.totalworkforce);
                    in.putExtra("totalupskilled",data.totalupskilled);
                    in.putExtra("totalassessed",data.totalassessed);
                    in.putExtra("verified_workforce",data.verified_workforce);
                    in.putExtra("is_joined",data.is_joined);
                    in.putExtra("profile_image",data.profile_image);
                    in.putExtra("msp_email",data.msp_email);
                    in.putExtra("msp_mobile_no",data.msp_mobile_no);
                    in.putExtra("msp_website",data.msp_website);
                    in.putExtra("msp_qualfication",data.msp_qualfication);
                    context.startActivity(in);
                    ((Activity) context).overridePendingTransition(R.anim.left_in, R.anim.left_out);

                } else {

                    // These keys match the seeker branch one for one, so renaming a key means
                    // changing both branches and the screen that reads it.
                    Intent in = new Intent(context, JPVendorDescriptionActivity.class);
                    in.putExtra("jobid",data.msp_id);
                    in.putExtra("jobtitle",data.msp_name);
                    in.putExtra("company",data.industry_type_name);
                    in.putExtra("location",data.city_name);
                    in.putExtra("cityid",data.city_id);
                    in.putExtra("about",data.about_us);
                    in.putExtra("totalworkforce",data.totalworkforce);
                    in.putExtra("totalupskilled",data.totalupskilled);
                    in.putExtra("totalassessed",data.totalassessed);
                    in.putExtra("verified_workforce",data.verified_workforce);
                    in.putExtra("is_joined",data.is_joined);
                    in.putExtra("profile_image",data.profile_image);
                    in.putExtra("msp_email",data.msp_email);
                    in.putExtra("msp_mobile_no",data.msp_mobile_no);
                    in.putExtra("msp_website",data.msp_website);
                    in.putExtra("msp_qualfication",data.msp_qualfication);
                    context.startActivity(in);
                    ((Activity) context).overridePendingTransition(R.anim.left_in, R.anim.left_out);

                }
            }
        });


        // Example: after a tap on the third card, row_index is 2, so position 2 gets
        // blue_border_blank_corner and every other position gets card_border. Setting a background
        // in both branches keeps recycled cards from holding a stale border.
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
        TextView tvJobName, tvInsdustry, tvAssessed, tvLocation, tvUpskilled, tvTotalEmployes, tvCreated;
        CardView cardView;


        public MyViewHolder(View view) {
            super(view);
            tvJobName = (TextView) view.findViewById(R.id.tvJobTitle);
            tvInsdustry = (TextView) view.findViewById(R.id.tvIndustry);
            tvLocation = (TextView) view.findViewById(R.id.tvLocation);
            tvAssessed = (TextView) view.findViewById(R.id.tvAssessed);
            // The upskilled count goes to the view with id tvSkilled, and the total workforce to
            // tvEmployes.
            tvUpskilled = (TextView) view.findViewById(R.id.tvSkilled);
            tvTotalEmployes = (TextView) view.findViewById(R.id.tvEmployes);
            tvCreated = (TextView) view.findViewById(R.id.tvCreated);
            cardView = (CardView) view.findViewById(R.id.cardJob);
        }
    }

}
