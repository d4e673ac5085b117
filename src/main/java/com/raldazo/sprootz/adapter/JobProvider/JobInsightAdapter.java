/*
 * Lists JbHomeModel entries as insight rows with a name and a count, outlining one selected row.
 * The selection is row_index, which starts at 0, so the first row is outlined before any tap. A
 * tap stores the row's position, asks for all rows to be rebound and then calls
 * onclick_nested_Interface.nested_setClick with that position.
 */
package com.raldazo.sprootz.adapter.JobProvider;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.raldazo.sprootz.R;
import com.raldazo.sprootz.inter_face.onclick_nested_Interface;
import com.raldazo.sprootz.model.JbHomeModel;

import java.util.ArrayList;

public class JobInsightAdapter extends RecyclerView.Adapter<JobInsightAdapter.MyViewHolder> {

    ArrayList<JbHomeModel> al;
    Context context;
    /**
     * Starts at 0, so the first row has the blue border until another is tapped. It is kept only
     * in this adapter instance.
     */
    int row_index = 0;
    onclick_nested_Interface onclick_nested_Interface;

    public JobInsightAdapter(ArrayList<JbHomeModel> al, Context context, onclick_nested_Interface onclick_nested_Interface) {
        this.al = al;
        this.context = context;
        this.onclick_nested_Interface = onclick_nested_Interface;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final LayoutInflater mInflater = LayoutInflater.from(parent.getContext());
        View mainGroup = mInflater.inflate(R.layout.jp_home_insight_layout, parent, false);
        return new MyViewHolder(mainGroup);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        final JbHomeModel data = al.get(position);
        holder.tvName.setText(data.getName());
        holder.tvCount.setText(data.getCount());

        holder.llContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // row_index is updated before notifyDataSetChanged so the rebind moves the border
                // to the tapped row. The listener is called last, with the same index.
                row_index = position;
                notifyDataSetChanged();
                onclick_nested_Interface.nested_setClick(position);
            }
        });

        // Both branches set a background, so recycled rows never carry a stale outline.
        if (row_index == position) {

            holder.llContainer.setBackgroundResource(R.drawable.blue_border_leass_corder);
        } else {
            holder.llContainer.setBackgroundResource(R.drawable.round_grey_blank_less_corner);

        }
    }

    @Override
    public int getItemCount() {
        return al.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvCount;
        LinearLayout llContainer;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tvName);
            tvCount = itemView.findViewById(R.id.tvCount);
            llContainer = itemView.findViewById(R.id.llContainer);
        }
    }
}
