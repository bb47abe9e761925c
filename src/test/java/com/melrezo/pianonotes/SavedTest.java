/*
 * Robolectric tests for Saved, which lists recordings from "Movies/Play Piano" under external
 * storage. record() is shared with FullViewTest: it makes an empty file there with a chosen
 * last-modified time, and the time sets the list order, newest first. The tests read Saved's
 * RecyclerView, its no-result card, the intent a tap starts, and the ad types it asks Appodeal to
 * show.
 */
package com.melrezo.pianonotes;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.appodeal.ads.Appodeal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SavedTest {

    static File record(String name, long modified) throws IOException {
        File folder = new File(Environment.getExternalStorageDirectory(), "Movies/Play Piano");
        // Each test starts from fresh storage, so the folder may not exist yet.
        folder.mkdirs();
        File file = new File(folder, name);
        file.createNewFile();
        // The time is in milliseconds; larger means newer.
        file.setLastModified(modified);
        return file;
    }

    private static Saved open() {
        return Robolectric.buildActivity(Saved.class).setup().get();
    }

    private static RecyclerView list(Saved saved) {
        return saved.findViewById(R.id.rv_fileList);
    }

    @Test
    public void listsRecordingsAndDeletesOtherFiles() throws IOException {
        record("a.mp4", 1_000_000);
        record("b.mp4", 2_000_000);
        // Times 1_000_000, 2_000_000 and 3_000_000 give a, b, c from oldest to newest. Opening
        // Saved keeps the two mp4 rows and deletes c.txt.
        File text = record("c.txt", 3_000_000);

        Saved saved = open();

        assertEquals(2, list(saved).getAdapter().getItemCount());
        // Row 0 is b.mp4, the newest, so its play mark shows.
        assertEquals(View.VISIBLE, list(saved).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_play).getVisibility());
        assertFalse(text.exists());
        assertEquals(View.GONE, saved.findViewById(R.id.tv_NoResult).getVisibility());
    }

    @Test
    public void showsNoResultCardWhenFolderIsMissingOrEmpty() {
        Saved missing = open();
        assertEquals(View.VISIBLE, missing.findViewById(R.id.tv_NoResult).getVisibility());
        // Even with no folder at all, Saved still sets a WhatsappStatusAdapter on the list.
        assertTrue(list(missing).getAdapter() instanceof WhatsappStatusAdapter);

        // The folder now exists but holds nothing, which must still show the card.
        new File(Environment.getExternalStorageDirectory(), "Movies/Play Piano").mkdirs();
        Saved empty = open();
        assertEquals(View.VISIBLE, empty.findViewById(R.id.tv_NoResult).getVisibility());
        assertEquals(0, list(empty).getAdapter().getItemCount());
    }

    @Test
    public void pullToRefreshReloadsTheList() throws IOException {
        record("a.mp4", 1_000_000);
        Saved saved = open();
        // b.mp4 appears only after the screen is open, so only a refresh can add its row.
        record("b.mp4", 2_000_000);

        SwipeRefreshLayout swipeRefreshLayout = saved.findViewById(R.id.swiperefresh);
        // Calls the listener that SwipeRefreshLayout keeps in its private mListener field, as a
        // pull gesture would.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(swipeRefreshLayout, "mListener").onRefresh();

        assertEquals(2, list(saved).getAdapter().getItemCount());
    }

    @Test
    public void tappingARowOpensFullViewWithTheListNewestFirst() throws IOException {
        File older = record("a.mp4", 1_000_000);
        File newer = record("b.mp4", 2_000_000);
        Saved saved = open();

        // Newest first puts newer (2_000_000) at 0 and older (1_000_000) at 1, so this taps older.
        list(saved).findViewHolderForAdapterPosition(1).itemView.performClick();

        Intent intent = shadowOf(saved).getNextStartedActivity();
        assertEquals(FullView.class.getName(), intent.getComponent().getClassName());
        // The whole ordered list is sent, not just the tapped file, with the tapped index as
        // Position.
        assertEquals(Arrays.asList(newer, older), intent.getSerializableExtra("ImageDataFile"));
        assertEquals(1, intent.getIntExtra("Position", -1));
    }

    @Test
    public void upArrowClosesTheScreen() {
        Saved saved = open();

        // The up arrow arrives as a menu item with android.R.id.home.
        shadowOf(saved).clickMenuItem(android.R.id.home);

        assertTrue(saved.isFinishing());
    }

    @Test
    public void showsAdsUnlessRemoveAdsIsSet() {
        // shown is static and outlives each test, so it is cleared before each open.
        Appodeal.shown.clear();
        open();
        // Without the preference, one open asks for ad types 3 and then 8, in that order.
        assertEquals(Arrays.asList(3, 8), Appodeal.shown);

        Appodeal.shown.clear();
        Context context = RuntimeEnvironment.getApplication();
        // commit() writes at once, so the next open reads the flag.
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putBoolean(context.getString(R.string.pref_remove_ads_key), true).commit();
        open();
        assertTrue(Appodeal.shown.isEmpty());
    }

    @Test
    public void whatsappStatusAdapterMakesARowPerModelWithPlayMarkForMp4() {
        Context context = RuntimeEnvironment.getApplication();
        ArrayList<WhatsappStatusModel> models = new ArrayList<>();
        for (String name : new String[] {"a.mp4", "b.jpg"}) {
            // The files are not created on disk.
            File file = new File(context.getFilesDir(), name);
            models.add(new WhatsappStatusModel(name, Uri.fromFile(file), file.getPath(), name));
        }
        WhatsappStatusAdapter adapter = new WhatsappStatusAdapter(context, models);

        int[] playMarks = new int[adapter.getItemCount()];
        for (int i = 0; i < playMarks.length; i++) {
            // A plain FrameLayout serves as the inflation parent; each position gets a freshly
            // created holder.
            WhatsappStatusAdapter.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(context), 0);
            adapter.onBindViewHolder(holder, i);
            playMarks[i] = holder.binding.ivPlay.getVisibility();
        }

        // "a.mp4" shows the play mark and "b.jpg" hides it.
        assertArrayEquals(new int[] {View.VISIBLE, View.GONE}, playMarks);
    }
}
