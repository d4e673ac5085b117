/*
 * Language picker shown before a test: six fixed languages are listed through LanAdapter, which
 * reports each choice back through language(), and Next opens the test screen selected by the
 * "path" extra, passing the chosen language. Because language starts as "English", Next works even
 * if the user taps nothing. A path of "wat" leads to JSWatTestActivity and "sjt" to
 * JS_SJT_TESTActivity; other values start no screen.
 */
package com.raldazo.sprootz.activity.JobSeeker;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raldazo.sprootz.R;
import com.raldazo.sprootz.adapter.Basic.LanAdapter;
import com.raldazo.sprootz.inter_face.languageInterface;
import com.raldazo.sprootz.language.BaseActivity;
import com.raldazo.sprootz.model.LanModel;

import java.util.ArrayList;

public class JS_SJTChooseLanguage extends BaseActivity implements View.OnClickListener,languageInterface {
    Button btnNext;
    ImageView imgBack;
    RecyclerView recyclerView;
    RecyclerView.LayoutManager layoutManager;
    LanAdapter lanAdapter;
    ArrayList<LanModel> alLanguage;
    /**
     * Default choice, so the empty check in onClick passes without a tap; language() overwrites
     * it.
     */
    String language="English";
    String path="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.langugae_layout);
        btnNext=findViewById(R.id.btnNext);
        imgBack=findViewById(R.id.imgBack);
        btnNext.setOnClickListener(this);
        imgBack.setOnClickListener(this);
        alLanguage=new ArrayList<>();
        alLanguage.add(new LanModel("English",R.drawable.english));
        alLanguage.add(new LanModel("Hindi",R.drawable.aa));
        alLanguage.add(new LanModel("Urdu",R.drawable.aa));
        alLanguage.add(new LanModel("Tamil",R.drawable.aa));
        alLanguage.add(new LanModel("Bengali",R.drawable.aa));
        alLanguage.add(new LanModel("Malyalam",R.drawable.aa));

        recyclerView= findViewById(R.id.recycleview);

        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Passing this as the listener lets the adapter call language() when a row is tapped.
        lanAdapter = new LanAdapter(alLanguage, this);
        recyclerView.setAdapter(lanAdapter);
        // Read once here and used only when Next is pressed, to pick the target screen.
        path=getIntent().getStringExtra("path");

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btnNext:
                // This can only trigger if the adapter reports an empty string, since the field
                // starts as "English".
                if(language.equals("")){
                    Toast.makeText(this, "Please select language first", Toast.LENGTH_LONG).show();
                }else {
                    // Both targets get the same "language" extra; they differ only in the activity
                    // opened.
                    switch (path){
                        case "wat":
                            Intent in=new Intent(JS_SJTChooseLanguage.this, JSWatTestActivity.class);
                            in.putExtra("language",language);
                            startActivity(in);
                            overridePendingTransition(R.anim.left_in, R.anim.left_out);
                            break;
                        case "sjt":
                            Intent ins=new Intent(JS_SJTChooseLanguage.this, JS_SJT_TESTActivity.class);
                            ins.putExtra("language",language);
                            startActivity(ins);
                            overridePendingTransition(R.anim.left_in, R.anim.left_out);
                            break;
                    }

                }

                break;
            case R.id.imgBack:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Just closes this screen, so the back arrow and the system back button behave the same
        // way.
        finish();
    }

    @Override
    public void language(String lang) {
        // Stores the latest pick; onClick forwards it as the "language" extra.
        language=lang;
    }
}
