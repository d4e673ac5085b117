/*
 * Shows the verification screen with the vendor's company taken from the saved session, and closes
 * on the back icon or on system back.
 */
package com.raldazo.sprootz.activity.Vendor;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.raldazo.sprootz.R;
import com.raldazo.sprootz.comman.SessionManagment;

/**
 * The vendor's "get verified" screen, opened from the side menu: its title and the vendor's
 * company. Nothing is sent from here.
 */
public class verilayout extends AppCompatActivity {
    ImageView imgBack;
    TextView tvCompany;
    SessionManagment sd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.verilayout);
        sd = new SessionManagment(this);
        imgBack = findViewById(R.id.imgBack);
        tvCompany = findViewById(R.id.tvCompany);
        // Read once on create, so a company changed in the session while this screen is open shows
        // only after it is created again.
        tvCompany.setText(sd.getVendorCompany());
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
