/*
 * Lists the videos of a category, one row per item. Each row shows a title, a thumbnail that
 * Picasso loads into the background of the image container, and either a play icon or a lock icon,
 * depending on whether videostatus equals "1". Tapping an unlocked row records it and opens the
 * player screen with the video's id, category id, the heading passed to the constructor, its title
 * and its description. A locked row opens the e-learning screen with no extras. Each holder keeps
 * its own Picasso Target so a recycled row can cancel the load started for its previous item.
 */
package com.raldazo.sprootz.adapter.JobSeeker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.raldazo.sprootz.R;
import com.raldazo.sprootz.activity.JobSeeker.JSVideoAdvanceActivity;
import com.raldazo.sprootz.activity.JobSeeker.JsElearningAdvanceActivity;
import com.raldazo.sprootz.model.cityModel;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.util.ArrayList;

public class JSVideoAdapter extends RecyclerView.Adapter<JSVideoAdapter.MyViewHolder> {
    Context context;
    ArrayList<cityModel.MainListModel> al;
    int row_index = 0;
    /**
     * The heading given to the constructor; every video sends it as the "heading" extra.
     */
    String name="";
    public JSVideoAdapter(ArrayList<cityModel.MainListModel> yourlist, Context context,String name) {
        this.al = yourlist;
        this.context = context;
        this.name = name;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.video_list_item_layout, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final cityModel.MainListModel data = al.get(position);



      holder.tvName.setText(data.title);

    // The thumbnail is set as the background of the image container
    if (holder.target != null) {
        // Cancelling first stops a slower load for the row's previous item from overwriting this
        // item's thumbnail after the view is recycled.
        Picasso.with(context).cancelRequest(holder.target);
    }
    // Picasso keeps only a weak reference to a Target, so storing it in the holder keeps it alive
    // until the bitmap arrives.
    holder.target = new Target() {
                @Override
                public void onBitmapLoaded(final Bitmap bitmap, Picasso.LoadedFrom from) {
                   // Only a successful load changes the background; on failure the container keeps
                   // its current background.
                   holder.llImage.setBackground(new BitmapDrawable(bitmap));
                }

                @Override
                public void onBitmapFailed(Drawable errorDrawable) {

                }

                @Override
                public void onPrepareLoad(Drawable placeHolderDrawable) {
                }
            };
    Picasso.with(context)
            .load(data.video_thum)
            .into(holder.target);


        // Both branches set both icons, so a recycled row never shows the play and lock icons
        // together.
        if (data.videostatus.equals("1")){

           holder.img.setVisibility(View.VISIBLE);
            holder.imgLock.setVisibility(View.GONE);

        }
        else {
            holder.img.setVisibility(View.GONE);
            holder.imgLock.setVisibility(View.VISIBLE);
        }


        holder.llCantainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Unlocked videos open the player, locked ones open the e-learning screen
                if (data.videostatus.equals("1")){

                // The highlight index is recorded only for unlocked videos; position is the value
                // captured at this bind.
                row_index = position;
                notifyDataSetChanged();

                Intent in = new Intent(context, JSVideoAdvanceActivity.class);
                // cid comes from categoryid here, and catname carries the video's title.
                in.putExtra("vid", data.id);
                in.putExtra("cid", data.categoryid);
                in.putExtra("heading", name);
                in.putExtra("catname", data.title);
                in.putExtra("description", data.description);
                context.startActivity(in);
                ((Activity) context).overridePendingTransition(R.anim.left_in, R.anim.left_out);

            }else {
                    // The locked branch redraws without changing row_index and starts the
                    // e-learning screen with no extras.
                    notifyDataSetChanged();
                    Intent in = new Intent(context, JsElearningAdvanceActivity.class);
                    context.startActivity(in);
                    ((Activity) context).overridePendingTransition(R.anim.left_in, R.anim.left_out);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return al.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvName, tvDuration;
        CardView cardView;
        LinearLayout llImage, llCantainer;
        ImageView img, imgLock;
        /**
         * Target of the thumbnail load last started for this holder; it is null until the first
         * bind.
         */
        Target target;
        public MyViewHolder(View view) {
            super(view);
            tvName = (TextView) view.findViewById(R.id.tvTitle);
            tvDuration = (TextView) view.findViewById(R.id.tvDuration);
            llImage = (LinearLayout) view.findViewById(R.id.llimg);
            llCantainer = (LinearLayout) view.findViewById(R.id.llCantainer);
            img = (ImageView) view.findViewById(R.id.imgPlay);
            imgLock = (ImageView) view.findViewById(R.id.imgLock);
        }
    }



}
