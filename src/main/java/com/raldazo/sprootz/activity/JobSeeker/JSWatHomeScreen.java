/*
 * Lets the user choose between a basic and an advance WAT test and passes the choice on to
 * JSWatActivity. Tapping either card restyles both cards to mark the selection and records it in
 * type. Proceed refuses with a toast until a card has been chosen, then starts JSWatActivity with
 * the type as an extra. The back arrow and system back close the screen.
 */
package com.raldazo.sprootz.activity.JobSeeker;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.raldazo.sprootz.R;
import com.raldazo.sprootz.language.BaseActivity;

public class JSWatHomeScreen extends BaseActivity implements View.OnClickListener {
    LinearLayout llBAsic,llAdvance;
    Button btnProceed;
    ImageView imgAdvance,imgBack,imgBasic;
    TextView tvBasic,tvAdvance;
    /**
     * "" means no card chosen yet; the only values set are "basic" and "advance", the two
     * JSWatActivity branches on.
     */
    String type="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wat_home_layout);
        llBAsic=(LinearLayout)findViewById(R.id.llBasic);
        llAdvance=(LinearLayout)findViewById(R.id.llAdvance);
        btnProceed=(Button)findViewById(R.id.btnProceed);
        imgBack=(ImageView)findViewById(R.id.imgBack);
        imgAdvance=(ImageView)findViewById(R.id.imgAdvance);
        imgBasic=(ImageView)findViewById(R.id.imgBasic);
        tvBasic=(TextView)findViewById(R.id.tvBasic);
        tvAdvance=(TextView)findViewById(R.id.tvAdvance);
        llBAsic.setOnClickListener(this);
        llAdvance.setOnClickListener(this);
        btnProceed.setOnClickListener(this);
        imgBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgBack:
                onBackPressed();
                break;
            case R.id.llBasic:
                // Choosing basic highlights its card and turns the advance card red with red text
                // and tint.
                llBAsic.setBackgroundResource(R.drawable.blue_border_leass_corder);
                tvBasic.setTextColor(Color.parseColor("#2b2b2b"));
                imgBasic.setColorFilter(getResources().getColor(R.color.secondarycolor));
                llAdvance.setBackgroundResource(R.drawable.red_border);
                tvAdvance.setTextColor(Color.parseColor("#ED0D0D"));
                imgAdvance.setColorFilter(getResources().getColor(R.color.redcolor));
                type="basic";
                break;
            case R.id.llAdvance:
                // Choosing advance highlights its card but resets the basic card to the neutral
                // secondary-color border, not red, so the two selection styles differ.
                llAdvance.setBackgroundResource(R.drawable.blue_border_leass_corder);
                tvAdvance.setTextColor(Color.parseColor("#2b2b2b"));
                imgAdvance.setColorFilter(getResources().getColor(R.color.secondarycolor));
                llBAsic.setBackgroundResource(R.drawable.secondarycolor_blankborder);
                tvBasic.setTextColor(Color.parseColor("#2b2b2b"));
                imgBasic.setColorFilter(getResources().getColor(R.color.secondarycolor));
                type="advance";
                break;
            case R.id.btnProceed:
                // Until a card is tapped, type keeps its "" default and Proceed only shows this
                // toast.
                if (type.equals("")){
                    Toast.makeText(this, "Please choose test first", Toast.LENGTH_LONG).show();
                }else {
                    Intent in = new Intent(JSWatHomeScreen.this, JSWatActivity.class);
                    // JSWatActivity reads this under the key "type" to choose its next screen.
                    in.putExtra("type", type);
                    startActivity(in);
                    overridePendingTransition(R.anim.left_in,R.anim.left_out);
                }
                break;
            default:
                break;
        }
    }
    @Override
    public void onBackPressed() {
        finish();

    }
}
