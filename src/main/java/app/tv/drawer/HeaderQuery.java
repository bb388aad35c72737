package app.tv.drawer;

import j.a.j0.g_2;

/**
 * Finds the drawer's view with the given id.
 */
public final class HeaderQuery implements g_2 {

	public final TvSideDrawer drawer;

	public HeaderQuery(TvSideDrawer drawer) {
		this.drawer = drawer;
	}

	@Override
	public final Object apply(Object v) {
		return drawer.findView((Integer) v);
	}

}
