/*
 * Builds the trick list from string and drawable resources looked up by name, and opens the chosen
 * trick in TrickActivity. Two interstitials are loaded at start, and the first is shown as soon as
 * it loads. When a row is tapped, a loaded ad is shown first, and the trick opens only after that
 * ad closes. itemSelected and handleItem carry the choice from the click handler to the ad
 * listeners. If no ad is ready, the trick opens at once.
 */
package com.melrivik.facetricks.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.melrivik.facetricks.R;
import com.melrivik.facetricks.adapter.TrickAdapter;
import com.melrivik.facetricks.adapter.TrickItem;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends AppCompatActivity {
    private InterstitialAd interstitialAd1;
    private InterstitialAd interstitialAd2;
    private static final String AD_UNIT_ID_1 = "YOUR_MAIN_AD_UNIT_ID_1";
    private static final String AD_UNIT_ID_2 = "YOUR_MAIN_AD_UNIT_ID_2";
    private static final String TAG = "MainActivity";
    /**
     * This is set only when a tap shows an ad, so closing the automatic start-up ad opens no
     * trick.
     */
    private boolean handleItem = false;
    private TrickItem itemSelected;
    /**
     * Titles and content are read for tricks numbered 1 to 34.
     */
    private static final int TOTAL_TRICKS = 34;
    /**
     * Each trick can have up to five numbered parts after its main text.
     */
    private static final int RESOURCES_BY_TRICK = 5;
    private boolean showAtStart = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        interstitialAd1 = new InterstitialAd(this);
        interstitialAd1.setAdUnitId(AD_UNIT_ID_1);
        interstitialAd1.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewAd(interstitialAd1);
                // fireItem runs before handleItem is cleared, so the pending trick opens once.
                fireItem();
                handleItem = false;
            }

            @Override
            public void onAdLoaded() {
                if (showAtStart) {
                    interstitialAd1.show();
                    showAtStart = false;
                }
            }
        });

        interstitialAd2 = new InterstitialAd(this);
        interstitialAd2.setAdUnitId(AD_UNIT_ID_2);
        interstitialAd2.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewAd(interstitialAd2);
                fireItem();
                handleItem = false;
            }
        });

        requestNewAd(interstitialAd1);
        requestNewAd(interstitialAd2);

        TrickItem[] data = new TrickItem[TOTAL_TRICKS];

        for (int x = 0; x < TOTAL_TRICKS; x++) {
            // Each trick_titleN string must exist, because getIdentifier returns 0 for a name it
            // cannot find.
            int titleId = getResources().getIdentifier("trick_title" + (x + 1), "string", getPackageName());
            data[x] = new TrickItem(getString(titleId), getResIds(x + 1));
        }

        ListView trickList = findViewById(R.id.trick_list);
        final TrickAdapter adapter = new TrickAdapter(this, R.layout.trick_row, data);
        trickList.setAdapter(adapter);

        trickList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The item is saved here because, when an ad is shown, the trick is started later
                // from that ad's listener.
                itemSelected = adapter.getItem(position);
                if (interstitialAd1.isLoaded()) {
                    interstitialAd1.show();
                    handleItem = true;
                    Log.e(TAG, "Showing interistitial 1");
                } else if (interstitialAd2.isLoaded()) {
                    interstitialAd2.show();
                    handleItem = true;
                    Log.e(TAG, "Showing interistitial 2");
                } else {
                    startItem();
                }
            }
        });
    }

    private void fireItem() {
        if (handleItem)
            startItem();
    }

    private void startItem() {
        Intent intent = new Intent(this, TrickActivity.class);
        intent.putExtra("trick", itemSelected);
        startActivity(intent);
    }

    /**
     * For trick 3, the array starts with the id of the string trick3. Then, for parts 1 to 5, it
     * adds the string trick3_N if one exists, or else the drawable trick3_N. A part with neither
     * is skipped, and a part with both contributes only the string.
     */
    public int[] getResIds(int trick) {
        ArrayList<Integer> integers = new ArrayList<>();
        int resId = getResources().getIdentifier("trick" + trick, "string", getPackageName());
        integers.add(resId);
        for (int x = 1; x <= RESOURCES_BY_TRICK; x++) {
            int textId = getResources().getIdentifier("trick" + trick + "_" + x, "string", getPackageName());
            int imageId = getResources().getIdentifier("trick" + trick + "_" + x, "drawable", getPackageName());
            if (textId > 0)
                integers.add(textId);
            else if (imageId > 0)
                integers.add(imageId);
        }
        return toIntArray(integers);
    }

    /**
     * Unboxes the list into the plain int array that TrickItem takes.
     */
    private int[] toIntArray(List<Integer> integers) {
        int[] ints = new int[integers.size()];
        for (int x = 0; x < ints.length; x++) {
            ints[x] = integers.get(x);
        }
        return ints;
    }

    private void requestNewAd(InterstitialAd interstitialAd) {
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }
}
