/*
 * Function that throws NullPointerException for a null ItemSource, then calls AppState.isSignedIn
 * and, whatever it answers, returns Boolean.FALSE.
 */
package app.tv.drawer;

import app.core.AppState;
import app.core.model.ItemSource;

import java.util.Objects;
import java.util.function.Function;

public final class NullCheckFalse implements Function {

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
