package app.tv.drawer;

import app.core.model.SettingsKeys;

import j.a.j0.g_2;

import java.util.Objects;

/**
 * Returns FALSE for every non-null key. A null key throws NullPointerException.
 */
public final class ConfigFalse implements g_2 {

    public ConfigFalse() {
    }

    @Override
    public final Object apply(Object var) {
        Objects.requireNonNull((SettingsKeys) var);
        return Boolean.FALSE;
    }

    public static final ConfigFalse INSTANCE = new ConfigFalse();

}
