/*
 * Robolectric tests of the drawer's open and closed states, driven by back presses, direct
 * openDrawer and closeDrawer calls, clicks and focus moves, with the main looper advanced 400 ms
 * so transitions finish.
 */
package app.tv.drawer;

import static app.tv.drawer.DrawerMenuTest.TABLET;
import static app.tv.drawer.DrawerMenuTest.start;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.canela.ott.tv.R;

import app.tv.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class DrawerOpenCloseTest {

    static void idle(int millis) {
        // Advances the paused main looper's clock, running animations and delayed posts due within
        // millis.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static void back(MainActivity activity) {
        // A full press is a down event then an up event, which together reach onBackPressed.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle(400);
    }

    static float alpha(View item, int id) {
        return item.findViewById(id).getAlpha();
    }

    @Test
    public void backOpensThenClosesInTabletModeOnly() throws Exception {
        MainActivity activity = start(TABLET, true);
        back(activity);
        // In tablet mode back first opens the drawer, then closes it, and the activity stays.
        assertTrue(activity.drawer.isOpen);
        back(activity);
        assertFalse(activity.drawer.isOpen);
        assertFalse(activity.isFinishing());

        activity = start("{}", true);
        back(activity);
        // Outside tablet mode the drawer declines back, so the activity finishes.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void openingWidensAndFocusesTheDefaultItem() throws Exception {
        MainActivity activity = start(TABLET, true);
        TvSideDrawer drawer = activity.drawer;
        View mainDrawer = activity.findViewById(R.id.mainDrawer);
        drawer.openDrawer();
        // Right after openDrawer the width is unchanged; it reaches openedWidth only once the
        // transition runs.
        assertEquals(drawer.drawerWidth, mainDrawer.getWidth());
        idle(400);
        assertTrue(drawer.isOpen);
        assertEquals(drawer.openedWidth, mainDrawer.getWidth());
        View first = drawer.sectionAdapter.defaultView, second = drawer.sectionViews.get(1);
        // The default view is the first section, and opening gives it focus.
        assertSame(drawer.sectionViews.get(0), first);
        assertTrue(first.hasFocus());
        assertEquals(1, alpha(first, R.id.tvTitle) * alpha(first, R.id.itemImageView), 0);
        // Unfocused items are dimmed to half alpha and use the unfocused text colour.
        assertEquals(0.5f, alpha(second, R.id.tvTitle), 0);
        assertEquals(0.5f, alpha(second, R.id.itemImageView), 0);
        assertEquals(drawer.focusedTextColor, ((TextView) first.findViewById(R.id.tvTitle)).getCurrentTextColor());
        assertEquals(drawer.unfocusedTextColor, ((TextView) second.findViewById(R.id.tvTitle)).getCurrentTextColor());
        assertEquals(0.5f, drawer.container.findViewById(drawer.drawerViewId).getAlpha(), 0);

        // Calling openDrawer while open closes it again.
        drawer.openDrawer();
        idle(400);
        assertFalse(drawer.isOpen);
    }

    @Test
    public void closingNarrowsAndClearsFocus() throws Exception {
        MainActivity activity = start(TABLET, true);
        TvSideDrawer drawer = activity.drawer;
        // closeDrawer returns false when already closed and true when it closes.
        assertFalse(drawer.closeDrawer());
        drawer.openDrawer();
        idle(400);
        assertTrue(drawer.closeDrawer());
        idle(400);
        assertEquals(drawer.drawerWidth, activity.findViewById(R.id.mainDrawer).getWidth());
        // Closed items lose focus and hide their titles but keep their icons.
        for (View item : drawer.sectionViews) {
            assertFalse(item.hasFocus());
            assertEquals(0, alpha(item, R.id.tvTitle), 0);
            assertEquals(1, alpha(item, R.id.itemImageView), 0);
        }
        assertEquals(0, drawer.container.findViewById(drawer.drawerViewId).getAlpha(), 0);

        drawer = start("{}", true).drawer;
        // Outside tablet mode openDrawer does nothing and closeDrawer reports no change.
        drawer.openDrawer();
        assertFalse(drawer.isOpen || drawer.closeDrawer());
    }

    @Test
    public void clickSelectsAndClosesWhileUserFocusKeepsItOpen() throws Exception {
        TvSideDrawer drawer = start(TABLET, true).drawer;
        View third = drawer.sectionViews.get(2);
        drawer.openDrawer();
        // A click closes the drawer at once, with no idle, and selects only the clicked item.
        assertTrue(third.performClick());
        assertFalse(drawer.isOpen);
        for (View item : drawer.sectionViews) {
            assertEquals(item == third, item.isSelected());
        }
        drawer.openDrawer();
        // Reopening focuses the selected item.
        assertTrue(drawer.isOpen && third.hasFocus());

        View fifth = drawer.sectionViews.get(4);
        // Focus moved by the user to another item keeps the drawer open.
        fifth.requestFocus();
        assertTrue(drawer.isOpen && fifth.hasFocus());
    }
}
