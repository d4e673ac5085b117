/*
 * Lists job posts in a RecyclerView, showing title, company, location and how many days ago each
 * was posted, and narrows the list by company-name prefix through its Filter. al keeps the full
 * list and mDisplayedValues the rows currently shown. Both start as the same list; the filter
 * reads al and publishes its result into mDisplayedValues. Tapping a card highlights that row
 * through row_index and opens the job description screen with the job's fields as extras. The
 * share row sends a fixed text through the system chooser.
 */
package com.raldazo.sprootz.adapter.JobSeeker;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.raldazo.sprootz.R;
import com.raldazo.sprootz.activity.JobSeeker.JSJobDescriptionActivity;
import com.raldazo.sprootz.model.JobModel;
import com.raldazo.sprootz.model.JobModel.MainListModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class JobPostAdapter extends RecyclerView.Adapter<JobPostAdapter.MyViewHolder> implements Filterable {
    /**
     * Full source list that the filter searches.
     */
    ArrayList<JobModel.MainListModel> al;
    /**
     * Rows actually bound and counted; each filter result replaces it wholesale.
     */
    private ArrayList<JobModel.MainListModel> mDisplayedValues;
    Context context;
    /**
     * Position of the last tapped card, which is drawn with the highlighted border; -1 means no
     * row is highlighted.
     */
    int row_index = -1;
    /**
     * Scratch values rewritten on every bind, so they only hold the most recently bound row's
     * values.
     */
    String startdate= "", todaydate = "", dayDifference= "";


    public JobPostAdapter(ArrayList<JobModel.MainListModel> al, Context context) {
        this.al = al;
        this.mDisplayedValues = al;
        this.context = context;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.myjobs_item_list, parent, false);

        return new MyViewHolder(itemView);


    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, @SuppressLint("RecyclerView") final int position) {


        MainListModel data = mDisplayedValues.get(position);

        holder.tvJobName.setText(data.job_title);
        holder.tvCompanty.setText(data.company_name);
        holder.tvLocation.setText(data.locationname);

        Date today = new Date();
        // The same pattern formats now and parses created_at, so created_at must be in this form
        // or the ParseException branch blanks the label.
        SimpleDateFormat dates = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        todaydate = dates.format(today);

        this.startdate = data.created_at;

        try {
            // parse dates in string format in java to Date object
            Date date1 = dates.parse(startdate);
            Date date2 = dates.parse(todaydate);

            // calculate number of days difference between them
            long diffDays = Math.abs(date1.getTime() - date2.getTime()) / (1000 * 60 * 60 * 24);
            dayDifference = Long.toString(diffDays);

            holder.tvPostDays.setText("Posted "+dayDifference+" days ago");

        } catch (ParseException e) {
            holder.tvPostDays.setText("");
            e.printStackTrace();
        }




        // Shares a fixed subject and text, not this job's data; any failure to start the chooser
        // is silently ignored.
        holder.llShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, "JobHub");
                    String app_url = "JobHub - data will be here";
                    shareIntent.putExtra(Intent.EXTRA_TEXT, app_url);
                    context.startActivity(Intent.createChooser(shareIntent, "Share via"));
                } catch (Exception e) {
                }

            }
        });

        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Recording the position and redrawing every row moves the highlight border to
                // this card before the description screen opens.
                row_index = position;
                notifyDataSetChanged();

                Intent in = new Intent(context, JSJobDescriptionActivity.class);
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
                // Passes the already formatted label, which is empty if created_at failed to
                // parse.
                in.putExtra("differencedays", holder.tvPostDays.getText().toString());
                in.putExtra("isapplyed", data.isapplyed);
                in.putExtra("nopost", data.no_of_post);

                // Applying the slide transition right after starting casts context to Activity, so
                // the adapter must be built with an Activity context.
                context.startActivity(in);
                ((Activity) context).overridePendingTransition(R.anim.left_in, R.anim.left_out);


            }
        });

        // Set on every bind because recycled holders keep the background of the row they last
        // showed.
        if (row_index == position) {
            holder.cardView.setBackgroundResource(R.drawable.blue_border_very_less_corner);
        } else {
            holder.cardView.setBackgroundResource(R.drawable.card_border);
        }


    }

    @Override
    public int getItemCount() {
        return mDisplayedValues.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvJobName, tvShare, tvCompanty, tvLocation, tvPostDays;
        CardView cardView;
        LinearLayout llShare;

        public MyViewHolder(@NonNull View view) {
            super(view);
            tvJobName = view.findViewById(R.id.tvJobTitle);
            tvShare = view.findViewById(R.id.tvShare);
            tvCompanty = view.findViewById(R.id.tvCompany);
            tvPostDays = view.findViewById(R.id.tvpostdays);
            tvLocation = view.findViewById(R.id.tvLocation);
            cardView = view.findViewById(R.id.cardJob);
            llShare = view.findViewById(R.id.llShare);

        }
    }

    @Override
    public long getItemId(int position) {
        // The item id is just the position, so the same job gets a different id once filtering
        // shifts the rows.
        return position;
    }

    public Filter getFilter() {

        Filter filter = new Filter() {

            //Invoked in a worker thread to filter the data according to the constraint.

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {

                FilterResults results = new FilterResults();

                ArrayList<MainListModel> FilteredArrList = new ArrayList<MainListModel>();

                // al is normally set by the constructor; if it is null, the currently displayed
                // rows become the source list.
                if (al == null) {

                    al = new ArrayList<MainListModel>(mDisplayedValues); // saves the original data

                }

                // If the constraint is null or empty the original list is returned,
                // else the list is filtered by company name prefix

                if (constraint == null || constraint.length() == 0) {


                    // set the Original result to return

                    results.count = al.size();

                    // A null or empty constraint restores the full list.
                    results.values = al;

                } else {

                    // Lowercasing both the constraint and each company name makes the prefix match
                    // case-insensitive: Ac becomes ac, which matches Acorn Foods but not Bacon Co.
                    constraint = constraint.toString().toLowerCase();

                    for (int i = 0; i < al.size(); i++) {

                        String data = al.get(i).company_name;

                        if (data.toLowerCase().startsWith(constraint.toString())) {

                            FilteredArrList.add(al.get(i));


                        }

                    }

                    // set the Filtered result to return

                    results.count = FilteredArrList.size();

                    results.values = FilteredArrList;

                }


                return results;

            }


            @Override

            protected void publishResults(CharSequence constraint, FilterResults results) {


                // The filtering itself runs off the main thread, but the list swap and refresh
                // happen here on the UI thread.
                mDisplayedValues = (ArrayList<MainListModel>) results.values;

                notifyDataSetChanged();


            }

        };
        return filter;

    }
}
