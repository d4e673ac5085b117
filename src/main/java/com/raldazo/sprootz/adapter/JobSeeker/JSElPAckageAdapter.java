/*
 * Lists package rows and marks one of them as selected with a blue border and a tick. Every row
 * shows the package at index pos of its own item's packagelist. row_index starts at pos, and a tap
 * moves it to the tapped row. notifyDataSetChanged then rebinds all rows, so only one row keeps
 * the highlight.
 */
package com.raldazo.sprootz.adapter.JobSeeker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.raldazo.sprootz.R;
import com.raldazo.sprootz.model.cityModel;

import java.util.ArrayList;

public class JSElPAckageAdapter extends RecyclerView.Adapter<JSElPAckageAdapter.MyViewHolder> {
    ArrayList<cityModel.MainListModel> al;
    Context context;
    /**
     * Index of the highlighted row. It changes only on a tap and is not passed to any caller.
     */
    int row_index = 0;
    /**
     * Set once in the constructor. Every item's packagelist must hold more than pos entries, or
     * get(pos) throws during binding.
     */
    int pos = 0;

    public JSElPAckageAdapter(ArrayList<cityModel.MainListModel> al, Context context, int pos) {
        this.al = al;
        this.context = context;
        this.pos = pos;
        this.row_index = pos;
    }

    @Override
    public JSElPAckageAdapter.MyViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View v = LayoutInflater.from((parent.getContext()))
                .inflate(R.layout.js_package_item_layout, parent, false);
        return new JSElPAckageAdapter.MyViewHolder(v);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvName, tvDescription, tvPrice;
        CardView cardView;
        ImageView imgTick;

        public MyViewHolder(final View view) {
            super(view);
            tvName = (TextView) view.findViewById(R.id.tvHeading);
            tvDescription = (TextView) view.findViewById(R.id.tvDescription);
            tvPrice = (TextView) view.findViewById(R.id.tvPrice);
            cardView = (CardView) view.findViewById(R.id.cardview);
            imgTick = (ImageView) view.findViewById(R.id.tickimage);
        }
    }

    @Override
    public void onBindViewHolder(final JSElPAckageAdapter.MyViewHolder holder, final int position) {
        final cityModel.MainListModel data = al.get(position);

        holder.tvName.setText(data.packagelist.get(pos).name);
        holder.tvDescription.setText(data.packagelist.get(pos).description);
        // The price is shown as given, wrapped as "Rs. <price> /-".
        holder.tvPrice.setText("Rs. " + data.packagelist.get(pos).price + " /-");

        // position is captured at bind time and becomes the selected index when the card is
        // tapped. A full rebind then recolors every row.
        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                row_index = position;
                notifyDataSetChanged();
            }
        });

        if (pos == position) {
            holder.cardView.setBackgroundResource(R.drawable.blue_border_very_less_corner);
            holder.imgTick.setVisibility(View.VISIBLE);
        } else {
            holder.cardView.setBackgroundResource(R.drawable.card_less_border);
            holder.imgTick.setVisibility(View.GONE);
        }

        // This check runs last, so it decides the final look. For example, with pos = 2 and no
        // tap, row_index starts at 2, so row 2 stays highlighted.
        if (row_index == position) {
            holder.cardView.setBackgroundResource(R.drawable.blue_border_very_less_corner);
            holder.imgTick.setVisibility(View.VISIBLE);
        } else {
            holder.cardView.setBackgroundResource(R.drawable.card_less_border);
            holder.imgTick.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return al.size();
    }
}
