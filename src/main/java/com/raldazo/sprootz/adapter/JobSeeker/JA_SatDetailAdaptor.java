/*
 * Shows one result card per entry of an untyped list of Gson LinkedTreeMaps, displaying the name,
 * test_result, total_marks, mark_earned and mark_deduct values as text. Each card has two buttons
 * that pass a string to the OnclickmyItem listener, one the certificate_file value and the other
 * the report_name value. After either tap the whole list is rebound.
 */
package com.raldazo.sprootz.adapter.JobSeeker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.internal.LinkedTreeMap;
import com.raldazo.sprootz.R;

import java.util.ArrayList;

public class JA_SatDetailAdaptor extends RecyclerView.Adapter<JA_SatDetailAdaptor.JsAllTaskView> {

    private final ArrayList data;
    private OnclickmyItem onclickmyItem;
    // 12345 marks that no item is selected yet
    int posi = 12345;

    public JA_SatDetailAdaptor(ArrayList data, OnclickmyItem onclickmyItem) {
        this.data = data;
        this.onclickmyItem = onclickmyItem;
    }

    @Override
    public JsAllTaskView onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.js_sat_detail_item,
                parent, false);
        return new JsAllTaskView(view);
    }

    @Override
    public void onBindViewHolder(JsAllTaskView holder, int position) {
        // Each element must be a LinkedTreeMap, and every key read below must map to a non-null
        // value, because the values are cast and converted with toString without checks.
        LinkedTreeMap dataa = (LinkedTreeMap) data.get(position);
        final Object report = dataa.get("certificate_file");
        final Object report_name = dataa.get("report_name");
        final Object name = dataa.get("name");
        Object test_result = dataa.get("test_result");
        Object total_marks = dataa.get("total_marks");
        Object mark_earned = dataa.get("mark_earned");
        Object mark_deduct = dataa.get("mark_deduct");

        // Gson parses JSON numbers in these maps as Double, so a mark of 40 is shown as "40.0".
        holder.tvName.setText(name.toString());
        holder.tvCat.setText(test_result.toString());
        holder.total_marks.setText(total_marks.toString());
        holder.mark_earned.setText(mark_earned.toString());
        holder.mark_deduct.setText(mark_deduct.toString());

        // report and report_name are read when the row is bound and captured by these lambdas, so
        // a tap sends the values of the entry that was bound to this holder at that time.
        holder.cbSelect.setOnClickListener(v -> {
            posi = position;
            onclickmyItem.submit(report.toString());
            notifyDataSetChanged();
        });

        holder.cbSelectR.setOnClickListener(v -> {
            posi = position;
            onclickmyItem.submit(report_name.toString());
            notifyDataSetChanged();
        });


    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class JsAllTaskView extends RecyclerView.ViewHolder {

        TextView tvName, tvCat,total_marks,mark_earned,mark_deduct;
        LinearLayout llCat;
        public Button cbSelect;
        public Button cbSelectR;

        public JsAllTaskView(View view) {
            super(view);
            tvName = (TextView) view.findViewById(R.id.cat_name);
            tvCat = (TextView) view.findViewById(R.id.isCompleteValue);
            total_marks = (TextView) view.findViewById(R.id.total_marks);
            mark_earned = (TextView) view.findViewById(R.id.mark_earned);
            mark_deduct = (TextView) view.findViewById(R.id.mark_deduct);
            llCat = (LinearLayout) view.findViewById(R.id.llCat);
            cbSelect = (Button) view.findViewById(R.id.cbSelect);
            cbSelectR = (Button) view.findViewById(R.id.cbSelectR);

        }
    }

    public interface OnclickmyItem {
        /**
         * Receives either the certificate file value or the report name of the tapped card.
         */
        void submit(String id);
    }


}
