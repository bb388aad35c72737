/*
 * Stateless Function that unboxes an Integer and returns twice its value, so 7 becomes 14 and a
 * null input throws NullPointerException.
 */
package app.tv.drawer;

import java.util.function.Function;

public final class DoubleMapper implements Function {

	public DoubleMapper() {
	}

	@Override
	public final Object apply(Object v) {
		Integer value = (Integer) v;
		return value * 2;
	}

	public static final DoubleMapper INSTANCE = new DoubleMapper();

}
