package com.raldazo.sprootz.adapter.JobSeeker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.raldazo.sprootz.R;
import com.raldazo.sprootz.inter_face.ListInterface;
import com.raldazo.sprootz.model.cityModel2;

import java.util.ArrayList;

/**
 * Shows MainListModel2 rows that each toggle their own selected flag, so several rows can be
 * selected at once; every tap also reports the row's name and id to the hosting context.
 */
public class JsElearningAdapter extends RecyclerView.Adapter<JsElearningAdapter.MyViewHolder> {

    ArrayList<cityModel2.MainListModel2> al;
    Context context;
    int row_index = 0;
    ListInterface listInterface;

    // Constructor to initialize the adapter with data and context.
    public JsElearningAdapter(ArrayList<cityModel2.MainListModel2> al, Context context) {
        this.al = al;
        this.context = context;
        // The context must implement ListInterface, or this cast throws ClassCastException when
        // the adapter is built.
        listInterface = (ListInterface) context;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Inflate the layout for each item in the RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.js_elarning_item_layout, parent, false);
        return new MyViewHolder(view); // Return the ViewHolder.
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // position is captured by the click listeners below; every rebind replaces them, so they
        // stay in step after notifyDataSetChanged.
        cityModel2.MainListModel2 data = al.get(position); // Get the data for the current position.

        // Bind the data to UI elements.
        holder.tvName.setText(data.name);

        holder.llCat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Handle the click event of the category layout.
                row_index = position;
                // Notify the listInterface with the data of the clicked category.
                listInterface.update(data.name, data.id);
                notifyDataSetChanged(); // Update the RecyclerView with the latest data.
            }
        });


        holder.cbSelect.setOnCheckedChangeListener(null);
        data.setSelected(data.isSelected());

        // The background is derived from the model's flag on every bind, because a recycled row
        // keeps whatever background its previous item had.
        holder.llCat.setBackgroundResource(data.isSelected() ? R.drawable.blue_round_border : R.drawable.card_grey_border);
        // The selected state lives in the model, not the view, so it survives recycling; update is
        // called on both select and deselect taps.
        holder.llCat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Handle the click event of the category layout.
                row_index = position;
                // Notify the listInterface with the data of the clicked category.
                listInterface.update(data.name, data.id);
                data.setSelected(!data.isSelected());
                // Change background based on selection state
                holder.llCat.setBackgroundResource(data.isSelected() ? R.drawable.blue_round_border : R.drawable.card_grey_border);

                // Rebinds every row, so each background is reapplied from its own model's flag.
                notifyDataSetChanged(); // Update the RecyclerView with the latest data.
            }
        });


    }

    @Override
    public int getItemCount() {
        // al must not be null; an empty list simply shows no rows.
        return al.size(); // Return the size of the data list.
    }

    // ViewHolder class to hold the UI elements for each item in the RecyclerView.
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        LinearLayout llCat;
         public CheckBox cbSelect;



        // Constructor to initialize the ViewHolder with views from the item layout.
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            // Find and initialize the UI elements.
            tvName = itemView.findViewById(R.id.cat_name);
            llCat = itemView.findViewById(R.id.llCat);
            cbSelect =itemView.findViewById(R.id.cbSelect);
        }
    }
}
