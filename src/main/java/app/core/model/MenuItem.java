/*
 * Immutable holder of an item's icon name, title and URL, which the drawer reads to inflate and
 * resolve each entry.
 */
package app.core.model;

/**
 * An item of the menu: the name of its icon drawable (or null), its title and the URL it opens. The
 * drawer passes no source, and nothing reads one.
 */
public class MenuItem {

    private final String icon;
    private final String title;
    private final String url;

    /**
     * Values are stored unchecked, so null titles or URLs pass through.
     */
    public MenuItem(String icon, String title, String url, ItemSource source) {
        this.icon = icon;
        this.title = title;
        this.url = url;
    }

    public String getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
