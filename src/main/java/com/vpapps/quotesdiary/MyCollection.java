/*
 * Lists the image files in the app's external pictures folder in a two-column grid and passes
 * their absolute paths to AdapterMyCollection. The list is built once in onCreate, so files added
 * later show only when the screen is opened again.
 */
package com.vpapps.quotesdiary;

import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.cbm.Indianjokes.R;
import com.ralvano.adapter.AdapterMyCollection;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * The images saved in the app's own pictures folder, by absolute path.
 */
public class MyCollection extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_collection);

        ArrayList<String> arrayList = new ArrayList<>();
        File[] files = getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles();
        // File compares by pathname, so the grid is in name order: sea.png comes before sky.png.
        // An empty folder gives an empty grid.
        Arrays.sort(files);
        for (File file : files) {
            arrayList.add(file.getAbsolutePath());
        }
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setAdapter(new AdapterMyCollection(this, arrayList));
    }
}
