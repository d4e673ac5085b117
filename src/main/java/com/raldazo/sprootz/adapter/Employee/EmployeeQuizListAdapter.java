/*
 * Renders one row for a single quiz test. Tapping it opens EmployeeTaskQuizProceed with the test's
 * id, instructions, total time and question count as intent extras. The test comes in as one
 * TestList, and the question list is used only for its size. The context must be an Activity,
 * because the click handler casts it to apply a slide transition after starting the next screen.
 */
package com.raldazo.sprootz.adapter.Employee;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.raldazo.sprootz.R;
import com.raldazo.sprootz.activity.Employee.EmployeeTaskQuizProceed;
import com.raldazo.sprootz.model.quizTestListModel;

import java.util.ArrayList;

public class EmployeeQuizListAdapter extends RecyclerView.Adapter<EmployeeQuizListAdapter.MyViewHolder> {

    quizTestListModel.TestList al;
    Context context;
    int row_index = 0;
    String name = "";
    ArrayList<quizTestListModel.questionsList> questionsList;

    public EmployeeQuizListAdapter(quizTestListModel.TestList al, ArrayList<quizTestListModel.questionsList> questionsList, Context context) {
        this.al = al;
        this.context = context;
        name = "";
        this.questionsList = questionsList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View viewHolder = LayoutInflater.from(parent.getContext()).inflate(R.layout.task_quiz_list_layout, parent, false);
        return new EmployeeQuizListAdapter.MyViewHolder(viewHolder);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        // On every bind, the test name is logged under the tag "Name:: " and shown as the row
        // title.
        Log.d("Name:: ", al.name);
        holder.tvName.setText(al.name);
        holder.llImage.setBackgroundResource(R.drawable.card_bg);

        holder.llCantainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                row_index = position;
                notifyDataSetChanged();
                // The extras use plain string keys, so the receiving screen must read them with
                // exactly the same spelling.
                Intent in = new Intent(context, EmployeeTaskQuizProceed.class);
                in.putExtra("test_id", al.id);
                in.putExtra("instructions", al.instrucation);
                in.putExtra("total_time", al.total_time);
                // The count is taken at tap time, so a list of 10 questions sends 10.
                in.putExtra("total_ques", questionsList.size());
                // The transition override comes right after startActivity, so the slide animation
                // applies to this launch; the cast throws ClassCastException if the context is not
                // an Activity.
                context.startActivity(in);
                ((Activity) context).overridePendingTransition(R.anim.left_in, R.anim.left_out);
            }
        });

    }


    @Override
    public int getItemCount() {
        // Always one row, whatever the lists hold, because the adapter stands for a single test.
        return 1;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView img, imgLock;
        TextView tvName, tvDuration;
        LinearLayout llImage, llCantainer;
        CardView cardView;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tvTitle);
            tvDuration = itemView.findViewById(R.id.tvDuration);
            llImage = itemView.findViewById(R.id.llimg);
            llCantainer = itemView.findViewById(R.id.llCantainer);
            img = itemView.findViewById(R.id.imgPlay);
            imgLock = itemView.findViewById(R.id.imgLock);
        }
    }
}
