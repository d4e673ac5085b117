/*
 * Shows situational-judgement questions, one row each, in whichever of six languages type names:
 * "English", "Hindi", "Urdu", "Bengali", "Malyalam" or "Tamil". The match is exact and
 * case-sensitive, with capital letters, unlike the lowercase keys in JS_C_QueAdapter. Each row
 * shows its 1-based number and the question text in that language. It also nests a
 * JS_SJt_OptionAdapter built from the question's options, its id, its test_id, the row position
 * and the same language string. The option adapter uses that position to report which question row
 * an option tap belongs to. For a type outside these six, the row's question text and options are
 * left unset.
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
import com.raldazo.sprootz.model.SJTMOdel;

import java.util.ArrayList;

public class JS_SJTQueAdapter extends RecyclerView.Adapter<JS_SJTQueAdapter.MyViewHolder> {
    /**
     * Replaced on every bind, so it refers only to the option adapter of the row bound last.
     */
    JS_SJt_OptionAdapter js_sJt_optionAdapter;
    Context context;
    int row_index = 0;
    /**
     * Passed unchanged to each option adapter, so questions and options use the same language key.
     */
    String type = "";
    ArrayList<SJTMOdel.queModel> queList;

    public JS_SJTQueAdapter(ArrayList<SJTMOdel.queModel> queList, Context context, String type) {
        this.queList = queList;
        this.context = context;
        this.type = type;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.que_item_layout, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        final SJTMOdel.queModel data = queList.get(position);
        // position is zero-based, so the first row is labelled "1. ".
        holder.tvCount.setText(String.valueOf(position + 1) + ". ");

        if (type.equals("English")) {
            holder.tvQuestion.setText(data.question_eng);
            // test_id fills the option adapter's catid parameter. position becomes its mainpos,
            // which goes back with every option tap.
            js_sJt_optionAdapter = new JS_SJt_OptionAdapter(data.optionlist, context, data.id, data.test_id, position, type);
            holder.recyclerView_option.setAdapter(js_sJt_optionAdapter);
        } else if (type.equals("Hindi")) {
            holder.tvQuestion.setText(data.question_hindi);
            js_sJt_optionAdapter = new JS_SJt_OptionAdapter(data.optionlist, context, data.id, data.test_id, position, type);
            holder.recyclerView_option.setAdapter(js_sJt_optionAdapter);
        }
        else if (type.equals("Urdu")) {
            holder.tvQuestion.setText(data.question_urdu);
            js_sJt_optionAdapter = new JS_SJt_OptionAdapter(data.optionlist, context, data.id, data.test_id, position, type);
            holder.recyclerView_option.setAdapter(js_sJt_optionAdapter);
        }   else if (type.equals("Bengali")) {
            holder.tvQuestion.setText(data.question_bengali);
            js_sJt_optionAdapter = new JS_SJt_OptionAdapter(data.optionlist, context, data.id, data.test_id, position, type);
            holder.recyclerView_option.setAdapter(js_sJt_optionAdapter);
        }   else if (type.equals("Malyalam")) {
            holder.tvQuestion.setText(data.question_malayalam);
            js_sJt_optionAdapter = new JS_SJt_OptionAdapter(data.optionlist, context, data.id, data.test_id, position, type);
            holder.recyclerView_option.setAdapter(js_sJt_optionAdapter);
        }    else if (type.equals("Tamil")) {
            holder.tvQuestion.setText(data.question_tamil);
            js_sJt_optionAdapter = new JS_SJt_OptionAdapter(data.optionlist, context, data.id, data.test_id, position, type);
            holder.recyclerView_option.setAdapter(js_sJt_optionAdapter);
        }

        holder.llQuestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Stores the tapped row's bind-time position and rebinds every visible row, which
                // also rebuilds each row's option adapter.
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
     * Inner, not static, so it can reach the adapter's context to build each nested layout
     * manager.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvCount, tvQuestion;
        RecyclerView recyclerView_option;
        LinearLayout llQuestion;

        public MyViewHolder(View v) {
            super(v);
            tvCount = v.findViewById(R.id.tvNumber);
            tvQuestion = v.findViewById(R.id.tvQuestion);
            llQuestion = v.findViewById(R.id.llQuestion);
            recyclerView_option = v.findViewById(R.id.recycleview_option);
            // Not fixed size, and with nested scrolling turned off, so the option list takes the
            // height of all its options and scrolls with the outer list rather than on its own.
            recyclerView_option.setHasFixedSize(false);
            recyclerView_option.setNestedScrollingEnabled(false);
            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
            recyclerView_option.setLayoutManager(mLayoutManager);
            recyclerView_option.setItemAnimator(new DefaultItemAnimator());
        }
    }


}
