/*
 * Lists category names as text rows and tracks one selected row, giving its name a different
 * color. The context must implement onclickInterface, which is told the selected position both
 * when a row is tapped and every time the selected row is bound. catID_ holds the selection across
 * binds and starts from the value passed in.
 */
package com.raldazo.sprootz.adapter.JobSeeker;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raldazo.sprootz.R;
import com.raldazo.sprootz.inter_face.onclickInterface;
import com.raldazo.sprootz.model.cityModel;

import java.util.ArrayList;

public class JSCatAdapter extends RecyclerView.Adapter<JSCatAdapter.MyViewHolder> {

    ArrayList<cityModel.MainListModel> al;
    Context context;
    int row_index = 0,catID_, row_index1=0;
    onclickInterface onclickInterface;

    public JSCatAdapter(ArrayList<cityModel.MainListModel> al, Context context,int catID_) {
        this.al = al;
        this.context = context;
        this.onclickInterface = (onclickInterface) context;
        this.catID_=catID_;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.js_elcat_item_layout, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        final cityModel.MainListModel data = al.get(position);
        holder.tvName.setText(data.name);

        // row_index is reset from catID_ on every bind, so the selection always comes from catID_;
        // with catID_ at 2, only row 2 gets the selected color.
        row_index=catID_;
        Log.e("===row", row_index + " row_index==row1");
        Log.e("===row", catID_ + " catID_==row1");
        Log.e("===row", position + " position==row1");

        holder.tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                row_index = position;
                // Both fields are updated so the rebind from notifyDataSetChanged keeps the tapped
                // row selected; that rebind calls setClick again when the row is bound.
                catID_=position;
                onclickInterface.setClick(position);
                notifyDataSetChanged();
            }

        });

        if (row_index == position) {
            catID_=position;
            // setClick runs here during binding, not only on taps, so the listener learns of the
            // initial selection and may hear of it again on each rebind or scroll.
            onclickInterface.setClick(position);
            holder.tvName.setTextColor(Color.parseColor("#33ccff"));
        } else {
            holder.tvName.setTextColor(Color.parseColor("#2b2b2b"));
        }

    }

    @Override
    public int getItemCount() {
        return al.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tvName;


        public MyViewHolder(View view) {
            super(view);

            tvName = (TextView) view.findViewById(R.id.tvCAt);

        }
    }
}
