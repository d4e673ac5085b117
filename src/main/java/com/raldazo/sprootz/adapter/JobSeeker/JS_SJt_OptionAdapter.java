/*
 * Shows the options of one question and keeps a single selection among them. Each option's text is
 * picked by language, using the same six exact keys as JS_SJTQueAdapter. Its tick and border come
 * from the option's own select flag. A tap marks only that option as selected in the list and
 * reports the choice to the host, whose Context is cast to TestInterface. The host receives the
 * question id, catid, option id, English option text, parent row position and option position. The
 * tap does not notify this adapter, so the new highlight appears only when these rows are bound
 * again.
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
import com.raldazo.sprootz.inter_face.TestInterface;
import com.raldazo.sprootz.model.SJTMOdel;

import java.util.ArrayList;

public class JS_SJt_OptionAdapter extends RecyclerView.Adapter<JS_SJt_OptionAdapter.MyViewHolder> {
    Context context;
    ArrayList<SJTMOdel.list> optionList;
    int row_index = -1;
    String queid = "", catid = "", language = "";
    int mainpos = 0;
    TestInterface testInterface;

    public JS_SJt_OptionAdapter(ArrayList<SJTMOdel.list> optionList, Context context, String queid, String catid, int mainpos, String language) {
        this.optionList = optionList;
        this.context = context;
        this.queid = queid;
        this.catid = catid;
        this.mainpos = mainpos;
        // The constructor throws ClassCastException unless the given Context implements
        // TestInterface.
        testInterface = (TestInterface) context;
        this.language = language;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.option_item_layout, parent, false);
        return new JS_SJt_OptionAdapter.MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        final SJTMOdel.list data = optionList.get(position);
        // For a language outside the six keys, tvOption keeps whatever text the recycled view held
        // before.
        if (language.equals("English")) {
            holder.tvOption.setText(data.option_english);
        } else if (language.equals("Hindi")) {
            holder.tvOption.setText(data.option_hindi);
        } else if (language.equals("Urdu")) {
            holder.tvOption.setText(data.option_urdu);
        } else if (language.equals("Bengali")) {
            holder.tvOption.setText(data.option_bengali);
        } else if (language.equals("Malyalam")) {
            holder.tvOption.setText(data.option_malayalam);
        } else if (language.equals("Tamil")) {
            holder.tvOption.setText(data.option_tamil);
        }


        holder.llOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Walks the whole list so exactly one option, the tapped one, ends with select
                // true. With three options and position 1, the flags become false, true, false.
                for (int k = 0; k < optionList.size(); k++) {
                    if (k == position) {
                        optionList.get(k).setSelect(true);
                    } else {
                        optionList.get(k).setSelect(false);
                    }
                }

                // Always sends option_english, whatever language is shown. mainpos tells the host
                // which question row this came from.
                testInterface.getTestdata(queid, catid, data.id, data.option_english, mainpos, position);


            }
        });

        // Drawing comes only from data.select, so the flags set in onClick show once the rows are
        // rebound.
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
        return optionList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvOption;
        LinearLayout llOption;
        ImageView iconImage, imgSelect, imgUnselect;

        /**
         * Only tvOption, llOption and iconImage are looked up from the layout.
         */
        public MyViewHolder(View v) {
            super(v);
            tvOption = v.findViewById(R.id.tvOption);
            llOption = v.findViewById(R.id.llOption);
            iconImage = v.findViewById(R.id.iconImage);
        }
    }
}
