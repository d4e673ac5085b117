/*
 * Shows five result entries in a two-column grid, with no network work. onCreate reads fifteen
 * string extras in three groups of five plus a "result" extra, and addData pairs the groups by
 * position into five ResultModel objects for JSResultAdapter. The back key closes the screen.
 */
package com.raldazo.sprootz.activity.JobSeeker;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raldazo.sprootz.R;
import com.raldazo.sprootz.adapter.JobSeeker.JSResultAdapter;
import com.raldazo.sprootz.comman.ConnectionDetector;
import com.raldazo.sprootz.comman.SessionManagment;
import com.raldazo.sprootz.language.BaseActivity;
import com.raldazo.sprootz.model.ResultModel;

import java.util.ArrayList;

public class JSViewResultActivity extends BaseActivity implements View.OnClickListener {
    RecyclerView recyclerView;
    ArrayList<ResultModel> al;
    JSResultAdapter jsResultAdapter;
    Button btnNext;
    SessionManagment sd;
    ConnectionDetector cd;
    ProgressDialog pd;
    /**
     * The d, r and t groups line up by number: the nth of each goes into the nth ResultModel. Any
     * extra absent from the Intent replaces these "" defaults with null.
     */
    String d1="";
    String d2="";
    String d3="";
    String d4="";
    String d5="";
    String r1="";
    String r2="";
    String r3="";
    String r4="";
    String r5="";
    String t1="";
    String t2="";
    String t3="";
    String t4="";
    String t5="";
    String result="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.js_result_layout);
        pd = new ProgressDialog(this);
        cd = new ConnectionDetector(this);
        sd = new SessionManagment(this);
        pd = new ProgressDialog(this);
        pd.setCancelable(false);
        pd.setMessage("Please Wait....");

        al=new ArrayList<>();
        recyclerView=(RecyclerView)findViewById(R.id.recycleview);
        recyclerView.setHasFixedSize(true);
        // Two columns, so the five entries fill three rows with one cell in the last.
        GridLayoutManager manager = new GridLayoutManager(this,2);
        recyclerView.setLayoutManager(manager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        Intent in=getIntent();
        d1=in.getStringExtra("data1");
        d2=in.getStringExtra("data2");
        d3=in.getStringExtra("data3");
        d4=in.getStringExtra("data4");
        d5=in.getStringExtra("data5");
        r1=in.getStringExtra("r1");
        r2=in.getStringExtra("r2");
        r3=in.getStringExtra("r3");
        r4=in.getStringExtra("r4");
        r5=in.getStringExtra("r5");
        t1=in.getStringExtra("t1");
        t2=in.getStringExtra("t2");
        t3=in.getStringExtra("t3");
        t4=in.getStringExtra("t4");
        t5=in.getStringExtra("t5");
        result=in.getStringExtra("result");
        addData();


    }

    /**
     * Adds to the list without clearing it, so it must run once; a second call would show ten
     * entries.
     */
    public void addData(){
        al.add(new ResultModel(d1,r1,t1));
        al.add(new ResultModel(d2,r2,t2));
        al.add(new ResultModel(d3,r3,t3));
        al.add(new ResultModel(d4,r4,t4));
        al.add(new ResultModel(d5,r5,t5));
        jsResultAdapter=new JSResultAdapter(al,JSViewResultActivity.this);
        recyclerView.setAdapter(jsResultAdapter);
    }
    /**
     * No cases are handled, so any click routed here does nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }

    @Override
    public void onBackPressed() {
        finish();

    }

}
