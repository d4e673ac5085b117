/*
 * Shows home-screen tiles, each with a name and a remote image loaded through Picasso, and marks
 * the last tapped tile with a blue border. The click callback is passed in directly rather than
 * cast from the Context. A tap records the index in row_index and rebinds every row so only that
 * tile keeps the highlighted background. It then reports the index through setClick.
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
import com.raldazo.sprootz.inter_face.onclickInterface;
import com.raldazo.sprootz.model.JbHomeModel;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class JSHomeAdapter extends RecyclerView.Adapter<JSHomeAdapter.MyViewHolder> {
    Context context;
    ArrayList<JbHomeModel> al;
    onclickInterface onclickInterface;
    /**
     * -1 matches no position, so no tile is highlighted until the first tap.
     */
    int row_index = -1;

    public JSHomeAdapter(ArrayList<JbHomeModel> al, Context context, onclickInterface onclickInterface) {
        this.al = al;
        this.context = context;
        this.onclickInterface = onclickInterface;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View row = inflater.inflate(R.layout.jb_home_item_layout, parent, false);
        return new MyViewHolder(row);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final JbHomeModel data = al.get(position);
        holder.tvName.setText(data.getName());
        // The count view is hidden on every bind, and nothing in this adapter shows it again.
        holder.tvCount.setVisibility(View.GONE);
        Picasso.with(context).load(data.getImage()).into(holder.img);

        holder.llContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                row_index = position;
                notifyDataSetChanged();
                onclickInterface.setClick(position);
            }
        });
        // Both branches set a background because a recycled holder may still carry the border from
        // the row it showed before.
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
        TextView tvName, tvCount;
        ImageView img;
        LinearLayout llContainer;

        public MyViewHolder(View view) {
            super(view);
            tvName = view.findViewById(R.id.tvName);
            tvCount = view.findViewById(R.id.tvCount);
            img = view.findViewById(R.id.img);
            llContainer = view.findViewById(R.id.llContainer);
        }
    }
}
