/*
 * Shows an array of TrickItem values as list rows, putting each item's title in the row's
 * TextView.
 */
package com.melrivik.facetricks.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

public class TrickAdapter extends ArrayAdapter<TrickItem> {

    /**
     * The row layout's root is the TextView that shows each trick's title.
     */
    public TrickAdapter(Context context, int resource, TrickItem[] objects) {
        super(context, resource, objects);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The cast holds only while the row layout's root is a TextView; ArrayAdapter reuses
        // convertView or inflates the row resource.
        TextView row = (TextView) super.getView(position, convertView, parent);
        // Replaces ArrayAdapter's default text, which comes from the item's toString(), with the
        // item's title.
        row.setText(getItem(position).getTitle());
        return row;
    }
}
