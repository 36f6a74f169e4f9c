/*
 * Checks the launcher screen: its list has 34 rows titled from the string resources trick_title1
 * to trick_title34. Tapping a row starts TrickActivity with the matching TrickItem in the "trick"
 * extra, but the start waits on the interstitial ad flow.
 */
package com.melrivik.facetricks.ui;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.melrivik.facetricks.R;
import com.melrivik.facetricks.Start;
import com.melrivik.facetricks.adapter.TrickItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launcherListsTheTricksByTitle() throws Exception {
        MainActivity main = (MainActivity) Start.launch();
        ListView list = main.findViewById(R.id.trick_list);
        // The count is tied to the resources, so adding a trick means changing both this number
        // and the loop bound.
        assertEquals(34, list.getAdapter().getCount());
        for (int i = 0; i < 34; i++) {
            // Titles are looked up by name, one-based, so row i matches trick_title(i+1); row 4
            // uses trick_title5.
            int titleId = main.getResources().getIdentifier("trick_title" + (i + 1), "string", main.getPackageName());
            assertEquals(main.getString(titleId), ((TextView) list.getAdapter().getView(i, null, list)).getText().toString());
        }
    }

    /** Closing the start ad opens nothing; a tap waits for the loaded ad to close; with both ads out it opens at once. */
    @Test
    public void tappedRowOpensItsTrickAfterTheAd() throws Exception {
        MainActivity main = (MainActivity) Start.launch();
        ShadowActivity shadow = shadowOf(main);
        // Closing the ad that showed at launch must not start anything.
        assertNull(shadow.getNextStartedActivity());
        ListView list = main.findViewById(R.id.trick_list);

        // Position 4 is the fifth row, and the id argument repeats the position.
        list.performItemClick(null, 4, 4);
        // InterstitialAd posts onAdClosed to the main looper from show, so nothing starts until
        // that task runs.
        assertNull(shadow.getNextStartedActivity());
        // Running the posted close callback starts the trick that was tapped.
        shadowOf(main.getMainLooper()).idle();
        assertOpens(shadow.getNextStartedActivity(), main.getString(R.string.trick_title5));

        list.performItemClick(null, 0, 0);
        list.performItemClick(null, 1, 1);
        // Neither tap starts an activity while the looper has not run in between.
        assertNull(shadow.getNextStartedActivity());
        list.performItemClick(null, 2, 2);
        // The third tap starts trick 3 directly, with no idle before it.
        assertOpens(shadow.getNextStartedActivity(), main.getString(R.string.trick_title3));
    }

    /**
     * Checks the target class and the title of the TrickItem carried in the "trick" extra.
     */
    private static void assertOpens(Intent intent, String title) {
        assertEquals(TrickActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(title, ((TrickItem) intent.getSerializableExtra("trick")).getTitle());
    }
}
