/*
 * Loads the full-size image of the tapped item into the detail view.
 */
package com.vpapps.quotesdiary;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;

import com.cbm.Indianjokes.R;
import com.ralvano.Item.QuotesItem;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * Shows the big image of item "pos" of "arr", as AdapterImageByCat sends them.
 */
public class ImageDetails extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_details);
        ArrayList<QuotesItem> arr = (ArrayList<QuotesItem>) getIntent().getSerializableExtra("arr");
        // "arr" must be present, since get is called on it directly, and "pos" falls back to 0.
        // Picasso fetches asynchronously and shows the placeholder until the bitmap arrives.
        Picasso.with(this).load(arr.get(getIntent().getIntExtra("pos", 0)).getImageBig()).placeholder(R.drawable.placeholder).into((ImageView) findViewById(R.id.imageView_details));
    }
}
