/*
 * Shows a vendor's job posts as cards in a RecyclerView and opens an edit screen for the one
 * tapped. Each bind fills the card from a JobModel.MainListModel and styles the status badge from
 * status_name. It also attaches a click handler. row_index is shared by all rows: a click stores
 * the tapped position and calls notifyDataSetChanged, and every rebind then compares its position
 * with row_index to choose between the highlighted border and the plain one. The click handler
 * casts context to Activity, so the adapter must be built with an Activity.
 */
package com.raldazo.sprootz.adapter.Vendor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.raldazo.sprootz.R;
import com.raldazo.sprootz.activity.Vendor.VendorMspJobPostUpdate;
import com.raldazo.sprootz.model.JobModel;

import java.util.ArrayList;

public class VendorJobListAdapter extends RecyclerView.Adapter<VendorJobListAdapter.MyViewHolder> {
    ArrayList<JobModel.MainListModel> al;
    Context context;
    /**
     * -1 matches no adapter position, because positions start at 0, so no card is highlighted
     * until the first click.
     */
    int row_index =-1;



    /**
     * The list is held by reference and getItemCount reads its size each time, so the caller's
     * list and this adapter stay in step only when the caller notifies after changing it.
     */
    public VendorJobListAdapter(ArrayList<JobModel.MainListModel> al, Context context){
        this.al = al;
        this.context = context;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, final int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.job_provider_joblist_items, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final JobModel.MainListModel data = al.get(position);

        holder.tvjobTitle.setText(data.job_title);
        holder.tvLocation.setText(data.locationname);
        holder.tvCreated.setText("Created "+data.created_at);
        holder.tvCadidates.setText(data.totalcandiate);
        holder.tvHired.setText(data.hiredcandidate);
        holder.tvRejected.setText(data.rejectcanditate);
        holder.tvStatus.setText(data.status_name);
        // Resets the badge text to the colors the layout had at inflation. A recycled holder may
        // still carry the white text set for a "Close" row, and this line clears it before the
        // status checks run.
        holder.tvStatus.setTextColor(holder.statusColors);


        // The comparisons are exact and case-sensitive. Only "Pause", "Close" and "Active" set a
        // badge background, and any other value leaves llStatus with the background it already
        // had.
        if (data.status_name.equals("Pause")){

            holder.llStatus.setBackgroundResource(R.drawable.paused_border);

        }
        else if (data.status_name.equals("Close")){
            // White text replaces the default colors from the line above, for use on the
            // closed_border background.
            holder.tvStatus.setTextColor(Color.parseColor("#ffffff"));
            holder.llStatus.setBackgroundResource(R.drawable.closed_border);

       }
        else if (data.status_name.equals("Active")){
            holder.llStatus.setBackgroundResource(R.drawable.active_border);

        }


        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Stores the position the row had when it was bound, which the check after the
                // listener compares against.
                row_index = position;

                // Every visible row is rebound, so the card highlighted before goes back to
                // card_border and this card gets the blue border.
                notifyDataSetChanged();
                // The extras copy the job's fields under keys mostly prefixed "p_", giving the
                // update screen its initial values. Both a display name and an id are sent where
                // the model has both, for example p_location and p_location_id.
                Intent in = new Intent(context, VendorMspJobPostUpdate.class);

                //basic detail
                in.putExtra("p_company",data.company_name);
                in.putExtra("jobid",data.job_id);
                in.putExtra("p_jobtitle",data.job_title);
                in.putExtra("p_jobtitle_id",data.job_title_id);
                in.putExtra("p_location",data.locationname);
                in.putExtra("p_location_id",data.location_id);
                in.putExtra("p_remote",data.remotely_access);
                in.putExtra("p_remotename",data.remotely_access_name);
                in.putExtra("p_hires",data.no_of_post);
                in.putExtra("p_employement",data.type_employment_name_new);
                in.putExtra("p_employement_id",data.type_employment);
                in.putExtra("p_schedule",data.shiftname);
                in.putExtra("p_scheduleid",data.job_shift);
                in.putExtra("p_palnnedstartdate",data.is_planned_start_date);
                in.putExtra("p_startdate",data.date_of_start);
                in.putExtra("p_startdate_name",data.is_planned_start_date_name);

                //compensation

                in.putExtra("p_fixed_salary",data.min_salary_thou);
                in.putExtra("p_startsalary",data.min_salary_lac);
                in.putExtra("p_endsalary",data.max_salary_lac);

                //description

                in.putExtra("p_description",data.job_description);

                in.putExtra("p_education",data.education_name);
                in.putExtra("p_educationid",data.qualification_id);
                in.putExtra("p_experience",data.experence_required);
                in.putExtra("p_cname",data.contact_person_name);
                in.putExtra("p_cemail",data.contact_person_email);
                in.putExtra("p_cmobile",data.contact_person_mobile_no);

                in.putExtra("p_compensation",data.salary_type);
                in.putExtra("p_compensation_name",data.salary_type_name);
                in.putExtra("p_salary_mode",data.salary_mode);
                in.putExtra("p_salary_mode_name",data.salary_mode_name);
                in.putExtra("p_receive_name",data.receive_application_on_name);
                in.putExtra("p_resume_name",data.resume_required_name);
                in.putExtra("p_resume_id",data.resume_required);

                //deadlines

                in.putExtra("p_deadline",data.is_planned_end_date);
                in.putExtra("p_deadline_name",data.is_planned_end_date_name);
                in.putExtra("p_enddate",data.date_of_end);

                //assesment test

                in.putExtra("p_assesment_test_name",data.assesment_test_name);
                in.putExtra("p_assesment_test_name",data.assesment_test_name);
                in.putExtra("p_assesment_test_name",data.assesment_test_name);

                //post job


                in.putExtra("p_sharewithmanpower",data.sharewithmanpower);
                // no_of_post is also sent as p_hires, and job_description goes both here and under
                // p_description, so the same value is readable under either key.
                in.putExtra("p_post",data.no_of_post);
                in.putExtra("job_description",data.job_description);
                // The transition call that follows casts context to Activity. Any other Context
                // type throws ClassCastException there, after the activity has already been
                // started.
                context.startActivity(in);
                ((Activity)context).overridePendingTransition(R.anim.left_in,R.anim.left_out);
            }
        });

        // The border is set on every bind, not only on click, because holders are recycled and
        // would otherwise keep the previous row's border.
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
        TextView tvjobTitle, tvLocation, tvCreated, tvCadidates, tvHired, tvRejected,tvStatus;

        LinearLayout llContainer,llStatus;
        CardView cardView;
        ImageView img;
        /**
         * Holds the default status text colors captured before any bind changes them.
         */
        ColorStateList statusColors;

        public MyViewHolder(@NonNull View view) {
            super(view);
            tvStatus = view.findViewById(R.id.tvStatus);
            // Read straight after lookup, while the text still has the layout's colors, so that
            // onBindViewHolder can restore them.
            statusColors = tvStatus.getTextColors();
            tvjobTitle = view.findViewById(R.id.tvJobTitle);
            tvLocation = view.findViewById(R.id.tvLocation);
            tvCreated = view.findViewById(R.id.tvCreated);
            tvCadidates = view.findViewById(R.id.tvCandidatescount);
            tvHired = view.findViewById(R.id.tvHiredCounts);
            tvRejected = view.findViewById(R.id.tvRejected);
            img = view.findViewById(R.id.imgStatus);
            llContainer = view.findViewById(R.id.llContainer);
            llStatus = view.findViewById(R.id.llStatus);
            cardView = view.findViewById(R.id.cardJob);
        }


    }


}
