package com.melrezo.pianonotes;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import java.io.File;
import java.util.ArrayList;

/**
 * Pages through the files that Saved sends ("ImageDataFile"), starting at "Position".
 */
public class FullView extends AppCompatActivity {

    ViewPager viewPager;
    private ArrayList<File> files;
    private ShowImagesAdapter showImagesAdapter;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_view);

        files = (ArrayList<File>) getIntent().getSerializableExtra("ImageDataFile");
        viewPager = findViewById(R.id.vp_fullView);
        showImagesAdapter = new ShowImagesAdapter(this, files, this);
        viewPager.setAdapter(showImagesAdapter);
        viewPager.setCurrentItem(getIntent().getIntExtra("Position", 0));
    }

    /**
     * Called once the file at this position is deleted from disk: drops its page.
     */
    public void onFileDeleted(int position) {
        files.remove(position);
        showImagesAdapter.notifyDataSetChanged();
    }
}
