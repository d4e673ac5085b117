/*
 * Shows a job seeker's education entries, one row per list item. Each row shows the course name,
 * the start and end years, the percentage and the course's first letter as a badge. The shared row
 * layout also has a date text and two plain views, which this adapter hides. Tapping a row's edit
 * area opens JSEditEducationActivity and passes every field of that entry as extras.
 */
package com.raldazo.sprootz.adapter.JobSeeker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raldazo.sprootz.R;
import com.raldazo.sprootz.activity.JobSeeker.JSEditEducationActivity;
import com.raldazo.sprootz.model.ExperienceModel;

import java.util.ArrayList;

public class JSEducationAdapter extends RecyclerView.Adapter<JSEducationAdapter.MyViewHolder> {
    ArrayList<ExperienceModel.MainListModel> al;
    Context context;

    public JSEducationAdapter(ArrayList<ExperienceModel.MainListModel> al, Context context) {
        this.al = al;
        this.context = context;
    }

    @Override
    public JSEducationAdapter.MyViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View v = LayoutInflater.from((parent.getContext()))
                .inflate(R.layout.education_item_layout, parent, false);
        return new JSEducationAdapter.MyViewHolder(v);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvJobName, tvLocation, tvExperience, tvDate, tvCompany, tvCom;
        LinearLayout llEdit;
        View v, v1;

        public MyViewHolder(final View view) {
            super(view);
            tvJobName = (TextView) view.findViewById(R.id.tvName);
            tvLocation = (TextView) view.findViewById(R.id.tvlocation);
            tvExperience = (TextView) view.findViewById(R.id.tvExperience);
            tvDate = (TextView) view.findViewById(R.id.tvDate);
            tvCompany = (TextView) view.findViewById(R.id.tvCompany);
            tvCom = (TextView) view.findViewById(R.id.tvcom);
            llEdit = (LinearLayout) view.findViewById(R.id.llEdit);
            v = view.findViewById(R.id.view);
            v1 = view.findViewById(R.id.view1);
        }
    }

    @Override
    public void onBindViewHolder(final JSEducationAdapter.MyViewHolder holder, final int position) {
        final ExperienceModel.MainListModel data = al.get(position);
        // The course name goes in the first text view, and the years fill the company and location
        // views, together reading "From <from_year> to <end_year>".
        holder.tvJobName.setText(data.course_name);
        holder.tvCompany.setText("From " +data.from_year);

        // An empty end_year is shown as " to Now". end_year must be non-null, or equals throws.
        if(data.end_year.equals("")){
            holder.tvLocation.setText(" to Now");
        }else {
            holder.tvLocation.setText(" to " +data.end_year);
        }

        holder.tvExperience.setText("Percentage - " + data.pecentile + "%");
        // course_name must have at least one character, or substring throws.
        holder.tvCom.setText(data.course_name.substring(0, 1));
        // These views are hidden on every bind, so no recycled row can bring them back.
        holder.v.setVisibility(View.GONE);
        holder.v1.setVisibility(View.GONE);
        holder.tvDate.setVisibility(View.GONE);

        // The listener captures this row's data, so a recycled holder edits the entry it shows
        // now. context must be an Activity for the transition cast.
        holder.llEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent in = new Intent(context, JSEditEducationActivity.class);
                // Extras go under fixed string keys such as "formyear" and "percentile", and a
                // receiver must use the same spelling to read them.
                in.putExtra("educid", data.id);
                in.putExtra("course", data.course_name);
                in.putExtra("courseid", data.course_id);
                in.putExtra("university", data.university_name);
                in.putExtra("universityid", data.univercity_id);
                in.putExtra("formyear", data.from_year);
                in.putExtra("endyear", data.end_year);
                in.putExtra("percentile", data.pecentile);
                in.putExtra("location", data.city_name);
                in.putExtra("locationid", data.city_id);
                context.startActivity(in);
                ((Activity) context).overridePendingTransition(R.anim.left_in, R.anim.left_out);
            }
        });

    }

    @Override
    public int getItemCount() {
        return al.size();
    }
}
