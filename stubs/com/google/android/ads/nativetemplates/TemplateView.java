// Stands in for the Google native templates' TemplateView: a native ad shows as a plain grey box.
package com.google.android.ads.nativetemplates;

import R2.c_2;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import n2.a_2;

public class TemplateView extends FrameLayout {
    public a_2 styles;
    public c_2 nativeAd;

    public TemplateView(Context context) {
        super(context);
    }

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The styles are only stored here, whereas the real TemplateView applies them to its views at
     * once.
     */
    public void setStyles(a_2 styles) {
        this.styles = styles;
    }

    public void setNativeAd(c_2 ad) {
        nativeAd = ad;
        removeAllViews();
        View box = new View(getContext());
        box.setBackgroundColor(0xFFE6E6E6);
        addView(box, new LayoutParams(LayoutParams.MATCH_PARENT, Math.round(80 * getResources().getDisplayMetrics().density)));
    }
}
