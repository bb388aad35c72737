/*
 * Stateless Predicate that unboxes an Integer and passes only non-zero values; a null input throws
 * NullPointerException.
 */
package app.tv.drawer;

import java.util.function.Predicate;

public final class NonZeroCheck implements Predicate {

	public NonZeroCheck() {
	}

	@Override
	public final boolean test(Object v) {
		Integer it = (Integer) v;
		return it != 0;
	}

	public static final NonZeroCheck INSTANCE = new NonZeroCheck();

}
