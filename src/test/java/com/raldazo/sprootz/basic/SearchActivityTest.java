/*
 * Drives SearchActivity directly, started with only a "type" extra, against the backend that the
 * @Before step starts. Each test types text, waits for the asynchronous answer (a list or a
 * toast), then checks what the screen shows or hands back to its caller.
 */
package com.raldazo.sprootz.basic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.raldazo.sprootz.R;
import com.raldazo.sprootz.activity.Basic.SearchActivity;
import com.raldazo.sprootz.testing.Backend;
import com.raldazo.sprootz.testing.Ui;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The shared picker: what the server holds for the typed text, and the tapped row back to the caller. */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    @Before
    public void startBackend() {
        Backend.start();
    }

    /**
     * Builds the activity through create, start and resume (setup); the "type" extra decides what
     * kind of value the screen searches, such as "location" or "university".
     */
    private SearchActivity open(String type) {
        Intent in = new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class).putExtra("type", type);
        return Robolectric.buildActivity(SearchActivity.class, in).setup().get();
    }

    @Test
    public void typedTextListsTheMatchesAndTheTappedRowComesBack() {
        SearchActivity search = open("location");
        Ui.type(search.findViewById(R.id.etDesignation), "pun");
        RecyclerView list = search.findViewById(R.id.recycleview);
        // The answer arrives asynchronously, so the test polls until exactly one row, the match
        // for "pun", is listed.
        Ui.await("the matching locations", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        // Measuring and laying the list out at 1080 by 1920 makes it bind its rows before a holder
        // is looked up for position 0.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        Ui.tap(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvSp));

        assertTrue(search.isFinishing());
        // The tapped row finishes the screen with result code 2 and hands back the name and its id
        // as extras, here Pune with lid "2".
        assertEquals(2, shadowOf(search).getResultCode());
        Intent back = shadowOf(search).getResultIntent();
        assertEquals("Pune", back.getStringExtra("location"));
        assertEquals("2", back.getStringExtra("lid"));
    }

    @Test
    public void aNameThatMatchesNothingListsNothing() {
        SearchActivity search = open("university");
        Ui.type(search.findViewById(R.id.etDesignation), "zzzz");
        // With no match the screen shows this toast instead of a list; the check after it accepts
        // either no adapter or an empty one.
        Ui.await("the empty answer", () -> "No university according to this filter".equals(ShadowToast.getTextOfLatestToast()));
        RecyclerView list = search.findViewById(R.id.recycleview);
        assertTrue(list.getAdapter() == null || list.getAdapter().getItemCount() == 0);
    }
}
