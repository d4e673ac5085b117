/*
 * Lists tasks of several kinds; each card shows the task name, its completion text, an assignment
 * date and a timeline, with a progress bar and an icon chosen by task type. Tapping a card records
 * it as the selected position and passes the task's id, type, reference id and completion value to
 * the OnclickmyItem listener. The list is then redrawn so only the tapped card has the blue
 * border.
 */
package com.raldazo.sprootz.adapter.JobSeeker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raldazo.sprootz.R;
import com.raldazo.sprootz.model.all_tasks_models.Datum;

import java.util.List;

public class JA_AlltasksAdaptor extends RecyclerView.Adapter<JA_AlltasksAdaptor.JsAllTaskView> {

    private final List<Datum> data;
    private OnclickmyItem onclickmyItem;
    Context context;
    // 12345 marks that no item is selected yet
    int posi = 12345;

    public JA_AlltasksAdaptor(List<Datum> data, OnclickmyItem onclickmyItem) {
        this.data = data;
        this.onclickmyItem = onclickmyItem;
    }

    @Override
    public JsAllTaskView onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.js_task_item_layout, parent, false);
        return new JsAllTaskView(view);
    }

    @Override
    public void onBindViewHolder(JsAllTaskView holder, int position) {
        Datum dataa = data.get(position);

        holder.tvName.setText(dataa.getName());
        // The progress bar is all or nothing: exactly the text "Completed" fills it to 100, and
        // any other text, including "completed" in lower case since equals is case-sensitive, sets
        // it to 0.
        holder.tvCat.setText(dataa.getIscompleteText());
        holder.isAssignDate.setText(dataa.getAssigndate());
        holder.isDueDate.setText(dataa.getTimeline());
        if(dataa.getIscompleteText().equals("Completed")) {
            holder.pgsBar.setProgress(100);
        }
        else{
            holder.pgsBar.setProgress(0);
        }

        // Each type check is independent; "sat" and "elearning" share the same icon, and a type
        // matching none of the four leaves the ImageView as it was.
        if(dataa.getType().equals("wat")){
            holder.imgBasic.setImageResource(R.drawable.task);
        }
        if(dataa.getType().equals("sjt")){
            holder.imgBasic.setImageResource(R.drawable.test);
        }
        if(dataa.getType().equals("sat")){
            holder.imgBasic.setImageResource(R.drawable.elearning);
        }
        if(dataa.getType().equals("elearning")){
            holder.imgBasic.setImageResource(R.drawable.elearning);
        }

        // The background is set on every bind because holders are recycled; without the grey
        // branch a reused view could keep the blue border of another row.
        holder.llCat.setBackgroundResource(posi == position ? R.drawable.blue_round_border : R.drawable.card_grey_border);

        holder.llCat.setOnClickListener(v -> {
            // The listener is called before notifyDataSetChanged, so it runs while the old
            // highlight is still on screen.
            posi = position;
            onclickmyItem.submit(dataa.getId(), dataa.getType(),dataa.getRefrenceId(),dataa.getIsComplete());
            notifyDataSetChanged();
        });



    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class JsAllTaskView extends RecyclerView.ViewHolder {

        TextView tvName, tvCat, isDueDate, isAssignDate;
        ImageView imgBasic;
        LinearLayout llCat;
        public CheckBox cbSelect;
        ProgressBar pgsBar;

        public JsAllTaskView(View view) {
            super(view);
            tvName = (TextView) view.findViewById(R.id.cat_name);
            tvCat = (TextView) view.findViewById(R.id.isCompleteText);
            isDueDate = (TextView) view.findViewById(R.id.isAssignDummy);
            isAssignDate = (TextView) view.findViewById(R.id.isDueDummy);
            imgBasic = (ImageView) view.findViewById(R.id.imgBasic);
            llCat = (LinearLayout) view.findViewById(R.id.llCat);
            cbSelect = (CheckBox) view.findViewById(R.id.cbSelect);
            pgsBar = (ProgressBar) view.findViewById(R.id.pBar);

        }
    }

    public interface OnclickmyItem {
        /**
         * Type2 receives the reference id and Completed the raw completion value, both as strings.
         */
        void submit(Integer id,String Type,String Type2,String Completed);
    }


}
