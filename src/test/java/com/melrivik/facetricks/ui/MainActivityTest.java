package com.melrivik.facetricks.ui;

import android.widget.ListView;
import android.widget.TextView;

import com.melrivik.facetricks.R;
import com.melrivik.facetricks.Start;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launcherListsTheTricksByTitle() throws Exception {
        MainActivity main = (MainActivity) Start.launch();
        ListView list = (ListView) main.findViewById(R.id.trick_list);
        assertEquals(34, list.getAdapter().getCount());
        for (int i = 0; i < 34; i++) {
            int titleId = main.getResources().getIdentifier("trick_title" + (i + 1), "string", main.getPackageName());
            assertEquals(main.getString(titleId), ((TextView) list.getAdapter().getView(i, null, list)).getText().toString());
        }
    }
}
