/*
 * Lists tests by name only, highlights the tapped card with a blue border and reports that test's
 * id to the OnclickmyItem listener.
 */
package com.raldazo.sprootz.adapter.JobSeeker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raldazo.sprootz.R;
import com.raldazo.sprootz.model.all_tests_models.Datum;

import java.util.List;

public class JA_AlltestsAdaptor extends RecyclerView.Adapter<JA_AlltestsAdaptor.JsAllTestView> {

    private final List<Datum> data;
    private OnclickmyItem onclickmyItem;
    // 12345 marks that no item is selected yet
    int posi = 12345;

    public JA_AlltestsAdaptor(List<Datum> data, OnclickmyItem onclickmyItem) {
        this.data = data;
        this.onclickmyItem = onclickmyItem;
    }

    @Override
    public JsAllTestView onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.js_elarning_item_layout, parent, false);
        return new JsAllTestView(view);
    }

    @Override
    public void onBindViewHolder(JsAllTestView holder, int position) {
        Datum dataa = data.get(position);

        holder.tvName.setText(dataa.getName());


        // Every bind picks one of two backgrounds, so recycled views never keep a stale highlight;
        // while posi holds its initial value, none of the first 12345 rows match, so they all stay
        // grey.
        holder.llCat.setBackgroundResource(posi == position ? R.drawable.blue_round_border : R.drawable.card_grey_border);

        holder.llCat.setOnClickListener(v -> {
            // posi is stored before notifyDataSetChanged so that the full rebind that follows
            // draws the new highlight; the listener receives only the id.
            posi = position;
            onclickmyItem.submit(dataa.getId());
            notifyDataSetChanged();
        });


    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class JsAllTestView extends RecyclerView.ViewHolder {

        TextView tvName;
        LinearLayout llCat;
        public CheckBox cbSelect;

        public JsAllTestView(View view) {
            super(view);
            tvName = (TextView) view.findViewById(R.id.cat_name);
            llCat = (LinearLayout) view.findViewById(R.id.llCat);
            cbSelect = (CheckBox) view.findViewById(R.id.cbSelect);

        }
    }

    public interface OnclickmyItem {
        /**
         * Called once per tap with the tapped test's id.
         */
        void submit(Integer id);
    }


}
