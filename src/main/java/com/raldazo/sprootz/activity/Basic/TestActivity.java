/*
 * Shows the text_layout screen and nothing more, with no listeners, state or logic beyond
 * inflating that layout.
 */
package com.raldazo.sprootz.activity.Basic;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.raldazo.sprootz.R;

public class TestActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.text_layout);
    }
}
