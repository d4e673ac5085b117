/*
 * Shows a list of languages as rows with a name and an image, and keeps one row selected by its
 * adapter position. Tapping a row stores that position and redraws the whole list. On redraw the
 * selected row gets a tick and a blue border, plus a replacement image for English or Hindi, and
 * its name is sent to the hosting context through languageInterface. Other rows are reset to a
 * hidden tick and a grey border.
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
import com.raldazo.sprootz.inter_face.languageInterface;
import com.raldazo.sprootz.model.LanModel;

import java.util.ArrayList;

public class LanAdapter extends RecyclerView.Adapter<LanAdapter.MyViewHolder> {
     ArrayList<LanModel> items;
    Context context;
    languageInterface language;
    /**
     * Selected position. Adapter positions start at 0, so -1 matches no row and nothing is ticked
     * until the first tap.
     */
    int  row_index=-1;
    public LanAdapter(ArrayList<LanModel> items, Context context) {
        this.items = items;
        this.context = context;
        // The cast throws ClassCastException here if the context does not implement
        // languageInterface, so a wrong host fails at construction rather than later when a row is
        // selected.
        language=(languageInterface) context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.language_item_layout,parent,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        LanModel data = items.get(position);
        holder.tvName.setText(data.getName());
        // Image from the model. A selected English or Hindi row then swaps in its own drawable,
        // and the other selected languages keep the model's image.
        holder.img.setBackgroundResource(data.getImage());
        holder.lholder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is the one captured when this row was bound. notifyDataSetChanged
                // rebinds every visible row, so the old selection is drawn grey and the new one is
                // highlighted.
                row_index=position;
                notifyDataSetChanged();
            }
        });

        // The language callback runs inside binding, not in the click handler. It fires again
        // whenever the selected row is rebound, for example after the row scrolls back into view.
        if (row_index==position){
            // Names are matched exactly and case-sensitively. The four cases after Hindi differ
            // from those two only in keeping the model's image.
            switch (data.getName()){
                case "English":
                    holder.llTick.setVisibility(View.VISIBLE);
                    holder.img.setBackgroundResource(R.drawable.eng);
                    holder.lholder.setBackgroundResource(R.drawable.blue_round_border);
                    language.language(data.getName());

                break;
                case "Hindi":
                    holder.llTick.setVisibility(View.VISIBLE);
                    holder.img.setBackgroundResource(R.drawable.hindi);
                    holder.lholder.setBackgroundResource(R.drawable.blue_round_border);
                    language.language(data.getName());

                break;

                case "Malyalam":
                    holder.llTick.setVisibility(View.VISIBLE);
                    holder.img.setBackgroundResource(data.getImage());
                    holder.lholder.setBackgroundResource(R.drawable.blue_round_border);

                    language.language(data.getName());
                    break;

                case "Tamil":
                    holder.llTick.setVisibility(View.VISIBLE);
                    holder.img.setBackgroundResource(data.getImage());
                    holder.lholder.setBackgroundResource(R.drawable.blue_round_border);

                    language.language(data.getName());
                    break;
                case "Bengali":
                    holder.llTick.setVisibility(View.VISIBLE);
                    holder.img.setBackgroundResource(data.getImage());
                    holder.lholder.setBackgroundResource(R.drawable.blue_round_border);

                    language.language(data.getName());


                    break;
                case "Urdu":
                    holder.llTick.setVisibility(View.VISIBLE);
                    holder.img.setBackgroundResource(data.getImage());
                    holder.lholder.setBackgroundResource(R.drawable.blue_round_border);

                    language.language(data.getName());


            }


        }
        else{
            // Both views are reset because RecyclerView reuses holders, and a reused holder may
            // still show an earlier selection.
            holder.llTick.setVisibility(View.GONE);
            holder.lholder.setBackgroundResource(R.drawable.grey_round_border);
        }

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Caches the row's child views once for each inflated item, so binding does not repeat the
     * findViewById lookups.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tvName;
        ImageView img;
        LinearLayout lholder,llTick;


        public MyViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tvName);
            img = itemView.findViewById(R.id.img);
            llTick = itemView.findViewById(R.id.llTick);
            lholder = itemView.findViewById(R.id.lholder);

        }
    }
}
