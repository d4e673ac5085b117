/*
 * Shows a list of entries as toggleable rows and lets the user narrow them by a text search. Each
 * row holds a selected and an unselected layout, and only one is visible, chosen from the entry's
 * flag on bind. A tap swaps the two layouts on the spot. It then hands main_pos, the row position,
 * the entry id, name and the state before the tap to the RefreshValue host, which is the Context
 * cast in the constructor. filter rebuilds the shown list from a snapshot taken at construction.
 */
package com.raldazo.sprootz.adapter.JobSeeker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raldazo.sprootz.R;
import com.raldazo.sprootz.inter_face.RefreshValue;
import com.raldazo.sprootz.model.JobModel;

import java.util.ArrayList;
import java.util.Locale;

public class JSFilter_SubCatAdapter extends RecyclerView.Adapter<JSFilter_SubCatAdapter.MyViewHolder> {
    Context context;
    ArrayList<JobModel.list> al;
    /**
     * Copy of the full list taken once in the constructor; filter always searches this copy, never
     * the live list.
     */
    ArrayList<JobModel.list> alsearchdata;
    int row_index = 0;
    RefreshValue refreshValue;
    String name = "";
    int main_pos = 0;

    public JSFilter_SubCatAdapter(ArrayList<JobModel.list> al, Context context, String name_check, int main_pos) {
        this.al = al;
        this.context = context;
        this.name = name_check;
        this.main_pos = main_pos;
        refreshValue = (RefreshValue) context;
        alsearchdata = new ArrayList<>();
        alsearchdata.addAll(al);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View row = inflater.inflate(R.layout.filter_subcat_item_layout, parent, false);
        return new MyViewHolder(row);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final JobModel.list data = al.get(position);
        holder.tvNameClicked.setText(data.name);
        holder.tvNameUnClicked.setText(data.name);
        holder.imageViewClicked.setImageResource(R.drawable.right);
        holder.imageViewUnClicked.setImageResource(R.drawable.blk_right);

        // Only a flag of exactly "1" counts as selected; any other value shows the unselected
        // layout.
        if (data.getFlag().equals("1")) {
            holder.llClicked.setVisibility(View.VISIBLE);
            holder.llUnClicked.setVisibility(View.GONE);
        } else {
            holder.llClicked.setVisibility(View.GONE);
            holder.llUnClicked.setVisibility(View.VISIBLE);
        }

        // The listener flips visibility directly but leaves the entry's flag untouched, so after a
        // rebind the row again shows whatever the flag holds. The last refresh argument is the
        // state before the tap: "0" here and "1" in the handler below.
        holder.llUnClicked.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.llClicked.setVisibility(View.VISIBLE);
                holder.llUnClicked.setVisibility(View.GONE);
                row_index = position;
                refreshValue.refresh(main_pos, position, data.id, name, "0");
            }
        });

        holder.llClicked.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.llClicked.setVisibility(View.GONE);
                holder.llUnClicked.setVisibility(View.VISIBLE);
                row_index = position;
                refreshValue.refresh(main_pos, position, data.id, name, "1");
            }
        });
    }

    @Override
    public int getItemCount() {
        return al.size();
    }

    /**
     * Matching is a case-insensitive substring test on the name in the default locale. For names
     * "Java", "JavaScript" and "Python", the query "JAVA" keeps the first two, and an empty query
     * restores all three. al is cleared in place, so the caller's list shrinks with it, and
     * positions in later taps refer to the filtered list.
     */
    public void filter(String charText) {
        charText = charText.toLowerCase(Locale.getDefault());
        al.clear();
        if (charText.length() == 0) {
            al.addAll(alsearchdata);
        } else {
            for (JobModel.list wp : alsearchdata) {
                if (wp.name.toLowerCase(Locale.getDefault()).contains(charText)) {
                    al.add(wp);
                }
            }
        }
        notifyDataSetChanged();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvNameClicked, tvNameUnClicked;
        ImageView imageViewClicked, imageViewUnClicked;
        LinearLayout llClicked, llUnClicked;

        public MyViewHolder(View view) {
            super(view);
            tvNameClicked = view.findViewById(R.id.tvSpClicked);
            tvNameUnClicked = view.findViewById(R.id.tvSpUnClicked);
            imageViewClicked = view.findViewById(R.id.imgClicked);
            imageViewUnClicked = view.findViewById(R.id.imgUnClicked);
            llClicked = view.findViewById(R.id.llClicked);
            llUnClicked = view.findViewById(R.id.llUnClicked);
        }
    }
}
