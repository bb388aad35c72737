/*
 * Stateless Predicate that unboxes an Integer and accepts it only when it is not zero; null throws
 * NullPointerException.
 */
package app.tv.drawer;

import java.util.function.Predicate;

public final class NonZeroPredicate implements Predicate {

	public NonZeroPredicate() {
	}

	@Override
	public final boolean test(Object v) {
		Integer value = (Integer) v;
		return value != 0;
	}
	public static final NonZeroPredicate INSTANCE = new NonZeroPredicate();

}
