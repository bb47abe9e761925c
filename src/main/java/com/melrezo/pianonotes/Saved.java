/*
 * Lists the recordings saved under "Movies/Play Piano" on external storage and opens a full-screen
 * viewer when one is tapped. getData scans that folder. It keeps .mp4 entries both as models and
 * as files, attempts to delete every other entry, and sets an adapter on the RecyclerView. getData
 * runs from onCreate through initViews, again from onResume, and on each swipe-to-refresh. The
 * shared statusModelArrayList must be reset before each scan because getData only appends to it.
 * Ads are shown in onCreate unless the remove-ads preference is true.
 */
package com.melrezo.pianonotes;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.appodeal.ads.Appodeal;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeBannerAd;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

public class Saved extends AppCompatActivity implements FileListClickInterface {

    Toolbar toolbar;
    SharedPreferences sharedPreferences;
    /**
     * Read once in onCreate from the remove-ads preference with default false, so ads show until
     * that key is stored as true.
     */
    boolean adFree;

    SwipeRefreshLayout swipeRefreshLayout;
    CardView tvNoResult;
    RecyclerView rvFileList;

    private FileListAdapter fileListAdapter;
    private ArrayList<File> fileArrayList;

    /**
     * Holds the last directory listing; it is null when the folder is missing or unreadable, which
     * getData checks before building the file list.
     */
    private File[] allfiles;
    private MainActivity activity;

    NativeAdLayout nativeAdLayout;
    InterstitialAd mInterstitialAd;
    LinearLayout adView;
    NativeBannerAd nativeBannerAd;

    private final String TAG = "Details";

    @Override
    protected void onResume() {
        // A fresh list is needed because getData appends. On first launch getData has already run
        // from onCreate, so without this reset every recording would be listed twice.
        statusModelArrayList = new ArrayList<>();
        getData();
        super.onResume();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_saved);

        sharedPreferences= PreferenceManager.getDefaultSharedPreferences(this);
        adFree= sharedPreferences.getBoolean(getResources().getString(R.string.pref_remove_ads_key), false);
        if(!adFree)
        {
            // Both ad calls are skipped when adFree is true.
            Appodeal.show(this, 3);
            Appodeal.show(this, 8);
        }

        toolbar=findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Your Saved Music");
        if (getSupportActionBar() != null){
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        swipeRefreshLayout = findViewById(R.id.swiperefresh);

        tvNoResult = findViewById(R.id.tv_NoResult);
        rvFileList = findViewById(R.id.rv_fileList);

        initViews();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() ==android.R.id.home)
            finish();
        return super.onOptionsItemSelected(item);
    }


    ArrayList<WhatsappStatusModel> statusModelArrayList;

    private void initViews() {
        statusModelArrayList = new ArrayList<>();
        getData();
        // A pull-to-refresh rescans the folder synchronously, so the spinner can be cleared as
        // soon as getData returns.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            statusModelArrayList = new ArrayList<>();
            getData();
            swipeRefreshLayout.setRefreshing(false);
        });

    }

    private WhatsappStatusAdapter whatsappStatusAdapter;

    private void getData() {

        String path = Environment.getExternalStorageDirectory().toString() + "/Movies/Play Piano";
        System.out.println(path);

        File directory = new File(path);
        // listFiles returns null when the path is not a readable directory. The loop below then
        // throws a NullPointerException that the catch absorbs, so the model list stays empty and
        // the "no result" card is shown.
        allfiles = directory.listFiles();

        try {
            for (int i = 0; i < allfiles.length; i++) {
                File selectedFile = allfiles[i];
                String fileName = Uri.fromFile(selectedFile).toString();
                // The test runs on the file Uri string, so only entries ending in exactly ".mp4"
                // are kept. Anything else, such as ".MP4" or a subfolder, goes to the delete
                // branch.
                if (fileName.endsWith(".mp4")) {
                    // Labels count positions in the raw listing, including deleted entries: if the
                    // third entry (i = 2) is an .mp4, it is labelled "WhatsStatus: 3" even when
                    // the first entry was deleted.
                    WhatsappStatusModel whatsappStatusModel = new WhatsappStatusModel("WhatsStatus: " + (i + 1), Uri.fromFile(selectedFile), allfiles[i].getAbsolutePath(), selectedFile.getName());
                    statusModelArrayList.add(whatsappStatusModel);
                }else {
                    allfiles[i].delete();
                }
            }

            // Sorts newest first: a file modified at 2000 ms compared with one at 1000 ms returns
            // -1, so it comes first. The sort runs after the models are built, so
            // statusModelArrayList keeps listing order while fileArrayList below follows this
            // order.
            Arrays.sort(allfiles, (o1, o2) -> {
                if (o1.lastModified() > o2.lastModified()) {
                    return -1;
                } else if (o1.lastModified() < o2.lastModified()) {
                    return +1;
                } else {
                    return 0;
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

        if (statusModelArrayList.size() != 0) {
            tvNoResult.setVisibility(View.GONE);
        } else {
            tvNoResult.setVisibility(View.VISIBLE);
        }
        // When the listing was non-null, the file adapter set below replaces this adapter on the
        // same RecyclerView.
        whatsappStatusAdapter = new WhatsappStatusAdapter(this, statusModelArrayList);
        rvFileList.setAdapter(whatsappStatusAdapter);

        fileArrayList = new ArrayList<>();
        // Rebuilt with the same .mp4 name test but in newest-first order, so its positions match
        // the rows FileListAdapter shows and the position onFileClicked receives.
        if (allfiles != null) {
            for (File file : allfiles) {
                if (file.getName().endsWith(".mp4")) {
                    fileArrayList.add(file);
                }
            }
            // Passing this as the click interface routes row taps back to onFileClicked.
            fileListAdapter = new FileListAdapter(this, fileArrayList, this);
            rvFileList.setAdapter(fileListAdapter);
        }

    }

    @Override
    public void onFileClicked(int position, File file) {
        Intent intent = new Intent(this, FullView.class);
        // The whole list goes in as a Serializable extra together with the tapped position, so
        // FullView can page through every recording starting at that one.
        intent.putExtra("ImageDataFile", fileArrayList);
        intent.putExtra("Position", position);
        startActivity(intent);

    }


}
