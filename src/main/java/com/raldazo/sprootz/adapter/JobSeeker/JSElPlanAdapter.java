/*
 * Lists plans as selectable cards and keeps one of them selected. A tap stores the tapped index
 * and plan name in SharedPreferences, hands them to the hosting screen through ListInterface, and
 * rebinds every row. After the rebind, the selected card turns blue with white text and stars, and
 * the others use a grey style. The first three rows show one, two and three stars.
 */
package com.raldazo.sprootz.adapter.JobSeeker;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.raldazo.sprootz.R;
import com.raldazo.sprootz.inter_face.ListInterface;
import com.raldazo.sprootz.model.cityModel;

import java.util.ArrayList;

public class JSElPlanAdapter extends RecyclerView.Adapter<JSElPlanAdapter.MyViewHolder> {
    ArrayList<cityModel.MainListModel> al;
    Context context;
    /**
     * Selected row. It starts at 0, so the first plan is highlighted before any tap, but nothing
     * is saved or reported until a tap happens.
     */
    int row_index = 0;
    SharedPreferences.Editor editor;
    ListInterface listInterface;

    public JSElPlanAdapter(ArrayList<cityModel.MainListModel> al, Context context) {
        this.al = al;
        this.context = context;
        // The context must implement ListInterface, or this cast throws when the adapter is built.
        listInterface = (ListInterface) context;
    }

    @Override
    public JSElPlanAdapter.MyViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View v = LayoutInflater.from((parent.getContext()))
                .inflate(R.layout.js_el_plan_item_layout, parent, false);
        return new JSElPlanAdapter.MyViewHolder(v);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvName, tvDescription, jsSubheading, tvYear;
        CardView cardView;
        ImageView imgStar1, imgStar2, imgStar3;

        public MyViewHolder(final View view) {
            super(view);
            tvName = (TextView) view.findViewById(R.id.tvHeading);
            tvDescription = (TextView) view.findViewById(R.id.tvDescription);
            jsSubheading = (TextView) view.findViewById(R.id.tvSubheading);
            tvYear = (TextView) view.findViewById(R.id.tvYear);
            cardView = (CardView) view.findViewById(R.id.cardview);
            imgStar1 = (ImageView) view.findViewById(R.id.imgStar1);
            imgStar2 = (ImageView) view.findViewById(R.id.imgStar2);
            imgStar3 = (ImageView) view.findViewById(R.id.imgStar3);
        }
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final cityModel.MainListModel data = al.get(position);
        // name must be non-null here and in the click handler. description must also be non-null,
        // since replaceAll is called on it.
        holder.tvName.setText(data.name);
        // Strips tags with a non-greedy match. For example, "<b>Gold</b> plan" becomes "Gold
        // plan". Entities such as &amp; stay as they are.
        holder.tvDescription.setText(data.description.replaceAll("\\<.*?>", ""));
        holder.jsSubheading.setText(data.subtitle);
        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                row_index = position;
                // Tapping the second row, for example, saves catID "1" with its name, then calls
                // update(name, "1"). The argument order differs between these two calls.
                mainvalue(String.valueOf(row_index), data.name);
                listInterface.update(data.name, String.valueOf(row_index));
                notifyDataSetChanged();
            }
        });

        // Rows past index 2 set no star visibility, so they keep what the recycled holder last
        // showed.
        if (position == 0) {
            holder.imgStar1.setVisibility(View.VISIBLE);
            holder.imgStar2.setVisibility(View.GONE);
            holder.imgStar3.setVisibility(View.GONE);
        } else if (position == 1) {
            holder.imgStar1.setVisibility(View.VISIBLE);
            holder.imgStar2.setVisibility(View.VISIBLE);
            holder.imgStar3.setVisibility(View.GONE);
        } else if (position == 2) {
            holder.imgStar1.setVisibility(View.VISIBLE);
            holder.imgStar2.setVisibility(View.VISIBLE);
            holder.imgStar3.setVisibility(View.VISIBLE);
        }


        // Every color is set in both branches, so a recycled holder never keeps the selected look
        // on an unselected row.
        if (row_index == position) {
            holder.cardView.setBackgroundResource(R.drawable.blue_border_leass_corder);
            holder.jsSubheading.setTextColor(Color.WHITE);
            holder.tvYear.setTextColor(Color.WHITE);
            holder.imgStar1.setColorFilter(context.getResources().getColor(R.color.white));
            holder.imgStar2.setColorFilter(context.getResources().getColor(R.color.white));
            holder.imgStar3.setColorFilter(context.getResources().getColor(R.color.white));
        } else {
            holder.cardView.setBackgroundResource(R.drawable.card_less_border);
            holder.jsSubheading.setTextColor(Color.GRAY);
            holder.tvYear.setTextColor(Color.GRAY);
            holder.imgStar1.setColorFilter(context.getResources().getColor(R.color.colorPrimary));
            holder.imgStar2.setColorFilter(context.getResources().getColor(R.color.colorPrimary));
            holder.imgStar3.setColorFilter(context.getResources().getColor(R.color.colorPrimary));
        }

    }

    /**
     * commit writes synchronously on the calling thread. Each tap overwrites the catID and catName
     * keys in the "Saprootz" preferences file.
     */
    public void mainvalue(String catID, String catName) {
        SharedPreferences pref = context.getSharedPreferences("Saprootz", Context.MODE_PRIVATE);
        editor = pref.edit();
        editor.putString("catID", catID);
        editor.putString("catName", catName);
        editor.commit();
    }

    @Override
    public int getItemCount() {
        return al.size();
    }
}
