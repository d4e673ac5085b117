/*
 * Shows choice cards, each with a label and an image loaded by Picasso, with one card highlighted
 * at a time. The selected position is reported to the hosting context, which must implement
 * onclickInterface. Selection starts at the first card. Reporting happens during binding as well
 * as on tap, so the host hears about position 0 as soon as that card is first bound, without any
 * tap.
 */
package com.raldazo.sprootz.adapter.Basic;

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
import com.raldazo.sprootz.model.languagemodel;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class WhoAreYouAdapter extends RecyclerView.Adapter<WhoAreYouAdapter.MyViewHolder> {
    ArrayList<languagemodel> items;
    Context context;
    /**
     * Starting at 0 preselects the first card. On an empty list no row matches, and nothing is
     * reported.
     */
    int row_index=0;
    onclickInterface onclickinterface;
    public WhoAreYouAdapter(ArrayList<languagemodel> items, Context context) {
        this.items = items;
        this.context = context;
        this.onclickinterface=(onclickInterface)context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.who_r_u_item_layout,parent,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        languagemodel data = items.get(position);
        holder.tvName.setText(data.getLanguage());
        Picasso.with(context).load(data.getImg()).into(holder.img);
        holder.llContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                row_index=position;
                // The host is told before the rebind. The rebind then binds the selected card
                // again, which calls setClick a second time with the same position.
                onclickinterface.setClick(position);
                notifyDataSetChanged();
            }
        });

        if (row_index ==position){
            onclickinterface.setClick(position);
            holder.llContainer.setBackgroundResource(R.drawable.blue_border_blank_corner);
            holder.imgTick.setVisibility(View.VISIBLE);
        }
        else{
            holder.llContainer.setBackgroundResource(R.drawable.secondarycolor_blankborder);
            // INVISIBLE, unlike GONE, keeps the tick's space, so the card's layout stays the same
            // when the selection moves.
            holder.imgTick.setVisibility(View.INVISIBLE);

            }

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tvName;
        ImageView img,imgTick;
        LinearLayout llContainer;


        public MyViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tvName);
            img = itemView.findViewById(R.id.img);
            imgTick= itemView.findViewById(R.id.tickimage);
            llContainer = itemView.findViewById(R.id.llContainer);

        }
    }
}
