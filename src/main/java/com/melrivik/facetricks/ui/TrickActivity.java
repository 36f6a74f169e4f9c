/*
 * Shows one trick received as the serialized "trick" extra: its title, then one view per resource
 * id in order, an image for a drawable and a styled text view for a string. Tapping an image opens
 * it in ImageActivity. It loads an interstitial, shows it on the first load and requests a new one
 * after each close. The action bar's home button finishes the activity.
 */
package com.melrivik.facetricks.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.melrivik.facetricks.R;
import com.melrivik.facetricks.adapter.TrickItem;
import com.melrivik.facetricks.widget.KlavikaTextView;

public class TrickActivity extends AppCompatActivity {
    private static final String TAG = "TrickActivity";
    private InterstitialAd interstitialAd1;
    private static final String AD_UNIT_ID_1 = "YOUR_TRICK_AD_UNIT_ID";
    private boolean showAtStart = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trick);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        interstitialAd1 = new InterstitialAd(this);
        interstitialAd1.setAdUnitId(AD_UNIT_ID_1);
        interstitialAd1.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewAd(interstitialAd1);
            }

            @Override
            public void onAdLoaded() {
                if (showAtStart) {
                    interstitialAd1.show();
                    showAtStart = false;
                }
            }
        });
        requestNewAd(interstitialAd1);

        Bundle extras = getIntent().getExtras();
        TrickItem data = (TrickItem) extras.getSerializable("trick");
        TextView titleView = findViewById(R.id.title);
        LinearLayout container = findViewById(R.id.container);

        if (data != null) {

            titleView.setText(data.getTitle());

            // One params object is shared by every added view, and each view gets 10dp of margin
            // above and below.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, toPixels(10), 0, toPixels(10));

            // Ids are read until next() returns 0, which ends the list and also rewinds the item's
            // cursor.
            while (true) {
                final int resId = data.next();
                if (resId == 0)
                    break;

                // isPicture tests the entry that next() just returned, so it must come after
                // next().
                if (data.isPicture(this)) {
                    Log.e(TAG, "Image trick" + resId);
                    final ImageView imageView = new ImageView(this);
                    imageView.setLayoutParams(params);
                    imageView.setImageResource(resId);
                    container.addView(imageView);
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(TrickActivity.this, ImageActivity.class);
                            // resId is final so that each listener captures the id of its own
                            // image.
                            intent.putExtra("image", resId);
                            startActivity(intent);
                        }
                    });
                } else {
                    Log.e(TAG, "Text trick" + resId);
                    KlavikaTextView txt = new KlavikaTextView(this);
                    txt.setTextColor(getResources().getColor(android.R.color.white));
                    txt.setLayoutParams(params);
                    txt.setText(resId);
                    container.addView(txt);
                }
            }

        }
    }

    /**
     * Converts dp to pixels for this screen's density; at density 2.0, 10dp gives 20 pixels.
     */
    private int toPixels(int dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics()));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the up arrow enabled in onCreate; other items get the default
        // handling.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    private void requestNewAd(InterstitialAd interstitialAd) {
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }
}
