/*
 * Lists image questions, each showing its number, text and image in the chosen language above a
 * nested list of options. Each bind creates a JS_B_OptionAdapter over that question's
 * sectionBSublist together with the question's id. Taps in that nested list therefore report
 * answers for this question. Tapping the question area stores its position in row_index and
 * rebinds all rows.
 */
package com.raldazo.sprootz.adapter.JobSeeker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raldazo.sprootz.R;
import com.raldazo.sprootz.model.AdvanceTestModel;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class JS_B_QueAdapter extends RecyclerView.Adapter<JS_B_QueAdapter.MyViewHolder> {
    ArrayList<AdvanceTestModel.listB> al;
    Context context;
    JS_B_OptionAdapter js_b_optionAdapter;
    String type = "", image = "";
    /**
     * Position of the last tapped question row; it starts at 0.
     */
    int row_index = 0;

    public JS_B_QueAdapter(ArrayList<AdvanceTestModel.listB> al, Context context, String type, String image) {
        this.al = al;
        this.context = context;
        this.type = type;
        this.image = image;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.js_adv_img_que_layout, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        AdvanceTestModel.listB data = al.get(position);
        // Numbering is one-based, so position 0 shows "1. ".
        holder.tvCount.setText(String.valueOf(position + 1) + ". ");

        // The option adapter is attached only for "english" or "hindi". With any other type, a
        // recycled row keeps the nested options of the question it showed before.
        if (type.equals("english")) {
            holder.tvQuestion.setText(data.question_eng);
            Picasso.with(context).load(image + data.image_eng).into(holder.image);
            // A fresh option adapter is built on every bind, so selections persist only in the
            // options' select flags. The image URL is the image base followed by the image name
            // for the chosen language.
            js_b_optionAdapter = new JS_B_OptionAdapter(data.sectionBSublist, context, type, data.id);
            holder.recyclerView_option.setAdapter(js_b_optionAdapter);
        } else if (type.equals("hindi")) {
            holder.tvQuestion.setText(data.question_hindi);
            Picasso.with(context).load(image + data.image_hindi).into(holder.image);
            js_b_optionAdapter = new JS_B_OptionAdapter(data.sectionBSublist, context, type, data.id);
            holder.recyclerView_option.setAdapter(js_b_optionAdapter);
        }

        holder.llQuestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the value captured when this row was bound.
                row_index = position;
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
        LinearLayout llQuestion;
        RecyclerView recyclerView_option;
        ImageView image;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            tvCount = itemView.findViewById(R.id.tvNumber);
            tvQuestion = itemView.findViewById(R.id.tvQuestion);
            llQuestion = itemView.findViewById(R.id.llQuestion);
            image = itemView.findViewById(R.id.image);

            // The nested option list is set up once per inflated row. It stacks options
            // vertically, and its fixed size means content changes do not resize it.
            recyclerView_option = itemView.findViewById(R.id.recycleview_option);
            recyclerView_option.setHasFixedSize(true);
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
            recyclerView_option.setLayoutManager(layoutManager);
            recyclerView_option.setItemAnimator(new DefaultItemAnimator());
        }
    }
}
