/*
 * Empty marker type that the activity implements and passes to the drawer.
 */
package app.tv.drawer;

/**
 * What the drawer's host hands to setup and attach.
 */
public interface DrawerCallbacks {

    interface DrawerCallback {
    }
}
