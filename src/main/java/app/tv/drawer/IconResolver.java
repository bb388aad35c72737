/*
 * Maps a navigation URL to a drawable id. Exact keys come from TvSideDrawer.ICONS, any other URL
 * containing "search" gets the search icon, and anything else yields null, so a caller using
 * Optional.map falls through to its default.
 */
package app.tv.drawer;

import com.canela.ott.tv.R;

import java.util.function.Function;

public final class IconResolver implements Function {

    public final TvSideDrawer drawer;

    public IconResolver(TvSideDrawer drawer) {
        this.drawer = drawer;
    }

    @Override
    public final Object apply(Object v) {
        String key = (String) v;
        Integer icon = TvSideDrawer.ICONS.get(key);
        if (icon == null) {
            if (key.contains("search")) {
                icon = R.drawable.feature_search_tvos;
            } else {
                icon = null;
            }
        }

        return icon;
    }

}
