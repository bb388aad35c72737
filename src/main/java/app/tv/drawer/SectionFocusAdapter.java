/*
 * FocusManager subclass built over the drawer's section views, with the same click and focus
 * wiring.
 */
package app.tv.drawer;

import android.view.View;

import app.ui.focus.FocusManager;

import java.util.List;

/**
 * Focus over the drawer's item views.
 */
public final class SectionFocusAdapter extends FocusManager {

    public SectionFocusAdapter(TvSideDrawer drawer, List<View> views) {
        super(views);
    }
}
