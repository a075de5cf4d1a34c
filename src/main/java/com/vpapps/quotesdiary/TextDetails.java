/*
 * Shows the full text of one quote, chosen by position from the list in the intent. Unlike the
 * image screens, nothing loads in the background, so the text is set before onCreate returns.
 * "pos" defaults to 0 and "arr" must be present.
 */
package com.vpapps.quotesdiary;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.cbm.Indianjokes.R;
import com.ralvano.Item.QuotesItem;

import java.util.ArrayList;

/**
 * Shows the quote of item "pos" of "arr", as AdapterImageByCat sends them.
 */
public class TextDetails extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text_details);
        ArrayList<QuotesItem> arr = (ArrayList<QuotesItem>) getIntent().getSerializableExtra("arr");
        ((TextView) findViewById(R.id.textView_details)).setText(arr.get(getIntent().getIntExtra("pos", 0)).getQuote());
    }
}
