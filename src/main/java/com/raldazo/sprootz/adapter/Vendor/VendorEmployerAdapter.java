/*
 * Lists job postings as cards that show the title, company, location and how many days ago each
 * job was posted. onBindViewHolder works out the day count from created_at. It wires a share
 * button that opens the system chooser, and makes the card open VendorJobDescriptionActivity with
 * the job's fields as extras. Tapping a card also stores its position in row_index and redraws
 * every row, so only that card gets the blue border.
 */
package com.raldazo.sprootz.adapter.Vendor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.raldazo.sprootz.R;
import com.raldazo.sprootz.activity.Vendor.VendorJobDescriptionActivity;
import com.raldazo.sprootz.model.JobModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class VendorEmployerAdapter extends RecyclerView.Adapter<VendorEmployerAdapter.MyViewHolder> {

    ArrayList<JobModel.MainListModel> al;
    Context context;
    /**
     * -1 matches no position, so no card is highlighted until one is tapped.
     */
    int row_index = -1;
    /**
     * Scratch values that every bind overwrites; they hold only the last bound row's dates.
     */
    String startdate = "", todaydate = "", dayDifference = "";


    public VendorEmployerAdapter(ArrayList<JobModel.MainListModel> al, Context context) {
        this.al = al;
        this.context = context;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.myjobs_item_list, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        JobModel.MainListModel data = al.get(position);

        holder.tvJobName.setText(data.job_title);
        holder.tvCompanty.setText(data.company_name);
        holder.tvLocation.setText(data.locationname);

        Date today = new Date();
        // created_at must match this pattern; on a ParseException the catch clears the post-days
        // label.
        SimpleDateFormat dates = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Formatting today and then parsing it back drops the milliseconds, so both dates have
        // one-second precision.
        todaydate = dates.format(today);

        startdate = data.created_at;

        try {
            Date date1 = dates.parse(startdate);
            Date date2 = dates.parse(todaydate);
            // Math.abs keeps the count positive even when created_at lies after the current time.
            long difference = Math.abs(date1.getTime() - date2.getTime());
            // Integer division by 86,400,000 ms drops partial days: 36 hours gives 129,600,000 /
            // 86,400,000 = 1, and anything under 24 hours gives 0, shown as "Posted 0 days ago".
            long differenceDates = difference / (24 * 60 * 60 * 1000);
            dayDifference = Long.toString(differenceDates);

            holder.tvPostDays.setText("Posted " + dayDifference + " days ago");

        } catch (ParseException exception) {
            holder.tvPostDays.setText("");
            exception.printStackTrace();
        }


        holder.llShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The shared text is a fixed string and takes no field of data. Any exception
                // while building or starting the chooser is caught and dropped, so the tap then
                // has no visible effect.
                try {
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Jobtrail");
                    String app_url = "Jobtrail - data will be here";
                    shareIntent.putExtra(Intent.EXTRA_TEXT, app_url);
                    context.startActivity(Intent.createChooser(shareIntent, "Share via"));
                } catch (Exception e) {
                }
            }
        });

        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rebinding all rows moves the highlight: the tapped card gets the blue border and
                // the card selected before it goes back to card_border.
                row_index = position;
                notifyDataSetChanged();


                Intent in = new Intent(context, VendorJobDescriptionActivity.class);
                in.putExtra("jobid", data.job_id);
                in.putExtra("jobtitle", data.job_title);
                in.putExtra("company", data.company_name);
                in.putExtra("location", data.locationname);
                in.putExtra("exp", data.experence_required);
                in.putExtra("worklevel", data.type_employment_name_new);
                in.putExtra("jobtype", data.shift_name);
                in.putExtra("salary_type", data.salary_type_name);
                in.putExtra("salary_mode", data.mode_of_salary_name);
                in.putExtra("salary_start", data.min_salary_lac);
                in.putExtra("salary_end", data.max_salary_lac);
                in.putExtra("description", data.job_description);
                in.putExtra("education", data.education_name);
                in.putExtra("perform_remotely", data.performwork_name);
                // The day label is read back from the view, so this extra carries "Posted N days
                // ago", or an empty string when created_at failed to parse.
                in.putExtra("differencedays", holder.tvPostDays.getText().toString());
                in.putExtra("isapplyed", data.isapplyed);
                in.putExtra("con_name", data.contact_person_name);
                in.putExtra("con_email", data.contact_person_email);
                in.putExtra("con_mobile", data.contact_person_mobile_no);
                in.putExtra("nopost", data.no_of_post);
                // After the activity starts, context is cast to Activity for the slide transition,
                // so the adapter must be built with an Activity context or the cast throws
                // ClassCastException.
                context.startActivity(in);
                ((Activity) context).overridePendingTransition(R.anim.left_in, R.anim.left_out);
            }
        });

        // Both branches set a background on every bind, so a recycled card never keeps a stale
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

        TextView tvJobName, tvShare, tvCompanty, tvPostDays, tvLocation;
        CardView cardView;
        LinearLayout llShare;

        public MyViewHolder(View itemView) {
            super(itemView);

            tvJobName = itemView.findViewById(R.id.tvJobTitle);
            tvShare = itemView.findViewById(R.id.tvShare);
            tvCompanty = itemView.findViewById(R.id.tvCompany);
            tvPostDays = itemView.findViewById(R.id.tvpostdays);
            tvLocation = itemView.findViewById(R.id.tvLocation);
            cardView = itemView.findViewById(R.id.cardJob);
            llShare = itemView.findViewById(R.id.llShare);

        }
    }
}
