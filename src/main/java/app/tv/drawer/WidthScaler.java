package app.tv.drawer;

import java.util.function.Function;

// converts a percentage of the screen width into pixels
public final class WidthScaler implements Function {

	public WidthScaler() {
	}

	@Override
	public final Object apply(Object v) {
		Integer percent = (Integer) v;
		// The result is truncated. Example: 20 percent of a 1920 px screen gives 20 × 19.2 = 384.
		return (int) (percent * TvSideDrawer.unitWidth);
	}

	public static final WidthScaler INSTANCE = new WidthScaler();
}
