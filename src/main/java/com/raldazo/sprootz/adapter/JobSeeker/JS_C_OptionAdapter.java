/*
 * Shows a question's answer options as text rows and lets the user choose one. A tap marks the
 * tapped option selected and all others unselected, then passes the question id, the option id and
 * option_english to the hosting context through advancetestc. It then rebinds the list. Each bind
 * styles its row from the option's select flag, so the highlight always follows the model.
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
import androidx.recyclerview.widget.RecyclerView;

import com.raldazo.sprootz.R;
import com.raldazo.sprootz.inter_face.advanceTestCInterface;
import com.raldazo.sprootz.model.AdvanceTestModel;

import java.util.ArrayList;

public class JS_C_OptionAdapter extends RecyclerView.Adapter<JS_C_OptionAdapter.MyViewHolder> {
    Context context;
    ArrayList<AdvanceTestModel.opList> al;
    int row_index = -1;
    String type = "", ques_id = "";
    advanceTestCInterface advanceTestCInterface;

    public JS_C_OptionAdapter(ArrayList<AdvanceTestModel.opList> al, Context context, String type, String que_id) {
        this.al = al;
        this.context = context;
        this.type = type;
        this.ques_id = que_id;
        // The context given must implement advanceTestCInterface, otherwise this cast fails with
        // ClassCastException at construction.
        this.advanceTestCInterface = (advanceTestCInterface) context;

    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.option_item_layout, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        AdvanceTestModel.opList data = al.get(position);

        // Only "english" and "hindi" set text; any other type leaves a recycled row's old text in
        // place.
        if (type.equals("english")) {
            holder.tvOption.setText(data.option_english);
        } else if (type.equals("hindi")) {
            holder.tvOption.setText(data.option_hindi);
        }

        holder.llOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // One pass over all options leaves a single one selected. A tap on position 1 of
                // three options gives select flags false, true, false.
                for (int k = 0; k < al.size(); k++) {
                    if (k == position) {
                        al.get(k).setSelect(true);
                    } else {
                        al.get(k).setSelect(false);
                    }
                }
                // Every option reports under the ques_id given at construction. The answer value
                // is option_english even when hindi is displayed.
                advanceTestCInterface.advancetestc(ques_id, data.id, data.option_english);
                // A full rebind is needed because the previously selected row, not only the tapped
                // one, must be redrawn.
                notifyDataSetChanged();
            }
        });
        // Background and icon are set in both branches so that a reused holder never keeps the
        // other state's look.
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


    /**
     * Caches the row's text, container and icon views once per inflated row for reuse on each
     * bind.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tvOption;
        ImageView imgUnselect, iconImage;
        LinearLayout llOption;


        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            tvOption = itemView.findViewById(R.id.tvOption);
            llOption = itemView.findViewById(R.id.llOption);
            iconImage = itemView.findViewById(R.id.iconImage);

        }

    }
}
