/*
 * Shows skill entries from a list of Datum as tappable cards, giving the last tapped card a blue
 * border and the rest a grey one. A tap records the position, passes the entry's id to the
 * OnclickMyItem callback given at construction, and rebinds the list so the highlight moves.
 */
package com.raldazo.sprootz.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.raldazo.sprootz.R;
import com.raldazo.sprootz.model.skillTestModels.Datum;

import java.util.List;

public class JsTredingSkillAdaptor extends RecyclerView.Adapter<JsTredingSkillAdaptor.JsView> {
    private final Context context;
    /**
     * The highlighted position. Its starting value matches no position in a list shorter than that
     * number, so no card is highlighted before the first tap.
     */
    int posi=12345;

    private final List<Datum> list;
    OnclickMyItem onclickMyItem;
    public JsTredingSkillAdaptor(List<Datum> data, Context context,OnclickMyItem onclickMyItem) {
        this.context=context;
        this.list=data;
        this.onclickMyItem=onclickMyItem;
    }

    @NonNull
    @Override
    public JsView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.js_elarning_item_layout, parent, false);
        return new JsView(view);
    }

    @Override
    public void onBindViewHolder(@NonNull JsView holder, int position) {
        Datum data = list.get(position);
        holder.tvName.setText(data.getName());

        if (posi == position){
            holder.llCat.setBackgroundResource(R.drawable.blue_round_border);
        }
        else {
            holder.llCat.setBackgroundResource(R.drawable.card_grey_border);
        }
        // The lambda captures the item and position from this bind, so submit receives the id of
        // the row as it was when bound.
        holder.llCat.setOnClickListener(v -> {
          posi=position;
            onclickMyItem.submit(data.getId());
            notifyDataSetChanged();
        });


    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class JsView extends RecyclerView.ViewHolder {
        TextView tvName;
        LinearLayout llCat;
        public CheckBox cbSelect;

        public JsView(View view) {
            super(view);
            tvName=view.findViewById(R.id.cat_name);
            llCat = itemView.findViewById(R.id.llCat);
            cbSelect = itemView.findViewById(R.id.cbSelect);
        }
    }

    /**
     * Callback through which the host receives the id of the tapped entry.
     */
    public  interface  OnclickMyItem{
        public  void  submit(Integer id);
    }
}
