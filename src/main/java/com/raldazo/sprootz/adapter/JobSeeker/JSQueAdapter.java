/*
 * Binds quiz questions into rows. Each row shows a 1-based number, the question text in the
 * language chosen by the type string, and a nested vertical RecyclerView of that question's
 * options, driven by a JSOptionAdapter. The type is fixed at construction. Each bind builds a new
 * option adapter from the matching per-language list and passes it the question id, category id
 * and row position. Clicking a question row records its position and redraws the whole list.
 */
package com.raldazo.sprootz.adapter.JobSeeker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raldazo.sprootz.R;
import com.raldazo.sprootz.model.TestMOdel;

import java.util.ArrayList;

public class JSQueAdapter extends RecyclerView.Adapter<JSQueAdapter.MyViewHolder> {

    /**
     * Compared exactly and case-sensitively with the six language names below. Any other value
     * leaves the question text and options unset in a bind, so a recycled row keeps what an
     * earlier bind put there. A null type throws at the first bind.
     */
    String type="";
    /**
     * Holds only the adapter made by the most recent bind; each row's option list keeps its own
     * adapter through setAdapter.
     */
    JSOptionAdapter jsOptionAdapter;
    /**
     * Position of the last clicked question, starting at 0.
     */
    int row_index = 0;
    Context context;
    /**
     * The caller's list, shared rather than copied, so the caller's changes appear after a notify
     * call.
     */
    ArrayList<TestMOdel.MainListModel> al;

    public JSQueAdapter(ArrayList<TestMOdel.MainListModel> yourlist, Context context,String type) {
        al = yourlist;
        this.context = context;
        this.type = type;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.que_item_layout, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final TestMOdel.MainListModel data = al.get(position);


        // The number is position + 1, so the first row reads "1. ".
        holder.tvCount.setText(String.valueOf(position+1)+". ");

        // The question text and its options are shown in the selected language
        if(type.equals("English")){
            holder.tvQuestion.setText(data.english);

            // A new option adapter per bind means a recycled row always lists the options of the
            // question now bound to it.
            jsOptionAdapter = new JSOptionAdapter(data.english_list,context,data.id,data.category_id,position);
            holder.recyclerView_option.setAdapter(jsOptionAdapter);
        }else if(type.equals("Hindi")){
            holder.tvQuestion.setText(data.hindi);
            jsOptionAdapter = new JSOptionAdapter(data.hindi_list,context,data.id,data.category_id,position);
            holder.recyclerView_option.setAdapter(jsOptionAdapter);
        } else if(type.equals("Urdu")){
            holder.tvQuestion.setText(data.urdu);
            jsOptionAdapter = new JSOptionAdapter(data.urdu_list,context,data.id,data.category_id,position);
            holder.recyclerView_option.setAdapter(jsOptionAdapter);
        }else if(type.equals("Bengali")){
            holder.tvQuestion.setText(data.bengali);
            jsOptionAdapter = new JSOptionAdapter(data.bengali_list,context,data.id,data.category_id,position);
            holder.recyclerView_option.setAdapter(jsOptionAdapter);
        }else if(type.equals("Malyalam")){
            holder.tvQuestion.setText(data.malayalam);
            jsOptionAdapter = new JSOptionAdapter(data.malayalam_list,context,data.id,data.category_id,position);
            holder.recyclerView_option.setAdapter(jsOptionAdapter);
        }else if(type.equals("Tamil")){
            holder.tvQuestion.setText(data.tamil);
            // Unlike the other languages, the Tamil options come from the tamil_option field.
            jsOptionAdapter = new JSOptionAdapter(data.tamil_option,context,data.id,data.category_id,position);
            holder.recyclerView_option.setAdapter(jsOptionAdapter);
        }


        holder.llQuestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the value captured at this bind; notifyDataSetChanged rebinds every
                // row, which renews the captured positions.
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
        TextView tvQuestion, tvCount;
        RecyclerView recyclerView_option;
        LinearLayout llQuestion;
        public MyViewHolder(View view) {
            super(view);
            tvCount = (TextView) view.findViewById(R.id.tvNumber);
            tvQuestion = (TextView) view.findViewById(R.id.tvQuestion);
            llQuestion = (LinearLayout) view.findViewById(R.id.llQuestion);
            recyclerView_option = (RecyclerView) view.findViewById(R.id.recycleview_option);
            // Each holder gets its own LinearLayoutManager, because a LayoutManager can be
            // attached to only one RecyclerView at a time.
            recyclerView_option.setHasFixedSize(true);
            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
            recyclerView_option.setLayoutManager(mLayoutManager);
            recyclerView_option.setItemAnimator(new DefaultItemAnimator());

        }
    }



}
