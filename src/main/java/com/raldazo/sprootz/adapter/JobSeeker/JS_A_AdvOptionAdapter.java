/*
 * Shows the answer options of one sub-question as list rows and lets the user pick one. Each row
 * is drawn either as a text row or as an image row, depending on l_type. A tap on either kind of
 * row marks that option selected and every other option in the list unselected, then reports the
 * choice to the hosting context through advancetesta and redraws the list. Selection lives only in
 * the options' select flag, so each bind rebuilds a row's look from that flag.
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
import com.raldazo.sprootz.inter_face.advanceTestAInterface;
import com.raldazo.sprootz.model.AdvanceTestModel;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class JS_A_AdvOptionAdapter extends RecyclerView.Adapter<JS_A_AdvOptionAdapter.MyViewHolder> {
    Context context;
    ArrayList<AdvanceTestModel.opList> al;
    int row_index = -1;
    String type = "", l_type, image;
    /**
     * Position of the owning sub-question in its parent list; it is handed back unchanged with
     * every answer sent to advancetesta.
     */
    int quepos = 0;
    advanceTestAInterface advanceTestAInterface;

    public JS_A_AdvOptionAdapter(ArrayList<AdvanceTestModel.opList> al, Context context, String type, String type_l, String image, int quepos) {
        this.al = al;
        this.context = context;
        this.type = type;
        this.l_type = type_l;
        this.image = image;
        this.quepos = quepos;
        // The context passed in must implement advanceTestAInterface, otherwise this cast throws
        // ClassCastException as soon as the adapter is built.
        this.advanceTestAInterface = (advanceTestAInterface) context;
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

        // A null l_type throws here. Any value other than "1" or "2" leaves both containers as the
        // inflated or recycled row last set them.
        if (l_type.equals("1")) {
            holder.llOption.setVisibility(View.VISIBLE);
            holder.llOptiontype2.setVisibility(View.GONE);
        } else if (l_type.equals("2")) {
            holder.llOption.setVisibility(View.GONE);
            holder.llOptiontype2.setVisibility(View.VISIBLE);
            // The URL is the image base with option_english appended: base "img/" and option
            // "a.png" load "img/a.png".
            Picasso.with(context).load(image + data.option_english).into(holder.imagetype2);

        }

        // The text is set on every bind, including image rows. With a type other than "english" or
        // "hindi", a recycled row keeps its old text.
        if (type.equals("english")) {
            holder.tvOption.setText(data.option_english);
        } else if (type.equals("hindi")) {
            holder.tvOption.setText(data.option_hindi);
        }

        // Both containers get the same handler, so a tap works whichever of the two is visible.
        holder.llOptiontype2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Walks the whole list so that exactly one option ends up selected. Tapping
                // position 2 of four options gives select flags false, false, true, false.
                for (int k = 0; k < al.size(); k++) {
                    if (k == position) {
                        al.get(k).setSelect(true);
                    } else {
                        al.get(k).setSelect(false);
                    }
                }
                // The host is told before the redraw. The answer value sent is option_english,
                // even when the display language is hindi.
                advanceTestAInterface.advancetesta(data.question_id, data.id, data.option_english, position, quepos);
                // Rebinds every row so that the previously chosen row loses its highlight.
                notifyDataSetChanged();
            }
        });

        // The handler is the same as the image-row handler above, so both containers report a tap
        // in the same way.
        holder.llOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (int k = 0; k < al.size(); k++) {
                    if (k == position) {
                        al.get(k).setSelect(true);
                    } else {
                        al.get(k).setSelect(false);
                    }
                }
                advanceTestAInterface.advancetesta(data.question_id, data.id, data.option_english, position, quepos);
                notifyDataSetChanged();
            }
        });
        // Both containers and both icons are restyled in each branch, because a recycled holder
        // may still carry the other state's drawables.
        if (data.select) {
            holder.llOption.setBackgroundResource(R.drawable.blue_border_leass_corder);
            holder.llOptiontype2.setBackgroundResource(R.drawable.blue_border_leass_corder);
            holder.iconImage.setImageResource(R.drawable.black_tick);
            holder.imageTypeIcon.setImageResource(R.drawable.black_tick);
        } else {
            holder.iconImage.setImageResource(R.drawable.circle_grey);
            holder.imageTypeIcon.setImageResource(R.drawable.circle_grey);
            holder.llOption.setBackgroundResource(R.drawable.grey_border_less_corner);
            holder.llOptiontype2.setBackgroundResource(R.drawable.grey_border_less_corner);
        }
    }


    @Override
    public int getItemCount() {
        return al.size();
    }


    /**
     * Caches the row's views once at inflation, so each bind reuses them without searching the
     * view tree again.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tvOption;
        ImageView imgUnselect, iconImage, imageTypeIcon;
        LinearLayout llOption, llOptiontype2;
        ImageView imagetype2;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            tvOption = itemView.findViewById(R.id.tvOption);
            llOption = itemView.findViewById(R.id.llOption);
            llOptiontype2 = itemView.findViewById(R.id.llOptiontype2);
            imagetype2 = itemView.findViewById(R.id.imagetype2);
            imageTypeIcon = itemView.findViewById(R.id.imageTypeIcon);
            iconImage = itemView.findViewById(R.id.iconImage);
        }
    }

}
