/*
 * Consumer bound to one TvSideDrawer that clears focus from each view it receives, then reapplies
 * that view's title and icon alpha with animation.
 */
package app.tv.drawer;

import android.view.View;

import java.util.function.Consumer;

public final class FocusClearer implements Consumer {

	public final TvSideDrawer drawer;

	public FocusClearer(TvSideDrawer drawer) {
		this.drawer = drawer;
	}

	@Override
	public final void accept(Object o) {
		View view = (View) o;

		view.clearFocus();
		drawer.updateItemAlpha(view, true);
	}

}
