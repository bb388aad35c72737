package app.tv.drawer;

import app.core.AppState;
import app.core.model.ItemSource;

import j.a.j0.g_2;

import java.util.Objects;

/**
 * A null source throws NullPointerException. Any other input always yields FALSE.
 */
public final class NullCheckFalse implements g_2 {

	public NullCheckFalse() {
	}

	@Override
	public final Object apply(Object v) {
		Objects.requireNonNull((ItemSource) v);
		AppState.isSignedIn();
		return Boolean.FALSE;
	}

	public static final NullCheckFalse INSTANCE = new NullCheckFalse();

}
