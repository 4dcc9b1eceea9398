/*
 * Builds a short wobble animation for a view: one ObjectAnimator drives scale X, scale Y and
 * rotation together from keyframes over 500 ms. The one-argument form uses a shake factor of 1.
 * The returned animator is not started, so the caller must call start() on it.
 */
package net.belrobex.library.utils;

import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;

/**
 * @Title: AnimUtils
 * @Description: 动画类
 */
public class AnimUtils {

    public static ObjectAnimator tada(View view) {
        return tada(view, 1f);
    }

    public static ObjectAnimator tada(View view, float shakeFactor) {

        // Every scale keyframe is 1, so both scales are held at 1 for as long as the animation
        // runs.
        PropertyValuesHolder pvhScaleX = PropertyValuesHolder.ofKeyframe(View.SCALE_X,
                Keyframe.ofFloat(0f, 1f),
                Keyframe.ofFloat(.1f, 1f),
                Keyframe.ofFloat(.2f, 1f),
                Keyframe.ofFloat(.3f, 1f),
                Keyframe.ofFloat(.4f, 1f),
                Keyframe.ofFloat(.5f, 1f),
                Keyframe.ofFloat(.6f, 1f),
                Keyframe.ofFloat(.7f, 1f),
                Keyframe.ofFloat(.8f, 1f),
                Keyframe.ofFloat(.9f, 1f),
                Keyframe.ofFloat(1f, 1f)
        );
        PropertyValuesHolder pvhScaleY = PropertyValuesHolder.ofKeyframe(View.SCALE_Y,
                Keyframe.ofFloat(0f, 1f),
                Keyframe.ofFloat(.1f, 1f),
                Keyframe.ofFloat(.2f, 1f),
                Keyframe.ofFloat(.3f, 1f),
                Keyframe.ofFloat(.4f, 1f),
                Keyframe.ofFloat(.5f, 1f),
                Keyframe.ofFloat(.6f, 1f),
                Keyframe.ofFloat(.7f, 1f),
                Keyframe.ofFloat(.8f, 1f),
                Keyframe.ofFloat(.9f, 1f),
                Keyframe.ofFloat(1f, 1f)
        );
        // Rotation is in degrees: it rises from 0 to shakeFactor by fraction 0.3, holds there
        // until 0.7, and returns to 0 at the end. With shakeFactor 4, fraction 0.15 gives 2
        // degrees, and fraction 0.85 gives 2 degrees again on the way back.
        PropertyValuesHolder pvhRotate = PropertyValuesHolder.ofKeyframe(View.ROTATION,
                Keyframe.ofFloat(0f, 0f),
                Keyframe.ofFloat(.3f, 1f * shakeFactor),
                Keyframe.ofFloat(.4f, 1f * shakeFactor),
                Keyframe.ofFloat(.5f, 1f * shakeFactor),
                Keyframe.ofFloat(.6f, 1f * shakeFactor),
                Keyframe.ofFloat(.7f, 1f * shakeFactor),
                Keyframe.ofFloat(1f, 0f)
        );
        // setDuration returns the same animator, so the chained call hands back the configured
        // object.
        return ObjectAnimator.ofPropertyValuesHolder(view, pvhScaleX, pvhScaleY, pvhRotate)
                .setDuration(500);
    }
}
