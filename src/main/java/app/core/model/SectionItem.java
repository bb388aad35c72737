/*
 * Menu item built from a config section, with no source, whose URL authority lets the drawer match
 * sections to icons.
 */
package app.core.model;

import android.net.Uri;

/**
 * A section of the app's config, shown as a menu item.
 */
public class SectionItem extends MenuItem {

    public SectionItem(String icon, String title, String url) {
        super(icon, title, url, null);
    }

    /** The authority of the section's URL: "about" for nav://about. */
    public String getAuthority() {
        return Uri.parse(getUrl()).getAuthority();
    }
}
