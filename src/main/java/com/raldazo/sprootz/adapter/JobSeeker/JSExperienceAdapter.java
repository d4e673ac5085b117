/*
 * Shows a job seeker's work-experience entries as cards in a RecyclerView and opens an edit screen
 * for the tapped entry. The adapter keeps a reference to the caller's list rather than a copy, so
 * changes the caller makes to that list show up after a notify call. Each bind fills the row's
 * text views from one entry. It also attaches a click handler to the edit area that packs the
 * entry's fields into Intent extras for JSEditExperienceActivity. The Context passed in must be an
 * Activity, because the click handler casts it to set the transition animation.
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
import com.raldazo.sprootz.activity.JobSeeker.JSEditExperienceActivity;
import com.raldazo.sprootz.model.ExperienceModel;

import java.util.ArrayList;

public class JSExperienceAdapter extends RecyclerView.Adapter<JSExperienceAdapter.MyViewHolder> {
    Context context;
    ArrayList<ExperienceModel.MainListModel> al;

    public JSExperienceAdapter(ArrayList<ExperienceModel.MainListModel> al, Context context) {
        this.al = al;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View row = inflater.inflate(R.layout.experiece_item_layout, parent, false);
        return new MyViewHolder(row);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final ExperienceModel.MainListModel data = al.get(position);
        holder.tvJobName.setText(data.designation_name);
        holder.tvLocation.setText(data.country);
        // Shows location and state name joined by " ," in the company view, so location "Leeds"
        // and state "Yorkshire" appear as "Leeds ,Yorkshire".
        holder.tvCompany.setText(data.location + " ," + data.statename);
        // Appends a literal "s" to whatever experience string the entry holds.
        holder.tvExperience.setText(data.experince + "s");
        // Shows only the first character of the company name as an initial; substring(0, 1) needs
        // a name of at least one character.
        holder.tvCom.setText(data.company.substring(0, 1));
        // An empty end date marks an ongoing role and shows as "start - Now"; any other value
        // shows as a start-to-end range.
        if (data.end_join_date.equals("")) {
            holder.tvDate.setText(data.start_join_date + " - " + "Now");
        } else
            holder.tvDate.setText(data.start_join_date + " - " + data.end_join_date);

        holder.llEdit.setOnClickListener(new View.OnClickListener() {
          @Override
            public void onClick(View v) {
                // The edit screen gets the raw start and end dates from the _org fields rather
                // than the display strings used on the card, along with the ids of the entry, its
                // title and its location.
                Intent in = new Intent(context, JSEditExperienceActivity.class);
                in.putExtra("expid", data.id);
                in.putExtra("exptitle", data.designation_name);
                in.putExtra("titleid", data.designation);
                in.putExtra("company", data.company);
                in.putExtra("location", data.location);
                in.putExtra("locationid", data.location_id);
                in.putExtra("startdate", data.start_join_date_org);
                in.putExtra("enddate", data.end_join_date_org);
                in.putExtra("experince", data.experince);
                in.putExtra("current_working", data.current_working);

                // The cast that follows throws ClassCastException unless the context is an
                // Activity.
                context.startActivity(in);
                ((Activity) context).overridePendingTransition(R.anim.left_in, R.anim.left_out);
            }
        });
    }

    @Override
    public int getItemCount() {
        return al.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvJobName, tvLocation, tvCompany, tvDate, tvExperience,tvCom;
        LinearLayout llEdit;

        public MyViewHolder(View view) {
            super(view);
            tvJobName = view.findViewById(R.id.tvName);
            tvCom = view.findViewById(R.id.tvcom);
            tvLocation = view.findViewById(R.id.tvlocation);
            tvExperience = view.findViewById(R.id.tvExperience);
            tvDate = view.findViewById(R.id.tvDate);
            tvCompany = view.findViewById(R.id.tvCompany);
            llEdit = view.findViewById(R.id.llEdit);
        }
    }
}
