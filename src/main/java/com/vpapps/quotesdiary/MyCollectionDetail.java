/*
 * Loads one saved image from disk into the detail view, reusing the layout of ImageDetails.
 */
package com.vpapps.quotesdiary;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;

import com.cbm.Indianjokes.R;
import com.squareup.picasso.Picasso;

/**
 * Shows the image file at "pos" of the paths in "array", as AdapterMyCollection sends them.
 */
public class MyCollectionDetail extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_details);
        // "array" must be present; "pos" defaults to 0.
        String path = getIntent().getStringArrayListExtra("array").get(getIntent().getIntExtra("pos", 0));
        Picasso.with(this).load("file://" + path).placeholder(R.drawable.placeholder).into((ImageView) findViewById(R.id.imageView_details));
    }
}
