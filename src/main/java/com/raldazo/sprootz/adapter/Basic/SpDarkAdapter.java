/*
 * Lists spModel names as plain text rows and reports a tapped row's name and id to the
 * ListInterface supplied by the caller. Only the text view is clickable, not the whole row.
 */
package com.raldazo.sprootz.adapter.Basic;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raldazo.sprootz.R;
import com.raldazo.sprootz.inter_face.ListInterface;
import com.raldazo.sprootz.model.spModel;

import java.util.ArrayList;

public class SpDarkAdapter extends RecyclerView.Adapter<SpDarkAdapter.MyViewHolder> {

    ArrayList<spModel> items;
    Context context;
    ListInterface listInterface;
    int row_index=0;
    public SpDarkAdapter(ArrayList<spModel> items, Context context,ListInterface listInterface) {
        this.items = items;
        this.context = context;
        this.listInterface=listInterface;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sp_items_list,parent,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        final spModel data = items.get(position);
        holder.tvName.setText(data.getName());
        holder.tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On a tap the handler stores the position, schedules a rebind of every row, then
                // calls update with this row's name and id. Because data is final, the listener
                // keeps the item bound at this position.
                row_index = position;
                notifyDataSetChanged();
                listInterface.update(data.getName(),data.getId());

            }
        });


    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tvName;


        /**
         * The row text is the tvSp view of sp_items_list, the same layout SpAdapter uses.
         */
        public MyViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tvSp);


        }
    }
}
