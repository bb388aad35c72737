/*
 * Looks up display text by key in the config's strings object; the config must already be loaded.
 */
package app.core.text;

import app.core.AppState;

/**
 * The app's strings, from the "strings" of its config.
 */
public final class Strings {

    private Strings() {
    }

    /** The string under key, or null when the config has none. */
    public static String get(String key) {
        return AppState.config.optJSONObject("strings").optString(key, null);
    }
}
