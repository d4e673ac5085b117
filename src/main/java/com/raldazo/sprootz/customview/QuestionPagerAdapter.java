/*
 * Builds one ViewPager page per question. Each page shows the question number, the question text
 * in the language named by type, and a vertical list of options backed by JSOptionAdapter, which
 * also receives the question id, category id and page position. instantiateItem inflates a page on
 * demand, adds it to the container and returns the view itself as the page key. That is why
 * isViewFromObject compares by identity and destroyItem removes that same view. A type matching
 * none of the six language names leaves the question text and option list empty.
 */
package com.raldazo.sprootz.customview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.raldazo.sprootz.R;
import com.raldazo.sprootz.adapter.JobSeeker.JSOptionAdapter;
import com.raldazo.sprootz.model.TestMOdel;

import java.util.ArrayList;

public class QuestionPagerAdapter extends PagerAdapter {
    private Context context;
    private LayoutInflater layoutInflater;
    /**
     * One entry per page, held by reference from the caller.
     */
    ArrayList<TestMOdel.MainListModel> dataList;
    JSOptionAdapter jsOptionAdapter;
    /**
     * Position of the last tapped question; starts at the first page.
     */
    int row_index=0;
    /**
     * Language name compared case-sensitively to pick which text and option list each page shows.
     */
    String type="";
    public QuestionPagerAdapter( ArrayList<TestMOdel.MainListModel> dataList, Context context, String type) {
        this.context = context;
          this.dataList = dataList;

        this.type=type;
    }


    @Override
    public int getCount() {
        // The count is read from the list on each call, so the pager only picks up added or
        // removed questions after notifyDataSetChanged.
        return dataList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view as its key, so the key and the view are the same
        // object.
        return view==object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        layoutInflater=(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent; the view is attached to the container further down instead.
        View view = layoutInflater.inflate(R.layout.que_item_layout, null);

        TextView tvCount =(TextView)view.findViewById(R.id.tvNumber);
        final TextView tvQuestion = (TextView) view.findViewById(R.id.tvQuestion);
        final LinearLayout llQuestion = (LinearLayout) view.findViewById(R.id.llQuestion);
        RecyclerView recyclerView_option = (RecyclerView)view.findViewById(R.id.recycleview_option);
        recyclerView_option.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        recyclerView_option.setLayoutManager(layoutManager);
        recyclerView_option.setItemAnimator(new DefaultItemAnimator());

        // position is zero-based, so the label adds one: position 0 shows "1. ", position 4 shows
        // "5. ".
        TestMOdel.MainListModel data=dataList.get(position);
        tvCount.setText(String.valueOf(position+1)+". ");
        // Each branch replaces the jsOptionAdapter field, so it refers to the adapter of the most
        // recently built page, not the visible one.
        if(type.equals("English")){
            tvQuestion.setText(data.english);
            jsOptionAdapter = new  JSOptionAdapter(data.english_list,context,data.id,data.category_id,position);
            recyclerView_option.setAdapter(jsOptionAdapter);
        }else if(type.equals("Hindi")){
            tvQuestion.setText(data.hindi);
            jsOptionAdapter = new  JSOptionAdapter(data.hindi_list,context,data.id,data.category_id,position);
            recyclerView_option.setAdapter(jsOptionAdapter);
        }else if(type.equals("Urdu")){
            tvQuestion.setText(data.urdu);
            jsOptionAdapter = new  JSOptionAdapter(data.urdu_list,context,data.id,data.category_id,position);
            recyclerView_option.setAdapter(jsOptionAdapter);
        }
        else if(type.equals("Bengali")){
            tvQuestion.setText(data.bengali);
            jsOptionAdapter = new  JSOptionAdapter(data.bengali_list,context,data.id,data.category_id,position);
            recyclerView_option.setAdapter(jsOptionAdapter);
        }
        else if(type.equals("Malyalam")){
            tvQuestion.setText(data.malayalam);
            jsOptionAdapter = new  JSOptionAdapter(data.malayalam_list,context,data.id,data.category_id,position);
            recyclerView_option.setAdapter(jsOptionAdapter);
        }
        else if(type.equals("Tamil")){
            tvQuestion.setText(data.tamil);
            // The Tamil options come from the tamil_option field, while the other languages use
            // the matching *_list field.
            jsOptionAdapter = new  JSOptionAdapter(data.tamil_option,context,data.id,data.category_id,position);
            recyclerView_option.setAdapter(jsOptionAdapter);
        }


        // A tap on the question area stores this page's position in row_index and asks the pager
        // to refresh.
        llQuestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                row_index=position;
                notifyDataSetChanged();

            }
        });

        // The ViewPager expects instantiateItem to attach the page itself before returning it.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // object is the view returned by instantiateItem for this position, so the cast holds.
        View view  = (View)object;
        container.removeView(view);
    }

}
