/*
 * Lists the sub-questions of a question. Each row shows its number, its text in the chosen
 * language and a nested list of answer options. Every bind builds a fresh JS_A_AdvOptionAdapter
 * over that sub-question's optionList. The new adapter receives the sub-question's
 * sub_question_type as its row style and the row position, so answers can be tied back to this
 * sub-question. Each holder configures its nested list once, when the row is inflated.
 */
package com.raldazo.sprootz.adapter.JobSeeker;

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
import com.raldazo.sprootz.model.AdvanceTestModel;

import java.util.ArrayList;

public class JS_A_AdvSubQueAdapter extends RecyclerView.Adapter<JS_A_AdvSubQueAdapter.MyViewHolder> {
    Context context;
    ArrayList<AdvanceTestModel.subList> al;
    /**
     * Keeps only the most recently created option adapter. Each row's nested list holds its own
     * adapter.
     */
    JS_A_AdvOptionAdapter jsAdvOptionAdapter;
    String type = "", img = "";
    int row_index = 0;

    public JS_A_AdvSubQueAdapter(ArrayList<AdvanceTestModel.subList> al, Context context, String type, String img) {
        this.al = al;
        this.context = context;
        this.type = type;
        this.img = img;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.advance_sectiona_subquestion_layout, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        AdvanceTestModel.subList data = al.get(position);
        // Numbering is one-based, so position 0 shows "1. ".
        holder.tvCount.setText(String.valueOf(position + 1) + ". ");

        if (type.equals("english")) {
            holder.tvQuestion.setText(data.sub_question_eng);
        } else if (type.equals("hindi")) {
            holder.tvQuestion.setText(data.sub_question_hindi);
        }

        // Because a new adapter is made on every bind, the only selection that survives is the
        // select flags in data.optionList, which the new adapter redraws from.
        jsAdvOptionAdapter = new JS_A_AdvOptionAdapter(data.optionList, context, type, data.sub_question_type, img, position);
        holder.recyclerView_subquestion.setAdapter(jsAdvOptionAdapter);
    }

    /**
     * Adds to the same list object the constructor received, and announces only the new last row,
     * so existing rows are not rebound.
     */
    public void addItem(AdvanceTestModel.subList list) {
        al.add(list);
        notifyItemInserted(al.size() - 1);

    }

    @Override
    public int getItemCount() {
        return al.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tvCount, tvQuestion;
        LinearLayout llSubQuestion;
        RecyclerView recyclerView_subquestion;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            tvCount = itemView.findViewById(R.id.tvNumber);
            tvQuestion = itemView.findViewById(R.id.tvQuestion);
            llSubQuestion = itemView.findViewById(R.id.llSubQuestion);


            recyclerView_subquestion = itemView.findViewById(R.id.recycleview_option);
            // Fixed size tells the nested list that content changes do not alter its own size. The
            // list stacks options vertically, and nested scrolling is turned off so it stays out
            // of the enclosing list's scroll handling.
            recyclerView_subquestion.setHasFixedSize(true);
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
            recyclerView_subquestion.setLayoutManager(layoutManager);
            recyclerView_subquestion.setItemAnimator(new DefaultItemAnimator());
            recyclerView_subquestion.stopScroll();
            recyclerView_subquestion.setNestedScrollingEnabled(false);
        }
    }
}
