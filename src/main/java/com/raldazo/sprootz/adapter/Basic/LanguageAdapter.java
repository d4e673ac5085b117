/*
 * Shows a read-only list of languages, each row with a name and an image that Picasso loads from
 * the model's image reference. It uses the same row layout as LanAdapter but attaches no click
 * handling and keeps no selection state.
 */
package com.raldazo.sprootz.adapter.Basic;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raldazo.sprootz.R;
import com.raldazo.sprootz.model.languagemodel;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class LanguageAdapter extends
        RecyclerView.Adapter<LanguageAdapter.MyViewHolder> {

     ArrayList<languagemodel> items;
    Context context;

    public LanguageAdapter(ArrayList<languagemodel> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.language_item_layout,parent,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        languagemodel data = items.get(position);
        holder.tvName.setText(data.getLanguage());
        // Picasso loads the image off the main thread and sets the ImageView when it is ready. A
        // new load into the same view replaces any pending one, which matters when holders are
        // recycled.
        Picasso.with(context).load(data.getImg()).into(holder.img);

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tvName;
        ImageView img;

        public MyViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tvName);
            img = itemView.findViewById(R.id.img);

        }
    }
}
