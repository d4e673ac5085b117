/*
 * Shows a scrolling list of an employee's tasks, one row per EmployeeTasksData entry, each with a
 * title, a category, a percent label, a progress bar and a fixed image. Tapping a row's click area
 * passes that task's id to the OnclickmyItem callback given at construction, then redraws the
 * whole list. The adapter keeps the caller's list reference, so changes the caller makes to that
 * list appear after the next notify call.
 */
package com.raldazo.sprootz.adapter.Employee;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.raldazo.sprootz.R;
import com.raldazo.sprootz.model.all_tasks_models.EmployeeTasksData;

import java.util.List;

public class EmployeeAllTasksAdaptor extends RecyclerView.Adapter<EmployeeAllTasksAdaptor.JsAllTaskView> {

    private final List<EmployeeTasksData> data;
    Context context;
    int posi = 12345;
    private OnclickmyItem onclickmyItem;

    /**
     * The hosting screen implements this to react to a tapped task row; it receives the task's id.
     */
    public interface OnclickmyItem {
        void submit(Integer id);
    }

    public EmployeeAllTasksAdaptor(List<EmployeeTasksData> data, Context jsAllTasks, OnclickmyItem onclickmyItem) {
        this.context = jsAllTasks;
        this.data = data;
        this.onclickmyItem = onclickmyItem;
    }

    @Override
    public JsAllTaskView onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View viewHolder = LayoutInflater.from(parent.getContext()).inflate(R.layout.employee_task_item_layout, parent, false);
        return new JsAllTaskView(viewHolder);
    }

    @Override
    public void onBindViewHolder(JsAllTaskView holder, int position) {

        final EmployeeTasksData dataa = data.get(position);
        holder.tvTitle.setText(dataa.getTitle());
        holder.tvCategory.setText(dataa.getCategoryName());
        // The label appends "%" to the percent value, so 40 shows as "40%".
        holder.tvPgs.setText(dataa.getPercentCompleted() + "%");
        // The bar's progress comes from getIsCompleted, not from the percent value shown in the
        // label above.
        holder.pgsBar.setProgress(dataa.getIsCompleted());

        holder.imgBasic.setImageResource(R.drawable.elearning);
        holder.llCat.setOnClickListener(v -> {
            // dataa is captured on each bind, so a recycled holder gets a new listener that points
            // at its new task rather than the old one.
            onclickmyItem.submit(dataa.getId());
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        // The row count follows the list size, so an empty list shows no rows.
        return data.size();
    }

    public class JsAllTaskView extends RecyclerView.ViewHolder {
        TextView tvTitle, tvCategory, tvPgs;
        ImageView imgBasic;
        LinearLayout llCat;
        ProgressBar pgsBar;

        public JsAllTaskView(@NonNull View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.title);
            tvCategory = itemView.findViewById(R.id.cat_name);
            tvPgs = itemView.findViewById(R.id.isCompleteText);
            imgBasic = itemView.findViewById(R.id.imgBasic);
            llCat = itemView.findViewById(R.id.llCat);
            pgsBar = itemView.findViewById(R.id.pBar);
        }
    }
}
