/*
 * Holds a trick's title and its ordered resource ids, and walks them with a cursor that starts
 * before the first entry. Callers advance with next(), then test the entry just returned with
 * nextIsText or isPicture, which try to load it as a string or as a drawable.
 */
package com.melrivik.facetricks.adapter;

import android.content.Context;
import android.content.res.Resources;

import java.io.Serializable;

public class TrickItem implements Serializable {
    private static final String TAG = "TrickItem";
    private static final long serialVersionUID = -35914271754029550L;
    private String title;
    private int[] resources;
    /**
     * -1 means nothing has been read yet, so the first next() moves to index 0.
     */
    private int count = -1;

    public TrickItem(String title, int... resources) {
        this.title = title;
        this.resources = resources;
    }

    /**
     * Tests the entry at the cursor, so it must follow a call to next() that did not return 0.
     */
    public boolean nextIsText(Context context) {
        boolean isText;
        try {
            context.getString(resources[count]);
            isText = true;
        } catch (Resources.NotFoundException e) {
            isText = false;
        }
        return isText;
    }

    public boolean isPicture(Context context) {
        boolean isPicture;
        try {
            context.getResources().getDrawable(resources[count]);
            isPicture = true;
        } catch (Resources.NotFoundException e) {
            isPicture = false;
        }
        return isPicture;
    }

    /**
     * Returns 0 once every entry is used, and rewinds the cursor so the item can be read again.
     */
    public int next() {
        // With three ids, three calls return the ids at 0, 1 and 2; count is then 2, so the fourth
        // call returns 0.
        if (count >= (resources.length - 1)) {
            count = -1;
            return 0;
        }

        count++;
        return resources[count];
    }

    public int resourceCount() {
        return resources.length;
    }

    public String getTitle() {
        return title;
    }

}
