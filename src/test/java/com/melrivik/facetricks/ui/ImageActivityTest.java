/*
 * Checks ImageActivity. Tapping the picture in the first trick's screen starts it with that
 * drawable in the "image" extra, it shows the drawable in an ImageView using the MATRIX scale
 * type, and its interstitialAd2 ends up loaded. Built with no extras, it finishes at once.
 */
package com.melrivik.facetricks.ui;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.gms.ads.InterstitialAd;
import com.melrivik.facetricks.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ImageActivityTest {

    @Test
    public void tappedPictureOpensFullScreenWithZoomAndItsAd() throws Exception {
        TrickActivity trick = TrickActivityTest.openFirstTrick();
        ((LinearLayout) trick.findViewById(R.id.container)).getChildAt(2).performClick();
        // The child at index 2 of trick 1's container is its picture, trick1_2, which
        // TrickActivityTest also checks.
        Intent intent = shadowOf(trick).getNextStartedActivity();
        assertEquals(ImageActivity.class.getName(), intent.getComponent().getClassName());
        // The default of 0 makes a missing extra fail against the drawable id.
        assertEquals(R.drawable.trick1_2, intent.getIntExtra("image", 0));

        ImageActivity picture = Robolectric.buildActivity(ImageActivity.class, intent).setup().get();
        ImageView image = picture.findViewById(R.id.image);
        // getCreatedFromResId gives the resource the shown drawable was made from.
        assertEquals(R.drawable.trick1_2, shadowOf(image.getDrawable()).getCreatedFromResId());
        // PhotoViewAttacher zooms through the image matrix.
        assertEquals(ImageView.ScaleType.MATRIX, image.getScaleType());

        // The start ad loaded, showed and closed, and the next one is loaded.
        Field ad = ImageActivity.class.getDeclaredField("interstitialAd2");
        // The field is private, so reflection must open it before get.
        ad.setAccessible(true);
        // InterstitialAd sets loaded only inside a task posted to the main looper, and show clears
        // it again.
        assertTrue(((InterstitialAd) ad.get(picture)).isLoaded());
    }

    @Test
    public void closesWithoutExtras() {
        // Built with no intent, so no "image" extra exists, and the activity must already be
        // finishing after setup.
        assertTrue(Robolectric.buildActivity(ImageActivity.class).setup().get().isFinishing());
    }
}
