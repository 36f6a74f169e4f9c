/*
 * Shows one drawable, passed as the "image" extra, in a zoomable view, and loads an interstitial
 * ad that is shown the first time it finishes loading. A new ad is requested each time one is
 * closed. If there are no extras, the activity finishes at once.
 */
package com.melrivik.facetricks.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.melrivik.facetricks.R;

import uk.co.senab.photoview.PhotoViewAttacher;

public class ImageActivity extends Activity {
    private InterstitialAd interstitialAd2;
    private static final String AD_UNIT_ID_2 = "YOUR_IMAGE_AD_UNIT_ID";
    private boolean showAtStart = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image);

        interstitialAd2 = new InterstitialAd(this);
        interstitialAd2.setAdUnitId(AD_UNIT_ID_2);
        interstitialAd2.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewAd(interstitialAd2);
            }

            @Override
            public void onAdLoaded() {
                // showAtStart limits the automatic show to the first load; loads after a close
                // only prepare the ad.
                if (showAtStart) {
                    interstitialAd2.show();
                    showAtStart = false;
                }
            }
        });
        requestNewAd(interstitialAd2);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            ImageView photo = findViewById(R.id.image);
            photo.setImageResource(bundle.getInt("image"));

            // PhotoViewAttacher adds pinch zoom and panning to the ImageView.
            new PhotoViewAttacher(photo).update();
        } else {
            finish();
        }
    }

    private void requestNewAd(InterstitialAd interstitialAd) {
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }
}
