package app.tv.drawer;

/**
 * Passes every integer except 0. A null input throws NullPointerException.
 */
public final class NonZeroCheck implements j.a.j0.n_2 {

	public NonZeroCheck() {
	}

	@Override
	public final boolean test(Object v) {
		Integer it = (Integer) v;
		return it != 0;
	}

	public static final NonZeroCheck INSTANCE = new NonZeroCheck();

}
