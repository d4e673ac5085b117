/*
 * Shows a list of questions, one row each, for the language held in type, which must be exactly
 * "english" or "hindi". Each row shows its 1-based number, the question text, and an image that
 * Picasso loads from the image prefix joined to the question's own image name. Each row also holds
 * a nested vertical list of the question's options, built by a fresh JS_C_OptionAdapter that is
 * also given the question id. For any other type value, the row's text, image and options are not
 * set.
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

public class JS_C_QueAdapter extends RecyclerView.Adapter<JS_C_QueAdapter.MyViewHolder> {
    /**
     * Replaced on every bind, so it only ever refers to the option adapter of the row bound last.
     */
    JS_C_OptionAdapter js_c_optionAdapter;
    Context context;
    int row_index = 0;
    String type = "";
    /**
     * Prefix joined directly to image_eng or image_hindi, with no separator added between them.
     */
    String image = "";
    ArrayList<AdvanceTestModel.listB> queList;

    public JS_C_QueAdapter(ArrayList<AdvanceTestModel.listB> queList, Context context, String type, String image) {
        this.queList = queList;
        this.context = context;
        this.type = type;
        this.image = image;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.option_c_layout, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        final AdvanceTestModel.listB data = queList.get(position);
        // position is zero-based, so the first row shows "1. ".
        holder.tvCount.setText(String.valueOf(position + 1) + ". ");
        if (type.equals("english")) {
            holder.tvQuestion.setText(data.question_eng);
            Picasso.with(context).load(image + data.image_eng).into(holder.imageView);
            // A new option adapter is built on every bind, so a recycled row's option list is
            // rebuilt from this question's sublist.
            js_c_optionAdapter = new JS_C_OptionAdapter(data.sectionBSublist, context, type, data.id);
            holder.recyclerView_option.setAdapter(js_c_optionAdapter);
        } else if (type.equals("hindi")) {
            holder.tvQuestion.setText(data.question_hindi);
            Picasso.with(context).load(image + data.image_hindi).into(holder.imageView);
            js_c_optionAdapter = new JS_C_OptionAdapter(data.sectionBSublist, context, type, data.id);
            holder.recyclerView_option.setAdapter(js_c_optionAdapter);
        }


        holder.llQuestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // position is the value captured at bind time, and notifyDataSetChanged then
                // rebinds every visible row.
                row_index = position;
                notifyDataSetChanged();
            }
        });


    }

    @Override
    public int getItemCount() {
        return queList.size();
    }

    /**
     * Inner, not static, so the constructor can use the adapter's context to build the layout
     * manager for the nested option list.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvCount, tvQuestion;
        RecyclerView recyclerView_option;
        LinearLayout llQuestion;
        ImageView imageView;

        public MyViewHolder(View v) {
            super(v);
            tvCount = v.findViewById(R.id.tvNumber);
            tvQuestion = v.findViewById(R.id.tvQuestion);
            llQuestion = v.findViewById(R.id.llQuestion);
            imageView = v.findViewById(R.id.image);
            recyclerView_option = v.findViewById(R.id.recycleview_option);
            // Declares that changes to the option items do not alter the nested RecyclerView's own
            // size.
            recyclerView_option.setHasFixedSize(true);
            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
            recyclerView_option.setLayoutManager(mLayoutManager);
            recyclerView_option.setItemAnimator(new DefaultItemAnimator());
        }
    }


}
