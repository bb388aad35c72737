/*
 * Function adding menuOffset pixels to a scaled width: 6 percent with an offset of 8 gives (int)
 * (6 * unitWidth) + 8.
 */
package app.tv.drawer;

import java.util.function.Function;

/**
 * Turns a percentage of the screen width into pixels, as WidthScaler does, and adds the drawer's
 * menuOffset.
 */
public final class HeaderOffsetScaler implements Function {

	public final TvSideDrawer drawer;

	public HeaderOffsetScaler(TvSideDrawer drawer) {
		this.drawer = drawer;
	}

	@Override
	public final Object apply(Object v) {
		return (Integer) WidthScaler.INSTANCE.apply(v) + drawer.menuOffset;
	}

}
