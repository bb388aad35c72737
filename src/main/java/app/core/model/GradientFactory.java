package app.core.model;

import android.graphics.drawable.GradientDrawable;

import j.a.j0.d;

public final class GradientFactory {

    private GradientFactory() {
    }

    /** Hands items to the action. */
    public static void applyAll(Object items, d action) {
        action.accept(items);
    }

    /** A gradient through the colours, left to right when horizontal, else top to bottom. */
    public static GradientDrawable linearGradient(int[] colors, boolean horizontal) {
        return new GradientDrawable(horizontal ? GradientDrawable.Orientation.LEFT_RIGHT
                : GradientDrawable.Orientation.TOP_BOTTOM, colors);
    }
}
