/*
 * Consumer that shifts a view right by giving it a fixed left margin.
 */
package app.tv.drawer;

import android.view.View;
import android.view.ViewGroup;

import java.util.function.Consumer;

/**
 * Sets each view's left margin to width, so it starts width px from the left.
 */
public final class HeaderOffsetListener implements Consumer {

	public final int width;

	public HeaderOffsetListener(int width) {
		this.width = width;
	}

	@Override
	public final void accept(Object o) {
		View view = (View) o;

		// The cast needs a parent that uses margin params; otherwise it throws ClassCastException.
		ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
		lp.leftMargin = width;
		view.setLayoutParams(lp);
	}

}
