/*
 * Shows a list of options as single-choice rows. The selection lives on each option's select flag,
 * not in the adapter, so it survives view recycling and rebinds. A tap sets the flag on the tapped
 * option only, sends the pick to the TestInterface host and rebinds all rows to repaint them. The
 * host is the Context cast in the constructor, which throws unless the Context implements that
 * interface. queid, catid and mainpos are fixed per adapter and are passed back to the host
 * unchanged.
 */
package com.raldazo.sprootz.adapter.JobSeeker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raldazo.sprootz.R;
import com.raldazo.sprootz.inter_face.TestInterface;
import com.raldazo.sprootz.model.TestMOdel;

import java.util.ArrayList;

public class JSOptionAdapter extends RecyclerView.Adapter<JSOptionAdapter.MyViewHolder> {
    Context context;
    ArrayList<TestMOdel.list> al;
    int row_index = -1;
    TestInterface testInterface;
    String queid = "", catid = "";
    int mainpos = 0;

    public JSOptionAdapter(ArrayList<TestMOdel.list> al, Context context, String queid, String catid, int mainpos) {
        this.al = al;
        this.context = context;
        this.queid = queid;
        this.catid = catid;
        this.mainpos = mainpos;
        testInterface = (TestInterface) context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View row = inflater.inflate(R.layout.option_item_layout, parent, false);
        return new MyViewHolder(row);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final TestMOdel.list data = al.get(position);
        holder.tvOption.setText(data.name);

        holder.llOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears every other option while setting the tapped one: with four options and a
                // tap on index 2, the flags end as false, false, true, false.
                for (int k = 0; k < al.size(); k++) {
                    if (k == position) {
                        al.get(k).setSelect(true);
                    } else {
                        al.get(k).setSelect(false);
                    }
                }
                // Passes queid, catid, the option's id and text, mainpos and the tapped position,
                // in that order.
                testInterface.getTestdata(queid, catid, data.id, data.name, mainpos, position);
                notifyDataSetChanged();
            }
        });

        // Selected options get the blue border and tick; the rest get the grey border and circle,
        // so a recycled row never keeps a stale look.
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
        TextView tvOption;
        LinearLayout llOption;
        ImageView iconImage;

        public MyViewHolder(View view) {
            super(view);
            tvOption = view.findViewById(R.id.tvOption);
            llOption = view.findViewById(R.id.llOption);
            iconImage = view.findViewById(R.id.iconImage);
        }
    }
}
