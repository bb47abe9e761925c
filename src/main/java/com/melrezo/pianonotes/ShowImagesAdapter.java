/*
 * Pager adapter that builds one full-screen page per file in a list, with a preview and play,
 * share and delete buttons. Play and share hand the file to other apps through a FileProvider
 * content Uri with read permission granted. Delete removes the file on disk and reports its
 * position to the FullView passed in. getItemPosition returns POSITION_NONE so that after a data
 * change every page is rebuilt and its handlers capture the current positions.
 */
package com.melrezo.pianonotes;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;

public class ShowImagesAdapter extends PagerAdapter {
    private ArrayList<File> imageList;
    private LayoutInflater inflater;
    private Context context;
    FullView fullView;

    public ShowImagesAdapter(Context context, ArrayList<File> imageList, FullView fullView) {
        this.context = context;
        this.imageList = imageList;
        this.fullView = fullView;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup view, int position) {

        // Inflated with attachToRoot false and then added explicitly below, because
        // instantiateItem must add its own page to the container.
        View imageLayout = inflater.inflate(R.layout.slidingimages_layout, view, false);

         ImageView fullViewImage = imageLayout.findViewById(R.id.im_fullViewImage);
         ImageView playButton = imageLayout.findViewById(R.id.im_vpPlay);
         ImageView share = imageLayout.findViewById(R.id.im_share);
         ImageView delete = imageLayout.findViewById(R.id.im_delete);

        Glide.with(context)
                .load(imageList.get(position).getPath())
                .into(fullViewImage);

        // The layout itself is returned as the page key, which is why isViewFromObject can compare
        // the two directly.
        view.addView(imageLayout, 0);
        if (imageList.get(position).getName().endsWith(".mp4")) {
            playButton.setVisibility(View.VISIBLE);
        } else {
            playButton.setVisibility(View.GONE);
        }
        // position is fixed when the page is built and stays correct only until the list changes;
        // the POSITION_NONE rebuild keeps it in step.
        playButton.setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(contentUri(context, imageList.get(position)), "video/*");
            // The read grant lets the chosen player open the content Uri through the provider.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            context.startActivity(intent);
        });
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
//if the file is deleted successfully
                if (imageList.get(position).delete()){
                    // Reached only when File.delete returned true; if deletion fails, nothing
                    // happens and the page stays.
                    fullView.onFileDeleted(position);

                }
            }
        });
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sharing is offered only for .mp4 files; taps on other files do nothing.
                if (imageList.get(position).getName().endsWith(".mp4")) {

                    shareVideo(context, imageList.get(position).getPath());
                }
            }
        });

        return imageLayout;
    }
    /** The recording as a content Uri of the provider that the manifest declares. */
    private static Uri contentUri(Context context, File file) {
        // The authority is the package name plus ".fileprovider", so a package "a.b" gives
        // "a.b.fileprovider". getUriForFile throws IllegalArgumentException for a file outside the
        // paths configured for that provider.
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
    }

    /**
     * Static, so any Context can share a path. A missing handler shows the "not supported" toast
     * instead of crashing.
     */
    public static void shareVideo(Context context, String Video_path) {
        Uri uri = contentUri(context, new File(Video_path));

        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("video/mp4");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        try {
            context.startActivity(Intent.createChooser(intent, "Share File using"));
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(context, context.getResources().getString(R.string.not_supported), Toast.LENGTH_LONG).show();
        }
    }


    @Override
    public int getCount() {
        return imageList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view.equals(object);
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {

    }

    @Override
    public Parcelable saveState() {
        // Returning null saves no pager state, and restoreState above ignores whatever it is
        // given.
        return null;
    }

    @Override
    public int getItemPosition(Object object) {
        // recreate all pages when the data set changes
        return PagerAdapter.POSITION_NONE;
    }


}
