/*
 * Robolectric tests that start MainActivity with the shipped config, or with its sections plus
 * chosen settings, and check the built drawer: items and icons, widths derived from percentage
 * settings, backgrounds and header offsets in tablet mode, and the small function objects the
 * drawer uses. TABLET sets everything; "{}" yields every default.
 */
package app.tv.drawer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.canela.ott.tv.R;

import app.account.AccountState;
import app.core.AppState;
import app.core.model.ItemSource;
import app.core.model.MenuItem;
import app.core.model.SettingsKeys;
import app.tv.MainActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DrawerMenuTest {

    /**
     * Every drawer setting is present: the widths are percentages of the screen, menuOffset is
     * pixels and widthRatio scales drawerWidth.
     */
    static final String TABLET = "{tabletMode: true, gravityName: bottom, menuOffset: 8, extraWidth: 5,"
            + " drawerWidth: 6, openedWidth: 25, widthRatio: 0.5}";

    /** Starts the launcher with the shipped config, or with its sections and the given settings. */
    static MainActivity start(String settings, boolean signIn) throws Exception {
        // Static state outlives each test's activity, so the sign-in flag is reset before every
        // start.
        AccountState.authenticated = false;
        // With null, onCreate reads the shipped file itself; otherwise the file is read relative
        // to the working directory and given these settings and signIn, so onCreate keeps it.
        AppState.config = settings == null ? null
                : new JSONObject(Files.readString(Path.of("src/main/res/raw/config.json")))
                        .put("settings", new JSONObject(settings)).put("signIn", signIn);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Describes an item as its title plus its icon's resource entry name, which the Robolectric
     * shadow records from setImageResource.
     */
    static String describe(View item) {
        ImageView icon = item.findViewById(R.id.itemImageView);
        return ((TextView) item.findViewById(R.id.tvTitle)).getText() + " "
                + icon.getResources().getResourceEntryName(shadowOf(icon.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void startsWithTheShippedDrawer() throws Exception {
        TvSideDrawer drawer = start(null, true).drawer;
        List<String> shown = new ArrayList<>();
        for (View item : drawer.sectionViews) {
            shown.add(describe(item));
        }
        System.out.println("drawer items: " + shown);
        assertEquals(List.of("Log in / Register feature_authenticate_tvos", "Privacy feature_privacy_tvos",
                "About feature_about_tvos", "Search feature_search_tvos", "Movies feature_list_tvos",
                "Premium feature_premium_tvos"), shown);
        // The view with drawerViewId comes right after the six items.
        assertEquals(drawer.drawerViewId, drawer.container.getChildAt(6).getId());
    }

    @Test
    public void setupReadsTheSettingsOrTheirDefaults() throws Exception {
        MainActivity activity = start(TABLET, true);
        // drawerWidth 6 percent in pixels plus menuOffset 8: the collapsed tablet width.
        int width = (int) (6 * TvSideDrawer.unitWidth) + 8;
        assertEquals(width, activity.findViewById(R.id.mainDrawer).getWidth());
        assertEquals((int) (25 * TvSideDrawer.unitWidth), activity.drawer.openedWidth);
        FrameLayout.LayoutParams params =
                (FrameLayout.LayoutParams) activity.findViewById(R.id.drawerScrollView).getLayoutParams();
        // gravityName bottom anchors the menu at the bottom with no top margin.
        assertEquals(Gravity.BOTTOM, params.gravity);
        assertEquals(0, params.topMargin);

        TvSideDrawer drawer = start("{}", true).drawer;
        assertFalse(drawer.tabletMode || drawer.loginRequired);
        assertEquals("center", drawer.gravityName);
        // The absent widths and offset all default to 0, so this sum is 0.
        assertEquals(0, drawer.menuOffset + drawer.extraWidth + drawer.drawerWidth + drawer.openedWidth);
        assertEquals(0.33f, drawer.widthRatio, 0);
        assertEquals(View.GONE, drawer.findView(R.id.mainDrawer).getVisibility());
    }

    @Test
    public void itemsFollowSignInAndTabletMode() throws Exception {
        TvSideDrawer drawer = start(TABLET, true).drawer;
        // A second build must replace the items, not add to them: the count stays 7.
        drawer.buildItems();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(7, drawer.container.getChildCount());
        for (View item : drawer.sectionViews) {
            // While closed in tablet mode, each item's guideline sits at drawerWidth, titles are
            // hidden and icons show.
            assertEquals(drawer.drawerWidth, item.findViewById(R.id.section_drawer_guideline).getLeft());
            assertEquals(0, item.findViewById(R.id.tvTitle).getAlpha(), 0);
            assertEquals(1, item.findViewById(R.id.itemImageView).getAlpha(), 0);
        }
        View drawerView = drawer.container.getChildAt(6);
        // The trailing view is padded to the same line and hidden while closed.
        assertEquals(drawer.drawerWidth, drawerView.getPaddingLeft());
        assertEquals(0, drawerView.getAlpha(), 0);

        // Rebuilding after sign-in turns the account item into the log-out entry.
        AccountState.authenticated = true;
        drawer.buildItems();
        assertEquals("Log out feature_logout_tvos", describe(drawer.container.getChildAt(0)));

        // Without sign-in and outside tablet mode there are only five children, starting with the
        // first section.
        drawer = start("{}", false).drawer;
        assertEquals(5, drawer.container.getChildCount());
        assertEquals("Privacy", ((TextView) drawer.container.getChildAt(0).findViewById(R.id.tvTitle)).getText());
    }

    @Test
    public void iconsComeFromTheNameThenTheUrl() throws Exception {
        TvSideDrawer drawer = start(TABLET, true).drawer;
        // An icon name that names a drawable wins over the URL.
        MenuItem named = new MenuItem("feature_faq_tvos", "", "nav://x", null);
        assertEquals(R.drawable.feature_faq_tvos, drawer.getItemIcon(named));
        // An unknown name falls back to the section matching the URL's authority.
        assertEquals(R.drawable.feature_about_tvos, drawer.getItemIcon(new MenuItem("none", "", "nav://about", null)));
        // A query on the same authority yields the list icon, not the about one.
        assertEquals(R.drawable.feature_list_tvos, drawer.getItemIcon(new MenuItem(null, "", "nav://about?x", null)));
        assertEquals(R.drawable.feature_search_tvos, drawer.getItemIcon(new MenuItem(null, "", "nav://tv/search", null)));

        drawer = start("{}", true).drawer;
        // Outside tablet mode the name still resolves, but the URL fallback gives 0.
        assertEquals(R.drawable.feature_faq_tvos, drawer.getItemIcon(named));
        assertEquals(0, drawer.getItemIcon(new MenuItem(null, "", "nav://about", null)));
    }

    @Test
    public void backgroundAndHeaderFollowTabletMode() throws Exception {
        MainActivity activity = start(TABLET, true);
        // width is drawerWidth in pixels; background is the solid drawer colour.
        int width = activity.drawer.drawerWidth, background = activity.getColor(R.color.drawer_background);
        View left = activity.findViewById(R.id.background_menu_left);
        assertEquals(width, left.getWidth());
        assertEquals(background, ((ColorDrawable) left.getBackground()).getColor());
        GradientDrawable gradient = (GradientDrawable) activity.findViewById(R.id.background_menu_right).getBackground();
        assertEquals(GradientDrawable.Orientation.LEFT_RIGHT, gradient.getOrientation());
        // #1B2838 lightened by 0.9 toward white, that darkened by 0.9 toward black, then transparent
        assertArrayEquals(new int[]{0xFFE8E9EB, 0xFF171717, 0}, gradient.getColors());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.side_menu_background_view).getVisibility());
        // Content and header views are shifted right by drawerWidth through their left margins.
        for (int id : new int[]{R.id.content_layout, R.id.layout_video_header, R.id.view_header_shadow}) {
            assertEquals(width, activity.findViewById(id).getLeft());
        }

        activity = start("{}", true);
        // Outside tablet mode the drawer itself carries the solid colour, and content starts at 0.
        assertEquals(background, ((ColorDrawable) activity.findViewById(R.id.mainDrawer).getBackground()).getColor());
        assertEquals(0, activity.findViewById(R.id.content_layout).getLeft());
    }

    @Test
    public void widthsComeFromTheSettingsInTabletMode() throws Exception {
        TvSideDrawer drawer = start(TABLET, true).drawer;
        // drawerWidth times widthRatio 0.5, plus extraWidth 5 percent in pixels, truncated once.
        int collapsed = (int) (drawer.drawerWidth * 0.5f + 5 * TvSideDrawer.unitWidth);
        assertEquals(collapsed, drawer.getCollapsedWidth());
        assertEquals(collapsed, drawer.getExpandedWidth());
        assertEquals(drawer.drawerWidth / 2, drawer.getContentWidth());

        drawer = start("{}", true).drawer;
        // Outside tablet mode content width is 0, and expanded width is the dimension resource
        // read in setup.
        assertEquals(0, drawer.getContentWidth());
        assertEquals(drawer.items.getResources().getDimensionPixelSize(R.dimen.drawer_expanded_width),
                drawer.getExpandedWidth());
    }

    @Test
    public void functionObjectsComputeWhatTheySay() throws Exception {
        // Starts the launcher so AppState.config is loaded before the drawer classes are used.
        start(null, true);
        assertEquals((int) (20 * TvSideDrawer.unitWidth), WidthScaler.INSTANCE.apply(20));
        assertEquals(6, DoubleMapper.INSTANCE.apply(3));
        // 2^30 doubled is 2^31, which wraps to Integer.MIN_VALUE in int arithmetic.
        assertEquals(Integer.MIN_VALUE, DoubleMapper.INSTANCE.apply(1 << 30));
        // Both checks reject 0 and accept any other value shown, negative included.
        assertFalse(NonZeroCheck.INSTANCE.test(0) || NonZeroPredicate.INSTANCE.test(0));
        assertTrue(NonZeroCheck.INSTANCE.test(-1) && NonZeroPredicate.INSTANCE.test(7));
        assertEquals(false, ConfigFalse.INSTANCE.apply(new SettingsKeys(new JSONObject())));
        assertEquals(false, NullCheckFalse.INSTANCE.apply(new ItemSource() {}));
        // Every function object throws NullPointerException on null rather than returning a
        // default.
        for (Runnable call : new Runnable[]{() -> NonZeroCheck.INSTANCE.test(null),
                () -> NonZeroPredicate.INSTANCE.test(null), () -> DoubleMapper.INSTANCE.apply(null),
                () -> ConfigFalse.INSTANCE.apply(null), () -> NullCheckFalse.INSTANCE.apply(null)}) {
            assertThrows(NullPointerException.class, call::run);
        }
    }
}
