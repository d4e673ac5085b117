/*
 * Binds JobModel.MainListModel job posts to cards showing the title, location, creation text,
 * candidate, hired and rejected counts, and a status badge. The badge icon, background and text
 * colour come from status_name, matched exactly against "Pause", "Close" and "Active". Tapping a
 * card stores it in row_index and asks for the list to be rebound, so only that card gets the blue
 * border. It then starts JPJobPostEditActivity with the post's fields copied into intent extras
 * and plays a left slide animation. The context is cast to Activity for that animation.
 */
package com.raldazo.sprootz.adapter.JobProvider;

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
import com.raldazo.sprootz.activity.JobProvider.JPJobPostEditActivity;
import com.raldazo.sprootz.model.JobModel;

import java.util.ArrayList;

public class JobListAdapter extends RecyclerView.Adapter<JobListAdapter.MyViewHolder> {
    ArrayList<JobModel.MainListModel> al;
    Context context;
    /**
     * -1 matches no position, so no card has the blue border until one is tapped.
     */
    int row_index = -1;

    public JobListAdapter(ArrayList<JobModel.MainListModel> al, Context context) {
        this.al = al;
        this.context = context;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final LayoutInflater mInflater = LayoutInflater.from(parent.getContext());
        View mainGroup = mInflater.inflate(R.layout.job_provider_joblist_items, parent, false);
        return new MyViewHolder(mainGroup);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        final JobModel.MainListModel data = al.get(position);
        holder.tvjobTitle.setText(data.job_title);
        holder.tvLocation.setText(data.locationname);
        // created_at is shown unformatted after the fixed "Created " prefix.
        holder.tvCreated.setText("Created "+data.created_at);
        holder.tvCadidates.setText(data.totalcandiate);
        holder.tvHired.setText(data.hiredcandidate);
        holder.tvRejected.setText(data.rejectcanditate);

        holder.tvStatus.setText(data.status_name);
        // Resets the text colour to the one captured when the holder was built. The "Close" branch
        // turns it white, and a recycled holder would otherwise keep white text under another
        // status.
        holder.tvStatus.setTextColor(holder.defaultStatusColors);
        // Matching is exact and case-sensitive. A status other than these three does not change
        // img, llStatus or the text colour.
        if (data.status_name.equals("Pause"))
        {
            holder.img.setBackgroundResource(R.drawable.pause);

            holder.llStatus.setBackgroundResource(R.drawable.paused_border);

        }
        else if (data.status_name.equals("Close")) {
            holder.img.setBackgroundResource(R.drawable.stop);
            // Only a closed job gets white status text, shown over the closed_border background.
            holder.tvStatus.setTextColor(Color.parseColor("#ffffff"));
            holder.llStatus.setBackgroundResource(R.drawable.closed_border);

        }
        else if (data.status_name.equals("Active")) {
            holder.img.setBackgroundResource(R.drawable.playcircle);
            holder.llStatus.setBackgroundResource(R.drawable.active_border);

        }
        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // position is the final value captured at bind time. Storing it and calling
                // notifyDataSetChanged rebinds every card, so the previous card loses its blue
                // border.
                row_index = position;
                notifyDataSetChanged();

                // Extras are looked up by these string keys. Renaming a key here needs the same
                // change wherever the extras are read. Most fields travel as a display-name and id
                // pair, such as p_location with p_location_id, or p_compensation with
                // p_compensation_name.
                Intent in1 = new Intent(context, JPJobPostEditActivity.class);


                in1.putExtra("p_company",data.company_name);
                in1.putExtra("jobid",data.job_id);

                in1.putExtra("p_jobtitle",data.job_title);
                in1.putExtra("p_jobtitle_id",data.job_title_id);

                in1.putExtra("p_location",data.locationname);
                in1.putExtra("p_location_id",data.location_id);

                in1.putExtra("p_remote",data.remotely_access);
                in1.putExtra("p_remotename",data.remotely_access_name);

                in1.putExtra("p_hires",data.no_of_post);
                in1.putExtra("p_employement",data.type_employment_name_new);
                in1.putExtra("p_employement_id",data.type_employment);
                in1.putExtra("p_schedule",data.shiftname);
                in1.putExtra("p_scheduleid",data.job_shift);
                in1.putExtra("p_palnnedstartdate",data.is_planned_start_date);

                in1.putExtra("p_startdate",data.date_of_start);
                in1.putExtra("p_startdate_name",data.is_planned_start_date_name);
                in1.putExtra("p_fixed_salary",data.min_salary_thou);

                in1.putExtra("p_startsalary",data.min_salary_lac);
                in1.putExtra("p_endsalary",data.max_salary_lac);
                in1.putExtra("p_description",data.job_description);
                in1.putExtra("p_education",data.education_name);
                in1.putExtra("p_educationid",data.qualification_id);
                in1.putExtra("p_experience",data.experence_required);


                in1.putExtra("p_cname",data.contact_person_name);
                in1.putExtra("p_cemail",data.contact_person_email);
                in1.putExtra("p_cmobile",data.contact_person_mobile_no);
                in1.putExtra("p_compensation",data.salary_type);
                in1.putExtra("p_compensation_name",data.salary_type_name);
                in1.putExtra("p_salary_mode",data.salary_mode);
                in1.putExtra("p_salary_mode_name",data.salary_mode_name);
                in1.putExtra("p_receive_name",data.receive_application_on_name);
                in1.putExtra("p_resume_name",data.resume_required_name);
                in1.putExtra("p_resume_id",data.resume_required);
                in1.putExtra("p_deadline",data.is_planned_end_date);
                in1.putExtra("p_deadline_name",data.is_planned_end_date_name);
                in1.putExtra("p_enddate",data.date_of_end);
                in1.putExtra("p_assesment_test_name",data.assesment_test_name);
                in1.putExtra("p_assesment_test_name",data.assesment_test_name);
                in1.putExtra("p_assesment_test_name",data.assesment_test_name);
                in1.putExtra("p_sharewithmanpower",data.sharewithmanpower);





                // overridePendingTransition is called right after startActivity so left_in and
                // left_out apply to this launch. The cast throws ClassCastException if the adapter
                // was given a non-Activity context.
                context.startActivity(in1);
                ((Activity) context).overridePendingTransition(R.anim.left_in, R.anim.left_out);


            }
        });
        // The border is recomputed from row_index on every bind, so recycled cards show the
        // correct selection state.
        if (row_index == position) {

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
        TextView tvStatus,tvjobTitle,tvLocation,tvCreated,tvCadidates,tvHired,tvRejected;
        ImageView img;
        LinearLayout llContainer,llStatus;
        CardView cardView;
        /**
         * Holds the status text colours as inflated from the layout. onBindViewHolder restores
         * them before applying a status.
         */
        ColorStateList defaultStatusColors;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            tvStatus = itemView.findViewById(R.id.tvStatus);
            // Read immediately after the lookup, before any bind has changed the colour. This way
            // it captures the layout's own default.
            defaultStatusColors = tvStatus.getTextColors();
            tvjobTitle = itemView.findViewById(R.id.tvJobTitle);
            tvLocation = itemView.findViewById(R.id.tvLocation);
            tvCreated = itemView.findViewById(R.id.tvCreated);
            tvCadidates = itemView.findViewById(R.id.tvCandidatescount);
            tvHired = itemView.findViewById(R.id.tvHiredCounts);
            tvRejected = itemView.findViewById(R.id.tvRejected);
            img = itemView.findViewById(R.id.imgStatus);
            llContainer = itemView.findViewById(R.id.llContainer);
            llStatus = itemView.findViewById(R.id.llStatus);
            cardView=itemView.findViewById(R.id.cardJob);

        }
    }
}
