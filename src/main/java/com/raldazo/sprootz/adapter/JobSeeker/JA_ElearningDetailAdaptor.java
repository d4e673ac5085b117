/*
 * Shows one result card per entry of an untyped list whose items are Gson LinkedTreeMaps. It reads
 * name, test_result, total_marks, mark_earned, mark_deduct and result_percent by key and displays
 * each as text, and the percentage also drives a progress bar. Two buttons on each card hand a
 * string to the OnclickmyItem listener: one sends the certificate_file value, the other the
 * report_name value.
 */
package com.raldazo.sprootz.adapter.JobSeeker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.internal.LinkedTreeMap;
import com.raldazo.sprootz.R;

import java.util.ArrayList;

public class JA_ElearningDetailAdaptor extends RecyclerView.Adapter<JA_ElearningDetailAdaptor.JsAllTaskView> {

    /**
     * Raw list: each element is cast to LinkedTreeMap on bind, so any other element type fails
     * with ClassCastException.
     */
    private final ArrayList data;
    private OnclickmyItem onclickmyItem;
    // 12345 marks that no item is selected yet
    int posi = 12345;

    public JA_ElearningDetailAdaptor(ArrayList data, OnclickmyItem onclickmyItem) {
        this.data = data;
        this.onclickmyItem = onclickmyItem;
    }

    @Override
    public JsAllTaskView onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.js_elearning_detail_item, parent, false);
        return new JsAllTaskView(view);
    }

    @Override
    public void onBindViewHolder(JsAllTaskView holder, int position) {
        LinkedTreeMap dataa = (LinkedTreeMap) data.get(position);
        final Object report = dataa.get("certificate_file");
        final Object report_name = dataa.get("report_name");
        final Object name = dataa.get("name");
        Object test_result = dataa.get("test_result");
        Object total_marks = dataa.get("total_marks");
        Object mark_earned = dataa.get("mark_earned");
        Object mark_deduct = dataa.get("mark_deduct");
        final Object result_percent = dataa.get("result_percent");


        // Every value read above is turned into text with toString, so each of these keys must be
        // present and non-null in every entry.
        holder.tvName.setText(name.toString());
        holder.tvCat.setText(test_result.toString());
        holder.total_marks.setText(total_marks.toString());
        holder.mark_earned.setText(mark_earned.toString());
        holder.mark_deduct.setText(mark_deduct.toString());
        // Gson stores JSON numbers in such maps as Double, so a percent of 72 is shown as "72.0
        // %".
        holder.resultPercent.setText(result_percent.toString()+" %");
        // the percentage may arrive as a number or as text
        int progress;
        // intValue truncates toward zero, so 72.9 becomes 72; text is parsed as a double first, so
        // "72.9" also gives 72, and text that is not a number gives 0 instead of throwing.
        if (result_percent instanceof Number) {
            progress = ((Number) result_percent).intValue();
        } else {
            try {
                progress = (int) Double.parseDouble(result_percent.toString());
            } catch (NumberFormatException e) {
                progress = 0;
            }
        }
        holder.pgsBar.setProgress(progress);

        // Both button handlers store the position, call the listener and then rebind the list; the
        // listener gets only the string, so it cannot tell which of the two buttons sent it.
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

        TextView tvName, tvCat,total_marks,mark_earned,mark_deduct,resultPercent;
        LinearLayout llCat;
        public Button cbSelect;
        public Button cbSelectR;

        ProgressBar pgsBar;

        public JsAllTaskView(View view) {
            super(view);
            tvName = (TextView) view.findViewById(R.id.cat_name);
            tvCat = (TextView) view.findViewById(R.id.isCompleteValue);
            total_marks = (TextView) view.findViewById(R.id.total_marks);
            mark_earned = (TextView) view.findViewById(R.id.mark_earned);
            mark_deduct = (TextView) view.findViewById(R.id.mark_deduct);
            resultPercent = (TextView) view.findViewById(R.id.resultPercent);
            pgsBar = (ProgressBar) view.findViewById(R.id.pBar);
            llCat = (LinearLayout) view.findViewById(R.id.llCat);
            cbSelect = (Button) view.findViewById(R.id.cbSelect);
            cbSelectR = (Button) view.findViewById(R.id.cbSelectR);

        }
    }

    public interface OnclickmyItem {
        void submit(String id);
    }


}
