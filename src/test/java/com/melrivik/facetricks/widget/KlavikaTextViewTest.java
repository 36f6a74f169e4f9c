/*
 * Checks KlavikaTextView's font choice. setFont picks the bold or light Klavika asset through the
 * Typefaces cache, and a later setTypeface leaves the light face in place. Under a Japanese
 * default locale, setTypeface applies the given face.
 */
package com.melrivik.facetricks.widget;

import android.content.Context;
import android.graphics.Typeface;

import com.melrivik.facetricks.util.Typefaces;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Locale;

import static org.junit.Assert.assertSame;

@RunWith(RobolectricTestRunner.class)
public class KlavikaTextViewTest {
    /**
     * The default locale is JVM-wide, so it is saved here to let restoreLocale undo the Japanese
     * setting before later tests run.
     */
    private final Locale before = Locale.getDefault();
    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void restoreLocale() {
        Locale.setDefault(before);
    }

    @Test
    public void boldForBoldAndLightOtherwise() {
        KlavikaTextView view = new KlavikaTextView(context);
        view.setFont(KlavikaTextView.BOLD);
        // assertSame works because Typefaces returns the cached instance for the same path.
        assertSame(Typefaces.get(context, "fonts/klavika-bold.otf"), view.getTypeface());
        view.setFont(KlavikaTextView.LIGHT);
        assertSame(Typefaces.get(context, "fonts/klavika-light.otf"), view.getTypeface());
        view.setTypeface(Typeface.SERIF);
        // SERIF is ignored, and the light Klavika face stays.
        assertSame(Typefaces.get(context, "fonts/klavika-light.otf"), view.getTypeface());
    }

    @Test
    public void keepsTheGivenFaceInJapanese() {
        // Set before the view is built, so the view exists only under the Japanese default.
        Locale.setDefault(Locale.JAPANESE);
        KlavikaTextView view = new KlavikaTextView(context);
        view.setTypeface(Typeface.SERIF);
        assertSame(Typeface.SERIF, view.getTypeface());
    }
}
