/*
 * Lists the answer options of one quiz question and keeps exactly one marked as chosen. Tapping an
 * option sets its select flag and clears the flag on every other option in the same list. It then
 * reports the question id, the category id, the option id, a fixed "1", the question's position
 * and the option's position to the TestInterface that the context implements. Each row's highlight
 * is drawn from its option's select flag at bind time, so a new choice shows once the rows are
 * rebound.
 */
package com.raldazo.sprootz.adapter.Employee;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.raldazo.sprootz.R;
import com.raldazo.sprootz.inter_face.TestInterface;
import com.raldazo.sprootz.model.quizTestListModel;

import java.util.ArrayList;

public class EmployeeQuizOptionAdapter extends RecyclerView.Adapter<EmployeeQuizOptionAdapter.MyViewHolder> {

    ArrayList<quizTestListModel.optionList> al;
    Context context;
    int row_index = -1;
    TestInterface testInterface;
    String queid = "", catid = "", language = "";
    int mainpos = 0;

    /**
     * mainpos is this question's position in the outer question list, passed back with each answer
     * so the receiver knows which question was answered.
     */
    public EmployeeQuizOptionAdapter(ArrayList<quizTestListModel.optionList> al, Context context, String queid, String catid, int mainpos, String language) {
        this.al = al;
        this.context = context;
        this.queid = queid;
        this.catid = catid;
        this.mainpos = mainpos;
        // The cast happens at construction, so a context that does not implement TestInterface
        // fails with ClassCastException when the adapter is created, not on the first tap.
        testInterface = (TestInterface) context;
        this.language = language;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View viewHolder = LayoutInflater.from(parent.getContext()).inflate(R.layout.option_item_layout, parent, false);
        return new EmployeeQuizOptionAdapter.MyViewHolder(viewHolder);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        final quizTestListModel.optionList data = al.get(position);
        holder.tvOption.setText(data.option);

        holder.llOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This is the single-choice rule: tapping index 2 of four options leaves the flags
                // as false, false, true, false.
                for (int k = 0; k < al.size(); k++) {
                    if (k == position) {
                        al.get(k).setSelect(true);
                    } else {
                        al.get(k).setSelect(false);
                    }
                }
                // The option id is sent as a string, and position is the option's index within
                // this question.
                testInterface.getTestdata(queid, catid, String.valueOf(data.id), "1", mainpos, position);
            }
        });

        // Both branches set the background and the icon, so a recycled holder never keeps an
        // earlier row's highlight.
        if (data.select) {
            holder.llOption.setBackgroundResource(R.drawable.blue_border_leass_corder);
            holder.iconImage.setImageResource(R.drawable.black_tick);
        } else {
            holder.iconImage.setImageResource(R.drawable.circle_grey);
            holder.llOption.setBackgroundResource(R.drawable.grey_border_less_corner);
        }
    }

    @Override
    public int getItemCount() {
        return al.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView imgSelect, imgUnselect, iconImage;
        TextView tvOption;
        LinearLayout llOption;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            tvOption = itemView.findViewById(R.id.tvOption);
            llOption = itemView.findViewById(R.id.llOption);
            iconImage = itemView.findViewById(R.id.iconImage);
        }
    }
}
