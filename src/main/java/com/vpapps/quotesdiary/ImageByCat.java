/*
 * Lists one category's quotes from the intent, with a live search box. The adapter owns both the
 * data and the trailing progress row. This screen sizes the grid around them and lets that row
 * span the full width. It removes the row once the list's end is on screen and passes each edit of
 * the search text to the adapter's filter.
 */
package com.vpapps.quotesdiary;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.cbm.Indianjokes.R;
import com.ralvano.Item.QuotesItem;
import com.ralvano.adapter.AdapterImageByCat;

import java.util.ArrayList;

/**
 * One category's quotes, handed over by MainActivity as "name", "type" and "arr": a two-column
 * grid of images, or one column of text blocks.
 */
public class ImageByCat extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_by_cat);
        setTitle(getIntent().getStringExtra("name"));

        // Required: a missing "type" extra makes the equals call below throw NullPointerException.
        // Any value other than "image" gives a single column.
        String type = getIntent().getStringExtra("type");
        final AdapterImageByCat adapter = new AdapterImageByCat(this, (ArrayList<QuotesItem>) getIntent().getSerializableExtra("arr"), type);
        final GridLayoutManager layoutManager = new GridLayoutManager(this, type.equals("image") ? 2 : 1);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // The footer takes every column so it sits on its own line, and other positions
                // take one cell. Example: in the Nature grid, three images fill positions 0 to 2
                // and the footer at 3 gets span 2.
                return adapter.isFooter(position) ? layoutManager.getSpanCount() : 1;
            }
        });

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // Everything is loaded at once, so the progress row goes as soon as the list's end shows.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // RecyclerView also calls onScrolled with zero deltas after each layout. A list
                // that fits on screen therefore loses the row without the user scrolling, and an
                // empty category, whose only item is that row, shows it hidden at once.
                if (layoutManager.findLastVisibleItemPosition() == adapter.getItemCount() - 1) {
                    adapter.hideFooter();
                }
            }
        });

        ((EditText) findViewById(R.id.editText_search)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every keystroke. Filter matches on a worker thread and publishes on the
                // main thread, so the list changes shortly after this call, not during it.
                adapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }
}
