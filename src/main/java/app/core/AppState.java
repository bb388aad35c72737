/*
 * Keeps the parsed config as one static JSON object shared across the app and reads the sign-in
 * flag and sections from it; config must be loaded before any call.
 */
package app.core;

import app.core.model.SectionItem;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's state: its config, which the launcher activity reads from res/raw/config.json when none
 * is loaded yet.
 */
public final class AppState {

    public static JSONObject config;

    private AppState() {
    }

    /** Whether the app offers sign-in. */
    public static boolean isSignedIn() {
        return config.optBoolean("signIn");
    }

    /** The menu sections, in the config's order. */
    public static List<SectionItem> getSections() {
        List<SectionItem> sections = new ArrayList<>();
        JSONArray array = config.optJSONArray("sections");
        // A missing or non-array sections value leaves the list empty.
        for (int index = 0; array != null && index < array.length(); index++) {
            JSONObject section = array.optJSONObject(index);
            // A missing icon stays null rather than empty.
            sections.add(new SectionItem(section.optString("icon", null), section.optString("title"),
                    section.optString("url")));
        }
        return sections;
    }
}
