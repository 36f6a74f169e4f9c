/*
 * A TextView that picks its typeface from the default locale's language and a light or bold type.
 * For Japanese, Hindi, Chinese and Korean, it passes the given typeface through unchanged. For any
 * other language, it ignores the argument and loads a Klavika font from assets according to the
 * type, which comes from the type attribute or from setFont.
 */
package com.melrivik.facetricks.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.TextView;

import com.melrivik.facetricks.R;
import com.melrivik.facetricks.util.Typefaces;

import java.util.Locale;

public class KlavikaTextView extends TextView {
    private static final String TAG = "KlavikaTextView";
    public static final int LIGHT = 1;
    public static final int BOLD = 2;
    /**
     * Holds LIGHT or BOLD. Any value other than BOLD, including the 0 left by the one-argument
     * constructor, gives the light face.
     */
    private int type;

    public KlavikaTextView(Context context) {
        super(context);
    }

    public KlavikaTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.KlavikaTextView);
        // LIGHT is the default. setTypeface runs after type is read, so it picks the matching face.
        type = a.getInteger(R.styleable.KlavikaTextView_type, LIGHT);
        setTypeface(null);
        a.recycle();
    }

    public KlavikaTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.KlavikaTextView);
        type = a.getInteger(R.styleable.KlavikaTextView_type, LIGHT);
        setTypeface(null);
        a.recycle();
    }

    /**
     * Stores the type and reapplies the font through the overridden setTypeface.
     */
    public void setFont(int type) {
        this.type = type;
        setTypeface(null);
    }

    @Override
    public void setTypeface(Typeface tf) {
        Locale locale = Locale.getDefault();
        Log.e(TAG, "Locale " + locale.toString() + ", " + locale.getCountry());
        // Only the language part is compared, so zh_TW and zh_CN both keep the passed typeface.
        String language = locale.getLanguage().toLowerCase();
        switch(language) {
            case "ja":
            case "hi":
            case "zh":
            case "ko":
                super.setTypeface(tf);
                break;
            default:
                switch (type) {
                    case BOLD:
                        super.setTypeface(Typefaces.get(getContext(), "fonts/klavika-bold.otf"));
                        break;
                    default:
                        super.setTypeface(Typefaces.get(getContext(), "fonts/klavika-light.otf"));
                }
        }

    }
}
