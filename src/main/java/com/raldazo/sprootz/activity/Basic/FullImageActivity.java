/*
 * Shows one remote image full screen in a zoomable view. The caller passes its URL in the "image"
 * extra and Picasso loads it into the view; the back icon, any options menu item and the system
 * back key all just finish the activity.
 */
package com.raldazo.sprootz.activity.Basic;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.raldazo.sprootz.R;
import com.raldazo.sprootz.comman.ConnectionDetector;
import com.raldazo.sprootz.comman.NewZoomableImageView;
import com.squareup.picasso.Picasso;

public class FullImageActivity extends AppCompatActivity implements View.OnClickListener {

    NewZoomableImageView imageView;
    ConnectionDetector cd;

    String image ="";
    ImageView imgBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fullimage_layout);

        cd = new ConnectionDetector(this);

        imageView= (NewZoomableImageView)findViewById(R.id.imgFullView);
        imgBack = (ImageView)findViewById(R.id.imgBack);
        // The "image" extra must be present, because replaceAll is called on it; spaces become
        // %20, so "a b.jpg" is requested as "a%20b.jpg".
        image = getIntent().getStringExtra("image");
        image = image.replaceAll(" ","%20");
        Picasso.with(this).load(image).into(imageView);

        imgBack.setOnClickListener(this);

    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        onBackPressed();

        return super.onOptionsItemSelected(item);
    }
    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.imgBack){
            onBackPressed();
        }
    }
}
