/*
 * Robolectric tests for FullView. open() starts it with the same extras that Saved sends, over
 * files made by SavedTest.record in the recordings folder. The tests click the page's play, share
 * and delete buttons and read back the intent that was started. assertReadable checks that the
 * granted Uri resolves through the content resolver. The delete test runs Saved alongside FullView
 * to check that Saved rebuilds its list when it resumes.
 */
package com.melrezo.pianonotes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class FullViewTest {

    /** FileProvider keeps each authority's folders for the process; each test has its own storage. */
    @Before
    public void forgetFileProviderRoots() {
        // sCache is FileProvider's static map of roots per authority. A root kept from an earlier
        // test would point at that test's storage, so the query in assertReadable would find no
        // file.
        ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
    }

    private static File file(String name) throws IOException {
        // Every file gets the same modified time; FullView's page order comes from the list passed
        // in.
        return SavedTest.record(name, 1_000_000);
    }

    /** Another app reads the recording through the granted content Uri. */
    private static void assertReadable(Intent intent, Uri uri) {
        assertEquals("content", uri.getScheme());
        // Masking tests only the read-grant bit, whatever other flags the intent has.
        assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION, intent.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // The query goes through the app's provider for the content Uri, as another app's would.
        Cursor cursor = RuntimeEnvironment.getApplication().getContentResolver().query(uri, null, null, null, null);
        cursor.moveToFirst();
        // Only "a.mp4" is accepted, so this helper fits only tests that share that file.
        assertEquals("a.mp4", cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)));
    }

    /** Opens FullView with the extras that Saved sends. */
    private static FullView open(int position, File... files) {
        // The list is copied into an ArrayList because FullView casts the extra to ArrayList<File>
        // and removes from it on delete; the list from Arrays.asList allows neither.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FullView.class)
                .putExtra("ImageDataFile", new ArrayList<>(Arrays.asList(files)))
                .putExtra("Position", position);
        // setup() runs the lifecycle through resume, so the pager has laid out its pages.
        return Robolectric.buildActivity(FullView.class, intent).setup().get();
    }

    @Test
    public void pagesThroughTheFilesFromPositionWithPlayOnMp4Only() throws IOException {
        // Position 1 is b.txt; the three files include two mp4s.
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
        // With current item 1 and the pager's default off-screen limit of one page on each side,
        // pages 0 to 2 are all children.
        assertEquals(3, viewPager.getChildCount());
        assertEquals(2, playButtons);
    }

    @Test
    public void playOpensTheFileInAVideoPlayer() throws IOException {
        FullView fullView = open(0, file("a.mp4"));

        // With a single file there is one page, so the first im_vpPlay found is that page's
        // button.
        fullView.findViewById(R.id.im_vpPlay).performClick();

        Intent intent = shadowOf(fullView).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("video/*", intent.getType());
        assertReadable(intent, intent.getData());
    }

    @Test
    public void shareSendsTheMp4ThroughAChooser() throws IOException {
        FullView fullView = open(0, file("a.mp4"));

        fullView.findViewById(R.id.im_share).performClick();

        Intent chooser = shadowOf(fullView).getNextStartedActivity();
        // The chooser wraps the real send intent in EXTRA_INTENT, and the send intent carries the
        // Uri in EXTRA_STREAM.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("video/mp4", send.getType());
        assertReadable(send, send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void shareDoesNothingForOtherFilesAndToastsWhenNoAppTakesIt() throws IOException {
        FullView other = open(0, file("b.txt"));
        other.findViewById(R.id.im_share).performClick();
        // A file that is not an mp4 starts nothing at all.
        assertNull(shadowOf(other).getNextStartedActivity());

        // Now startActivity throws when no activity resolves the intent, which drives FullView
        // into the path that shows the not_supported toast.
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
        // FullView is started from the exact intent that the tap on Saved's row produced.
        FullView fullView = Robolectric.buildActivity(FullView.class, shadowOf(saved.get()).getNextStartedActivity()).setup().get();
        // Pausing Saved as if FullView covered it lets resume() below stand for the return to it.
        saved.pause();

        fullView.findViewById(R.id.im_delete).performClick();
        saved.resume();

        assertFalse(recording.exists());
        assertEquals(0, ((ViewPager) fullView.findViewById(R.id.vp_fullView)).getChildCount());
        // After resume, Saved's list is rebuilt from the folder, which is now empty.
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, saved.get().findViewById(R.id.tv_NoResult).getVisibility());
    }
}
