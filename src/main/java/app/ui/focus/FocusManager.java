/*
 * Registers the one listener on every view at construction, so views added to the list later get
 * no events. Selection is exclusive: a click clears it on every other view. Loss of focus is never
 * forwarded.
 */
package app.ui.focus;

import android.view.View;

import java.util.List;

/**
 * Manages focus and selection over a list of views. A click selects the view and goes to
 * listener.handler.onItemClick; focus that moves onto a view goes to listener.handler.onItemFocus.
 */
public class FocusManager {

    public final List<View> views;

    /** The first view, or null when there is none. */
    public final View defaultView;

    /**
     * Assign listener.handler to receive events; while it is null only selection changes.
     */
    public final FocusListener listener = new FocusListener(this);

    public FocusManager(List<View> views) {
        this.views = views;
        // Fixed at construction; later changes to views do not move it.
        defaultView = views.isEmpty() ? null : views.get(0);
        for (View view : views) {
            view.setOnClickListener(listener);
            view.setOnFocusChangeListener(listener);
        }
    }

    public void moveFocusTo(View view) {
        // A view that is not focusable can refuse focus.
        view.requestFocus();
    }

    /** Like moveFocusTo, and nothing for null. */
    public void focus(View view) {
        if (view != null) {
            moveFocusTo(view);
        }
    }

    public static class FocusListener implements View.OnClickListener, View.OnFocusChangeListener {

        public final FocusManager manager;

        /** Where clicks and focus moves go. */
        public FocusListener handler;

        public FocusListener(FocusManager manager) {
            this.manager = manager;
        }

        @Override
        public void onClick(View view) {
            for (View other : manager.views) {
                // Example: clicking the third of five views leaves only that one selected;
                // identity, not equals, decides.
                other.setSelected(other == view);
            }
            if (handler != null) {
                handler.onItemClick(view);
            }
        }

        @Override
        public void onFocusChange(View view, boolean hasFocus) {
            if (hasFocus && handler != null) {
                handler.onItemFocus(view);
            }
        }

        /** Returns true when the click has been handled. */
        public boolean onItemClick(View view) {
            // The base hooks do nothing, and onClick and onFocusChange ignore their boolean
            // results.
            return false;
        }

        /** Returns true when the focus change has been handled. */
        public boolean onItemFocus(View view) {
            return false;
        }
    }
}
