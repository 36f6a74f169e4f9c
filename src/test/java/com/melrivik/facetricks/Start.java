/*
 * Starts the app through its launcher intent under Robolectric and prints the trick list's rows,
 * and other tests reuse launch() to get the started main activity. launch finds the MAIN/LAUNCHER
 * activity within the app's own package and builds it with that intent through setup. It then runs
 * the main looper's pending tasks before returning it.
 */
package com.melrivik.facetricks;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as Android does, under Robolectric, and prints the trick list's rows.
 * Run with: mvn test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    /** Resolves the manifest's launcher intent to its activity and sets that activity up. */
    public static Activity launch() throws ClassNotFoundException {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(main, 0);
        // Names the resolved activity in the intent, so the activity is started with an explicit
        // component.
        main.setClassName(info.activityInfo.packageName, info.activityInfo.name);
        // asSubclass throws ClassCastException if the launcher target is not an Activity.
        Class<? extends Activity> activity = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
        Activity started = Robolectric.buildActivity(activity, main).setup().get();
        // Runs tasks posted to the main looper during setup, so callers see the state after them.
        shadowOf(Looper.getMainLooper()).idle();
        return started;
    }

    @Test
    public void start() throws Exception {
        ListView list = launch().findViewById(R.id.trick_list);
        ListAdapter rows = list.getAdapter();
        for (int i = 0; i < rows.getCount(); i++) {
            // A null convertView makes the adapter build a fresh row, and the cast relies on rows
            // being TextViews.
            System.out.println(((TextView) rows.getView(i, null, list)).getText());
        }
    }
}
