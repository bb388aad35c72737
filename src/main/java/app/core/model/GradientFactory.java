/*
 * Static helpers for drawer backgrounds: a two-way linear gradient builder and a pass-through that
 * hands one object to a consumer.
 */
package app.core.model;

import android.graphics.drawable.GradientDrawable;

import java.util.function.Consumer;

public final class GradientFactory {

    private GradientFactory() {
    }

    /** Hands items to the action. */
    public static void applyAll(Object items, Consumer action) {
        action.accept(items);
    }

    /** A gradient through the colours, left to right when horizontal, else top to bottom. */
    public static GradientDrawable linearGradient(int[] colors, boolean horizontal) {
        // The array order sets the colour order along the chosen axis.
        return new GradientDrawable(horizontal ? GradientDrawable.Orientation.LEFT_RIGHT
                : GradientDrawable.Orientation.TOP_BOTTOM, colors);
    }
}
