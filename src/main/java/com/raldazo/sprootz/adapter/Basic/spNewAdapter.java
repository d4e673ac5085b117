/*
 * Lists search results by name inside SearchActivity. On a tap it returns the chosen name and id
 * to whoever started that activity, then finishes it. The type string fixed at construction sets
 * the extra keys and the result code, so the caller can tell which field the choice belongs to.
 * With a type other than the four handled ones, tapping a row does nothing.
 */
package com.raldazo.sprootz.adapter.Basic;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raldazo.sprootz.R;
import com.raldazo.sprootz.activity.Basic.SearchActivity;
import com.raldazo.sprootz.model.cityModel;

import java.util.ArrayList;

public class spNewAdapter extends RecyclerView.Adapter<spNewAdapter.MyViewHolder> {

    /**
     * The list is held as passed in, not copied. Changes made to it show on screen only after a
     * notify call.
     */
    ArrayList<cityModel.MainListModel> items;
    Context context;
    SearchActivity searchActivity;
    String type="";
    public spNewAdapter(ArrayList<cityModel.MainListModel> items, Context context, SearchActivity searchActivity,String type) {
        this.items = items;
        this.context = context;
        this.searchActivity=searchActivity;
        this.type=type;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sp_search_items_list,parent,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final cityModel.MainListModel data = items.get(position);
        holder.tvName.setText(data.name);

        holder.tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each branch puts the name and id under keys for its type and sets its own result
                // code: location 2, designation 3, course 6, university 7. For example, with type
                // "course" a row named Physics with id 4 returns course=Physics, cid=4 and code 6.
                if (type.equals("location")){
                    Intent k=new Intent();
                    k.putExtra("location",data.name);
                    k.putExtra("lid",data.id);
                    // setResult only records the reply. The caller receives it in onActivityResult
                    // once finish closes this screen. The slide animation is requested through
                    // context, which must be an Activity for the cast to succeed.
                    searchActivity.setResult(2, k);
                    ((Activity) context).overridePendingTransition(R.anim.left_in, R.anim.left_out);
                    searchActivity.finish();

                } else if (type.equals("designation")){
                    Intent k=new Intent();
                    k.putExtra("designation",data.name);
                    k.putExtra("did",data.id);
                    searchActivity.setResult(3, k);
                    ((Activity) context).overridePendingTransition(R.anim.left_in, R.anim.left_out);
                    searchActivity.finish();
                }
                else if(type.equals("course")){
                    Intent k=new Intent();
                    k.putExtra("course",data.name);
                    k.putExtra("cid",data.id);
                    searchActivity.setResult(6, k);
                    ((Activity) context).overridePendingTransition(R.anim.left_in, R.anim.left_out);
                    searchActivity.finish();
                }
                else if(type.equals("university")){
                    Intent k=new Intent();
                    k.putExtra("university",data.name);
                    k.putExtra("uid",data.id);
                    searchActivity.setResult(7, k);
                    ((Activity) context).overridePendingTransition(R.anim.left_in, R.anim.left_out);

                    searchActivity.finish();
                }
            }
        });


    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tvName;


        public MyViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tvSp);



        }
    }
}
