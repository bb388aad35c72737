/*
 * Function that takes a SettingsKeys value, throws NullPointerException if it is null, and
 * otherwise always returns Boolean.FALSE; INSTANCE is a shared stateless copy.
 */
package app.tv.drawer;

import app.core.model.SettingsKeys;

import java.util.Objects;
import java.util.function.Function;

public final class ConfigFalse implements Function {

    public ConfigFalse() {
    }

    @Override
    public final Object apply(Object var) {
        Objects.requireNonNull((SettingsKeys) var);
        return Boolean.FALSE;
    }

    public static final ConfigFalse INSTANCE = new ConfigFalse();

}
