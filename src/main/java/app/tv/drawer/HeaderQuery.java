/*
 * Function mapping a view id to the matching view in the drawer's activity, or null when there is
 * none.
 */
package app.tv.drawer;

import java.util.function.Function;

/**
 * Finds the drawer's view with the given id.
 */
public final class HeaderQuery implements Function {

	public final TvSideDrawer drawer;

	public HeaderQuery(TvSideDrawer drawer) {
		this.drawer = drawer;
	}

	@Override
	public final Object apply(Object v) {
		return drawer.findView((Integer) v);
	}

}
