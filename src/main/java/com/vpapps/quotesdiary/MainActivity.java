/*
 * Reads the bundled data.json once in onCreate. From it, it fills the category list and a
 * per-category quote map, stores the ad flag in Constants, then shows the categories in a
 * filterable two-column grid. Tapping a category looks up its id through the adapter and hands
 * that category's name, type and quote list to ImageByCat. The collection button opens
 * MyCollection. Parsing must finish before the adapter is built, since the adapter is given the
 * already-filled list.
 */
package com.vpapps.quotesdiary;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.cbm.Indianjokes.R;
import com.ralvano.Item.CategoryItem;
import com.ralvano.Item.ItemAbout;
import com.ralvano.Item.QuotesItem;
import com.ralvano.adapter.MyAdapter;
import com.ralvano.utils.Constants;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Scanner;

/**
 * The launcher: reads assets/data.json, the app's only data, and shows its categories in a grid.
 */
public class MainActivity extends Activity {

    /**
     * Categories in file order; the adapter shows them and the click handler searches them by cid.
     */
    private ArrayList<CategoryItem> arrayList = new ArrayList<>();
    /**
     * Quotes grouped by category id. Every category gets an entry, empty if no quote names it, and
     * quotes whose cid matches no category are never stored.
     */
    private HashMap<String, ArrayList<QuotesItem>> quotesByCid = new HashMap<>();
    private MyAdapter myAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        try {
            // The \A delimiter matches only at the start of input, so next() returns the whole
            // file as one token. An empty file has no token, and next() then throws
            // NoSuchElementException, which the catch below does not list.
            JSONObject data = new JSONObject(new Scanner(getAssets().open("data.json"), "UTF-8").useDelimiter("\\A").next());
            // Set before any other screen can open, so screens reading Constants.itemAbout find it
            // filled. A missing key throws JSONException.
            Constants.itemAbout = new ItemAbout(data.getBoolean("interstital_ad"));
            JSONArray categories = data.getJSONArray("categories"), quotes = data.getJSONArray("quotes");
            // Every quote is scanned once per category, so the work is categories times quotes.
            // Each list keeps the file's order.
            for (int i = 0; i < categories.length(); i++) {
                JSONObject c = categories.getJSONObject(i);
                String cid = c.getString("cid"), name = c.getString("category_name"), type = c.getString("type");
                arrayList.add(new CategoryItem(cid, name, c.getString("category_image"), c.getString("image_thumb"), type));
                ArrayList<QuotesItem> list = new ArrayList<>();
                for (int j = 0; j < quotes.length(); j++) {
                    JSONObject q = quotes.getJSONObject(j);
                    if (!q.getString("cid").equals(cid)) {
                        continue;
                    }
                    // The category's type decides which keys a quote must have: image quotes need
                    // image_b and image_s, others need quote. A missing one aborts the whole load.
                    if (type.equals("image")) {
                        list.add(new QuotesItem(q.getString("id"), cid, name, q.getString("image_b"), q.getString("image_s"), q.getString("likes"), q.getString("dislikes")));
                    } else {
                        list.add(new QuotesItem(q.getString("id"), cid, name, q.getString("quote"), q.getString("likes"), q.getString("dislikes")));
                    }
                }
                // A later category with the same cid replaces this list.
                quotesByCid.put(cid, list);
            }
        } catch (IOException | JSONException e) {
            // Any read or parse failure ends onCreate with an exception, so no partial grid is
            // ever shown.
            throw new RuntimeException(e);
        }

        final RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        myAdapter = new MyAdapter(this, arrayList);
        recyclerView.setAdapter(myAdapter);
        // A listener is set on each view as it attaches, replacing any earlier one, and the
        // position is read at click time. Recycled or filtered rows thus map to what they show
        // now.
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(final View view) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Positions shift when the search filters the grid, so the id comes from
                        // the adapter's current position and the category is then found in the
                        // full list by id. Example: after searching "LO" only Love remains, at
                        // position 0, and tapping it opens Love.
                        String cid = myAdapter.getID(recyclerView.getChildAdapterPosition(view));
                        for (CategoryItem item : arrayList) {
                            if (item.getCID().equals(cid)) {
                                Intent intent = new Intent(MainActivity.this, ImageByCat.class);
                                intent.putExtra("name", item.getCategoryName());
                                intent.putExtra("type", item.getType());
                                // The ArrayList goes in as a Serializable extra, read back under
                                // the same key by ImageByCat.
                                intent.putExtra("arr", quotesByCid.get(cid));
                                startActivity(intent);
                            }
                        }
                    }
                });
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
            }
        });

        ((EditText) findViewById(R.id.editText_search)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each text change refilters the grid asynchronously.
                myAdapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        findViewById(R.id.button_collection).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivity.this, MyCollection.class));
            }
        });
    }
}
