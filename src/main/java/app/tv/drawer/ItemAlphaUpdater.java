/*
 * Consumer bound to a TvSideDrawer and a flag that passes each view to updateItemAlpha. The flag
 * only chooses animated or immediate; the drawer's isOpen chooses the target alpha.
 */
package app.tv.drawer;

import android.view.View;

import java.util.function.Consumer;

public final class ItemAlphaUpdater implements Consumer {

	public final TvSideDrawer drawer;
	public final boolean opening;

	public ItemAlphaUpdater(TvSideDrawer drawer, boolean opening) {
		this.drawer = drawer;
		this.opening = opening;
	}

	@Override
	public final void accept(Object o) {
		drawer.updateItemAlpha((View) o, opening);
	}

}
