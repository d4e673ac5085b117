/*
 * Displays the js_video_list layout; onCreate only sets the content view and adds no other
 * behavior.
 */
package com.raldazo.sprootz.activity.JobSeeker;

import android.os.Bundle;

import com.raldazo.sprootz.R;
import com.raldazo.sprootz.language.BaseActivity;

public class JSCAtVideoListActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.js_video_list);
    }
}
