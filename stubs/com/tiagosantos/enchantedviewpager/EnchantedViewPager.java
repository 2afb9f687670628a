// Stand-in for the EnchantedViewPager library (a ViewPager that scales and fades side pages), only the members this app uses.
package com.tiagosantos.enchantedviewpager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

public class EnchantedViewPager extends ViewPager {

    public static final String ENCHANTED_VIEWPAGER_POSITION = "ENCHANTED_VIEWPAGER_POSITION";

    /** Fade pages beside the current one. */
    public boolean d0;
    /** Shrink pages beside the current one. */
    public boolean e0;

    public EnchantedViewPager(Context context) {
        this(context, null);
    }

    public EnchantedViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setPageTransformer(false, (page, position) -> {
            float offset = Math.min(1f, Math.abs(position));
            if (d0) {
                page.setAlpha(1f - 0.5f * offset);
            }
            if (e0) {
                float scale = 1f - 0.1f * offset;
                page.setScaleX(scale);
                page.setScaleY(scale);
            }
        });
    }
}
