/*
 * Static colour maths on packed ARGB ints, plus a lookup of drawable ids by name.
 */
package app.util;

import android.content.Context;
import android.graphics.Color;

public final class ColorUtils {

    private ColorUtils() {
    }

    /** Moves each RGB channel toward white by factor (0 to 1); alpha is kept. */
    public static int lighten(int color, float factor) {
        // Example: red 100 with factor 0.5 becomes 100 + 155 * 0.5 = 177.5, truncated to 177.
        return Color.argb(Color.alpha(color), (int) (Color.red(color) + (255 - Color.red(color)) * factor),
                (int) (Color.green(color) + (255 - Color.green(color)) * factor),
                (int) (Color.blue(color) + (255 - Color.blue(color)) * factor));
    }

    /** Moves each RGB channel toward black by factor (0 to 1); alpha is kept. */
    public static int darken(int color, float factor) {
        // Example: channel 200 with factor 0.25 gives (int) (200 * 0.75) = 150.
        return Color.argb(Color.alpha(color), (int) (Color.red(color) * (1 - factor)),
                (int) (Color.green(color) * (1 - factor)), (int) (Color.blue(color) * (1 - factor)));
    }

    /** The drawable named iconName in the context's resources, 0 when there is none. */
    public static int lookupIconRes(Context context, String iconName) {
        // getIdentifier also returns 0 for an unknown name, so callers can treat 0 as no icon.
        return iconName == null ? 0
                : context.getResources().getIdentifier(iconName, "drawable", context.getPackageName());
    }
}
