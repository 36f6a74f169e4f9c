/*
 * Checks TrickActivity as opened from the first list row. It looks at the title in the bold
 * Klavika face and the container's four parts in order (text, text, picture, text) built from the
 * trick1 resources. It also checks that a second screen built from the same intent shows the same
 * four parts, and that the up arrow finishes the activity. openFirstTrick is shared with
 * ImageActivityTest.
 */
package com.melrivik.facetricks.ui;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.melrivik.facetricks.R;
import com.melrivik.facetricks.Start;
import com.melrivik.facetricks.util.Typefaces;
import com.melrivik.facetricks.widget.KlavikaTextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TrickActivityTest {

    /** Taps the first row in the launched app and opens the trick it starts. */
    static TrickActivity openFirstTrick() throws Exception {
        MainActivity main = (MainActivity) Start.launch();
        ((ListView) main.findViewById(R.id.trick_list)).performItemClick(null, 0, 0);
        // The tapped trick opens only after the ad-close task posted to the main looper has run,
        // so the looper is drained before the started intent is read.
        shadowOf(main.getMainLooper()).idle();
        Intent intent = shadowOf(main).getNextStartedActivity();
        // Builds the trick screen with exactly the intent MainActivity started, through resume.
        return Robolectric.buildActivity(TrickActivity.class, intent).setup().get();
    }

    @Test
    public void showsTitleThenPartsInOrder() throws Exception {
        TrickActivity trick = openFirstTrick();
        TextView title = trick.findViewById(R.id.title);
        assertEquals(trick.getString(R.string.trick_title1), title.getText().toString());
        // assertSame holds because Typefaces caches one Typeface per asset path, so the activity
        // and this call get the same object.
        assertSame(Typefaces.get(trick, "fonts/klavika-bold.otf"), title.getTypeface());

        LinearLayout container = trick.findViewById(R.id.container);
        // The suffix after "trick1_" equals the child index: trick1 is at 0, then trick1_1, the
        // picture trick1_2 and trick1_3.
        assertEquals(4, container.getChildCount());
        assertText(trick.getString(R.string.trick1), container.getChildAt(0));
        assertText(trick.getString(R.string.trick1_1), container.getChildAt(1));
        // getCreatedFromResId tells which drawable resource the ImageView's drawable was made
        // from.
        assertEquals(R.drawable.trick1_2, shadowOf(((ImageView) container.getChildAt(2)).getDrawable()).getCreatedFromResId());
        assertText(trick.getString(R.string.trick1_3), container.getChildAt(3));
    }

    @Test
    public void recreatedScreenShowsPartsAgain() throws Exception {
        TrickActivity trick = openFirstTrick();
        // A fresh activity from the same intent must build its parts again, so any count but four
        // means parts were lost or added twice.
        TrickActivity again = Robolectric.buildActivity(TrickActivity.class, trick.getIntent()).setup().get();
        assertEquals(4, ((LinearLayout) again.findViewById(R.id.container)).getChildCount());
    }

    @Test
    public void upArrowFinishes() throws Exception {
        TrickActivity trick = openFirstTrick();
        // android.R.id.home is the up arrow, and a true result means the activity handled it.
        assertTrue(trick.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
        assertTrue(trick.isFinishing());
    }

    private static void assertText(String text, View part) {
        // Text parts must be KlavikaTextView, not a plain TextView.
        assertTrue(part instanceof KlavikaTextView);
        assertEquals(text, ((TextView) part).getText().toString());
    }
}
