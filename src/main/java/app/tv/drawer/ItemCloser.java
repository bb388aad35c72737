/*
 * Shared stateless consumer that takes a MainActivity and passes its drawer to DrawerCloser; any
 * other argument fails the cast.
 */
package app.tv.drawer;

import app.tv.MainActivity;

import java.util.function.Consumer;

/**
 * Closes the drawer of the activity it is given, through DrawerCloser.
 */
public final class ItemCloser implements Consumer {

	public ItemCloser() {
	}

	@Override
	public final void accept(Object o) {
		DrawerCloser.INSTANCE.accept(((MainActivity) o).drawer);
	}

	public static final ItemCloser INSTANCE = new ItemCloser();

}
