/*
 * Lists conversations with their company name, time and last message, and filters them by company
 * name. A tap opens the chat screen for that conversation. It records row_index, rebinds all rows,
 * starts JSChatActivity with the conversation id as "rid", and applies the highlight border to the
 * tapped card at once. The Context must be an Activity, since the handler casts it to set the
 * transition animation.
 */
package com.raldazo.sprootz.adapter.JobSeeker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.raldazo.sprootz.R;
import com.raldazo.sprootz.activity.JobSeeker.JSChatActivity;
import com.raldazo.sprootz.model.cityModel;

import java.util.ArrayList;
import java.util.Locale;

public class JSMessageAdapter extends RecyclerView.Adapter<JSMessageAdapter.MyViewHolder> {
    Context context;
    ArrayList<cityModel.MainListModel> al;
    /**
     * Copy of the full list taken in the constructor; filter rebuilds al from it so a cleared
     * search can restore every conversation.
     */
    ArrayList<cityModel.MainListModel> alsearchdata;
    int row_index = -1;

    public JSMessageAdapter(ArrayList<cityModel.MainListModel> al, Context context) {
        this.al = al;
        this.context = context;
        alsearchdata = new ArrayList<>();
        alsearchdata.addAll(al);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View row = inflater.inflate(R.layout.message_item_list, parent, false);
        return new MyViewHolder(row);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final cityModel.MainListModel data = al.get(position);
        holder.tvName.setText(data.companyname);
        holder.tvTIme.setText(data.messagetime);
        holder.tvMessage.setText(data.lastmessage);

        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                row_index = position;
                notifyDataSetChanged();
                Intent in = new Intent(context, JSChatActivity.class);
                in.putExtra("rid", data.id);
                context.startActivity(in);
                ((Activity) context).overridePendingTransition(R.anim.left_in, R.anim.left_out);
                // Sets the highlight on this holder directly, as well as through the rebind
                // requested above.
                holder.cardView.setBackgroundResource(R.drawable.blue_border_very_less_corner);
            }
        });

        // row_index starts at -1, so every card starts with the plain border until one is tapped.
        if (row_index == position) {
            holder.cardView.setBackgroundResource(R.drawable.blue_border_very_less_corner);
        } else {
            holder.cardView.setBackgroundResource(R.drawable.card_less_border);

        }
    }

    /**
     * Case-insensitive substring match on company name in the default locale: with names "Acme"
     * and "Bolt", the query "ac" leaves only "Acme", and empty text restores the whole snapshot.
     * The list is cleared in place, so the caller's list shrinks too, and positions in later taps
     * refer to the filtered list.
     */
    public void filter(String charText) {
        charText = charText.toLowerCase(Locale.getDefault());
        al.clear();
        if (charText.length() == 0) {
            al.addAll(alsearchdata);
        } else {
            for (cityModel.MainListModel wp : alsearchdata) {
                if (wp.companyname.toLowerCase(Locale.getDefault()).contains(charText)) {
                    al.add(wp);
                }
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return al.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvName, tvTIme, tvMessage;
        CardView cardView;

        public MyViewHolder(View view) {
            super(view);
            tvName = view.findViewById(R.id.tvCompany);
            tvTIme = view.findViewById(R.id.tvTime);
            tvMessage = view.findViewById(R.id.tvMessage);
            cardView = view.findViewById(R.id.msgCard);
        }
    }
}
