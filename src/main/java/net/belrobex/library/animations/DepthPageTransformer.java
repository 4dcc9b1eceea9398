/*
 * Per-page ViewPager transform keyed on position. Pages more than one width away are hidden, the
 * left page is untouched, and the right page fades and shrinks.
 */
package net.belrobex.library.animations;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * 翻页动画：左页照常滑出，右页淡入并由小变大，像从后面浮上来
 */
public class DepthPageTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.75f;

    @Override
    public void transformPage(View page, float position) {
        if (position < -1 || position > 1) {
            page.setAlpha(0);
        } else if (position <= 0) {
            page.setAlpha(1);
            page.setTranslationX(0);
            page.setScaleX(1);
            page.setScaleY(1);
        } else {
            page.setAlpha(1 - position);
            // Cancels the page's own slide so it stays in place while fading.
            page.setTranslationX(page.getWidth() * -position);
            // At position 0.5 the page has alpha 0.5 and scale 0.75 + 0.25 × 0.5 = 0.875, and it
            // is shifted left by half its width.
            float scale = MIN_SCALE + (1 - MIN_SCALE) * (1 - position);
            page.setScaleX(scale);
            page.setScaleY(scale);
        }
    }
}
