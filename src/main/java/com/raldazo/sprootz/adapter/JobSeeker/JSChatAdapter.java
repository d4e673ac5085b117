/*
 * Binds chat messages to rows of a RecyclerView, one row per list item. Each row layout holds four
 * cards: text on the right, text on the left, image on the right and image on the left.
 * onBindViewHolder shows the one card picked by the item's display side and message_type and hides
 * the other three. Image messages are loaded from the item's fileupload URL with Picasso. Tapping
 * either image card opens FullImageActivity with that URL under the "image" extra.
 */
package com.raldazo.sprootz.adapter.JobSeeker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.raldazo.sprootz.R;
import com.raldazo.sprootz.activity.Basic.FullImageActivity;
import com.raldazo.sprootz.model.cityModel;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class JSChatAdapter extends RecyclerView.Adapter<JSChatAdapter.MyViewHolder> {
    /**
     * Backing list, shared with the caller and read by position in getItemCount and
     * onBindViewHolder. After the caller changes it, RecyclerView needs a notify call to redraw.
     */
    ArrayList<cityModel.MainListModel> al;
    /**
     * Used by Picasso and to start FullImageActivity. The click handlers cast it to Activity, so
     * it must be an Activity.
     */
    Context context;
    int row_index = -1;

    public JSChatAdapter(ArrayList<cityModel.MainListModel> al, Context context) {
        this.al = al;
        this.context = context;
    }

    @Override
    public JSChatAdapter.MyViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View v = LayoutInflater.from((parent.getContext()))
                .inflate(R.layout.chat_item_layout, parent, false);
        return new JSChatAdapter.MyViewHolder(v);
    }

    /**
     * Holds the twelve row views, found once per inflated row so that each bind does not search
     * the layout again.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvTImeRight, tvMessageRight, tvTImeLeft, tvMessageLeft, tvTImeImgRight, tvTImeImgLeft;
        CardView cardViewRight, cardViewLeft, cardViewImgRight, cardViewImgLeft;
        ImageView imgLeft, imgRight;

        public MyViewHolder(final View view) {
            super(view);
            tvTImeRight = (TextView) view.findViewById(R.id.tvTimeRight);
            tvMessageRight = (TextView) view.findViewById(R.id.tvMessageRight);
            tvTImeLeft = (TextView) view.findViewById(R.id.tvTimeLeft);
            tvMessageLeft = (TextView) view.findViewById(R.id.tvMessageLeft);
            tvTImeImgRight = (TextView) view.findViewById(R.id.tvTimeRightImage);
            tvTImeImgLeft = (TextView) view.findViewById(R.id.tvTimeLeftImage);
            cardViewRight = (CardView) view.findViewById(R.id.cardRight);
            cardViewLeft = (CardView) view.findViewById(R.id.cardLeft);
            cardViewImgRight = (CardView) view.findViewById(R.id.cardRightImage);
            cardViewImgLeft = (CardView) view.findViewById(R.id.cardLeftImage);
            imgLeft = (ImageView) view.findViewById(R.id.imgLeft);
            imgRight = (ImageView) view.findViewById(R.id.imgRight);
        }
    }

    @Override
    public void onBindViewHolder(final JSChatAdapter.MyViewHolder holder, final int position) {
        final cityModel.MainListModel data = al.get(position);
        // display and message_type must be non-null, or equals throws. Type "1" fills a text card
        // and type "2" loads an image. A row that matches none of the four cases keeps whatever
        // card visibility the recycled holder last had.
        if (data.display.equals("right") && data.message_type.equals("1")) {
            holder.cardViewRight.setVisibility(View.VISIBLE);
            holder.cardViewLeft.setVisibility(View.GONE);
            holder.cardViewImgLeft.setVisibility(View.GONE);
            holder.cardViewImgRight.setVisibility(View.GONE);
            holder.tvTImeRight.setText(data.time);
            holder.tvMessageRight.setText(data.message);
        } else if (data.display.equals("left") && data.message_type.equals("1")) {
            holder.cardViewRight.setVisibility(View.GONE);
            holder.cardViewLeft.setVisibility(View.VISIBLE);
            holder.cardViewImgLeft.setVisibility(View.GONE);
            holder.cardViewImgRight.setVisibility(View.GONE);
            holder.tvTImeLeft.setText(data.time);
            holder.tvMessageLeft.setText(data.message);
        } else if (data.display.equals("right") && data.message_type.equals("2")) {
            holder.cardViewRight.setVisibility(View.GONE);
            holder.cardViewLeft.setVisibility(View.GONE);
            holder.cardViewImgLeft.setVisibility(View.GONE);
            holder.cardViewImgRight.setVisibility(View.VISIBLE);
            holder.tvTImeImgRight.setText(data.time);
            // Picasso loads the image asynchronously, so the time text is already set before the
            // picture appears.
            Picasso.with(context).load(data.fileupload).into(holder.imgRight);
        } else if (data.display.equals("left") && data.message_type.equals("2")) {
            holder.cardViewRight.setVisibility(View.GONE);
            holder.cardViewLeft.setVisibility(View.GONE);
            holder.cardViewImgLeft.setVisibility(View.VISIBLE);
            holder.cardViewImgRight.setVisibility(View.GONE);
            holder.tvTImeImgLeft.setText(data.time);
            Picasso.with(context).load(data.fileupload).into(holder.imgLeft);
        }

        // Listeners are set on both image cards on every bind, replacing the old ones. Each
        // captures this row's data, so a recycled holder opens the current item's image. Only the
        // visible card can be tapped.
        holder.cardViewImgRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // overridePendingTransition acts on the activity just started, so it must follow
                // startActivity for the slide animation to apply.
                Intent in = new Intent(context, FullImageActivity.class);
                in.putExtra("image", data.fileupload);
                context.startActivity(in);
                ((Activity) context).overridePendingTransition(R.anim.left_in, R.anim.left_out);

            }
        });

        holder.cardViewImgLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent in = new Intent(context, FullImageActivity.class);
                in.putExtra("image", data.fileupload);
                context.startActivity(in);
                ((Activity) context).overridePendingTransition(R.anim.left_in, R.anim.left_out);
            }
        });

    }

    @Override
    public int getItemCount() {
        return al.size();
    }
}
