/*
 * Animator listener bound to one view that copies the animator's Integer value into the view's
 * layout-param width on each frame. It then reapplies the params so the view lays out at that
 * width; TvSideDrawer.animateDrawerWidth attaches it to an int animator.
 */
package app.tv.drawer;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

public final class WidthUpdater implements ValueAnimator.AnimatorUpdateListener {

	public final View view;

	public WidthUpdater(View view) {
		this.view = view;
	}

	@Override
	public final void onAnimationUpdate(ValueAnimator animator) {
		View view = this.view;

		ViewGroup.LayoutParams lp = view.getLayoutParams();
		// The cast needs an int animator such as ValueAnimator.ofInt; a float animator would throw
		// ClassCastException.
		lp.width = (Integer) animator.getAnimatedValue();
		view.setLayoutParams(lp);
	}
}
