/*
 * Lists filter entries as tappable titles and reports the chosen index to the hosting screen. The
 * constructor gets that host by casting the Context to onclickInterface, which throws unless the
 * Context implements it. Only one row is highlighted at a time, tracked by row_index. A tap stores
 * the index, calls setClick and rebinds all rows so the old highlight clears.
 */
package com.raldazo.sprootz.adapter.JobSeeker;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raldazo.sprootz.R;
import com.raldazo.sprootz.inter_face.onclickInterface;
import com.raldazo.sprootz.model.JobModel;

import java.util.ArrayList;

public class JSFilterAdapter extends RecyclerView.Adapter<JSFilterAdapter.MyViewHolder> {
    Context context;
    ArrayList<JobModel.filterdatalist> al;
    /**
     * Starts at 0, so the first row is highlighted before any tap.
     */
    int row_index = 0;
    onclickInterface onclickInterface;

    public JSFilterAdapter(ArrayList<JobModel.filterdatalist> al, Context context) {
        this.al = al;
        this.context = context;
        onclickInterface = (onclickInterface) context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View row = inflater.inflate(R.layout.js_filter_item_list, parent, false);
        return new MyViewHolder(row);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final JobModel.filterdatalist data = al.get(position);
        holder.tvName.setText(data.title);

        holder.tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                row_index = position;
                onclickInterface.setClick(position);
                notifyDataSetChanged();
            }
        });
        // Binding the highlighted row also calls setClick, so the host hears of the default first
        // row without a tap, and hears of a tapped row again when the rebind reaches it.
        if (row_index == position) {
            onclickInterface.setClick(position);
            holder.tvName.setTextColor(Color.parseColor("#33ccff"));
        } else {
            holder.tvName.setTextColor(Color.parseColor("#2b2b2b"));
        }
    }

    @Override
    public int getItemCount() {
        return al.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;

        public MyViewHolder(View view) {
            super(view);
            tvName = view.findViewById(R.id.tvSp);
        }
    }
}
