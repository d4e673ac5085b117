/*
 * Shows a numbered list of quiz questions, each row holding its own nested vertical list of answer
 * options. Binding a question builds a new EmployeeQuizOptionAdapter over that question's
 * optionList. It passes the question id, an empty category id, the question's position and the
 * type string, which that adapter receives as its language. Each row's nested RecyclerView is set
 * up once in the holder constructor, and only its adapter is replaced on each bind.
 */
package com.raldazo.sprootz.adapter.Employee;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raldazo.sprootz.R;
import com.raldazo.sprootz.model.quizTestListModel;

import java.util.ArrayList;

public class EmployeeQuizQuesAdapter extends RecyclerView.Adapter<EmployeeQuizQuesAdapter.MyViewHolder> {

    ArrayList<quizTestListModel.questionsList> al;
    Context context;
    /**
     * Holds only the adapter made by the latest bind; each row's RecyclerView keeps its own
     * adapter.
     */
    EmployeeQuizOptionAdapter js_sJt_optionAdapter;
    int row_index = 0;
    String type = "";

    public EmployeeQuizQuesAdapter(ArrayList<quizTestListModel.questionsList> al, Context context, String type) {
        this.al = al;
        this.context = context;
        this.type = type;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View viewHolder = LayoutInflater.from(parent.getContext()).inflate(R.layout.que_item_layout, parent, false);
        return new EmployeeQuizQuesAdapter.MyViewHolder(viewHolder);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        final quizTestListModel.questionsList data = al.get(position);
        // Numbering is 1-based, so position 0 shows "1. ".
        holder.tvCount.setText(String.valueOf(position + 1) + ". ");
        holder.tvQuestion.setText(data.question_eng);

        // The option adapter is rebuilt on every bind, so a recycled row shows its new question's
        // options; position becomes that adapter's mainpos for answer reports.
        js_sJt_optionAdapter = new EmployeeQuizOptionAdapter(data.optionList, context, String.valueOf(data.id), "", position, type);
        holder.recyclerView_option.setAdapter(js_sJt_optionAdapter);

        holder.llQuestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                row_index = position;
                // Redrawing every row rebuilds each visible option list from the options' current
                // select flags.
                notifyDataSetChanged();
            }
        });

    }

    @Override
    public int getItemCount() {
        return al.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvCount, tvQuestion;
        RecyclerView recyclerView_option;
        LinearLayout llQuestion;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            tvCount = itemView.findViewById(R.id.tvNumber);
            tvQuestion = itemView.findViewById(R.id.tvQuestion);
            llQuestion = itemView.findViewById(R.id.llQuestion);

            recyclerView_option = (RecyclerView) itemView.findViewById(R.id.recycleview_option);
            // Option counts differ between questions, so the size is not fixed; turning nested
            // scrolling off lets the outer list handle all scrolling.
            recyclerView_option.setHasFixedSize(false);
            recyclerView_option.setNestedScrollingEnabled(false);
            // This uses the outer adapter's context field, which is possible only because the
            // holder is an inner class.
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
            recyclerView_option.setLayoutManager(layoutManager);
            recyclerView_option.setItemAnimator(new DefaultItemAnimator());
        }
    }
}
