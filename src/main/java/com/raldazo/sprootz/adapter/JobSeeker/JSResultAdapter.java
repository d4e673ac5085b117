/*
 * Shows one row per ResultModel: the heading, the progress value as text, and the same value on a
 * ProgressBar. The adapter keeps the caller's list and has no click handling.
 */
package com.raldazo.sprootz.adapter.JobSeeker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raldazo.sprootz.R;
import com.raldazo.sprootz.model.ResultModel;

import java.util.ArrayList;

public class JSResultAdapter extends RecyclerView.Adapter<JSResultAdapter.MyViewHolder> {
    Context context;
    ArrayList<ResultModel> al;
    int row_index = 0;

    int firstCount = 0;
    int secondCount = 0;
    int thirdCount = 0;

    public JSResultAdapter(ArrayList<ResultModel> yourlist, Context context) {
        this.al = yourlist;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.result_item_layout, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final ResultModel data = al.get(position);



        holder.tvHeading.setText(data.getHeading());
        // The progress string is shown as it is and then parsed for the bar. An empty or
        // non-numeric value makes Integer.parseInt throw NumberFormatException while binding. A
        // number outside the bar's range is clamped, so 150 fills a bar whose max is 100.
        holder.tvPRogrss.setText(data.getProgress());
        holder.progressBar.setProgress(Integer.parseInt(data.getProgress()));



    }

    @Override
    public int getItemCount() {
        return al.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvHeading, tvPRogrss;
        ProgressBar progressBar;
        public MyViewHolder(View view) {
            super(view);
            progressBar = (ProgressBar) view.findViewById(R.id.progressbar);
            tvHeading = (TextView) view.findViewById(R.id.tvHeading);
            tvPRogrss = (TextView) view.findViewById(R.id.tvProgress);
        }
    }



}
