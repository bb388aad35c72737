package app.core.model;

/**
 * An item of the menu: the name of its icon drawable (or null), its title and the URL it opens.
 */
public class MenuItem {

    private final String icon;
    private final String title;
    private final String url;
    public final ItemSource source;

    public MenuItem(String icon, String title, String url, ItemSource source) {
        this.icon = icon;
        this.title = title;
        this.url = url;
        this.source = source;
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
