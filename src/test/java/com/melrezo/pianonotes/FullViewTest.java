package com.melrezo.pianonotes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class FullViewTest {

    private static File file(String name) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        file.createNewFile();
        return file;
    }

    /** Opens FullView with the extras that Saved sends. */
    private static FullView open(int position, File... files) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FullView.class)
                .putExtra("ImageDataFile", new ArrayList<>(Arrays.asList(files)))
                .putExtra("Position", position);
        return Robolectric.buildActivity(FullView.class, intent).setup().get();
    }

    @Test
    public void pagesThroughTheFilesFromPositionWithPlayOnMp4Only() throws IOException {
        FullView fullView = open(1, file("a.mp4"), file("b.txt"), file("c.mp4"));
        ViewPager viewPager = fullView.findViewById(R.id.vp_fullView);

        assertEquals(3, viewPager.getAdapter().getCount());
        assertEquals(1, viewPager.getCurrentItem());
        int playButtons = 0;
        for (int i = 0; i < viewPager.getChildCount(); i++) {
            if (viewPager.getChildAt(i).findViewById(R.id.im_vpPlay).getVisibility() == View.VISIBLE) {
                playButtons++;
            }
        }
        assertEquals(3, viewPager.getChildCount());
        assertEquals(2, playButtons);
    }

    @Test
    public void playOpensTheFileInAVideoPlayer() throws IOException {
        File recording = file("a.mp4");
        FullView fullView = open(0, recording);

        fullView.findViewById(R.id.im_vpPlay).performClick();

        Intent intent = shadowOf(fullView).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("video/*", intent.getType());
        assertEquals(recording.getPath(), intent.getData().getPath());
    }

    @Test
    public void shareSendsTheMp4ThroughAChooser() throws IOException {
        File recording = file("a.mp4");
        FullView fullView = open(0, recording);

        fullView.findViewById(R.id.im_share).performClick();

        Intent chooser = shadowOf(fullView).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("video/mp4", send.getType());
        assertEquals(recording.getPath(), ((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
    }

    @Test
    public void shareDoesNothingForOtherFilesAndToastsWhenNoAppTakesIt() throws IOException {
        FullView other = open(0, file("b.txt"));
        other.findViewById(R.id.im_share).performClick();
        assertNull(shadowOf(other).getNextStartedActivity());

        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        FullView fullView = open(0, file("a.mp4"));
        fullView.findViewById(R.id.im_share).performClick();
        assertEquals(fullView.getString(R.string.not_supported), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deleteRemovesTheFileAndSavedDropsItsRowOnReturn() throws IOException {
        File recording = SavedTest.record("a.mp4", 1_000_000);
        ActivityController<Saved> saved = Robolectric.buildActivity(Saved.class).setup();
        RecyclerView list = saved.get().findViewById(R.id.rv_fileList);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        FullView fullView = Robolectric.buildActivity(FullView.class, shadowOf(saved.get()).getNextStartedActivity()).setup().get();
        saved.pause();

        fullView.findViewById(R.id.im_delete).performClick();
        saved.resume();

        assertFalse(recording.exists());
        assertEquals(0, ((ViewPager) fullView.findViewById(R.id.vp_fullView)).getChildCount());
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, saved.get().findViewById(R.id.tv_NoResult).getVisibility());
    }
}
