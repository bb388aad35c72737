/*
 * Shared drawer logic. Construction reads AppState.config, so the config must be loaded first.
 * setup caches the activity, colours, expanded width and container, then calls the subclass hooks
 * in order: background, items, preparation, callback wiring. Item views are inflated without
 * attaching, titled and given the icon id from getItemIcon; sections are rebuilt from the config
 * on each use.
 */
package app.tv.drawer;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.canela.ott.tv.R;

import app.core.AppState;
import app.core.model.MenuItem;
import app.core.model.SectionItem;
import app.core.model.SettingsKeys;

import java.util.Optional;

/**
 * The side menu's base: reads the settings and colours, then builds the items into the container
 * inside drawerScrollView. Subclasses give the layouts, the icons and the open and closed states.
 */
public abstract class DrawerBase {

    /** The drawer settings of the app's config, or none. */
    public Optional<SettingsKeys> settings = Optional.ofNullable(AppState.config.optJSONObject("settings")).map(SettingsKeys::new);

    /** The activity the drawer lives in; icons are looked up by name in its resources. */
    public AppCompatActivity items;

    public LinearLayout container;

    public int backgroundColor, focusedTextColor, unfocusedTextColor;

    public boolean loginRequired;

    /** Outside tablet mode the collapsed drawer takes no width. */
    public int collapsedWidth, expandedWidth;

    public void setup(AppCompatActivity activity, DrawerCallbacks.DrawerCallback callback) {
        items = activity;
        // ConfigFalse maps the settings to a Boolean; with no settings object the flag defaults to
        // false.
        loginRequired = (Boolean) settings.map(ConfigFalse.INSTANCE).orElse(false);
        backgroundColor = activity.getColor(R.color.drawer_background);
        focusedTextColor = activity.getColor(R.color.drawer_text_focused);
        unfocusedTextColor = activity.getColor(R.color.drawer_text_unfocused);
        expandedWidth = activity.getResources().getDimensionPixelSize(R.dimen.drawer_expanded_width);
        // The layout must give drawerScrollView a LinearLayout as its first child, or this cast
        // fails.
        container = (LinearLayout) ((ScrollView) activity.findViewById(R.id.drawerScrollView)).getChildAt(0);

        // With this order, prepareDrawer and attach run only after the items already sit in
        // container.
        applyBackground();
        buildItems();
        prepareDrawer();
        attach(callback);
    }

    public View findView(int id) {
        return items.findViewById(id);
    }

    public String getString(int id) {
        return items.getString(id);
    }

    public View createItemView(MenuItem item) {
        // Uses the subclass item layout; an icon id of 0 leaves the image view empty.
        return inflateItem(getItemLayoutId(), item.getTitle(), getItemIcon(item));
    }

    public View createNavView(String title, String iconName, String url, int iconRes) {
        return inflateItem(getSectionLayout(), title, iconRes);
    }

    private View inflateItem(int layout, String title, int iconRes) {
        // Inflating against container with attachToRoot false gives the view the container's
        // layout params without adding it; callers add it themselves.
        View view = LayoutInflater.from(items).inflate(layout, container, false);
        ((TextView) view.findViewById(R.id.tvTitle)).setText(title);
        ((ImageView) view.findViewById(R.id.itemImageView)).setImageResource(iconRes);
        return view;
    }

    /** The icon of the first section with that authority, 0 when there is none. */
    public int resolveAuthorityIcon(String authority) {
        // Builds a fresh section list from the config on every call.
        for (SectionItem section : AppState.getSections()) {
            // Calling equals on authority means a null argument throws, while a section without an
            // authority simply fails to match.
            if (authority.equals(section.getAuthority())) {
                return getItemIcon(section);
            }
        }
        return 0;
    }

    public void addAccountSection() {
        // The subclass supplies the entry; its view is appended at the current end of container.
        container.addView(createItemView(createLogoutItem()));
    }

    public void addSections() {
        for (SectionItem section : AppState.getSections()) {
            // Appends in config order, so an account item meant to lead must be added before this.
            container.addView(createItemView(section));
        }
    }

    /** The back arrow shown beside the open items. */
    public View createDrawerView() {
        ImageView view = new ImageView(items);
        view.setImageResource(R.drawable.feature_back_tvos);
        return view;
    }

    public abstract boolean onBackPressed();

    public abstract int getLayoutId();

    public abstract int getSectionLayout();

    public abstract int getItemLayoutId();

    public abstract void attach(DrawerCallbacks.DrawerCallback callback);

    public abstract void applyBackground();

    public abstract int getContentWidth();

    public abstract int getCollapsedWidth();

    public abstract int getExpandedWidth();

    public abstract void buildItems();

    public abstract void addDrawerView();

    public abstract void onShow();

    public abstract void onHide();

    public abstract void openDrawer();

    public abstract int getOpenedWidth();

    public abstract boolean closeDrawer();

    public abstract void prepareDrawer();

    public abstract MenuItem createLogoutItem();

    public abstract int getItemIcon(MenuItem item);

    public abstract void release();
}
