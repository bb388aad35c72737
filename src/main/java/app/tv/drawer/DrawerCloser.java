/*
 * Stateless Consumer that casts its argument to TvSideDrawer and calls closeDrawer, ignoring the
 * returned flag; INSTANCE is shared.
 */
package app.tv.drawer;

import java.util.function.Consumer;

public final class DrawerCloser implements Consumer {

	public DrawerCloser() {
	}

	@Override
	public final void accept(Object o) {
		((TvSideDrawer) o).closeDrawer();
	}

	public static final DrawerCloser INSTANCE = new DrawerCloser();

}
