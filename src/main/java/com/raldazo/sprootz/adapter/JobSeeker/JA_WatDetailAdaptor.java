/*
 * Lists report entries from an untyped list of Gson LinkedTreeMaps, reading only each entry's
 * "report" value. Tapping a card highlights it with a blue border and passes that value as a
 * string to the OnclickmyItem listener.
 */
package com.raldazo.sprootz.adapter.JobSeeker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.internal.LinkedTreeMap;
import com.raldazo.sprootz.R;

import java.util.ArrayList;

public class JA_WatDetailAdaptor extends RecyclerView.Adapter<JA_WatDetailAdaptor.JsAllTaskView> {

    private final ArrayList data;
    private OnclickmyItem onclickmyItem;
    // 12345 marks that no item is selected yet
    int posi = 12345;

    public JA_WatDetailAdaptor(ArrayList data, OnclickmyItem onclickmyItem) {
        this.data = data;
        this.onclickmyItem = onclickmyItem;
    }

    @Override
    public JsAllTaskView onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.js_wat_detail_item, parent, false);
        return new JsAllTaskView(view);
    }

    @Override
    public void onBindViewHolder(JsAllTaskView holder, int position) {
        LinkedTreeMap dataa = (LinkedTreeMap) data.get(position);
        // Prints the report value to standard output on every bind, including each time the list
        // is rebound after a tap.
        System.out.println(dataa.get("report"));
        final Object report = dataa.get("report");


        // Both branches set a background, so recycled rows never keep an old highlight.
        holder.llCat.setBackgroundResource(posi == position ? R.drawable.blue_round_border : R.drawable.card_grey_border);

        holder.llCat.setOnClickListener(v -> {
            posi = position;
            // report must be non-null, because toString is called on it when the card is tapped.
            onclickmyItem.submit(report.toString());
            notifyDataSetChanged();
        });


    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class JsAllTaskView extends RecyclerView.ViewHolder {

        TextView tvCat,tvName;
        LinearLayout llCat;
        public CheckBox cbSelect;

        public JsAllTaskView(View view) {
            super(view);
            tvName = (TextView) view.findViewById(R.id.cat_name);
            llCat = (LinearLayout) view.findViewById(R.id.llCat);
            cbSelect = (CheckBox) view.findViewById(R.id.cbSelect);

        }
    }

    public interface OnclickmyItem {
        /**
         * Receives the report value of the tapped entry as text.
         */
        void submit(String id);
    }


}
