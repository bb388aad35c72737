/*
 * Configures and drives a TV side drawer on top of DrawerBase, with a tablet mode that shows an
 * icon rail animating between a collapsed and an opened width. setup reads sizes and placement
 * from settings before the base setup runs. buildItems then rebuilds the item views, each recorded
 * in sectionViews by createItemView, and wires a SectionFocusAdapter whose ClickHandler closes the
 * drawer on click. openDrawer and closeDrawer flip isOpen, animate drawerView's width through
 * WidthUpdater, and refresh item and drawer-icon alpha, which depend on isOpen and focus. Outside
 * tablet mode most of these methods do nothing or fall back to the base widths.
 */
package app.tv.drawer;

import android.animation.ValueAnimator;
import android.content.res.Resources;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.Guideline;

import com.canela.ott.tv.R;

import app.account.AccountState;
import app.core.AppState;
import app.core.model.GradientFactory;
import app.core.model.MenuItem;
import app.core.model.SectionItem;
import app.core.model.SettingsKeys;
import app.core.text.Strings;
import app.ui.focus.FocusManager;
import app.util.ColorUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import timber.log.Timber;

public class TvSideDrawer extends DrawerBase {

    // one percent of the screen width, in pixels
    public static final float unitWidth = Resources.getSystem().getDisplayMetrics().widthPixels / 100f;

    /**
     * Exact-match table from navigation URL to drawable, consulted first by IconResolver; settings
     * and parental controls share one drawable.
     */
    public static final Map<String, Integer> ICONS = new HashMap<String, Integer>() {{
        put("nav://privacy", R.drawable.feature_privacy_tvos);
        put("nav://terms", R.drawable.feature_terms_tvos);
        put("nav://about", R.drawable.feature_about_tvos);
        put("nav://faq", R.drawable.feature_faq_tvos);
        put("nav://parentalcontrols",  R.drawable.feature_parentalcontrols_tvos);
        put("nav://settings",  R.drawable.feature_parentalcontrols_tvos);
        put("nav://premium", R.drawable.feature_premium_tvos);
        put("nav://menuclose", R.drawable.feature_back_tvos);
    }};

    /**
     * Read once in setup; it chooses layouts and widths, and decides whether opening, closing and
     * back handling do anything.
     */
    public boolean tabletMode = false;
    public View drawerView = null;

    /**
     * Authorities of the current sections, refreshed in buildItems before addSections so
     * createItemView can tell navigation items from ordinary ones; empty until the first refresh.
     */
    public Set<String> navAuthorities = Collections.emptySet();
    public FocusManager sectionAdapter = null;

    /**
     * Every view made by createItemView, in creation order; cleared at the start of buildItems and
     * handed to the SectionFocusAdapter.
     */
    public final List<View> sectionViews = new ArrayList<>();

    /**
     * Changed only by openDrawer and closeDrawer, both in tablet mode; updateItemAlpha and
     * updateDrawerIconAlpha read it to pick alphas.
     */
    public boolean isOpen = false;

    public String gravityName;

    /**
     * Id given to the view added by addDrawerView, so updateDrawerIconAlpha can find it again
     * inside container.
     */
    public int drawerViewId = View.generateViewId();

    /**
     * drawerWidth is the collapsed width that closeDrawer animates back to and that offsets item
     * guidelines and padding; openedWidth is the width openDrawer animates to; extraWidth is
     * counted in unitWidth steps by computeWidth.
     */
    public int menuOffset, extraWidth, drawerWidth, openedWidth;

    /**
     * Fraction of drawerWidth used by getOpenedWidth and computeWidth; defaults to 0.33.
     */
    public float widthRatio;

    /**
     * Only handled in tablet mode.
     * Returns true if the event has been consumed, false otherwise.
     */
    @Override
    public boolean onBackPressed() {
        if (tabletMode) {
            if (isOpen) {
                // When open, back applies ItemCloser to every item through
                // GradientFactory.applyAll instead of calling closeDrawer; when closed, it opens
                // the drawer.
                GradientFactory.applyAll(items, ItemCloser.INSTANCE);
            } else {
                openDrawer();
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.codes_tv_activity;
    }

    @Override
    public void setup(AppCompatActivity activity, DrawerCallbacks.DrawerCallback callback) {
        // Each value falls back to its default when settings is empty or the getter returns null,
        // so with no settings the drawer is not in tablet mode, gravity is "center" and every
        // width is 0.
        tabletMode = settings.map(SettingsKeys::tabletMode).orElse(false);
        gravityName = settings.map(SettingsKeys::gravityName).orElse("center");
        menuOffset = settings.map(SettingsKeys::menuOffset).orElse(0);
        extraWidth = settings.map(SettingsKeys::extraWidth).orElse(0);
        // drawerWidth goes through HeaderOffsetScaler and openedWidth through WidthScaler; for
        // example openedWidth 30 on a 1920-pixel screen becomes 30 * 19.2 = 576 pixels.
        drawerWidth = (Integer) settings.map(SettingsKeys::drawerWidth).map(new HeaderOffsetScaler(this)).orElse(0);
        openedWidth = (Integer) settings.map(SettingsKeys::openedWidth).map(WidthScaler.INSTANCE).orElse(0);
        widthRatio = settings.map(SettingsKeys::widthRatio).orElse(0.33f);

        ScrollView dv = (ScrollView) activity.findViewById(R.id.drawerScrollView);
        // The scroll container itself never takes focus, whether by keys or touch; only its
        // children can.
        dv.setFocusable(false);
        dv.setFocusableInTouchMode(false);

        // the scroll view's gravity is only adjusted in tablet mode
        if (tabletMode) {
            ViewGroup.LayoutParams dvLayoutParams = dv.getLayoutParams();
            // The cast needs the scroll view's parent to be a FrameLayout; any other parent throws
            // ClassCastException.
            FrameLayout.LayoutParams flParams = (FrameLayout.LayoutParams) dvLayoutParams;
            // Any gravityName other than "top" or "bottom", including the default "center",
            // centres the list vertically.
            int gravity = Gravity.CENTER_VERTICAL;
            if (gravityName.equals("top")) {
                gravity = Gravity.TOP;
            } else if (gravityName.equals("bottom")) {
                gravity = Gravity.BOTTOM;
            }
            flParams.gravity = gravity;
            flParams.topMargin = 0;
            dv.setLayoutParams(flParams);

        }

        drawerView = activity.findViewById(R.id.mainDrawer);
        // All fields are assigned before super.setup, so overridden getters such as
        // getSectionLayout already see the settings values if the base setup calls them.
        drawerView.setVisibility(tabletMode ? View.VISIBLE : View.GONE);
        drawerView.getLayoutParams().width = drawerWidth;

        super.setup(activity, callback);
    }

    @Override
    public int getSectionLayout() {
        return tabletMode ? R.layout.item_tv_section_drawer : R.layout.item_section_drawer;
    }

    @Override
    public int getItemLayoutId() {
        // In tablet mode sections and items share item_tv_section_drawer, whose guideline
        // createItemView moves to drawerWidth.
        return tabletMode ? R.layout.item_tv_section_drawer : R.layout.item_drawer;
    }

    @Override
    public void attach(DrawerCallbacks.DrawerCallback callback) {
    }

    @Override
    public void applyBackground() {
        if (tabletMode) {
            View leftBackgroundView = drawerView.findViewById(R.id.background_menu_left);
            leftBackgroundView.getLayoutParams().width = drawerWidth;
            leftBackgroundView.setBackgroundColor(backgroundColor);

            // The right-hand gradient runs from a lightened background colour to a darker shade of
            // it and ends at colour 0, which is fully transparent.
            int leftStartingColor = ColorUtils.lighten(backgroundColor, 0.9f);
            int leftEndingColor = ColorUtils.darken(leftStartingColor, 0.9f);
            int[] colorGradientArray = new int[]{leftStartingColor, leftEndingColor, 0};
            GradientDrawable gradient = GradientFactory.linearGradient(colorGradientArray, true);

            View rightBackgroundView = drawerView.findViewById(R.id.background_menu_right);
            rightBackgroundView.setBackground(gradient);

            View view = drawerView.findViewById(R.id.side_menu_background_view);
            if (view != null) {
                view.setVisibility(View.VISIBLE);
            }
        } else {
            // Outside tablet mode only the mainDrawer view is coloured, and only if it is found.
            final View bgView = findView(R.id.mainDrawer);
            final int newColor = this.backgroundColor;
            if (bgView != null) {
                bgView.setBackgroundColor(newColor);
            }
        }
    }

    @Override
    public int getContentWidth() {
        // Tablet mode reports the opened width instead of the collapsed one.
        if (tabletMode) {
            return getOpenedWidth();
        }
        return getCollapsedWidth();
    }


    @Override
    public int getCollapsedWidth() {
        return computeWidth(collapsedWidth);
    }

    @Override
    public int getExpandedWidth() {
        return computeWidth(expandedWidth);
    }

    /**
     * In tablet mode both collapsed and expanded widths ignore defaultWidth: drawerWidth 300,
     * widthRatio 0.5 and extraWidth 2 on a 1920-pixel screen give (int)(150 + 38.4) = 188.
     */
    public final int computeWidth(int defaultWidth) {
        return tabletMode ? (int) ((drawerWidth * widthRatio) + (extraWidth * unitWidth)) : defaultWidth;
    }

    @Override
    public void buildItems() {
        // Clearing both container and sectionViews keeps repeated builds from duplicating views or
        // leaving stale ones in the focus adapter.
        container.removeAllViews();
        sectionViews.clear();

        // Authenticated accounts get the account section; others get a login item whose icon is
        // set only when login is required or in tablet mode.
        if (AppState.isSignedIn()) {
            if (AccountState.isAuthenticated()) {
                addAccountSection();
            } else {
                boolean mustLogin = loginRequired || tabletMode;
                String loginIcon = mustLogin ? "feature_authenticate_tvos" : null;
                LinearLayout cv = container;
                String title = getString(R.string.login_register);
                String url = Strings.get("loginregister");
                MenuItem item = new MenuItem(loginIcon, title, url, null);
                cv.addView(createItemView(item));
            }
        }

        // collect the authorities of the menu sections for later lookups
        List<SectionItem> menuItems = AppState.getSections();
        // This runs before addSections because createItemView checks navAuthorities; the login
        // item above is built against whatever set the previous call left, empty on the first
        // call.
        navAuthorities = menuItems.stream().map(SectionItem::getAuthority).collect(Collectors.toSet());

        addSections();

        if (tabletMode) {
            addDrawerView();
        }

        // The adapter is built after every item exists so it sees the full sectionViews list; its
        // listener's ClickHandler closes the drawer on click.
        sectionAdapter = new SectionFocusAdapter(this, sectionViews);
        sectionAdapter.listener.handler = new ClickHandler(sectionAdapter, this);
        // Applied without animation; while the drawer is closed this hides titles (alpha 0) and
        // keeps icons opaque.
        sectionViews.stream().forEach(new ItemAlphaUpdater(this, false));
        updateDrawerIconAlpha(false);
    }

    @Override
    public void addDrawerView() {
        View view = createDrawerView();
        view.setId(drawerViewId);
        // Left padding of drawerWidth shifts this view's content past the collapsed rail.
        view.setPadding(drawerWidth, 0, 0, 0);
        container.addView(view);
    }

    @Override
    public void onShow() {
    }

    @Override
    public void onHide() {
    }

    @Override
    public void openDrawer() {
        Timber.d("openDrawer");
        // Does nothing outside tablet mode; in tablet mode it toggles, so calling it while open
        // closes the drawer.
        if (tabletMode) {
            if (isOpen) {
                closeDrawer();
            } else {
                // isOpen must be set before the alpha updates below, since updateItemAlpha and
                // updateDrawerIconAlpha read it.
                isOpen = true;
                animateDrawerWidth(openedWidth);

                // move the focus to the selected view, or to the default one
                if (sectionAdapter != null) {
                    // Focus goes to the first selected section view, else to the adapter's default
                    // view; skipped when buildItems has not yet created the adapter.
                    View selectedView = sectionAdapter.views.stream().filter(View::isSelected)
                            .findFirst().orElse(null);
                    if (selectedView != null) {
                        sectionAdapter.moveFocusTo(selectedView);
                    } else {
                        sectionAdapter.focus(sectionAdapter.defaultView);
                    }
                }

                // With isOpen now true, the focused item gets alpha 1 and focusedTextColor, the
                // rest 0.5 and unfocusedTextColor.
                sectionViews.stream().forEach(new ItemAlphaUpdater(this, true));
                updateDrawerIconAlpha(true);
            }
        }
    }

    @Override
    public int getOpenedWidth() {
        // For example drawerWidth 300 and widthRatio 0.5 give 150; unlike computeWidth, extraWidth
        // is not added.
        return (int) (drawerWidth * widthRatio);
    }

    @Override
    public boolean closeDrawer() {
        // Returns true only when a tablet-mode drawer was actually open, so callers can tell
        // whether anything was closed.
        boolean result = false;
        Timber.d("closeDrawer");
        if (tabletMode) {
            if (isOpen) {
                isOpen = false;
                animateDrawerWidth(drawerWidth);

                // isOpen is already false here, so FocusClearer drops focus and hides each title
                // while keeping icons opaque.
                sectionViews.stream().forEach(new FocusClearer(this));
                result = true;
                updateDrawerIconAlpha(true);
            }
        }
        return result;
    }

    @Override
    public void prepareDrawer() {
        if (tabletMode) {
            // Offsets the header views by the collapsed rail width and shows the rail; nothing
            // happens outside tablet mode.
            setHeaderOffset(drawerWidth);
            drawerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Closes the drawer when one of its items is clicked.
     * Only holds a weak reference to the drawer.
     */
    public static class ClickHandler extends FocusManager.FocusListener {
        /**
         * The weak reference lets the drawer be collected. Once it has been cleared, clicks are
         * still reported as handled.
         */
        public final WeakReference<TvSideDrawer> drawerRef;

        public ClickHandler(FocusManager manager, TvSideDrawer drawer) {
            super(manager);
            drawerRef = new WeakReference<>(drawer);
        }

        @Override
        public boolean onItemClick(View view) {
            TvSideDrawer drawer = drawerRef.get();
            if (drawer != null) {
                DrawerCloser.INSTANCE.accept(drawer);
            }
            return true;
        }

        @Override
        public boolean onItemFocus(View view) {
            // Moving focus between the items leaves the drawer open.
            return false;
        }
    }

    @Override
    public View createItemView(MenuItem item) {
        String authority = Uri.parse(item.getUrl()).getAuthority();
        View view;
        if (navAuthorities.contains(authority)) {
            int icon = resolveAuthorityIcon(authority);
            view = createNavView(item.getTitle(), item.getIcon(), item.getUrl(), icon);
        } else {
            view = super.createItemView(item);
        }

        // We need to adjust the guideline upon view creation
        if (tabletMode) {
            // In tablet mode the item layout must contain section_drawer_guideline, or
            // setGuidelineBegin is called on null.
            Guideline guideline = view.findViewById(R.id.section_drawer_guideline);
            guideline.setGuidelineBegin(drawerWidth);
        }
        // Every created view, including the login item, is recorded so focus handling and alpha
        // updates cover it.
        sectionViews.add(view);
        return view;
    }

    @Override
    public MenuItem createLogoutItem() {
        return new MenuItem("feature_logout_tvos", getString(R.string.logout), Strings.get("logout"), null);
    }

    @Override
    public int getItemIcon(MenuItem item) {
        // Lookup order: a local resource for the item's icon name, then in tablet mode the URL
        // through IconResolver with feature_list_tvos for null or unknown URLs, otherwise 0.
        int localIcon = ColorUtils.lookupIconRes(items, item.getIcon());
        if (localIcon != 0) {
            return localIcon;
        }

        if (tabletMode) {
            return (Integer) Optional.ofNullable(item.getUrl())
                    .map(new IconResolver(this))
                    .orElse(R.drawable.feature_list_tvos);
        }

        return 0;
    }

    @Override
    public void release() {

    }

    public final void setHeaderOffset(int width) {
        // Each of the three header view ids is looked up through HeaderQuery and passed to
        // HeaderOffsetListener with the given width.
        IntStream.of(R.id.content_layout, R.id.layout_video_header, R.id.view_header_shadow)
                .boxed()
                .map(new HeaderQuery(this))
                .forEach(new HeaderOffsetListener(width));
    }

    public final void setAlphaAnimated(View view, float alpha, boolean animated) {
        if (animated) {
            // Animated changes take 400 ms, the same as the width animation.
            view.animate().alpha(alpha).setDuration(400);
        } else {
            view.setAlpha(alpha);
        }
    }

    public void animateDrawerWidth(int newWidth) {
        Timber.d("updateDrawerWidth %s", newWidth);

        if (drawerView != null) {
            // Starts from drawerView's last measured width; WidthUpdater writes each frame's value
            // into its layout params. Nothing runs before setup assigns drawerView.
            ValueAnimator widthAnimator = ValueAnimator.ofInt(drawerView.getMeasuredWidth(), newWidth);
            widthAnimator.addUpdateListener(new WidthUpdater(drawerView));
            widthAnimator.setDuration(400);
            widthAnimator.start();
        }
    }

    public final void updateItemAlpha(View view, boolean animated) {
        // Titles stay at 0 while closed; while open they get 1 when focused and 0.5 otherwise,
        // with a matching text colour.
        float alpha = 0;

        TextView textView = view.findViewById(R.id.tvTitle);
        ImageView iconView = view.findViewById(R.id.itemImageView);

        if (textView != null) {
            if (isOpen) {
                alpha = view.hasFocus() ? 1f : 0.5f;

                // update the text color
                textView.setTextColor(view.hasFocus() ? focusedTextColor : unfocusedTextColor);
            }

            // always animate the textview alpha
            setAlphaAnimated(textView, alpha, animated);
        }

        if (iconView != null) {
            // Icons stay at 1 while closed or focused, else 0.5; for example an unfocused item in
            // an open drawer gets title 0.5 and icon 0.5.
            float iconAlpha = view.hasFocus() || !isOpen ? 1f : 0.5f;
            setAlphaAnimated(iconView, iconAlpha, animated);
        }
    }

    public final void updateDrawerIconAlpha(boolean animated) {
        View dv = container.findViewById(drawerViewId);

        if (tabletMode && dv != null) {
            // The drawer view is hidden while closed and half visible while open; skipped outside
            // tablet mode or before addDrawerView has run.
            float alpha = !isOpen ?  0f : 0.5f;
            setAlphaAnimated(dv, alpha, animated);
        }
    }
}
