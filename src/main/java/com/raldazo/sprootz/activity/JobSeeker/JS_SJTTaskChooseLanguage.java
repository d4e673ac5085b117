/*
 * Language picker for the task flow: the same six languages as the plain picker are listed through
 * LanAdapter, whose taps update language through language(), and Next starts a screen chosen by
 * the "path" extra. Besides the language, the "sjt" path also forwards the "refrenceid" extra
 * received from the launching intent to JS_SJT_TASKActivity. The "wat" path opens
 * JSWatTestActivity with the language only. Since language defaults to "English", Next never needs
 * a prior tap.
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

public class JS_SJTTaskChooseLanguage extends BaseActivity implements View.OnClickListener, languageInterface {
    Button btnNext;
    ImageView imgBack;
    RecyclerView recyclerView;
    RecyclerView.LayoutManager layoutManager;
    LanAdapter lanAdapter;
    ArrayList<LanModel> alLanguage;
    String language = "English";
    String path = "";
    /**
     * Id taken from the launching intent and passed on unchanged, but only on the "sjt" path.
     */
    String refrenceid = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.langugae_layout);
        btnNext = findViewById(R.id.btnNext);
        imgBack = findViewById(R.id.imgBack);
        btnNext.setOnClickListener(this);
        imgBack.setOnClickListener(this);
        alLanguage = new ArrayList<>();
        alLanguage.add(new LanModel("English", R.drawable.english));
        alLanguage.add(new LanModel("Hindi", R.drawable.aa));
        alLanguage.add(new LanModel("Urdu", R.drawable.aa));
        alLanguage.add(new LanModel("Tamil", R.drawable.aa));
        alLanguage.add(new LanModel("Bengali", R.drawable.aa));
        alLanguage.add(new LanModel("Malyalam", R.drawable.aa));

        recyclerView = findViewById(R.id.recycleview);

        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The activity is the adapter's listener, so row taps arrive in language().
        lanAdapter = new LanAdapter(alLanguage, this);
        recyclerView.setAdapter(lanAdapter);

        // Both extras are read once at creation; onClick uses these copies rather than reading the
        // intent again.
        Intent in=getIntent();
        path = in.getStringExtra("path");
        refrenceid = in.getStringExtra("refrenceid");

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnNext:
                // Passes for the default "English"; only an empty string from the adapter stops
                // the user here.
                if (language.equals("")) {
                    Toast.makeText(this, "Please select language first", Toast.LENGTH_LONG).show();
                } else {
                    switch (path) {
                        case "wat":
                            Intent in = new Intent(JS_SJTTaskChooseLanguage.this, JSWatTestActivity.class);
                            in.putExtra("language", language);
                            startActivity(in);
                            overridePendingTransition(R.anim.left_in, R.anim.left_out);
                            break;
                        case "sjt":
                            Intent ins = new Intent(JS_SJTTaskChooseLanguage.this, JS_SJT_TASKActivity.class);
                            ins.putExtra("language", language);
                            // The only place refrenceid leaves this screen; the "wat" branch does
                            // not send it.
                            ins.putExtra("refrenceid", refrenceid);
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
        // Finishes directly, so the back arrow and system back both return to the previous screen.
        finish();
    }

    @Override
    public void language(String lang) {
        // Called by the adapter on each tap; the last value wins and becomes the "language" extra.
        language = lang;
    }
}
