/*
 * Wraps the settings JSON object and reads each drawer setting as a boxed value, so callers can
 * tell an absent key (null) from a present zero or false.
 */
package app.core.model;

import org.json.JSONObject;

/**
 * The drawer settings of the app's config. Each is null when the config leaves it out.
 */
public final class SettingsKeys {

    private final JSONObject json;

    public SettingsKeys(JSONObject json) {
        this.json = json;
    }

    public Boolean tabletMode() {
        // has is checked first because optBoolean would turn a missing key into false.
        return json.has("tabletMode") ? json.optBoolean("tabletMode") : null;
    }

    /** "top", "bottom", else centred. */
    public String gravityName() {
        return json.optString("gravityName", null);
    }

    /** Pixels added to the drawer width. */
    public Integer menuOffset() {
        return integer("menuOffset");
    }

    /** A percentage of the screen width. */
    public Integer extraWidth() {
        return integer("extraWidth");
    }

    /** A percentage of the screen width. */
    public Integer drawerWidth() {
        return integer("drawerWidth");
    }

    /** A percentage of the screen width. */
    public Integer openedWidth() {
        return integer("openedWidth");
    }

    public Float widthRatio() {
        // A present value that is not numeric comes back from optDouble as NaN.
        return json.has("widthRatio") ? (float) json.optDouble("widthRatio") : null;
    }

    private Integer integer(String key) {
        // A present value that is not numeric gives 0.
        return json.has(key) ? json.optInt(key) : null;
    }
}
